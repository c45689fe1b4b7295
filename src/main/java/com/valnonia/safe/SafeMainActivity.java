/*
 * Security-center screen that shows the signed-in user's login name and opens the change-password
 * screen when its password entry is tapped.
 */
package com.valnonia.safe;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import io.fabric.sdk.android.Fabric;
import com.valnonia.R;
import com.valnonia.my.AbstractFragmentActivity;
import com.valnonia.utils.UserHelper;

/**
 * 安全中心：修改密码
 */
public class SafeMainActivity extends AbstractFragmentActivity implements View.OnClickListener {

    private TextView mTextMdfPsd, mTextCurPhone;

    private RelativeLayout mLayoutMdfPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.safe_main_layout);
        initActionBar(getString(R.string.safe_psd));
        initview();
    }

    private void initview() {
        mTextMdfPsd = (TextView) findViewById(R.id.tw_psd);
        mLayoutMdfPhone = (RelativeLayout) findViewById(R.id.layout_mdf_phone);
        mTextCurPhone = (TextView) findViewById(R.id.tw_value);
        mTextMdfPsd.setOnClickListener(this);
        // The phone layout gets this listener too, but onClick handles only tw_psd, so taps on the
        // layout reach the default branch and do nothing.
        mLayoutMdfPhone.setOnClickListener(this);
        // Reads UserHelper.user directly, so a user must be signed in before this screen is
        // created; a null user throws here.
        mTextCurPhone.setText(UserHelper.user.getLoginName());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tw_psd:
                // The target activity is named by a string resource passed to startClass, with no
                // extras.
                startClass(R.string.SafeChangePwdActivity, null);
                break;
            default:
                break;
        }
    }
}
