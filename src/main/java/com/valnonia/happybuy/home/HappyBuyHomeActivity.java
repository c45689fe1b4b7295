/*
 * Home version of the CMS page. Header clicks open search or the message center. The back button
 * clears the stored home page key and goes to the main activity. The hardware back key leaves only
 * on a second press within 2 seconds, using the main tab fragment's check when that fragment
 * exists and this activity's own check otherwise.
 */
package com.valnonia.happybuy.home;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import com.valnonia.core.enums.CMSLocalType;
import com.valnonia.core.moduleBean.cms.common.CmsTitleStyle;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.happybuy.AppResources;

public class HappyBuyHomeActivity extends HappyBuyHomeBaseActivity implements View.OnClickListener {
    //双击退出时间控制
    protected long lastBackPressTime = 0L;
    @Override
    public void afterViews() {
        super.afterViews();

        searchLayout.setOnClickListener(this);
        messageCenterLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);

        presenter.setUserInfo();
    }

    protected void setHeaderAlpha(float alpha) {
        actionBarLayout.setAlpha(alpha);

    }

    @Override
    protected void showTitleStyle(CmsTitleStyle data) {
        super.showTitleStyle(data);
        // Runs after super so this icon replaces any back icon the base class set.
        backButton.setImageResource(AppResources.ResDrawable.qiehuanshouye_hei);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //物理键返回
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //双击退出方法
            if(mainTabFragment!=null) {
                // The hosted tab fragment keeps its own press timing and decides the exit when
                // present.
                if (mainTabFragment.exitBy2Click(this)) {
                    this.goToMainActivity(10);
                }
            }else{
                if (exitBy2Click(this)) {
                    this.goToMainActivity(10);
                }
            }
        }
        // Returns false for every key, including BACK, so the system's default key handling also
        // runs.
        return false;
    }
    @Override
    public void onClick(View v) {

        int i = v.getId();
        if (i == AppResources.ResId.ll_search_good) {
            startClass(AppResources.ResString.HB_SearchActivity, null);

        } else if (i == AppResources.ResId.iv_back) {
            // Clears the saved home page key and the enforced-exit flag before leaving.
            AppPreferences.removeKeyValue(this, homePageKey);
            AppPreferences.setIsEnforcementExit(this, false);
            goToMainActivity(10);

        } else if (i == AppResources.ResId.msg_center_framelayout1) {
            startClass(AppResources.ResString.MsgCenterActivity, null);

        }

    }
    /**
     * 双击退出函数
     *
     */
    public boolean exitBy2Click(Context context) {
        // The first press records its time and shows a toast; a second press less than 2000 ms
        // later returns true. Presses at 0 and 1500 ms exit, while presses at 0 and 2500 ms show
        // the toast again and restart the window.
        boolean isExit = false;
        if ((System.currentTimeMillis() - lastBackPressTime) < 2000) {
            isExit = true;
        } else {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtils.toastShow(context, getString(AppResources.ResString.toast_next_press_exit));
        }
        return isExit;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    public int getLocalType() {
        return CMSLocalType.HAPPYBUY_HOME.getLocalType();
    }

    @Override
    public void scrollToPositionWithOffset(int position, int offset) {
        if(adapter!=null && layoutManager!=null){
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

}
