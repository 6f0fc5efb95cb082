/*
 * Binds the vehicle-info registration form's views into its activity. bind looks up each of
 * thirteen views by id in the given source, casts it to the declared type of the matching field,
 * and stores it in that field. unbind clears the same thirteen fields. The activity calls this
 * through ButterKnife.bind(this) in onCreate, right after setContentView, so the fields are set
 * only after the layout is inflated.
 */
package com.zalriria.lyx.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zalriria.lyx.R;

public class RegisterValidateVehicleInfoActivity$$ViewBinder<T extends com.zalriria.lyx.activity.RegisterValidateVehicleInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an error naming the field description when an id is missing from the
   * layout, so every one of these thirteen views must exist in the inflated layout. castView then
   * casts the found view to the type the target field declares, either IndicatorEditText or
   * IndicatorTextView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fields are paired with ids exactly as in the activity's Bind annotations, even where the
    // names differ. For example, car_brand_indicator_edit goes into mVehicleBrandIndicatorText and
    // city_time_indicator_text into mCityIndicatorText. Changing the id on one side alone breaks
    // the lookup.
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
  }

  /**
   * Sets each of the thirteen bound fields to null so the target no longer holds its views. Any
   * later access to these fields on the target would hit a null reference.
   */
  @Override public void unbind(T target) {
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
  }
}
