/*
 * Login screen. A tap on the login button, or the keyboard's Go action in the password field,
 * sends the phone and password through the service factory, and the reply comes back as message
 * 1070 in handleMessage. A successful reply fills in the returned UserEntity, saves the name,
 * password and token to shared preferences, sets UserHelper.user, may post an EventBus event and
 * closes the screen. The callback value read in onCreate decides whether that event is posted. A
 * type-4002 EventBus event carrying true opens Main instead.
 */
package com.valnonia.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.crashlytics.android.Crashlytics;
import io.fabric.sdk.android.Fabric;
import com.valnonia.R;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.UserEntity;
import com.valnonia.my.AbstractFragmentActivity;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.network.object.Result;
import com.valnonia.newv.main.Main;
import com.valnonia.newv.utils.UMStatisticalAgent;
import com.valnonia.utils.CommonUtils;
import com.valnonia.utils.SharePerfenceUtil;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * 用户登录页面
 */
public class UserLoginActivity extends AbstractFragmentActivity implements View.OnClickListener {
    ImageView user_login_btn, user_regist_btn;

    EditText phone, pwd;

    TextView forget_pwd;

    // 回调地址
    private String callbackUrl = "";

    private LinearLayout mCallLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.nvuser_login_layout);
        initActionBar(getString(R.string.login));
        initView();
        // 登录后返回当前页面
        HashMap<String, String> hashMap =  getUrlParam();
        // When both sources exist, the URL parameter wins over the intent extra.
        if(hashMap != null && hashMap.containsKey("callback")){
            callbackUrl =  hashMap.get("callback");
        }else{
            callbackUrl = getIntent().getStringExtra("callback");
        }
        pwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Go action submits. Every path returns false, so the event is not marked
                // as consumed.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    String mobiles = phone.getText().toString();
                    if("".equals(pwd.getText().toString())) {
                        pwd.setError(getString(R.string.password_null));
                        return false;
                    }

                    if(!CommonUtils.isMobileNO(mobiles)) {
                    }

                    reqdata();
                }
                return false;
            }
        });

    }

    private void initView() {
        mCallLayout = (LinearLayout) findViewById(R.id.call);
        user_login_btn = (ImageView) findViewById(R.id.user_login_btn);
        user_regist_btn = (ImageView) findViewById(R.id.user_regist_btn);
        forget_pwd = (TextView) findViewById(R.id.forget_pwd);
        phone = (EditText) findViewById(R.id.text1);
        pwd = (EditText) findViewById(R.id.text2);
        user_login_btn.setOnClickListener(this);
        user_regist_btn.setOnClickListener(this);
        forget_pwd.setOnClickListener(this);
        mCallLayout.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    public void onLeftButtonClick() {
        super.onLeftButtonClick();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.call://电话
                CommonUtils.ConnectService(UserLoginActivity.this);
                break;
            case R.id.user_login_btn:
                String mobiles = phone.getText().toString();
                // The phone text is trimmed only for this empty check; the untrimmed text is what
                // reqdata sends.
                if(TextUtils.isEmpty(mobiles.trim())){
                    phone.setError(getString(R.string.name_null));
                    return;
                }else if("".equals(pwd.getText().toString())) {
                    pwd.setError(getString(R.string.password_null));
                    return;
                }
                UMStatisticalAgent.onProfileSignIn(phone.getText().toString());
                reqdata();
                break;
            case R.id.user_regist_btn:
                startClass(R.string.UserRegistActivity, null);
                break;
            case R.id.forget_pwd:
                startClass(R.string.ForgetPwdActivity, null);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 with RESULT_OK and the extra success set to true opens MainActivity. data
        // is read without a null check, so a RESULT_OK reply must carry an Intent.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            if (data.getBooleanExtra("success", false)) {
                startClass(R.string.MainActivity, null);
                finish();
            }
        }
    }

    private void reqdata() {
        showDialog();
        ValnoniaServiceFactory.getInstance(UserLoginActivity.this).login(phone.getText().toString(), pwd.getText().toString(), handler);
    }

    @Override
    public void handleMessage(Message msg) {

        // Only message 1070 is handled. Status 0 shows the error and stops. A non-zero status with
        // null data does nothing, so the dialog closes and the screen stays open.
        switch (msg.what) {
            case 1070:
                closeDialog();
                Result result = (Result) msg.obj;
                if (result != null) {
                    if (result.getStatus() == 0) {
                        ToastUtils.toastShow(this, result.getErrorMsg());
                        return;
                    }
                    if (result.getData() != null) {
                        UserEntity user = (UserEntity) result.getData();
                        // The typed password and login name are copied onto the returned entity.
                        // Other screens read them from UserHelper.user; for example, the security
                        // center shows the login name.
                        user.setPassword(pwd.getText().toString());
                        user.setLoginName(phone.getText().toString());
                        SharePerfenceUtil sp = SharePerfenceUtil.getInstance(this);
                        sp.setStringValue("passport_user_name", phone.getText().toString());
                        sp.setStringValue("passport_user_pass", pwd.getText().toString());
                        sp.setToken(user.getToken());

                        ToastUtils.toastShow(getApplicationContext(), R.string.login_success);
                        UserHelper.user = user;
                        // Event type 3001 is posted only when callbackUrl equals billfragment; the
                        // null and empty checks only guard that comparison.
                        if (callbackUrl != null && !callbackUrl.equals("") && callbackUrl.equals("billfragment")) {
                            EventBus.getDefault().post(
                                    new EventBusObject(null, 3001));
                        }

                        finish();
                    }
                }
                break;
        }
    }

    public void onEventMainThread(EventBusObject event) {
        super.onEventMainThread(event);
        if (event.getType() == 4002) {
            // The event object is cast to boolean, so a type-4002 event must carry a Boolean; a
            // null object would throw during unboxing.
            boolean isSuccess = (boolean) event.getObject();
            if (isSuccess) {
                Intent intent = new Intent(this, Main.class);
                startActivity(intent);
                finish();
            }
        }
    }
}
