/*
 * Shows a paged, pull-to-refresh list of the user's orders, as buyer or seller, filtered by status
 * and time range taken from the launch URL parameters. Network requests get a Handler; the list
 * and the order-action results come back as messages, and handleMessage switches on their what
 * codes to update the adapter, toasts and progress views. The adapter calls back into the
 * OrderActionListener methods for pay, confirm receipt, cancel, refund, delay, rebuy and
 * navigation. The isRequesting flag keeps these actions from overlapping: each one checks it, sets
 * it before its request, and clears it when its response or dialog callback arrives. Order-status
 * events received through onEventMainThread patch single rows in place instead of reloading.
 */
package com.valnonia.ui.order;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melnotix.architecture.tracker.TrackerManager;
import com.melnotix.architecture.tracker.annotation.Page;
import com.valnonia.R;
import com.valnonia.component.dialog.DialogHelper2;
import com.valnonia.core.bean.EventMsg;
import com.valnonia.core.bean.OrderItem;
import com.valnonia.core.bean.orderlist.BuyAgainINOrder;
import com.valnonia.core.bean.orderlist.CancelInfo;
import com.valnonia.order.cancel.CancelOrderDialog;
import com.valnonia.core.bean.orderlist.Order;
import com.valnonia.core.bean.orderlist.OrderDelay;
import com.valnonia.core.bean.orderlist.OrderList;
import com.valnonia.core.bean.returngoods.CheckRefundData;
import com.valnonia.core.callback2.DialogListeners;
import com.valnonia.core.enums.OrderStatusEnum;
import com.valnonia.core.enums.UserTypeEnum;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.utils.DialogUtils;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;

@Page("sellerOrderList")
public class MyOrderActivity extends AbstractFragmentActivity implements PullToRefreshBase.OnRefreshListener2<ListView>, OrderActionListener {

    /**
     * Holds every page loaded so far, because each successful list response appends to it; only a
     * pull-down clears it.
     */
    private OrderListAdapter adapter;
    private PullToRefreshListView listView;

    /**
     * The next page to request, starting at 1. It advances only on a successful list response and
     * is reset to 1 by pull-down. While it is 1, loadOrders also shows the full-screen loading
     * overlay.
     */
    private int pageIndex = 1;
    private final int pageSize = 10;
    /**
     * True only when the resolved role is "0". It decides whether a stall id is sent with the list
     * request and is passed on as "0"/"1" to the detail and refund screens.
     */
    private boolean isBuyerRole = true;
    /**
     * Set before an order action's request and cleared by that action's response handling; while
     * it is true, every action callback that checks it returns without doing anything.
     */
    private boolean isRequesting = false;
    /**
     * Recomputed from each successful list response; when it is false, pull-up only toasts instead
     * of requesting.
     */
    private boolean hasMore = true;
    /**
     * Status filter string, "0" when absent. Several places parse it with Integer.valueOf, so it
     * has to be a decimal integer string.
     */
    private String orderType;
    private CancelOrderDialog cancelDialog;
    private int timeType = OrderTimeEnum.ALL.intValue();
    /**
     * Set only for the four statuses matched in initParams; for any other orderType it stays null
     * when the title bar is built.
     */
    private String orderTitle;
    private View rootView;
    /**
     * Page id handed to TrackerManager when detail and send clicks are recorded.
     */
    private String pageName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        pageName = getResources().getString(R.string.VALNONIA) + ".sellerOrderList";
        // The order matters: initViews reads orderTitle and isBuyerRole, and the first load must
        // run after the adapter exists, because the response is appended to it.
        initParams();
        initViews();
        loadOrders(orderType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initParams() {
        HashMap<String, String> hashMap = getUrlParam();
        if (hashMap.containsKey("orderType")) {
            orderType = hashMap.get("orderType");
        } else {
            orderType = "0";
        }

        //如果是买家的订单数据，就走买家的数据接口，否则走卖家的数据接口
        String role;
        // An explicit role parameter wins; otherwise the launching host decides: it is seller
        // ("1") when it equals the seller-activity string, and buyer ("0") in any other case,
        // including when the lookup throws.
        if (hashMap.containsKey("role")) {
            //如果有role字段就使用role字段
            role = hashMap.get("role");
        } else {
            //如果没有role字段，就使用scheme的host作为标示
            try {
                role = getString(R.string.MyOrderActivityWithSeller).equals(
                        getThisHost()) ? "1"
                        : "0";
            } catch (Exception e) {
                e.printStackTrace();
                role = "0";
            }
        }
        // Any role other than "0", for example "1" or an unexpected value, is treated as seller.
        isBuyerRole = "0".equals(role);

        if (hashMap.containsKey("time_type")) {
            // Integer.valueOf throws NumberFormatException for a non-numeric time_type, and
            // nothing here catches it.
            timeType = Integer.valueOf(hashMap.get("time_type"));
        }

        if (orderType.equals(OrderStatusEnum.HISTORY.toString())) {
            orderTitle = "历史订单";
        } else if (orderType.equals(OrderStatusEnum.TO_PAY.toString())) {
            orderTitle = "待付款";
        } else if (orderType.equals(OrderStatusEnum.TO_SEND.toString())) {
            orderTitle = "待发货";
        } else if (orderType.equals(OrderStatusEnum.TO_CONFIRM.toString())) {
            orderTitle = "待收货";
        }

    }

    private void initViews() {
        initTitleBarWithTitle(orderTitle);
        this.listView = (PullToRefreshListView) findViewById(R.id.list_view);
        rootView = findViewById(R.id.mll_rootview);
        this.listView.setEmptyView(this.findViewById(R.id.empty_view));
        this.listView.setOnRefreshListener(MyOrderActivity.this);
        // The activity is passed as the adapter's OrderActionListener, so the row button callbacks
        // below arrive from the adapter.
        adapter = new OrderListAdapter(MyOrderActivity.this, isBuyerRole, this);
        listView.setAdapter(adapter);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        case MSG_START_LOADING:
            this.startAnimation();
            break;
        case MSG_STOP_LOADING:
            this.stopAnimation();
            break;
        // Order-list response, for both the first page and later pages.
        case 1041: // 订单列表
            stopAnimation();
            ApiResponse bean = (ApiResponse) msg.obj;

            // The refresh indicator is closed on success and on failure; on failure the error
            // message is also toasted.
            listView.onRefreshComplete();

            // On success the page counter advances so the next pull-up asks for the following
            // page, and the returned orders are appended after the existing rows.
            if (bean.getStatus() == 1) {

                pageIndex++;

                OrderList list = (OrderList) bean.getData();
                adapter.addAll(list.getOrder());
                adapter.notifyDataSetChanged();

                // The division is done in double so the last partial page counts. For example,
                // totalSize 23 and pageSize 10 give ceil(2.3) = 3; with currentPage 2 hasMore is
                // true, and with currentPage 3 it is false. Integer division would give 2 and drop
                // the last page.
                double totalPage = Math.ceil(list.getTotalSize()
                        / (double) list.getPageSize());
                hasMore = list.getCurrentPage() < totalPage ? true : false;

            } else {
                toast(bean.getErrorMsg());
            }
            break;
        // Confirm-receipt result from onTakeClick. It clears the progress dialog and the request
        // guard before anything else, so the guard is released on failure too.
        case 1003004: // 确认收货

            closeDialog();
            isRequesting = false;
            ApiResponse receiveBean = (ApiResponse) msg.obj;
            if (receiveBean.getStatus() == 1) {
                // The order id comes back in the response's tempData, not in its data.
                String orderId = (String) receiveBean.getTempData();
                // True when the list is filtered, that is, orderType is not "0"; it goes with the
                // new status 5 to modifyOrderStatus.
                boolean isNotAll = (Integer.valueOf(orderType) != 0) ? true : false;
                ToastUtils.orderSucessToast(this, R.drawable.ic_order_take_succes, "收货成功", "");

                adapter.modifyOrderStatus(orderId, 5, isNotAll);
                adapter.notifyDataSetChanged();

                // After a successful receipt the user is asked to rate; only the confirm choice
                // opens the evaluation center.
                DialogUtils.showNormalDiaogDisCancel(this, "去评价",
                        "取消", "马上评价", new DialogUtils.CallBack() {

                            @Override
                            public void sure(boolean is, String content) {
                                if (is) {
                                    startClass(getString(R.string.GoodsEvaluateCenterActivity), null);
                                }
                            }
                        });
            } else {
                ToastUtils.toastShow(this, "操作失败");
            }
            break;

        // Cancel-order result: status 6 is applied to the row. Any exception while reading the id
        // or updating the row is swallowed, which leaves the list unchanged.
        case 3103: // 取消订单

            closeDialog();
            isRequesting = false;
            ApiResponse cancelBean = (ApiResponse) msg.obj;
            if (cancelBean.getStatus() == 1) {
                try {
                    String orderIdCancel = (String) cancelBean.getTempData();
                    boolean isNotAllCancel = (Integer.valueOf(orderType) != 0) ? true : false;
                    adapter.modifyOrderStatus(orderIdCancel, 6, isNotAllCancel);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                toast(cancelBean.getErrorMsg());
            }
            break;

        // Delay-receipt result from onDelayReceive. The toast shows the delay days from the
        // OrderDelay data, and the row's delay state is updated by the order id held in tempData.
        case 200008: // 延迟收货
        	
        	closeDialog();
            isRequesting = false;
            ApiResponse orderDelay = (ApiResponse) msg.obj;
            if (orderDelay.getStatus() == 1) {

                ToastUtils.toastShow(this, "延迟收货成功,已为您延迟" + ((OrderDelay) orderDelay.getData()).getDelayDays() + "天收货时间",
                        R.drawable.tip_success_xhdip);
            	
            	String orderId = (String) orderDelay.getTempData();
            	adapter.updateDelayReceiveStatus(orderId);
            	adapter.notifyDataSetChanged();
            } else {
            	ToastUtils.toastShow(this,  orderDelay.getErrorMsg(), R.drawable.tip_fail_xhdip);
            }
        	
            break;
            
        // These are the what codes given to the rebuy and refund-check requests, which carry their
        // own handlers, so they are ignored on this one.
        case MSG_REBUY:break;
        case 200001: // 退货检查
            break;
        // Any other code hides both the loading overlay and the progress dialog, so neither one
        // stays on screen.
        default:
            stopAnimation();
            closeDialog();
            break;
        }
    }

    /**
     * A buyer sends an empty stallId and a seller sends the stored stall id. The parameter shadows
     * the field, and every caller shown passes the field.
     */
    private void loadOrders(String orderType) {
        String stallId = "";
        if (!isBuyerRole) {
            stallId = AppPreferences.getStallId(MyOrderActivity.this);
        }

        // Later pages show no overlay and rely on the pull-to-refresh indicator, which
        // handleMessage closes.
        if (pageIndex == 1) {
            handler.sendEmptyMessage(MSG_START_LOADING);
        }

        // Every value is sent as a string, in the order handler, token, page, stall, time type,
        // status, page size; the response arrives as what 1041.
        ApiClient.getInstance(MyOrderActivity.this).getOrderList(
                handler, AppPreferences.getToken(MyOrderActivity.this), String.valueOf(pageIndex),
                stallId, String.valueOf(timeType), orderType, String.valueOf(pageSize));
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The state is reset and the rows are cleared before the request, so the reloaded first
        // page does not end up after stale rows.
        pageIndex = 1;
        hasMore = true;

        adapter.removeAll();
        loadOrders(orderType);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (hasMore) {
            loadOrders(orderType);
        } else {
            // No request is made in this branch, so the refresh indicator has to be closed here;
            // no response will arrive to close it.
            ToastUtils.toastShow(this, getResString(R.string.toast_no_more_data));
            listView.onRefreshComplete();
        }
    }

    /**
     * Shows the loading container and starts the animation on its child; stopAnimation hides the
     * container and clears the animation.
     */
    public void startAnimation() {
        View view = findViewById(R.id.loading_view);
        view.setVisibility(View.VISIBLE);

        View loadingView = view.findViewById(R.id.loading_animation);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.loading_anim);
        loadingView.startAnimation(anim);
    }

    public void stopAnimation() {
        View view = findViewById(R.id.loading_view);
        view.setVisibility(View.GONE);

        View loadingView = view.findViewById(R.id.loading_animation);
        loadingView.clearAnimation();
    }

    /**
     * Copies code, id, money, order type and stall name from each order into an OrderItem;
     * onPayClick sends the result as JSON to the offline-payment screen.
     */
    private ArrayList<OrderItem> convertOrders(ArrayList<Order> orders) {
        ArrayList<OrderItem> list = new ArrayList<OrderItem>();
        for (int i = 0; i < orders.size(); i++) {
            OrderItem item = new OrderItem();
            item.code = orders.get(i).getCode();
            item.id = orders.get(i).getOrderId();
            item.money = orders.get(i).getSumMoney();
            item.orderType = orders.get(i).getOrderType();
            item.stallsName = orders.get(i).getStallsName();
            list.add(item);
        }

        return list;
    }

    @Override
    public void onStoreClick(String stallId) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("id", stallId);
        startClass(R.string.MainStoreActivity, hashMap);
    }

    @Override
    public void onCommentClick(Object orderObj,boolean fromBtn) {
            startClass(getString(R.string.GoodsEvaluateCenterActivity), null);
    }

	@Override
	public void onSendClick(String orderId, String orderStatus, String sendType,int position) {
		// Records the click for tracking, with the row position made 1-based; detail clicks use
		// "1" in place of "2".
		TrackerManager.initInjectedView(this,rootView, pageName,"1","2", position+1);
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("orderId", orderId);
		hashMap.put("orderStatus", orderStatus);
		hashMap.put("sendType", sendType);
		startClass(R.string.DeliverryChannelActivity, hashMap);
	}

	@Override
	public void onPayClick(Object orderObj) {
		// Pay types 1 and 4 open the payment-method screen, and type 4 also sends isCancelBack;
		// type 3 opens offline payment with a one-element order list as JSON. The activity
		// finishes afterwards, even for a pay type that starts nothing.
		Order order = (Order)orderObj;
		int payType = order.getPayType();
		String orderType = order.getOrderType() + "";
        // totalMoney is passed through StringUtils2.handleDouble, while productPrice below is the
        // raw sum concatenated as text.
        String money = String.valueOf(StringUtils2.handleDouble(order.getSumMoney()));
        if (payType == 1 || payType == 4) {
             HashMap<String, String> hashMap = new HashMap<String, String>();
             hashMap.put("code", order.getCode());
             hashMap.put("id", order.getOrderId());
             hashMap.put("totalMoney", money);
             hashMap.put("productName", order.getStallsName());
             hashMap.put("productPrice", order.getSumMoney()+"");
             hashMap.put("orderType", orderType);
             if(payType == 4){
            	 hashMap.put("isCancelBack","true");
             }
             startClass(R.string.PayTypeShowActivity, hashMap);
         } else if (payType == 3) {
             ArrayList<Order> list = new ArrayList<Order>();
             list.add(order);
             String content = JsonUtils.toJson(convertOrders(list));
             HashMap<String, String> hashMap = new HashMap<String, String>();
             hashMap.put("content", content);
             hashMap.put("totalMoney", money);
             startClass(R.string.PayOfferLineActivity, hashMap);
        }
        finish();
	}

	@Override
	public void onTakeClick(Object orderObj) {
		
		// The guard is checked before the confirmation dialog but set only when the user confirms,
		// so dismissing the dialog leaves it false. The response is handled by the confirm-receipt
		// case in handleMessage.
		final Order order = (Order)orderObj;
		if (isRequesting) {
			return;
		}

		Resources res = getResources();
		DialogUtils
				.showNormalDiaogDisCancel(
						this,
						res.getString(R.string.dialog_title_order_take),
						res.getString(R.string.dialog_content_order_take),
						"取消",
						"确定收货",
						new DialogListeners.ConfirmListener() {

							@Override
							public void sure(boolean is, String content) {
								if (is) {
									showDialog();
									isRequesting = true;
									String orderId = order.getOrderId();
									String status = String.valueOf(order.getOrderStatus());
									ApiClient
											.getInstance(MyOrderActivity.this)
											.checkTake(
											        handler,
											        AppPreferences.getToken(MyOrderActivity.this),
													orderId, UserTypeEnum.BUY, status, null, null,"");
								}
							}

						});

	}

	@Override
	public void onOrderDetailClick(Object order,boolean isBuyerRole,int position) {
		TrackerManager.initInjectedView(this,rootView, pageName,"1","1", position+1);
		Order item = (Order)order;
        HashMap<String, String> hashMap = new HashMap<String, String>();
        // Uses the same role encoding as initParams: "0" buyer, "1" seller.
        hashMap.put("role",isBuyerRole ? "0" : "1");
        hashMap.put("orderId",item.getOrderId());
        hashMap.put("orderType",String.valueOf(item.getOrderType()));
        startClass(R.string.OrderDeliveryActivity, hashMap);
	}

    @Override
    public void onMerchBack(final Object orderObj) {
    	
    	final Order order = (Order)orderObj;
        if (isRequesting) {
            return;
        }

        // Handles only the refund check. It always releases the guard and progress dialog first,
        // then routes by isRefund: 0 opens goods selection, 1 opens the refund detail (or toasts
        // when there is no refund id), 2 opens the refund-order list, and any other value toasts
        // failure.
        Handler refundHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                closeDialog();
                isRequesting = false;
                ApiResponse refundBean = (ApiResponse) msg.obj;

                if (refundBean.getStatus() == 1) {
                    CheckRefundData data = (CheckRefundData) refundBean.getData();
                    if (data.getIsRefund() == 0) {//0为可退款、
                        startClass(R.string.ChooseRefundGoodsActivity, getHashObj(new Object[]{"orderid", order.getCode()}));
                    } else if (data.getIsRefund() == 1) {//1为退款中
                        if (data.getSoRefundId().isEmpty()) {
                            ToastUtils.toastShow(MyOrderActivity.this,
                                    "此订单不可退货!");
                        } else {
                            String role = isBuyerRole ? "0" : "1";
                            startClass(R.string.RefundDetailActivity, getHashObj(new Object[]{"role", role, "refundId", data.getSoRefundId()}));
                        }
                    } else if (data.getIsRefund() == 2) {//2为退款中的订单
                        String role = isBuyerRole ? "0" : "1";
                        startClass(R.string.RefundOrderListActivity, getHashObj(new Object[]{"role", role, "orderid", order.getCode()}));
                    } else {
                        ToastUtils.toastShow(MyOrderActivity.this,
                                "退货申请失败,请稍候再试!");
                    }
                } else {
                    ToastUtils.toastShow(MyOrderActivity.this,
                            "退货申请失败,请稍候再试!");
                }
            }
        };

		showDialog();
		isRequesting = true;
		// Keyed by the order code rather than the order id; the result goes to refundHandler with
		// what 200001.
		ApiClient.getInstance(this).checkOrderIsRefund(order.getCode(),
				refundHandler, 200001);
    }

	@Override
	public void onDelayReceive(Object orderObj) {
		final Order order = (Order)orderObj;
		if (isRequesting) {
			return;
		}

		// On confirm, the request is sent with what 200008 on the shared handler, and the matching
		// case in handleMessage clears the guard.
		DialogUtils.showNormalDiaogDisCancel(this,
				"提示",
				"是否确认延迟收货?每笔订单只能延迟一次哦",
				"取消", "确认", new DialogListeners.ConfirmListener() {

					@Override
					public void sure(boolean is, String content) {
						if (is) {
							showDialog();
							isRequesting = true;
							ApiClient.getInstance(MyOrderActivity.this).requestDelayReceipt(
									AppPreferences.getToken(MyOrderActivity.this),
									order.getOrderId(),
									handler,
									200008);
						}

					}
				});

	}
	
	@Override
    public void onCancelClick(Object orderObj,boolean fromOut) {
		
		final Order order = (Order)orderObj;
		
        if (isRequesting) {
            return;
        }

        // A single dialog is created lazily and shared with onMoenyBack. Whichever method runs
        // first installs the listener, and both listeners behave the same. cancelSuccess marks the
        // row with status 6, and closeDiaolg releases the guard.
        if (cancelDialog == null) {
            cancelDialog = new CancelOrderDialog(MyOrderActivity.this, true, null);
            cancelDialog.setType(0);
            cancelDialog.setCancelDialogListener(new CancelOrderDialog.CancelDialogListener() {
                @Override
                public void cancelSuccess(String orderId, CancelInfo cancelInfo) {
                	isRequesting = false;
                  // Reads orderType when the callback fires, so a filtered list passes true, as in
                  // handleMessage.
                  boolean isNotAll = (Integer.valueOf(orderType) != 0) ? true : false;
                  adapter.modifyOrderStatus(orderId, 6, isNotAll);
                  adapter.notifyDataSetChanged();
                }

                @Override
                public void showDialog() {
                }

                @Override
                public void closeDiaolg() {
                	isRequesting = false;
                    MyOrderActivity.this.closeDialog();
                }
            });
        }
        // Type 0 is used only when orderType is "1"; all other lists use type 1, and pay type 4
        // overrides both with type 2.
        if (Integer.valueOf(orderType) != 1) {
            cancelDialog.setType(1);
        } else {
            cancelDialog.setType(0);
        }
        if(order.getPayType() == 4){
        	cancelDialog.setType(2);
        }
        cancelDialog.show(order.getOrderId());
        // The guard is set after show and is released only through the listener's cancelSuccess or
        // closeDiaolg callbacks.
        isRequesting = true;
    
	}

	@Override
	public void onMoenyBack(Object orderObj) {
		final Order order = (Order)orderObj;
        if (isRequesting) {
            return;
        }

        if (cancelDialog == null) {
            cancelDialog = new CancelOrderDialog(MyOrderActivity.this, true, null);
            cancelDialog.setCancelDialogListener(new CancelOrderDialog.CancelDialogListener() {
                @Override
                public void cancelSuccess(String orderId, CancelInfo cancelInfo) {
                isRequesting = false;
                 boolean isNotAll = (Integer.valueOf(orderType) != 0) ? true : false;
                 adapter.modifyOrderStatus(orderId, 6, isNotAll);
                 adapter.notifyDataSetChanged();
                }

                @Override
                public void showDialog() {
                }

                @Override
                public void closeDiaolg() {
                	isRequesting = false;
                    MyOrderActivity.this.closeDialog();
                }
            });

        }
        // Unlike onCancelClick, the type does not depend on orderType: it is always 1, and 2 for
        // pay type 4.
        cancelDialog.setType(1);
        if(order.getPayType() == 4){
        	cancelDialog.setType(2);
        }
        cancelDialog.show(order.getOrderId());
        isRequesting = true;
    
	}

	@Override
	public void onCallServiceClick(Object order) {
		// Opens the dialer with the customer hotline number from resources; the order itself is
		// not used.
		DialogHelper2
		.dialPhone(this,
				getResources().getString(
						R.string.custom_hot_line_num));
	}

	@Override
	public void onReBuyClick(Object orderObj) {
		final Order order = (Order)orderObj;
		if (isRequesting) {
            return;
        }
        
		// Handles only the rebuy response. It releases the guard and progress first; on success,
		// isResult decides between the added and the unavailable messages, and otherwise the
		// server message is toasted.
		Handler buyAgainHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                isRequesting = false;
                closeDialog();
                ApiResponse buyBean = (ApiResponse) msg.obj;

                if (buyBean.getStatus() == 1) {
                	if(((BuyAgainINOrder) buyBean.getData()).isResult()){
                		ToastUtils.toastShow(MyOrderActivity.this,
                                "商品已加入您的进货单");
                	}else{
                		ToastUtils.toastShow(MyOrderActivity.this,
                                "订单商品已调整或已下架，请重新选择并购买");
                	}
                } else {
                	ToastUtils.toastShow(MyOrderActivity.this, buyBean.getErrorMsg());
                }
            }
        };
        isRequesting = true;
        showDialog();
        String token = AppPreferences.getToken(MyOrderActivity.this);
        String orderId = order.getOrderId();
        // MSG_REBUY goes with a dedicated handler, which is why the shared handler ignores it.
        ApiClient.getInstance(MyOrderActivity.this).buyAgain(MSG_REBUY, token, orderId, buyAgainHandler);
    
	}

	@Override
	public void onMerchClick(String productId) {
		HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("merchId", productId);
        startClass(R.string.MerchDetailActivity, hashMap);
	}

    //处理订单状态变更事件，刷新列表中对应的订单
    public void onEventMainThread(EventMsg msg) {
        // Null events are ignored. Each known type maps to a row update: send to 3, cancel to 6,
        // take to 5, pay to 2, and delay marks the delay state; unknown types change nothing.
        if (msg != null) {
            boolean isNotAll = orderType.equals("0") ? false : true;
            String type = msg.getType();
            String orderId = (String) msg.getObj();
            if ("send".equals(type)) {
                adapter.modifyOrderStatus(orderId, 3, isNotAll);
                adapter.notifyDataSetChanged();
            }
            if ("cancel".equals(type)) {
                adapter.modifyOrderStatus(orderId, 6, isNotAll);
                adapter.notifyDataSetChanged();
            }
            if ("take".equals(type)) {
                adapter.modifyOrderStatus(orderId, 5, isNotAll);
                adapter.notifyDataSetChanged();
            }

            if ("pay".equals(type)) {
                adapter.modifyOrderStatus(orderId, 2, isNotAll);
                adapter.notifyDataSetChanged();
            }

            if ("delay".equals(type)) {
            	adapter.updateDelayReceiveStatus(orderId);
            	adapter.notifyDataSetChanged();
            }
        }
    }

    // handler message codes
    private final int MSG_REBUY = 10003;
    /**
     * Constant-initialised final ints, so the switch in handleMessage can use them as case labels;
     * their values must not clash with the response codes handled there.
     */
    private final int MSG_START_LOADING = 10000;
    private final int MSG_STOP_LOADING = 10001;
    private final int MSG_SPARE = 10002;
}
