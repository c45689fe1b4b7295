/*
 * Fetches one platform's details by posting the pl_id taken from a PlatformDetailReq, with the
 * reply going to the listener inherited from ApiBase.
 */
package com.valnonia.core.api3;

import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.base.UiCallback;
import com.valnonia.core.bean.zallecosphere.PlatformDetailReq;
import com.valnonia.core.contract.PlatformDetailApi;

import java.util.HashMap;

public class PlatformRequest extends ApiBase implements PlatformDetailApi {

    public PlatformRequest(UiCallback callback){
        super(callback);
    }

    @Override
    public void getPlatformDetail(PlatformDetailReq req) {
        HashMap<String, String> map = new HashMap<>();
        // pl_id is the only value read from the bean.
        map.put("pl_id",req.getPl_id());
        ApiClient.post("https://app.mall.example/api/ecosphere/getPlatformDetail.json",map,listener);
    }
}
