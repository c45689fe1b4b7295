/*
 * Lets a signed-in user change the login password. The screen shows the stored mobile in masked
 * form. The OK button validates the three fields locally and then sends the token with the old and
 * new passwords to updatePassword. On success the login is cleared through
 * AppPreferences.exitLogin, the login page opens and this page closes; a server error shows its
 * message as a toast.
 */
package com.valnonia.userCenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.widgets.EditTextWithDel;
import com.valnonia.core.api3.UserApi;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonMode;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.StringHelper;
import com.valnonia.core.utils.ToastUtils;

/**
 * 修改登录密码
 */
public class SafeChangePwdActivity extends ValnoNiaActivity implements View.OnClickListener {

    private TextView okButton;

    private EditText oldPwdInput;

    private EditText newPwdInput;
    private TextView phoneTextView;

    private EditText confirmPwdInput;

    @Override
    public int getViewId() {
        return R.layout.activity_change_login_pwd;
    }

    @Override
    public void afterViews() {
        initViews();
    }

    private void initViews() {
        titleBar.init("修改登录密码", true);
        phoneTextView = (TextView) findViewById(R.id.tv_phone);
        // The inputs are EditTextWithDel widgets held through the EditText type.
        oldPwdInput = (EditTextWithDel) findViewById(R.id.ed_pwd);
        newPwdInput = (EditTextWithDel) findViewById(R.id.ed_newpwd);
        confirmPwdInput = (EditTextWithDel) findViewById(R.id.ed_newpwd_confirm);
        okButton = (TextView) findViewById(R.id.ok_btn);
        okButton.setOnClickListener(this);

        String mobile = AppPreferences.getUserMobile(this);
        String changeMobile = StringHelper.subStringReplace(mobile, 3, 7, "****");
        phoneTextView.setText(changeMobile);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ok_btn) {
            if (validateInputs()) {
                submitChangePwd();
            }
        }
    }

    /**
     * Both passwords are read at submit time. The confirm field is used only by validateInputs and
     * is not sent.
     */
    private void submitChangePwd() {
        final String oldPwd = oldPwdInput.getText().toString();
        final String newPwd = newPwdInput.getText().toString();
        UserApi userApi = new UserApi(new DataCallback<CommonMode<String>>(new CommonMode<>(), this) {
            @Override
            public void onSuccess(CommonMode<String> response, int id) {
                updatePwd();
            }

            @Override
            public void onError(String message, String code) {
                ToastUtils.toastShow(getContext(), message, R.drawable.tip_wrong_xhdip);
            }
        });
        userApi.updatePassword(getToken(), oldPwd, newPwd);
    }

    /**
     * Clears the stored login after the change and opens the login page, where the user signs in
     * with the new password.
     */
    public void updatePwd() {
        ToastUtils.toastShow(getApplicationContext(), getResources().getString(R.string.modify_pswd_sucess), R.drawable.tip_info_xhdip);
        AppPreferences.exitLogin(this);
        startClass(getString(R.string.UserLoginActivity), null);
        finish();
    }

    /**
     * Checks the fields in order and stops at the first problem, each with its own toast. The old
     * password must be non-empty and at least 6 characters, then the new one likewise, then the
     * confirm field must be non-empty and equal to the new one. For example, an old password "abc"
     * fails on length before the new fields are read.
     */
    private boolean validateInputs() {
        String oldPwd = oldPwdInput.getText().toString();
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtils.toastShow(this, getString(R.string.toast_input_old_psd), R.drawable.tip_info_xhdip);
            return false;
        } else if (oldPwd.length() < 6) {
            ToastUtils.toastShow(this, getString(R.string.setting_password_lenght_error), R.drawable.tip_info_xhdip);
            return false;
        }
        String newPwd = newPwdInput.getText().toString();
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtils.toastShow(this, getString(R.string.toast_input_new_psd), R.drawable.tip_info_xhdip);
            return false;
        } else if (newPwd.length() < 6) {
            ToastUtils.toastShow(this, getString(R.string.setting_password_lenght_error), R.drawable.tip_info_xhdip);
            return false;
        }
        String confirmPwd = confirmPwdInput.getText().toString();
        if (TextUtils.isEmpty(confirmPwd)) {
            ToastUtils.toastShow(this, getString(R.string.toast_sure_new_psd), R.drawable.tip_info_xhdip);
            return false;
        } else if (!newPwd.equals(confirmPwd)) {
            ToastUtils.toastShow(this, getString(R.string.toast_new_psd_wrong), R.drawable.tip_info_xhdip);
            return false;
        }
        return true;
    }
}
