/*
 * Implements MerchantApi with the same pattern as the customer calls: each method fills a new
 * HashMap whose keys equal its parameter names, converts int arguments with String.valueOf, and
 * posts it through ApiClient with the listener inherited from ApiBase. Unlike CustomerApiImpl it
 * uses plain Map.put, so null String arguments are stored as null values. getRightPackageList and
 * getCode send no map at all, and the two product-list queries share one branch that picks a key
 * from myOrderInfoType. Nothing is kept between calls.
 */
package com.valnonia.store.api;

import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.base.UiCallback;

import java.util.HashMap;
import java.util.Map;

public class MerchantApiImpl extends ApiBase implements MerchantApi{

    public MerchantApiImpl(UiCallback callback) {
        super(callback);
    }
    @Override
    public void getRightPackageList() {
        String url = "https://app.example/api/storemember/rightList.json";
        // The params reference is null rather than an empty map, so ApiClient.post receives null
        // for this request, as it also does in getCode.
        Map<String,String> params = null;
        ApiClient.post(url,params,listener);
    }

    @Override
    public void canApplyStore(String uc_to, String st_me) {
        String url = "https://app.example/api/storemember/clerkCheck.json";
        Map<String,String> params = new HashMap<>();
        // HashMap does not keep insertion order, so the order of these puts has no effect on the
        // map that is posted.
        params.put("st_me",st_me);
        params.put("uc_to",uc_to);
        ApiClient.post(url,params,listener);
    }

    @Override
    public void setEmployeeRight(String uc_to, String st_me, String cl_te, String cl_ri, String cl_ur) {
        String url = "https://app.example/api/storemember/clerkRightSet.json";
        Map<String,String> params = new HashMap<>();
        params.put("uc_to",uc_to);
        params.put("cl_ri",cl_ri);
        params.put("cl_te",cl_te);
        params.put("cl_ur",cl_ur);
        params.put("st_me",st_me);
        ApiClient.post(url,params,listener);
    }

    @Override
    public void getClerkDetail(String uc_to, String cl_te) {
        String url = "https://app.example/api/storemember/clerkDetail.json";
        Map<String,String> params = new HashMap<>();
        params.put("uc_to",uc_to);
        params.put("cl_te",cl_te);
        ApiClient.post(url,params,listener);
    }

    @Override
    public void getCode() {
        String url = "https://app.example/api/storemember/getValidateCode.json";
        Map<String,String> params = null;
        ApiClient.post(url,params,listener);
    }

    @Override
    public void getMerchantStockInfo(String uc_to, String p_t, int q_t, int myOrderInfoType,int myOrderType, int sy_pa, int sy_si) {
        String url= "https://app.example//api/merchandise/queryProductListByStatusAndSort.json";
        Map<String,String> params = new HashMap<>();
        params.put("uc_to",uc_to);
        params.put("p_t",p_t);
        // q_t, sy_pa and sy_si are ints and always sent as digits; p_t is a String and is stored
        // as given, null included.
        params.put("q_t",String.valueOf(q_t));
        params.put("sy_pa",String.valueOf(sy_pa));
        params.put("sy_si",String.valueOf(sy_si));
        // myOrderInfoType picks which key carries myOrderType: 1 sends it as s_s, 0 as c_ts, and
        // any other value sends neither. For example myOrderInfoType 0 with myOrderType 2 adds
        // c_ts "2" and no s_s.
        if(myOrderInfoType == 1){
            params.put("s_s",String.valueOf(myOrderType));
        }
        else{
            if(myOrderInfoType == 0){
                params.put("c_ts",String.valueOf(myOrderType));
            }
        }
        ApiClient.post(url,params,listener);
    }

    @Override
    public void merchantReleaseDelete(String uc_to, String me_mis) {
        String url = "https://app.example/api/merchandise/deleteProduct.json";
        Map<String,String> params = new HashMap<>();
        params.put("me_mis",me_mis);
        params.put("uc_to",uc_to);
        ApiClient.post(url,params,listener);
    }

    @Override
    public void changeMerchantSaleStatus(String uc_to, String me_mis, String me_os) {
        String url = "https://app.example/api/merchandise/productOnSaleOrOffSale.json";
        Map<String,String> params = new HashMap<>();
        params.put("uc_to",uc_to);
        params.put("me_mis",me_mis);
        // me_os is sent alongside me_mis here; changeMerchantSaleStatus2 below sends only uc_to
        // and me_mis, with no me_os, to a separate request.
        params.put("me_os",me_os);
        ApiClient.post(url,params,listener);
    }

    @Override
    public void changeMerchantSaleStatus2(String uc_to, String me_mis) {
        String url = "https://app.example/api/merchandise/offSaleProdOnActivity.json";
        Map<String,String> params = new HashMap<>();
        params.put("uc_to",uc_to);
        params.put("me_mis",me_mis);
        ApiClient.post(url,params,listener);
    }

    @Override
    public void updateRepertoryInfo(String uc_to, int q_t, int myOrderInfoType, int myOrderType, int sy_pa, int sy_si) {
        String url= "https://app.example/api/merchandise/queryProductListByStatusAndSort.json";
        Map<String,String> params = new HashMap<>();
        params.put("uc_to",uc_to);
        params.put("q_t",String.valueOf(q_t));
        params.put("sy_pa",String.valueOf(sy_pa));
        params.put("sy_si",String.valueOf(sy_si));
        if(myOrderInfoType == 1){
            params.put("s_s",String.valueOf(myOrderType));
        }
        else{
            if(myOrderInfoType == 0){
                params.put("c_ts",String.valueOf(myOrderType));
            }
        }
        ApiClient.post(url,params,listener);
    }

    @Override
    public void getMerchantRepertoryInfo(String uc_to, String p_i) {
        String url = "https://app.example/api/productManager/queryProductPriceAndStock.json";
        Map<String,String> params = new HashMap<>();
        params.put("uc_to",uc_to);
        params.put("p_i",p_i);
        ApiClient.post(url,params,listener);
    }

    @Override
    public void merchantSearch(String uc_to, String p_n, int sy_pa,int sy_si) {
        String url = "https://app.example/api/merchandise/queryProductListByName.json";
        Map<String,String> params = new HashMap<>();
        params.put("uc_to",uc_to);
        params.put("p_n",p_n);
        // The paging ints are converted with String.valueOf, so sy_pa 1 and sy_si 20 send "1" and
        // "20".
        params.put("sy_pa",String.valueOf(sy_pa));
        params.put("sy_si",String.valueOf(sy_si));
        ApiClient.post(url,params,listener);
    }

    @Override
    public void saveMerchantRepertoryInfo(String uc_to, String p_i, int q_t, String p_w, String p_s) {
        String url = "https://app.example/api/productManager/updateProductPriceAndStock.json";
        Map<String,String> params = new HashMap<>();
        params.put("uc_to",uc_to);
        // q_t is the only int here; p_i, p_w and p_s are Strings that go in as given, null
        // included.
        params.put("q_t",String.valueOf(q_t));
        params.put("p_i",p_i);
        params.put("p_s",p_s);
        params.put("p_w",p_w);
        ApiClient.post(url,params,listener);
    }
}
