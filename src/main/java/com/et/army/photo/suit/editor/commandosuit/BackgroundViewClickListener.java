/*
 * Selects tab 1 in the editor and then opens the background picture dialog.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.view.View;

/**
 * Opens the background picture grid.
 */
class BackgroundViewClickListener implements View.OnClickListener {
    final Editor_Main editor;

    BackgroundViewClickListener(Editor_Main editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // The index is stored before the dialog is shown, so anything reading it while the dialog
        // is built sees 1.
        editor.tabIndex = 1;
        editor.showBackgroundDialog();
    }
}
