/*
 * Shows the category-tab trade screen with an optional bottom CMS tab bar taken from an
 * operationContent URL parameter holding navigation JSON. readTabExtra stores that JSON, and
 * addMainTabFragment shows a CmsTabFragment in the bottom frame when it is non-empty. Picking a
 * bottom tab marks it checked in the JSON, posts CodeHolder(1), opens the tab's URL with the
 * updated JSON and closes this screen. Categories load through the trade service into pager and
 * navigator lists that are refilled in place. Back returns result 10086.
 */
package com.valnonia.alliance.chinesemetal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.valnonia.alliance.AllianceResources;
import com.valnonia.alliance.chinesemetal.adapter.TradeTypePagerAdapter;
import com.valnonia.alliance.chinesemetal.bean.TradeTypeReq;
import com.valnonia.alliance.chinesemetal.bean.TradeTypeResp;
import com.valnonia.alliance.chinesemetal.ui.TradeListFragment;
import com.valnonia.alliance.chinesemetal.model.CodeHolder;
import com.valnonia.alliance.chinesemetal.trade.TradeServiceImpl;
import com.valnonia.cms.cms.fragment.CmsTabFragment;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.moduleBean.cms.common.CmsNavigation;
import com.valnonia.core.moduleBean.cms.common.NavigationTab;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.magicindicator.MagicIndicator;
import com.valnonia.magicindicator.MagicIndicatorHelper;
import com.valnonia.magicindicator.NavigatorAdapter;
import com.valnonia.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SpotTradingMainActivity extends ValnoNiaActivity {

  private MagicIndicator magicIndicator;
  private ViewPager viewPager;
  private TradeTypePagerAdapter pagerAdapter;
  private List<TradeTypeResp> tradeTypes = new ArrayList<>();
  private List<TradeListFragment> fragments = new ArrayList<>();
  private CmsTabFragment mainTabFragment;
  private FrameLayout tabFrame;

  private ArrayList<String> tabNames = new ArrayList<>();

  /**
   * Navigation JSON from operationContent; it is only overwritten when a later intent carries that
   * key, so an older value can survive onNewIntent.
   */
  private String cmsTabJson;

  private CommonNavigator navigator;

  @Override
  public int getViewId() {
    return AllianceResources.Layout.activity_spot_trading;
  }

  @Override
  public void afterViews() {
    // readTabExtra must run before addMainTabFragment, which reads cmsTabJson, and initViews must
    // run before it too, because it shows tabFrame.
    readTabExtra();
    initViews();
    addMainTabFragment();
    setupTabs();
  }

  /**
   * A new intent re-reads the JSON and replaces the bottom tab fragment; the category tabs are not
   * reloaded.
   */
  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);
    readTabExtra();
    addMainTabFragment();
  }

  /**
   * With empty JSON nothing is added and the frame keeps its layout visibility. Each call builds a
   * new fragment that replaces the one in the frame.
   */
  private void addMainTabFragment() {
    if (!TextUtils.isEmpty(cmsTabJson)) {
      mainTabFragment = new CmsTabFragment();
      Bundle bundle = new Bundle();
      bundle.putString(ActivityExtraKey.HOME_CMS_TAB.toString(), cmsTabJson);
      mainTabFragment.setOnMainTabSelectedListener(new CmsTabFragment.OnTabSelectedListener() {
        @Override
        public void onSelected(int index, String url, int backgroundColor) {
          // Reads the field at click time, so it uses the latest JSON stored by readTabExtra.
          onMainTabSelected(index, url, backgroundColor, cmsTabJson);
        }
      });
      mainTabFragment.setArguments(bundle);
      replace(AllianceResources.Id.main_tab_buttom, mainTabFragment);
      tabFrame.setVisibility(View.VISIBLE);
    }
  }

  /**
   * The parameter shadows the field. The JSON is parsed again, only the tapped index is checked,
   * and it is serialized back. For example, index 2 of 4 gives false, false, true, false. An index
   * outside the list leaves every entry unchecked. The URL passes through
   * AllianceMainActivity.replaceUrl before launch, and this screen then finishes.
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

  private void readTabExtra() {
    HashMap<String, String> urlParam = getUrlParam();
    // getUrlParam may return null here, which leaves cmsTabJson unchanged.
    if (urlParam != null && urlParam.containsKey("operationContent")) {
      cmsTabJson = urlParam.get("operationContent");
    }
  }

  void initViews() {
    titleBar.init(getString(AllianceResources.String2.trade_title), true);
    magicIndicator = (MagicIndicator) findViewById(AllianceResources.Id.magic_Indicator_spot_trading);
    viewPager = (ViewPager) findViewById(AllianceResources.Id.tab_viewpager);
    tabFrame = (FrameLayout) findViewById(AllianceResources.Id.main_tab_buttom);
  }

  void setupTabs() {
    // Same lists as the fields, so applyTradeTypes can refill them after the response.
    pagerAdapter = new TradeTypePagerAdapter(fragmentManager, tradeTypes, fragments);
    viewPager.setOffscreenPageLimit(1);
    viewPager.setAdapter(pagerAdapter);

    navigator=new CommonNavigator(this);
    navigator.setAdapter(new NavigatorAdapter(tabNames, viewPager));
    magicIndicator.setNavigator(navigator);
    MagicIndicatorHelper.bind(magicIndicator, viewPager);

    loadTradeTypes();
  }

  private void loadTradeTypes() {
    TradeTypeReq req = new TradeTypeReq();
    TradeServiceImpl tradeService = new TradeServiceImpl(
        new DataCallback<CommonListMode<TradeTypeResp>>(
            new CommonListMode<>(new TradeTypeResp()), this) {
          @Override public void onSuccess(CommonListMode<TradeTypeResp> data, int mode) {
            if (data != null) applyTradeTypes(data.getRows());
          }
        }
    );
    tradeService.getTradeTypeList(req);
  }

  /**
   * Null categories are skipped for fragments and tab names but stay in tradeTypes.
   */
  private void applyTradeTypes(List<TradeTypeResp> types) {
    tradeTypes.clear();
    tradeTypes.addAll(types);
    fragments.clear();
    for (TradeTypeResp resp : types) {
      if (resp == null) continue;
      TradeListFragment tradeFragment = new TradeListFragment();
      Bundle bundle = new Bundle();
      bundle.putString("categoryId", resp.getCategoryId());
      tradeFragment.setArguments(bundle);
      fragments.add(tradeFragment);
      tabNames.add(resp.getCategoryName());
    }
    pagerAdapter.setFragments(tradeTypes, fragments);

    // Redraws the tab strip from the updated tabNames.
    navigator.notifyDataSetChanged();
  }

  @Override
  public void onBackPressed() {
    // The result is set before super.onBackPressed() closes the screen, so the caller receives it.
    setCancelResult();
    super.onBackPressed();
  }

  void setCancelResult() {
    // Result code 10086 with no data intent.
    setResult(10086);
  }
}
