/*
 * Loads one order by the orderCode URL parameter and shows it in a single ListView. The header
 * holds the status, receiver, courier and buyer message, the rows are the order items, and the
 * footer holds counts, amounts, payment method and timestamps. Each successful load stores the
 * status, payment method, grfCode, payable money, payment status and account-manager phone in
 * fields. addDetailFragment then passes those values to a tab fragment. A failed request, a null
 * result or an order without items hides the list behind an error view that has a reload button.
 * The onEventMainThread handlers reload the order or close the screen, and finish() routes back to
 * the main activity when "fromStatus" was given.
 */
package com.valnonia.happybuy.order.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.dialog.DialogHelper2;
import com.valnonia.component.widgets.EmptyView;
import com.valnonia.core.api2.HappyBuyNetClient;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.happybuy.AppResources.ResColor;
import com.valnonia.happybuy.AppResources.ResDrawable;
import com.valnonia.happybuy.AppResources.ResId;
import com.valnonia.happybuy.AppResources.ResLayout;
import com.valnonia.happybuy.AppResources.ResString;
import com.valnonia.happybuy.order.adapter.OrderDetailAdapter;
import com.valnonia.happybuy.order.ui.OrderDetailTabFragment;
import com.valnonia.happybuylibs.HappyBuyActivity;
import com.valnonia.happybuylibs.model.OrderChangeState;
import com.valnonia.happybuylibs.event.FinishEvent;
import com.valnonia.happybuylibs.model.OrderStatusInfo;
import com.valnonia.happybuylibs.model.RefreshEvent;
import com.valnonia.happybuylibs.bean.order.HBOrderDetail;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 订单详情
 */
public class HappyBuyOrderDetailActivity extends HappyBuyActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private EmptyView emptyView;// 列表公用空页面
    private String orderCode;// 订单号
    private int paymentStatus; // 支付状态
    //头布局
    private ImageView statusImage;// 订单状态图标
    private TextView statusText;// 订单状态描述
    private TextView closeReasonText; // 订单关闭原因
    private TextView receiverName;// 收货人姓名
    private TextView receiverPhone; // 收货人手机
    private TextView receiverAddress; // 收货人地址
    private LinearLayout buyerLayout; // 买家留言Layout
    private TextView buyerDetailText; // 买家留言
    private TextView courierName; // 承运方名称
    private RelativeLayout waybillLayout; // 承运方信息
    private TextView waybillNumberText; // 运单号
    private ListView listView; // 商品列表
    private OrderDetailAdapter orderAdapter;
    /**
     * Starts null and is handed to the adapter in that state. Each successful load replaces it and
     * passes the new list to the adapter through notifyUI.
     */
    private ArrayList<HBOrderDetail.PropOrderItemsBean> orderItems;
    //尾布局
    private TextView merchCountText; // 共i种j件商品
    private TextView productAmountText; // 商品总金额
    private TextView totalMoneyText; // 商品总金额
    private TextView discountText; // 优惠总金额
    private TextView shouldPayText; // 应付款
    private TextView payTypeText; // 付款方式
    private TextView orderNumberText; // 订单编号
    private TextView creationTimeText; // 下单时间
    private TextView payTimeText; // 付款时间
    private TextView shipmentsTimeText; // 发货时间
    private TextView dealTimeText; // 成交时间
    private RelativeLayout customerManageLayout; // 联系客户经理
    private RelativeLayout serviceLayout; // 联系客服

    private String orderType;
    private String paymentType;
    /**
     * Defaults to "0", and showOrderDetail resets it to "0" whenever the server sends a null or
     * empty code.
     */
    private String grfCode = "0";
    /**
     * The payable amount. It is shown in the footer and also passed, converted by rahToStr, to the
     * tab fragment.
     */
    private double money;
    /**
     * The account manager's phone number. When it is empty, the contact-manager row dials the
     * hotline instead.
     */
    private String customerMobile;

    @Override
    public int getViewId() {
        return ResLayout.activity_happy_buy_order_detail_hb;
    }

    @Override
    public void afterViews() {
        titleBar.init("订单详情", true);
        initViews();
    }

    @Override
    public void finish() {
        if (getSaveInstance().containsKey("fromStatus")) {
            int fromStatus = 2;
            try {
                fromStatus = Integer.parseInt(getSaveInstance().getString("fromStatus"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            goToMainActivity(fromStatus);
        }
        super.finish();
    }

    private void initViews() {
        HashMap<String, String> valueMap = getUrlParam();
        if (valueMap.containsKey("orderCode")) {
            orderCode = valueMap.get("orderCode");
        }
        if (valueMap.containsKey("fromStatus")) {
            getSaveInstance().putString("fromStatus", valueMap.get("fromStatus"));
        }

        emptyView = (EmptyView) findViewById(ResId.empty_view);

        // 初始化listView
        listView = (ListView) findViewById(ResId.list_view);
        // The list stays hidden until data arrives, so the empty header and footer are never shown
        // on their own.
        listView.setVisibility(View.GONE);
        listView.setOnItemClickListener(this);

        // Both views are inflated without a parent. They are then attached as header and footer
        // with isSelectable false, so they do not count as clickable list items.
        View headView = LayoutInflater.from(HappyBuyOrderDetailActivity.this).inflate(ResLayout.head_view_order_detail_hb, null, false);
        View footView = LayoutInflater.from(HappyBuyOrderDetailActivity.this).inflate(ResLayout.foot_view_order_detail_hb, null, false);
        // 获取头布局控件
        statusImage = (ImageView) headView.findViewById(ResId.order_detail_img);
        statusText = (TextView) headView.findViewById(ResId.order_detail_content);
        closeReasonText = (TextView) headView.findViewById(ResId.closeReason);
        receiverName = (TextView) headView.findViewById(ResId.order_username);
        receiverPhone = (TextView) headView.findViewById(ResId.order_phonenum);
        receiverAddress = (TextView) headView.findViewById(ResId.order_address);
        waybillLayout = (RelativeLayout) headView.findViewById(ResId.rl_order_waybill);
        courierName = (TextView) headView.findViewById(ResId.tv_order_type);
        waybillNumberText = (TextView) headView.findViewById(ResId.tv_waybill_number);
        buyerLayout = (LinearLayout) headView.findViewById(ResId.ll_buyer);
        buyerDetailText = (TextView) headView.findViewById(ResId.tv_buyer_detail);

        // 获取尾布局控件
        merchCountText = (TextView) footView.findViewById(ResId.tv_merch_count);
        productAmountText = (TextView) footView.findViewById(ResId.tv_money);
        totalMoneyText = (TextView) footView.findViewById(ResId.order_total_money);
        discountText = (TextView) footView.findViewById(ResId.order_dis_money);
        shouldPayText = (TextView) footView.findViewById(ResId.tv_should_money);
        payTypeText = (TextView) footView.findViewById(ResId.tv_pay_type);
        orderNumberText = (TextView) footView.findViewById(ResId.tv_order_number);
        creationTimeText = (TextView) footView.findViewById(ResId.tv_creation_time);
        payTimeText = (TextView) footView.findViewById(ResId.tv_pay_time);
        shipmentsTimeText = (TextView) footView.findViewById(ResId.tv_shipments_time);
        dealTimeText = (TextView) footView.findViewById(ResId.tv_deal_time);
        customerManageLayout = (RelativeLayout) footView.findViewById(ResId.rl_customer_manage);
        customerManageLayout.setOnClickListener(this);
        serviceLayout = (RelativeLayout) footView.findViewById(ResId.rl_service);
        serviceLayout.setOnClickListener(this);

        // The header and footer are added before setAdapter, which older Android versions require
        // for list headers.
        listView.addHeaderView(headView, null, false);
        listView.addFooterView(footView, null, false);

        orderAdapter = new OrderDetailAdapter(this, orderItems);
        listView.setAdapter(orderAdapter);

        loadOrderDetail();
    }


    /**
     * 加载订单详情
     */
    private void loadOrderDetail() {
        // Both a null result and a server error lead to the same error view. Its reload button
        // calls this method again.
        HappyBuyNetClient.getInstance().getIHappyBuyNetApi(new DataCallback<HBOrderDetail>(new HBOrderDetail(), this) {
            @Override
            public void onSuccess(HBOrderDetail obj, int id) {
                if (null != obj) {
                    toggleErrorView(false);
                    showOrderDetail(obj);
                } else {
                    toggleErrorView(true);
                }
            }

            @Override
            public void onError(String message, String errorCode) {
                super.onError(message, errorCode);
                toggleErrorView(true);
            }
        }).getOrderDetail(AppPreferences.getToken(HappyBuyOrderDetailActivity.this), orderCode);
    }

    /**
     * 显示订单详情的数据
     *
     * @param orderDetail
     */
    private void showOrderDetail(HBOrderDetail orderDetail) {
        if (null != orderDetail) {

            // 获取数据
            String grfCode = orderDetail.getGrfCode();
            // Null and "" both fall back to "0", which matches the field's default.
            this.grfCode = TextUtils.isEmpty(grfCode) ? "0" : grfCode;
            int orderStatus = orderDetail.getOrderStatus();
            this.orderType = String.valueOf(orderStatus); // 订单状态
            this.money = orderDetail.getMoney(); // 应付款
            double productAmount = orderDetail.getProductAmount(); // 商品总金额
            double promotionAmount = orderDetail.getPromotionAmount(); // 商品优惠金额
            String goodReceiverName = orderDetail.getGoodReceiverName(); // 收货人名字
            String goodReceiverPhone = orderDetail.getGoodReceiverPhone(); // 收货人手机
            String goodReceiverAddress = orderDetail.getGoodReceiverAddress(); // 收货人地址
            long orderCreateTime = orderDetail.getOrderCreateTime(); // 下单时间
            long orderPaymentDate = orderDetail.getOrderPaymentDate(); // 付款时间
            long deliveryDate = orderDetail.getDeliveryDate(); // 发货时间
            long receiveTime = orderDetail.getReceiveTime(); // 成交时间
            int categoriesSize = orderDetail.getCountOrderItem(); // 商品种类数量
            long numbersSize = orderDetail.getSumOrderItemNum(); // 商品件数
            int orderPaymentMethod = orderDetail.getOrderPaymentMethod(); // 支付方式
            double discounts = orderDetail.getOrderCouponDiscount(); // 订单的优惠卷金额
            paymentType = String.valueOf(orderPaymentMethod); // 支付方式
            this.paymentStatus = orderDetail.getPaymentStatus();
            String cancelReason = orderDetail.getCancelReason(); // 订单取消原因
            this.customerMobile = orderDetail.getAmMobile(); // 客户经理手机号码
            String leavingMessage = orderDetail.getCustomerMessage(); // 买家留言
            orderItems = orderDetail.getPropOrderItems(); // 订单项
            // An order with no items is treated as a failed load. The method returns before the
            // header, footer and tab fragment are filled.
            if (null == orderItems || orderItems.size() == 0) {
                toggleErrorView(true);
                return;
            }
            orderAdapter.notifyUI(orderItems);
            listView.setVisibility(View.VISIBLE);
            // 根据订单状态分别展示图片和文字
            switch (orderStatus) {
                case 1:
                    statusText.setText("待付款");
                    statusImage.setImageResource(ResDrawable.order_logo);
                    waybillLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    statusText.setText("待发货");
                    statusImage.setImageResource(ResDrawable.order_bag);
                    waybillLayout.setVisibility(View.GONE);
                    break;
                case 3:
                    statusText.setText("待收货");
                    statusImage.setImageResource(ResDrawable.order_send);
                    break;
                case 4:
                    statusText.setText("交易成功");
                    statusImage.setImageResource(ResDrawable.order_box_open);
                    break;
                case 5:
                    statusText.setText("交易关闭");
                    // The close-reason line is shown only for status 5, and only when the reason
                    // is non-empty.
                    if (null != cancelReason && !TextUtils.isEmpty(cancelReason)) {
                        closeReasonText.setText(cancelReason);
                        closeReasonText.setVisibility(View.VISIBLE);
                    }
                    statusImage.setImageResource(ResDrawable.order_logo_close);
                    break;
            }

            receiverName.setText(goodReceiverName);
            receiverPhone.setText(goodReceiverPhone);
            receiverAddress.setText(goodReceiverAddress);

            if (null != leavingMessage && !TextUtils.isEmpty(leavingMessage)) {
                buyerDetailText.setText(leavingMessage);
                buyerLayout.setVisibility(View.VISIBLE);
            } else {
                buyerLayout.setVisibility(View.GONE);
            }

            final String courier = orderDetail.getCourierName(); //承运方选择
            final String courierCode = orderDetail.getCourierCode(); // 承运方运单号
            //  运单详情点击事件
            if (!TextUtils.isEmpty(courier)) {
                courierName.setText(courier);
            } else {
                courierName.setText("暂无相关信息");
            }
            // The waybill row becomes clickable only when the code is non-empty and is not the
            // placeholder text (compared ignoring case). Clicking opens DeliveryDetailInfoActivity
            // with the "name", "code" and "id" keys that its initParams reads. Otherwise the
            // listener is cleared, so a listener set by an earlier load does not remain.
            if (!TextUtils.isEmpty(courierCode) && !"暂无相关信息".equalsIgnoreCase(courierCode)) {
                waybillNumberText.setText("运单编号:" + courierCode);
                waybillLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("name", courier);
                        map.put("code", courierCode);
                        map.put("id", orderCode);
                        startClass(ResString.DeliveryDetailInfoActivity, map);
                    }
                });
            } else {
                waybillNumberText.setText("运单编号: 暂无相关信息");
                waybillLayout.setOnClickListener(null);
            }

            int colorBlack = getResources().getColor(ResColor.common_font_d_black);
            int colorRed = getResources().getColor(ResColor.color_orange);

            // For example, 3 item kinds and 5 pieces in total give "共3种5件商品".
            merchCountText.setText("共" + categoriesSize + "种" + numbersSize + "件商品");
            SpannableBuilder sb = new SpannableBuilder();
            sb.addText(10, colorBlack, getResources().getString(ResString.rmb));
            // The same spannable, with a small currency sign and a larger comma-formatted amount,
            // fills both the product-amount and total-amount texts.
            sb.addText(15, colorBlack, String.valueOf(StringUtils2.addComma(productAmount)));
            productAmountText.setText(sb.toSpannableString());
            totalMoneyText.setText(sb.toSpannableString());

            SpannableBuilder discount = new SpannableBuilder();
            discount.addText(10, colorBlack, getResources().getString(ResString.rmb));
            // The discount shown is the promotion amount plus the coupon discount. For example,
            // 10.0 + 5.0 gives 15.0 before comma formatting.
            discount.addText(15, colorBlack, String.valueOf(StringUtils2.addComma(promotionAmount + discounts)));
            discountText.setText(discount.toSpannableString());

            //设置应付款文字的颜色
            SpannableBuilder sbBuilder = new SpannableBuilder();
            // The black label is followed by the currency sign and amount in color_orange, held in
            // the variable named colorRed.
            sbBuilder.addText(11, colorBlack, "应付款: ");
            sbBuilder.addText(10, colorRed, getResources().getString(ResString.rmb));
            sbBuilder.addText(15, colorRed, String.valueOf(StringUtils2.addComma(money)));
            shouldPayText.setText(sbBuilder.toSpannableString());

            // Only method "1" shows online payment. Every other value shows cash on delivery.
            if (paymentType.equals("1")) {
                payTypeText.setText("在线支付");
            } else {
                payTypeText.setText("货到付款");
            }

            orderNumberText.setText(orderCode);
            // A timestamp of 0 shows "暂无" (none). Any other value is formatted with
            // DateUtils.DEFAULT_FORMAT.
            creationTimeText.setText(orderCreateTime == 0 ? "暂无" : DateUtils.covertDateToString(orderCreateTime, DateUtils.DEFAULT_FORMAT));
            payTimeText.setText(orderPaymentDate == 0 ? "暂无" : DateUtils.covertDateToString(orderPaymentDate, DateUtils.DEFAULT_FORMAT)); // 付款时间为0，或者不存在就显示暂无
            shipmentsTimeText.setText(deliveryDate == 0 ? "暂无" : DateUtils.covertDateToString(deliveryDate, DateUtils.DEFAULT_FORMAT)); // 发货时间为0，或者不存在就显示暂无
            dealTimeText.setText(receiveTime == 0 ? "暂无" : DateUtils.covertDateToString(receiveTime, DateUtils.DEFAULT_FORMAT)); // 成交时间为0，或者不存在就显示暂无
            // 加载Fragment
            addDetailFragment();

        }
    }


    /**
     * Reads only the fields that showOrderDetail sets, so it must run after them. It is called at
     * the end of each successful load that has items. The payable money is passed as the string
     * form of StringUtils2.rahToStr(money).
     */
    private void addDetailFragment() {
        OrderDetailTabFragment fragment = new OrderDetailTabFragment();
        Bundle fragBundle = new Bundle();
        fragBundle.putString(ActivityExtraKey.ORDER_TYPE.toString(), orderType);
        fragBundle.putString(ActivityExtraKey.TYPE.toString(), paymentType);
        fragBundle.putString(ActivityExtraKey.CODE.toString(), grfCode);
        fragBundle.putString(ActivityExtraKey.ORDER_ID.toString(), orderCode);
        fragBundle.putString(ActivityExtraKey.TOTAL_MONEY.toString(), String.valueOf(StringUtils2.rahToStr(money)));
        fragBundle.putString(ActivityExtraKey.PAY_STATUS.toString(), String.valueOf(paymentStatus));
        fragment.setArguments(fragBundle);
        addFragment(fragment, ResId.fl_tab);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResId.rl_customer_manage) {
            // Dials the account manager when that number is non-empty, otherwise the customer
            // hotline.
            DialogHelper2.dialPhone(this, StringUtils2.StringNotNull(this.customerMobile) ? customerMobile : getString(ResString.custom_hot_line_num));
        } else if (id == ResId.rl_service) {
            DialogHelper2.dialPhone(this, getString(ResString.custom_hot_line_num));
        }
    }

    /**
     * Showing the error view also re-initialises the error view each time, wiring its reload
     * button to loadOrderDetail.
     */
    private void toggleErrorView(boolean isError) {

        if (isError) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);

            emptyView.init(getString(ResString.show_error), ResDrawable.detail_request_error
                    , getString(ResString.reloading)
                    , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadOrderDetail();
                        }
                    });
        } else {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }


    public void onEventMainThread(FinishEvent event) {
        if (null == event)
            return;

        int index = event.getType();

        // Only a FinishEvent of type 1 closes this screen, and it does so through finish(), so the
        // "fromStatus" routing still applies. Other types are ignored.
        if (index == 1) {
            finish();
        }
    }

    public void onEventMainThread(RefreshEvent event) {
        if (null == event)
            return;

        // Only a refresh status of 1 triggers a reload.
        if (event.getStatus() == 1) {
            loadOrderDetail();
        }
    }

    public void onEventMainThread(OrderChangeState event) {
        if (null == event)
            return;
        // A reload happens only when the event reports a change.
        if (event.isChange()) {
            loadOrderDetail();
        }
    }

    /**
     * 收到后重新加载全部数据
     */
    public void onEventMainThread(OrderStatusInfo event) {
        if (null == event)
            return;

        if (1 == event.getStatus()) {
            loadOrderDetail();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> l, View v, int position, long id) {
        HBOrderDetail.PropOrderItemsBean item = null;
        try {
            // ListView positions count the header row, so the header count is subtracted to get
            // the adapter index. An exception from getItem is caught and leaves item null, and the
            // click then does nothing.
            item = orderAdapter.getItem(position - listView.getHeaderViewsCount());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (null != item) {
            String productId = item.getProductId();
            // Opens the product detail screen with the item's product id under "merchId".
            startClass(ResString.HappyBuyMerchDetailActivity, getHashObj(new String[]{"merchId", productId}));
        }
    }
}
