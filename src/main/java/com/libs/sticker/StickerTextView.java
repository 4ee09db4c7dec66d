/*
 * Draws the normal text first and then, only while the edit flag is set, a blue border on top.
 * setInEdit stores the flag and invalidates, so the border appears or disappears on the next draw.
 */
package com.libs.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view used as a text sticker; in edit mode it draws a border around its bounds.
 */
public class StickerTextView extends TextView {
    private final Paint borderPaint = new Paint();
    private boolean inEdit;

    public StickerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.BLUE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
    }

    public void setInEdit(boolean editable) {
        this.inEdit = editable;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (inEdit) {
            // The rectangle is inset by one pixel on each side so the 2-pixel stroke, which is
            // centred on its edge, stays inside the view; a 100×40 view gets a rectangle from (1,
            // 1) to (99, 39).
            canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, borderPaint);
        }
    }
}
