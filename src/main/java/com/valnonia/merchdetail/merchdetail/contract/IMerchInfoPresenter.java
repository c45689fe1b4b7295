package com.valnonia.merchdetail.merchdetail.contract;

import com.valnonia.merchdetail.merchdetail.presenter.AddressPresenter;

/**
 * Presenter of the goods information: loads the user's delivery addresses for the freight.
 */
public interface IMerchInfoPresenter extends AddressPresenter {
}
