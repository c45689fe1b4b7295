/*
 * Holds one user's identity-verification record: userName, identityNumber, two identity images,
 * userPic, a numeric authStatus with its text authDescribe, and userId. parseNetworkResponse
 * passes a whole response body and a generic ResultData<UserAuthInfo> type to
 * ApiClient.parseFromJson. Callers read the record from the returned wrapper, not from the
 * instance they called the method on.
 */
package com.valnonia.core.bean.openstore;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

public class UserAuthInfo implements IApiNetMode<UserAuthInfo> {
    private String userName;
    private String identityNumber;
    private String identityPic;
    private String identityPic2;
    private String userPic;
    /**
     * authStatus and authDescribe have getters but no setters, so no method shown here changes
     * them.
     */
    private int authStatus;
    private String authDescribe;
    private String userId;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdentityNumber() {
        return identityNumber;
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;
    }

    public String getIdentityPic() {
        return identityPic;
    }

    public void setIdentityPic(String identityPic) {
        this.identityPic = identityPic;
    }

    public String getIdentityPic2() {
        return identityPic2;
    }

    public void setIdentityPic2(String identityPic2) {
        this.identityPic2 = identityPic2;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public String getAuthDescribe() {
        return authDescribe;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public ResultData<UserAuthInfo> parseNetworkResponse(String response, int id) {
        ResultData<UserAuthInfo> result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<UserAuthInfo>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
