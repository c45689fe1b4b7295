/*
 * Runs the first step of replacing the account's mobile number: the user types a new number,
 * passes the picture captcha to receive an SMS code, and has that code verified before moving on.
 * The send tap goes through an occupancy check and then the captcha check, which starts a
 * countdown that locks the send button until it ends. The next-step tap verifies the SMS code
 * against the new number and, on success, opens ChangeMobileStep2Activity with the old and new
 * numbers. The old number comes from the mobile URL parameter, and one watcher over the three
 * fields gates the next-step view.
 */
package com.valnonia.userCenter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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
import com.valnonia.core.bean.MobileOccupyResp;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.api3.UserApi;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.userCenter.widget.SmsCountDownTimer;

import java.util.Date;
import java.util.HashMap;
import java.util.Set;

/**
 * 更换手机号步骤一输入新手机号
 */
public class ChangeMobileStep1Activity extends ValnoNiaActivity implements View.OnClickListener {
    @Override
    public int getViewId() {
        return R.layout.activity_change_mobile_step1;
    }

    EditTextWithDel newMobileEdit;
    EditTextWithDel picCodeEdit;
    EditTextWithDel smsCodeEdit;
    TextView nextStepView;
    ImageView verifyImage;
    Button sendSmsButton;

    SmsCountDownTimer countDownTimer;

    /**
     * Stays null when the launch parameters have no mobile entry, and is then passed to step 2 as
     * a null oldMobile.
     */
    String oldMobile;
    ConfirmDialog dialog;
    /**
     * Shared by all three inputs, so an edit in any field re-checks the full set.
     */
    TextChangeWatcher textWatcher = new TextChangeWatcher();

    @Override
    public void afterViews() {
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // countDownTimer is still null if the screen is destroyed before afterViews ran;
            // otherwise the countdown is stopped along with the screen.
            countDownTimer.stopCountDownTimer();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_send_sms_code) {
            // Only entries shorter than 11 characters are rejected here; there is no digit or
            // format check.
            if (newMobileEdit.getText().length() < 11) {
                ToastUtils.toastShow(ChangeMobileStep1Activity.this, getString(R.string.tel_error));
            } else {
                checkMobileOccupied();
            }
        } else if (id == R.id.tv_next_step) {
            //判断手机号是否合法
            if (newMobileEdit.getText().length() < 11) {
                ToastUtils.toastShow(ChangeMobileStep1Activity.this, getString(R.string.tel_error));
            } else {
                // This step needs no login check, and checkValidateCode receives only the new
                // number and the SMS code, not the token.
                goToNextStep();
            }
        } else if (id == R.id.iv_verify) {
            loadCaptcha();
        }
    }

    void initViews() {
        newMobileEdit = findViewById(R.id.et_new_tel);
        picCodeEdit = findViewById(R.id.et_pic_code);
        smsCodeEdit = findViewById(R.id.et_sms_code);
        nextStepView = findViewById(R.id.tv_next_step);
        verifyImage = findViewById(R.id.iv_verify);
        sendSmsButton = findViewById(R.id.btn_send_sms_code);
        countDownTimer = new SmsCountDownTimer(sendSmsButton);


        verifyImage.setOnClickListener(this);
        sendSmsButton.setOnClickListener(this);
        nextStepView.setOnClickListener(this);

        newMobileEdit.addTextChangedListener(textWatcher);
        picCodeEdit.addTextChangedListener(textWatcher);
        smsCodeEdit.addTextChangedListener(textWatcher);
    }

    void initData() {
        titleBar.init(getString(R.string.change_tel_num), true);
        // containsKey is checked first, so a missing parameter leaves oldMobile at its previous
        // value rather than assigning from a failed lookup.
        if (getUrlParam().containsKey("mobile")) {
            oldMobile = getUrlParam().get("mobile");
        }
        loadCaptcha();
        countDownTimer.setOnFinishListener(new SmsCountDownTimer.OnFinishListener() {
            @Override
            public void finish() {
                setButtonEnabled(sendSmsButton, true);
            }
        });

        // The dialog must exist before an occupancy response can arrive, because the non-1 branch
        // shows it.
        dialog = new ConfirmDialog(this, R.style.CenterDialog);
        dialog.setCancelable(false);
    }

    /**
     * 判断手机号是否被占用回调
     */
    void onMobileOccupyResult(MobileOccupyResp mobileOccupyResp) {
        // A flag of 1 moves on to the captcha check with the current captcha text; any other value
        // stops the flow and shows the tel_binded prompt.
        if (mobileOccupyResp.getIsUseFlag() == 1) {
            validatePicCode(picCodeEdit.getText().toString());
        } else {
            dialog.show("提示", getString(R.string.tel_binded), null, "确定", null, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null) dialog.dismiss();
                }
            });
        }
    }

    /**
     * 判断手机号是否被占用
     */
    void checkMobileOccupied() {
        // The token and the new number go to checkSmsMobile, and the parsed MobileOccupyResp is
        // handed to onMobileOccupyResult; errors get only the base handling.
        new UserApi(new DataCallback<MobileOccupyResp>(new MobileOccupyResp(), this) {
            @Override
            public void onSuccess(MobileOccupyResp data, int id) {
                onMobileOccupyResult(data);
            }

            @Override
            public void onError(String error, String code) {
                super.onError(error, code);
            }
        }).checkSmsMobile(getToken(), newMobileEdit.getText().toString());
    }

    /**
     * 校验图片验证码，并获取
     */
    public void validatePicCode(String code) {
        String deviceId = ClientInfo.getDeviceId();
        new UserApi(new DataCallback(null, this) {
            @Override
            public void onSuccess(IApiNetMode data, int id) {
                ToastUtils.toastShow(ChangeMobileStep1Activity.this.getActivity(), "验证码已发送至您 " + newMobileEdit.getText().toString() + " 的手机号,请注意查收", R.drawable.tip_success_xhdip);
                // The countdown and the disabled state begin together; the finish listener set in
                // initData undoes the disabled state.
                countDownTimer.start();
                setButtonEnabled(sendSmsButton, false);
            }

            @Override
            public void onError(String error, String code) {
                super.onError(error, code);
                // Only this error code clears the captcha text and requests a new image.
                if ("12011".equals(code)) {
                    picCodeEdit.setText(null);
                    loadCaptcha();
                }
            }
        }).validatePicCodeNotRegister(newMobileEdit.getText().toString(), deviceId, code);
    }


    /**
     * 加载图片验证码
     */
    private void loadCaptcha() {
        String deviceId = ClientInfo.getDeviceId();
        // The millisecond timestamp makes loads made at different milliseconds use different URLs;
        // ClientInfo headers are then added as query pairs.
        String url = "https://app.market.example//api/sms/getPic.json?uuid=" + deviceId
                + "&time=" + new Date().getTime();
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.putAll(ClientInfo.getHeadMap());
        Set<String> keys = map.keySet();
        for (String key : keys) {
            // Each header value is cast to String, so a value of another type throws
            // ClassCastException; HashMap gives no fixed pair order.
            url += "&" + key + "=" + (String) map.get(key);
        }

        refreshCode(url);
    }

    /**
     * 校验短信验证码，并进行下一步
     */
    private void goToNextStep() {
        new UserApi(new DataCallback(null, this) {
            @Override
            public void onSuccess(IApiNetMode data, int id) {
                HashMap param = new HashMap<>();
                // oldMobile may be null here. newMobile is read from the field when the success
                // arrives, so an edit made while the request was pending is the number passed on.
                param.put("oldMobile", oldMobile);
                param.put("newMobile", newMobileEdit.getText().toString());
                startClass(R.string.ChangeMobileStep2Activity, param);
            }

            @Override
            public void onError(String error, String code) {
                super.onError(error, code);
                // Clearing the SMS code also disables the next-step view through the watcher until
                // a new code is typed.
                smsCodeEdit.setText(null);
            }
        }).checkValidateCode(newMobileEdit.getText().toString(), smsCodeEdit.getText().toString());
    }

    private void setButtonEnabled(Button button, boolean enabled) {
        button.setEnabled(enabled);
    }

    /**
     * 刷新图片验证码
     */
    public void refreshCode(final String requestUrl) {
        // The image stays disabled from onStart until the load stops, fails or sets a bitmap, so
        // it cannot be tapped into a second load mid-request.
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
                        // Stretches the captcha bitmap to the view's full bounds.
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
            // Each edit re-reads all three fields; next step is enabled only when every one is
            // non-empty.
            String mobile = newMobileEdit.getText().toString();
            String pCode = picCodeEdit.getText().toString();
            String sCode = smsCodeEdit.getText().toString();

            if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(pCode) && !TextUtils.isEmpty(sCode)) {
                nextStepView.setEnabled(true);
            } else {
                nextStepView.setEnabled(false);
            }
        }
    }

}
