/*
 * Shows one order's details to either its buyer or its seller and lets that side act on the order.
 * onCreate reads the role and order id, binds views, styles the screen for the role and requests
 * the detail. handleMessage dispatches every reply by msg.what. The detail reply fills the shared
 * fields (orderDetail, orderTypeKey, deliveryType, canPay), then bindOrderDetail,
 * updateStatusButtons and bindConsignee draw from them. Action buttons get per-status listeners
 * through bindOperationClick. Successful actions post an EventMsg for the order id and reload the
 * detail, so the screen is always redrawn from fresh server data.
 */
package com.valnonia.ui.order;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnotix.architecture.tracker.TrackerManager;
import com.valnonia.R;
import com.valnonia.utils.DialogUtils;
import com.valnonia.component.dialog.DialogHelper2;
import com.valnonia.component.widgets.DrawableCenterTextView;
import com.valnonia.component.widgets.MyListView;
import com.valnonia.core.callback2.DialogListeners;
import com.valnonia.core.bean.EventMsg;
import com.valnonia.core.bean.NvOrderInfo;
import com.valnonia.core.bean.OrderDetail;
import com.valnonia.core.bean.OrderItem;
import com.valnonia.core.bean.orderlist.BuyAgainINOrder;
import com.valnonia.core.bean.orderlist.CancelInfo;
import com.valnonia.order.cancel.CancelOrderDialog;
import com.valnonia.core.bean.orderlist.OrderDelay;
import com.valnonia.core.bean.returngoods.CheckRefundData;
import com.valnonia.core.enums.UserTypeEnum;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.tracker.ValnoNiaTrackerModelID;
import com.valnonia.ui.common.AbstractFragmentActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

public class OrderDeliveryActivity extends AbstractFragmentActivity implements View.OnClickListener,OrderActionListener {

	/**
	 * Value of role that marks the seller view. role is compared as an exact string, so "1" is the
	 * only value that counts as seller.
	 */
	private static final String ROLE_SELLER = "1";

	/**
	 * Value of role that marks the buyer view. It is also the fallback when the role cannot be
	 * worked out from the URL host.
	 */
	private static final String ROLE_BUYER = "0";

	/**
	 * Compared with orderTypeKey in updateStatusButtons to choose the layout for order type 5.
	 */
	private static final String ORDER_TYPE_CODE_FIVE = "5";

	private static final int TYPE_ONE = 1;

	private static final int TYPE_THREE = 3;

	private static final int TYPE_FOUR = 4;

	private static final int TYPE_FIVE = 5;

	private static final int TYPE_SIX = 6;
	/**
	 * Built lazily by showCancelDialog and set back to null on every detail load, so the next
	 * cancel builds a dialog for the current order state.
	 */
	CancelOrderDialog cancelDialog;

	/**
	 * Allocated in bindListeners.
	 */
	private ArrayList<NvOrderInfo> orderItems;
	private static final int STATUS_CREATED = 0;
	private static final int STATUS_PAID = 1;
	private static final int STATUS_SHIPPED = 2;
	private static final int STATUS_RECEIVED = 3;
	/**
	 * Header texts indexed 0 to 4 by updateStatusButtons for statuses 1, 2, 3, 5 and 6. They pair
	 * one-to-one with statusImages, so both arrays must keep the same order and length.
	 */
	private String[] statusTexts = {
			"待付款",
			"待发货",
			"待收货",
			"交易成功",
			"交易关闭"
	};
	/**
	 * Header images that go with statusTexts at the same index. For example, status 3 uses index 2
	 * of both arrays.
	 */
	private int[] statusImages = {
			R.drawable.order_logo,
			R.drawable.order_bag,
			R.drawable.order_send,
			R.drawable.order_box_open,
			R.drawable.order_logo_close,
	};
	/**
	 * Starts as buyer and is replaced in readUrlParams. A role param other than "0" or "1" makes
	 * both isBuyerRole and isSellerRole false.
	 */
	private String role = "0";
	private ImageView statusIcon;
	private TextView stallsNameText;
	private TextView orderCodeText;
	private TextView closeReasonText;
	private ImageView moreArrow;
	private TextView discountHintText;
	private LinearLayout buyerMsgLayout;
	private TextView buyerNoteText;
	private DrawableCenterTextView operationButton1;
	private DrawableCenterTextView operationButton2;
	private DrawableCenterTextView operationButton3;
	private TextView statusText;
	private TextView statusDescText;
	private TextView orderNoText;
	private TextView usernameText;
	private TextView phoneText;
	private TextView addressText;
	private TextView orderNumberText;
	private String orderId;
	private MyListView orderListView;
	private TextView totalMoneyText;
	private TextView sendMoneyText;
	private TextView discountMoneyText;
	private TextView transportText;
	private TextView costText;
	private TextView createTimeText;
	private TextView payTimeText;
	private TextView sendTimeText;
	private TextView dealTimeText;
	private TextView promoMoneyText;
	View preferentialView;
	private ProductAdapter productAdapter;
	private DrawableCenterTextView contactStallButton;
	private DrawableCenterTextView contactServerButton;
	private OrderDetail orderDetail;

	/**
	 * onClick compares this with 1 and 3 to choose its toast. It starts at 1.
	 */
	private int operationMode = 1;
	/**
	 * Set from the pay type on each detail load: pay type 1 sets it to true and 3 to false. Any
	 * other pay type keeps the previous value. onClick uses it to gate buyer clicks on opera1.
	 */
	private boolean canPay = true;
	/**
	 * Becomes true in the detail handler once any product has topic type 1.
	 */
	private boolean hasTopicProduct = false;
	/**
	 * String form of the order's type, set on each detail load. updateStatusButtons compares it
	 * with "5" and "7".
	 */
	private String orderTypeKey;
	private boolean flagUnused = false;
	private RelativeLayout payAccountLayout;
	private LinearLayout bottomLayout,timeSendLayout,timeDealLayout,codeLayout;
	/**
	 * Status of the last loaded order. It is replaced by the server value on each detail load.
	 */
	private int orderStatus = 6;
	/**
	 * Delivery type of the last loaded order, which updateStatusButtons reads.
	 */
	private int deliveryType = 1;
	private ImageView detailImage;
	private TextView detailContentText;
	private TextView extraText1,extraText2;
	private LinearLayout fastMailLayout;
	private RelativeLayout orderIdLayout;
	private RelativeLayout extraLayout1;
	private RelativeLayout showLayout;
	private TextView accountTotalText;
	private LinearLayout userDetailLayout;
	/**
	 * Placeholder text shown in place of a pay, send or finish time that is zero.
	 */
	private String noText;
	private LinearLayout timeIdLayout,timePayTypeLayout;
	private View rootView;
	/**
	 * Page id passed to every TrackerManager call on this screen.
	 */
	private String trackerPageId;
	private String emptyTextA = "";
	private String emptyTextB = "";

	/**
	 * Order matters: role and orderId must be read before views are styled and before the detail
	 * request is sent, and views must be bound before initRoleViews touches them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nv_order_delivery);
		// The id is a string resource plus ".orderDetail". All tracker events from this activity
		// share it.
		trackerPageId = getResources().getString(R.string.VALNONIA)+ ".orderDetail";
		initTitleBarWithTitle("订单详情");
		readUrlParams();
		bindViews();
		bindListeners();
		// This styles the header and contact button for the role. It runs after bindViews because
		// it dereferences the bound views.
		initRoleViews();
		// Runs last, so the reply arrives after every view it writes to has been bound and styled.
		loadOrderDetail();
	}

	/**
	 * Any role other than seller, including an unexpected value, gets the buyer header icon and
	 * contact button.
	 */
	private void initRoleViews() {
		if(ROLE_SELLER.equals(role)) {
			statusIcon.setImageResource(R.drawable.order_small_logo);
			bottomLayout.setVisibility(View.VISIBLE);
			contactStallButton.setText(getResources().getString(R.string.connect_customer));
			Drawable drawableLeft = getResources().getDrawable(R.drawable.custom);
			// setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to
			// its minimum size first; without them the icon would not show.
			drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
			contactStallButton.setCompoundDrawables(drawableLeft, null, null, null);
			orderCodeText.setVisibility(View.VISIBLE);
			stallsNameText.setVisibility(View.VISIBLE);
		}else {
			statusIcon.setImageResource(R.drawable.account_name_productdec);
			Drawable drawableLeft = getResources().getDrawable(R.drawable.order_1);
			drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
			contactStallButton.setCompoundDrawables(drawableLeft, null, null, null);
			contactStallButton.setText(getResources().getString(R.string.order_tip9));
			orderCodeText.setVisibility(View.GONE);
			stallsNameText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * An explicit "role" param wins. Without one, the role comes from whether this screen was
	 * opened under the host named by the seller string resource. Any exception while reading the
	 * host falls back to buyer. orderId is null when the param is absent, and the detail request
	 * is then sent with null.
	 */
	private void readUrlParams() {
		HashMap<String, String> params = getUrlParam();
		if (params.containsKey("role")) {
			role = params.get("role");
		} else {
			try {
				if (getString(R.string.OrderDeliveryActivityWithSeller).equals(getThisHost())) {
					role = ROLE_SELLER;
				} else {
					role = ROLE_BUYER;
				}
			}catch (Exception e) {
				e.printStackTrace();
				role = ROLE_BUYER;
			}
		}
		orderId = params.get("orderId");
		noText = getResources().getString(R.string.no);
	}

	/**
	 * orderCodeText and orderNumberText both look up R.id.order_number. Text set through either
	 * one lands in the same widget.
	 */
	private void bindViews() {
		rootView = findViewById(R.id.morderdec_rootview);
		statusText = (TextView) findViewById(R.id.txt_order_status);
		preferentialView = findViewById(R.id.preferential_view);
		promoMoneyText = (TextView) findViewById(R.id.order_preferential_money);
		statusDescText = (TextView) findViewById(R.id.txt_status_desc);
		discountHintText = (TextView) findViewById(R.id.order_detail_pianyi_tv);
		usernameText = (TextView) findViewById(R.id.order_username);
		phoneText = (TextView) findViewById(R.id.order_phonenum);
		addressText = (TextView) findViewById(R.id.order_address);
		orderNumberText = (TextView) findViewById(R.id.order_number);
		totalMoneyText = (TextView) findViewById(R.id.order_total_money);
		sendMoneyText = (TextView) findViewById(R.id.order_send_money);
		discountMoneyText = (TextView) findViewById(R.id.order_dis_money);
		transportText = (TextView) findViewById(R.id.txt_transport);
		costText = (TextView) findViewById(R.id.txt_cost);
		contactStallButton = (DrawableCenterTextView) findViewById(R.id.order_con_stall);
		contactServerButton = (DrawableCenterTextView) findViewById(R.id.order_con_server);
		createTimeText = (TextView) findViewById(R.id.order_create_time);
		payTimeText = (TextView) findViewById(R.id.order_pay_time);
		sendTimeText = (TextView) findViewById(R.id.order_send_good_time);
		orderNoText = (TextView) findViewById(R.id.txt_order_no);
		dealTimeText = (TextView) findViewById(R.id.order_deal_time);
		operationButton1 = (DrawableCenterTextView) findViewById(R.id.opera1);
		operationButton2 = (DrawableCenterTextView) findViewById(R.id.opera2);
		operationButton3 = (DrawableCenterTextView) findViewById(R.id.opera3);
		orderListView = (MyListView) findViewById(R.id.order_listview);
		statusIcon = (ImageView) findViewById(R.id.imageView1);
		stallsNameText = (TextView) findViewById(R.id.textView1);
		orderCodeText = (TextView) findViewById(R.id.order_number);
		bottomLayout = (LinearLayout) findViewById(R.id.bottomLayout);
		fastMailLayout = (LinearLayout) findViewById(R.id.order_fast_mail);
		moreArrow = (ImageView) findViewById(R.id.more_view);
		orderIdLayout = (RelativeLayout) findViewById(R.id.order_id_layout);
		detailContentText = (TextView) findViewById(R.id.order_detail_content);
		detailImage = (ImageView) findViewById(R.id.order_detail_img);
		timeIdLayout = (LinearLayout) findViewById(R.id.order_time_id_layout);
		payAccountLayout = (RelativeLayout) findViewById(R.id.order_pay_account_layout);
		timeSendLayout = (LinearLayout) findViewById(R.id.order_time_send_layout);
		codeLayout = (LinearLayout) findViewById(R.id.order_code_layout);
		timeDealLayout = (LinearLayout) findViewById(R.id.order_time_deal_layout);
		accountTotalText = (TextView) findViewById(R.id.order_accout_total);
		showLayout = (RelativeLayout) findViewById(R.id.order_show_layout);
		buyerMsgLayout = (LinearLayout) findViewById(R.id.order_buyer_msg);
		timePayTypeLayout = (LinearLayout) findViewById(R.id.order_time_paytype_layout);
		buyerNoteText = (TextView)findViewById(R.id.buyerNote);
		closeReasonText = (TextView) findViewById(R.id.closeReason);
		userDetailLayout = (LinearLayout) findViewById(R.id.userDetail);
	}

	/**
	 * orderItems is created here, before any list or click work touches it.
	 */
	private void bindListeners() {
		orderItems = new ArrayList<NvOrderInfo>();
		orderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				// The tracker gets position + 1, so the first row is reported as 1.
				TrackerManager.initInjectedView(this, rootView, trackerPageId, ValnoNiaTrackerModelID.MY_ALL_COMMENT_2 + "", "1", position + 1);
				// productAdapter exists once a detail with products has loaded, and rows only
				// appear after that. So a row click always finds the adapter.
				NvOrderInfo info = productAdapter.getItem(position);
				onMerchClick(String.valueOf(info.getMerchId()));
			}
		});
		contactServerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TrackerManager.initInjectedView(this, rootView, trackerPageId, ValnoNiaTrackerModelID.MY_ALL_COMMENT_3 + "", "3", 1);
				// Dials the hotline number from resources instead of anything from the order.
				DialogHelper2.dialPhone(OrderDeliveryActivity.this, getResources().getString(R.string.custom_hot_line_num));
			}
		});
		// A view keeps only one click listener. When updateStatusButtons later calls
		// bindOperationClick on one of these buttons, that replaces the activity as its listener.
		// onClick then only sees clicks on buttons that were never rebound.
		operationButton1.setOnClickListener(this);
		operationButton2.setOnClickListener(this);
		operationButton3.setOnClickListener(this);
		findViewById(R.id.btn_view_message).setOnClickListener(this);
	}

	/**
	 * Shows the progress dialog and requests the detail with code 3102, the order id and the saved
	 * token. The activity is the callback, and the reply is handled in handleMessage case 3102. It
	 * is called again after each successful action and on matching events, so the screen is
	 * rebuilt from the server each time.
	 */
	private void loadOrderDetail() {
		showDialog();
		ApiClient.getInstance(OrderDeliveryActivity.this.getApplicationContext()).getOrderDetails(3102, new Object[]{orderId, AppPreferences.getToken(this)}, OrderDeliveryActivity.this);
	}

	@Override
	public void handleMessage(Message msg) {
		// The progress dialog is closed for every reply, success or not, before anything else.
		super.handleMessage(msg);
		closeDialog();
		ApiResponse resp = (ApiResponse) msg.obj;
		try {
			// Status 0 is a failure. The server message is toasted and no case runs. The status-1
			// checks in the cases below therefore only separate 1 from other non-zero values.
			if (resp.getStatus() == 0) {
				ToastUtils.toastShow(OrderDeliveryActivity.this,resp.getErrorMsg());
				return;
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		switch (msg.what) {
			case 3102: {
				orderDetail = (OrderDetail) resp.getData();
				if (orderDetail != null) {
					// The order may have a new status (e.g. paid since), so the cancel dialog is
					// built again for it.
					cancelDialog = null;
					// orderTypeKey, orderStatus and deliveryType are set before the bind calls
					// below, because updateStatusButtons reads the fields, not its arguments.
					orderTypeKey = String.valueOf(orderDetail.getOrderType());
					orderStatus = orderDetail.getOrderStatus();
					if (orderDetail.getProducts() != null) {
						// The loop stops at the first product with topic type 1.
						for (NvOrderInfo info : orderDetail.getProducts()) {
							if (info.getTopicType()==1) {
								hasTopicProduct = true;
								break;
							}
						}
					}
					deliveryType = orderDetail.getDeliveryType();
					bindOrderDetail(orderDetail);
					// 更新状态
					updateStatusButtons(orderDetail.getOrderStatus(), orderDetail.getIsEasygo(), orderDetail.getIsDisassembled(),orderDetail.getPayType());
					// 更新收货信息
					bindConsignee(orderDetail);
					if (orderDetail.getProduct() != null) {
						// 更新商品列表
						if (productAdapter == null) {
							// Whether the adapter is built for a buyer is fixed when it is first
							// created. Later reloads reuse the same adapter.
							boolean isBuyer = role.equals(ROLE_BUYER);
							productAdapter = new ProductAdapter(this, isBuyer, orderDetail, orderTypeKey, this);
							orderListView.setAdapter(productAdapter);
						}
						// removeAll then addAll replaces the list contents, so a reload shows the
						// new products and never appends a second copy.
						productAdapter.removeAll();
						productAdapter.addAll(orderDetail.getProduct());
						productAdapter.notifyDataSetChanged();
					}
					if(orderDetail.getPayType()== 1){
						canPay = true;
					}else if(orderDetail.getPayType()== 3){
						canPay = false;
					}
					TextView countText = (TextView) findViewById(R.id.txt_product_count);
					TextView sendMoney = (TextView) findViewById(R.id.txt_transport);
					// Zero or negative counts show as 1. For example, total 0 and totalCount 3
					// read "共1种3件商品，合计:".
					countText.setText("共" + (orderDetail.getTotal() > 0 ? orderDetail.getTotal() : 1)
							+ "种" + (orderDetail.getTotalCount() > 0 ? orderDetail.getTotalCount() : 1)
							+ "件商品，合计:");
					// The freight text here goes to the same txt_transport view as transportText.
					// This call runs after bindOrderDetail, so this formatted text is what stays
					// on screen.
					sendMoney.setText("（含运费" + getResources().getString(R.string.rmb) + StringUtils2.addComma(orderDetail.getFreight()) + "）");
					accountTotalText.setText(getResources().getString(R.string.rmb) +
							StringUtils2.addComma(orderDetail.getMoney()));
					// The buyer sees the stall name and the arrow. The header opens the store page
					// unless the order is easygo (value 1).
					if (isBuyerRole()) {
						// 买家
						stallsNameText.setText(orderDetail.getStallsName());
						if (orderDetail.getIsEasygo() != 1) {
							// 跳转到店铺
							orderIdLayout.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									TrackerManager.initInjectedView(this, rootView, trackerPageId, ValnoNiaTrackerModelID.MY_ALL_COMMENT_1 + "", "1");
									startClass(R.string.MainStoreActivity, getHashObj(new String[]{"stallsId", orderDetail.getStallsId()}));
								}
							});
						}
						moreArrow.setVisibility(View.VISIBLE);
					} else {
						// 卖家
						orderIdLayout.setOnClickListener(null);
						moreArrow.setVisibility(View.GONE);
						orderCodeText.setText(orderDetail.getCode());
					}
					// This local shadows the field of the same name. It is looked up inside
					// timeIdLayout only.
					TextView orderNoText = (TextView) timeIdLayout.findViewById(R.id.txt_order_no);
					orderNoText.setText(orderDetail.getCode());
				}
				break;
			}
			case 3103: {
				// A successful send reply toasts, posts "send" for this order and reloads the
				// detail.
				if (resp.getStatus() == 1) {
					ToastUtils.toastShow(getApplicationContext(),"发货成功");
					postOrderEvent("send");
					loadOrderDetail();
				}
				break;
			}
			case 1003004: {
				// A successful reply here toasts, posts "take" and reloads the detail.
				if (resp.getStatus() == 1) {
					ToastUtils.toastShow(getApplicationContext(),"交易成功");
					postOrderEvent("take");
					loadOrderDetail();
				}
				break;
			}
			case 1003003: {
				// A successful close reply toasts, posts "cancel" and reloads the detail.
				if (resp.getStatus() == 1) {
					ToastUtils.toastShow(getApplicationContext(),"关闭订单成功");
					postOrderEvent("cancel");
					loadOrderDetail();
				}
				break;
			}
			case 200001: {
				if (resp.getStatus() == 1) {
					// isRefund picks the next screen. 0 opens goods selection and 1 opens the
					// single refund detail, but an empty refund id only toasts and returns. 2
					// opens the refund list, and any other value toasts a failure.
					CheckRefundData checkRefundData = (CheckRefundData) resp.getData();
					if(checkRefundData.getIsRefund()==0){
						//可以退货 先选择退货的商品
						startClass(R.string.ChooseRefundGoodsActivity,
								getHashObj(new Object[]{"orderid", orderDetail.getCode()}));
					}else if(checkRefundData.getIsRefund()==1){
						//已有退货记录 跳转到详情
						if(checkRefundData.getSoRefundId().isEmpty()){
							ToastUtils.toastShow(this,"此订单不可退货!");
							return;
						}
						startClass(R.string.RefundDetailActivity,
								getHashObj(new Object[]{"role", "0", "refundId", checkRefundData.getSoRefundId()}));
						//多个退货记录 跳转列表
					}else if(checkRefundData.getIsRefund()==2){
						startClass(R.string.RefundOrderListActivity,
								getHashObj(new Object[]{"role", "0", "orderid", orderDetail.getCode()}));
						//非退货的其余状态
					}else {
						ToastUtils.toastShow(this,"退货申请失败,请稍候再试!");
					}
				}else {
					ToastUtils.toastShow(this,"退货申请失败,请稍候再试!");
				}
				break;
			}
			case 200008:{
				if (resp.getStatus()==1){
					// The toast includes the number of days the server added. The "delay" event is
					// posted and the detail reloaded so the delay button can hide.
					OrderDelay delay = (OrderDelay) resp.getData();
					ToastUtils.toastShow(this,"延迟收货成功,已为您延迟"+delay.getDelayDays()+"天收货时间",R.drawable.tip_success_xhdip);
					postOrderEvent("delay");
					loadOrderDetail();
				}else {
					// Only reached for a status that is neither 0 nor 1, because status 0 already
					// returned above.
					ToastUtils.toastShow(this,resp.getErrorMsg(),R.drawable.tip_fail_xhdip);
				}
				break;
			}
			default:
				break;
		}
	}

	/**
	 * The event carries the type string and the orderId from the URL params and goes to the
	 * default EventBus. onEventMainThread here reacts only to "send" and "pay".
	 */
	private void postOrderEvent(String function) {
		EventMsg msg = new EventMsg();
		msg.setType(function);
		msg.setObj(orderId);
		EventBus.getDefault().post(msg);
	}

	/**
	 * 设置订单详情
	 *
	 * @param order
	 */
	private void bindOrderDetail(final OrderDetail order) {
		orderNoText.setText(order.getCode());

		// 物流信息
		View view = findViewById(R.id.view_transport);
		// This local hides the orderStatus field. It reads the value from the order passed in.
		int orderStatus = order.getOrderStatus();
		// The logistics block is hidden for statuses 1 and 2 and for order types 5 and 7. For
		// example, status 3 with order type 2 shows it.
		if(orderStatus == 1 || orderStatus==2){
			view.setVisibility(View.GONE);
		}else {
			int orderType = order.getOrderType();
			if(orderType==5 || orderType==7){
				view.setVisibility(View.GONE);
			}else {
				view.setVisibility(View.VISIBLE);
			}
		}
		TextView expTypeText = (TextView) view.findViewById(R.id.txt_transport_type);
		TextView expCodeText = (TextView) view.findViewById(R.id.txt_transport_code);
		ImageView rightIcon = (ImageView) view.findViewById(R.id.array_right);
		final String courierName = order.getCourierName();
		final String courierCode = order.getCourierCode();
		// An empty courier name shows the placeholder and hides the arrow, so the row does not
		// look tappable.
		if (!TextUtils.isEmpty(courierName)) {
			expTypeText.setText(order.getCourierName());
		} else {
			expTypeText.setText("暂无相关信息");
			rightIcon.setVisibility(View.INVISIBLE);
		}
		// The placeholder text counts as no waybill, compared without case. Only a real code adds
		// the listener that opens the tracking screen with name, code and order id.
		if (!TextUtils.isEmpty(courierCode) && !"暂无相关信息".equalsIgnoreCase(courierCode)) {
			expCodeText.setText("运单编号:"+courierCode);
			findViewById(R.id.view_show_deliverry_detail).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					HashMap<String, String> params = new HashMap();
					params.put("name", courierName);
					params.put("code", courierCode);
					params.put("id", order.getOrderId());
					startClass(R.string.DeliverryDetailActivity, params);
				}
			});
		} else {
			expCodeText.setText("运单编号:"+"暂无相关信息");
			rightIcon.setVisibility(View.INVISIBLE);
		}

		// The seller's contact button dials the consignee's cellphone. The buyer's dials the
		// stall's mobile. The number is read from the order when the button is tapped.
		if (isSellerRole()) {
			contactStallButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
						String mobile = order.getCellphone();
					TrackerManager.initInjectedView(this, rootView, trackerPageId, ValnoNiaTrackerModelID.MY_ALL_COMMENT_3 + "", "2", 1);
						DialogHelper2.dialPhone(OrderDeliveryActivity.this, mobile);
				}
			});
		} else {
			orderCodeText.setText(order.getCode());
			contactStallButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
						String mobile = order.getStallsMobile();
					TrackerManager.initInjectedView(this, rootView, trackerPageId, ValnoNiaTrackerModelID.MY_ALL_COMMENT_3 + "", "1", 1);
						DialogHelper2.dialPhone(OrderDeliveryActivity.this, mobile);
				}
			});
			// The buyer only sees the discount hint for order type 2 in status 1.
			if (order.getOrderType()== 2&&order.getOrderStatus()==1){
				discountHintText.setVisibility(View.VISIBLE);
			}else {
				discountHintText.setVisibility(View.GONE);
			}
		}

		// 设置金额
		double totalMoney = order.getMoney() + order.getDiscountMoney() - order.getFreight()+order.orderPromotionDiscount;//商品总额
		String totalMoneyStr = getResources().getString(R.string.money_symbol)+ MoneyUtils.rahToStr(totalMoney);
		totalMoneyText.setText(totalMoneyStr);
		String sendMoney = getResources().getString(R.string.money_symbol)+ StringUtils2.addComma(order.getFreight());
		sendMoneyText.setText(sendMoney);
		String discountMoneyStr = "-" + getResources().getString(R.string.money_symbol)
				+ MoneyUtils.rahToStr(order.getDiscountMoney());
		discountMoneyText.setText(discountMoneyStr);
		transportText.setText(StringUtils2.addComma(order.getFreight()));
		// The amount actually payable for the order, shown as the cost line.
		double costMOney = order.getMoney();
		costText.setText(getResources().getString(R.string.rmb)
				+ MoneyUtils.rahToStr(costMOney));
		// The promotion row shows only when the promotion discount is above zero. Its text is
		// still set either way.
		preferentialView.setVisibility(order.orderPromotionDiscount>0?View.VISIBLE:View.GONE);
		promoMoneyText.setText("-" + getResources().getString(R.string.rmb)
				+ MoneyUtils.rahToStr(order.orderPromotionDiscount));

		// 设置时间
		String createTime = DateUtils.getFormatedDateTime("yyyy-MM-dd HH:mm:ss", order.getCreateTime());
		createTimeText.setText(createTime);
		// A time of 0 means that step has not happened yet, so noText is shown instead of a
		// formatted date. The same rule holds for the send and finish times below.
		long payTime = order.getPayedTime();
		if (payTime != 0) {
			String payTimeStr = DateUtils.getFormatedDateTime("yyyy-MM-dd HH:mm:ss", payTime);
			payTimeText.setText(payTimeStr);
		} else {
			payTimeText.setText(noText);
		}
		long sendTime = order.getSendTime();
		if (sendTime != 0) {
			String sendTimeStr = DateUtils.getFormatedDateTime("yyyy-MM-dd HH:mm:ss", sendTime);
			sendTimeText.setText(sendTimeStr);
		} else {
			sendTimeText.setText(noText);
		}
		long dealTime = order.getFinishTime();
		if (dealTime != 0) {
			String dealTimeStr = DateUtils.getFormatedDateTime("yyyy-MM-dd HH:mm:ss", dealTime);
			dealTimeText.setText(dealTimeStr);
		} else {
			dealTimeText.setText(noText);
		}

		// 买家留言
		if (!TextUtils.isEmpty(orderDetail.getRemark())) {
			buyerMsgLayout.setVisibility(View.VISIBLE);
			buyerNoteText.setText(orderDetail.getRemark());
		} else {
			buyerMsgLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置收货确认地址
	 *
	 * @param order
	 */
	private void bindConsignee(OrderDetail order) {
		// Consignee name, phone and street address are copied as they are.
		usernameText.setText(order.getConsigneeName());
		phoneText.setText(order.getCellphone());
		addressText.setText(order.getStreetAddress());
	}

	/**
	 * 根据订单状态设置状态按钮
	 * @param payType
	 *
	 * @param status
	 */
	private void updateStatusButtons(int status, int isEasygo, int isDisassembled, int payType) {
		// Order type 5 shows the pay-account and time/id layouts and hides the consignee block.
		// Every other type shows send/deal times, the consignee block and the order id row.
		if (ORDER_TYPE_CODE_FIVE.equals(orderTypeKey)) {
			payAccountLayout.setVisibility(View.VISIBLE);
			timeIdLayout.setVisibility(View.VISIBLE);
			userDetailLayout.setVisibility(View.GONE);
		} else {
			timeSendLayout.setVisibility(View.VISIBLE);
			timeDealLayout.setVisibility(View.VISIBLE);
			payAccountLayout.setVisibility(View.GONE);
			userDetailLayout.setVisibility(View.VISIBLE);
			orderIdLayout.setVisibility(View.VISIBLE);
		}
		// The code row is hidden for the seller and shown otherwise.
		if (isSellerRole()) {
			codeLayout.setVisibility(View.GONE);
		} else{
			codeLayout.setVisibility(View.VISIBLE);
		}
		// Each status sets the header texts, the detail text and image, and which buttons show
		// with which bindOperationClick mode. A button whose visibility a case does not set keeps
		// what it had from the previous load.
		switch (status) {
			case 1: //>生成订单
			{
				// The seller's button1 is hidden but still bound to cancel. The buyer gets cancel
				// (mode 0) next to pay (mode 1), with pay styled as the main button.
				if (isSellerRole()) {
					operationButton1.setVisibility(View.GONE);
					operationButton1.setText(getResources().getString(R.string.close_deal));
					operationButton2.setVisibility(View.GONE);
					bindOperationClick(operationButton1, 0);
					statusText.setText("订单已生成");
					statusDescText.setText("等待买家付款");
				} else {
					bindOperationClick(operationButton1, 0);
					bindOperationClick(operationButton2, 1);
					operationButton1.setVisibility(View.VISIBLE);
					operationButton2.setVisibility(View.VISIBLE);
					operationButton1.setText(getResources().getString(R.string.cancel_order));
					operationButton2.setText(getResources().getString(R.string.pay));
					setMainOperationBtn(operationButton2);
					setAssistOperationBtn(operationButton1);
					statusText.setText("订单已生成");
					statusDescText.setText("等待付款");
				}
				detailContentText.setText(statusTexts[0]);
				detailImage.setImageResource(statusImages[0]);
				fastMailLayout.setVisibility(View.GONE);
				orderIdLayout.setVisibility(View.VISIBLE);
				bottomLayout.setVisibility(View.VISIBLE);
				break;
			}
			case 2://>待发货
			{

				bottomLayout.setVisibility(View.VISIBLE);
				detailContentText.setText(statusTexts[1]);
				// The seller's button1 sends goods (mode 2), which opens the delivery channel
				// screen.
				if (isSellerRole()) {
					operationButton1.setVisibility(View.VISIBLE);
					operationButton1.setText(getResources().getString(R.string.send_good));
					bindOperationClick(operationButton1, 2);
					statusText.setText("待发货");
					statusDescText.setText("买家已付款,请及时发货");
				} else {
					statusText.setText("待发货");
					statusDescText.setText("等待卖家发货");
					// For the buyer, a parent order has no button. An easygo order that has been
					// split hides the whole bar and shows the packing text. Otherwise button1
					// cancels (mode 0), labelled by pay type: 4 reads as cancel, any other as
					// refund request.
					if (isParentOrder()) {
						operationButton1.setVisibility(View.GONE);
					} else if (isEasygo == 1 && isDisassembled == 1) {
						bottomLayout.setVisibility(View.GONE);
						detailContentText.setText("正在打包");
					} else {
						bindOperationClick(operationButton1, 0);
						operationButton1.setVisibility(View.VISIBLE);
						operationButton1.setText(payType == 4 ? "取消订单" : "申请退款");
					}
				}
				detailImage.setImageResource(statusImages[1]);
				fastMailLayout.setVisibility(View.GONE);
				orderIdLayout.setVisibility(View.VISIBLE);
				operationButton2.setVisibility(View.GONE);
				setMainOperationBtn(operationButton1);
				break;
			}
			case 3://>待收货
			{
				if (isSellerRole()) {
					bottomLayout.setVisibility(View.GONE);
					statusText.setText("已发货");
					statusDescText.setText("等待买家收货");
				} else {
					// Pay type 4 shows a single online-pay button (mode 1). Other pay types show
					// return (5), confirm receipt (3) and delay (6).
					if(payType==4){
						bottomLayout.setVisibility(View.VISIBLE);
						operationButton1.setVisibility(View.VISIBLE);
						operationButton2.setVisibility(View.GONE);
						operationButton1.setText("线上支付");
						bottomLayout.setVisibility(View.VISIBLE);
						setMainOperationBtn(operationButton1);
						bindOperationClick(operationButton1, 1);
					}else {
						bottomLayout.setVisibility(View.VISIBLE);
						operationButton1.setVisibility(View.VISIBLE);
						operationButton2.setVisibility(View.VISIBLE);
						//若是已延迟收货的订单 则不再显示延迟收货操作按钮 否则显示
						if (orderDetail.getDelayReceiveTimes()>0){//不再显示延迟收货操作按钮
							operationButton3.setVisibility(View.GONE);
						}else {//显示延迟收货按钮
							operationButton3.setVisibility(View.VISIBLE);
						}
						operationButton1.setText("退货");
						operationButton2.setText(getResources().getString(R.string.to_sure_take));
						operationButton3.setText("延迟收货");
						bottomLayout.setVisibility(View.VISIBLE);
						setMainOperationBtn(operationButton2);
						setMainOperationBtn(operationButton3);
						setAssistOperationBtn(operationButton1);
						bindOperationClick(operationButton1, 5);
						bindOperationClick(operationButton2, 3);
						bindOperationClick(operationButton3,6);
					}
					statusText.setText("待收货");
					statusDescText.setText("卖家已发货");

				}
				detailContentText.setText(statusTexts[2]);
				detailImage.setImageResource(statusImages[2]);
				if (deliveryType == 1) {
					fastMailLayout.setVisibility(View.GONE);
				} else {
					fastMailLayout.setVisibility(View.GONE);
				}
				break;
			}
			// This case only changes the header texts. Detail text, image and buttons stay as they
			// were.
			case 4: //买家申请退款
			{
				if (isSellerRole()) {
					statusText.setText("订单已经申请退款");
					statusDescText.setText("等待确认");
				} else {
					statusText.setText("订单已经申请退款");
					statusDescText.setText("等待卖家确认");
				}
				break;
			}
			case 5://>已确认收货
			{
				detailContentText.setText(statusTexts[3]);
				detailImage.setImageResource(statusImages[3]);
				if (deliveryType == 1) {
					fastMailLayout.setVisibility(View.GONE);
				} else {
					fastMailLayout.setVisibility(View.GONE);
				}
				orderIdLayout.setVisibility(View.VISIBLE);
				bottomLayout.setVisibility(View.GONE);
				// Only the buyer gets buttons: return (mode 5) and buy again (mode 4).
				if (isSellerRole()) {
					bottomLayout.setVisibility(View.GONE);
					statusText.setText("已收货");
					statusDescText.setText("卖家已收货");
				} else {
					statusText.setText("已收货");
					statusDescText.setText("交易完成");
					bottomLayout.setVisibility(View.VISIBLE);
					operationButton1.setVisibility(View.VISIBLE);
					operationButton2.setVisibility(View.VISIBLE);
					operationButton3.setVisibility(View.GONE);
					operationButton1.setText("退货");
					operationButton2.setText("再次购买");
					bindOperationClick(operationButton2, 4);
					bindOperationClick(operationButton1,5);
					setMainOperationBtn(operationButton2);
				}
				break;
			}
			case 6://>已取消
			{
				detailContentText.setText(statusTexts[4]);
				detailImage.setImageResource(statusImages[4]);
				fastMailLayout.setVisibility(View.GONE);
				// The cancel reason comes from the field orderDetail, which the detail handler has
				// already set.
				closeReasonText.setVisibility(View.VISIBLE);
				closeReasonText.setText(orderDetail.getCancelReason());
				bottomLayout.setVisibility(View.GONE);
				if (isSellerRole()) {
					bottomLayout.setVisibility(View.GONE);
					statusText.setText("订单已取消");
					statusDescText.setText("订单已取消");
				} else {
					statusText.setText("订单已取消");
					statusDescText.setText("订单已取消");
					bottomLayout.setVisibility(View.VISIBLE);
					operationButton1.setVisibility(View.VISIBLE);
					operationButton2.setVisibility(View.GONE);
					operationButton1.setText("再次购买");
					bindOperationClick(operationButton1, 4);
					setMainOperationBtn(operationButton1);
				}
				// The description is hidden for cancelled orders, after both branches have set it.
				statusDescText.setVisibility(View.GONE);
				break;
			}
			default:
				break;
		}
		// Runs after the switch, so it overrides the bar visibility chosen there. For types 5 and
		// 7 the bar stays only in status 1, and type 7 also hides the user message block.
		if("5".equalsIgnoreCase(orderTypeKey) && status!=1){
			bottomLayout.setVisibility(View.GONE);
		}else if("7".equalsIgnoreCase(orderTypeKey)){
			findViewById(R.id.user_message).setVisibility(View.GONE);
			if(status!=1){
				bottomLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_view_message:
				// Opens the remark screen for the loaded order with canedit "0" and request code
				// 10.
				HashMap<String, String> params = new HashMap();
				params.put("mremarck", orderDetail.getRemark());
				params.put("stallId", orderDetail.getStallsId());
				params.put("canedit", "0");
				startClass(R.string.MyRemarkActivity, params, 10);
				break;
			case R.id.opera1:
				// Only reached while opera1 still has the activity as its listener. It toasts
				// according to operationMode, and canPay false ignores the click.
				if (!isSellerRole()) {
					if (!canPay) {
						return;
					}
					if (operationMode == 3) {
						ToastUtils.toastShow(getApplicationContext(), "确认收货");
					} else if (operationMode == 1) {
						ToastUtils.toastShow(getApplicationContext(), "取消订单");
					}
				}
				break;
			case R.id.opera2:
				if (isSellerRole()) {
					if (operationMode == 1) {
						ToastUtils.toastShow(getApplicationContext(), "修改价格");
					}
				} else {
					if (operationMode == 1) {
						ToastUtils.toastShow(getApplicationContext(), "付款");
					}
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Sorts the list in place, then groups consecutive items with the same merch id and price.
	 * Each group collapses to its last item, whose mainAttr becomes every member's "main/second"
	 * joined by commas.
	 */
	private ArrayList<NvOrderInfo> mergeProductAttrs(ArrayList<NvOrderInfo> list) {
		Collections.sort(list, new OrderAttrComparator());
		// 分组
		ArrayList<ArrayList<NvOrderInfo>> groups = new ArrayList<ArrayList<NvOrderInfo>>();
		int i = 0;
		int merchId = 0;
		double price = 0;
		while (i < list.size()) {
			NvOrderInfo info = list.get(i);
			int currentMerchId = info.getMerchId();
			double currentPrice = info.getPrice();
			ArrayList<NvOrderInfo> group = new ArrayList<NvOrderInfo>();
			// The comparison is with the previous item's merch id and price, so only neighbours
			// after sorting can share a group.
			if (merchId == currentMerchId && price == currentPrice) {
				// 同组
				groups.get(groups.size() - 1).add(info);
			} else {
				// 新组
				group.add(info);
				groups.add(group);
				merchId = info.getMerchId();
				price = info.getPrice();
			}
			i++;
		}
		// 合并属性
		ArrayList<NvOrderInfo> result = new ArrayList<NvOrderInfo>();
		Iterator<ArrayList<NvOrderInfo>> it = groups.iterator();
		while (it.hasNext()) {
			ArrayList<NvOrderInfo> group = it.next();
			NvOrderInfo temp = null;
			StringBuffer sb = new StringBuffer();
			Iterator<NvOrderInfo> iterator = group.iterator();
			while (iterator.hasNext()) {
				temp = iterator.next();
				// The running text is written into every item in turn. Only the last item's value
				// is kept. For example, items Red/S and Blue (no second attr) give "Red/S,Blue,".
				if (!TextUtils.isEmpty(temp.getMainAttr())) {
					sb.append(temp.getMainAttr());
				}
				if (!TextUtils.isEmpty(temp.getSecondAttr())) {
					sb.append("/");
					sb.append(temp.getSecondAttr());
				}
					sb.append(",");
					temp.setMainAttr(sb.toString());
			}
			// Strips the single trailing comma. For example, "Red/S,Blue," becomes "Red/S,Blue".
			if (temp.getMainAttr().endsWith(",")) {
				temp.setMainAttr(temp.getMainAttr().substring(0, temp.getMainAttr().length() - 1));
			}
			result.add(temp);
		}
		return result;
	}

	private boolean hasMainAttr(NvOrderInfo order) {
		// The literal text "null" is treated as having no attribute, the same as an empty one.
		return !TextUtils.isEmpty(order.getMainAttr())&&!order.getMainAttr().equals("null");
	}

	private void openDeliveryChannel() {
		HashMap<String, String> params = new HashMap();
		// Status and delivery type are passed as strings built from the ints.
		params.put("orderId", orderDetail.getOrderId());
		params.put("orderStatus", orderDetail.getOrderStatus() + "");//订单状态
		params.put("sendType", orderDetail.getDeliveryType() + "");//配送方式
		startClass(R.string.DeliverryChannelActivity, params);
	}

	private void cancelOrder() {
		// Cancels using the orderId from the URL params, not the id inside the loaded detail.
		showCancelDialog(orderId);
	}

	private void showCancelDialog(String orderId) {
		// Cancel can be tapped before the detail reply arrives, so a null detail only toasts.
		if (orderDetail == null) {
			toast("订单信息缺失，请退出重试");
			return;
		}
		// The dialog is built once per loaded order, so its type is fixed from the order as last
		// loaded. Type 0 is for status 1, type 1 for other statuses, and type 2 for pay type 4.
		if(cancelDialog == null) {
			cancelDialog = new CancelOrderDialog(this, true, null);
			cancelDialog.setType(1 ==orderDetail.getOrderStatus() ?   0: 1);
			if (orderDetail.getPayType()==4){
				cancelDialog.setType(2);
			}
			cancelDialog.setCancelDialogListener(new CancelOrderDialog.CancelDialogListener() {
				@Override
				public void cancelSuccess(String orderNo, CancelInfo cancelInfo) {
					ToastUtils.toastShow(OrderDeliveryActivity.this,"关闭订单成功");
					postOrderEvent("cancel");
					loadOrderDetail();
				}
				@Override
				public void showDialog() {
					OrderDeliveryActivity.this.showDialog();
				}
				@Override
				public void closeDiaolg() {
					closeDialog();
				}
			});
		}
		// show is called every time, whether the dialog was just built or reused.
		cancelDialog.show(orderId);
	}

	private boolean isBuyerRole() {
		return ROLE_BUYER.equals(role);
	}

	private boolean isSellerRole() {
		return ROLE_SELLER.equals(role);
	}

	private boolean isParentOrder() {
		// Null-safe, so it returns false before the detail loads.
		return orderDetail != null && orderDetail.isParentOrder();
	}

	/**
	 * 为操作按钮绑定点击事件
	 * @param textView
	 */
	private void bindOperationClick(DrawableCenterTextView textView, final int mode) {
		// Modes: 0 cancel, 1 pay, 2 send goods, 3 confirm receipt, 4 buy again, 5 refund, 6 delay
		// receipt. Any other mode leaves the button's current listener in place.
		switch (mode) {
			case 0:// cancel order
				textView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						cancelOrder();
					}
				});
				break;
			case 1:// pay
				textView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						payOrder();
					}
				});
				break;
			case 2://send good
				textView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						openDeliveryChannel();
					}
				});
				break;
			case 3:// confirm receipt
				textView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Resources resources = OrderDeliveryActivity.this.getResources();
						String title = resources.getString(R.string.dialog_title_order_take);
						String content = resources.getString(R.string.dialog_content_order_take);
						DialogUtils.showNormalDiaogDisCancel(OrderDeliveryActivity.this,title,content,"取消","确定收货", new DialogListeners.ConfirmListener() {
							@Override
							public void sure(boolean isOk, String content) {
								// Only an OK answer shows the progress dialog and sends the
								// receipt check.
								if(isOk){
									OrderDeliveryActivity.this.showDialog();
									checkTake();
								}
							}
						});
					}
				});
				break;
			case 4:// to buy again buy action
				textView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						buyAgain();
					}
				});
				break;
			case 5:// to refund goods
				textView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						checkRefund();
					}
				});
				break;
			case 6:   //延迟收货
				textView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						confirmDelayReceipt();
					}
				});
				break;
			default:
				break;
		}
	}

	/**
	 * 申请退货之前先判断订单是否可以申请退货 1. 判断订单是否可以退货 2.已有退货申请的 跳转到退货详情 3.过多退货申请的 跳转到退货申请列表 4.可以退货的，跳转到申请退货的商品
	 * 列表
	 */
	private void checkRefund() {
		// Asks the server whether the order can be refunded, keyed by order code. Request code
		// 200001 is the case that picks the refund screen in handleMessage.
		ApiClient.getInstance(this).checkOrderIsRefund(orderDetail.getCode(),handler, 200001);
	}

	/**
	 * 延迟收货
	 */
	private void confirmDelayReceipt() {
		DialogUtils.showNormalDiaogDisCancel(this, "提示",
				"是否确认延迟收货?每笔订单只能延迟一次哦", "取消", "确认",
				new DialogListeners.ConfirmListener() {
					@Override
					public void sure(boolean isOk, String content) {
						// Only on OK does this show progress and send the delay request with
						// request code 200008, which handleMessage case 200008 handles.
						if (isOk){
							OrderDeliveryActivity.this.showDialog();
							ApiClient.getInstance(OrderDeliveryActivity.this).requestDelayReceipt(AppPreferences.getToken(OrderDeliveryActivity.this),
									orderDetail.getOrderId(),handler,200008);
						}
					}
				});
	}

	private void buyAgain() {
		// The reply is handled by this local Handler, not by handleMessage. It is created on the
		// calling UI thread, so its messages run on the main thread.
		Handler buyAgainHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				closeDialog();
				ApiResponse resp = (ApiResponse) msg.obj;
				// On success, isResult true means the items were added, and false means they
				// changed or are gone. A failed status toasts the server error.
				if (resp.getStatus() == 1) {
					if(((BuyAgainINOrder)resp.getData()).isResult()){
						ToastUtils.toastShow(OrderDeliveryActivity.this,"商品已加入您的进货单");
					}else {
						ToastUtils.toastShow(OrderDeliveryActivity.this,"订单商品已调整或已下架，请重新选择并购买");
					}
				}else {
					ToastUtils.toastShow(OrderDeliveryActivity.this,resp.getErrorMsg());
				}
			}
		};
		String token = AppPreferences.getToken(this);
		String orderId = orderDetail.getOrderId();
		// Sends -1 as the request code, along with the token and the loaded order's id.
		ApiClient.getInstance(this).buyAgain(-1,token,orderId,buyAgainHandler);
	}

	private void payOrder() {
		// Pay types 1 and 4 open the pay-type screen, and 4 also passes isCancelBack. Type 3 opens
		// the offline payment screen with the order as JSON. Any other pay type does nothing.
		int paymentType = orderDetail.getPayType();
		String money = "" + String.valueOf(StringUtils2.handleDouble(orderDetail.getMoney()));

		if (paymentType == 1 || paymentType == 4) {
			HashMap<String, String> params = new HashMap();
			params.put("code", orderDetail.getCode());
			params.put("id", orderDetail.getOrderId());
			params.put("totalMoney", money);
			params.put("productName", orderDetail.getStallsName());
			params.put("productPrice", orderDetail.getMoney()+"");
			if(paymentType == 4){
				params.put("isCancelBack","true");
			}
			startClass(R.string.PayTypeShowActivity, params);
		} else if (paymentType == 3) {
			ArrayList<OrderDetail> list = new ArrayList<>();
			list.add(orderDetail);
			// Wraps the single order in a list so it is serialised in the same shape the offline
			// payment screen reads.
			String content = JsonUtils.toJson(toOrderItems(list));
			HashMap<String, String> params = new HashMap();
			params.put("content", content);
			params.put("totalMoney", money);
			startClass(R.string.PayOfferLineActivity, params);
		}
	}

	private void checkTake() {
		// The status is sent as a string. The three extra fields are passed as empty strings.
		String orderStatus = orderDetail.getOrderStatus()+"";
		requestCheckTake(orderDetail.getOrderId(), orderStatus, "", "", "");
	}

	public void requestCheckTake(String orderId, String orderStatus, String txID, String deliverSerial, String expressCode) {
		showDialog();
		// Only the order id and status from the parameters reach the request. It is sent as the
		// buying side and uses the activity's handler.
		ApiClient.getInstance(OrderDeliveryActivity.this).checkTake(handler, AppPreferences.getToken(this), orderId, UserTypeEnum.BUY, orderStatus, null,null,"");
	}

	private ArrayList<OrderItem> toOrderItems(ArrayList<OrderDetail> mOrdersList) {
		ArrayList<OrderItem> temp = new ArrayList<>();
		for (int i = 0; i < mOrdersList.size(); i++) {
			OrderItem item = new OrderItem();
			item.code = mOrdersList.get(i).getCode();
			item.id = mOrdersList.get(i).getOrderId();
			item.money = mOrdersList.get(i).getMoney();
			// The pay type is stored in the item's orderType field.
			item.orderType = mOrdersList.get(i).getPayType();
			item.stallsName = mOrdersList.get(i).getStallsName();
			temp.add(item);
		}
		return temp;
	}

	private void extracted() {}

	public void onEventMainThread(EventMsg msg) {
		// super runs first. Events are ignored until a detail has loaded, and only events whose
		// object equals the loaded order id reload it.
		super.onEventMainThread(msg);
		if (msg != null) {
			if ("send".equals(msg.getType())) {
				String id = (String) msg.getObj();
				if (orderDetail != null && orderDetail.getOrderId() != null && orderDetail.getOrderId().equals(id)) {
					loadOrderDetail();
				}
			}
			// A "pay" event for this order, such as one from a payment screen, reloads the detail
			// so the new status shows.
			if ("pay".equals(msg.getType())) {
				String id = (String) msg.getObj();
				if (orderDetail != null && orderDetail.getOrderId() != null && orderDetail.getOrderId().equals(id)) {
					loadOrderDetail();
				}
			}
		}
	}

	/**             条目各个事件跳转跟踪
	 *
	 */

	@Override
	public void onMerchClick(String merchId) {
		// Opens the product page for the merch id. It is reached from row clicks and from the
		// adapter, which gets this activity as its listener.
		startClass(R.string.MerchDetailActivity, getHashObj(new String[]{"merchId", merchId}));
	}

	/**
	 * This and every remaining listener callback to the end have empty bodies, so those adapter
	 * actions do nothing on this screen.
	 */
	@Override
	public void onStoreClick(String storeId) {

	}

	@Override
	public void onSendClick( String orderId,String sendInfoId, String sendInfoType, int position) {

	}

	@Override
	public void onCommentClick(Object orderObject, boolean isOpenBigSale) {

	}

	@Override
	public void onCancelClick(Object orderObject,  boolean isPinRj) {

	}

	@Override
	public void onPayClick(Object orderObject) {

	}

	@Override
	public void onTakeClick(Object orderObject) {

	}

	@Override
	public void onMoenyBack(Object orderObject) {

	}

	@Override
	public void onCallServiceClick(Object orderObject) {

	}

	@Override
	public void onOrderDetailClick(Object orderObject, boolean isSendVirtual, int position) {

	}

	@Override
	public void onReBuyClick(Object orderObject) {

	}

	@Override
	public void onMerchBack(Object orderObject) {

	}

	@Override
	public void onDelayReceive(Object orderObject) {

	}
}
