/*
 * Binds AdvicesActivity's two widget fields to views in its layout. bind looks up each required
 * view by id through the finder, casts it to the field's type and assigns it, and unbind sets both
 * fields back to null.
 */
package com.zalriria.lyx.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zalriria.lyx.R;
import com.zalriria.lyx.ui.view.IndicatorEditText;
import com.zalriria.lyx.ui.view.IndicatorSpinner;

public class AdvicesActivity$$ViewBinder<T extends AdvicesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used in the error message if the view with this id is missing from
    // the layout.
    view = finder.findRequiredView(source, R.id.advice_type_indicator_spinner, "field 'mServiceCategoryIndicatorSpinner'");
    target.mServiceCategoryIndicatorSpinner = (IndicatorSpinner) finder.castView(view, R.id.advice_type_indicator_spinner, "field 'mServiceCategoryIndicatorSpinner'");
    view = finder.findRequiredView(source, R.id.advice_detail_indicator_edit, "field 'mExtraIndicatorEdit'");
    target.mExtraIndicatorEdit = (IndicatorEditText) finder.castView(view, R.id.advice_detail_indicator_edit, "field 'mExtraIndicatorEdit'");
  }

  /**
   * After this call, the activity no longer holds references to the views.
   */
  @Override public void unbind(T target) {
    target.mServiceCategoryIndicatorSpinner = null;
    target.mExtraIndicatorEdit = null;
  }
}
