/*
 * Opens a three-button dialog for text alignment. Each button gets its own listener that sets the
 * preview text gravity, and each is given this listener so that it can reach the editor.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.app.AlertDialog;
import android.view.View;

class GravityDialogClickListener implements View.OnClickListener {
  final Editor_Text text;

  GravityDialogClickListener(Editor_Text editor_Text) {
    this.text = editor_Text;
  }

  public void onClick(View view) {
    AlertDialog dialog = new AlertDialog.Builder(this.text).create();
    dialog.setTitle("Gravity Position");
    // Button roles don't follow the labels: positive is RIGHT, negative is CENTER and neutral is
    // LEFT, so the platform decides where each label sits on screen.
    dialog.setButton(AlertDialog.BUTTON_POSITIVE, "RIGHT", new GravityRightListener(this));
    dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "CENTER", new GravityCenterListener(this));
    dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "LEFT", new GravityLeftListener(this));
    dialog.show();
  }
}
