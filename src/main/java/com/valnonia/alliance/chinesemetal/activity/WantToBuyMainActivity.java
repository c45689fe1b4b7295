/*
 * Shows the want-to-buy resource screen with a WantBuyFragment in the content frame and an
 * optional bottom CMS tab bar taken from the operationContent URL parameter. When that JSON is
 * non-empty, a CmsTabFragment fills the bottom frame. Picking a bottom tab marks it checked in the
 * JSON, posts CodeHolder(1), opens the tab's URL with the updated JSON and finishes this screen.
 * Back also posts CodeHolder(1) before the default handling.
 */
package com.valnonia.alliance.chinesemetal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.valnonia.alliance.AllianceResources;
import com.valnonia.alliance.chinesemetal.ui.WantBuyFragment;
import com.valnonia.alliance.chinesemetal.model.CodeHolder;
import com.valnonia.cms.cms.fragment.CmsTabFragment;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.moduleBean.cms.common.CmsNavigation;
import com.valnonia.core.moduleBean.cms.common.NavigationTab;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 求购界面
 */

public class WantToBuyMainActivity extends ValnoNiaActivity {
    private CmsTabFragment mainTabFragment;
    private FrameLayout frameLayout;
    /**
     * Navigation JSON from operationContent; it keeps its old value when a new intent lacks the
     * key.
     */
    private String cmsTabJson;

    @Override
    public int getViewId() {
        return AllianceResources.Layout.wanttobuy_activity;
    }

    @Override
    public void afterViews() {
        // readTabExtra runs first so addMainTabFragment sees the JSON, and initViews runs before
        // it so frameLayout is set.
        readTabExtra();
        initViews();
        addMainTabFragment();
        titleBar.init("资源求购", true);
    }

    /**
     * Re-reads the JSON and swaps in a new bottom tab fragment; the content fragment stays.
     */
    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        readTabExtra();
        addMainTabFragment();
    }

    private void readTabExtra() {
        HashMap<String, String> urlParam = getUrlParam();
        if (urlParam != null && urlParam.containsKey("operationContent")) {
            cmsTabJson = urlParam.get("operationContent");
        }
    }

    /**
     * Besides finding the bottom frame, this places the WantBuyFragment in the content frame.
     */
    private void initViews() {
        frameLayout = (FrameLayout) findViewById(AllianceResources.Id.main_tab_buttom);
        WantBuyFragment fragment = new WantBuyFragment();
        replace(AllianceResources.Id.frame_substance, fragment);
    }

    /**
     * Nothing happens when the JSON is empty; otherwise each call replaces the bottom fragment and
     * makes the frame visible.
     */
    private void addMainTabFragment() {
        if (!TextUtils.isEmpty(cmsTabJson)) {
            mainTabFragment = new CmsTabFragment();
            Bundle bundle = new Bundle();
            bundle.putString(ActivityExtraKey.HOME_CMS_TAB.toString(), cmsTabJson);
            mainTabFragment.setOnMainTabSelectedListener(new CmsTabFragment.OnTabSelectedListener() {
                @Override
                public void onSelected(int index, String url, int backgroundColor) {
                    // Uses the field as it is at click time.
                    onMainTabSelected(index, url, backgroundColor, cmsTabJson);
                }
            });
            mainTabFragment.setArguments(bundle);
            replace(AllianceResources.Id.main_tab_buttom, mainTabFragment);
            frameLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The parameter shadows the field. Only the entry at index is checked, so index 1 of 3 gives
     * false, true, false, and an out-of-range index unchecks all of them. The updated JSON goes to
     * the next screen as operationContent, after which this one finishes.
     */
    private void onMainTabSelected(int index, String url, int backgroundColor, String cmsTabJson) {
        if (!TextUtils.isEmpty(cmsTabJson)) {
            NavigationTab navTabForChat = JsonUtils.fromJson(cmsTabJson, NavigationTab.class);
            if (navTabForChat != null) {
                EventBusUtils.post(new CodeHolder(1));

                ArrayList<CmsNavigation> navigationList = navTabForChat.getNavigationList();
                if (navigationList != null && navigationList.size() > 0) {
                    for (int i = 0; i < navigationList.size(); i++) {
                        CmsNavigation cmsNavigation = navigationList.get(i);
                        if (i == index) {
                            cmsNavigation.setCheck(true);
                        } else {
                            cmsNavigation.setCheck(false);
                        }
                    }
                }
                String newCmsTabJson = JsonUtils.toJson(navTabForChat);

                HashMap<String, String> params = new HashMap<>();
                params.put("operationContent", newCmsTabJson);
                url = AllianceMainActivity.replaceUrl(url, this);
                startClass(url, params);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Posts the same CodeHolder(1) event as a bottom tab switch, before super.onBackPressed()
        // closes the screen.
        postTabEvent();
        super.onBackPressed();
    }

    void postTabEvent() {
        EventBusUtils.post(new CodeHolder(1));
    }
}
