/*
 * Connects each view field of VehicleManageInfoActivity to the view with the matching layout id,
 * and later clears those fields. bind walks sixteen id/field pairs. For each pair it finds the
 * view with findRequiredView and then narrows it with castView to the field's declared type, so a
 * missing view or a wrong type stops binding with a message naming the field. unbind sets the same
 * sixteen fields back to null. The activity reaches this class through ButterKnife.bind(this),
 * which it calls after setContentView so the layout already exists.
 */
package com.zalriria.lyx.activity;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.zalriria.lyx.R;
import com.zalriria.lyx.ui.view.IndicatorEditText;
import com.zalriria.lyx.ui.view.IndicatorTextView;

/**
 * The type parameter accepts the activity or a subclass, and the fields are assigned directly on
 * the target from this package, so they must not be private.
 */
public class VehicleManageInfoActivity$$ViewBinder<T extends VehicleManageInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair must look up first and cast second, because castView checks the type of the view
   * that findRequiredView has just returned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair assigns it and casts it before the next
    // lookup overwrites it.
    View view;
    // The quoted description appears only in the error raised when the id is absent or the type
    // does not match. Id names do not always mirror field names (car_brand_indicator_edit feeds
    // mVehicleBrandIndicatorText), so an edit must follow the id, not the field name.
    view = finder.findRequiredView(source, R.id.vehicle_bind_device_indicator_txt, "field 'mVehicleImeiIndicatorText'");
    target.mVehicleImeiIndicatorText = finder.castView(view, R.id.vehicle_bind_device_indicator_txt, "field 'mVehicleImeiIndicatorText'");
    view = finder.findRequiredView(source, R.id.vehicle_no_indicator_text, "field 'mVehicleNoIndicatorText'");
    target.mVehicleNoIndicatorText = finder.castView(view, R.id.vehicle_no_indicator_text, "field 'mVehicleNoIndicatorText'");
    view = finder.findRequiredView(source, R.id.car_brand_indicator_edit, "field 'mVehicleBrandIndicatorText'");
    target.mVehicleBrandIndicatorText = finder.castView(view, R.id.car_brand_indicator_edit, "field 'mVehicleBrandIndicatorText'");
    view = finder.findRequiredView(source, R.id.vehicle_model_indicator_text, "field 'mVehicleModelIndicatorText'");
    target.mVehicleModelIndicatorText = finder.castView(view, R.id.vehicle_model_indicator_text, "field 'mVehicleModelIndicatorText'");
    view = finder.findRequiredView(source, R.id.car_year_indicator_edit, "field 'mVehicleYearIndicatorEdit'");
    target.mVehicleYearIndicatorEdit = finder.castView(view, R.id.car_year_indicator_edit, "field 'mVehicleYearIndicatorEdit'");
    view = finder.findRequiredView(source, R.id.current_mileage_indicator_edit, "field 'mCurrentMileageIndicatorEdit'");
    target.mCurrentMileageIndicatorEdit = finder.castView(view, R.id.current_mileage_indicator_edit, "field 'mCurrentMileageIndicatorEdit'");
    view = finder.findRequiredView(source, R.id.maintain_period_indicator_edit, "field 'mMaintainPeriodIndicatorEdit'");
    target.mMaintainPeriodIndicatorEdit = finder.castView(view, R.id.maintain_period_indicator_edit, "field 'mMaintainPeriodIndicatorEdit'");
    view = finder.findRequiredView(source, R.id.last_maintain_mileage_indicator_edit, "field 'mLastMaintainMileageIndicatorEdit'");
    target.mLastMaintainMileageIndicatorEdit = finder.castView(view, R.id.last_maintain_mileage_indicator_edit, "field 'mLastMaintainMileageIndicatorEdit'");
    view = finder.findRequiredView(source, R.id.next_insurance_time_indicator_text, "field 'mNextInsuranceTimeIndicatorText'");
    target.mNextInsuranceTimeIndicatorText = finder.castView(view, R.id.next_insurance_time_indicator_text, "field 'mNextInsuranceTimeIndicatorText'");
    view = finder.findRequiredView(source, R.id.next_examination_time_indicator_text, "field 'mNextExaminationTimeIndicatorText'");
    target.mNextExaminationTimeIndicatorText = finder.castView(view, R.id.next_examination_time_indicator_text, "field 'mNextExaminationTimeIndicatorText'");
    view = finder.findRequiredView(source, R.id.province_indicator_edit, "field 'mProvinceIndicatorText'");
    target.mProvinceIndicatorText = finder.castView(view, R.id.province_indicator_edit, "field 'mProvinceIndicatorText'");
    view = finder.findRequiredView(source, R.id.city_time_indicator_text, "field 'mCityIndicatorText'");
    target.mCityIndicatorText = finder.castView(view, R.id.city_time_indicator_text, "field 'mCityIndicatorText'");
    view = finder.findRequiredView(source, R.id.car_frame_indicator_text, "field 'mVehicleFrameIndicatorEdit'");
    target.mVehicleFrameIndicatorEdit = finder.castView(view, R.id.car_frame_indicator_text, "field 'mVehicleFrameIndicatorEdit'");
    view = finder.findRequiredView(source, R.id.car_engine_indicator_text, "field 'mVehicleEngineIndicatorEdit'");
    target.mVehicleEngineIndicatorEdit = finder.castView(view, R.id.car_engine_indicator_text, "field 'mVehicleEngineIndicatorEdit'");
    // The two image buttons bind like the text fields. The activity sets their click listeners
    // right after ButterKnife.bind returns, so they must be bound by then.
    view = finder.findRequiredView(source, R.id.sysBtn, "field 'mSysBtn'");
    target.mSysBtn = finder.castView(view, R.id.sysBtn, "field 'mSysBtn'");
    view = finder.findRequiredView(source, R.id.queryBtn, "field 'mQueryBtn'");
    target.mQueryBtn = finder.castView(view, R.id.queryBtn, "field 'mQueryBtn'");
  }

  /**
   * Clears every field that bind set, so the target no longer holds the views; after this call,
   * code in the activity that reads these fields gets null.
   */
  @Override public void unbind(T target) {
    target.mVehicleImeiIndicatorText = null;
    target.mVehicleNoIndicatorText = null;
    target.mVehicleBrandIndicatorText = null;
    target.mVehicleModelIndicatorText = null;
    target.mVehicleYearIndicatorEdit = null;
    target.mCurrentMileageIndicatorEdit = null;
    target.mMaintainPeriodIndicatorEdit = null;
    target.mLastMaintainMileageIndicatorEdit = null;
    target.mNextInsuranceTimeIndicatorText = null;
    target.mNextExaminationTimeIndicatorText = null;
    target.mProvinceIndicatorText = null;
    target.mCityIndicatorText = null;
    target.mVehicleFrameIndicatorEdit = null;
    target.mVehicleEngineIndicatorEdit = null;
    target.mSysBtn = null;
    target.mQueryBtn = null;
  }
}
