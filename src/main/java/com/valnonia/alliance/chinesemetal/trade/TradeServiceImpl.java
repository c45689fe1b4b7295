/*
 * Implements TradeService by filling a string map and calling ApiClient.post with a fixed endpoint
 * and the inherited listener. Responses reach the DataCallback handed to the constructor, not a
 * return value, so each instance serves one callback. Several methods send an empty map. The
 * helpFindGoods arguments go through ApiClient.putStringParams as given, whereas
 * getAutoCompleteInfo first converts its arguments with String.valueOf.
 */
package com.valnonia.alliance.chinesemetal.trade;

import com.valnonia.alliance.chinesemetal.bean.TradeListReq;
import com.valnonia.alliance.chinesemetal.bean.TradeTypeReq;
import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.base.DataCallback;

import java.util.HashMap;

public class TradeServiceImpl extends ApiBase implements TradeService {

    public TradeServiceImpl(DataCallback listener) {
        super(listener);
    }

    @Override
    public void getAutoCompleteInfo(String sokey, String seche) {
        HashMap<String, String> params = new HashMap<>();
        // String.valueOf turns a null argument into the text "null", so a null keyword or type is
        // sent as that word, not left out.
        ApiClient.putStringParams(params, "se_kw", String.valueOf(sokey));
        ApiClient.putStringParams(params, "se_ty", String.valueOf(seche));
        ApiClient.post("https://api-search.mall.example/api/search/getAutoCompleteInfo.json", params, listener);
    }

    @Override
    public void getTradeTypeList(TradeTypeReq reqBody) {
        HashMap<String, String> params = new HashMap<>();
        ApiClient.post("https://app.mall.example/api/transaction/category.json", params, listener);
    }

    @Override
    public void getTradeList(TradeListReq reqBody) {
        HashMap<String, String> params = new HashMap<>();
        // These are put straight into the HashMap, which accepts null values, so a null getter
        // result is stored as null and not routed through putStringParams.
        params.put("ca_id", reqBody.getCa_id());
        params.put("sy_pa", reqBody.getSy_pa());
        params.put("sy_si", reqBody.getSy_si());
        ApiClient.post("https://app.mall.example/api/resource/list.json", params, listener);
    }

    @Override
    public void helpFindGoods(String company, String user_name,String user_phone,String wcid) {
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "uc_co", company);
        ApiClient.putStringParams(params, "uc_na", user_name);
        ApiClient.putStringParams(params, "uc_mo", user_phone);
        ApiClient.putStringParams(params, "uc_ch", wcid);
        ApiClient.post("https://app.mall.example/api/buying/submit.json", params, listener);
    }

    @Override
    public void getNewWantBuyGoods() {
        // A fresh empty map is built on each call, so no parameters carry over between requests.
        ApiClient.post("https://app.mall.example/api/buying/list.json", new HashMap<String, String>(), listener);
    }

    @Override
    public void getReportList() {
        ApiClient.post("https://app.mall.example/api/indicatorManager.json", new HashMap<String, String>(), listener);
    }

    @Override
    public void getTradeRollingData() {
        ApiClient.post("https://app.mall.example/api/buying/rollingData.json", new HashMap<String, String>(), listener);
    }

    @Override
    public void getTradeAmount() {
        ApiClient.post("https://app.mall.example/api/ecosphere/getNewTradeAmountAndUrl.json", new HashMap<String, String>(), listener);
    }
}
