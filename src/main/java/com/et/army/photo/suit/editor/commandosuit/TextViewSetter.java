/*
 * When a sticker reports edited text, casts its view to StickerTextView and sets that text on it,
 * so the view must be a StickerTextView or the cast throws.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.view.View;

import com.libs.sticker.OnTextChangedListener;
import com.libs.sticker.StickerTextView;

class TextViewSetter implements OnTextChangedListener {
  final Editor_Text text;

  TextViewSetter(Editor_Text editor_Text) {
    this.text = editor_Text;
  }

  @Override
  public void onTextChanged(View view, String text) {
    ((StickerTextView) view).setText(text);
  }
}
