/*
 * Dialog button handler for LEFT that left-aligns the preview text, reaching it through the text
 * field of the parent gravity listener.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.content.DialogInterface;
import android.view.Gravity;

class GravityLeftListener implements DialogInterface.OnClickListener {
  final GravityDialogClickListener parent;

  GravityLeftListener(GravityDialogClickListener parent) {
    this.parent = parent;
  }

  public void onClick(DialogInterface dialog, int which) {
    this.parent.text.previewText.setGravity(Gravity.LEFT);
  }
}
