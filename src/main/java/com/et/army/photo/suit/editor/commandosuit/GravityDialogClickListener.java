package com.et.army.photo.suit.editor.commandosuit;

import android.app.AlertDialog;
import android.view.View;

class GravityDialogClickListener implements View.OnClickListener {
  final Editor_Text text;

  GravityDialogClickListener(Editor_Text editor_Text) {
    this.text = editor_Text;
  }

  public void onClick(View view) {
    AlertDialog create = new AlertDialog.Builder(this.text).create();
    create.setTitle("Gravity Position");
    // Buttons -1, -2 and -3 are positive, negative and neutral, mapped here to RIGHT, CENTER and
    // LEFT.
    create.setButton(-1, "RIGHT", new GravityRightListener(this));
    create.setButton(-2, "CENTER", new GravityCenterListener(this));
    create.setButton(-3, "LEFT", new GravityLeftListener(this));
    create.show();
  }
}
