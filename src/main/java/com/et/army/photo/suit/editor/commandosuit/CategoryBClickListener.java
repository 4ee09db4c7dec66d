/*
 * When clicked, replaces the editor's sticker adapter with a new StickerGridAdapter over
 * ImageCatalog.hairStickers and installs it in the editor's item grid.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.view.View;

class CategoryBClickListener implements View.OnClickListener {

    final Editor_Main editor;

    CategoryBClickListener(Editor_Main editor_Main) {
        editor = editor_Main;
    }

    @Override
    public void onClick(View v) {
        editor.stickerAdapter = new StickerGridAdapter(editor, R.layout.item_stick2, ImageCatalog.hairStickers, editor);
        editor.itemGrid.setAdapter(editor.stickerAdapter);
    }
}
