/*
 * Holds the outcome of a refund request: createTime, soRefundCode, status and id.
 * parseNetworkResponse returns it inside a ResultData, or null after printing the exception.
 */
package com.valnonia.core.bean.returngoods;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

public class RefundSuccessBean implements IApiNetMode<RefundSuccessBean> {
    private long createTime;
    private String soRefundCode;
    private int status;
    /**
     * The String field id and the int parameter id of parseNetworkResponse share a name but are
     * distinct. Inside that method, id means the parameter.
     */
    private String id;

    public long getCreateTime() {
        return createTime;
    }

    public String getSoRefundCode() {
        return soRefundCode;
    }

    public int getStatus() {
        return status;
    }

    public String getId() {
        return id;
    }

    @Override
    public ResultData<RefundSuccessBean> parseNetworkResponse(String response, int id) {
        ResultData<RefundSuccessBean> result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<RefundSuccessBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
