/*
 * Shows a non-cancelable message dialog whose only button forwards to a listener. The shown dialog
 * is kept so that dismiss can close it from outside.
 */
package com.zalriria.lyx.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * A message with one button; the button runs the listener, which may dismiss the dialog.
 */
public class SingleButtonDialog {

    private final Context mContext;
    private AlertDialog mDialog;

    public SingleButtonDialog(Context context) {
        this.mContext = context;
    }

    public void showDialog(String message, String buttonText, final View.OnClickListener l) {
        mDialog = new AlertDialog.Builder(mContext)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener receives null as its view.
                        l.onClick(null);
                    }
                })
                .show();
    }

    public void dismiss() {
        // Does nothing before the first showDialog or once the dialog is already gone; only the
        // most recently shown dialog is tracked.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
