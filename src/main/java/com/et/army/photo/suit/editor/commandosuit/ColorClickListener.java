/*
 * Shows a colour picker, remembers the last confirmed colour, and paints the editor's background
 * view with it.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Opens a colour picker; the colour chosen fills the background in place of its picture.
 */
class ColorClickListener implements View.OnClickListener, AmbilWarnaDialog.OnAmbilWarnaListener {
    final Editor_Main editor;
    /**
     * Starts as opaque white and is updated only on OK, so each dialog opens at the last confirmed
     * colour.
     */
    private int color = 0xFFFFFFFF;

    ColorClickListener(Editor_Main editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        new AmbilWarnaDialog(editor, color, this).show();
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int chosen) {
        color = chosen;
        // The drawable is cleared first because it is drawn over the view's background colour and
        // would otherwise hide it.
        editor.bgImage.setImageDrawable(null);
        editor.bgImage.setBackgroundColor(chosen);
    }
}
