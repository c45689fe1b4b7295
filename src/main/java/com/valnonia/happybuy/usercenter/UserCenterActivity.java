/*
 * Hosts the user center screen: afterViews sets up the title bar, whose right-hand icon opens a
 * web page, then puts UserCenterFragment in the content area and MainTabFragment in the bottom
 * bar. The activity refreshes the fragment's order counts each time it restarts. Both finish and a
 * confirmed back press lead to the main activity through goToMainActivity(10) instead of closing
 * normally.
 */
package com.valnonia.happybuy.usercenter;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.valnonia.core.utils.MapUtils;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuy.fragment.common.MainTabFragment;
import com.valnonia.happybuylibs.HappyBuyActivity;

/**
 * 我的Activity
 */

public class UserCenterActivity extends HappyBuyActivity {

    private Fragment userCenterFragment;
    private MainTabFragment mainTabFragment;

    @Override
    public void afterViews() {
        titleBar.setButtonTextColor(getResources().getColor(AppResources.ResColor.color_store_text1));
        titleBar.init("我的乐购", false, AppResources.ResDrawable.icon_wenhao, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startClass(getString(AppResources.ResString.WebViewActivity), MapUtils.getHashObj(new String[]{"url",
                        "https://app.shop.example/statics/protocol/statement/html/index.html"}));
            }
        });
        titleBar.setBackgroundResource(AppResources.ResColor.white);

        userCenterFragment = UserCenterFragment.newInstance();
        replace(AppResources.ResId.content, userCenterFragment);

        mainTabFragment = new MainTabFragment();
        replace(AppResources.ResId.bottom_layout, mainTabFragment);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see it, not the one that first launched
        // this activity.
        setIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The cast relies on afterViews having stored a UserCenterFragment in this field.
        if (userCenterFragment != null) {
            ((UserCenterFragment)userCenterFragment).getMyOrderCount();
        }
    }

    @Override
    public int getViewId() {
        return AppResources.ResLayout.activity_user_center_hb;
    }

    @Override
    public void finish() {
        // Does not call super.finish, so the activity is not closed here; goToMainActivity(10)
        // starts the main activity on the path that skips the login check.
        goToMainActivity(10);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leads to the main activity only when exitBy2Click(this) returns true; in every case
        // the method returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK && mainTabFragment != null) {
            if (mainTabFragment.exitBy2Click(this)) {
                goToMainActivity(10);
            }
        }
        return false;
    }
}
