/*
 * Shows each loaded native ad in Editor_Slash's fl_adplaceholder frame, replacing whatever ad was
 * there.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.annotation.SuppressLint;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class SlashNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final Editor_Slash activity;

    SlashNativeAdListener(Editor_Slash activity) {
        this.activity = activity;
    }

    @SuppressLint("InflateParams")
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // The previous ad is destroyed before the field is reassigned, so only the newest ad stays
        // held and shown.
        if (this.activity.nativeAd != null) {
            this.activity.nativeAd.destroy();
        }
        this.activity.nativeAd = unifiedNativeAd;
        FrameLayout frameLayout = this.activity.findViewById(R.id.fl_adplaceholder);
        // A null root means the layout's root layout_ attributes are dropped and the frame gives
        // the view default params when it is added.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_unified_275, null);
        this.activity.populateNativeAdView(unifiedNativeAd, adView);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
