/*
 * Runs the login screen for a mobile number and password. onCreate binds the views, requests
 * location and storage permissions, and fills the form from the locally cached user; if that user
 * has auto-login on, it starts a login at once. attemptLogin validates the form and sends the
 * credentials plus the push token through TGUserCache; on success it opens MainActivity and
 * finishes. The static logout methods relaunch this screen from the application context and clear
 * the activities above it, so other screens can send the user back here.
 */
package com.zalriria.lyx.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalriria.lyx.App;
import com.zalriria.lyx.R;
import com.zalriria.lyx.cache.TGUserCache;
import com.zalriria.lyx.http.TGResponseHandler;
import com.zalriria.lyx.model.TGUser;
import com.zalriria.lyx.ui.view.DoubleButtonDialog;
import com.zalriria.lyx.utils.ContextUtil;
import com.zalriria.lyx.utils.TGAppHelper;
import com.tencent.android.tpush.XGPushConfig;

/**
 * A login screen that offers login via mobile number/password.
 */
public class LoginActivity extends BaseActivity {

    @Bind(R.id.user)
    EditText mMobileView;
    @Bind(R.id.password)
    EditText mPasswordView;
    @Bind(R.id.auto_login)
    CheckBox mAutoLoginView;
    @Bind(R.id.login_progress)
    View mProgressView;
    @Bind(R.id.login_form)
    ScrollView mLoginFormView;
    @Bind(R.id.sign_in_button)
    Button mSignInButton;
    @Bind(R.id.buttonRegister)
    Button mRegisterButton;
    @Bind(R.id.buttonForgetPassword)
    Button mFindPwdButton;

    /**
     * Set in onCreate before any login attempt, including the auto-login one, so every request
     * from this screen carries the token read when it was created.
     */
    public static String pushToken;
    public static boolean updateCheck = true;//默认检查APK版本更新
    public  static  boolean needUpdate=false;//是否需要提示更新

    public static final int REQUEST_CODE_REGISTER = 0x1234;
    /**
     * Bundle key for the flag set by the private logout(boolean): true when reached through
     * loginExpire, false when reached through logout.
     */
    private static final String EXTRA_IS_LOGIN_EXPIRE = "extra_is_login_expire";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Must come after setContentView, which creates the views being looked up, and before any
        // use of the bound fields below.
        ButterKnife.bind(this);

        // All three requests share request code 1, so onRequestPermissionsResult cannot tell them
        // apart by code.
        checkPermission(1, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        checkPermission(1, android.Manifest.permission.ACCESS_FINE_LOCATION);
        checkPermission(1, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        pushToken = XGPushConfig.getToken(getApplicationContext());

        // Set up the login form.
        final TGUser localUser = TGUserCache.shareInstance.fetchLocal();
        if (localUser != null) {
            mMobileView.setText(localUser.getUser());
            mPasswordView.setText(localUser.getPassword());
            mAutoLoginView.setChecked(localUser.isAutoLogin());
            // The login call is asynchronous, so onCreate goes on attaching listeners while the
            // request runs; attemptLogin reads the fields that were just filled above.
            if (localUser.isAutoLogin()) {
                attemptLogin();
            }
        }

        mRegisterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                LoginActivity.this.startActivity(intent);
            }
        });

        mFindPwdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, FindPasswordActivity.class);
                LoginActivity.this.startActivity(intent);
            }
        });

        mSignInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attemptLogin();
            }
        });

        App.getInstance().addActivity(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back is consumed by returning true, so the activity is not finished; the app ends only
        // if the user confirms in the dialog, through App.onTerminate.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DoubleButtonDialog mDoubleDialog = new DoubleButtonDialog(LoginActivity.this);
            mDoubleDialog.showDialog("确定退出APP？", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    App.getInstance().onTerminate();
                }
            });
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Attempts to sign in with the account specified by the login form.
     * If there are form errors (invalid mobile number, missing fields, etc.), the
     * errors are presented and no actual login attempt is made.
     */
    private void attemptLogin() {

        // Store values at the time of the login attempt.
        String mobile = mMobileView.getText().toString();
        String password = mPasswordView.getText().toString();

        // Both checks below always run, so a bad password and a bad mobile number can be flagged
        // in one pass; any failure sets cancel and skips the request.
        boolean cancel = false;

        // Check for a valid password, if the user entered one.
        if (!TextUtils.isEmpty(password) && !isPasswordValid(password)) {
            // Reached only for a non-empty password of 5 characters or fewer, such as "abc12"; an
            // empty password passes validation and is sent empty.
            mPasswordView.setError(getString(R.string.error_invalid_password));
            cancel = true;
        }


        // Check for a valid phone number.
        if (TextUtils.isEmpty(mobile)) {
            mMobileView.setError(getString(R.string.error_field_required));
            cancel = true;
        } else if (!isMobileValid(mobile)) {
            // The check looks only at length: "1380013800" (10 characters) lands here, while any
            // text of 11 or more characters passes, whether or not it is all digits.
            mMobileView.setError(getString(R.string.error_invalid_email));
            cancel = true;
        }

        if (!cancel) {
            // Show a loading dialog and perform the user login attempt.
            showLoadingDialog(R.string.auto_login);

            // The checkbox state is passed as the auto-login choice. The result comes back in
            // onComplete, where code 0 means success and any other code shows msg.
            TGUserCache.shareInstance.userLogin(mobile, password, pushToken, mAutoLoginView.isChecked(), new TGResponseHandler() {
                @Override
                public void onComplete(int code, String msg, Object data) {
                    // The dialog is dismissed before either branch runs, so it never stays up once
                    // a response arrives.
                    dismissLoadingDialog();
                    Log.i("data",String.valueOf(data));
                    if (code == 0) {
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        LoginActivity.this.startActivity(intent);
                        // Finishing removes this screen from the back stack, so pressing Back in
                        // MainActivity does not return to the login form.
                        LoginActivity.this.finish();
                    } else {
                        TGAppHelper.showShortToast(msg);
                    }
                }
            });
        }
    }

    // Scrolls the form to the bottom on layout changes and keeps focus on the field that had it.
    private void registerScrollViewScrollToBottomListener() {
        mLoginFormView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mLoginFormView.post(new Runnable() {
                    @Override
                    public void run() {
                        // fullScroll(FOCUS_DOWN) can move focus, so the code records first which
                        // field had focus and restores it afterwards; if neither field was
                        // focused, the password field gets focus.
                        boolean isPhoneNoFocused = mMobileView.isFocused();
                        mLoginFormView.fullScroll(ScrollView.FOCUS_DOWN);
                        if (isPhoneNoFocused) {
                            mMobileView.requestFocus();
                            Log.d("kkk", "--1--");
                        } else {
                            mPasswordView.requestFocus();
                            Log.d("kkk", "--2--");
                        }
                    }
                });
            }
        });
    }

    private boolean isMobileValid(String mobile) {
        return mobile.length() >= 11;
    }

    private boolean isPasswordValid(String password) {
        return password.length() > 5;
    }

    /**
     * With true, TGUserCache.stopAutoLogin runs before the relaunch; with false, this does the
     * same as logout().
     */
    public static void logoutAndCancelAutoLogin(boolean noAutoLogin) {
        if (noAutoLogin) {
            TGUserCache.shareInstance.stopAutoLogin();
        }
        logout();
    }

    public static void logout() {
        logout(false);
    }

    /**
     * The App instance, not an activity, is passed as the context, hence NEW_TASK. CLEAR_TOP
     * finishes the activities above an existing LoginActivity in its task.
     */
    private static void logout(boolean isLoginExpire) {
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_IS_LOGIN_EXPIRE, isLoginExpire);
        ContextUtil.startActivity(App.getInstance(), LoginActivity.class, args, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public static void loginExpire() {
        logout(true);
    }

    protected void checkPermission(int id, String permission) {
        // Runtime permission checks exist only from API 23 (M); older versions grant permissions
        // at install, so nothing is requested there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkPermissionResult = getApplicationContext().checkSelfPermission(permission);
            if (checkPermissionResult != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{permission}, id);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The length test guards against the empty arrays delivered when a request is interrupted.
        // Only index 0 is read because each request above asks for a single permission.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        }
    }
}
