/*
 * Shows the user's own shop and lets them book a service there. onCreate binds the views, then
 * asks the shop cache for the shop's details, and a loading dialog stays up until that call
 * returns. The form collects a contact name, a phone number prefilled from the cached user, a date
 * from DatePickerFragment and a service category from a spinner. The title bar's right button runs
 * doAppointment, which checks the fields and sends them to the shop cache. The screen closes once
 * the server answers.
 */
package com.zalriria.lyx.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalriria.lyx.App;
import com.zalriria.lyx.R;
import com.zalriria.lyx.cache.TGShopCache;
import com.zalriria.lyx.cache.TGUserCache;
import com.zalriria.lyx.http.TGResponseHandler;
import com.zalriria.lyx.model.ServiceCategory;
import com.zalriria.lyx.model.TGShop;
import com.zalriria.lyx.ui.view.AbsViewHolderAdapter;
import com.zalriria.lyx.ui.view.IndicatorEditText;
import com.zalriria.lyx.ui.view.IndicatorSpinner;
import com.zalriria.lyx.ui.view.IndicatorTextView;
import com.zalriria.lyx.ui.view.SimpleTitleBar;
import com.zalriria.lyx.utils.StringUtil;
import com.zalriria.lyx.utils.TGAppHelper;
import com.zalriria.lyx.utils.TGGlobal;
import com.loopj.android.image.SmartImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class My4sActivity extends DateTimePickerBackableActivity {

    @Bind(R.id.shop_icon_img)
    SmartImageView shopIcon;

    @Bind(R.id.shop_title_text)
    TextView mShopTitle;
    @Bind(R.id.shop_address_text)
    TextView mShopAddress;
    @Bind(R.id.shop_call_no_text)
    TextView mShopCallNo;

    @Bind(R.id.shop_contact_indicator_edit)
    IndicatorEditText mContactIndicatorEdit;
    @Bind(R.id.shop_appointment_time_indicator_edit)
    IndicatorTextView mTimeIndicatorText;
    @Bind(R.id.shop_contact_info_indicator_edit)
    IndicatorEditText mContactPhoneIndicatorEdit;
    @Bind(R.id.shop_extra_indicator_edit)
    IndicatorEditText mExtraIndicatorEdit;
    @Bind(R.id.shop_service_type_indicator_spinner)
    IndicatorSpinner mServiceCategoryIndicatorSpinner;
    /**
     * The service id and name start with these defaults and change only when the spinner's
     * listener fires; only the id is sent with the booking.
     */
    private String mServiceTypeId = "10000010001000001";
    private String mServiceType = "维修";// 默认是维修

    /**
     * The order matters: ButterKnife.bind must run before any bound field is touched, including in
     * the shop callback and initServiceCategorySpinner.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_4s_detail);
        ButterKnife.bind(this);
        // The dialog is dismissed in the callback whether or not shop data came back.
        showLoadingDialog();

        // The shop is looked up by the shop id stored on the locally cached user.
        TGShopCache.shareInstance.shopInfo(TGUserCache.shareInstance.fetchLocal().getShopId(), new TGResponseHandler<TGShop>() {
            @Override
            public void onComplete(int code, String msg, TGShop data) {
                // If data is null the header views keep their layout defaults; only the dialog is
                // dismissed.
                if (data != null) {
                    shopIcon.setImageUrl(data.getImage());
                    mShopTitle.setText(data.getName());
                    mShopAddress.setText(data.getAddress());
                    String landLine = data.getMobile();
                    // An empty or null phone value shows a placeholder string instead of a blank
                    // line.
                    mShopCallNo.setText(TextUtils.isEmpty(landLine) ? getString(R.string.txt_info_shop_landline_empty) : landLine);
                }
                dismissLoadingDialog();
            }
        });

        // The phone field is prefilled from the cached user's getUser value, so it passes
        // validation without edits only if that value is a phone number.
        mContactPhoneIndicatorEdit.setEditTextValue(TGUserCache.shareInstance.fetchLocal().getUser());
        mContactIndicatorEdit.getEditText().requestFocus();

        mTimeIndicatorText.setImageIndicator(R.drawable.ic_calendar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment gets the time field so that onDateSet can write the chosen date
                // into it.
                DialogFragment newFragment = new DatePickerFragment(My4sActivity.this, mTimeIndicatorText);
                newFragment.show(getSupportFragmentManager(), "timePicker");
            }
        });

        initServiceCategorySpinner();

        App.getInstance().addActivity(this);

    }


    /**
     * Builds the category list from two string arrays that are paired by index, one of names and
     * one of ids, and keeps the selected pair in the two fields.
     */
    private void initServiceCategorySpinner() {
        Spinner spinner = mServiceCategoryIndicatorSpinner.getSpinner();
        final ArrayList<ServiceCategory> data = ServiceCategory.createServiceType(getResources().getStringArray(R.array.shop_service_category),
                getResources().getStringArray(R.array.shop_service_category_id));
        spinner.setAdapter(new ServiceCategoryAdapter(this, data, R.layout.item_shop_service_type));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list the adapter shows, so id and name stay paired.
                mServiceTypeId = data.get(position).id;
                mServiceType = data.get(position).name;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // This fallback reads entry 0, so the category arrays are expected to hold at
                // least one item.
                mServiceTypeId = data.get(0).id;
                mServiceType = data.get(0).name;
            }
        });
    }

    @Override
    protected void onTitleBarCreated(SimpleTitleBar titleBar) {
        super.onTitleBarCreated(titleBar);
        // The right button is the screen's only submit path.
        titleBar.setRightImageButton(R.drawable.btn_commit, android.R.color.transparent).setOnRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doAppointment();
            }
        });
    }


    /**
     * Checks run in order (date, contact name, phone format), and only the first failure is shown
     * as a toast; nothing is sent until all three pass.
     */
    private void doAppointment() {
        if (TextUtils.isEmpty(mTimeIndicatorText.getTextValue())) {
            TGAppHelper.showShortToast("日期不能为空！");
        } else if (TextUtils.isEmpty(mContactIndicatorEdit.getEditTextValue())) {
            TGAppHelper.showShortToast("联系人不能为空！");
        } else if (!StringUtil.isPhoneNo(mContactPhoneIndicatorEdit.getEditTextValue())) {
            TGAppHelper.showShortToast("手机号不正确！");
        } else {
            // Hides the keyboard of the focused field before the loading dialog appears.
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(My4sActivity.this.getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            showLoadingDialog();
            Map map = new HashMap();
            map.put("name", mContactIndicatorEdit.getEditTextValue());
            map.put("mobile", mContactPhoneIndicatorEdit.getEditTextValue());
            map.put("date", mTimeIndicatorText.getTextValue());
            // Fields other than the service type go in this map; the shop and service type id are
            // passed as separate arguments.
            map.put("userId", TGUserCache.shareInstance.fetchLocal().getUserId());
            map.put("vehicleId", TGGlobal.vehicleId());

            TGShopCache.shareInstance.shopServiceAppoint(TGGlobal.shopId(), mServiceTypeId, map, new TGResponseHandler() {
                @Override
                public void onComplete(int code, String msg, Object data) {
                    // Code 0 means success. Any other code shows msg with the code appended, so
                    // msg "fail" with code 3 shows "fail3". The activity closes in both cases.
                    if (code == 0) {
                        TGAppHelper.showShortToast("预约成功");
                        My4sActivity.this.finish();
                    } else {
                        TGAppHelper.showShortToast(msg + code);
                        My4sActivity.this.finish();
                    }
                    // The dialog is dismissed after finish is requested, in both branches.
                    dismissLoadingDialog();
                }
            });

        }

    }

    @Override
    String getTitleText() {
        return "我的4S店";
    }

    /**
     * Shows each category's name in the android.R.id.text1 view of item_shop_service_type.
     */
    class ServiceCategoryAdapter extends AbsViewHolderAdapter<ServiceCategory> {

        ServiceCategoryAdapter(Context context, ArrayList<ServiceCategory> data, int layoutRes) {
            super(context, data, layoutRes);
        }

        @Override
        protected void bindData(int pos, ServiceCategory itemData) {
            TextView nameText = (TextView) getViewFromHolder(android.R.id.text1);
            nameText.setText(itemData.name);
        }
    }

    /**
     * The two-argument constructor keeps the target view and also saves its id in the arguments.
     * The no-argument constructor is used when the framework recreates the fragment, and then
     * targetView is found again by that id.
     */
    @SuppressLint("ValidFragment")
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        private Context context;
        private View targetView;

        public DatePickerFragment() {
        }

        public DatePickerFragment(Context context, View targetView) {
            this.targetView = targetView;
            this.context = context;
            // the field's id lets a picker that the framework rebuilds find it again
            Bundle args = new Bundle();
            args.putInt("targetId", targetView.getId());
            setArguments(args);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // This runs only after a recreate through the no-argument constructor, where
            // targetView starts null; the lookup needs the field's view to still have the saved id
            // in the activity.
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
            // DatePicker months are zero-based, so index 2 becomes 3.
            month += 1;
            String monthStr = month + "";
            String dayStr = day + "";
            // Single-digit month and day get a leading zero, so year Y, month index 2, day 5 gives
            // "Y-03-05", which matches the yyyy-MM-dd pattern below.
            if (month < 10) {
                monthStr = "0" + month;
            }

            if (day < 10) {
                dayStr = "0" + day;
            }

            Date date = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String selectStr = year + "-" + monthStr + "-" + dayStr;
            try {
                Date selectDate = sdf.parse(selectStr);
                // The parsed date is midnight at the start of the chosen day, while now includes
                // the time of day. Today is therefore rejected, and only tomorrow or later is
                // written into the field.
                if (date.getTime() > selectDate.getTime())
                    TGAppHelper.showShortToast(getString(R.string.txt_info_picked_date_time_must_after_now));
                else
                    ((IndicatorTextView) targetView).setTextValue(year + "-" + monthStr + "-" + dayStr);
            } catch (ParseException e) {
                // A parse failure is only logged, and the field keeps its previous value.
                e.printStackTrace();
            }


        }
    }

}
