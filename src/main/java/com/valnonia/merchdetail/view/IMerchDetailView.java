/*
 * Contract between the merchandise detail page and whatever fills it. Callers push each section of
 * the page through an updata method: banner, title, price, freight, coupons, SKU, appraisal,
 * recommendations and the bottom bar. The show methods open the dialogs for SKU choice, coupons,
 * discounts, stall servers, commission, topic tips and delivery address. A small set of getters
 * lets the caller read back state held by the view: the merchandise id, a token, the last and
 * located addresses, and whether bargaining is needed.
 */
package com.valnonia.merchdetail.view;

import android.text.Spanned;

import com.valnonia.core.bean.AdItem;
import com.valnonia.core.bean.Merchandises;
import com.valnonia.core.bean.ThreeLevelAddressInfo;
import com.valnonia.core.bean.merchDetail.DeliveryAddress;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.merchdetail.bean.MerchAppraiseInfo;
import com.valnonia.merchdetail.bean.MerchCommissionInfo;
import com.valnonia.merchdetail.bean.MerchCoupons;
import com.valnonia.merchdetail.bean.MerchDetail;
import com.valnonia.core.moduleBean.merchDetail.MerchSerialsShow;
import com.valnonia.core.moduleBean.merchDetail.MerchServer;
import com.valnonia.merchdetail.bean.MerchStock;
import com.valnonia.merchdetail.bean.MerchTopicInfo;

import java.util.ArrayList;

public interface IMerchDetailView extends BaseActivity {
    void updataBanner(ArrayList<String> allImags);

    void updataTitle(String title, String merchShareDescribe, ArrayList<Integer> commonDescription);

    void updataTopicInfo(MerchTopicInfo topicInfo, String tips);

    void updataPrice(MerchDetail detail, MerchStock stock);

    /**
     * Freight text arrives both as a plain string and as a Spanned, so the view can choose a
     * styled rendering; the boolean controls whether location detail is shown.
     */
    void updataFreight(String freightString, String store, Spanned freightStringSpanned, boolean showLocationDetail);

    /**
     * The allow value comes with its mixed-batch text.
     */
    void updataMixedBatch(long allow, String mixedBatch);

    void updataDiscount(ArrayList<MerchServer> merchServers);

    void updataCommissionInfo(MerchCommissionInfo commissionInfo);

    void updataStallServers(ArrayList<MerchServer> stallServers);

    void updataStall(MerchDetail detail);

    void updataCoupon(ArrayList<MerchCoupons> couponsArrayList);

    /**
     * isUp tells the view which scroll direction to apply.
     */
    void updataScoll(boolean isUp);

    void updataSKU(ArrayList<MerchSerialsShow> serialsShows);

    void updataAppraise(MerchAppraiseInfo appraise);

    void updataCollect(boolean isCollected);

    void toShare();

    void toBargaining();

    void updataRecommend(ArrayList<Merchandises> merchandises);

    void updataCartNum(int cartNum);

    void updataWarmUpTopicView(MerchTopicInfo topicInfo);

    String getMerchId();

    ThreeLevelAddressInfo getLastAddress();

    ThreeLevelAddressInfo getLocationAddress();

    /**
     * isCart tells the dialog whether it was opened for adding to the cart; source is an opaque
     * int passed through from the caller.
     */
    void showSKUDialog(MerchDetail oldMerchDetail, MerchStock oldMerchStock, boolean isCart, int source);

    void showCouponDialog(ArrayList<MerchCoupons> merchCouponses);

    void showDiscountDialog(ArrayList<MerchServer> discount);

    void showStallServersDialog(ArrayList<MerchServer> stallServers);

    void showCommissionDialog(MerchCommissionInfo commissionInfo);

    void showTopicTipsDialog(MerchTopicInfo mMerchTopicInfo, String topicTips);

    void showAddressDialog(ArrayList<DeliveryAddress> addresses);

    void updataMiddleAds(AdItem middleAds);

    boolean isNeedtoBargaining();
    String getToken();
    /**
     * Receives the same detail and stock pair as showSKUDialog and can also request that the
     * coupon dialog be shown.
     */
    void updataBottom(MerchDetail oldMerchDetail, MerchStock oldMerchStock, boolean showCouponDialog);
}
