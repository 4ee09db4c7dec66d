/*
 * Callback that StickerGridAdapter calls with the id taken from its own array.
 */
package com.et.army.photo.suit.editor.commandosuit;

/**
 * Told the drawable id of the sticker tapped in a sticker grid.
 */
public interface StickerPickListener {
    void onStickerSelected(int drawableId);
}
