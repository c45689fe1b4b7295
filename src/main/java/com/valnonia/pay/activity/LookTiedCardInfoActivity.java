/*
 * Shows one card-binding help page in fl_tiedcardinfo, chosen by the "from" URL parameter: "0"
 * shows ValidDateInfoFragment and "1" shows SafeCodeInfoFragment.
 */
package com.valnonia.pay.activity;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.pay.R;
import com.valnonia.pay.bankcard.SafeCodeInfoFragment;
import com.valnonia.pay.bankcard.ValidDateInfoFragment;

import java.util.HashMap;

/**
 * 信息页（绑卡界面）
 */
public class LookTiedCardInfoActivity extends ValnoNiaActivity {
    @Override
    public int getViewId() {
        return R.layout.look_tiedcardinfo_layout;
    }

    @Override
    public void afterViews() {
        titleBar.init("绑卡",true);

        showFragment();
    }

    private void showFragment() {
        HashMap<String, String> params = getUrlParam();
        if(params.containsKey("from")) {
            String from = params.get("from");
            // A missing "from" or any other value adds no fragment, so the container stays empty.
            if ("0".equals(from)) {
                replace(R.id.fl_tiedcardinfo, new ValidDateInfoFragment());
            } else if ("1".equals(from)) {
                replace(R.id.fl_tiedcardinfo, new SafeCodeInfoFragment());
            }
        }
    }
}
