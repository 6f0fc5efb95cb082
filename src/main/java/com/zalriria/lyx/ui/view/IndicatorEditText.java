/*
 * Builds a horizontal row in code: a label TextView and a single-line EditText. The label and the
 * hint are read from the text and hint attributes in the layout, and the field and its text are
 * exposed to callers.
 */
package com.zalriria.lyx.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row: its label (the layout's android:text) and a field for the value (the layout's android:hint).
 */
public class IndicatorEditText extends LinearLayout {

    private final EditText mEditText;

    public IndicatorEditText(Context context) {
        this(context, null);
    }

    public IndicatorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Indexes into a follow this array's order, 0 for text and 1 for hint; with no attributes
        // both come back null, leaving the label and hint empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
        TextView label = new TextView(context);
        label.setText(a.getText(0));
        addView(label);
        mEditText = new EditText(context);
        mEditText.setHint(a.getText(1));
        mEditText.setSingleLine();
        a.recycle();
        // Width 0 with weight 1 lets the field take all the width the label leaves.
        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public EditText getEditText() {
        return mEditText;
    }

    /** The text typed, never null. */
    public String getEditTextValue() {
        return mEditText.getText().toString();
    }

    public void setEditTextValue(String value) {
        mEditText.setText(value);
    }
}
