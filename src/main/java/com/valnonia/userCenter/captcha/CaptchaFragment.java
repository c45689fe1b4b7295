/*
 * The login step that requires a picture captcha. newInstance stores the account and password, and
 * superViews reads them, binds views and listeners, then loads the first image. Submitting checks
 * the input length and retries login with the captcha, and every failed attempt reloads the image.
 * On success the user is stored in UserHelper and AppPreferences, the push alias moves from the
 * old user id to the new one, success events are posted and the host activity finishes. RISK_MID
 * and RISK_LIGHT error codes skip the default error handling; only RISK_MID closes the host
 * activity.
 */
package com.valnonia.userCenter.captcha;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.melnotix.architecture.tracker.TrackerManager;
import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.listener.NoDoubleClickListener;
import com.valnonia.component.widgets.EditTextWithDel;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.api3.UserApi;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.UserEntity;
import com.valnonia.core.enums.RiskVerifyTypeEnum;
import com.valnonia.core.model.SuccessFlagHolder;
import com.valnonia.core.model.SuccessState;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.PushUtils;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.userCenter.R;
import com.valnonia.utils.UserHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.Set;

public class CaptchaFragment extends BaseUiFragment {

    /**
     * The argument keys "uc_mo" and "password" must match the ones read in superViews.
     */
    public static Fragment newInstance(String account, String password) {
        Bundle b = new Bundle();
        b.putString("uc_mo", account);
        b.putString("password", password);
        Fragment fragment = new CaptchaFragment();
        fragment.setArguments(b);
        return fragment;
    }


    private ImageView captchaImage;
    private TextView tipView;
    private EditTextWithDel captchaInput;
    private TextView submitButton;
    private String account;
    private String password;

    @Override
    public int getViewId() {
        return R.layout.fragment_safe_light_verify;
    }

    @Override
    public void superViews() {
        super.superViews();
        Bundle arguments = getArguments();
        // Without arguments, account and password stay null and are passed to login unchanged.
        if (arguments != null) {
            account = arguments.getString("uc_mo");
        }

        if (arguments != null) {
            password = arguments.getString("password");
        }
        captchaImage = (ImageView) findViewById(R.id.iv_image_verfiy);
        tipView = (TextView) findViewById(R.id.tv_show_tip);
        // INVISIBLE keeps the tip's space reserved, so showing an error later does not shift the
        // views around it.
        tipView.setVisibility(View.INVISIBLE);
        captchaInput = (EditTextWithDel) findViewById(R.id.ed_imge_verfiy);
        submitButton = (TextView) findViewById(R.id.tv_submit);
        bindListeners();
        refreshCaptcha();
    }

    @Override
    protected void afterViews() {
    }

    private void bindListeners() {
        captchaInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Four characters is the minimum. Below it, only the backgrounds change and the
                // button stays clickable, so submitInput repeats the check.
                if (editable.length() < 4) {
                    captchaInput.setBackgroundResource(R.drawable.account_error_edt_up_bg);
                    submitButton.setBackgroundResource(R.drawable.account_login_disable_bg);
                } else {
                    // Resource id 0 removes the error background entirely.
                    captchaInput.setBackgroundResource(0x00);
                    submitButton.setBackgroundResource(R.drawable.account_login_bg);
                }
            }
        });

        captchaImage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                refreshCaptcha();
            }
        });

        submitButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                submitInput();
            }
        });
    }

    private void refreshCaptcha() {
        // The URL carries the device id as uuid and the current time in milliseconds, which gives
        // each request a distinct URL.
        String url = "https://app.mall.example//api/sms/getPic.json" + "?uuid=" + ClientInfo.getDeviceId() + "&time=" + new Date().getTime();
        HashMap<String, String> localHead = ClientInfo.getHeadMap();
        HashMap<String, String> headParam = new HashMap<String, String>();
        headParam.putAll(localHead);
        // Every client header entry is appended as key=value, in HashMap iteration order.
        Set<String> keys = headParam.keySet();
        for (String key : keys) {
            String value = headParam.get(key);
            url = url + "&" + key + "=" + value;
        }
        refreshCode(url);
    }

    public void refreshCode(String imageUrl) {
        // The image is disabled while it loads, so taps cannot start overlapping reloads. It is
        // enabled again on stop, on failure, or once the bitmap is set, which also stretches it
        // with FIT_XY.
        ImageLoader.displayWithListener(imageUrl, captchaImage, new BitmapImageViewTarget(captchaImage) {
            @Override
            public void onStart() {
                super.onStart();
                captchaImage.setEnabled(false);
            }

            @Override
            public void onStop() {
                super.onStop();
                captchaImage.setEnabled(true);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                captchaImage.setEnabled(true);
            }

            @Override
            protected void setResource(Bitmap resource) {
                super.setResource(resource);
                captchaImage.setEnabled(true);
                captchaImage.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        });

    }

    private void submitInput() {

        // The watcher counts raw text but this check counts trimmed text. So "ab  " shows the
        // enabled look (length 4) yet fails here as "ab".
        String input = captchaInput.getText().toString().trim();
        if (input.length() < 4) {
            tipView.setText(getString(R.string.pic_input_wrong));
            tipView.setVisibility(View.VISIBLE);
            return;
        } else {
            tipView.setText("");
            tipView.setVisibility(View.INVISIBLE);
        }

        login(account, password, input);
    }


    private void login(final String loginName, final String loginPwd, String captcha) {
        String deviceId = ClientInfo.getDeviceId();
        UserApi userApi = new UserApi(new DataCallback<UserEntity>(new UserEntity(), this) {
            @Override
            public void onSuccess(UserEntity user, int what) {
                // A null user is ignored and the fragment stays open without feedback.
                if (user != null) {
                    onLoginSuccess(user);
                }
            }

            @Override
            public void onError(String message, String code) {
                // For RISK_MID and RISK_LIGHT, super.onError is skipped. Every error, risk codes
                // included, loads a new captcha before finishIfRiskMid may close the host
                // activity.
                boolean needClose = false;
                if (TextUtils.equals(code, String.valueOf(RiskVerifyTypeEnum.RISK_MID.getType()))
                        || TextUtils.equals(code, String.valueOf(RiskVerifyTypeEnum.RISK_LIGHT.getType()))){
                    needClose = true;
                }
                if (!needClose) {
                    super.onError(message, code);
                }
                refreshCaptcha();
                finishIfRiskMid(message, code);
            }
        });

        userApi.login(loginName, loginPwd, deviceId, captcha,"");
    }

    private void onLoginSuccess(UserEntity user) {
        // When the fragment is detached, nothing is saved and the successful login is dropped.
        if (getActivity() != null) {
            // The stored login name is the account passed in arguments, not a value from the
            // server.
            user.setLoginName(account);
            UserHelper.user = user;
            AppPreferences.setStringValue(getActivity(), "passport_user_name", account);

            AppPreferences.setToken(getActivity(), user.getToken());
            AppPreferences.setStallId(getActivity(), user.getStallsId());
            AppPreferences.setStallsName(getActivity(), user.getStallsName());
            // The previous user id is read before setUserId overwrites it, so its push alias can
            // be removed. The new alias is set from the new id further down.
            String userId = AppPreferences.getUserId(getActivity());
            PushUtils.removeAlias(getActivity(),userId);
            AppPreferences.setUserId(getActivity(), user.getUserId());
            AppPreferences.setBuyerLogo(getActivity(), user.getBuyerLogo());
            AppPreferences.setUserMobile(getActivity(), user.getTelephone());

            // An empty open id does not overwrite a previously stored one.
            if (!TextUtils.isEmpty(user.getOpenId())) {
                AppPreferences.setOpenId(getActivity(), user.getOpenId());
            }

            EventBusUtils.post(new SuccessFlagHolder(true));
            EventBusUtils.post(new SuccessState(true));
            ToastUtils.toastShow(getActivity(), getString(R.string.login_success), R.drawable.tip_success_xhdip);

            TrackerManager.setUserId(user.getUserId());
            AnalyticsHelper.onClickMapEvent(getActivity(),"loginSuccess",null);
            PushUtils.pushSetAlias(getActivity(), user.getUserId());
            if(getActivity() != null){
                getActivity().finish();
            }
        }

    }

    /**
     * Only RISK_MID closes the host activity. RISK_LIGHT leaves the fragment open with the fresh
     * captcha.
     */
    private void finishIfRiskMid(String message, String code) {
        if (TextUtils.equals(code, String.valueOf(RiskVerifyTypeEnum.RISK_MID.getType()))) {
            if (getActivity() != null){
                getActivity().finish();
            }
        }
    }
}
