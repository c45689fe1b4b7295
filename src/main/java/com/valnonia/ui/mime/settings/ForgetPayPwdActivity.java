/*
 * Lets a user replace the payment password after proving identity with a verification code.
 * Tapping the request button asks the server for a code and starts a 60-second countdown on that
 * button. A six-character entry is then sent for checking, and on success two password dialogs
 * collect and confirm the new password, which is submitted together with that code. All three
 * server calls answer through the handler field and are told apart by msg.what in handleMessage. A
 * Timer thread only posts ticks, while countdownHandler changes the button on the UI thread.
 */
package com.valnonia.ui.mime.settings;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.ui.widgets.PayPasswordDialog;

import java.util.Timer;
import java.util.TimerTask;

public class ForgetPayPwdActivity extends AbstractFragmentActivity
		implements View.OnClickListener {

	private Context context;
	private ImageView quadrangleImage;
	private EditText codeText;//验证码编辑框
	private TextView checkCodeButton;//验证码获取按钮
	private TextView okButton;//确定按钮
	private TextView serviceNumberText;//客服热线文本

	/**
	 * Created anew for each code request and cancelled by countdownHandler once the count passes
	 * zero.
	 */
	private Timer countdownTimer;//验证码倒计时计时器
	/**
	 * Seconds still to show on the request button; it counts 60 down to 0 and is set back to 60
	 * when a countdown ends, so the next request starts full again.
	 */
	private int countdownSeconds = 60;//倒计时秒数

	/**
	 * Trimmed code from the last OK tap, kept so the password reset sends the same code that was
	 * checked.
	 */
	private String verificationCode;//验证码
	private PayPasswordDialog payPwdDialog;
	/**
	 * First entry of the new password; both confirm dialogs compare their entry against it.
	 */
	private String firstPayPwd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_pay_pwd);
		initTitleBarWithTitle(getString(R.string.find_pay_pwd));
		initViews();
	}

	private void initViews() {
		context = this;
        quadrangleImage = (ImageView) findViewById(R.id.quadrangle);
		codeText = (EditText) findViewById(R.id.code_text);
		checkCodeButton = (TextView) findViewById(R.id.check_code_btn);
		okButton = (TextView) findViewById(R.id.ok_btn);
		serviceNumberText = (TextView) findViewById(R.id.service_number);
		//设置客服热线
		showHotline();

		codeText.addTextChangedListener(codeTextWatcher);

		checkCodeButton.setOnClickListener(this);
		okButton.setOnClickListener(this);

		// While focused, the hint is parked in the view's tag and hidden, then put back on blur;
		// if no tag was saved, the current hint is kept.
		codeText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				EditText et = (EditText) v;
				String hint = et.getHint().toString();
				if (hasFocus) {
					// 保存原提示文字，失去焦点时恢复
					et.setTag(hint);
					et.setHint("");
					et.setCursorVisible(true);
				} else {
					Object savedHint = et.getTag();
					et.setHint(savedHint != null ? savedHint.toString() : hint);
					et.setCursorVisible(false);
				}
			}
		});
	}

	private void showHotline() {
		SpannableBuilder spanTextBuilder = new SpannableBuilder();
		spanTextBuilder.AddColor("#333333",getString(R.string.custom_hot_line));
		spanTextBuilder.AddColor("#FF6600",getString(R.string.custom_hot_line_num_flagstaff));
		Spanned spanHotLine = spanTextBuilder.ToSpannedText();
		serviceNumberText.setText(spanHotLine);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The cast requires the OK button's background to be a GradientDrawable (a shape),
		// otherwise it throws ClassCastException.
		GradientDrawable shapeDrawable = (GradientDrawable) okButton.getBackground();
		shapeDrawable.setColor(Color.parseColor("#CCCCCC"));
		if (countdownTimer != null) {
			countdownTimer.purge();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.check_code_btn:
			String checkCodeBtnTxt = checkCodeButton.getText().toString().trim();
			// The label doubles as state: during a countdown it reads like "42S", which matches
			// neither label, so taps are ignored until the countdown ends.
			if(checkCodeBtnTxt.equals("重新获取验证码") || checkCodeBtnTxt.equals("获取验证码")){
				countdownTimer = new Timer();
				// Delay 0 and period 1000 ms: the first tick fires at once and shows 60S, then
				// ticks follow about once a second.
				countdownTimer.schedule(new CountdownTask(), 0, 1000);
				checkCodeButton.setEnabled(false);
				GradientDrawable shapeDrawable = (GradientDrawable) checkCodeButton.getBackground();
				shapeDrawable.setColor(Color.parseColor("#CCCCCC"));
				requestValidateCode();
			}
			break;
			case R.id.ok_btn:
				verificationCode = codeText.getText().toString().trim();
				// Only a trimmed six-character code is sent; any other length is ignored without a
				// message.
				if(verificationCode.length() == 6){
					verifyCode(verificationCode);
				}
				break;
		}
	}

	/**
	 * 显示设置支付密码对话框
	 */
	private void showSetPayPwdDialog() {
		payPwdDialog = new PayPasswordDialog(this).builder();
		payPwdDialog.setOnPwdText(pwdInputListener);
		payPwdDialog.setTitle(getString(R.string.new_set_pay_pwd));
		payPwdDialog.setMsg1Visibility(false);
		payPwdDialog.show();
	}

	/**
	 * 请求新验证码
	 */
	private void requestValidateCode() {
		showDialog();
		ApiClient.getInstance(context).getNewValidateCode(AppPreferences.getToken(this),handler);
	}

	private void resetPayPwd(String newPayPwd,String code) {
		showDialog();
		ApiClient.getInstance(context).forgetPayPwd(handler,AppPreferences.getToken(this),newPayPwd,code);
	}

	private void verifyCode(String verificationCode) {
		showDialog();
		ApiClient.getInstance(context).checkValidateCode(handler,AppPreferences.getToken(this),verificationCode);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Closes the progress dialog opened by showDialog for whichever request answered, before
		// its result is read.
		closeDialog();
		ApiResponse resData = null;
		int operStatus = -1;
		String operMsg = "";
		switch (msg.what) {
			case 1306: //请求验证码
				resData = (ApiResponse) msg.obj;
				operStatus = resData.getStatus();
				operMsg = resData.getErrorMsg();
				// A status of 1 means success; any other status shows the server's error message.
				if(operStatus == 1){
					ToastUtils.toastShow(context,"发送成功", R.drawable.tip_success_xhdip);
				} else {
					ToastUtils.toastShow(context,operMsg, R.drawable.tip_wrong_xhdip);
				}
				break;
			case 1307://验证码验证

			resData = (ApiResponse) msg.obj;
			operStatus = resData.getStatus();
			operMsg = resData.getErrorMsg();
			if(operStatus == 1){
				// Only a code the server accepts opens the new-password dialogs.
				showSetPayPwdDialog();
			} else {
				ToastUtils.toastShow(context,operMsg, R.drawable.tip_wrong_xhdip);
			}
			break;
			case 1305:
				resData = (ApiResponse) msg.obj;
				operStatus = resData.getStatus();
				operMsg = resData.getErrorMsg();
				if(operStatus == 1){
					ToastUtils.toastShow(context,"设置成功", R.drawable.tip_success_xhdip);
					GradientDrawable shapeDrawable = (GradientDrawable) okButton.getBackground();
					shapeDrawable.setColor(Color.parseColor("#CCCCCC"));
					// After a successful reset the screen closes; on failure it stays open so the
					// user can try again.
					finish();
				} else {
					ToastUtils.toastShow(context,operMsg, R.drawable.tip_wrong_xhdip);
				}
				break;
		}
	}

	/**
	 * Created with no Looper argument while the activity is constructed on the main thread, so it
	 * runs on that thread and may touch views that the Timer thread must not.
	 */
	Handler countdownHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			try {
				checkCodeButton.setTextSize(18);
				checkCodeButton.setText(countdownSeconds + "S");
				countdownSeconds--;
				// Trace: the tick where countdownSeconds is 0 shows 0S, lowers it to -1 and
				// replaces the text at once, so the last number seen is 1S. The button comes back
				// on the 61st tick, about 60 seconds after the tap.
				if (countdownSeconds < 0) {
					checkCodeButton.setEnabled(true);
					countdownTimer.cancel();
					countdownSeconds = 60;
					checkCodeButton.setText("重新获取验证码");
					GradientDrawable shapeDrawable = (GradientDrawable) checkCodeButton.getBackground();
					shapeDrawable.setColor(Color.parseColor("#FF6200"));
					checkCodeButton.setTextSize(13);
				}
			} catch (Exception e) {
				checkCodeButton.setEnabled(true);
				GradientDrawable shapeDrawable = (GradientDrawable) checkCodeButton.getBackground();
				shapeDrawable.setColor(Color.parseColor("#FF6200"));
				checkCodeButton.setTextSize(13);
			}
		}
	};

	/**
	 * 验证码输入编辑框监听
	 */
    private TextWatcher codeTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            GradientDrawable shapeDrawable = (GradientDrawable) okButton.getBackground();
            // Uses the raw, untrimmed length, so the orange state follows what is typed, spaces
            // included.
            if (s.length() == 6) {
                shapeDrawable.setColor(Color.parseColor("#FF6200"));
            } else{
            	shapeDrawable.setColor(Color.parseColor("#CCCCCC"));
			}

        }
    };

	class CountdownTask extends TimerTask {

        @Override
        public void run() {
            Message msg = Message.obtain();
            msg.what = 1;
            countdownHandler.sendMessage(msg);
        }
    }

	private PayPasswordDialog.PayPasswordListener pwdInputListener = new PayPasswordDialog.PayPasswordListener() {
		@Override
		public void onCancel() {

		}

		@Override
		public void OnGetPwdText(String payPassword) {
			// It is fine to open the confirm dialog before firstPayPwd is stored, because its
			// listener reads the field only after the user finishes the second entry.
			showConfirmPayPwdDialog();
			firstPayPwd = payPassword;
			payPwdDialog.dismiss();
		}
	};

	/**
	 * 显示确认更新支付密码
	 */
	private void showConfirmPayPwdDialog() {
		final PayPasswordDialog dialog = new PayPasswordDialog(context).builder();
		dialog.setTitle(getString(R.string.old_set_new_pay_pwd_again));

		dialog.setOnPwdText(new PayPasswordDialog.PayPasswordListener() {

			@Override
			public void onCancel() {

			}

			@Override
			public void OnGetPwdText(String payPassword) {
				//重新输入的密码跟第一次输入密码一致,确认密码成功
				if(payPassword.equals(firstPayPwd)){
					// A match submits the new password with the code that was checked; a mismatch
					// opens the retry dialog.
					resetPayPwd(payPassword,verificationCode);
				}
				else{
					showConfirmPayPwdRetryDialog();
				}
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * 显示确认更新支付密码
	 */
	private void showConfirmPayPwdRetryDialog() {
		final PayPasswordDialog dialog = new PayPasswordDialog(context).builder();
		dialog.setMsg1(getString(R.string.set_pay_pwd_wrong_again));
		dialog.setTitle(getString(R.string.old_set_new_pay_pwd_again));

		dialog.setOnPwdText(new PayPasswordDialog.PayPasswordListener() {

			@Override
			public void onCancel() {

			}

			@Override
			public void OnGetPwdText(String payPassword) {
				//重新输入的密码跟第一次输入密码一致,确认密码成功
				if(firstPayPwd != null && firstPayPwd.equals(payPassword)){
					resetPayPwd(payPassword,verificationCode);
				}
				else{
					showConfirmPayPwdRetryDialog();
				}
				dialog.dismiss();
			}
		});
		// Shows the mismatch message set by setMsg1 above the input.
		dialog.setMsg1Visibility(true);
		dialog.show();
	}

}
