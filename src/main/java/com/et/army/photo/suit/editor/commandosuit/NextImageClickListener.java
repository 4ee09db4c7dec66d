/*
 * Advances the editor's shared pageIndex by one and clamps it at 31, then shows the matching
 * picture from StickerIds.stickerSetA. The suit grid also writes pageIndex, so stepping carries on
 * from the last tapped suit.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.view.View;
import android.widget.Toast;

/**
 * Steps forward one suit picture, the mirror of PreviousImageClickListener.
 */
class NextImageClickListener implements View.OnClickListener {

    final Editor_Main editor;

    NextImageClickListener(Editor_Main editor_Main) {
        editor = editor_Main;
    }

    @Override
    public void onClick(View v) {
        editor.pageIndex++;
        // Pressing past the last picture keeps the index at 31, which shows suit_big_32.
        if (editor.pageIndex > 31) {
            editor.pageIndex = 31;
        }
        // Index n shows StickerIds.stickerSetA[n], the picture suit_big_ numbered n + 1.
        editor.suitImage.setImageResource(StickerIds.stickerSetA[editor.pageIndex]);
        // The toast shows on every press that lands on 31, including presses made when the index
        // is already at the end.
        if (editor.pageIndex == 31) {
            Toast.makeText(editor.getApplicationContext(), "End", Toast.LENGTH_SHORT).show();
        }
    }
}
