// Stand-in for the Google Mobile Ads service, which is not rebuilt here: no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static RequestConfiguration requestConfiguration;

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        // Only stored here; nothing reads it, whereas the real SDK applies it to later requests.
        requestConfiguration = configuration;
    }

    /** Completes at once; the status it reports names no adapter. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus());
    }
}
