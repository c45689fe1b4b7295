/*
 * Shows a list titled 云市场, filtered by a three-level location cascade of area, then province, then
 * city. Starting ids and names come from URL parameters. bindViews must run before
 * refreshFilterLabels, because the labels are written to views found there. Each location fetch
 * refills the three picker lists, each headed by a 全部 entry, and then replaces the list fragment
 * with one built from the current ids. Picking an entry in the wheel dialog clears the levels
 * below it, relabels the filters and fetches again.
 */
package com.valnonia.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.dialog.WheelPickerDialog;
import com.valnonia.core.api3.NewsMarketRequest;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.DialogBean;
import com.valnonia.core.bean.market.CityBean;
import com.valnonia.core.bean.market.ProvinceBean;
import com.valnonia.core.bean.market.RegionalBean;
import com.valnonia.core.bean.market.YunMarketLocation;
import com.valnonia.core.callback.DialogSelectionListener;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.home.HomeResources;
import com.valnonia.home.fragment.YunMarketListFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class YunMarkteListActivity extends ValnoNiaActivity implements View.OnClickListener {

    private LinearLayout areaLayout, provinceLayout, cityLayout;
    private TextView areaText, provinceText, cityText;
    private ImageView areaArrow, provinceArrow, cityArrow;
    /**
     * Filter ids: an empty string means no filter at that level, and a null means the URL never
     * supplied one. The province and city pickers open only once the level above has a non-empty
     * id.
     */
    private String areaId;//区域
    private String provinceId;//省份
    private String cityId;//城市
    /**
     * These names drive the filter labels: a name failing StringUtils2.StringNotNull shows 全部 in
     * grey instead.
     */
    private String areaName;//区域名称
    private String provinceName;//省份名称
    private String cityName;//城市名称
    /**
     * The picker option lists are refilled on each successful location fetch, with a 全部 bean at
     * index 0 followed by the server entries.
     */
    private ArrayList<RegionalBean> regionalList = new ArrayList<>();
    private ArrayList<ProvinceBean> provinceList = new ArrayList<>();
    private ArrayList<CityBean> cityList = new ArrayList<>();
    /**
     * Selector kinds passed to showSelector, which picks the listener and the list from them.
     */
    private static int TYPE_AREA = 1;
    private static int TYPE_PROVINCE = 2;
    private static int TYPE_CITY = 3;



    @Override
    public int getViewId() {
        return HomeResources.LayoutIds.yun_mark_list_layout;
    }

    @Override
    public void afterViews() {
        titleBar.init("云市场", true);
        //1.加载传递参数
        loadUrlParams();
        //2.绑定界面元素和事件
        bindViews();
        //3.初始化界面元素的值
        refreshFilterLabels();

        //4.加载地区筛选项
        loadLocations();
    }

    /**
     * Copies filter ids and names from the URL parameter map. An id of "0" is turned into an empty
     * string so it counts as no filter, which matches how the selectors map id 0 to empty. An
     * absent key leaves its field null, and a null map leaves all six fields null.
     */
    private void loadUrlParams() {
        HashMap<String, String> param = getUrlParam();
        if (param != null) {
            if (param.containsKey("areaId")) {
                areaId = param.get("areaId");
                if ("0".equalsIgnoreCase(areaId))
                    areaId = "";
            }
            if (param.containsKey("provinceId")) {
                provinceId = param.get("provinceId");
                if ("0".equalsIgnoreCase(provinceId))
                    provinceId = "";
            }
            if (param.containsKey("cityId")) {
                cityId = param.get("cityId");
                if ("0".equalsIgnoreCase(cityId))
                    cityId = "";
            }

            // Names are taken as they come, with no "0" check, so a label can show a name even
            // when its id was cleared.
            if (param.containsKey("areaName")) {
                areaName = param.get("areaName");
            }

            if (param.containsKey("provinceName")) {
                provinceName = param.get("provinceName");
            }

            if (param.containsKey("cityName")) {
                cityName = param.get("cityName");
            }
        }
    }

    /**
     * All three row layouts send their clicks to onClick; the arrow and text views are kept only
     * so refreshFilterLabels can restyle them.
     */
    private void bindViews() {

        areaLayout = (LinearLayout) findViewById(HomeResources.ViewIds.ll_area);
        areaText = (TextView) findViewById(HomeResources.ViewIds.tv_area);
        provinceLayout = (LinearLayout) findViewById(HomeResources.ViewIds.ll_province);
        provinceText = (TextView) findViewById(HomeResources.ViewIds.tv_province);
        cityLayout = (LinearLayout) findViewById(HomeResources.ViewIds.ll_city);
        cityText = (TextView) findViewById(HomeResources.ViewIds.tv_city);
        areaArrow = (ImageView) findViewById(HomeResources.ViewIds.iv_area);
        provinceArrow = (ImageView) findViewById(HomeResources.ViewIds.iv_province);
        cityArrow = (ImageView) findViewById(HomeResources.ViewIds.iv_city);

        areaLayout.setOnClickListener(this);
        provinceLayout.setOnClickListener(this);
        cityLayout.setOnClickListener(this);
    }

    /**
     * 刷新筛选条件显示
     */
    private void refreshFilterLabels() {
        // Each row follows the same rule: a set name shows in color_32BCAD with the blue arrow,
        // otherwise 全部 shows in text333333 with the grey arrow. Example: after only an area is
        // chosen, the area row is highlighted and the province and city rows read 全部 in grey.
        if (StringUtils2.StringNotNull(areaName)) {
            areaText.setText(areaName);
            areaText.setTextColor(getResources().getColor(HomeResources.ColorIds.color_32BCAD));
            areaArrow.setImageDrawable(getResources().getDrawable(HomeResources.DrawableIds.arrow_down_blue));
        } else {
            areaText.setText("全部");
            areaText.setTextColor(getResources().getColor(HomeResources.ColorIds.text333333));
            areaArrow.setImageDrawable(getResources().getDrawable(HomeResources.DrawableIds.arrow_down_gry));
        }
        if (StringUtils2.StringNotNull(provinceName)) {
            provinceText.setText(provinceName);
            provinceText.setTextColor(getResources().getColor(HomeResources.ColorIds.color_32BCAD));
            provinceArrow.setImageDrawable(getResources().getDrawable(HomeResources.DrawableIds.arrow_down_blue));
        } else {
            provinceText.setText("全部");
            provinceText.setTextColor(getResources().getColor(HomeResources.ColorIds.text333333));
            provinceArrow.setImageDrawable(getResources().getDrawable(HomeResources.DrawableIds.arrow_down_gry));
        }
        if (StringUtils2.StringNotNull(cityName)) {
            cityText.setText(cityName);
            cityText.setTextColor(getResources().getColor(HomeResources.ColorIds.color_32BCAD));
            cityArrow.setImageDrawable(getResources().getDrawable(HomeResources.DrawableIds.arrow_down_blue));
        } else {
            cityText.setText("全部");
            cityText.setTextColor(getResources().getColor(HomeResources.ColorIds.text333333));
            cityArrow.setImageDrawable(getResources().getDrawable(HomeResources.DrawableIds.arrow_down_gry));
        }
    }

    /**
     * Fetches location options for the current areaId and provinceId; cityId is not sent. On
     * success it rebuilds the picker lists and swaps in a new list fragment. A null result changes
     * nothing, so the old lists and fragment stay.
     */
    private void loadLocations() {
        NewsMarketRequest req = new NewsMarketRequest(new DataCallback<YunMarketLocation>(new YunMarketLocation(), this) {
            @Override
            public void onSuccess(YunMarketLocation result, int code) {
                if (result == null) {
                    return;
                }
                // The fields are created non-null at declaration, so the else branches only run if
                // a list was set to null elsewhere.
                if (regionalList != null) {
                    regionalList.clear();
                } else {
                    regionalList = new ArrayList<>();
                }
                // Only the name is set on this leading entry. In showSelector, choosing an entry
                // whose id is 0 clears that level's filter.
                RegionalBean regionalBean = new RegionalBean();
                regionalBean.setRegionalName("全部");
                regionalList.add(regionalBean);
                if (result.getRegionalList() != null) {
                    regionalList.addAll(result.getRegionalList());
                }
                if (provinceList != null) {
                    provinceList.clear();
                } else {
                    provinceList = new ArrayList<>();
                }
                ProvinceBean provinceBean = new ProvinceBean();
                provinceBean.setProvinceCname("全部");
                provinceList.add(provinceBean);
                if (result.getProvinceList() != null) {
                    provinceList.addAll(result.getProvinceList());
                }
                if (cityList != null) {
                    cityList.clear();
                } else {
                    cityList = new ArrayList<>();
                }
                CityBean cityBean = new CityBean();
                cityBean.setCityCname("全部");
                cityList.add(cityBean);
                if (result.getCityList() != null) {
                    cityList.addAll(result.getCityList());
                }
                // A fresh fragment is built on every successful fetch and receives the ids through
                // its arguments. replace swaps it into frame_list, so the list reflects the ids
                // held when the response arrived.
                YunMarketListFragment yunMarketListFragment = new YunMarketListFragment();
                Bundle args = new Bundle();
                args.putString("areaId", areaId);
                args.putString("provinceId", provinceId);
                args.putString("cityId", cityId);
                yunMarketListFragment.setArguments(args);
                replace(HomeResources.ViewIds.frame_list, yunMarketListFragment);
            }
        });
        // The request only starts here and onSuccess runs later, so any field changes made before
        // it returns are the ones copied into the fragment.
        req.getYunMarketLocation(areaId, provinceId);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == HomeResources.ViewIds.ll_area) {
            showSelector(TYPE_AREA);

        } else if (id == HomeResources.ViewIds.ll_province) {
            if (StringUtils2.StringNotNull(areaId)) {
                showSelector(TYPE_PROVINCE);
            } else {
                toastInfo("请选择对应区");
            }
        } else if (id == HomeResources.ViewIds.ll_city) {
            if(StringUtils2.StringNotNull(provinceId)){
                showSelector(TYPE_CITY);
            }else{
                toastInfo("请选择对应省");
            }
        }
    }


    /**
     * 展示选择筛选数据框
     */
    private void showSelector(int type) {
        // Builds a listener for the requested level and attaches it with createDialog, then fills
        // the wheel with the matching list. An unknown type leaves the listener null, so
        // createDialog is skipped and no list call matches either.
        WheelPickerDialog wheelPickerDialog = new WheelPickerDialog();
        DialogSelectionListener dialogSelectionListener = null;
        if(type == TYPE_AREA){
            dialogSelectionListener = new DialogSelectionListener<RegionalBean>() {
                @Override
                public void onSelected(DialogBean<RegionalBean> bean) {
                    // Id 0 becomes empty so the area filter is dropped; any other id is stored as
                    // its decimal string, so id 12 gives "12".
                    if (bean.getObj().getId() == 0) {
                        areaId = "";
                    } else {
                        areaId = String.valueOf(bean.getObj().getId());
                    }
                    // Changing the area resets the province and city ids and names. Their labels
                    // fall back to 全部, and the city picker stays locked until a province is chosen
                    // again.
                    provinceId = "";
                    cityId = "";
                    // Choosing the leading entry sets areaName to 全部, which passes StringNotNull,
                    // so the label shows 全部 in the highlight colour while areaId is empty.
                    areaName = bean.getObj().getRegionalName();
                    provinceName = "";
                    cityName = "";
                    refreshFilterLabels();
                    // Refetching with the new ids rebuilds the option lists and the list fragment.
                    loadLocations();
                }

                @Override
                public void onCancel() {

                }

            };
        }else if(type == TYPE_PROVINCE){
            dialogSelectionListener = new DialogSelectionListener<ProvinceBean>() {
                @Override
                public void onSelected(DialogBean<ProvinceBean> bean) {
                    if(0 == bean.getObj().getProvinceId()){
                        provinceId = "";
                    }else{
                        provinceId = String.valueOf(bean.getObj().getProvinceId());
                    }
                    // Only the city level below is reset; areaId and areaName are kept.
                    cityId = "";
                    provinceName = bean.getObj().getProvinceCname();
                    cityName = "";
                    refreshFilterLabels();
                    loadLocations();

                }

                @Override
                public void onCancel() {

                }
            };
        }else if(type == TYPE_CITY){
            dialogSelectionListener=new DialogSelectionListener<CityBean>() {
                @Override
                public void onSelected(DialogBean<CityBean> bean) {
                    if(0 == bean.getObj().getCityId()){
                        cityId = "";
                    }else{
                        cityId = String.valueOf(bean.getObj().getCityId());
                    }
                    // City is the lowest level, so nothing else is reset. The refetch still sends
                    // only area and province, and the new cityId reaches the list through the
                    // fragment arguments.
                    cityName = bean.getObj().getCityCname();
                    refreshFilterLabels();
                    loadLocations();

                }

                @Override
                public void onCancel() {

                }
            };
        }
        if(dialogSelectionListener != null) {
            wheelPickerDialog.createDialog(getContext(), dialogSelectionListener);
        }
        // The list is handed over after createDialog, and each call receives the field's list
        // object itself.
        if(type == TYPE_AREA) {
            wheelPickerDialog.areaSelect(regionalList);
        } else if(type == TYPE_PROVINCE){
            wheelPickerDialog.privinceSelect(provinceList);
        }else if(type == TYPE_CITY){
            wheelPickerDialog.citySelect(cityList);
        }
    }
}
