/*
 * Holds the settlement authentication data of an account and parses a whole ResultData envelope
 * carrying it from JSON. The data covers certificate picture, bank card id, account name, bank,
 * sub-branch, card number, id card, province, city and email, plus the integers isHimSelf and
 * authStatus and an authDescribe text. Every field is read-only here.
 */
package com.valnonia.core.bean.openstore;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

public class SettleAuthInfo implements IApiNetMode<SettleAuthInfo> {
    private String authCertificatePic;
    private String bankCardId;
    private String accountName;
    private String bank;
    private String subBranch;
    private String accountCardNumber;
    private String idCard;
    private String provinceName;
    private String cityName;
    private String email;
    /**
     * Being primitive ints, these read as 0 when never assigned, unlike the boxed authStatus in
     * StallAuthInfo.
     */
    private int isHimSelf;
    private int authStatus;
    private String authDescribe;

    public String getAuthCertificatePic() {
        return authCertificatePic;
    }

    public String getBankCardId() {
        return bankCardId;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getBank() {
        return bank;
    }

    public String getSubBranch() {
        return subBranch;
    }

    public String getAccountCardNumber() {
        return accountCardNumber;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getEmail() {
        return email;
    }

    public int getIsHimSelf() {
        return isHimSelf;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public String getAuthDescribe() {
        return authDescribe;
    }

    @Override
    public ResultData<SettleAuthInfo> parseNetworkResponse(String response, int id) {
        ResultData<SettleAuthInfo> result = null;
        try {
            // The TypeToken carries the generic envelope type. Any exception prints the trace and
            // leaves the result null, which is what the method then returns.
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<SettleAuthInfo>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
