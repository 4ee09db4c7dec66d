package com.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads a picture into an ImageView: a drawable id or a file path at once, a URL on a worker
 * thread, with an optional placeholder shown until the URL's picture arrives.
 */
public class ImageLoader {
    private static final ExecutorService NETWORK = Executors.newFixedThreadPool(2);
    // Files are decoded no larger than this on either side.
    private static final int MAX_FILE_SIDE = 512;
    private final Context context;
    private Object source;
    private int placeholderId;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(String pathOrUrl) {
        this.source = pathOrUrl;
        return this;
    }

    public ImageLoader load(Integer drawableId) {
        this.source = drawableId;
        return this;
    }

    public ImageLoader placeholder(int drawableId) {
        this.placeholderId = drawableId;
        return this;
    }

    public void into(ImageView view) {
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        if (source instanceof Integer) {
            view.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), (Integer) source));
            return;
        }
        String path = (String) source;
        if (path == null) {
            return;
        }
        if (!path.startsWith("http://") && !path.startsWith("https://")) {
            Bitmap bitmap = decodeFile(path);
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
            }
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        NETWORK.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(path).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
            }
            Bitmap loaded = bitmap;
            main.post(() -> {
                if (loaded != null) {
                    view.setImageBitmap(loaded);
                }
            });
        });
    }

    private static Bitmap decodeFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_FILE_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
