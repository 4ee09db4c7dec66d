/*
 * Color picker callback for the text shadow. On OK it stores the color and reapplies the preview's
 * shadow layer with the current radius and offsets; cancel changes nothing.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.graphics.Color;

import yuku.ambilwarna.AmbilWarnaDialog;

class ShadowColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
  final Editor_Text text;

  ShadowColorListener(Editor_Text text) {
    this.text = text;
  }

  @Override
  public void onCancel(AmbilWarnaDialog dialog) {
  }

  @Override
  public void onOk(AmbilWarnaDialog dialog, int color) {
    this.text.selectedColor = color;
    // Formatting as eight hex digits and parsing back gives the same ARGB int, for example
    // 0xFF112233 becomes "#ff112233".
    this.text.shadowColor = Color.parseColor(String.format("#%08x", color));
    this.text.previewText.setShadowLayer(this.text.shadowRadius, this.text.shadowDx, this.text.shadowDy, this.text.shadowColor);
  }
}
