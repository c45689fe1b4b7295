/*
 * Runs the home screen, a pull-to-refresh list of CMS content blocks fed by a CMSPresenter whose
 * ICMSView callbacks tell this activity which adapter ranges to notify, when to end refresh or
 * load-more, and when to show the footer. afterViews wires the views, adapter, tab fragment and
 * presenter, then calls presenter.start; onResume and onPause switch the presenter's activity
 * state on and off, and onDestroy stops its timer. When the presenter asks for a location on
 * resume, coarse-location permission is requested and the resulting place names are matched
 * against the cached province, city and district lists. The matched names and ids are stored as
 * the user's area, a nearby market is offered in a dialog, and content reloads when the province
 * differs from the stored one. The onEventMainThread overloads reload data on a success flag or an
 * area comparison.
 */
package com.valnonia.home.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.valnonia.cms.base.CMSAdapter;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSPresenter;
import com.valnonia.cms.base.ICMSView;
import com.valnonia.cms.base.ITimerCMSMode;
import com.valnonia.cms.base.ITimerCMSViewHolder;
import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.baseui.MainTabFragment2;
import com.valnonia.component.baseui.recycleview.ValnoniaHomeRefreshHeader;
import com.valnonia.component.dialog.MessageDialog;
import com.valnonia.component.widgets.AlertDialog;
import com.valnonia.core.bean.Address;
import com.valnonia.core.bean.AddressArea;
import com.valnonia.core.bean.ThreeLevelAddressInfo;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.market.YunMarketCms;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.enums.CMSLocalType;
import com.valnonia.core.address.ThreeLevelAddressCache;
import com.valnonia.core.model.AreaComparison;
import com.valnonia.core.model.SuccessFlagHolder;
import com.valnonia.core.api3.MarketApi;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.moduleBean.cms.CMSParams;
import com.valnonia.core.moduleBean.cms.zjw.ValnoniaCmsFirstCategory;
import com.valnonia.core.service.LocationHelper;
import com.valnonia.core.tracker.ValnoNiaTracker;
import com.valnonia.core.tracker.ValnoNiaTrackerFiledID;
import com.valnonia.core.tracker.ValnoNiaTrackerModelID;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.home.HomeResources;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import symelin.FootView;
import symelin.RecyclerViewUtils;
import symelin.XRecyclerView;

/**
 * Acts both as the CMS view for the presenter and as the height listener of its own refresh
 * header, so header drags can fade and shrink the action bar.
 */
public class MainHomeActivity extends ValnoNiaActivity
        implements View.OnClickListener, ICMSView, ValnoniaHomeRefreshHeader.HeightChangeListener {
    private RelativeLayout actionBarLayout;
    private XRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private RelativeLayout helperLayout;
    private RelativeLayout searchLayout;
    private RelativeLayout msgCenterLayout;
    private LinearLayout scanLayout;
    private LinearLayout categoryLayout;
    private ImageView backTopView;

    private CMSPresenter presenter;
    private CMSAdapter adapter;

    private CommonRecycleFootLoadingView footLoadingView;
    /**
     * Tab fragment placed into main_tab by refreshTab; onKeyDown also asks it whether a back press
     * counts as the second click of a double-press exit.
     */
    private MainTabFragment2 exitHelper;
    /**
     * Address cache read by the location matching and the area click; cityMap is keyed by province
     * id and districtMap by city id.
     */
    private ThreeLevelAddressCache addressData;
    private AlertDialog dialog;
    /**
     * One Address instance reused by every saveNameAndId call, overwritten field by field and then
     * persisted.
     */
    Address address = new Address();

    private TextView areaNameView;

    /**
     * Working area names and ids filled by the location or default path and read by
     * resolveAddress, applyAddress and loadMarketList.
     */
    private String areaName,cityName,provinceName,areaId,cityId,provinceId;

    /**
     * Lets the area picker open once; onClick clears it and onResume sets it again.
     */
    private boolean categoryEnabled;
    /**
     * Only ever set to false, in onLocationResult, so after a location with no place names every
     * later resolveAddress skips matching for the life of this activity.
     */
    private boolean useLocation = true;
    /**
     * Created lazily on the first market result and reused for later ones.
     */
    private MessageDialog marketDialog;
    private View redDotView;
    private ValnoniaHomeRefreshHeader refreshHeader;

    /**
     * Height of the action bar in pixels, 45 dp converted in afterViews; onHeightChange uses it
     * both as the full bar height and as the scale for the fade.
     */
    private int headerHeight;

    @Override
    public int getViewId() {
        return HomeResources.layout.activity_main_home;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cache instance must exist before any location result arrives, because resolveAddress
        // reads its lists without a null check.
        addressData = ThreeLevelAddressCache.getInstance(this);
    }

    @Override
    public void afterViews() {
        // Records index 0 as the selected main tab while this screen is shown.
        AppPreferences.setMainTabIndex(this,0);
        actionBarLayout = (RelativeLayout) findViewById(HomeResources.id.mscroll_actionbar);
        recyclerView = (XRecyclerView) findViewById(HomeResources.id.home_recyclerView);
        headerHeight = DensityUtils.dip2px(getContext(), 45.0F);

        areaNameView = (TextView) findViewById(HomeResources.id.area_name1);
        // Any exception while reading the stored area leaves province null, so the label keeps the
        // text it has in the layout.
        String province = null;
        try {
            province = AppPreferences.getUserArea(this).getProvinceName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(province)) {
            // Drops the province suffix character so the label shows the short name.
            areaNameView.setText(province.replace("省", ""));
        }

        categoryLayout = (LinearLayout) findViewById(HomeResources.id.mHome_category_layout);
        redDotView = findViewById(HomeResources.id.red_dot1);
        msgCenterLayout = (RelativeLayout) findViewById(HomeResources.id.msg_center_framelayout1);
        helperLayout = (RelativeLayout) findViewById(HomeResources.id.rl_hellper);
        searchLayout = (RelativeLayout) findViewById(HomeResources.id.searchlayout);
        scanLayout = (LinearLayout) findViewById(HomeResources.id.scoll_scan);
        backTopView = (ImageView) findViewById(HomeResources.id.back_top);

        // The category and search bars start hidden; click listeners are still set on search,
        // scan, message center, helper and back-to-top.
        categoryLayout.setVisibility(View.GONE);

        helperLayout.setOnClickListener(this);
        searchLayout.setVisibility(View.GONE);
        searchLayout.setOnClickListener(this);
        scanLayout.setOnClickListener(this);
        msgCenterLayout.setOnClickListener(this);
        backTopView.setOnClickListener(this);

        refreshHeader = new ValnoniaHomeRefreshHeader(getContext());
        refreshHeader.setOnRefreshHeadHeightChange(this);

        recyclerView.setRefreshHeader(refreshHeader);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CMSAdapter<>(getContext(), 0, null, null);
        // The adapter shows no status view, so empty and error states only end the refresh here.
        adapter.setShowStatusView(false);
        recyclerView.setAdapter(adapter);
        presenter = new CMSPresenter(this);
        // Needs the presenter built first, because the list comes from its data holder.
        adapter.setList(presenter.getData().getLocalCmsData());

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Back-to-top appears once the list has scrolled two screen heights; with a 1920
                // px screen it shows at 3840 px and hides again below that.
                if (RecyclerViewUtils.getScrollYDistance(layoutManager) >= ClientInfo.getScreenHeight() * 2) {
                    backTopView.setVisibility(View.VISIBLE);
                } else {
                    backTopView.setVisibility(View.GONE);
                }
            }
        });

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-down calls loadData with true as the first argument and load-more with
                // false; the event handlers further down pass true for both arguments.
                presenter.loadData(true, false);
            }

            @Override
            public void onLoadMore() {
                presenter.loadData(false, false);
            }
        });
        // Installs the tab fragment before presenter.start, and refreshTab only creates it when
        // none exists, so a later call from the presenter does not replace it.
        refreshTab();
        presenter.start();
    }

    /**
     * Offers a market near the given area; with an empty provinceId it switches to the fixed
     * default address, which sets non-empty ids before resolveAddress calls back here.
     */
    private void loadMarketList(String provinceId, String areaId, String cityId) {
        DataCallback<CommonListMode<YunMarketCms>> callback = new DataCallback<CommonListMode<YunMarketCms>>(
                new CommonListMode<YunMarketCms>(new YunMarketCms()), this) {
            @Override
            public void onSuccess(CommonListMode<YunMarketCms> data, int flag) {
                // Only the first returned market is offered, and nothing is shown for a null
                // result or empty rows.
                if (data != null && StringUtils2.ListNotNull(data.getRows())) {
                    final YunMarketCms market = data.getRows().get(0);
                    if (marketDialog == null) {
                        marketDialog = new MessageDialog(MainHomeActivity.this);
                    }
                    marketDialog.show("", "您附近有优质市场,是否查看市场?", "取消", "查看市场", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A logged-in user goes straight to the market's CMS url; otherwise
                            // the login page opens with that url under the "callback" key.
                            if (AppPreferences.isLogin(MainHomeActivity.this.getContext())) {
                                MainHomeActivity.this.startClass(market.getCmsUrl(), null);
                            } else {
                                HashMap<String, String> hashMap = new HashMap<>();
                                hashMap.put("callback", market.getCmsUrl());
                                MainHomeActivity.this.startClass(
                                        MainHomeActivity.this.getString(HomeResources.string.UserLoginActivity), hashMap);
                            }
                            marketDialog.dismiss();
                        }
                    });
                }
            }
        };
        // The request runs without a loading dialog, so the home list stays usable while it is in
        // flight.
        callback.setNeedDialog(false);
        if (!StringUtils2.StringNotNull(provinceId)) {
            useDefaultAddress();
        } else {
            MarketApi marketApi = new MarketApi(callback);
            marketApi.getMarketListByArea(provinceId, cityId, areaId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        closeDialog();
        presenter.setMesCount();
        // Location runs only when the presenter asks for it; setDefalutAdd is called first, before
        // permission is requested.
        if (presenter.isNeedLocation()) {
            presenter.setDefalutAdd();
            getLocation();
        }
        // Re-enables the area picker after returning from it, because onClick disables it on the
        // first tap.
        categoryEnabled = true;
        if(presenter != null) {
            presenter.startActivity();
        }
    }

    /**
     * Both permission outcomes end in loadMarketList: granted goes through onLocationResult,
     * denied through the fixed default address.
     */
    public void getLocation() {
        AndPermission.with(this)
                .permission("android.permission.ACCESS_COARSE_LOCATION")
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> data) {
                        LocationHelper.getInstance(getContext())
                                .startLocation(new LocationHelper.LocationCallback() {
                                    @Override
                                    public void locationResult(BDLocation data) {
                                        onLocationResult(data);
                                    }
                                });
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> data) {
                        useDefaultAddress();
                    }
                })
                .start();
    }

    private void handleLocation(BDLocation data) {
        String localProvince = null;
        try {
            localProvince = AppPreferences.getUserArea(this).getProvinceName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (data == null) {
            provinceName = "湖北";
            provinceId = "p18";
            cityName = "武汉市";
            cityId = "c205";
            areaName = "黄陂区";
            areaId = "a2037";
        }
        if (!useLocation || !StringUtils2.ListNotNull(addressData.provinceList)) {
            loadMarketList(provinceId, areaId, cityId);
            return;
        }
        for (int m = 0; m < addressData.provinceList.size(); m++) {
            if (provinceName.contains(addressData.provinceList.get(m).getName())) {
                provinceName = addressData.provinceList.get(m).getName();
                provinceId = addressData.provinceList.get(m).getId();
                List<AddressArea> cityList = addressData.cityMap.get(provinceId);
                for (AddressArea city : cityList) {
                    if (cityName.contains(city.getName())) {
                        cityName = city.getName();
                        cityId = city.getId();
                        List<AddressArea> areaList = addressData.districtMap.get(cityId);
                        for (AddressArea address : areaList) {
                            if (areaName.contains(address.getName())) {
                                areaName = address.getName();
                                areaId = address.getId();
                            }
                        }
                    }
                }

            } else if (TextUtils.isEmpty(localProvince) && addressData.provinceList.size() - 1 == m) {
                Address address = Address.getDefalutAdd();
                provinceName = address.getProvinceName();
                provinceId = address.getProvinceId();
                cityName = address.getCity();
                cityId = address.getCityId();
                areaName = address.getArea();
                areaId = address.getAreaId();
            }
        }
        applyAddress();
    }

    /**
     * Fills the fixed fallback area, then runs the same matching as a real location, passing the
     * stored province name so resolveAddress knows whether a user area already exists.
     */
    private void useDefaultAddress() {
        String localProvince = null;
        try {
            localProvince = AppPreferences.getUserArea(this).getProvinceName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        provinceName = "湖北";
        provinceId = "p18";
        cityName = "武汉市";
        cityId = "c205";
        areaName = "黄陂区";
        areaId = "a2037";
        resolveAddress(localProvince);
    }

    /**
     * Turns a location result into the area fields and coordinates, then hands off to
     * resolveAddress.
     */
    private void onLocationResult(BDLocation data) {
        String localProvince = null;
        try {
            localProvince = AppPreferences.getUserArea(this).getProvinceName();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ThreeLevelAddressInfo.saveLocation(data,this.getActivity());

        // Coordinates are kept as strings rounded half-up to six decimals; a latitude of
        // 30.5928449 becomes "30.592845".
        ClientInfo.latitude = new BigDecimal(data.getLatitude()).setScale(
                6,
                BigDecimal.ROUND_HALF_UP).toString();
        ClientInfo.longitude = new BigDecimal(data.getLongitude()).setScale(
                6,
                BigDecimal.ROUND_HALF_UP).toString();

        // With no place names at all, a stored province keeps the current fields and turns off
        // matching, while no stored province gives the fixed fallback area.
        if (TextUtils.isEmpty(data.getProvince()) && TextUtils.isEmpty(data.getCity()) && TextUtils.isEmpty(data.getDistrict())) {
            if (TextUtils.isEmpty(localProvince)) {
                provinceName = "湖北";
                provinceId = "p18";
                cityName = "武汉市";
                cityId = "c205";
                areaName = "黄陂区";
                areaId = "a2037";
            } else {
                useLocation = false;
            }
        } else {
            provinceName = data.getProvince();
            // The suffix is dropped so the name can contain the shorter names in the cached
            // province list.
            provinceName = provinceName.replace("省","");
            cityName = data.getCity();
            areaName = data.getDistrict();
        }
        resolveAddress(localProvince);
    }

    /**
     * Matches each level by substring: a list entry is taken when the current name contains it,
     * and later matches overwrite earlier ones, so the last containing entry in each list wins.
     */
    private void resolveAddress(String logincedProvinceName) {
        // Without matching, or before the province list has loaded, the current ids go straight to
        // the market lookup and nothing is saved.
        if (!useLocation || !StringUtils2.ListNotNull(addressData.provinceList)) {
            loadMarketList(provinceId, areaId, cityId);
            return;
        }
        for (int m = 0; m < addressData.provinceList.size(); m++) {
            if (provinceName.contains(addressData.provinceList.get(m).getName())) {
                provinceName = addressData.provinceList.get(m).getName();
                provinceId = addressData.provinceList.get(m).getId();
                List<AddressArea> cityList = addressData.cityMap.get(provinceId);
                for (AddressArea city : cityList) {
                    if (cityName.contains(city.getName())) {
                        cityName = city.getName();
                        cityId = city.getId();
                        List<AddressArea> areaList = addressData.districtMap.get(cityId);
                        for (AddressArea address : areaList) {
                            if (areaName.contains(address.getName())) {
                                areaName = address.getName();
                                areaId = address.getId();
                            }
                        }
                    }
                }

            } else if (TextUtils.isEmpty(logincedProvinceName) && addressData.provinceList.size() - 1 == m) {
                Address address = Address.getDefalutAdd();
                provinceName = address.getProvinceName();
                provinceId = address.getProvinceId();
                cityName = address.getCity();
                cityId = address.getCityId();
                areaName = address.getArea();
                areaId = address.getAreaId();
            }
        }
        applyAddress();
    }

    /**
     * Reads the stored province id before saveNameAndId overwrites it, so the comparison reflects
     * the change; reversing the order would always compare the new id with itself.
     */
    private void applyAddress() {
        String storedProvinceId = null;
        try {
            storedProvinceId = AppPreferences.getUserArea(this).getProvinceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        saveNameAndId();
        loadMarketList(provinceId, areaId, cityId);

        // The comparison is built from whether the new provinceId equals the stored one; a null
        // provinceId would throw here.
        AreaComparison comparison = new AreaComparison(provinceId.equals(storedProvinceId));
        handleAddressChange(comparison);
    }

    /**
     * Persists the current names and ids as the user's area, which handleAddressChange and the
     * area event handler read back.
     */
    public void saveNameAndId() {
        address.setProvinceName(provinceName);
        address.setProvinceId(provinceId);
        address.setCity(cityName);
        address.setCityId(cityId);
        address.setArea(areaName);
        address.setAreaId(areaId);
        AppPreferences.setUserArea(this,address);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == HomeResources.id.home_logo) {
        } else if (v.getId() == HomeResources.id.mHome_category_layout) {
            // The area picker opens only once the address cache has its province list; before that
            // a toast asks the user to log in.
            if (addressData.provinceList != null) {
                if (categoryEnabled) {
                    startClass(HomeResources.string.AreaAddressActivity, null);
                    categoryEnabled = false;
                    ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.MAIN_TOP_TITLE, String.valueOf(ValnoNiaTrackerFiledID.MAIN_CITY), 0);
                }
            } else {
                ToastUtils.toastShow(this, getString(HomeResources.string.toast_home_error_need_login));
            }
        } else if (v.getId() == HomeResources.id.searchlayout) {
            AnalyticsHelper.onEventSearchClick("click_searchBox", this, "valnoniaMain", "searchInSite", null);
            // The search page gets the pairs fromwhere=1 and type=3 as extras.
            startClass(HomeResources.string.SearchActivity, getHashObj(new String[]{"fromwhere", "1", "type", "3"}));
            ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.MAIN_TOP_TITLE, String.valueOf(ValnoNiaTrackerFiledID.MAIN_SERCH), 0);
        } else if (v.getId() == HomeResources.id.scoll_scan) {
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "0");
            startClass(getString(HomeResources.string.CaptureActivity), map);
            ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.MAIN_TOP_TITLE, String.valueOf(ValnoNiaTrackerFiledID.MAIN_SAO), 0);
        }else if (v.getId() == HomeResources.id.msg_center_framelayout1) {
            startClass(HomeResources.string.MsgCenterActivity, null);
            ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.MAIN_TOP_TITLE, String.valueOf(ValnoNiaTrackerFiledID.MAIN_MSG), 0);
        } else if (v.getId() == HomeResources.id.back_top) {
            // Hides the button at once rather than waiting for the scroll listener to run.
            backTopView.setVisibility(View.GONE);
            recyclerView.scrollToPosition(0);
        } else if(v.getId() == HomeResources.id.rl_hellper){
            startClass(HomeResources.string.MainBusinessAssistantActivity, null);
        }
    }

    /**
     * The footer is shown only when the list has items; the no-more state comes from the
     * presenter's data holder.
     */
    private void updateFootView() {
        setFootViewVisible(adapter.getListSize()> 0);
        recyclerView.setNoMore(presenter.getData().isLoadingToEnd());
    }

    /**
     * The footer view is created once and reused; every call also sets show type 2 and redraws the
     * whole adapter.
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
     * Keeps the footer in footLoadingView so loadingData can read its state.
     */
    protected FootView createFootView() {
        footLoadingView = new CommonRecycleFootLoadingView(getContext());
        footLoadingView.hideFootLine();
        return footLoadingView;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back press that the tab fragment accepts as an exit leaves for the main activity;
        // every key returns false and super is not called.
        if (keyCode == KeyEvent.KEYCODE_BACK && exitHelper != null && exitHelper.exitBy2Click(this)) {
            goToMainActivity(20);
        }
        return false;
    }

    @Override
    public void refreshUI(final int startPosition, int insertCount, int removeCount) {
        if (adapter != null) {
            int count = adapter.getHeadViewCount()+ startPosition;
            int size = adapter.getListSize();
            if (insertCount == 1 && removeCount == 1) {
                adapter.notifyItemChanged(count);
            } else {
                completeRefresh();
                if (removeCount > 0) {
                    // With 1 header, start 3, 2 removed and size 10, rows 4 and 5 are removed and
                    // the 5 rows from 4 onward rebound (10 - 3 - 2).
                    adapter.notifyItemRangeRemoved(count, removeCount);
                    adapter.notifyItemRangeChanged(count, size - startPosition - removeCount);
                }
                if (insertCount > 0) {
                    adapter.notifyItemRangeInserted(count, insertCount);
                    adapter.notifyItemRangeChanged(
                            count + insertCount, size - startPosition - insertCount);
                }
                if (layoutManager != null && recyclerView != null) {
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    // Scrolls when the changed row is on screen or the changed range reaches the
                    // first visible row; with first visible 6, count 4 and 3 inserted, 4 + 3 >= 6,
                    // so it scrolls to position 3.
                    if ((firstVisibleItemPosition <= count && count <= lastVisibleItemPosition)
                            || (firstVisibleItemPosition >= count
                            && Math.max(insertCount, removeCount) + count
                            >= firstVisibleItemPosition)) {
                        // Scrolls one row above the change, but never above position 1.
                        layoutManager.scrollToPositionWithOffset(
                                (count> 1 ? count- 1 : 1), 0);
                    }
                }
            }
        }
    }

    @Override
    public int getContentViewType(int position){
        return presenter.getContentViewType(position);
    }

    @Override
    public void doSomething(String action, int position, CMSBaseMode data,
                            int layoutType) {
        presenter.doSomething(action, position, data, layoutType);
    }

    @Override
    public void showEmptyView() {
        completeRefresh();
    }

    @Override
    public void showErrorView() {
        completeRefresh();
    }

    /**
     * Besides the full redraw, all views are removed from the layout manager and the timer holder
     * map, which getTimerHolder hands to the presenter, is emptied.
     */
    @Override
    public void refreshAll() {
        completeRefresh();
        if (adapter != null) {
            adapter.initData(true);
            recyclerView.getLayoutManager().removeAllViews();
            adapter.notifyDataSetChanged();
            adapter.getTiTimerCMSViewHolderHashMap().clear();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter's timer so it does not keep running after the activity is gone.
        if (presenter != null) {
            presenter.stopTimer();
        }
    }

    @Override
    public void loadMore(int startPosition, int count) {
        completeRefresh();
        if (adapter != null) {
            // Inserted rows are offset by the header count, like in refreshUI.
            adapter.notifyItemRangeInserted(adapter.getHeadViewCount()+ startPosition, count);
        }
    }

    @Override
    public void showCategoryView(ArrayList<ValnoniaCmsFirstCategory> firstCategoryList) {
    }

    @Override
    public void refreshTitle() {
    }

    @Override
    public void refreshTab() {
        // Runs only once, so repeated presenter calls do not replace the fragment.
        if (exitHelper == null) {
            exitHelper = new MainTabFragment2();
            replace(HomeResources.id.main_tab, exitHelper);
        }
    }

    @Override
    public void isMsgRedDotVisible(boolean isVisible) {
        redDotView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void isCMSOverdue(boolean overdue) {

    }

    @Override
    public void setFootView() {
        updateFootView();
    }

    @Override
    public HashMap<ITimerCMSViewHolder, ITimerCMSMode> getTimerHolder() {
        // Returns null before the adapter exists, so callers must check for it.
        return adapter != null ? adapter.getTiTimerCMSViewHolderHashMap() : null;
    }

    @Override
    public int getLocalType() {
        return CMSLocalType.VALNONIA_HOME.getLocalType();
    }

    @Override
    public ArrayList<CMSBaseMode> getDataList() {
        return adapter.getList();
    }

    @Override
    public void saveParams(CMSParams cmsParams) {
        // CMSParams live in the base class's save-instance bundle under the key "CMSParams".
        getSaveInstance().putParcelable("CMSParams", cmsParams);
    }

    @Override
    public CMSParams getCMSParams() {
        // Gives a new empty CMSParams when none has been saved yet.
        return getSaveInstance().getParcelable("CMSParams")!= null ? (CMSParams) getSaveInstance().getParcelable("CMSParams") : new CMSParams();
    }

    @Override
    public void loadingData() {
        if (recyclerView != null) {
            recyclerView.setLoadingData(true);
            // Until the first footer is built, footLoadingView is null and only the loading flag
            // is set.
            if (refreshHeader != null && footLoadingView != null) {
                int refreshHeadState = refreshHeader.getState();
                int footViewState = footLoadingView.getState();
                // 下拉刷新进行中时隐藏底部加载视图
                if (refreshHeadState == 3
                        && footViewState == 0
                        && presenter.isRefresh()) {
                    footLoadingView.hide();
                }
            }
        }
    }

    /**
     * Ends both the pull-down and the load-more indicator, whichever one is active.
     */
    void completeRefresh() {
        if (recyclerView != null) {
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
        }
    }

    /**
     * Reloads the content when a success flag arrives, passing true for both loadData arguments.
     */
    public void onEventMainThread(SuccessFlagHolder flagHolder) {
        if (flagHolder != null && flagHolder.isSuccess()) {
            presenter.loadData(true, true);
        }
    }

    /**
     * After updating the label and the province reload, a changed area also offers a market for
     * the stored area; its ids are passed as province, area, city to match loadMarketList.
     */
    public void onEventMainThread(AreaComparison comparison) {
        handleAddressChange(comparison);
        if (!comparison.isEqualArea()) {
            ThreeLevelAddressInfo pro = AppPreferences.getUserArea(getContext());
            if (pro != null)
                loadMarketList(pro.getProvinceId(), pro.getAreaId(), pro.getCityId());
        }
    }

    /**
     * Dismisses any open alert, refreshes the label and the global province id from the stored
     * area, and reloads content only when the province changed.
     */
    private void handleAddressChange(AreaComparison comparison) {
        if (comparison != null) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            String province = null;
            try {
                ThreeLevelAddressInfo pro = AppPreferences.getUserArea(getContext());
                province = pro.getProvinceName();
                ClientInfo.provinceId = pro.getProvinceIdWithP();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(province)) {
                areaNameView.setText(province.replace("省", ""));
            }

            if (!comparison.isEqualProvince()) {
                presenter.loadData(true, true);
                ValnoNiaTracker.updateAddress(getActivity());
            }
        }
    }

    @Override
    public void onHeightChange(int height) {
        if (actionBarLayout != null) {
            // 刷新头不处于刷新中状态时
            if (refreshHeader.getState() != 2) {
                float alpha = height * (100f / headerHeight);
                alpha = 100f - alpha;
                // Alpha is clamped at 0 for pulls of headerHeight or more, so it never goes
                // negative.
                alpha = alpha > 0 ? alpha / 100f : 0;
                actionBarLayout.setAlpha(alpha);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) actionBarLayout.getLayoutParams();
                if (height > headerHeight) {
                    int paddingOffset = (int) ((float) (height - headerHeight) / 1.5f);
                    int paddingTop = paddingOffset > 0 ? paddingOffset : 0;
                    layoutParams.height = headerHeight - paddingTop > 0 ? headerHeight - paddingTop : 0;
                } else {
                    layoutParams.height = headerHeight;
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
    public int getActivityStatus() {
        // Reports 0 when no presenter exists yet.
        return presenter != null ? presenter.getActivityStatus(): 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        if(presenter != null) {
            // Pairs with presenter.startActivity in onResume.
            presenter.stopActivity();
        }
    }
}
