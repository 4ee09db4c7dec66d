/*
 * Click handler for the text editor whose onClick does nothing, so clicks on its view have no
 * effect.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
  final Editor_Text text;

  NoOpClickListener(Editor_Text editor_Text) {
    this.text = editor_Text;
  }

  public void onClick(View view) {
  }
}
