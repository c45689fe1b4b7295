/*
 * Shows a TrustedDeviceFragment in the frame_content container of its layout and sets the title
 * bar. The base activity supplies the layout through getViewId and then calls afterViews, which
 * adds the fragment before it sets the title.
 */
package com.valnonia.userCenter;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.userCenter.captcha.TrustedDeviceFragment;

public class TrustedDeviceActivity extends ValnoNiaActivity {

    @Override
    public int getViewId() {
        return R.layout.activity_trusted_device;
    }

    @Override
    public void afterViews() {
        showTrustedDeviceFragment();
        initTitle();
    }

    void showTrustedDeviceFragment() {
        TrustedDeviceFragment trustedDeviceFragment = new TrustedDeviceFragment();
        replace(R.id.frame_content, trustedDeviceFragment);
    }

    void initTitle() {
        titleBar.init(getString(R.string.trusted_device_title), true);
    }

}
