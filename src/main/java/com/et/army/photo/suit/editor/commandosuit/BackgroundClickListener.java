/*
 * Toggles the background bar each time it is clicked, switching between shown and removed from
 * layout.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.view.View;

/**
 * Shows or hides the background bar.
 */
class BackgroundClickListener implements View.OnClickListener {
    final Editor_Main editor;

    BackgroundClickListener(Editor_Main editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE, so a hidden bar
        // always opens on the first click.
        editor.backgroundLayout.setVisibility(editor.backgroundLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
