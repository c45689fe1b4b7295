/*
 * Posts campus sale, settlement and certification requests through ApiClient.post, with the
 * listener inherited from ApiBase as callback. Most methods send only the user value, through
 * putStringParams. saveSettlementInfo instead puts all nine values straight into the map, so
 * whether a null among them is dropped or sent is decided by ApiClient.post's filter.
 */
package com.valnonia.core.api3;

import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.contract.SettlementApi;

import java.util.HashMap;

public class CampusApi extends ApiBase implements SettlementApi{


    public CampusApi(DataCallback ui) {
        super(ui);
    }

    /**
     * The user value is sent under the key "token" here, not under "uc_to" as in the other
     * methods.
     */
    @Override
    public void getCampusOrderNum(String ucTo) {
        HashMap<String, String> map = new HashMap<String, String>();
        ApiClient.putStringParams(map, "token", ucTo);
        String url = "https://app.market.example/api/order/getOrderCountsNew.json";
        ApiClient.post(url, map, listener);
    }

    @Override
    public void getCampusStoreInfo(String ucTo) {
        HashMap<String, String> map = new HashMap<String, String>();
        ApiClient.putStringParams(map, "uc_to", ucTo);
        String url = "https://app.market.example/api/schoolSale/getStoreInfo.json";
        ApiClient.post(url, map, listener);
    }

    @Override
    public void getCampusStoreShareInfo(String ucTo) {
        HashMap<String, String> map = new HashMap<String, String>();
        ApiClient.putStringParams(map, "uc_to", ucTo);
        String url = "https://app.market.example/api/schoolSale/getStoreIndexUrl.json";
        ApiClient.post(url, map, listener);
    }

    /**
     * Values are put without checks. ApiClient.post then drops any entry whose value fails
     * StringNotNull, unless the listener is a UiCallback with a cancel tag whose isAllowNullParams
     * is true; in that case the entry is sent.
     */
    @Override
    public void saveSettlementInfo(String ucTo, String usAn, String usIc, String usPn,
                                   String usCn, String usBk, String usSb,String usAc, String usEm) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("uc_to", ucTo);
        map.put("us_an", usAn);
        map.put("us_ac",usAc);
        map.put("us_ic",usIc);
        map.put("us_bk",usBk);
        map.put("us_sb",usSb);
        map.put("us_pn",usPn);
        map.put("us_cn",usCn);
        map.put("us_em",usEm);
        String url = "https://app.market.example/api/schoolSale/saveSettlementInfo.json";
        ApiClient.post(url, map, listener);
    }

    @Override
    public void getSettlementInfo(String ucTo) {
        HashMap<String, String> map = new HashMap<String, String>();
        ApiClient.putStringParams(map, "uc_to", ucTo);
        String url = "https://app.market.example/api/schoolSale/getSettlementInfo.json";
        ApiClient.post(url, map, listener);
    }

    @Override
    public void getSettlementStatus(String ucTo) {
        HashMap<String, String> map = new HashMap<String, String>();
        ApiClient.putStringParams(map, "uc_to", ucTo);
        String url = "https://app.market.example/api/schoolSale/getSettlementStatus.json";
        ApiClient.post(url, map, listener);
    }

    /**
     * Reads certification state and, like the other read methods, sends uc_to as its only field.
     */
    @Override
    public void getALLAuthState(String ucTo) {
        HashMap<String, String> map = new HashMap<String, String>();
        ApiClient.putStringParams(map, "uc_to", ucTo);
       String url = "https://app.market.example/api/certification/selectCertificationInfo.json";
       ApiClient.post(url, map, listener);
    }
}
