/*
 * Carries a single code string and parses a JSON response into a ResultData wrapping this type. If
 * parsing throws, it prints the stack trace and returns null.
 */
package com.valnonia.happybuylibs.bean.returngoods;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

public class SendGoodsIndos implements IApiNetMode<SendGoodsIndos> {
    /**
     * Kept as a String, unlike the long grfCode in ReturnGoodsDec; null until set or parsed.
     */
    private String grfCode;

    public String getGrfCode() {
        return grfCode;
    }

    public void setGrfCode(String grfCode) {
        this.grfCode = grfCode;
    }

    @Override
    public ResultData<SendGoodsIndos> parseNetworkResponse(String response, int id) {
        ResultData<SendGoodsIndos> data = null;
        try {
            data = (ResultData<SendGoodsIndos>) ApiClient.parseFromJson(response,
                    new TypeToken<ResultData<SendGoodsIndos>>() {
                    }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            data = null;
        }
        return data;
    }
}
