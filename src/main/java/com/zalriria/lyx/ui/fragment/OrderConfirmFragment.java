/*
 * Shows a product's introduction, price, coupon discount and amount to pay, then starts a WeChat
 * payment for it. onViewCreated loads the product from TGShopCache by the id held in
 * OrderConformActivity. It then asks TGUserCache for the user's coupon, caps it at the product's
 * discount limit and stores it in finalDiscount. The confirm button checks that WeChat is
 * installed and recent enough and asks for confirmation. payByWeixinRequest then sends the product
 * id, finalDiscount and app id to the server for a prepay order, fills the shared req from the
 * reply and hands it to the WeChat API.
 */
package com.zalriria.lyx.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.zalriria.lyx.App;
import com.zalriria.lyx.R;
import com.zalriria.lyx.activity.OrderConformActivity;
import com.zalriria.lyx.cache.TGShopCache;
import com.zalriria.lyx.cache.TGUserCache;
import com.zalriria.lyx.http.TGResponseHandler;
import com.zalriria.lyx.model.TGProduct;
import com.zalriria.lyx.model.TGWXPrepay;
import com.zalriria.lyx.ui.view.DoubleButtonDialog;
import com.zalriria.lyx.ui.view.IndicatorTextView;
import com.zalriria.lyx.ui.view.SingleButtonDialog;
import com.zalriria.lyx.utils.TGAppHelper;
import com.zalriria.lyx.utils.WeiXinUtil;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class OrderConfirmFragment extends BaseFragment {
	public static final String TAG = "OrderConfirmFragment";

	public static final String EXTRA_ORDER_CONFIRM = "order_confirm";
	IndicatorTextView productIntroduceText;
	IndicatorTextView productPriceText;
	IndicatorTextView paidNeedText;
	IndicatorTextView paidDiscountText;
	Button btnConfirm;
	private TGProduct mData;

	/**
	 * Payment request created once per view; each successful prepay callback overwrites its fields
	 * before sending it.
	 */
	PayReq req;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_order_confirm_frame, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		req = new PayReq();
		productIntroduceText = (IndicatorTextView) findViewById(R.id.order_product_introduce_text);
		productIntroduceText.getTextView().setTextColor(getResources().getColor(R.color.orange));
		productPriceText = (IndicatorTextView) findViewById(R.id.order_product_price_text);
		productPriceText.getTextView().setTextColor(getResources().getColor(R.color.orange));
		paidNeedText = (IndicatorTextView) findViewById(R.id.order_product_pay_info_text);
		paidNeedText.getTextView().setTextColor(getResources().getColor(R.color.orange));
		paidDiscountText = (IndicatorTextView) findViewById(R.id.order_product_discount_info_text);
		paidDiscountText.getTextView().setTextColor(getResources().getColor(R.color.orange));
		btnConfirm = (Button) findViewById(R.id.order_pay_btn);
		// mData is set synchronously here, before the coupon callback and the click listeners
		// below read it.
		mData = TGShopCache.shareInstance.fetchLocalProductDetail(OrderConformActivity.getProductID());
		productIntroduceText.setTextValue(mData.getIntroduce());
		productPriceText.setTextValue("" + mData.getPrice());
		// The loading dialog stays up until the coupon callback dismisses it, on success and on
		// failure alike.
		this.showLoadingDialog();
		TGUserCache.shareInstance.userCoupon(TGUserCache.shareInstance.fetchLocal().getUserId(),
				new TGResponseHandler<Double>() {
					@Override
					public void onComplete(int code, String msg, Double data) {
						if (code == 0) {
							// the applied coupon never exceeds the product's discount limit
							if (data > mData.getDisCount()) {
								finalDiscount = mData.getDisCount();
							} else {
								finalDiscount = data;
							}
						} else {
							// Any non-zero code means no coupon applies, so the discount shows 0
							// and the amount due equals the full price.
							finalDiscount = 0d;
						}
						paidDiscountText.setTextValue("" + finalDiscount);
						// For example, price 99.9 with discount 10.0 shows 89.9 as the amount due.
						paidNeedText.setTextValue("" + sub2Double(mData.getPrice(), finalDiscount));
						dismissLoadingDialog();
					}
				});
		btnConfirm.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				if (checkWeixinEnabled()) {
					DoubleButtonDialog mDoubleDialog = new DoubleButtonDialog(getContext());
					mDoubleDialog.showDialog("确定微信支付？", new View.OnClickListener() {
						@Override public void onClick(View v) {
							payByWeixinRequest();
						}
					});
				}
			}
		});
		productIntroduceText.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				final SingleButtonDialog mSingleDialog = new SingleButtonDialog(getContext());
				mSingleDialog.showDialog(mData.getIntroduce(), "确定", new View.OnClickListener() {
					@Override public void onClick(View v) {
						mSingleDialog.dismiss();
					}
				});
			}
		});

	}

	/**
	 * Subtracts through BigDecimals built from each Double's string form, so 0.3 minus 0.1 gives
	 * 0.2 rather than the 0.19999999999999998 of plain double subtraction; a null argument throws
	 * NullPointerException.
	 */
	public static Double sub2Double(Double v1, Double v2) {
		BigDecimal b1 = new BigDecimal(v1.toString());
		BigDecimal b2 = new BigDecimal(v2.toString());
		return b1.subtract(b2).doubleValue();
	}

	/**
	 * Coupon amount applied to this order; it stays 0 until the coupon callback sets it, and
	 * payByWeixinRequest sends it as the coupon parameter.
	 */
	public double finalDiscount = 0d;

	/**
	 * Returns true only when the WeChat app is installed and its supported API level is at least
	 * the minimum constant; each failing case shows a toast and returns false.
	 */
	public boolean checkWeixinEnabled() {
		WeiXinUtil mWeiXinUtil = new WeiXinUtil(getActivity());
		boolean isWeiXinInstalled = mWeiXinUtil.isInstallWx("com.tencent.mm");
		if (!isWeiXinInstalled) {
			Toast.makeText(getActivity(), "\n weixin app is not installed", Toast.LENGTH_SHORT).show();
		} else {
			int wxSdkVersion = App.getIWXAPI().getWXAppSupportAPI();
			if (wxSdkVersion < 0x21020001) {
				Toast.makeText(getActivity(),
						"wxSdkVersion = " + Integer.toHexString(wxSdkVersion) + "\ntimeline not supported",
						Toast.LENGTH_LONG).show();
			} else {
				return true;
			}
		}
		return false;
	}

	public void payByWeixinRequest() {
		this.showLoadingDialog();
		Map<String, String> map = new HashMap<String, String>();
		map.put("productId", OrderConformActivity.getProductID());
		// Sent as the double's string form, so a discount of 5 becomes "5.0".
		map.put("coupon", finalDiscount + "");
		map.put("appId", "WECHAT_APP_ID_PLACEHOLDER");
		TGShopCache.shareInstance.wechatPrepay(TGUserCache.shareInstance.fetchLocal().getUserId(), map,
				new TGResponseHandler<TGWXPrepay>() {
					@Override
					public void onComplete(int code, String msg, TGWXPrepay data) {
						// Dismissed before branching so the dialog closes whether or not the
						// prepay succeeded.
						dismissLoadingDialog();
						if (code == 0) {
							req.appId = "WECHAT_APP_ID_PLACEHOLDER";
							req.partnerId = "WECHAT_PARTNER_ID_PLACEHOLDER";// 微信支付商户号
							req.prepayId = data.getPrepayId();// 预支付订单号
							// Fixed package value; the prepay id, nonce, timestamp and signature
							// are copied unchanged from the server's prepay response.
							req.packageValue = "Sign=WXPay";
							req.nonceStr = data.getNonceStr();
							req.timeStamp = data.getTimeStamp();
							req.sign = data.getSign();
							App.getIWXAPI().sendReq(req);
						} else {
							TGAppHelper.showShortToast("预付订单失败");
						}
					}
				});
	}
}
