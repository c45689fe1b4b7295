/*
 * Holds a company authorisation record, with company and legal-person details, identity and
 * licence picture fields, and an authorisation status with description, and parses a JSON response
 * string into a ResultData wrapping it. Unlike AllAuthStateInfo it does not implement
 * Serializable, so it cannot be written with Java serialization as it stands. Its accessors simply
 * read and write the fields.
 */
package com.valnonia.core.bean.openstore;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

import java.lang.reflect.Type;

public class CompAuthInfo implements IApiNetMode<CompAuthInfo> {

    private String userId;
    private String companyName;
    private String legalPersonName;
    /**
     * Kept as a String, so leading zeros or letter characters survive unchanged.
     */
    private String identityNumber;
    private String identityPic;
    private String identityPic2;
    private String licensePic;
    /**
     * The same status and description pair that AuthBean holds, stored here as flat fields rather
     * than as a nested AuthBean.
     */
    private int authStatus;
    private String authDescribe;

    /**
     * Any exception during parsing is printed and swallowed, so a null return is the only failure
     * signal.
     */
    @Override
    public ResultData<CompAuthInfo> parseNetworkResponse(String response, int requestType) {
        ResultData<CompAuthInfo> rd = null;
        try {
            // TypeToken captures ResultData<CompAuthInfo> with its type argument, so the inner
            // object is built as CompAuthInfo.
            Type ThisType = new TypeToken<ResultData<CompAuthInfo>>() {
            }.getType();
            rd = ApiClient.parseFromJson(response, ThisType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rd;

    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getLegalPersonName() {
        return legalPersonName;
    }

    public void setLegalPersonName(String legalPersonName) {
        this.legalPersonName = legalPersonName;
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

    public String getLicensePic() {
        return licensePic;
    }

    public void setLicensePic(String licensePic) {
        this.licensePic = licensePic;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public String getAuthDescribe() {
        return authDescribe;
    }

    public void setAuthDescribe(String authDescribe) {
        this.authDescribe = authDescribe;
    }

}
