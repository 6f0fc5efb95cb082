/*
 * Adds nothing to LinearLayout beyond its two standard constructors; content and behavior come
 * from the layout and from LinearLayout itself.
 */
package com.zalriria.lyx.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 统计版: the row of statistics items on the home page.
 */
public class HomeStatisticsInfoBoard extends LinearLayout {

    public HomeStatisticsInfoBoard(Context context) {
        super(context);
    }

    public HomeStatisticsInfoBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
