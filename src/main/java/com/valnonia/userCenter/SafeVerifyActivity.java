/*
 * Hosts a risk verification step. It reads risk_type, uc_mo and password from the URL parameters
 * and places either CaptchaFragment or SafeMidVerifyFragment in fl_content, passing both the
 * mobile and the password to it. The title bar's close action goes to the main activity.
 */
package com.valnonia.userCenter;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.enums.RiskVerifyTypeEnum;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.userCenter.captcha.CaptchaFragment;
import com.valnonia.userCenter.captcha.SafeMidVerifyFragment;

import java.util.HashMap;

public class SafeVerifyActivity extends ValnoNiaActivity {
    private String riskType;
    private String verifyMobile;
    private String verifyPassword;

    @Override
    public int getViewId() {
        return R.layout.activity_safe_verify;
    }

    @Override
    public void afterViews() {
        initTitleBar();
        initContent();
    }

    /**
     * Only a risk_type equal to the RISK_LIGHT type string selects CaptchaFragment. Any other
     * value, or a missing one left null, gets SafeMidVerifyFragment, because TextUtils.equals
     * returns false when just one side is null. A missing uc_mo or password reaches the fragment
     * as null.
     */
    private void loadVerifyFragment() {
        HashMap<String, String> params = getUrlParam();
        if (StringUtils2.MapNotNull(params)) {
            if (params.containsKey("risk_type")) {
                riskType = params.get("risk_type");
            }
            if (params.containsKey("uc_mo")) {
                verifyMobile = params.get("uc_mo");
            }
            if (params.containsKey("password")) {
                verifyPassword = params.get("password");
            }
        }

        Fragment fragMent;
        if (TextUtils.equals(String.valueOf(RiskVerifyTypeEnum.RISK_LIGHT.getType()), riskType)) {
            fragMent = CaptchaFragment.newInstance(verifyMobile, verifyPassword);
            replace(R.id.fl_content, fragMent);
        } else {
            fragMent = SafeMidVerifyFragment.newInstance(verifyMobile, verifyPassword);
            replace(R.id.fl_content, fragMent);
        }
    }

    private void initTitleBar() {
        titleBar.init("安全验证", true, R.drawable.actionbar_close, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMainActivity(0);
            }
        });
        titleBar.setBackgroundResource(R.color.transparent);
        titleBar.hidLine(true);
    }

    private void initContent() {
        loadVerifyFragment();
    }
}
