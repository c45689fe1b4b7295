/*
 * Activity-level contract between the product detail screen and whatever drives it. The getters at
 * the top supply the inputs the driver reads: the product id, the token, the last and the located
 * address, and whether bargaining is needed. The updata methods push each section's data into the
 * screen, including the banner, title, price, freight, topic, store notice, recommendations,
 * discounts, coupons, stall, reviews, SKUs and the bottom bar. The show methods open the matching
 * dialogs. The remaining methods update the cart count, collect and scroll state, share, the
 * middle ads, bargaining and the buy button.
 */
package com.valnonia.merchdetail.merchdetail.view;

import android.text.Spanned;

import com.valnonia.core.bean.AdItem;
import com.valnonia.core.bean.Merchandises;
import com.valnonia.core.bean.ThreeLevelAddressInfo;
import com.valnonia.core.bean.merchDetail.DeliveryAddress;
import com.valnonia.core.bean.store.StoreNoticeListResult;
import com.valnonia.core.moduleBean.merchDetail.MerchAppraiseInfo;
import com.valnonia.core.moduleBean.merchDetail.MerchCoupons;
import com.valnonia.core.moduleBean.merchDetail.MerchDetail;
import com.valnonia.core.moduleBean.merchDetail.MerchSerialsShow;
import com.valnonia.core.moduleBean.merchDetail.MerchServer;
import com.valnonia.core.moduleBean.merchDetail.MerchStock;
import com.valnonia.core.moduleBean.merchDetail.MerchTopicInfo;
import com.valnonia.core.ui.BaseActivity;

import java.util.ArrayList;

public interface IMerchDetailView  extends BaseActivity {
    String getMerchId();
    String getToken();
    ThreeLevelAddressInfo getLastAddress();
    ThreeLevelAddressInfo getLocationAddress();
    boolean isNeedtoBargaining();
    /**
     * The detail page data arrives as a string together with its total page count.
     */
    void setWebDetailPageDatas(String webDetailDatas, int totalPage);
    void updataBanner(ArrayList<String> allImags);
    /**
     * The titles, subtitles and colour list arrive together, and the implementation decides how
     * the colours apply.
     */
    void updataTitle(String titles, String subTitles, ArrayList<Integer> colors);

    void updataPrice(MerchDetail merchDetail, MerchStock merchStock);

    /**
     * freightUnidentified lets the implementation show the freight as unknown while still
     * receiving the prefix, text and span.
     */
    void updataFreight(String groupNamePrefix, String freight, Spanned span, boolean freightUnidentified);

    void updataTopicInfo(MerchTopicInfo merchTopicInfo, String freightDesc);
    void updateStoreNotice(StoreNoticeListResult storeNoticeListBean);
    void updataRecommend(ArrayList<Merchandises> merchs);

    void updataDiscount(ArrayList<MerchServer> servers);

    void updataCoupon(ArrayList<MerchCoupons> coupons);

    void updataStallServers(ArrayList<MerchServer> servers);
    void updataStall(MerchDetail merchDetail);

    void updataMixedBatch(long merchId, String batch);

    void updataAppraise(MerchAppraiseInfo appraises);

    void updataSKU(ArrayList<MerchSerialsShow> skus);

    /**
     * sold is passed along with the detail and stock so the bottom bar can reflect it.
     */
    void updataBottom(MerchDetail merchDetail, MerchStock merchStock, boolean sold);

    void updataWarmUpTopicView(MerchTopicInfo merchTopicInfo);

    void showTopicTipsDialog(MerchTopicInfo merchTopicInfo, String freightDesc);

    void showDiscountDialog(ArrayList<MerchServer> servers);

    void showCouponDialog(ArrayList<MerchCoupons> coupons);

    /**
     * numpurchase is passed to the SKU dialog together with the same detail, stock and sold values
     * that updataBottom receives.
     */
    void showSKUDialog(MerchDetail merchDetail, MerchStock merchStock, boolean sold, int numpurchase);

    void showStallServersDialog(ArrayList<MerchServer> servers);


    void updataCartNum(int cartNum);

    /**
     * touch is passed alongside the collect state, and the implementation decides how to use it.
     */
    void updataCollect(boolean collect, boolean touch);

    void updataScoll(boolean scroll);
    void updataShare(boolean isNeedToShare);

    void updataMiddleAds(AdItem adItem);

    void toBargaining();
    void toShare();

    void showAddressDialog(ArrayList<DeliveryAddress> addresses);


    /**
     * Takes a boxed Integer, so callers may pass null and the implementation must handle that
     * case.
     */
    void hideBuybutton(Integer ischange);
}
