/*
 * Decodes an image file into a bitmap whose longer side is bounded by a requested size. It reads
 * the dimensions first, then decodes at a power-of-two subsample, and finally rescales exactly
 * when needed.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes picture files no larger than a given side.
 */
class BitmapUtils {

    /**
     * Decodes the file with its longer side at most maxSide, keeping the aspect ratio; with
     * upscale, a smaller picture is enlarged to maxSide. Returns null when the file can't be
     * decoded.
     */
    static Bitmap loadBitmap(String path, int maxSide, boolean upscale) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only pass fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Zero or negative bounds mean the decoder could not read the file.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        // Whole halvings first, as they cost no full-size decode.
        options.inSampleSize = 1;
        // For a 4000×3000 file and maxSide 720, the sample doubles while the halved longer side
        // stays at least 720: 2000 gives 2, 1000 gives 4, and 500 stops, so about 1000×750 is
        // decoded.
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Continuing the example, 1000 is larger than 720, so the scale is 0.72 and the result is
        // 720×540.
        if (longer > maxSide || (upscale && longer < maxSide)) {
            float scale = (float) maxSide / longer;
            // Both sides are rounded and held at one or more pixels, so a very thin picture never
            // yields a zero dimension.
            return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        return bitmap;
    }
}
