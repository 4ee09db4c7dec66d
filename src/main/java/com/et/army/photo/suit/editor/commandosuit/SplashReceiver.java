/*
 * Broadcast receiver created with the splash activity; onReceive has an empty body, so received
 * intents cause no action.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SplashReceiver extends BroadcastReceiver {
  final Editor_Splash splash;

  SplashReceiver(Editor_Splash activity) {
    this.splash = activity;
  }

  public void onReceive(Context context, Intent intent) {
  }
}
