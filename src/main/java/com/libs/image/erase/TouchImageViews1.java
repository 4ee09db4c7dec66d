/*
 * Erases on a private copy of the bitmap. setImageBitmap stores a mutable ARGB copy with a canvas
 * over it. onTouchEvent maps each finger position into bitmap pixels and draws a clearing stroke
 * from the previous point, and getBitmap returns the edited copy. The copy, its canvas and the
 * last point are the state these methods share, and touches are ignored until a bitmap is set.
 */
package com.libs.image.erase;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows an editable copy of a bitmap; a finger moving over it makes the pixels it passes over
 * transparent.
 */
public class TouchImageViews1 extends ImageView {
    /**
     * The CLEAR transfer mode sets every covered pixel to fully transparent instead of painting a
     * colour. The canvas draws straight onto the bitmap, so the round stroke is 30 bitmap pixels
     * wide whatever the on-screen scale.
     */
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private float lastX, lastY;

    public TouchImageViews1(Context context, AttributeSet attrs) {
        super(context, attrs);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeWidth(30);
    }

    /**
     * Shows a mutable ARGB copy of the given bitmap, so the original stays unchanged. The copy is
     * marked as having alpha: a copy of a JPEG-decoded photo has none, and erased pixels would draw opaque.
     */
    @Override
    public void setImageBitmap(Bitmap source) {
        bitmap = source == null ? null : source.copy(Bitmap.Config.ARGB_8888, true);
        if (bitmap != null) {
            bitmap.setHasAlpha(true);
        }
        // The canvas is rebuilt for every new bitmap so strokes always land on the copy being
        // shown; a null source clears both the copy and the canvas.
        bitmapCanvas = bitmap == null ? null : new Canvas(bitmap);
        super.setImageBitmap(bitmap);
    }

    /** The bitmap with what has been erased so far. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false before any bitmap exists lets the touch pass on; once a bitmap is set,
        // every event is consumed.
        if (bitmap == null) {
            return false;
        }
        // Touch points are mapped from view to bitmap coordinates through the inverse of the
        // matrix the view draws the bitmap with.
        Matrix inverse = new Matrix();
        // For example, if the view draws the bitmap at half size, a touch at view point (100, 40)
        // maps to bitmap point (200, 80).
        getImageMatrix().invert(inverse);
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        // On ACTION_DOWN the last point is reset first, so the first segment has zero length and
        // does not join the end of the previous gesture.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = point[0];
            lastY = point[1];
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            bitmapCanvas.drawLine(lastX, lastY, point[0], point[1], erasePaint);
            lastX = point[0];
            lastY = point[1];
            // Redrawing is enough because the view shows the same bitmap object that the canvas
            // edits.
            invalidate();
        }
        // ACTION_UP and other actions draw nothing but still report the event as handled.
        return true;
    }
}
