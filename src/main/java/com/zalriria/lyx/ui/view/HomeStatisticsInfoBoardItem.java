/*
 * Builds a statistics tile with a title label stacked above a value label, both centred and drawn
 * in holo_blue, with the value text slightly larger. setValues sets both labels from a Value, and
 * updateValue changes only the number shown.
 */
package com.zalriria.lyx.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalriria.lyx.R;

public class HomeStatisticsInfoBoardItem extends LinearLayout {

    private TextView mTitleText;
    private TextView mValueText;

    public HomeStatisticsInfoBoardItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeStatisticsInfoBoardItem(Context context) {
        super(context);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        // One LayoutParams object serves both children, so each wraps its text and is centred
        // horizontally in the column.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        mTitleText=new TextView(getContext());
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        mTitleText.setTextColor(getResources().getColor(R.color.holo_blue));
        addView(mTitleText,lp);

        mValueText=new TextView(getContext());
        // 15sp against the title's 13sp, so the value stands out.
        mValueText.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
        mValueText.setTextColor(getResources().getColor(R.color.holo_blue));
        addView(mValueText,lp);


    }

    public void setValues(Value value){
        mTitleText.setText(value.title);
        mValueText.setText(value.value);
    }

    /**
     * Refreshes only the value so a changing figure can be updated without resetting its title.
     */
    public void updateValue(CharSequence value){
        mValueText.setText(value);
    }



    public static class Value {
        public Value(CharSequence title, CharSequence value) {
            this.title = title;
            this.value = value;
        }

        public CharSequence title;
        public CharSequence value;
        public CharSequence unit;
    }
}
