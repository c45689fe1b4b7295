/*
 * Sends the news and market requests of NewsYunMarketApi: a news item by id, version info, the
 * area list for a province and area, and a paged market list. Each one builds its parameters
 * through ApiClient.putStringParams and posts them with the listener inherited from ApiBase.
 * Unlike the other request classes, it is built from a DataCallback instead of a UiCallback.
 */
package com.valnonia.core.api3;

import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.api2.NewsYunMarketApi;
import com.valnonia.core.base.DataCallback;

import java.util.HashMap;

public class NewsMarketRequest extends ApiBase implements NewsYunMarketApi {

    public NewsMarketRequest(DataCallback callback){
        super(callback);
    }

    @Override
    public void getNewsDec(String newId){
        HashMap<String, String> map = new HashMap<>();
        // newId is already a String, so String.valueOf(Object) is the overload used, and a null id
        // becomes the text "null".
        ApiClient.putStringParams(map, "ne_ni", String.valueOf(newId));
        ApiClient.post("https://app.mall.example/api/news/getNews.json", map, listener);
    }

    @Override
    public void requestAdPic() {
        // null is passed in place of a map, so this request has no form fields at all.
        ApiClient.post("https://app.mall.example/api/version/versionInfo.json", null, listener);
    }

    @Override
    public void getYunMarketLocation(String areaCode, String provinceCode) {
        HashMap<String, String> map = new HashMap<>();
        // The province and area codes are passed through unchanged; getYunmarketList sends these
        // same two keys and adds mt_cd and paging.
        ApiClient.putStringParams(map, "mt_pd", provinceCode);
        ApiClient.putStringParams(map, "mt_rd", areaCode);
        ApiClient.post("https://app.mall.example/api/dimMarket/getAreaList.json", map, listener);
    }

    @Override
    public void getYunmarketList(String areaCode, String provinceCode, String cityCode, String pagerIndex, String pagerSize) {
        HashMap<String, String> map = new HashMap<>();

        // The area, province and city codes go under mt_rd, mt_pd and mt_cd; page keys sy_pa and
        // sy_si follow.
        ApiClient.putStringParams(map, "mt_rd", areaCode);
        ApiClient.putStringParams(map, "mt_pd", provinceCode);
        ApiClient.putStringParams(map, "mt_cd", cityCode);
        // The paging values are taken as strings, so the caller formats them; nothing here checks
        // them.
        ApiClient.putStringParams(map, "sy_pa", pagerIndex);
        ApiClient.putStringParams(map, "sy_si", pagerSize);

        ApiClient.post("https://app.mall.example/api/dimMarket/getMarketList.json", map, listener);
    }
}
