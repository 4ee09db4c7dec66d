/*
 * Starts Editor_Text with a plain explicit intent that carries no extras and asks for no result.
 * The editor is not finished here.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.content.Intent;
import android.view.View;

/**
 * Opens the text screen; its done button brings the text back as a sticker.
 */
class TextClickListener implements View.OnClickListener {
    final Editor_Main editor;

    TextClickListener(Editor_Main editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.startActivity(new Intent(editor, Editor_Text.class));
    }
}
