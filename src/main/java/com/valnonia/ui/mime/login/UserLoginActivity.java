/*
 * Runs a phone-number-and-password login screen with a WeChat authorization alternative, then
 * sends the user on to a destination once a session exists. Edits and focus changes drive field
 * validation: a shared TextWatcher enables the login button only when both fields pass the
 * StringUtils2 checks, and focus listeners swap each field's hint for a floating tip coloured as
 * normal or error. Login calls go through ApiClient with the activity's handler, and replies
 * return to handleMessage keyed by msg.what. A successful account or WeChat login goes through
 * handleLoginSuccess, which stores the session in AppPreferences and UserHolder and then calls
 * onLoginFinished. WeChat authorization and close or retry requests from other screens arrive as
 * EventBus events, and the destination after login depends on callback, intentFlag and nextHost
 * read by parseUrlParams.
 */
package com.valnonia.ui.mime.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valnonia.R;
import com.valnonia.component.listener.NoDoubleClickListener;
import com.valnonia.component.dialog.DialogHelper2;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.UserCards;
import com.valnonia.core.bean.UserEntity;
import com.valnonia.core.event.CloseEvent;
import com.valnonia.core.event.FinishEvent;
import com.valnonia.core.event.LoginEvent;
import com.valnonia.core.event.WechatAuthEvent;
import io.fabric.sdk.android.Fabric;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.PushUtils;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.UserHolder;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.MainActivity;
import com.valnonia.ui.common.AbstractFragmentActivity;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 新的用户登录界面
 */
public class UserLoginActivity extends AbstractFragmentActivity implements View.OnClickListener, View.OnTouchListener
{

    /**
     * loginName
     */
    private EditText usernameEdit;
    private EditText pwdEdit;
    private TextView loginButton;
    private TextView registButton;

    /**
     * Both start empty, but parseUrlParams can replace them with null when neither the URL
     * parameter nor the intent extra is present, so later checks use TextUtils.isEmpty or an
     * explicit null guard.
     */
    private String callback = "";
    private String intentFlag = "";

    BroadcastReceiver receiver;

    /**
     * When non-empty, it is forwarded as an extra on the view intent built in onLoginFinished for
     * a URI callback.
     */
    private String nextHost = "";

    private String url = "";

    private ImageView logoImage;

    private RelativeLayout accountLayout;

    /**
     * One watcher instance is shared by both edit texts, so editing either field re-evaluates the
     * login button.
     */
    private TextWatcher textWatcher;
    /**
     * mobileNo
     */
    private TextView usernameTips;
    private RelativeLayout pwdLayout;

    private ImageView showPwdImage;
    private LinearLayout showPwdLayout;
    private TextView pwdTips;

    private TextView forgetPwdButton;
    private View wechatLoginButton;
    private LinearLayout usernameTipsLayout;
    private LinearLayout pwdTipsLayout;

    /**
     * A value of -1 means the password is shown as plain text; any other value, starting from the
     * int default 0, means it is masked.
     */
    private int pwdVisibleState;

    /**
     * Touching this area clears focus from the edit texts and hides the keyboard (see onTouch).
     */
    private RelativeLayout bindLayout;

    public static final int MODE_BIND = 1;
    public static final int MODE_RETRIEVE = 2;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Crashlytics is initialised through Fabric each time this activity is created, before the
        // layout is inflated.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.nvuser_login_layout_new);
        // The watcher must exist before initViews runs, because initViews attaches it to both
        // fields; only afterTextChanged does any work.
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButtonState();
            }
        };
        initTitleBarWithTitle("");
        initViews();

        // Runs after initViews but touches no views; it only fills the routing fields used after
        // login.
        parseUrlParams();
    }



    /**
     * 初始化UI控件
     */
    private void initViews()
    {
        bindLayout = (RelativeLayout)findViewById(R.id.bind_layout);
        // Uses this activity's own onTouch, which reacts only to this view's id.
        bindLayout.setOnTouchListener(this);
        logoImage = (ImageView)findViewById(R.id.logo);
        accountLayout = (RelativeLayout)findViewById(R.id.accout_layout);
        usernameEdit = (EditText) findViewById(R.id.username_edt);
        // Position 1 stands for the username field and 2 for the password field; showTips,
        // closeTips, showErrorTips and showNormalTips use the same numbering.
        usernameEdit.setOnFocusChangeListener(new FieldFocusListener(1));
        // Touching a field requests focus explicitly so the focus listener fires and the tip
        // animation runs.
        usernameEdit.setOnTouchListener(new FieldTouchListener(1));
        usernameEdit.addTextChangedListener(textWatcher);
        usernameTips = (TextView)findViewById(R.id.username_tips);
        pwdLayout = (RelativeLayout)findViewById(R.id.pwd_layout);
        pwdEdit = (EditText)findViewById(R.id.pwd_edt);
        pwdEdit.setOnFocusChangeListener(new FieldFocusListener(2));
        pwdEdit.setOnTouchListener(new FieldTouchListener(2));
        pwdEdit.addTextChangedListener(textWatcher);
        showPwdImage = (ImageView)findViewById(R.id.show_pwd_image);
        showPwdLayout = (LinearLayout) findViewById(R.id.show_pwd_image_layout);
        showPwdLayout.setOnClickListener(this);
        pwdTips = (TextView)findViewById(R.id.pwd_tips);
        loginButton = (TextView) findViewById(R.id.user_login_btn);
        loginButton.setOnClickListener(this);
        registButton = (TextView) findViewById(R.id.user_regist_btn);
        registButton.setOnClickListener(this);
        forgetPwdButton = (TextView)findViewById(R.id.forget_pwd);
        forgetPwdButton.setOnClickListener(this);
        wechatLoginButton = findViewById(R.id.wechat_login_btn);
        // The WeChat button uses NoDoubleClickListener, whose onNoDoubleClick starts
        // authorization.
        wechatLoginButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                startWechatAuth();
            }
        });
        usernameTipsLayout = (LinearLayout)findViewById(R.id.username_tips_layout);
        pwdTipsLayout = (LinearLayout)findViewById(R.id.pwd_tips_layout);
    }

    /**
     * For callback, intent_flag and nextHost, a URL parameter takes precedence over an intent
     * extra of the same name; url has no extra fallback. Example: a URL with callback=myfragment
     * plus an extra callback=capture yields myfragment. If getUrlParam returns null, all four keep
     * their empty defaults and the extras are never read.
     */
    private void parseUrlParams() {
        HashMap<String, String> urlParam = getUrlParam();
        if (urlParam != null) {

            if (urlParam.containsKey("callback")) {
                callback = urlParam.get("callback");
            } else {
                callback = getIntent().getStringExtra("callback");
            }

            if (urlParam.containsKey("intent_flag")) {
                intentFlag = urlParam.get("intent_flag");
            } else {
                intentFlag = getIntent().getStringExtra("intent_flag");
            }

            if (urlParam.containsKey("nextHost")) {
                nextHost = urlParam.get("nextHost");
            } else {
                nextHost = getIntent().getStringExtra("nextHost");
            }

            if (urlParam.containsKey("url")) {
                url = urlParam.get("url");
            }
        }
    }

    /**
     * Turns the tip text red and swaps in the error background for the field's tip layout;
     * positions other than 1 and 2 are ignored.
     */
    public void showErrorTips(int position)
    {
        if (position == 1)
        {
            usernameTips.setTextColor(Color.parseColor("#FE2933"));
            usernameTipsLayout.setBackgroundResource(R.drawable.account_error_edt_bg);
        }
        else if (position == 2)
        {
            pwdTips.setTextColor(Color.parseColor("#FE2933"));
            pwdTipsLayout.setBackgroundResource(R.drawable.account_error_edt_bg);
        }
    }

    /**
     * Counterpart of showErrorTips that restores the grey text and the normal background.
     */
    public void showNormalTips(int position)
    {
        if (position == 1)
        {
            usernameTips.setTextColor(Color.parseColor("#999999"));
            usernameTipsLayout.setBackgroundResource(R.drawable.account_normal_edt_bg);
        }
        else if (position == 2)
        {
            pwdTips.setTextColor(Color.parseColor("#999999"));
            pwdTipsLayout.setBackgroundResource(R.drawable.account_normal_edt_bg);
        }
    }

    /**
     * Called when a field gains focus. The floating tip animates in only when the field is empty.
     * The hint is always moved into the view's tag and cleared, so the hint and the tip never show
     * together. closeTips reads that tag back, so this must run first for the same field.
     */
    public void showTips(int position)
    {
        if (position == 1)
        {
            if (TextUtils.isEmpty(usernameEdit.getText()))
            {
                usernameTips.setVisibility(View.VISIBLE);
                usernameTips.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dd_account_tips_in));
            }
            String hint = usernameEdit.getHint().toString();
            usernameEdit.setTag(hint);
            usernameEdit.setHint("");
        }
        else if (position == 2)
        {
            if (TextUtils.isEmpty(pwdEdit.getText()))
            {
                pwdTips.setVisibility(View.VISIBLE);
                pwdTips.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dd_account_tips_in));
            }
            String hint = pwdEdit.getHint().toString();
            pwdEdit.setTag(hint);
            pwdEdit.setHint("");
        }
    }

    /**
     * Called on focus loss. An empty field hides its tip with the out animation and gets the
     * default text and colours. A non-empty value rejected by the StringUtils2 check gets the
     * error message and red styling. A valid value gets the default text and normal styling. In
     * every case the hint stored in the tag by showTips is restored.
     */
    public void closeTips(int position)
    {
        if (position == 1)
        {
            if (TextUtils.isEmpty(usernameEdit.getText()))
            {
                usernameTips.setVisibility(View.GONE);
                usernameTips.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dd_account_tips_out));
            }
            else if (!StringUtils2.isMobileNO(usernameEdit.getText().toString()))
            {
                // The early return keeps the error styling until a later focus loss finds valid or
                // empty input.
                usernameTips.setText("请输入正确的手机号码");
                showErrorTips(position);
                String hint = usernameEdit.getTag().toString();
                usernameEdit.setHint(hint);
                return;
            }
            // Reached both for an empty field and for a valid value, so both end in the normal
            // style.
            usernameTips.setText("请输入您的手机号码");
            showNormalTips(position);
            String hint = usernameEdit.getTag().toString();
            usernameEdit.setHint(hint);
        }
        else if (position == 2)
        {
            // Same flow as the username branch, with StringUtils2.isPasswordLength as the check.
            if (TextUtils.isEmpty(pwdEdit.getText()))
            {
                pwdTips.setVisibility(View.GONE);
                pwdTips.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dd_account_tips_out));
            }
            else if (!StringUtils2.isPasswordLength(pwdEdit.getText().toString()))
            {
                pwdTips.setText("密码应为6-16位字母、数字或符号的组合");
                showErrorTips(position);
                String hint = pwdEdit.getTag().toString();
                pwdEdit.setHint(hint);
                return;
            }
            pwdTips.setText("请输入登录密码");
            showNormalTips(position);
            String hint = pwdEdit.getTag().toString();
            pwdEdit.setHint(hint);
        }
    }

    /**
     * Only bind_layout is handled. Making it focusable and requesting focus pulls focus away from
     * the edit texts, which fires their closeTips handling. Returning false lets the touch
     * continue to normal dispatch.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId())
        {
            case R.id.bind_layout:
                bindLayout.setFocusable(true);
                bindLayout.setFocusableInTouchMode(true);
                bindLayout.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(bindLayout.getWindowToken(), 0); //强制隐藏键盘
                break;
        }
        return false;
    }

    /**
     * 更新登录按钮状态
     */
    private void updateLoginButtonState()
    {
        // The button is enabled only when both validators accept the current text. Because the
        // shared watcher re-runs this after every edit, it flips back to disabled as soon as
        // either field becomes invalid.
        String loginName = usernameEdit.getText().toString();
        String password = pwdEdit.getText().toString();
        if (StringUtils2.isMobileNO(loginName) && StringUtils2.isPasswordLength(password))
        {
            loginButton.setEnabled(true);
        }
        else
        {
            loginButton.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId()) {
            case R.id.call://拨打客服电话
                DialogHelper2.connectService(this);
                break;
            case R.id.user_login_btn:
                // The username is trimmed before the emptiness check but the password is not, so a
                // password made only of spaces passes this check.
                if (TextUtils.isEmpty(usernameEdit.getText().toString().trim())) {
                    usernameEdit.setError(getString(R.string.name_null));
                    return;
                }
                if ("".equals(pwdEdit.getText().toString())) {
                    pwdEdit.setError(getString(R.string.password_null));
                    return;
                }
                // The entered name is recorded for analytics before the request is sent, whatever
                // the outcome of the login.
                AnalyticsHelper.onProfileSignIn(usernameEdit.getText().toString());
                doLogin();
                break;
            case R.id.show_pwd_image_layout:
                // Any state other than -1 switches to plain text and stores -1; -1 switches back
                // to masked and stores 0. In both branches the cursor is placed at the end of the
                // text after the switch.
                if (pwdVisibleState != -1)
                {
                    showPwdImage.setImageResource(R.drawable.icon_eye);
                    pwdVisibleState = -1;
                    pwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    pwdEdit.setSelection(pwdEdit.getText().length());
                }
                else
                {
                    showPwdImage.setImageResource(R.drawable.icon_eye_closed);
                    pwdVisibleState = 0;
                    pwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    pwdEdit.setSelection(pwdEdit.getText().length());
                }
                break;
            case R.id.forget_pwd:
                // Opens the password flow in retrieve mode through the bindOrRetrieve parameter.
                startClass(R.string.ForgetPwdActivity,
                        getHashObj("bindOrRetrieve", BindingAccountAndRetrievePwdActivity.MODE_RETRIEVE));
                break;
            case R.id.user_regist_btn:
                startClass(R.string.UserRegistActivity, null);
                break;
            default:
                break;
        }
    }

    /**
     * Shows a toast and stops if the WeChat client is missing; otherwise it sends an authorization
     * request tagged with state "wechat_login". The reply arrives later as a WechatAuthEvent, and
     * that handler acts only on this state string. The dialog shown here stays open until that
     * handler calls closeDialog.
     */
    private void startWechatAuth()
    {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        boolean isInstallWeChat = wxapi.isWXAppInstalled();
        if(!isInstallWeChat)
        {
            ToastUtils.toastShow(this, "手机中没有安装微信客户端");
            return;
        }

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login";
        wxapi.sendReq(req);

        showDialog();
    }


    /**
     * Only request code 0 with RESULT_OK and a true "success" extra does anything: it opens the
     * main screen and calls the superclass finish directly. That bypasses this class's finish
     * override, so no FinishEvent is posted and no token-timeout redirect happens.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                boolean success = data.getBooleanExtra("success", false);
                if (success) {
                    startClass(R.string.MainActivity, null);
                    UserLoginActivity.super.finish();
                }
            }
        }
    }

    /**
     * 发起一个登录请求
     */
    private void doLogin()
    {
        // The dialog is shown before the asynchronous request; handleMessage closes it on whatever
        // message arrives next.
        showDialog();
        ApiClient.getInstance(this).login(usernameEdit.getText().toString(), pwdEdit.getText().toString(), handler);
    }

    /**
     * Marks both fields red after a server rejection without changing their tip texts.
     */
    public void showErrorBackground()
    {
        usernameTipsLayout.setBackgroundResource(R.drawable.account_error_edt_bg);
        pwdTipsLayout.setBackgroundResource(R.drawable.account_error_edt_bg);
    }
    /**
     * Every reply first closes the progress dialog, then dispatches on msg.what. That includes the
     * card-info reply requested by handleLoginSuccess.
     */
    @Override
    public void handleMessage(Message msg)
    {
        closeDialog();
        ApiResponse response;
        if (msg != null)
        {

            response = (ApiResponse) msg.obj;
            switch (msg.what)
            {
                case 1070: // account login
                    // A status of 0 is treated as failure: the server's message is shown and both
                    // fields are marked red. Any other status proceeds only when data is present.
                    if (response.getStatus() == 0)
                    {
                        ToastUtils.toastShow(this, response.getErrorMsg(), R.drawable.tip_wrong_xhdip);
                        showErrorBackground();
                        return;
                    }
                    else
                    {
                        if (response.getData() != null)
                        {
                            handleLoginSuccess(response);
                        }
                    }

                    break;
                // A status-0 reply returns after handling its error code. Error code "1033"
                // extracts data.openId from the raw result, stores it when non-empty, and opens
                // the password flow in set-password mode. Error code "1036" shows a fixed toast,
                // and any other code shows the server's message.
                case 16001: // WeChat login
                    if (response != null)
                    {
                        if (response.getStatus() == 0)
                        {
                            if ("1033".equals(response.getErrorCode()))
                            {
                                try
                                {
                                    // getJSONObject and getString throw when a key is missing, so
                                    // a reply without data.openId ends in the catch block and
                                    // shows the server's message instead.
                                    JSONObject jsonObject = new JSONObject(response.getResultStrintg());
                                    jsonObject = jsonObject.getJSONObject("data");
                                    String openId = jsonObject.getString("openId");
                                    if (!TextUtils.isEmpty(openId))
                                    {
                                        AppPreferences.setOpenId(this, openId);
                                    }
                                    startClass(R.string.ForgetPwdActivity,
                                            getHashObj("bindOrRetrieve", BindingAccountAndRetrievePwdActivity.MODE_SET_PASSWORD));
                                }
                                catch (Exception ex)
                                {
                                    ex.printStackTrace();
                                    ToastUtils.toastShow(this, response.getErrorMsg());
                                }
                            }
                            else if ("1036".equals(response.getErrorCode()))
                            {
                                ToastUtils.toastShow(this, "微信登录失效");
                            }
                            else
                            {
                                ToastUtils.toastShow(this, response.getErrorMsg());
                            }
                            return;
                        }

                        // A successful reply is handed to handleLoginSuccess only when its data is
                        // non-null.
                        UserEntity userEntity = (UserEntity) response.getData();
                        if (userEntity != null)
                        {
                            handleLoginSuccess(response);
                        }
                    }
                    break;
                // Stores NoneCard as 1 when the card id is null or empty and as 6 otherwise;
                // nothing is stored when the reply or its data is null.
                case 102: // user card info
                    if (response != null)
                    {
                        UserCards userCards = (UserCards) response.getData();
                        if (userCards != null)
                        {
                            String cardId = userCards.getCardId();
                            if (cardId == null || cardId.length() == 0)
                            {
                                AppPreferences.setIntValue(this, "NoneCard", 1);
                            }
                            else
                            {
                                AppPreferences.setIntValue(this, "NoneCard", 6);
                            }
                        }
                    }
                    break;
            }
        }
    }

    private void handleLoginSuccess(ApiResponse response)
    {
        // The data is cast to UserEntity; both login branches call this only after confirming the
        // data is non-null. The login name saved is the current text of the username field, even
        // on the WeChat path.
        UserEntity userEntity = (UserEntity)response.getData();
        userEntity.setLoginName(usernameEdit.getText().toString());
        AppPreferences.setStringValue(this, "passport_user_name", usernameEdit.getText().toString());
        AppPreferences.setToken(this, userEntity.getToken());
        AppPreferences.setStallId(this, userEntity.getStallsId());
        AppPreferences.setStallsName(this, userEntity.getStallsName());
        AppPreferences.setUserId(this, userEntity.getUserId());
        AppPreferences.setBuyerLogo(this, userEntity.getBuyerLogo());
        AppPreferences.setUserMobile(this, userEntity.getTelephone());
        // The openId is stored only when non-empty, so an openId saved earlier by the "1033" path
        // is not overwritten with an empty value.
        if (!TextUtils.isEmpty(userEntity.getOpenId()))
        {
            AppPreferences.setOpenId(this, userEntity.getOpenId());
        }
        // Preferences and UserHolder are filled before LoginEvent is posted, so subscribers can
        // already read the new session.
        UserHolder.user = userEntity;

        // Uses the same handler, so the reply returns to handleMessage as message 102.
        requestUserCardInfo(userEntity.getToken());

        EventBus.getDefault().post(new LoginEvent());

        ToastUtils.toastShow(getApplicationContext(), R.string.login_success);
        //绑定用户标识到推送服务器
        PushUtils.pushSetAlias(this, userEntity.getUserId());
        // Must come last: it finishes the activity.
        onLoginFinished();
    }

    private void requestUserCardInfo(String token)
    {
        ApiClient.getInstance(this).getUserCardInfo(token, handler);
    }

    private void requestWechatLogin(String authCode)
    {
        // The reply returns to handleMessage as message 16001, which closes this dialog.
        showDialog();
        ApiClient.getInstance(this).wechatLogin(authCode, handler);
    }

    private void onLoginFinished()
    {
        // Routing by callback: "billfragment" sets result 10000 and posts FinishEvent(2);
        // "myfragment" sets result 10001 and posts FinishEvent(3); "capture" opens the capture
        // screen with type "0"; any other value is parsed as a URI and opened with ACTION_VIEW. An
        // empty or null callback posts an EventBusObject with code 1070 instead.
        if (!TextUtils.isEmpty(callback))
        {
            if (callback.equals("billfragment")) {
                UserLoginActivity.super.setResult(10000);
                EventBus.getDefault().post(new FinishEvent(2));
            }
            else if (callback.equals("myfragment"))
            {
                UserLoginActivity.super.setResult(10001);
                EventBus.getDefault().post(new FinishEvent(3));
            }
            else if (callback.equals("capture"))
            {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("type", "0");
                startClass(getString(R.string.CaptureActivity), map);
            }
            else
            {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(callback));
                if (!TextUtils.isEmpty(intentFlag))
                {
                    // intentFlag is a decimal integer, and the URI-permission grant bits are
                    // cleared before the flags are added. Example: "268435457" is
                    // FLAG_ACTIVITY_NEW_TASK (268435456) plus FLAG_GRANT_READ_URI_PERMISSION (1),
                    // so only 268435456 is added.
                    int flags = Integer.valueOf(intentFlag);
                    flags &= ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
                    intent.addFlags(flags);
                }
                if (!TextUtils.isEmpty(nextHost))
                {
                    // thisHost carries this screen's route string alongside the forwarded
                    // nextHost.
                    intent.putExtra("nextHost", nextHost);
                    intent.putExtra("thisHost", getString(R.string.UserLoginActivity));
                }
                startActivity(intent);
            }
        }
        else
        {
            EventBus.getDefault().post(new EventBusObject(null, 1070));
        }
        // Calls the superclass finish directly, skipping this class's override and therefore its
        // FinishEvent and token-timeout redirect.
        UserLoginActivity.super.finish();
    }

    /**
     * EventBus delivers this on the main thread because of the method name. A "capture" callback
     * only opens the main screen and does not finish this one. finished=true completes the login
     * routing. Otherwise a non-empty password triggers a new login; an empty one does nothing.
     */
    public void onEventMainThread(CloseEvent closeEvent)
    {
        /**如果是扫码跳过来的登录*/
        if (callback != null && callback.equals("capture"))
        {
            startClass(getString(R.string.MainActivity), null);
        }
        else if (closeEvent.finished)
        {
            onLoginFinished();
        }
        else
        {
            String password = closeEvent.password;
            if (!TextUtils.isEmpty(password))
            {
                // This name was saved by handleLoginSuccess under "passport_user_name" on an
                // earlier login.
                String loginName = AppPreferences.getStringValue(this, "passport_user_name");
                showDialog();
                ApiClient.getInstance(this).login(loginName, password, handler);
            }
        }
    }


    /**
     * Closes the dialog opened by startWechatAuth. A response with another state or a non-zero
     * errCode is dropped silently; only a null response shows the failure toast.
     */
    public void onEventMainThread(WechatAuthEvent wechatEvent)
    {
        closeDialog();
        if (wechatEvent.resp != null)
        {
            if ("wechat_login".equals(wechatEvent.resp.state))
            {
                switch (wechatEvent.resp.errCode)
                {
                    case 0: // authorization granted
                        // The code goes through String.valueOf, so a null code reaches the server
                        // as the text "null".
                        requestWechatLogin(String.valueOf(wechatEvent.resp.code));
                        break;
                    default:
                        break;
                }
            }
        }
        else
        {
            toast("微信授权失败");
        }
    }

    /**
     * Runs for ordinary calls to finish(), such as the default back handling; the internal paths
     * call the superclass finish directly instead. When the URL parameter isTokenTimeOut equals
     * "1", it opens MainActivity with fromStatus 0 first. FinishEvent(0) is posted every time.
     */
    @Override
    public void finish() {
        //如果是token过期，拉起登录界面需要再拉起首页
        if (getUrlParam() != null && getUrlParam().containsKey("isTokenTimeOut")
                && "1".equals(getUrlParam().get("isTokenTimeOut"))) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("fromStatus", 0);
            startActivity(intent);
        }
        EventBus.getDefault().post(new FinishEvent(0));
        super.finish();
    }

    /**
     *  focus 监听
     */
    class FieldFocusListener implements View.OnFocusChangeListener {
        /**
         * Either 1 for the username field or 2 for the password field, matching the tip methods.
         */
        private int position;

        public FieldFocusListener(int position) {
            this.position = position;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Gaining focus shows the tip and stashes the hint; losing focus validates the field
            // and restores the hint.
            if (hasFocus) {
                showTips(position);
            } else {
                closeTips(position);
            }
        }
    }

    class FieldTouchListener implements View.OnTouchListener {
        /**
         * Same 1 or 2 numbering as FieldFocusListener.
         */
        private int position;

        public FieldTouchListener(int position) {
            this.position = position;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (position == 1) {
                usernameEdit.requestFocus();
            } else if (position == 2) {
                pwdEdit.requestFocus();
            }
            return false;
        }
    }
}
