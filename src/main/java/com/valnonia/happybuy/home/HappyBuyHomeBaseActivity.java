/*
 * Runs a CMS-driven home page: a pull-to-refresh list whose rows come from a CMSPresenter, a title
 * bar configured by the CMS title style, and an optional tab strip shown above or below the list.
 * afterViews binds the views, builds the adapter and presenter, resolves the CMS path with
 * initPath and starts the presenter. The presenter then drives the screen through the ICMSView
 * callbacks such as refreshUI, loadMore, refreshTitle, refreshTab and showErrorView. The
 * save-instance bundle holds the shared state: the "CMSParams" parcelable, the "is_new_cms" flag
 * and "hb_home_navigation_path". Together they decide whether a link reloads this page in place or
 * opens a new page, and what finish does. onResume and onPause start and stop presenter activity,
 * and onDestroy stops its timer.
 */
package com.valnonia.happybuy.home;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.valnonia.cms.base.CMSAdapter;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSPresenter;
import com.valnonia.cms.base.ICMSView;
import com.valnonia.cms.base.ITimerCMSMode;
import com.valnonia.cms.base.ITimerCMSViewHolder;
import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.component.widgets.EmptyView;
import com.valnonia.core.AppResources;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.moduleBean.cms.CMSParams;
import com.valnonia.core.moduleBean.cms.common.CmsTitleStyle;
import com.valnonia.core.moduleBean.cms.common.NavigationTab;
import com.valnonia.core.moduleBean.cms.zjw.ValnoniaCmsFirstCategory;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.HappyBuyPreferences;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.happybuy.HappyBuyResources.ResDrawable;
import com.valnonia.happybuy.HappyBuyResources.ResId;
import com.valnonia.happybuy.HappyBuyResources.ResLayout;
import com.valnonia.happybuy.HappyBuyResources.ResRoute;
import com.valnonia.happybuy.home.cmstab.CmsTabFragment;
import com.valnonia.happybuylibs.HappyBuyActivity;
import com.valnonia.happybuylibs.widget.HappyBuyRefreshHead;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import symelin.FootView;
import symelin.XRecyclerView;

public class HappyBuyHomeBaseActivity extends HappyBuyActivity implements ICMSView {
    /**
     * CMS template path resolved by initPath and saved into CMSParams; if a URL has no "path"
     * parameter, the previous value is kept.
     */
    protected String path;
    protected FrameLayout topTabContainer;
    protected FrameLayout bottomTabContainer;
    protected EmptyView emptyView;
    protected CmsTabFragment mainTabFragment;
    /**
     * Index reported by the last tab selection, reapplied to the tab fragment when the page opened
     * with request code 101 returns.
     */
    protected int selectedTabIndex;
    protected CMSAdapter adapter;
    protected XRecyclerView recyclerView;
    protected HappyBuyRefreshHead refreshHead;
    protected CMSPresenter presenter;
    private CommonRecycleFootLoadingView footLoadingView;
    protected ConfirmDialog dialog;
    // 标题和返回布局
    protected LinearLayout actionBarLayout;
    protected RelativeLayout messageCenterLayout, emptyLayout;
    protected ImageView messageIcon, carIcon, backButton;
    protected TextView titleText, messageText, carNumberText;
    protected LinearLayout searchLayout;
    protected View redDot;
    /**
     * Navigation tab position from the CMS data; 1 places the tabs in the top container, and any
     * other value places them in the bottom one. updateListMargin also reads it.
     */
    protected int tabPosition;
    protected LinearLayoutManager layoutManager;
    /**
     * Preference key built in afterViews from "home_page_host" plus the user's mobile;
     * showCommonDialog removes that preference.
     */
    protected String homePageKey = "";
    /**
     * Copied from the title style's shopping-trolley flag each time showTitleStyle runs with a
     * non-null style.
     */
    protected boolean shoppingTrolleyVisible;

    @Override
    public int getViewId() {
        return ResLayout.activity_home;
    }

    /**
     * Resolves the CMS path either from a URL passed in or, when url is empty, from this
     * activity's own URL parameters, falling back to the stored CMS path from HappyBuyPreferences.
     * The navigation path that startClass later compares against is stored with flag true for a
     * passed URL and flag false for an own-parameter path. In every branch the resulting path is
     * written back into CMSParams.
     */
    protected void initPath(String url) {
        if (StringUtils2.StringNotNull(url)) {
            HashMap<String, String> urlParam = MapUtils.getUrlParam(url);
            if (StringUtils2.MapNotNull(urlParam)) {
                if (urlParam.containsKey("path")) {
                    path = urlParam.get("path");
                }
            }
            String navigationPath = UrlRouteKt.getNavigationPath(true, url);
            getSaveInstance().putString("hb_home_navigation_path", navigationPath);
        } else {
            HashMap<String, String> urlParam = getUrlParam();
            if (urlParam.containsKey("path")) {
                path = urlParam.get("path");
                //保存相同模板路径
                if (StringUtils2.StringNotNull(path)) {
                    String navigationPath = UrlRouteKt.getNavigationPath(false, path);
                    getSaveInstance().putString("hb_home_navigation_path", navigationPath);
                }
            } else {
                path = HappyBuyPreferences.getCmsPath(this);
            }
        }
        // getCMSParams returns the saved params when present, so the path is set on the existing
        // object and its other fields are kept.
        saveParams(getCMSParams().setPath(path));
    }

    @Override
    public void afterViews() {
        // Read by showCommonDialog, which removes this key before showing its dialog.
        homePageKey = "home_page_host" + AppPreferences.getUserMobile(this);
        //保存CMS标识
        HashMap<String, String> paramsMap = getUrlParam();
        if (StringUtils2.MapNotNull(paramsMap) && paramsMap.containsKey("is_new_cms")) {
            getSaveInstance().putString("is_new_cms", paramsMap.get("is_new_cms"));
        }
        carIcon = (ImageView) findViewById(ResId.iv_car_home);
        carNumberText = (TextView) findViewById(ResId.tv_car_number_home);
        carIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startClass(ResRoute.HappyBuyCartActivity, null);
            }
        });
        recyclerView = (XRecyclerView) findViewById(ResId.recycler_view);
        actionBarLayout = (LinearLayout) findViewById(ResId.mactionbar_hb);
        messageCenterLayout = (RelativeLayout) findViewById(ResId.msg_center_framelayout1);
        redDot = findViewById(ResId.red_dot);
        messageCenterLayout.setVisibility(View.GONE);
        emptyLayout = (RelativeLayout) findViewById(ResId.rl_empty);
        emptyLayout.setVisibility(View.GONE);
        titleText = (TextView) findViewById(ResId.tv_mtitle);
        backButton = (ImageView) findViewById(ResId.iv_back);
        searchLayout = (LinearLayout) findViewById(ResId.ll_search_good);
        emptyView = (EmptyView) findViewById(ResId.empty);
        topTabContainer = (FrameLayout) findViewById(ResId.main_tab_top_hb);
        bottomTabContainer = (FrameLayout) findViewById(ResId.main_tab_buttom_hb);
        messageIcon = (ImageView) findViewById(ResId.message_center1);
        messageText = (TextView) findViewById(ResId.tv_xiaoxi);

        refreshHead = new HappyBuyRefreshHead(this);
        recyclerView.setRefreshHeader(refreshHead);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CMSAdapter(getContext(), 0, null, null);
        // The status view stays off until showEmptyView turns it on, so no empty-state row shows
        // while the first load is running.
        adapter.setShowStatusView(false);
        recyclerView.setAdapter(adapter);

        presenter = new CMSPresenter(this);
        // Shows locally cached CMS rows at once, before any network load completes.
        adapter.setList(presenter.getData().getLocalCmsData());

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-down asks the presenter for a full reload, while onLoadMore below asks for
                // the next page with both flags false.
                presenter.loadData(true, true);
            }

            @Override
            public void onLoadMore() {
                presenter.loadData(false, false);
            }
        });
        // Runs before presenter.start so the path is already saved in CMSParams when loading
        // begins.
        initPath("");
        presenter.start();
    }

    /**
     * Only the message flag decides whether the message center shows. With the message flag off, a
     * search bar hides it completely (GONE), and without a search bar it stays INVISIBLE so it
     * still takes its space. emptyLayout appears whenever the message center is off. The search
     * box and the title text replace each other, and a null or empty title is shown as an empty
     * string.
     */
    protected void showTitleStyle(CmsTitleStyle titleStyle) {
        if (titleStyle != null) {
            String text = titleStyle.getText();
            boolean search = titleStyle.isSearch();
            boolean message = titleStyle.isMessage();
            shoppingTrolleyVisible = titleStyle.isShoppingTrolley();
            if (message) {
                messageCenterLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            } else {
                if (search) {
                    messageCenterLayout.setVisibility(View.GONE);
                } else {
                    messageCenterLayout.setVisibility(View.INVISIBLE);
                }
                emptyLayout.setVisibility(View.VISIBLE);
            }
            if (search) {
                searchLayout.setVisibility(View.VISIBLE);
                titleText.setVisibility(View.GONE);
            } else {
                searchLayout.setVisibility(View.GONE);
                titleText.setVisibility(View.VISIBLE);
                if (!StringUtils2.StringNotNull(text)) {
                    text = "";
                }
                titleText.setText(text);
            }
        }
    }

    /**
     * Passes the navigation tab to CmsTabFragment as JSON under the HOME_CMS_TAB key and places
     * the fragment in the top container when position is 1, otherwise in the bottom one. When
     * there is no tab object or its list is empty, both containers are hidden and no fragment is
     * made.
     */
    protected void showNavigationTab(NavigationTab navigationTab) {
        if (navigationTab != null && StringUtils2.ListNotNull(navigationTab.getNavigationList())) {
            mainTabFragment = new CmsTabFragment();
            Bundle bundle = new Bundle();
            Gson gson = new Gson();
            try {
                String json = gson.toJson(navigationTab);
                if (StringUtils2.StringNotNull(json)) {
                    bundle.putString(ActivityExtraKey.HOME_CMS_TAB.toString(), json);
                    mainTabFragment.setArguments(bundle);
                    mainTabFragment.setOnMainTabSelectedListener(new CmsTabFragment.OnMainTabSelectedListener() {
                        @Override
                        public void onSelected(int position, String name, int index) {
                            // The index is stored before navigating so onActivityResult can
                            // restore it when the opened page returns with request code 101.
                            selectedTabIndex = index;
                            startClass(name, null);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            tabPosition = navigationTab.getPosition();
            if (tabPosition == 1) {
                topTabContainer.setVisibility(View.VISIBLE);
                bottomTabContainer.setVisibility(View.GONE);
                addFragment(mainTabFragment, ResId.main_tab_top_hb);
            } else {
                bottomTabContainer.setVisibility(View.VISIBLE);
                topTabContainer.setVisibility(View.GONE);
                addFragment(mainTabFragment, ResId.main_tab_buttom_hb);
            }
        } else {
            topTabContainer.setVisibility(View.GONE);
            bottomTabContainer.setVisibility(View.GONE);
        }
    }

    /**
     * A retry click triggers the same full reload as pull-to-refresh. The action bar is forced
     * visible so the user can still go back while the error shows, and the empty view and the list
     * always show the opposite of each other.
     */
    protected void showNetworkError(boolean visible) {
        if (visible) {
            emptyView.init("当前网络状况较差\n请检查您的网络设置或重试",
                    ResDrawable.no_network, "重新加载", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.loadData(true, true);
                        }
                    });
        }
        actionBarLayout.setVisibility(View.VISIBLE);
        emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(!visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Same swap between the empty view and the list as showNetworkError, but with no retry button
     * and without touching the action bar.
     */
    protected void showOverdueView(boolean visible) {
        if (visible) {
            emptyView.init("该页面已过期,请查看其它页面", ResDrawable.no_order, "", null);
        }
        emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(!visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.stopTimer();
        }
    }

    /**
     * The activity only really closes when "is_new_cms" is exactly "true", which startClass sets
     * for every page it opens. A home page started without that flag, or with any other value,
     * opens the main activity through goToMainActivity(10) instead of just closing.
     */
    @Override
    public void finish() {
        String string = getSaveInstance().getString("is_new_cms");
        if (StringUtils2.StringNotNull(string)) {
            if ("true".equals(string)) {
                super.finish();
            } else {
                //直接创建新的首页
                goToMainActivity(10);
            }
        } else {
            //直接创建新的首页
            goToMainActivity(10);
        }
    }

    /**
     * Always gives params a map before routing, since the keys added below need one. Nothing else
     * happens when UrlRouteKt.getHrefUrl returns false. For a CMS path, matching stored and new
     * navigation paths reload this same page in place. Different paths open a new CMS page with
     * request code 101 so the tab selection can be restored. If either path is missing, a plain
     * start is used. Non-CMS targets open normally, tagged with is_new_cms so their own finish
     * closes them.
     */
    @Override
    public void startClass(String url, HashMap params) {
        if (!StringUtils2.MapNotNull(params)) {
            params = new HashMap<String, String>();
        }
        boolean energy = UrlRouteKt.getHrefUrl(url, this, params);
        if (energy) {
            if (UrlRouteKt.isCmsPath(url)) {
                String string = getSaveInstance().getString("hb_home_navigation_path");
                String navigationPath = UrlRouteKt.getNavigationPath(true, url);
                if (StringUtils2.StringNotNull(string, navigationPath)) {
                    if (string.equals(navigationPath)) {
                        // The order matters here: the presenter is reset, the new path goes into
                        // CMSParams, and the old rows, timers and foot view are cleared before the
                        // fresh full load is requested.
                        presenter.restart();
                        initPath(url);
                        refreshAll();
                        recyclerView.hideFootView();
                        presenter.loadData(true, true);
                        //  刷新
                    } else {
                        params.put("is_new_cms", "true");
                        params.put("path", url);
                        //打开新的CMS页面，返回时恢复选中的标签
                        super.startClassForResult(url, params, 101);
                    }
                } else {
                    params.put("is_new_cms", "true");
                    params.put("path", url);
                    //打开新的CMS页面
                    super.startClass(url, params);
                }
            } else {
                params.put("is_new_cms", "true");
                //打开新的页面
                super.startClass(url, params);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only results from a page opened for a different CMS navigation path (request 101)
        // restore the tab; the fragment exists only if showNavigationTab found tabs.
        if (requestCode == 101 && mainTabFragment != null) {
            mainTabFragment.setIndex(selectedTabIndex);
        }
    }

    protected void updateListMargin() {
        // A top tab strip needs the list pushed down by 50 (as passed to DensityUtils.setMargins);
        // bottom tabs need no top margin.
        int margin_y = tabPosition == 1 ? 50 : 0;
        if (recyclerView != null) {
            DensityUtils.setMargins(this, recyclerView, 0, margin_y, 0, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the message count each time the page comes back, then resumes presenter
        // activity, which onPause stops again.
        presenter.setMesCount();
        if (presenter != null) {
            presenter.startActivity();
        }
    }

    @Override
    public int getContentViewType(int position) {
        return presenter.getContentViewType(position);
    }

    @Override
    public void doSomething(String keyFrom, int position, CMSBaseMode item, int adapterPosition) {
        presenter.doSomething(keyFrom, position, item, adapterPosition);
    }

    @Override
    public void saveParams(CMSParams params) {
        getSaveInstance().putParcelable("CMSParams", params);
    }

    /**
     * Never returns null: when nothing has been saved under "CMSParams" yet, a fresh CMSParams is
     * returned.
     */
    @Override
    public CMSParams getCMSParams() {
        return getSaveInstance().getParcelable("CMSParams") != null ? (CMSParams) getSaveInstance().getParcelable("CMSParams") : new CMSParams();
    }

    @Override
    public void showEmptyView() {
        // Lets the adapter draw its own status row instead of the list, and stops any refresh or
        // load-more spinner.
        adapter.setShowStatusView(true);
        completeRefresh();
    }

    @Override
    public void showErrorView() {
        completeRefresh();
        showNetworkError(true);
    }

    /**
     * Clears the error screen, resets the adapter data and removes all laid-out child views before
     * notifying. Clearing the timer map stops timer-driven rows from keeping references to view
     * holders that no longer show data.
     */
    @Override
    public void refreshAll() {
        completeRefresh();
        showNetworkError(false);
        if (adapter != null) {
            adapter.initData(true);
            recyclerView.getLayoutManager().removeAllViews();
            adapter.notifyDataSetChanged();
            adapter.getTiTimerCMSViewHolderHashMap().clear();
        }
    }

    @Override
    public void refreshUI(int positionStart, int insertItemCount, int removeItemCount) {
        // positionStart counts data items, so header views are added to get adapter positions.
        // Exactly one insert plus one remove is treated as an in-place change. Otherwise removal
        // and insertion are notified, and the rows after them are rebound. Example: 1 header,
        // positionStart 3, insert 2, remove 0, listSize 10 gives insertPositionStart 4, inserts at
        // 4..5 and rebinds 5 rows from 6. With rows 2..8 visible, 4 falls inside that range, so
        // the list scrolls to position 3.
        int headViewCount = 0;
        int position_start_list = -1;
        int position_max_list = -1;
        if (adapter != null) {
            adapter.setShowStatusView(false);
            headViewCount = adapter.getHeadViewCount();
            int insertPositionStart = headViewCount + positionStart;
            int listSize = adapter.getListSize();
            if (insertItemCount == 1 && removeItemCount == 1) {//单个刷新
                adapter.notifyItemChanged(insertPositionStart);
            } else {//整片刷新
                completeRefresh();
                if (removeItemCount > 0) {//移除数据
                    adapter.notifyItemRangeRemoved(insertPositionStart, removeItemCount);
                    adapter.notifyItemRangeChanged(insertPositionStart, listSize - positionStart - removeItemCount);
                }
                if (insertItemCount > 0) {//增加数据
                    adapter.notifyItemRangeInserted(insertPositionStart, insertItemCount);
                    adapter.notifyItemRangeChanged(insertPositionStart + insertItemCount, listSize - positionStart - insertItemCount);
                }
                if (layoutManager != null && recyclerView != null) {
                    position_start_list = layoutManager.findFirstVisibleItemPosition();
                    position_max_list = layoutManager.findLastVisibleItemPosition();
                    if (position_start_list <= insertPositionStart && insertPositionStart <= position_max_list
                            || position_start_list >= insertPositionStart && Math.max(insertItemCount, removeItemCount) + insertPositionStart >= position_start_list) {
                        // One row before the change is scrolled to the top so the row above the
                        // change stays visible, but never above position 1.
                        layoutManager.scrollToPositionWithOffset(insertPositionStart > 1 ? insertPositionStart - 1 : 1, 0);
                    }
                }
            }
        }
    }

    @Override
    public void scrollToPositionWithOffset(int position, int offset) {
        if (adapter != null && layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public void loadMore(int positionStart, int itemCount) {
        // Stops spinners, then announces the appended page at its adapter position, shifted past
        // the header views.
        completeRefresh();
        if (adapter != null) {
            int headViewCount = adapter.getHeadViewCount();
            adapter.notifyItemRangeInserted(headViewCount + positionStart, itemCount);
        }
    }

    @Override
    public void showCategoryView(ArrayList<ValnoniaCmsFirstCategory> listdata) {

    }

    @Override
    public void refreshTitle() {
        // A missing title style leaves the current title bar unchanged.
        CmsTitleStyle cmsTitleStyle = presenter.getData().getTitleStyle();
        if (cmsTitleStyle != null) {
            showTitleStyle(cmsTitleStyle);
        }
    }

    @Override
    public void refreshTab() {
        // Rebuilds the tab strip from the navigation data; showNavigationTab hides both containers
        // when there are no tabs.
        showNavigationTab(presenter.getData().getLocalCmsNavigation().getData());
    }

    @Override
    public void isMsgRedDotVisible(boolean mes) {
        // The dot is only changed while the message center is visible; when it is hidden or
        // invisible, the dot keeps its last state.
        if (messageCenterLayout != null && redDot != null) {
            if (messageCenterLayout.getVisibility() == View.VISIBLE) {
                redDot.setVisibility(mes ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public int getActivityStatus() {
        // Reports 0 until the presenter has been created in afterViews.
        return presenter != null ? presenter.getActivityStatus() : 0;
    }

    @Override
    public void isCMSOverdue(boolean isOvertime) {
        showOverdueView(isOvertime);
    }

    @Override
    public void setFootView() {
        updateFootView();
    }

    @Override
    public void loadingData() {
        if (recyclerView != null) {
            // footLoadingView is only non-null after createFootView has run, so the foot check
            // below is skipped until a foot has been attached.
            recyclerView.setLoadingData(true);
            if (refreshHead != null && footLoadingView != null) {
                int i = refreshHead.getState();
                int j = footLoadingView.getState();
                // 下拉刷新完成且底部视图处于初始状态时，隐藏底部视图
                if (i == 3 && j == 0
                        && presenter.isRefresh()) {
                    footLoadingView.hide();
                }
            }
        }
    }

    /**
     * Ends both the pull-down and the load-more indicators, so every data callback that calls this
     * leaves no spinner running.
     */
    void completeRefresh() {
        if (recyclerView != null) {
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
        }
    }

    /**
     * The foot appears only when the adapter holds at least one row. The "no more" state follows
     * the presenter's loaded-to-end flag.
     */
    private void updateFootView() {
        setFootViewVisible(adapter.getListSize() > 0);
        recyclerView.setNoMore(presenter.getData().isLoadingToEnd());
    }

    /**
     * The foot view is created only the first time it is needed and then reused. Every call also
     * sets the adapter's show type to 2 and rebinds the whole list, including when hiding.
     */
    protected void setFootViewVisible(boolean visible) {

        if (visible) {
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

    /**
     * Keeps a reference to the foot it creates so loadingData can read its state.
     */
    protected FootView createFootView() {
        footLoadingView = new CommonRecycleFootLoadingView(getContext());
        footLoadingView.hideFootLine();
        return footLoadingView;
    }

    @Override
    public void showCommonDialog(String title, String message, String leftButtonText, String rightButtonText, View.OnClickListener leftOnClickListener, View.OnClickListener rightOnClickListener) {
        // The home page preference is removed every time this dialog is requested, before any
        // content is checked.
        AppPreferences.removeKeyValue(this, homePageKey);
        String content = "";
        if (StringUtils2.StringNotNull(message)) {
            content = message;
        } else {
            content = getString(AppResources.ResString.toast_common_system_net_error);
        }
        if (dialog == null) {
            dialog = new ConfirmDialog(this);
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        String phone = null;
        // A phone number is whatever follows the first colon: "Call us:12345" yields "12345", and
        // "a:b:c" yields "b"; a message without a colon yields no phone.
        String[] split = content.split(":");
        if (split.length > 1) {
            phone = split[1];
        }
        // With a phone, the left button becomes a cancel that closes the dialog, and the right
        // button asks to dial. Without one, only the right button acts: it closes the dialog and
        // calls closeCommonDialog, and the left listener is dropped.
        if (!TextUtils.isEmpty(phone)) {
            leftButtonText = "取消";
            leftOnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    closeCommonDialog();
                }
            };
            final String finalPhone = phone;
            rightOnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callPhone(finalPhone);
                    dialog.dismiss();
                }
            };
        } else {
            rightOnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    closeCommonDialog();
                }
            };
            leftOnClickListener = null;
        }
        // The dialog can't be dismissed by back or outside taps, so the user has to pick a button.
        // It is not shown once the activity is finishing.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if (!isFinishing())
            dialog.show(title, content, leftButtonText, rightButtonText, leftOnClickListener, rightOnClickListener);
    }

    /**
     * Shows a second confirmation before dialing. Cancel closes both this and the common dialog.
     * Confirm requests CALL_PHONE through AndPermission and dials only when it is granted.
     */
    private void callPhone(final String phone) {
        final ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.show("温馨提示", "确定拨打电话？", "取消", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmDialog != null && confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                }
                dialog.dismiss();
                closeCommonDialog();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AndPermission.with(HappyBuyHomeBaseActivity.this)
                        .permission(Manifest.permission.CALL_PHONE)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + phone));
                                startActivity(intent);
                                // This goes through the overridden finish, so a home page without
                                // is_new_cms "true" opens the main activity here instead of simply
                                // closing.
                                finish();
                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // A permission denied permanently can only be granted from the
                                // system settings, so those settings are opened; any other denial
                                // just shows a toast.
                                if (AndPermission.hasAlwaysDeniedPermission(HappyBuyHomeBaseActivity.this, permissions)) {
                                    // 权限被永久拒绝，打开设置页面授权。
                                    AndPermission.permissionSetting(HappyBuyHomeBaseActivity.this).execute();
                                } else {
                                    // 提醒用户缺少某些权限。
                                    toastInfo("用户拒绝权限");
                                }
                            }
                        })
                        .start();
            }
        });
    }

    @Override
    public HashMap<ITimerCMSViewHolder, ITimerCMSMode> getTimerHolder() {
        // Returns null until afterViews has created the adapter; the map is the one refreshAll
        // clears.
        return adapter != null ? adapter.getTiTimerCMSViewHolderHashMap() : null;
    }

    @Override
    public int getLocalType() {
        return -1;
    }

    @Override
    public ArrayList<CMSBaseMode> getDataList() {
        return adapter.getList();
    }

    @Override
    public void onPause() {
        // Counterpart of presenter.startActivity in onResume, pausing presenter work while the
        // page is hidden.
        super.onPause();
        if (presenter != null) {
            presenter.stopActivity();
        }
    }
}
