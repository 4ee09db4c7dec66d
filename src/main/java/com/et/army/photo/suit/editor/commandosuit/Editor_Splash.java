/*
 * Runs a full-screen splash screen: it starts an interstitial ad load, stores the display size in
 * CommandoApp for later screens, and scales the banner to the screen width. A progress bar shows
 * while the start button is hidden, and after 100 ms SplashViewSwitcher is run on the main thread.
 * SplashReceiver gets local broadcasts with the "ACTION_UPDATE_DATA" action only while the
 * activity is resumed.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

public class Editor_Splash extends Activity {

    private ImageView mainBanner;
    private InterstitialAd interstitialAd;
    TextView startButton;
    ProgressBar progressBar;
    /**
     * Created once per activity, so the instance registered in onResume is the same one
     * unregistered in onPause.
     */
    private final BroadcastReceiver updateReceiver = new SplashReceiver(this);

    final void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }

    }

    private void loadInterstitialAd() {
        // Only when no ad is loaded: marks requests as child-directed, starts the SDK with
        // SplashAdsInitListener, then requests an ad. The ad unit id is set in onCreate before
        // this call.
        if (!interstitialAd.isLoaded()) {
            MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE).build());
            MobileAds.initialize(this, new SplashAdsInitListener(this));
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.editor_splash);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ads_interstial));
        loadInterstitialAd();
        this.mainBanner = findViewById(R.id.imgBannersMain);
        this.progressBar = findViewById(R.id.progressbAR1);
        this.startButton = findViewById(R.id.startButtons1);
        this.progressBar.setVisibility(View.VISIBLE);
        this.startButton.setVisibility(View.GONE);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        // These values are static, so other screens read them later; the editor's crop dialog uses
        // screenWidth.
        CommandoApp.screenWidth = screenWidth;
        CommandoApp.screenHeight = screenHeight;
        // Banner keeps a 800x1333 aspect ratio at full screen width
        int heightPixels = (1333 * screenWidth) / 800;
        this.mainBanner.getLayoutParams().height = heightPixels;
        this.mainBanner.getLayoutParams().width = screenWidth;
        this.startButton.setOnClickListener(new SplashStartClickListener(this));
        // The Handler uses this thread's looper, so SplashViewSwitcher runs on the main thread
        // after 100 ms.
        new Handler().postDelayed(new SplashViewSwitcher(this), 100L);
    }

    @Override
    protected void onPause() {
        // Registered in onResume and unregistered in onPause, so broadcasts reach the receiver
        // only while the activity is in the foreground.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.updateReceiver);
        super.onPause();
    }

    @Override
    protected void onResume() {
        LocalBroadcastManager.getInstance(this).registerReceiver(this.updateReceiver, new IntentFilter("ACTION_UPDATE_DATA"));
        super.onResume();
    }

}
