/*
 * Connects LoginActivity's view fields to the views in its layout by resource id. bind looks up
 * each view with findRequiredView, which takes a description naming the target field for use in
 * its error. It then casts the view to the field's declared type with castView. unbind sets the
 * same eight fields back to null so the activity stops referencing them.
 */
package com.zalriria.lyx.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zalriria.lyx.R;

public class LoginActivity$$ViewBinder<T extends com.zalriria.lyx.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user, "field 'mMobileView'");
    target.mMobileView = finder.castView(view, R.id.user, "field 'mMobileView'");
    view = finder.findRequiredView(source, R.id.password, "field 'mPasswordView'");
    target.mPasswordView = finder.castView(view, R.id.password, "field 'mPasswordView'");
    view = finder.findRequiredView(source, R.id.auto_login, "field 'mAutoLoginView'");
    target.mAutoLoginView = finder.castView(view, R.id.auto_login, "field 'mAutoLoginView'");
    view = finder.findRequiredView(source, R.id.login_progress, "field 'mProgressView'");
    // mProgressView is declared as a plain View, so the found view is assigned directly, with no
    // castView step.
    target.mProgressView = view;
    view = finder.findRequiredView(source, R.id.login_form, "field 'mLoginFormView'");
    target.mLoginFormView = finder.castView(view, R.id.login_form, "field 'mLoginFormView'");
    view = finder.findRequiredView(source, R.id.sign_in_button, "field 'mSignInButton'");
    target.mSignInButton = finder.castView(view, R.id.sign_in_button, "field 'mSignInButton'");
    view = finder.findRequiredView(source, R.id.buttonRegister, "field 'mRegisterButton'");
    target.mRegisterButton = finder.castView(view, R.id.buttonRegister, "field 'mRegisterButton'");
    view = finder.findRequiredView(source, R.id.buttonForgetPassword, "field 'mFindPwdButton'");
    target.mFindPwdButton = finder.castView(view, R.id.buttonForgetPassword, "field 'mFindPwdButton'");
  }

  /**
   * This must clear exactly the fields that bind assigns, because a field added to bind but not
   * cleared here stays referenced after unbinding.
   */
  @Override public void unbind(T target) {
    target.mMobileView = null;
    target.mPasswordView = null;
    target.mAutoLoginView = null;
    target.mProgressView = null;
    target.mLoginFormView = null;
    target.mSignInButton = null;
    target.mRegisterButton = null;
    target.mFindPwdButton = null;
  }
}
