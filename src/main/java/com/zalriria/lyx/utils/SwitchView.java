/*
 * Draws a pill-shaped track with a round thumb at the left when off and at the right when on. A
 * click flips the state, redraws and then notifies the listener. setSwitchStatus sets the state
 * and redraws without a callback, so code that mirrors a stored state does not trigger the
 * listener again.
 */
package com.zalriria.lyx.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a tap turns it and tells the listener; setSwitchStatus only shows a state.
 */
public class SwitchView extends View {

    public interface OnSwitchChangeListener {
        void onSwitchChanged(boolean isOpen);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mOpen;
    private OnSwitchChangeListener mListener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is flipped before the listener runs, so the listener receives the new
                // value.
                mOpen = !mOpen;
                invalidate();
                if (mListener != null) {
                    mListener.onSwitchChanged(mOpen);
                }
            }
        });
    }

    public void setSwitchStatus(boolean on) {
        mOpen = on;
        invalidate();
    }

    public void setOnSwitchChangeListener(OnSwitchChangeListener l) {
        mListener = l;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), w = getWidth();
        mPaint.setColor(mOpen ? Color.rgb(0x43, 0xA0, 0x47) : Color.LTGRAY);
        // A corner radius of h/2 rounds both ends fully; in a 100x40 view the thumb centre is at
        // x=20 when off and at x=80 when on, with radius 16, leaving a 4-pixel rim.
        canvas.drawRoundRect(0, 0, w, h, h / 2, h / 2, mPaint);
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(mOpen ? w - h / 2 : h / 2, h / 2, h / 2 - 4, mPaint);
    }
}
