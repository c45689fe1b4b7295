/*
 * Holds one product for listings: id, topic ids, title, price and market price, unit name, image
 * URL, stock, start quantity, activity tags and several int flags. parseNetworkResponse turns one
 * JSON object into a Merchandises.
 */
package com.valnonia.core.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetListItemMode;

public class Merchandises implements IApiNetListItemMode<Merchandises> {
    private String merchId;
    private String topicIds;
    private String title;
    /**
     * price, marketPrice, hasStock and numStart are Strings, so any comparison or sum needs
     * parsing first, and each may be null.
     */
    private String price;
    private String unitName;
    private String imgURL;
    private String hasStock;
    private boolean self;
    /**
     * isMember, commissionFlg, isMixSale and isAdvertising are int flags that default to 0 when
     * the data omits them; self is the only boolean.
     */
    private int isMember;
    private String activeTags;
    private int commissionFlg;
    private int isMixSale;
    private int isAdvertising;
    private String marketPrice;
    private String numStart;

    public String getMerchId() {
        return merchId;
    }

    public String getTopicIds() {
        return topicIds;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getImgURL() {
        return imgURL;
    }

    public String getHasStock() {
        return hasStock;
    }

    public boolean isSelf() {
        return self;
    }

    public int getIsMember() {
        return isMember;
    }

    public String getActiveTags() {
        return activeTags;
    }

    public int getCommissionFlg() {
        return commissionFlg;
    }

    public int getIsMixSale() {
        return isMixSale;
    }

    public int getIsAdvertising() {
        return isAdvertising;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getNumStart() {
        return numStart;
    }

    @Override
    public Merchandises parseNetworkResponse(String response, int id) {
        Merchandises item = null;
        try {
            item = ApiClient.parseFromJson(response, new TypeToken<Merchandises>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }
}
