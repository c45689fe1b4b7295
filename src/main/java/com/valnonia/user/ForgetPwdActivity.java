/*
 * Password-reset screen. The user enters a phone number, requests an SMS code, and then submits
 * the code with a new password typed twice. The code button starts a Timer whose Mytask posts a
 * message every second to mhandler; mhandler redraws a countdown on the button and re-enables it
 * when the count runs out. The two network calls reply through the inherited handler as messages
 * 1072 and 1073. The fields mcount, mtimer and checkcode are shared by doCheckCode, the timer
 * handler and the phone watcher.
 */
package com.valnonia.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.crashlytics.android.Crashlytics;
import io.fabric.sdk.android.Fabric;
import com.lidroid.xutils.util.LogUtils;
import com.valnonia.R;
import com.valnonia.my.AbstractFragmentActivity;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.network.object.Result;
import com.valnonia.utils.CommonUtils;
import com.valnonia.core.utils.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends AbstractFragmentActivity implements View.OnClickListener{

    LinearLayout btnleft;

    EditText phone_text, code_text, pwd_text1, pwd_text2;

    TextView ok_btn, check_code_btn;

    private Context mContext;

    private Timer mtimer;

    /**
     * Number shown on the countdown. mhandler decrements it once per tick and puts it back to 60
     * when the countdown ends.
     */
    private int mcount = 60;

    /**
     * Set back to 0 both when the phone text changes and when the countdown ends.
     */
    private int checkcode = 0;

    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.user_forget_layout);
        initview();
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
    private void initview() {
        mContext = ForgetPwdActivity.this;
        btnleft = (LinearLayout)findViewById(R.id.btnTopLeft);
        phone_text = (EditText) findViewById(R.id.phone_text);
        check_code_btn = (TextView) findViewById(R.id.check_code_btn);
        code_text = (EditText) findViewById(R.id.code_text);
        pwd_text1 = (EditText) findViewById(R.id.pwd_text1);
        pwd_text2 = (EditText) findViewById(R.id.pwd_text2);
        ok_btn = (TextView) findViewById(R.id.ok_btn);
        btnleft.setOnClickListener(this);
        ok_btn.setOnClickListener(this);
        check_code_btn.setOnClickListener(this);

        phone_text.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkcode = 0;
                String codestr = phone_text.getText().toString();

            }
        });
    }
    // 倒计时：每秒刷新获取验证码按钮
    Handler mhandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // Each tick shows mcount and then decrements it. Starting from 60, the 62nd tick
                // shows -1, drops the count to -2 and so enters the reset branch.
                check_code_btn.setText(mcount + " 秒后重新获取");
                mcount--;
                if (mcount < -1) {
                    check_code_btn.setEnabled(true);
                    check_code_btn.setAlpha(1f);
                    // Cancelling stops further Mytask posts. The text set below is one of the two
                    // idle labels doCheckCode accepts, so a new request can start after this.
                    mtimer.cancel();
                    checkcode = 0;
                    mcount = 60;
                    check_code_btn.setText("重新获取验证码");
                }
            } catch (Exception e) {
                // On any exception the button is made usable again, so it is not left disabled and
                // dimmed.
                LogUtils.d("handleMessage ERROR", e);
                check_code_btn.setEnabled(true);
                check_code_btn.setAlpha(1f);
            }
        }
    };

    /**
     * Runs on the Timer's background thread. It only posts message 1 to mhandler, which was
     * created on the main thread, so all view changes happen on the main thread.
     */
    class Mytask extends TimerTask {

        @Override
        public void run() {
            Message message = Message.obtain();
            message.what = 1;
            mhandler.sendMessage(message);
        }
    }

    private void reqdata() {
        showDialog();
        // Sends the phone, the first password and the code; the reply comes back as message 1073.
        ValnoniaServiceFactory.getInstance(mContext).resetPassWord(handler, phone_text.getText().toString(),
                pwd_text1.getText().toString(), code_text.getText().toString());
    }

    private void reqSms() {
        showDialog();
        // The reply comes back as message 1072, which reaches ongetSMSSucess.
        ValnoniaServiceFactory.getInstance(mContext).getMsgCode(handler, phone_text.getText().toString());
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // closeDialog runs before the switch, so it runs for every message, including both
        // replies.
        closeDialog();
        switch (msg.what) {
            case 1072:
                ongetSMSSucess((Result) msg.obj);
                break;
            case 1073:
                onFindPwdSucess((Result) msg.obj);
                break;
        }

    }

    private void onFindPwdSucess(Result result) {
        // Status 1 counts as success and closes the screen. Any other status shows the server's
        // error message and keeps the screen open.
        if (1 == result.getStatus()) {
            ToastUtils.toastShow(getApplicationContext(), "密码修改成功");
            finish();
        } else {
            ToastUtils.toastShow(getApplicationContext(), "密码修改失败  " + result.getErrorMsg());
        }
    }

    private void ongetSMSSucess(Result result) {
    }

    /**
     * Stops at the first failure. The phone must pass isMobileNO, the code must be exactly six
     * characters, both passwords must be non-empty and equal, and each must be 6 to 20 characters
     * long. Field errors use setError and length errors use a toast.
     */
    private boolean validate() {
        boolean status = false;
        code_text.getText().toString();
        if (!CommonUtils.isMobileNO(phone_text.getText().toString())) {
            phone_text.setError(getString(R.string.phone_number_null));
            return status;
        } else if ("".equals(code_text.getText().toString())||code_text.getText().toString().length()!=6) {
            code_text.setError(getString(R.string.check_code_null));
            return status;
        }
        if ("".equals(pwd_text1.getText().toString())) {
            pwd_text1.setError("密码不能为空，请重新输入");
            return status;
        }
        if ("".equals(pwd_text2.getText().toString())) {
            pwd_text2.setError("确认密码不能为空，请输入与上面一致的密码");
            return status;
        }
        if (!pwd_text1.getText().toString().equals(pwd_text2.getText().toString())) {
            pwd_text2.setError("重复密码不一致");
            return status;
        }
        // 密码要求6-20位
        int length = pwd_text1.length();
        if (length < 6 || length > 20) {
            ToastUtils.toastShow(this, R.string.password_lenght_error);
            return status;
        }

        // 密码要求6-20位
        int length2 = pwd_text2.length();
        if (length2 < 6 || length2 > 20) {
            ToastUtils.toastShow(this, R.string.password_lenght_error);
            return status;
        }

        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnTopLeft:
                finish();
                break;
            case R.id.check_code_btn:
                doCheckCode();
                break;
            case R.id.ok_btn:
                if (validate()) {
                    reqdata();
                }
                break;
        }
    }

    private void doCheckCode() {
        if (!CommonUtils.isMobileNO(phone_text.getText().toString())) {
            phone_text.setError(getString(R.string.phone_number_null));
            return;
        } else {
            // The request goes ahead only while the button shows one of the two idle labels.
            // During the countdown it shows the seconds text, so repeated taps are ignored.
            String checked = check_code_btn.getText().toString().trim();
            if (checked.equals("重新获取验证码") || checked.equals("获取验证码")) {
                mtimer = new Timer();
                // A delay of 0 makes the first tick fire at once; later ticks follow every 1000
                // ms.
                mtimer.schedule(new Mytask(), 0, 1000);
                check_code_btn.setEnabled(false);
                check_code_btn.setAlpha(0.5f);
                reqSms();
            }
        }
    }
}
