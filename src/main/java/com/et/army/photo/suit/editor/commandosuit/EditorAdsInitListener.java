/*
 * Completion callback passed to the mobile ads initialization, holding a reference to the editor.
 * Its completion handler takes no action.
 */
package com.et.army.photo.suit.editor.commandosuit;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class EditorAdsInitListener implements OnInitializationCompleteListener {
  final Editor_Main editor;

  EditorAdsInitListener(Editor_Main editor) {
    this.editor = editor;
  }

  /**
   * Completion of ads initialization is accepted, and the status is never read.
   */
  public void onInitializationComplete(InitializationStatus initializationStatus) {
  }
}
