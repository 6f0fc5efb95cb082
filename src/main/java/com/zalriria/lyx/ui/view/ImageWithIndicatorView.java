/*
 * Draws the normal image and then, when the count is positive, a red circle with the white count
 * centered in it. setIndicator stores the count and requests a redraw.
 */
package com.zalriria.lyx.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An icon with a number badge in its top right corner; 0 shows no badge.
 */
public class ImageWithIndicatorView extends ImageView {

    private final Paint mBadge = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mIndicator;

    public ImageWithIndicatorView(Context context) {
        this(context, null);
    }

    public ImageWithIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBadge.setColor(Color.RED);
        mText.setColor(Color.WHITE);
        mText.setTextAlign(Paint.Align.CENTER);
    }

    public void setIndicator(int indicator) {
        mIndicator = indicator;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIndicator > 0) {
            // All badge sizes follow the view width. At width 60, r is 10, so the circle is
            // centered at (50, 10) touching the top and right edges, the text size is 14, and the
            // baseline sits at y 15.
            float r = getWidth() / 6f;
            canvas.drawCircle(getWidth() - r, r, r, mBadge);
            mText.setTextSize(r * 1.4f);
            canvas.drawText(String.valueOf(mIndicator), getWidth() - r, r * 1.5f, mText);
        }
    }
}
