/*
 * Shows the base layout, then calls goToMainActivity(0) and finishes this screen right away.
 */
package com.valnonia.ui;

import com.valnonia.R;
import com.valnonia.component.baseui.ValnoNiaActivity;

/**
 * 闪屏页
 */
public class SplashActivity extends ValnoNiaActivity {

    @Override
    public int getViewId() {
        return R.layout.base_activity_layout;
    }

    @Override
    public void afterViews() {
        goToMainActivity(0);
        finish();
    }
}
