// Stand-in for the Google Mobile Ads service, which is not rebuilt here: no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;

/** An interstitial that never loads: no request is ever filled. */
public class InterstitialAd {
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * Always false here, unlike the real ad, which reports true once loaded.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
