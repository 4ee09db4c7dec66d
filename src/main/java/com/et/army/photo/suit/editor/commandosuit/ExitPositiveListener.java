/*
 * Positive button of the editor's back dialog, which closes the dialog and then finishes the
 * editor.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.content.DialogInterface;

/**
 * Yes on the editor's back dialog: the editor closes.
 */
class ExitPositiveListener implements DialogInterface.OnClickListener {
    final Editor_Main editor;

    ExitPositiveListener(Editor_Main editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before finish so its window does not outlive the activity.
        dialog.dismiss();
        editor.finish();
    }
}
