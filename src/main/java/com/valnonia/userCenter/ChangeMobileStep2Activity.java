/*
 * Lets a logged-in user confirm replacing an old mobile number with a new one, both read from the
 * page's URL parameters. The flow has three steps. A picture captcha is loaded for this device.
 * The typed captcha is checked against the old number, and if it passes an SMS code is sent and
 * the send button counts down. The SMS code is then submitted with both numbers to bind the new
 * one. One shared text watcher gates the confirm button on all inputs, and one confirm dialog
 * built in initData serves the customer-service prompt.
 */
package com.valnonia.userCenter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.component.dialog.DialogHelper2;
import com.valnonia.component.widgets.EditTextWithDel;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.api3.UserApi;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.EventMsg;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.userCenter.widget.SmsCountDownTimer;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 用户输入手机号和验证码选择是否更换手机号
 */

public class ChangeMobileStep2Activity extends ValnoNiaActivity implements View.OnClickListener {

    TextView originTel;

    EditTextWithDel picCodeInput;

    EditTextWithDel smsCodeInput;

    TextView confirmView;

    TextView questionView;

    ImageView verifyImage;

    Button sendSmsButton;

    /**
     * Built in bindViews around the send button. Its finish listener, set in initData, turns that
     * button back on when the countdown ends.
     */
    SmsCountDownTimer countDownHelper;


    /**
     * Made non-cancelable in initData, so it closes only through its button handlers, each of
     * which dismisses it.
     */
    ConfirmDialog dialog;

    /**
     * Both numbers come only from URL parameters. Either stays null when its key is absent, and
     * both are sent as they are in the bind request.
     */
    String oldMobile;
    String newMobile;

    @Override
    public int getViewId() {
        return R.layout.activity_change_mobile_step2;
    }

    @Override
    public void afterViews() {
        // bindViews must run first, because initData uses originTel, verifyImage and
        // countDownHelper, which exist only after binding.
        bindViews();
        initData();
    }

    void bindViews() {
        originTel = (TextView) findViewById(R.id.tv_origin_tel);
        picCodeInput = (EditTextWithDel) findViewById(R.id.et_pic_code);
        smsCodeInput = (EditTextWithDel) findViewById(R.id.et_sms_code);
        confirmView = (TextView) findViewById(R.id.tv_confirm);
        questionView = (TextView) findViewById(R.id.tv_question);
        verifyImage = (ImageView) findViewById(R.id.iv_verify);
        sendSmsButton = (Button) findViewById(R.id.btn_send_sms_code);

        countDownHelper = new SmsCountDownTimer(sendSmsButton);

        questionView.setOnClickListener(this);
        verifyImage.setOnClickListener(this);
        sendSmsButton.setOnClickListener(this);

        confirmView.setOnClickListener(this);
        // inputWatcher is a field initializer, so it already exists here even though it is
        // declared further down. Because one instance listens on both code fields, editing either
        // field re-evaluates confirm.
        picCodeInput.addTextChangedListener(inputWatcher);
        smsCodeInput.addTextChangedListener(inputWatcher);
    }

    void initData(){
        titleBar.init(getString(R.string.change_tel_num), true);
        if (getUrlParam().containsKey("oldMobile")) {
            oldMobile = getUrlParam().get("oldMobile");
        }
        if (getUrlParam().containsKey("newMobile")) {
            newMobile = getUrlParam().get("newMobile");
        }
        // The watcher also requires this masked text to be non-empty before confirm is enabled.
        originTel.setText(StringUtils2.hideMobileNum(oldMobile));
        dialog = new ConfirmDialog(this, R.style.CenterDialog);
        dialog.setCancelable(false);

        // Loads the first captcha right away, because sending the SMS requires a captcha answer.
        refreshPicCode();

        countDownHelper.setOnFinishListener(new SmsCountDownTimer.OnFinishListener() {
            @Override
            public void finish() {
                setButtonEnabled(sendSmsButton, true);
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_send_sms_code) {
            // Sending the SMS is gated by the captcha: the typed captcha goes to the server, and
            // the SMS goes out only if the server accepts it.
            validatePicCode(picCodeInput.getText().toString());
        } else if (v.getId() == R.id.tv_confirm) {
            submitChange();
        } else if (v.getId() == R.id.tv_question) {
            // The cancel button only closes the dialog. The other button closes it and starts a
            // call to customer service through DialogHelper2.
            dialog.show("提示", getString(R.string.please_contact_cust_service), "取消", "呼叫客服", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    DialogHelper2.connectServicePhone(getContext());
                }
            });
        } else if (v.getId() == R.id.iv_verify) {
            // Loads a fresh captcha. refreshCode disables the image while loading, so further taps
            // during a load have no effect.
            refreshPicCode();
        }
    }


    /**
     * Enables confirm only when the masked old number, the captcha and the SMS code are all
     * non-empty. For example, clearing the SMS code after a failed bind turns confirm off again.
     */
    class SubmitEnableWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String originTelText = originTel.getText().toString();
            String picCodeInputText = picCodeInput.getText().toString();
            String smsCodeInputText = smsCodeInput.getText().toString();
            if (TextUtils.isEmpty(originTelText) || TextUtils.isEmpty(picCodeInputText) || TextUtils.isEmpty(smsCodeInputText)) {
                confirmView.setEnabled(false);
            } else {
                confirmView.setEnabled(true);
            }
        }
    }

    private void submitChange() {
        // When not logged in, nothing is sent and no message is shown.
        if (AppPreferences.isLogin(this)) {
            UserApi userApi = new UserApi(new DataCallback(null, this) {
                @Override
                public void onSuccess(IApiNetMode result, int total) {
                    ToastUtils.toastShow(ChangeMobileStep2Activity.this.getActivity(), "手机号更换成功");
                    EventMsg msg = new EventMsg();
                    msg.setType("event_refresh_account_safety");
                    EventBusUtils.post(msg);

                    // Waits 2000 ms after the toast and the refresh event before opening the
                    // account safety screen.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ChangeMobileStep2Activity.this.startClass(R.string.AccountSafetyActivity, null);
                        }
                    }, 2000);

                }

                @Override
                public void onError(String errorMsg, String errorCode) {
                    super.onError(errorMsg, errorCode);
                    // Runs after the base error handling. Clearing the SMS code makes the watcher
                    // disable confirm until a new code is typed.
                    smsCodeInput.setText(null);
                }
            });
            userApi.bindSmsMobile(newMobile, oldMobile, getToken(), smsCodeInput.getText().toString());
        }
    }

    private void setButtonEnabled(Button button, boolean enable) {
        button.setEnabled(enable);
    }

    SubmitEnableWatcher inputWatcher = new SubmitEnableWatcher();

    /**
     * 加载图形验证码
     */
    private void refreshPicCode() {

        // Adds the device id and the current time in milliseconds so that each request URL differs
        // and a cached image is not reused. Every client header entry is then appended as an extra
        // query parameter.
        String noCache = "https://app.mall.example//api/sms/getPic.json?uuid=" + ClientInfo.getDeviceId() + "&time=" + new Date().getTime();
        HashMap headMap = new HashMap();
        headMap.putAll(ClientInfo.getHeadMap());
        Iterator<String> turn = headMap.keySet().iterator();
        while (turn.hasNext()) {
            String key = turn.next();
            noCache += "&" + key + "=" + (String) headMap.get(key);
        }
        refreshCode(noCache);

    }

    public void refreshCode(String url) {
        // Disables the image while a load is in flight. It is re-enabled when the load stops,
        // fails or delivers a bitmap, and a delivered bitmap is stretched with FIT_XY to fill the
        // view.
        ImageLoader.displayWithListener(url, verifyImage, new BitmapImageViewTarget(verifyImage) {

            @Override
            public void onStart() {
                super.onStart();
                verifyImage.setEnabled(false);
            }

            @Override
            public void onStop() {
                super.onStop();
                verifyImage.setEnabled(true);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                verifyImage.setEnabled(true);
            }

            @Override
            protected void setResource(Bitmap resource) {
                super.setResource(resource);
                verifyImage.setEnabled(true);
                verifyImage.setScaleType(ImageView.ScaleType.FIT_XY);
            }

        });
    }

    public void validatePicCode(String code) {
        String deviceId = ClientInfo.getDeviceId();
        // The captcha is checked together with the old number and the same device id that was sent
        // as uuid when the image was requested.
        UserApi userApi = new UserApi(new DataCallback(null, this) {
            @Override
            public void onSuccess(IApiNetMode result, int total) {
                ToastUtils.toastShow(ChangeMobileStep2Activity.this.getActivity(), "验证码已发送至您 " + oldMobile + " 的手机号,请注意查收", R.drawable.tip_success_xhdip);
                // The countdown and the disabled button block another send until the timer's
                // finish listener re-enables the button.
                countDownHelper.start();

                setButtonEnabled(sendSmsButton, false);
            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                super.onError(errorMsg, errorCode);
                // On this error code the captcha field is cleared and a new image is loaded, so
                // the next attempt uses a fresh image. Other errors leave both unchanged.
                if ("12011".equals(errorCode)) {
                    picCodeInput.setText(null);
                    refreshPicCode();
                }
            }
        });
        userApi.validatePicCodeNotRegister(oldMobile, deviceId, code);
    }

}
