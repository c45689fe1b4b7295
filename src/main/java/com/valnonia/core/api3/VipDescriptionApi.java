/*
 * Fetches the VIP description detail for a user by posting the user code and result type, with the
 * reply going to the listener inherited from ApiBase; the constructor takes a UiCallback rather
 * than a DataCallback.
 */
package com.valnonia.core.api3;

import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.base.UiCallback;
import com.valnonia.core.contract.VipApi;

import java.util.HashMap;

public class VipDescriptionApi extends ApiBase implements VipApi {
    public VipDescriptionApi(UiCallback callback) {
        super(callback);
    }

    @Override
    public void getVIPDescriptionDetail(String userCode, String resultType) {
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "uc_to", userCode);
        // String.valueOf returns a non-null String unchanged and turns null into the text "null".
        ApiClient.putStringParams(params, "se_ty", String.valueOf(resultType));
        ApiClient.post("https://app.wholesale.example/api/userCertification/getVIPDescriptionDetail.json" ,
                params, listener);
    }
}
