/*
 * Takes IMEI, phone number and password for sign-up; tapping the IMEI field's right drawable
 * starts a scanner whose result fills the field. On next step the inputs are checked locally, then
 * two server checks run in a chain: userImeiExist, whose reply may carry a vehicle, then
 * userMobileExist. When both return status 0, the inputs and vehicle fields go in a bundle to
 * RegisterValidateVehicleInfoActivity, and a successful return from it closes this screen. The
 * three text fields survive recreation through the instance state.
 */
package com.zalriria.lyx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zalriria.lyx.App;
import com.zalriria.lyx.R;
import com.zalriria.lyx.cache.TGUserCache;
import com.zalriria.lyx.http.TGResponseHandler;
import com.zalriria.lyx.model.TGVehicle;
import com.zalriria.lyx.ui.view.DrawableRightClickableEditText;
import com.zalriria.lyx.utils.ContextUtil;
import com.zalriria.lyx.utils.ImeiUtil;
import com.zalriria.lyx.utils.StringUtil;
import com.zalriria.lyx.utils.TGAppHelper;
import com.zalriria.lyx.utils.TGUtils;

public class RegisterActivity extends BackableTitleBarActivity {

  private static final String TAG = RegisterActivity.class.getSimpleName();

  private DrawableRightClickableEditText mIMEIEditText;
  private EditText mPhoneNoEdit;
  private EditText mPasswordEdit;

  /**
   * Request code for the scanner, matched in onActivityResult.
   */
  private final int REQUEST_CODE_SCAN_IMEI = 0x111;
  /**
   * These three keys hold the saved instance state; the bundle for the next screen uses the same
   * strings.
   */
  private final String EXTRA_PHONE_NO  = "extra_phone_no";
  private final String EXTRA_PWD       = "extra_pwd";
  private final String EXTRA_IMEI      = "extra_imei";

  /**
   * Starts true and is rewritten on every successful IMEI check.
   */
  private boolean noVehicle = true;

  @Override
  protected void onCreate(Bundle savedInstance) {
    super.onCreate(savedInstance);
    setContentView(R.layout.activity_register);
    this.mPhoneNoEdit = (EditText) findViewById(R.id.oldPwd_editText);
    this.mPasswordEdit = (EditText) findViewById(R.id.pwd_editText);
    this.mIMEIEditText = (DrawableRightClickableEditText) findViewById(R.id.imei_editText);
    mPhoneNoEdit.setHintTextColor(getResources().getColor(R.color.color_register_front));
    mPasswordEdit.setHintTextColor(getResources().getColor(R.color.color_register_front));
    mIMEIEditText.setHintTextColor(getResources().getColor(R.color.color_register_front));

    // A tap on the drawable at the right of the IMEI field opens the scanner.
    this.mIMEIEditText.setOnDrawableRightClickListener(new DrawableRightClickableEditText.DrawableRightClickListener() {
      @Override
      public void onClick() {
        scanQRCode();
      }
    });
    // Runs after the views are bound, because it writes into them.
    restoreExtras(savedInstance);
    App.getInstance().addActivity(this);
  }

  @Override
  protected boolean restoreExtras(Bundle extra) {
    // All three keys must be present; a partial state is ignored and the fields stay empty.
    if (!isBundleEmpty(extra) &&
        extra.containsKey(EXTRA_IMEI) &&
        extra.containsKey(EXTRA_PHONE_NO) &&
        extra.containsKey(EXTRA_PWD)) {
      mPhoneNoEdit.setText(extra.getString(EXTRA_PHONE_NO));
      mPasswordEdit.setText(extra.getString(EXTRA_PWD));
      mIMEIEditText.setText(extra.getString(EXTRA_IMEI));
      return true;
    }
    return false;
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {

    // The password is saved as plain text along with the other two fields.
    outState.putString(EXTRA_PHONE_NO, mPhoneNoEdit.getText().toString());
    outState.putString(EXTRA_PWD, mPasswordEdit.getText().toString());
    outState.putString(EXTRA_IMEI, mIMEIEditText.getText().toString());

    super.onSaveInstanceState(outState);
  }

  private void scanQRCode() {
    ContextUtil.startActivityForResult(this, ScanIMEICodeActivity.class, REQUEST_CODE_SCAN_IMEI);
  }

  public void onNextStepBtnClick(View view) {
    // Checks run in order IMEI, phone, password. The first failure shows its message and sends no
    // request.
    if (!StringUtil.isIMEI(getText(mIMEIEditText))) {
      TGAppHelper.showShortToast(getString(R.string.txt_info_imei_invalidate));
    } else if (!StringUtil.isPhoneNo(getText(mPhoneNoEdit))) {
      TGAppHelper.showShortToast(getString(R.string.txt_info_phone_invalidate));
    } else if (!StringUtil.isPwd(getText(mPasswordEdit))) {
      TGAppHelper.showShortToast("密码只能为字母或者数字，且必须大于等于6位！");
    } else {
      // Only this path starts the server checks.
      doRegisterCheckImei(getText(mIMEIEditText), getText(mPhoneNoEdit), getText(mPasswordEdit));
    }
  }

  private void doRegisterCheckImei(final String imei, final String phone, final String pwd) {
    // The loading dialog stays up through both requests; it is cleared on an IMEI-check error or
    // after the phone check.
    showLoadingDialog();
    TGUserCache.shareInstance.userImeiExist(imei, new TGResponseHandler() {
      @Override
      public void onComplete(int status, String message, Object response) {
        // On status 0, a blank response (no vehicle on record) sets noVehicle to true and any
        // other text sets it to false. It travels on as "extra_flag". The client hands a blank
        // answer on as null.
        if (status == 0) {

          TGVehicle vehicle;
          // A null response becomes "", which counts as no vehicle.
          String result = response == null ? "" : response.toString();
          if("".equals(result.trim())){
            noVehicle = true;
          } else {
            noVehicle = false;
          }

          // Gson yields null for an empty string, so a blank reply falls back to an empty
          // TGVehicle and its getters' defaults.
          vehicle = TGUtils.defaultGson().fromJson(result, TGVehicle.class) ;
          if (vehicle == null) {
            vehicle = new TGVehicle();
          }

          // Passes every vehicle field on as a separate argument, together with the credentials
          // and the noVehicle flag.
          doRegisterCheckPhone(imei, phone, pwd,
              vehicle.getVehicleNo(),vehicle.getVehicleBrand(), vehicle.getVehicleModel(),
              vehicle.realmGet$vehicleStyle(),vehicle.getVin(), vehicle.getEngineNo(),
              vehicle.getMileage(), vehicle.getProvince(),vehicle.getCity(),vehicle.getLastMaintain(),
              vehicle.getMaintainPeriod(),vehicle.getNextInsuranceTimeStr(),vehicle.getNextExamineTimeStr(),
              noVehicle);
        } else {
          // A non-zero status stops the chain here; the phone check never runs.
          TGAppHelper.showShortToast(message);
          dismissLoadingDialog();
        }

      }
    });
  }


  public void doRegisterCheckPhone( final String imei,final String phone, final String pwd,
                                   //车辆信息
                                    final String vehicleNo,
                                    final String vehicleBrand,
                                    final String vehicleModel,
                                    final String vehicleStyle,
                                    final String vin,
                                    final String engineNo,
                                    final double mileage,
                                    final String province,
                                    final String city,
                                    final String lastMaintain,
                                    final double maintainPeriod,
                                    final String nextInsuranceTimeStr,
                                    final String nextExamineTimeStr,
                                    final boolean noVehicle) {
    // Runs only after the IMEI check succeeded. The dialog is dismissed whatever the status.
    TGUserCache.shareInstance.userMobileExist(phone, new TGResponseHandler() {
      @Override
      public void onComplete(int status, String message, Object response) {
        if (status == 0) {
          // Only status 0 moves on to the vehicle-info screen; otherwise the server message is
          // shown.
          toRegisterValidateVehicleInfoActivity(phone, pwd, imei,
              vehicleNo, vehicleBrand, vehicleModel,
              vehicleStyle, vin, engineNo, mileage, province, city,
              lastMaintain, maintainPeriod, nextInsuranceTimeStr, nextExamineTimeStr,noVehicle);
        } else {
          TGAppHelper.showShortToast(message);
        }
        dismissLoadingDialog();
      }
    });
  }


  private void toRegisterValidateVehicleInfoActivity(String phoneNo, String password, String imei,
                                                     String vehicleNo,
                                                     String vehicleBrand,
                                                     String vehicleModel,
                                                     String vehicleStyle,
                                                     String vin,
                                                     String engineNo,
                                                     double mileage,
                                                     String province,
                                                     String city,
                                                     String lastMaintain,
                                                     double maintainPeriod,
                                                     String nextInsuranceTime,
                                                     String nextExamineTime,
                                                     boolean noVehicle) {
    // Keys the next screen reads. The doubles go in as doubles, so a missing mileage shows up
    // there as the getter's default.
    Bundle bundle = new Bundle();
    bundle.putString("extra_phone_no", phoneNo);
    bundle.putString("extra_pwd", password);
    bundle.putString("extra_imei", imei);
    //车辆信息返回
    bundle.putString("extra_vehicle_no", vehicleNo);
    bundle.putString("extra_vehicle_brand", vehicleBrand);
    bundle.putString("extra_vehicle_model", vehicleModel);
    bundle.putString("extra_vehicle_style", vehicleStyle);
    bundle.putString("extra_vin", vin);
    bundle.putString("extra_engine_no", engineNo);
    bundle.putDouble("extra_mileage", mileage);
    bundle.putString("extra_province", province);
    bundle.putString("extra_city", city);
    bundle.putString("extra_last_maintain", lastMaintain);
    bundle.putDouble("extra_maintain_period", maintainPeriod);
    bundle.putString("extra_next_insurance_timestr", nextInsuranceTime);
    bundle.putString("extra_next_examine_timestr", nextExamineTime);
    bundle.putBoolean("extra_flag", noVehicle);

    // The next screen reports back with REQUEST_CODE_REGISTER; onActivityResult closes this screen
    // when it succeeds.
    ContextUtil.startActivityForResult(this, RegisterValidateVehicleInfoActivity.class,
        LoginActivity.REQUEST_CODE_REGISTER, bundle);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only results equal to the framework's RESULT_OK are handled; any other result, even for
    // unknown codes, is dropped without calling super.
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case REQUEST_CODE_SCAN_IMEI:
          if (data != null && data.hasExtra("extra_scan_result_str")) {
            String scanResult = data.getStringExtra("extra_scan_result_str");
            // Scans of 20 or more characters are refused with a toast. Shorter ones pass through
            // ImeiUtil.getimei15, and the cursor moves to the end of the text.
            if(scanResult.length() < 20){
              mIMEIEditText.setText(ImeiUtil.getimei15(scanResult));
              mIMEIEditText.setSelection(ImeiUtil.getimei15(scanResult).length());
            }else {
              Toast.makeText(this,"请扫描正确的条形码！",Toast.LENGTH_SHORT).show();
            }

          }
          break;
        case LoginActivity.REQUEST_CODE_REGISTER:
          // A successful registration result closes this screen too.
          finish();
          break;
        default:
          // Unknown request codes with RESULT_OK go to the base class.
          super.onActivityResult(requestCode, resultCode, data);
      }
    }
  }

  @Override
  String getTitleText() {
    return "用户注册";
  }
}
