/*
 * Changes the signed-in user's login password. On OK, validateInput checks the three fields and
 * leaves the new password in newPassword, then submitNewPassword sends the old and new passwords
 * with the stored token. handleMessage reacts to reply 1021: on success it updates the cached
 * user's password, clears the saved login and opens the login screen, so the user signs in again
 * with the new password.
 */
package com.valnonia.ui.mime.settings;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.valnonia.R;
import io.fabric.sdk.android.Fabric;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.UserHolder;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;

public class SafeChangePwdActivity extends AbstractFragmentActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Starts Crashlytics crash reporting through Fabric before the layout is loaded.
		Fabric.with(this, new Crashlytics());
		setContentView(R.layout.mine_change_pwd_layout);
		initTitleBarWithTitle(getString(R.string.mdf_psd));
		initViews();
	}

	
	
	private void initViews() {
		oldPwdText = (EditText) findViewById(R.id.pwd_text);
		newPwdText = (EditText) findViewById(R.id.newpwd_text);
		confirmPwdText = (EditText) findViewById((R.id.newpwd_confirm_text));
		okButton = (TextView) findViewById(R.id.ok_btn);
		okButton.setOnClickListener(this);

		initData();
	}

	private void initData() {
	}
	
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.ok_btn:
			// newPassword is filled in only by validateInput, so it must run before
			// submitNewPassword.
			if (validateInput())
				submitNewPassword();
			break;
		}
	}

	private void submitNewPassword() {
		String token = AppPreferences.getToken(this);
		// Without a stored token nothing is sent and no progress dialog opens.
		if (token != null) {
			showDialog();
			String oldPassword = oldPwdText.getText().toString();
			ApiClient.getInstance(this).updatePassword(token, oldPassword, newPassword, handler);
		}
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		ApiResponse apiRes;
		switch (msg.what) {
		case 1021:
			// The progress dialog is closed only for reply 1021, the one request this screen
			// sends.
			closeDialog();
			apiRes = (ApiResponse) msg.obj;

			if (isHttpRequestOk(apiRes)) {

				// 更新通行证密码
				UserHolder.userDto.setPassword(newPassword);

				Toast.makeText(this, R.string.modify_success, Toast.LENGTH_SHORT).show();

				// Clears the saved login, so the next screen asks for credentials instead of
				// reusing the old session.
				AppPreferences.exitLogin(this);

				startUserLoginActivity();

				finish();
			}
			break;
		}
	}

	private boolean validateInput() {

		boolean result = false;
		// 原始密码
		String oldPassword = oldPwdText.getText().toString();
		if (isTextEmpty(oldPassword)) {
			ToastUtils.toastShow(this, R.string.toast_input_old_psd);
			return false;
		}

		// 新密码密码
		newPassword = newPwdText.getText().toString();
		if (isTextEmpty(newPassword)) {
			ToastUtils.toastShow(this, R.string.toast_input_new_psd);
			return false;
		}

		// 确认新密码密码
		String repeatNewPassword = confirmPwdText.getText().toString();
		if (isTextEmpty(repeatNewPassword)) {
			ToastUtils.toastShow(this, R.string.toast_sure_new_psd);
			return false;
		}

		if (!newPassword.equals(repeatNewPassword)) {
			ToastUtils.toastShow(this, R.string.toast_new_psd_wrong);
			return false;
		}

		// The bounds are inclusive: 6 to 16 characters pass, so "abc12" (5) and any 17-character
		// entry both show the length error.
		int len = newPassword.length();
		if (len >= 6 && len <= 16)
			result = true;
		else
			ToastUtils.toastShow(this, R.string.password_lenght_error);

		return result;
	}
	
	EditText oldPwdText;
	TextView okButton;

	EditText newPwdText; // 新密码
	EditText confirmPwdText; // 确认密码

	/**
	 * Set by validateInput even when a later check fails, then read by submitNewPassword and,
	 * after success, copied into the cached user.
	 */
	private String newPassword;
	private String spareString;
	ImageView headerImage;
	EditText spareEditText;

	
}
