/*
 * Sets the editor's tabIndex to 0 before opening the shared grid dialog, so a tap in that grid
 * picks a suit rather than a background.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.view.View;

/**
 * Opens the suit grid.
 */
class MainClickListener implements View.OnClickListener {
    final Editor_Main editor;

    MainClickListener(Editor_Main editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.tabIndex = 0;
        editor.showBackgroundDialog();
    }
}
