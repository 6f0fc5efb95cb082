/*
 * Changes the signed-in user's password. onNextStepBtnClick checks the old password against the
 * locally cached user and the two new entries against each other, and shows a toast at the first
 * failure. Only when every check passes does doModifyPwd send the change through TGUserCache. A
 * successful change relaunches the login screen through LoginActivity.logout.
 */
package com.zalriria.lyx.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.zalriria.lyx.App;
import com.zalriria.lyx.R;
import com.zalriria.lyx.cache.TGUserCache;
import com.zalriria.lyx.http.TGResponseHandler;
import com.zalriria.lyx.utils.StringUtil;
import com.zalriria.lyx.utils.TGAppHelper;
import com.zalriria.lyx.utils.TGGlobal;

import java.util.HashMap;
import java.util.Map;

public class ModifyPasswordActivity extends BackableTitleBarActivity {

    private final int REQUEST_CODE_SCAN_IMEI = 0x0111;

    private EditText mOldPasswordEdit;
    private EditText mNewPasswordEdit;
    private EditText mNewPasswordConfirmEdit;

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_modify_password);
        mOldPasswordEdit = (EditText) findViewById(R.id.oldPwd_editText);
        mNewPasswordEdit = (EditText) findViewById(R.id.pwd_editText);
        mNewPasswordConfirmEdit = (EditText) findViewById(R.id.pwd_confirm_editText);
        mOldPasswordEdit.setHintTextColor(getResources().getColor(R.color.color_register_front));
        mNewPasswordEdit.setHintTextColor(getResources().getColor(R.color.color_register_front));
        mNewPasswordConfirmEdit.setHintTextColor(getResources().getColor(R.color.color_register_front));
        App.getInstance().addActivity(this);
    }

    /**
     * Takes a View so it matches the click-handler signature. Requires TGUserCache to hold a
     * locally cached user, whose password is compared directly with the old-password entry.
     */
    public void onNextStepBtnClick(View v) {
        // Failing isPwd and failing the comparison show the same toast, so the user is not told
        // which of the two went wrong.
        if (StringUtil.isPwd(getText(mOldPasswordEdit))) {
            if (TGUserCache.shareInstance.fetchLocal().getPassword().equals(getText(mOldPasswordEdit))) {
                // Both new entries must pass isPwd before they are compared, so two matching but
                // invalid entries get the format toast, not the mismatch one.
                if (StringUtil.isPwd(getText(mNewPasswordEdit)) && StringUtil.isPwd(getText(mNewPasswordConfirmEdit))) {
                    if (getText(mNewPasswordEdit).equals(getText(mNewPasswordConfirmEdit))) {
                        doModifyPwd(getText(mOldPasswordEdit), getText(mNewPasswordEdit));
                    } else {
                        TGAppHelper.showShortToast("两次新密码不同，请重新确认！");
                    }
                } else {
                    TGAppHelper.showShortToast("密码只能为字母或者数字，且必须大于等于6位！");
                }
            } else {
                TGAppHelper.showShortToast("旧密码不正确，请重新填写");
            }
        } else {
            TGAppHelper.showShortToast("旧密码不正确，请重新填写");
        }
    }

    private void doModifyPwd(String oldPwd, String newPwd) {
        showLoadingDialog();
        Map<String, Object> userMap = new HashMap<String, Object>();
        // These keys are passed to userPasswordMod together with TGGlobal.userId(); the user id
        // does not come from this form.
        userMap.put("oldPassword", oldPwd);
        userMap.put("newPassword", newPwd);

        TGUserCache.shareInstance.userPasswordMod(TGGlobal.userId(), userMap, new TGResponseHandler() {
            @Override
            public void onComplete(int code, String msg, Object data) {
                ModifyPasswordActivity.this.dismissLoadingDialog();
                if (code == 0) {
                    TGAppHelper.showShortToast("密码修改成功！");
                    // Logging out after the change sends the user back to LoginActivity and clears
                    // the screens above it, including this one.
                    LoginActivity.logout();
                } else {
                    TGAppHelper.showShortToast(msg);
                }

            }
        });
    }

    @Override
    String getTitleText() {
        return "修改密码";
    }

}
