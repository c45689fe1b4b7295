/*
 * Carries login and account fields for a user: login name, token, stall and user ids, profile
 * fields, an account id and a user name. parseNetworkResponse turns response text into a
 * ResultData<UserEntity> and returns null on any parse error. Several fields have setters so
 * callers can fill or update the object themselves. buyerLogo, openId, stallsName and telephone
 * are getter-only and keep whatever was loaded into them. password can be set but has no getter in
 * this class.
 */
package com.valnonia.core.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetMode;

public class UserEntity implements IApiNetMode<UserEntity> {
    private String loginName;
    private String token;
    private String stallsId;
    private String userId;
    private String buyerLogo;
    private String openId;
    private String stallsName;
    private String telephone;
    private String password;
    private String account_id;
    private String user_name;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getStallsId() {
        return stallsId;
    }

    public void setStallsId(String stallsId) {
        this.stallsId = stallsId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBuyerLogo() {
        return buyerLogo;
    }

    public String getOpenId() {
        return openId;
    }

    public String getStallsName() {
        return stallsName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    @Override
    public ResultData<UserEntity> parseNetworkResponse(String response, int id) {
        ResultData<UserEntity> result = null;
        try {
            // Builds a fresh object from the text, so values set on the receiver through its
            // setters play no part in the result.
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<UserEntity>>() {
            }.getType());
        } catch (Exception e) {
            // Failures end here, so null reaches the caller instead of an exception.
            e.printStackTrace();
        }
        return result;
    }
}
