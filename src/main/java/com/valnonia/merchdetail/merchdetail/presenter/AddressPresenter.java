/*
 * Declares the presenter call that loads the address list for a parameter string.
 */
package com.valnonia.merchdetail.merchdetail.presenter;

public interface AddressPresenter {
    /**
     * 获取地址列表
     */
    public void getAddressList(String param);

}
