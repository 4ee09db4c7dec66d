/*
 * Single callback that takes the view owning the text and its new string.
 */
package com.libs.sticker;

import android.view.View;

/**
 * Told the new text for a text sticker view.
 */
public interface OnTextChangedListener {
    void onTextChanged(View view, String text);
}
