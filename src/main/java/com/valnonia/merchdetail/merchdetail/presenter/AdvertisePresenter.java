/*
 * Declares the presenter call that loads advertisements for one group code.
 */
package com.valnonia.merchdetail.merchdetail.presenter;

public interface AdvertisePresenter {
    /**
     * 根据groupCode获取广告
     */
    public void getAdvertiseListByGroupCode(String groupCode);

}
