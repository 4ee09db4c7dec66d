/*
 * Receives the ads SDK initialization result for the splash screen. Its completion method is
 * empty, so nothing happens here when initialization finishes.
 */
package com.et.army.photo.suit.editor.commandosuit;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class SplashAdsInitListener implements OnInitializationCompleteListener {
  final Editor_Splash splash;

  SplashAdsInitListener(Editor_Splash splash) {
    this.splash = splash;
  }

  public void onInitializationComplete(InitializationStatus initializationStatus) {
  }
}
