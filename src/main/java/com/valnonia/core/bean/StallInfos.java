package com.valnonia.core.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetMode;
import java.util.ArrayList;

public class StallInfos implements IApiNetMode<StallInfos> {
    private String imgUrl;
    private String stallName;
    private String mainBusiness;
    private String address;
    private int collectStatus;
    private int isCompany;
    private String certificationTime;
    private int isSupplyProxy;
    private int vip;
    private boolean self;
    private String hasFoodPics;
    private ArrayList<String> foodQualityPics;
    private String stallPicUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(int collectStatus) {
        this.collectStatus = collectStatus;
    }

    public int getIsCompany() {
        return isCompany;
    }

    public String getCertificationTime() {
        return certificationTime;
    }

    public int getIsSupplyProxy() {
        return isSupplyProxy;
    }

    public int getVip() {
        return vip;
    }

    public boolean isSelf() {
        return self;
    }

    public String getHasFoodPics() {
        return hasFoodPics;
    }

    public ArrayList<String> getFoodQualityPics() {
        return foodQualityPics;
    }

    public void setStallPicUrl(String stallPicUrl) {
        this.stallPicUrl = stallPicUrl;
    }

    @Override
    public ResultData<StallInfos> parseNetworkResponse(String response, int id) {
        ResultData<StallInfos> result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<StallInfos>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
