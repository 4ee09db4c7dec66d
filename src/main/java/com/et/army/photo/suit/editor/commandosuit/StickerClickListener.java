/*
 * Forwards a tap to the editor, which builds and shows the sticker dialog; the listener keeps no
 * state of its own.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.view.View;

/**
 * Opens the sticker dialog.
 */
class StickerClickListener implements View.OnClickListener {
    final Editor_Main editor;

    StickerClickListener(Editor_Main editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.showStickerDialog();
    }
}
