/*
 * Handles an in-store payment made from the user's coupon balance. onCreate binds the views and
 * loads the shop for TGGlobal.shopId() to show its name. The buy button then runs a chain of
 * steps: check the amount locally, fetch the user's largest usable coupon, compare the two, and
 * submit shopCharge. The loading dialog is shown before each request and dismissed on every path
 * that ends the chain.
 */
package com.zalriria.lyx.activity;

import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalriria.lyx.App;
import com.zalriria.lyx.R;
import com.zalriria.lyx.cache.TGShopCache;
import com.zalriria.lyx.cache.TGUserCache;
import com.zalriria.lyx.http.TGResponseHandler;
import com.zalriria.lyx.model.TGShop;
import com.zalriria.lyx.ui.view.IndicatorEditText;
import com.zalriria.lyx.ui.view.IndicatorTextView;
import com.zalriria.lyx.utils.TGAppHelper;
import com.zalriria.lyx.utils.TGGlobal;

import java.util.HashMap;
import java.util.Map;

public class ShopConsumptionActivity extends BackableTitleBarActivity {

    // find views
    @Bind(R.id.shop_indicator_text)
    IndicatorTextView shopTxt;
    /**
     * These fields are package-visible so the generated ViewBinder in the same package can assign
     * them directly.
     */
    @Bind(R.id.money_indicator_edit)
    IndicatorEditText moneyETxt;
    @Bind(R.id.buy_btn)
    Button buyBtn;

    @Override
    String getTitleText() {
        return "到店消费";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_consumption);
        // Binding has to come after setContentView because the binder looks the ids up in that
        // layout; before it, the three fields are null.
        ButterKnife.bind(this);
        showLoadingDialog();
        /***
         *   拉门店数据
         */
        TGShopCache.shareInstance.shopInfo(TGGlobal.shopId(), new TGResponseHandler<TGShop>() {
            @Override
            public void onComplete(int status, String message, TGShop data) {
                // On a nonzero status the shop name is left empty, but the dialog is still
                // dismissed.
                if (status == 0) {
                    shopTxt.setTextValue(data.getName());
                }
                dismissLoadingDialog();
            }
        });
        moneyETxt.getEditText().setHint("不能为空！");
        // DigitsKeyListener(false, true) accepts digits and a decimal point but no sign, so
        // negative amounts cannot be typed.
        moneyETxt.getEditText().setKeyListener(new DigitsKeyListener(false, true));
        buyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejects an empty field (a lone point counts as empty) or a value of zero or less
                // before any network call.
                if(moneyETxt.getEditTextValue().replace(".", "").isEmpty() || (Double.parseDouble(moneyETxt.getEditTextValue()) <= 0)) {
                    TGAppHelper.showShortToast("输入的代金券金额必须大于 0 ！");
                }  else {
                    showLoadingDialog();
                    /**
                     * 判断用户最大可用代金券，判断输入有效性
                     */
                    TGUserCache.shareInstance.userCoupon(TGUserCache.shareInstance.fetchLocal().getUserId(), new TGResponseHandler<Double>() {
                        @Override
                        public void onComplete(int status, String message, Double data) {
                            if(status == 0) {
                                // The field is parsed again when the reply arrives, so any edit
                                // made while waiting is what gets compared and sent.
                                double coup = Double.parseDouble(moneyETxt.getEditTextValue());
                                // For example, with data 50.0 an entry of 60 is rejected, while 50
                                // passes because the amounts are equal.
                                if(data < coup) {
                                    TGAppHelper.showShortToast("输入的金额必须小于您的最大代金券金额：" + data + " 元！");
                                    dismissLoadingDialog();
                                } else {
                                    /**
                                     * 下单
                                     */
                                    Map map = new HashMap();
                                    map.put("shopId", TGGlobal.shopId());
                                    // The coupon is sent as the typed string, for example "12.5",
                                    // not as the parsed double.
                                    map.put("coupon", moneyETxt.getEditTextValue());
                                    TGShopCache.shareInstance.shopCharge(TGUserCache.shareInstance.fetchLocal().getUserId(), map, new TGResponseHandler() {
                                        @Override
                                        public void onComplete(int status, String message, Object data) {
                                            // Only a zero status closes the page; otherwise the
                                            // status code and message are shown and the user can
                                            // retry.
                                            if(status == 0) {
                                                TGAppHelper.showShortToast("线下消费成功!");
                                                finish();
                                            }else {
                                                TGAppHelper.showShortToast("线下消费失败！错误码：" + status + " " + message);
                                            }
                                            dismissLoadingDialog();
                                        }
                                    });
                                }
                            } else {
                                // A failed coupon lookup gives no toast; only the dialog is
                                // dismissed.
                                dismissLoadingDialog();
                            }
                        }
                    });

                }
            }
        });
        App.getInstance().addActivity(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        // 隐藏软键盘
        View focus = getCurrentFocus();
        // getCurrentFocus returns null when no view has focus, so the keyboard is hidden only when
        // a focused view's window token exists.
        if (focus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
