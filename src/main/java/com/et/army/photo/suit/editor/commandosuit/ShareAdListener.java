/*
 * Ad listener for the share screen whose load-failure callback is empty, so a failed ad load is
 * silently ignored.
 */
package com.et.army.photo.suit.editor.commandosuit;

import com.google.android.gms.ads.AdListener;

class ShareAdListener extends AdListener {
    final Editor_Share activity;

    ShareAdListener(Editor_Share activity) {
        this.activity = activity;
    }

    public void onAdFailedToLoad(int errorcode) {
    }


}
