/*
 * Runs the first registration step, where the user enters a phone number that is checked for
 * format and then checked against the server before the verification-code screen opens. Focus
 * changes on the number field show and hide a floating tip: the field's hint is kept in its tag
 * while it has focus, and the tip turns to error styling on blur if the number is invalid. The
 * submit button is enabled only while the text passes the mobile-number check. A server reply with
 * status 1 shows an "already registered" toast; any other status starts VerificationCodeActivity
 * with the number.
 */
package com.valnonia.ui.mime.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.valnonia.R;
import com.valnonia.component.dialog.DialogHelper2;
import com.valnonia.core.event.CloseEvent;
import io.fabric.sdk.android.Fabric;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.ui.common.AbstractFragmentActivity;

public class UserRegisterAccountActivity extends AbstractFragmentActivity implements View.OnClickListener , View.OnTouchListener{
    /**
     * The only tip type; the tip methods do nothing for any other value.
     */
    public static final int USERNAME_TYPE = 1;
    private RelativeLayout bindLayout;
    private EditText usernameEdit;
    private TextView usernameTipsText;
    private LinearLayout usernameTipsLayout;
    private LinearLayout protocolLayout;
    private TextView loginButton;

    private LinearLayout callLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.nvuser_register_account);
        initTitleBarWithTitle("注册");
        initViews();
        initData();
    }

    private void initViews() {
        bindLayout = (RelativeLayout) findViewById(R.id.bind_layout);
        bindLayout.setOnTouchListener(this);
        usernameEdit = (EditText) findViewById(R.id.username_edt);
        // Gaining focus shows the tip and losing it runs closeTips, so the hint saved in the tag
        // by showTips is always present when closeTips reads it back.
        usernameEdit.setOnFocusChangeListener(new TipsFocusListener(USERNAME_TYPE));
        usernameEdit.setOnTouchListener(new RequestFocusTouchListener(USERNAME_TYPE));
        usernameEdit.addTextChangedListener(usernameWatcher);
        usernameTipsText = (TextView) findViewById(R.id.username_tips);
        loginButton = (TextView) findViewById(R.id.user_login_btn);
        loginButton.setOnClickListener(this);
        usernameTipsLayout = (LinearLayout) findViewById(R.id.username_tips_layout);
        protocolLayout = (LinearLayout) findViewById(R.id.resgister_protocol_layout);
        protocolLayout.setOnClickListener(this);
        callLayout = (LinearLayout) findViewById(R.id.call_layout);
        callLayout.setOnClickListener(this);
    }

    private void initData() {

    }
    /**
     * Called after every edit, so the button follows the text: "1380013800" fails the check and
     * disables it until a valid number is typed.
     */
    private void updateLoginButtonState() {
        if (!StringUtils2.isMobileNO(usernameEdit.getText().toString())) {
            loginButton.setEnabled(false);
        } else {
            loginButton.setEnabled(true);
        }
    }
    public void showErrorTips(int type) {
        if (type == USERNAME_TYPE) {
            // Red text and the error background mark an invalid number; showNormalTips restores
            // the grey styling.
            usernameTipsText.setTextColor(Color.parseColor("#FE2933"));
            usernameTipsLayout.setBackgroundResource(R.drawable.account_error_edt_bg);
        }
    }

    public void showNormalTips(int type) {
        if (type == USERNAME_TYPE) {
            usernameTipsText.setTextColor(Color.parseColor("#999999"));
            usernameTipsLayout.setBackgroundResource(R.drawable.account_normal_edt_bg);
        }
    }

    public void showTips(int type) {
        if (type == USERNAME_TYPE) {
            if (TextUtils.isEmpty(usernameEdit.getText())) {
                usernameTipsText.setVisibility(View.VISIBLE);
                usernameTipsText.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dd_account_tips_in));
            }
            // The hint is moved into the view's tag and cleared, so it does not show under the
            // tip; closeTips puts it back from the tag.
            String usernameHintStr = usernameEdit.getHint().toString();
            usernameEdit.setTag(usernameHintStr);
            usernameEdit.setHint("");
        }
    }
    class RequestFocusTouchListener implements View.OnTouchListener {
        private int tipsType;

        public RequestFocusTouchListener(int tipsType) {
            this.tipsType = tipsType;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (tipsType == USERNAME_TYPE) {
                usernameEdit.requestFocus();
            }
            // Returning false lets the EditText still handle the touch itself, for example to
            // place the cursor.
            return false;
        }
    }
    public void closeTips(int type) {
        if (type == USERNAME_TYPE) {
            // An empty field hides the tip, then falls through to reset its text and styling and
            // restore the hint.
            if (TextUtils.isEmpty(usernameEdit.getText())) {
                usernameTipsText.setVisibility(View.GONE);
                usernameTipsText.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dd_account_tips_out));
            } else if (!StringUtils2.isMobileNO(usernameEdit.getText().toString())) {
                usernameTipsText.setText("请输入正确的手机号码");
                showErrorTips(type);
                String hintStr = usernameEdit.getTag().toString();
                usernameEdit.setHint(hintStr);
                return;
            }
            usernameTipsText.setText("请输入您的手机号码");
            showNormalTips(type);
            String hintStr = usernameEdit.getTag().toString();
            usernameEdit.setHint(hintStr);
        }
    }
    class TipsFocusListener implements View.OnFocusChangeListener {
        private int tipsType;

        public TipsFocusListener(int tipsType) {
            this.tipsType = tipsType;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                showTips(tipsType);
            } else {
                closeTips(tipsType);
            }
        }
    }
    private TextWatcher usernameWatcher = new TextWatcher() {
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
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.bind_layout:
                // Making the background layout focusable and giving it focus takes focus away from
                // the number field, which triggers closeTips; the keyboard is then hidden as well.
                bindLayout.setFocusable(true);
                bindLayout.setFocusableInTouchMode(true);
                bindLayout.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(bindLayout.getWindowToken(), 0);
                break;
        }
        // Returning false leaves the touch for other handlers.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_login_btn:
                checkUserRegistered();
                break;
            case R.id.resgister_protocol_layout:
                startClass(R.string.WebViewActivity, getHashObj(new Object[]{"url","http://app.mall.example/protocol.html"}));
                break;
            case R.id.call_layout:
                DialogHelper2.connectService(this);
                break;
        }
    }
    private void checkUserRegistered() {
        showDialog();
        ApiClient.getInstance(this).CheckUserIfRegister(handler, usernameEdit.getText().toString());
    }
    @Override
    public void handleMessage(Message msg) {
        // The dialog opened by checkUserRegistered is closed for any message before it is
        // inspected.
        closeDialog();
        if(msg!=null){
            ApiResponse rep=(ApiResponse)msg.obj;
            switch (msg.what){
                case 1117:
                    // Status 1 means the number is already registered, so the user stays on this
                    // screen.
                    if(rep.getStatus()==1){
                        ToastUtils.toastShow(this, "该手机号已注册", R.drawable.tip_wrong_xhdip);
                    }else{
                        // Passes the flow type under "bindOrRetrieve" and the phone number under
                        // "uc_ua" to the verification screen.
                        startClass(R.string.VerificationCodeActivity, getHashObj(new String[]{"bindOrRetrieve", VerificationCodeActivity.TYPE_THREE, "uc_ua", usernameEdit.getText().toString()}));
                    }
                    break;
            }
        }
    }

    /**
     * Closes this screen whenever a CloseEvent is delivered to it.
     */
    public void onEventMainThread(CloseEvent event){
        finish();
    }
}
