/*
 * Decides which purchase buttons or dialogs a merchandise detail screen shows, and runs the
 * purchase actions: add to cart, buy now, a stall-order quantity check, and a reset to ordinary
 * pricing. updataButtons stores the detail, stock and delivery flag it accepts. Later request
 * callbacks and changeNormal read these back through the getters rather than through their own
 * parameters. Each purchase action first checks for null input, login and selected quantity before
 * it validates further or sends a request.
 */
package com.valnonia.merchdetail.merchdetail.presenter;

import android.text.TextUtils;

import com.valnonia.core.api3.MerchandiseRequest;
import com.valnonia.core.bean.OrderConfirm;
import com.valnonia.core.bean.OrderItem;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.enums.ActivityRequestCode;
import com.valnonia.core.enums.ConvenientErrorCode;
import com.valnonia.core.model.CartRefreshEvent;
import com.valnonia.core.moduleBean.merchDetail.MerchDetail;
import com.valnonia.core.moduleBean.merchDetail.MerchStock;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.presenter.BasePresenter;
import com.valnonia.core.tracker.ValnoNiaTracker;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.merchdetail.R;
import com.valnonia.merchdetail.merchdetail.view.IMerchBuy;
import com.valnonia.merchdetail.merchdetail.view.IMerchBuyView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The MODE_ constants are passed as clickMode to the four-argument updataButtons. Only MODE_STALL,
 * MODE_CART and MODE_BUY change the outcome; any other value gets the default buttons for the item
 * type.
 */
public class MerchBuyPresenter extends BasePresenter implements IMerchBuy {
    /**
     * 普通模式。
     */
    public static final int MODE_NONE = 0;
    /**
     * 加入购物车模式。
     */
    public static final int MODE_CART = 1;
    /**
     * 单买模式。
     */
    public static final int MODE_BUY = 2;
    /**
     * 创建摊位订单模式。
     */
    public static final int MODE_STALL = 3;
    /**
     * Kept with its narrower IMerchBuyView type so the presenter can call the screen-specific show
     * methods that the base class reference would not expose.
     */
    IMerchBuyView view;
    /**
     * These three fields are written together, and only when updataButtons receives a non-null
     * detail and stock. A call with a null argument leaves the previously stored values untouched.
     */
    MerchDetail merchDetail;
    MerchStock merchStock;
    /**
     * When false, updataButtons shows the out-of-delivery state. changeNormal reuses the stored
     * value instead of taking a new one.
     */
    boolean noSend;

    public MerchBuyPresenter(IMerchBuyView view) {
        super(view);
        this.view = view;
    }

    public MerchDetail getMerchDetail() {
        return merchDetail;
    }

    public MerchStock getMerchStock() {
        return merchStock;
    }

    public boolean isNoSend() {
        return noSend;
    }

    /**
     * 按商品是否有满减活动选择底部按钮模式。
     */
    public void updataButtons(MerchDetail merchDetail, MerchStock merchStock, boolean noSend) {
        // A full-reduction activity item opens straight into the add-to-cart dialog. A null detail
        // falls to MODE_NONE, and the other overload then shows the invalid state.
        if (merchDetail != null && merchDetail.isFullActivitys())
            updataButtons(merchDetail, merchStock, noSend, MODE_CART);
        else
            updataButtons(merchDetail, merchStock, noSend, MODE_NONE);
    }

    /**
     * 指定底部按钮。
     */
    public void updataButtons(MerchDetail merchDetail, MerchStock merchStock, boolean noSend, int clickMode) {
        if (merchDetail == null || merchStock == null) {
            view.showInvalid();
            return;
        }

        this.merchDetail = merchDetail;
        this.merchStock = merchStock;
        this.noSend = noSend;

        // The checks run in a fixed order and the first match wins. For example, a gift whose
        // stock is zero shows showIsSend, not showNoStock, so reordering these branches changes
        // what users see.
        if (merchDetail.isGift()) {//赠品不能买
            view.showIsSend();
        } else if (merchDetail.getProStatus() == 2) {//商品失效
            view.showInvalid();
        } else if (!noSend) {//判断派送范围
            view.showNoSend();
        } else if (merchStock.isPromotionEnds()) {//时间限购结束。
            view.showPromotionEnds();
        } else if (merchStock.getStock() <= 0l) {//库存不足
            view.showNoStock();
        } else if (merchDetail.getTopicInfo() != null && !merchDetail.getTopicInfo().isUserCanBuy()) {//不是新用户不能下单
            view.showOnlyNewUserBuy();
        } else if (merchDetail.getClassType() == 1) {//只能直接购买
            view.showOnlyBuy();
        } else {
            // clickMode is consulted only after every blocking check has passed. Stall mode is
            // tested before the cheap check, so it applies to activity and ordinary items alike.
            if (clickMode == MODE_STALL) {//创建摊位订单
                view.showCreateStallOrder();
            } else if (merchDetail.isCheap()) {//活动商品
                    if (clickMode == MODE_CART) {//加入购物车
                        view.showDialogOnlyCart();
                    } else if (clickMode == MODE_BUY) {//立即购买
                        // The boolean tells the buy dialog whether the item is an activity (cheap)
                        // item: true here, false in the ordinary branch below.
                        view.showDialogOnlyBuy(true);
                    } else {
                        view.showCheapBuy();
                    }
            } else {
                //普通商品
                if (clickMode == MODE_CART) {//加入购物车
                    view.showDialogOnlyCart();
                } else if (clickMode == MODE_BUY) {//立即购买
                    view.showDialogOnlyBuy(false);
                } else {
                    view.showNormal();
                }
            }
        }
    }

    /**
     * 加入购物车。
     */
    @Override
    public boolean addCart(final MerchDetail merchDetail, final MerchStock merchStock) {
        // Null input or a failed login returns at once with no toast. Every path through this
        // method returns false, whatever the request outcome.
        if (merchStock == null || merchDetail == null || !checkLogin())
            return false;

        if (merchStock.getSelectedNum() <= 0) {
            toastError("\u8bf7\u9009\u62e9\u8d2d\u4e70\u5546\u54c1\u6570\u91cf");
        } else {
            //判断该商品是否属于自己的摊位商品
            if (TextUtils.equals(AppPreferences.getStallId(getContext()), merchDetail.getStallsId())) {
                toastError("\u4e0d\u80fd\u8d2d\u4e70\u81ea\u5df1\u7684\u5546\u54c1\uff01");
            } else {
                //成功时:刷新购物车，提示加入成功。失败时，提示
                new MerchandiseRequest(new DataCallback(null, view) {
                    @Override
                    public void onSuccess(IApiNetMode response, int pagerCount) {
                        MerchBuyPresenter.this.toastSuccess("\u52a0\u5165\u8fdb\u8d27\u5355\u6210\u529f");
                    }

                    @Override
                    public void onError(String showMsg, String errorCode) {
                        // These two service error codes are shown in a common dialog carrying both
                        // the message and the code. Any other code gets the base callback's
                        // default error handling.
                        if (ConvenientErrorCode.CHECK_SERVICE_002.name().equals(errorCode)
                                || ConvenientErrorCode.CHECK_SERVICE_004.name().equals(errorCode))
                            MerchBuyPresenter.this.view.showCommonDialog(showMsg, errorCode);
                        else
                            super.onError(showMsg, errorCode);
                    }

                    @Override
                    public void onAfter(int pagerCount) {//刷新购物车
                        super.onAfter(pagerCount);
                        EventBusUtils.post(new CartRefreshEvent(1, getMerchDetail() == null ? "" : getMerchDetail().getMerchId()));
                        if (getMerchDetail() == null || getMerchStock() == null)
                            return;

                        // The tracking payload has the item id, this page's host, the selected
                        // quantity and the selected SKU description.
                        HashMap<String, String> map = new HashMap<>();
                        map.put("prop_id", getMerchDetail().getMerchId());
                        map.put("source_page", getThisHost());
                        map.put("prop_quantity", String.valueOf(getMerchStock().getSelectedNum()));
                        map.put("sku_info", getMerchStock().getSkuInfo());
                        ValnoNiaTracker.onClickPushEvent("add_to_cart_android", map);
                    }
                }).addMerchToCart(merchDetail.getMerchId(), AppPreferences.getToken(getContext()),
                        merchStock.getSelectedIds(), merchStock.getSelectedums());
            }
        }
        return false;
    }

    /**
     * 立即购买。
     */
    @Override
    public boolean buyNow(MerchDetail merchDetail, MerchStock merchStock) {
        if (merchStock == null || merchDetail == null || !checkLogin())
            return false;

        if (merchStock.getSelectedNum() <= 0) {
            toastError("\u8bf7\u9009\u62e9\u8d2d\u4e70\u5546\u54c1\u6570\u91cf");
        } else {
            // For mixed batches, the smaller of the two limits applies. For example, with minBuy
            // 10 and mixNum 4 the minimum becomes 4, so selecting 5 passes.
            long minBuy = merchDetail.getMinBuy();
            if (merchDetail.getIsMixedBatch())
                minBuy = Math.min(merchDetail.getMinBuy(), merchDetail.getMixNum());
            if (merchStock.getSelectedNum() < minBuy)//未达到起批量
                toastError("\u672a\u8fbe\u5230\u8d77\u6279\u91cf");
            else if (merchDetail.isActivity() && merchStock.getSelectedNum() > merchDetail.getTopicInfo().getSaleLimit()
                    && merchStock.isTopicing())//已达到最大购买数量
                toastError("\u5df2\u8fbe\u5230\u6700\u5927\u8d2d\u4e70\u6570\u91cf");
            else if (TextUtils.equals(AppPreferences.getStallId(getContext()), merchDetail.getStallsId()))//判断该商品是否属于自己的摊位商品
                toastError("\u4e0d\u80fd\u8d2d\u4e70\u81ea\u5df1\u7684\u5546\u54c1\uff01");
            else if (merchDetail.isGiftCard()) {//礼品卡
                // Gift cards skip the settlement screen: an order is created on the server and its
                // result is turned into payment-screen parameters.
                new MerchandiseRequest(new DataCallback<OrderConfirm>(new OrderConfirm(), view) {
                    @Override
                    public void onSuccess(OrderConfirm response, int pagerCount) {
                        if (response != null) {
                            ArrayList<OrderItem> orders = response.getOrders();
                            // If the response has no orders, the callback stops and does not
                            // navigate.
                            if (orders == null || orders.size() == 0)
                                return;

                            OrderItem item = orders.get(0);
                            StringUtils2.rahToStr(response.getTotalMoney() - response.getDiscountMoney());
                            HashMap maps = new HashMap<>();

                            // A single order uses that order's own code, id and money. Several
                            // orders use the parent order's code and id, and the total minus the
                            // discount; for example, a total of 1000 with a discount of 200 passes
                            // 800 to rahToStr. Both cases take the product price from the first
                            // order.
                            if (orders.size() == 1) {
                                final String code = item.code;
                                final String id = String.valueOf(item.id);
                                final String totalMoney = StringUtils2.rahToStr(item.money);
                                final String productName = response.getProductName();
                                final String productPrice = StringUtils2.rahToStr(item.productMoney);
                                maps.put("code", code);
                                maps.put("id", id);
                                maps.put("totalMoney", totalMoney);
                                maps.put("productName", productName);
                                maps.put("productPrice", productPrice);
                                maps.put("single", "true");
                                maps.put("orderType", "0");
                            } else if (orders.size() > 1) {
                                final String code = response.getParentOrderCode();
                                final String id = response.getParentOrderId();
                                final String totalMoney = StringUtils2.rahToStr(response.getTotalMoney() - response.getDiscountMoney());
                                final String productName = response.getProductName();
                                final String productPrice = StringUtils2.rahToStr(item.productMoney);
                                maps.put("code", code);
                                maps.put("id", id);
                                maps.put("totalMoney", totalMoney);
                                maps.put("productName", productName);
                                maps.put("productPrice", productPrice);
                                maps.put("single", "false");
                                maps.put("orderType", "0");
                            }
                            // Opens the payment-type screen with the map built above.
                            startClass(getString(R.string.PayTypeShowActivity), maps);
                        }
                    }
                }).createGiftOrder(AppPreferences.getToken(getContext()), merchStock.getSelectedIds(),
                        merchStock.getSelectedums());
            } else {
                // Other items go to settlement with the selected ids, quantities and price, and
                // the result comes back under the MERCH_TO_SETTLEMENT request code.
                startClassForResult(
                        getString(R.string.SettlementActivity),
                        MapUtils.getHashObj(new String[]{"sy_sy", "android",
                                "me_pis", merchStock.getSelectedIds(),
                                "or_nus", merchStock.getSelectedums(),
                                "po_cm", StringUtils2.rahToStr(merchStock.getSelectedPrice())}),
                        ActivityRequestCode.MERCH_TO_SETTLEMENT.intValue());
            }
        }
        return false;
    }

    /**
     * 创建摊位订单前校验购买数量。
     */
    @Override
    public boolean createStallOrder(MerchDetail merchDetail, MerchStock merchStock) {
        if (merchStock == null || merchDetail == null || !checkLogin())
            return false;

        if (merchStock.getSelectedNum() <= 0) {
            toastError("\u8bf7\u9009\u62e9\u8d2d\u4e70\u5546\u54c1\u6570\u91cf");
        } else {
            // Unlike buyNow, the minimum here is plain getMinBuy, with no mixed-batch adjustment.
            long minBuy = merchDetail.getMinBuy();
            if (merchStock.getSelectedNum() < minBuy)//未达到起批量
                toastError("\u672a\u8fbe\u5230\u8d77\u6279\u91cf");
        }
        return false;
    }

    /**
     * 改为普通模式购买。
     */
    @Override
    public boolean changeNormal(MerchDetail merchDetail, MerchStock merchStock) {
        // Drops the topic pricing from the detail and resets the stock selection before the
        // buttons are recomputed. The three-argument overload is used, so the mode is re-derived
        // from the full-reduction flag and the stored delivery flag.
        if (merchDetail != null)
            merchDetail.removeTopic();
        if (merchStock != null) {
            merchStock.setTopicing(false);
            merchStock.init(null);
        }
        updataButtons(merchDetail, merchStock, noSend);
        // Runs after updataButtons, so with non-null input the refresh event carries the id of the
        // detail just stored. Type 2 marks this reset, as opposed to the type 1 event posted after
        // adding to the cart.
        EventBusUtils.post(new CartRefreshEvent(2, getMerchDetail() == null ? "" : getMerchDetail().getMerchId()));
        return false;
    }
}
