/*
 * Callback for the ads SDK's initialization result that keeps a reference to its creation activity
 * but does nothing when initialization completes.
 */
package com.et.army.photo.suit.editor.commandosuit;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class CreationAdsInitListener implements OnInitializationCompleteListener {
  final Editor_Creation creation;

  CreationAdsInitListener(Editor_Creation editor_Creation) {
    this.creation = editor_Creation;
  }

  public void onInitializationComplete(InitializationStatus initializationStatus) {
  }
}
