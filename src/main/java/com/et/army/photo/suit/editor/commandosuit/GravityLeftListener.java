package com.et.army.photo.suit.editor.commandosuit;

import android.content.DialogInterface;

class GravityLeftListener implements DialogInterface.OnClickListener {
  final GravityDialogClickListener parent;

  GravityLeftListener(GravityDialogClickListener parent) {
    this.parent = parent;
  }

  public void onClick(DialogInterface dialogInterface, int i) {
    // 3 is Gravity.LEFT, so the text aligns to the left edge.
    this.parent.text.previewText.setGravity(3);
  }
}
