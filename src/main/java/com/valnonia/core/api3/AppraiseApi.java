/*
 * Builds form parameters for the review endpoints and posts each set through the inherited
 * apiClient, so every reply reaches the one inherited listener rather than a per-call callback.
 * Each method fills a fresh HashMap that always includes the caller's uc_to value next to the
 * call's own fields, then issues a single post and returns nothing. No state is kept between
 * calls, so replies to overlapping requests land on the same listener and the receiver has to tell
 * them apart.
 */
package com.valnonia.core.api3;

import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.base.DataCallback;

import java.util.HashMap;

public class AppraiseApi extends ApiBase implements com.valnonia.core.contract.AppraiseApi {

    /**
     * The DataCallback goes straight to ApiBase; this class declares no fields of its own.
     */
    public AppraiseApi(DataCallback data) {
        super(data);
    }

    @Override
    public void getAppraiseCount(String itemId) {

    }

    @Override
    public void getAppraiseAllCount(String uc_to, String me_mi) {

        final HashMap<String,String> params = new HashMap<>();
        apiClient.putStringParams(params,"me_mi",me_mi);
        apiClient.putStringParams(params,"uc_to",uc_to);
        apiClient.post("https://app.shop.example//api/appraise/appraiseCount.json", params, listener);

    }

    @Override
    public void getAppraiseDetail(String uc_to, String it_id) {
        final HashMap<String,String> params = new HashMap<>();
        apiClient.putStringParams(params,"it_id",it_id);
        apiClient.putStringParams(params,"uc_to",uc_to);
        apiClient.post("https://app.shop.example//api/appraise/appraiseDetail.json", params, listener);
    }

    @Override
    public void saveAppraise(String uc_to, String it_id, String ai_ur, String ai_ty, String ai_co,String ai_st,String ai_li) {
        final HashMap<String,String> params = new HashMap<>();
        // All seven values are forwarded under their own keys with no checks here, so blank or
        // missing fields are left for the server to reject.
        apiClient.putStringParams(params,"it_id",it_id);
        apiClient.putStringParams(params,"uc_to",uc_to);
        apiClient.putStringParams(params,"ai_ur",ai_ur);
        apiClient.putStringParams(params,"ai_ty",ai_ty);
        apiClient.putStringParams(params,"ai_co",ai_co);
        apiClient.putStringParams(params,"ai_st",ai_st);
        apiClient.putStringParams(params,"ai_li",ai_li);
        apiClient.post("https://app.shop.example//api/appraise/saveAppraise.json", params, listener);
    }

    @Override
    public void getNotEvaluateGoodsList(String uc_to,int sy_pa,String sy_si) {
        final HashMap<String,String> params = new HashMap<>();
        // sy_pa arrives as an int and is turned into text, so 3 becomes "3", while sy_si is passed
        // as given; HomeApi fills the same pair from a page index and a page size.
        apiClient.putStringParams(params,"sy_pa",String.valueOf(sy_pa));
        apiClient.putStringParams(params,"uc_to",uc_to);
        apiClient.putStringParams(params,"sy_si",sy_si);
        apiClient.post("https://app.shop.example//api/appraise/notAppraise.json", params, listener);
    }

    @Override
    public void getMyEvaluateGoodsList(String uc_to, int sy_pa, String sy_si) {
        final HashMap<String,String> params = new HashMap<>();
        apiClient.putStringParams(params,"sy_pa",String.valueOf(sy_pa));
        apiClient.putStringParams(params,"uc_to",uc_to);
        apiClient.putStringParams(params,"sy_si",sy_si);
        apiClient.post("https://app.shop.example//api/appraise/myAppraise.json", params, listener);
    }

    @Override
    public void getAppraiseCenterCount(String uc_to) {
        final HashMap<String,String> params = new HashMap<>();
        apiClient.putStringParams(params,"uc_to",uc_to);
        apiClient.post("https://app.shop.example//api/appraise/appraiseCentreCount.json", params, listener);
    }

    @Override
    public void getAppraiseAllList(String uc_to,String me_mi,int sy_pa,String sy_si,String ty_pt) {
        final HashMap<String,String> params = new HashMap<>();
        apiClient.putStringParams(params,"sy_pa",String.valueOf(sy_pa));
        apiClient.putStringParams(params,"uc_to",uc_to);
        // me_mi is the same key getAppraiseAllCount sends, so a count and a list can be requested
        // with matching filters.
        apiClient.putStringParams(params,"me_mi",me_mi);
        apiClient.putStringParams(params,"sy_si",sy_si);
        //ty_pt  货品类型
        apiClient.putStringParams(params,"ty_pt",ty_pt);
        apiClient.post("https://app.shop.example//api/appraise/appraiseList.json", params, listener);
    }


}
