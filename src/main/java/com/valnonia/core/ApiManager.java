/*
 * Single access point that builds request objects. Each getter makes a new instance of a concrete
 * class from the api2 or api3 packages and returns it under an interface type. Nothing is cached
 * and ApiManager keeps no state, so two calls give two separate objects, each bound to its own
 * callback. A getter takes either a DataCallback or a UiCallback, whichever its class's
 * constructor accepts.
 */
package com.valnonia.core;

import com.valnonia.core.api2.HappyBuyApi;
import com.valnonia.core.api2.ShopApiImpl;
import com.valnonia.core.api3.BusinessApiClient;
import com.valnonia.core.api3.BusinessOrderApi;
import com.valnonia.core.api3.CampusApi;
import com.valnonia.core.api3.CartApiClient;
import com.valnonia.core.api3.CertificationApi;
import com.valnonia.core.api3.ClerkApiImpl;
import com.valnonia.core.api3.CouponRequest;
import com.valnonia.core.api3.EasyBoxRequest;
import com.valnonia.core.api3.HomeApi;
import com.valnonia.core.api3.LiveRequest;
import com.valnonia.core.api3.MerchandiseRequest;
import com.valnonia.core.api3.OrderNetApi;
import com.valnonia.core.api3.PayPwdApi;
import com.valnonia.core.api3.PlatformRequest;
import com.valnonia.core.api3.QuickReleaseRequest;
import com.valnonia.core.api3.SellerOrderApi;
import com.valnonia.core.api3.StoreApiImpl;
import com.valnonia.core.api3.StoreCategoryApiImpl;
import com.valnonia.core.api3.StoreNoticeApiImpl;
import com.valnonia.core.api3.UploadApiImpl;
import com.valnonia.core.api3.WalletApiClient;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.base.UiCallback;
import com.valnonia.core.contract.AdvertiseApi;
import com.valnonia.core.contract.AppraiseApi;
import com.valnonia.core.contract.BusinessApi;
import com.valnonia.core.contract.CartApi;
import com.valnonia.core.contract.ClerkApi;
import com.valnonia.core.contract.CollectionApi;
import com.valnonia.core.contract.EasyBoxApi;
import com.valnonia.core.contract.IntegrityCouponApi;
import com.valnonia.core.contract.LiveShareApi;
import com.valnonia.core.contract.MerchandiseApi;
import com.valnonia.core.contract.OrderApi;
import com.valnonia.core.contract.PasswordApi;
import com.valnonia.core.contract.PlatformDetailApi;
import com.valnonia.core.contract.QuickReleaseApi;
import com.valnonia.core.contract.RechargeApi;
import com.valnonia.core.contract.SellOrderApi;
import com.valnonia.core.contract.ServiceApi;
import com.valnonia.core.contract.SettlementApi;
import com.valnonia.core.contract.StoreApi;
import com.valnonia.core.contract.StoreCategoryApi;
import com.valnonia.core.contract.StoreInfoApi;
import com.valnonia.core.contract.StoreNoticeApi;
import com.valnonia.core.contract.UploadApi;
import com.valnonia.core.contract.WalletApi;

/**
 * Hands out the request objects. Each call makes a new one bound to the given callback, so every
 * request reports to the callback it was made with.
 */
public class ApiManager {

    /**
     * Holder class: INSTANCE is made when getInstance first touches it. The JVM's class
     * initialisation makes this happen once, even across threads.
     */
    private static class SingletonHolder {
        private static final ApiManager INSTANCE = new ApiManager();
    }

    /**
     * Protected rather than private, so subclasses can be made; only getInstance hands out the
     * shared instance.
     */
    protected ApiManager() {
    }

    public static ApiManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Getter names differ from the types they return; here an AdvertiseApi is built as a HomeApi.
     */
    public AdvertiseApi getAppHomeNetApi(DataCallback callback) {
        return new HomeApi(callback);
    }

    public AppraiseApi getAppraiseNetApi(DataCallback callback) {
        // Fully qualified because the contract AppraiseApi is imported under the same simple name.
        return new com.valnonia.core.api3.AppraiseApi(callback);
    }

    public StoreApi getBusinessDocumentsNetApi(DataCallback callback) {
        // Returns the StoreApi contract, not StoreInfoApi; getStoreHomeNewApiImpl is the getter
        // that returns StoreInfoApi.
        return new BusinessOrderApi(callback);
    }

    public SettlementApi getCampusAgentNetApi(DataCallback callback) {
        return new CampusApi(callback);
    }

    public PasswordApi getCheckPwdSetNetApiImpl(UiCallback callback) {
        return new PayPwdApi(callback);
    }

    public CollectionApi getCollectionNetApi(UiCallback callback) {
        // api3.CollectionApi is written out in full for the same name clash with the imported
        // contract type.
        return new com.valnonia.core.api3.CollectionApi(callback);
    }

    public EasyBoxApi getEasyBoxNetApiImpl(UiCallback callback) {
        return new EasyBoxRequest(callback);
    }

    public PlatformDetailApi getEcosphereApi(UiCallback callback) {
        return new PlatformRequest(callback);
    }

    public HappyBuyApi getIHappyBuyNetApi(UiCallback callback) {
        // The only getter whose type comes from api2 rather than the contract package.
        return new ShopApiImpl(callback);
    }

    public BusinessApi getIMyInfoNetApi(UiCallback callback) {
        return new BusinessApiClient(callback);
    }

    public QuickReleaseApi getISaveFastProductNetApi(UiCallback callback) {
        return new QuickReleaseRequest(callback);
    }

    /**
     * DataCallback getters and UiCallback getters are not interchangeable; passing the other
     * callback type does not compile.
     */
    public SellOrderApi getISellOrderNetApi(DataCallback callback) {
        return new SellerOrderApi(callback);
    }

    public StoreCategoryApi getIStoreCategoryApi(DataCallback callback) {
        return new StoreCategoryApiImpl(callback);
    }

    public ClerkApi getIStoreClerkNetApi(DataCallback callback) {
        return new ClerkApiImpl(callback);
    }

    public StoreNoticeApi getIStoreNoticeNetApi(DataCallback callback) {
        return new StoreNoticeApiImpl(callback);
    }

    public UploadApi getISystemNetApi(UiCallback callback) {
        return new UploadApiImpl(callback);
    }

    public IntegrityCouponApi getIntegrityCouponNetApiImpl(UiCallback callback) {
        return new CouponRequest(callback);
    }

    public ServiceApi getIsUserCertificationNetApi(UiCallback callback) {
        return new CertificationApi(callback);
    }

    public LiveShareApi getLiveApi(UiCallback callback) {
        return new LiveRequest(callback);
    }

    public MerchandiseApi getMerchDetailNetApi(DataCallback callback) {
        return new MerchandiseRequest(callback);
    }

    public WalletApi getMyWalletNetApi(UiCallback callback) {
        return new WalletApiClient(callback);
    }

    public CartApi getNewCartListNetApi(DataCallback callback) {
        return new CartApiClient(callback);
    }

    public OrderApi getOrderNetApi(DataCallback callback) {
        return new OrderNetApi(callback);
    }

    public RechargeApi getRechargeNetApi(DataCallback callback) {
        // Also fully qualified, because RechargeApi names the contract import.
        return new com.valnonia.core.api3.RechargeApi(callback);
    }

    public StoreInfoApi getStoreHomeNewApiImpl(UiCallback callback) {
        return new StoreApiImpl(callback);
    }
}
