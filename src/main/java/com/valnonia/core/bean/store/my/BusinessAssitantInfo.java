/*
 * Groups three parts of one server reply: a supply proxy flag, a PlatformAnnouncementDetailBean
 * and the AuthStateInfos certification state. parseNetworkResponse decodes the reply into a
 * ResultData wrapping a new instance. It returns null on any exception.
 */
package com.valnonia.core.bean.store.my;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

public class BusinessAssitantInfo implements IApiNetMode<BusinessAssitantInfo> {
    /**
     * The accessors are named isSupplyProxy and setSupplyProxy while the field itself keeps the is
     * prefix. A decoder that maps fields by name therefore looks for the key isSupplyProxy.
     */
    private boolean isSupplyProxy;
    private PlatformAnnouncementDetailBean adNewInfo;
    private AuthStateInfos certificationInfo;//认证信息

    public boolean isSupplyProxy() {
        return isSupplyProxy;
    }

    public void setSupplyProxy(boolean supplyProxy) {
        isSupplyProxy = supplyProxy;
    }

    public PlatformAnnouncementDetailBean getAdNewInfo() {
        return adNewInfo;
    }

    public void setAdNewInfo(PlatformAnnouncementDetailBean adNewInfo) {
        this.adNewInfo = adNewInfo;
    }

    public AuthStateInfos getCertificationInfo() {
        return certificationInfo;
    }

    public void setCertificationInfo(AuthStateInfos certificationInfo) {
        this.certificationInfo = certificationInfo;
    }

    @Override
    public ResultData<BusinessAssitantInfo> parseNetworkResponse(String response, int ret) {
        ResultData<BusinessAssitantInfo> result=null;
        try {
            // The full generic type is passed so the nested AuthStateInfos and announcement
            // objects are typed too, not just the outer wrapper.
            result=ApiClient.parseFromJson(response,new TypeToken<ResultData<BusinessAssitantInfo>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
