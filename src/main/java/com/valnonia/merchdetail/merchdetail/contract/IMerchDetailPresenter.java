package com.valnonia.merchdetail.merchdetail.contract;

import com.valnonia.merchdetail.merchdetail.presenter.AdvertisePresenter;

/**
 * Presenter of the goods-detail page: loads the page's advertisements by group code.
 */
public interface IMerchDetailPresenter extends AdvertisePresenter {
}
