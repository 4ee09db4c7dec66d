/*
 * Deselects any active stickers, then captures the canvas layout as a bitmap and runs
 * ShareImageTask with sharing turned on.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
  final Editor_Text text;

  SaveClickListener(Editor_Text editor_Text) {
    this.text = editor_Text;
  }

  public void onClick(View view) {
    // Edit mode is turned off before viewToBitmap runs, so the capture shows the stickers
    // deselected.
    if (Editor_Text.currentSticker != null) {
      Editor_Text.currentSticker.setInEdit(false);
    }
    if (Editor_Text.currentTextSticker != null) {
      Editor_Text.currentTextSticker.setInEdit(false);
    }
    new ShareImageTask(this.text, Editor_Main.viewToBitmap(this.text.canvasLayout), true).execute();
  }
}
