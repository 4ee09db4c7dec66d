/*
 * Updates the editor's sticker list, container and current selection when a StickerView reports a
 * remove tap, a selection or a bring-to-front.
 */
package com.et.army.photo.suit.editor.commandosuit;

import com.libs.sticker.StickerOperationListener;
import com.libs.sticker.StickerView;

/**
 * Same layer callbacks as LayerStickerListener. onRemoveClick() acts on the stored view; onSelected and
 * onBringToFront act on their argument.
 */
class LayerStickerListenerAlt implements StickerOperationListener {
    private final StickerView item;

    final Editor_Main editor;

    LayerStickerListenerAlt(Editor_Main editor_Main, StickerView stickerItemView) {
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
        // editor.selectedSticker must already hold a sticker; selecting the same one again just
        // turns its border off and back on.
        editor.selectedSticker.setInEdit(false);
        editor.selectedSticker = stickerItemView;
        editor.selectedSticker.setInEdit(true);
    }

    @Override
    public void onBringToFront(StickerView stickerItemView) {
        int position = editor.stickers.indexOf(stickerItemView);
        // A sticker already last in the list stays put; otherwise it moves to the end, so [a, b,
        // c] with b becomes [a, c, b].
        if (position == editor.stickers.size() - 1) {
            return;
        }
        StickerView item = editor.stickers.remove(position);
        editor.stickers.add(editor.stickers.size(), item);
    }

}
