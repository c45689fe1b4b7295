/*
 * Profile of the signed-in user: certification status and result, several integer and boolean role
 * flags, logos, names, address, store ids and a list of WhiteBean entries. Nothing here writes a
 * field, so all values come from deserialization through parseNetworkResponse, which yields a
 * ResultData<UserInfo> or null when parsing throws. Because the class has an implicit no-arg
 * constructor, keys missing from the JSON leave their defaults: null for Strings and the list, 0
 * for ints and false for booleans.
 */
package com.valnonia.core.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.easybox.WhiteBean;
import java.util.List;

public class UserInfo implements IApiNetMode<UserInfo> {
    /**
     * An int status read as 0 cannot be told apart from a key that was simply absent in the
     * response.
     */
    private int buyerCertificationStatus;
    private String buyerCertificationResult;
    private int isRetailBuyer;
    private String buyerLogo;
    private String name;
    private String realName;
    private String address;
    private String unionId;
    private String sellerLogo;
    private String stallsName;
    private int vip;
    private int isSupplyProxy;
    private String happygoStoreLevelId;
    private String loginName;
    /**
     * Returned as-is by the getter and null when the response omits it, so callers must null-check
     * before iterating.
     */
    private List<WhiteBean> whiteOrBlackListStatus;
    private boolean clerk;
    private boolean schoolyProxy;
    private String stallsId;
    private String clerkStoreId;
    private boolean activationClerk;
    private String telephone;

    public int getBuyerCertificationStatus() {
        return buyerCertificationStatus;
    }

    public String getBuyerCertificationResult() {
        return buyerCertificationResult;
    }

    public int getIsRetailBuyer() {
        return isRetailBuyer;
    }

    public String getBuyerLogo() {
        return buyerLogo;
    }

    public String getName() {
        return name;
    }

    public String getRealName() {
        return realName;
    }

    public String getAddress() {
        return address;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getSellerLogo() {
        return sellerLogo;
    }

    public String getStallsName() {
        return stallsName;
    }

    public int getVip() {
        return vip;
    }

    public int getIsSupplyProxy() {
        return isSupplyProxy;
    }

    public String getHappygoStoreLevelId() {
        return happygoStoreLevelId;
    }

    public String getLoginName() {
        return loginName;
    }

    public List<WhiteBean> getWhiteOrBlackListStatus() {
        return whiteOrBlackListStatus;
    }

    public boolean isClerk() {
        return clerk;
    }

    public boolean isSchoolyProxy() {
        return schoolyProxy;
    }

    public String getStallsId() {
        return stallsId;
    }

    public String getClerkStoreId() {
        return clerkStoreId;
    }

    public boolean isActivationClerk() {
        return activationClerk;
    }

    public String getTelephone() {
        return telephone;
    }

    @Override
    public ResultData<UserInfo> parseNetworkResponse(String response, int id) {
        ResultData<UserInfo> result = null;
        try {
            // The TypeToken carries ResultData<UserInfo> with its type argument, so the payload is
            // built as UserInfo.
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<UserInfo>>() {
            }.getType());
        } catch (Exception e) {
            // Returns null after logging, which callers must handle just like a missing payload.
            e.printStackTrace();
        }
        return result;
    }
}
