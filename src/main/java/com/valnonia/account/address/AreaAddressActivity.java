/*
 * Lets the user pick a province, city and district. The selected names and ids are saved to
 * AppPreferences, and an AreaComparison event reports whether the province or the full triple
 * changed. The sticky list is backed by the shared sortModels list. That list starts as the
 * provinces sorted by pinyin, with a location row added in front. Two asynchronous callbacks later
 * insert up to three quick-pick saved addresses and a recommended-market row, so the final row
 * order depends on when they return. Rows are told apart by their sort-letter label. Tapping a
 * province opens the expandable city panel. A district, a quick-pick address or a fully matched
 * location saves the choice through setPCDetails and finishes the activity.
 */
package com.valnonia.account.address;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.valnonia.account.AccountResources;
import com.valnonia.account.address.adapter.AreaExpandableAdapter;
import com.valnonia.account.address.adapter.CityListAdapter;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.widgets.stickylistheaders.LetterSideBar;
import com.valnonia.component.widgets.stickylistheaders.PinyinComparator;
import com.valnonia.component.widgets.stickylistheaders.SortModel;
import com.valnonia.component.widgets.stickylistheaders.StickyListHeadersListView;
import com.valnonia.core.address.ThreeLevelAddressCache;
import com.valnonia.core.api3.AddressApiImpl;
import com.valnonia.core.api3.MarketApi;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.Address;
import com.valnonia.core.bean.AddressArea;
import com.valnonia.core.bean.ThreeLevelAddressInfo;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.market.YunMarketCms;
import com.valnonia.core.model.AreaComparison;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.utils.CharacterParser;
import com.valnonia.core.utils.StringUtils2;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AreaAddressActivity extends ValnoNiaActivity implements View.OnClickListener, ExpandableListView.OnChildClickListener
        , ExpandableListView.OnGroupClickListener, ExpandableListView.OnGroupExpandListener
        , StickyListHeadersListView.OnHeaderClickListener, StickyListHeadersListView.OnLoadingMoreLinstener {

    private static final int QUICK_ADDRESS_COUNT = 3;

    /**
     * android PC 显示视图
     */
    private StickyListHeadersListView stickyListView;
    /**
     * These widgets form the city panel, which is shown for one province at a time and hidden by
     * the back and other buttons.
     */
    private ExpandableListView cityListView;
    private CityListAdapter sortAdapter;
    private AreaExpandableAdapter cityAdapter;
    private LinearLayout cityLayout;

    /**
     * 定位选项
     */
    private SortModel locateModel = new SortModel();

    /**
     * 汉字转拼音工具
     */
    private CharacterParser pinyinHelper;
    /**
     * The item click handler indexes straight into this list, so it must stay in the same order as
     * the rows handed to the adapter.
     */
    List<SortModel> sortModels = new ArrayList<>();

    private ArrayList<Address> userAddresses;
    /**
     * Ensures the saved-address request is sent only once per activity instance.
     */
    private boolean firstLoad = true;

    /**
     * The cities of the province last opened; onChildClick maps group positions through this list.
     */
    private ArrayList<AddressArea> currentAreas;

    private ThreeLevelAddressCache areaData;//地址三级数据

    /**
     * Filled by the location, a quick-pick address or the city panel, then saved by setPCDetails.
     */
    private String provinceName, cityName, areaName;//选择的省市区名称
    private String provinceId, cityId, areaId;//选择的省市区ID

    @Override
    public int getViewId() {
        return AccountResources.Layout.activity_area_address;
    }

    @Override
    public void afterViews() {
        // initView runs first because applyLocation looks for the location row that initView adds
        // to sortModels.
        initView();
        startLocation();
    }

    private void initView() {
        AreaComparison.init("选择收货地址", true);
        ArrayList<AddressArea> arrayList = loadAreaData();
        String[] areaNames=getAreaNames(arrayList);
        pinyinHelper = CharacterParser.getInstance();
        PinyinComparator pinyinComparator = new PinyinComparator();
        List<SortModel> areaModels = toSortModels(areaNames);
        // Sorting by pinyin groups the provinces by first letter, which the sidebar lookup below
        // relies on.
        Collections.sort(areaModels, pinyinComparator);
        sortAdapter = new CityListAdapter(this, areaModels);
        stickyListView = (StickyListHeadersListView) findViewById(AccountResources.Id.stickyList);
        stickyListView.setAdapter(sortAdapter);
        stickyListView.setOnHeaderClickListener(this);
        stickyListView.setLoadingMoreListener(this);
        LetterSideBar letterSideBar = (LetterSideBar) findViewById(AccountResources.Id.cs_letter_sb);
        letterSideBar
                .setOnTouchingLetterChangedListener(new LetterSideBar.OnTouchingLetterChangedListener() {
                    @Override
                    public void onTouchingLetterChanged(String letter) {
                        // Jumps to the first row of the section whose letter the finger is over.
                        int position = sortAdapter.getPositionForSection(letter.charAt(0));
                        stickyListView.setSelection(position);
                    }
                });
        TextView textView = (TextView) findViewById(AccountResources.Id.cs_selected_letter_tv);
        letterSideBar.setTextView(textView);
        cityLayout = (LinearLayout) findViewById(AccountResources.Id.ll_city);
        ImageView iv_back = (ImageView) findViewById(AccountResources.Id.iv_back);
        View iv_other = findViewById(AccountResources.Id.iv_other);
        iv_back.setOnClickListener(this);
        iv_other.setOnClickListener(this);
        cityListView = (ExpandableListView) findViewById(AccountResources.Id.el_city_list_view);
        cityAdapter = new AreaExpandableAdapter(this);
        cityListView.setAdapter(cityAdapter);
        cityListView.setOnChildClickListener(this);
        cityListView.setOnGroupClickListener(this);
        cityListView.setOnGroupExpandListener(this);
        // The quick-pick addresses are requested only on the first call.
        if(firstLoad) {
            loadAddressList();
            firstLoad = false;
        }
        sortModels.addAll(areaModels);
        locateModel.setName("正在定位...");
        locateModel.setSortLetter("定位地址");
        // The location row is added at index 0, ahead of the sorted provinces.
        sortModels.add(0, locateModel);
        sortAdapter.updateListView(sortModels);
        stickyListView.setOnItemClickListener(new ItemClickListener());
        loadMarketList();
    }


    private ArrayList<AddressArea> loadAreaData() {
        // In this cache, province ids are the keys of cityMap and city ids are the keys of
        // districtMap, as the lookups below use them.
        areaData = ThreeLevelAddressCache.getInstance(this);
        return areaData.provinceList;
    }

    private String[] getAreaNames(ArrayList<AddressArea> arrayList){
        // The names keep the same order as the province list.
        String[] arear=new String[arrayList.size()];
        for(int i=0;i<arrayList.size();i++){
            arear[i]=arrayList.get(i).getName();
        }
        return arear;
    }

    private void loadAddressList() {
        // Only the success path is handled, so a failed request adds no quick-pick rows.
        AddressApiImpl addressApi = new AddressApiImpl(new DataCallback<CommonListMode<Address>>(new CommonListMode<Address>(new Address()), this) {

            @Override
            public void onSuccess(CommonListMode<Address> result, int tag) {
                showQuickAddresses(result);
            }
        });
        addressApi.getAddressList(getToken());
    }

    private void loadMarketList() {
        MarketApi marketApi = new MarketApi(new DataCallback<CommonListMode<YunMarketCms>>(new CommonListMode<YunMarketCms>(new YunMarketCms()), this) {

            @Override
            public void onSuccess(CommonListMode<YunMarketCms> result, int tag) {
                // For a non-empty market list, a header row is inserted at index 1 and the market
                // rows are given to the adapter; the loop finds the first row with that label.
                if (result != null && StringUtils2.ListNotNull(result.getRows())) {
                    SortModel sortModel = new SortModel();
                    sortModel.setSortLetter("推荐市场");
                    sortModel.setName("推荐市场");
                    sortModels.add(1, sortModel);
                    sortAdapter.updateListView(sortModels);

                    for (SortModel model : sortModels) {
                        if (model.getSortLetter().equals("推荐市场")) {
                            model.setName("推荐市场");
                            sortAdapter.setYunMarketCmsList(result.getRows());
                            break;
                        }
                    }
                }
            }
        });
        marketApi.getMarketIsShowList();
    }

    private void showQuickAddresses(CommonListMode<Address> data) {
        if (data != null) {
            userAddresses = data.getRows();
            if (userAddresses.size() != 0) {
                // At most three saved addresses become rows. A current address goes to index 0 and
                // any other goes to index i. For example, with addresses A and then B where B is
                // current, A is inserted at 0 and then B at 0, giving [B, A, location row, ...].
                int count = userAddresses.size() > 3 ? 3 : userAddresses.size();
                for (int i = 0; i < count; i++) {
                    String address = getAddress(i);
                    SortModel sortModel = new SortModel();
                    sortModel.setName(address);
                    sortModel.setSortLetter("快速选取");
                    if(userAddresses.get(i).isCurrent()){
                        sortModels.add(0, sortModel);
                    }else {
                        sortModels.add(i, sortModel);
                    }
                }
                sortAdapter.updateListView(sortModels);
            }
        }
    }

    public String getAddress(int index) {
        Address address = userAddresses.get(index);
        // Joins the non-empty parts with a single space after province, city and area; for
        // province "P", an empty city, area "D" and street "S", the result is "P D S". Quick-pick
        // rows are matched against this same string, so the two must keep the same format.
        String detailsString = "";
        if (!TextUtils.isEmpty(address.getProvinceName())) {
            detailsString = address.getProvinceName() + " ";
        }
        if (!TextUtils.isEmpty(address.getCity())) {
            detailsString = detailsString + address.getCity() + " ";
        }
        if (!TextUtils.isEmpty(address.getArea())) {
            detailsString = detailsString + address.getArea() + " ";
        }
        if (!TextUtils.isEmpty(address.getStreetAddress())) {
            detailsString += address.getStreetAddress();
        }
        return detailsString;
    }

    protected void startLocation() {
        // Reads the location stored in AppPreferences; no new location request is made here.
        applyLocation(AppPreferences.getBDLocation(getActivity()));
    }

    private void applyLocation(BDLocation bdLocation) {
        // Without a stored location, the location row shows the failure label.
        if (bdLocation == null) {
            for (SortModel sortModel : sortModels) {
                if (sortModel.getSortLetter().equals("定位地址")) {
                    sortModel.setName("定位失败");
                }
            }
        } else {
            // One non-empty part is enough; an absent part is printed as "null" by string
            // concatenation.
            if (!TextUtils.isEmpty(bdLocation.getProvince()) || !TextUtils.isEmpty(bdLocation.getCity()) || !TextUtils.isEmpty(bdLocation.getDistrict())) {
                provinceName = bdLocation.getProvince();
                cityName = bdLocation.getCity();
                areaName = bdLocation.getDistrict();
                for (SortModel sortModel : sortModels) {
                    if (sortModel.getSortLetter().equals("定位地址")) {
                        sortModel.setName(provinceName + " " + cityName + " " + areaName);
                        break;
                    }
                }
            } else {
                for (SortModel sortModel : sortModels) {
                    if (sortModel.getSortLetter().equals("定位地址")) {
                        sortModel.setName("定位失败");
                    }
                }
            }
        }
        // Refreshes the list in every branch so the location row's new name appears.
        sortAdapter.updateListView(sortModels);
    }


    private class ItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View v, int index, long pos) {
            try {
                SortModel sortModel = sortModels.get(index);
                String selectName = sortModel.getName();
                switch (sortModel.getSortLetter()) {
                    case "快速选取":
                        selectName = sortModel.getName();
                        if (userAddresses.size() != 0) {
                            int count = userAddresses.size() > 3 ? 3 : userAddresses.size();
                            for (int i = 0; i < count; i++) {
                                // A row is matched to a saved address by checking whether that
                                // address's built string contains the row name; a match copies all
                                // six fields, saves them and finishes.
                                if (getAddress(i).contains(selectName)) {
                                    Address address = userAddresses.get(i);
                                    provinceId = address.getProvinceId();
                                    provinceName = address.getProvinceName();
                                    cityId = address.getCityId();
                                    cityName = address.getCity();
                                    areaId = address.getAreaId();
                                    areaName = address.getArea();
                                    setPCDetails();
                                    finish();
                                }
                            }
                        }
                        return;
                    // The market header row does nothing when tapped.
                    case "推荐市场":
                        return;
                    case "定位地址":
                        selectName = sortModel.getName();
                        // Saving needs a three-level match. The row text must contain a cached
                        // province name. The located city name must contain one of that province's
                        // city names, and the located district name one of that city's district
                        // names. Each matched field is replaced with the cache's name and id.
                        for (int i = 0; i < areaData.provinceList.size(); i++) {
                            if (selectName.contains(areaData.provinceList.get(i).getName())) {
                                provinceName = areaData.provinceList.get(i).getName();
                                provinceId = areaData.provinceList.get(i).getId();
                                ArrayList<AddressArea> strArray = areaData.cityMap.get(provinceId);
                                for (AddressArea areaModel : strArray) {
                                    if (cityName.contains(areaModel.getName())) {
                                        cityName = areaModel.getName();
                                        cityId = areaModel.getId();
                                        ArrayList<AddressArea> areaModels = areaData.districtMap.get(cityId);
                                        for (AddressArea areas : areaModels) {
                                            if (areaName.contains(areas.getName())) {
                                                areaName = areas.getName();
                                                areaId = areas.getId();
                                                //获取到名字和ID之后赋值
                                                setPCDetails();
                                                finish();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        return;
                    default:
                        // Any province whose name is contained in the row name sets the province
                        // and opens its city panel.
                        for (AddressArea area : areaData.provinceList) {
                            if (selectName.contains(area.getName())) {
                                provinceId = area.getId();
                                provinceName = area.getName();
                                showCityAreas(provinceId);
                            }
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId, boolean currentlySticky) {

    }

    @Override
    public void onLoadingMore() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both buttons collapse every group and hide the city panel, returning to the province
        // list.
        if (id == AccountResources.Id.iv_other || id == AccountResources.Id.iv_back) {
            for (int i = 0; i < cityListView.getExpandableListAdapter().getGroupCount(); i++) {
                cityListView.collapseGroup(i);
            }
            cityLayout.setVisibility(View.GONE);
        }
    }

    private void showCityAreas(String pid) {
        // Cities come from cityMap by province id; the adapter receives the whole districtMap to
        // fill each city's districts.
        currentAreas = areaData.cityMap.get(pid);
        cityAdapter.changeDataUi(this, currentAreas, areaData.districtMap);
        cityListView.setSelection(0);
        cityLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // groupPosition indexes currentAreas, and childPosition indexes that city's district list
        // in districtMap, matching the order the adapter shows.
        AddressArea parentArea = currentAreas.get(groupPosition);
        cityName = parentArea.getName();
        cityId = parentArea.getId();
        areaName = areaData.districtMap.get(parentArea.getId()).get(childPosition).getName();
        areaId = areaData.districtMap.get(parentArea.getId()).get(childPosition).getId();
        setPCDetails();
        finish();
        return true;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Toggles the group by hand and returns true to consume the click, then scrolls the group
        // into view.
        if (parent.isGroupExpanded(groupPosition)) {
            parent.collapseGroup(groupPosition);
        } else {
            parent.expandGroup(groupPosition, false);
        }
        cityListView.setSelection(groupPosition);
        return true;
    }

    /**
     * 保存选择的省市区并通知地区变化
     */
    public void setPCDetails() {
        ThreeLevelAddressInfo userArea = new ThreeLevelAddressInfo();
        userArea.setProvinceName(provinceName);
        userArea.setProvinceId(provinceId);
        userArea.setCity(cityName);
        userArea.setCityId(cityId);
        userArea.setArea(areaName);
        userArea.setAreaId(areaId);

        // The previous province and area must be read before setUserArea overwrites them.
        String preProvinceId = AppPreferences.getProvinceId(this);
        ThreeLevelAddressInfo preUserAddress = AppPreferences.getUserArea(this);
        // The three ids are concatenated into one string for comparison; ids "11", "0101" and "02"
        // give "11010102".
        String currentAddressId = provinceId + cityId + areaId;
        String preAddressId = preUserAddress.getProvinceId() + preUserAddress.getCityId() + preUserAddress.getAreaId();
        AppPreferences.setUserArea(this, userArea);

        // The first flag says whether the province is unchanged; the second says whether all three
        // ids are unchanged.
        EventBus.getDefault().post(new AreaComparison(preProvinceId.equals(provinceId), TextUtils.equals(currentAddressId, preAddressId)));
    }

    /**
     * 展开一组时收起其他组
     */
    @Override
    public void onGroupExpand(int groupPosition) {
        // Collapses every other group, so at most one city stays open.
        int groupCount = cityListView.getExpandableListAdapter().getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            if (groupPosition != i) {
                cityListView.collapseGroup(i);
            }
        }
    }

    private List<SortModel> toSortModels(String[] array) {
        List<SortModel> sortModelList = new ArrayList<>();
        for (int i = 0; i < array.length; i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(array[i]);
            // The remap makes that name sort under C rather than Z.
            String pinyin = pinyinHelper.getSelling(array[i]);
            if (pinyin.equals("zhongqing")) {
                pinyin = "chongqing";
            }
            sortModel.setPinyin(pinyin);
            // The uppercase first pinyin letter becomes the section letter; anything outside A to
            // Z falls under "#".
            String sortString = pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetter(sortString.toUpperCase());
            } else {
                sortModel.setSortLetter("#");
            }
            sortModelList.add(sortModel);
        }
        return sortModelList;
    }
}
