/*
 * Hands a click straight to the editor, which builds and shows the crop dialog.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.view.View;

/**
 * Opens the dialog that erases parts of the face photo.
 */
class CropClickListener implements View.OnClickListener {
    final Editor_Main editor;

    CropClickListener(Editor_Main editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.showCropDialog();
    }
}
