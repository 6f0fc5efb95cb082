/*
 * Builds a horizontal row of a label, read from the text attribute in the layout, and a spinner
 * that fills the remaining width. Callers set the spinner's adapter and listeners through
 * getSpinner.
 */
package com.zalriria.lyx.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * A row: its label (the layout's android:text) and a spinner.
 */
public class IndicatorSpinner extends LinearLayout {

    private final Spinner mSpinner;

    public IndicatorSpinner(Context context) {
        this(context, null);
    }

    public IndicatorSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView label = new TextView(context);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        label.setText(a.getText(0));
        // The label text is read before the typed array is recycled, because the array must not be
        // read after that.
        a.recycle();
        addView(label);
        mSpinner = new Spinner(context);
        addView(mSpinner, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public Spinner getSpinner() {
        return mSpinner;
    }
}
