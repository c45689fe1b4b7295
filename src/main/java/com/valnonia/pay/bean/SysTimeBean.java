/*
 * Holds a system time string parsed from a JSON reply into a ResultData of this type; the value
 * stays a String and is never converted to a number or date here.
 */
package com.valnonia.pay.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

public class SysTimeBean implements IApiNetMode<SysTimeBean> {
    /**
     * Package-private, so classes in this package can read it without the getter.
     */
    String systemTime;

    /**
     * Prints and swallows any parse exception and returns null.
     */
    @Override
    public ResultData<SysTimeBean> parseNetworkResponse(String response, int id) {
        ResultData<SysTimeBean> ret;
        try {
            ret = ApiClient.parseFromJson(response, new TypeToken<ResultData<SysTimeBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            ret = null;
        }

        return ret;
    }

    public String getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
    }

}
