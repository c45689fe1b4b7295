/*
 * Drives the forgotten-payment-password flow: the user requests a code, a countdown blocks the
 * request button for about a minute, and a six-character code is sent to the server for checking.
 * Once the code is accepted, one dialog collects the new password and a second asks for it again.
 * Only a matching pair is sent, together with the verified code, to reset the password; a mismatch
 * opens a retry dialog that repeats until the entries agree. A Timer thread posts one message per
 * second to a main-thread Handler, which owns the countdown. The fields code and newPwd carry
 * values between the asynchronous steps.
 */
package com.valnonia.account.dealcode;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valnonia.account.R;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.widgets.PayChangePwdDialog;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

public class ForgetPayPwdActivity extends ValnoNiaActivity implements View.OnClickListener {

    private PayChangePwdDialog payPwdDialog;
    private TextView serviceNumber;

    private EditText codeText;
    private TextView checkCodeBtn;
    private TextView okBtn;
    private Timer timer;
    /**
     * Shown, then decremented, on each tick. After the tick that shows 0S it reaches -1, so the
     * button comes back on the 61st tick and the value is reset to 60 for the next request.
     */
    private int countdown = 60;
    private Context context;
    private String code;
    private String newPwd;
    private TextWatcher pwdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Only recolours the OK button: orange at exactly six characters, grey otherwise. It never
        // blocks a click; onClick checks the length on its own.
        @Override
        public void afterTextChanged(Editable s) {
            // The cast assumes the layout gives okBtn a GradientDrawable background, or it throws
            // ClassCastException.
            GradientDrawable gradientDrawable = (GradientDrawable) okBtn.getBackground();
            if (s.length() == 6) {
                gradientDrawable.setColor(Color.parseColor("#FF6200"));
            } else {
                gradientDrawable.setColor(Color.parseColor("#CCCCCC"));
            }
        }
    };

    @Override
    public int getViewId() {
        return R.layout.activity_forget_pay_pwd;
    }

    @Override
    public void afterViews() {
        initViews();
    }

    private void initViews() {
        titleBar.init(getString(R.string.find_pay_pwd), true);
        context = this;
        codeText = (EditText) findViewById(R.id.code_text);
        checkCodeBtn = (TextView) findViewById(R.id.check_code_btn);
        okBtn = (TextView) findViewById(R.id.ok_btn);
        serviceNumber = (TextView) findViewById(R.id.service_number);

        showHotline();

        codeText.addTextChangedListener(pwdWatcher);
        checkCodeBtn.setOnClickListener(this);
        okBtn.setOnClickListener(this);
        // On focus the hint is emptied and the cursor shown. On losing focus the cursor is hidden
        // and the hint is set to whatever getHint returns at that moment.
        codeText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                EditText et = (EditText) v;
                String hint = et.getHint().toString();
                if (hasFocus) {
                    et.setHint("");
                    et.setCursorVisible(true);
                } else {
                    et.setHint(hint);
                    et.setCursorVisible(false);
                }
            }
        });
    }

    /**
     * Builds one line: the hotline label in dark grey followed by the number in orange, both at
     * size 18.
     */
    private void showHotline() {
        String customTel = getString(R.string.phone_num_show);
        String customerServiceHotline = getString(R.string.custom_hot_line);

        SpannableBuilder builder = new SpannableBuilder();
        builder.addText(18, Color.parseColor("#333333"), customerServiceHotline);
        builder.addText(18, Color.parseColor("#FF6600"), customTel);
        serviceNumber.setText(builder.toSpannableString());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drawables loaded from the same resource share state unless mutated, so the colour is set
        // back to grey before the screen goes.
        GradientDrawable gradientDrawable = (GradientDrawable) okBtn.getBackground();
        gradientDrawable.setColor(Color.parseColor("#CCCCCC"));
        // timer is only created after a code request, so it stays null if no code was ever asked
        // for.
        if (timer != null)
            timer.purge();
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.check_code_btn) {
            final String s = checkCodeBtn.getText().toString().trim();
            // Requests go out only while the label shows one of the two idle captions. During the
            // countdown it reads like "42S", so taps are ignored even apart from
            // setEnabled(false).
            if (s.equals("重新获取验证码") || s.equals("获取验证码")) {
                // A fresh Timer is made for each request. The delay of 0 makes "60S" appear at
                // once, with later ticks every 1000 ms.
                timer = new Timer();
                timer.schedule(new CodeCountdownTask(), 0, 1000);
                checkCodeBtn.setEnabled(false);
                GradientDrawable gradientDrawable = (GradientDrawable) checkCodeBtn.getBackground();
                gradientDrawable.setColor(Color.parseColor("#CCCCCC"));
                sendValidateCode();
            }

        } else if (i == R.id.ok_btn) {
            // Kept in the field so the later reset can send the verified code. Input that is not
            // six characters after trimming is dropped without a message.
            code = codeText.getText().toString().trim();
            if (code.length() == 6)
                verifyCode(code);
        }
    }

    /**************** 设置密码框   **************/
    private void showSetPwdDialog() {
        payPwdDialog = new PayChangePwdDialog(this).builder();
        payPwdDialog.setOnPwdText(pwdListener);
        payPwdDialog.setTitle(getString(R.string.new_set_pay_pwd));
        payPwdDialog.setMsg1Visibility(false);
        payPwdDialog.setLossIsVisibility(false);
        payPwdDialog.show();
    }

    // 验证码倒计时, 每秒由 CodeCountdownTask 触发一次
    Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                checkCodeBtn.setTextSize(18);
                checkCodeBtn.setText(countdown + "S");
                countdown--;
                // Trace: tick 1 shows 60S and leaves 59; tick 61 shows 0S and leaves -1, which
                // stops the timer and restores the idle caption, colour and smaller text size.
                if (countdown < 0) {
                    checkCodeBtn.setEnabled(true);
                    timer.cancel();
                    countdown = 60;
                    checkCodeBtn.setText("重新获取验证码");
                    GradientDrawable gradientDrawable = (GradientDrawable) checkCodeBtn.getBackground();
                    gradientDrawable.setColor(Color.parseColor("#FF6200"));
                    checkCodeBtn.setTextSize(13);
                }
            } catch (Exception e) {
                // Any failure while updating re-enables the button and restores its look, but
                // leaves the timer and countdown as they were.
                checkCodeBtn.setEnabled(true);
                GradientDrawable gradientDrawable = (GradientDrawable) checkCodeBtn.getBackground();
                gradientDrawable.setColor(Color.parseColor("#FF6200"));
                checkCodeBtn.setTextSize(13);
            }
        }
    };

    /**
     * 发送验证码
     */
    private void sendValidateCode() {
        // The countdown has already started before this call, so a failed send only shows the
        // server message as a toast.
        ApiManager.getInstance().getCheckPwdSetNetApiImpl(new DataCallback<IApiNetMode>(null, this) {
            @Override
            public void onSuccess(IApiNetMode data, int totalPage) {
                ToastUtils.toastShow(context, getString(R.string.send_success), R.drawable.tip_success_xhdip);
            }

            @Override
            public void onError(String message, String errorCode) {
                ToastUtils.toastShow(context, message, R.drawable.tip_wrong_xhdip);
            }
        }).getNewValidateCode(getToken());
    }

    /**
     * Runs on the Timer's background thread, so it only posts a message; the handler does not read
     * what.
     */
    class CodeCountdownTask extends TimerTask {
        @Override
        public void run() {
            Message msg = Message.obtain();
            msg.what = 1;
            timerHandler.sendMessage(msg);
        }
    }

    /**
     * 忘记密码重置交易密码
     */
    private void resetPayPwd(String ruPwd, String sendPwd) {
        // Arguments go as the new password, then the verified code. On success the OK button is
        // greyed and the screen closes; on error only a toast is shown.
        ApiManager.getInstance().getCheckPwdSetNetApiImpl(new DataCallback<IApiNetMode>(null, this) {
            @Override
            public void onSuccess(IApiNetMode data, int totalPage) {
                ToastUtils.toastShow(context, getString(R.string.set_success), R.drawable.tip_success_xhdip);
                GradientDrawable gradientDrawable = (GradientDrawable) okBtn.getBackground();
                gradientDrawable.setColor(Color.parseColor("#CCCCCC"));
                finish();
            }

            @Override
            public void onError(String message, String errorCode) {
                ToastUtils.toastShow(context, message, R.drawable.tip_wrong_xhdip);
            }
        }).forgetPayPwd(getToken(), ruPwd, sendPwd);
    }

    /**
     * 提交验证码
     */
    private void verifyCode(String code) {
        // Success opens the first new-password dialog; an error leaves the user on the code
        // screen.
        ApiManager.getInstance().getCheckPwdSetNetApiImpl(new DataCallback<IApiNetMode>(null, this) {
            @Override
            public void onSuccess(IApiNetMode data, int totalPage) {
                showSetPwdDialog();
            }

            @Override
            public void onError(String message, String errorCode) {
                ToastUtils.toastShow(context, message, R.drawable.tip_wrong_xhdip);
            }
        }).checkValidateCode(getToken(), code);
    }


    //新交易密码第一次输入的回调
    private PayChangePwdDialog.OnPwdText pwdListener = new PayChangePwdDialog.OnPwdText() {
        @Override
        public void OnGetPwdText(String pwd) {
            // Calling this before newPwd is set still works, because the confirm dialog compares
            // only after the user types again, by which time newPwd holds this entry.
            confirmNewPwd();
            newPwd = pwd;
            payPwdDialog.dismiss();
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * 再次确认新密码
     */
    private void confirmNewPwd() {
        final PayChangePwdDialog dialog = new PayChangePwdDialog(context).builder();
        dialog.setTitle(getString(R.string.old_set_new_pay_pwd_again));
        dialog.setOnPwdText(new PayChangePwdDialog.OnPwdText() {
            @Override
            public void OnGetPwdText(String paypwd) {
                // Matches against the first entry stored in newPwd. The code sent is the one
                // checked by verifyCode.
                if (paypwd.equals(newPwd)) {
                    resetPayPwd(paypwd, code);
                } else {
                    retryConfirmPwd();
                }
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.setLossIsVisibility(false);

        dialog.show();
    }

    /**
     * 两次输入不一致, 重新确认密码
     */
    private void retryConfirmPwd() {
        // Each mismatch builds a new retry dialog showing the mismatch message, so the loop ends
        // only when an entry equals newPwd.
        final PayChangePwdDialog dialog = new PayChangePwdDialog(context).builder();
        dialog.setMsg1(getString(R.string.set_pay_pwd_wrong_again));
        dialog.setTitle(getString(R.string.old_set_new_pay_pwd_again));
        dialog.setOnPwdText(new PayChangePwdDialog.OnPwdText() {
            @Override
            public void OnGetPwdText(String pwd) {
                if (newPwd != null && newPwd.equals(pwd)) {
                    resetPayPwd(pwd, code);
                } else {
                    retryConfirmPwd();
                }
                dialog.dismiss();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.setMsg1Visibility(true);
        dialog.setLossIsVisibility(false);

        dialog.show();
    }

}
