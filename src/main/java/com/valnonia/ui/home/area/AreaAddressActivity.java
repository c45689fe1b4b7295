/*
 * Lets the user pick a province, city and district, using a sticky, letter-indexed province list,
 * an expandable city/district panel, the user's saved addresses and the device location. initViews
 * builds the list from ThreeLevelAddressCache and puts a locating placeholder on top.
 * requestAddressList's reply adds up to three saved addresses, and LocationReceiver later fills
 * the placeholder. The location callback and the click handlers share displayItems and the six
 * province/city/area name and id fields. Each route ends in setPCDetails, which stores the choice
 * and posts an EventBus event before finish().
 */
package com.valnonia.ui.home.area;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.valnonia.R;
import com.valnonia.core.bean.Address;
import com.valnonia.core.bean.AddressArea;
import com.valnonia.core.bean.AddressData;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.ThreeLevelAddressInfo;
import com.valnonia.core.address.ThreeLevelAddressCache;
import com.valnonia.utils.CharacterParser;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.account.address.adapter.CityListAdapter;
import com.valnonia.account.address.adapter.AreaExpandableAdapter;
import com.valnonia.component.widgets.stickylistheaders.SortModel;
import com.valnonia.component.widgets.stickylistheaders.LetterSideBar;
import com.valnonia.component.widgets.stickylistheaders.PinyinComparator;
import com.valnonia.component.widgets.stickylistheaders.StickyListHeadersListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AreaAddressActivity extends AbstractFragmentActivity implements View.OnClickListener,
        ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener,
        ExpandableListView.OnGroupExpandListener,
        StickyListHeadersListView.OnHeaderClickListener,
        StickyListHeadersListView.OnLoadingMoreLinstener {

    /**
     * Caps how many saved addresses become quick-pick rows; the same cap is applied again when
     * such a row is tapped.
     */
    private static final int MAX_RECENT_ADDRESSES = 3;
    private ImageView backView;
    private View otherView;
    private LinearLayout cityLayout;
    private ExpandableListView cityListView;
    /**
     * The cities of the province last opened by showCities, in the group order the expandable
     * panel shows, so onChildClick can map a group position back to a city.
     */
    private ArrayList<AddressArea> currentAreas;
    private AreaExpandableAdapter areaAdapter;
    private LocationClient locationClient;
    private String provinceName;
    private String provinceId;
    private String cityName;
    private String cityId;
    private String areaName;
    private String areaId;
    /**
     * Shared lookup tables: provinceList, cityMap keyed by province id, and districtMap keyed by
     * city id.
     */
    private ThreeLevelAddressCache areaData;
    private CityListAdapter cityAdapter;
    /**
     * One sorted entry per province name, despite the field name.
     */
    private List<SortModel> cityItems;
    private CharacterParser pinyinHelper;
    private StickyListHeadersListView stickyListView;
    /**
     * What the sticky list shows, in order: quick-pick rows, the locating row, then the sorted
     * provinces; row positions from clicks index into this list.
     */
    List<SortModel> displayItems = new ArrayList<>();
    private boolean firstLoad = true;
    /**
     * Found later by its section label "定位地址" rather than by index, because quick-pick rows
     * inserted above it move its position.
     */
    private SortModel locatingItem = new SortModel();
    private ArrayList<Address> userAddresses;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_address);
        // Builds every view and list; it runs before startLocation, whose location callback
        // writes into displayItems and cityAdapter set up here.
        initViews();
        startLocation();
    }

    /**
     * Provinces are converted to pinyin entries and sorted before the adapter is built, so the
     * sidebar's section lookup and the sticky headers follow alphabetical order.
     */
    private void initViews() {
        initTitleBarWithTitle("选择收货地址");
        ArrayList<AddressArea> cityNames = loadAreaData();
        pinyinHelper = CharacterParser.getInstance();
        PinyinComparator comparator = new PinyinComparator();
        cityItems = toCityItems(toNameArray(cityNames));
        Collections.sort(cityItems, comparator);
        cityAdapter = new CityListAdapter(this, cityItems);
        stickyListView = (StickyListHeadersListView) findViewById(R.id.stickyList);
        stickyListView.setAdapter(cityAdapter);
        stickyListView.setOnHeaderClickListener(this);
        stickyListView.setLoadingMoreListener(this);
        LetterSideBar sideBar = (LetterSideBar) findViewById(R.id.cs_letter_sb);
        sideBar.setOnTouchingLetterChangedListener(new LetterSideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Maps the touched letter to the first row of that section and scrolls there.
                int position = cityAdapter.getPositionForSection(s.charAt(0));
                stickyListView.setSelection(position);
            }
        });
        sideBar.setTextView((TextView) findViewById(R.id.cs_selected_letter_tv));
        cityLayout = (LinearLayout) findViewById(R.id.ll_city);
        backView = (ImageView) findViewById(R.id.iv_back);
        otherView = findViewById(R.id.iv_other);
        backView.setOnClickListener(this);
        otherView.setOnClickListener(this);
        cityListView = (ExpandableListView) findViewById(R.id.el_city_list_view);
        areaAdapter = new AreaExpandableAdapter(this);
        cityListView.setAdapter(areaAdapter);
        cityListView.setOnChildClickListener(this);
        cityListView.setOnGroupClickListener(this);
        cityListView.setOnGroupExpandListener(this);
        // Guards the network request so the saved-address list is asked for only once.
        if (firstLoad) {
            requestAddressList();
            firstLoad = false;
        }
        // The locating row is added after the provinces and placed at index 0, so it sits above
        // them until saved addresses arrive.
        displayItems.addAll(cityItems);
        locatingItem.setName("正在定位...");
        locatingItem.setSortLetter("定位地址");
        displayItems.add(0, locatingItem);
        cityAdapter.updateListView(displayItems);
        stickyListView.setOnItemClickListener(new ListItemClickListener());
    }

    private ArrayList<AddressArea> loadAreaData() {
        areaData = ThreeLevelAddressCache.getInstance(this);
        return areaData.provinceList;
    }

    private String[] toNameArray(ArrayList<AddressArea> areaList) {
        String[] array = new String[areaList.size()];
        for (int i = 0; i < areaList.size(); i++) {
            array[i] = areaList.get(i).getName();
        }
        return array;
    }

    private void requestAddressList() {
        String token = AppPreferences.getToken(this);
        ApiClient.getInstance(this).getAddressList(token, handler);
    }

    @Override
    public void handleMessage(Message msg) {
        // Any dialog is closed before dispatch; only message 1016 is handled, and its object is
        // cast to ApiResponse.
        closeDialog();
        super.handleMessage(msg);
        switch (msg.what) {
            case 1016:
                ApiResponse apiResponse = (ApiResponse) msg.obj;
                handleAddressResponse(apiResponse);
                break;
        }
    }

    /**
     * Only status 1 with non-null data is used; an empty address list returns without refreshing
     * the view.
     */
    private void handleAddressResponse(ApiResponse apiResponse) {
        if (apiResponse.getStatus() == 1) {
            AddressData recentAddresses = (AddressData) apiResponse.getData();
            if (recentAddresses != null) {
                userAddresses = recentAddresses.getUserAddress();
                if (userAddresses.size() == 0) {
                    return;
                }
                int length = userAddresses.size() > MAX_RECENT_ADDRESSES ?
                        MAX_RECENT_ADDRESSES : userAddresses.size();
                // Trace with the locating row at index 0: address 0 (not current) goes in at 0,
                // address 1 (current) goes in at 0, address 2 (not current) goes in at 2, giving
                // [A1, A0, A2, locating, ...]. The current address comes first, and all quick-pick
                // rows end up above the locating row.
                for (int i = 0; i < length; i++) {
                    String address = getAddress(i);
                    SortModel item = new SortModel();
                    item.setName(address);
                    item.setSortLetter("快速选取");
                    boolean current = userAddresses.get(i).isCurrent();
                    if (current) {
                        displayItems.add(0, item);
                    } else {
                        displayItems.add(i, item);
                    }
                }
                cityAdapter.updateListView(displayItems);
            }
        }

    }

    /**
     * Joins the non-empty parts, each followed by a space except the street. For example, province
     * P, city C, no area and street S gives "P C S"; without a street the text keeps a trailing
     * space. The quick-pick click handler relies on this same text to find the address again.
     */
    public String getAddress(int pos) {
        Address address = userAddresses.get(pos);
        String addressContent = "";
        if (!TextUtils.isEmpty(address.getProvinceName())) {
            addressContent = address.getProvinceName() + " ";
        }
        if (!TextUtils.isEmpty(address.getCity())) {
            addressContent += address.getCity() + " ";
        }

        if (!TextUtils.isEmpty(address.getArea())) {
            addressContent += address.getArea() + " ";
        }

        if (!TextUtils.isEmpty(address.getStreetAddress())) {
            addressContent += address.getStreetAddress();
        }
        return addressContent;
    }

    /**
     * Asks for high-accuracy fixes with GPS enabled and with address details, because the callback
     * reads province, city and district names from the result.
     */
    protected void startLocation() {
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(new LocationReceiver());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setIgnoreKillProcess(false);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the client so no more location callbacks reach this activity after it is
        // destroyed.
        if (locationClient != null)
            locationClient.stop();
        super.onDestroy();
    }

    @Override
    public void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId,
                              boolean currentlySticky) {

    }

    @Override
    public void onLoadingMore() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_other:
            case R.id.iv_back:
                // Collapses every group before hiding the panel, so the next showCities opens with
                // all cities closed.
                for (int i = 0; i < cityListView.getExpandableListAdapter().getGroupCount(); i++) {
                    cityListView.collapseGroup(i);
                }
                cityLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Loads the cities of the given province, with districtMap passed so the adapter can list each
     * city's districts as children. It then scrolls back to the top and shows the panel over the
     * province list.
     */
    private void showCities(String provinceId) {
        currentAreas = areaData.cityMap.get(provinceId);
        areaAdapter.changeDataUi(AreaAddressActivity.this, currentAreas, areaData.districtMap);
        cityListView.setSelection(0);
        cityLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // provinceName and provinceId were set when the province row was tapped; here the group
        // gives the city and the child index picks a district from that city's districtMap list.
        AddressArea currentCity = currentAreas.get(groupPosition);
        cityName = currentCity.getName();
        cityId = currentCity.getId();
        areaName = areaData.districtMap.get(currentCity.getId()).get(childPosition).getName();
        areaId = areaData.districtMap.get(currentCity.getId()).get(childPosition).getId();
        setPCDetails();
        finish();
        return true;
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
        // Expanding and collapsing are done by hand, and returning true stops the view's own group
        // handling; onGroupExpand still fires and closes the other groups.
        if (expandableListView.isGroupExpanded(i)) {
            expandableListView.collapseGroup(i);
        } else {
            expandableListView.expandGroup(i, false);
        }
        cityListView.setSelection(i);
        return true;
    }

    /**
     * Builds the chosen three-level address from the fields and saves it through AppPreferences.
     * The stored province id is read before the save, so isParentRefresh is true only when the new
     * province id equals the previous one; that flag and code 10000 go to EventBus subscribers.
     */
    public void setPCDetails() {
        ThreeLevelAddressInfo addressInfo = new ThreeLevelAddressInfo();
        addressInfo.setProvinceName(provinceName);
        addressInfo.setProvinceId(provinceId);
        addressInfo.setCity(cityName);
        addressInfo.setCityId(cityId);
        addressInfo.setArea(areaName);
        addressInfo.setAreaId(areaId);
        String currentProvinceId = AppPreferences.getProvinceId(this);
        AppPreferences.setUserArea(this, addressInfo);
        boolean isParentRefresh = currentProvinceId.equals(this.provinceId);
        EventBus.getDefault().post(new EventBusObject(isParentRefresh, 10000));
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // Keeps at most one city expanded by collapsing every other group.
        int len = cityListView.getExpandableListAdapter().getGroupCount();
        for (int i = 0; i < len; i++) {
            if (groupPosition != i) {
                cityListView.collapseGroup(i);
            }
        }
    }

    private List<SortModel> toCityItems(String[] nameArray) {
        List<SortModel> cityItems = new ArrayList<>();
        for (int i = 0, length = nameArray.length; i < length; i++) {
            SortModel cityItem = new SortModel();
            cityItem.setName(nameArray[i]);
            // getSelling gives the pinyin of the name, and its first letter becomes the section.
            String pinyin = pinyinHelper.getSelling(nameArray[i]);
            // The first character of 重庆 has two readings; use the one for the city name
            if (pinyin.equals("zhongqing")) {
                pinyin = "chongqing";
            }
            cityItem.setPinyin(pinyin);
            String sortLetter = pinyin.substring(0, 1).toUpperCase();
            // A pinyin such as "anhui" is filed under "A"; anything whose first character is not a
            // letter A–Z goes under "#".
            if (sortLetter.matches("[A-Z]")) {
                cityItem.setSortLetter(sortLetter.toUpperCase());
            } else {
                cityItem.setSortLetter("#");
            }
            cityItems.add(cityItem);
        }
        return cityItems;
    }

    private class LocationReceiver implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null result and a result with no province, city or district are both shown as
            // "定位失败" on the locating row.
            if (bdLocation == null) {
                for (SortModel item : displayItems) {
                    if (item.getSortLetter().equals("定位地址")) {
                        item.setName("定位失败");

                    }
                }
            } else if (TextUtils.isEmpty(bdLocation.getProvince()) &&
                    TextUtils.isEmpty(bdLocation.getCity()) &&
                    TextUtils.isEmpty(bdLocation.getDistrict())
                    ) {
                for (SortModel item : displayItems) {
                    if (item.getSortLetter().equals("定位地址")) {
                        item.setName("定位失败");
                    }
                }
            } else {
                // Only names are stored here, not ids; the ids are resolved against the cache when
                // the locating row is tapped.
                provinceName = bdLocation.getProvince();
                cityName = bdLocation.getCity();
                areaName = bdLocation.getDistrict();
                for (SortModel item : displayItems) {
                    if (item.getSortLetter().equals("定位地址")) {
                        item.setName(provinceName + " " + cityName + " " + areaName);

                    }
                }
            }
            // Refreshes the list in every branch so the locating row's new text is shown.
            cityAdapter.updateListView(displayItems);
        }
    }

    private class ListItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
            // Any exception from the lookups below is caught and printed, so the tap does nothing
            // instead of crashing.
            try {
                SortModel item = displayItems.get(pos);
                String itemName = item.getName();
                String sortLetter = item.getSortLetter();
                if (sortLetter.equals("快速选取")) {
                    String addressName = item.getName();
                    if (userAddresses.size() == 0) {
                        return;
                    }
                    // Rebuilds each saved address's text with getAddress and picks the one
                    // containing the tapped row's name, then copies its ids and names into the
                    // fields.
                    int length = userAddresses.size() > MAX_RECENT_ADDRESSES ?
                            MAX_RECENT_ADDRESSES : userAddresses.size();
                    for (int i = 0; i < length; i++) {
                        String address = getAddress(i);
                        if (address.contains(addressName)) {
                            Address selectedAddress = userAddresses.get(i);
                            provinceId = selectedAddress.getProvinceId();
                            provinceName = selectedAddress.getProvinceName();
                            cityId = selectedAddress.getCityId();
                            cityName = selectedAddress.getCity();
                            areaId = selectedAddress.getAreaId();
                            areaName = selectedAddress.getArea();
                            setPCDetails();
                            finish();
                        }
                    }
                } else if (sortLetter.equals("定位地址")) {
                    String locationName = item.getName();
                    for (int i = 0; i < areaData.provinceList.size(); i++) {
                        if (locationName.contains(areaData.provinceList.get(i).getName())) {
                            provinceName = areaData.provinceList.get(i).getName();
                            provinceId = areaData.provinceList.get(i).getId();
                            ArrayList<AddressArea> areaCities = areaData.cityMap.get(provinceId);
                            for (AddressArea city : areaCities) {
                                if (cityName.contains(city.getName())) {
                                    cityName = city.getName();
                                    cityId = city.getId();
                                    ArrayList<AddressArea> areas = areaData.districtMap.get(cityId);
                                    for (AddressArea area : areas) {
                                        if (areaName.contains(area.getName())) {
                                            areaName = area.getName();
                                            areaId = area.getId();
                                            setPCDetails();
                                            finish();
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Any other row is a province; each province whose name appears in the row
                    // text opens its cities in the expandable panel.
                    for (AddressArea addressArea : areaData.provinceList) {
                        if (itemName.contains(addressArea.getName())) {
                            provinceId = addressArea.getId();
                            provinceName = addressArea.getName();
                            showCities(provinceId);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
