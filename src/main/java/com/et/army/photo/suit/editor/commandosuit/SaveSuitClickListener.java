/*
 * Runs the touch handler before the capture, so the capture always sees what that handler leaves
 * behind. The captured bitmap is then handed to the editor's asynchronous save.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.view.View;

/**
 * Takes the edit handles off, captures the suit frame and saves it.
 */
class SaveSuitClickListener implements View.OnClickListener {
    final Editor_Main editor;

    SaveSuitClickListener(Editor_Main editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.touchHandler.handleTouch();
        editor.saveImageAsync(editor.captureSuitBitmap());
    }
}
