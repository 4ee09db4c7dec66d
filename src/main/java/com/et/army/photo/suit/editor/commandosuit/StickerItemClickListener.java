/*
 * Reads the editor's tabIndex, which the button that opened the shared grid has set, to decide
 * which image the tapped position changes.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap in the suit grid (tab 0) shows that suit; in the background grid (tab 1) that picture
 * becomes the background. The dialog then closes.
 */
class StickerItemClickListener implements AdapterView.OnItemClickListener {
    final Editor_Main editor;

    StickerItemClickListener(Editor_Main editor) {
        this.editor = editor;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (editor.tabIndex == 0) {
            editor.suitImage.setImageResource(StickerIds.stickerSetA[position]);
            // Storing the position keeps the next and previous buttons in step: tapping position 4
            // shows suit_big_05, and a next press then shows suit_big_06.
            editor.pageIndex = position;
        } else if (editor.tabIndex == 1) {
            editor.bgImage.setImageResource(StickerIds.stickerSetC[position]);
        }
        // Any other tab value changes no image, but the dialog still closes.
        editor.itemDialog.dismiss();
    }
}
