/*
 * Applies the font picked from the list to the preview text. It loads the asset by the clicked
 * position, with the same extension rule as FontAdapter, so positions must match between the two
 * classes.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

class FontItemClickListener implements AdapterView.OnItemClickListener {
  final Editor_Text text;

  FontItemClickListener(Editor_Text editor_Text) {
    this.text = editor_Text;
  }

  public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
    // Some font assets use a lower-case extension, the rest an upper-case one.
    Typeface typeface = (i == 0 || i == 1 || i == 3 || i == 4 || i == 5 || i == 6 || i == 7 || i == 9 || i == 10 || i == 11 || i == 12 || i == 14) ? Typeface.createFromAsset(this.text.getAssets(), "fonts_face/font_suit_" + i + ".ttf") : Typeface.createFromAsset(this.text.getAssets(), "fonts_face/font_suit_" + i + ".TTF");
    // Only the preview text changes here, and a new Typeface is created from the asset on every
    // click.
    this.text.previewText.setTypeface(typeface);
  }
}
