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
      // setFlags replaces rather than adds, so only the second call's FLAG_ACTIVITY_CLEAR_TOP
      // stays in effect.
      intent.setFlags(32768);
      intent.setFlags(67108864);
      this.splash.startActivity(intent);
      splash.finish();
      splash.showInterstitial();
  }
}
