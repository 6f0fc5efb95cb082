/*
 * Builds a horizontal row of a label, taken from the layout's text attribute, and a value TextView
 * that takes the free width. Image indicators are appended after it in the order they are added.
 * Each indicator is also kept in a list so callers can reach it later.
 */
package com.zalriria.lyx.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row: its label (the layout's android:text), a value, and on the right any icons added.
 */
public class IndicatorTextView extends LinearLayout {

    private final TextView mValue;
    private final List<View> mRightIndicators = new ArrayList<View>();

    public IndicatorTextView(Context context) {
        this(context, null);
    }

    public IndicatorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView label = new TextView(context);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        label.setText(a.getText(0));
        a.recycle();
        addView(label);
        mValue = new TextView(context);
        // The padding is in raw pixels, not density-scaled units.
        mValue.setPadding(16, 0, 16, 0);
        // Width 0 with weight 1 makes the value absorb spare space, which pushes the indicators
        // added later to the right edge.
        addView(mValue, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setTextValue(String value) {
        mValue.setText(value);
    }

    public String getTextValue() {
        return mValue.getText().toString();
    }

    public TextView getTextView() {
        return mValue;
    }

    public void setImageIndicator(int drawableRes) {
        setImageIndicator(drawableRes, null);
    }

    /** Adds one more icon on the right. */
    public void setImageIndicator(int drawableRes, View.OnClickListener l) {
        ImageView indicator = new ImageView(getContext());
        indicator.setImageResource(drawableRes);
        indicator.setOnClickListener(l);
        addView(indicator);
        // Nothing here removes indicators, so every call adds another icon, and repeated calls
        // make them pile up.
        mRightIndicators.add(indicator);
    }

    public List<View> getRightIndicators() {
        // Returns the internal list itself, not a copy.
        return mRightIndicators;
    }
}
