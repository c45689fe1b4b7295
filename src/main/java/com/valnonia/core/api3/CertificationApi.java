/*
 * Sends certification and service-application requests for a user given by uc_to. Most methods
 * post a parameter map and leave the reply to the inherited listener. isUserCertification instead
 * installs its own CertificationCallback and turns each outcome into a CertificationResult
 * published through EventBusUtils: a network error, a null reply, a success or a server-side
 * refusal. Code that calls it must therefore subscribe on the event bus rather than wait on the
 * UiCallback.
 */
package com.valnonia.core.api3;

import android.text.TextUtils;

import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.base.CertificationCallback;
import com.valnonia.core.base.UiCallback;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.userAuth.CertificationWhether;
import com.valnonia.core.contract.ServiceApi;
import com.valnonia.core.model.result.CertificationResult;
import com.valnonia.core.utils.EventBusUtils;

import java.util.HashMap;

import okhttp3.Call;

public class CertificationApi extends ApiBase implements ServiceApi {

    /**
     * apiClient and listener, used below, are inherited rather than declared here.
     */
    public CertificationApi(UiCallback data) {
        super(data);
    }

    /**
     * 用户认证
     * @param uc_to  用户基本信息标记
     */
    @Override
    public void isUserCertification(String uc_to) {

        HashMap<String,String> params = new HashMap<>();
        // Only this method calls params.put directly instead of apiClient.putStringParams, so
        // uc_to is stored exactly as given, null included.
        params.put("uc_to",uc_to);

        // This reply bypasses listener: whichever callback runs ends in an event-bus post.
        apiClient.post("https://app.shop.example/api/certification/isCertificationInfo.json", params, new CertificationCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A transport failure is reported with the fixed FETCH_FAILED_MSG text, not the
                // exception message.
                postFailure("UserCertification error:" + e.getMessage());
            }

            @Override
            public void onResult(ResultData<CertificationWhether> response, int id) {
                postCertificationResult(response);
            }
        });
    }

    /**
     * 用户服务认证
     * @param uc_to  用户基本信息标记
     * @param ci_it  子服务品类ID
     * @param ci_sr  认证品类
     */
    @Override
    public void isCertificationForCases(String uc_to, String ci_it, int ci_sr) {

        HashMap<String,String> params = new HashMap<>();
        apiClient.putStringParams(params,"uc_to",uc_to);
        apiClient.putStringParams(params,"ci_it",ci_it);
        // The int category is sent as text through string concatenation, so 2 becomes "2".
        apiClient.putStringParams(params,"ci_sr",""+ci_sr);

        apiClient.post("https://app.shop.example//api/userCertification/checkServiceInfo.json", params, listener);
    }

    /**
     * 接收服务认证回调
     */
    private void postCertificationResult(ResultData<CertificationWhether> response) {

        // A null reply is handled like a network error and yields the generic failure result.
        if( response == null ){
            postFailure("failed, response = null");
        }
        else if ( TextUtils.equals(response.getStatus(), "1") ){
            CertificationResult cr = new CertificationResult(true, response.getData() );
            EventBusUtils.post( cr );
        }
        else {
            CertificationResult cr = new CertificationResult(false, response.getErrorCode(), response.getErrorMsg() );
            EventBusUtils.post( cr );
        }
    }

    public static final String FETCH_FAILED_MSG = "获取失败";
    private void postFailure(String debugTag) {

        // Every locally detected failure carries this same message, so a receiver cannot tell a
        // transport error from a null reply by its text.
        CertificationResult cr = new CertificationResult(false, FETCH_FAILED_MSG );
        EventBusUtils.post( cr );
    }

    @Override
    public void getApplyServiceList(String token) {
        final HashMap<String,String> params = new HashMap<>();
        // The token argument is sent under the uc_to key, the same key other methods fill from
        // their uc_to parameter.
        apiClient.putStringParams(params,"uc_to",token);
        apiClient.post("https://app.shop.example/api/userCertification/applyServiceList.json", params, listener);
    }

    @Override
    public void getUserServiceList(String token) {
        final HashMap<String,String> params = new HashMap<>();
        apiClient.putStringParams(params,"uc_to",token);
        apiClient.post("https://app.shop.example/api/userCertification/userService.json", params, listener);
    }

    @Override
    public void getCertificationInfo(String token) {
        final HashMap<String,String> params = new HashMap<>();
        apiClient.putStringParams(params,"uc_to",token);
        apiClient.post("https://app.shop.example/api/certification/getCertificationInfo.json", params, listener);
    }

    @Override
    public void getHomeIsReadService(String token) {
        final HashMap<String,String> params = new HashMap<>();
        apiClient.putStringParams(params,"uc_to",token);
        apiClient.post("https://app.shop.example/api/userCertification/isReadServiceInfo.json", params, listener);
    }

    @Override
    public void getServiceInfoDetail(String ci_ty, String uc_to) {
        final HashMap<String,String> params = new HashMap<>();
        // deleteServiceInfo below sends this identical ci_ty and uc_to pair, only to a different
        // endpoint.
        apiClient.putStringParams(params,"ci_ty",ci_ty);
        apiClient.putStringParams(params,"uc_to",uc_to);
        apiClient.post("https://app.shop.example/api/userCertification/serviceInfoDetails.json", params, listener);
    }

    @Override
    public void deleteServiceInfo(String ci_ty, String uc_to) {
        final HashMap<String,String> params = new HashMap<>();
        apiClient.putStringParams(params,"ci_ty",ci_ty);
        apiClient.putStringParams(params,"uc_to",uc_to);
        apiClient.post("https://app.shop.example/api/userCertification/deleteServiceInfo.json", params, listener);
    }
}
