package com.et.army.photo.suit.editor.commandosuit;

import android.content.DialogInterface;

class GravityRightListener implements DialogInterface.OnClickListener {
  final GravityDialogClickListener parent;

  GravityRightListener(GravityDialogClickListener parent) {
    this.parent = parent;
  }

  public void onClick(DialogInterface dialogInterface, int i) {
    // 5 is Gravity.RIGHT, so the text aligns to the right edge.
    this.parent.text.previewText.setGravity(5);
  }
}
