/*
 * Holds the text editor but has an empty onClick, so attaching it gives a view a click that does
 * nothing.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.view.View;

class PlaceholderClickListener implements View.OnClickListener {
  final Editor_Text text;

  PlaceholderClickListener(Editor_Text editor_Text) {
    this.text = editor_Text;
  }

  public void onClick(View view) {
  }
}
