/*
 * Draws one bitmap through a Matrix and lets touches move, rotate, scale, mirror and remove it.
 * setBitmap resets the matrix, derives scale limits from the screen width and centres the image;
 * touch handling reads the bitmap, so a bitmap must be set first. onDraw maps the four corners
 * through the matrix, draws the image and, in edit mode, a border and icons, and stores the corner
 * hit rectangles that onTouchEvent tests. onTouchEvent picks a gesture on each down or
 * second-finger down, changes the matrix on every move, and reports remove, front and selection to
 * the listener.
 */
package com.libs.sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.core.view.MotionEventCompat;

import com.et.army.photo.suit.editor.commandosuit.R;

public class StickerView extends ImageView {

    private Bitmap bitmap;
    private boolean inEdit;
    /**
     * Hit rectangles are rebuilt in every onDraw around mapped corners: removeBounds sits at
     * top-right, zoomBounds at bottom-right, bodyBounds at top-left and flipBounds at bottom-left.
     * Touches are tested against the positions from the last draw.
     */
    private Rect removeBounds;
    private Rect flipBounds;
    private Rect zoomBounds;
    private Rect bodyBounds;
    private float maxScale;
    private float minScale;
    /**
     * Values from the previous event: lastAngle is measured from the mapped top-left corner,
     * lastX/lastY drive dragging, and lastCenterDistance is the last accepted distance to center.
     */
    private float lastAngle, lastX, lastY, lastCenterDistance;
    private boolean isRotating, flipped;
    private boolean isDragging;
    /**
     * The pivot for rotation and scaling is the midpoint of the mapped top-left corner and the
     * first pointer, taken on down or on a valid second-finger down.
     */
    private PointF center;
    /**
     * Half the diagonal of the unscaled bitmap. Distance from center divided by this estimates the
     * current scale when the finger is on the bottom-right corner, because center is then the
     * sticker's middle.
     */
    private double halfDiagonal;
    private Bitmap rotateIcon;
    private Bitmap removeIcon;
    private Bitmap flipIcon;
    private Bitmap zoomIcon;
    private Paint borderPaint;
    private int removeIconWidth;
    private int removeIconHeight;
    private int zoomIconWidth;
    private int zoomIconHeight;
    private int flipIconWidth;
    private int flipIconHeight;
    private int rotateIconWidth;
    private int rotateIconHeight;
    private StickerOperationListener listener;
    private int screenWidth;
    private float initialPinchDistance;
    /**
     * setBitmap sets this to the bitmap width, and a pinch uses it as the divisor when estimating
     * scale; it is zero before any bitmap.
     */
    private float baseScale;
    private boolean isScaling;
    /**
     * Maps bitmap pixels to view pixels. Its nine values v put point (x, y) at (v0·x + v1·y + v2,
     * v3·x + v4·y + v5), which every corner computation here spells out.
     */
    private Matrix matrix;
    private DisplayMetrics displayMetrics;
    private int screenHeight;
    /**
     * A pinch needs the two fingers more than 20 px apart, and pinchSensitivity damps how much of
     * the spread change reaches the scale.
     */
    private final float minPinchDistance;
    private final float pinchSensitivity;
    private final long lastEventTime;

    public StickerView(Context context) {
        super(context);
        maxScale = 1.2f;
        minScale = 0.5f;
        inEdit = true;
        isRotating = false;
        isScaling = false;
        matrix = new Matrix();
        center = new PointF();
        baseScale = 0;
        minPinchDistance = 20;
        pinchSensitivity = 0.09f;
        lastEventTime = 0;
        init();
    }

    private void init() {
        removeBounds = new Rect();
        zoomBounds = new Rect();
        flipBounds = new Rect();
        bodyBounds = new Rect();
        borderPaint = new Paint();
        borderPaint.setColor(Color.BLUE);
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

    }

    /**
     * Takes the midpoint of mapped (0, 0) and mapped (width, height). An affine matrix keeps
     * midpoints, so this is the bitmap's centre in view coordinates at any rotation or mirror.
     * Needs a bitmap.
     */
    private void mapCenter(PointF centerPoint) {
        float[] matrixValues = new float[9];
        matrix.getValues(matrixValues);
        float mappedX = (matrixValues[0] * bitmap.getWidth() + matrixValues[1] * bitmap.getHeight() + matrixValues[2] + (matrixValues[0] * 0 + matrixValues[1] * 0 + matrixValues[2])) / 2;
        float mappedY = (matrixValues[3] * bitmap.getWidth() + matrixValues[4] * bitmap.getHeight() + matrixValues[5] + (matrixValues[3] * 0 + matrixValues[4] * 0 + matrixValues[5])) / 2;
        centerPoint.set(mappedX, mappedY);
    }


    /**
     * Maps the four corners and tests the first pointer against that outline, so a rotated sticker
     * is hit by its real shape, not its bounding box.
     */
    private boolean isInsideImage(MotionEvent event) {
        float[] matrixValues = new float[9];
        matrix.getValues(matrixValues);

        float tlX = 0 * matrixValues[0] + 0 * matrixValues[1] + matrixValues[2];
        float tlY = 0 * matrixValues[3] + 0 * matrixValues[4] + matrixValues[5];
        float trX = bitmap.getWidth() * matrixValues[0] + 0 * matrixValues[1] + matrixValues[2];
        float trY = bitmap.getWidth() * matrixValues[3] + 0 * matrixValues[4] + matrixValues[5];
        float blX = 0 * matrixValues[0] + bitmap.getHeight() * matrixValues[1] + matrixValues[2];
        float blY = 0 * matrixValues[3] + bitmap.getHeight() * matrixValues[4] + matrixValues[5];
        float brX = bitmap.getWidth() * matrixValues[0] + bitmap.getHeight() * matrixValues[1] + matrixValues[2];
        float brY = bitmap.getWidth() * matrixValues[3] + bitmap.getHeight() * matrixValues[4] + matrixValues[5];

        float[] imagePolygonX = {tlX, trX, brX, blX};
        float[] imagePolygonY = {tlY, trY, brY, blY};

        return isPointInQuad(imagePolygonX, imagePolygonY, event.getX(0), event.getY(0));
    }

    private boolean isInsideRect(MotionEvent event, Rect rect) {
        int left = rect.left;
        int right = rect.right;
        int top = rect.top;
        int bottom = rect.bottom;

        return !(event.getX(0) < left || event.getX(0) > right || event.getY(0) < top || event.getY(0) > bottom);
    }

    /**
     * Corners come in the order top-left, top-right, bottom-right, bottom-left. The matrix is only
     * rotated, translated, mirrored or scaled uniformly, so the outline stays a rectangle of area
     * a·b. Heron's formula gives the four triangles joining the point to each side; inside they
     * add up to a·b, outside to more. Example: for a 100×50 rectangle, the centre gives 1250 four
     * times, or 5000, so true; a point 50 px beyond the right side gives 1250 + 1250 + 1250 + 3750
     * = 7500, so false.
     */
    private boolean isPointInQuad(float[] polygonX, float[] polygonY, float pointX, float pointY) {
        double a = Math.hypot(polygonX[0] - polygonX[1], polygonY[0] - polygonY[1]);
        double b = Math.hypot(polygonX[1] - polygonX[2], polygonY[1] - polygonY[2]);
        double c = Math.hypot(polygonX[3] - polygonX[2], polygonY[3] - polygonY[2]);
        double d = Math.hypot(polygonX[0] - polygonX[3], polygonY[0] - polygonY[3]);

        double p = Math.hypot(pointX - polygonX[0], pointY - polygonY[0]);
        double q = Math.hypot(pointX - polygonX[1], pointY - polygonY[1]);
        double r = Math.hypot(pointX - polygonX[2], pointY - polygonY[2]);
        double s = Math.hypot(pointX - polygonX[3], pointY - polygonY[3]);

        double u = (a + p + q) / 2;
        double v = (b + q + r) / 2;
        double w = (c + r + s) / 2;
        double x = (d + s + p) / 2;

        // The 0.5 square-pixel tolerance absorbs floating-point rounding for points inside or on
        // an edge.
        double quadArea = Math.abs(a * b - (Math.sqrt(u * (u - a) * (u - p) * (u - q)) + Math.sqrt(v * (v - b) * (v - q) * (v - r)) + Math.sqrt(w * (w - c) * (w - r) * (w - s)) + Math.sqrt(x * (x - d) * (x - s) * (x - p))));

        // Check if the sum of the areas of the four sub-triangles equals the area of the quadrilateral
        return quadArea < 0.5;
    }

    /**
     * Example: a 300×400 bitmap has a diagonal of 500 and a halfDiagonal of 250; the value ignores
     * the matrix.
     */
    private void updateHalfDiagonal() {
        double diagonal = Math.hypot(bitmap.getWidth(), bitmap.getHeight());
        halfDiagonal = diagonal / 2;
    }

    /**
     * This is zoomBounds grown by 20 px on each side. onTouchEvent tests it before the flip and
     * top-left rects, so it wins where they overlap.
     */
    private boolean isOnZoomHandle(MotionEvent event) {
        int topExtended = zoomBounds.top - 20;
        int rightExtended = zoomBounds.right + 20;
        int bottomExtended = zoomBounds.bottom + 20;
        return !(event.getX(0) < zoomBounds.left - 20 || event.getX(0) > rightExtended || event.getY(0) < topExtended || event.getY(0) > bottomExtended);
    }


    /**
     * The limits keep the longer side L between screenWidth/8 (integer division) and screenWidth.
     * minScale is (screenWidth/8)/L, or 1 if L is already shorter; maxScale is screenWidth/L, or 1
     * if L is already longer. Example: width 1080 and a 540×300 bitmap give 135, minScale 0.25 and
     * maxScale 2.
     */
    private void initScaleAndIcons() {
        if (bitmap.getWidth() >= bitmap.getHeight()) {
            float eighthScreenWidth = screenWidth / 8;
            if (bitmap.getWidth() < eighthScreenWidth) {
                minScale = 1f;
            } else {
                minScale = eighthScreenWidth * 1.0f / bitmap.getWidth();
            }
            if (bitmap.getWidth() > screenWidth) {
                maxScale = 1f;
            } else {
                maxScale = screenWidth * 1.0f / bitmap.getWidth();
            }
        } else {
            float eighthScreenWidth = screenWidth / 8;
            if (bitmap.getHeight() < eighthScreenWidth) {
                minScale = 1f;
            } else {
                minScale = eighthScreenWidth * 1.0f / bitmap.getHeight();
            }
            if (bitmap.getHeight() > screenWidth) {
                maxScale = 1f;
            } else {
                maxScale = screenWidth * 1.0f / bitmap.getHeight();
            }
        }

        rotateIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.midmap_360);
        removeIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.midmap_remove);
        flipIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.midmap_flip);
        zoomIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.midmap_zoom);

        removeIconWidth = (int) (removeIcon.getWidth() * 0.7f);

        removeIconHeight = (int) (removeIcon.getHeight() * 0.7f);
        zoomIconWidth = (int) (zoomIcon.getWidth() * 0.7f);
        zoomIconHeight = (int) (zoomIcon.getHeight() * 0.7f);

        flipIconWidth = (int) (flipIcon.getWidth() * 0.7f);

        flipIconHeight = (int) (flipIcon.getHeight() * 0.7f);
        rotateIconWidth = (int) (rotateIcon.getWidth() * 0.7f);
        rotateIconHeight = (int) (rotateIcon.getHeight() * 0.7f);
    }

    private void updateRotationCenter(MotionEvent event) {

        float[] matrixValues = new float[9];
        matrix.getValues(matrixValues);

        center.set(
                (matrixValues[0] * 0 + matrixValues[1] * 0 + matrixValues[2] + event.getX(0)) / 2,
                (matrixValues[3] * 0 + matrixValues[4] * 0 + matrixValues[5] + event.getY(0)) / 2);
    }


    /**
     * Returns the angle in degrees, between −180 and 180, of the vector from the mapped top-left
     * corner to the first pointer.
     */
    private float getAngle(MotionEvent event) {
        float[] matrixValues = new float[9];
        matrix.getValues(matrixValues);

        double deltaY = event.getY(0) - (matrixValues[3] * 0 + matrixValues[4] * 0 + matrixValues[5]);
        double deltaX = event.getX(0) - (matrixValues[0] * 0 + matrixValues[1] * 0 + matrixValues[2]);

        return (float) Math.toDegrees(Math.atan2(deltaY, deltaX));
    }


    private float getCenterDistance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - center.x, event.getY(0) - center.y);
    }


    private float getPinchDistance(MotionEvent event) {
        if (event.getPointerCount() != 2) return 0;
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Until a bitmap is set, nothing is drawn and the hit rects keep their old values;
        // ImageView's own drawing is not called.
        if (bitmap != null) {
            float[] matrixValues = new float[9];
            matrix.getValues(matrixValues);

            float tlX = 0 * matrixValues[0] + 0 * matrixValues[1] + matrixValues[2];
            float tlY = 0 * matrixValues[3] + 0 * matrixValues[4] + matrixValues[5];
            float trX = bitmap.getWidth() * matrixValues[0] + 0 * matrixValues[1] + matrixValues[2];
            float trY = bitmap.getWidth() * matrixValues[3] + 0 * matrixValues[4] + matrixValues[5];
            float blX = 0 * matrixValues[0] + bitmap.getHeight() * matrixValues[1] + matrixValues[2];
            float blY = 0 * matrixValues[3] + bitmap.getHeight() * matrixValues[4] + matrixValues[5];
            float brX = bitmap.getWidth() * matrixValues[0] + bitmap.getHeight() * matrixValues[1] + matrixValues[2];
            float brY = bitmap.getWidth() * matrixValues[3] + bitmap.getHeight() * matrixValues[4] + matrixValues[5];

            canvas.save();
            canvas.drawBitmap(bitmap, matrix, null);

            // Rects are refreshed even outside edit mode, so corner taps still act while the icons
            // are hidden.
            removeBounds.left = (int) (trX - removeIconWidth / 2);
            removeBounds.right = (int) (trX + removeIconWidth / 2);
            removeBounds.top = (int) (trY - removeIconHeight / 2);
            removeBounds.bottom = (int) (trY + removeIconHeight / 2);

            zoomBounds.left = (int) (brX - zoomIconWidth / 2);
            zoomBounds.right = (int) (brX + zoomIconWidth / 2);
            zoomBounds.top = (int) (brY - zoomIconHeight / 2);
            zoomBounds.bottom = (int) (brY + zoomIconHeight / 2);
            // The top-left rect is sized by the flip icon and the bottom-left rect by the rotate
            // icon; the flip icon is drawn at bottom-left and nothing is drawn at top-left.
            bodyBounds.left = (int) (tlX - flipIconWidth / 2);
            bodyBounds.right = (int) (tlX + flipIconWidth / 2);
            bodyBounds.top = (int) (tlY - flipIconHeight / 2);
            bodyBounds.bottom = (int) (tlY + flipIconHeight / 2);
            flipBounds.left = (int) (blX - rotateIconWidth / 2);
            flipBounds.right = (int) (blX + rotateIconWidth / 2);
            flipBounds.top = (int) (blY - rotateIconHeight / 2);
            flipBounds.bottom = (int) (blY + rotateIconHeight / 2);

            if (inEdit) {
                canvas.drawLine(tlX, tlY, trX, trY, borderPaint);
                canvas.drawLine(trX, trY, brX, brY, borderPaint);
                canvas.drawLine(blX, blY, brX, brY, borderPaint);
                canvas.drawLine(blX, blY, tlX, tlY, borderPaint);
                canvas.drawBitmap(removeIcon, null, removeBounds, null);
                canvas.drawBitmap(zoomIcon, null, zoomBounds, null);
                canvas.drawBitmap(flipIcon, null, flipBounds, null);
            }
            canvas.restore();
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that starts on no corner and outside the image is left to the views below, and
        // the rest of that gesture does not come here.
        boolean handled = true;
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN:
                // Every touch takes the pivot, angle and distance afresh, since moves after a
                // corner tap rotate and resize as well.
                lastAngle = getAngle(event);
                updateRotationCenter(event);
                // Reads the center set on the line above, so these two calls must keep this order.
                lastCenterDistance = getCenterDistance(event);
                // The first match wins, in this order: remove, the enlarged zoom handle, flip,
                // top-left, then the image body.
                if (isInsideRect(event, removeBounds)) {
                    if (listener != null) {
                        listener.onRemoveClick();
                    }
                } else if (isOnZoomHandle(event)) {
                    // Only marks the gesture; the matrix changes on the following moves.
                    isRotating = true;
                } else if (isInsideRect(event, flipBounds)) {
                    PointF centrePoint = new PointF();
                    mapCenter(centrePoint);
                    float scaleX = -1;
                    // Mirrors horizontally in view space about the mapped centre, so the sticker
                    // stays in place; flipped only tracks how many mirrors have been applied.
                    matrix.postScale(scaleX, 1, centrePoint.x, centrePoint.y);
                    flipped = !flipped;
                    invalidate();
                } else if (isInsideRect(event, bodyBounds)) {
                    // bringToFront raises this view among its siblings, and the listener is then
                    // told so its owner's list can follow.
                    bringToFront();
                    if (listener != null) {
                        listener.onBringToFront(this);
                    } else {
                        // without a listener a tap on this corner mirrors the sticker as well
                        PointF centrePoint = new PointF();
                        mapCenter(centrePoint);
                        matrix.postScale(-1, 1, centrePoint.x, centrePoint.y);
                        flipped = !flipped;
                        invalidate();
                    }
                } else {
                    if (isInsideImage(event)) {
                        isDragging = true;
                        lastX = event.getX(0);
                        lastY = event.getY(0);
                    } else {
                        handled = false;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger within 20 px starts no pinch. In both cases the one-finger drag
                // and rotate end here.
                float initialDistance = getPinchDistance(event);
                if (initialDistance > minPinchDistance) {
                    initialPinchDistance = getPinchDistance(event);
                    isScaling = true;
                    // The pivot becomes the midpoint of the top-left corner and the first finger,
                    // not of the two fingers.
                    updateRotationCenter(event);
                } else {
                    isScaling = false;
                }
                isDragging = false;
                isRotating = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isScaling) {
                    float pinchDistance = getPinchDistance(event);
                    float pinchScale;
                    if (pinchDistance != 0 && pinchDistance >= minPinchDistance) {
                        // Example: a spread of 200 at pointer-down and 300 now gives ratio 1.5 and
                        // a factor of 1 + 0.5 × 0.09 = 1.045. Every move applies a factor measured
                        // against the starting spread, so it compounds across events.
                        pinchScale = 1 + (pinchDistance / initialPinchDistance - 1) * pinchSensitivity;
                    } else {
                        pinchScale = 1;
                    }
                    // Takes the horizontal gap between the bottom-left and bottom-right rects,
                    // times the factor, over the bitmap width. With equal icon widths and no
                    // rotation this is the scale after the step: 400 px wide at scale 1 gives 400
                    // × 1.045 / 400 = 1.045.
                    float currentScale = (Math.abs(flipBounds.left - zoomBounds.left) * pinchScale) / baseScale;
                    // Inside the limits any step is taken; outside them only a step back toward
                    // the range is, and otherwise the factor becomes 1.
                    if ((currentScale > minScale || pinchScale >= 1) && (currentScale < maxScale || pinchScale <= 1)) {
                        lastCenterDistance = getCenterDistance(event);
                    } else {
                        pinchScale = 1;
                    }
                    matrix.postScale(pinchScale, pinchScale, center.x, center.y);
                    invalidate();
                } else if (isRotating || !isDragging) {
                    // rotate and resize around the centre unless a plain drag is in progress
                    matrix.postRotate(2 * (getAngle(event) - lastAngle), center.x, center.y);
                    // The rotation above doubles the angle change. At down, the top-left corner
                    // and the finger are the ends of a diameter of a circle around center, and an
                    // angle seen from a point on a circle is half the turn about its centre.
                    lastAngle = getAngle(event);
                    // Example: a lastCenterDistance of 250 and a current distance of 275 give
                    // scaleBest 1.1. With halfDiagonal 250 the estimate is 1.1, inside limits of
                    // 0.25 and 2, so the step is taken and 275 becomes the new reference.
                    float scaleBest = getCenterDistance(event) / lastCenterDistance;
                    double currentScaleFactor = getCenterDistance(event) / halfDiagonal;
                    if ((currentScaleFactor > minScale || scaleBest >= 1) && (currentScaleFactor < maxScale || scaleBest <= 1)) {
                        lastCenterDistance = getCenterDistance(event);
                    } else {
                        // When out of range and off the handle, the rotate flag drops; with no
                        // drag active, later moves still come to this branch.
                        if (!isOnZoomHandle(event)) {
                            isRotating = false;
                        }
                        scaleBest = 1;
                    }
                    matrix.postScale(scaleBest, scaleBest, center.x, center.y);
                    invalidate();
                } else {
                    float newX = event.getX(0);
                    float newY = event.getY(0);
                    float dx = newX - lastX;
                    float dy = newY - lastY;
                    // Moves by the first pointer's change since the last event.
                    matrix.postTranslate(dx, dy);
                    lastX = newX;
                    lastY = newY;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Reports selection, then ends the gesture as a cancel does, so the next touch
                // starts from its own corner or drag.
                if (listener != null) {
                    listener.onSelected(this);
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                isScaling = false;
                isRotating = false;
                isDragging = false;
                break;
        }
        return handled;
    }

    public void setBitmap(Bitmap newBitmap) {
        // Resets first, so a new bitmap does not inherit the old one's rotation, scale, mirror or
        // position.
        matrix.reset();
        this.bitmap = newBitmap;
        // These read the new bitmap, so it is assigned first; midScale below needs the limits they
        // set.
        updateHalfDiagonal();
        initScaleAndIcons();

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        this.baseScale = bitmapWidth;

        float midScale = (minScale + maxScale) / 2;
        // Example: screen width 1080 and a 540×300 bitmap give a midScale of (0.25 + 2)/2 = 1.125
        // about the bitmap centre, then a shift that puts that centre at (540, 540). Both axes use
        // the screen width.
        matrix.postScale(midScale, midScale, bitmapWidth / 2, bitmapHeight / 2);
        matrix.postTranslate(screenWidth / 2 - bitmapWidth / 2, screenWidth / 2 - bitmapHeight / 2);
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap newBitmap) {
        setBitmap(newBitmap);
    }

    @Override
    public void setImageResource(int resId) {
        Bitmap newBitmap = BitmapFactory.decodeResource(getResources(), resId);
        setBitmap(newBitmap);
    }

    public void setInEdit(boolean editable) {
        this.inEdit = editable;
        invalidate();
    }

    public void setOperationListener(StickerOperationListener listener) {
        this.listener = listener;
    }
}
