/*
 * Shared helpers for the tests: solid-colour bitmaps, writing them to files, and polling for
 * results that arrive from other threads. waitFor drives the main looper itself, so callers need
 * not idle it. showsLoaded and centre compare what Glide displays with a decoded resource by the
 * colour of one centre pixel.
 */
package com.et.army.photo.suit.editor.commandosuit;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/** Pictures written to files, and waiting for work that other threads hand to the main thread. */
final class TestFiles {
    private TestFiles() {
    }

    static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * Parent folders are created first, so a fresh path under external storage works. Quality 100
     * is passed for every format, and PNG ignores it.
     */
    static File write(File file, Bitmap bitmap, Bitmap.CompressFormat format) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        }
        return file;
    }

    static File facePhoto(File dir) throws Exception {
        // Writes a 400 by 400 JPEG of one colour named face.jpg into dir.
        return write(new File(dir, "face.jpg"), solid(400, 400, Color.rgb(230, 180, 140)), Bitmap.CompressFormat.JPEG);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The limit is wall-clock time. The condition is checked after each idle and before the
        // deadline, so a condition met at the last moment still passes.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            // The short sleep lets worker threads post their results to the main looper before the
            // next idle.
            Thread.sleep(10);
        }
    }

    /** Whether Glide has put a picture into the view, and its centre has that colour. */
    static boolean showsLoaded(ImageView view, int colour) {
        Bitmap bitmap = loaded(view);
        return bitmap != null && centre(bitmap) == colour;
    }

    /** The picture that Glide put into the view, or null while the placeholder still shows. */
    private static Bitmap loaded(ImageView view) {
        Drawable drawable = view.getDrawable();
        if (drawable instanceof TransitionDrawable) {
            // a square picture in a square view comes wrapped, and getCurrent unwraps it
            drawable = ((TransitionDrawable) drawable).getDrawable(1).getCurrent();
        }
        // Any other drawable, such as the placeholder, gives null, so showsLoaded stays false.
        return drawable instanceof GlideBitmapDrawable ? ((GlideBitmapDrawable) drawable).getBitmap() : null;
    }

    static int centre(Bitmap bitmap) {
        // Integer division takes the lower-right of the two middle pixels for even sizes, for
        // example (10, 10) in a 20 by 20 bitmap.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
