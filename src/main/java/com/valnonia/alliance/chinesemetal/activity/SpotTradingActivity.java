/*
 * Shows trade listings split into category tabs fetched from the trade service. setupTabs binds
 * the pager adapter and tab navigator to empty lists, then requests the categories. When they
 * arrive, applyTradeTypes refills the lists in place, builds one TradeListFragment per non-null
 * category with its categoryId, and refreshes both the adapter and the navigator.
 */
package com.valnonia.alliance.chinesemetal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.valnonia.alliance.AllianceResources;
import com.valnonia.alliance.chinesemetal.adapter.TradeTypePagerAdapter;
import com.valnonia.alliance.chinesemetal.bean.TradeTypeReq;
import com.valnonia.alliance.chinesemetal.bean.TradeTypeResp;
import com.valnonia.alliance.chinesemetal.ui.TradeListFragment;
import com.valnonia.alliance.chinesemetal.trade.TradeServiceImpl;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.base.DataCallback;
import com.valnonia.magicindicator.MagicIndicator;
import com.valnonia.magicindicator.MagicIndicatorHelper;
import com.valnonia.magicindicator.NavigatorAdapter;
import com.valnonia.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.List;

public class SpotTradingActivity extends ValnoNiaActivity {

  private MagicIndicator magicIndicator;
  private ViewPager viewPager;
  private TradeTypePagerAdapter pagerAdapter;
  /**
   * tradeTypes, fragments and tabNames are the same list objects given to the adapters in
   * setupTabs, and applyTradeTypes refills them in place.
   */
  private List<TradeTypeResp> tradeTypes = new ArrayList<>();
  private List<TradeListFragment> fragments = new ArrayList<>();

  private ArrayList<String> tabNames = new ArrayList<>();
  private CommonNavigator navigator;

  @Override
  public int getViewId() {
    return AllianceResources.Layout.activity_spot_trading;
  }

  @Override
  public void afterViews() {
    initViews();
    setupTabs();
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Only updates the stored intent so later getIntent calls see it; the tabs are not reloaded.
    setIntent(intent);
  }

  void initViews() {
    titleBar.init(getString(AllianceResources.String2.trade_title), true);
    magicIndicator = (MagicIndicator) findViewById(AllianceResources.Id.magic_Indicator_spot_trading);
    viewPager = (ViewPager) findViewById(AllianceResources.Id.tab_viewpager);
  }

  void setupTabs() {
    pagerAdapter = new TradeTypePagerAdapter(fragmentManager, tradeTypes, fragments);
    viewPager.setOffscreenPageLimit(1);
    viewPager.setAdapter(pagerAdapter);

        navigator=new CommonNavigator(this);
    navigator.setAdapter(new NavigatorAdapter(tabNames, viewPager));
    magicIndicator.setNavigator(navigator);
    MagicIndicatorHelper.bind(magicIndicator, viewPager);

    // The request runs after the adapters exist, because its callback calls pagerAdapter and
    // navigator.
    loadTradeTypes();
  }

  private void loadTradeTypes() {
    TradeTypeReq req = new TradeTypeReq();
    TradeServiceImpl tradeService = new TradeServiceImpl(
        new DataCallback<CommonListMode<TradeTypeResp>>(
            new CommonListMode<>(new TradeTypeResp()), this) {
          @Override public void onSuccess(CommonListMode<TradeTypeResp> data, int mode) {
            // A null response is ignored and the empty tabs stay.
            if (data != null) applyTradeTypes(data.getRows());
          }
        }
    );
    tradeService.getTradeTypeList(req);
  }

  /**
   * Null entries are kept in tradeTypes but get no fragment or tab name. For example, [A, null, B]
   * gives three types, two fragments and two tab names.
   */
  private void applyTradeTypes(List<TradeTypeResp> types) {
    tradeTypes.clear();
    tradeTypes.addAll(types);
    fragments.clear();
    tabNames.clear();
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

    // Redraws the tab strip from the refilled tabNames.
    navigator.notifyDataSetChanged();
  }

}
