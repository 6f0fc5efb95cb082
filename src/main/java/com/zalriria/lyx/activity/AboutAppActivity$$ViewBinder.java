/*
 * Binds AboutAppActivity's views for ButterKnife. bind looks up each of the nine required views by
 * resource id, casts it to the field's type and assigns it to the matching field on the target.
 * unbind sets those same nine fields to null so the activity no longer holds the views.
 */
package com.zalriria.lyx.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zalriria.lyx.R;
import com.zalriria.lyx.ui.view.IndicatorTextView;

public class AboutAppActivity$$ViewBinder<T extends AboutAppActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single variable is reused for each lookup before the cast and assignment.
    View view;
    // The description names the target field and is used in the error ButterKnife raises when the
    // required view is not found in source.
    view = finder.findRequiredView(source, R.id.lyx_no_indicator_text, "field 'lyxNoTxt'");
    // castView casts to the field's declared type, IndicatorTextView.
    target.lyxNoTxt = finder.castView(view, R.id.lyx_no_indicator_text, "field 'lyxNoTxt'");
    view = finder.findRequiredView(source, R.id.app_no_indicator_edit, "field 'appNoTxt'");
    target.appNoTxt = finder.castView(view, R.id.app_no_indicator_edit, "field 'appNoTxt'");
    view = finder.findRequiredView(source, R.id.system_no_indicator_text, "field 'systemNoTxt'");
    target.systemNoTxt = finder.castView(view, R.id.system_no_indicator_text, "field 'systemNoTxt'");
    view = finder.findRequiredView(source, R.id.dvr_no_indicator_edit, "field 'dvrNoTxt'");
    target.dvrNoTxt = finder.castView(view, R.id.dvr_no_indicator_edit, "field 'dvrNoTxt'");
    view = finder.findRequiredView(source, R.id.proxy_no_indicator_edit, "field 'proxyNoTxt'");
    target.proxyNoTxt = finder.castView(view, R.id.proxy_no_indicator_edit, "field 'proxyNoTxt'");
    view = finder.findRequiredView(source, R.id.obd_no_indicator_edit, "field 'obdNoTxt'");
    target.obdNoTxt = finder.castView(view, R.id.obd_no_indicator_edit, "field 'obdNoTxt'");
    view = finder.findRequiredView(source, R.id.obdid_no_indicator_text, "field 'obdidNoTxt'");
    target.obdidNoTxt = finder.castView(view, R.id.obdid_no_indicator_text, "field 'obdidNoTxt'");
    view = finder.findRequiredView(source, R.id.iccid_no_indicator_text, "field 'iccidNoTxt'");
    target.iccidNoTxt = finder.castView(view, R.id.iccid_no_indicator_text, "field 'iccidNoTxt'");
    view = finder.findRequiredView(source, R.id.date_no_indicator_text, "field 'dateNoTxt'");
    target.dateNoTxt = finder.castView(view, R.id.date_no_indicator_text, "field 'dateNoTxt'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind set.
    target.lyxNoTxt = null;
    target.appNoTxt = null;
    target.systemNoTxt = null;
    target.dvrNoTxt = null;
    target.proxyNoTxt = null;
    target.obdNoTxt = null;
    target.obdidNoTxt = null;
    target.iccidNoTxt = null;
    target.dateNoTxt = null;
  }
}
