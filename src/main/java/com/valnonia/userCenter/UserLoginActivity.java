/*
 * Drives the password and WeChat sign-in screen. afterViews binds the widgets and listeners,
 * restores the last saved user name and reads the callback target from the URL parameters or the
 * intent. A password login goes through UserApi.login. A WeChat login first runs the share SDK's
 * authorization, then calls UserApi.wechatLogin with the returned openid and access token. Either
 * success ends in saveLoginInfo, which saves the session and posts a SuccessFlagHolder(true); the
 * handler for that event closes the screen and opens the callback target. Risk errors and some
 * WeChat error codes hand off to the verification or phone-input screens.
 */
package com.valnonia.userCenter;

import android.content.Intent;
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

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.melnotix.architecture.tracker.TrackerManager;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.listener.NoDoubleClickListener;
import com.valnonia.component.widgets.EditTextWithDel;
import com.valnonia.component.widgets.ValnoNiaTitle;
import com.valnonia.core.bean.UserEntity;
import com.valnonia.core.enums.RiskVerifyTypeEnum;
import com.valnonia.core.enums.VerifyPageTypeEnum;
import com.valnonia.core.model.SuccessFlagHolder;
import com.valnonia.core.model.TextFlagPair;
import com.valnonia.core.model.TextHolder;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.api3.UserApi;
import com.valnonia.core.tracker.ValnoNiaTracker;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.PushUtils;
import com.valnonia.core.utils.ShareHelper;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 用户登录界面
 */

public class UserLoginActivity extends ValnoNiaActivity implements
        View.OnClickListener {

    private ValnoNiaTitle titleBar5;

    public static final int LOGIN_TYPE_ACCOUNT = 1;
    public static final int LOGIN_TYPE_WECHAT = 2;

    private EditText usernameEdt;
    private EditText passwordEdt;
    private TextView loginBtn;
    private TextView registerBtn;
    private TextView forgetPwdBtn;
    private TextView wechatLoginBtn;

    /**
     * Target opened after a successful login. It stays empty when no URL parameters exist and
     * becomes null when the intent has no callback extra, so the code that reads it checks for
     * both.
     */
    private String callbackUrl = "";

    private int pwdToggleState;//密码框状态 ，-1是显示密码，0是不显示密码
    private ImageView showPwdImage;

    private TextView tipText;//登陆失败提示的布局

    private LinearLayout pwdTipsLayout;


    @Override
    public int getViewId() {
        return R.layout.nvuser_login_layout_new;
    }

    @Override
    public void afterViews() {
        // Order matters here. initViews must fill the widget fields before bindListeners attaches
        // to them. restoreUserName runs last so that its setText fires the user-name watcher,
        // which styles the login button from the current password length.
        parseCallback();
        initViews();
        bindListeners();
        restoreUserName();
    }

    private void restoreUserName() {
        // Reads the same key that saveLoginInfo writes, so the last successful login name is
        // prefilled with the cursor placed at its end.
        String userName = AppPreferences.getStringValue(
                this, "passport_user_name");
        if (!TextUtils.isEmpty(userName)) {
            this.usernameEdt.setText(userName);
            this.usernameEdt.setSelection(userName.length());
        }
    }

    private void initViews() {
        titleBar5 = (ValnoNiaTitle) findViewById(R.id.title);
        initTitle();

        this.usernameEdt = (EditTextWithDel) findViewById(R.id.username_edt);
        this.passwordEdt = (EditTextWithDel) findViewById(R.id.pwd_edt);

        this.pwdTipsLayout = (LinearLayout) findViewById(R.id.pwd_tips_layout);

        this.showPwdImage = (ImageView) findViewById(R.id.show_pwd_image);

        this.tipText = (TextView) findViewById(R.id.tv_show_tip);

        // INVISIBLE rather than GONE, so the tip keeps its space and the form does not shift when
        // an error appears.
        tipText.setVisibility(View.INVISIBLE);

        this.loginBtn = (TextView) findViewById(R.id.user_login_btn);
        this.registerBtn = (TextView) findViewById(R.id.user_regist_btn);
        this.forgetPwdBtn = (TextView) findViewById(R.id.forget_pwd);
        this.wechatLoginBtn = (TextView) findViewById(R.id.wechat_login_btn);
    }

    private void initTitle() {

        // Looks the title bar up again if the field is still null, so the method also works when
        // called before initViews has assigned it.
        if (titleBar5 == null) {
            titleBar5 = (ValnoNiaTitle) findViewById(R.id.title);
        }

        // The close icon calls the overridden finish, which opens the main screen instead of only
        // closing this one.
        titleBar5.init("登录", false, R.drawable.actionbar_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBar5.setBackgroundResource(R.color.transparent);
        titleBar5.hidLine(true);
    }

    /**
     * 解析回调地址
     */
    private void parseCallback() {
        // A callback key in the URL parameters wins; otherwise the intent extra is used. When
        // getUrlParam returns null, callbackUrl keeps its previous value.
        HashMap<String, String> params = this.getUrlParam();
        if (params != null) {
            if (params.containsKey("callback")) {
                this.callbackUrl = params.get("callback");
            } else {
                this.callbackUrl = this.getIntent().getStringExtra("callback");
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before parseCallback, because parseCallback reads getIntent() for
        // the fallback extra and would otherwise still see the old intent.
        this.setIntent(intent);
        this.parseCallback();
    }

    private void bindListeners() {

        this.showPwdImage.setOnClickListener(this);

        this.wechatLoginBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startWechatAuth();
            }
        });
        this.registerBtn.setOnClickListener(this);
        this.loginBtn.setOnClickListener(this);
        this.forgetPwdBtn.setOnClickListener(this);

        this.usernameEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {


                // The button style follows only the password length, even when the user name
                // changes. For example, a 5-character password keeps the disabled background
                // whatever the user name is. Any edit also clears the failure tip.
                if (UserLoginActivity.this.passwordEdt.getText()
                        .toString().length() >= 6) {
                    UserLoginActivity.this.loginBtn
                            .setBackgroundResource(R.drawable.account_login_bg);
                } else {
                    UserLoginActivity.this.loginBtn
                            .setBackgroundResource(R.drawable.account_login_disable_bg);
                }

                UserLoginActivity.this.tipText
                        .setText("");
                UserLoginActivity.this.tipText
                        .setVisibility(View.INVISIBLE);
            }
        });

        this.passwordEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Under 6 characters, the password area gets the error background and the login
                // button gets the disabled look. At 6 or more both revert, so typing the sixth
                // character clears the error and restores the normal button.
                if (s.length() < 6) {
                    UserLoginActivity.this.pwdTipsLayout
                            .setBackgroundResource(R.drawable.account_error_edt_up_bg);
                } else {
                    UserLoginActivity.this.pwdTipsLayout
                            .setBackgroundResource(0);
                }


                if (s.length() >= 6) {
                    UserLoginActivity.this.loginBtn
                            .setBackgroundResource(R.drawable.account_login_bg);
                } else {
                    UserLoginActivity.this.loginBtn
                            .setBackgroundResource(R.drawable.account_login_disable_bg);
                }

                UserLoginActivity.this.tipText
                        .setText("");
                UserLoginActivity.this.tipText
                        .setVisibility(View.INVISIBLE);

            }
        });

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Input length only changes the button's background, so the length check is repeated here
        // on the trimmed text. Six spaces trim to length 0 and show the tip. doLogin then sends
        // the untrimmed text.
        if (id == R.id.user_login_btn) {

            String passwordStr = passwordEdt.getText().toString().trim();

            if (passwordStr.length() < 6) {

                this.tipText.setText("请输入正确的密码");
                this.tipText.setVisibility(View.VISIBLE);

            } else {
                tipText.setText("");
                tipText.setVisibility(View.INVISIBLE);
                //登录的account统计
                AnalyticsHelper.onProfileSignIn(usernameEdt.getText().toString());

                this.doLogin();
            }

        } else if (id == R.id.user_regist_btn) {

            // Register and forgot-password both open the phone-input route. They differ only in
            // the VerifyPageTypeEnum name and type passed as title and verify_page_type.
            HashMap<String, String> params = new HashMap<>();
            params.put("title", VerifyPageTypeEnum.REGISTER_WITH_MOBILE.getName());
            params.put("verify_page_type", VerifyPageTypeEnum.REGISTER_WITH_MOBILE.getType() + "");
            startClass(getString(R.string.InputPhoneActivty), params);

        } else if (id == R.id.forget_pwd) {

            HashMap<String, String> params = new HashMap<>();
            params.put("title", VerifyPageTypeEnum.RETRIEVE_PWD.getName());
            params.put("verify_page_type", VerifyPageTypeEnum.RETRIEVE_PWD.getType() + "");
            startClass(getString(R.string.InputPhoneActivty), params);

        } else if (id == R.id.show_pwd_image) {
            //切换明码暗码
            if (pwdToggleState != -1) {

                showPwdImage.setImageResource(R.drawable.icon_eye);
                pwdToggleState = -1;
                passwordEdt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                passwordEdt.setSelection(passwordEdt.getText().length());

            } else {

                showPwdImage.setImageResource(R.drawable.icon_eye_closed);
                pwdToggleState = 0;
                passwordEdt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                passwordEdt.setSelection(passwordEdt.getText().length());
            }
        }
    }

    private void startWechatAuth() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Authorization starts only when the WeChat app is installed; otherwise a toast is shown
        // and nothing else happens.
        if (!api.isWXAppInstalled()) {
            ToastUtils.toastShow(this, getString(R.string.wx_noinstall));
        } else {
            // The progress dialog opened in onStart is closed on every outcome. Only onComplete
            // goes on, passing the returned map to onWechatAuthResult; errors and cancels end
            // without a message.
            ShareHelper.weixinLogin(this, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    showDialog();
                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> stringStringMap) {
                    closeDialog();
                    onWechatAuthResult(stringStringMap);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    closeDialog();
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    closeDialog();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 0 with RESULT_OK and a true success extra opens the main screen. It then
        // calls super.finish(), which skips this class's finish, so no false SuccessFlagHolder is
        // posted.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            boolean fromRegisterOver = data.getBooleanExtra("success", false);
            if (fromRegisterOver) {
                this.goToMainActivity(0);
                super.finish();
            }
        }

        // Always forwarded, because UMShareAPI needs activity results to complete its own
        // authorization flows, such as the WeChat login.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void doLogin() {
        this.requestLogin(this.usernameEdt.getText().toString(),
                this.passwordEdt.getText().toString());
    }

    /**
     * 请求登录
     */
    private void requestLogin(final String username, final String pwd) {
        // A non-null UserEntity goes to saveLoginInfo; a null one is dropped with no message. All
        // errors go to handleRiskError.
        new UserApi(new DataCallback<UserEntity>(new UserEntity(), this) {
            @Override
            public void onSuccess(UserEntity data, int what) {
                if (data != null) {
                    UserLoginActivity.this.saveLoginInfo(data);
                }
            }

            @Override
            public void onError(String message, String errorNo) {
                handleRiskError(message, errorNo);

            }

        }

        ).login(username, pwd);
    }


    @Override
    public void tokenTimeOut(TextHolder textHolder) {

    }

    /**
     * @param message 错误msg
     * @param errorNo 错误码
     */
    private void handleRiskError(String message, String errorNo) {


        // errorNo is a string, so each risk type is turned into a string before comparing. Light
        // and mid risk both open SafeVerifyActivity with the entered phone, password and the
        // matching risk_type, and differ only in that value. Any other code shows the server
        // message as a toast.
        if (TextUtils.equals(errorNo, String.valueOf(RiskVerifyTypeEnum.RISK_LIGHT.getType()))) {

            HashMap<String, String> params = new HashMap<>();
            params.put("uc_mo", usernameEdt.getText().toString());
            params.put("password", passwordEdt.getText().toString());
            params.put("risk_type", String.valueOf(RiskVerifyTypeEnum.RISK_LIGHT.getType()));
            startClass(getString(R.string.SafeVerifyActivity), params);

        } else if (TextUtils.equals(errorNo, String.valueOf(RiskVerifyTypeEnum.RISK_MID.getType()))) {

            HashMap<String, String> p = new HashMap<>();
            p.put("uc_mo", usernameEdt.getText().toString());
            p.put("password", passwordEdt.getText().toString());
            p.put("risk_type", String.valueOf(RiskVerifyTypeEnum.RISK_MID.getType()));
            startClass(getString(R.string.SafeVerifyActivity), p);

        } else {
            ToastUtils.toastShow(getContext(), message, R.drawable.tip_wrong_xhdip);
        }

    }

    private void saveLoginInfo(UserEntity data) {
        // The login name comes from the input field, not from the response, and is what
        // restoreUserName reloads next time.
        data.setLoginName(this.usernameEdt.getText().toString());
        UserHelper.user = data;

        AppPreferences.setStringValue(this, "passport_user_name", data.getLoginName());
        AppPreferences.setToken(this, data.getToken());
        AppPreferences.setStallId(this, data.getStallsId());//商户的id
        AppPreferences.setStallsName(this, data.getStallsName());
        // removeAlias must run before setUserId overwrites the stored ID. This drops the previous
        // user's push alias before pushSetAlias below registers the new one.
        PushUtils.removeAlias(this, AppPreferences.getUserId(this));
        AppPreferences.setUserId(this, data.getUserId());
        ValnoNiaTracker.setUserId(data.getUserId());
        AppPreferences.setBuyerLogo(this, data.getBuyerLogo());
        AppPreferences.setUserMobile(this, data.getTelephone());//保存telephone
        //保存OPENID
        if (!TextUtils.isEmpty(data.getOpenId())) {
            AppPreferences.setOpenId(this, data.getOpenId());
        }
        ToastUtils.toastShow(getApplicationContext(), getString(R.string.login_success),
                R.drawable.tip_success_xhdip);

        TrackerManager.setUserId(data.getUserId());
        //登录监听
        AnalyticsHelper.onClickMapEvent(this, "loginSuccess", null);

        PushUtils.pushSetAlias(this, data.getUserId());

        /*在此处进行EventBus的post*/
        SuccessFlagHolder holder = new SuccessFlagHolder(true);
        // This true flag reaches onEventMainThread(SuccessFlagHolder), which does the callback
        // navigation; saveLoginInfo itself never closes the screen.
        EventBusUtils.post(holder);

    }

    /**
     * 请求微信登录
     */
    private void requestWechatLogin(String openId, String accessToken) {
        new UserApi(new DataCallback<UserEntity>(new UserEntity(), this) {
            @Override
            public void onSuccess(UserEntity data, int what) {
                if (data != null) {
                    UserLoginActivity.this.saveLoginInfo(data);
                }
            }

            @Override
            public void onError(String message, String errorNo) {

                // For code 1033, the raw result's data.openId is saved and the phone-input route
                // opens in REGISTER_WITH_WX mode. If that JSON cannot be parsed or lacks those
                // keys, the server message is shown instead. Code 1036 shows the wx_login_nouse
                // string, and any other code falls back to DataCallback's default handling.
                if ("1033".equals(errorNo)) {

                    String sjson = this.getResultString();


                    try {

                        JSONObject obj = new JSONObject(sjson);


                        JSONObject socialBackKey = obj.getJSONObject("data");
                        String openId = socialBackKey.getString("openId");
                        //保存openId
                        if (!TextUtils.isEmpty(openId)) {
                            AppPreferences.setOpenId(UserLoginActivity.this, openId);
                        }
                        HashMap<String, String> params = new HashMap<>();
                        params.put("title", VerifyPageTypeEnum.REGISTER_WITH_WX.getName());
                        params.put("verify_page_type", VerifyPageTypeEnum.REGISTER_WITH_WX.getType() + "");
                        UserLoginActivity.this.startClass(UserLoginActivity.this.getString(R.string.InputPhoneActivty), params);
                    } catch (Exception e) {
                        e.printStackTrace();
                        UserLoginActivity.this.toastError(message);
                    }


                } else if ("1036".equals(errorNo)) {
                    UserLoginActivity.this.toastError(UserLoginActivity.this.getString(R.string.wx_login_nouse));
                } else {
                    super.onError(message, errorNo);
                }

            }

        }

        ).wechatLogin(openId, accessToken);


    }

    /**
     * 跳转到回调地址
     */
    private void navigateToCallback() {
        // An empty or null callback just closes the screen. When the callback equals the
        // CaptureActivity route string, that route opens with only type 0. Any other route gets
        // the current URL parameters forwarded.
        if (!TextUtils.isEmpty(this.callbackUrl)) {
            if (this.callbackUrl.equals(this.getString(R.string.CaptureActivity))) {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("type", "0");
                this.startClass(this.getString(R.string.CaptureActivity), params);
            } else {
                this.startClass(this.callbackUrl, this.getUrlParam());
            }
        }
        // super.finish() skips this class's finish, which would open the main screen and post a
        // false SuccessFlagHolder.
        super.finish();
    }


    /**
     * When the callback is the CaptureActivity route, any such event only opens the main screen.
     * Otherwise a true flag runs the callback navigation. A false flag with non-empty text retries
     * the login, using the saved user name and that text as the password. A false flag with empty
     * text does nothing.
     */
    public void onEventMainThread(final TextFlagPair textFlagPair) {

        if (this.callbackUrl != null && this.callbackUrl.equals(this.getString(R.string.CaptureActivity))) {
            this.goToMainActivity(0);
        } else {
            if (textFlagPair.flag) {
                this.navigateToCallback();
            } else {
                String pwd = textFlagPair.text;
                if (!TextUtils.isEmpty(pwd)) {
                    this.requestLogin(
                            AppPreferences.getStringValue(this, "passport_user_name"),
                            pwd
                    );
                }
            }
        }
    }

    public void onEventMainThread(final SuccessFlagHolder sf) {

        // False flags, such as the one this class's finish posts, are ignored, so only a
        // successful login triggers the navigation.
        if (sf.isSuccess()) {
            this.navigateToCallback();
        }
    }


    void onWechatAuthResult(Map<String, String> result) {

        // Both values start as empty strings, so a map rejected by MapNotNull leaves nothing to
        // send. The login request is made only when StringNotNull accepts both; otherwise the
        // authorization-failed toast appears.
        String openid = "";
        String accessToken = "";
        if (StringUtils2.MapNotNull(result)) {
            openid = result.get("openid");
            accessToken = result.get("accessToken");
        }
        if (StringUtils2.StringNotNull(openid, accessToken)) {
            this.requestWechatLogin(openid, accessToken);
        } else {
            this.toastError(getResources().getString(R.string.weixin_authorize_fail));
        }
    }

    @Override
    public void finish() {


        // Whatever isTokenTimeOut holds, the main screen is opened. The SuccessFlagHolder(false)
        // posted next is ignored by this class's own handler, so closing never triggers the
        // callback navigation.
        if (this.getUrlParam() != null && this.getUrlParam().containsKey("isTokenTimeOut") && "1".equals(this.getUrlParam().get("isTokenTimeOut"))) {
            this.goToMainActivity(0);
        } else {
            this.goToMainActivity(0);
        }

        EventBusUtils.post(new SuccessFlagHolder(false));
        super.finish();
    }

}
