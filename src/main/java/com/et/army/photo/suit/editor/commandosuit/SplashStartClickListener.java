/*
 * Start button handler. It launches the next activity as a fresh task, finishes the splash screen,
 * then asks the splash activity to show its interstitial ad.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.content.Intent;
import android.view.View;

class SplashStartClickListener implements View.OnClickListener {
  final Editor_Splash splash;

  SplashStartClickListener(Editor_Splash splash) {
    this.splash = splash;
  }

  public void onClick(View view) {
      Intent intent = new Intent(this.splash, Editor_Slash.class);
      // Both flags stay in effect.
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      this.splash.startActivity(intent);
      splash.finish();
      splash.showInterstitial();
  }
}
