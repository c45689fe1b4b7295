/*
 * Models one category entry with an int cateId, a name and a product count held as a String. The
 * entry is parsed directly from JSON as a list item rather than through a ResultData envelope.
 */
package com.valnonia.core.bean.store;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetListItemMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;

public class GoodSettingCtgy implements IApiNetListItemMode<GoodSettingCtgy> {

    private int cateId;
    private String categoryName;
    private String prodNum;

    public int getCateId() {
        return cateId;
    }

    public void setCateId(int cateId) {
        this.cateId = cateId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getProdNum() {
        return prodNum;
    }

    public void setProdNum(String prodNum) {
        this.prodNum = prodNum;
    }

    @Override
    public GoodSettingCtgy parseNetworkResponse(String response, int id) {
        GoodSettingCtgy data = null;
        try {
            // The token names the bare class, so the response text must be a single category
            // object.
            Type dataType = new TypeToken<GoodSettingCtgy>() {}.getType();
            data = ApiClient.parseFromJson(response, dataType);
        } catch (Exception e) { e.printStackTrace();}
        return data;
    }
}
