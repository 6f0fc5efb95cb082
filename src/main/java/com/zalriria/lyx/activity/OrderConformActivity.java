/*
 * Opens the order confirmation screen for one product. It takes the product id from the launch
 * intent, or else from saved state, and keeps it in a static field.
 */
package com.zalriria.lyx.activity;

import android.os.Bundle;

import com.zalriria.lyx.App;
import com.zalriria.lyx.R;

public class OrderConformActivity extends
        BackableTitleBarActivity {


	/**
	 * Static, so code without a reference to the activity can read the most recently restored
	 * product id.
	 */
	public static String getProductID() {
		return productID;
	}

	public static final String EXTRA_ORDER_CONFIRM_PRODUCT_ID = "order_confirm_product_id";
	/**
	 * This is shared by all instances, so when neither source has the key it keeps the value from
	 * an earlier launch, or "" if none.
	 */
	private static String productID = "";



	@Override
	protected void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		// The intent wins; saved state is consulted only when the intent lacks the key.
		if (!restoreExtras(getIntent())) {
			restoreExtras(savedInstance);
		}

		setContentView(R.layout.activity_online_order_confirm_frame);
        App.getInstance().addActivity(this);
	}

	@Override
	protected boolean restoreExtras(Bundle extra) {
		// A null bundle or a missing key returns false and leaves productID unchanged.
		if ((extra != null) && extra.containsKey(EXTRA_ORDER_CONFIRM_PRODUCT_ID)) {
            productID = extra.getString(EXTRA_ORDER_CONFIRM_PRODUCT_ID);
			return true;
		}
		return false;
	}

	@Override
	String getTitleText() {
		return "订单确认";
	}
}
