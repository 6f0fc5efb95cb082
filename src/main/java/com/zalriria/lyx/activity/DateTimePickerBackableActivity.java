package com.zalriria.lyx.activity;

/**
 * A backable screen whose subclasses pick dates; its title is the screen's label.
 */
abstract public class DateTimePickerBackableActivity extends BackableTitleBarActivity {

    @Override
    String getTitleText() {
        return getTitle().toString();
    }
}
