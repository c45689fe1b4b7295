/*
 * Shows a CMS page as a pull-to-refresh list whose rows, title bar, tabs and category panel are
 * driven by a CMSPresenter through the ICMSView callbacks below. Startup runs afterViews: it
 * resolves whether this screen is the user's home page, builds the views, resolves the page path,
 * starts the presenter, then binds listeners. The current CMS parameters live as a parcelable in
 * the save-instance bundle, written by saveParams and read by getCMSParams, so path and module id
 * persist between presenter calls. CMS links whose navigation path matches the one stored for this
 * screen reload in place; other targets open new screens, some for a result that restores the tab
 * selection. Home-page status is persisted per user in preferences and reflected in the title bar
 * and back behaviour.
 */
package com.valnonia.cms.cms.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSAdapter;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSPresenter;
import com.valnonia.cms.base.ICMSView;
import com.valnonia.cms.base.ITimerCMSMode;
import com.valnonia.cms.base.ITimerCMSViewHolder;
import com.valnonia.cms.cms.fragment.CategoryListFragment;
import com.valnonia.cms.cms.fragment.CmsTabFragment;
import com.valnonia.cms.link.CmsLinkUtils;
import com.valnonia.component.animation.Rotate3dAnimation;
import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.baseui.recycleview.ValnoniaRefreshHeader;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.component.widgets.EmptyView;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.CMSLocalType;
import com.valnonia.core.model.SuccessFlagHolder;
import com.valnonia.core.moduleBean.cms.CMSParams;
import com.valnonia.core.moduleBean.cms.common.CmsTitleStyle;
import com.valnonia.core.moduleBean.cms.common.NavigationTab;
import com.valnonia.core.moduleBean.cms.zjw.ValnoniaCmsFirstCategory;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import symelin.FootView;
import symelin.XRecyclerView;

/**
 * Listens for title-bar clicks, serves as the presenter's view, and follows refresh-header height
 * so a home page can hide its title bar while the list is pulled down.
 */
public class ValnoniaCmsActivity extends ValnoNiaActivity implements View.OnClickListener, ICMSView,ValnoniaRefreshHeader.HeightChangeListener{

    /**
     * Request code passed to goToMainActivity when the back button clears the home-page setting.
     */
    public static final int MAIN_REQUEST_CODE = 10;

    ConfirmDialog titleBarView;

    /**
     * Created lazily by showCategoryView when the categoryContent container exists, and set back
     * to null when an empty list removes it, so a later list can create a new one.
     */
    CategoryListFragment categoryFragment;

    /**
     * Page path resolved by loadPath from a link, the launch URL or the last stored value, then
     * copied into CMSParams.
     */
    private String path;

    private LinearLayout titleLayout;
    private ImageView backButton;

    private TextView titleText;
    private RelativeLayout messageLayout;
    private LinearLayout searchLayout;

    private FrameLayout tabBannerLayout,bottomTabLayout;
    private CmsTabFragment tabFragment;
    /**
     * Captured when a tab is selected; onActivityResult restores tabSubIndex for request code 102
     * and tabIndex for 103.
     */
    private int tabSubIndex,tabIndex;

    private EmptyView emptyView;

    private XRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    private CMSAdapter adapter;
    private CMSPresenter presenter;
    /**
     * True when this screen is the user's start page; it gates title hiding during pull-down and
     * makes the back button clear the home setting.
     */
    private boolean isHomePage;

    /**
     * Filled in initHomeFlag as "home_page_host" plus the user's mobile, so each user keeps a
     * separate stored home host.
     */
    private String homePageKey = "";
    private CmsTitleStyle titleStyle;

    @Override
    public int getViewId() {
        return AppResources.layout.activity_new_valnonia_cms;
    }

    @Override
    public void afterViews() {

        initHomeFlag();

        initViews();

        // Listeners are bound last because they attach to the views that initViews and
        // initTitleBar look up.
        bindListeners();

    }

    private void initHomeFlag() {
        // The key must be built before any home-page read or write below and in setHomePage or
        // clearHomePage.
        homePageKey = "home_page_host" + AppPreferences.getUserMobile(this);

        HashMap<String, String> paramMap = getUrlParam();

        if(StringUtils2.MapNotNull(paramMap)){

            // Copies is_new_cms from the launch URL into the save-instance bundle so it remains
            // readable after launch.
            if(paramMap.containsKey("is_new_cms")){
                getSaveInstance().putString("is_new_cms", paramMap.get("is_new_cms"));
            }

            // fromHome=1 marks arrival from the main screen; finish checks the same parameter to
            // reopen the main activity.
            if (paramMap.containsKey("fromHome") && "1".equals(paramMap.get("fromHome"))){
                isHomePage = true;
            }
        }

        // The flag is also set when the host stored under this user's key equals this screen's
        // host, meaning it was set as home earlier, even without fromHome.
        if (TextUtils.equals(AppPreferences.getStringValue(getContext(),homePageKey), getThisHost())) {
            isHomePage = true;
        }
    }

    private void initViews() {

        initTitleBar();

        tabBannerLayout = (FrameLayout) findViewById(AppResources.id.tab_banner);
        bottomTabLayout = (FrameLayout) findViewById(AppResources.id.main_tab_buttom_cms);

        emptyView = (EmptyView) findViewById(AppResources.id.empty);
        recyclerView = (XRecyclerView) findViewById(AppResources.id.recycler_view);

        // The header reports its height to onHeightChange as the list is pulled.
        ValnoniaRefreshHeader valnoniaRefreshHeader =new ValnoniaRefreshHeader(getContext());
        valnoniaRefreshHeader.setOnRefreshHeadHeightChange(this);

        recyclerView.setRefreshHeader(valnoniaRefreshHeader);

        layoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);

        // The adapter starts without a list; the presenter's local CMS data list is attached once
        // the presenter exists.
        adapter = new CMSAdapter(getContext(), 0, null, null);

        //show empty view or network error view instead of recycleView.
        adapter.setShowStatusView(false);
        recyclerView.setAdapter(adapter);

        presenter = new CMSPresenter(this);
        adapter.setList(presenter.getData().getLocalCmsData());

        // An empty url makes loadPath take the path from the launch URL or the saved preference;
        // it also stores CMSParams, so they are already in the bundle when presenter.start runs.
        loadPath("");

        presenter.start();

        // Stored value is the fallback loadPath reads when the launch URL carries no path.
        AppPreferences.setStringValue(getContext(), "valnonia_cms_path", path);
    }



    /**
     * Back and message start INVISIBLE, keeping their space, and search starts GONE;
     * applyTitleStyle later sets their real state.
     */
    private void initTitleBar(){
        titleLayout  = (LinearLayout)findViewById(AppResources.id.mactionbar_cms);
        backButton = (ImageView) titleLayout.findViewById(AppResources.id.iv_back);
        searchLayout = (LinearLayout) titleLayout.findViewById(AppResources.id.ll_search_good);
        titleText = (TextView) titleLayout.findViewById(AppResources.id.tv_mtitle);
        messageLayout = (RelativeLayout) titleLayout.findViewById(AppResources.id.msg_center_framelayout1);

        titleLayout.setVisibility(View.VISIBLE);

        backButton.setVisibility(View.INVISIBLE);

        messageLayout.setVisibility(View.INVISIBLE);
        searchLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the title text, then returns early if already home so the store and toast are not
     * repeated on every title refresh; otherwise stores this host under the user's key and, once a
     * title style is loaded, toasts its title.
     */
    public void setHomePage() {
        titleText.setVisibility(View.VISIBLE);

        if(isHomePage)
            return;

        isHomePage = true;

        AppPreferences.setStringValue(getContext(), homePageKey, getThisHost());

        if (titleStyle != null) {
            String cmsTitleName = titleStyle.getText();
            ToastUtils.toastShow(getContext(), "已将" + cmsTitleName + "设为首页，下次启动APP将自动进入该界面",
                    AppResources.Drawable2.tip_info_xhdip);
        }
    }

    /**
     * Forgets the home host for this user and opens the main activity with MAIN_REQUEST_CODE.
     */
    public void clearHomePage(){
        isHomePage = false;
        AppPreferences.removeKeyValue(getContext(), homePageKey);
        goToMainActivity(MAIN_REQUEST_CODE);
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        messageLayout.setOnClickListener(this);
        searchLayout.setOnClickListener(this);

        // Pull-to-refresh calls loadData(true,true) to reload from the start; reaching the end
        // calls loadData(false,false) for the next page.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //refresh
                presenter.loadData(true,true);
            }

            @Override
            public void onLoadMore() {
                //load more
                presenter.loadData(false,false);
            }
        });
    }

    private void loadPath(String url) {

        // A non-empty url comes from a CMS link opened in place: path is its "path" query value,
        // left unchanged when that parameter is absent, and the navigation path is derived from
        // the whole url.
        if (StringUtils2.StringNotNull(url)) {
            HashMap<String, String> paramMap = MapUtils.getUrlParam(url);
            if (StringUtils2.MapNotNull(paramMap) && paramMap.containsKey("path")) {
                path = paramMap.get("path");
            }
            String navigationPath = CmsLinkUtils.getNavigationPath(true, url);
            getSaveInstance().putString("valnonia_cms_home_navigation_path", navigationPath);
        }else {
            // With no url, path comes from the launch URL; the navigation path is derived from the
            // path only when it is non-empty, otherwise the last saved path is used.
            HashMap<String, String> paramMap = getUrlParam();
            if (paramMap.containsKey("path")) {
                path = paramMap.get("path");

                if (StringUtils2.StringNotNull(path)) {
                    String navigationPath = CmsLinkUtils.getNavigationPath(false, path);
                    getSaveInstance().putString("valnonia_cms_home_navigation_path", navigationPath);
                }

            }else {
                path = AppPreferences.getStringValue(getContext(), "valnonia_cms_path");
            }
        }

        // The params read from the bundle, updated with the new path, are written back so their
        // other fields carry over.
        saveParams(getCMSParams().setPath(path));
    }

    /**
     * 应用标题
     * @param titleStyle
     */
    private void applyTitleStyle(CmsTitleStyle titleStyle) {

        // A null style hides the whole title bar. With homeBtn the screen becomes home, the
        // message button shows and the switch-home icon replaces back; without it the back arrow
        // is used, the stored home host is removed and the message button follows isMessage.
        if (titleStyle != null) {
            titleLayout.setVisibility(View.VISIBLE);

            String cmsTitleName = titleStyle.getText();
            boolean searchFlag = titleStyle.isSearch();
            boolean homeFlag = titleStyle.isHomeBtn();
            boolean messageButton = titleStyle.isMessage();

            if (messageButton && homeFlag) {
                setHomePage();
                messageLayout.setVisibility(View.VISIBLE);
                backButton.setImageResource(AppResources.Drawable2.qiehuanshouye_hei);
            } else if (!messageButton && homeFlag) {
                setHomePage();
                backButton.setImageResource(AppResources.Drawable2.qiehuanshouye_hei);
                messageLayout.setVisibility(View.VISIBLE);
            } else if (messageButton && !homeFlag) {
                backButton.setImageResource(AppResources.Drawable2.icon_black_back);
                messageLayout.setVisibility(View.VISIBLE);
                isHomePage = false;
                AppPreferences.removeKeyValue(getContext(), homePageKey);

            } else {
                backButton.setImageResource(AppResources.Drawable2.icon_black_back);
                messageLayout.setVisibility(View.INVISIBLE);
                isHomePage = false;
                AppPreferences.removeKeyValue(getContext(), homePageKey);
            }

            backButton.setVisibility(View.VISIBLE);

            // The search box and the title text are shown alternately; a null or empty title name
            // is written as an empty string.
            if (searchFlag) {
                searchLayout.setVisibility(View.VISIBLE);
                titleText.setVisibility(View.GONE);

            } else {
                searchLayout.setVisibility(View.GONE);
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(StringUtils2.StringNotNull(cmsTitleName)?cmsTitleName:"");
            }
        }else {
            titleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps the list for the expired-page message; hiding only toggles visibility and leaves the
     * empty view's content as it was.
     */
    private void showOverdueView(boolean show) {
        if (show) {
           emptyView.init("该页面已过期,请查看其它页面", AppResources.Drawable2.no_order, "", null);
        }

        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private void setupTabs(NavigationTab navigationTab) {
        // Tabs appear only when the navigation list is non-empty; otherwise both tab containers
        // are hidden.
        if(navigationTab != null && StringUtils2.ListNotNull(navigationTab.getNavigationList())){
            navigationTab.getType();
            int position = navigationTab.getPosition();

            tabFragment = new CmsTabFragment();
            Bundle bundle = new Bundle();
            // The whole tab model is handed to CmsTabFragment as JSON in its arguments.
            bundle.putString(ActivityExtraKey.HOME_CMS_TAB.toString(), JsonUtils.toJson(navigationTab));
            tabFragment.setOnMainTabSelectedListener(new CmsTabFragment.OnTabSelectedListener() {
                @Override
                public void onSelected(int index,String path,int subIndex) {
                    tabSubIndex = subIndex;
                    tabIndex = index;
                    HashMap<String, String> value = new HashMap<>();
                    value.put("iscms_tab","1");
                    startClass(path,value);
                }
            });
            tabFragment.setArguments(bundle);

            // Position 1 places the tabs in the top banner container; any other value uses the
            // bottom container.
            if(position == 1) {
                tabBannerLayout.setVisibility(View.VISIBLE);
                bottomTabLayout.setVisibility(View.GONE);
                replaceFragment(tabFragment,AppResources.id.tab_banner);
            } else {
               replaceFragment(tabFragment, AppResources.id.main_tab_buttom_cms);
                tabBannerLayout.setVisibility(View.GONE);
                bottomTabLayout.setVisibility(View.VISIBLE);
            }
        }else{
            tabBannerLayout.setVisibility(View.GONE);
            bottomTabLayout.setVisibility(View.GONE);
        }
    }

    /**
     *fragment的切换
     * @param fragment
     * @param frameId
     */
    protected void replaceFragment(BaseUiFragment fragment, int frameId) {
        // Skips the fragment transaction once the activity is finishing.
        if (!isFinishing()) {
            replace(frameId, fragment);
        }
    }


    private void showNetworkErrorView(boolean show) {
        if (show) {
            // The retry button sets moduleId to 0 on the CMS params and then reloads from the
            // start.
            emptyView.init("当前网络状况较差\n请检查您的网络设置或重试", AppResources.Drawable2.no_network, "重新加载", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getCMSParams().setModuleId(0L);
                    presenter.loadData(true,true);
                }
            });
        }

        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void startClass(String name, HashMap value) {
        // Calls Rotate3dAnimation.setLastView with this activity before the welcome screen is
        // opened.
        if (StringUtils2.StringNotNull(name) && name.contains(getString(AppResources.string.EcosphereWelcomeActivity))) {
            Rotate3dAnimation.setLastView(getActivity());
        }

        // A map rejected by MapNotNull is replaced so the puts below have a map to write to.
        if (!StringUtils2.MapNotNull(value)) {
            value = new HashMap<>();
        }


        // CMS links are compared by navigation path; when either the stored or the new path is
        // empty, a new screen is started without a result.
        if(CmsLinkUtils.isCmsPath(name)){

            String cmsPath = getSaveInstance().getString("valnonia_cms_home_navigation_path");
            String nPath = CmsLinkUtils.getNavigationPath(true, name);

            if(StringUtils2.StringNotNull(cmsPath,nPath)){

                // Same navigation path means the same screen with a new page: the presenter
                // restarts, the category panel is cleared, the path is reloaded from the link, the
                // list is reset and data is fetched fresh.
                if (cmsPath.equals(nPath)) {

                    presenter.restart();
                    showCategoryView(null);

                    loadPath(name);

                    refreshAll();
                    recyclerView.hideFootView();
                    presenter.loadData(true,true);
                }else {
                    value.put("is_new_cms", "true");
                    value.put("path",name);


                    // Tab-originated navigation uses request code 102 so onActivityResult can
                    // restore the tab highlight; other navigation uses 0.
                    if(TextUtils.equals("1",(String)value.get("iscms_tab"))){
                        super.startClassForResult(name, value,102);
                    }else {
                        super.startClassForResult(name, value,0);
                    }
                }
            }else {
                value.put("is_new_cms", "true");
                value.put("path",name);
                super.startClass(name, value);
            }

        }else {

            if(TextUtils.equals("1",(String)value.get("iscms_tab"))){
                super.startClassForResult(name, value,102);
            }else {
                super.startClassForResult(name, value,0);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returning from a screen opened by a tab restores the selection: 102 restores the sub
        // index, 103 the main index.
        if(requestCode == 102){

            if(tabFragment!=null){
                tabFragment.setIndex(tabSubIndex);
            }
        }else if(requestCode == 103){
            if(tabFragment!=null){
                tabFragment.setIndex(tabIndex);
            }
        }

    }

    @Override
    public void onHeightChange(int height) {
        // Only on a home page: the title bar hides while the refresh header has any height and
        // reappears at zero.
        if(isHomePage && titleLayout!=null)
            if(height>0){
                titleLayout.setVisibility(View.GONE);
            }else {
                titleLayout.setVisibility(View.VISIBLE);
            }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();


        if (id == AppResources.id.ll_search_good) {
            startClass(AppResources.string.SearchActivity, null);
        } else if (id == AppResources.id.iv_back) {
            // On a home page, back first clears the home setting and opens the main activity, then
            // the normal back handling closes this screen.
            if(isHomePage) clearHomePage();

            onBackPressed();
        } else if (id == AppResources.id.msg_center_framelayout1) {
            startClass(AppResources.string.MsgCenterActivity, null);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void finish() {
        HashMap<String, String> paramMap = getUrlParam();
        // When launched with fromHome=1, closing this screen reopens the main activity with
        // request code 0 first.
        if (paramMap.containsKey("fromHome")
                && "1".equals(paramMap.get("fromHome"))) {
            goToMainActivity(0);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // The presenter's timer is stopped once the screen is destroyed.
            presenter.stopTimer();
        }
    }

    /**
     * Event handler: after a successful login that left a token, the page reloads from the start.
     */
    public void onEventMainThread(SuccessFlagHolder event) {

        String token = getToken();
        boolean loginSuccess = event.isSuccess();

        if (loginSuccess && StringUtils2.StringNotNull(token)) {
            presenter.loadData(true,true);
        }
    }

    @Override
    public void refreshUI(int position, int addCount, int deleteCount) {

        if (adapter == null)
            return;
        adapter.setShowStatusView(false);
        int adapterPosition = adapter.getHeadViewCount() + position;
        int listSize = adapter.getListSize();

        if (addCount == 1 && deleteCount == 1) {
            adapter.notifyItemChanged(adapterPosition);
        } else {

            completeRefresh();

            // Removed rows are notified, then the rows after them are rebound. Example: 1 header,
            // position 3, deleteCount 2, listSize 10 gives adapterPosition 4, two rows removed at
            // 4 and 5 rows from 4 marked changed.
            if (deleteCount > 0) {
                adapter.notifyItemRangeRemoved(adapterPosition, deleteCount);
                adapter.notifyItemRangeChanged(adapterPosition, listSize - position - deleteCount);
            }

            if (addCount > 0) {
                adapter.notifyItemRangeInserted(adapterPosition, addCount);
                adapter.notifyItemRangeChanged(adapterPosition + addCount, listSize - position - addCount);
            }

            if (layoutManager != null && recyclerView != null) {
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                // Scrolls when the change is on screen, or when it starts above the first visible
                // row and its span reaches it. The target is the row before it, never below 1:
                // adapterPosition 5 gives 4, while 0 or 1 gives 1.
                if ((firstVisibleItemPosition <= adapterPosition && adapterPosition <= lastVisibleItemPosition)
                        || (firstVisibleItemPosition >= adapterPosition && Math.max(addCount, deleteCount) + adapterPosition >= firstVisibleItemPosition)) {
                    int toPosition = adapterPosition > 1 ? adapterPosition - 1 : 1;
                    layoutManager.scrollToPositionWithOffset(toPosition, 0);
                }
            }
        }
    }

    @Override
    public int getContentViewType(int viewType) {

        return presenter.getContentViewType(viewType);
    }

    @Override
    public void doSomething(String who, int position, CMSBaseMode baseMode, int viewType) {

        presenter.doSomething(who,position,baseMode,viewType);
    }

    @Override
    public void saveParams(CMSParams cmsParams) {
        getSaveInstance().putParcelable("CMSParams",cmsParams);
    }

    /**
     * Params are read from the save-instance bundle under "CMSParams"; a missing entry yields a
     * new CMSParams that is not stored until saveParams is called.
     */
    @Override
    public CMSParams getCMSParams() {
        CMSParams cmsParams = getSaveInstance().getParcelable("CMSParams") != null
                ? (CMSParams) getSaveInstance().getParcelable("CMSParams") : new CMSParams();

        return cmsParams;
    }

    @Override
    public void showEmptyView() {
        // The adapter's own status row is used here rather than the separate empty view, and any
        // running refresh animation is ended.
        adapter.setShowStatusView(true);
        completeRefresh();
    }

    @Override
    public void showErrorView() {
        completeRefresh();
        showNetworkErrorView(true);
    }

    /**
     * Resets the list: ends refresh, hides the error view, reinitialises adapter data, drops
     * laid-out rows, redraws, and empties the holder map that getTimerHolder hands to the
     * presenter.
     */
    @Override
    public void refreshAll() {
        completeRefresh();
        showNetworkErrorView(false);
        if (adapter != null){
            adapter.initData(true);
            recyclerView.getLayoutManager().removeAllViews();
            adapter.notifyDataSetChanged();
            adapter.getTiTimerCMSViewHolderHashMap().clear();
        }
    }

    @Override
    public void loadMore(int positionStart, int itemCount) {
        completeRefresh();
        if (adapter != null){
            // positionStart is a data index, so the header count is added before notifying the
            // inserted range.
            adapter.notifyItemRangeInserted(positionStart + adapter.getHeadViewCount(),itemCount);
        }
    }

    @Override
    public void showCategoryView(ArrayList<ValnoniaCmsFirstCategory> categoryList) {

        // The fragment is created only once and only if the categoryContent container exists; a
        // later non-empty list does not update an existing fragment.
        View categoryView = this.findViewById(AppResources.id.categoryContent);

        if (categoryFragment == null && getActivity() != null) {
            if (categoryView != null){
                categoryFragment = new CategoryListFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("CMSCategoryFragmentListKey", categoryList);
                categoryFragment.setArguments(bundle);
                categoryView.setVisibility(View.VISIBLE);
                replace(AppResources.id.categoryContent, categoryFragment);
            }
        }

        // An empty or null list removes the fragment and hides its container, so the next list
        // creates a new fragment.
        if (!StringUtils2.ListNotNull(categoryList) && categoryFragment != null) {
            removeFragment(categoryFragment);
            categoryFragment = null;

            if (categoryView != null) {
                categoryView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void refreshTitle() {
        // The style is cached so setHomePage can name the title in its toast.
        titleStyle = presenter.getData().getTitleStyle();

        applyTitleStyle(titleStyle);
    }

    @Override
    public void refreshTab() {
        // Passes the presenter's navigation model to setupTabs, which hides both tab containers
        // when it has no tabs.
        NavigationTab navigationTab = presenter.getData().getLocalCmsNavigation().getData();

        setupTabs(navigationTab);
    }

    @Override
    public void isMsgRedDotVisible(boolean isVisible) {
    }

    @Override
    public void isCMSOverdue(boolean isOverdue) {
        showOverdueView(isOverdue);
    }

    @Override
    public void setFootView() {
        refreshFootView();
    }

    @Override
    public HashMap<ITimerCMSViewHolder, ITimerCMSMode> getTimerHolder() {
        // Returns null when the adapter has not been created.
        return adapter != null?adapter.getTiTimerCMSViewHolderHashMap():null;
    }

    @Override
    public int getLocalType() {
        return CMSLocalType.VALNONIA_CMS.getLocalType();
    }

    @Override
    public ArrayList<CMSBaseMode> getDataList() {
        // Returns the list the adapter displays, set from the presenter's local CMS data in
        // initViews.
        return adapter.getList();
    }

    @Override
    public void loadingData() {
        if(recyclerView!=null){
            recyclerView.setLoadingData(true);
        }
    }

    /**
     * Ends both the pull-to-refresh and the load-more states, whichever is active.
     */
    void completeRefresh(){
        if(recyclerView!=null){
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
        }
    }

    private void refreshFootView() {
        // The footer shows only when the list has rows; the no-more state mirrors the presenter's
        // end-of-data flag.
        boolean isShow = adapter.getListSize() > 0;
        setFootVisible(isShow);
        recyclerView.setNoMore(presenter.getData().isLoadingToEnd());
    }

    protected void setFootVisible(boolean isShow) {

        if(isShow){
            // The footer view is created only once and reused on later calls.
            if(!recyclerView.hasFootView())
                recyclerView.setFootView(createFootView());

            recyclerView.showFootView();
        }else {
            recyclerView.hideFootView();
        }

        // After toggling the footer, the adapter show type is set to 2 and the whole list is
        // redrawn.
        adapter.setShowType(2);
        adapter.notifyDataSetChanged();
    }

    protected FootView createFootView(){
        // Builds the loading footer with its divider line hidden.
        CommonRecycleFootLoadingView mPartnerDetailFootLoadingView = new CommonRecycleFootLoadingView(getContext());
        mPartnerDetailFootLoadingView.hideFootLine();
        return mPartnerDetailFootLoadingView;
    }

    @Override
    public void scrollToPositionWithOffset(int firstAttachedPosition, int offset) {
        if (adapter == null || layoutManager == null)
            return;

        layoutManager.scrollToPositionWithOffset(firstAttachedPosition,0);
    }

    @Override
    public int getActivityStatus() {
        // Defaults to 0 when no presenter exists.
        int status = 0;

        if (presenter != null){
            status = presenter.getActivityStatus();
        }

        return status;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null){
            // The presenter is told when the screen becomes visible; onPause tells it when the
            // screen leaves.
            presenter.startActivity();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null){
            presenter.stopActivity();
        }
    }
}
