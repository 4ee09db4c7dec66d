/*
 * Click handler that turns the text editor's edit mode off by calling setEditMode with false.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.view.View;

class EditModeClickListener implements View.OnClickListener {
  final Editor_Text text;

  EditModeClickListener(Editor_Text editor_Text) {
    this.text = editor_Text;
  }

  public void onClick(View view) {
    this.text.setEditMode(false);
  }
}
