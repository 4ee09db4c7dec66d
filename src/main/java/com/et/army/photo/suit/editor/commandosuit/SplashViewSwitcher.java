package com.et.army.photo.suit.editor.commandosuit;

class SplashViewSwitcher implements Runnable {
  final Editor_Splash splash;

  SplashViewSwitcher(Editor_Splash splash) {
    this.splash = splash;
  }

  public void run() {
    try {
      // 8 is GONE and 0 is VISIBLE; any exception is ignored.
      this.splash.progressBar.setVisibility(8);
      this.splash.startButton.setVisibility(0);
    } catch (Exception e) {
    }
  }
}
