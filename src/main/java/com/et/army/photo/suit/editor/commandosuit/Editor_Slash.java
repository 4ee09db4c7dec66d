/*
 * Home screen that lets the user pick a gallery photo, decodes it, hands it to the editor through
 * a static field, and opens the editor. It also links to saved creations, rating, more apps and
 * ads. The back key is intercepted and shows an exit confirmation instead of closing at once.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lorsarex.ads.adapter.AdClickCallback;
import com.lorsarex.ads.adapter.AdsImageAdapter;

/**
 * Home: pick a photo to dress, see my creations, rate, more apps, and the promo strip.
 */
public class Editor_Slash extends Activity implements AdClickCallback {
    /**
     * Request code that tells onActivityResult the result is from the gallery pick.
     */
    static final int PICK_PHOTO = 1001;
    AdsImageAdapter adsAdapter;
    HscView adsListView;
    View adsPanel;
    View overlayView;
    UnifiedNativeAd nativeAd;

    /** Opens the store page of the package, on the web when no store app answers. */
    static void openStorePage(Activity activity, String packageName) {
        try {
            // The market scheme is answered by an installed store app, and
            // ActivityNotFoundException means none is installed.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor_slash);
        adsListView = findViewById(R.id.adsListView);
        adsPanel = findViewById(R.id.adsPanel);
        overlayView = findViewById(R.id.overlayView);
        // The pick result comes back to onActivityResult with PICK_PHOTO as the request code.
        findViewById(R.id.btnStart).setOnClickListener(view -> startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PHOTO));
        findViewById(R.id.btnCreation).setOnClickListener(view -> startActivity(new Intent(this, Editor_Creation.class)));
        findViewById(R.id.btnRate).setOnClickListener(new SlashRateListener(this));
        findViewById(R.id.btnMore).setOnClickListener(new SlashMoreAppsListener(this));
        findViewById(R.id.btnBack).setOnClickListener(new SlashBackListener(this));
        findViewById(R.id.btnHidePanel).setOnClickListener(new EditorHideClickListener(this));
        findViewById(R.id.btnHideOverlay).setOnClickListener(new SlashHideListener(this));
        MobileAds.initialize(this, new SlashInitListener(this));
        // The ad unit id comes from a string resource. The native ad and load events go to the
        // listener objects.
        new AdLoader.Builder(this, getString(R.string.ads_native)).forUnifiedNativeAd(new SlashNativeAdListener(this))
                .withAdListener(new SlashAdListener(this)).build().loadAd(new AdRequest.Builder().build());
        // Runs the apps-list load in the background so onCreate does not wait for it.
        new ApplicationsLoadTask(this).execute();
    }

    void populateNativeAdView(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ad.getVideoController().setVideoLifecycleCallbacks(new SlashVideoCallback(this));
        adView.setNativeAd(ad);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, a cancelled pick, or a missing Uri all end here with no
        // change.
        if (requestCode != PICK_PHOTO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The photo is decoded no larger than 720 pixels, as for the erased faces.
        Bitmap photo = BitmapUtils.loadBitmap(getRealPath(data.getData()), 720, false);
        if (photo == null) {
            Toast.makeText(this, "Couldn't handle this image.", Toast.LENGTH_SHORT).show();
            return;
        }
        // The static field is set before the editor starts, because the editor reads it instead of
        // an intent extra.
        Editor_Main.photoBitmap = photo;
        startActivity(new Intent(this, Editor_Main.class));
    }

    /**
     * Resolves a content Uri to a file path through the media store's DATA column, so BitmapUtils
     * can decode it by path.
     */
    private String getRealPath(Uri uri) {
        // Without a provider to ask, the URI's own path is the file.
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        try {
            // An empty cursor also falls back to the Uri path. The finally block closes the cursor
            // on both branches.
            return cursor.moveToFirst() ? cursor.getString(0) : uri.getPath();
        } finally {
            cursor.close();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity stays open until the dialog's yes
        // button finishes it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_exit);
            dialog.findViewById(R.id.btnExitYes).setOnClickListener(new SlashFinishListener(this));
            dialog.findViewById(R.id.btnExitNo).setOnClickListener(new DialogDismissListener(this, dialog));
            dialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onAdClick(String packageName) {
        openStorePage(this, packageName);
    }
}
