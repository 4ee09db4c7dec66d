/*
 * Touch handler that clears the edit state of the editor's selected sticker, if there is one.
 */
package com.et.army.photo.suit.editor.commandosuit;

/**
 * A touch outside the stickers takes the edit handles off the selected sticker.
 */
class DefaultTouchHandler implements TouchHandler {
    final Editor_Main editor;

    DefaultTouchHandler(Editor_Main editor) {
        this.editor = editor;
    }

    @Override
    public void handleTouch() {
        // With no sticker selected, the touch does nothing.
        if (editor.selectedSticker != null) {
            editor.selectedSticker.setInEdit(false);
        }
    }
}
