package com.valnonia.core.contract;

import com.valnonia.core.bean.ThreeLevelAddressInfo;

/**
 * 地址管理相关接口
 */
public interface AddressApi {

    /**
     * 获取用户地址列表
     * @param userId
     */
    void getAddressList(String userId);

    /**
     * 删除地址
     * @param addressId
     */
    void deleteAddress(String userId, String addressId);

    /**
     * 添加地址
     * @param userId
     * @param receiveUserName
     * @param receiveMobile
     * @param receiveAddress
     * @param isDefault
     */
    void addAddressNew(String userId, String addressId, String receiveUserName, String receiveAddress, String receiveMobile, String receivePhone, String phoneType, boolean isDefault, ThreeLevelAddressInfo threeLevelAddressInfo);


    /**
     * Changes the address on an order.
     */
    void updataOrderAddress(String userId, String orderCode, String addressId);

}
