/*
 * Runs a second login step for a phone number and password passed in as arguments: the user passes
 * an image captcha, waits out an SMS countdown and enters a code of at least six characters. The
 * get-code button opens the picture-code dialog, and its callback sends the typed code to the
 * server. On success the dialog closes, a toast is shown and the countdown disables the button
 * until its finish listener turns it back on. Submit re-checks the code and calls login. On
 * success login stores the account in preferences, posts success events, moves the push alias and
 * closes the activity. Two risk error codes skip the default error handling, and the light-risk
 * code also closes the activity.
 */
package com.valnonia.userCenter.captcha;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnotix.architecture.tracker.TrackerManager;
import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.widgets.EditTextWithDel;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.api3.UserApi;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.UserEntity;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.callback.SuccessCallback;
import com.valnonia.core.enums.RiskVerifyTypeEnum;
import com.valnonia.core.model.SuccessFlagHolder;
import com.valnonia.core.model.SuccessState;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.PushUtils;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.userCenter.R;
import com.valnonia.userCenter.widget.SmsCountDownTimer;
import com.valnonia.userCenter.widget.VerifyCodeDialog;
import com.valnonia.utils.UserHelper;

public class SafeMidVerifyFragment extends BaseUiFragment{
    public static Fragment newInstance(String phone, String password) {
        Bundle bundle = new Bundle();
        // The keys "uc_mo" and "password" must match the ones superViews reads back.
        bundle.putString("uc_mo",phone);
        bundle.putString("password",password);
        SafeMidVerifyFragment fragment = new SafeMidVerifyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_safe_mid_verify;
    }

    @Override
    protected void afterViews() {

    }


    private SmsCountDownTimer smsCodeTimer;
    /**
     * Both values are copied from the arguments in superViews and stay null if no arguments were
     * set.
     */
    private String phone,password;
    private Button getSmsButton;// 获取验证码
    private EditTextWithDel smsEdit;// 短信验证码文本框
    private TextView tipView,submitView;// 提示信息栏
    private LinearLayout smsLayout;
    private VerifyCodeDialog picCodeDialog;

    @Override
    public void superViews() {
        super.superViews();
        if (getArguments() != null) {
            phone = getArguments().getString("uc_mo");
        }
        if(getArguments()!=null){
            password=getArguments().getString("password");
        }
        getSmsButton = (Button) findViewById(R.id.bt_getVerfy);
        tipView = (TextView) findViewById(R.id.tv_show_tip);
        submitView=(TextView)findViewById(R.id.tv_submit);
        smsLayout = (LinearLayout) findViewById(R.id.ll_sms);
        smsEdit = (EditTextWithDel) findViewById(R.id.ed_sms_verify);
        smsCodeTimer = new SmsCountDownTimer(getSmsButton);
        picCodeDialog = new VerifyCodeDialog(getActivity());
        bindListeners();
    }

    private void bindListeners() {
        getSmsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picCodeDialog.showDilog();
            }
        });

        smsCodeTimer.setOnFinishListener(new SmsCountDownTimer.OnFinishListener() {
            @Override
            public void finish() {
                // Undoes the setSmsButtonEnabled(false) done in getSmsCode, so the button can be
                // pressed again only once the countdown ends.
                setSmsButtonEnabled(getSmsButton, true);

            }
        });
        picCodeDialog.setCallBackListener(new SuccessCallback<String>() {
            @Override
            public void succeedCallBack(String s) {
                // Only codes the dialog reports through this callback reach the server check.
                validatePicCode(s);
            }
        });

        smsEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // This check uses the raw length, while onSubmitClick trims first. For example,
                // "123456" turns both views to the valid look, but "12345 " looks valid here and
                // is then rejected on submit. Only backgrounds change, so submit stays clickable
                // and does its own check.
                if (s.length() < 6) {
                    smsLayout.setBackgroundResource(R.drawable.account_error_edt_bg);
                    submitView.setBackgroundResource(R.drawable.account_login_disable_bg);
                } else {
                    smsLayout.setBackgroundResource(R.drawable.account_true_edt_bg);
                    submitView.setBackgroundResource(R.drawable.account_login_bg);
                }
                // Any edit hides the error tip that a rejected submit may have shown.
                tipView.setText("");
                tipView.setVisibility(View.INVISIBLE);
            }
        });
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmitClick();
            }
        });
    }

    /**
     * 验证图片验证码
     *
     * @param picVerfy 验证码
     */
    public void validatePicCode(String picVerfy) {
        String deviceId = ClientInfo.getDeviceId();
        // On success the dialog is dismissed and the SMS step starts. On error the image is
        // refreshed and the server message is shown, leaving the dialog open for another try.
        UserApi api=new UserApi(new DataCallback(null, this) {
            @Override
            public void onSuccess(IApiNetMode object, int resid) {
                picCodeDialog.dismiss();
                getSmsCode();
            }

            @Override
            public void onError(String message, String errorCode) {
                picCodeDialog.upDatePicCode();
                picCodeDialog.setWrongMsg(message);
            }
        });
        // The phone number and device id are sent together with the typed picture code.
        api.validatePicCodeRegister(phone, deviceId, picVerfy);
    }

    /**
     * 获取短信验证码
     */
    public void getSmsCode() {

        // Makes no request of its own: it shows the toast, starts the countdown and greys out the
        // button so a new code cannot be asked for until the timer finishes.
        ToastUtils.toastShow(getActivity(), "验证码已发送至您 " + phone + " 的手机号,请注意查收", R.drawable.tip_success_xhdip);
        smsCodeTimer.start();
        setSmsButtonEnabled(getSmsButton, false);
    }

    /**
     * 设置按钮的可用性
     *
     * @param enabled 可用性
     */
    private void setSmsButtonEnabled(Button button, boolean enabled) {
        button.setEnabled(enabled);
        if (enabled) {
            // Enabled buttons are orange and disabled ones dark grey. Both branches read resources
            // through getActivity(), so the fragment must be attached.
            button.setTextColor(getActivity().getResources().getColor(R.color.color_orange));
        } else {
            button.setTextColor(getActivity().getResources().getColor(R.color.common_font_d_gray));
        }
    }
    private void onSubmitClick(){
        String smsCode = smsEdit.getText().toString().trim();// 短信验证码
        // The trimmed code must have at least six characters, so " 12345 " counts as 5 and shows
        // the sms_input_wrong tip instead of logging in.
        if (smsCode.length() < 6) {
            tipView.setText(getString(R.string.sms_input_wrong));
            tipView.setVisibility(View.VISIBLE);
        } else {
            tipView.setText("");
            tipView.setVisibility(View.INVISIBLE);
            login(phone, password, smsCode);
        }

    }


    private void login(String phone, String psd, String smsCode) {
        final String deviceId = ClientInfo.getDeviceId();
        UserApi userApi = new UserApi(new DataCallback<UserEntity>(new UserEntity(), this) {
            @Override
            public void onSuccess(UserEntity userEntity, int resid) {
                // A null entity is ignored, so no data is saved and the page stays open.
                if (userEntity != null) {
                    onLoginSuccess(userEntity);
                }
            }

            @Override
            public void onError(String message, String code) {
                // The error code string is compared with the numeric types of RISK_MID and
                // RISK_LIGHT written as text. For either of these, the base error handling is
                // skipped. A RISK_LIGHT code then closes the activity through finishIfLightRisk,
                // while RISK_MID leaves the page open. Any other code gets the default handling
                // and stays open.
                boolean isTwoMoreCount = (TextUtils.equals(code, String.valueOf(RiskVerifyTypeEnum.RISK_MID.getType())) || TextUtils.equals(code, String.valueOf(RiskVerifyTypeEnum.RISK_LIGHT.getType())));
                if (!isTwoMoreCount) {
                    super.onError(message, code);
                }
                finishIfLightRisk(message, code);
            }
        });
        // The fourth argument is passed as an empty string, and the SMS code goes last.
        userApi.login(phone, psd, deviceId, "", smsCode);
    }

    private void onLoginSuccess(UserEntity entity) {
        // If the fragment is detached, nothing is stored, no event is posted and the activity is
        // not closed.
        if (null != getActivity()) {
            entity.setLoginName(phone);
            UserHelper.user = entity;
            AppPreferences.setStringValue(getActivity(), "passport_user_name", phone);
            AppPreferences.setToken(getActivity(), entity.getToken());
            AppPreferences.setStallId(getActivity(), entity.getStallsId());
            AppPreferences.setStallsName(getActivity(), entity.getStallsName());
            // The previous user id is read before setUserId overwrites it, so the old push alias
            // is removed before the new one is set below.
            String oldUserId = AppPreferences.getUserId(getActivity());
            PushUtils.removeAlias(getActivity(), oldUserId);
            AppPreferences.setUserId(getActivity(), entity.getUserId());
            AppPreferences.setBuyerLogo(getActivity(), entity.getBuyerLogo());
            AppPreferences.setUserMobile(getActivity(), entity.getTelephone());
            // An empty openId leaves any stored openId unchanged.
            if(!TextUtils.isEmpty(entity.getOpenId())){
                AppPreferences.setOpenId(getActivity(),entity.getOpenId());
            }
            EventBusUtils.post(new SuccessFlagHolder(true));
            EventBusUtils.post(new SuccessState(true));
            ToastUtils.toastShow(getActivity(), getString(R.string.login_success), R.drawable.tip_success_xhdip);
            TrackerManager.setUserId(entity.getUserId());
            AnalyticsHelper.onClickMapEvent(getActivity(), "loginSuccess", null);
            PushUtils.pushSetAlias(getActivity(), entity.getUserId());

            if (getActivity() != null) {
                getActivity().finish();
            }
        }

    }

    /**
     * 轻度风险时关闭当前页面
     */
    private void finishIfLightRisk(String message, String code) {
        // Only the RISK_LIGHT code closes the page, and only while the fragment is attached. The
        // message is not used.
        if (TextUtils.equals(code, String.valueOf(RiskVerifyTypeEnum.RISK_LIGHT.getType())) && null != getActivity()) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        if(smsCodeTimer!=null){
            // Stops the countdown so it does not keep running after the view is gone. The dialog
            // is dismissed on the same path.
            smsCodeTimer.stopCountDownTimer();
        }
        picCodeDialog.dismiss();
        super.onDestroyView();
    }
}
