/*
 * Button handler for the CENTER choice of the gravity dialog; it reaches the preview text through
 * the dialog click listener that created it.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.content.DialogInterface;
import android.view.Gravity;

class GravityCenterListener implements DialogInterface.OnClickListener {
  final GravityDialogClickListener parent;

  GravityCenterListener(GravityDialogClickListener parent) {
    this.parent = parent;
  }

  public void onClick(DialogInterface dialog, int which) {
    // Centres both horizontally and vertically.
    this.parent.text.previewText.setGravity(Gravity.CENTER);
  }
}
