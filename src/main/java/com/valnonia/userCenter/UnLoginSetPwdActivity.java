/*
 * Collects a new password twice and, depending on a page type read from the URL parameters,
 * registers a mobile account, registers a WeChat-linked account, or resets a forgotten password,
 * then signs the user in. afterViews reads the parameters, binds the views and installs listeners;
 * text watchers keep the field backgrounds and the next-button look in step with a six-character
 * minimum. The next button runs setPwd, which picks a branch by page type, and each branch runs
 * validateInput before any request. Both registration callbacks go straight to onLoginSuccess,
 * while the reset branch first chains an SMS-code login. The mobile, code and page-type fields are
 * read by every request path, so loadUrlParams must run before any of them.
 */
package com.valnonia.userCenter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnotix.architecture.tracker.TrackerManager;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.listener.NoDoubleClickListener;
import com.valnonia.component.widgets.EditTextWithDel;
import com.valnonia.core.bean.UserEntity;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.enums.VerifyPageTypeEnum;
import com.valnonia.core.model.SuccessFlagHolder;
import com.valnonia.core.model.SuccessState;
import com.valnonia.core.api3.UserApi;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.PushUtils;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.utils.UserHelper;
import com.melnotix.architecture.tracker.utils.LogUtil;

import java.util.HashMap;

public class UnLoginSetPwdActivity extends ValnoNiaActivity implements View.OnClickListener{
    /**
     * Used only as the action bar title; it stays empty when no "title" parameter is passed.
     */
    private String title = "";
    // 拿到手机号码
    private String mobile = "";
    /**
     * Stays null when the "code" parameter is absent, and is passed unchanged to all three
     * requests and to the SMS-code login.
     */
    private String code;
    // 区分是注册还是忘记密码来的
    private String verifyPageType = "";
    private EditTextWithDel edPassword;
    private EditTextWithDel edAgainPassword;
    private TextView tvTip;
    private ImageView ivShowPassword;
    private TextView tvNext;
    private LinearLayout llPassword;
    private LinearLayout llAgainPassword;
    /**
     * Starts at 0, so the first tap on the eye icon shows the passwords in plain text;
     * togglePasswordVisible then switches it between -1 and 0.
     */
    private int passwordVisibleState;

    @Override
    public int getViewId() {
        return R.layout.activity_un_login_set_pwd;
    }

    /**
     * 获得传递进来的参数
     */
    private void loadUrlParams() {
        // getUrlParam may return null, and each key is copied only when present, so a missing key
        // keeps the field's default.
        HashMap<String, String> paramMap = getUrlParam();
        if (paramMap != null) {
            if (paramMap.containsKey("title")) {
                title = paramMap.get("title");
            }
            if (paramMap.containsKey("verify_page_type")) {
                verifyPageType = paramMap.get("verify_page_type");
            }
            if (paramMap.containsKey("uc_mo")) {
                mobile = paramMap.get("uc_mo");
            }
            if (paramMap.containsKey("code")) {
                code = paramMap.get("code");
            }
            LogUtil.d("mobile=" + mobile);
            LogUtil.d("pageType=" + verifyPageType);
        }
    }

    private void initActionBar() {
        // The close icon calls goToMainActivity(0) rather than simply going back.
        titleBar.init(title, true, R.drawable.actionbar_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMainActivity(0);
            }
        });
        titleBar.setBackgroundResource(R.color.transparent);
        titleBar.hidLine(true);
    }

    @Override
    public void afterViews() {
        // Must run before initActionBar, because the action bar reads the title that this call
        // fills in.
        loadUrlParams();
        //初始化左上X按钮
        initActionBar();

        edPassword = ((EditTextWithDel) findViewById(R.id.ed_login_pwd));
        edAgainPassword = ((EditTextWithDel) findViewById(R.id.ed_again_login_pwd));
        ivShowPassword = ((ImageView) findViewById(R.id.iv_show_pwd_image));
        tvTip = ((TextView) findViewById(R.id.tv_show_tip));
        tvNext = ((TextView) findViewById(R.id.tv_next));
        llPassword = ((LinearLayout) findViewById(R.id.ll_pwd));
        llAgainPassword = ((LinearLayout) findViewById(R.id.ll_pwd_angin));
        // INVISIBLE rather than GONE keeps the tip's space, so the layout does not jump when a
        // message appears.
        tvTip.setVisibility(View.INVISIBLE);
        bindListeners();
    }

    private void bindListeners() {
        ivShowPassword.setOnClickListener(this);
        // Tapping next reaches setPwd through NoDoubleClickListener's onNoDoubleClick hook.
        tvNext.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                setPwd();
            }
        });
        edPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String passWord = s.toString();
                // Marks this field with an error background below six characters; for example
                // "abc12" is marked and "abc123" clears it with resource 0.
                if (passWord.length() < 6) {
                    llPassword.setBackgroundResource(R.drawable.account_error_edt_down_bg);
                } else {
                    llPassword.setBackgroundResource(0);
                }

                String passwordAgain = edAgainPassword.getText().toString();
                // The button only changes background and stays clickable, so validateInput is what
                // actually stops short or mismatched passwords from being sent.
                if (passWord.length() < 6 || passwordAgain.length() < 6) {
                    tvNext.setBackgroundResource(R.drawable.account_login_disable_bg);
                } else {
                    tvNext.setBackgroundResource(R.drawable.account_login_bg);
                }

                // Any edit hides and empties an earlier validation tip.
                tvTip.setVisibility(View.INVISIBLE);
                tvTip.setText("");
            }
        });

        edAgainPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String passWord = s.toString();
                // Mirrors the first watcher for the confirmation field, using the "up" error
                // background.
                if (passWord.length() < 6) {
                    llAgainPassword.setBackgroundResource(R.drawable.account_error_edt_up_bg);
                } else {
                    llAgainPassword.setBackgroundResource(0);
                }

                String passwordFirst = edPassword.getText().toString();
                // Reads the first field's current text so the button look depends on both fields
                // whichever one changed.
                if (passwordFirst.length() < 6 || passWord.length() < 6) {
                    tvNext.setBackgroundResource(R.drawable.account_login_disable_bg);
                } else {
                    tvNext.setBackgroundResource(R.drawable.account_login_bg);
                }

                tvTip.setVisibility(View.INVISIBLE);
                tvTip.setText("");
            }
        });

    }

    public void setPwd() {
        // An empty or unknown page type falls through all three branches.
        if (TextUtils.equals(verifyPageType, String.valueOf(VerifyPageTypeEnum.REGISTER_WITH_MOBILE.getType()))) {
            registerWithMobile();
        } else if (TextUtils.equals(verifyPageType, String.valueOf(VerifyPageTypeEnum.REGISTER_WITH_WX.getType()))) {
            registerWithWx();
        } else if (TextUtils.equals(verifyPageType, String.valueOf(VerifyPageTypeEnum.RETRIEVE_PWD.getType()))) {
            resetPassword();
        }
    }

    private void registerWithMobile() {
        // The request goes out only when both fields pass; registerByTempToken receives the
        // mobile, the first password, null and the code.
        if (validateInput()) {
            tvTip.setVisibility(View.INVISIBLE);
            tvTip.setText("");

            new UserApi(new DataCallback<UserEntity>(new UserEntity(), this) {
                @Override
                public void onSuccess(UserEntity userEntity, int code) {
                    // A null entity is ignored, so the screen stays open with no message.
                    if (userEntity != null) {
                        onLoginSuccess(userEntity);
                    }
                }

                @Override
                public void onError(String msg, String code) {
                    // The server's error message is shown as a toast; the tip text is not used for
                    // request errors.
                    ToastUtils.toastShow(UnLoginSetPwdActivity.this.getContext(), msg, R.drawable.tip_wrong_xhdip);
                }
            }).registerByTempToken(mobile, edPassword.getText().toString(), null, code);
        }
    }

    private void registerWithWx() {
        if (validateInput()) {
            tvTip.setVisibility(View.INVISIBLE);
            tvTip.setText("");

            // Same flow as mobile registration, but wechatRegister also sends the OpenId read from
            // AppPreferences, which has to be stored before this screen is reached.
            new UserApi(new DataCallback<UserEntity>(new UserEntity(), this) {
                @Override
                public void onSuccess(UserEntity userEntity, int code) {
                    if (userEntity != null) {
                        onLoginSuccess(userEntity);
                    }
                }

                @Override
                public void onError(String msg, String code) {
                    ToastUtils.toastShow(UnLoginSetPwdActivity.this.getContext(), msg, R.drawable.tip_wrong_xhdip);
                }
            }).wechatRegister(mobile, edPassword.getText().toString(), null, code, AppPreferences.getOpenId(this));
        }
    }

    /**
     * Checks run in order: first field length, then an empty confirmation, then equality. With
     * "abc123" first, "" gives the confirm tip, "abc124" gives the mismatch tip and "abc123"
     * passes. The confirmation length needs no separate check, because matching a first value of
     * six or more characters already implies it.
     */
    private boolean validateInput() {
        boolean passed = false;
        String firstPwd = edPassword.getText().toString();
        if (firstPwd.length() < 6) {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(getString(R.string.toast_input_true_psd));
        } else {
            String secondPwd = edAgainPassword.getText().toString();
            if (TextUtils.isEmpty(secondPwd)) {
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText(getString(R.string.toast_sure_new_psd));
            } else if (!firstPwd.equals(secondPwd)) {
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText(getString(R.string.toast_angin_psd_wrong));
            } else {
                passed = true;
            }
        }
        return passed;
    }

    private void resetPassword() {
        if (validateInput()) {
            tvTip.setVisibility(View.INVISIBLE);
            tvTip.setText("");
            // The reset response payload is ignored; success only triggers loginWithSmsCode.
            new UserApi(new DataCallback(null, this) {
                @Override
                public void onSuccess(IApiNetMode iApiNetMode, int code) {
                    loginWithSmsCode();
                }

                @Override
                public void onError(String msg, String code) {
                    ToastUtils.toastShow(UnLoginSetPwdActivity.this.getContext(), msg, R.drawable.tip_wrong_xhdip);
                }
            }).resetPasswordByTempToken(mobile, edPassword.getText().toString(), code, "1");
        }
    }

    /**
     * Signs in with the same mobile and code used for the reset, not with the new password.
     */
    private void loginWithSmsCode() {
        new UserApi(new DataCallback<UserEntity>(new UserEntity(), this) {
            @Override
            public void onSuccess(UserEntity userEntity, int code) {
                if (userEntity != null) {
                    onLoginSuccess(userEntity);
                }
            }

            @Override
            public void onError(String msg, String code) {
                ToastUtils.toastShow(UnLoginSetPwdActivity.this.getContext(), msg, R.drawable.tip_wrong_xhdip);
            }
        }).loginWithSmsVerifyCode(mobile, code);
    }

    /**
     * Stores the returned user in memory and in preferences, then posts events and sets tracking
     * and push identity before closing the screen.
     */
    private void onLoginSuccess(UserEntity userEntity) {
        // The login name is set from the mobile taken from the parameters, not from the telephone
        // in the response.
        userEntity.setLoginName(mobile);
        UserHelper.user = userEntity;
        AppPreferences.setStringValue(this, "passport_user_name", mobile);
        AppPreferences.setToken(this, userEntity.getToken());
        AppPreferences.setStallId(this, userEntity.getStallsId());
        AppPreferences.setStallsName(this, userEntity.getStallsName());

        // The old push alias is removed using the user id still stored, so this must run before
        // setUserId overwrites that id.
        PushUtils.removeAlias(this, AppPreferences.getUserId(this));
        AppPreferences.setUserId(this, userEntity.getUserId());

        AppPreferences.setBuyerLogo(this, userEntity.getBuyerLogo());
        AppPreferences.setUserMobile(this, userEntity.getTelephone());

        // An empty OpenId in the response leaves any previously stored OpenId in place.
        if (!TextUtils.isEmpty(userEntity.getOpenId())) {
            AppPreferences.setOpenId(this, userEntity.getOpenId());
        }

        // Two separate success events are posted, so listeners on either type are notified.
        EventBusUtils.post(new SuccessFlagHolder(true));
        EventBusUtils.post(new SuccessState(true));

        TrackerManager.setUserId(userEntity.getUserId());
        AnalyticsHelper.onClickMapEvent(this, "loginSuccess", null);
        PushUtils.pushSetAlias(this, userEntity.getUserId());
        // Both registration types show the same auto-login toast, and a reset shows the
        // password-changed text. An unmatched type shows no toast but still finishes.
        if (TextUtils.equals(verifyPageType, String.valueOf(VerifyPageTypeEnum.REGISTER_WITH_MOBILE.getType()))) {
            ToastUtils.toastShow(getApplicationContext(), "已为您自动登录", R.drawable.tip_success_xhdip);
        } else if (TextUtils.equals(verifyPageType, String.valueOf(VerifyPageTypeEnum.REGISTER_WITH_WX.getType()))) {
            ToastUtils.toastShow(getApplicationContext(), "已为您自动登录", R.drawable.tip_success_xhdip);

        } else if (TextUtils.equals(verifyPageType, String.valueOf(VerifyPageTypeEnum.RETRIEVE_PWD.getType()))) {
            ToastUtils.toastShow(getApplicationContext(), "密码修改成功，已为您自动登录", R.drawable.tip_success_xhdip);
        }
        // Closes this screen after every successful sign-in, whatever the page type.
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the eye icon is routed to this listener; the next button has its own listener.
        if (v.getId() == R.id.iv_show_pwd_image) {
            passwordVisibleState = togglePasswordVisible(passwordVisibleState, edPassword, edAgainPassword, ivShowPassword);
        }
    }

    /**
     * 密码框设置不可见或可见
     *
     * @param passwordVisibleState 密码可见状态
     * @param editText             输入框
     * @param editTextAgain        再次输入框
     * @param imageView            按钮图标，眼睛睁开或闭合
     * @return 新的密码可见状态
     */
    private int togglePasswordVisible(int passwordVisibleState, EditText editText, EditText editTextAgain, ImageView imageView) {
        // Defaults to -1, which is returned after revealing, so the next tap takes the masking
        // branch.
        int result = -1;
        // Any state other than -1, including the initial 0, switches both fields to plain text.
        if (passwordVisibleState != -1) {
            imageView.setImageResource(R.drawable.icon_eye);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // Moves the cursor back to the end of the text after the transformation method
            // changes; the same is done for both fields in both branches.
            editText.setSelection(editText.getText().length());
            editTextAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            editTextAgain.setSelection(editTextAgain.getText().length());
        } else {
            imageView.setImageResource(R.drawable.icon_eye_closed);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            editText.setSelection(editText.getText().length());
            editTextAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
            editTextAgain.setSelection(editTextAgain.getText().length());
            // Returning 0 after masking makes the next tap reveal again, so the state alternates 0
            // → -1 → 0.
            result = 0;
        }
        return result;
    }

}
