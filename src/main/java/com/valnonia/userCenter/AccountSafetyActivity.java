/*
 * Account security screen showing the bound mobile, trade password state, WeChat binding and
 * trusted device count, with entry points to change each and a fingerprint payment switch.
 * refreshAccountSafety runs on every resume and on refresh events, keeps the response in
 * accountSafeResp and recomputes hasFingerprintPay from the stored fingerprint key; click handlers
 * act on that shared state. Enabling fingerprint pay chains a fingerprint check, trade password
 * entry and a bind request whose appKey is stored; disabling asks for confirmation, calls the
 * unbind API and deletes the key. WeChat bind and unbind both end by refetching the screen.
 */
package com.valnonia.userCenter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.component.dialog.FingerprintDialog;
import com.valnonia.component.widgets.PayChangePwdDialog;
import com.valnonia.core.fingerprint.base.BaseAuthenticator;
import com.valnonia.core.api3.UserApi;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.AccountSafeResp;
import com.valnonia.core.bean.EventMsg;
import com.valnonia.core.bean.UserEntity;
import com.valnonia.core.bean.base.CommonMode;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.store.my.BandFingerBean;
import com.valnonia.core.model.UpdateFlag;
import com.valnonia.core.utils.AppPreferences;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.ShareHelper;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AccountSafetyActivity extends ValnoNiaActivity implements View.OnClickListener {

    /**
     * Flag strings compared with equals against the response fields; each check site decides how
     * values other than these two are treated.
     */
    public static final String STATUS_ON = "1";
    public static final String STATUS_OFF = "0";
    /**
     * Error code from the fingerprint bind request that gets its own recovery prompt instead of
     * the default error handling; matched case-insensitively.
     */
    public static final String FREEZE_TRADE_PASS_ERROR = "FREEZETRADEPASS_0208";
    private LinearLayout bandLayout;
    private LinearLayout wechatLoginLayout;
    private LinearLayout modifyLoginPwdLayout;
    private LinearLayout modifyTradePwdLayout;
    private LinearLayout trustedDeviceLayout;
    private TextView mobileText;
    private TextView wechatLoginText;
    private TextView trustedDeviceText;
    private TextView tradePwdStatusText;
    /**
     * Last successful account safety response; it is null until the first fetch returns, and the
     * mobile, WeChat and fingerprint click handlers ignore taps while it is null.
     */
    private AccountSafeResp accountSafeResp;
    /**
     * Single dialog created lazily and reused for the WeChat unbind, missing trade password, close
     * fingerprint pay and frozen password prompts; each show passes its own texts and confirm
     * listener.
     */
    private ConfirmDialog confirmDialog;
    //指纹
    private View fingerprintView;
    private LinearLayout fingerprintLayout;
    private ImageView fingerPayButton;
    FingerprintDialog fingerprintDialog;
    PayChangePwdDialog payPwdDialog;
    //是否开启了指纹支付
    private boolean hasFingerprintPay;
    /**
     * Set in the same refresh callback that fills accountSafeResp, so the click path that reads it
     * never sees the initial false before a response.
     */
    boolean hasTradePwd = false;

    @Override
    public int getViewId() {
        return R.layout.activity_account_safety;
    }

    @Override
    public void afterViews() {
        // The fingerprint dialog is built here up front, so the refresh callback can pass on its
        // support flag and a later tap finds it ready.
        initViews();
        initTitleBar();

        initFingerprintDialog();
    }

    /**
     * 更新支付指纹状态
     */
    private void updateFingerprintPayState() {
        // A stored key that passes StringNotNull counts as enabled; once reMoveFingerprint clears
        // it, the next call turns the flag off.
        if(StringUtils2.StringNotNull(AppPreferences.getPayFingerprint(this))) {
            hasFingerprintPay = true;
        }
        else {
            hasFingerprintPay = false;
        }
    }

    private void initViews() {
        bandLayout = (LinearLayout) findViewById(R.id.ll_band);
        wechatLoginLayout = (LinearLayout) findViewById(R.id.ll_wechat_login);
        modifyLoginPwdLayout = (LinearLayout) findViewById(R.id.ll_modify_login_pwd);
        modifyTradePwdLayout = (LinearLayout) findViewById(R.id.ll_modify_trade_pwd);
        trustedDeviceLayout = (LinearLayout)findViewById(R.id.ll_trusted_device);
        mobileText = (TextView) findViewById(R.id.tv_mobile);
        wechatLoginText = (TextView) findViewById(R.id.tv_wechat_login);
        trustedDeviceText = (TextView)findViewById(R.id.tv_trusted_device);
        tradePwdStatusText = (TextView) findViewById(R.id.tv_modify_trade_pwd_status);
        //指纹支付
        fingerprintView = findViewById(R.id.v_fingerprint);
        fingerprintLayout = (LinearLayout) findViewById(R.id.ll_fingerprint);
        fingerprintLayout.setVisibility(View.GONE);
        fingerprintView.setVisibility(View.GONE);
        fingerPayButton = (ImageView)findViewById(R.id.iv_fingerpaybutton);

        // All six tappable views route through onClick, which dispatches on the view ID.
        bandLayout.setOnClickListener(this);
        wechatLoginLayout.setOnClickListener(this);
        modifyLoginPwdLayout.setOnClickListener(this);
        modifyTradePwdLayout.setOnClickListener(this);
        fingerPayButton.setOnClickListener(this);
        trustedDeviceLayout.setOnClickListener(this);
    }

    private void initTitleBar() {
        titleBar.init("账号安全",true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume makes changes made in the screens launched from here show up
        // when the user comes back.
        refreshAccountSafety();
    }

    public void onEventMainThread(EventMsg eventMsg) {
        // Only this event type string triggers a refresh; other EventMsg types are ignored.
        if ("event_refresh_account_safety".equals(eventMsg.getType())) {
            refreshAccountSafety();
        }

    }


    private void refreshAccountSafety(){
        String token = AppPreferences.getToken(getContext());
        // Without a stored token no request is sent and the screen keeps whatever values it
        // already shows.
        if(!TextUtils.isEmpty(token)){
            UserApi userApi = new UserApi(new DataCallback<AccountSafeResp>(new AccountSafeResp(),this) {
                @Override
                public void onSuccess(AccountSafeResp response, int retCode) {
                    if (response != null) {
                        accountSafeResp = response;
                        // An empty mobile is shown as unbound; otherwise the number is masked by
                        // hideMobileNum.
                        if(TextUtils.isEmpty(response.getSmsMobile())){
                            mobileText.setText("未绑定");
                        }
                        else {
                            mobileText.setText(StringUtils2.hideMobileNum(response.getSmsMobile()));
                        }
                        // Only "0" means no trade password; any other value, null included, marks
                        // it as set and blanks the status text.
                        if(STATUS_OFF.equals(response.getIsTradePwd())){
                            tradePwdStatusText.setText("未设置");
                            hasTradePwd = false;
                        }
                        else {
                            tradePwdStatusText.setText(null);
                            hasTradePwd = true;
                        }
                        // Only "1" counts as bound here; every other value is shown as unbound.
                        if (STATUS_ON.equals(response.getIsWechatBind())) {
                            wechatLoginText.setText("已绑定");
                        }
                        else {
                            wechatLoginText.setText("未绑定");
                        }
                        trustedDeviceText.setText(String.valueOf(response.getNum()));
                        //指纹支付
                        if(accountSafeResp.getIsFingerprint()!=1) {
                            //不支持指纹支付 清除对应的appkey
                            AppPreferences.reMoveFingerprint(AccountSafetyActivity.this, AppPreferences.getUserId(AccountSafetyActivity.this));
                        }

                        //更新指纹支付状态
                        updateFingerprintPayState();

                        // Runs after the pay state has been recomputed and passes on the dialog's
                        // report of device fingerprint support.
                        if(fingerprintDialog!=null) {
                            onFingerprintSupportChanged(fingerprintDialog.iSupportFinger());
                        }
                    }
                }

                @Override
                public void onError(String message, String errCode) {
                    super.onError(message, errCode);
                }
            });
            // The request is asynchronous; the views above are filled only when onSuccess runs
            // with a non-null response.
            userApi.getAccountSafetyData(token);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_band) {
            // An empty mobile leads to the bind screen; otherwise the current number is passed
            // under "mobile" to the change flow.
            if(accountSafeResp!=null){
                if(TextUtils.isEmpty(accountSafeResp.getSmsMobile())){
                    startClass(R.string.BindMobileActivity,null);
                }
                else{
                    HashMap<String,Object> param = new HashMap<>();
                    param.put("mobile",accountSafeResp.getSmsMobile());
                    startClass(R.string.ChangeMobileStep1Activity,param);
                }
            }
        } else if (id == R.id.ll_wechat_login) {
            if(accountSafeResp!=null){
                // Only "0" starts WeChat authorization; any other value offers unbinding, which
                // needs confirmation first.
                if (STATUS_OFF.equals(accountSafeResp.getIsWechatBind())) {
                    loginWechat();
                }
                else {
                    if (confirmDialog == null) {
                        confirmDialog = new ConfirmDialog(this);
                    }

                    confirmDialog.show(null, "是否解除当前绑定的微信号", getString(R.string.cancel), "解除绑定", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The shared dialog is closed before the unbind request starts; the
                            // refetch on success then updates the row.
                            if (confirmDialog != null && confirmDialog.isShowing()) {
                                confirmDialog.dismiss();
                            }

                            unbindWechat();
                        }
                    });
                }
            }
        } else if (id == R.id.ll_modify_login_pwd) {
            startClass(R.string.SafeChangePwdActivity,null);
        } else if (id == R.id.ll_modify_trade_pwd) {
            startClass(R.string.PayChangePwdActivity,null);
        } else if (id == R.id.iv_fingerpaybutton) {
            //指纹
            onFingerPayClick();
        } else if (id == R.id.ll_trusted_device) {
            //受信任的设备
            startClass(R.string.TrustedDeviceActivity,null);
        }
    }

    /**
     * 指纹支付 开关按钮
     */
    private void onFingerPayClick() {
        // Three checks run in order: a loaded response, server support (isFingerprint equal to 1)
        // and an existing trade password. Only after all three pass does the current state choose
        // between closing and opening. Without a trade password the user is sent to password setup
        // instead.
        if(accountSafeResp!=null) {
            if(accountSafeResp.getIsFingerprint()!=1) {
                toastWarning("该功能暂无法使用");
            }
            else {
                if(hasTradePwd) {
                    //可以点击
                    if (hasFingerprintPay) {
                        confirmCloseFingerPay();
                    } else {
                        showFingerprintDialog();
                    }
                }
                else {
                    if(confirmDialog==null) {
                        confirmDialog = new ConfirmDialog(this);
                    }
                    confirmDialog.show("提示", "您尚未设置交易密码，请先设置交易密码", "取消", "设置交易密码", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(confirmDialog!=null&&confirmDialog.isShowing()) {
                                confirmDialog.dismiss();
                            }
                            startClass(R.string.PayChangePwdActivity,null);
                        }
                    });
                }
            }
        }
    }

    /**
     * 微信解绑
     */
    private void unbindWechat() {

        // On success the whole screen is refetched instead of the row being edited locally; an
        // error only toasts the server message.
        UserApi userApi = new UserApi(new DataCallback<CommonMode<String>>(new CommonMode<String>(),this) {
            @Override
            public void onSuccess(CommonMode<String> response, int retCode) {

                refreshAccountSafety();
            }

            @Override
            public void onError(String message, String errCode) {
                ToastUtils.toastShow(AccountSafetyActivity.this.getContext(), message, R.drawable.tip_wrong_xhdip);
            }
        });
        userApi.wechatUnBinding(getToken());
    }

    /**
     * 微信登录
     */
    private void loginWechat() {
        // Checks that the WeChat app is installed before authorization starts; the same app ID
        // goes to createWXAPI and to registerApp.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled()) {
            ToastUtils.toastShow(this, getString(R.string.wx_noinstall));
            return;
        }

        // The progress dialog opened in onStart is closed in each of the three end callbacks, and
        // only onComplete goes on to binding.
        ShareHelper.weixinLogin(this, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                showDialog();
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                closeDialog();
                handleWechatAuth(map);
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

    /**
     * Reads "openid" and "accessToken" from the authorization result; only the map keys are
     * logged, never their values. Binding proceeds only when StringNotNull accepts both values,
     * otherwise an authorization failure toast is shown and nothing is sent.
     */
    void handleWechatAuth(Map<String, String> map) {
        String openID = "";
        String accessToken = "";
        if (StringUtils2.MapNotNull(map)) {
            Set<String> keys = map.keySet();
            for (String key : keys) {
                LogUtil.d("weixinLogin", key);
            }
            openID = map.get("openid");
            accessToken = map.get("accessToken");
        }
        if (StringUtils2.StringNotNull(openID, accessToken)) {
            bindWechat(openID, accessToken);
        } else {
            toastError(getResources().getString(R.string.weixin_authorize_fail));
        }
    }


    /**
     * 微信绑定
     */
    private void bindWechat(String openId,String accessToken) {
        // Sends the login token with the WeChat openId and access token; success refetches the
        // screen, while failure runs the base error handling and also toasts the message.
        UserApi userApi = new UserApi(new DataCallback<UserEntity>(new UserEntity(),this) {
            @Override
            public void onSuccess(UserEntity response, int retCode) {

                refreshAccountSafety();

            }

            @Override
            public void onError(String message, String errCode) {
                super.onError(message, errCode);
                ToastUtils.toastShow(AccountSafetyActivity.this.getContext(), message, R.drawable.tip_wrong_xhdip);
            }
        });
        userApi.wechatBindingWithLogin(getToken(), openId, accessToken);
    }

    //指纹
    /**
     * 指纹支持发生了改变
     */
    private void onFingerprintSupportChanged(boolean iSupportFinger) {
    }

    /**
     * 关闭指纹支付 dialog
     */
    private void confirmCloseFingerPay() {
        // Closing needs confirmation; only the confirm button calls closeFingerPay, and cancelling
        // leaves everything as it was.
        if(confirmDialog==null) {
            confirmDialog = new ConfirmDialog(this);
        }
        confirmDialog.show("提示", "是否确认关闭指纹支付功能？", "取消", "关闭", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(confirmDialog!=null&&confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                }

                closeFingerPay();
            }
        });

    }

    /**
     * 关闭指纹支付 网络请求
     */
    private void closeFingerPay() {
        // On success the switch icon turns off, the stored key for the current user is removed and
        // hasFingerprintPay is recomputed. On error only the base handling runs, so local state
        // stays on.
        String token = AppPreferences.getToken(this);
        if(StringUtils2.StringNotNull(token)) {
            UserApi userApi = new UserApi(new DataCallback(null,this) {
                @Override
                public void onSuccess(IApiNetMode obj, int retCode) {
                    fingerPayButton.setImageResource(R.drawable.common_icon_switch_off);
                    toastSuccess("关闭成功");
                    AppPreferences.reMoveFingerprint(AccountSafetyActivity.this,AppPreferences.getUserId(AccountSafetyActivity.this));
                    updateFingerprintPayState();
                }

                @Override
                public void onError(String message, String errCode) {
                    super.onError(message, errCode);
                }
            });
            userApi.unBandFingerPay(token);
        }
    }

    /**
     * 开通指纹支付
     */
    private void showTradePwdDialog() {
        // The password dialog and its listener are built once and reused; each entered password
        // opens a progress dialog and sends a bind request.
        if(payPwdDialog ==null) {
            payPwdDialog= new PayChangePwdDialog(getContext());
            payPwdDialog.setOnPwdText(new PayChangePwdDialog.OnPwdText() {
                @Override
                public void OnGetPwdText(String pwdText) {
                    showDialog("正在进入密码验证，请稍候", false);
                    requestBandFingerPay(pwdText);
                }

                @Override
                public void onCancel() {
                    closeDialog();
                }
            });
        }
        SpannableBuilder msg2 = new SpannableBuilder();
        msg2.addText(14, Color.parseColor("#666666"), "请输入交易密码，完成身份验证");
        // The message line is reset on every show, which replaces any error text that showPwdError
        // left from an earlier attempt.
        payPwdDialog.builder().setTitle("账号安全").setMsg2(msg2).show();

        // The forgot-password link is rebound on every show; it launches recovery and then closes
        // the password dialog.
        payPwdDialog.getLossText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startClass(R.string.SettingForgetPwdActivity,null);
                if(payPwdDialog!=null) {
                    payPwdDialog.dismiss();
                }
            }
        });
    }

    /**
     * 绑定指纹支付
     */
    private void requestBandFingerPay(String pwdText) {
        // Fingerprint pay is enabled only when the response carries an appKey that passes
        // StringNotNull; otherwise nothing changes and the password dialog stays open.
        final String token = AppPreferences.getToken(this);
        if(StringUtils2.StringNotNull(token)) {
            UserApi userApi = new UserApi(new DataCallback<BandFingerBean>(new BandFingerBean(),this) {
                @Override
                public void onSuccess(BandFingerBean bandFingerBean, int retCode) {
                    if(bandFingerBean!=null) {
                        String appKey = bandFingerBean.getAppKey();
                        if(StringUtils2.StringNotNull(appKey)) {
                            openFingerPay(appKey);
                        }
                    }
                }

                @Override
                public void onError(String message, String errCode) {
                    // The frozen-password code skips the base error handling, so its message
                    // appears only through handleBandError; every other code goes through both.
                    if (!StringUtils2.StringNotNull(errCode) || !errCode.equalsIgnoreCase(FREEZE_TRADE_PASS_ERROR)) {
                        super.onError(message, errCode);
                    }

                    handleBandError(message, errCode);
                }

                @Override
                public void onAfter(int id) {
                    super.onAfter(id);
                    // Closes the progress dialog opened in OnGetPwdText once the request has
                    // finished.
                    AccountSafetyActivity.this.closeDialog();
                }
            });
            userApi.bandFingerPay(token,pwdText);
        }
    }

    private void handleBandError(String message, String code) {
        // For the frozen code, when the password dialog exists, it is closed and a prompt offers
        // password recovery. In every case showPwdError then runs.
        if ( StringUtils2.StringNotNull(code) && code.equalsIgnoreCase(FREEZE_TRADE_PASS_ERROR)) {
            if (payPwdDialog != null) {
                payPwdDialog.dismiss();

                if (confirmDialog == null) {
                    confirmDialog = new ConfirmDialog(this);
                }
                confirmDialog.show("提示", message, "取消", "找回交易密码", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (confirmDialog != null && confirmDialog.isShowing()) {
                            confirmDialog.dismiss();
                        }
                        startClass(R.string.SettingForgetPwdActivity, null);
                    }
                });
            }
        }

        showPwdError(message);
    }

    /**
     * 显示错误提示
     */
    void showPwdError(String message) {
        //清空数据
        if (payPwdDialog != null) {
            // Replaces the dialog's message line with the error text and clears the entered
            // password so the user can try again.
            SpannableBuilder msg2 = new SpannableBuilder();
            msg2.addText(14, Color.parseColor("#666666"), message);
            payPwdDialog.setMsg2(msg2);
            payPwdDialog.cleanInputPwd();
        }
    }

    /**
     * 开通指纹支付
     */
    private void openFingerPay(String appKey) {
        // The appKey saved below is the value updateFingerprintPayState reads, so
        // hasFingerprintPay turns on only after that save.
        if(payPwdDialog!=null) {
            payPwdDialog.dismiss();
        }

        //保存appKey
        AppPreferences.setPayFingerprint(this, appKey);

        fingerPayButton.setImageResource(R.drawable.common_icon_switch_on);
        toastSuccess("开通成功");
        updateFingerprintPayState();
    }
    /**
     * 指纹验证dialog
     */
    private void showFingerprintDialog() {
        // Creates the dialog if it is missing and makes it non-cancelable, so only the cancel view
        // closes it. A matched fingerprint then continues in fingerprintCallback.onSucceed.
        if(fingerprintDialog==null) {
            initFingerprintDialog();
        }
        fingerprintDialog.setMsgInfo("请验证指纹以开通指纹支付");
        fingerprintDialog.hidTopView();
        fingerprintDialog.setCancelable(false);
        fingerprintDialog.show(true);
        View cancelView = fingerprintDialog.getCancelView();
        if(cancelView!=null) {
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fingerprintDialog.dismiss();
                }
            });
        }
    }
    /**
     * 初始化指纹验证dialog
     */
    private void initFingerprintDialog() {
        // Results go to fingerprintCallback; of the fail listener's two hooks only noFingerprint
        // acts, with a warning toast.
        fingerprintDialog = new FingerprintDialog(this);
        //指纹
        fingerprintDialog.setFingerprintManager(fingerprintCallback);
        fingerprintDialog.setFingerprintRecognitionFailCallBack(new FingerprintDialog.FingerprintFailListener() {
            @Override
            public void backToAccountClick() {

            }

            @Override
            public void noFingerprint() {
                toastWarning(getResources().getString(R.string.fingerprint_recognition_not_enrolled));
            }
        });
    }

    @Override
    public void finish() {
        // Whenever the fingerprint dialog exists, its onDestroy is called before the activity
        // finishes.
        if(fingerprintDialog!=null) {
            fingerprintDialog.onDestroy();
        }
        super.finish();
    }

    /***************************************************************** 处理指纹验证************************************************/
    private BaseAuthenticator.Callback fingerprintCallback = new BaseAuthenticator.Callback() {
        @Override
        public void onSucceed() {
            // A match closes the fingerprint dialog and moves on to trade password entry, so
            // opening fingerprint pay needs both the fingerprint and the password.
            if(fingerprintDialog!=null) {
                fingerprintDialog.dismiss();
            }

            //指纹验证成功
            showTradePwdDialog();
        }

        @Override
        public void onStartFailedByDeviceLocked() {

        }

        @Override
        public void onNotMatch(int availableTimes) {
            // A mismatch only warns; the dialog stays open for another attempt.
            toastWarning(getString(R.string.fingerprint_recognition_failed));
        }

        @Override
        public void onFailed(boolean isDeviceLocked) {
            // A failure warns and closes the dialog, which ends this opening attempt.
            toastWarning(getString(R.string.fingerprint_recognition_error));

            if(fingerprintDialog!=null) {
                fingerprintDialog.dismiss();
            }
        }
    };


    public void onEventMainThread(UpdateFlag updateFlag) {
        // Refetches only when the posted flag reports isUpdate; a false flag is ignored.
        if(updateFlag.isUpdate()) {
            refreshAccountSafety();
        }
    }

}
