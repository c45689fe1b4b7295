/*
 * Runs the screen that attaches a mobile number to the logged-in account through a chain of server
 * checks. Tapping send first asks whether the typed number may be used, then submits the picture
 * captcha with the number and device id. Success starts the SMS countdown and locks the send
 * button until the countdown ends. Tapping confirm sends the number and SMS code for binding; on
 * success it posts a refresh event and opens the account safety screen two seconds later. One
 * watcher on all three inputs gates the confirm view, and tapping the captcha image reloads it.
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
import com.valnonia.component.widgets.EditTextWithDel;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.EventMsg;
import com.valnonia.core.bean.MobileOccupyResp;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.api3.UserApi;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.userCenter.widget.SmsCountDownTimer;

import java.util.Date;
import java.util.HashMap;
import java.util.Set;

/**
 * 绑定手机号
 */
public class BindMobileActivity extends ValnoNiaActivity implements View.OnClickListener {
    @Override
    public int getViewId() {
        return R.layout.activity_bind_mobile;
    }

    /**
     * The inputs are read again each time a request is built, so every request uses whatever text
     * is in the fields at that moment.
     */
    EditTextWithDel mobileEdit;
    EditTextWithDel picCodeEdit;
    EditTextWithDel smsCodeEdit;
    TextView confirmView;
    ImageView verifyImage;
    Button sendSmsButton;

    /**
     * Built in initViews around the send button; initData then adds the finish listener that
     * re-enables that button.
     */
    SmsCountDownTimer countDownTimer;

    /**
     * Non-cancelable dialog used for the occupied-number prompt; it is created in initData, so it
     * exists only after afterViews has run.
     */
    ConfirmDialog dialog;

    /**
     * A single instance is registered on all three inputs, so an edit in any field re-checks all
     * of them together.
     */
    TextChangeWatcher textWatcher = new TextChangeWatcher();

    @Override
    public void afterViews() {
        // Order matters: initData uses countDownTimer and, through loadCaptcha, verifyImage, and
        // both are assigned in initViews.
        initViews();
        initData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_send_sms_code) {
            // Only a minimum length is checked: a 10-character entry shows the tel_error toast and
            // sends nothing, while 11 or more characters go on to the server check.
            if (mobileEdit.getText().length() < 11) {
                ToastUtils.toastShow(BindMobileActivity.this, getString(R.string.tel_error));
            } else {
                checkMobileOccupied();
            }
        } else if (id == R.id.tv_confirm) {
            //判断手机号是否合法
            if (mobileEdit.getText().length() < 11) {
                ToastUtils.toastShow(BindMobileActivity.this, getString(R.string.tel_error));
            } else {
                // The same length gate guards binding; the watcher also keeps confirm disabled
                // while any of the three fields is empty.
                bindMobile();
            }
        } else if (id == R.id.iv_verify) {
            loadCaptcha();
        }
    }

    /**
     * 判断手机号是否被占用回调
     */
    void onMobileOccupyResult(MobileOccupyResp mobileOccupyResp) {
        // A flag of 1 continues straight to the captcha check using the current captcha text; any
        // other value stops the flow and shows the tel_binded message instead.
        if (mobileOccupyResp.getIsUseFlag() == 1) {
            validatePicCode(picCodeEdit.getText().toString());
        } else {
            dialog.show("提示", getString(R.string.tel_binded), null, "确定", null, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog cannot be cancelled, so this button is the only way to close it.
                    if (dialog != null) dialog.dismiss();
                }
            });
        }
    }

    /**
     * 判断手机号是否被占用
     */
    void checkMobileOccupied() {
        // Sends the session token and typed number; the response is parsed into a new
        // MobileOccupyResp and passed on. Errors get only the base handling, so no field is reset.
        new UserApi(new DataCallback<MobileOccupyResp>(new MobileOccupyResp(), this) {
            @Override
            public void onSuccess(MobileOccupyResp data, int id) {
                onMobileOccupyResult(data);
            }

            @Override
            public void onError(String error, String code) {
                super.onError(error, code);
            }
        }).checkSmsMobile(getToken(), mobileEdit.getText().toString());
    }

    /**
     * 绑定手机号
     */
    private void bindMobile() {
        // When not logged in, nothing is sent and no message is shown.
        if (AppPreferences.isLogin(this)) {
            String phone = mobileEdit.getText().toString();
            // The number is passed as both of the first two arguments, followed by the token and
            // the SMS code.
            new UserApi(new DataCallback(null, this) {
                @Override
                public void onSuccess(IApiNetMode data, int id) {
                    ToastUtils.toastShow(BindMobileActivity.this.getActivity(), "手机号绑定成功");
                    EventMsg eventMsg = new EventMsg();
                    eventMsg.setType("event_refresh_account_safety");
                    EventBusUtils.post(eventMsg);
                    // new Handler() binds to the looper of the thread running onSuccess; the 2000
                    // ms delay keeps the success toast on screen before AccountSafetyActivity
                    // opens with no parameters.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startClass(R.string.AccountSafetyActivity, null);
                        }
                    }, 2000);
                }

                @Override
                public void onError(String error, String code) {
                    super.onError(error, code);
                    // Clearing the SMS code forces a new entry and, through the watcher, disables
                    // confirm until one is typed.
                    smsCodeEdit.setText(null);
                }
            }).bindSmsMobile(phone, phone, getToken(), smsCodeEdit.getText().toString());
        }
    }

    /**
     * Sends the number, device id and captcha text in one request. Success means the SMS was sent,
     * so the countdown starts and the send button stays locked until the timer's finish listener
     * re-enables it.
     */
    public void validatePicCode(String code) {
        String deviceId = ClientInfo.getDeviceId();
        new UserApi(new DataCallback(null, this) {
            @Override
            public void onSuccess(IApiNetMode data, int id) {
                ToastUtils.toastShow(BindMobileActivity.this.getActivity(), "验证码已发送至您 " + mobileEdit.getText().toString() + " 的手机号,请注意查收", R.drawable.tip_success_xhdip);
                countDownTimer.start();
                setButtonEnabled(sendSmsButton, false);
            }

            @Override
            public void onError(String error, String code) {
                super.onError(error, code);
                // Only this error code clears the captcha field and fetches a new image; any other
                // error leaves both unchanged.
                if ("12011".equals(code)) {
                    picCodeEdit.setText(null);
                    loadCaptcha();
                }
            }
        }).validatePicCodeNotRegister(mobileEdit.getText().toString(), deviceId, code);
    }

    void initViews() {
        mobileEdit = findViewById(R.id.et_tel);
        picCodeEdit = findViewById(R.id.et_pic_code);
        smsCodeEdit = findViewById(R.id.et_sms_code);
        confirmView = findViewById(R.id.tv_confirm);
        verifyImage = findViewById(R.id.iv_verify);
        sendSmsButton = findViewById(R.id.btn_send_sms_code);
        countDownTimer = new SmsCountDownTimer(sendSmsButton);


        verifyImage.setOnClickListener(this);
        sendSmsButton.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        mobileEdit.addTextChangedListener(textWatcher);
        picCodeEdit.addTextChangedListener(textWatcher);
        smsCodeEdit.addTextChangedListener(textWatcher);
    }

    void initData() {
        titleBar.init(getString(R.string.bind_tel_num), true);
        dialog = new ConfirmDialog(this, R.style.CenterDialog);
        dialog.setCancelable(false);

        // A captcha is requested as soon as the screen opens, so an image is already in place
        // before the first send.
        loadCaptcha();
        countDownTimer.setOnFinishListener(new SmsCountDownTimer.OnFinishListener() {
            @Override
            public void finish() {
                setButtonEnabled(sendSmsButton, true);
            }
        });
    }

    private void setButtonEnabled(Button button, boolean enabled) {
        button.setEnabled(enabled);
    }

    /**
     * 加载图片验证码
     */
    private void loadCaptcha() {
        // Builds the captcha URL from the device id and the current time in milliseconds, so loads
        // made at different milliseconds differ in URL. It then appends every ClientInfo header
        // entry as an extra query pair.
        String deviceId = ClientInfo.getDeviceId();
        String url = "https://app.market.example//api/sms/getPic.json?uuid=" + deviceId
                + "&time=" + new Date().getTime();
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.putAll(ClientInfo.getHeadMap());
        Set<String> keys = map.keySet();
        // HashMap iteration order is unspecified, so the pair order can vary; every value is cast
        // to String, so a header value of any other type throws ClassCastException here.
        for (String key : keys) {
            url += "&" + key + "=" + (String) map.get(key);
        }

        refreshCode(url);
    }

    public void refreshCode(final String requestUrl) {
        // The Glide target keeps the image disabled from onStart until the load stops, fails or
        // delivers a bitmap, so taps during a load do not start another one.
        ImageLoader.displayWithListener(requestUrl, verifyImage,
                new BitmapImageViewTarget(verifyImage) {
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
                        // The delivered bitmap is stretched to fill the view exactly, ignoring its
                        // aspect ratio.
                        verifyImage.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                });
    }

    class TextChangeWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // All three fields are read on every edit, whichever one changed; confirm is enabled
            // only when none is empty, with no length or format check here.
            String mobile = mobileEdit.getText().toString();
            String pCode = picCodeEdit.getText().toString();
            String sCode = smsCodeEdit.getText().toString();

            if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(pCode) && !TextUtils.isEmpty(sCode)) {
                confirmView.setEnabled(true);
            } else {
                confirmView.setEnabled(false);
            }
        }
    }

}
