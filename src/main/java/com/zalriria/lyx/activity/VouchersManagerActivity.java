/*
 * Shows the current user's voucher balance and reloads it from the server each time the screen
 * resumes. The title bar gets a title, a grey right-aligned bill button that opens the order
 * history and a back button that finishes the activity. onCreate binds mVoucherTxt through
 * ButterKnife, and this has to happen before the callback started in onResume writes to it.
 */
package com.zalriria.lyx.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalriria.lyx.App;
import com.zalriria.lyx.R;
import com.zalriria.lyx.cache.TGUserCache;
import com.zalriria.lyx.http.TGResponseHandler;
import com.zalriria.lyx.ui.view.SimpleTitleBar;

public class VouchersManagerActivity extends BackableTitleBarActivity {

    private static final String TAG = VouchersManagerActivity.class.getSimpleName();

    /**
     * Injected by ButterKnife.bind in onCreate; it stays null until that call.
     */
    @Bind(R.id.voucher)
    TextView mVoucherTxt;

    @Override
    protected void onTitleBarCreated(SimpleTitleBar titleBar) {
        titleBar.setTitle("代金券");
        titleBar.setRightButtonText("账单");

        titleBar.getRightButton().setTextColor(Color.GRAY);
        titleBar.getRightButton().setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        titleBar.setOnRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bundle stays empty, so the order history screen gets no extras from here.
                Bundle b = new Bundle(1);
                Intent intent = new Intent(App.getInstance(), MyOrderHistoryActivity.class);
                intent.putExtras(b);
                // Starts the history screen as a new task that is kept out of the recent-apps
                // list.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
        });

        titleBar.setLeftButton(R.drawable.btn_title_back);
        titleBar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_manager);
        ButterKnife.bind(this);
        App.getInstance().addActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        showLoadingDialog();
        // Fetched in onResume rather than onCreate so the balance reloads whenever the user comes
        // back, for example after the bill screen; the user id comes from the locally cached user
        // record.
        TGUserCache.shareInstance.userCoupon(TGUserCache.shareInstance.fetchLocal().getUserId(), new TGResponseHandler<Double>() {
            @Override
            public void onComplete(int code, String msg, Double data) {
                // A null result leaves the previous text in place, and the loading dialog is
                // dismissed either way; a balance of 12.5 is shown as "12.5" through string
                // concatenation.
                if (data != null) {
                    mVoucherTxt.setText(data + "");
                }
                dismissLoadingDialog();
            }
        });
    }

    @Override
    String getTitleText() {
        return getString(R.string.title_voucher);
    }
}
