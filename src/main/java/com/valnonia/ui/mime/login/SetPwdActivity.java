/*
 * Runs a password screen that serves four flows, chosen by the numeric "bindOrRetrieve" URL
 * parameter, and submits the entered password together with the account and token taken from the
 * same parameters. onCreate reads the parameters first, then builds the views and the title,
 * because both branch on bindType and use account. While the user types, a watcher enables the
 * submit button only when StringUtils2.isPasswordLength accepts the text. Focus changes on the
 * field swap its hint into a tip label and back. A submit shows a dialog and sends one ApiClient
 * request with this activity's handler. handleMessage then closes the dialog and either shows the
 * server error, stores the returned user and finishes, or returns to the login screen.
 */
package com.valnonia.ui.mime.login;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.valnonia.R;
import com.valnonia.component.dialog.DialogHelper2;
import com.valnonia.core.bean.UserEntity;
import com.valnonia.core.event.CloseEvent;
import io.fabric.sdk.android.Fabric;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.UserHolder;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class SetPwdActivity extends AbstractFragmentActivity implements View.OnClickListener, View.OnTouchListener {
    /**
     * Field id passed to the listeners and tip methods; it is the only value those methods act on.
     */
    public static final int PWD_FIELD = 2;
    private EditText pwdEdit;
    private ImageView showPwdImage;
    private TextView pwdTips;
    private LinearLayout pwdTipsLayout;
    private TextView submitButton;
    private RelativeLayout bindLayout;
    /**
     * -1 means the password is shown as plain text; the default 0 means masked, so the first eye
     * click reveals it.
     */
    private int visibilityState;
    /**
     * Stays 0 when the parameter is absent, so no type-specific text is set and submitByType sends
     * no request.
     */
    private int bindType;
    public static String TYPE_WECHAT_BIND = "1";//登录并绑定微信
    public static String TYPE_RESET_PWD = "2";//重置密码
    public static String TYPE_REGISTER_PWD = "3";//注册密码
    public static String TYPE_WECHAT_REGISTER = "4";//注册并绑定微信
    private String account;
    /**
     * Recomputes the submit button's enabled state after every edit.
     */
    private TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitState();
        }
    };
    private TextView phoneMessage;
    private LinearLayout phoneMessageLayout;
    private TextView forgetPwd;
    private LinearLayout callLayout;
    private LinearLayout showPwdLayout;
    /**
     * Token from "uc_vc"; it is sent with the reset, register and WeChat-register requests.
     */
    private String tempToken;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.nvuser_bind_pwd);
        // Must run before initViews, which reads bindType and account.
        readUrlParams();
        initViews();
        // The title is chosen only after readUrlParams has filled bindType; a type outside 1 to
        // 4 leaves the title bar uninitialised.
        initPageTitle();
    }

    private void readUrlParams() {
        HashMap<String, String> param = getUrlParam();
        if (param != null) {
            if (param.containsKey("bindOrRetrieve")) {
                // A non-numeric value makes Integer.valueOf throw, and the exception leaves
                // onCreate.
                bindType = Integer.valueOf(param.get("bindOrRetrieve"));
            }
            if (param.containsKey("uc_ua"))
                account = param.get("uc_ua");
            if (param.containsKey("uc_vc"))
                tempToken = param.get("uc_vc");
        }
    }

    private void initPageTitle() {
        if (bindType == 1) {
            initTitleBarWithTitle("输入登录密码");
        } else if (bindType == 2) {
            initTitleBarWithTitle("设置新密码");
        } else if (bindType == 3) {
            initTitleBarWithTitle("设置登陆密码");
        } else if (bindType == 4) {
            initTitleBarWithTitle("设置登录密码");
        }
    }

    private void initViews() {
        bindLayout = (RelativeLayout) findViewById(R.id.bind_layout);
        // Touching the background container takes focus and hides the keyboard (see onTouch).
        bindLayout.setOnTouchListener(this);
        pwdEdit = (EditText) findViewById(R.id.pwd_edt);
        // The focus listener drives showTips and closeTips; the touch listener makes a tap always
        // focus the field.
        pwdEdit.setOnFocusChangeListener(new PwdFocusListener(PWD_FIELD));
        pwdEdit.setOnTouchListener(new PwdTouchListener(PWD_FIELD));
        pwdEdit.addTextChangedListener(passwordWatcher);
        showPwdImage = (ImageView) findViewById(R.id.show_pwd_image);
        showPwdLayout = (LinearLayout) findViewById(R.id.show_pwd_image_layout);
        showPwdLayout.setOnClickListener(this);
        pwdTips = (TextView) findViewById(R.id.pwd_tips);
        submitButton = (TextView) findViewById(R.id.user_login_btn);
        submitButton.setOnClickListener(this);
        phoneMessage = (TextView) findViewById(R.id.phone_message);
        phoneMessageLayout = (LinearLayout) findViewById(R.id.phone_message_layout);
        forgetPwd = (TextView) findViewById(R.id.forget_pwd);
        forgetPwd.setOnClickListener(this);

        // For example, bindType 1 shows the phone message built from account and the
        // forgot-password link; the other types only relabel the button.
        if (bindType == 1) {
            submitButton.setText("登录并绑定微信");
            phoneMessageLayout.setVisibility(View.VISIBLE);
            phoneMessage.setText("您 " + account + " 的手机号已注册,请直接登录");
            forgetPwd.setVisibility(View.VISIBLE);
        } else if (bindType == 2) {
            submitButton.setText("修改密码");
        } else if (bindType == 3) {
            submitButton.setText("提交");
        } else if (bindType == 4) {
            submitButton.setText("注册并绑定微信");
        }

        pwdTipsLayout = (LinearLayout) findViewById(R.id.pwd_tips_layout);
        callLayout = (LinearLayout) findViewById(R.id.call_layout);
        callLayout.setOnClickListener(this);
    }


    public void showErrorTips(final int field) {
        if (field == PWD_FIELD) {
            // Error styling: red tip text and the error background on the tip layout.
            pwdTips.setTextColor(Color.parseColor("#FE2933"));
            pwdTipsLayout.setBackgroundResource(R.drawable.account_error_edt_bg);
        }
    }

    public void showNormalTips(final int field) {
        if (field == PWD_FIELD) {
            pwdTips.setTextColor(Color.parseColor("#999999"));
            pwdTipsLayout.setBackgroundResource(R.drawable.account_normal_edt_bg);
        }
    }

    public void showTips(final int field) {
        if (field == PWD_FIELD) {
            // The tip label appears only while the field is empty, taking the place of the hint
            // that is cleared below.
            if (TextUtils.isEmpty(pwdEdit.getText())) {
                pwdTips.setVisibility(View.VISIBLE);
                pwdTips.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dd_account_tips_in));
            }
            String tempMsg = pwdEdit.getHint().toString();
            // The hint is stored in the tag so closeTips can restore it; closeTips therefore
            // depends on showTips having run at an earlier focus gain.
            pwdEdit.setTag(tempMsg);
            pwdEdit.setHint("");
        }
    }

    public void closeTips(final int field) {
        if (field == PWD_FIELD) {
            // Three outcomes: empty hides the tip, text rejected by isPasswordLength keeps it in
            // error style and returns early, anything else falls through to normal style.
            if (TextUtils.isEmpty(pwdEdit.getText())) {
                pwdTips.setVisibility(View.GONE);
                pwdTips.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dd_account_tips_out));
            } else if (!StringUtils2.isPasswordLength
                    (pwdEdit.getText().toString())) {
                pwdTips.setText("密码应为6-16位字母、数字或符号的组合");
                showErrorTips(field);
                String tempMsg = pwdEdit.getTag().toString();
                pwdEdit.setHint(tempMsg);
                return;
            }
            // Reached for both the empty and the valid case, resetting the tip text and colours
            // after an earlier error.
            pwdTips.setText("请设置您的登录密码");
            showNormalTips(field);
            String tempMsg = pwdEdit.getTag().toString();
            pwdEdit.setHint(tempMsg);
        }
    }

    /**
     * 更新提交按钮状态
     */
    private void updateSubmitState() {
        // The button is enabled only when the current text passes the length rule, and is
        // re-checked on every change.
        if (!StringUtils2.isPasswordLength(pwdEdit.getText().toString())) {
            submitButton.setEnabled(false);
        } else {
            submitButton.setEnabled(true);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.bind_layout:
                // Making the container focusable lets it take focus away from pwdEdit, which fires
                // closeTips through PwdFocusListener.
                bindLayout.setFocusable(true);
                bindLayout.setFocusableInTouchMode(true);
                bindLayout.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(bindLayout.getWindowToken(), 0);
                break;
            default:
                break;
        }
        // Returning false leaves the touch event to the normal handling.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.show_pwd_image_layout:
                // Toggles between plain and masked text; the eye icon swaps with it.
                if (visibilityState != -1) {
                    showPwdImage.setImageResource(R.drawable.icon_eye);
                    visibilityState = -1;
                    pwdEdit.setTransformationMethod
                            (HideReturnsTransformationMethod.getInstance());
                    // Changing the transformation method moves the cursor, so it is put back at
                    // the end of the text.
                    pwdEdit.setSelection(pwdEdit.getText().length());
                } else {
                    showPwdImage.setImageResource(R.drawable.icon_eye_closed);
                    visibilityState = 0;
                    pwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    pwdEdit.setSelection(pwdEdit.getText().length());
                }
                break;
            case R.id.call_layout:
            // R.id.call shares the service-dialog action, although only call_layout gets this
            // listener here.
            case R.id.call:
                DialogHelper2.connectService(this);
                break;
            case R.id.forget_pwd:
                // Opens the forgot-password screen in retrieve mode.
                startClass(R.string.ForgetPwdActivity,
                        getHashObj(new String[]{"bindOrRetrieve", BindingAccountAndRetrievePwdActivity.MODE_RETRIEVE}));
                break;
            case R.id.user_login_btn:
                submitByType();
                break;
            default:
                break;
        }
    }

    private void submitByType() {
        // The dialog shown here is closed at the start of handleMessage.
        showDialog();
        switch (bindType) {
            case 1://绑定微信
                // The WeChat flows, types 1 and 4, also send the openId stored in AppPreferences.
                ApiClient.getInstance(this).wechatBinding(account, pwdEdit.getText().toString(), AppPreferences.getOpenId(this), handler);
                break;
            case 2://重置密码
                ApiClient.getInstance(this).resetPasswordByTempToken(account, pwdEdit.getText().toString(), tempToken, handler);
                break;
            case 3://注册密码
                ApiClient.getInstance(this).registerByTempToken(account, pwdEdit.getText().toString(), null, tempToken, handler);
                break;
            case 4:
                ApiClient.getInstance(this).wechatRegister(account, pwdEdit.getText().toString(), null, tempToken, AppPreferences.getOpenId(this), handler);
                break;
            default:
                break;
        }
    }

    /**
     * 处理消息
     *
     * @param msg
     */
    @Override
    public void handleMessage(Message msg) {
        // The dialog is closed before the message is inspected, so it closes on every message.
        closeDialog();
        if (msg != null) {
            // msg.obj is cast to ApiResponse without a check.
            ApiResponse response = (ApiResponse) msg.obj;
            switch (msg.what) {
                case 16005:
                    // Status 0 is the failure case; the server's error message is shown as a toast
                    // and the page stays open.
                    if (response.getStatus() == 0) {
                        ToastUtils.toastShow(SetPwdActivity.this, response.getErrorMsg(), R.drawable.tip_wrong_xhdip);
                    } else {
                        if (response.getData() != null) {
                            // A success with null data does nothing, so the page stays open and
                            // the user can submit again.
                            saveUserAndFinish(response);
                        }
                    }
                    break;
                case 16006:
                    if (response.getStatus() == 0) {
                        ToastUtils.toastShow(SetPwdActivity.this, response.getErrorMsg(), R.drawable.tip_wrong_xhdip);
                    } else {
                        if (response.getData() != null) {
                            saveUserAndFinish(response);
                        }
                    }
                    break;
                case 16007:
                    if (response.getStatus() == 0) {
                        ToastUtils.toastShow(SetPwdActivity.this, response.getErrorMsg(), R.drawable.tip_wrong_xhdip);
                    } else {
                        // This success path stores no user; it clears the activities above the
                        // login screen and returns to it.
                        startClassClearTopActivity(R.string.UserLoginActivity, null);
                    }
                    break;
                case 16009:
                    if (response.getStatus() == 0) {
                        ToastUtils.toastShow(SetPwdActivity.this, response.getErrorMsg(), R.drawable.tip_wrong_xhdip);
                    } else {
                        if (response.getData() != null) {
                            saveUserAndFinish(response);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void saveUserAndFinish(ApiResponse response) {
        UserEntity user = (UserEntity) response.getData();
        // The login name comes from the account parameter, not from the response.
        user.setLoginName(account);
        AppPreferences.setStringValue(this, "passport_user_name", account);
        // Persists the session fields so later screens can read them from AppPreferences.
        AppPreferences.setToken(this, user.getToken());
        AppPreferences.setStallId(this, user.getStallsId());
        AppPreferences.setUserId(this, user.getUserId());
        AppPreferences.setBuyerLogo(this, user.getBuyerLogo());
        // An empty openId in the response leaves any openId stored earlier in place.
        if (!TextUtils.isEmpty(user.getOpenId())) {
            AppPreferences.setOpenId(this, user.getOpenId());
        }
        // Sets the in-memory current user alongside the stored copy.
        UserHolder.currentUser = user;
        // Tells other EventBus subscribers that the flow finished, passing the entered password
        // and true before this screen closes.
        EventBus.getDefault().post(new CloseEvent(String.valueOf(pwdEdit.getText().toString()), true));
        finish();
    }

    /**
     * Routes focus gain to showTips and focus loss to closeTips for the field given at
     * construction.
     */
    class PwdFocusListener implements View.OnFocusChangeListener {
        private int fieldType;

        public PwdFocusListener(int field) {
            fieldType = field;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                showTips(fieldType);
            } else {
                closeTips(fieldType);
            }
        }

    }


    /**
     * Requests focus for the password field on touch and returns false, so the EditText still
     * handles the touch itself.
     */
    class PwdTouchListener implements View.OnTouchListener {
        private int fieldType;

        public PwdTouchListener(int field) {
            fieldType = field;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (fieldType == PWD_FIELD) {
                pwdEdit.requestFocus();
            }
            return false;
        }

    }
}
