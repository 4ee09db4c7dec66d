/*
 * Video lifecycle callback for the share screen's native ad; its end callback only calls the
 * superclass, so a finished video triggers nothing.
 */
package com.et.army.photo.suit.editor.commandosuit;

import com.google.android.gms.ads.VideoController;

class ShareVideoCallback extends VideoController.VideoLifecycleCallbacks {
    final Editor_Share activity;

    ShareVideoCallback(Editor_Share activity) {
        this.activity = activity;
    }

    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
