/*
 * Shows a banner tab view for one navigation tab. afterViews reads the tab and its nv string from
 * the fragment arguments, finds the banner view in the layout, hands it both values and then
 * attaches the page-selection listener stored earlier.
 */
package com.valnonia.cms.cms.fragment;

import com.valnonia.cms.AppResources;
import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.widgets.EcosphereBannerTabView;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.moduleBean.cms.common.NavigationTab;

public class BannerTabFragment extends BaseUiFragment {

  private String tabNv = "";
  EcosphereBannerTabView bannerTabView;// 图片轮播的view
  private NavigationTab navigationTab;
  EcosphereBannerTabView.OnSelectedViewPageListener pageListener;

  @Override public int getViewId() {
    return AppResources.layout.fragment_ecospher_banner_tab;
  }

  /**
   * The listener is only handed to the view here, so setOnSelectedViewPageListener must be called
   * before afterViews runs; a later call only updates the field and never reaches the view.
   */
  @Override protected void afterViews() {
    loadArguments();
    bannerTabView = (EcosphereBannerTabView) findViewById(AppResources.id.rl_id_viewpager);
    bannerTabView.updateView(tabNv, navigationTab);
    if (bannerTabView != null){
      bannerTabView.setOnSelectedViewPageListener(pageListener);
    }
  }

  public void setOnSelectedViewPageListener(EcosphereBannerTabView.OnSelectedViewPageListener pageListener){
    this.pageListener = pageListener;
  }

  /**
   * With no arguments, navigationTab stays null and tabNv keeps its "" default, and both are still
   * passed to updateView.
   */
  private void loadArguments() {
    if (null != this.getArguments()) {
      navigationTab =
          this.getArguments().getParcelable(ActivityExtraKey.HOME_CMS_TAB.toString());
      tabNv = this.getArguments().getString(ActivityExtraKey.HOME_CMS_TAB_NV.toString());
    }
  }
}
