package com.et.army.photo.suit.editor.commandosuit;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CommandoApp extends Application {
    public static int adIndex = 0;
    public static Bitmap croppedBitmap = null;
    public static String cropFileName = "CropImage.jpg";
    public static String encryptedUrl = "bCuR51hn/t7ZmqLUDiPDQBJ8aja6Gl+EJ/2HFj8EgIaL0rkzC4liYg==";
    public static String appsJsonPath = "json_ads/ads_txt1.json";
    public static String adsJsonPath = "json_ads/ads_txt2.json";
    public static String storeUrl = "market://search?q=pub:Sample+Studio";
    public static int screenWidth = 1080;
    public static int screenHeight = 1920;

    /**
     * Stretches to exactly newWidth by newHeight without keeping the aspect ratio; for example,
     * 500x1000 to 1080x1920 scales by 2.16 and 1.92.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) newWidth / width, (float) newHeight / height);
        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        // The source bitmap is recycled unless it comes back itself (same size), so callers must
        // use only the result.
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    public static boolean isOnline(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Returns true while connecting as well as when connected, and false when there is no
        // active network.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
