/*
 * Captures the canvas layout and runs ShareImageTask with sharing off, so the task stores the
 * bitmap and finishes the editor. It also sets the pending-sticker flag and a stored preference to
 * true.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

class ShareClickListener2 implements View.OnClickListener {
  final Editor_Text text;

  ShareClickListener2(Editor_Text editor_Text) {
    this.text = editor_Text;
  }

  public void onClick(View view) {
    new ShareImageTask(this.text, Editor_Main.viewToBitmap(this.text.canvasLayout), false).execute();
    Editor_Main.hasPendingSticker = true;
    // apply writes the preference asynchronously, so this method returns before the value reaches
    // disk.
    SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this.text).edit();
    edit.putBoolean("com.tai.cutout.bubble_id.true", true);
    edit.apply();
  }
}
