/*
 * Video lifecycle callback for Editor_Slash's native ad; its end callback only calls the
 * superclass, so a finished video triggers nothing.
 */
package com.et.army.photo.suit.editor.commandosuit;

import com.google.android.gms.ads.VideoController;

class SlashVideoCallback extends VideoController.VideoLifecycleCallbacks {
    final Editor_Slash activity;

    SlashVideoCallback(Editor_Slash activity) {
        this.activity = activity;
    }

    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
