/*
 * Sets the preview text size straight from the seek bar progress on each change, in scaled pixels,
 * the default unit of setTextSize.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.widget.SeekBar;

class TextSizeListener implements SeekBar.OnSeekBarChangeListener {
  final Editor_Text text;

  TextSizeListener(Editor_Text editor_Text) {
    this.text = editor_Text;
  }

  public void onStartTrackingTouch(SeekBar seekBar) {
  }

  public void onStopTrackingTouch(SeekBar seekBar) {
  }

  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    this.text.previewText.setTextSize(progress);
  }
}
