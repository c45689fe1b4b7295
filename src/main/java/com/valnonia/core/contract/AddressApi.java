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
     * @param name
     * @param mobile
     * @param address
     * @param isDefault
     */
    void addAddressNew(String userId, String name, String mobile, String countryCode, String provinceCode, String cityCode, String address, boolean isDefault, ThreeLevelAddressInfo threeLevelAddressInfo);


    /**
     * Changes the address on an order; it takes a name and mobile rather than a user id.
     */
    void updataOrderAddress(String userNmae, String mobile, String addressId);

}
