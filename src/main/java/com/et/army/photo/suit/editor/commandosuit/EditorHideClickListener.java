package com.et.army.photo.suit.editor.commandosuit;

import android.view.View;

class EditorHideClickListener implements View.OnClickListener {
  final Editor_Slash editor;

  EditorHideClickListener(Editor_Slash slash) {
    editor = slash;
  }

  public void onClick(View view) {
    // Visibility 4 is View.INVISIBLE, so the panel still keeps its layout space.
    editor.adsPanel.setVisibility(4);
  }
}
