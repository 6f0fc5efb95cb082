/*
 * Connects the twelve TextView fields of DeviceCheckActivity to views in its layout, as
 * ButterKnife generates for the @Bind annotations. ButterKnife.bind calls bind with a Finder and a
 * source to search. Each field is found by its resource id, cast to the field's type and stored on
 * the target. unbind drops the same twelve references so the views are not held after the screen
 * is torn down. bind must run before any of these fields is read, and they are null again after
 * unbind.
 */
package com.zalriria.lyx.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalriria.lyx.R;

public class DeviceCheckActivity$$ViewBinder<T extends DeviceCheckActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView does not accept a missing id, and the quoted field description names the
   * field in the error. A layout lacking one of these ids therefore fails at bind time rather than
   * on first use.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_txt, "field 'mAPP'");
    target.mAPP = finder.castView(view, R.id.app_txt, "field 'mAPP'");
    view = finder.findRequiredView(source, R.id.imei_txt, "field 'mImei'");
    target.mImei = finder.castView(view, R.id.imei_txt, "field 'mImei'");
    view = finder.findRequiredView(source, R.id.dvr_txt, "field 'mDvr'");
    target.mDvr = finder.castView(view, R.id.dvr_txt, "field 'mDvr'");
    view = finder.findRequiredView(source, R.id.proxy_txt, "field 'mProxy'");
    target.mProxy = finder.castView(view, R.id.proxy_txt, "field 'mProxy'");
    view = finder.findRequiredView(source, R.id.iccid_txt, "field 'mIccid'");
    target.mIccid = finder.castView(view, R.id.iccid_txt, "field 'mIccid'");
    view = finder.findRequiredView(source, R.id.obd_txt, "field 'mObd'");
    target.mObd = finder.castView(view, R.id.obd_txt, "field 'mObd'");
    view = finder.findRequiredView(source, R.id.obdid_txt, "field 'mObdid'");
    target.mObdid = finder.castView(view, R.id.obdid_txt, "field 'mObdid'");
    view = finder.findRequiredView(source, R.id.llt_txt, "field 'mLlt'");
    target.mLlt = finder.castView(view, R.id.llt_txt, "field 'mLlt'");
    view = finder.findRequiredView(source, R.id.location_txt, "field 'mLocation'");
    target.mLocation = finder.castView(view, R.id.location_txt, "field 'mLocation'");
    view = finder.findRequiredView(source, R.id.gsensor_txt, "field 'mGsensor'");
    target.mGsensor = finder.castView(view, R.id.gsensor_txt, "field 'mGsensor'");
    view = finder.findRequiredView(source, R.id.batvoltage_txt, "field 'mBatVoltage'");
    target.mBatVoltage = finder.castView(view, R.id.batvoltage_txt, "field 'mBatVoltage'");
    view = finder.findRequiredView(source, R.id.enginespeed_txt, "field 'mEngineSpeed'");
    target.mEngineSpeed = finder.castView(view, R.id.enginespeed_txt, "field 'mEngineSpeed'");
  }

  /**
   * Keep this list in step with bind: each field assigned there is nulled here.
   */
  @Override public void unbind(T target) {
    target.mAPP = null;
    target.mImei = null;
    target.mDvr = null;
    target.mProxy = null;
    target.mIccid = null;
    target.mObd = null;
    target.mObdid = null;
    target.mLlt = null;
    target.mLocation = null;
    target.mGsensor = null;
    target.mBatVoltage = null;
    target.mEngineSpeed = null;
  }
}
