/*
 * Ad listener for Editor_Slash whose load-failure callback is empty, so a failed ad load is
 * silently ignored.
 */
package com.et.army.photo.suit.editor.commandosuit;

import com.google.android.gms.ads.AdListener;

class SlashAdListener extends AdListener {
    final Editor_Slash activity;

    SlashAdListener(Editor_Slash activity) {
        this.activity = activity;
    }

    public void onAdFailedToLoad(int errorcode) {
    }

}
