/*
 * Declares settlement and campus store calls; each takes the user id first, and only the save
 * takes more.
 */
package com.valnonia.core.contract;

public interface SettlementApi {

    void getCampusOrderNum(String userId);

    void getSettlementInfo(String userId);

    /**
     * All nine saved values are passed as separate Strings.
     */
    void saveSettlementInfo(String userId, String applicant, String idCardNo, String provinceName, String cityName, String bankName, String subBankName, String bankCardNo, String email);

    void getSettlementStatus(String userId);


    void getCampusStoreInfo(String userId);

    /**
     * 获取朋友圈分享图片
     */
    void getCampusStoreShareInfo(String userId);

    /**
     * 入驻店铺--获取相关步骤权限（入驻协议，入驻店铺，评估资料）
     */
    void getALLAuthState(String userId);
}
