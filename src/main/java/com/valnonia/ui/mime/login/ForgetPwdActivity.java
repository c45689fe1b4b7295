/*
 * Runs the forgotten-password screen: the user enters a phone number, asks for a verification
 * code, then types the code and a new password twice and submits. Clicks go through onClick, which
 * either starts the code countdown or runs validateForm before resetPassword. Network replies come
 * back as Messages to handleMessage, keyed by their what value. The phoneRegistered flag is shared
 * state: handleMessage sets it from the registration-check reply (what 1117), and both
 * startCountdown and validateForm stop while it is false.
 */
package com.valnonia.ui.mime.login;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.valnonia.R;
import io.fabric.sdk.android.Fabric;
import com.valnonia.core.utils.StringHelper;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.Timer;
import java.util.TimerTask;

public class ForgetPwdActivity extends AbstractFragmentActivity implements View.OnClickListener {

    LinearLayout topLeftButton;
    EditText phoneText;
    TextView checkCodeButton;
    EditText codeText;
    EditText newPasswordText;
    EditText confirmPasswordText;
    TextView okButton;

    int countdownSeconds = 60;
    int tickCount;
    Timer countdownTimer;
    Context context;
    private String phoneNumber;
    /**
     * Starts true, so the code request and the submit are allowed until a registration check
     * reports the number as unregistered.
     */
    private boolean phoneRegistered = true;

    /**
     * Receives the once-per-second ticks posted by CountdownTask.
     */
    Handler handler = new ForgetPwdHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.user_forget_layout);
        initView();
    }

    private void initView() {
        // Kept so callbacks and service calls can use the activity as their Context.
        context = this;
        topLeftButton = (LinearLayout) findViewById(R.id.btnTopLeft);
        phoneText = (EditText) findViewById(R.id.phone_text);
        checkCodeButton = (TextView) findViewById(R.id.check_code_btn);
        codeText = (EditText) findViewById(R.id.code_text);
        newPasswordText = (EditText) findViewById(R.id.pwd_text1);
        confirmPasswordText = (EditText) findViewById(R.id.pwd_text2);
        okButton = (TextView) findViewById(R.id.ok_btn);

        topLeftButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        checkCodeButton.setOnClickListener(this);

        // Reacts to edits of the phone number field.
        phoneText.addTextChangedListener(new PhoneTextWatcher(this));
    }

    private void resetPassword() {
        // The progress dialog opened here is closed in handleMessage when the reply arrives.
        showDialog();
        // Arguments go as phone, new password, then code; the reply comes back with what 1073.
        ValnoniaServiceFactory.getInstance(context).resetPassWord(getHandler(), phoneText.getText().toString(), newPasswordText.getText().toString(), codeText.getText().toString());
    }

    private void requestValidateCode() {
        showDialog();
        // The reply comes back with what 1072.
        ValnoniaServiceFactory.getInstance(context).getValidateCode(phoneText.getText().toString(), getHandler());
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The dialog is closed for every incoming message, whatever its what value.
        closeDialog();
        switch (msg.what) {
            case 1117://手机号是否已注册
                ApiResponse mobileResult = (ApiResponse) msg.obj;
                // Status 1 means the number is registered. Any other status shows a toast and
                // marks the number unregistered, which then blocks startCountdown and
                // validateForm.
                if (mobileResult.getStatus() == 1) {
                    phoneRegistered = true;
                } else {
                    ToastUtils.toastShow(context, "该手机号还未注册");
                    phoneRegistered = false;
                }
                break;
            case 1072://获取验证码结果
                onValidateCodeResult((ApiResponse) msg.obj);
                break;
            case 1073://重置密码结果
                onResetPasswordResult((ApiResponse) msg.obj);
        }
    }

    private void onValidateCodeResult(ApiResponse resp) {
    }


    private void onResetPasswordResult(ApiResponse resp) {
        // Status 1 shows a success toast and closes the screen. Any other status keeps the screen
        // open and adds the server error message to the toast.
        if (1 == resp.getStatus()) {
            ToastUtils.toastShow(getApplicationContext(), "密码修改成功");
            finish();
        } else {
            ToastUtils.toastShow(getApplicationContext(), "密码修改失败  " + resp.getErrorMsg());
        }
    }

    /**
     * Checks the fields in a fixed order and reports only the first failure: phone format, a
     * 6-character code, a non-empty new password, a non-empty confirmation, equal passwords, a
     * length of 6 to 16 for each password, then phoneRegistered. For example, the code "12345"
     * sets an error on the code field and returns false without looking at the passwords.
     */
    private boolean validateForm() {
        boolean isValid = false;
        String codeEdit = codeText.getText().toString();
        if (!StringUtils2.isMobileNO(phoneText.getText().toString())) {
            phoneText.setError(getString(R.string.phone_number_null));
        } else {
            if (!"".equals(codeText.getText().toString()) && codeText.getText().toString().length() == 6) {
                if ("".equals(newPasswordText.getText().toString())) {
                    newPasswordText.setError("密码不能为空，请重新输入");
                } else if ("".equals(confirmPasswordText.getText().toString())) {
                    confirmPasswordText.setError("确认密码不能为空，请输入与上面一致的密码");
                } else if (!newPasswordText.getText().toString().equals(confirmPasswordText.getText().toString())) {
                    confirmPasswordText.setError("重复密码不一致");
                } else {
                    // The length is the character count of the field text: "abc12" (5 characters)
                    // fails and "abc123" (6) passes.
                    int pwdLenght = newPasswordText.length();
                    if (pwdLenght < 6 || pwdLenght > 16) {
                        ToastUtils.toastShow(this, R.string.password_lenght_error);
                    } else {
                        pwdLenght = confirmPasswordText.length();
                        if (pwdLenght < 6 || pwdLenght > 16)//6-16
                        {
                            ToastUtils.toastShow(this, R.string.password_lenght_error);
                        } else {
                            if (!phoneRegistered) {
                                ToastUtils.toastShow(context, "该手机号还未注册");
                            } else {
                                isValid = true;
                            }
                        }
                    }
                }
            } else {
                codeText.setError(getString(R.string.check_code_null));
            }
        }
        return isValid;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnTopLeft:
                finish();
                break;
            case R.id.check_code_btn://获取验证码
                startCountdown();
                break;
            case R.id.ok_btn://点击确定
                if (validateForm()) {
                    resetPassword();
                }
                break;

        }
    }

    /**
     * 倒计时,间隔1秒
     */
    private void startCountdown() {
        // A number that fails the mobile-format check only sets a field error; no timer starts and
        // no request is sent.
        if (!StringUtils2.isMobileNO(phoneText.getText().toString())) {
            phoneText.setError(getString(R.string.phone_number_null));
         } else {
            if (!phoneRegistered) {
                ToastUtils.toastShow(context, "该手机号码还未注册");
                return;
            }
            String curText = checkCodeButton.getText().toString().trim();
            // The countdown starts only when the trimmed button text exactly matches one of the
            // two idle labels; any other text makes the click do nothing.
            if (curText.equals("重新获取验证码") || curText.equals("获取验证码")) {
                countdownTimer = new Timer();
                // A delay of 0 and a period of 1000 ms give the first tick at once, then one tick
                // per second.
                countdownTimer.schedule(new CountdownTask(), 0, 1000);
                // Disabling the button and fading it to half opacity stops repeated requests while
                // the count runs.
                checkCodeButton.setEnabled(false);
                checkCodeButton.setAlpha(.5f);
                requestValidateCode();
            }
        }
    }

    /**
     * Runs on the Timer's own background thread, so it posts a message with what 1 to handler
     * instead of touching views.
     */
    class CountdownTask extends TimerTask {
        @Override
        public void run() {
            Message msg = Message.obtain();
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }

}
