/*
 * Collects a vehicle's details for user registration. It fills the form from launch extras or
 * saved state, and lets the user pick a province and city on another screen and two future dates
 * in a picker dialog. The title-bar button then sends one register request. Phone, password and
 * IMEI are never shown in the form; they travel only through extras and saved state into the
 * request. A city update arrives as a broadcast: the receiver stores the values in fields and
 * hands off to a Handler, which writes them into the views. The receiver lives from onCreate to
 * onDestroy.
 */
package com.zalriria.lyx.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.DatePicker;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalriria.lyx.App;
import com.zalriria.lyx.R;
import com.zalriria.lyx.cache.TGUserCache;
import com.zalriria.lyx.http.TGResponseHandler;
import com.zalriria.lyx.ui.view.IndicatorEditText;
import com.zalriria.lyx.ui.view.IndicatorTextView;
import com.zalriria.lyx.ui.view.SimpleTitleBar;
import com.zalriria.lyx.utils.StringUtil;
import com.zalriria.lyx.utils.TGAppHelper;
import com.zalriria.lyx.utils.TGUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class RegisterValidateVehicleInfoActivity extends DateTimePickerBackableActivity {
    /**
     * Keys shared by the launching intent, onSaveInstanceState and the restore methods. The
     * all-keys checks below require all seventeen of them, including EXTRA_FLAG, which carries
     * mNoVehicle.
     */
    public static final String EXTRA_PHONE_NO = "extra_phone_no";
    public static final String EXTRA_PWD = "extra_pwd";

    public static final String EXTRA_IMEI = "extra_imei";

    public static final String EXTRA_VEHICLE_NO = "extra_vehicle_no";
    public static final String EXTRA_VEHICLE_BRAND = "extra_vehicle_brand";

    public static final String EXTRA_VEHICLE_MODEL = "extra_vehicle_model";
    public static final String EXTRA_VEHICLE_STYLE = "extra_vehicle_style";

    public static final String EXTRA_VIN = "extra_vin";
    public static final String EXTRA_ENGINE_NO = "extra_engine_no";

    public static final String EXTRA_MILEAGE = "extra_mileage";
    public static final String EXTRA_PROVINCE = "extra_province";

    public static final String EXTRA_CITY = "extra_city";
    public static final String EXTRA_LAST_MAINTAIN = "extra_last_maintain";

    public static final String EXTRA_MAINTAIN_PERIOD = "extra_maintain_period";
    public static final String EXTRA_NEXT_INSURANCE_TIMESTR = "extra_next_insurance_timestr";

    public static final String EXTRA_NEXT_EXAMINE_TIMESTR = "extra_next_examine_timestr";
    public static final String EXTRA_FLAG = "extra_flag";

    /**
     * Action the receiver is registered for. The sender must put the new values in the "city" and
     * "province" string extras.
     */
    public static final String CITY_UPDATE_ACTION = "city.update.action";
    /**
     * Values restored from extras or saved state. They fill the form once in onCreate, but the
     * register request reads the views instead, so only phone, password and IMEI reach the request
     * from these fields.
     */
    private String mPhoneNoStr;
    private String mPasswordStr;
    private String mIMEIStr;
    private String mVehicleNoStr;
    private String mVehicleBrandStr;
    private String mVehicleModelStr;
    private String mVehicleStyleStr;
    private String mVinStr;
    private String mEngineNoStr;
    /**
     * Read with getDouble, which yields 0.0 when the key is absent; displayVehicle then shows
     * "0.0".
     */
    private double mMileage;

    private String mProvinceStr;
    private String mCityStr;

    private String mLastMainTainStr;
    private double mMaintainPeriod;

    private String mNextInsuranceTimeStr;

    private String mNextExamineTimeStr;
    /**
     * When true, onCreate skips displayVehicle entirely, so no restored value reaches the form.
     */
    private boolean mNoVehicle;
    /**
     * Set by the generated ViewBinder during ButterKnife.bind and cleared by its unbind. The id
     * here must match the one used there.
     */
    @Bind(R.id.vehicle_no_indicator_text)
    IndicatorEditText mVehicleNoIndicatorText;
    @Bind(R.id.car_brand_indicator_edit)
    IndicatorEditText mVehicleBrandIndicatorText;

    @Bind(R.id.vehicle_model_indicator_text)
    IndicatorEditText mVehicleModelIndicatorText;
    @Bind(R.id.car_year_indicator_edit)
    IndicatorEditText mVehicleYearIndicatorEdit;

    @Bind(R.id.current_mileage_indicator_edit)
    IndicatorEditText mCurrentMileageIndicatorEdit;
    @Bind(R.id.maintain_period_indicator_edit)
    IndicatorEditText mMaintainPeriodIndicatorEdit;

    @Bind(R.id.last_maintain_mileage_indicator_edit)
    IndicatorEditText mLastMaintainMileageIndicatorEdit;
    @Bind(R.id.next_insurance_time_indicator_text)
    IndicatorTextView mNextInsuranceTimeIndicatorText;

    @Bind(R.id.next_examination_time_indicator_text)
    IndicatorTextView mNextExaminationTimeIndicatorText;

    @Bind(R.id.province_indicator_edit)
    IndicatorTextView mProvinceIndicatorText;
    @Bind(R.id.city_time_indicator_text)
    IndicatorTextView mCityIndicatorText;

    @Bind(R.id.car_frame_indicator_text)
    IndicatorEditText mVehicleFrameIndicatorEdit;
    @Bind(R.id.car_engine_indicator_text)
    IndicatorEditText mVehicleEngineIndicatorEdit;


    /**
     * Latest city and province delivered by the broadcast. They are kept apart from mCityStr and
     * mProvinceStr, so onSaveInstanceState does not write them.
     */
    public String mProvince;
    public String mCity;
    /**
     * Created in onCreate on the main thread, so its handleMessage runs view updates there. It
     * must exist before the receiver is registered, because onReceive posts straight to it.
     */
    public MyHandler mHandler;
    public MyBroadcast broadcast =new MyBroadcast();



    /**
     * Fallback that onCreate uses when restoreExtras reports false. A null intent leaves every
     * field at its default.
     */
    public void restoreIntentExtras() {
        final Intent intent = this.getIntent();
        if (intent != null) {
            restoreIntentBundleExtras(intent.getExtras());
        }
    }

    /**
     * Returns at once for an empty bundle. Otherwise, when its guard passes, it copies the extras
     * into the fields and then passes the bundle to restoreExtras, which copies them again only if
     * all seventeen keys are present.
     */
    private void restoreIntentBundleExtras(Bundle bundle) {
        if (isBundleEmpty(bundle)) {
            return;
        }
        if(bundle.containsKey(EXTRA_IMEI)||!bundle.containsKey(EXTRA_PHONE_NO)
                ||!bundle.containsKey(EXTRA_PWD)||!bundle.containsKey(EXTRA_VEHICLE_NO)
                ||!bundle.containsKey(EXTRA_VEHICLE_BRAND)||!bundle.containsKey(EXTRA_VEHICLE_MODEL)
                ||!bundle.containsKey(EXTRA_VEHICLE_STYLE)||!bundle.containsKey(EXTRA_VIN)
                ||!bundle.containsKey(EXTRA_ENGINE_NO)||!bundle.containsKey(EXTRA_MILEAGE)
                ||!bundle.containsKey(EXTRA_PROVINCE)||!bundle.containsKey(EXTRA_CITY)
                ||!bundle.containsKey(EXTRA_LAST_MAINTAIN)||!bundle.containsKey(EXTRA_MAINTAIN_PERIOD)
                ||!bundle.containsKey(EXTRA_NEXT_INSURANCE_TIMESTR)||!bundle.containsKey(EXTRA_NEXT_EXAMINE_TIMESTR)
                ||!bundle.containsKey(EXTRA_FLAG)){
            mPhoneNoStr = bundle.getString(EXTRA_PHONE_NO);
            mPasswordStr=bundle.getString(EXTRA_PWD);
            mIMEIStr=bundle.getString(EXTRA_IMEI);
            mVehicleNoStr=bundle.getString(EXTRA_VEHICLE_NO);
            mVehicleBrandStr=bundle.getString(EXTRA_VEHICLE_BRAND);
            mVehicleModelStr=bundle.getString(EXTRA_VEHICLE_MODEL);
            mVehicleStyleStr=bundle.getString(EXTRA_VEHICLE_STYLE);
            mVinStr=bundle.getString(EXTRA_VIN);
            mEngineNoStr=bundle.getString(EXTRA_ENGINE_NO);
            mMileage=bundle.getDouble(EXTRA_MILEAGE);
            mProvinceStr=bundle.getString(EXTRA_PROVINCE);
            mCityStr=bundle.getString(EXTRA_CITY);
            mLastMainTainStr=bundle.getString(EXTRA_LAST_MAINTAIN);
            mMaintainPeriod=bundle.getDouble(EXTRA_MAINTAIN_PERIOD);
            mNextInsuranceTimeStr=bundle.getString(EXTRA_NEXT_INSURANCE_TIMESTR);
            mNextExamineTimeStr=bundle.getString(EXTRA_NEXT_EXAMINE_TIMESTR);
            mNoVehicle=bundle.getBoolean(EXTRA_FLAG);
            restoreExtras(bundle);
        }
    }

    /**
     * Returns the superclass's result in every branch, so the superclass alone decides whether
     * onCreate falls back to the intent. This override only copies the seventeen values, and only
     * when every key is present. If even one key is missing, all fields stay untouched.
     */
    @Override
    protected boolean restoreExtras(Bundle bundle) {
        if (isBundleEmpty(bundle)) {
            return super.restoreExtras(bundle);
        }
        if (bundle.containsKey(EXTRA_IMEI)&&bundle.containsKey(EXTRA_PHONE_NO)
                &&bundle.containsKey(EXTRA_PWD)&&bundle.containsKey(EXTRA_VEHICLE_NO)
                &&bundle.containsKey(EXTRA_VEHICLE_BRAND)&&bundle.containsKey(EXTRA_VEHICLE_MODEL)
                &&bundle.containsKey(EXTRA_VEHICLE_STYLE)&&bundle.containsKey(EXTRA_VIN)
                &&bundle.containsKey(EXTRA_ENGINE_NO)&&bundle.containsKey(EXTRA_MILEAGE)
                &&bundle.containsKey(EXTRA_PROVINCE)&&bundle.containsKey(EXTRA_CITY)
                &&bundle.containsKey(EXTRA_LAST_MAINTAIN)&&bundle.containsKey(EXTRA_MAINTAIN_PERIOD)
                &&bundle.containsKey(EXTRA_NEXT_INSURANCE_TIMESTR)&&bundle.containsKey(EXTRA_NEXT_EXAMINE_TIMESTR)
                &&bundle.containsKey(EXTRA_FLAG)){
            mPhoneNoStr = bundle.getString(EXTRA_PHONE_NO);
            mPasswordStr=bundle.getString(EXTRA_PWD);
            mIMEIStr=bundle.getString(EXTRA_IMEI);
            mVehicleNoStr=bundle.getString(EXTRA_VEHICLE_NO);
            mVehicleBrandStr=bundle.getString(EXTRA_VEHICLE_BRAND);
            mVehicleModelStr=bundle.getString(EXTRA_VEHICLE_MODEL);
            mVehicleStyleStr=bundle.getString(EXTRA_VEHICLE_STYLE);
            mVinStr=bundle.getString(EXTRA_VIN);
            mEngineNoStr=bundle.getString(EXTRA_ENGINE_NO);
            mMileage=bundle.getDouble(EXTRA_MILEAGE);
            mProvinceStr=bundle.getString(EXTRA_PROVINCE);
            mCityStr=bundle.getString(EXTRA_CITY);
            mLastMainTainStr=bundle.getString(EXTRA_LAST_MAINTAIN);
            mMaintainPeriod=bundle.getDouble(EXTRA_MAINTAIN_PERIOD);
            mNextInsuranceTimeStr=bundle.getString(EXTRA_NEXT_INSURANCE_TIMESTR);
            mNextExamineTimeStr=bundle.getString(EXTRA_NEXT_EXAMINE_TIMESTR);
            mNoVehicle=bundle.getBoolean(EXTRA_FLAG);
        }
        return super.restoreExtras(bundle);
    }

    /**
     * Writes all seventeen keys, null strings included, since putString with a null value still
     * creates the key. A bundle saved here therefore always passes the all-keys checks in the
     * restore methods.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString(EXTRA_PHONE_NO, mPhoneNoStr);
        outState.putString(EXTRA_IMEI, mIMEIStr);
        outState.putString(EXTRA_PWD,mPasswordStr);

        outState.putString(EXTRA_VEHICLE_NO,mVehicleNoStr);
        outState.putString(EXTRA_VEHICLE_BRAND, mVehicleBrandStr);
        outState.putString(EXTRA_VEHICLE_MODEL, mVehicleModelStr);
        outState.putString(EXTRA_VEHICLE_STYLE, mVehicleStyleStr);
        outState.putString(EXTRA_VIN, mVinStr);
        outState.putString(EXTRA_ENGINE_NO, mEngineNoStr);

        outState.putDouble(EXTRA_MILEAGE, mMileage);

        outState.putString(EXTRA_PROVINCE, mProvinceStr);
        outState.putString(EXTRA_CITY, mCityStr);

        outState.putString(EXTRA_LAST_MAINTAIN, mLastMainTainStr);
        outState.putDouble(EXTRA_MAINTAIN_PERIOD, mMaintainPeriod);

        outState.putString(EXTRA_NEXT_INSURANCE_TIMESTR, mNextInsuranceTimeStr);
        outState.putString(EXTRA_NEXT_EXAMINE_TIMESTR, mNextExamineTimeStr);
        outState.putBoolean(EXTRA_FLAG,mNoVehicle);
        super.onSaveInstanceState(outState);
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
       if(!isBundleEmpty(savedInstanceState)) {
           // This runs after onCreate, so values copied here update the fields but are not pushed
           // into the form; displayVehicle has already run by then.
           if (savedInstanceState.containsKey(EXTRA_IMEI) && savedInstanceState.containsKey(EXTRA_PHONE_NO)
                   && savedInstanceState.containsKey(EXTRA_PWD) && savedInstanceState.containsKey(EXTRA_VEHICLE_NO)
                   && savedInstanceState.containsKey(EXTRA_VEHICLE_BRAND) && savedInstanceState.containsKey(EXTRA_VEHICLE_MODEL)
                   && savedInstanceState.containsKey(EXTRA_VEHICLE_STYLE) && savedInstanceState.containsKey(EXTRA_VIN)
                   && savedInstanceState.containsKey(EXTRA_ENGINE_NO) && savedInstanceState.containsKey(EXTRA_MILEAGE)
                   && savedInstanceState.containsKey(EXTRA_PROVINCE) && savedInstanceState.containsKey(EXTRA_CITY)
                   && savedInstanceState.containsKey(EXTRA_LAST_MAINTAIN) && savedInstanceState.containsKey(EXTRA_MAINTAIN_PERIOD)
                   && savedInstanceState.containsKey(EXTRA_NEXT_INSURANCE_TIMESTR) && savedInstanceState.containsKey(EXTRA_NEXT_EXAMINE_TIMESTR)
                   && savedInstanceState.containsKey(EXTRA_FLAG)) {
             mPhoneNoStr=savedInstanceState.getString(EXTRA_PHONE_NO);
             mPasswordStr=savedInstanceState.getString(EXTRA_PWD);
             mIMEIStr=savedInstanceState.getString(EXTRA_IMEI);
             mVehicleNoStr=savedInstanceState.getString(EXTRA_VEHICLE_NO);
             mVehicleBrandStr=savedInstanceState.getString(EXTRA_VEHICLE_BRAND);
             mVehicleModelStr=savedInstanceState.getString(EXTRA_VEHICLE_MODEL);
             mVehicleStyleStr=savedInstanceState.getString(EXTRA_VEHICLE_STYLE);
             mVinStr=savedInstanceState.getString(EXTRA_VIN);
             mEngineNoStr=savedInstanceState.getString(EXTRA_ENGINE_NO);
             mMileage=savedInstanceState.getDouble(EXTRA_MILEAGE);
             mProvinceStr=savedInstanceState.getString(EXTRA_PROVINCE);
             mCityStr=savedInstanceState.getString(EXTRA_CITY);
             mLastMainTainStr=savedInstanceState.getString(EXTRA_LAST_MAINTAIN);
             mMaintainPeriod=savedInstanceState.getDouble(EXTRA_MAINTAIN_PERIOD);
             mNextInsuranceTimeStr=savedInstanceState.getString(EXTRA_NEXT_INSURANCE_TIMESTR);
             mNextExamineTimeStr=savedInstanceState.getString(EXTRA_NEXT_EXAMINE_TIMESTR);
             mNoVehicle=savedInstanceState.getBoolean(EXTRA_FLAG);
              TGAppHelper.showShortToast(mPhoneNoStr);
           }
       }
        super.onRestoreInstanceState(savedInstanceState);

    }
    /**
     * Order matters here. Views are bound before anything touches them, the Handler exists before
     * the receiver is registered, and fields are restored before displayVehicle reads them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_info_detail);
        ButterKnife.bind(this);
        mHandler=new MyHandler();
        // Saved state is tried first; the launch extras are read only when the superclass reports
        // that nothing was restored.
        if (!restoreExtras(savedInstanceState)) {
            restoreIntentExtras();
        }
         mNextInsuranceTimeIndicatorText =(IndicatorTextView) findViewById(R.id.next_insurance_time_indicator_text);
        mNextExaminationTimeIndicatorText=(IndicatorTextView) findViewById(R.id.next_examination_time_indicator_text);
        // Both date fields use DatePickerFragment. Each click builds a new fragment pointing at
        // its own field, so the chosen date lands only in that field.
        mNextInsuranceTimeIndicatorText.setImageIndicator(R.drawable.ic_calendar, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogFragment newFragment = new DatePickerFragment(RegisterValidateVehicleInfoActivity.this, mNextInsuranceTimeIndicatorText);
                newFragment.show(getSupportFragmentManager(), "timePicker");
            }
        });
        mNextExaminationTimeIndicatorText.setImageIndicator(R.drawable.ic_calendar, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogFragment newFragment = new DatePickerFragment(RegisterValidateVehicleInfoActivity.this, mNextExaminationTimeIndicatorText);
                newFragment.show(getSupportFragmentManager(), "timePicker");
            }
        });

        mProvinceIndicatorText=(IndicatorTextView) findViewById(R.id.province_indicator_edit);
        // The province icon opens SelectCityActivity. The choice comes back through the
        // CITY_UPDATE_ACTION broadcast, not as an activity result.
        mProvinceIndicatorText.setImageIndicator(R.drawable.ic_province, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            Intent intent=new Intent(RegisterValidateVehicleInfoActivity.this,SelectCityActivity.class);
               RegisterValidateVehicleInfoActivity.this. startActivity(intent);
            }
        });
         mCityIndicatorText=(IndicatorTextView)findViewById(R.id.city_time_indicator_text);

       // mNoVehicle defaults to false when absent, so prefilling happens unless a caller passes true.
       if(!mNoVehicle){
           displayVehicle();
       }
        // Paired with unregisterReceiver in onDestroy, and registered only after mHandler exists.
        registerReceiver(broadcast, getIntentFilter());
        App.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver from onCreate, so no broadcast reaches the Handler after the
        // activity is gone.
        unregisterReceiver(broadcast);
    }
    /**
     * Pushes the restored fields into the form. Plate, brand, model and style are written as they
     * are, even when null. The two doubles are always written, so an absent value shows as "0.0"
     * and 1500 shows as "1500.0". Null province, city, VIN and engine number leave those views as
     * laid out. The two dates are also skipped when they hold the literal text "null".
     */
    public void displayVehicle(){
        mVehicleNoIndicatorText.setEditTextValue(mVehicleNoStr);
        mVehicleBrandIndicatorText.setEditTextValue(mVehicleBrandStr);
        mVehicleModelIndicatorText.setEditTextValue(mVehicleModelStr);
        mVehicleYearIndicatorEdit.setEditTextValue(mVehicleStyleStr);
        mCurrentMileageIndicatorEdit.setEditTextValue(mMileage+"");
        if(mProvinceStr!=null){
            mProvinceIndicatorText.setTextValue(mProvinceStr);
        }
        if (mCityStr!=null){
            mCityIndicatorText.setTextValue(mCityStr);
        }
            if(mVinStr!=null){
                mVehicleFrameIndicatorEdit.setEditTextValue(mVinStr);
            }
            if (mEngineNoStr!=null){
                mVehicleEngineIndicatorEdit.setEditTextValue(mEngineNoStr);
            }
        mMaintainPeriodIndicatorEdit.setEditTextValue(mMaintainPeriod+"");
        // A null mLastMainTainStr leaves the field empty, which is sent as 0.
        if (mLastMainTainStr!=null){
            mLastMaintainMileageIndicatorEdit.setEditTextValue(mLastMainTainStr);
        }
        if(mNextInsuranceTimeStr!=null&&!mNextInsuranceTimeStr.equals("null")) {
            mNextInsuranceTimeIndicatorText.setTextValue(mNextInsuranceTimeStr);
        }
        if (mNextExamineTimeStr!=null&&!mNextExamineTimeStr.equals("null")){
            mNextExaminationTimeIndicatorText.setTextValue(mNextExamineTimeStr);
        }
    }
    /**
     * Validates, builds and sends the register request. Checks run in order and stop at the first
     * failure with a toast: the plate number first, then the four required basics. VIN, engine
     * number, place and dates are optional and are passed as given. The two maintenance values
     * arrive already parsed.
     */
    private void doRegisterRequest(String phoneNoStr, String pwd, String imei, String vehicleNoStr,
                                   String vehicleBrandStr, String vehicleModelStr, String vehicleStyleStr,
                                   String mileageStr, String provinceStr, String cityStr, String vinStr,
                                   String engineNoStr, Double mMaintainPeriod, Double lastMainTainStr, String nextMainTainTimeStr,
                                   String examinationTimeStr) {
        // The null test comes first so StringUtil.isVehicleNo never receives null.
        if (vehicleNoStr == null || !StringUtil.isVehicleNo(vehicleNoStr)) {
            TGAppHelper.showShortToast("请填写正确的车牌号！");
            return;
        }
        // Mileage is required, but the maintenance values are not checked, because
        // getDoubleFromStr has already turned their empty text into 0.
        if (vehicleBrandStr == null || vehicleBrandStr.isEmpty() || vehicleModelStr == null || vehicleModelStr.isEmpty()
                || vehicleStyleStr == null || vehicleStyleStr.isEmpty()|| mileageStr == null
                || mileageStr.isEmpty()) {
            TGAppHelper.showShortToast("请将基本信息填写完整！");
            return;
        }
        // Shown only after validation passes; the callback dismisses it on both success and
        // failure.
        showLoadingDialog();

        Map<String , Object> vehicleMap = new HashMap<>();
        vehicleMap.put("vehicleNo", vehicleNoStr);
        vehicleMap.put("vehicleBrand", vehicleBrandStr);
        vehicleMap.put("vehicleModel", vehicleModelStr);
        vehicleMap.put("vehicleStyle", vehicleStyleStr);
        vehicleMap.put("vin", vinStr);
        vehicleMap.put("engineNo", engineNoStr);
        vehicleMap.put("imei",imei);

        // Empty mileage cannot reach here. Non-numeric text throws NumberFormatException from
        // getDoubleFromStr.
        vehicleMap.put("mileage",getDoubleFromStr(mileageStr));
        vehicleMap.put("province",provinceStr);
        vehicleMap.put("city",cityStr);
        vehicleMap.put("lastMaintain",lastMainTainStr);
        vehicleMap.put("maintainPeriod",mMaintainPeriod);
        vehicleMap.put("nextInsuranceTimeStr",nextMainTainTimeStr);
        vehicleMap.put("nextExamineTimeStr",examinationTimeStr);

        // The vehicle and user maps are each serialized to a JSON string. Those strings, not
        // nested maps, become the "vehicle" and "user" values of the outer map.
        String vehicle = TGUtils.mapToJson(vehicleMap);

        Map<String , Object> userMap = new HashMap<>();
        userMap.put("mobile", phoneNoStr);
        userMap.put("password",pwd);
        String user = TGUtils.mapToJson(userMap);

        Map map = new HashMap();
        map.put("user",user);
        map.put("vehicle",vehicle);
        TGUserCache.shareInstance.userRegister(map, new TGResponseHandler() {
            @Override
            public void onComplete(int statusCode, String url, Object data) {
                // A status code of 0 means success: onRegisterSuccess sets RESULT_OK and finishes,
                // and then the toast shows. Any other code is shown in the failure toast.
                if (statusCode == 0) {
                    onRegisterSuccess();
                    TGAppHelper.showShortToast("注册成功");
                } else {
                    TGAppHelper.showShortToast("注册失败！ 错误码：" + statusCode);
                }
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected void onTitleBarCreated(SimpleTitleBar titleBar) {
        super.onTitleBarCreated(titleBar);
        titleBar .setRightImageButton(R.drawable.btn_register_detail, android.R.color.transparent)
                .setOnRightButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The maintenance period and last-maintain mileage are parsed here, before
                        // doRegisterRequest checks anything. Non-numeric text in either of them
                        // throws before any validation toast appears.
                        doRegisterRequest(mPhoneNoStr,mPasswordStr,mIMEIStr,mVehicleNoIndicatorText.getEditTextValue()
                                ,mVehicleBrandIndicatorText.getEditTextValue(),mVehicleModelIndicatorText.getEditTextValue(),
                                mVehicleYearIndicatorEdit.getEditTextValue(),mCurrentMileageIndicatorEdit.getEditTextValue(),
                                mProvinceIndicatorText.getTextValue(),mCityIndicatorText.getTextValue(),
                                mVehicleFrameIndicatorEdit.getEditTextValue(),mVehicleEngineIndicatorEdit.getEditTextValue(),
                                 getDoubleFromStr(mMaintainPeriodIndicatorEdit.getEditTextValue()),
                                getDoubleFromStr(mLastMaintainMileageIndicatorEdit.getEditTextValue()),
                                mNextInsuranceTimeIndicatorText.getTextValue(),mNextExaminationTimeIndicatorText.getTextValue());
                    }
                });
    }
    /**
     * Converts form text to a number. Null or empty text gives 0, "12.5" gives 12.5, and text such
     * as "abc" makes Double.parseDouble throw NumberFormatException.
     */
    public double getDoubleFromStr(String str){
       if(str==null||str.isEmpty()){
           return 0;
       }else{
           return Double.parseDouble(str);
       }
    }
    /**
     * Returns RESULT_OK to the activity that started this one for a result, then closes the form.
     */
    private void onRegisterSuccess() {
        setResult(RESULT_OK);
        finish();
    }


    /**
     * Date picker that writes the chosen date, as yyyy-MM-dd, into the IndicatorTextView it was
     * built for, but only if the date is not before now.
     */
    @SuppressLint("ValidFragment")
    public static class DatePickerFragment extends DialogFragment implements  DatePickerDialog.OnDateSetListener {

        private View targetView;
        private Context context;

        /**
         * Needed so the framework can recreate the fragment. After such a recreation targetView is
         * null, and onCreateDialog finds the field again by id.
         */
        public DatePickerFragment() {
        }

        /**
         * Keeps a direct reference to the field for the normal case, where the fragment is shown
         * from a click.
         */
        public  DatePickerFragment(Context context, View targetView) {
            this.targetView = targetView;
            this.context = context;
            // the field's id lets a picker that the framework rebuilds find it again
            Bundle args = new Bundle();
            args.putInt("targetId", targetView.getId());
            setArguments(args);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Happens only after the framework rebuilds the fragment. It depends on the activity
            // still holding a view with the saved id.
            if (targetView == null) {
                targetView = getActivity().findViewById(getArguments().getInt("targetId"));
            }

            // The picker opens on today's date. Calendar months are zero-based, and onDateSet
            // corrects for that.
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // The fragment itself is the OnDateSetListener, so the user's pick arrives in
            // onDateSet below.
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            // monthOfYear is zero-based, so one is added before the string is built. Single digits
            // get a leading zero: month index 2 and day 5 become "03" and "05".
            String month = monthOfYear + 1 + "";
            String day = dayOfMonth + "";
            if (monthOfYear + 1 < 10) {
                month = "0" + (monthOfYear + 1);
            }
            if (dayOfMonth < 10) {
                day = "0" + dayOfMonth;
            }
            // 所选日期不能早于当前时间
            Date date = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String selectStr = year + "-" + month + "-" + day;
            try {
                Date selectDate = sdf.parse(selectStr);
                // The parsed date is midnight at the start of the chosen day, while now includes
                // the time of day. Picking today is therefore rejected too, so only tomorrow or a
                // later day reaches the field.
                if (date.getTime() > selectDate.getTime()) {
                    TGAppHelper.showShortToast(getString(R.string.txt_info_picked_date_time_must_after_now));
                } else {
                    ((IndicatorTextView) targetView).setTextValue(year + "-" + month + "-" + day);
                }
            } catch (ParseException e) {
                // A parse failure is only logged, and the field keeps its previous value.
                e.printStackTrace();
            }
        }
    }

    /**
     * Matches only CITY_UPDATE_ACTION, so the receiver is handed no other broadcasts.
     */
    public IntentFilter getIntentFilter() {
        IntentFilter intentFilter =new IntentFilter();
        intentFilter.addAction(CITY_UPDATE_ACTION);
        return intentFilter;
    }
  /**
   * Stores the two extras in mCity and mProvince, then signals the Handler with what = 1. The
   * views are updated from the Handler, not inside onReceive.
   */
  class MyBroadcast extends BroadcastReceiver{
      @Override
      public void onReceive(Context context, Intent intent) {
          if(intent.getAction().equals(CITY_UPDATE_ACTION)){
              String city=intent.getStringExtra("city");
              String province=intent.getStringExtra("province");

              mCity=city;
              mProvince=province;
              // obtainMessage takes a pooled Message already targeted at mHandler, so sendMessage
              // delivers it there.
              Message msg=mHandler.obtainMessage();
              msg.what=1;
              mHandler.sendMessage(msg);
          }
      }
  }
    /**
     * Handles only what = 1, copying mCity and mProvince into the two views. Those fields must be
     * set before the message is sent, as onReceive does; a missing extra arrives as null and is
     * written as such.
     */
    class MyHandler extends Handler{
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    mCityIndicatorText.setTextValue(mCity);
                    mProvinceIndicatorText.setTextValue(mProvince);
                    break;
            }
        }
    }

}
