package com.et.army.photo.suit.editor.commandosuit;

import android.view.View;

class EditorHideClickListener implements View.OnClickListener {
  final Editor_Slash editor;

  EditorHideClickListener(Editor_Slash slash) {
    editor = slash;
  }

  public void onClick(View view) {
    // INVISIBLE keeps the panel's layout space, unlike GONE.
    editor.adsPanel.setVisibility(View.INVISIBLE);
  }
}
