/*
 * Connects My4sActivity's annotated view fields to their layout views and later releases them.
 * bind runs one find-then-cast pair per field against the given source, and findRequiredView fails
 * with the quoted field description when an id is missing from the inflated layout. unbind sets
 * the same nine fields to null. The activity may read these fields only between bind and unbind.
 */
package com.zalriria.lyx.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalriria.lyx.R;
import com.zalriria.lyx.ui.view.IndicatorEditText;
import com.zalriria.lyx.ui.view.IndicatorSpinner;
import com.zalriria.lyx.ui.view.IndicatorTextView;
import com.loopj.android.image.SmartImageView;

public class My4sActivity$$ViewBinder<T extends com.zalriria.lyx.activity.My4sActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is followed by a cast to the field's declared type, so a layout view of the wrong
   * widget class fails here rather than at first use.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string is used only to name the field in the error raised for a missing or
    // mistyped view.
    view = (View) finder.findRequiredView(source, R.id.shop_icon_img, "field 'shopIcon'");
    target.shopIcon = (SmartImageView) finder.castView(view, R.id.shop_icon_img, "field 'shopIcon'");
    view = (View) finder.findRequiredView(source, R.id.shop_title_text, "field 'mShopTitle'");
    target.mShopTitle = (TextView) finder.castView(view, R.id.shop_title_text, "field 'mShopTitle'");
    view = (View) finder.findRequiredView(source, R.id.shop_address_text, "field 'mShopAddress'");
    target.mShopAddress = (TextView) finder.castView(view, R.id.shop_address_text, "field 'mShopAddress'");
    view = (View) finder.findRequiredView(source, R.id.shop_call_no_text, "field 'mShopCallNo'");
    target.mShopCallNo = (TextView) finder.castView(view, R.id.shop_call_no_text, "field 'mShopCallNo'");
    view = (View) finder.findRequiredView(source, R.id.shop_contact_indicator_edit, "field 'mContactIndicatorEdit'");
    target.mContactIndicatorEdit = (IndicatorEditText) finder.castView(view, R.id.shop_contact_indicator_edit, "field 'mContactIndicatorEdit'");
    view = (View) finder.findRequiredView(source, R.id.shop_appointment_time_indicator_edit, "field 'mTimeIndicatorText'");
    target.mTimeIndicatorText = (IndicatorTextView) finder.castView(view, R.id.shop_appointment_time_indicator_edit, "field 'mTimeIndicatorText'");
    view = (View) finder.findRequiredView(source, R.id.shop_contact_info_indicator_edit, "field 'mContactPhoneIndicatorEdit'");
    target.mContactPhoneIndicatorEdit = (IndicatorEditText) finder.castView(view, R.id.shop_contact_info_indicator_edit, "field 'mContactPhoneIndicatorEdit'");
    view = (View) finder.findRequiredView(source, R.id.shop_extra_indicator_edit, "field 'mExtraIndicatorEdit'");
    target.mExtraIndicatorEdit = (IndicatorEditText) finder.castView(view, R.id.shop_extra_indicator_edit, "field 'mExtraIndicatorEdit'");
    // The spinner must be bound here before onCreate calls initServiceCategorySpinner, which reads
    // it.
    view = (View) finder.findRequiredView(source, R.id.shop_service_type_indicator_spinner, "field 'mServiceCategoryIndicatorSpinner'");
    target.mServiceCategoryIndicatorSpinner = (IndicatorSpinner) finder.castView(view, R.id.shop_service_type_indicator_spinner, "field 'mServiceCategoryIndicatorSpinner'");
  }

  /**
   * This nulls exactly the fields bind assigned, so the activity holds no view references
   * afterward; any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.shopIcon = null;
    target.mShopTitle = null;
    target.mShopAddress = null;
    target.mShopCallNo = null;
    target.mContactIndicatorEdit = null;
    target.mTimeIndicatorText = null;
    target.mContactPhoneIndicatorEdit = null;
    target.mExtraIndicatorEdit = null;
    target.mServiceCategoryIndicatorSpinner = null;
  }
}
