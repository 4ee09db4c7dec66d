package com.et.army.photo.suit.editor.commandosuit;

import android.content.DialogInterface;

class GravityCenterListener implements DialogInterface.OnClickListener {
  final GravityDialogClickListener parent;

  GravityCenterListener(GravityDialogClickListener parent) {
    this.parent = parent;
  }

  public void onClick(DialogInterface dialogInterface, int i) {
    // 17 is Gravity.CENTER, which centres both horizontally and vertically.
    this.parent.text.previewText.setGravity(17);
  }
}
