/*
 * Supplies fifteen font preview rows for a list, each inflated fresh and given the typeface from a
 * numbered asset file. The row position serves as both the view id and the font number, the same
 * mapping FontItemClickListener uses to apply a picked font.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class FontAdapter extends BaseAdapter {
  final Editor_Text text;

  FontAdapter(Editor_Text text) {
    this.text = text;
  }

  public int getCount() {
    // Fixed at fifteen because the font assets are numbered 0 to 14. Adding a font means updating
    // this count and the extension checks in both font classes.
    return 15;
  }

  public Object getItem(int i) {
    return null;
  }

  public long getItemId(int i) {
    return 0;
  }

  @SuppressLint({"ViewHolder", "InflateParams"})
  public View getView(int i, View view, ViewGroup viewGroup) {
    // Inflated on every call without reusing the recycled view, so each row builds a new view and
    // loads its typeface again.
    View item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_font, null);
    TextView textView = item.findViewById(R.id.txtGallery);
    // Some font assets use a lower-case extension, the rest an upper-case one.
    Typeface typeface = (i == 0 || i == 1 || i == 3 || i == 4 || i == 5 || i == 6 || i == 7 || i == 9 || i == 10 || i == 11 || i == 12 || i == 14) ? Typeface.createFromAsset(this.text.getAssets(), "fonts_face/font_suit_" + i + ".ttf") : Typeface.createFromAsset(this.text.getAssets(), "fonts_face/font_suit_" + i + ".TTF");
    textView.setTypeface(typeface);
    textView.setBackgroundColor(Color.parseColor("#ffffff"));
    textView.setId(i);
    return item;
  }
}
