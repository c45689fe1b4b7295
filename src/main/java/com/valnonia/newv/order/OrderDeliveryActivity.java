/*
 * Shows the detail screen of one order to either the seller or the buyer role, and lets that role
 * act on it. onCreate reads the role, order id and order type from URL parameters, binds views,
 * sets up the product list and listeners, lays out a role-based placeholder state, then requests
 * the details with code 3102. handleMessage fills money, times, courier, consignee, product rows
 * and action buttons from the reply, and mOrderDetail holds that reply for the button actions,
 * which do nothing while it is null. Successful close, ship or receive replies post an EventMsg on
 * EventBus and reload, and onEventMainThread reloads on send or pay events for this order.
 */
package com.valnonia.newv.order;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.component.baseui.CommonAdapter;
import com.valnonia.component.baseui.ViewHolder;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.my.AbstractFragmentActivity;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.network.object.Result;
import com.valnonia.core.bean.EventMsg;
import com.valnonia.core.bean.OrderItem;
import com.valnonia.core.bean.NvOrderInfo;
import com.valnonia.core.bean.OrderDetail;
import com.valnonia.newv.order.utils.ComparatorMerId;
import com.valnonia.utils.CommonUtils;
import com.valnonia.utils.DateUtils;
import com.valnonia.utils.DialogUtils;
import com.valnonia.utils.MoneyUtils;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;
import com.valnonia.component.widgets.MyListView;
import com.valnonia.component.widgets.DrawableCenterTextView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * 新版订单－订单详情页
 * 
 */
public class OrderDeliveryActivity extends AbstractFragmentActivity
		implements
			View.OnClickListener {
	private MyListView mMyListView; // Item项的列表
	private ArrayList<NvOrderInfo> mListDatas; // Item项的数据列表
	/**
	 * Adapter over mListDatas; handleMessage refills that same list object in place and then calls
	 * changeDataUi.
	 */
	private CommonAdapter<NvOrderInfo> mAdapter;
	private DrawableCenterTextView mOpera1;
	private DrawableCenterTextView mOpera2;
	/**
	 * Indexed 0 to 4 in step with orderImages by handlOrderState: index 0 for status 1, 1 for 2, 2
	 * for 3, 3 for 5 and 4 for 6.
	 */
	private String[] orderContents = {"待付款", "待发货", "待收货", "交易成功","交易关闭"};
	private int[] orderImages = {R.drawable.order_logo, R.drawable.order_bag,
			R.drawable.order_send, R.drawable.order_box_open,
			R.drawable.order_logo_close};

	/**
	 * Role value for the seller; isSeller and fillViews compare mRole against it.
	 */
	private static final String PAY_FOR_STALL = "1";
	/**
	 * Role value for the buyer; only isBuyer reads it.
	 */
	private static final String NORMAL = "0";
	/**
	 * Order type compared with mOrderType in handlOrderState to show the paid-amount row and hide
	 * the consignee block.
	 */
	private static final String PAYSTALL = "5";

	// 按钮点击事件类型
	private static final int TV_CLOSE = 0;
	/**
	 * With TV_CLOSE, these keys pick in setTextViewClick which action a button's click listener
	 * runs.
	 */
	private static final int TV_PAY = 1;
	private static final int TV_SEND = 2;
	private static final int TV_TAKE_PRODUCT = 3;

	private TextView mOrder_username;
	private TextView mOrder_phonenum; // 联系方式
	private TextView mOrder_address; // 地址信息

	private TextView mOrder_number;
	private TextView mOrder_total_money; // 商品总金额统计
	private TextView mOrder_send_money; // 配送费
	private TextView mOrder_dis_money; // 优惠
	private TextView mOrder_send_money1; // 配送费
	private TextView mOrder_pay_money; // 支付金额
	private DrawableCenterTextView mOrder_con_stall; // 联系摊主
	private DrawableCenterTextView mOrder_con_server; // 联系平台
	private TextView mOrder_create_time; // 创建时间
	private TextView mOrder_pay_time; // 付款时间
	private TextView mOrder_send_good_time; // 发货时间
	private TextView mOrder_deal_time; // 成交时间

	private LinearLayout mBottomLayout;
	private TextView mTextView1;
	private TextView mOrderId; // 订单ID
	private ImageView mImageView1;

	private LinearLayout mLlFastMail; // 物流信息
	private RelativeLayout mLlOrderId;

	private TextView mOrderContent;
	private ImageView mOrderImage;
	private TextView mFastCompName;
	private TextView mFastPhone;
	private TextView mFastCode;
	private TextView mOrderPayStallMoney;
	/**
	 * Text of R.string.no, loaded in bindDatas and shown where a time is zero or a courier field
	 * is empty.
	 */
	private String mNoStr;

	private LinearLayout mOrderTimeId;
	private RelativeLayout mRlOrderPayStall;
	private LinearLayout mOrderTimeSend;
	private LinearLayout mOrderTimeDeal;
	private RelativeLayout mRlOrderClose;
	private RelativeLayout mRlOrderShow;
	private TextView mOrderPianyiTv;
	private LinearLayout mOrderTimePayType;
	private TextView mBuyerNote;
	private LinearLayout mBuyerMsg;
	private TextView mCloseReason;
	private LinearLayout mUserDetail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nv_order_delivery);
		initActionBar("订单详情");
		// Order matters: bindDatas must set mRole and mOrderType before fillViews reads them,
		// initViews must find the views before anything sets them, and initEvent must create
		// mListDatas and mAdapter before a reply refills them.
		bindDatas();
		initViews();
		initEvent();
		fillViews();
		// Asynchronous; until a 3102 reply arrives the screen shows the placeholder layout from
		// fillViews.
		getOrderListData();
	}

	/**
	 * Lays out the screen before any reply: the seller gets a contact-customer button, a visible
	 * bottom bar and the status 2 layout, while any other role gets the contact-stall button, a
	 * visible order id and the status 3 layout. handleMessage later calls handlOrderState again
	 * with the real status.
	 */
	private void fillViews() {
		if(PAY_FOR_STALL.equals(mRole)) {
			mImageView1.setImageResource(R.drawable.order_small_logo);
			mBottomLayout.setVisibility(View.VISIBLE);
			// mOrderDetail is still null here; the status 2 and 3 branches do not read it.
			handlOrderState(2);
			mOrder_con_stall.setText(getResources().getString(
					R.string.connect_customer));
			Drawable connect_customer = getResources().getDrawable(
					R.drawable.custom);
			// 这一步必须要做,否则不会显示.
			connect_customer.setBounds(0, 0,
					connect_customer.getMinimumWidth(),
					connect_customer.getMinimumHeight());
			mOrder_con_stall.setCompoundDrawables(connect_customer, null, null,
					null);
			// The seller hides the order id text; showDetails fills it only for non-seller roles.
			mOrderId.setVisibility(View.GONE);
		} else {
			handlOrderState(3);
			mImageView1.setImageResource(R.drawable.account_name_productdec);
			mTextView1.setVisibility(View.GONE);
			Drawable connect_stall = getResources().getDrawable(
					R.drawable.order_1);
			// 这一步必须要做,否则不会显示.
			connect_stall.setBounds(0, 0, connect_stall.getMinimumWidth(),
					connect_stall.getMinimumHeight());
			mOrder_con_stall.setCompoundDrawables(connect_stall, null, null,
					null);
			mOrder_con_stall.setText(getResources()
					.getString(R.string.order_tip9));
			mOrderId.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Every role check compares the constant first, so a null role counts as neither seller nor
	 * buyer.
	 */
	private String mRole;
	private String mOrderIdStr; // 订单id
	/**
	 * Only ever compared with PAYSTALL.
	 */
	private String mOrderType;

	private void bindDatas() {
		mRole = getUrlParam().get("role");
		mOrderIdStr = getUrlParam().get("orderId");
		mOrderType = getUrlParam().get("orderType");
		mNoStr = getResources().getString(R.string.no);
	}

	private void initViews() {
		mOrderPianyiTv = (TextView) findViewById(R.id.order_detail_pianyi_tv);
		mOrder_username = (TextView) findViewById(R.id.order_username); // 收货人名称
		mOrder_phonenum = (TextView) findViewById(R.id.order_phonenum); // 联系方式
		mOrder_address = (TextView) findViewById(R.id.order_address); // 地址信息

		mOrder_number = (TextView) findViewById(R.id.order_number);
		mOrder_total_money = (TextView) findViewById(R.id.order_total_money); // 商品总金额统计
		mOrder_send_money = (TextView) findViewById(R.id.order_send_money); // 配送费
		mOrder_dis_money = (TextView) findViewById(R.id.order_dis_money); // 优惠
		mOrder_send_money1 = (TextView) findViewById(R.id.order_send_money1); // 配送费
		mOrder_pay_money = (TextView) findViewById(R.id.order_pay_money); // 支付金额
		mOrder_con_stall = (DrawableCenterTextView) findViewById(R.id.order_con_stall); // 联系摊主
		mOrder_con_server = (DrawableCenterTextView) findViewById(R.id.order_con_server); // 联系平台
		mOrder_create_time = (TextView) findViewById(R.id.order_create_time); // 创建时间
		mOrder_pay_time = (TextView) findViewById(R.id.order_pay_time); // 付款时间
		mOrder_send_good_time = (TextView) findViewById(R.id.order_send_good_time); // 发货时间
		mOrder_deal_time = (TextView) findViewById(R.id.order_deal_time); // 成交时间

		mOpera1 = (DrawableCenterTextView) findViewById(R.id.opera1);
		mOpera2 = (DrawableCenterTextView) findViewById(R.id.opera2);
		mMyListView = (MyListView) findViewById(R.id.order_listview);

		mImageView1 = (ImageView) findViewById(R.id.imageView1);
		mTextView1 = (TextView) findViewById(R.id.textView1);
		mOrderId = (TextView) findViewById(R.id.order_id);
		mBottomLayout = (LinearLayout) findViewById(R.id.bottomLayout);

		mLlFastMail = (LinearLayout) findViewById(R.id.order_fast_mail);
		mLlOrderId = (RelativeLayout) findViewById(R.id.order_id_layout);

		mOrderContent = (TextView) findViewById(R.id.order_detail_content);
		mOrderImage = (ImageView) findViewById(R.id.order_detail_img);
		mFastCompName = (TextView) findViewById(R.id.order_fast_name);
		mFastPhone  = (TextView) findViewById(R.id.order_fast_phone);
		mFastCode = (TextView) findViewById(R.id.order_fast_number);
		// The courier phone row is hidden here and nothing in this class shows it again.
		mFastPhone.setVisibility(View.GONE);

		mOrderTimeId = (LinearLayout) findViewById(R.id.order_time_id_layout);
		mRlOrderPayStall = (RelativeLayout) findViewById(R.id.order_pay_account_layout);
		mOrderTimeSend = (LinearLayout) findViewById(R.id.order_time_send_layout);
		mOrderTimeDeal = (LinearLayout) findViewById(R.id.order_time_deal_layout);
		mOrderPayStallMoney = (TextView) findViewById(R.id.order_accout_total);
		mRlOrderShow = (RelativeLayout) findViewById(R.id.order_show_layout);
		mBuyerMsg = (LinearLayout) findViewById(R.id.order_buyer_msg);
		mOrderTimePayType = (LinearLayout) findViewById(R.id.order_time_paytype_layout);

		mBuyerNote = (TextView)findViewById(R.id.buyerNote);
		mCloseReason = (TextView)findViewById(R.id.closeReason);
		mUserDetail = (LinearLayout)findViewById(R.id.userDetail);

		// 是否显示偏易专题标识
		if (isTopicDetail) {
			// initViews runs before any reply, so isTopicDetail still holds its initial false and
			// the label is hidden; showDetails sets it again for non-seller roles.
			mOrderPianyiTv.setVisibility(View.VISIBLE);
		} else {
			mOrderPianyiTv.setVisibility(View.GONE);
		}
	}

	/**
	 * Set from the reply's topic id in handleMessage; read by showDetails and by the adapter each
	 * time a row is bound.
	 */
	private boolean isTopicDetail = false; // 是否偏易专题的商品
	private boolean takeSelf = false; // 是否自提订单

	private void initEvent() {
		mListDatas = new ArrayList<NvOrderInfo>();
		// convert reads isTopicDetail at bind time, so rows bound after a reply show the topic
		// logo from the loaded order.
		mMyListView.setAdapter(mAdapter = new CommonAdapter<NvOrderInfo>(
				getApplicationContext(), mListDatas,
				R.layout.nv_order_info_item) {
			@Override
			public void convert(ViewHolder helper, final NvOrderInfo item) {
				helper.setText(R.id.item_proName, item.getProductName());
				helper.setText(R.id.item_count, "X"
						+ MoneyUtils.addComma(item.getBuyNum()));

				// A part counts only when it is not null, not empty and not the text "null"; main
				// "Red" with second "XL" gives "Red/XL", only second "XL" gives "/XL", and neither
				// gives an empty string, shown as "--".
				String mainStr = "";
				// 验证属性的有效性 在充数
				if (item.getMainAttr() != null
						&& !item.getMainAttr().equals("null")
						&& !TextUtils.isEmpty(item.getMainAttr())) {
					mainStr += item.getMainAttr();
				}
				if (item.getSecondAttr() != null
						&& !item.getSecondAttr().equals("null")
						&& !TextUtils.isEmpty(item.getSecondAttr())) {
					mainStr += "/" + item.getSecondAttr();
				}

				if (TextUtils.isEmpty(mainStr)) {
					helper.setText(R.id.item_colorsize, "--");
				} else {
					helper.setText(R.id.item_colorsize, mainStr);
				}

				// The currency symbol resource is prefixed to the price formatted by
				// MoneyUtils.rahToStr.
				helper.setText(R.id.item_slprice, getResources().getString(
						R.string.money_symbol)
						+ MoneyUtils.rahToStr(item.getPrice()));

				helper.setImageByUrl(R.id.mbill_proIv,
						item.getProductImage(), 140);
				// Set again on every bind, so a reused row view opens the detail screen for its
				// current item's merchId.
				helper.getView(R.id.mprtodec).setOnClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Turned into text because startClass takes a String map.
								String merchId = item.getMerchId() + "";
								HashMap<String, String> map = new HashMap<String, String>();
								map.put("merchId", merchId);
								startClass(R.string.MerchDetailActivity, map);
							}
						});
				if (isTopicDetail) {
					helper.getView(R.id.item_pianyi_logo).setVisibility(
							View.VISIBLE);
				} else {
					helper.getView(R.id.item_pianyi_logo)
							.setVisibility(View.GONE);
				}
			}
		});

		mOrder_con_server.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonUtils.dialPhone(OrderDeliveryActivity.this,
						getResources().getString(R.string.custom_hot_line_num));
			}
		});

		// Both buttons start with this activity as listener; handlOrderState replaces it via
		// setTextViewClick on each button it makes visible.
		mOpera1.setOnClickListener(this);
		mOpera2.setOnClickListener(this);
	}

	/**
	 * Reply of the last details request; read by the button actions, by showDetails and by status
	 * 6 of handlOrderState.
	 */
	private OrderDetail mOrderDetail;
	/**
	 * Starts as PAY_ONLINE; onClick reads it to choose its toast.
	 */
	private int PayStatus = PAY_ONLINE;
	private static final int PAY_ONLINE = 1; // 线上支付
	private static final int PAY_OFFLINE = 3; // 线下支付
	/**
	 * Set from the reply's pay type; a type other than 1 or 3 keeps the previous value.
	 */
	private boolean payOnLine = true;

	/**
	 * 获取订单详情的数据
	 * 
	 */
	private void getOrderListData() {
		// The progress dialog opened here is closed at the top of handleMessage for any reply.
		showDialog();
		// handleMessage routes the reply by this same code 3102.
		ValnoniaServiceFactory.getInstance(getApplicationContext())
				.getOrderDetails(3102, new Object[]{mOrderIdStr}, this);
	}

	private int mOrderState = 6; // 订单状态
	/**
	 * Delivery type from the reply; value 1 hides the courier block in statuses 3 and 5. Starting
	 * at 1 keeps it hidden before a reply.
	 */
	private int isTakeSelf = 1; // 是否自提
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Closed before the switch, so replies with codes not handled below also close it.
		closeDialog();
		Result result = (Result) msg.obj;
		switch (msg.what) {
			case 3102 :
				// Null data leaves the screen as it was, with only the dialog closed.
				mOrderDetail = (OrderDetail) result.getData();
				if (mOrderDetail != null) {
					mOrderState = mOrderDetail.getOrderStatus();
					// Must be set before showDetails and the row rebind below, which both read it.
					if (!TextUtils.isEmpty(mOrderDetail.getTopicId())) {
						isTopicDetail = true;
					} else {
						isTopicDetail = false;
					}
					// Must come before handlOrderState, whose statuses 3 and 5 read it.
					isTakeSelf = mOrderDetail.getDeliveryType();

					// showDetails binds the contact button and fills money, times and remark;
					// handlOrderState then chooses sections and buttons from the real status, and
					// its status 6 branch reads mOrderDetail, already set above.
					showDetails(mOrderDetail);

					// 更新订单详情按钮状态
					handlOrderState(mOrderDetail.getOrderStatus());
					showCourierInfo(mOrderDetail);
					showCustomerInfo(mOrderDetail);

					// A null product list keeps the rows of the previous load.
					if (mOrderDetail.getProduct() != null) {
						mListDatas.clear();
						mListDatas.addAll(mOrderDetail.getProduct());
						mAdapter.changeDataUi(mListDatas);
					}

					if (mOrderDetail.getPayType() == PAY_ONLINE) { // 是否线上支付
						payOnLine = true;
					} else if (mOrderDetail.getPayType() == PAY_OFFLINE) { // 是否线下支付
						payOnLine = false;
					}

					// 设置支付金额
					mOrderPayStallMoney.setText("￥"
							+ MoneyUtils.rahToStr(mOrderDetail.getMoney()));
					if (isBuyer()) {// 买家显示摊位名称
						mOrder_number.setText(mOrderDetail.getStallsName());
					} else {// 否则显示订单编号
						mOrder_number.setText(mOrderDetail.getCode());
					}

					((TextView) mOrderTimeId.findViewById(R.id.order_id))
							.setText(mOrderDetail.getCode());
				}
				break;
			case 3103 :
				// Only status 1 counts as success; any other status is ignored without a message.
				if (result.getStatus() == 1) {
					ToastUtils.toastShow(getApplicationContext(), "发货成功");
					// EventBus listeners get type "send" with this order id; the reload then
					// redraws this screen from the server's new status.
					updateOrderList("send");
					getOrderListData();
				}
				break;
			case 1003003 :
				if (result.getStatus() == 1) {
					ToastUtils.toastShow(getApplicationContext(), "关闭订单成功");
					// Same pattern as shipping: toast, "cancel" event, then reload.
					updateOrderList("cancel");
					getOrderListData();
				}
				break;
			case 1003004:
				if (result.getStatus() == 1) {
					ToastUtils.toastShow(getApplicationContext(), "交易成功");
					// Same pattern: toast, "take" event, then reload.
					updateOrderList("take");
					getOrderListData();
				}
				break;
		}
	}

	/**
	 * Posts an EventMsg whose type names the action and whose obj is the order id from the URL.
	 */
	private void updateOrderList(String type) {
		EventMsg eventMsg = new EventMsg();
		eventMsg.setType(type);
		eventMsg.setObj(mOrderIdStr);
		EventBus.getDefault().post(eventMsg);
	}

	/**
	 * 显示订单详情数据
	 * 
	 * @param detail
	 */
	private void showDetails(final OrderDetail detail) {
		// The listener captures this detail object, so each reload binds the phone number of the
		// newest reply: the consignee's phone for the seller, the stall's phone for other roles.
		if (PAY_FOR_STALL.equals(mRole)) {// 卖家联系收货人

			mOrder_con_stall.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String phoneNum = detail.getCellphone();
					CommonUtils.dialPhone(OrderDeliveryActivity.this, phoneNum);
				}
			});
		} else {
			mTextView1.setVisibility(View.GONE);
			mOrderId.setText(detail.getCode());

			mOrder_con_stall.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String phoneNum = detail.getStallsMobile();
					CommonUtils.dialPhone(OrderDeliveryActivity.this, phoneNum);
				}
			});

			// The topic label shows only for topic orders in status 1, and only for non-seller
			// roles.
			if (isTopicDetail
					&& detail.getOrderStatus() == 1) {
				mOrderPianyiTv.setVisibility(View.VISIBLE);
			} else {
				mOrderPianyiTv.setVisibility(View.GONE);
			}
		}

		// Goods total is derived from the paid amount; e.g. money 100, discount 10 and freight 5
		// give 100 + 10 - 5 = 105, with discount shown as minus 10 and pay amount 100.
		double totalMoneyD = detail.getMoney() + detail.getDiscountMoney()
				- detail.getFreight(); // 总金额
		String totalMoney = ""
				+ getResources().getString(R.string.money_symbol)
				+ MoneyUtils.rahToStr(totalMoneyD);
		mOrder_total_money.setText(totalMoney);

		// Freight is shown twice, with the symbol here and without it in mOrder_send_money1.
		mOrder_send_money.setText(getResources()
				.getString(R.string.money_symbol)
				+ CommonUtils.addComma(detail.getFreight()));
		String disTotal = "-"
				+ getResources().getString(R.string.money_symbol)
				+ MoneyUtils.rahToStr(detail.getDiscountMoney());
		mOrder_dis_money.setText(disTotal);
		mOrder_send_money1.setText(CommonUtils.addComma(detail.getFreight()));
		double total = detail.getMoney(); // 支付金额
		mOrder_pay_money.setText(MoneyUtils.rahToStr(total));

		long createTime = detail.getCreateTime(); // 创建时间
		String createTimeStr = DateUtils.getFormatedDateTime(
				"yyyy-MM-dd HH:mm:ss", createTime);
		mOrder_create_time.setText(createTimeStr);
		long payTime = detail.getPayedTime(); // 付款时间

		// A zero pay, send or finish time means the step has not happened and shows mNoStr;
		// creation time is formatted without that check.
		if (payTime != 0) {
			String payTimeStr = DateUtils.getFormatedDateTime(
					"yyyy-MM-dd HH:mm:ss", payTime);
			mOrder_pay_time.setText(payTimeStr);
		} else {
			mOrder_pay_time.setText(mNoStr);
		}

		long sendTime = detail.getSendTime(); // 发货时间
		if (sendTime != 0) {
			String sendTimeStr = DateUtils.getFormatedDateTime(
					"yyyy-MM-dd HH:mm:ss", sendTime);
			mOrder_send_good_time.setText(sendTimeStr);
		} else {
			mOrder_send_good_time.setText(mNoStr);
		}

		long finishTime = detail.getFinishTime(); // 成功时间
		if (finishTime != 0) {
			String finishTimeStr = DateUtils.getFormatedDateTime(
					"yyyy-MM-dd HH:mm:ss", finishTime);
			mOrder_deal_time.setText(finishTimeStr);
		} else {
			mOrder_deal_time.setText(mNoStr);
		}

		// Reads mOrderDetail, which handleMessage set to the same object passed in as detail.
		if (!TextUtils.isEmpty(mOrderDetail.getRemark())) {
			mBuyerMsg.setVisibility(View.VISIBLE);
			mBuyerNote.setText(mOrderDetail.getRemark());
		} else {
			mBuyerMsg.setVisibility(View.GONE);
		}
	}

	/**
	 * 显示快递数据
	 * 
	 * @param detail
	 */
	private void showCourierInfo(OrderDetail detail) {
		// 显示快递信息
		if (!TextUtils.isEmpty(detail.getCourierName())) {
			// An empty or null courier name or code falls back to mNoStr.
			mFastCompName.setText(detail.getCourierName());
		} else {
			mFastCompName.setText(mNoStr);
		}
		if (!TextUtils.isEmpty(detail.getCourierCode())) {
			mFastCode.setText(detail.getCourierCode());
		} else {
			mFastCode.setText(mNoStr);
		}
	}

	/**
	 * 显示客户信息
	 * 
	 * @param detail
	 */
	private void showCustomerInfo(OrderDetail detail) {
		// 收货地址信息
		mOrder_username.setText(detail.getConsigneeName());
		// Like the consignee name, the phone and address are set as given, with no fallback for
		// empty values.
		mOrder_phonenum.setText(detail.getCellphone());
		mOrder_address.setText(detail.getStreetAddress());
	}

	/**
	 * 订单状态处理
	 * 
	 * @param state
	 */
	private void handlOrderState(int state) {
		// Runs once from fillViews with a role-based status and once per reply with the real one.
		// Pay-stall orders show the paid-amount row and hide consignee details; other orders show
		// send and deal times, consignee details and the order id row.
		if (PAYSTALL.equals(mOrderType)) {
			mRlOrderPayStall.setVisibility(View.VISIBLE);
			mOrderTimeId.setVisibility(View.VISIBLE);
			mUserDetail.setVisibility(View.GONE);
		}else{
			mOrderTimeSend.setVisibility(View.VISIBLE);
			mOrderTimeDeal.setVisibility(View.VISIBLE);
			mRlOrderPayStall.setVisibility(View.GONE);
			mUserDetail.setVisibility(View.VISIBLE);
			mLlOrderId.setVisibility(View.VISIBLE);
		}

		// Overrides the visibility set just above: the seller never sees mOrderTimeId, whatever
		// the order type.
		if(isSeller()){
			mOrderTimeId.setVisibility(View.GONE);
		}else{
			mOrderTimeId.setVisibility(View.VISIBLE);
		}
		// A status outside 1, 2, 3, 5 and 6 changes only the sections set above, leaving buttons,
		// title and icon as they were.
		switch (state) {
			case 1 ://待付款
				// The seller can only close an unpaid order; the buyer gets cancel as the assist
				// button and pay as the main one.
				if (isSeller()) {
					mOpera1.setVisibility(View.VISIBLE);
					mOpera1.setText(getResources()
							.getString(R.string.close_deal));
					mOpera2.setVisibility(View.GONE);
					setTextViewClick(mOpera1, TV_CLOSE);
				} else {
					setTextViewClick(mOpera1, TV_CLOSE);
					setTextViewClick(mOpera2, TV_PAY);
					mOpera1.setVisibility(View.VISIBLE);
					mOpera2.setVisibility(View.VISIBLE);
					mOpera1.setText(getResources().getString(
							R.string.cancel_order));
					mOpera2.setText(getResources().getString(R.string.pay));
					setMainOperationBtn(mOpera2);
					setAssistOperationBtn(mOpera1);
				}

				mOrderContent.setText(orderContents[0]);
				mOrderImage.setImageResource(orderImages[0]);
				// 待付款时物流信息为空
				mLlFastMail.setVisibility(View.GONE);
				mLlOrderId.setVisibility(View.VISIBLE);
				mBottomLayout.setVisibility(View.VISIBLE);
				break;
			case 2 ://待发货
				// Only the seller gets the ship button; the buyer sees the bottom bar with both
				// buttons hidden.
				if (isSeller()) {
					mOpera1.setVisibility(View.VISIBLE);
					mOpera1.setText(getResources().getString(
							R.string.send_good));

					setTextViewClick(mOpera1, TV_SEND);
				} else {
					mOpera1.setVisibility(View.GONE);
				}

				mOrderContent.setText(orderContents[1]);
				mOrderImage.setImageResource(orderImages[1]);
				// 待发货时数据为空
				mLlFastMail.setVisibility(View.GONE);
				mLlOrderId.setVisibility(View.VISIBLE);
				mOpera2.setVisibility(View.GONE);
				mBottomLayout.setVisibility(View.VISIBLE);
				setMainOperationBtn(mOpera1);
				break;
			case 3 ://待收货
				// Only the buyer gets a button here, to confirm receipt; the seller's bar is
				// hidden.
				if (isSeller()) {
					mBottomLayout.setVisibility(View.GONE);//不显示
				} else {
					setTextViewClick(mOpera1, TV_TAKE_PRODUCT);
					mBottomLayout.setVisibility(View.VISIBLE);
					mOpera1.setVisibility(View.VISIBLE);
					mOpera2.setVisibility(View.GONE);
					mOpera1.setText(getResources().getString(
							R.string.to_sure_take));

					mBottomLayout.setVisibility(View.VISIBLE);
					setMainOperationBtn(mOpera1);
				}

				// 物流信息
				mOrderContent.setText(orderContents[2]);
				mOrderImage.setImageResource(orderImages[2]);
				// Delivery type 1 hides the courier block; any other value shows it.
				if(isTakeSelf == 1){// 自提
					mLlFastMail.setVisibility(View.GONE);
				}else{
					mLlFastMail.setVisibility(View.VISIBLE);
				}
				break;
			case 5 ://交易成功
				mOrderContent.setText(orderContents[3]);
				mOrderImage.setImageResource(orderImages[3]);
				if(isTakeSelf == 1){// 自提
					mLlFastMail.setVisibility(View.GONE);
				}else{
					mLlFastMail.setVisibility(View.VISIBLE);
				}
				mLlOrderId.setVisibility(View.VISIBLE);
				mBottomLayout.setVisibility(View.GONE);
				break;
			case 6 ://交易关闭
				mOrderContent.setText(orderContents[4]);
				mOrderImage.setImageResource(orderImages[4]);
				mLlFastMail.setVisibility(View.GONE);
				mCloseReason.setVisibility(View.VISIBLE);
				// fillViews never passes 6, so this branch runs only after a reply has set
				// mOrderDetail.
				mCloseReason.setText(mOrderDetail.getCancelReason());
				mBottomLayout.setVisibility(View.GONE);
				break;
		}
	}

	/**
	 * Runs only for a button whose listener handlOrderState has not replaced; it shows a toast
	 * chosen by role, payOnLine and PayStatus and starts no request.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.opera1 :
				if (!isSeller() && payOnLine) {
					if (PayStatus == PAY_OFFLINE) {
						ToastUtils.toastShow(getApplicationContext(), "确认收货");
					} else if (PayStatus == PAY_ONLINE) {
						ToastUtils.toastShow(getApplicationContext(), "取消订单");
					}
				}
				break;
			case R.id.opera2 :
				// 卖家角色修改价格
				if (isSeller()) {
					if (PayStatus == PAY_ONLINE) {
						ToastUtils.toastShow(getApplicationContext(), "修改价格");
					}
				} else {
					// 买家角色支付
					if (PayStatus == PAY_ONLINE) {
						ToastUtils.toastShow(getApplicationContext(), "付款");
					}
				}
				break;
		}
	}

	/**
	 * 处理数据,将订单合并从新分配
	 * 
	 * @param datas
	 */
	private ArrayList<NvOrderInfo> handlerDatas(ArrayList<NvOrderInfo> datas) {
		// 数据进行排序，将相同的数据合并
		ComparatorMerId sort = new ComparatorMerId();
		// Sorting with ComparatorMerId must come first, since the loop below merges only
		// neighbours: an item joins the last group only when its merch id and price both equal
		// that group's.
		Collections.sort(datas, sort);

		// 重新分配数据的存储
		ArrayList<ArrayList<NvOrderInfo>> TempDatas = new ArrayList<ArrayList<NvOrderInfo>>();
		int merId = 0;
		double merPrice = 0;
		int j = 0;

		// 将各个数据进行合并与转化
		for (int i = 0; i < datas.size(); i++) {
			NvOrderInfo info = datas.get(i);
			int tempId = info.getMerchId();
			double tempPrice = info.getPrice();
			ArrayList<NvOrderInfo> infos = new ArrayList<NvOrderInfo>();
			// E.g. sorted items (A, 10), (A, 10), (B, 5) give groups [A, A] and [B].
			if (merId == tempId && tempPrice == merPrice) {
				TempDatas.get(j - 1).add(info);
			} else {
				infos.add(info);
				TempDatas.add(infos);
				j++;
				merId = info.getMerchId();
				merPrice = info.getPrice();
			}
		}

		ArrayList<NvOrderInfo> Results = new ArrayList<NvOrderInfo>();
		// 将分类完毕的数据,组装成一条数据
		for (ArrayList<NvOrderInfo> arrayList : TempDatas) {
			// Each item's main attribute is overwritten with the running text, so the last item
			// holds all of it; "Red/XL" then "Blue" give "Red/XL,Blue," and the trailing comma is
			// then dropped.
			StringBuffer sb = new StringBuffer();
			NvOrderInfo temp = null;
			for (NvOrderInfo info : arrayList) {
				if (!TextUtils.isEmpty(info.getMainAttr())) {
					sb.append(info.getMainAttr());
				}
				if (!TextUtils.isEmpty(info.getSecondAttr())) {
					sb.append("/");
					sb.append(info.getSecondAttr());
				}
				sb.append(",");
				temp = info;
				info.setMainAttr(sb.toString());
			}
			if (temp.getMainAttr().endsWith(",")) {
				temp.setMainAttr(temp.getMainAttr().substring(0,
						temp.getMainAttr().length() - 1));
			}
			// Only the last item of each group is returned; the others have had their main
			// attribute changed in place.
			Results.add(temp);
		}

		return Results;
	}

	/**
	 * 判断主属性是否有效
	 * 
	 * @param info
	 * @return
	 */
	private boolean isValidValue(NvOrderInfo info) {
		// TextUtils.isEmpty covers null first, so equals is only called on a non-null value; the
		// text "null" also counts as invalid.
		return !TextUtils.isEmpty(info.getMainAttr())
				&& !info.getMainAttr().equals("null");
	}

	/**
	 * 发货方法
	 */
	private void sendGoods() {
		// Hands the order id, status and delivery type as text to the delivery-channel screen; no
		// request is made here.
		if (mOrderDetail == null) return;
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("orderId", mOrderDetail.getOrderId());
		String orderStatus = "" + mOrderDetail.getOrderStatus();
		map.put("orderStatus", orderStatus);
		map.put("sendType", ""+mOrderDetail.getDeliveryType());
		startClass(R.string.DeliverryChannelActivity, map);
	}

	/**
	 * 关闭交易
	 */
	private void closeDeal() {
		// Uses the order id from the URL, so closing does not need a loaded reply.
		showResonDialog(mOrderIdStr);
	}

	/**
	 * 关闭订单理由对话框
	 * 
	 * @param orderId
	 */
	private void showResonDialog(final String orderId) {
		DialogUtils.showCloseResonDialog(this, null,
				new DialogUtils.ClickCallback() {
					@Override
					public void sure(boolean result, DialogUtils.CallbackObj callback) {
						// A dismissed dialog, or a needed login, ends the flow without a request.
						if (!result) return;

						if (isNeedLogin()) return;
						// Concatenation with an empty string yields text whatever type reson has.
						String reson = callback.reson + "";
						String otherResonText = callback.otherResonText;

						// The reply goes to this activity's handler, where a status 1 reply shows
						// a toast, posts an event and reloads.
						ValnoniaServiceFactory
								.getInstance(getApplicationContext())
								.cancelOrder(
										OrderDeliveryActivity.this.handler,
										orderId, UserHelper.user.getToken(),
										reson, otherResonText);
					}
				}, mRole);
	}
	
	/**
	 * 判 断是否是是买家
	 * 
	 * @return
	 */
	private boolean isBuyer() {
		// Only role "0" is a buyer; a missing or other role is neither buyer nor seller, and
		// non-buyers see the order code in mOrder_number.
		if (NORMAL.equals(mRole)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 判断是否卖家
	 * 
	 * @return
	 */
	private boolean isSeller() {
		if (PAY_FOR_STALL.equals(mRole)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Replaces the button's single click listener, so the last call per button wins; an unknown
	 * status keeps the old listener.
	 */
	private void setTextViewClick(DrawableCenterTextView tv, int status) {
		switch (status) {
			case TV_CLOSE : // 关闭订单
				tv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						closeDeal();
					}
				});
				break;
			case TV_PAY : // 去付款
				tv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						pay();
					}
				});
				break;
			case TV_SEND : // 发货
				tv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						sendGoods();
					}
				});
				break;
			case TV_TAKE_PRODUCT : // 收货
				tv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						takeProducts();
					}
				});
				break;

		}
	}

	private void pay() {
		if (mOrderDetail == null) return;
		int payType = mOrderDetail.getPayType();
		// The handleDouble result becomes totalMoney; the raw money double is sent as
		// productPrice.
		String money = "" + String.valueOf(CommonUtils.handleDouble(mOrderDetail.getMoney()));
		// Pay types other than 1 and 3 start nothing.
		if (payType == PAY_ONLINE) {
			//跳转线上支付
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("code", mOrderDetail.getCode());// 订单编号
			map.put("id", mOrderDetail.getOrderId());// 订单id
			map.put("totalMoney", money);// 订单金额
			map.put("productName", mOrderDetail.getStallsName());// 摊位名称
			String productPrice = "" + mOrderDetail.getMoney();
			map.put("productPrice", productPrice);// 商品价格
			startClass(R.string.PayTypeShowActivity, map);
		} else if (payType == PAY_OFFLINE) {
			//跳转线下支付
			ArrayList<OrderDetail> orderList = new ArrayList<OrderDetail>();
			orderList.add(mOrderDetail);
			ArrayList<OrderItem> orderItemList = orderObjConversion(orderList);
			String orderListStr = JsonUtils.toJson(orderItemList);
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("content", orderListStr);
			map.put("totalMoney", money);
			startClass(R.string.PayOfferLineActivity, map);
		}
	}

	private void takeProducts() {
		if (mOrderDetail == null) return;
		// Sends the order id and current status as text.
		requestCheckTake(mOrderDetail.getOrderId(),
				"" + mOrderDetail.getOrderStatus(), "", "", "");
	}
	
	// 请求确认收货接口
	public void requestCheckTake(String orderId, String orderStatus,
			String logisticsType, String logisticsName, String logisticsCode) {
		// Returns before showDialog, so a needed login leaves no dialog open.
		if (isNeedLogin()) return;

		showDialog();
		String token = UserHelper.user.getToken();
		// checkTake receives the token, order id, the literal "0", the status text and three empty
		// strings.
		ValnoniaServiceFactory.getInstance(this).checkTake(handler, token,
				orderId, "0", orderStatus, "", "", "");
	}
	
	/**
	 * 类转换
	 * 
	 * @param orderList
	 * @return
	 */
	private ArrayList<OrderItem> orderObjConversion(
			ArrayList<OrderDetail> orderList) {
		// Copies five fields per order, with the pay type stored as orderType.
		ArrayList<OrderItem> orderItemList = new ArrayList<OrderItem>();
		for (int index = 0; index < orderList.size(); index++) {
			OrderItem item = new OrderItem();
			item.code = orderList.get(index).getCode();
			item.id = orderList.get(index).getOrderId();
			item.money = orderList.get(index).getMoney();
			item.orderType = orderList.get(index).getPayType();
			item.stallsName = orderList.get(index).getStallsName();
			orderItemList.add(item);
		}
		return orderItemList;
	}

	private void updateBtnStatusAndTitle() {
	}

	/**
	 * Reloads only for "send" or "pay" events about this same order. Nothing happens until
	 * mOrderDetail has been loaded.
	 */
	public void onEventMainThread(EventMsg msg) {
		super.onEventMainThread(msg);
		if (msg != null) {
			if ("send".equals(msg.getType())) {
				String orderId = (String) msg.getObj();
				// Compares with the id from the loaded reply, not mOrderIdStr, so an event before
				// the first reply is ignored.
				if (mOrderDetail != null && mOrderDetail.getOrderId() != null
						&& mOrderDetail.getOrderId().equals(orderId)) {
					getOrderListData();
				}
			}
			if ("pay".equals(msg.getType())) {
				String orderId = (String) msg.getObj();
				if (mOrderDetail != null && mOrderDetail.getOrderId() != null
						&& mOrderDetail.getOrderId().equals(orderId)) {
					getOrderListData();
				}
			}
		}
	}
}
