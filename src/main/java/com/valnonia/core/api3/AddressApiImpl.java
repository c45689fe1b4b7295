/*
 * Sends delivery-address requests: listing, saving, deleting and changing the address of an order.
 * Each method builds a fresh HashMap with ApiClient.putStringParams and posts it to a fixed
 * endpoint, and the response goes to the listener inherited from ApiBase. The DataCallback given
 * to the constructor is passed straight to ApiBase. No state is held between calls.
 */
package com.valnonia.core.api3;

import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.bean.ThreeLevelAddressInfo;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.contract.AddressApi;

import java.util.HashMap;

public class AddressApiImpl extends ApiBase implements AddressApi {
    public AddressApiImpl(DataCallback dataCallback) {
        super(dataCallback);
    }

    @Override
    public void getAddressList(String userId) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Only the user id is sent to fetch the list.
        ApiClient.putStringParams(params, "uc_to", userId);
        ApiClient.post("https://app.shop.example/api/deliveryAddress/addressList.json",
                params, this.listener);
    }

    /**
     * 新增或编辑收货地址
     *
     * @param userId          用户id
     * @param addressId 地址Id
     * @param receiveUserName 收货人
     * @param receiveAddress  收货地址
     * @param receiveMobile   收货手机号
     * @param receivePhone    收货固定电话
     * @param phoneType       固定电话类别
     * @param defaultAddress  是否设置默认地址
     */
    @Override
    public void addAddressNew(String userId, String addressId,
                              String receiveUserName, String receiveAddress,
                              String receiveMobile, String receivePhone,
                              String phoneType, boolean defaultAddress,
                              ThreeLevelAddressInfo threeLevelAddressInfo) {
        // Adding and editing share one endpoint and one key set, and this method sends "da_ai" in
        // both cases.
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", userId);//用户ID
        ApiClient.putStringParams(params, "da_ai", addressId);//收货地址id
        ApiClient.putStringParams(params, "da_cn", receiveUserName);//收货人
        ApiClient.putStringParams(params, "da_sa", receiveAddress);//收货地址
        ApiClient.putStringParams(params, "da_mmu", receiveMobile);//电话
        ApiClient.putStringParams(params, "da_cp", receivePhone);
        ApiClient.putStringParams(params, "da_tp", phoneType);
        // The boolean becomes the text "true" or "false".
        ApiClient.putStringParams(params, "da_cu", String.valueOf(defaultAddress));
        // threeLevelAddressInfo must not be null, because its getters are called directly here,
        // whereas StoreApiImpl.getStoreProductDetailInfo checks for null. Province, city and area
        // each add an id and a name, six keys in all.
        ApiClient.putStringParams(params, "pr_pi", threeLevelAddressInfo.getProvinceId());
        ApiClient.putStringParams(params, "pr_pn", threeLevelAddressInfo.getProvinceName());
        ApiClient.putStringParams(params, "ci_cii", threeLevelAddressInfo.getCityId());
        ApiClient.putStringParams(params, "ci_ciy", threeLevelAddressInfo.getCity());
        ApiClient.putStringParams(params, "ar_ari", threeLevelAddressInfo.getAreaId());
        ApiClient.putStringParams(params, "ar_are", threeLevelAddressInfo.getArea());
        ApiClient.post("https://app.shop.example/api/deliveryAddress/saveAddress.json",
                params, this.listener);
    }

    /**
     * 删除收货地址
     *
     * @param userId          用户ID
     * @param addressId 地址ID
     */
    @Override
    public void deleteAddress(String userId, String addressId) {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", userId);
        // Deleting uses the same "da_ai" key as saving to name the address.
        ApiClient.putStringParams(params, "da_ai", addressId);
        ApiClient.post("https://app.shop.example/api/deliveryAddress/deleteAddress.json",
                params, this.listener);
    }

    /**
     * 修改订单地址
     *
     * @param userId    用户ID
     * @param orderCode 订单编号
     * @param addressId 地址ID
     */
    @Override
    public void updataOrderAddress(String userId, String orderCode, String addressId) {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", userId);
        // orderCode goes under "or_ok" and the new address id under "or_ai", not the "da_ai" key
        // that the address calls use.
        ApiClient.putStringParams(params, "or_ok", orderCode);
        ApiClient.putStringParams(params, "or_ai", addressId);
        ApiClient.post("https://app.shop.example/api/order/newModifyOrderAddress.json",
                params, this.listener);
    }
}
