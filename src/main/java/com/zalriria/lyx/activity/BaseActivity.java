/*
 * Keeps at most one ProgressDialog per screen. It is built on the first showLoadingDialog call and
 * reused after that, so repeated calls only change its message instead of stacking dialogs.
 * Subclasses also get small helpers for reading a TextView, testing a Bundle for emptiness and
 * turning an Intent into the Bundle that a restoreExtras override reads.
 */
package com.zalriria.lyx.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Base of the app's screens: one loading dialog at a time, and the helpers the screens share.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Null until the first showLoadingDialog call, then kept and reused for the life of the
     * activity.
     */
    private ProgressDialog mLoadingDialog;

    public void showLoadingDialog() {
        showLoadingDialog(0);
    }

    /** Shows the loading dialog, with the message when one is given; a second call keeps the one shown. */
    protected void showLoadingDialog(int messageResId) {
        // A finishing activity should not open a new window, so the call does nothing then.
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            // Not cancelable, so the back key can't close it; only dismissLoadingDialog does.
            mLoadingDialog.setCancelable(false);
        }
        // A resource id of 0 means no message, and the message text is cleared.
        mLoadingDialog.setMessage(messageResId == 0 ? null : getString(messageResId));
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /** Closes the loading dialog; nothing happens when none is shown. */
    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    protected String getText(TextView view) {
        return view.getText().toString();
    }

    protected boolean isBundleEmpty(Bundle bundle) {
        return bundle == null || bundle.isEmpty();
    }

    /**
     * Returns false here; a subclass overrides it to read its own extras and report the outcome.
     */
    protected boolean restoreExtras(Bundle extra) {
        return false;
    }

    protected boolean restoreExtras(Intent intent) {
        // A null intent reaches the Bundle overload as a null bundle.
        return restoreExtras(intent == null ? null : intent.getExtras());
    }
}
