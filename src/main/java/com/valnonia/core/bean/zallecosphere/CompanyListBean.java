/*
 * Model for a company list reply: an image URL, a total amount and a list of PlatformItem entries.
 * As an IApiNetMode it parses its own JSON, so a DataCallback holding an instance can turn a raw
 * body into a typed ResultData.
 */
package com.valnonia.core.bean.zallecosphere;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

import java.util.List;

public class CompanyListBean implements IApiNetMode<CompanyListBean> {

    /*
    {
    "imageUrl": "",
    "totalAmount": 0,
    "platformList": [
        {
            "pl_id": 1,
            "platformName": "",
            "earnScale": 0,
            "isOpen": "",
            "imageUrl": "",
            "platformType": "header/simple/"
        }
      ]
    }*/
    private String imageUrl;
    /**
     * Null rather than empty when the JSON has no platformList, since Gson leaves missing fields
     * unset.
     */
    private List<PlatformItem> platformList;
    private double totalAmount;

     /**
      * Parses the full ResultData envelope, not just the payload. A parse error is printed and
      * null is returned.
      */
     @Override
        public ResultData<CompanyListBean> parseNetworkResponse(String response, int id) {
            ResultData<CompanyListBean> companyListBeanResultData = null;
            try {
                companyListBeanResultData = ApiClient.parseFromJson(response, new TypeToken<ResultData<CompanyListBean>>() {}.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return companyListBeanResultData;
        }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<PlatformItem> getPlatformList() {
        return platformList;
    }

    public void setPlatformList(List<PlatformItem> platformList) {
        this.platformList = platformList;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
