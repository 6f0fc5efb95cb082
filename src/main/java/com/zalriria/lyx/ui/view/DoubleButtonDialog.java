/*
 * Shows a confirm dialog that is built fresh on every call. No reference to it is kept, so it
 * closes only through its buttons or by being cancelled.
 */
package com.zalriria.lyx.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * A message with 确定 and 取消; either button closes it, and 确定 runs the listener.
 */
public class DoubleButtonDialog {

    private final Context mContext;

    public DoubleButtonDialog(Context context) {
        this.mContext = context;
    }

    public void showDialog(String message, final View.OnClickListener onConfirm) {
        new AlertDialog.Builder(mContext)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener receives null as its view, so it must not rely on that
                        // argument.
                        onConfirm.onClick(null);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
