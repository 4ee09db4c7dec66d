/*
 * Hands a click to the editor, which shows the dialog of erased faces.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.view.View;

/**
 * Lists the erased faces kept in the save_address_crop folder.
 */
class EraseClickListener implements View.OnClickListener {
    final Editor_Main editor;

    EraseClickListener(Editor_Main editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.showCreationDialog();
    }
}
