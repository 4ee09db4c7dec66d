/*
 * Runnable that swaps the splash progress bar for the start button, removing the bar from the
 * layout and showing the button.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.view.View;

class SplashViewSwitcher implements Runnable {
  final Editor_Splash splash;

  SplashViewSwitcher(Editor_Splash splash) {
    this.splash = splash;
  }

  public void run() {
    try {
      // Any exception is ignored.
      this.splash.progressBar.setVisibility(View.GONE);
      this.splash.startButton.setVisibility(View.VISIBLE);
    } catch (Exception e) {
    }
  }
}
