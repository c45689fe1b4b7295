/*
 * Groups a market's name and picture URL with its list of NewBusiness entries. The fields are
 * package-private, so classes in this package can read or change them without the accessors.
 */
package com.valnonia.core.bean.market;

import java.util.ArrayList;

public class MarketHelder {
    String marketName;
    String marketPicUrl;
    ArrayList<NewBusiness> bussiness;

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public String getMarketPicUrl() {
        return marketPicUrl;
    }

    public void setMarketPicUrl(String marketPicUrl) {
        this.marketPicUrl = marketPicUrl;
    }

    public ArrayList<NewBusiness> getBussiness() {
        return bussiness;
    }

    public void setBussiness(ArrayList<NewBusiness> bussiness) {
        this.bussiness = bussiness;
    }
}
