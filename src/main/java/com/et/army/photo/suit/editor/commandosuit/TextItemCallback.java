/*
 * Sticker callbacks for one sticker on the text editor canvas. Selecting it makes it the current
 * sticker in edit mode, remove takes it out of the list and off the canvas, and bring-to-front
 * moves it to the end of the list.
 */
package com.et.army.photo.suit.editor.commandosuit;

import com.libs.sticker.StickerOperationListener;
import com.libs.sticker.StickerView;

class TextItemCallback implements StickerOperationListener {
  private final StickerView sticker;
  final Editor_Text text;

  TextItemCallback(Editor_Text editor_Text, StickerView stickerView) {
    this.text = editor_Text;
    this.sticker = stickerView;
  }

  @Override
  public void onSelected(StickerView stickerView) {
    if (Editor_Text.currentTextSticker != null) {
      Editor_Text.currentTextSticker.setInEdit(false);
    }
    // currentSticker is used without a null check, so it must already be set before any sticker is
    // selected.
    Editor_Text.currentSticker.setInEdit(false);
    Editor_Text.currentSticker = stickerView;
    Editor_Text.currentSticker.setInEdit(true);
  }

  @Override
  public void onRemoveClick() {
    // Uses the sticker captured at construction, not a parameter, so each sticker needs its own
    // callback.
    this.text.stickers.remove(this.sticker);
    this.text.canvasLayout.removeView(this.sticker);
  }

  @Override
  public void onBringToFront(StickerView stickerView) {
    int position = this.text.stickers.indexOf(stickerView);
    if (position != this.text.stickers.size() - 1) {
      // Removing and then adding at size() moves the sticker to the end; for example, in [a, b, c]
      // bringing a forward gives [b, c, a]. This reorders only the stickers list.
      this.text.stickers.add(this.text.stickers.size(), this.text.stickers.remove(position));
    }
  }
}
