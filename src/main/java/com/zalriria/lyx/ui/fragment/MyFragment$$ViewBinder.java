/*
 * Wires the views of a MyFragment to its fields and releases them again, as Butter Knife generates
 * for the @Bind annotations. bind looks up each view by id in the source and casts it to the
 * field's type. unbind sets the same fields back to null, so the fragment holds no views once its
 * view hierarchy is gone.
 */
package com.zalriria.lyx.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zalriria.lyx.R;

// Generated code from Butter Knife. Do not modify!
public class MyFragment$$ViewBinder<T extends com.zalriria.lyx.ui.fragment.MyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds a view by id, which fails with the given field description if the id
   * is absent, then casts the view to the declared type of the field. A layout that lacks one of
   * these ids makes bind throw before any later field is set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.integral, "field 'mIntegral'");
    target.mIntegral = finder.castView(view, R.id.integral, "field 'mIntegral'");
    view = finder.findRequiredView(source, R.id.username, "field 'mUsername'");
    target.mUsername = finder.castView(view, R.id.username, "field 'mUsername'");
    view = finder.findRequiredView(source, R.id.my_vehicle, "field 'mMyVehicle'");
    target.mMyVehicle = finder.castView(view, R.id.my_vehicle, "field 'mMyVehicle'");
    view = finder.findRequiredView(source, R.id.error_code, "field 'mErrorCode'");
    target.mErrorCode = finder.castView(view, R.id.error_code, "field 'mErrorCode'");
    view = finder.findRequiredView(source, R.id.share_friends, "field 'mShareFriends'");
    target.mShareFriends = finder.castView(view, R.id.share_friends, "field 'mShareFriends'");
    view = finder.findRequiredView(source, R.id.clear_cache, "field 'mClearCache'");
    target.mClearCache = finder.castView(view, R.id.clear_cache, "field 'mClearCache'");
    view = finder.findRequiredView(source, R.id.alter_password, "field 'mAlterPwd'");
    target.mAlterPwd = finder.castView(view, R.id.alter_password, "field 'mAlterPwd'");
    view = finder.findRequiredView(source, R.id.feedback, "field 'mFeedBack'");
    target.mFeedBack = finder.castView(view, R.id.feedback, "field 'mFeedBack'");
    view = finder.findRequiredView(source, R.id.about_us, "field 'mAboutUs'");
    target.mAboutUs = finder.castView(view, R.id.about_us, "field 'mAboutUs'");
    view = finder.findRequiredView(source, R.id.call_number, "field 'mCallNumber'");
    target.mCallNumber = finder.castView(view, R.id.call_number, "field 'mCallNumber'");
    view = finder.findRequiredView(source, R.id.exit, "field 'mExit'");
    target.mExit = finder.castView(view, R.id.exit, "field 'mExit'");
  }

  /**
   * Clears every field that bind sets, in the same order, so the views and their context are no
   * longer held by the fragment; the fields read null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mIntegral = null;
    target.mUsername = null;
    target.mMyVehicle = null;
    target.mErrorCode = null;
    target.mShareFriends = null;
    target.mClearCache = null;
    target.mAlterPwd = null;
    target.mFeedBack = null;
    target.mAboutUs = null;
    target.mCallNumber = null;
    target.mExit = null;
  }
}
