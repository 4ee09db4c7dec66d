/*
 * Click handler that dismisses the dialog passed to its constructor, whichever view inside that
 * dialog it is attached to.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
  private final Dialog dialog;
  final Editor_Slash editor;

  DialogDismissListener(Editor_Slash slash, Dialog dialog) {
    this.editor = slash;
    this.dialog = dialog;
  }

  public void onClick(View view) {
    this.dialog.dismiss();
  }
}
