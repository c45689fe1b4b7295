/*
 * Collects the first input of a verification flow: a phone number, or a username when the page
 * type from the URL equals the retrieve-password type. The title and page type are parsed first,
 * because the action bar and the field's input type, hint and length limit depend on them. Each
 * edit recolours the field and the next button and hides the tip. The next button re-checks the
 * input and either shows the tip or opens the verify-code screen with the title, page type and
 * typed text. A successful SuccessState event closes the screen.
 */
package com.valnonia.userCenter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.listener.NoDoubleClickListener;
import com.valnonia.component.widgets.EditTextWithDel;
import com.valnonia.core.enums.VerifyPageTypeEnum;
import com.valnonia.core.model.SuccessState;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.StringUtils2;

import java.util.HashMap;

public class InputPhoneActivty extends ValnoNiaActivity {

    private EditTextWithDel phoneInput;

    private TextView nextButton;

    private TextView tipView;

    //header title and pageType
    private String title = "";
    /**
     * Both default to empty strings, so the title bar and the forwarded parameters never receive
     * null when the URL lacks these keys.
     */
    private String verifyPageType = "";

    //input MaxLength

    private static final int usernameMaxLength = 20;
    /**
     * Phone mode caps input at 11 characters, so together with the length check a number passes
     * only at exactly 11 characters, for example 13812345678.
     */
    private static final int phoneMaxLength = 11;


    @Override
    public int getViewId() {
        return R.layout.activity_input_phone;
    }

    @Override
    public void afterViews() {
        // parseParams must come before initActionBar and bindViews, because both read title and
        // verifyPageType.
        parseParams();
        initActionBar();
        bindViews();
        setListeners();
    }

    private void bindViews() {
        phoneInput = (EditTextWithDel) findViewById(R.id.ed_phone);
        nextButton = (TextView) findViewById(R.id.tv_next);
        tipView = (TextView) findViewById(R.id.tv_show_tip);
        if (TextUtils.equals(verifyPageType, String.valueOf(VerifyPageTypeEnum.RETRIEVE_PWD.getType()))) {
            // Username mode uses plain text input with a 20-character cap. Phone mode uses numeric
            // input with an 11-character cap.
            phoneInput.setInputType(InputType.TYPE_CLASS_TEXT);
            phoneInput.setHint("请输入用户名");
            phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(usernameMaxLength)});
        } else {
            phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(phoneMaxLength)});
            phoneInput.setHint("请输入手机号");
        }

    }

    private void parseParams() {
        HashMap<String, String> hashMap = getUrlParam();
        // A null map leaves both defaults in place and skips the log line.
        if (hashMap != null) {
            if (hashMap.containsKey("title")) {
                title = hashMap.get("title");
            }
            if (hashMap.containsKey("verify_page_type")) {
                verifyPageType = hashMap.get("verify_page_type");
            }
            LogUtil.d("pageType=" + verifyPageType);
        }

    }

    private void initActionBar() {
        titleBar.init(title, true, R.drawable.actionbar_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon leaves the flow for the main screen instead of going back one
                // step.
                goToMainActivity(0);
            }
        });
        titleBar.setBackgroundResource(R.color.transparent);
        titleBar.hidLine(true);
    }

    /**
     * 设置监听事件，根据输入字符判断按钮状态和边框
     */
    private void setListeners() {
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only restyles the views and never blocks typing. The tip is cleared on every
                // edit, so an earlier error disappears once the input changes.
                verifyInput(editable.toString());
                //清除原有提示
                tipView.setText("");
                tipView.setVisibility(View.INVISIBLE);
            }
        });

        nextButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Spaces are stripped before checking, so in username mode an input of only spaces
                // counts as empty.
                String input = StringUtils2.removeSpace(phoneInput.getText().toString());

                if (TextUtils.equals(verifyPageType, String.valueOf(VerifyPageTypeEnum.RETRIEVE_PWD.getType()))) {
                    if (TextUtils.isEmpty(input)) {
                        tipView.setText(getString(R.string.account_input_wrong_hint));
                        tipView.setVisibility(View.VISIBLE);
                        return;
                    }
                } else {
                    //判断手机号
                    if (input.length() < 11 || !input.toString().startsWith("1")) {

                        tipView.setText(getString(R.string.phone_input_wrong_hint));
                        tipView.setVisibility(View.VISIBLE);
                        return;
                    }
                }

                //清除原有提示
                tipView.setText("");
                tipView.setVisibility(View.INVISIBLE);


                goToVerifyCode();


            }
        });

    }

    /**
     * 判断手机号输入，改变背景
     *
     * @param phoneNumber 手机号
     */
    public void verifyInput(String phoneNumber) {

        // Mirrors the click-time checks but only swaps backgrounds. The next button stays
        // clickable, and its handler repeats the validation and shows the tip.
        if (TextUtils.equals(verifyPageType, String.valueOf(VerifyPageTypeEnum.RETRIEVE_PWD.getType()))) {
            if (TextUtils.isEmpty(StringUtils2.removeSpace(phoneNumber))) {
                phoneInput.setBackgroundResource(R.drawable.account_error_edt_bg);
                nextButton.setBackgroundResource(R.drawable.account_login_disable_bg);
            } else {
                phoneInput.setBackgroundResource(R.drawable.account_true_edt_bg);
                nextButton.setBackgroundResource(R.drawable.account_login_bg);
            }
        } else {
            //判断手机号
            if (phoneNumber.length() < 11 || !phoneNumber.toString().startsWith("1")) {
                phoneInput.setBackgroundResource(R.drawable.account_error_edt_bg);
                nextButton.setBackgroundResource(R.drawable.account_login_disable_bg);
            } else {
                phoneInput.setBackgroundResource(R.drawable.account_true_edt_bg);
                nextButton.setBackgroundResource(R.drawable.account_login_bg);
            }
        }

    }

    /**
     * 进入验证码输入页面
     */
    private void goToVerifyCode() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("title", title);
        hashMap.put("verify_page_type", verifyPageType);
        // Forwards the field text as typed, not the space-stripped copy that was validated.
        hashMap.put("uc_mo", phoneInput.getText().toString());

        startClass(getString(R.string.InputVerifyCodeActivty), hashMap);


    }


    public void onEventMainThread(SuccessState state) {
        // Only a success event closes the screen; a failure leaves it open.
        if (state.isSuccess()) {
            finish();
        }
    }

}
