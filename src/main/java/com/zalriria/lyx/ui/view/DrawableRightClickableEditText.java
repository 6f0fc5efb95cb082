/*
 * Treats a touch released over the right compound drawable as a click on that icon, and passes
 * every other touch to the normal EditText handling.
 */
package com.zalriria.lyx.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An EditText whose right drawable (the scan icon) is a button.
 */
public class DrawableRightClickableEditText extends EditText {

    public interface DrawableRightClickListener {
        void onClick();
    }

    private DrawableRightClickListener mListener;

    public DrawableRightClickableEditText(Context context) {
        super(context);
    }

    public DrawableRightClickableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDrawableRightClickListener(DrawableRightClickListener l) {
        this.mListener = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 of the compound drawables is the right one; the order is left, top, right,
        // bottom.
        Drawable right = getCompoundDrawables()[2];
        if (mListener != null && right != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()) {
            mListener.onClick();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
