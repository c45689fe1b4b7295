/*
 * Screen for changing the signed-in user's password. The OK button runs validate, which also
 * stores the new password in mNewPsd; reqdata then sends the token, the old password and mNewPsd
 * through the service factory. The reply arrives in handleMessage as message 1021. On success the
 * new password is put on the user, UserHelper.user is cleared and the login screen is opened, so
 * the user must sign in again.
 */
package com.valnonia.safe;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import io.fabric.sdk.android.Fabric;
import com.valnonia.R;
import com.valnonia.my.AbstractFragmentActivity;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.network.object.Result;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;

public class SafeChangePwdActivity extends AbstractFragmentActivity implements View.OnClickListener {

    EditText mPwdtext, mNewpwdText;

    EditText mNewpwdConfirmText;

    TextView mOkBtn;

    EditText mCodeText;

    ImageView mCheckCodeBtn;

    /**
     * mNewPsd is written only by validate and read by reqdata and handleMessage, so validate has
     * to run before either of them.
     */
    private String mNewPsd, mCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.mine_change_pwd_layout);
        initActionBar(getString(R.string.mdf_psd));
        initview();
    }

    private void initview() {
        mPwdtext = (EditText) findViewById(R.id.pwd_text);
        mNewpwdText = (EditText) findViewById(R.id.newpwd_text);
        mNewpwdConfirmText = (EditText) findViewById(R.id.newpwd_confirm_text);
        mOkBtn = (TextView) findViewById(R.id.ok_btn);
        mOkBtn.setOnClickListener(this);
        getcode();

    }

    private void getcode() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_btn:
                if (validate()) {
                    reqdata();
                }
                break;
        }
    }

    private void reqdata() {
        // The request is sent only when isNeedLogin returns false, and it reads the token from
        // UserHelper.user.
        if (!isNeedLogin()) {
            showDialog();
            String oldPassword = mPwdtext.getText().toString();
            ValnoniaServiceFactory.getInstance(this).updatePassword(UserHelper.user.getToken(), oldPassword, mNewPsd, handler);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1021:
                // The dialog is closed before the result is checked, so it closes whether or not
                // isHttpRequestOk accepts the result.
                closeDialog();
                Result result = (Result) msg.obj;
                if (isHttpRequestOk(result)) {
                    // The password is set before UserHelper.user is nulled two lines below; after
                    // that point any use of UserHelper.user in this method would throw a
                    // NullPointerException.
                    UserHelper.user.setPassword(mNewPsd);
                    Toast.makeText(this, R.string.modify_success, Toast.LENGTH_SHORT).show();
                    finish();
                    UserHelper.user = null;

                    startUserLoginActivity();
                }
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast: old password
     * non-empty, new non-empty, confirmation non-empty, new equal to confirmation, then new length
     * from 6 to 20 inclusive. For example, a matching 5-character pair passes every check but the
     * last.
     */
    private boolean validate() {
        boolean status = false;
        String pwdstr = mPwdtext.getText().toString();
        if (isTextEmpty(pwdstr)) {
            ToastUtils.toastShow(this, R.string.toast_input_old_psd);
            return status;
        }
        mNewPsd = mNewpwdText.getText().toString();
        if (isTextEmpty(mNewPsd)) {
            ToastUtils.toastShow(this, R.string.toast_input_new_psd);
            return status;
        }
        String newpwdconfirmstr = mNewpwdConfirmText.getText().toString();
        if (isTextEmpty(newpwdconfirmstr)) {
            ToastUtils.toastShow(this, R.string.toast_sure_new_psd);
            return status;
        }
        if (!mNewPsd.equals(newpwdconfirmstr)) {
            ToastUtils.toastShow(this, R.string.toast_new_psd_wrong);
            return status;
        }

        // 密码要求6-20位
        int length = mNewPsd.length();
        if (length < 6 || length > 20) {
            ToastUtils.toastShow(this, R.string.password_lenght_error);
            return status;
        }

        status = true;
        return status;
    }

}
