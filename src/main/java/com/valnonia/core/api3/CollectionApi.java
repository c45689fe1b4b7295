/*
 * Sends collection list, collect and count requests for goods and stalls through ApiClient.post,
 * with the listener inherited from ApiBase as callback. Request objects are unpacked into a plain
 * map with map.put, and int page fields are turned into text with String.valueOf, so 20 becomes
 * "20". Null strings are left in the map for ApiClient.post to drop or keep.
 */
package com.valnonia.core.api3;

import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.base.UiCallback;
import com.valnonia.core.bean.accountbean.CollGoodListReq;
import com.valnonia.core.bean.accountbean.CollStallListReq;
import com.valnonia.core.bean.accountbean.CollectMerchReq;
import com.valnonia.core.bean.accountbean.CollectStallReq;

import java.util.HashMap;

public class CollectionApi extends ApiBase implements com.valnonia.core.contract.CollectionApi {

    public CollectionApi(UiCallback ui) {
        super(ui);
    }

    @Override
    public void getCollectionGoodsList(CollGoodListReq req) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uc_to", req.getUc_to());
        map.put("sy_si", String.valueOf(req.getSy_si()));
        map.put("sy_pa", String.valueOf(req.getSy_pa()));
        String url = "https://app.market.example/api/collection/queryPmCollectionList.json";
        ApiClient.post(url, map, listener);
    }

    @Override
    public void collectMerch(CollectMerchReq req) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uc_to", req.getUc_to());
        map.put("fa_cs", req.getFa_cs());
        map.put("me_mi", req.getMe_mi());
        String url = "https://app.market.example/api/merchandise/merchCollect.json";
        ApiClient.post(url, map, listener);
    }

    @Override
    public void getCollectionStallList(CollStallListReq req) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uc_to", req.getUc_to());
        map.put("sy_pa", String.valueOf(req.getSy_pa()));
        map.put("sy_si", String.valueOf(req.getSy_si()));
        String url = "https://app.market.example/api/collection/queryStoreCollectionList.json";
        ApiClient.post(url, map, listener);
    }

    @Override
    public void collectStall(CollectStallReq req) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uc_to",req.getUc_to());
        map.put("st_si",req.getSt_si());
        map.put("fa_cs",req.getFa_cs());
        String url = "https://app.market.example/api/favoriteStall/collectStall.json";
        ApiClient.post(url, map, listener);
    }

    /**
     * isMerch picks the endpoint. True uses the Pm collection count, the same family as
     * getCollectionGoodsList; false uses the Store one, as getCollectionStallList does. Both send
     * only uc_to.
     */
    @Override
    public void getTotalCount(String ucTo, boolean isMerch) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uc_to", ucTo);
        if (isMerch) {
            String url = "https://app.market.example/api/collection/queryPmCollectionCount.json";
            ApiClient.post(url, map, listener);
        } else {
            String url = "https://app.market.example/api/collection/queryStoreCollectionCount.json";
            ApiClient.post(url, map, listener);
        }
    }
}
