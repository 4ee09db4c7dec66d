package com.et.army.photo.suit.editor.commandosuit;

/**
 * Layer callbacks for one sticker. remove() acts on the view given at construction; the other
 * methods act on their argument.
 */
class LayerStickerListener implements StickerItemListener {

    private final StickerItemView item;

    final Editor_Main editor;

    LayerStickerListener(Editor_Main editor_Main, StickerItemView stickerItemView) {
        editor = editor_Main;
        item = stickerItemView;
    }

    @Override
    public void remove() {
        // The sticker leaves both the list and the container.
        editor.stickers.remove(item);
        editor.stickerContainer.removeView(item);
    }

    @Override
    public void select(StickerItemView stickerItemView) {
        // editor.selectedSticker must not be null. The old sticker leaves edit mode first, so only
        // one sticker shows its handles.
        editor.selectedSticker.setInEdit(false);
        editor.selectedSticker = stickerItemView;
        editor.selectedSticker.setInEdit(true);
    }

    @Override
    public void moveToTop(StickerItemView stickerItemView) {
        // An empty list and an absent sticker both give -1. Only the empty case equals size - 1
        // and returns, so the sticker must otherwise be in the list. This changes list order only,
        // not the order of views in the container.
        int position = editor.stickers.indexOf(stickerItemView);
        if (position == editor.stickers.size() - 1) {
            return;
        }
        StickerItemView item = editor.stickers.remove(position);
        editor.stickers.add(editor.stickers.size(), item);
    }

}
