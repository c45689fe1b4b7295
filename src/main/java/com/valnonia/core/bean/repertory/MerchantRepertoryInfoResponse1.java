/*
 * Wraps a MerchantRepertoryInfoResponse in its productVO field and parses itself from a
 * ResultData-wrapped JSON response. Callers therefore reach the payload through the ResultData
 * first and then through getProductVO.
 */
package com.valnonia.core.bean.repertory;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;

/**
 * @desc: 小仓
 */

public class MerchantRepertoryInfoResponse1 implements IApiNetMode<MerchantRepertoryInfoResponse1> {

    MerchantRepertoryInfoResponse productVO;

    public MerchantRepertoryInfoResponse getProductVO() {
        return productVO;
    }

    public void setProductVO(MerchantRepertoryInfoResponse productVO) {
        this.productVO = productVO;
    }

    @Override
    public ResultData<MerchantRepertoryInfoResponse1> parseNetworkResponse(String response, int id) {
        ResultData<MerchantRepertoryInfoResponse1> data = null;
        Type type;
        try {
            // The TypeToken carries the nested generic type, so the parser can build both the
            // envelope and the inner object. Any exception is printed and null is returned.
            type = new TypeToken<ResultData<MerchantRepertoryInfoResponse1>>(){}.getType();
            data = (ResultData<MerchantRepertoryInfoResponse1>) ApiClient.parseFromJson(response,type);
        }catch (Exception e){
            e.printStackTrace();
        }
        return data;
    }
}
