/*
 * Builds form requests for business orders and store goods, and sends each with ApiClient.post
 * using the listener inherited from ApiBase. Each method fills a map with uc_to plus its own
 * fields; nothing is returned, and the response arrives through that listener. Most fields go
 * through putStringParams, so pairs that StringNotNull rejects are left out even before
 * ApiClient.post filters the entries again.
 */
package com.valnonia.core.api3;

import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.contract.StoreApi;
import com.valnonia.core.utils.StringUtils2;

import java.util.HashMap;

public class BusinessOrderApi extends ApiBase implements StoreApi {

    public BusinessOrderApi(DataCallback ui) {
        super(ui);
    }

    /**
     * documentType + "" turns the int into text, so 2 becomes "2", sent as or_st. pageIndex and
     * pageSize are sent unchanged under pg_id and pg_sz.
     */
    @Override
    public void getDocumentsList(String ucTo, String pageIndex, String pageSize, int documentType) {
        HashMap params = new HashMap();
        ApiClient.putStringParams(params, "uc_to", ucTo);
        ApiClient.putStringParams(params, "pg_id", pageIndex);
        ApiClient.putStringParams(params, "pg_sz", pageSize);
        ApiClient.putStringParams(params, "or_st", documentType + "");
        String url = "https://app.market.example/api/businessOrder/businessOrderList.json";
        ApiClient.post(url, params, listener);
    }

    @Override
    public void getStoreCategoryList(String ucTo, String stSi) {
        HashMap<String, String> params = new HashMap();
        ApiClient.putStringParams(params, "uc_to", ucTo);
        ApiClient.putStringParams(params, "st_si", stSi);
        String url = "https://app.market.example/api/stalls/getStoreCategoryList.json";
        ApiClient.post(url, params, listener);
    }

    @Override
    public void getStoreGoodsDetails(String ucTo, String meMi) {
        HashMap<String, String> params = new HashMap();
        ApiClient.putStringParams(params, "uc_to", ucTo);
        ApiClient.putStringParams(params, "me_mi", meMi);
        String url = "https://app.market.example/api/businessOrder/merdetail.json";
        ApiClient.post(url, params, listener);
    }

    /**
     * When a map is given, the keys below are written into the caller's own map, so it still holds
     * them after the call; a null map is replaced by a new one.
     */
    @Override
    public void searchStoreGoodsList(String ucTo, String stSi, String seKw, int syPa, int syPi, HashMap map) {
        HashMap params = map;
        // se_kw is put directly after replaceNull, so the key is always present, while the other
        // fields go through putStringParams. The two ints become text, so a syPa of 1 is sent as
        // sy_pa "1".
        if (params == null) {
            params = new HashMap<String, String>();
        }
        //关键字搜索
        params.put("se_kw", StringUtils2.replaceNull(seKw));
        //用户标识
        ApiClient.putStringParams(params, "uc_to", String.valueOf(ucTo));
        //当前页
        ApiClient.putStringParams(params, "sy_pa", String.valueOf(syPa));
        //每页条数
        ApiClient.putStringParams(params, "sy_si", String.valueOf(syPi));
        //摊位编号
        ApiClient.putStringParams(params, "st_si", stSi);

        String url = "https://api-search.market.example/api/stalls/stallSearchMerchList.json";

        ApiClient.post(url, params, listener);
    }


    @Override
    public void getDocumentsDetailInfo(String ucTo, String bsId) {
        HashMap map = new HashMap();
        ApiClient.putStringParams(map, "uc_to", ucTo);
        ApiClient.putStringParams(map, "bs_id", bsId);
        String url = "https://app.market.example/api/businessOrder/businessOrderDetail.json";
        ApiClient.post(url, map, listener);
    }

    /**
     * orMy + "" uses Java's double-to-text conversion, so 12.5 becomes "12.5" and 10 becomes
     * "10.0". meId is sent as me_pis and Me_Nus as or_nus.
     */
    @Override
    public void createBusinessOrder(String ucTo, double orMy, String orMo, String meId, String Me_Nus) {
        HashMap map = new HashMap();
        ApiClient.putStringParams(map, "uc_to", ucTo);
        ApiClient.putStringParams(map, "or_mo", orMo);
        ApiClient.putStringParams(map, "or_my", orMy + "");
        ApiClient.putStringParams(map, "or_nus", Me_Nus);
        ApiClient.putStringParams(map, "me_pis", meId);
        String url = "https://app.market.example/api/businessOrder/commitBusinessOrder.json";
        ApiClient.post(url, map, listener);
    }

    /**
     * Sends the same two fields as getDocumentsDetailInfo, uc_to and bs_id, but to the copy
     * endpoint.
     */
    @Override
    public void getCopyDocumentsDetailInfo(String ucTo, String bsId) {
        HashMap map = new HashMap();
        ApiClient.putStringParams(map, "uc_to", ucTo);
        ApiClient.putStringParams(map, "bs_id", bsId);
        String url = "https://app.market.example//api/businessOrder/copyBusinessOrder.json";
        ApiClient.post(url, map, listener);
    }
}
