/*
 * Holds a stall's authentication record and parses a ResultData envelope carrying one from JSON.
 * The record covers picture, status, business, stall and user ids, stall name, main business and
 * business type with their display texts, mobile, store address, market, province and city, store
 * source, description, and three lists of picture paths. Most fields have both getters and
 * setters. authStatus, stallId, storeSource and authDescribe are read-only, and mainBusinessText
 * and businessTypeText are write-only.
 */
package com.valnonia.core.bean.openstore;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import java.util.ArrayList;

public class StallAuthInfo implements IApiNetMode<StallAuthInfo> {
    private String stallPic;
    /**
     * authStatus is a boxed Integer, so it stays null until assigned and getAuthStatus may return
     * null. Unboxing it into an int without a check throws a NullPointerException.
     */
    private Integer authStatus;
    private String businessId;
    private String stallId;
    private String userId;
    private String stallName;
    private String mainBusiness;
    private String mainBusinessText;
    private String businessType;
    private String businessTypeText;
    /**
     * mobile is kept as a String, so leading zeros and symbols are preserved.
     */
    private String mobile;
    private String storeAddress;
    private String marketName;
    /**
     * marketId is an int while provinceId and cityId are Strings, so these ids cannot be compared
     * directly.
     */
    private int marketId;
    private String provinceName;
    private String cityName;
    private String provinceId;
    private String cityId;
    private String storeSource;
    private String authDescribe;
    /**
     * The three picture lists stay null until set. Their setters keep the caller's list reference
     * without copying, so later edits to that list show here.
     */
    private ArrayList<String> picAuths;
    private ArrayList<String> uploadeAuthPicPaths;
    private ArrayList<String> mPicPaths;

    public String getStallPic() {
        return stallPic;
    }

    public void setStallPic(String stallPic) {
        this.stallPic = stallPic;
    }

    public Integer getAuthStatus() {
        return authStatus;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getStallId() {
        return stallId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStallName() {
        return stallName;
    }

    public void setStallName(String stallName) {
        this.stallName = stallName;
    }

    public String getMainBusiness() {
        return mainBusiness;
    }

    public void setMainBusiness(String mainBusiness) {
        this.mainBusiness = mainBusiness;
    }

    public void setMainBusinessText(String mainBusinessText) {
        this.mainBusinessText = mainBusinessText;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setBusinessTypeText(String businessTypeText) {
        this.businessTypeText = businessTypeText;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public int getMarketId() {
        return marketId;
    }

    public void setMarketId(int marketId) {
        this.marketId = marketId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getStoreSource() {
        return storeSource;
    }

    public String getAuthDescribe() {
        return authDescribe;
    }

    public ArrayList<String> getPicAuths() {
        return picAuths;
    }

    public void setPicAuths(ArrayList<String> picAuths) {
        this.picAuths = picAuths;
    }

    public ArrayList<String> getUploadeAuthPicPaths() {
        return uploadeAuthPicPaths;
    }

    public void setUploadeAuthPicPaths(ArrayList<String> uploadeAuthPicPaths) {
        this.uploadeAuthPicPaths = uploadeAuthPicPaths;
    }

    /**
     * The accessor names getmPicPaths and setmPicPaths follow the mPicPaths field spelling;
     * callers must use them as written.
     */
    public ArrayList<String> getmPicPaths() {
        return mPicPaths;
    }

    public void setmPicPaths(ArrayList<String> mPicPaths) {
        this.mPicPaths = mPicPaths;
    }

    @Override
    public ResultData<StallAuthInfo> parseNetworkResponse(String response, int id) {
        ResultData<StallAuthInfo> result = null;
        try {
            // The anonymous TypeToken subclass keeps ResultData<StallAuthInfo> as a runtime Type
            // despite erasure. Any exception during parsing prints the stack trace and the method
            // returns null, so callers must check the result before reading its fields.
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<StallAuthInfo>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
