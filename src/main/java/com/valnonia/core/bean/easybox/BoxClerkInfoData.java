/*
 * Describes a box clerk's account, contact details, building, room and box code, all as read-only
 * strings. It parses itself from a JSON response wrapped in ResultData.
 */
package com.valnonia.core.bean.easybox;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

public class BoxClerkInfoData implements IApiNetMode<BoxClerkInfoData> {
    private String userAccount;
    private String userName;
    private String userMobile;
    private String building;
    private String room;
    private String xgId;
    private String boxCode;

    public String getUserAccount() {
        return userAccount;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getBuilding() {
        return building;
    }

    public String getRoom() {
        return room;
    }

    public String getXgId() {
        return xgId;
    }

    public String getBoxCode() {
        return boxCode;
    }

    /**
     * An anonymous TypeToken subclass records ResultData<BoxClerkInfoData> at runtime for
     * ApiClient.parseFromJson. If parsing throws, the trace is printed and null is returned, so
     * the caller must handle null. The id argument plays no part.
     */
    @Override
    public ResultData<BoxClerkInfoData> parseNetworkResponse(String response, int id) {
        ResultData<BoxClerkInfoData> result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<BoxClerkInfoData>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
