/*
 * Maps the vertical shadow seek bar to shadowDy and reapplies the whole shadow layer on the
 * preview text after each change, keeping the other three shadow settings.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.widget.SeekBar;

class ShadowOffsetYListener implements SeekBar.OnSeekBarChangeListener {
  final Editor_Text text;

  ShadowOffsetYListener(Editor_Text editor_Text) {
    this.text = editor_Text;
  }

  public void onStartTrackingTouch(SeekBar seekBar) {
  }

  public void onStopTrackingTouch(SeekBar seekBar) {
  }

  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // Progress 15 means no vertical offset.
    this.text.shadowDy = progress - 15;
    // Example: progress 10 gives a dy of -5, which moves the shadow up; progress 30 gives 15,
    // which moves it down.
    this.text.previewText.setShadowLayer(this.text.shadowRadius, this.text.shadowDx, this.text.shadowDy, this.text.shadowColor);
  }
}
