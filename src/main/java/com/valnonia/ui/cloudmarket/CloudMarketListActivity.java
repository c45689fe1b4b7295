/*
 * Shows a paged list of market entries that the user can filter by city and by business scope,
 * each filter chosen from a drop-down popup menu. onCreate builds the views and then sends four
 * requests, each tagged with its own message code and the activity's handler, and every reply
 * comes back through handleMessage, which switches on that code. Business, province and city
 * replies are kept in fields that the popup menus read only when they are built, so a new reply
 * discards the current menu. Choosing a filter, or the "all" row of a menu, clears
 * cloudMarketItems, resets currentPage to 1 and requests page 1 with the current cityId and
 * businessId. Pull-to-refresh either reloads from page 1 or asks for the next page, and every list
 * reply is appended to the same list that the adapter shows.
 */
package com.valnonia.ui.cloudmarket;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valnonia.R;
import com.valnonia.core.bean.zallyun.Area;
import com.valnonia.core.bean.zallyun.BusinessData;
import com.valnonia.core.bean.zallyun.BusinessDataDec;
import com.valnonia.core.bean.zallyun.CityItem;
import com.valnonia.core.bean.zallyun.CityListData;
import com.valnonia.core.bean.zallyun.CloudMarketItem;
import com.valnonia.core.bean.zallyun.CloudMarketListData;
import com.valnonia.core.bean.zallyun.ProvinceBean;
import com.valnonia.core.bean.zallyun.ProvinceItem;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 云集市列表
 */
public class CloudMarketListActivity extends AbstractFragmentActivity implements View.OnClickListener {
    private TextView areaListText,cityLocationText,provinceLocationText,businessDetailText,businessLineText;
    private RelativeLayout areaListLayout , detailLocationLayout,detailBusinessLayout ;
    private ImageView areaIcon,businessIcon,detailIcon,detailBusinessIcon;
    private RelativeLayout businessLayout;
    private PullToRefreshListView pullToRefreshListView;
    private CloudMarketAdapter marketAdapter;
    private CloudMarketBusinessMenu businessPopup;
    private RelativeLayout  allAreaLayout, allBusinessLayout, noMarketNote,cloudMarketMid;
    ArrayList<Area> areas = new ArrayList<Area>();
    private CloudMarketAreaMenu areaPopup = null;
    /**
     * Business scopes passed to the business menu when it is built; each business reply replaces
     * this list object rather than filling it.
     */
    private ArrayList<BusinessDataDec> businessList = new ArrayList<BusinessDataDec>();
    private List<BusinessDataDec> businessDataDecs;
    private List<String> stringList;
    /**
     * Last page requested. Filter changes set it back to 1, and a pull from the end raises it by
     * one before the request goes out.
     */
    private int currentPage = 1;
    /**
     * Total entry count from the latest list reply; the refresh listener compares it with the
     * loaded count to decide whether another page exists.
     */
    private int total;
    private ArrayList<ProvinceItem> provinceItems = new ArrayList<ProvinceItem>();
    private ArrayList<CityItem> cityItems;
    /**
     * The adapter and the item click listener both read this one list object, which the code only
     * clears or appends to, so a position in the list view is an index into it.
     */
    private ArrayList<CloudMarketItem> cloudMarketItems = new ArrayList<CloudMarketItem>();
    private ListView businessListView, areaListView;
    /**
     * Filters passed unchanged to the list request; null means no filter, which is the starting
     * state and what the "all" rows set.
     */
    private Integer cityId = null, businessId = null;
    private String title = "";

    /**
     * Each request passes a code and the handler, and the reply arrives here with that code in
     * msg.what. The dialog and the pull-to-refresh state are reset before the switch, so this
     * happens for every message, including codes no case handles.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        closeDialog();
        pullToRefreshListView.onRefreshComplete();
        switch (msg.what) {
            //获取业务范围
            case 111111112:
                businessDataDecs = new ArrayList<BusinessDataDec>();
                // The unchecked cast relies on the client putting an ApiResponse<BusinessData> in
                // msg.obj for this code; the same holds for each case below with its own type.
                ApiResponse<BusinessData> businessResponse = (ApiResponse<BusinessData>) msg.obj;
                if (businessResponse != null) {
                    BusinessData businessList = businessResponse.getData();
                    if (businessList != null) {
                        // This puts a new list object in the field rather than filling the old
                        // one, so a menu built on the previous list is dropped and built again on
                        // next use.
                        this.businessList = businessList.getArray();
                        if (businessPopup != null) {
                            businessPopup.dismiss();
                            businessPopup = null;
                        }
                        if (this.businessList != null) {

                        }
                    }
                }
                break;
            //获取省级区域
            case 111111113:
                // Province reply: the new list replaces provinceItems, and the area menu is
                // dropped so that it is rebuilt with these provinces the next time it opens. A
                // null response shows a toast.
                ApiResponse<ProvinceBean> provinceList = (ApiResponse<ProvinceBean>) msg.obj;
                if (provinceList != null) {
                    ProvinceBean provinceBean = provinceList.getData();
                    if (provinceBean != null) {
                        provinceItems = provinceBean.getArray();
                        if (areaPopup != null) {
                            areaPopup.dismiss();
                            areaPopup = null;
                        }
                        if (provinceItems != null) {
                            /**
                             * 获取到的省份列表
                             **/
                            for (int i = 0; i < provinceItems.size(); i++) {
                                String provinceCname = provinceItems.get(i).getProvinceCname();
                            }
                        }
                    }
                } else {
                    ToastUtils.toastShow(this, "服务器出了一点小问题");
                }
                closeDialog();
                break;
            //获取城市列表
            case 111111115:
                // City reply, answering getAreaCityList; it also drops the area menu, which is
                // rebuilt with both the province and city fields.
                ApiResponse<CityListData> cityList = (ApiResponse<CityListData>) msg.obj;
                if (cityList != null) {
                    CityListData cityListData = cityList.getData();
                    if (cityListData != null) {
                        // Like provinceItems, this list is handed to the area popup only when that
                        // popup is built.
                        cityItems = cityListData.getArray();
                        if (areaPopup != null) {
                            areaPopup.dismiss();
                            areaPopup = null;
                        }
                    }
                } else {
                    ToastUtils.toastShow(this, "服务器出了一点小问题");
                }
                closeDialog();
                break;
            //获取云集市列表
            case 111111114:
                // List reply. Items are appended, so pages accumulate; whoever started a fresh
                // load has already cleared the list. With a total of 25 and pages of 10, the list
                // holds 10, then 20, then 25 entries.
                ApiResponse<CloudMarketListData> cloudMarketResposne = (ApiResponse<CloudMarketListData>) msg.obj;
                if (cloudMarketResposne != null) {
                    CloudMarketListData cloudMarketListData = cloudMarketResposne.getData();
                    if (cloudMarketListData != null) {
                        cloudMarketListData.getCurrentPage();
                        total = cloudMarketListData.getTotal();
                        ArrayList<CloudMarketItem> cloudMarketList = cloudMarketListData.getData();
                        cloudMarketItems.addAll(cloudMarketList);
                        if (cloudMarketItems != null) {
                            // Hides the empty note that an earlier reply with no data may have
                            // shown.
                            if (noMarketNote.getVisibility() == View.VISIBLE) {
                                noMarketNote.setVisibility(View.GONE);
                            }
                            pullToRefreshListView.setVisibility(View.VISIBLE);
                            /**
                             * 云集市列表
                             */
                            marketAdapter.changeDataUi(cloudMarketItems);
                            // The listener is set again on every list reply; position indexes into
                            // cloudMarketItems as it stands at click time.
                            marketAdapter.setOnItemClickListener(new CloudMarketItemListeners.ItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // An entry with a CMS URL opens that URL through startClass;
                                    // any other entry opens the screen named by
                                    // R.string.LocalGroupGoodsActivity, passing its id under the
                                    // key "marketId".
                                    String cmsUrl = cloudMarketItems.get(position).getCmsUrl();
                                    if (cmsUrl != null) {
                                        startClass(cmsUrl, null);
                                    } else {
                                        String marketId = cloudMarketItems.get(position).getId();
                                        startClass(R.string.LocalGroupGoodsActivity, getHashObj(new String[]{"marketId", marketId}));
                                    }
                                }
                            });
                        }
                        Log.i("test1", "cloudmarketsize" + cloudMarketItems.size());
                    } else {
                        // A reply with no data shows the empty note in place of the list.
                        noMarketNote.setVisibility(View.VISIBLE);
                        pullToRefreshListView.setVisibility(View.GONE);
                        Log.i("test1", "走了else");
                    }
                } else {
                    ToastUtils.toastShow(this, "服务器出了一点小问题");
                }
                closeDialog();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run before loadData, because handleMessage uses pullToRefreshListView,
        // noMarketNote and the adapter as soon as a reply arrives.
        setContentView(R.layout.activity_cloud_market_list_new);
        initTitleBarWithTitle(getString(R.string.cloud_market));
        initViews();
        loadData();


    }

    //获取数据
    private void loadData() {
        // First page of 10 with both filters still null, so the list is unfiltered; the three menu
        // requests follow, and replies may arrive in any order.
        getCloudMarketList(currentPage, 10, cityId, businessId);
        getBusinessLine();
        getAreaList();
        // Requests the city list for id 1.
        getAreaCityList(1);
    }

    //实例化
    private void initViews() {
        detailBusinessIcon = (ImageView) findViewById(R.id.detail_business_icon);
        detailBusinessLayout = (RelativeLayout) findViewById(R.id.detail_business);
        detailBusinessLayout.setOnClickListener(this);
        businessDetailText = (TextView) findViewById(R.id.business_detail_tv);
        noMarketNote = (RelativeLayout) findViewById(R.id.no_market_note);
        areaListLayout = (RelativeLayout) findViewById(R.id.area_list_ll);
        detailLocationLayout = (RelativeLayout) findViewById(R.id.detail_location);
        cityLocationText = (TextView) findViewById(R.id.city_location);
        provinceLocationText = (TextView) findViewById(R.id.province_location);
        businessIcon = (ImageView) findViewById(R.id.bussiness_icon);
        pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.mscrollview);
        areaIcon = (ImageView) findViewById(R.id.area_icon);
        detailIcon = (ImageView) findViewById(R.id.detail_icon);
        businessLayout = (RelativeLayout) findViewById(R.id.bussiness_ll);
        cloudMarketMid = (RelativeLayout) findViewById(R.id.cloud_market_mid);
        areaListText = (TextView) findViewById(R.id.area_list);
        businessLineText = (TextView) findViewById(R.id.business_line);
        areaListLayout.setOnClickListener(this);
        detailLocationLayout.setOnClickListener(this);
        businessLayout.setOnClickListener(this);
        // The adapter wraps the shared cloudMarketItems list, which is why later code changes that
        // list in place.
        marketAdapter = new CloudMarketAdapter(cloudMarketItems, this);
        pullToRefreshListView.setAdapter(marketAdapter);
        pullToRefreshListView.setOnRefreshListener(new CloudMarketRefreshListener());
    }

    /**
     * With at least one entry loaded, both pull directions are allowed, so a pull from the end can
     * fetch more; with none, only a pull from the start is allowed.
     */
    private void updateRefreshMode() {
        if (cloudMarketItems != null && cloudMarketItems.size() > 0) {
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    /**
     * Handles taps on the two area headers and the two business headers; the general and detail
     * header of each pair are never visible at the same time.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.detail_location:
                // showAreaPopup toggles the menu, so the highlight and dimming below follow
                // whether the menu is showing afterwards, not the state before the tap.
                showAreaPopup();
                if (areaPopup != null && areaPopup.isShowing()) {
                    areaListText.setTextColor(getResources().getColor(R.color.text_selected));
                    areaIcon.setImageResource(R.drawable.icon_shaixuan_on_xhdip);
                    provinceLocationText.setTextColor(getResources().getColor(R.color.text_selected));
                    cityLocationText.setTextColor(getResources().getColor(R.color.text_selected));
                    detailIcon.setImageResource(R.drawable.icon_shaixuan_on_xhdip);
                    // Dims the whole window behind the open menu; 1.0 in the other branch restores
                    // it.
                    backgroundAlpha(0.5f);
                } else {
                    areaListText.setTextColor(getResources().getColor(R.color.common_font_d_black));
                    areaIcon.setImageResource(R.drawable.icon_shaixuan_off_xhdip);
                    provinceLocationText.setTextColor(getResources().getColor(R.color.common_font_d_black));
                    cityLocationText.setTextColor(getResources().getColor(R.color.common_font_d_black));
                    detailIcon.setImageResource(R.drawable.icon_shaixuan_off_xhdip);
                    backgroundAlpha(1.0f);
                }
                // Closes the business menu so that only one menu is open at a time.
                if (businessPopup != null && businessPopup.isShowing()) {
                    businessPopup.dismiss();
                }
                break;
            case R.id.area_list_ll:
                showAreaPopup();
                if (areaPopup != null && areaPopup.isShowing()) {
                    areaListText.setTextColor(getResources().getColor(R.color.text_selected));
                    areaIcon.setImageResource(R.drawable.icon_shaixuan_on_xhdip);
                    provinceLocationText.setTextColor(getResources().getColor(R.color.text_selected));
                    cityLocationText.setTextColor(getResources().getColor(R.color.text_selected));
                    detailIcon.setImageResource(R.drawable.icon_shaixuan_on_xhdip);
                    backgroundAlpha(0.5f);
                } else {
                    areaListText.setTextColor(getResources().getColor(R.color.common_font_d_black));
                    areaIcon.setImageResource(R.drawable.icon_shaixuan_off_xhdip);
                    provinceLocationText.setTextColor(getResources().getColor(R.color.common_font_d_black));
                    cityLocationText.setTextColor(getResources().getColor(R.color.common_font_d_black));
                    detailIcon.setImageResource(R.drawable.icon_shaixuan_off_xhdip);
                    backgroundAlpha(1.0f);
                }
                if (businessPopup != null && businessPopup.isShowing()) {
                    businessPopup.dismiss();
                }
                break;
            case R.id.bussiness_ll:
                // Same toggle-then-style pattern as the area headers, for the business menu.
                showBusinessPopup();
                if (businessPopup != null && businessPopup.isShowing()) {
                    backgroundAlpha(0.5f);
                    businessLineText.setTextColor(getResources().getColor(R.color.text_selected));
                    businessIcon.setImageResource(R.drawable.icon_shaixuan_on_xhdip);

                } else {
                    backgroundAlpha(1.0f);
                    businessLineText.setTextColor(getResources().getColor(R.color.common_font_d_black));
                    businessIcon.setImageResource(R.drawable.icon_shaixuan_off_xhdip);
                }
                if (areaPopup != null && areaPopup.isShowing()) {
                    areaPopup.dismiss();
                }
                break;
            case R.id.detail_business:
                showBusinessPopup();
                if (businessPopup != null && businessPopup.isShowing()) {
                    backgroundAlpha(0.5f);
                    businessLineText.setTextColor(getResources().getColor(R.color.text_selected));
                    businessIcon.setImageResource(R.drawable.icon_shaixuan_on_xhdip);
                    // The detail header is visible only after a scope has been chosen, so its own
                    // label and icon are styled here as well.
                    businessDetailText.setTextColor(getResources().getColor(R.color.text_selected));
                    detailBusinessIcon.setImageResource(R.drawable.icon_shaixuan_on_xhdip);

                } else {
                    backgroundAlpha(1.0f);
                    businessLineText.setTextColor(getResources().getColor(R.color.common_font_d_black));
                    businessIcon.setImageResource(R.drawable.icon_shaixuan_off_xhdip);
                    businessDetailText.setTextColor(getResources().getColor(R.color.common_font_d_black));
                    detailBusinessIcon.setImageResource(R.drawable.icon_shaixuan_off_xhdip);
                }
                // Closes the area menu so the two menus never overlap.
                if (areaPopup != null && areaPopup.isShowing()) {
                    areaPopup.dismiss();
                }
                break;
        }
    }

    /**
     * Has three states: no menu yet, so build and show it; showing, so dismiss it; built but
     * hidden, so show it again. The menu holds the business list passed in when it was built.
     */
    private void showBusinessPopup() {
        // The menu is built on first use, and again after a new business list arrives, with the
        // list held at that moment; other calls only show or hide it.
        if (businessPopup == null) {
            backgroundAlpha(0.5f);
            // The menu gets the application context rather than the activity.
            businessPopup = new CloudMarketBusinessMenu(this.getApplicationContext(), businessList);
            Log.i("test1", "listinfo2 size " + businessList.size());
            allBusinessLayout = (RelativeLayout) businessPopup.getContentView().findViewById(R.id.all_bussiness_Rl);
            // Dismisses the menu on the back key's down event and returns false, so the key event
            // is not consumed.
            businessPopup.getContentView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
                        businessPopup.dismiss();
                    }
                    return false;
                }
            });
            // The "all" row clears the business filter, switches the header back to the general
            // label, and reloads page 1 keeping the city filter.
            allBusinessLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDialog();
                    businessId = null;
                    cloudMarketItems.clear();
                    currentPage = 1;
                    detailBusinessLayout.setVisibility(View.GONE);
                    businessLayout.setVisibility(View.VISIBLE);
                    getCloudMarketList(currentPage, 10, cityId, null);
                    businessPopup.dismiss();
                }
            });
            // 点击监听
            businessPopup.setCascadingMenuViewOnSelectListener(new BusinessSelectCallback());
            // Fixed popup height of 1000 pixels.
            businessPopup.setHeight(1000);
            // popup消失的监听
            businessPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    businessLineText.setTextColor(getResources().getColor(R.color.common_font_d_black));
                    businessIcon.setImageResource(R.drawable.icon_shaixuan_off_xhdip);
                    backgroundAlpha(1f);
                }
            });

            // Anchored directly below cloudMarketMid with no offset; the reshow branch below uses
            // the same anchor.
            businessPopup.showAsDropDown(cloudMarketMid, 0, 0);
        } else if (businessPopup != null && businessPopup.isShowing()) {
            businessPopup.dismiss();
        } else {
            businessPopup.showAsDropDown(cloudMarketMid, 0, 0);
        }
    }

    /**
     * Same three states as showBusinessPopup; the menu keeps the province and city lists it was
     * built with until a reply drops it.
     */
    private void showAreaPopup() {
        // Built with the province and city lists held at that moment; a reply that replaces them
        // drops the menu so it is built again on next use.
        if (areaPopup == null) {

            areaPopup = new CloudMarketAreaMenu(this.getApplicationContext(), provinceItems, cityItems);

            allAreaLayout = (RelativeLayout) areaPopup.getContentView().findViewById(R.id.all_area_Rl);
            areaPopup.getContentView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
                        areaPopup.dismiss();
                    }
                    return false;
                }
            });
            // The "all" row reloads page 1 without a city filter, keeping the business filter. The
            // request passes null itself, so setting cityId to null only after the call does not
            // affect this request.
            allAreaLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDialog();
                    areaListText.setTextColor(getResources().getColor(R.color.common_font_d_black));
                    areaIcon.setImageResource(R.drawable.icon_shaixuan_off_xhdip);
                    cloudMarketItems.clear();
                    currentPage = 1;
                    getCloudMarketList(currentPage, 10, null, businessId);
                    areaListLayout.setVisibility(View.VISIBLE);
                    detailLocationLayout.setVisibility(View.GONE);
                    cityId = null;
                    areaPopup.dismiss();
                }
            });

            // 点击监听
            areaPopup.setMenuViewOnSelectListener(new AreaSelectCallback());
            areaPopup.setHeight(1000);
            // popup消失的监听
            areaPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    areaListText.setTextColor(getResources().getColor(R.color.common_font_d_black));
                    areaIcon.setImageResource(R.drawable.icon_shaixuan_off_xhdip);
                    backgroundAlpha(1f);
                }
            });

            areaPopup.showAsDropDown(cloudMarketMid, 0, 0);
        } else if (areaPopup != null && areaPopup.isShowing()) {
            areaPopup.dismiss();
        } else {
            areaPopup.showAsDropDown(cloudMarketMid, 0, 0);
        }
    }

    public void IsHid(boolean isHidden) {

    }


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the activity's whole window, so every view on the screen dims at
        // once.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    //获取业务列表
    public void getBusinessLine() {
        // The reply comes back to handleMessage with what = 111111112; each request method below
        // follows the same pattern with its own code.
        ApiClient.getInstance(this).requestBusinessInfo(111111112, handler);
    }

    //获取省级信息
    public void getAreaList() {
        ApiClient.getInstance(this).requestAreaInfo(111111113, handler);
    }

    //云集市列表
    public void getCloudMarketList(int page, int pageSize, Integer cityId, Integer businessId) {
        // Only list requests show the progress dialog; handleMessage closes it when any message
        // arrives.
        showDialog();
        // page is 1-based; cityId and businessId may be null.
        ApiClient.getInstance(this).requestCloudMarketList(111111114, handler, page, pageSize, cityId, businessId);
    }

    //获取城市列表
    public void getAreaCityList(int id) {
        ApiClient.getInstance(this).requestCityInfo(111111115, handler, id);
    }


    /**
     * 重置title
     */
    @Override
    protected void initTitleBarWithTitle(String titleStr) {
        // Keeps the title string in a field before building the title bar.
        this.title = titleStr;
        initTitleBar(titleStr, -1, -1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Dismisses the menus only when both have been built, then finishes the activity. The
        // method returns false for every key, including the back key.
        if (keyCode == KeyEvent.KEYCODE_BACK) { //监控/拦截/屏蔽返回键
            if (businessPopup != null && areaPopup != null) {
                businessPopup.dismiss();
                areaPopup.dismiss();
            }
            finish();
        }
        return false;
    }


    /*云集市列表刷新*/
    private class CloudMarketRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            // A pull from the end asks for the page after currentPage and keeps the loaded
            // entries; a pull from the start clears the list and asks for page 1.
            int nextPage = 1;
            if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                nextPage = currentPage + 1;
            } else {

                cloudMarketItems.clear();
            }


            // Stops when the loaded count has reached total. With total 25 and 20 entries loaded,
            // a pull from the end requests page 3, but once 25 are loaded it shows the
            // no-more-data toast instead. When total is still 0, a pull from the start also ends
            // here with an empty list and sends no request.
            if (cloudMarketItems.size() >= total) {
                pullToRefreshListView.onRefreshComplete();
                closeDialog();
                ToastUtils.toastShow(CloudMarketListActivity.this, CloudMarketListActivity.this.getString(R.string.toast_no_more_data));
            } else {
                // currentPage is updated before the reply arrives, so a further pull from the end
                // requests the page after this one.
                currentPage = nextPage;
                getCloudMarketList(nextPage, 10, cityId, businessId);
            }
        }
    }

    //地址选择Listener
    class AreaSelectCallback implements AreaSelectListener {
        /**
         * 第一层：选中省份
         */
        @Override
        public void getProvince(ProvinceItem value) {
            // Choosing a province only updates the province label; no request is sent until a city
            // is chosen.
            if(value!=null){
                String provinceCname = value.getProvinceCname();
                if(provinceCname!=null){
                    provinceLocationText.setText(provinceCname);
                }
            }
        }

        /**
         * 第二层：选中城市
         */
        @Override
        public void getValue(CityItem selected) {
            // Choosing a city closes the menu, stores its id as the city filter, swaps the general
            // area header for the detail header showing the city name, and reloads from page 1
            // keeping the business filter.
            areaListText.setTextColor(getResources().getColor(R.color.common_font_d_black));
            areaIcon.setImageResource(R.drawable.icon_shaixuan_off_xhdip);
            areaPopup.dismiss();
            cityId = selected.getCityId();
            String cityCname = selected.getCityCname();
            Log.i("test1", "selectid " + String.valueOf(businessId));
            Log.i("test1", "selectCityid " + String.valueOf(cityId));
            areaListLayout.setVisibility(View.GONE);
            cityLocationText.setText(selected.getCityCname());
            detailLocationLayout.setVisibility(View.VISIBLE);
            // The list must be cleared before the request, because the reply is appended to
            // whatever the list still holds.
            cloudMarketItems.clear();
            currentPage = 1;
            getCloudMarketList(currentPage, 10, cityId, businessId);
        }

    }

    //业务选择Listener
    class BusinessSelectCallback implements BusinessSelectListener {

        /**
         * 选中业务范围
         */

        @Override
        public void getValue(BusinessDataDec selected) {
            // Swaps the general business header for the detail header showing the chosen scope's
            // name, stores its id as the business filter, and reloads page 1 keeping the city
            // filter.
            businessLayout.setVisibility(View.GONE);
            detailBusinessLayout.setVisibility(View.VISIBLE);
            businessDetailText.setText(selected.getBusinessScopeName());
            businessLineText.setTextColor(getResources().getColor(R.color.common_font_d_black));
            businessIcon.setImageResource(R.drawable.icon_shaixuan_off_xhdip);
            businessId = selected.getId();
            cloudMarketItems.clear();
            currentPage = 1;
            getCloudMarketList(currentPage, 10, cityId, businessId);
            Log.i("test1", "selectCityid " + String.valueOf(cityId));
            Log.i("test1", "selectid " + String.valueOf(businessId));
            // Dismissal triggers the menu's dismiss listener, which restores the window alpha set
            // when the menu opened.
            businessPopup.dismiss();
        }


    }


}
