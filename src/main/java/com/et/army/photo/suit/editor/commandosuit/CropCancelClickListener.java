/*
 * Dismisses the editor's crop dialog and changes nothing else.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.view.View;

/**
 * Closes the crop dialog and leaves the face as it was.
 */
class CropCancelClickListener implements View.OnClickListener {
    final Editor_Main editor;

    CropCancelClickListener(Editor_Main editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.cropDialog.dismiss();
    }
}
