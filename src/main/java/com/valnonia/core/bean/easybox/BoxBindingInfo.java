/*
 * Describes a box's binding as the server returns it: box id and number, merchant id and name, a
 * status, a textArea string, a hasZzUser int and the Zzuser object itself. parseNetworkResponse
 * wraps the result in ResultData, so callers read this object out of the wrapper.
 */
package com.valnonia.core.bean.easybox;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

public class BoxBindingInfo implements IApiNetMode<BoxBindingInfo>{

    private int status;
    private String merchantId;
    private String boxId;
    /**
     * Zzuser is a separate type from the nested BoxDetailsResp.ZzUser. The two names differ only
     * in letter case, so an import or rename can easily pick the wrong one.
     */
    private Zzuser zzUser;
    private String boxNumber;
    /**
     * An int kept beside zzUser. Nothing in this class keeps it consistent with whether zzUser is
     * null.
     */
    private int hasZzUser;
    private String textArea;
    private String merchantName;

    public String getTextArea() {
        return textArea;
    }

    public void setTextArea(String textArea) {
        this.textArea = textArea;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Zzuser getZzUser() {
        return zzUser;
    }

    public void setZzUser(Zzuser zzUser) {
        this.zzUser = zzUser;
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public String getBoxNumber() {
        return boxNumber;
    }

    public void setBoxNumber(String boxNumber) {
        this.boxNumber = boxNumber;
    }

    public int getHasZzUser() {
        return hasZzUser;
    }

    public void setHasZzUser(int hasZzUser) {
        this.hasZzUser = hasZzUser;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    @Override
    public ResultData<BoxBindingInfo> parseNetworkResponse(String response, int id) {
        ResultData<BoxBindingInfo> obj = null;
        try {
            obj = ApiClient.parseFromJson(response,new TypeToken<ResultData<BoxBindingInfo>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj ;
    }
}
