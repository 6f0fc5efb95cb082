/*
 * Collects an IMEI, a phone number and a new password and sends them to
 * TGUserCache.userPasswordFetch to recover the account. The IMEI can be typed, or filled in by
 * ScanIMEICodeActivity, which is started by tapping the field's right-hand drawable and answers
 * through onActivityResult. onNextStepBtnClick checks the fields with StringUtil and only then
 * sends the request, with a loading dialog that stays up until the response handler runs. The
 * field contents survive recreation through onSaveInstanceState and restoreExtras.
 */
package com.zalriria.lyx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zalriria.lyx.App;
import com.zalriria.lyx.R;
import com.zalriria.lyx.cache.TGUserCache;
import com.zalriria.lyx.http.TGResponseHandler;
import com.zalriria.lyx.ui.view.DrawableRightClickableEditText;
import com.zalriria.lyx.utils.ContextUtil;
import com.zalriria.lyx.utils.StringUtil;
import com.zalriria.lyx.utils.TGAppHelper;

import java.util.HashMap;
import java.util.Map;

public class FindPasswordActivity extends BackableTitleBarActivity {
    /**
     * Request code that marks a result as coming from the IMEI scanner.
     */
    private final int REQUEST_CODE_SCAN_IMEI = 0x111;

    private EditText mPhoneNoEdit;
    private EditText mPasswordEdit;
    private DrawableRightClickableEditText mIMEIEditText;

    /**
     * Keys for the three field values kept across recreation; onSaveInstanceState writes all
     * three.
     */
    private final String EXTRA_PHONE_NO = "extra_phone_no";
    private final String EXTRA_PWD = "extra_pwd";
    private final String EXTRA_IMEI = "extra_imei";

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_find_password);

        mPhoneNoEdit = (EditText) findViewById(R.id.oldPwd_editText);
        mPasswordEdit = (EditText) findViewById(R.id.pwd_editText);
        mIMEIEditText = (DrawableRightClickableEditText) findViewById(R.id.imei_editText);

        mPhoneNoEdit.setHintTextColor(getResources().getColor(R.color.color_register_front));
        mPasswordEdit.setHintTextColor(getResources().getColor(R.color.color_register_front));
        mIMEIEditText.setHintTextColor(getResources().getColor(R.color.color_register_front));

        mIMEIEditText.setOnDrawableRightClickListener(new DrawableRightClickableEditText.DrawableRightClickListener() {
            @Override
            public void onClick() {
                scanQRCode();
            }
        });
        // Runs after the views are found because restoreExtras writes into them; on a fresh start
        // the bundle is null and nothing is restored.
        restoreExtras(savedInstance);
        App.getInstance().addActivity(this);
    }

    @Override
    protected boolean restoreExtras(Bundle extra) {
        boolean ok = false;
        // All three keys must be present, so a bundle from onSaveInstanceState restores every
        // field or none.
        if (!isBundleEmpty(extra) && extra.containsKey(EXTRA_IMEI) && extra.containsKey(EXTRA_PHONE_NO) && extra.containsKey(EXTRA_PWD)) {
            mPhoneNoEdit.setText(extra.getString(EXTRA_PHONE_NO));
            mPasswordEdit.setText(extra.getString(EXTRA_PWD));
            mIMEIEditText.setText(extra.getString(EXTRA_IMEI));
            ok = true;
        }
        return ok;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString(EXTRA_PHONE_NO, mPhoneNoEdit.getText().toString());
        outState.putString(EXTRA_PWD, mPasswordEdit.getText().toString());
        outState.putString(EXTRA_IMEI, mIMEIEditText.getText().toString());
        super.onSaveInstanceState(outState);
    }

    private void scanQRCode() {
        ContextUtil.startActivityForResult(this, ScanIMEICodeActivity.class, REQUEST_CODE_SCAN_IMEI);
    }

    /**
     * Checks IMEI, then phone, then password, and shows a toast for the first check that fails, so
     * at most one message appears per click.
     */
    public void onNextStepBtnClick(View view) {
        if (!StringUtil.isIMEI(getText(mIMEIEditText))) {
            TGAppHelper.showShortToast(getString(R.string.txt_info_imei_invalidate));
        } else if (!StringUtil.isPhoneNo(getText(mPhoneNoEdit))) {
            TGAppHelper.showShortToast(getString(R.string.txt_info_phone_invalidate));
        } else if (!StringUtil.isPwd(getText(mPasswordEdit)) || !StringUtil.isPwd(getText(mPasswordEdit))) {
            TGAppHelper.showShortToast("密码只能为字母或者数字，且必须大于等于6位！");
        } else if (!getText(mPasswordEdit).equals(getText(mPasswordEdit))) {
            TGAppHelper.showShortToast("两次密码不同，请重新确认！");
        } else {
            // Fields are read again here, so the request carries what passed validation on this
            // click.
            doFindPassword(getText(mIMEIEditText), getText(mPhoneNoEdit), getText(mPasswordEdit));
        }
    }

    private void doFindPassword(String imei, String phone, String pwd) {
        // Shown before the request and dismissed in the handler, whatever status code comes back.
        showLoadingDialog();
        Map<String, Object> userMap = new HashMap<String, Object>();
        userMap.put("imei", imei);
        userMap.put("mobile", phone);
        userMap.put("password", pwd);

        TGUserCache.shareInstance.userPasswordFetch(userMap, new TGResponseHandler() {
            @Override
            public void onComplete(int statusCode, String message, Object result) {
                // Status 0 counts as success; any other code shows the server's message as a
                // toast.
                if (statusCode == 0) {
                    TGAppHelper.showShortToast("密码已经找回！");
                } else {
                    TGAppHelper.showShortToast(message);
                }
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored here.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SCAN_IMEI) {
                // The scanner returns its text under this extra; without it nothing changes.
                if (data != null && data.hasExtra("extra_scan_result_str")) {
                    String scanResult = data.getStringExtra("extra_scan_result_str");
                    // Only results shorter than 20 characters are put in the field, with the
                    // cursor moved to the end; longer ones show a toast asking for a correct
                    // barcode.
                    if(scanResult.length()<20) {
                        mIMEIEditText.setText(scanResult);
                        mIMEIEditText.setSelection(scanResult.length());
                    }else{
                        Toast.makeText(this, "请扫描正确的条形码！", Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (requestCode == LoginActivity.REQUEST_CODE_REGISTER) {
                finish();
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    String getTitleText() {
        // The title text is a fixed string rather than a string resource.
        return "找回密码";
    }
}
