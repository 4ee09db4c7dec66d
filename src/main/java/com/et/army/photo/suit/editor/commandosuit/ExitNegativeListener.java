/*
 * Negative button of the editor's back dialog, which cancels the dialog and leaves the editor
 * open.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.content.DialogInterface;

/**
 * No on the editor's back dialog: only the dialog closes.
 */
class ExitNegativeListener implements DialogInterface.OnClickListener {
    final Editor_Main editor;

    ExitNegativeListener(Editor_Main editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel, unlike dismiss, also fires any cancel listener set on the dialog.
        dialog.cancel();
    }
}
