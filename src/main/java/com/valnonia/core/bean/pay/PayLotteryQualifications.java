/*
 * Holds a lottery-qualification result (a url, a count and a message) and builds it from a JSON
 * response wrapped in ResultData; it is Serializable, so an instance can go where Java
 * serialization is used.
 */
package com.valnonia.core.bean.pay;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.io.Serializable;
import java.lang.reflect.Type;

public class PayLotteryQualifications implements IApiNetMode<PayLotteryQualifications>,Serializable {

    /**
     * orginNum : 1
     * msg : 恭喜您获得1次抽奖资格
     */

    public String url;
    public int orginNum;
    public String msg;

    @Override
    public ResultData<PayLotteryQualifications> parseNetworkResponse(String response, int id) {
        ResultData<PayLotteryQualifications> data = null;
        try {
            // The anonymous TypeToken subclass keeps the full generic type
            // ResultData<PayLotteryQualifications>, which a plain class literal would lose to
            // erasure.
            Type type = new TypeToken<ResultData<PayLotteryQualifications>>(){}.getType();
            data = (ResultData<PayLotteryQualifications>) ApiClient.parseFromJson(response,type);
        }catch (Exception e){
            e.printStackTrace();
        }

        return data;
    }
}
