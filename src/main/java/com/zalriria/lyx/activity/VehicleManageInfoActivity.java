/*
 * Shows one vehicle's details for editing, loading them from the server and saving them back.
 * onCreate binds the views, requests the vehicle for TGGlobal.vehicleId(), fills the form through
 * displayVehicle, and wires the date pickers, the province chooser, the mileage sync button and
 * the violation query button. The title bar's right button collects every field into
 * doModifyRequest, which checks the plate and the basic fields, sends a JSON-encoded update and
 * finishes the activity on success. A receiver takes city.update.action broadcasts, stores the
 * city and province in fields, and passes them through MyHandler into the two text views.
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
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalriria.lyx.App;
import com.zalriria.lyx.R;
import com.zalriria.lyx.cache.TGVehicleCache;
import com.zalriria.lyx.http.TGResponseHandler;
import com.zalriria.lyx.model.TGVehicle;
import com.zalriria.lyx.ui.view.DoubleButtonDialog;
import com.zalriria.lyx.ui.view.IndicatorEditText;
import com.zalriria.lyx.ui.view.IndicatorTextView;
import com.zalriria.lyx.ui.view.SimpleTitleBar;
import com.zalriria.lyx.utils.StringUtil;
import com.zalriria.lyx.utils.TGAppHelper;
import com.zalriria.lyx.utils.TGGlobal;
import com.zalriria.lyx.utils.TGUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * restoreExtras, onTitleBarCreated and the loading-dialog helpers used below come from its
 * superclasses.
 */
public class VehicleManageInfoActivity extends DateTimePickerBackableActivity {
    private static final String TAG = VehicleManageInfoActivity.class.getSimpleName();

    /**
     * Extras key that restoreExtras reads into mIMEIStr.
     */
    public static final String DEVICE_IMEI = "device.imei";

    @Bind(R.id.vehicle_bind_device_indicator_txt)
    IndicatorTextView mVehicleImeiIndicatorText;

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
    @Bind(R.id.sysBtn)
    ImageButton mSysBtn;
    @Bind(R.id.queryBtn)
    ImageButton mQueryBtn;
    /**
     * Set only from the DEVICE_IMEI extra; the save path takes the imei from TGGlobal.deviceId(),
     * not from this field.
     */
    private String mIMEIStr;
    /**
     * Created in onCreate before the receiver is registered, so MyBroadcast never finds it null.
     * It is bound to the looper of the thread that runs onCreate.
     */
    public MyHandler mHandler;
    /**
     * mProvince and mCity are written by MyBroadcast just before it sends message 1, and MyHandler
     * reads them when it handles that message.
     */
    public String mProvince;
    public String mCity;
    public static final String CITY_UPDATE_ACTION = "city.update.action";
    public MyBroadcast broadcast = new MyBroadcast();

    /**
     * Copies the IMEI only when the bundle is non-empty and holds the key; otherwise mIMEIStr
     * stays null. The return value is whatever the superclass returns.
     */
    @Override
    protected boolean restoreExtras(Bundle extra) {
        if (!isBundleEmpty(extra)) {
            if (extra.containsKey(DEVICE_IMEI)) {
                this.mIMEIStr = extra.getString(DEVICE_IMEI);
            }
        }
        return super.restoreExtras(extra);
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // The layout must be set before ButterKnife.bind, since every lookup searches the content
        // view.
        setContentView(R.layout.activity_vehicle_manager_info);
        ButterKnife.bind(this);
        this.mHandler = new MyHandler();
        // Starts loading at once; the form stays empty until the response arrives and
        // displayVehicle fills it.
        this.queryImeiDetailInfo();
        // The calendar icon opens a picker that writes the chosen date back into this same field.
        // The examination field below does the same with its own view.
        this.mNextInsuranceTimeIndicatorText.setImageIndicator(R.drawable.ic_calendar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment newFragment = new DatePickerFragment(VehicleManageInfoActivity.this, mNextInsuranceTimeIndicatorText);
                newFragment.show(getSupportFragmentManager(), "timePicker");
            }
        });
        this.mNextExaminationTimeIndicatorText.setImageIndicator(R.drawable.ic_calendar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment newFragment = new DatePickerFragment(VehicleManageInfoActivity.this, mNextExaminationTimeIndicatorText);
                newFragment.show(getSupportFragmentManager(), "timePicker");
            }
        });
        // startActivity returns no result to this activity; the province and city fields change
        // only through the city.update.action broadcast that MyBroadcast handles.
        this.mProvinceIndicatorText.setImageIndicator(R.drawable.ic_province, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VehicleManageInfoActivity.this, SelectCityActivity.class);
                startActivity(intent);
            }
        });
        mSysBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty mileage stops the sync with a toast. Otherwise the user must confirm that
                // the value matches the dashboard before anything is sent.
                if (mCurrentMileageIndicatorEdit.getEditTextValue().isEmpty()) {
                    TGAppHelper.showShortToast("请输入里程数");
                } else {

                    DoubleButtonDialog dialog = new DoubleButtonDialog(VehicleManageInfoActivity.this);
                    dialog.showDialog("请确认当前里程数和车上仪表盘里程数是否相同?",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showLoadingDialog();
                                    // Sends the raw text of the field, not a parsed number. Status
                                    // 0 counts as success and any other status as failure; the
                                    // loading dialog is dismissed in both cases.
                                    TGVehicleCache.shareInstance.sysKM(TGGlobal.vehicleId(), mCurrentMileageIndicatorEdit.getEditTextValue(),
                                            new TGResponseHandler() {
                                                @Override
                                                public void onComplete(int statusCode, String responseString, Object response) {
                                                    if (statusCode == 0) {
                                                        TGAppHelper.showShortToast("同步里程数成功!");
                                                    } else {
                                                        TGAppHelper.showShortToast("同步里程数失败!");
                                                    }
                                                    dismissLoadingDialog();
                                                }
                                            });
                                }
                            });
                }
            }
        });
        // Opens ViolationActivity with no extras attached.
        mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VehicleManageInfoActivity.this, ViolationActivity.class);
                startActivity(intent);
            }
        });
        // Registered only after mHandler exists; the matching unregisterReceiver is in onDestroy.
        registerReceiver(this.broadcast, getIntentFilter());
        App.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(this.broadcast);
    }

    /**
     * Only status 0 parses the response: its toString() is read as JSON into TGVehicle and shown.
     * Any other status leaves the form as it was but still dismisses the loading dialog.
     */
    private void queryImeiDetailInfo() {
        showLoadingDialog();
        TGVehicleCache.shareInstance.vehicleInfo(TGGlobal.vehicleId(), new TGResponseHandler() {
            @Override
            public void onComplete(int statusCode, String responseString, Object response) {
                if (statusCode == 0) {
                    String json = response.toString();
                    TGVehicle vehicle = TGUtils.defaultGson().fromJson(json, TGVehicle.class);
                    displayVehicle(vehicle);

                }
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Null gives empty text, so the field shows blank. Otherwise DecimalFormat "#" drops the
     * fraction by half-even rounding: 12345.6 gives "12346", 2.5 gives "2" and 3.5 gives "4".
     */
    private String keepIntegerStr(Double value) {
        String result;
        if(value == null){
            result = "";
            return result;
        }
        DecimalFormat df = new DecimalFormat("#");
        result = df.format(value);
        return result;
    }

    /**
     * The first eight fields are always overwritten. The dates, province, city, VIN and engine
     * number are set only when present, so otherwise those views keep what they already show; date
     * strings equal to the text "null" are skipped as well.
     */
    public void displayVehicle(TGVehicle vehicle) {
        this.mVehicleImeiIndicatorText.setTextValue(vehicle.getImei());
        this.mVehicleNoIndicatorText.setEditTextValue(vehicle.getVehicleNo());
        this.mVehicleBrandIndicatorText.setEditTextValue(vehicle.getVehicleBrand());
        this.mVehicleModelIndicatorText.setEditTextValue(vehicle.getVehicleModel());
        this.mVehicleYearIndicatorEdit.setEditTextValue(vehicle.getVehicleStyle());
        this.mCurrentMileageIndicatorEdit.setEditTextValue(keepIntegerStr(vehicle.getMileage()));
        this.mMaintainPeriodIndicatorEdit.setEditTextValue(keepIntegerStr(vehicle.getMaintainPeriod()));
        // Unlike the mileage and the maintenance period, this value does not go through
        // keepIntegerStr; it is joined to an empty string.
        this.mLastMaintainMileageIndicatorEdit.setEditTextValue(""+vehicle.getLastMaintain());
        if (vehicle.getNextInsuranceTimeStr() != null && !vehicle.getNextInsuranceTimeStr().equals("null")) {
            this.mNextInsuranceTimeIndicatorText.setTextValue("" + vehicle.getNextInsuranceTimeStr());
        }
        if (vehicle.getNextExamineTimeStr() != null && !vehicle.getNextExamineTimeStr().equals("null")) {
            this.mNextExaminationTimeIndicatorText.setTextValue("" + vehicle.getNextExamineTimeStr());
        }
        if (vehicle.getProvince() != null) {
            this.mProvinceIndicatorText.setTextValue(vehicle.getProvince());
        }
        if (vehicle.getCity() != null) {
            this.mCityIndicatorText.setTextValue(vehicle.getCity());
        }
        if (vehicle.getVin() != null) {
            this.mVehicleFrameIndicatorEdit.setEditTextValue(vehicle.getVin());
        }
        if (vehicle.getEngineNo() != null) {
            this.mVehicleEngineIndicatorEdit.setEditTextValue(vehicle.getEngineNo());
        }
    }

    /**
     * The maintenance values arrive already parsed, while current mileage arrives as text and is
     * parsed inside this method.
     */
    private void doModifyRequest(String imei,
                                 String vehicleNo,
                                 String vehicleBrand,
                                 String vehicleTypeString,
                                 String vehicleYearString,
                                 String currentMileageString,
                                 String provinceStr,
                                 String city,
                                 String vehicleFrame,
                                 String vehicleEngine,
                                 Double maintainPeriod,
                                 Double lastMaintainMileage,
                                 String nextMaintainTime,
                                 String nextExamineTime) {
        // The plate is checked first. A null plate, or one that StringUtil.isVehicleNo rejects,
        // gets a toast, and nothing else is checked.
        if (vehicleNo != null
                && StringUtil.isVehicleNo(vehicleNo)) {
            // Brand, model, year and current mileage are required. The VIN, engine number, place,
            // dates and maintenance values may be empty.
            if (vehicleBrand == null
                    || vehicleBrand.isEmpty()
                    || vehicleTypeString == null
                    || vehicleTypeString.isEmpty()
                    || vehicleYearString == null
                    || vehicleYearString.isEmpty()
                    || currentMileageString == null
                    || currentMileageString.isEmpty()) {
                TGAppHelper.showShortToast("请将基本信息填写完整！");
            } else {
                showLoadingDialog();
                Map<String, Object> vehicleMap = new HashMap<>();
                vehicleMap.put("vehicleNo", vehicleNo);
                vehicleMap.put("vehicleBrand", vehicleBrand);
                vehicleMap.put("vehicleModel", vehicleTypeString);
                vehicleMap.put("vehicleStyle", vehicleYearString);
                vehicleMap.put("vin", vehicleFrame);
                vehicleMap.put("engineNo", vehicleEngine);
                vehicleMap.put("imei", imei);
                // Current mileage is parsed only here, so text that Double.parseDouble cannot read
                // throws NumberFormatException before any request is sent.
                vehicleMap.put("mileage", getDoubleFromStr(currentMileageString));
                vehicleMap.put("province", provinceStr);
                vehicleMap.put("city", city);
                vehicleMap.put("lastMaintain", lastMaintainMileage);
                vehicleMap.put("maintainPeriod", maintainPeriod);
                vehicleMap.put("nextInsuranceTimeStr", nextMaintainTime);
                vehicleMap.put("nextExamineTimeStr", nextExamineTime);
                // The whole vehicle map is encoded as one JSON string and sent as the value of the
                // single key "vehicle", not as separate fields.
                String vehicle = TGUtils.mapToJson(vehicleMap);
                Map map = new HashMap();
                map.put("vehicle", vehicle);
                // Status 0 finishes the activity through onRegisterSuccess. Any other status shows
                // the code in a toast and keeps the form open for another attempt.
                TGVehicleCache.shareInstance.vehicleMod(TGGlobal.vehicleId(), map, new TGResponseHandler() {
                    @Override
                    public void onComplete(int statusCode, String responseString, Object response) {
                        if (statusCode == 0) {
                            onRegisterSuccess();
                            TGAppHelper.showShortToast("修改成功");
                        } else {
                            TGAppHelper.showShortToast("修改失败！ 错误码：" + statusCode);
                        }
                        dismissLoadingDialog();
                    }
                });
            }
        } else {
            TGAppHelper.showShortToast("请填写正确的车牌号！");
        }

    }

    @Override
    protected void onTitleBarCreated(SimpleTitleBar titleBar) {
        super.onTitleBarCreated(titleBar);
        titleBar.setRightImageButton(R.drawable.btn_save_vehicle, android.R.color.transparent)
                .setOnRightButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The maintenance period and last-maintenance mileage are parsed before
                        // the call, so empty fields are sent as 0.0 instead of being left out.
                        doModifyRequest(
                                TGGlobal.deviceId(),
                                mVehicleNoIndicatorText.getEditTextValue(),
                                mVehicleBrandIndicatorText.getEditTextValue(),
                                mVehicleModelIndicatorText.getEditTextValue(),
                                mVehicleYearIndicatorEdit.getEditTextValue(),
                                mCurrentMileageIndicatorEdit.getEditTextValue(),
                                mProvinceIndicatorText.getTextValue(),
                                mCityIndicatorText.getTextValue(),
                                mVehicleFrameIndicatorEdit.getEditTextValue(),
                                mVehicleEngineIndicatorEdit.getEditTextValue(),
                                getDoubleFromStr(mMaintainPeriodIndicatorEdit.getEditTextValue()),
                                getDoubleFromStr(mLastMaintainMileageIndicatorEdit.getEditTextValue()),
                                mNextInsuranceTimeIndicatorText.getTextValue(),
                                mNextExaminationTimeIndicatorText.getTextValue()
                        );
                    }
                });
    }

    /**
     * Null or empty text gives 0.0, and "5000" gives 5000.0. Any other text that is not a number
     * makes Double.parseDouble throw NumberFormatException, which nothing here catches.
     */
    public double getDoubleFromStr(String text) {
        if (text == null || text.isEmpty()) {
            return 0d;
        }
        return Double.parseDouble(text);
    }

    private void onRegisterSuccess() {
        this.finish();
    }

    public IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(CITY_UPDATE_ACTION);
        return filter;
    }


    /**
     * Date picker dialog that writes a chosen date, only one later than now, into the
     * IndicatorTextView it was opened for.
     */
    @SuppressLint("ValidFragment")
    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {
        private View targetView;
        private Context context;

        /**
         * The framework uses this constructor when it recreates the fragment. In that case
         * targetView and context are null until onCreateDialog looks the view up again by its
         * saved id.
         */
        public DatePickerFragment() {
        }

        public DatePickerFragment(Context context, View view) {
            targetView = view;
            this.context = context;
            // the field's id lets a picker that the framework rebuilds find it again
            Bundle args = new Bundle();
            args.putInt("targetId", view.getId());
            setArguments(args);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Only a recreated fragment reaches this lookup; it searches the hosting activity's
            // layout with the id stored in the arguments.
            if (targetView == null) {
                targetView = getActivity().findViewById(getArguments().getInt("targetId"));
            }
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // DatePicker months count from 0, so one is added. A month or day below 10 gets a
            // leading zero: month index 2 and day 7 become "03" and "07".
            int realmonth = month + 1;
            String times1 = "" + realmonth;
            String times2 = "" + day;
            if (realmonth < 10) {
                times1 = "0" + realmonth;
            }
            if (day < 10) {
                times2 = "0" + day;
            }
            // The current moment, including the time of day, is compared with the picked date
            // parsed at midnight. Any earlier day is refused, and picking today is refused as well
            // because its midnight has already passed; only a later day is written.
            Date date = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String timeStr = year + "-" + times1 + "-" + times2;
            try {
                Date date2 = sdf.parse(timeStr);
                if (date.getTime() > date2.getTime()) {
                    TGAppHelper.showShortToast(getString(R.string.txt_info_picked_date_time_must_after_now));
                } else {
                    ((IndicatorTextView) targetView).setTextValue(year + "-" + times1 + "-" + times2);
                }
            } catch (ParseException e) {
                // If parsing fails, the stack trace is printed and the field keeps its previous
                // value.
                e.printStackTrace();
            }
        }
    }

    /**
     * Only message 1 does work: it copies mCity and mProvince into their views on the thread the
     * handler belongs to. Any other message is ignored.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    mCityIndicatorText.setTextValue(mCity);
                    mProvinceIndicatorText.setTextValue(mProvince);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Copies the city and province extras into fields and sends message 1, so the views are
     * updated by mHandler and not inside onReceive. Missing extras are stored as null and passed
     * on unchanged.
     */
    class MyBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(CITY_UPDATE_ACTION)) {
                String city = intent.getStringExtra("city");
                String province = intent.getStringExtra("province");
                mCity = city;
                mProvince = province;
                // obtainMessage reuses a pooled Message, and setting what to 1 is the value
                // MyHandler checks for.
                Message msg = mHandler.obtainMessage();
                msg.what = 1;
                mHandler.sendMessage(msg);
            }
        }

    }

}
