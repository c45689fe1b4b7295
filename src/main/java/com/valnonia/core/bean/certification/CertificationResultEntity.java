/*
 * Carries a certification result: an icon URL, an int service status and a nested
 * CertificationInfo. It also parses a response string into a ResultData of itself. Fields are
 * filled by the parser or the setters, and nothing here validates or derives them.
 */
package com.valnonia.core.bean.certification;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;

public class CertificationResultEntity implements IApiNetMode<CertificationResultEntity> {
    /**
     * Kept as the string received; no format check is made here.
     */
    private String levelLabelIconUrl;
    /**
     * 服务状态
     */
    private int serviceStatus;

     /**
     * 资质信息
     */
    private CertificationInfo certificationInfo;

    public String getLevelLabelIconUrl() {
        return levelLabelIconUrl;
    }

    public void setLevelLabelIconUrl(String levelLabelIconUrl) {
        this.levelLabelIconUrl = levelLabelIconUrl;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public CertificationInfo getCertificationInfo() {
        return certificationInfo;
    }

    public void setCertificationInfo(CertificationInfo certificationInfo) {
        this.certificationInfo = certificationInfo;
    }


    @Override
    public ResultData<CertificationResultEntity> parseNetworkResponse(String response, int id) {
        ResultData<CertificationResultEntity> result = null;
        try {
            // The anonymous TypeToken subclass keeps ResultData<CertificationResultEntity> as a
            // full generic type, so the parser can build the nested entity.
            Type type = new TypeToken<ResultData<CertificationResultEntity>>() {
            }.getType();
            // The cast is unchecked; if the parsed object is not a ResultData, the
            // ClassCastException is caught below like any other failure.
            result = (ResultData<CertificationResultEntity>) ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            // Failures are only printed and null is returned, so callers must handle a null
            // result.
            e.printStackTrace();
        }
        return result;
    }
}
