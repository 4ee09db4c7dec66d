/*
 * Touch listener that moves its view with one finger and scales it with two, using translation and
 * scale properties. It forwards every event to a TouchHandler first. The drag anchor lastX/lastY
 * and the pinch baseline startDistance/startScale persist between events of one gesture.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the face with one finger and zooms it with two; every touch also goes to the touch
 * handler.
 */
class FaceTouchListener implements View.OnTouchListener {
    final TouchHandler touchHandler;
    /**
     * Screen coordinates of the dragging finger at the last event.
     */
    private float lastX, lastY;
    /**
     * Finger distance and view scale when the second finger went down.
     */
    private float startDistance, startScale = 1;

    FaceTouchListener(TouchHandler touchHandler) {
        this.touchHandler = touchHandler;
    }

    /**
     * Straight-line distance between pointers 0 and 1, so the event must hold at least two
     * pointers.
     */
    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Runs for every event, including each move, before the gesture is processed.
        touchHandler.handleTouch();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because getX is relative to the view, which
                // itself moves as it is translated.
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startDistance = distance(event);
                startScale = view.getScaleX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    // A pinch scales by the change in finger distance since the second finger
                    // went down.
                    if (startDistance > 0) {
                        // Fingers that start 200 pixels apart on a view at scale 1 and move to 300
                        // apart give a scale of 1.5.
                        float scale = startScale * distance(event) / startDistance;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                } else {
                    // Moving from raw x 100 to 130 adds 30 to the translation, and the anchor is
                    // then moved to the new point.
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left down continues the drag from where it is.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                // getRawX minus getX is the view's screen offset, and adding the remaining
                // finger's local x gives its screen position.
                lastX = event.getRawX() - event.getX() + event.getX(remaining);
                lastY = event.getRawY() - event.getY() + event.getY(remaining);
                break;
        }
        // Returning true keeps the view receiving the rest of the gesture.
        return true;
    }
}
