/*
 * Uses the seek bar progress directly as the shadow blur radius and reapplies the preview's shadow
 * layer with the stored offsets and color.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.widget.SeekBar;

class ShadowRadiusListener implements SeekBar.OnSeekBarChangeListener {
  final Editor_Text text;

  ShadowRadiusListener(Editor_Text editor_Text) {
    this.text = editor_Text;
  }

  public void onStartTrackingTouch(SeekBar seekBar) {
  }

  public void onStopTrackingTouch(SeekBar seekBar) {
  }

  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // Progress 0 gives a radius of 0, which makes setShadowLayer remove the shadow until the
    // radius rises again.
    this.text.shadowRadius = progress;
    this.text.previewText.setShadowLayer(this.text.shadowRadius, this.text.shadowDx, this.text.shadowDy, this.text.shadowColor);
  }
}
