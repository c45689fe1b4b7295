/*
 * Bundles city, province and regional lists, each holding the small id-and-name beans beside it.
 * parseNetworkResponse parses the response as a ResultData envelope around this class. If parsing
 * throws, it prints the stack trace and returns null instead of propagating the error.
 */
package com.valnonia.core.bean.market;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.util.ArrayList;

public class YunMarketLocation implements IApiNetMode<YunMarketLocation> {
    /**
     * The three lists are independent: nothing here links a city to its province or region, and
     * each list stays null until it is set.
     */
    private ArrayList<CityBean> cityList;
    private ArrayList<ProvinceBean> provinceList;
    private ArrayList<RegionalBean> regionalList;

    @Override
    public ResultData<YunMarketLocation> parseNetworkResponse(String response, int id) {
        ResultData<YunMarketLocation> resultData = null;
        try {
            resultData = (ResultData<YunMarketLocation>) ApiClient.parseFromJson(response, new TypeToken<ResultData<YunMarketLocation>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultData;
    }

    public ArrayList<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(ArrayList<CityBean> cityList) {
        this.cityList = cityList;
    }

    public ArrayList<ProvinceBean> getProvinceList() {
        return provinceList;
    }

    public void setProvinceList(ArrayList<ProvinceBean> provinceList) {
        this.provinceList = provinceList;
    }

    public ArrayList<RegionalBean> getRegionalList() {
        return regionalList;
    }

    public void setRegionalList(ArrayList<RegionalBean> regionalList) {
        this.regionalList = regionalList;
    }
}
