/*
 * Drives a product detail screen. It requests the product detail, stock and SKUs, freight,
 * coupons, discounts, reviews, recommendations, store notices, cart count, addresses and ads, and
 * pushes each result into the IMerchDetailView. The detail callback is the hub. It stores the
 * detail, then starts the stock, freight, review and recommendation loads that fit the product
 * kind: gift card, gift or ordinary. The callbacks share the merchDetail, merchStock and send
 * fields, which the price and share getters read. The stock callback reads the stored detail, so
 * the stock view updates only run once a detail has arrived.
 */
package com.valnonia.merchdetail.merchdetail.presenter;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.valnonia.core.ApiManager;
import com.valnonia.core.presenter.BasePresenter;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.api3.MerchandiseRequest;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.AdItem;
import com.valnonia.core.bean.CouponTokenResult;
import com.valnonia.core.bean.Merchandises;
import com.valnonia.core.bean.ShareParams;
import com.valnonia.core.bean.ThreeLevelAddressInfo;
import com.valnonia.core.bean.accountbean.CollectMerchReq;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.base.CommonMode;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.merchDetail.DeliveryAddress;
import com.valnonia.core.bean.pay.freight.FreightDetail;
import com.valnonia.core.bean.store.StoreNoticeListResult;
import com.valnonia.core.moduleBean.merchDetail.MerchAppraiseInfo;
import com.valnonia.core.moduleBean.merchDetail.MerchCoupons;
import com.valnonia.core.moduleBean.merchDetail.MerchDetail;
import com.valnonia.core.moduleBean.merchDetail.MerchServer;
import com.valnonia.core.moduleBean.merchDetail.MerchStock;
import com.valnonia.core.moduleBean.merchDetail.MerchTopicInfo;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.JsonUtils;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.ShareHelper;
import com.valnonia.core.utils.StringHelper;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.merchdetail.merchdetail.contract.IMerchDetailPresenter;
import com.valnonia.merchdetail.merchdetail.contract.IMerchInfoPresenter;
import com.valnonia.merchdetail.merchdetail.view.IMerchDetailView;

import java.util.ArrayList;
import java.util.HashMap;

public class MerchDetailPresenter extends BasePresenter implements IMerchDetailPresenter, IMerchInfoPresenter {

    private static final String TAG = "MerchDetailPresenter";

    /**
     * Overwritten from the freight response's checkDistRange and passed to updataBottom. It starts
     * true, so gift and gift-card products, which never request freight here, report true unless
     * an earlier freight response changed it.
     */
    boolean send = true;

    IMerchDetailView view;

    /**
     * Replaced by every detail response, including a null one. Until the first response, or after
     * restart, the getters below return null, an empty string or zero.
     */
    MerchDetail merchDetail;

    /**
     * The first stock response is adopted as is. Later responses are merged into this same object
     * through init, and restart clears it.
     */
    MerchStock merchStock;

    /**
     * Filled only by getAddressList, which does not notify the view.
     */
    ArrayList<DeliveryAddress> deliveryAddresses;

    AdItem middleAds;

    ArrayList<MerchServer> discounts;

    ArrayList<MerchCoupons> coupons;

    /**
     * Built lazily by the first successful getShareParams call and then reused. restart does not
     * clear it.
     */
    ShareParams shareParams;

    public MerchDetailPresenter(IMerchDetailView view) {
        super(view);
        this.view = view;
    }

    /**
     * These getters are null-safe and return null until a detail is loaded.
     */
    public String getDeliveryAddrss() {
        return null != merchDetail ? merchDetail.getDispatchAddress() : null;
    }

    public String getStallId() {
        return null != merchDetail ? merchDetail.getStallsId() : null;
    }

    public String getUnit() {
        return null != merchDetail ? merchDetail.getUnit() : null;
    }

    public MerchStock getMerchStock() {
        return merchStock;
    }

    /**
     * Clears the chosen SKUs and counts of the loaded stock, leaving the first entry selected.
     */
    public void resetStockInfo() {
        if (null != merchStock) {
            merchStock.reset();
        }
    }

    public ArrayList<DeliveryAddress> getMyDeliveryAddress() {
        return deliveryAddresses;
    }

    public AdItem getMiddleAds() {
        return middleAds;
    }

    /**
     * Picks the topic shown in the warm-up view. For a cheap item it is the warm-up topic only
     * before the topic starts, and null once started, because a started cheap topic is shown
     * through updataTopicInfo instead. An activity item prefers the warm-up topic and falls back
     * to the current topic. Any other item gets the warm-up topic, which may be null.
     */
    public MerchTopicInfo getTopicInfo() {
        MerchTopicInfo topicInfo = null;
        if(null != merchDetail) {
            if(merchDetail.isCheap()) {
                if(!merchDetail.getTopicInfo().isStart()) {
                    topicInfo = merchDetail.getWarmUpTopicInfo();
                }
            } else if(merchDetail.isActivity()){
                if(null != merchDetail.getWarmUpTopicInfo()) {
                    topicInfo = merchDetail.getWarmUpTopicInfo();
                } else {
                    topicInfo = merchDetail.getTopicInfo();
                }
            } else {
                topicInfo = merchDetail.getWarmUpTopicInfo();
            }
        }
        return topicInfo;
    }

    public ArrayList<MerchServer> getStallServers() {
        return null == merchDetail ? null : merchDetail.getServiceMsg();
    }

    public ArrayList<MerchCoupons> getCoupons() {
        return coupons;
    }

    public ArrayList<MerchServer> getDiscount() {
        return discounts;

    }

    public boolean isSend() {
        return send;
    }

    public MerchDetail getMerchDetail() {
        return merchDetail;
    }

    /**
     * Drops the detail and stock, so the next stock response is treated as a first load and the
     * next detail response has no topic state to carry over.
     */
    public void restart() {
        merchDetail = null;
        merchStock = null;
    }

    /**
     * Builds the display price text. For an activity it formats the topic price. For quote type 1
     * with price segments it takes the first and last segment prices and shows the smaller, then
     * "~" and the larger when they differ. Segments priced 12.5 then 10 give "10.0~12.5", and a
     * single segment gives one number. Otherwise it returns the stock's SKU range, or an empty
     * string when neither applies.
     */
    public String getPrice() {
        StringBuffer price = new StringBuffer();
        MerchDetail merchDetail = getMerchDetail();
        if (null != merchDetail) {
            if (getMerchDetail().isActivity()) {
                price.append(MoneyUtils.rahToStr(getMerchDetail().getTopicInfo().getPrice()));
            } else if (getMerchDetail().getQuoteType() == 1
                    && StringUtils2.ListNotNull(getMerchDetail().getPriceSegmentses())) {
                double min_price = getMerchDetail().getPriceSegmentses().get(0).getPrice();
                double max_price;
                if (getMerchDetail().getPriceSegmentsesNum() > 1) {
                    max_price = getMerchDetail().getPriceSegmentses().get(getMerchDetail().getPriceSegmentsesNum()-1).getPrice();
                } else {
                    max_price = min_price;
                }

                price.append(Math.min(max_price,min_price));
                if(max_price != min_price) {
                    price.append("~").append(Math.max(max_price, min_price));
                }

            } else if (null != getMerchStock()) {
                return getMerchStock().getSkuPriceRange();
            }
        }
        return price.toString();
    }

    /**
     * Numeric price for the poster. Unlike getPrice, segment pricing uses only the first segment,
     * not the smaller end. It returns 0.0 when no detail or stock is loaded.
     */
    public double getPosterPrice() {
        MerchDetail merchDetail = getMerchDetail();
        if (null != merchDetail) {
            if (merchDetail.isActivity()) {
                return merchDetail.getTopicInfo().getPrice();
            } else if (merchDetail.getQuoteType() == 1
                    && StringUtils2.ListNotNull(merchDetail.getPriceSegmentses())) {
                return merchDetail.getPriceSegmentses().get(0).getPrice();
            } else {
                MerchStock merchStock = getMerchStock();
                if (null != merchStock) {
                    return merchStock.getMinSkuPrice();
                }
            }
        }
        return 0.0;
    }

    /******************************about Http Api****************************************/

    @Override
    public void getAdvertiseListByGroupCode(String ad_gc) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ad_gc", String.valueOf(ad_gc));
        ApiClient.post("https://app.shop.example/api/mobileAd/getAdvertiseListByGroupCode.json", params, new DataCallback<CommonListMode<AdItem>>(new CommonListMode<AdItem>(new AdItem()), view) {

            @Override
            public void onSuccess(CommonListMode<AdItem> list, int id) {
                // Only the first ad row is used. With no rows the view receives null.
                AdItem item = null;
                if (list != null && StringUtils2.ListNotNull(list.getRows())) {
                    item = list.getRows().get(0);
                }
                view.updataMiddleAds(item);
            }
        });
    }

    /**
     * A null response keeps the previously stored coupons, and the view is still updated with
     * them.
     */
    public void getCouponInfoInfo(String me_mi, String token) {
        new MerchandiseRequest(new DataCallback<CommonListMode<MerchCoupons>>(new CommonListMode<MerchCoupons>(new MerchCoupons()), view) {
            @Override
            public void onSuccess(CommonListMode<MerchCoupons> sb, int id) {
                if (null != sb)
                    coupons = sb.getRows();
                view.updataCoupon(coupons);
            }
        }).getCouponInfoInfo(me_mi, token);
    }

    /**
     * Loads the detail and, from its success callback, every other section that the product kind
     * needs.
     */
    public void getMerdetail(String token, String merchId, ThreeLevelAddressInfo address) {
        new MerchandiseRequest(new DataCallback<MerchDetail>(new MerchDetail(), view) {
            @Override
            public void onSuccess(MerchDetail merchDetail, int id) {
                // On a reload, when a detail is already stored, the topic info and topic flag are
                // carried over from the stored detail, so the new response's own topic fields are
                // replaced.
                if(null != MerchDetailPresenter.this.merchDetail && null != merchDetail) {
                    LogUtil.e(JsonUtils.toJson(merchDetail));
                    merchDetail.setTopicInfo(MerchDetailPresenter.this.merchDetail.getTopicInfo());
                    merchDetail.setIsTopic(MerchDetailPresenter.this.merchDetail.getIsTopic());
                }

                // The product id comes from the view, not from the response.
                if(null != merchDetail)
                    merchDetail.setMerchId(view.getMerchId());
                // Stored before the null check, so a null response clears the previous detail and
                // stops all further updates.
                MerchDetailPresenter.this.merchDetail = merchDetail;
                if (null == merchDetail) return;
                view.hideBuybutton(MerchDetailPresenter.this.merchDetail.getIsCanSale());

                view.setWebDetailPageDatas(merchDetail.getProductId(), merchDetail.getPublishType());
                //友盟：
                //查看普通商品数量统计
                if (getMerchDetail().isCheap()) {//巨惠特价
                    LogUtil.d(TAG, "giantCheap");
                    AnalyticsHelper.onEvent(view.getContext(), "viewProductDetails",
                            MapUtils.getHashObj(new String[]{"view", "giantCheap"}));
                } else if (getMerchDetail().isActivity()) { //促销

                    LogUtil.d(TAG, "promotion");
                    AnalyticsHelper.onEvent(view.getContext(), "viewProductDetails",
                            MapUtils.getHashObj(new String[]{"view", "promotion"}));

                } else { //普通
                    LogUtil.d(TAG, "ordinary");
                    AnalyticsHelper.onEvent(view.getContext(), "viewProductDetails",
                            MapUtils.getHashObj(new String[]{"view", "ordinary"}));
                }


                view.updataBanner(merchDetail.getImgURLs());
                // Store notices are requested for every product kind. The request is skipped
                // inside when the stall id is empty.
                getStoreNewNoticeInfo(MerchDetailPresenter.this.merchDetail.getStallsId(), AppPreferences.getToken(view.getContext()));
                // A gift card shows no services, stall, reviews, recommendations or delivery
                // address. Its SKUs are loaded directly, without a freight request, so send is not
                // recalculated.
                if (merchDetail.isGiftCard()) {
                    //礼品卡详情
                    view.updataStallServers(null);//卡无服务
                    view.updataMixedBatch(0, merchDetail.getUnit());

                    view.updataStallServers(null);
                    view.updataScoll(false);
                    view.updataStall(null);//卡无店铺
                    view.updataAppraise(null);//卡无评论
                    view.updataRecommend(null);//卡无推荐产品
                    view.updataFreight("", "", null, false);//卡不需要地址
                    getMerchSku(merchId, address);
                } else if (merchDetail.isGift()) {
                    view.updataCollect(merchDetail.getIsCollection(), false);//礼品卡不需要收藏
                    view.updataShare(false);//礼品卡不需要分享
                    view.updataStallServers(merchDetail.getServiceMsg());
                    //真实商品
                    view.updataMixedBatch(0, merchDetail.getUnit());

                    view.updataScoll(true);
                    view.updataStall(merchDetail.isEasyGo() ? null : MerchDetailPresenter.this.merchDetail);
                    getMerchMerappraise(merchId);
                    getRecommendProducts(getStallId(), merchId);

                    view.updataFreight("", "", null, false);
                    getMerchSku(merchId, address);
                } else {
                    //普通商品
                    view.updataCollect(merchDetail.getIsCollection(), true);
                    view.updataShare(true);//需要分享
                    view.updataStall(merchDetail.isEasyGo() ? null : MerchDetailPresenter.this.merchDetail);//是易购网商品，不需要商店
                    view.updataStallServers(merchDetail.getServiceMsg());
                    // For ordinary products the SKU load is chained from the freight success
                    // callback, so stock is only requested after freight returns.
                    calculationFreight(merchId, address);
                    view.updataScoll(true);//真实商品允许滑动
                    getMerchMerappraise(merchId);
                    getRecommendProducts(getStallId(), merchId);
                    //如果是议价转换过来的
                    if (view.isNeedtoBargaining())
                        view.toBargaining();
                }

                // A non-zero quote type shows the price at once without stock. getMerchSku later
                // repaints the price only when the quote type is not 1, so quote type 1 is priced
                // from the detail alone and type 0 only after stock arrives.
                if (merchDetail.getQuoteType() != 0) {//标价
                    view.updataPrice(merchDetail, null);
                }

                //设置底部的功能按钮
                if(merchDetail.isCheap() && merchDetail.getTopicInfo().isStart()) {//是优品秒杀的
                    view.updataMixedBatch(0, merchDetail.getUnit());
                    view.updataTopicInfo(merchDetail.getTopicInfo(), merchDetail.getUnit());

                    view.updataWarmUpTopicView(null);
                } else {
                    view.updataMixedBatch(merchDetail.getMixNum(), merchDetail.getUnit());
                    view.updataTopicInfo(null, merchDetail.getUnit());

                    view.updataWarmUpTopicView(getTopicInfo());
                }
                view.updataTitle(merchDetail.getMerchName(), merchDetail.getMerchDescription(), merchDetail.getTags());
            }
        }).getMerdetail(token, merchId, address);
    }

    public void getMerchSku(String me_mi, ThreeLevelAddressInfo threeLevelAddressInfo) {
        new MerchandiseRequest(new DataCallback<MerchStock>(new MerchStock(), view) {
            @Override
            public void onSuccess(MerchStock merchStock, int id) {
                // Nothing to show when neither a response nor stored stock exists. A null response
                // with stored stock falls through and re-initialises the stored stock with null.
                if (null == merchStock && null == MerchDetailPresenter.this.merchStock) return;
                if (null == MerchDetailPresenter.this.merchStock) {//详情第一次加载的数据
                    MerchDetailPresenter.this.merchStock = merchStock;
                    // When no detail is stored yet, the topic flag is left unset here, and the
                    // null check below then skips the view updates.
                    if(null != MerchDetailPresenter.this.merchDetail && MerchDetailPresenter.this.merchDetail.isCheap()) {//优品特价价格上一此处理过
                        //进行价格的显示处理
                        MerchDetailPresenter.this.merchStock.setTopicing(MerchDetailPresenter.this.merchDetail.isActivity());
                    } else if(null != MerchDetailPresenter.this.merchDetail) {
                        // A non-cheap activity counts as in progress only while the stock still
                        // reports topic units above zero. Cheap items need only the activity flag.
                        MerchDetailPresenter.this.merchStock.setTopicing(MerchDetailPresenter.this.merchDetail.isActivity() && MerchDetailPresenter.this.merchStock.getTopicTotalNum() > 0);
                    }

                    // A first load initialises with no merge source. Later loads pass the new
                    // response so that init merges it into the stored stock.
                    MerchDetailPresenter.this.merchStock.init(null);

                } else {//添加了库存的
                    //进行价格的显示处理
                    if(null != MerchDetailPresenter.this.merchDetail && MerchDetailPresenter.this.merchDetail.isCheap()) {//优品特价价格上一此处理过
                        //进行价格的显示处理
                        MerchDetailPresenter.this.merchStock.setTopicing(MerchDetailPresenter.this.merchDetail.isActivity());
                    } else if(null != MerchDetailPresenter.this.merchDetail) {
                        MerchDetailPresenter.this.merchStock.setTopicing(MerchDetailPresenter.this.merchDetail.isActivity() && MerchDetailPresenter.this.merchStock.getTopicTotalNum() > 0);
                    }
                    MerchDetailPresenter.this.merchStock.init(merchStock);
                }
                // Inside this callback, merchDetail is the presenter's field, because the callback
                // parameter is the stock.
                if (null == merchDetail) return;

                // Copies the stock's topic total into the detail before the topic views below read
                // it.
                merchDetail.setDiscountStock(MerchDetailPresenter.this.merchStock.getTopicTotalNum());//！！更新库存
                if(merchDetail.isActivity()) {
                    if(merchDetail.isCheap() && merchDetail.getTopicInfo().isStart()) {
                        view.updataTopicInfo(merchDetail.getTopicInfo(), merchDetail.getUnit());
                    } else {
                        view.updataWarmUpTopicView(getTopicInfo());
                    }
                }

                //价格与搜索库存的数据分析
                if(!merchDetail.isGiftCard()) {
                    view.updataSKU(MerchDetailPresenter.this.merchStock.getSerialShowList());
                } else {
                    view.updataSKU(null);
                }

                //价格与搜索库存的数据分析
                if (merchDetail.getQuoteType() != 1) {//标价
                    view.updataPrice(merchDetail, MerchDetailPresenter.this.merchStock);
                }

                view.updataBottom(merchDetail, MerchDetailPresenter.this.merchStock, isSend());
            }
        }).getMerchSku(me_mi, threeLevelAddressInfo);
    }

    /**
     * No request is made when StringNotNull rejects the stall id. The result goes to the view
     * unchanged.
     */
    public void getStoreNewNoticeInfo(String stallId, String token) {
        if(StringUtils2.StringNotNull(stallId)) {
            ApiManager.getInstance().getIStoreNoticeNetApi(new DataCallback<StoreNoticeListResult>(new StoreNoticeListResult(),
                    view) {
                @Override
                public void onSuccess(StoreNoticeListResult result, int i) {
                    view.updateStoreNotice(result);
                }
            }).getStoreNoticeList(stallId, 1, 5, "all", token);
        }
    }

    public void getMerchMerappraise(String me_mi) {
        new MerchandiseRequest(new DataCallback<MerchAppraiseInfo>(new MerchAppraiseInfo(), view) {
            @Override
            public void onSuccess(MerchAppraiseInfo merchAppraiseInfo, int id) {
                view.updataAppraise(merchAppraiseInfo);
            }
        }).getMerchMerappraise(me_mi);
    }

    public void getFullMinuInfo(String me_mi) {
        new MerchandiseRequest(new DataCallback<CommonListMode<MerchServer>>(new CommonListMode<MerchServer>(new MerchServer()), view) {
            @Override
            public void onSuccess(CommonListMode<MerchServer> sb, int id) {
                // The same rule as coupons: a null response keeps the old discounts but still
                // updates the view.
                if (null != sb)
                    discounts = sb.getRows();
                view.updataDiscount(discounts);
            }
        }).getFullMinuInfo(me_mi);
    }

    public void getMyCartTotalSize(String uc_to) {
        new MerchandiseRequest(new DataCallback<CommonMode<String>>(new CommonMode<String>(), view) {
            @Override
            public void onSuccess(CommonMode<String> sb, int id) {
                // Any parse failure falls back to 0, including non-numeric data and a null
                // response, whose NullPointerException the catch also absorbs.
                int size = 0;
                try {
                    size = Integer.parseInt(sb.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                view.updataCartNum(size);
            }
        }).getMyCartTotalSize(uc_to);
    }

    @Override
    public void getAddressList(String uc_to) {
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "uc_to", uc_to);
        ApiClient.post("https://app.shop.example/api/deliveryAddress/addressList.json", params, new DataCallback<CommonListMode<DeliveryAddress>>(new CommonListMode<DeliveryAddress>(new DeliveryAddress()), view) {
            @Override
            public void onSuccess(CommonListMode<DeliveryAddress> changelyPairs, int id) {
                // Only stored here. The view reads it later through getMyDeliveryAddress.
                deliveryAddresses = changelyPairs != null ? changelyPairs.getRows() : null;
            }
        });
    }

    public void calculationFreight(String me_mi, ThreeLevelAddressInfo threeLevelAddressInfo) {
        new MerchandiseRequest(new DataCallback<FreightDetail>(new FreightDetail(), view) {
            @Override
            public void onSuccess(FreightDetail freightDetail, int id) {
                // With no stored detail or a null response, nothing is shown, send keeps its value
                // and no SKU load follows.
                if (null == merchDetail || null == freightDetail) return;
                send = freightDetail.checkDistRange;
                // The region label is the province, a middle dot, then the city shortened by
                // StringHelper.subString with limit 4 and an ellipsis. The address shown first is
                // the detail's dispatch address.
                view.updataFreight(getDeliveryAddrss(), threeLevelAddressInfo.getProvinceName() + "·" + StringHelper.subString(threeLevelAddressInfo.getCity(), 4, "..."), freightDetail.getDesc(), true);
                // This is the only place an ordinary product's SKUs are requested, so stock
                // depends on this success path.
                getMerchSku(me_mi, threeLevelAddressInfo);
            }
        }).calculationFreight(me_mi, threeLevelAddressInfo);
    }

    /**
     * The fa_cs argument is sent as the request's uc_to. The request's fa_cs is "0" when fs is
     * true and "1" when it is false. On success the view shows the flipped state, !fs, with
     * collecting left enabled.
     */
    public void merchCollect(String me_mi, String fa_cs, final boolean fs) {
        CollectMerchReq collectMerchReq = new CollectMerchReq();
        collectMerchReq.setUc_to(fa_cs);
        collectMerchReq.setFa_cs(fs ? "0" : "1");
        collectMerchReq.setMe_mi(me_mi);
        ApiManager.getInstance().getCollectionNetApi(new DataCallback<CommonMode>(new CommonMode(), view) {
            @Override
            public void onSuccess(CommonMode commonMode, int id) {
                view.updataCollect(!fs, true);
            }

            // Only delegates to the base error handling. The collect state in the view is left
            // unchanged.
            @Override
            public void onError(String des, String code) {
                super.onError(des, code);
            }
        }).collectMerch(collectMerchReq);
    }

    public void takeCoupon(String cu_mi, String token) {
        new MerchandiseRequest(new DataCallback<CouponTokenResult>(new CouponTokenResult(), view) {
            @Override
            public void onSuccess(CouponTokenResult couponTokenResult, int id) {
                if(null != couponTokenResult) {
                    // A result of 1 shows the success toast. Any other result shows the server's
                    // message.
                    if(couponTokenResult.getResult() == 1) {
                        toastSuccess("领取成功");
                    } else {
                        toastError(couponTokenResult.getMsg());
                    }
                }
                // The coupon list is refreshed after every successful response, including a null
                // one, using the product id and token from the view.
                getCouponInfoInfo(view.getMerchId(), view.getToken());
            }
        }).takeCoupon(cu_mi, token);
    }

    public void postActivityTips(String merchId, String token, String startTime) {
        // A raw callback with no response template. Any success only shows the reminder toast.
        new MerchandiseRequest(new DataCallback(null, view) {
            @Override
            public void onSuccess(IApiNetMode iApiNetMode, int id) {
                toastSuccess("提醒设置成功！\n活动开始时，将提醒您！");
            }
        }).postActivityTips(merchId, token, startTime);
    }

    public void getRecommendProducts(String stall_id, String me_mi) {
        new MerchandiseRequest(new DataCallback<CommonListMode<Merchandises>>(new CommonListMode<Merchandises>(new Merchandises()), view) {
            @Override
            public void onSuccess(CommonListMode<Merchandises> merchandisesCommonListMode, int id) {
                view.updataRecommend(merchandisesCommonListMode != null ? merchandisesCommonListMode.getRows() : null);
            }
        }).getRecommendProducts(stall_id, me_mi);
    }

    public void toShare() {
        view.toShare();
    }

    /**
     * The market price is returned only for a non-zero topic type and is 0 otherwise.
     */
    public double getMarketPrice() {
        MerchDetail merchDetail = getMerchDetail();
        if(null != merchDetail) {
            MerchTopicInfo topicInfo = merchDetail.getTopicInfo();
            if (null != topicInfo && topicInfo.getTopicType() != 0) {//只有折扣类型有原价
                return topicInfo.getMarketPrice();
            }
        }
        return 0;
    }

    /**
     * Topic stock is returned only for topic type 1 and is 0 for any other type or when there is
     * no topic.
     */
    public long getStock() {
        MerchDetail merchDetail = getMerchDetail();
        if(null != merchDetail) {
            MerchTopicInfo topicInfo = merchDetail.getTopicInfo();
            if (null != topicInfo && topicInfo.getTopicType() == 1) {//只有折扣类型有库存
                return topicInfo.getStock();
            }
        }
        return 0;
    }

    public ShareParams getShareParams() {
        // Sharing needs a loaded detail with at least one image. Otherwise it shows an error toast
        // and returns null without caching anything.
        if(null ==  merchDetail || null == merchDetail.getImgURLs() || merchDetail.getImgURLs().size() == 0) {
            toastError("商品信息有误，请刷新信息");
            return null;
        }

        if(null == shareParams) {
            // The share image is the first product image, resized through ImageUrlUtils with size
            // 140. The link carries the view's product id.
            shareParams = new ShareParams("极品爆款，速来围观\n你的朋友分享了优质商品，快去看看吧",
                    "优品分享,"
                            + "【" + merchDetail.getMerchName() + "】"
                            + " 欢迎您进来逛逛",
                    new UMImage(view.getContext(), ImageUrlUtils.addImageSize(merchDetail.getImgURLs().get(0), 140)),
                    "https://h5.shop.example/#!/prod/detail?me_mi=" + view.getMerchId(), new ShareHelper.ShareCallback(view.getContext()) {
                // The error and success callbacks record the same two analytics events: the
                // platform share tag and the product id.
                @Override
                public void onError(SHARE_MEDIA platform, Throwable t) {
                    super.onError(platform, t);
                    String shareP = "ordinary_ok_" + ShareHelper.getShareTag(platform);//商品：普通 判定：正常标志 平台
                    AnalyticsHelper.onEventMerchDetail(view.getContext(), MapUtils.getHashObj(new String[]{
                            "share", shareP}));
                    AnalyticsHelper.onEventMerchDetail(view.getContext(), MapUtils.getHashObj(new String[]{
                            "shareProductID", view.getMerchId()}));
                }

                @Override
                public void onResult(SHARE_MEDIA platform) {
                    super.onResult(platform);
                    String shareP = "ordinary_ok_" + ShareHelper.getShareTag(platform);//商品：普通 判定：正常标志 平台
                    AnalyticsHelper.onEventMerchDetail(view.getContext(), MapUtils.getHashObj(new String[]{
                            "share", shareP}));
                    AnalyticsHelper.onEventMerchDetail(view.getContext(), MapUtils.getHashObj(new String[]{
                            "shareProductID", view.getMerchId()}));
                }
            });
        }
        return shareParams;
    }
}
