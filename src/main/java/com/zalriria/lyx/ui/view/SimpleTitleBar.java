/*
 * Inflates a fixed title-bar layout into this RelativeLayout and keeps references to its five
 * parts. The setters return the bar so calls can be chained, for example setTitle, then
 * setLeftButton, then setOnLeftButtonClickListener. Each setter that gives a button content also
 * makes it visible; none of them hides a button again.
 */
package com.zalriria.lyx.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalriria.lyx.R;

/**
 * The title bar: a back button, the title, and on the right two text buttons and an image button,
 * each hidden until it is given something to show.
 */
public class SimpleTitleBar extends RelativeLayout {

    private final ImageButton mLeftButton;
    private final TextView mTitle;
    private final TextView mRightButton;
    private final TextView mRightSecondButton;
    private final ImageButton mRightImageButton;

    public SimpleTitleBar(Context context) {
        this(context, null);
    }

    public SimpleTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this makes the layout's views children of the bar, so the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_simple_title_bar, this, true);
        // The ids below must exist in the layout with these view types, or the casts fail.
        mLeftButton = (ImageButton) findViewById(R.id.titlebar_left_btn);
        mTitle = (TextView) findViewById(R.id.titlebar_title);
        mRightButton = (TextView) findViewById(R.id.titlebar_right_text);
        mRightSecondButton = (TextView) findViewById(R.id.titlebar_right_second_text);
        mRightImageButton = (ImageButton) findViewById(R.id.titlebar_right_btn);
    }

    public SimpleTitleBar setLeftButton(int drawableRes) {
        mLeftButton.setImageResource(drawableRes);
        // Setting the image is what shows the back button; setting only a listener leaves its
        // visibility unchanged.
        mLeftButton.setVisibility(VISIBLE);
        return this;
    }

    public SimpleTitleBar setOnLeftButtonClickListener(View.OnClickListener l) {
        mLeftButton.setOnClickListener(l);
        return this;
    }

    public View getLeftButton() {
        return mLeftButton;
    }

    public SimpleTitleBar setTitle(String title) {
        mTitle.setText(title);
        return this;
    }

    public SimpleTitleBar setTitle(int stringRes) {
        // Takes a string resource id, unlike the String overload.
        mTitle.setText(stringRes);
        return this;
    }

    public TextView getTitle() {
        return mTitle;
    }

    public SimpleTitleBar setRightButtonText(String text) {
        mRightButton.setText(text);
        mRightButton.setVisibility(VISIBLE);
        return this;
    }

    public TextView getRightButton() {
        return mRightButton;
    }

    public SimpleTitleBar setRightSecondButtonText(String text) {
        // The second text button has its own listener setter, separate from the shared one below.
        mRightSecondButton.setText(text);
        mRightSecondButton.setVisibility(VISIBLE);
        return this;
    }

    public TextView getRightSecondButton() {
        return mRightSecondButton;
    }

    public SimpleTitleBar setOnRightSecondButtonClickListener(View.OnClickListener l) {
        mRightSecondButton.setOnClickListener(l);
        return this;
    }

    public SimpleTitleBar setRightImageButton(int imageRes, int backgroundRes) {
        mRightImageButton.setImageResource(imageRes);
        mRightImageButton.setBackgroundResource(backgroundRes);
        mRightImageButton.setVisibility(VISIBLE);
        return this;
    }

    /** Serves the right text button and the right image button alike. */
    public SimpleTitleBar setOnRightButtonClickListener(View.OnClickListener l) {
        mRightButton.setOnClickListener(l);
        // Setting both means a screen that shows either right button gets the same action without
        // checking which one is visible.
        mRightImageButton.setOnClickListener(l);
        return this;
    }
}
