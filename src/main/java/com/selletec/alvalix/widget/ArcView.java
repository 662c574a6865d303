/*
 * Rebuilds the shape from the view's current size on every draw, so it stretches with the layout;
 * setmBgColor swaps the gradient ends and invalidates to redraw.
 */
package com.selletec.alvalix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * A background whose bottom edge bows down in an arc, filled with a left-to-right gradient.
 */
public class ArcView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Both ends start equal, so until setmBgColor is called the fill is one solid colour.
     */
    private int mStartColor = 0xFF25BF64;
    private int mEndColor = 0xFF25BF64;

    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setmBgColor(int startColor, int endColor) {
        mStartColor = startColor;
        mEndColor = endColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // The sides stop a quarter of the height above the bottom.
        int arcHeight = h / 4;
        // Built on each draw so the gradient spans the current width.
        paint.setShader(new LinearGradient(0, 0, w, 0, mStartColor, mEndColor, Shader.TileMode.CLAMP));
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(0, h - arcHeight);
        // With both ends at h - arcHeight and the control point at h + arcHeight, the lowest point
        // of the curve lands exactly at h: for h = 200 the sides end at 150 and the middle touches
        // 200.
        path.quadTo(w / 2f, h + arcHeight, w, h - arcHeight);
        path.lineTo(w, 0);
        path.close();
        canvas.drawPath(path, paint);
    }
}
