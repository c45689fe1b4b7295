/*
 * Pairs a numeric id and a key with a CmsModuleData payload. It parses a JSON response into
 * ResultData<CMSCategoryBean> through ApiClient.parseFromJson, printing and swallowing any
 * exception and returning null in that case.
 */
package com.valnonia.core.moduleBean.cms.service;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.moduleBean.cms.common.CmsModuleData;

public class CMSCategoryBean implements IApiNetMode<CMSCategoryBean> {

    private long id;
    private String key;
    private CmsModuleData data;

    public CmsModuleData getData() {
        return data;
    }

    public void setData(CmsModuleData data) {
        this.data = data;
    }

    public long getId() {
        return id;
    }

    /**
     * Takes an int although the field is a long, so this setter can only store values in the int
     * range. The widening assignment loses no data.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public ResultData<CMSCategoryBean> parseNetworkResponse(String message, int id) {
        ResultData<CMSCategoryBean> result = null;
        try{
            result = (ResultData<CMSCategoryBean>) ApiClient.parseFromJson(message,new TypeToken<ResultData<CMSCategoryBean>>() {}.getType());
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
}
