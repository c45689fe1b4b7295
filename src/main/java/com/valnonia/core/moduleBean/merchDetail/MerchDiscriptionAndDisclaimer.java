/*
 * Pair of text blocks for a merchandise item, its detail text and its disclaimer, parsed from a
 * ResultData-wrapped API response.
 */
package com.valnonia.core.moduleBean.merchDetail;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

public class MerchDiscriptionAndDisclaimer implements IApiNetMode<MerchDiscriptionAndDisclaimer>{
    private String merchDetail;
    private String merchDisclaimer;

    public String getMerchDisclaimer() {
        return merchDisclaimer;
    }

    public void setMerchDisclaimer(String merchDisclaimer) {
        this.merchDisclaimer = merchDisclaimer;
    }

    public String getMerchDetail() {
        return merchDetail;
    }

    public void setMerchDetail(String merchDetail) {
        this.merchDetail = merchDetail;
    }

    /**
     * Builds the wrapped result from the JSON through a captured generic TypeToken. On any
     * exception it prints the trace and returns null. The id is unused.
     */
    @Override
    public ResultData<MerchDiscriptionAndDisclaimer> parseNetworkResponse(String response, int id) {
        ResultData<MerchDiscriptionAndDisclaimer> merchDiscriptionAndDisclaimerResultData = null;
        try {
            merchDiscriptionAndDisclaimerResultData = ApiClient.parseFromJson(response, new TypeToken<ResultData<MerchDiscriptionAndDisclaimer>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return merchDiscriptionAndDisclaimerResultData;
    }
}
