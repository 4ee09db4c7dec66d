/*
 * Listener for sticker views; the two callbacks that take a StickerView let one listener serve
 * many stickers and tell them apart.
 */
package com.libs.sticker;

/**
 * Callbacks a StickerView makes when its remove corner is tapped, when a touch on it ends, and
 * when its front corner is tapped.
 */
public interface StickerOperationListener {
    void onRemoveClick();

    void onSelected(StickerView stickerView);

    void onBringToFront(StickerView stickerView);
}
