/*
 * Shows the want-to-buy resource screen by placing a WantBuyFragment in the content frame and
 * setting the title bar to "资源求购".
 */
package com.valnonia.alliance.chinesemetal.activity;

import android.content.Intent;

import com.valnonia.alliance.AllianceResources;
import com.valnonia.alliance.chinesemetal.ui.WantBuyFragment;
import com.valnonia.component.baseui.ValnoNiaActivity;

/**
 * 求购界面
 */

public class WantToBuyActivity extends ValnoNiaActivity {

    @Override
    public int getViewId() {
        return AllianceResources.Layout.wanttobuy_activity;
    }

    @Override
    public void afterViews() {

        addFragment();
        titleBar.init("资源求购", true);
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only replaces the stored intent; the fragment is not rebuilt.
        setIntent(intent);
    }

    private void addFragment() {
        WantBuyFragment fragment = new WantBuyFragment();
        replace(AllianceResources.Id.frame_substance, fragment);
    }
}
