/*
 * Forwards a click to the text editor's applyChanges with true, so one button press commits the
 * current edits.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.view.View;

class ApplyClickListener implements View.OnClickListener {
  final Editor_Text text;

  ApplyClickListener(Editor_Text editor_Text) {
    this.text = editor_Text;
  }

  public void onClick(View view) {
    this.text.applyChanges(true);
  }
}
