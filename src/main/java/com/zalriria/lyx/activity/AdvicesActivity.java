/*
 * Screen for sending a suggestion: a spinner picks the category, an edit field holds the text, and
 * the title bar's right button sends both with the current user id through the user cache. The
 * spinner's selection callbacks write the category fields that the submit handler reads. A reply
 * with error code zero shows a thanks toast and closes the screen. onCreate must bind the views
 * before it sets up the spinner.
 */
package com.zalriria.lyx.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalriria.lyx.App;
import com.zalriria.lyx.R;
import com.zalriria.lyx.cache.TGUserCache;
import com.zalriria.lyx.http.TGResponseHandler;
import com.zalriria.lyx.model.ServiceCategory;
import com.zalriria.lyx.ui.view.AbsViewHolderAdapter;
import com.zalriria.lyx.ui.view.IndicatorEditText;
import com.zalriria.lyx.ui.view.IndicatorSpinner;
import com.zalriria.lyx.ui.view.SimpleTitleBar;
import com.zalriria.lyx.utils.TGAppHelper;
import com.zalriria.lyx.utils.TGGlobal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AdvicesActivity extends BackableTitleBarActivity {

    @Bind(R.id.advice_type_indicator_spinner)
    public IndicatorSpinner mServiceCategoryIndicatorSpinner;
    @Bind(R.id.advice_detail_indicator_edit)
    public IndicatorEditText mExtraIndicatorEdit;
    public Context mContext;
    /**
     * Default category id, replaced by each selection callback. It is not put into the submitted
     * map.
     */
    private String mServiceTypeId = "10000010001000001";
    /**
     * Category name sent as "type" on submit. It stays empty until a selection callback sets it.
     */
    private String mServiceType = "";

    @Override
    protected void onTitleBarCreated(SimpleTitleBar titleBar) {
        super.onTitleBarCreated(titleBar);
        // The trailing spaces pad the label away from the right edge, since the button's text is
        // right-aligned below.
        titleBar.setRightButtonText("提交" + "  ");
        titleBar.getRightButton().setTextColor(Color.GRAY);
        titleBar.getRightButton().setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        titleBar.setOnRightButtonClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String detail = mExtraIndicatorEdit.getEditTextValue();
                        // A null value, or one shorter than five characters, gets the warning
                        // toast instead. For example, "abcd" (4) is rejected and "abcde" (5) is
                        // sent.
                        if (detail != null && !detail.isEmpty() && detail.length() >= 5) {
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("type", mServiceType);
                            map.put("detail", detail);
                            TGUserCache.shareInstance.userSuggestion(TGGlobal.userId(), map, new TGResponseHandler() {
                                @Override
                                public void onComplete(int errorCode, String errorMessage, Object response) {
                                    // Only code 0 gives feedback. Any other code leaves the screen
                                    // open and shows nothing.
                                    if (errorCode == 0) {
                                        TGAppHelper.showShortToast("提交成功，感谢您的支持");
                                        finish();
                                    }
                                }
                            });
                        } else {
                            TGAppHelper.showShortToast("反馈详情不能为空,且必须大于5个字符！");
                        }
                    }
                }
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advices);
        // Must run before initServiceCategorySpinner, which reads the bound spinner field.
        ButterKnife.bind(this);
        initServiceCategorySpinner();
        mContext=this;
        App.getInstance().addActivity(this);
    }

    private void initServiceCategorySpinner() {
        Spinner spinner = mServiceCategoryIndicatorSpinner.getSpinner();
        // Pairs the category names with the ids from two parallel resource arrays. The list is
        // final so that the listener below can index it by spinner position.
        final ArrayList<ServiceCategory> data = ServiceCategory.createServiceType(getResources().getStringArray(R.array.advices_type_category), getResources().getStringArray(R.array.advices_type_category_id));
        spinner.setAdapter(new ServiceCategoryAdapter(this, data, R.layout.item_shop_service_type));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position matches the list index because the adapter is built over the same list.
                mServiceTypeId = data.get(position).id;
                mServiceType = data.get(position).name;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Falls back to the first category. This assumes the resource arrays are not
                // empty, or get(0) throws.
                mServiceTypeId = data.get(0).id;
                mServiceType = data.get(0).name;
            }
        });
    }

    @Override
    String getTitleText() {
        return "建议反馈";
    }

    /**
     * Shows each category's name in the text1 view of the item layout given to the constructor.
     */
    class ServiceCategoryAdapter extends AbsViewHolderAdapter<ServiceCategory> {

        ServiceCategoryAdapter(Context context, ArrayList<ServiceCategory> data, int layoutRes) {
            super(context, data, layoutRes);
        }

        @Override
        protected void bindData(int pos, ServiceCategory itemData) {
            TextView textViews1 = (TextView) getViewFromHolder(android.R.id.text1);
            textViews1.setText(itemData.name);
        }
    }
}
