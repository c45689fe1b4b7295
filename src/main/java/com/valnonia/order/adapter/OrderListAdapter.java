/*
 * Shows a list of orders in a RecyclerView by flattening each order into several rows: a header,
 * an optional shipping-date row, one row per detail entry (either a gift row or a product row), an
 * extra product row for order type 5, and a footer with totals and action buttons.
 * getContentViewSize counts these rows, getContentViewType maps a position to a row kind,
 * onCreateViewHolder builds the matching holder, and bindHolderAtPosition walks the same layout
 * again to fill it, so all three walks must stay in step. The userType field chooses buyer or
 * seller behaviour for the header and the buttons. Clicks are handed to the OrderActionListener.
 * modifyOrderStatus and updateDelayReceiveStatus change items in place and then refresh the whole
 * list.
 */
package com.valnonia.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.widgets.TextViewWithImages;
import com.valnonia.core.bean.orderlist.OrderListItem;
import com.valnonia.core.bean.orderlist.OrderMerchantList;
import com.valnonia.core.bean.orderlist.OrderMerchantProductList;
import com.valnonia.core.enums.OrderStatusEnum;
import com.valnonia.core.enums.UserTypeEnum;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.order.OrderResources;
import com.valnonia.order.action.OrderActionListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class OrderListAdapter extends InitDataAdapter<OrderListItem> {

    /**
     * Chooses buyer (BUY) or seller (SELL) rendering in the header, status text and footer
     * buttons; the constructor overwrites this BUY default with its argument.
     */
    protected UserTypeEnum userType = UserTypeEnum.BUY;
    /**
     * Receives the footer button clicks and product row clicks; when it is null, bindActionButtons
     * and bindProductItem attach no listeners.
     */
    protected OrderActionListener listener;
    /**
     * The row kinds are five consecutive values starting one above the base class's
     * VIEW_HOLDER_CONTENT; getContentViewType returns one of them for each position and
     * onCreateViewHolder switches on them.
     */
    private static final int VIEW_TYPE_ORDER_CODE = VIEW_HOLDER_CONTENT + 1;
    private static final int VIEW_TYPE_DELIVERY_INFO = VIEW_TYPE_ORDER_CODE + 1;
    private static final int VIEW_TYPE_PRODUCT = VIEW_TYPE_DELIVERY_INFO + 1;
    private static final int VIEW_TYPE_GIFT = VIEW_TYPE_PRODUCT + 1;
    private static final int VIEW_TYPE_ORDER_BUTTONS = VIEW_TYPE_GIFT + 1;

    /**
     * Stores the role and the action listener and passes the click listener on to InitDataAdapter.
     */
    public OrderListAdapter(Context context, UserTypeEnum type, OrderActionListener listener, View.OnClickListener clickListener) {
        super(context, 0, null, clickListener);
        this.userType = type;
        this.listener = listener;
    }

    /**
     * Left empty; order rows are filled by bindHolderAtPosition, which onBindViewHolder calls
     * directly.
     */
    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, OrderListItem item, int position) {
    }

    /**
     * Returns null; the holder for every view type is built in onCreateViewHolder below.
     */
    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return null;
    }

    /**
     * Gives the same footer layout whatever the viewType; onCreateViewHolder also inflates this
     * layout for VIEW_TYPE_ORDER_BUTTONS.
     */
    @Override
    public int getAdapterViewId(int viewType) {
        return OrderResources.Layout.adapter_order;
    }

    /**
     * Chooses which status view or content row to bind from the base-class flags. Before initData
     * is set, only the loading view is bound, and only when showStatusView is on. After that,
     * showType 3 with status views binds the error view; otherwise a non-empty list binds the
     * content row at this position and an empty list binds the empty view. With showStatusView off
     * and an empty list, nothing is bound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (initData) {
            if (showType == 3 && showStatusView) {
                bindErrorView(holder);
            } else {
                if (list.size() > 0) {
                    bindHolderAtPosition(holder, position);
                } else if (showStatusView) {
                    bindEmptyView(holder);
                }
            }
        } else {
            if (showStatusView) {
                bindLoadingView(holder);
            }
        }
    }

    /**
     * Maps the order status to a string resource. Any status outside the six known enum values
     * falls to the unknown-status text.
     */
    private String getStatusText(OrderListItem item) {
        String result = "";
        int status = item.getOrderStatus();
        if (status == OrderStatusEnum.TO_PAY.intValue()) {
            result = context.getResources().getString(OrderResources.StringRes2.order_status_non_payment);
        } else {
            if (status == OrderStatusEnum.TO_SEND.intValue()) {
                result = context.getResources().getString(OrderResources.StringRes2.order_status_send);
                // For buyers only, a TO_SEND order that is not type 7, has isEasygo 1 and
                // isDisassembled 1 gets a hard-coded label in place of the resource text.
                // bindActionButtons hides the whole action bar for the same case.
                if (item.getOrderType() != 7 && userType == UserTypeEnum.BUY && item.getIsEasygo() == 1) {
                    if (item.getIsDisassembled() == 1) {// 拆单
                        result = "正在打包";
                    }
                }
            } else if (status == OrderStatusEnum.TO_CONFIRM.intValue()) {
                result = context.getResources().getString(OrderResources.StringRes2.order_status_receive);
            } else if (status == OrderStatusEnum.IN_REJECT.intValue()) {
                result = context.getResources().getString(OrderResources.StringRes2.order_status_return);
            } else if (status == OrderStatusEnum.SUCCESS.intValue()) {
                result = context.getResources().getString(OrderResources.StringRes2.order_status_success);
            } else if (status == OrderStatusEnum.CLOSE.intValue()) {
                result = context.getResources().getString(OrderResources.StringRes2.order_status_close);
            } else {
                result = context.getResources().getString(OrderResources.StringRes2.order_status_unknown);
            }
        }
        return result;
    }

    /**
     * Works out which footer buttons to show for this order's status, the user role, the order
     * type and the pay type. It applies those visibilities to the holder, attaches click handlers,
     * and returns the action-bar visibility for bindOrderFooter to apply. The result is VISIBLE
     * when at least one branch turned the bar on.
     */
    private int bindActionButtons(final OrderButtonsHolder holder, final OrderListItem item) {
        // Every button starts hidden, so each branch below only switches on what applies, and a
        // recycled footer never keeps a button from the order it showed before.
        int opBarVisibility = View.GONE;
        int sendVisibility = View.GONE;
        int commentVisibility = View.GONE;
        int serviceVisibility = View.GONE;
        int cancelVisibility = View.GONE;
        int reBuyVisibility = View.GONE;
        int payVisibility = View.GONE;
        int getVisibility = View.GONE;
        int backMerchVisibility = View.GONE;
        int delayReceiveVisibility = View.GONE;
        int moneyBackVisibility = View.GONE;
        int payOnlineVisibility = View.GONE;
        int priceEditRecordVisibility = View.GONE;
        int priceEditVisibility = View.GONE;

        // 根据各个状态决定操作Bar
        int status = item.getOrderStatus();
        // Each status branch below is exclusive. For example, a buyer's TO_PAY order shows only
        // the bar, cancel and pay; a seller's TO_PAY order shows nothing here, unless the seller
        // price buttons below apply.
        if (status == OrderStatusEnum.TO_PAY.intValue()) {
            //待付款
            if (userType == UserTypeEnum.BUY) {
                opBarVisibility = View.VISIBLE;
                cancelVisibility = View.VISIBLE;
                payVisibility = View.VISIBLE;
            }
        } else if (status == OrderStatusEnum.TO_SEND.intValue()) {
            // Type 7 orders waiting to be sent get no buttons at all, for buyer or seller.
            if (item.getOrderType() != 7) {
                //等待发货
                if (userType == UserTypeEnum.BUY) {
                    // An easygo order that has been split hides the bar for the buyer, and so
                    // matches the label chosen in getStatusText.
                    if (item.getIsEasygo() == 1 && item.getIsDisassembled() == 1) {
                        opBarVisibility = View.GONE;
                        holder.opBar.setVisibility(View.GONE);
                    } else {
                        opBarVisibility = View.VISIBLE;
                        holder.opBar.setVisibility(View.VISIBLE);
                        // Pay type 4 offers cancel; every other pay type offers the money-back
                        // button instead.
                        if (item.getPayType() == 4) {
                            cancelVisibility = View.VISIBLE;
                        } else {
                            moneyBackVisibility = View.VISIBLE;
                        }
                    }
                } else { // 给商家发货
                    opBarVisibility = View.VISIBLE;
                    sendVisibility = View.VISIBLE;
                }
            }

        } else if (status == OrderStatusEnum.TO_CONFIRM.intValue()) {
            //待收货
            if (userType == UserTypeEnum.BUY) {
                // hideRefundButton chooses the return button: 0 shows it with the return label, 1
                // shows it with the return-details label, and any other value clears its text and
                // leaves it hidden. Order types 5 and 7 never show it.
                int status2 = item.getHideRefundButton();
                if (status2 == 0) {
                    if (item.getOrderType() != 7 && item.getOrderType() != 5) {
                        backMerchVisibility = View.VISIBLE;
                        holder.backMerchButton.setText("退货");
                        opBarVisibility = View.VISIBLE;
                    }
                } else if (1 == status2) {
                    // 显示退货详情
                    if (item.getOrderType() != 7 && item.getOrderType() != 5) {
                        backMerchVisibility = View.VISIBLE;
                        holder.backMerchButton.setText("退货详情");
                        opBarVisibility = View.VISIBLE;
                    }
                } else {
                    holder.backMerchButton.setText("");
                }
            }
            // Applies to buyers of any order type except 7, including type 5. Pay type 4 shows the
            // online-pay button in place of confirm-receipt and delay.
            if (item.getOrderType() != 7 && userType == UserTypeEnum.BUY) {
                opBarVisibility = View.VISIBLE;
                if (item.getPayType() == 4) {
                    payOnlineVisibility = View.VISIBLE;
                    delayReceiveVisibility = View.GONE;
                } else {
                    // The delay button shows only when delayReceiveTimes is exactly 0: a count of
                    // 0 gives VISIBLE, 1 gives GONE (as after updateDelayReceiveStatus), and a
                    // negative count also gives GONE.
                    getVisibility = View.VISIBLE;
                    // delayReceiveTimes为0时才可延迟收货
                    delayReceiveVisibility = item.getDelayReceiveTimes() > 0 ? View.GONE : item.getDelayReceiveTimes() == 0 ? View.VISIBLE : View.GONE;
                }

            }
        } else if (status == OrderStatusEnum.IN_REJECT.intValue()) {
            //退款中
            if (item.getOrderType() != 7 && userType == UserTypeEnum.BUY) {
                opBarVisibility = View.VISIBLE;
                serviceVisibility = View.VISIBLE;
            }

        } else if (status == OrderStatusEnum.SUCCESS.intValue()) {
            //成功
            if (userType == UserTypeEnum.BUY) {
                // Same return-button rules as the TO_CONFIRM branch above.
                int status2 = item.getHideRefundButton();
                if (status2 == 0) {
                    if (item.getOrderType() != 7 && item.getOrderType() != 5) {
                        backMerchVisibility = View.VISIBLE;
                        holder.backMerchButton.setText("退货");
                        opBarVisibility = View.VISIBLE;
                    }
                } else if (1 == status2) {
                    // 显示退货详情
                    if (item.getOrderType() != 7 && item.getOrderType() != 5) {
                        backMerchVisibility = View.VISIBLE;
                        holder.backMerchButton.setText("退货详情");
                        opBarVisibility = View.VISIBLE;
                    }
                } else {
                    holder.backMerchButton.setText("");
                }
            }

            // A successful buyer order of a type other than 5 or 7 offers re-buy. The comment
            // button shows unless hasAppraise is 2.
            if (item.getOrderType() != 7 && item.getOrderType() != 5 && userType == UserTypeEnum.BUY) {
                opBarVisibility = View.VISIBLE;
                reBuyVisibility = View.VISIBLE;
                if (item.getHasAppraise() != 2) {
                    commentVisibility = View.VISIBLE;
                }
            }

        } else if (status == OrderStatusEnum.CLOSE.intValue()) {
            //已关闭
            if (item.getOrderType() != 7 && item.getOrderType() != 5) {
                if (userType == UserTypeEnum.BUY) {
                    opBarVisibility = View.VISIBLE;
                    reBuyVisibility = View.VISIBLE;
                }
            }
        }

        // Seller price buttons depend only on the two flags and not on status, so they can show
        // together with the send button. Either flag alone turns the bar on.
        if (userType == UserTypeEnum.SELL) {
            if (item.getIsOrderCanChange() == 1) {
                priceEditVisibility = View.VISIBLE;
                opBarVisibility = View.VISIBLE;
            } else {
                priceEditVisibility = View.GONE;
            }
            if (item.getPriceChangeStatus() == 1) {
                priceEditRecordVisibility = View.VISIBLE;
                opBarVisibility = View.VISIBLE;
            } else {
                priceEditRecordVisibility = View.GONE;
            }
        }

        // The holder's views are updated here in one pass, after all decisions are made. The
        // TO_SEND branch sets opBar directly, but bindOrderFooter sets it again from the returned
        // value.
        holder.sendButton.setVisibility(sendVisibility);
        holder.commentButton.setVisibility(commentVisibility);
        holder.cancelButton.setVisibility(cancelVisibility);
        holder.serviceButton.setVisibility(serviceVisibility);
        holder.reBuyButton.setVisibility(reBuyVisibility);
        holder.moneyBackButton.setVisibility(moneyBackVisibility);
        holder.payButton.setVisibility(payVisibility);
        holder.getButton.setVisibility(getVisibility);
        holder.backMerchButton.setVisibility(backMerchVisibility);
        holder.delayReceiveButton.setVisibility(delayReceiveVisibility);
        holder.payOnlineButton.setVisibility(payOnlineVisibility);
        holder.priceEditRecordButton.setVisibility(priceEditRecordVisibility);
        holder.priceEditButton.setVisibility(priceEditVisibility);
        // 设置点击事件
        if (listener != null) {
            // Listeners are attached again on every bind, so a recycled footer reports the order
            // it now shows. Each one captures the final item parameter.
            holder.backMerchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMerchBack(item);
                }
            });
            holder.delayReceiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDelayReceive(item);
                }
            });
            holder.priceEditRecordButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.orderPriceEditRecord(item);
                }
            });
            holder.priceEditButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.orderPriceEdit(item);
                }
            });
            holder.sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The send callback gets the order id, the status as a decimal string and the
                    // delivery type, and not the item itself.
                    listener.onSendClick(item.getOrderId(),String.valueOf(item.getOrderStatus()),item.getDeliveryType());
                }
            });
            holder.commentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCommentClick(item, userType);
                }
            });
            holder.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCancelClick(item, userType);
                }
            });
            holder.serviceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCallServiceClick(item);
                }
            });
            holder.reBuyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onReBuyClick(item);
                }
            });
            holder.moneyBackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMoneyBack(item);
                }
            });
            holder.payButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPayClick(item);
                }
            });
            // The online-pay button goes to the same onPayClick callback as the pay button.
            holder.payOnlineButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPayClick(item);
                }
            });
            holder.getButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onTakeClick(item);
                }
            });
        }

        // Only the bar visibility is returned. Button visibilities have already been written to
        // the holder.
        return opBarVisibility;
    }

    /**
     * Finds the order whose id, as a string, equals orderId. With remove it deletes that order;
     * otherwise it sets the new status on it. A null orderId throws NullPointerException at the
     * first comparison when the list is not empty.
     */
    public void modifyOrderStatus(String orderId, OrderStatusEnum orderStatusEnum, boolean remove) {
        int size = list.size();
        if (remove) {
            for (int index = 0; index < size; index++) {
                OrderListItem orderListItem = list.get(index);
                // Ids are compared in string form, so an order id of 42 matches the argument "42"
                // only, and not "042".
                if (orderId.equals(String.valueOf(orderListItem.getOrderId()))) {
                    // The loop breaks at once after the removal, so the size read before the loop
                    // is never used against the shorter list. Only the first matching order is
                    // removed.
                    remove(orderListItem);
                    break;
                }
            }
            // In the remove case the refresh runs even when no order matched; in the update case
            // below it runs only on a match.
            notifyDataSetChanged();
        } else {
            for (int index = 0; index < size; index++) {
                OrderListItem orderListItem = list.get(index);
                if (orderId.equals(String.valueOf(orderListItem.getOrderId()))) {
                    orderListItem.setOrderStatus(orderStatusEnum.intValue());
                    // One order spans several rows, and a status change can add or drop its
                    // delivery row, so the whole list is refreshed.
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Raises the delay count by one, which hides the delay-receipt button on the next bind. The
     * whole list is refreshed, as in modifyOrderStatus.
     */
    public void updateDelayReceiveStatus(String orderId) {
        int size = list.size();
        for (int index = 0; index < size; index++) {
            OrderListItem orderListItem = list.get(index);
            // Only the first order with this id is updated. Its count goes from 0 to 1, for
            // example, and bindActionButtons then hides the delay button.
            if (orderId.equals(String.valueOf(orderListItem.getOrderId()))) {
                int delayReceiveTimes=orderListItem.getDelayReceiveTimes();
                orderListItem.setDelayReceiveTimes(delayReceiveTimes+1);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Fills the header row. Buyers see the stall name and a store link; sellers see the order
     * code. Both see the success badge and the status label.
     */
    private void bindOrderHeader(final OrderHeaderHolder holder, final OrderListItem item) {
        if (userType == UserTypeEnum.BUY) {
            holder.merchNameText.setText(item.getStallsName());
            // Only stalls with isEasygo 0 open the store on tap. The listener is otherwise cleared
            // so that a recycled header does not keep the previous order's store click.
            if (item.getIsEasygo() == 0) {
                holder.storeButtonView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onStoreClick(item.getStallsId());
                    }
                });
            } else {
                holder.storeButtonView.setOnClickListener(null);
            }
            holder.merchNameText.setVisibility(View.VISIBLE);
            // The trailing arrow drawable shows only when stallsId is non-zero; passing 0 removes
            // it.
            holder.merchNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.getStallsId()!=0?OrderResources.Drawable.income_down:0, 0);
            holder.orderCodeText.setVisibility(View.GONE);
            holder.roleImage.setImageResource(OrderResources.Drawable.ic_order_store);
        } else {
            // The seller header clears the store click, hides the stall name, and shows the order
            // code with the small logo.
            holder.storeButtonView.setOnClickListener(null);
            holder.merchNameText.setVisibility(View.GONE);
            holder.orderCodeText.setVisibility(View.VISIBLE);
            holder.orderCodeText.setText("订单号:" + item.getCode());
            holder.roleImage.setImageResource(OrderResources.Drawable.order_small_logo);
        }

        int visibility = View.GONE;
        int status = item.getOrderStatus();
        // The success image shows only for SUCCESS and is hidden for every other status, so
        // recycled rows reset it.
        if (status == OrderStatusEnum.SUCCESS.intValue()) {
            visibility = View.VISIBLE;
        }
        holder.successImage.setVisibility(visibility);

        holder.statusText.setText(getStatusText(item));
        // The colour is opaque ARGB and the same for every status.
        holder.statusText.setTextColor(0xFF333333);
    }

    /**
     * Shows the shipping time. The row exists only when deliveryDate is not -1 and the status is
     * TO_CONFIRM, so the sentinel -1 never reaches this method.
     */
    private void bindDeliveryInfo(DeliveryInfoHolder holder, final OrderListItem item) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        try {
            // deliveryDate is read as epoch milliseconds and formatted in the device's default
            // time zone. Any exception is printed and the text is left as it was.
            String text = "您的订单已于" + sdf.format(new Date(item.getDeliveryDate())) + " 发货";
            holder.transportStatusText.setText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills a product row and makes the whole row open the order details for this order and role.
     */
    private void bindProductItem(ProductHolder holder, final OrderListItem item, OrderMerchantList product, boolean isGift) {
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onOrderDetailClick(item, userType);
                }
            });
        }

        // The isGift path is taken for the extra row of type 5 orders, which passes a null
        // product, so only fields of the order are read here. The image and a fixed name stand in
        // for product data, and the price and count are blanked.
        if (isGift) {
            holder.nameText.setText("向档口支付");
            holder.image.setImageResource(OrderResources.Drawable.order_gift);
            holder.priceText.setText("");
            holder.buyCountText.setText("");
            int payType = item.getPayType();
            holder.cheepImage.setVisibility(View.GONE);
            // Pay types 1, 2 and 3 get a payment-method label; any other value clears the text.
            if (payType == 1) {
                holder.titlesText.setText("支付方式：线上支付");
            } else if (payType == 2) {
                holder.titlesText.setText("支付方式：分期");
            } else if (payType == 3) {
                holder.titlesText.setText("支付方式：线下支付");
            } else {
                holder.titlesText.setText("");
            }
        } else {
            // Adds up the quantities and buyNum × price over the entry's products. For example, 3
            // at 10.5 and 2 at 4.0 give a count of 5 and a price of 39.5. A null or empty product
            // list gives 0 and 0.
            long total = 0;
            double price = 0;
            ArrayList<OrderMerchantProductList> productList = product.getProducts();
            if (productList != null && productList.size() > 0) {
                for (OrderMerchantProductList p : productList) {
                    long buyCount = p.getBuyNum();
                    total += buyCount;
                    price += buyCount * p.getPrice();
                }
            }
            // The badge image shows only for topicType 1.
            if(product.getTopicType() == 1){
                holder.cheepImage.setVisibility(View.VISIBLE);
            }else{
                holder.cheepImage.setVisibility(View.GONE);
            }
            ImageLoader.displayImage(product.getMerchImage(), holder.image);
            holder.priceText.setText(context.getResources().getString(OrderResources.StringRes2.rmb) + StringUtils2.addComma(price));
            // The long total is narrowed to int for the label.
            holder.buyCountText.setText("共" + Long.valueOf(total).intValue() + "件");
            holder.titlesText.setText(product.getMerchDescription());
            holder.nameText.setText(product.getMerchName());
        }

    }

    /**
     * Fills a gift row: image, name prefixed by an inline icon through
     * TextViewWithImages.addImage, and the gift count shown as "x N".
     */
    private void bindGiftItem(GiftHolder holder, OrderMerchantList item) {
        String imgUrl = item.getMerchImage();
        String name = item.getMerchName();
        int number = item.getGiftNum();
        ImageLoader.displayImage(imgUrl, holder.image);
        holder.descText.setText(TextViewWithImages.addImage(context, OrderResources.Drawable.icon_zengpin) + " " + name);
        holder.numberText.setText("x " + number);
    }

    /**
     * Fills the footer: a summary line, the total amount and the delivery fee, then the action
     * buttons through bindActionButtons.
     */
    private void bindOrderFooter(final OrderButtonsHolder holder, final OrderListItem item, int position) {
        ArrayList<OrderMerchantList> orderList = item.getDetails();
        int orderCount = 0;
        // orderCount is the number of detail entries, not the number of units. For example, 2
        // entries with 5 units in all read as 2 kinds and item.getTotalCount() pieces.
        if (orderList != null) {
            orderCount = orderList.size();
        }
        // Types 5 and 7 show only the total and hide the delivery-fee line. Other types also show
        // the kind and piece counts and the fee.
        if (item.getOrderType() == 5 || item.getOrderType() == 7) {
            holder.productCountText.setText("合计:" + context.getResources().getString(OrderResources.StringRes2.rmb));
            holder.costText.setText(MoneyUtils.rahToStr(item.getSumMoney()));
            holder.transportText.setVisibility(View.GONE);
        } else {
            holder.productCountText.setText("共" + orderCount + "种" + item.getTotalCount() + "件商品，合计:" + context.getResources().getString(OrderResources.StringRes2.rmb));
            holder.costText.setText(MoneyUtils.rahToStr(item.getSumMoney()));
            holder.transportText.setText("（含运费" + context.getResources().getString(OrderResources.StringRes2.rmb) + StringUtils2.addComma(item.getOrderDeliveryFee()) + "）");
            holder.transportText.setVisibility(View.VISIBLE);
        }
        String description = "";
        // The bar shows only when bindActionButtons reported VISIBLE, since description stays
        // empty here.
        int visibility = bindActionButtons(holder, item);
        // 有要显示的操作按钮时显示操作栏
        if (TextUtils.isEmpty(description) && visibility == View.VISIBLE) {
            holder.opBar.setVisibility(View.VISIBLE);
        } else {
            holder.opBar.setVisibility(View.GONE);
        }
        // The re-buy button is hidden last, after bindActionButtons, so the visibility it chose
        // for that button does not last on this path.
        holder.reBuyButton.setVisibility(View.GONE);
    }

    /**
     * Walks the orders in the same order as getContentViewType, counting rows until index reaches
     * position, then casts the holder to the type created for that row kind and binds it. Take an
     * order with a shipping date, status TO_CONFIRM and two entries: header 0, shipping 1, entries
     * 2–3, footer 4. A second order of type 5 with one entry and no shipping row then runs from
     * header 5, entry 6, extra row 7, to footer 8.
     */
    private void bindHolderAtPosition(RecyclerView.ViewHolder holder, int position) {
        int index = 0;
        // 第一层循环，订单
        for (OrderListItem item : list) {
            // 订单头（订单号，状态等）
            if (position == index) {
                OrderHeaderHolder h = (OrderHeaderHolder) holder;
                bindOrderHeader(h, item);
                return;
            }
            ++index;

            // This condition must match getContentViewSize and getContentViewType, or the row
            // count and the holder casts would drift out of step.
            if (item.getDeliveryDate() != -1 && item.getOrderStatus() == OrderStatusEnum.TO_CONFIRM.intValue()) {
                // 物流信息
                if (position == index) {
                    DeliveryInfoHolder h = (DeliveryInfoHolder) holder;
                    bindDeliveryInfo(h, item);
                    return;
                }
                ++index;
            }
            // 商品
            ArrayList<OrderMerchantList> list = item.getDetails();
            if (list != null) {
                int productCount = list.size();
                // pos is never negative here, because every earlier row of this order was checked
                // against position. It indexes the entry directly, in place of stepping through
                // each one.
                int pos = position - index;
                if (pos < productCount) {
                    OrderMerchantList product = list.get(pos);
                    // The gift test must agree with getContentViewType so that the cast matches
                    // the holder onCreateViewHolder made.
                    if (product.getIsGift() == 1) {
                        GiftHolder holder1 = (GiftHolder) holder;
                        bindGiftItem(holder1, product);
                    } else {
                        ProductHolder holder1 = (ProductHolder) holder;
                        bindProductItem(holder1, item, product, false);
                    }
                    return;
                }
                index += productCount;
            }

            // 订单类型为5时，先是一个额外的商品项，再是操作栏
            if (item.getOrderType() == 5) {
                // Type 5 has two trailing rows: the extra product row bound with a null product
                // and isGift true, then the footer one position later.
                if (position == index) {
                    ProductHolder holder1 = (ProductHolder) holder;
                    bindProductItem(holder1, item, null, true);
                    return;
                }
                // 操作栏
                index++;
                if (position == index) {
                    OrderButtonsHolder h = (OrderButtonsHolder) holder;
                    bindOrderFooter(h, item, position);
                    return;
                }
            } else {
                // 操作栏
                if (position == index) {
                    OrderButtonsHolder h = (OrderButtonsHolder) holder;
                    bindOrderFooter(h, item, position);
                    return;
                }
            }
            // Steps past this order's footer to the next order's header.
            index++;
        }
    }

    /**
     * Returns 1 when data is not loaded or the list is null or empty, which leaves room for the
     * single loading, empty or error row. Otherwise it returns the number of content rows.
     */
    @Override
    public int getItemCount() {
        int result;
        if (!initData || list == null || list.size() == 0) {
            result = 1;
        } else {
            result = getContentViewSize();
        }
        return result;
    }

    /**
     * Counts rows, not orders. Per order this is 1 header, plus 1 shipping row when there is a
     * shipping date and the status is TO_CONFIRM, plus one row per detail entry, plus 1 for type
     * 5, plus 1 footer. The two orders in the bindHolderAtPosition example give 5 + 4 = 9.
     */
    @Override
    protected int getContentViewSize() {
        // 显示的内容个数（非订单个数）
        int size = 0;
        for (OrderListItem item : list) {
            // 订单头
            ++size;
            // 物流（可能没有）
            if (item.getDeliveryDate() != -1 && item.getOrderStatus() == OrderStatusEnum.TO_CONFIRM.intValue()) {
                ++size;
            }
            // 商品（数目不定）
            ArrayList<OrderMerchantList> list = item.getDetails();
            if (list != null) {
                size = size + list.size();
            }
            // Order type 5 adds the extra product row here.
            if (item.getOrderType() == 5) {
                ++size; // 额外的商品项
            }
            // 订单操作栏
            ++size;
        }

        return size;
    }

    /**
     * Gives the row kind at a position by the same walk as bindHolderAtPosition. Each order's rows
     * are checked in layout order, and the loop stops at the first match.
     */
    @Override
    protected int getContentViewType(int position) {
        // 设置对应的view type，算法同上
        int type = 0;
        int index = 0;
        for (OrderListItem item : list) {
            // 订单头
            if (position == index) {
                type = VIEW_TYPE_ORDER_CODE;
                break;
            }
            ++index;
            // 物流信息（选填）
            if (item.getDeliveryDate() != -1 && item.getOrderStatus() == OrderStatusEnum.TO_CONFIRM.intValue()) {
                if (position == index) {
                    type = VIEW_TYPE_DELIVERY_INFO;
                    break;
                }
                ++index;
            }
            // 订单内的商品信息（数目不定，选填）
            ArrayList<OrderMerchantList> list = item.getDetails();
            if (list != null) {
                int productCount = list.size();
                int pos = position - index;
                if (pos < productCount) {
                    OrderMerchantList product = list.get(pos);
                    if (product.getIsGift() == 1) {
                        type = VIEW_TYPE_GIFT;
                    } else {
                        type = VIEW_TYPE_PRODUCT;
                    }
                    break;
                }
                index += productCount;
            }

            // 订单类型为5时，先是一个额外的商品项，再是操作栏
            if (item.getOrderType() == 5) {
                if (position == index) { // 额外的商品项
                    type = VIEW_TYPE_PRODUCT;
                    break;
                }
                index++;
                if (position == index) { // 操作栏
                    type = VIEW_TYPE_ORDER_BUTTONS;
                    break;
                }
            } else {
                // 操作栏
                if (position == index) { // 操作栏
                    type = VIEW_TYPE_ORDER_BUTTONS;
                    break;
                }
            }
            index++;
        }

        // Stays 0 when position is past the last row, and onCreateViewHolder turns an unknown type
        // into an empty view.
        return type;
    }


    /**
     * Builds a holder for the base class's status types or for one of the five row kinds. Each
     * order row kind has its own layout except the footer, which uses the adapter_order layout
     * from getAdapterViewId.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == VIEW_HOLDER_EMPTY) {
            viewHolder = createEmptyViewHolder(inflater.inflate(getEmptyViewId(), parent, false));
        } else if (viewType == VIEW_HOLDER_ERROR) {
            viewHolder = createNetErrorView(inflater.inflate(getNetErrorViewId(), parent, false));
        } else if (viewType == VIEW_HOLDER_LOADING) {
            viewHolder = createLoadingViewHolder(inflater.inflate(gerLoadingViewId(), parent, false));
        } else if (viewType == VIEW_TYPE_ORDER_CODE) {
            View itemView = inflater.inflate(OrderResources.Layout.adapter_order_code, parent, false);
            viewHolder = new OrderHeaderHolder(itemView);
        } else if (viewType == VIEW_TYPE_DELIVERY_INFO) {
            View itemView = inflater.inflate(OrderResources.Layout.adapter_order_delievery_info, parent, false);
            viewHolder = new DeliveryInfoHolder(itemView);
        } else if (viewType == VIEW_TYPE_PRODUCT) {
            View itemView = inflater.inflate(OrderResources.Layout.adapter_lyt_order_product, parent, false);
            viewHolder = new ProductHolder(itemView);
        } else if (viewType == VIEW_TYPE_GIFT) {
            View itemView = inflater.inflate(OrderResources.Layout.view_cart_common_gift, parent, false);
            viewHolder = new GiftHolder(itemView);
        } else if (viewType == VIEW_TYPE_ORDER_BUTTONS) {
            View itemView = inflater.inflate(OrderResources.Layout.adapter_order, parent, false);
            viewHolder = new OrderButtonsHolder(itemView);
        } else {
            // Any unrecognised type, including the 0 that getContentViewType returns when nothing
            // matches, gets the empty view rather than a null holder.
            viewHolder = createEmptyViewHolder(inflater.inflate(getEmptyViewId(), parent, false));
        }
        return viewHolder;
    }

    /**
     * Views of the header row, looked up once when the holder is created and reused on every bind.
     */
    private class OrderHeaderHolder extends RecyclerView.ViewHolder {
        TextView merchNameText;
        TextView statusText;
        ImageView roleImage;
        TextView orderCodeText;
        View storeButtonView;
        ImageView successImage;

        public OrderHeaderHolder(View itemView) {
            super(itemView);
            // Both roles use the same header layout; bindOrderHeader shows either the stall name
            // or the order code and hides the other.
            merchNameText = (TextView) itemView.findViewById(OrderResources.Id.btn_mertch_name);
            statusText = (TextView) itemView.findViewById(OrderResources.Id.txt_status);
            roleImage = (ImageView) itemView.findViewById(OrderResources.Id.image_order_role);
            orderCodeText = (TextView) itemView.findViewById(OrderResources.Id.txt_order_code);
            storeButtonView = itemView.findViewById(OrderResources.Id.btn_view_store);
            successImage = (ImageView) itemView.findViewById(OrderResources.Id.img_order_success);
        }
    }

    /**
     * Holds the single text view of the shipping-date row.
     */
    private class DeliveryInfoHolder extends RecyclerView.ViewHolder {
        TextView transportStatusText;

        public DeliveryInfoHolder(View itemView) {
            super(itemView);
            transportStatusText = (TextView) itemView.findViewById(OrderResources.Id.txt_transport_status);
        }
    }

    /**
     * Views of a product row, used both for detail entries and for the extra type 5 row.
     */
    private class ProductHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView buyCountText;
        TextView nameText;
        TextView priceText;
        TextView titlesText;
        ImageView cheepImage;

        public ProductHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(OrderResources.Id.img_product);
            buyCountText = (TextView) itemView.findViewById(OrderResources.Id.txt_buy_count);
            nameText = (TextView) itemView.findViewById(OrderResources.Id.txt_product_name);
            priceText = (TextView) itemView.findViewById(OrderResources.Id.txt_price);
            titlesText = (TextView) itemView.findViewById(OrderResources.Id.txt_titles);
            cheepImage = (ImageView) itemView.findViewById(OrderResources.Id.cheep);

        }
    }

    /**
     * 赠品项
     */
    private class GiftHolder extends RecyclerView.ViewHolder {
        /**
         * The gift row's description view is a TextViewWithImages, so bindGiftItem can embed the
         * gift icon in front of the name.
         */
        private ImageView image;
        private TextViewWithImages descText;
        private TextView numberText;

        public GiftHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(OrderResources.Id.iv_cart_common_view);
            descText = (TextViewWithImages) itemView.findViewById(OrderResources.Id.tvwi_cart_common_desc);
            numberText = (TextView) itemView.findViewById(OrderResources.Id.tv_cart_common_number);
        }
    }

    /**
     * Views of the footer row: the summary texts, the action bar container and every action button
     * that bindActionButtons toggles.
     */
    private class OrderButtonsHolder extends RecyclerView.ViewHolder {
        TextView productCountText;
        TextView costText;
        TextView transportText;
        View opBar;
        TextView descText;
        //取消
        TextView cancelButton;
        //评论
        TextView commentButton;
        //确认收货
        TextView getButton;
        //去支付
        TextView payOnlineButton;
        //申请退款
        TextView moneyBackButton;
        TextView payButton;
        //再次购买
        TextView reBuyButton;
        //联系客服
        TextView serviceButton;
        TextView sendButton;
        TextView backMerchButton;
        TextView delayReceiveButton;
        //改价记录
        TextView priceEditRecordButton;
        //改价
        TextView priceEditButton;

        /**
         * The generic findViewById lets these fields be assigned without casts, unlike the older
         * holders above.
         */
        public OrderButtonsHolder(View itemView) {
            super(itemView);
            productCountText = itemView.findViewById(OrderResources.Id.txt_product_count);
            costText = itemView.findViewById(OrderResources.Id.txt_cost);
            transportText = itemView.findViewById(OrderResources.Id.txt_transport);
            opBar = itemView.findViewById(OrderResources.Id.view_op_bar);
            descText = itemView.findViewById(OrderResources.Id.txt_desc);
            cancelButton = itemView.findViewById(OrderResources.Id.btn_cancel);
            commentButton = itemView.findViewById(OrderResources.Id.btn_comment);
            getButton = itemView.findViewById(OrderResources.Id.btn_get);
            payOnlineButton = itemView.findViewById(OrderResources.Id.btn_pay_online);
            moneyBackButton = itemView.findViewById(OrderResources.Id.btn_money_back);
            payButton = itemView.findViewById(OrderResources.Id.btn_pay);
            reBuyButton = itemView.findViewById(OrderResources.Id.btn_re_buy);
            serviceButton = itemView.findViewById(OrderResources.Id.btn_service);
            sendButton = itemView.findViewById(OrderResources.Id.btn_send);
            backMerchButton = itemView.findViewById(OrderResources.Id.btn_back_merch);
            delayReceiveButton = itemView.findViewById(OrderResources.Id.btn_delay_receive);
            priceEditRecordButton = itemView.findViewById(OrderResources.Id.button_price_edit_record);
            priceEditButton = itemView.findViewById(OrderResources.Id.button_price_edit);
        }
    }
}
