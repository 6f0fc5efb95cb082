/*
 * Gives the app's fragments shared helpers: the host activity captured on attach, view lookup
 * inside the fragment's own view, and loading-dialog calls. Those calls go to the host when it is
 * a BaseActivity and do nothing otherwise.
 */
package com.zalriria.lyx.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.zalriria.lyx.activity.BaseActivity;
import com.zalriria.lyx.utils.TGAppHelper;

/**
 * Base of the app's pages: the host activity, view lookup, and the host's loading dialog.
 */
public class BaseFragment extends Fragment {

    protected final String TAG = getClass().getSimpleName();
    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Null until attach; the cast assumes every host context is an Activity.
        mActivity = (Activity) context;
    }

    public View findViewById(int id) {
        // getView() is only non-null between onCreateView and onDestroyView, so call this only
        // within that window.
        return getView().findViewById(id);
    }

    /** The loading dialog is the host's, so a page and its screen share one. */
    void showLoadingDialog() {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).showLoadingDialog();
        }
    }

    void dismissLoadingDialog() {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).dismissLoadingDialog();
        }
    }

    boolean isNetworkAvailable(Context context) {
        return TGAppHelper.isNetworkAvailable();
    }

    protected boolean restoreExtras(Bundle extra) {
        return false;
    }
}
