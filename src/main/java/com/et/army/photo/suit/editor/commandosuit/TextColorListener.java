/*
 * Color picker callback that, on OK, records the chosen color and sets it as the preview text
 * color; cancel does nothing.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.graphics.Color;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
  final Editor_Text text;

  TextColorListener(Editor_Text editor_Text) {
    this.text = editor_Text;
  }

  @Override
  public void onCancel(AmbilWarnaDialog dialog) {
  }

  @Override
  public void onOk(AmbilWarnaDialog dialog, int color) {
    this.text.selectedColor = color;
    // The hex round trip keeps alpha: 0x80FF0000 formats to "#80ff0000" and parses back unchanged.
    this.text.previewText.setTextColor(Color.parseColor(String.format("#%08x", color)));
  }
}
