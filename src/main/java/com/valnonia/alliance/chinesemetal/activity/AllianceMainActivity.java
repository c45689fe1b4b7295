/*
 * Shows a CMS-driven alliance page as a pull-to-refresh list, with a configurable action bar, an
 * optional tab strip and a shared empty/error view. afterViews builds the views and the
 * CMSPresenter, resolves the page path, and starts the presenter. From then on the presenter
 * drives loading and calls back through the ICMSView methods to update the adapter, title and
 * tabs. The resolved path is kept in the saved-instance bundle as CMSParams, together with a
 * navigation path. Later links either reload this screen in place when their navigation path
 * matches the stored one, or open another screen with request code 103, whose result restores the
 * selected tab.
 */
package com.valnonia.alliance.chinesemetal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.alliance.AllianceResources;
import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSAdapter;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSPresenter;
import com.valnonia.cms.base.ICMSView;
import com.valnonia.cms.base.ITimerCMSMode;
import com.valnonia.cms.base.ITimerCMSViewHolder;
import com.valnonia.cms.cms.fragment.BannerTabFragment;
import com.valnonia.cms.cms.fragment.CmsTabFragment;
import com.valnonia.cms.cms.weight.PopValnoniaCmsStaus;
import com.valnonia.cms.link.CmsLinkUtils;
import com.valnonia.component.animation.Rotate3dAnimation;
import com.valnonia.component.baseui.BaseFragment;
import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.MainTabFragment2;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.baseui.recycleview.ValnoniaRefreshHeader;
import com.valnonia.component.widgets.EcosphereBannerTabView;
import com.valnonia.component.widgets.EmptyView;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.CMSLocalType;
import com.valnonia.core.moduleBean.cms.CMSParams;
import com.valnonia.core.moduleBean.cms.common.CmsNavigation;
import com.valnonia.core.moduleBean.cms.common.CmsTitleStyle;
import com.valnonia.core.moduleBean.cms.common.NavigationTab;
import com.valnonia.core.moduleBean.cms.service.SelectMoreBean;
import com.valnonia.core.moduleBean.cms.zjw.ValnoniaCmsFirstCategory;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;
import java.util.HashMap;

import symelin.FootView;
import symelin.XRecyclerView;

/**
 * Acts as the presenter's view: the presenter pushes list changes, title and tab data, and error
 * or overdue states through the ICMSView callbacks, while this class also handles action bar
 * clicks.
 */
public class AllianceMainActivity extends ValnoNiaActivity implements View.OnClickListener, ICMSView {

    private ImageView backButton, moreButton;
    private LinearLayout searchLayout, actionBar;
    private TextView titleText;
    private FrameLayout mainTabContainer, bottomTabContainer, bannerContainer;
    private MainTabFragment2 homeTabFragment;
    private CmsTabFragment mainTabFragment;
    private PopValnoniaCmsStaus statusPopup;
    /**
     * Passed negated to the status popup when the title style shows messages, and reset to false
     * after every title style is applied.
     */
    private boolean hasMessage;
    /**
     * Preferences key removed each time a title style is applied; this class never reassigns it.
     */
    private String messageKey = "";
    private BannerTabFragment bannerFragment;
    /**
     * Index last reported by the banner tab view; starting at -1 means the first reported index
     * counts as a change unless the view reports -1 itself.
     */
    private int lastChangedIndex = -1;
    private EmptyView emptyView;
    private XRecyclerView recyclerView;
    private CMSAdapter adapter;
    private LinearLayoutManager layoutManager;
    private CMSPresenter presenter;
    /**
     * While false, a tab with no navigation items hides both tab containers.
     */
    private boolean tabsPinned = false;
    /**
     * Page path resolved by loadCmsPath, handed to the banner fragment and persisted to
     * preferences for later launches without a path parameter.
     */
    private String cmsPath;

    /**
     * Tab index recorded on each tab selection and reapplied to the tab fragment when a
     * request-code-103 screen returns.
     */
    private int selectedIndex;

    @Override
    public int getViewId() {
        return AllianceResources.Layout.activity_alliance_main;
    }

    @Override
    public void afterViews() {
        // initViews must run first because bindClickListeners attaches listeners to views that
        // initActionBar looks up.
        initViews();
        bindClickListeners();
    }

  private void initViews() {
        // The action bar goes first because updateHomeTabVisibility changes backButton and
        // titleText.
        initActionBar();

        bottomTabContainer = (FrameLayout) findViewById(AllianceResources.Id.main_tab_buttom_cms);
        bannerContainer = (FrameLayout) findViewById(AllianceResources.Id.tab_banner);
        mainTabContainer = (FrameLayout) findViewById(AllianceResources.Id.main_tab);
        emptyView = (EmptyView) findViewById(AllianceResources.Id.empty);
        recyclerView = (XRecyclerView) findViewById(AllianceResources.Id.recycler_alliance_view);
        ValnoniaRefreshHeader valnoniaRefreshHeader = new ValnoniaRefreshHeader(getContext());
        recyclerView.setRefreshHeader(valnoniaRefreshHeader);
        // Kept in a field so refreshUI and scrollToPositionWithOffset can query visible positions
        // and scroll directly.
        layoutManager = new LinearLayoutManager(this) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                // ignore index errors raised while the item count changes during layout
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts without its own status view; only showEmptyView turns it on.
        adapter = new CMSAdapter(getContext(), 0, null, null);
        adapter.setShowStatusView(false);
        presenter = new CMSPresenter(this);
        // refreshUI and loadMore only send change notifications and never hand the adapter a new
        // list, so the adapter works from the list set here.
        adapter.setList(presenter.getData().getLocalCmsData());
        recyclerView.setAdapter(adapter);

        // Reads the launch parameters that decide whether the home tab strip or the back button is
        // shown.
        updateHomeTabVisibility();

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads from the start, while reaching the end asks the
                // presenter for the next batch with both flags false.
                presenter.loadData(true, true);
            }


            @Override
            public void onLoadMore() {
                presenter.loadData(false, false);
            }
        });
        // An empty argument makes loadCmsPath take the path from the launch parameters or
        // preferences; it runs before presenter.start, so the CMSParams holding the path are saved
        // before the presenter starts.
        loadCmsPath("");
        presenter.start();
        // Persisting the path lets a later launch with no "path" parameter reuse it through the
        // preferences fallback in loadCmsPath.
        com.valnonia.core.utils.AppPreferences.setStringValue(getContext(), "alliance_cms_path", cmsPath);
    }

    /**
     * Copies "isHome" into the saved-instance bundle for goHomeIfNeeded. A "fromHometab" value of
     * "2" attaches the home tab fragment, shows its container, hides the back button and sets a
     * fixed title. Any other value, or no value, hides the container and shows the back button.
     */
    private void updateHomeTabVisibility() {

        HashMap<String, String> params = getUrlParam();
        if (params.containsKey("isHome")) {
            getSaveInstance().putString("isHome", params.get("isHome"));
        }

        if (params.containsKey("fromHometab")) {
            if (TextUtils.equals(params.get("fromHometab"), String.valueOf(2))) {
                initHomeTabFragment();

                mainTabContainer.setVisibility(View.VISIBLE);
                backButton.setVisibility(View.INVISIBLE);
                titleText.setText("生态圈");
            } else {
                mainTabContainer.setVisibility(View.GONE);
                backButton.setVisibility(View.VISIBLE);
            }
        } else {
            mainTabContainer.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);

        }
    }

    /**
     * With a non-empty link, takes cmsPath from the link's "path" query parameter (keeping the old
     * value if it has none) and computes the navigation path from the whole link. With an empty
     * argument, cmsPath comes from the launch "path" parameter, and a navigation path is computed
     * only if that value is non-empty; without that parameter, the path is read from preferences
     * instead.
     */
    private void loadCmsPath(String path) {
        if (StringUtils2.StringNotNull(path)) {
            HashMap<String, String> params = MapUtils.getUrlParam(path);
            if (com.valnonia.core.utils.StringUtils2.MapNotNull(params) && params.containsKey("path")) {
                cmsPath = params.get("path");
            }
            String navigationPath = CmsLinkUtils.getNavigationPath(true, path);
            // startClass compares later links against the navigation path stored under this key,
            // to decide between reloading in place and opening a new screen.
            getSaveInstance().putString("valnonia_cms_home_navigation_path", navigationPath);
        } else {
            HashMap<String, String> params = getUrlParam();
            if (params.containsKey("path")) {
                cmsPath = params.get("path");
                if (StringUtils2.StringNotNull(cmsPath)) {
                    String navigationPath = CmsLinkUtils.getNavigationPath(false, cmsPath);
                    getSaveInstance().putString("valnonia_cms_home_navigation_path", navigationPath);
                }
            } else {
                cmsPath = com.valnonia.core.utils.AppPreferences.getStringValue(getContext(), "alliance_cms_path");
            }
        }
        // getCmsParams returns the stored params, or new ones if none exist, so the other saved
        // fields are kept and only the path changes.
        saveParams(getCmsParams().setPath(cmsPath));

    }

    private void bindClickListeners() {
        backButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        searchLayout.setOnClickListener(this);

    }

    /**
     * The more button and search box start hidden; applyTitleStyle decides their real visibility
     * once the presenter supplies a title style.
     */
    private void initActionBar() {
        actionBar = (LinearLayout) findViewById(AllianceResources.Id.mactionbar_cms);
        backButton = (ImageView) actionBar.findViewById(AllianceResources.Id.iv_back);
        searchLayout = (LinearLayout) actionBar.findViewById(AllianceResources.Id.ll_search_good);
        titleText = (TextView) actionBar.findViewById(AllianceResources.Id.tv_mtitle);
        moreButton = (ImageView) actionBar.findViewById(AllianceResources.Id.iv_more);
        statusPopup = new PopValnoniaCmsStaus(this);

        actionBar.setVisibility(View.VISIBLE);
        moreButton.setVisibility(View.INVISIBLE);
        searchLayout.setVisibility(View.GONE);

        statusPopup.setOnSelectLisenter(new PopValnoniaCmsStaus.OnSelectLisenter() {
            @Override
            public void onSelectLisenter(int position, SelectMoreBean result) {
                // A popup item of type 0 opens the message center.
                if (result.getType() == 0) {
                    startClass(AppResources.Strings.MsgCenterActivity, null);
                } else if (result.getType() == 1) {
                }
            }
        });
    }

    /**
     * The three status views share one emptyView and each swaps it with the list; emptyView is
     * only re-initialised when shown. Here the retry button triggers the same full reload as
     * pull-to-refresh.
     */
    private void showNetworkErrorView(boolean show) {
        if (show) {
            emptyView.init("当前网络状况较差\n请检查您的网络设置或重试", com.valnonia.cms.AppResources.Drawable2.no_network, "重新加载", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadData(true, true);
                }
            });
        }
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * Used by isCMSOverdue; it has no action button, so the user can only leave the page.
     */
    private void showOverdueView(boolean show) {
        if (show) {
            emptyView.init("该页面已过期,请查看其它页面",
                    com.valnonia.alliance.AllianceResources.Drawable2.no_order, "", null);
        }
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * Same layout as the other status views, with a no-content image and no button.
     */
    private void showNoDataView(boolean show) {
        if (show) {
            emptyView.init("该页面暂无数据",
                    com.valnonia.alliance.AllianceResources.Drawable2.no_content, "", null);
        }
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * A null style leaves the bar as it is. With message support on, the more button and its popup
     * entry are shown. Either way hasMessage is cleared and the stored key is removed. Search mode
     * replaces the title with the search box, and a null or empty title text becomes an empty
     * title.
     */
    private void applyTitleStyle(CmsTitleStyle titleStyle) {

        if (titleStyle != null) {
            actionBar.setVisibility(View.VISIBLE);
            String text = titleStyle.getText();
            boolean search = titleStyle.isSearch();
            if (titleStyle.isMessage()) {
                statusPopup.setData(0, !hasMessage);
                moreButton.setVisibility(View.VISIBLE);

                hasMessage = false;
                AppPreferences.removeKeyValue(getContext(), messageKey);
            } else {
                moreButton.setVisibility(View.INVISIBLE);
                hasMessage = false;
                AppPreferences.removeKeyValue(getContext(), messageKey);
            }
            if (search) {
                searchLayout.setVisibility(View.VISIBLE);
                titleText.setVisibility(View.GONE);
            } else {
                searchLayout.setVisibility(View.GONE);
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(StringUtils2.StringNotNull(text) ? text : "");
            }

        }
    }

    /**
     * A tab with items builds a fragment: type 0 builds a CmsTabFragment that receives the tab as
     * JSON, and any other type builds a BannerTabFragment that receives the tab as a Parcelable
     * plus the current cmsPath. Position 1 places it in the banner container and position 2 in the
     * bottom container. With any other position the fragment is built but never attached, and the
     * containers keep their visibility.
     */
    private void applyNavigationTab(NavigationTab tab) {
        if (tab != null && com.valnonia.core.utils.StringUtils2.ListNotNull(tab.getNavigationList())) {
            int type = tab.getType();
            int position = tab.getPosition();
            if (type == 0) {
                mainTabFragment = new CmsTabFragment();
                Bundle bundle = new Bundle();
                bundle.putString(com.valnonia.core.enums.ActivityExtraKey.HOME_CMS_TAB.toString(), com.valnonia.core.utils.JsonUtils.toJson(tab));
                mainTabFragment.setOnMainTabSelectedListener(new CmsTabFragment.OnTabSelectedListener() {
                    @Override
                    public void onSelected(int i, String path, int index) {
                        // Remembered so onActivityResult can put the tab strip back on this index
                        // after the opened screen returns.
                        selectedIndex = index;
                        openNavigationItem(i, path, index, tab);
                    }
                });
                mainTabFragment.setArguments(bundle);
                if (position == 1) {
                    bannerContainer.setVisibility(View.VISIBLE);
                    bottomTabContainer.setVisibility(View.GONE);
                    replaceFragment(mainTabFragment, AllianceResources.Id.tab_banner);

                } else if (position == 2) {
                    replaceFragment(mainTabFragment, AllianceResources.Id.main_tab_buttom_cms);
                    bannerContainer.setVisibility(View.GONE);
                    bottomTabContainer.setVisibility(View.VISIBLE);
                }

            } else {
                bannerFragment = new BannerTabFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable(com.valnonia.core.enums.ActivityExtraKey.HOME_CMS_TAB.toString(), tab);
                bundle.putString(com.valnonia.core.enums.ActivityExtraKey.HOME_CMS_TAB_NV.toString(), cmsPath);
                bannerFragment.setArguments(bundle);
                // The page-change listener is registered from the fragment's onSuperViews callback
                // rather than right after construction.
                bannerFragment.setOnLoadListener(new BaseFragment.OnLoadListener() {
                    @Override
                    public void onSuperViews() {
                        bannerFragment.setOnSelectedViewPageListener(new EcosphereBannerTabView.OnSelectedViewPageListener() {
                            @Override
                            public void changeIndex(int index, String path) {

                                // Reloads in place only for a non-empty path at a new index,
                                // following the same sequence as a same-page link in startClass:
                                // reset the presenter, resolve and save the path, clear the list,
                                // hide the footer, then reload from the start.
                                if (StringUtils2.StringNotNull(path) && lastChangedIndex != index) {
                                    presenter.restart();
                                    loadCmsPath(path);
                                    refreshAll();
                                    recyclerView.hideFootView();
                                    presenter.loadData(true, true);
                                }
                                // Recorded even when the path is empty, so reselecting that index
                                // later does not reload.
                                lastChangedIndex = index;
                            }
                        });

                    }

                    @Override
                    public void onAfterViews() {

                    }
                });
                if (position == 1) {
                    replaceFragment(bannerFragment, AllianceResources.Id.tab_banner);
                    bannerContainer.setVisibility(View.VISIBLE);
                    bottomTabContainer.setVisibility(View.GONE);
                } else if (position == 2) {
                    replaceFragment(bannerFragment, AllianceResources.Id.main_tab_buttom_cms);
                    bannerContainer.setVisibility(View.GONE);
                    bottomTabContainer.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (!tabsPinned) {
                bottomTabContainer.setVisibility(View.GONE);
                bannerContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Marks only the item at position i as checked, then sends the tab JSON with that check state
     * as "operationContent", plus the index, to the rewritten target. If the target is one of the
     * two main activities, this screen finishes; the finish override may also open the main
     * activity.
     */
    private void openNavigationItem(int i, String path, int index, NavigationTab tab) {
        if (tab != null) {
            ArrayList<CmsNavigation> navigationList = tab.getNavigationList();
            if (navigationList != null
                    && navigationList.size() > 0) {
                for (int j = 0; j < navigationList.size(); j++) {
                    CmsNavigation navigation = navigationList.get(j);
                    if (j == i) {
                        navigation.setCheck(true);
                    } else {
                        navigation.setCheck(false);
                    }
                }
            }
            String json = com.valnonia.core.utils.JsonUtils.toJson(tab);
            HashMap<String, String> param = new HashMap<>();
            param.put("operationContent", json);
            param.put("index", "" + index);

            String url = replaceUrl(path, this);

            startClass(url, param);
            if (url.contains(getString(com.valnonia.alliance.AllianceResources.Strings.WantToBuyMainActivity))
                    || url.contains(getString(com.valnonia.alliance.AllianceResources.Strings.SpotTradingMainActivity))) {
                finish();
            }
        }
    }

    /**
     * Swaps the want-to-buy or spot-trading activity name for its main variant. Only the first
     * matching name is checked, and String.replace changes every occurrence of it. An empty URL or
     * a null context returns the input unchanged.
     */
    public static String replaceUrl(String url, Context context) {
        if (StringUtils2.StringNotNull(url) && context != null) {
            if (url.contains(context.getString(com.valnonia.alliance.AllianceResources.Strings.WantToBuyActivity))) {
                url = url.replace(context.getString(com.valnonia.alliance.AllianceResources.Strings.WantToBuyActivity), context.getString(com.valnonia.alliance.AllianceResources.Strings.WantToBuyMainActivity));
            } else if (url.contains(context.getString(com.valnonia.alliance.AllianceResources.Strings.SpotTradingActivity))) {
                url = url.replace(context.getString(com.valnonia.alliance.AllianceResources.Strings.SpotTradingActivity), context.getString(com.valnonia.alliance.AllianceResources.Strings.SpotTradingMainActivity));

            }
        }
        return url;
    }

    protected void replaceFragment(BaseUiFragment fragment, int containerViewId) {
        // Skips the fragment transaction once the activity is finishing, since the fragment would
        // have nowhere to show.
        if (!this.isFinishing()) {
            replace(containerViewId, fragment);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The clicked id is compared with the cms module's ids to choose between search, back and
        // the status popup.
        if (id == com.valnonia.cms.AppResources.id.ll_search_good) {
            startClass(AppResources.Strings.SearchActivity, null);
        } else if (id == com.valnonia.cms.AppResources.id.iv_back) {
            onBackPressed();
        } else if (id == com.valnonia.cms.AppResources.id.iv_more) {
            statusPopup.show(actionBar);
        }
    }

    @Override
    public void onBackPressed() {
        // Runs before super so the main activity is started before this screen closes.
        goHomeIfNeeded();
        super.onBackPressed();
    }

    void goHomeIfNeeded() {
        // Only an "isHome" of "1" counts; a missing value defaults to "0" and leaves back as plain
        // navigation.
        if (getSaveInstance().getString("isHome", "0").equals("1")) {
            goToMainActivity(AppPreferences.getMainTabIndex(this));
        }
    }

    @Override
    public void startClass(String className, HashMap params) {
        if(StringUtils2.StringNotNull(className)){
            if(className.contains(getString(AllianceResources.Strings.EcosphereWelcomeActivity))){
                // Before opening the welcome screen, the current activity is handed to the rotate
                // animation.
                Rotate3dAnimation.setLastView(getActivity());

            }
        }
        // Guarantees a mutable map, because the alliance CMS branches put "is_new_cms" and "path"
        // into it.
        if(!StringUtils2.MapNotNull(params)){
            params = new HashMap();
        }
        // For alliance CMS links, the link's navigation path is compared with the stored one. A
        // match reloads this screen in place. A different path opens a new screen for result 103.
        // If either path is missing, the screen is opened without waiting for a result. Any other
        // link is opened for result 103.
        if(CmsLinkUtils.isAllianceCmsPath(className)){
            String oldNvPath = getSaveInstance().getString("valnonia_cms_home_navigation_path");
            String newNvPath = CmsLinkUtils.getNavigationPath(true,className);
            if(StringUtils2.StringNotNull(oldNvPath,newNvPath)){
                if(oldNvPath.equals(newNvPath)){
                    presenter.restart();
                    loadCmsPath(className);
                    refreshAll();
                    recyclerView.hideFootView();
                    presenter.loadData(true, true);
                }else{
                    params.put("is_new_cms", "true");
                    params.put("path",className);
                    super.startClassForResult(className, params,103);
                }
            }else{
                params.put("is_new_cms", "true");
                params.put("path",className);
                super.startClass(className,params);
            }
        }else{
            super.startClassForResult(className, params,103);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from a screen opened with 103 resets the tab strip to the last selected index,
        // undoing the highlight of the tab that launched it.
        if(requestCode == 103) {
            if(mainTabFragment!=null){
                mainTabFragment.setIndex(selectedIndex);
            }
        }
    }

    @Override
    public void finish() {
        HashMap<String, String> map = getUrlParam();
        // Launch parameter "fromHome" equal to "1" opens the main activity at tab 0 before
        // closing, and this also applies when openNavigationItem calls finish.
        if (map.containsKey("fromHome") && "1".equals(map.get("fromHome"))) {
            goToMainActivity(0);
        }
        super.finish();
    }

    private void initHomeTabFragment() {
        homeTabFragment = new MainTabFragment2();
        replace(AllianceResources.Id.main_tab, homeTabFragment);
        // The index is set after the fragment is attached to its container.
        homeTabFragment.setIndex(4);
    }

    @Override
    public void doSomething(String className, int index, CMSBaseMode mode, int type) {
        presenter.doSomething(className, index, mode, type);
    }

    /**
     * Adapter positions are offset by the header count. A single insert paired with a single
     * remove is treated as an in-place change. Example: 1 header, index 3, size 10, 2 inserted:
     * rows 4 and 5 are inserted and 5 rows from 6 are rebound. If the change touches the visible
     * range, the list scrolls to one row above it, but never above row 1. Example: first visible
     * 5, position 4, count 2: 4 plus 2 reaches 5, so it scrolls to row 3.
     */
    @Override
    public void refreshUI(int index, int insertCount, int removeCount) {
        if (adapter != null) {
            adapter.setShowStatusView(false);
            int position = adapter.getHeadViewCount() + index;
            int size = adapter.getListSize();
            if (insertCount == 1 && removeCount == 1) {
                adapter.notifyItemChanged(position);
            } else {
                stopRefreshing();
                if (removeCount > 0) {
                    adapter.notifyItemRangeRemoved(position, removeCount);
                    adapter.notifyItemRangeChanged(position, size - index - removeCount);
                }
                if (insertCount > 0) {
                    adapter.notifyItemRangeInserted(position, insertCount);
                    adapter.notifyItemRangeChanged(position + insertCount, size - index - insertCount);
                }
                if (layoutManager != null && recyclerView != null) {
                    int start = layoutManager.findFirstVisibleItemPosition();
                    int last = layoutManager.findLastVisibleItemPosition();
                    if ((start <= position && position <= last) || (start >= position && (Math.max(insertCount, removeCount) + position) >= start))
                        layoutManager.scrollToPositionWithOffset((position > 1 ? position - 1 : 1), 0);
                }
            }
        }
    }

    @Override
    public int getContentViewType(int type) {
        return presenter.getContentViewType(type);
    }

    @Override
    public void showEmptyView() {
        adapter.setShowStatusView(true);
        stopRefreshing();
    }

    @Override
    public void showErrorView() {
        stopRefreshing();
        showNetworkErrorView(true);
    }

    @Override
    public void refreshAll() {
        stopRefreshing();
        showNetworkErrorView(false);
        if (adapter != null) {
            adapter.initData(true);
            recyclerView.getLayoutManager().removeAllViews();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void scrollToPositionWithOffset(int index, int i1) {
        if (adapter != null) {
            if (layoutManager != null) {
                // Always scrolls with a zero offset.
                layoutManager.scrollToPositionWithOffset(index, 0);
            }
        }
    }

    @Override
    public void loadMore(int index, int inserCount) {
        stopRefreshing();
        if (adapter != null) {
            // Appended rows are offset by the header count, in the same way as refreshUI.
            adapter.notifyItemRangeInserted(adapter.getHeadViewCount() + index, inserCount);

        }

    }

    @Override
    public void showCategoryView(ArrayList<ValnoniaCmsFirstCategory> firstCategories) {

    }

    @Override
    public void refreshTitle() {
        // Title and tab data are read from the presenter's data holder when it signals a change.
        applyTitleStyle(presenter.getData().getTitleStyle());

    }

    @Override
    public void refreshTab() {
        applyNavigationTab(presenter.getData().getLocalCmsNavigation().getData());
    }

    @Override
    public void isMsgRedDotVisible(boolean show) {

    }

    @Override
    public void isCMSOverdue(boolean show) {
        showOverdueView(show);
    }

    @Override
    public void setFootView() {
        updateFootView();
    }

    @Override
    public void saveParams(CMSParams params) {
        // CMSParams are kept in the saved-instance bundle under a fixed key, the one that
        // getCmsParams reads.
        getSaveInstance().putParcelable("CMSParams", params);
    }

    @Override
    public CMSParams getCmsParams() {
        // Returns a new, empty CMSParams when nothing is stored yet, so callers such as
        // loadCmsPath can always chain setPath.
        return getSaveInstance().getParcelable("CMSParams") != null ? (CMSParams) getSaveInstance().getParcelable("CMSParams") : new CMSParams();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Stops the presenter's timer when the screen is destroyed.
            presenter.stopTimer();
        }
    }

    @Override
    public HashMap<ITimerCMSViewHolder, ITimerCMSMode> getTimerHolder() {
        // Returns null when there is no adapter yet.
        return adapter != null ? adapter.getTiTimerCMSViewHolderHashMap() : null;
    }

    @Override
    public int getLocalType() {
        return CMSLocalType.ALLIANCE_HOME.getLocalType();
    }


    @Override
    public ArrayList<CMSBaseMode> getDataList() {
        return adapter.getList();
    }

    @Override
    public void loadingData() {

        if (recyclerView != null) {
            recyclerView.setLoadingData(true);
        }

    }

    @Override
    public int getActivityStatus() {
        // Reports 0 when no presenter exists.
        return presenter != null ? presenter.getActivityStatus() : 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            // Tells the presenter the screen is visible again; onPause reports the opposite.
            presenter.startActivity();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.stopActivity();
        }
    }

    void stopRefreshing() {
        // Ends both the refresh and the load-more indicators, whichever one is running.
        if (recyclerView != null) {
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
        }
    }

    private void updateFootView() {
        // The footer is shown only when the list has rows, and "no more" follows the presenter's
        // end-of-data flag.
        setFootViewVisible(adapter.getListSize() > 0);
        recyclerView.setNoMore(presenter.getData().isLoadingToEnd());
    }

    protected void setFootViewVisible(boolean show) {
        if (show) {
            // The footer is created once and reused afterwards. Every call sets show type 2 and
            // redraws the whole list, whether the footer is shown or hidden.
            if (!recyclerView.hasFootView()) {
                recyclerView.setFootView(createFootView());
            }
            recyclerView.showFootView();
        } else {
            recyclerView.hideFootView();
        }
        adapter.setShowType(2);
        adapter.notifyDataSetChanged();
    }

    protected FootView createFootView() {
        // The footer is the common loading view with its divider line hidden.
        CommonRecycleFootLoadingView footView = new CommonRecycleFootLoadingView(getContext());
        footView.hideFootLine();
        return footView;
    }


}
