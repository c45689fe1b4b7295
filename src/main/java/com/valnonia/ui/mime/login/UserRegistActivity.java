/*
 * Runs a phone-number registration screen: typing an 11-character number triggers a registration
 * check, the code button starts a one-second countdown and requests a verification code, and the
 * submit button validates the form before sending the registration request. Every network reply
 * arrives through the inherited handleMessage, which stores the logged-in user and token on
 * success. The phoneTaken flag is shared by the check reply and both buttons, and gates them. The
 * countdown runs on a Timer thread and posts each tick to handler4, so every button update happens
 * on the thread that created the activity.
 */
package com.valnonia.ui.mime.login;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.lidroid.xutils.util.LogUtils;
import com.valnonia.R;
import com.valnonia.component.dialog.DialogHelper2;
import com.valnonia.core.bean.UserEntity;
import com.valnonia.core.api2.ClientInfo;
import io.fabric.sdk.android.Fabric;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.UserHolder;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class UserRegistActivity extends AbstractFragmentActivity implements View.OnClickListener {

    EditText phoneEdit;
    LinearLayout backLayout;
    EditText codeEdit;
    EditText passwordEdit;
    EditText confirmPasswordEdit;
    TextView getCodeButton;
    TextView registerButton;
    private TextView protocolText;
    private LinearLayout callLayout;
    private Context context;
    private Timer countdownTimer;
    /**
     * Seconds shown on the code button, lowered by one per tick and put back to 60 when the
     * countdown ends.
     */
    private int countdownSeconds = 60;
    /**
     * Starts true, so code requests and submission are both refused until a registration check
     * replies with a status other than 1; only the reply to that check (message 1117) changes it.
     */
    private boolean phoneTaken = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crash reporting is set up before the layout is inflated, so failures during view setup
        // are reported too.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.user_regist_layout);
        initViews();
    }

    /**
     * Binds views and listeners and refreshes the network config.
     */
    private void initViews() {
        ClientInfo.updataSource(this);
        // Kept so the anonymous text watcher and the toasts can reach the activity.
        context=this;
        callLayout = (LinearLayout) findViewById(R.id.call);
        backLayout = (LinearLayout) findViewById(R.id.btnTopLeft);
        phoneEdit = (EditText) findViewById(R.id.phone_text);
        getCodeButton = (TextView) findViewById(R.id.check_code_btn);
        codeEdit = (EditText) findViewById(R.id.code_text);
        passwordEdit = (EditText) findViewById(R.id.pwd_text);
        confirmPasswordEdit = (EditText) findViewById(R.id.confirm_pwd_text);
        registerButton = (TextView) findViewById(R.id.ok_btn);
        protocolText = (TextView) findViewById(R.id.register_readme);
        backLayout.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        protocolText.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        callLayout.setOnClickListener(this);
        protocolText.setText(Html.fromHtml(getResources().getString(R.string.user_protocol)));
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an exact length of 11 sends the check, and every edit that lands on 11
                // sends it again; a shorter or longer number sends nothing and leaves phoneTaken
                // at the last reply's value.
                if(phoneEdit.getText().toString().length()==11) {
                    //验证手机号是否被注册
                    ApiClient.getInstance(context).CheckUserIfRegister(handler, phoneEdit.getText().toString());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnTopLeft:
                finish();
                break;
            case R.id.check_code_btn:
                // The format check runs first, so an invalid number shows the field error even
                // when an earlier check marked a number as taken.
                if(!StringUtils2.isMobileNO(phoneEdit.getText().toString())) {
                    phoneEdit.setError(getString(R.string.phone_number_null));
                }else if(phoneTaken==true){
                    ToastUtils.toastShow(context,"该手机号已被使用");
                }else {
                    String refreshText = getCodeButton.getText().toString().trim();
                    // While the countdown runs, the label reads "N 秒后重新获取", which matches neither
                    // label, so repeated taps cannot start a second timer.
                    if (refreshText.equals("重新获取验证码") || refreshText.equals("获取验证码")) {
                        countdownTimer = new Timer();
                        RefreshCodeTask task = new RefreshCodeTask();
                        // With a delay of 0 and a period of 1000 ms, the first tick fires at once
                        // and shows 60 straight away.
                        countdownTimer.schedule(task, 0, 1000);
                        // The button is disabled before the request is sent and stays disabled
                        // until handler4 ends the countdown or catches an error.
                        getCodeButton.setEnabled(false);
                        getCodeButton.setAlpha(0.5f);
                        requestValidateCode();
                    }
                }
                break;
            case R.id.ok_btn:
                // The checks run in order and only the first failing one is reported: code,
                // password, confirmation, match, then availability.
                if (TextUtils.isEmpty(codeEdit.getText())) {
                    codeEdit.setError(getResources().getString(R.string.input_verification_code));
                } else if (TextUtils.isEmpty(passwordEdit.getText())) {
                    passwordEdit.setError(getResources().getString(R.string.password_not_null));
                } else if (TextUtils.isEmpty(confirmPasswordEdit.getText())) {
                    confirmPasswordEdit.setError(getResources().getString(R.string.password_not_null));
                } else if (!passwordEdit.getText().toString().equals(confirmPasswordEdit.getText().toString())) {
                    confirmPasswordEdit.setError("确认密码不一致！");
                }else if(phoneTaken==true){
                    ToastUtils.toastShow(context,"该手机号已被使用");
                }else{
                    // Counts the characters in the field, and the range is inclusive: 5 characters
                    // fail, while 6 and 16 pass.
                    int length = passwordEdit.length();
                    if (length < 6 || length > 16) {
                        ToastUtils.toastShow(this, R.string.password_lenght_error);
                    } else {
                        // Shows the progress dialog and sends the registration request.
                        submitRegister();
                    }
                }
                break;
            case R.id.call:
                DialogHelper2.connectService(this);
                break;
            case R.id.register_readme:
                HashMap obj=new HashMap();
                obj.put("url","http://app.mall.example/protocol.html");
                startClass(getResources().getString(R.string.WebViewActivity),obj);
                break;
        }
    }

    private void submitRegister() {
        // The dialog stays up until the 1071 reply closes it.
        showDialog();
        com.valnonia.network.interfaces.ApiClient.getInstance(this).regist(phoneEdit.getText().toString(), passwordEdit.getText().toString(), codeEdit.getText().toString(), handler);
    }

    private void requestValidateCode() {
        com.valnonia.network.interfaces.ApiClient.getInstance(this).getValidateCode(phoneEdit.getText().toString(), handler);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Handled as the registration result: the dialog closes in every case, but the user is
            // only stored when the request succeeded and carried data.
            case 1071:
                closeDialog();
                ApiResponse rep = (ApiResponse) msg.obj;
                if (isHttpRequestOk(rep)) {
                    if (rep.getData() != null) {
                        UserEntity uEntity = (UserEntity) rep.getData();
                        UserHolder.user = uEntity;
                        // Saves the phone number as the remembered user name and stores the
                        // returned token, so later screens can work with the new account.
                        AppPreferences.setStringValue(this, "passport_user_name", phoneEdit.getText().toString());
                        AppPreferences.setToken(this, uEntity.getToken());
                        ToastUtils.toastShow(this, R.string.regist_success);
                        // Hands the confirmed password on under code 4002 before the screen
                        // closes.
                        PostValue(String.valueOf(confirmPasswordEdit.getText().toString()), 4002);
                        finish();
                    }
                }
                break;
            case 1072:
                ApiResponse rep1 = (ApiResponse) msg.obj;
                // A successful code request needs no UI change, because the countdown already
                // started when the button was pressed.
                if (isHttpRequestOk(rep1)) {
                }
                break;
            case 1117:
                ApiResponse repcheck = (ApiResponse) msg.obj;
                // Status 1 means the number is already registered; any other status frees both
                // buttons.
                if(repcheck.getStatus()==1){
                    ToastUtils.toastShow(context, "该手机号已被使用");
                    phoneTaken=true;
                } else {
                    phoneTaken = false;
                }
                break;
        }
    }

    /**
     * Runs on the Timer's own thread, so it does not touch views and only posts a message for
     * handler4 to handle.
     */
    class RefreshCodeTask extends TimerTask {
        @Override
        public void run() {
            // 需要做的事:发送消息
            Message message = Message.obtain();
            message.what = 1;
            handler4.sendMessage(message);
        }
    }

    /**
     * Created as the activity is built, so it runs its messages on that thread and can update the
     * button.
     */
    Handler handler4 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            try {

                Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
                getCodeButton.setText(countdownSeconds + " 秒后重新获取");
                countdownSeconds--;
                // Trace: the ticks show 60 down to 0; on the next tick the label is set to -1 and
                // the counter drops to -2, so this branch cancels the timer and the retry label
                // replaces that text in the same call, about 61 seconds after the press.
                if (countdownSeconds < -1) {
                    getCodeButton.setEnabled(true);
                    getCodeButton.setAlpha(1.0f);
                    countdownTimer.cancel();
                    countdownSeconds = 60;
                    getCodeButton.setText("重新获取验证码");
                }

            } catch (Exception e) {
                LogUtils.d("handleMessage ERROR", e);
                getCodeButton.setEnabled(true);
                getCodeButton.setAlpha(1.0f);
            }
        }
    };
}
