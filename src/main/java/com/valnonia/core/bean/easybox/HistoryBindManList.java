/*
 * Describes one previously bound user, with account, name, contact and address strings plus a bind
 * time stored as a long. It parses one such item from JSON without a ResultData wrapper.
 */
package com.valnonia.core.bean.easybox;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetListItemMode;

public class HistoryBindManList implements IApiNetListItemMode<HistoryBindManList> {
    private String userId;
    private String userAccount;
    private String userName;
    private String userMobile;
    private String userAddress;
    private long userBindTime;

    public String getUserId() {
        return userId;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public long getUserBindTime() {
        return userBindTime;
    }

    /**
     * The TypeToken captures the plain item type for ApiClient.parseFromJson. Exceptions are
     * printed and turned into a null result, so the caller must skip a row that fails. The id
     * argument is ignored.
     */
    @Override
    public HistoryBindManList parseNetworkResponse(String response, int id) {
        HistoryBindManList item = null;
        try {
            item = ApiClient.parseFromJson(response, new TypeToken<HistoryBindManList>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }
}
