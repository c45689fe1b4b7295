/*
 * Has no fields of its own. It only turns a response into a ResultData wrapper typed for this
 * class.
 */
package com.valnonia.core.bean.easybox;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

public class AddThOrderResp implements IApiNetMode<AddThOrderResp> {
    @Override
    public ResultData<AddThOrderResp> parseNetworkResponse(String response, int id) {
        ResultData<AddThOrderResp> obj = null;
        try {
            obj = ApiClient.parseFromJson(response,new TypeToken<ResultData<AddThOrderResp>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj ;
    }



}
