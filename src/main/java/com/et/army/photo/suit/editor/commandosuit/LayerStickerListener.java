/*
 * Keeps the editor's sticker list, its container and its selected sticker in step with one
 * StickerView's callbacks for remove, select and bring to front.
 */
package com.et.army.photo.suit.editor.commandosuit;

import com.libs.sticker.StickerOperationListener;
import com.libs.sticker.StickerView;

/**
 * Layer callbacks for one sticker. onRemoveClick() acts on the view given at construction; the other
 * methods act on their argument.
 */
class LayerStickerListener implements StickerOperationListener {

    private final StickerView item;

    final Editor_Main editor;

    LayerStickerListener(Editor_Main editor_Main, StickerView stickerItemView) {
        editor = editor_Main;
        item = stickerItemView;
    }

    @Override
    public void onRemoveClick() {
        editor.stickers.remove(item);
        editor.stickerContainer.removeView(item);
    }

    @Override
    public void onSelected(StickerView stickerItemView) {
        // Requires editor.selectedSticker to be set already; the old sticker drops its edit border
        // before the new one shows it.
        editor.selectedSticker.setInEdit(false);
        editor.selectedSticker = stickerItemView;
        editor.selectedSticker.setInEdit(true);
    }

    @Override
    public void onBringToFront(StickerView stickerItemView) {
        int position = editor.stickers.indexOf(stickerItemView);
        if (position == editor.stickers.size() - 1) {
            return;
        }
        // Example: for [a, b, c] and a, removing index 0 gives [b, c] and adding at 2 gives [b, c,
        // a]. The sticker must be in the list.
        StickerView item = editor.stickers.remove(position);
        editor.stickers.add(editor.stickers.size(), item);
    }

}
