/*
 * Draws one horizontal chart bar: a coloured value label whose width scales with a ratio, followed
 * by a grey title that takes the remaining space. init builds both TextViews once from either
 * constructor, and setValues fills them from a ChartItemValue and recomputes the bar's width.
 */
package com.zalriria.lyx.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalriria.lyx.R;

public class ChartItem extends LinearLayout {

    TextView mValueText;
    TextView mTitleText;

    ChartItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    ChartItem(Context context) {
        super(context);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);

        //value text view

        mValueText = new TextView(getContext());
        mValueText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        mValueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_h1));
        mValueText.setTextColor(Color.WHITE);
        int paddingLeft = getResources().getDimensionPixelOffset(R.dimen.dimen_10dp);
        int padding = getResources().getDimensionPixelOffset(R.dimen.dimen_5dp);
        mValueText.setPadding(paddingLeft, padding, 0, padding);
        // The MATCH_PARENT width is only a starting value; setValues overwrites it with a computed
        // width.
        LinearLayout.LayoutParams valueLP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mValueText, valueLP);


        //title text view
        mTitleText = new TextView(getContext());
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_h2));
        mTitleText.setGravity(Gravity.CENTER_VERTICAL);
        mTitleText.setTextColor(Color.GRAY);
        LinearLayout.LayoutParams indicatorLP = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        indicatorLP.leftMargin = getResources().getDimensionPixelOffset(R.dimen.dimen_5dp);
        // Weight 1 lets the title fill whatever width the value bar leaves.
        indicatorLP.weight = 1;
        addView(mTitleText, indicatorLP);
    }

    /**
     * Width is the minimum plus ratio times the free space: for default 300px, text size 20px,
     * valueMinLength 4 and a three-character title at 10px, min = 2 * 20 = 40 and title = 10 * 4 =
     * 40, so ratio 0.5 gives (300 - 40 - 40) * 0.5 + 40 = 150px. The title text must be set first
     * because its length is read.
     */
    public void setValues(ChartItemValue value, int valueMinLength) {
        mTitleText.setText(value.title);
        mValueText.setText(value.value);
        mValueText.setBackgroundColor(value.color);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mValueText.getLayoutParams();
        int defaultWidth = getResources().getDimensionPixelOffset(R.dimen.driving_track_detail_chart_width);
        float valueMinWidth = (valueMinLength / 2f) * mValueText.getTextSize();
        float titleWidth = mTitleText.getTextSize() * (mTitleText.getText().length() + 1);
        float measureWidth=(defaultWidth - valueMinWidth - titleWidth) * value.ratio + valueMinWidth;
        lp.width = (int) measureWidth;
        mValueText.setLayoutParams(lp);

    }


    /**
     * Holds one bar's data; ratio 0 gives the minimum bar width and ratio 1 gives the default
     * width less the title's estimated width.
     */
    public static class ChartItemValue {
        CharSequence title;
        CharSequence value;
        int color;
        float ratio;

        public ChartItemValue(CharSequence title, CharSequence value, int color, float ratio) {
            this.title = title;
            this.value = value;
            this.color = color;
            this.ratio = ratio;
        }
    }
}
