/*
 * Shows a page-by-page list of orders, filtered by buyer or seller role, time range and status
 * read from the fragment arguments, and handles the row actions the adapter reports through
 * OrderActionListener. loadListData asks the order API for 10 rows per page and hands the rows to
 * the paged-list base class. Refresh events reset paging and reload. Row actions either open
 * another screen with string extras, or call the order API and then change the row in place
 * through OrderListAdapter. The requesting flag is checked by the receive, cancel, money-back,
 * refund-check, rebuy and delay flows, and their result callbacks clear it.
 */
package com.valnonia.order.detail;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.component.dialog.DialogHelper2;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.EventMsg;
import com.valnonia.core.bean.OrderItem;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.orderlist.BuyAgainINOrder;
import com.valnonia.core.bean.orderlist.CancelInfo;
import com.valnonia.core.bean.orderlist.OrderDelay;
import com.valnonia.core.bean.orderlist.OrderListItem;
import com.valnonia.core.bean.returngoods.CheckRefundData;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.OrderStatusEnum;
import com.valnonia.core.enums.OrderTimeEnum;
import com.valnonia.core.enums.UserTypeEnum;
import com.valnonia.core.tracker.ValnoNiaTracker;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.order.OrderResources;
import com.valnonia.order.action.OrderActionListener;
import com.valnonia.order.adapter.OrderListAdapter;
import com.valnonia.order.cancel.CancelOrderDialog;
import symelin.FootView;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderListFragment extends LinearPagedListFragment implements OrderActionListener<OrderListItem>
{
    /**
     * Time range and status filters sent with each list request. When orderStatus is not ALL, a
     * row whose status changes no longer fits this list and is removed from the adapter instead of
     * updated.
     */
    private OrderTimeEnum orderTime;
    private OrderStatusEnum orderStatus;
    /**
     * Buyer or seller role. Seller lists send the stall id with each request, and the role is
     * passed as an extra to the detail, refund and price screens.
     */
    private UserTypeEnum userType;
    /**
     * Created lazily by whichever of onCancelClick or onMoneyBack runs first, then reused by both.
     * Its listener is attached only at creation.
     */
    private CancelOrderDialog cancelDialog;
    /**
     * True while a receive, cancel, money-back or delay request or dialog is open. The guarded row
     * actions do nothing while it is set.
     */
    private boolean requesting = false;

    /**
     * With null args the fragment's own arguments are read. Otherwise the values sit in a nested
     * bundle stored under the BUNDLE key.
     */
    @Override
    protected void loadExtraBundle(Bundle args)
    {
        super.loadExtraBundle(args);

        Bundle inBundle = null;
        if(args == null)
        {
            inBundle = getArguments();
        }
        else
        {
            inBundle = args.getBundle(ActivityExtraKey.BUNDLE.toString());
        }

        if(inBundle != null)
        {
            userType = UserTypeEnum.getUserType(inBundle.getString(ActivityExtraKey.USER_TYPE.toString()));
            // A missing or unknown status or time string falls back to the ALL value given as the
            // second argument.
            orderStatus = OrderStatusEnum.getOrderStatus(inBundle.getString(ActivityExtraKey.ORDER_TYPE.toString()), OrderStatusEnum.ALL);
            orderTime = OrderTimeEnum.getOrderTime(inBundle.getString(ActivityExtraKey.ORDER_TIME_TYPE.toString()), OrderTimeEnum.ALL);
            // listEnd is only taken from a bundle and is otherwise left as the base class holds
            // it.
            listEnd = inBundle.getBoolean(ActivityExtraKey.LIST_END.toString(), false);
        }
        else
        {
            // With no bundle at all, the list shows every buyer order with no status or time
            // filter.
            userType = UserTypeEnum.BUY;
            orderStatus = OrderStatusEnum.ALL;
            orderTime = OrderTimeEnum.ALL;
        }
    }

    /**
     * Writes the three filters as enum strings into the inherited bundle field, under the same
     * keys loadExtraBundle reads, and then calls super.
     */
    @Override
    public void onSaveInstanceState(android.os.Bundle outState)
    {
        bundle.putString(ActivityExtraKey.USER_TYPE.toString(), userType.toString());
        bundle.putString(ActivityExtraKey.ORDER_TYPE.toString(), orderStatus.toString());
        bundle.putString(ActivityExtraKey.ORDER_TIME_TYPE.toString(), orderTime.toString());

        super.onSaveInstanceState(outState);
    }

    /**
     * The fragment itself is passed as the action listener, so each row button calls back into the
     * OrderActionListener methods below.
     */
    @Override
    protected BaseStatusAdapter createAdapter()
    {
        return new OrderListAdapter(getContext(), userType, this, retryClickListener);
    }

    @Override
    protected Drawable getDivider()
    {
        return null;
    }

    @Override
    protected void afterViews()
    {
        // The empty-state picture and text are set after super.afterViews has run.
        super.afterViews();
        adapter.setEmptyImageResource(OrderResources.DrawableRes.no_order);
        adapter.setEmptyText("您还没有任何订单～");
    }

    /**
     * Requests page pageIndex + 1 with 10 rows. After a refresh resets pageIndex to 0, the first
     * request asks for page 1. needDialog only controls the callback's loading dialog.
     */
    @Override
    protected void loadListData(boolean needDialog)
    {
        String token = getToken();
        String sellUserId = null;
        // Only seller lists are scoped to a stall id. Buyer requests send null for it.
        if(userType == UserTypeEnum.SELL)
        {
            sellUserId = AppPreferences.getStallId(getContext());
        }

        DataCallback<CommonListMode<OrderListItem>> commonListModeCallback = new DataCallback<CommonListMode<OrderListItem>>(new CommonListMode<OrderListItem>(new OrderListItem()), this)
        {
            @Override
            public void onSuccess(CommonListMode<OrderListItem> result, int tag)
            {
                ((InitDataAdapter)adapter).initData(true);
                ArrayList<OrderListItem> data;
                // A null result is passed on as null rows, so setListData handles the no-data
                // case.
                if(result != null)
                {
                    data = result.getRows();
                }
                else
                {
                    data = null;
                }

                setListData(data);
            }

            // One callback serves both pull-refresh and load-more, so both indicators are stopped
            // here.
            @Override
            public void onAfter(int tag)
            {
                super.onAfter(tag);
                recycleView.refreshComplete();
                recycleView.loadMoreComplete();
            }

            // On a server error the adapter is still marked initialised before the no-network view
            // is shown. onConnectFail below does the same for a failed connection.
            @Override
            public void onError(String msg, String responseCode)
            {
                super.onError(msg, responseCode);
                ((InitDataAdapter)adapter).initData(true);
                showNoNetwork();
            }

            @Override
            public void onConnectFail()
            {
                super.onConnectFail();
                ((InitDataAdapter)adapter).initData(true);
                showNoNetwork();
            }
        };
        commonListModeCallback.setNeedDialog(needDialog);
        ApiManager.getInstance().getOrderNetApi(commonListModeCallback).getOrderList(token, sellUserId, orderTime, orderStatus, pageIndex + 1, 10);
    }

    @Override
    public void onMerchantClick(String merchId)
    {
        HashMap< String, String> hm = new HashMap< String, String>();
        hm.put(ActivityExtraKey.MERCHANT_ID.toString(), merchId);
        startClass(OrderResources.StringRes2.MerchDetailActivity, hm);
    }

    @Override
    public void onStoreClick(long storeId)
    {
        // Store ids of zero or below open nothing.
        if(storeId > 0)
        {
            HashMap<String, String> hm = new HashMap<String, String>();
            hm.put("id", String.valueOf(storeId));
            startClass(OrderResources.StringRes2.StoreHomeNewActivity, hm);
        }
    }

    /**
     * Resets paging to the first page and clears the end-of-list flag so that load-more works
     * again, then reloads without a loading dialog.
     */
    public void onEventMainThread(OrderRefreshEvent event)
    {
        pageIndex = 0;
        listEnd = false;
        loadListData(false);
    }

    public void onEventMainThread(EventBusObject event)
    {
        // Only events of type 4001 trigger the same reload as OrderRefreshEvent. Other types are
        // ignored.
        if(event.getType() == 4001)
        {
            pageIndex = 0;
            listEnd = false;
            loadListData(false);
        }
    }

    /**
     * Footer shown while loading more pages, with its top line hidden.
     */
    @Override
    protected FootView createFootView()
    {
        CommonRecycleFootLoadingView commonRecycleFootLoadingView = new CommonRecycleFootLoadingView(getContext());
        commonRecycleFootLoadingView.hideFootLine();
        return commonRecycleFootLoadingView;
    }

    /**
     * Both arguments are ignored. The evaluation centre opens the same way for every row.
     */
    @Override
    public void onCommentClick(OrderListItem listItem, UserTypeEnum userType)
    {
        startClass(getString(OrderResources.StringRes2.GoodsEvaluateCenterActivity), null);
    }

    /**
     * Order id, status and send type are passed as strings to the delivery channel screen.
     */
    @Override
    public void onSendClick(long orderId, String orderStatus, int sendType)
    {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("orderId", String.valueOf(orderId));
        maps.put("orderStatus", orderStatus);
        maps.put("sendType", String.valueOf(sendType));
        startClass(OrderResources.StringRes2.DeliverryChannelActivity, maps);
    }

    /**
     * Pay types 1 and 4 open the payment type screen with the order details. Type 4 also sets
     * isCancelBack. Pay type 3 opens the offline pay screen with the order serialised as JSON. For
     * any pay type, including ones that match neither branch, the host activity is then finished
     * if it is still running.
     */
    @Override
    public void onPayClick(OrderListItem listItem)
    {
        int payType = listItem.getPayType();
        String orderType = listItem.getOrderType() + "";
        // totalMoney is the sum passed through handleDouble and formatted by rahToStrNo.
        // productPrice below is the raw sum turned into text.
        String totalMoney = MoneyUtils.rahToStrNo(StringUtils2.handleDouble(listItem.getSumMoney()));

        if((payType == 1 || payType == 4))
        {
            HashMap<String, String> maps = new HashMap<>();
            maps.put("code", listItem.getCode());
            maps.put("id", String.valueOf(listItem.getOrderId()));
            maps.put("totalMoney", totalMoney);
            maps.put("productName", listItem.getStallsName());
            maps.put("productPrice", listItem.getSumMoney() + "");
            maps.put("orderType", orderType);
            if(payType == 4)
            {
                maps.put("isCancelBack", "true");
            }
            startClass(OrderResources.StringRes2.PayTypeShowActivity, maps);
        }
        else if(payType == 3)
        {
            // A one-element list gives the offline pay screen the same JSON list shape that
            // convertToOrderItems builds for several orders.
            ArrayList<OrderListItem> tmpOrders = new ArrayList<>();
            tmpOrders.add(listItem);
            String uc_co = JsonUtils.toJson(convertToOrderItems(tmpOrders));

            HashMap<String, String> maps = new HashMap<>();
            maps.put("uc_co", uc_co);
            maps.put("totalMoney", totalMoney);
            startClass(OrderResources.StringRes2.PayOfferLineActivity, maps);
        }

        if(getActivity() != null && !getActivity().isFinishing())
        {
            getActivity().finish();
        }
    }

    /**
     * Asks for confirmation first. The receive request starts only when the positive button is
     * pressed, after the dialog is dismissed.
     */
    @Override
    public void onTakeClick(final OrderListItem item)
    {
        if(!requesting)
        {
            final ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.show("是否确认收货？", "请务必确定已收到该订单的商品", "取消", "确定收货", null, new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    dialog.dismiss();
                    String token = getToken();
                    String orderId = String.valueOf(item.getOrderId());
                    // Sends the row's own status as text, together with the fragment's role.
                    confirmReceive(token, orderId, String.valueOf(item.getOrderStatus()), userType);
                }
            });
        }
    }

    /**
     * Marks an order as received. On success the row becomes SUCCESS, or is removed when a status
     * filter is active, and a prompt to evaluate the goods follows.
     */
    private void confirmReceive(String token, final String orderId, final String orderStatus, UserTypeEnum userType)
    {
        if(!requesting)
        {
            DataCallback<IApiNetMode> dataCallback = new DataCallback<IApiNetMode>(null, this)
            {
                @Override
                public void onSuccess(IApiNetMode result, int tag)
                {
                    requesting = false;
                    // In the ALL list the row stays and shows its new status. In any filtered list
                    // it no longer matches and is removed.
                    boolean needRemove = OrderListFragment.this.orderStatus != OrderStatusEnum.ALL;
                    ToastUtils.orderSucessToast(getContext(), OrderResources.DrawableRes.ic_order_take_succes, getString(OrderResources.StringRes2.receive_success), "");
                    // When the row being removed is the last one, the recycler's views are cleared
                    // and the footer is hidden before the adapter drops the row. This leaves an
                    // empty list with no load-more footer.
                    if(needRemove && adapter.getListSize() == 1)
                    {
                        recycleView.getLayoutManager().removeAllViews();
                        recycleView.hideFootView();
                    }
                    ((OrderListAdapter)adapter).modifyOrderStatus(orderId, OrderStatusEnum.SUCCESS, needRemove);
                    // Shown only after a successful receive.
                    showEvaluatePrompt();
                }

                @Override
                public void onError(String msg, String responseCode)
                {
                    super.onError(msg, responseCode);
                    requesting = false;
                }
            };
            // The flag is set just before the request. onSuccess and onError clear it;
            // onConnectFail goes through onError.
            requesting = true;
            ApiManager.getInstance().getOrderNetApi(dataCallback).orderReceived(token, orderId, orderStatus);
        }
    }

    /**
     * Prompt with no title. Its positive button dismisses the dialog and opens the evaluation
     * centre.
     */
    private void showEvaluatePrompt()
    {
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.show(null, "去评价", "取消", "马上评价", null, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
                startClass(getString(OrderResources.StringRes2.GoodsEvaluateCenterActivity), null);
            }
        });
    }

    /**
     * Uses the role the adapter passes in, not the fragment field. Order id and order type go as
     * strings.
     */
    @Override
    public void onOrderDetailClick(OrderListItem listItem, UserTypeEnum userType)
    {
        HashMap<String, String> maps = new HashMap<>();
        maps.put(ActivityExtraKey.ROLE.toString(), userType.toString());
        maps.put("orderId", String.valueOf(listItem.getOrderId()));
        maps.put("orderType", String.valueOf(listItem.getOrderType()));
        startClass(OrderResources.StringRes2.OrderDeliveryActivity, maps);
    }

    /**
     * Opens the shared cancel dialog for the row's order id. requesting stays set until the
     * listener reports success or the dialog closes.
     */
    @Override
    public void onCancelClick(OrderListItem listItem, UserTypeEnum userType)
    {
        if(!requesting)
        {
            if(cancelDialog == null)
            {
                cancelDialog = new CancelOrderDialog(this);
                // Dialog type 0 is the starting type. The dialog is created once and reused, and
                // the branches below set its type again on every call.
                cancelDialog.setType(0);
                // cancelSuccess gets the order id back as sn. It marks the row CLOSE and applies
                // the same filtered-list removal as confirmReceive.
                cancelDialog.setCancelDialogListener(new CancelOrderDialog.CancelDialogListener()
                {
                    @Override
                    public void cancelSuccess(String sn, CancelInfo cancelInfo)
                    {
                        requesting = false;
                        boolean needRemove = orderStatus != OrderStatusEnum.ALL;
                        if(needRemove && adapter.getListSize() == 1)
                        {
                            recycleView.getLayoutManager().removeAllViews();
                            recycleView.hideFootView();
                        }
                        ((OrderListAdapter)adapter).modifyOrderStatus(sn, OrderStatusEnum.CLOSE, needRemove);
                    }

                    @Override
                    public void showDialog()
                    {

                    }

                    // Closing the dialog without a cancel also releases the requesting guard.
                    @Override
                    public void closeDiaolg()
                    {
                        requesting = false;
                        closeDialog();
                    }
                });
            }

            // The type follows the list's status filter, not the row's status. Any filter other
            // than TO_PAY gives type 1, and TO_PAY gives type 0. Pay type 4 then overrides both
            // with type 2. Example: in the ALL list a row with pay type 1 gets type 1, and in the
            // TO_PAY list the same row gets type 0.
            if(orderStatus != OrderStatusEnum.TO_PAY)
            {
                cancelDialog.setType(1);
            }
            else
            {
                cancelDialog.setType(0);
            }

            if(listItem.getPayType() == 4)
            {
                cancelDialog.setType(2);
            }

            // The flag is set after show and stays set until one of the listener callbacks clears
            // it.
            cancelDialog.show(String.valueOf(listItem.getOrderId()));
            requesting = true;
        }
    }

    /**
     * Uses the same shared dialog as onCancelClick, set to type 1, or type 2 for pay type 4. The
     * listener is attached only when the dialog is first created, so whichever of the two methods
     * creates it decides which listener handles every later result.
     */
    @Override
    public void onMoneyBack(OrderListItem listItem)
    {
        if(!requesting)
        {
            if(cancelDialog == null)
            {
                cancelDialog = new CancelOrderDialog(this);
                cancelDialog.setCancelDialogListener(new CancelOrderDialog.CancelDialogListener()
                {
                    @Override
                    public void cancelSuccess(String sn, CancelInfo cancelInfo)
                    {
                        requesting = false;
                        boolean needRemove = orderStatus != OrderStatusEnum.ALL;
                        if(adapter.getListSize() == 1)
                        {
                            recycleView.getLayoutManager().removeAllViews();
                            recycleView.hideFootView();
                        }
                        ((OrderListAdapter)adapter).modifyOrderStatus(sn, OrderStatusEnum.CLOSE, needRemove);
                    }

                    @Override
                    public void showDialog()
                    {

                    }

                    @Override
                    public void closeDiaolg()
                    {
                        requesting = false;
                        closeDialog();
                    }
                });
            }

            cancelDialog.setType(1);
            if(listItem.getPayType() == 4)
            {
                cancelDialog.setType(2);
            }
            cancelDialog.show(String.valueOf(listItem.getOrderId()));
            requesting = true;
        }
    }

    /**
     * Dials the hotline number stored in resources. The row is not used.
     */
    @Override
    public void onCallServiceClick(OrderListItem orderListItem)
    {
        DialogHelper2.dialPhone(getContext(), getResources().getString(OrderResources.StringRes2.custom_hot_line_num));
    }

    /**
     * Adds the order's goods to the cart again. When isResult is true, an add-to-cart tracker
     * event tagged with this page's host is logged and a toast is shown. Otherwise a single-button
     * dialog shows the buy-again message.
     */
    @Override
    public void onReBuyClick(OrderListItem item)
    {
        if(!requesting)
        {
            DataCallback<BuyAgainINOrder> dataCallback = new DataCallback<BuyAgainINOrder>(new BuyAgainINOrder(), this)
            {
                @Override
                public void onSuccess(BuyAgainINOrder result, int tag)
                {
                    requesting = false;
                    if(result.isResult())
                    {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("source_page", getThisHost());
                        ValnoNiaTracker.onClickPushEvent("add_to_cart_android", map);

                        ToastUtils.toastShow(getContext(), getString(OrderResources.StringRes2.add_mertch));
                    }
                    else
                    {
                        ConfirmDialog cofirmDialog = new ConfirmDialog(OrderListFragment.this);
                        cofirmDialog.show(null, getString(OrderResources.StringRes2.buy_again), null, "确定", null, null);
                    }
                }

                @Override
                public void onError(String msg, String responseCode)
                {
                    super.onError(msg, responseCode);
                    requesting = false;
                }
            };
            dataCallback.setNeedToast(true);
            String token = getToken();
            long orderId = item.getOrderId();
            ApiManager.getInstance().getOrderNetApi(dataCallback).buyAgainFromOrder(token, String.valueOf(orderId));
        }
    }

    /**
     * A null row is ignored. hideRefundButton 0 asks the server whether a return is allowed. 1
     * opens the refund order list with the order code passed under the ORDER_ID key. Any other
     * value does nothing.
     */
    @Override
    public void onMerchBack(OrderListItem listItem)
    {
        if(listItem != null)
        {
            int hideRefundButton = listItem.getHideRefundButton();
            if(hideRefundButton == 0)
            {
                checkRefund(listItem);
            }
            else if(1 == hideRefundButton)
            {
                HashMap<String, String> maps = new HashMap<>();
                maps.put(ActivityExtraKey.ROLE.toString(), userType.toString());
                maps.put(ActivityExtraKey.ORDER_ID.toString(), listItem.getCode());
                startClass(OrderResources.StringRes2.RefundOrderListActivity, maps);
            }
        }
    }

    /**
     * Asks for confirmation first. requestDelayReceive runs only from the positive button.
     */
    @Override
    public void onDelayReceive(final OrderListItem item)
    {
        if(!requesting)
        {
            final ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.show("提示",  "是否确认延迟收货?每笔订单只能延迟一次哦", "取消", "确认", null, new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    dialog.dismiss();

                    requestDelayReceive(String.valueOf(item.getOrderId()));
                }
            });
        }
    }

    @Override
    public void onEditRemark(final String orderId, String remark)
    {
    }

    /**
     * Opens the price edit screen with role, order id and order type. orderPriceEditRecord below
     * sends the same three extras to the edit history screen.
     */
    @Override
    public void orderPriceEdit(OrderListItem listItem) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put(ActivityExtraKey.ROLE.toString(), userType.toString());
        maps.put("orderId", String.valueOf(listItem.getOrderId()));
        maps.put("orderType", String.valueOf(listItem.getOrderType()));

        startClass(OrderResources.StringRes2.OrderEditPriceActivity, maps);
    }

    @Override
    public void orderPriceEditRecord(OrderListItem listItem) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put(ActivityExtraKey.ROLE.toString(), userType.toString());
        maps.put("orderId", String.valueOf(listItem.getOrderId()));
        maps.put("orderType", String.valueOf(listItem.getOrderType()));

        startClass(OrderResources.StringRes2.OrderPriceEditRecordActivity, maps);
    }

    /**
     * Sets requesting right away, because its caller has already checked the flag. On success the
     * toast shows the number of delay days returned by the server, and the adapter marks the row
     * as delayed.
     */
    private void requestDelayReceive(String orderId)
    {
        requesting = true;
        DataCallback<OrderDelay> dataCallback = new DataCallback<OrderDelay>(new OrderDelay(), this)
        {
            @Override
            public void onSuccess(OrderDelay result, int tag)
            {
                requesting = false;
                toastSuccess("延迟收货成功,已为您延迟" + result.getDelayDays() + "天收货时间");
                ((OrderListAdapter)adapter).updateDelayReceiveStatus(orderId);
            }

            @Override
            public void onError(String msg, String responseCode)
            {
                super.onError(msg, responseCode);
                requesting = false;
            }
        };

        dataCallback.setNeedToast(true);
        String token = getToken();
        ApiManager.getInstance().getOrderNetApi(dataCallback).delayOrderReceive(token, orderId);
    }

    /**
     * Copies five fields from each list row into an OrderItem, the id as text and the money from
     * the sum, and keeps the list order. An empty input gives an empty list.
     */
    private ArrayList<OrderItem> convertToOrderItems(ArrayList<OrderListItem> orderItems)
    {
        ArrayList<OrderItem> orderItems1 = new ArrayList<>();
        for(int i = 0; i < orderItems.size(); i++)
        {
            OrderItem orderItem = new OrderItem();
            OrderListItem orderListItem = orderItems.get(i);

            orderItem.code = orderListItem.getCode();
            orderItem.id = String.valueOf(orderListItem.getOrderId());
            orderItem.money = orderListItem.getSumMoney();
            orderItem.orderType = orderListItem.getOrderType();
            orderItem.stallsName = orderListItem.getStallsName();
            orderItems1.add(orderItem);
        }
        return orderItems1;
    }

    /**
     * Asks the server whether the order can be returned. A null result shows a failure toast.
     * isRefund 0 opens the goods-choosing screen with the order code under orderid. Any other
     * value shows the server's message.
     */
    private void checkRefund(final OrderListItem item)
    {
        if(!requesting)
        {
            DataCallback<CheckRefundData> dataCallback = new DataCallback<CheckRefundData>(new CheckRefundData(), this)
            {
                @Override
                public void onSuccess(CheckRefundData result, int tag)
                {
                    requesting = false;
                    if(result == null)
                    {
                        toast("申请退货失败，请稍候再试");
                    }
                    //0:可退货
                    else if(result.getIsRefund() == 0)
                    {
                        HashMap<String, String> maps = new HashMap<>();
                        maps.put("orderid", item.getCode());
                        startClass(OrderResources.StringRes2.ChooseRefundGoodsActivity, maps);
                    }
                    else
                    {
                        toast(result.getMessage());
                    }
                }

                @Override
                public void onError(String msg, String responseCode)
                {
                    super.onError(msg, responseCode);
                    requesting = false;
                }
            };
            String token = getToken();
            // The check sends the order code, not the numeric order id.
            ApiManager.getInstance().getOrderNetApi(dataCallback).checkOrderIsReturn(token, String.valueOf(item.getCode()));
        }
    }

    /**
     * Applies status changes posted by other screens. The message object must be the order id as a
     * String, or the cast throws ClassCastException. send, cancel, take and pay set TO_CONFIRM,
     * CLOSE, SUCCESS and TO_SEND, with the same filtered-list removal as confirmReceive. delay
     * only marks the row as delayed.
     */
    public void onEventMainThread(EventMsg msg)
    {
        if(msg != null)
        {
            boolean needRemove = orderStatus != OrderStatusEnum.ALL;
            String action = msg.getType();
            String orderId = (String)msg.getObj();

            if(needRemove && adapter.getListSize() == 1)
            {
                recycleView.getLayoutManager().removeAllViews();
                recycleView.hideFootView();
            }

            if("send".equals(action))
            {
                ((OrderListAdapter)adapter).modifyOrderStatus(orderId, OrderStatusEnum.TO_CONFIRM, needRemove);
            }

            if("cancel".equals(action))
            {
                ((OrderListAdapter)adapter).modifyOrderStatus(orderId, OrderStatusEnum.CLOSE, needRemove);
            }

            if("take".equals(action))
            {
                ((OrderListAdapter)adapter).modifyOrderStatus(orderId, OrderStatusEnum.SUCCESS, needRemove);
            }

            if("pay".equals(action))
            {
                ((OrderListAdapter)adapter).modifyOrderStatus(orderId, OrderStatusEnum.TO_SEND, needRemove);
            }

            if("delay".equals(action))
            {
                ((OrderListAdapter)adapter).updateDelayReceiveStatus(orderId);
            }
        }
    }
}
