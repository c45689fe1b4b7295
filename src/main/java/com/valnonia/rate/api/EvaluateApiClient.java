/*
 * Sends each review request as a POST of string parameters to a fixed endpoint and hands the
 * response to the listener field inherited from ApiBase. Each call builds a fresh HashMap, so no
 * state is kept between calls apart from that listener. Most values pass through String.valueOf
 * first, so a null argument reaches putStringParams as the text "null" rather than being left out.
 * The one exception is merchId in the five-argument list query, which is dropped when empty.
 */
package com.valnonia.rate.api;

import android.text.TextUtils;

import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.base.DataCallback;

import java.util.HashMap;

public class EvaluateApiClient extends ApiBase implements EvaluateApi {

    /**
     * The callback goes to ApiBase; this class only reads the inherited listener when posting.
     */
    public EvaluateApiClient(DataCallback callback) {
        super(callback);
    }

    //商家评论列表
    @Override
    public void getEvaluateReceive(String userId,int type,int pageNum,int pageSize) {
        HashMap<String, String> map = new HashMap();
        // uc_to carries the user id in every request here except the per-merchant review info
        // query, which sends only me_mi.
        ApiClient.putStringParams(map, "uc_to", String.valueOf(userId));
        ApiClient.putStringParams(map, "ap_ty", String.valueOf(type));
        // sy_pa and sy_si carry the page number and page size as decimal text: page 2 with 20 rows
        // per page is sent as "2" and "20".
        ApiClient.putStringParams(map, "sy_pa", String.valueOf(pageNum));
        ApiClient.putStringParams(map, "sy_si", String.valueOf(pageSize));
        ApiClient.post( "https://app.shopmall.example/api/prodAppraise/getMerchantAppraise.json", map ,listener);
    }

    //评论置顶
    @Override
    public void evaluateTop(String userId, String appraiseId, String opType) {
        HashMap<String, String> map = new HashMap<>();
        ApiClient.putStringParams(map, "uc_to", String.valueOf(userId));
        ApiClient.putStringParams(map, "ap_id", String.valueOf(appraiseId));
        // opType is sent unchanged, so the same endpoint serves both pinning and unpinning,
        // depending on what the caller passes.
        ApiClient.putStringParams(map, "op_ty", String.valueOf(opType));
        ApiClient.post( "https://app.shopmall.example//api/prodAppraise/topOrCancelTop.json", map  ,listener);
    }

    //评论屏蔽
    @Override
    public void evaluateHide(String userId, String appraiseId, String reason) {
        HashMap<String, String> map = new HashMap<>();
        ApiClient.putStringParams(map, "uc_to", String.valueOf(userId));
        ApiClient.putStringParams(map, "ap_id", String.valueOf(appraiseId));
        // ap_re carries the caller's reason for hiding the review.
        ApiClient.putStringParams(map, "ap_re", String.valueOf(reason));
        ApiClient.post( "https://app.shopmall.example//api/prodAppraise/applyToHide.json", map  ,listener);
    }


    @Override
    public void getMreceiveCounts(String userId) {
        HashMap<String, String> map = new HashMap<>();
        ApiClient.putStringParams(map, "uc_to", String.valueOf(userId));
        ApiClient.post( "https://app.shopmall.example/api/prodAppraise/getAppraiseNumInfo.json", map  ,listener);
    }

    @Override
    public void getUserInfo(String userId) {
        HashMap<String, String> map = new HashMap<>();
        ApiClient.putStringParams(map, "uc_to", String.valueOf(userId));
        ApiClient.post( "https://app.shopmall.example/api/user/getUserBaseInfo.json", map  ,listener);
    }

    @Override
    public void getEvaluateInfoes(String merchId) {
        HashMap<String, String> map = new HashMap<>();
        // The merchant id is the only parameter; no user id is sent with this query.
        ApiClient.putStringParams(map, "me_mi", String.valueOf(merchId));
        ApiClient.post( "https://app.shopmall.example//api/prodAppraise/getProdAppraiseInfo.json", map  ,listener);
    }

    @Override
    public void senMevaluateToNet(String userId, String appraiseId, String replyString) {
        HashMap<String, String> map = new HashMap<>();
        ApiClient.putStringParams(map, "uc_to", String.valueOf(userId));
        ApiClient.putStringParams(map, "ap_id", String.valueOf(appraiseId));
        // ap_rc carries the reply text for the review named by ap_id.
        ApiClient.putStringParams(map, "ap_rc", String.valueOf(replyString));
        ApiClient.post( "https://app.shopmall.example/api/prodAppraise/replyToAppraise.json", map  ,listener);
    }


    //商家评论对相应的商家的评论列表
    @Override
    public void getEvaluateReceive(String userId,String merchId,int type,int pageNum,int pageSize) {
        HashMap<String, String> map = new HashMap();
        ApiClient.putStringParams(map, "uc_to", String.valueOf(userId));
        ApiClient.putStringParams(map, "ap_ty", String.valueOf(type));
        ApiClient.putStringParams(map, "sy_pa", String.valueOf(pageNum));
        ApiClient.putStringParams(map, "sy_si", String.valueOf(pageSize));
        // merchId is added only when it is non-empty, so passing null or "" produces the same
        // request as the four-argument overload, which posts to the same endpoint.
        if(!TextUtils.isEmpty(merchId))
            ApiClient.putStringParams(map, "me_mi", String.valueOf(merchId));
        ApiClient.post( "https://app.shopmall.example/api/prodAppraise/getMerchantAppraise.json", map ,listener);
    }
}
