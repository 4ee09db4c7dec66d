/*
 * Ads SDK initialization callback tied to a creation activity. Completion is received and ignored,
 * so nothing here waits on it or reacts to it.
 */
package com.et.army.photo.suit.editor.commandosuit;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class CreationAdsStartListener implements OnInitializationCompleteListener {
  final Editor_Creation creation;

  CreationAdsStartListener(Editor_Creation editor_Creation) {
    this.creation = editor_Creation;
  }

  public void onInitializationComplete(InitializationStatus initializationStatus) {
  }
}
