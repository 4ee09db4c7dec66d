/*
 * Clicking takes both the current sticker and the current text sticker out of edit mode, which
 * leaves nothing selected on the canvas.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.view.View;

class ClearSelectionClickListener implements View.OnClickListener {
  final Editor_Text text;

  ClearSelectionClickListener(Editor_Text editor_Text) {
    this.text = editor_Text;
  }

  public void onClick(View view) {
    // Each static is checked for null on its own, because either may be unset while the other is
    // set.
    if (Editor_Text.currentSticker != null) {
      Editor_Text.currentSticker.setInEdit(false);
    }
    if (Editor_Text.currentTextSticker != null) {
      Editor_Text.currentTextSticker.setInEdit(false);
    }
  }
}
