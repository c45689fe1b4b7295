/*
 * Runs a phone verification screen for three flows chosen by the verify_page_type URL parameter:
 * REGISTER_WITH_MOBILE, REGISTER_WITH_WX and RETRIEVE_PWD. Tapping the get-code button opens a
 * picture-code dialog. The code the dialog accepts drives a registration check, which sets
 * mIsHasRegister and asks the server to send an SMS code, and a successful send starts a countdown
 * on the button. Once a six-character code is entered, the next button verifies it with the
 * server. routeByRegisterState then uses the flag set earlier to log in, bind and log in, open the
 * set-password page or return to login. The mobile read from uc_mo goes into every server request.
 */
package com.valnonia.userCenter;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnotix.architecture.tracker.TrackerManager;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.listener.NoDoubleClickListener;
import com.valnonia.component.widgets.EditTextWithDel;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.api3.UserApi;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.UserEntity;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.callback.SuccessCallback;
import com.valnonia.core.enums.VerifyPageTypeEnum;
import com.valnonia.core.model.SuccessFlagHolder;
import com.valnonia.core.model.SuccessState;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.EventBusUtils;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.PushUtils;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.userCenter.widget.SmsCountDownTimer;
import com.valnonia.userCenter.widget.VerifyCodeDialog;
import com.valnonia.utils.UserHelper;

import java.util.HashMap;

public class InputVerifyCodeActivty extends ValnoNiaActivity {
    private Button mGetCodeButton;
    private LinearLayout mSmsInputLayout;
    private EditTextWithDel mSmsCodeInput;
    private TextView mTipTextView;
    private TextView mNextTextView;
    /**
     * These start empty so each stays non-null when readParams finds no matching URL parameter.
     */
    private String mPageTitle = "";
    private String mVerifyPageType = "";
    private String mUserMobile = "";
    private SmsCountDownTimer mSmsCountDownTimer;
    private VerifyCodeDialog mPictureCodeDialog;
    private TextView mSmsTextView;
    /**
     * Holds the picture code from the latest registration check. It is set to the code when the
     * check succeeds or fails with "1048", and reset to "" on any other error.
     */
    private String mLastVerifiedCode;
    /**
     * Set by checkMobileRegistered: true when the registration check succeeds and false when it
     * fails. routeByRegisterState reads it after the SMS code is verified, so the most recent
     * check decides the route.
     */
    private boolean mIsHasRegister = false;
    private static final String ERROR_CODE1048 = "1048";

    @Override
    public int getViewId() {
        return R.layout.activity_input_verify_code;
    }

    @Override
    public void afterViews() {
        // readParams must run first because initTitleBar uses mPageTitle as the title text.
        readParams();
        initTitleBar();
        mSmsInputLayout = (LinearLayout) findViewById(R.id.ll_sms);
        mSmsTextView = (TextView) findViewById(R.id.tv_sms);
        mSmsCodeInput = (EditTextWithDel) findViewById(R.id.ed_sms_verify);
        mNextTextView = (TextView) findViewById(R.id.tv_next);
        mTipTextView = (TextView) findViewById(R.id.tv_show_tip);
        mGetCodeButton = (Button) findViewById(R.id.bt_getVerfy);
        // The timer is constructed with the get-code button, so it can only be created after that
        // button is looked up.
        mSmsCountDownTimer = new SmsCountDownTimer(mGetCodeButton);
        mPictureCodeDialog = new VerifyCodeDialog(this);
        mSmsTextView.setVisibility(View.GONE);
        // Listeners are attached last because they reference the views, timer and dialog created
        // above.
        initLinstener();
    }

    /**
     * Copies title, verify_page_type and uc_mo from the URL parameters. A missing key or a null
     * map leaves the field at its empty default.
     */
    private void readParams() {
        HashMap<String, String> params = getUrlParam();
        if (null != params) {
            if (params.containsKey("title")) {
                mPageTitle = params.get("title");
            }
            if (params.containsKey("verify_page_type")) {
                mVerifyPageType = params.get("verify_page_type");
            }
            if (params.containsKey("uc_mo")) {
                mUserMobile = params.get("uc_mo");
            }
            LogUtil.d("mobile=" + mUserMobile);
            LogUtil.d("pageType=" + mVerifyPageType);
        }
    }

    private void initTitleBar() {
        titleBar.init(mPageTitle, true, R.drawable.actionbar_close, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMainActivity(0);
            }
        });
        titleBar.setBackgroundResource(R.color.transparent);
        titleBar.hidLine(true);
    }

    private void initLinstener() {
        //输入监听
        mSmsCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Six characters is the threshold. With "12345" (length 5) the field shows the
                // error background and the next button the disabled one; a sixth character
                // switches both to the normal backgrounds. Only the look changes, so the click
                // listener below repeats the length check.
                if (s.length() < 6) {
                    mSmsInputLayout.setBackgroundResource(R.drawable.account_error_edt_bg);
                    mNextTextView.setBackgroundResource(R.drawable.account_login_disable_bg);
                } else {
                    mSmsInputLayout.setBackgroundResource(R.drawable.account_true_edt_bg);
                    mNextTextView.setBackgroundResource(R.drawable.account_login_bg);
                }
                // Any edit clears a previous tip, including one left by a failed SMS verification.
                mTipTextView.setText("");
                mTipTextView.setVisibility(View.INVISIBLE);
            }
        });
        //短信校验响应
        mNextTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The text is trimmed before counting, so "12345 " counts as 5 and shows the
                // wrong-input tip instead of calling the server.
                if (mSmsCodeInput.getText().toString().trim().length() < 6) {
                    mTipTextView.setText(getString(R.string.sms_input_wrong));
                    mTipTextView.setVisibility(View.VISIBLE);
                } else {
                    mTipTextView.setText("");
                    mTipTextView.setVisibility(View.INVISIBLE);
                    verifySmsCode();
                }
            }
        });
        //计时器响应
        mSmsCountDownTimer.setOnFinishListener(new SmsCountDownTimer.OnFinishListener() {
            @Override
            public void finish() {
                // When the countdown ends the get-code button is enabled again; a successful SMS
                // send is what disabled it.
                setButtonEnabled(mGetCodeButton, true);
            }
        });
        //获取验证码事件监听，弹出图片弹窗
        mGetCodeButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                mPictureCodeDialog.showDilog();
                // The SMS-sent note is hidden here and only a successful send shows it again.
                mSmsTextView.setVisibility(View.GONE);
            }
        });
        //图片成功，回调事件
        mPictureCodeDialog.setCallBackListener(new SuccessCallback<String>() {
            @Override
            public void succeedCallBack(String result) {
                // The dialog hands over the entered picture code, which becomes the input to the
                // registration check.
                checkMobileRegistered(result);
            }
        });
    }

    private void setButtonEnabled(Button mButton, boolean mEnable) {
        mButton.setEnabled(mEnable);
        if (mEnable) {
            mButton.setTextColor(getContext().getResources().getColor(R.color.color_orange));
        } else {
            mButton.setTextColor(getContext().getResources().getColor(R.color.common_font_d_gray));
        }
    }

    /**
     * Sends the mobile, the picture code and "1" to checkUserIfRegister. Success marks the number
     * as registered, closes the dialog and requests the SMS through validatePicCodeRegister. An
     * error marks it unregistered; only error code "1048" still moves on through
     * handleVerifiedCode.
     */
    private void checkMobileRegistered(final String code) {
        new UserApi(new DataCallback(null, this) {
            @Override
            public void onSuccess(IApiNetMode response, int id) {
                mIsHasRegister = true;
                mPictureCodeDialog.dismiss();
                sendSmsForRegister(code);
                mLastVerifiedCode = code;
            }

            @Override
            public void onError(String message, String errorCode) {
                mIsHasRegister = false;
                // With "1048" the page type decides how the message is shown. RETRIEVE_PWD uses a
                // toast because handleVerifiedCode leaves the page; every other type passes the
                // message to the dialog's setWrongMsg.
                if (ERROR_CODE1048.equals(errorCode)) {
                    handleVerifiedCode(code);
                    mLastVerifiedCode = code;
                    if (TextUtils.equals(mVerifyPageType, String.valueOf(VerifyPageTypeEnum.RETRIEVE_PWD.getType()))) {
                        ToastUtils.toastShow(getContext(), message, R.drawable.tip_wrong_xhdip);
                    } else {
                        mPictureCodeDialog.setWrongMsg(message);
                    }
                } else {
                    // Any other error code counts as a failed picture check: the picture is
                    // refreshed, the remembered code cleared and the message set on the dialog. No
                    // SMS is requested.
                    mPictureCodeDialog.upDatePicCode();
                    mLastVerifiedCode = "";
                    mPictureCodeDialog.setWrongMsg(message);
                }
            }
        }).checkUserIfRegister(mUserMobile, code, "1");
    }

    //按页面类型处理：注册流程发送短信验证码，找回密码流程返回登录页
    private void handleVerifiedCode(String code) {
        // Both registration types request the SMS through validatePicCodeNotRegister and close the
        // dialog. RETRIEVE_PWD goes to the login page and closes this one without sending an SMS.
        // Any other page type does nothing, leaving the dialog open.
        if (TextUtils.equals(mVerifyPageType, String.valueOf(VerifyPageTypeEnum.REGISTER_WITH_MOBILE.getType()))) {
            sendSmsForLogin(code);
            mPictureCodeDialog.dismiss();
            mLastVerifiedCode = code;
        } else if (TextUtils.equals(mVerifyPageType, String.valueOf(VerifyPageTypeEnum.REGISTER_WITH_WX.getType()))) {
            sendSmsForLogin(code);
            mPictureCodeDialog.dismiss();
            mLastVerifiedCode = code;
        } else if (TextUtils.equals(mVerifyPageType, String.valueOf(VerifyPageTypeEnum.RETRIEVE_PWD.getType()))) {
            startClassWithFlag(getString(R.string.UserLoginActivity), null, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_SINGLE_TOP);
            finish();
        }
    }

    /**
     * Requests the SMS for a number the check reported as registered. On success the sent note
     * appears, the countdown starts and the get-code button is disabled until the timer's finish
     * listener enables it. On error the server message goes into the tip view and the button is
     * not disabled.
     */
    private void sendSmsForRegister(String code) {
        String deviceId = ClientInfo.getDeviceId();
        new UserApi(new DataCallback(null, this) {
            @Override
            public void onSuccess(IApiNetMode response, int id) {
                mSmsTextView.setVisibility(View.VISIBLE);
                mSmsCountDownTimer.start();
                setButtonEnabled(mGetCodeButton, false);
                mTipTextView.setText("");
                mTipTextView.setVisibility(View.GONE);
            }

            @Override
            public void onError(String message, String code) {
                mSmsTextView.setVisibility(View.GONE);
                mTipTextView.setText(message);
                mTipTextView.setVisibility(View.VISIBLE);
            }
        }).validatePicCodeRegister(mUserMobile, deviceId, code);
    }

    /**
     * Handles the result the same way as sendSmsForRegister; only the API call differs. It is used
     * for numbers the check answered with "1048".
     */
    private void sendSmsForLogin(String code) {
        String deviceId = ClientInfo.getDeviceId();
        new UserApi(new DataCallback(null, this) {
            @Override
            public void onSuccess(IApiNetMode response, int id) {
                mSmsTextView.setVisibility(View.VISIBLE);
                mSmsCountDownTimer.start();
                setButtonEnabled(mGetCodeButton, false);
                mTipTextView.setText("");
                mTipTextView.setVisibility(View.GONE);
            }

            @Override
            public void onError(String message, String code) {
                mSmsTextView.setVisibility(View.GONE);
                mTipTextView.setText(message);
                mTipTextView.setVisibility(View.VISIBLE);
            }
        }).validatePicCodeNotRegister(mUserMobile, deviceId, code);
    }

    /**
     * Only a successful server check routes on; an error keeps the user here with the message in
     * the tip view. The code is sent as typed, without the trim used by the length check.
     */
    private void verifySmsCode() {
        new UserApi(new DataCallback(null, this) {
            @Override
            public void onSuccess(IApiNetMode response, int id) {
                routeByRegisterState();
            }

            @Override
            public void onError(String message, String code) {
                mTipTextView.setText(message);
                mTipTextView.setVisibility(View.VISIBLE);
            }
        }).checkValidateCode(mUserMobile, mSmsCodeInput.getText().toString());
    }

    /**
     * If no registration check has run yet, the flag is still false and the unregistered branch is
     * taken.
     */
    private void routeByRegisterState() {
        if (mIsHasRegister) {
            hasRegister();
        } else {
            unRegister();
        }
    }

    /**
     * For a registered number, REGISTER_WITH_MOBILE logs in with the SMS code, REGISTER_WITH_WX
     * binds and logs in, and RETRIEVE_PWD opens the set-password page. Other types do nothing.
     */
    public void hasRegister() {
        if (TextUtils.equals(mVerifyPageType, String.valueOf(VerifyPageTypeEnum.REGISTER_WITH_MOBILE.getType()))) {
            loginWithSmsCode();
        } else if (TextUtils.equals(mVerifyPageType, String.valueOf(VerifyPageTypeEnum.REGISTER_WITH_WX.getType()))) {
            bindWeixinAndLogin();
        } else if (TextUtils.equals(mVerifyPageType, String.valueOf(VerifyPageTypeEnum.RETRIEVE_PWD.getType()))) {
            goToSetPassword();
        }
    }

    /**
     * For an unregistered number, both registration types go on to set a password. RETRIEVE_PWD
     * returns to login, shows a toast that the account is not registered and closes this page.
     */
    public void unRegister() {
        if (TextUtils.equals(mVerifyPageType, String.valueOf(VerifyPageTypeEnum.REGISTER_WITH_MOBILE.getType()))) {
            goToSetPassword();
        } else if (TextUtils.equals(mVerifyPageType, String.valueOf(VerifyPageTypeEnum.REGISTER_WITH_WX.getType()))) {
            goToSetPassword();
        } else if (TextUtils.equals(mVerifyPageType, String.valueOf(VerifyPageTypeEnum.RETRIEVE_PWD.getType()))) {
            startClassWithFlag(getString(R.string.UserLoginActivity), null, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ToastUtils.toastShow(getContext(), "该账号未注册，请先注册", R.drawable.tip_info_xhdip);
            finish();
        }
    }

    /**
     * Uses the same keys that readParams reads, plus the typed SMS code under "code".
     */
    private void goToSetPassword() {
        HashMap<String, String> params = new HashMap<>();
        params.put("title", mPageTitle);
        params.put("verify_page_type", mVerifyPageType);
        params.put("code", mSmsCodeInput.getText().toString());
        params.put("uc_mo", mUserMobile);
        startClass(getString(R.string.UnLoginSetPwdActivity), params);
    }

    private void bindWeixinAndLogin() {
        // Sends the mobile and SMS code with the open id stored in AppPreferences. A null user
        // response is ignored, so the page stays open with no message.
        new UserApi(new DataCallback<UserEntity>(new UserEntity(), this) {
            @Override
            public void onSuccess(UserEntity response, int id) {
                if (response != null) {
                    saveLoginInfo(response);
                }
            }

            @Override
            public void onError(String message, String code) {
                ToastUtils.toastShow(getContext(), message, R.drawable.tip_wrong_xhdip);
            }
        }).weixinBindingAndLogin(mUserMobile, mSmsCodeInput.getText().toString(), AppPreferences.getOpenId(this));
    }


    /**
     * 使用手机验证码登录
     */
    private void loginWithSmsCode() {
        // A null response is skipped without a message; otherwise saveLoginInfo stores the
        // session.
        new UserApi(new DataCallback<UserEntity>(new UserEntity(), this) {
            @Override
            public void onSuccess(UserEntity response, int id) {
                if (response != null) {
                    saveLoginInfo(response);
                }
            }

            @Override
            public void onError(String message, String code) {
                ToastUtils.toastShow(getContext(), message, R.drawable.tip_wrong_xhdip);
            }
        }).loginWithSmsVerifyCode(mUserMobile, mSmsCodeInput.getText().toString());
    }

    /**
     * Stores the login result. The mobile becomes the login name, the user object goes to
     * UserHelper.user, and token, stall, user id, logo, phone and open id go to AppPreferences.
     */
    private void saveLoginInfo(UserEntity userEntity) {
        userEntity.setLoginName(mUserMobile);
        UserHelper.user = userEntity;
        AppPreferences.setStringValue(this, "passport_user_name", mUserMobile);
        AppPreferences.setToken(this, userEntity.getToken());
        AppPreferences.setStallId(this, userEntity.getStallsId());
        AppPreferences.setStallsName(this, userEntity.getStallsName());

        // This runs before setUserId so that the alias removed belongs to the previously stored
        // user id. The alias for the new id is set at the end.
        PushUtils.removeAlias(this, AppPreferences.getUserId(this));

        AppPreferences.setUserId(this, userEntity.getUserId());
        AppPreferences.setBuyerLogo(this, userEntity.getBuyerLogo());
        AppPreferences.setUserMobile(this, userEntity.getTelephone());
        // An empty open id leaves whatever open id is already stored.
        if (!TextUtils.isEmpty(userEntity.getOpenId())) {
            AppPreferences.setOpenId(this, userEntity.getOpenId());
        }
        // Two success events are posted. This page's own onEventMainThread(SuccessState) finishes
        // it when the event is delivered.
        EventBusUtils.post(new SuccessFlagHolder(true));
        EventBusUtils.post(new SuccessState(true));
        ToastUtils.toastShow(getApplicationContext(), getString(R.string.login_success), R.drawable.tip_success_xhdip);
        TrackerManager.setUserId(userEntity.getUserId());
        AnalyticsHelper.onClickMapEvent(this, "loginSuccess", null);
        PushUtils.pushSetAlias(this, userEntity.getUserId());
    }

    /**
     * Closes this page on a SuccessState that reports success, such as the one saveLoginInfo
     * posts; a false state is ignored.
     */
    public void onEventMainThread(SuccessState event) {
        if (event.isSuccess()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Ends the countdown and closes the picture dialog before the base class teardown runs.
        mSmsCountDownTimer.stopCountDownTimer();
        if (null != mPictureCodeDialog) {
            mPictureCodeDialog.dismiss();
        }
        super.onDestroy();
    }
}
