/*
 * Draws a fixed open ring: a single anti-aliased 12-pixel stroke arc inset inside the view, with
 * no progress value to change it.
 */
package com.evneren.miaomiaodai.utils.view.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Decorative arc drawn on the borrow screen.
 */
public class ArcProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(12);
        paint.setColor(Color.parseColor("#26c5a8"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the path, so half of a 12-pixel width would extend past the
        // rect. Insetting by 12 keeps the whole line inside the view with room to spare.
        rect.set(12, 12, getWidth() - 12, getHeight() - 12);
        // Angles run clockwise from 3 o'clock, so starting at 135° and sweeping 270° ends at 45°,
        // leaving a 90° gap centred at the bottom. Passing false draws no lines back to the
        // centre.
        canvas.drawArc(rect, 135, 270, false, paint);
    }
}
