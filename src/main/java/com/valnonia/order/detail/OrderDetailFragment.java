/*
 * Shows one order's detail screen and the actions allowed on it, for either the buyer or the
 * seller role. loadExtraBundle reads the order detail parcelable and a role string. afterViews
 * then runs a fixed series of setters that fill the status header, address, delivery, totals,
 * bottom buttons and the expandable per-stall product list. Several setters write the same address
 * and bottom-bar views, so the last writer decides what is shown. Button handlers come from
 * setActionClick and open screens through startClass, show confirmation dialogs, or call the
 * server through ApiManager. Successful cancel, delay and confirm-receipt calls post an EventMsg
 * carrying the order id on the default EventBus.
 */
package com.valnonia.order.detail;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.component.dialog.DialogHelper2;
import com.valnonia.component.widgets.DrawableCenterTextView;
import com.valnonia.component.widgets.TextDescribeView;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.EventMsg;
import com.valnonia.core.bean.OrderItem;
import com.valnonia.core.bean.order.NVStallInfo;
import com.valnonia.core.bean.order.NvOrderInfo;
import com.valnonia.core.bean.order.OrderDeliveryDetail;
import com.valnonia.core.bean.orderlist.BuyAgainINOrder;
import com.valnonia.core.bean.orderlist.CancelInfo;
import com.valnonia.core.bean.orderlist.OrderDelay;
import com.valnonia.core.bean.returngoods.CheckRefundData;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.OrderStatusEnum;
import com.valnonia.core.enums.UserTypeEnum;
import com.valnonia.core.tracker.ValnoNiaTracker;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.order.OrderResources;
import com.valnonia.order.action.ItemActionListener;
import com.valnonia.order.adapter.DeliveryDetailAdapter;
import com.valnonia.order.cancel.CancelOrderDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 描述 ：订单详情页
 */
public class OrderDetailFragment extends BaseUiFragment implements ItemActionListener<NVStallInfo, NvOrderInfo> {


    /**
     * Order type compared as a string against String.valueOf(orderType). For this type the first
     * stall gets a single synthetic product priced at the order total and the address row is
     * hidden. The bottom bar is kept only while the order is unpaid (status 1).
     */
    private static final String STALL_ORDER_TYPE = "5";

    /**
     * The three action buttons of the bottom bar. setBottomButtons sets their text, visibility,
     * style and click action per order status; only its status 3 and status 5 branches touch the
     * third button.
     */
    private DrawableCenterTextView firstOperaButton;
    private DrawableCenterTextView secondOperaButton;
    private DrawableCenterTextView thirdOperaButton;

    /**
     * The left button dials the customer for a seller or the stall for a buyer; the right button
     * always dials the hotline number from resources.
     */
    private DrawableCenterTextView callStoreButton;
    private DrawableCenterTextView callServiceButton;

    /**
     * Expandable list with one group per stall and that stall's products as children; setStallList
     * builds the adapter once and reuses it for later data.
     */
    private ExpandableListView stallListView;
    private DeliveryDetailAdapter adapter;

    /**
     * Action codes understood by setActionClick. No constant takes the value 5, and a code with no
     * matching case leaves the button's current listener untouched.
     */
    private static final int ACTION_CANCEL_ORDER = 0;   //  取消订单
    private static final int ACTION_PAY = 1;   //付款
    private static final int ACTION_DELIVER = 2; //发货
    private static final int ACTION_CONFIRM_RECEIPT = 3;//确认收货
    private static final int ACTION_BUY_AGAIN = 4;//再次购买
    private static final int ACTION_DELAY_RECEIPT = 6;//延迟收货
    private static final int ACTION_REFUND = 7;//退货
    private static final int ACTION_REFUND_DETAIL = 8;//退货详情


    private ImageView imgStatus;
    private TextView textStatusDescribe;

    private TextView closeReason;

    /**
     * Order being shown, restored from arguments or saved state. Every setter run from afterViews
     * dereferences it, so it must be set before the views are built. Click listeners read this
     * field when clicked, not when they are bound.
     */
    private OrderDeliveryDetail orderDetail;
    /**
     * Viewer role. Most branches test only for SELL, so any other role gets the buyer layout,
     * while gotoStoreHome acts only for BUY.
     */
    private UserTypeEnum userType;

    /**
     * Bar holding the operation buttons. setBottomButtons sets its visibility both through this
     * field and by looking up the same id again.
     */
    private View bottomView;


    /**
     * On first creation the values come from the fragment arguments; on restore they come from a
     * nested bundle stored under the BUNDLE key. The order (PARCELABLE key) and the role string
     * (USER_TYPE key) are both optional here. The role is resolved through
     * UserTypeEnum.getUserType even when it is null.
     */
    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);

        Bundle ex = null;
        if (savedInstanceState == null) {
            ex = getArguments();
        } else {
            ex = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        }

        String role = null;

        if (ex != null) {
            orderDetail = ex.getParcelable(ActivityExtraKey.PARCELABLE.toString());
            role = ex.getString(ActivityExtraKey.USER_TYPE.toString());
        }
        userType = UserTypeEnum.getUserType(role);
    }

    /**
     * Writes the order and the role name into the inherited bundle field under the same keys
     * loadExtraBundle reads, then lets the base class save state. Calling userType.toString()
     * throws if the role is null.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        bundle.putParcelable(ActivityExtraKey.PARCELABLE.toString(), orderDetail);
        bundle.putString(ActivityExtraKey.USER_TYPE.toString(), userType.toString());
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getViewId() {
        return OrderResources.Layout.fragment_order_delivery_detail;
    }

    /**
     * Binds the views, then fills every section from orderDetail. The setter order matters:
     * setOrderInfo overwrites the address visibility chosen by setAddressInfo, and
     * setBottomButtons runs after it, so its bottom-bar and address choices for order types 5 and
     * 7 are final.
     */
    @Override
    protected void afterViews() {
        imgStatus = (ImageView) findViewById(OrderResources.Id.order_detail_img);
        textStatusDescribe = (TextView) view.findViewById(OrderResources.Id.order_detail_content);
        closeReason = (TextView) findViewById(OrderResources.Id.closeReason);
        firstOperaButton = (DrawableCenterTextView) findViewById(OrderResources.Id.opera1);
        secondOperaButton = (DrawableCenterTextView) findViewById(OrderResources.Id.opera2);
        thirdOperaButton = (DrawableCenterTextView) findViewById(OrderResources.Id.opera3);
        bottomView = findViewById(OrderResources.Id.bottom_view);

        callStoreButton = (DrawableCenterTextView) findViewById(OrderResources.Id.button_call_store);
        callServiceButton = (DrawableCenterTextView) findViewById(OrderResources.Id.button_call_service);
        // Dials the hotline number held in a string resource, whatever the role or order.
        callServiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper2.dialPhone(OrderDetailFragment.this.getContext(), getResources().getString(OrderResources.Strings.custom_hot_line_num));
            }
        });

        stallListView = (ExpandableListView) findViewById(OrderResources.Id.list_view);
        // Clicking a group header opens the stall's store page instead of toggling the group.
        // Returning true consumes the click, so groups stay expanded as setStallList left them.
        stallListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // The null checks cover a click that arrives before the adapter exists, or a
                // missing group.
                if (adapter != null && adapter.getGroup(groupPosition) != null) {
                    gotoStoreHome(adapter.getGroup(groupPosition).getStallsId());
                }
                return true;
            }
        });


        // Removing the group indicator hides the expand arrow, since users never collapse the
        // groups here.
        stallListView.setGroupIndicator(null);
        stallListView.setFocusable(false);

        showPaidMoneyView(orderDetail);
        setAddressInfo(orderDetail);
        setDeliveryInfo(orderDetail);
        setContactButton(orderDetail);
        setOrderStatus(orderDetail);
        setOrderInfo(orderDetail);
        setBottomButtons(orderDetail);
        setStallList(orderDetail);

    }

    /**
     * Opens the stall's store page only when the role is BUY, the stall id is positive, and the
     * order is present and not flagged isEasygo == 1. In every other case the click does nothing.
     */
    private void gotoStoreHome(long stallId){
        if (userType == UserTypeEnum.BUY) {
            if (stallId <= 0) {
                return;
            }
            if (orderDetail == null || orderDetail.getIsEasygo() == 1) {
                return;
            } else {
                HashMap<String,String> bundle = new HashMap<String, String>();
                bundle.put("stallsId",String.valueOf(stallId));
                startClass(OrderResources.Strings.StoreHomeNewActivity,bundle);
            }
        }
    }

    /**
     * 档口商品列表
     *
     * @param data
     */
    private void setStallList(OrderDeliveryDetail data) {
        // An empty or missing stall list leaves the list view without an adapter. For order type 5
        // the first stall's product list is replaced by one NvOrderInfo that carries only the
        // order money as its price; an order of 120.0 shows a single row priced 120.0.
        ArrayList<NVStallInfo> stalls = data.getStalls();
        if (stalls == null || stalls.size() <= 0) {
            return;
        }

        if (String.valueOf(data.getOrderType()).equalsIgnoreCase(STALL_ORDER_TYPE)) {
            // Only the first stall is changed; any other stalls keep their own products.
            NVStallInfo stall = stalls.get(0);
            ArrayList<NvOrderInfo> AO = new ArrayList<>();
            NvOrderInfo info = new NvOrderInfo();
            info.setPrice(data.getMoney());
            AO.add(info);
            stall.setProducts(AO);
        }


        // The first call creates the adapter; later calls pass the new data to its
        // notifyDataSetChanged(data) overload instead of building a new adapter.
        if (adapter == null) {
            adapter = new DeliveryDetailAdapter(getContext(), userType, data, String.valueOf(data.getOrderType()), this);
            stallListView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged(data);
        }


        // Expands every group so all products are visible. A failing expandGroup call is logged
        // and the loop moves on to the next group.
        if (stallListView != null) {
            for (int i = 0; i < data.getStalls().size(); i++) {
                try {
                    stallListView.expandGroup(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 顶部的状态
     *
     * @param data
     */
    private void setOrderStatus(OrderDeliveryDetail data) {
        // Maps the numeric status to header text and icon: 1 unpaid, 2 awaiting shipment, 3
        // awaiting receipt, 5 completed, 6 closed. Any other status, including 4, keeps the layout
        // defaults.
        int orderStatus = data.getOrderStatus();
        switch (orderStatus) {
            case 1:
                // For a buyer viewing a parent order before payment, a note says the order will be
                // split by store once it is paid.
                if (userType != UserTypeEnum.SELL && isParentOrderDetail(data)) {
                    closeReason.setVisibility(View.VISIBLE);
                    closeReason.setText("多店铺订单支付后将按店铺拆单");
                }
                textStatusDescribe.setText("待付款");
                imgStatus.setImageResource(OrderResources.Drawable.order_logo);
                break;
            case 2:
                textStatusDescribe.setText("待发货");
                // Cases 2 and 6 read the orderDetail field rather than the data argument;
                // afterViews passes that same field. A buyer's isEasygo order that is already
                // disassembled shows a packing message instead of awaiting shipment.
                if (userType != UserTypeEnum.SELL && orderDetail.getIsEasygo() == 1 && orderDetail.getIsDisassembled() == 1) {
                    textStatusDescribe.setText("正在打包");
                }
                imgStatus.setImageResource(OrderResources.Drawable.order_bag);
                break;
            case 3:
                textStatusDescribe.setText("待收货");
                imgStatus.setImageResource(OrderResources.Drawable.order_send);
                break;
            case 5:
                textStatusDescribe.setText("交易成功");
                imgStatus.setImageResource(OrderResources.Drawable.order_box_open);
                break;
            case 6:
                textStatusDescribe.setText("交易关闭");
                imgStatus.setImageResource(OrderResources.Drawable.order_logo_close);

                // A closed order shows its cancel reason in the same view that status 1 uses for
                // the split note.
                closeReason.setVisibility(View.VISIBLE);
                closeReason.setText(orderDetail.getCancelReason());
                break;
            default:
                break;
        }
    }

    /**
     * 显示当前已付款金额
     *
     * @param data
     */
    private void showPaidMoneyView(OrderDeliveryDetail data) {
        // The paid-amount label appears only for order type 2 while it is unpaid (status 1). For
        // example, type 2 with status 3 hides it.
        if (data.getOrderType() == 2 && data.getOrderStatus() == 1) {
            findViewById(OrderResources.Id.order_detail_pianyi_tv).setVisibility(View.VISIBLE);
        } else {
            findViewById(OrderResources.Id.order_detail_pianyi_tv).setVisibility(View.GONE);
        }
    }

    /**
     * 设置联系店家或者联系客服按钮的属性
     *
     * @param data
     */
    private void setContactButton(final OrderDeliveryDetail data) {
        // For a seller the button reads contact customer, uses the custom icon and dials the
        // consignee cellphone. For a buyer it reads contact stall and dials stallsMobile, and it
        // becomes INVISIBLE, keeping its space, on parent orders.
        if (userType == UserTypeEnum.SELL) {
            callStoreButton.setText("联系客户");
            Drawable drawable = getResources().getDrawable(OrderResources.Drawable.custom);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so its bounds are
            // first set to the drawable's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            callStoreButton.setCompoundDrawables(drawable, null, null, null);
            callStoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The number is read at click time from the data object captured when the
                    // listener was made.
                    String cellphone = data.getCellphone();
                    DialogHelper2.dialPhone(getContext(), cellphone);
                }
            });
        } else {
            Drawable drawable = getResources().getDrawable(OrderResources.Drawable.order_1);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            callStoreButton.setCompoundDrawables(drawable, null, null, null);

            callStoreButton.setText("联系档口");
            callStoreButton.setVisibility(this.isParentOrderDetail(data) ? View.INVISIBLE : View.VISIBLE);
            callStoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String stallsMobile = data.getStallsMobile();
                    DialogHelper2.dialPhone(getContext(), stallsMobile);
                }
            });
        }
    }

    /**
     * 设置右侧地址
     *
     * @param data
     */
    private void setAddressInfo(OrderDeliveryDetail data) {
        // Hides the address block when there is no cellphone. setOrderInfo later sets the same
        // view again in both of its branches.
        if (TextUtils.isEmpty(data.getCellphone())) {
            findViewById(OrderResources.Id.address_view).setVisibility(View.GONE);
        } else {
            findViewById(OrderResources.Id.address_view).setVisibility(View.VISIBLE);
        }

        TextView textUserName = (TextView) findViewById(OrderResources.Id.order_username);
        TextView textUserPhone = (TextView) findViewById(OrderResources.Id.order_phonenum);
        TextView textUserAddress = (TextView) findViewById(OrderResources.Id.order_address);

        textUserName.setText(data.getConsigneeName());
        textUserPhone.setText(data.getCellphone());
        textUserAddress.setText(data.getStreetAddress());
    }

    /**
     * 设置物流信息
     *
     * @param data
     */
    private void setDeliveryInfo(OrderDeliveryDetail data) {
        // The delivery block is hidden before shipment (status 1 and 2) and for order types 5 and
        // 7 at any status; otherwise it is shown.
        int orderStatus = data.getOrderStatus();
        switch (orderStatus) {
            case 1:
            case 2:
                findViewById(OrderResources.Id.delivery_info_view).setVisibility(View.GONE);
                break;
            default:
                int orderType = data.getOrderType();
                if (orderType == 5 || orderType == 7) {
                    findViewById(OrderResources.Id.delivery_info_view).setVisibility(View.GONE);
                } else {
                    findViewById(OrderResources.Id.delivery_info_view).setVisibility(View.VISIBLE);
                }
                break;
        }

        // These three views are looked up inside the delivery block, so they are filled even while
        // the block is hidden.
        TextView txtTransportWay = (TextView) findViewById(OrderResources.Id.delivery_info_view).findViewById(OrderResources.Id.txt_transport_type);
        TextView txtTransportNum = (TextView) findViewById(OrderResources.Id.delivery_info_view).findViewById(OrderResources.Id.txt_transport_code);
        ImageView arrowImage = (ImageView) findViewById(OrderResources.Id.delivery_info_view).findViewById(OrderResources.Id.array_right);

        String courierName = data.getCourierName();
        String courierCode = data.getCourierCode();

        // An empty courier name shows the no-information text and hides the arrow.
        if (!TextUtils.isEmpty(courierName)) {
            txtTransportWay.setText(data.getCourierName());
        } else {
            txtTransportWay.setText("暂无相关信息");
            arrowImage.setVisibility(View.INVISIBLE);
        }

        // A courier code equal to the placeholder text is treated like an empty one. Both branches
        // leave the arrow invisible.
        if (!TextUtils.isEmpty(courierCode) && !"暂无相关信息".equalsIgnoreCase(courierCode)) {
            txtTransportNum.setText("运单编号:" + courierCode);
            arrowImage.setVisibility(View.INVISIBLE);
        } else {
            txtTransportNum.setText("运单编号:暂无相关信息");
            arrowImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 下面的订单信息
     *
     * @param data
     */
    private void setOrderInfo(OrderDeliveryDetail data) {
        TextDescribeView textOrderCode = (TextDescribeView) findViewById(OrderResources.Id.text_order_code);
        TextDescribeView textDeliaryWay = (TextDescribeView) findViewById(OrderResources.Id.txt_delivery_type);
        TextDescribeView textCreateTime = (TextDescribeView) findViewById(OrderResources.Id.order_create_time);
        TextDescribeView textGoodsPayTime = (TextDescribeView) findViewById(OrderResources.Id.order_pay_time);
        TextDescribeView textGoodsSendTime = (TextDescribeView) findViewById(OrderResources.Id.order_send_good_time);
        TextDescribeView textOrderDoneTime = (TextDescribeView) findViewById(OrderResources.Id.order_deal_time);

        // Sellers do not see the order-number row. For them the bottom bar is made visible here,
        // before setBottomButtons decides its final state.
        if (userType == UserTypeEnum.SELL) {
            textOrderCode.setVisibility(View.GONE);
            bottomView.setVisibility(View.VISIBLE);
        } else {
            textOrderCode.setVisibility(View.VISIBLE);
        }

        //订单号
        textOrderCode.setContentText(data.getCode());

        //配送方式  1自提、3物流快递
        int deliveryType = data.getDeliveryType();
        // Delivery type 1 is self pickup and 3 is courier delivery; any other value shows the
        // no-information text.
        if (deliveryType == 1) {
            textDeliaryWay.setContentText("自提");
        } else if (deliveryType == 3) {
            textDeliaryWay.setContentText("物流快递");
        } else {
            textDeliaryWay.setContentText("暂无相关信息");
        }

        String orderTypeStr = String.valueOf(data.getOrderType());
        //创建时间
        textCreateTime.setContentText(DateUtils.getFormatedDateTime("yyyy-MM-dd HH:mm:ss", data.getCreateTime()));
        // Order type 5 shows the creation time and hides the address. Other types reveal the
        // ship-time and deal-time rows and show the address, overriding the cellphone check in
        // setAddressInfo.
        if (STALL_ORDER_TYPE.equals(orderTypeStr)) {
            textCreateTime.setVisibility(View.VISIBLE);
            findViewById(OrderResources.Id.address_view).setVisibility(View.GONE);
        } else {
            //发货时间
            textGoodsSendTime.setVisibility(View.VISIBLE);
            //成交时间
            textOrderDoneTime.setVisibility(View.VISIBLE);
            findViewById(OrderResources.Id.address_view).setVisibility(View.VISIBLE);
        }


        TextView txtOrderProductNum = (TextView) findViewById(OrderResources.Id.txt_product_count);
        TextView txtOrderTransportFee = (TextView) findViewById(OrderResources.Id.txt_transport);
        // Counts of 0 or less are shown as 1, so an order with total 0 and totalCount 3 reads as 1
        // kind and 3 items.
        txtOrderProductNum.setText("共" + (data.getTotal() > 0 ? data.getTotal() : 1) + "种" + (data.getTotalCount() > 0 ? data.getTotalCount() : 1) + "件商品，合计:");
        txtOrderTransportFee.setText("（含运费" + getResources().getString(OrderResources.Strings.rmb) + StringUtils2.addComma(data.getFreight()) + "）");

        //总金额
        double totalMoney = data.getMoney() + data.getDiscountMoney() - data.getFreight() + data.orderPromotionDiscount;
        // The goods total is rebuilt from the paid money by adding back the discount and the
        // promotion discount and taking off the freight. For example, money 100, discount 10,
        // freight 8 and promotion 5 give 100 + 10 - 8 + 5 = 107.
        String totalMoneyStr = getResources().getString(OrderResources.Strings.money_symbol) + MoneyUtils.rahToStr(totalMoney);
        ((TextDescribeView) findViewById(OrderResources.Id.order_total_money)).setContentText(totalMoneyStr);

        //运费
        ((TextDescribeView) findViewById(OrderResources.Id.order_send_money)).setContentText(getResources().getString(OrderResources.Strings.money_symbol) + StringUtils2.addComma(data.getFreight()));
        //优惠金额
        ((TextDescribeView) findViewById(OrderResources.Id.order_dis_money)).setContentText("-" + getResources().getString(OrderResources.Strings.money_symbol) + MoneyUtils.rahToStr(data.getDiscountMoney()));

        // The large paid figure is the order money as stored, with no freight or discount applied
        // here.
        double pay = data.getMoney();
        //实付款 商品总金额
        ((TextView) findViewById(OrderResources.Id.txt_cost)).setText(StringUtils2.addComma(pay));

        //满减金额
        if (data.orderPromotionDiscount > 0) {
            // The promotion row appears only when the promotion discount is positive, and it uses
            // the rmb string as its symbol rather than money_symbol.
            findViewById(OrderResources.Id.full_reduce).setVisibility(View.VISIBLE);
            ((TextDescribeView) findViewById(OrderResources.Id.order_preferential_money)).setContentText("-" + getResources().getString(OrderResources.Strings.rmb) + MoneyUtils.rahToStr(data.orderPromotionDiscount));
        } else {
            findViewById(OrderResources.Id.full_reduce).setVisibility(View.GONE);
        }

        //支付时间
        long payedTime = data.getPayedTime();
        // A timestamp of 0 is shown as the none text instead of a formatted date; send and finish
        // times follow the same rule.
        if (payedTime != 0) {
            textGoodsPayTime.setContentText(DateUtils.getFormatedDateTime("yyyy-MM-dd HH:mm:ss", payedTime));
        } else {
            textGoodsPayTime.setContentText("暂无");
        }
        // 发货时间
        long sendTime = data.getSendTime();
        if (sendTime != 0) {
            textGoodsSendTime.setContentText(DateUtils.getFormatedDateTime("yyyy-MM-dd HH:mm:ss", sendTime));
        } else {
            textGoodsSendTime.setContentText("暂无");
        }
        //成交时间
        long finishTime = data.getFinishTime();
        if (finishTime != 0) {
            textOrderDoneTime.setContentText(DateUtils.getFormatedDateTime("yyyy-MM-dd HH:mm:ss", finishTime));
        } else {
            textOrderDoneTime.setContentText("暂无");
        }
    }

    /**
     * 设置底部按钮
     *
     * @param data
     */
    private void setBottomButtons(OrderDeliveryDetail data) {
        // Chooses the bottom bar and up to three buttons by status and role, then applies
        // order-type overrides at the end. Each setActionClick call replaces the button's previous
        // listener, so every branch sets text and action together.
        int orderStatus = data.getOrderStatus();
        if (orderStatus == 1) {

            findViewById(OrderResources.Id.bottom_view).setVisibility(View.VISIBLE);
            if (userType == UserTypeEnum.SELL) {
                // For a seller on an unpaid order, the first button is labelled and wired to
                // cancel but stays hidden, and the second is hidden too.
                firstOperaButton.setVisibility(View.GONE);
                firstOperaButton.setText("关闭交易");
                secondOperaButton.setVisibility(View.GONE);
                setActionClick(firstOperaButton, ACTION_CANCEL_ORDER);

            } else {
                setActionClick(firstOperaButton, ACTION_CANCEL_ORDER);
                setActionClick(secondOperaButton, ACTION_PAY);

                firstOperaButton.setVisibility(View.VISIBLE);
                secondOperaButton.setVisibility(View.VISIBLE);

                firstOperaButton.setText("取消订单");
                secondOperaButton.setText("付款");
                setMainOperationBtn(secondOperaButton);
                setAssistOperationBtn(firstOperaButton);
            }

        } else if (orderStatus == 2) {
            findViewById(OrderResources.Id.bottom_view).setVisibility(View.VISIBLE);

            if (userType == UserTypeEnum.SELL) {
                //卖家查看待发货订单
                firstOperaButton.setVisibility(View.VISIBLE);
                firstOperaButton.setText("发货");
                setActionClick(firstOperaButton, ACTION_DELIVER);

            } else {
                //买家查看待发货订单
                if (data.getIsEasygo() == 1 && data.getIsDisassembled() == 1) {
                    findViewById(OrderResources.Id.bottom_view).setVisibility(View.GONE);
                } else {
                    setActionClick(firstOperaButton, ACTION_CANCEL_ORDER);
                    firstOperaButton.setVisibility(View.VISIBLE);
                    firstOperaButton.setText(data.getPayType() == 4 ? "取消订单" : "申请退款");
                    if (data.isLeaf == 0 && data.getPayType() != 4) {
                        findViewById(OrderResources.Id.bottom_view).setVisibility(View.GONE);
                    }
                }
            }
            // The second button is hidden for every role on status 2, and the first gets the main
            // style even when the whole bar is hidden.
            secondOperaButton.setVisibility(View.GONE);
            setMainOperationBtn(firstOperaButton);
        } else if (orderStatus == 3) {

            if (userType == UserTypeEnum.SELL) {
                findViewById(OrderResources.Id.bottom_view).setVisibility(View.GONE);
            } else {
                // Pay type 4 orders awaiting receipt offer only an online-pay button bound to
                // ACTION_PAY.
                if (data.getPayType() == 4) {
                    firstOperaButton.setVisibility(View.VISIBLE);
                    secondOperaButton.setVisibility(View.GONE);

                    firstOperaButton.setText("线上支付");
                    findViewById(OrderResources.Id.bottom_view).setVisibility(View.VISIBLE);
                    setMainOperationBtn(firstOperaButton);
                    setActionClick(firstOperaButton, ACTION_PAY);
                } else {
                    firstOperaButton.setVisibility(View.VISIBLE);
                    secondOperaButton.setVisibility(View.VISIBLE);
                /*是否可以显示延迟收货：无：显示，有：隐藏*/
                    if (data.getDelayReceiveTimes() > 0) {
                        thirdOperaButton.setVisibility(View.GONE);
                    } else {
                        thirdOperaButton.setVisibility(View.VISIBLE);
                    }

                    // hideRefundButton 0 offers a return, 1 opens return details, and any other
                    // value hides the first button. The status 5 branch repeats the same mapping.
                    int isRefund = data.getHideRefundButton();
                    if (0 == isRefund) {
                        firstOperaButton.setText("退货");
                        setActionClick(firstOperaButton, ACTION_REFUND);
                    } else if (1 == isRefund) {
                        firstOperaButton.setText("退货详情");
                        setActionClick(firstOperaButton, ACTION_REFUND_DETAIL);
                    } else {
                        firstOperaButton.setVisibility(View.GONE);
                    }

                    secondOperaButton.setText("确认收货");
                    thirdOperaButton.setText("延迟收货");
                    findViewById(OrderResources.Id.bottom_view).setVisibility(View.VISIBLE);
                    // Confirm-receipt and delay-receipt both get the main style; the return button
                    // gets the secondary style.
                    setMainOperationBtn(secondOperaButton);
                    setMainOperationBtn(thirdOperaButton);
                    setAssistOperationBtn(firstOperaButton);
                    setActionClick(secondOperaButton, ACTION_CONFIRM_RECEIPT);
                    setActionClick(thirdOperaButton, ACTION_DELAY_RECEIPT);
                }
            }
        } else if (orderStatus == 4) {
            // 不改变底部按钮
        } else if (orderStatus == 5) {
            if (userType == UserTypeEnum.SELL) {
                findViewById(OrderResources.Id.bottom_view).setVisibility(View.GONE);
            } else {

                // A completed order shows only the return button. The buy-again button is labelled
                // and wired but left hidden.
                findViewById(OrderResources.Id.bottom_view).setVisibility(View.VISIBLE);
                firstOperaButton.setVisibility(View.VISIBLE);
                thirdOperaButton.setVisibility(View.GONE);
                //  判断 0：可以申请退货 1：查看退货详情
                int isRefund = data.getHideRefundButton();
                if (0 == isRefund) {
                    firstOperaButton.setText("退货");
                    setActionClick(firstOperaButton, ACTION_REFUND);
                } else if (1 == isRefund) {
                    firstOperaButton.setText("退货详情");
                    setActionClick(firstOperaButton, ACTION_REFUND_DETAIL);
                } else {
                    firstOperaButton.setVisibility(View.GONE);
                }
                secondOperaButton.setVisibility(View.GONE);
                secondOperaButton.setText("再次购买");
                setActionClick(secondOperaButton, ACTION_BUY_AGAIN);
                setMainOperationBtn(secondOperaButton);
            }
        } else if (orderStatus == OrderStatusEnum.CLOSE.intValue()) {
            if (userType == UserTypeEnum.SELL) {
                findViewById(OrderResources.Id.bottom_view).setVisibility(View.GONE);
            } else {
                findViewById(OrderResources.Id.bottom_view).setVisibility(View.VISIBLE);

                secondOperaButton.setVisibility(View.GONE);
                firstOperaButton.setVisibility(View.GONE);
                firstOperaButton.setText("再次购买");
                setActionClick(firstOperaButton, ACTION_BUY_AGAIN);
                setMainOperationBtn(firstOperaButton);
            }
        }


        // Order-type overrides run last. Type 5 keeps the bar only while unpaid; type 7 always
        // hides the address and keeps the bar only while unpaid.
        if (5 == data.getOrderType() && orderStatus != 1) {
            findViewById(OrderResources.Id.bottom_view).setVisibility(View.GONE);
        } else if (7 == data.getOrderType()) {
            findViewById(OrderResources.Id.address_view).setVisibility(View.GONE);
            if (orderStatus != 1) {
                findViewById(OrderResources.Id.bottom_view).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Primary button style: orange text on a rounded orange background.
     */
    public void setMainOperationBtn(TextView textButton) {
        textButton.setTextColor(getResources().getColor(OrderResources.Color.color_orange));
        textButton.setBackgroundResource(OrderResources.Drawable.bg_round_rect_orange);
    }

    /**
     * Secondary button style, using the store text colour and the assist background.
     */
    public void setAssistOperationBtn(TextView textButton) {
        textButton.setTextColor(getResources().getColor(OrderResources.Color.color_store_text));
        textButton.setBackgroundResource(OrderResources.Drawable.assist_opera_btn_bg);
    }


    /**
     * Attaches the click behaviour for one action code to a button, and each listener reads
     * orderDetail when clicked. Confirm-receipt and delay-receipt first show a ConfirmDialog and
     * call the server only from its confirm button. The return action first asks the server
     * whether a return is allowed.
     */
    private void setActionClick(DrawableCenterTextView textView, int actionType) {
        switch (actionType) {
            case ACTION_CANCEL_ORDER:
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelOrder();
                    }
                });
                break;

            case ACTION_PAY:
                //付款
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        payOrder(orderDetail);
                    }
                });
                break;

            case ACTION_DELIVER:
                //发货
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        gotoDeliveryChannel(orderDetail);
                    }
                });
                break;
            case ACTION_CONFIRM_RECEIPT:
                //确认收货
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Resources resources = getResources();

                        String content = resources.getString(OrderResources.Strings.dialog_content_order_take);
                        String resButton = resources.getString(OrderResources.Strings.dialog_title_order_take);
                        // The confirm listener dismisses the dialog before confirmReceipt sends
                        // the request.
                        final ConfirmDialog dialog = new ConfirmDialog(OrderDetailFragment.this);
                        dialog.show(resButton, content, "取消", "确定收货", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                confirmReceipt(orderDetail);
                            }
                        });
                    }
                });
                break;
            case ACTION_BUY_AGAIN:
                //再次购买
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        buyAgain(orderDetail);
                    }
                });
                break;
            case ACTION_DELAY_RECEIPT:
                //延迟收货
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDelayConfirmDialog();
                    }
                });
                break;

            case ACTION_REFUND:
                //退货
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        checkRefund(orderDetail);
                    }
                });
                break;

            case ACTION_REFUND_DETAIL:
                //退货详情
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        gotoRefundOrderList(orderDetail);
                    }
                });
                break;
        }

    }

    /**
     * 发货去填写物流信息
     *
     * @param data
     */
    private void gotoDeliveryChannel(OrderDeliveryDetail data) {
        // Opens the shipping screen with the order id, status and delivery type as strings, for
        // example orderId "42", orderStatus "2", sendType "3".
        HashMap<String, String> bundle = new HashMap<>();
        bundle.put("orderId", String.valueOf(data.getOrderId()));
        bundle.put("orderStatus", data.getOrderStatus() + "");
        bundle.put("sendType", data.getDeliveryType() + "");
        startClass(OrderResources.Strings.DeliverryChannelActivity, bundle);
    }


    /**
     * 确认收货
     *
     * @param data
     */
    private void confirmReceipt(OrderDeliveryDetail data) {
        // Sends the order id and the current status, both as strings, to requestCheckTake.
        requestCheckTake(String.valueOf(data.getOrderId()), String.valueOf(data.getOrderStatus()));
    }

    /**
     * 显示延迟确定
     */
    private void showDelayConfirmDialog() {
        // The dialog text says each order can be delayed only once. setBottomButtons hides the
        // delay button once delayReceiveTimes is above 0.
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.show("提示", "是否确认延迟收货?每笔订单只能延迟一次哦", "取消", "确认", null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                requestDelayReceive();
            }
        });
    }

    /**
     * 请求延迟收货
     */
    private void requestDelayReceive() {
        // On success the toast includes the delay day count from the server and a "delay" event is
        // posted. On error the base callback runs first and then the server message is toasted.
        // The request is skipped when the fragment is not added.
        DataCallback<OrderDelay> callback = new DataCallback<OrderDelay>(new OrderDelay(), this) {
            @Override
            public void onSuccess(OrderDelay data, int respCode) {
                toast("延迟收货成功,已为您延迟" + data.getDelayDays() + "天收货时间", OrderResources.Drawable.tip_success_xhdip);
                postOrderEvent("delay");
            }

            @Override
            public void onError(String errorMsg, String respCode) {
                super.onError(errorMsg, respCode);
                toast(errorMsg, OrderResources.Drawable.tip_fail_xhdip);
            }
        };

        if (isAdded()) {
            String token = getToken();
            ApiManager.getInstance().getOrderNetApi(callback).delayOrderReceive(token, String.valueOf(orderDetail.getOrderId()));
        }
    }

    /**
     * 发送一个EventBus事件
     *
     * @param s
     */
    private void postOrderEvent(String s) {
        // The event type is the action name ("delay", "take" or "cancel" from the callers in this
        // class) and the payload is the order id, posted on the default EventBus.
        EventMsg msg = new EventMsg();
        msg.setType(s);
        msg.setObj(orderDetail.getOrderId());
        EventBus.getDefault().post(msg);
    }

    /**
     * Confirms receipt on the server for the current role. Success shows the trade-success toast
     * and posts "take"; errors go only to the base callback. As in requestDelayReceive, nothing is
     * sent unless the fragment is added.
     */
    public void requestCheckTake(final String orderId, final String orderStatus) {

        DataCallback<OrderDelay> callback = new DataCallback<OrderDelay>(new OrderDelay(), this) {
            @Override
            public void onSuccess(OrderDelay data, int respCode) {
                toastSuccess(getString(OrderResources.Strings.trade_success));
                postOrderEvent("take");
            }

            @Override
            public void onError(String errorMsg, String respCode) {
                super.onError(errorMsg, respCode);
            }
        };

        if (isAdded()) {
            String token = getToken();
            ApiManager.getInstance().getOrderNetApi(callback).checkOrderReceived(token, userType, orderId, orderStatus);
        }
    }

    /**
     * The "orderid" key carries the order code, not the numeric id.
     */
    private void gotoChooseRefundGoods(OrderDeliveryDetail orderDetail) {
        HashMap<String, String> bundle2 = new HashMap<>();
        bundle2.put("orderid", orderDetail.getCode());
        startClass(OrderResources.Strings.ChooseRefundGoodsActivity, bundle2);
    }

    /**
     * 查看退货列表
     *
     * @param orderDetail
     */
    private void gotoRefundOrderList(OrderDeliveryDetail orderDetail) {
        // The role is always BUY; setBottomButtons binds ACTION_REFUND_DETAIL only in its buyer
        // branches.
        HashMap<String, String> bundle = new HashMap<>();
        bundle.put(ActivityExtraKey.ROLE.toString(), UserTypeEnum.BUY.toString());
        bundle.put("orderid", orderDetail.getCode());
        startClass(OrderResources.Strings.RefundOrderListActivity, bundle);
    }


    /**
     * 判断改订单能否申请退货
     */
    private void checkRefund(final OrderDeliveryDetail orderDetail) {
        // Asks the server whether the order, identified by its code, can be returned. isRefund 0
        // opens the goods picker, 1 shows the server message when there is one, and other values
        // do nothing. A null result toasts a failure. Unlike the delay and confirm requests, this
        // one does not check isAdded before sending.
        DataCallback<CheckRefundData> callback = new DataCallback<CheckRefundData>(new CheckRefundData(), this) {
            @Override
            public void onSuccess(CheckRefundData data, int respCode) {
                if (null != data) {
                    if (data.getIsRefund() == 0) {
                        gotoChooseRefundGoods(orderDetail);
                    } else if (data.getIsRefund() == 1) {
                        if (data.getMessage() != null) {
                            toast(data.getMessage());
                        }
                    }
                } else {
                    toast("申请退货失败，请稍候再试");
                }
            }

            @Override
            public void onError(String errorMsg, String respCode) {
                super.onError(errorMsg, respCode);
                toast(errorMsg);
            }
        };

        String token = getToken();
        ApiManager.getInstance().getOrderNetApi(callback).checkOrderIsRefund(token, orderDetail.getCode());
    }


    // 将orderDetail 转换成子订单
    private ArrayList<OrderItem> toOrderItems(final ArrayList<OrderDeliveryDetail> orderItems) {
        // Builds one OrderItem per detail, copying code, id, money and stall name. The item's
        // orderType field receives the pay type, not the order type.
        final ArrayList<OrderItem> items = new ArrayList<>();
        for (int i = 0; i < orderItems.size(); i++) {
            OrderItem item = new OrderItem();
            item.code = orderItems.get(i).getCode();
            item.id = orderItems.get(i).getOrderId();
            item.money = orderItems.get(i).getMoney();
            item.orderType = orderItems.get(i).getPayType();
            item.stallsName = orderItems.get(i).getStallsName();
            items.add(item);
        }
        return items;
    }

    /***
     * 再次购买
     */
    private void buyAgain(OrderDeliveryDetail data) {

        // The add-to-cart tracker event is logged for any non-null response, before the result is
        // checked. A true result toasts success; false shows a dialog with the buy-again string. A
        // null response shows a system-error dialog, and server errors are toasted.
        DataCallback<BuyAgainINOrder> callback = new DataCallback<BuyAgainINOrder>(new BuyAgainINOrder(), this) {
            @Override
            public void onSuccess(BuyAgainINOrder dataField, int respCode) {

                if (dataField != null) {

                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("source_page", getThisHost());
                    ValnoNiaTracker.onClickPushEvent("add_to_cart_android", hashMap);

                    if (dataField.isResult()) {
                        toast(getString(OrderResources.Strings.add_mertch));
                    } else {
                        new ConfirmDialog(OrderDetailFragment.this).show(null, getString(OrderResources.Strings.buy_again), null, "确定", null, null);
                    }

                } else {
                    new ConfirmDialog(OrderDetailFragment.this).show(null, "系统错误", null, "确定", null, null);
                }
            }

            @Override
            public void onError(String errorMsg, String respCode) {
                super.onError(errorMsg, respCode);
                toast(errorMsg);
            }
        };

        String token = getToken();

        String oid = String.valueOf(data.getOrderId());
        ApiManager.getInstance().getOrderNetApi(callback).buyAgainFromOrder(token, oid);
    }

    /**
     * Starts payment according to pay type. Types 1 and 4 open the pay-type screen with code, id,
     * amount, stall name and price, and pay type 4 also sets isCancelBack. Type 3 opens the
     * offline payment screen with the order serialised as a one-element OrderItem JSON list. Any
     * other pay type does nothing.
     */
    private void payOrder(OrderDeliveryDetail detailInfo) {

        //支付方式
        int payType = detailInfo.getPayType();
        String orderId = "";
        //金额
        double totalMoneyDouble = detailInfo.getMoney();
        // orderId is empty, so totalMoney is just the handleDouble text of the money.
        String totalMoney = orderId + StringUtils2.handleDouble(totalMoneyDouble);


        if (payType == 1
                || payType == 4) {

            HashMap<String, String> bundle = new HashMap<>();
            bundle.put("code", detailInfo.getCode());
            bundle.put("id", String.valueOf(detailInfo.getOrderId()));
            bundle.put("totalMoney", totalMoney);
            bundle.put("productName", detailInfo.getStallsName());
            bundle.put("productPrice", detailInfo.getMoney() + "");

            if (payType == 4) {
                bundle.put("isCancelBack", "true");
            }
            startClass(OrderResources.Strings.PayTypeShowActivity, bundle);
        } else if (payType == 3) {
            ArrayList<OrderDeliveryDetail> orderItems = new ArrayList<>();
            orderItems.add(detailInfo);
            String ucCoItems = JsonUtils.toJson(toOrderItems(orderItems));

            HashMap<String, String> bundle = new HashMap<>();
            bundle.put("uc_co", ucCoItems);
            bundle.put("totalMoney", totalMoney);
            startClass(OrderResources.Strings.PayOfferLineActivity, bundle);
        }
    }

    /**
     * Passes the order id as a string to showCancelDialog, which owns the dialog and handles its
     * result.
     */
    private void cancelOrder() {
        showCancelDialog(String.valueOf(orderDetail.getOrderId()));
    }


    /**
     * The dialog is created once and reused, and its type is fixed at creation from the order: 0
     * for status 1, otherwise 1, and 2 for pay type 4 whatever the status. A successful cancel
     * toasts and posts "cancel". The dialog's show and close requests are forwarded to the
     * fragment's showDialog and closeDialog.
     */
    private void showCancelDialog(String oid) {
        if (orderDetail == null) {
            toast(getResources().getString(OrderResources.Strings.toast_common_system_busy));
            return;
        } else if (cancelDialog == null) {
            cancelDialog = new CancelOrderDialog(this);
            cancelDialog.setType(1 == orderDetail.getOrderStatus() ? 0 : 1);
            if (orderDetail.getPayType() == 4) {
                cancelDialog.setType(2);
            }
            cancelDialog.setCancelDialogListener(new CancelOrderDialog.CancelDialogListener() {
                @Override
                public void cancelSuccess(String code, CancelInfo cancelInfo) {
                    ToastUtils.toastShow(getContext(), OrderResources.Strings.close_success);
                    postOrderEvent("cancel");
                }

                @Override
                public void showDialog() {
                    OrderDetailFragment.this.showDialog();
                }

                @Override
                public void closeDiaolg() {
                    OrderDetailFragment.this.closeDialog();
                }
            });
        }
        cancelDialog.show(oid);
    }

    /**
     * Created lazily by showCancelDialog and kept for the life of the fragment, so its type
     * reflects the order as it was when first opened.
     */
    CancelOrderDialog cancelDialog;

    /**
     * A null order is never treated as a parent order.
     */
    private boolean isParentOrderDetail(OrderDeliveryDetail data) {
        return data != null && data.isParentOrder();
    }

    /**
     * Adapter callback for a stall's remark: opens the remark screen with the note, the stall id
     * and canedit "0".
     */
    @Override
    public void onEditClick(NVStallInfo nvStallInfo) {
        HashMap<String, String> bundle = new HashMap<>();
        bundle.put("mremarck", nvStallInfo.getRemark());
        bundle.put("stallId", String.valueOf(nvStallInfo.getStallsId()));
        bundle.put("canedit", "0");

        startClass(OrderResources.Strings.MyRemarkActivity, bundle);
    }

    /**
     * Adapter callback for a product row: opens the merchandise detail screen for that row's
     * merchId.
     */
    @Override
    public void onMerchantClick(NvOrderInfo nvOrderInfo) {
        HashMap<String, String> bundle = new HashMap<>();
        bundle.put("merchId", String.valueOf(nvOrderInfo.getMerchId()));
        startClass(OrderResources.Strings.MerchDetailActivity, bundle);
    }
}
