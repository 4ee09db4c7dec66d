/*
 * Displays one saved image, given as a file path in the intent data, and wires share, delete, rate
 * and more-apps buttons. It also starts ad initialization, loads a native ad through listener
 * objects, and starts a background task for the apps list. Ad clicks arrive through onAdClick and
 * open that app's store page.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lorsarex.ads.adapter.AdClickCallback;
import com.lorsarex.ads.adapter.AdsImageAdapter;

import java.io.File;

/**
 * Shows a saved photo (the intent's data is its path) to share, delete, rate or see more apps.
 */
public class Editor_Share extends Activity implements AdClickCallback {
    String imagePath;
    AlertDialog.Builder deleteDialogBuilder;
    AdsImageAdapter adsAdapter;
    HscView appsListView;
    UnifiedNativeAd nativeAd;

    /** A content Uri other apps may read the file through, served by the app's FileProvider. */
    static Uri getImageUri(Context context, File file) {
        // The authority is the package name plus ".provider", which must match a declared
        // provider, and FileProvider throws IllegalArgumentException for a file outside its
        // configured paths.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor_share);
        // The intent must carry data, since the path is read from it without a check.
        imagePath = getIntent().getData().getPath();
        ((ImageView) findViewById(R.id.imgShare)).setImageBitmap(BitmapUtils.loadBitmap(imagePath, 1080, false));
        appsListView = findViewById(R.id.appsListView);
        findViewById(R.id.btnShare).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.btnDelete).setOnClickListener(new ShareDeleteListener(this));
        findViewById(R.id.btnShareRate).setOnClickListener(new ShareRateListener(this));
        findViewById(R.id.btnShareMore).setOnClickListener(new ShareMoreAppsListener(this));
        MobileAds.initialize(this, new ShareInitListener(this));
        new AdLoader.Builder(this, getString(R.string.ads_native)).forUnifiedNativeAd(new ShareNativeAdListener(this))
                .withAdListener(new ShareAdListener(this)).build().loadAd(new AdRequest.Builder().build());
        new FetchAppsTask(this).execute();
    }

    void populateNativeAdView(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        // The headline view is registered before setNativeAd so the ad SDK knows which view holds
        // that asset.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ad.getVideoController().setVideoLifecycleCallbacks(new ShareVideoCallback(this));
        adView.setNativeAd(ad);
    }

    @Override
    public void onAdClick(String packageName) {
        // Reuses the home screen's store-opening helper, which falls back to the web page.
        Editor_Slash.openStorePage(this, packageName);
    }
}
