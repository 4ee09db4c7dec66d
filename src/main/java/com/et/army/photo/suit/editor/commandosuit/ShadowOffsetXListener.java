/*
 * Seek bar handler for the horizontal shadow offset. Each progress change recomputes shadowDx and
 * redraws the preview shadow with the stored radius, vertical offset and color.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.widget.SeekBar;

class ShadowOffsetXListener implements SeekBar.OnSeekBarChangeListener {
  final Editor_Text text;

  ShadowOffsetXListener(Editor_Text editor_Text) {
    this.text = editor_Text;
  }

  public void onStartTrackingTouch(SeekBar seekBar) {
  }

  public void onStopTrackingTouch(SeekBar seekBar) {
  }

  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // Progress 15 means no horizontal offset.
    this.text.shadowDx = progress - 15;
    // Example: progress 20 gives a dx of 5, and progress 0 gives -15.
    this.text.previewText.setShadowLayer(this.text.shadowRadius, this.text.shadowDx, this.text.shadowDy, this.text.shadowColor);
  }
}
