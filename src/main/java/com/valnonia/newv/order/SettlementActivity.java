/*
 * Shows an order-confirmation screen for an OrderBean taken from a sticky EventBus event, and lets
 * the user change the address, payment type, coupons and per-stall delivery before submitting.
 * initData loads the order, initView binds the views, and setData redraws the address, payment and
 * money sections from mOrderInfo. Changes go out through ValnoniaServiceFactory with the shared
 * handler, and handleMessage routes each reply back so mOrderInfo can be replaced and setData
 * rerun. Order updates also arrive as EventBusObject events in onEventMainThread, which replace
 * mOrderInfo the same way. The screen finishes after a successful submit or a confirmed 8024
 * error.
 */
package com.valnonia.newv.order;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.gardetra.xfbpay.thread.ThreadPool;
import io.fabric.sdk.android.Fabric;
import com.valnonia.R;
import com.valnonia.core.bean.Address;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.bean.market.CheckObject;
import com.valnonia.my.AbstractFragmentActivity;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.network.object.Result;
import com.valnonia.newv.bean.BuyBean;
import com.valnonia.newv.bean.OrderBean;
import com.valnonia.core.bean.OrderConfirm;
import com.valnonia.core.bean.OrderItem;
import com.valnonia.newv.bill.bean.CouponBean;
import com.valnonia.newv.bill.bean.Coupons;
import com.valnonia.newv.order.adpter.SettlementAdapter;
import com.valnonia.newv.utils.UMStatisticalAgent;
import com.valnonia.utils.CommonUtils;
import com.valnonia.utils.DialogUtils;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;
import com.valnonia.component.widgets.AlertDialog;
import com.valnonia.component.widgets.MyListView;
import com.valnonia.component.widgets.CustomDialog;
import com.valnonia.widget.DialogFactory;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

public class SettlementActivity extends AbstractFragmentActivity implements View.OnClickListener {

	private RelativeLayout mLayoutAddress;
	private LinearLayout mLayoutAddressDetail;
	private TextView mEmptyAddressText;
	private TextView mTextAddressNumber;
	private TextView mTextAddressName;
	private TextView mTextAddressArea;

	private RelativeLayout mLayoutPayType;
	private TextView mChoosePayType;

	private MyListView mlistview;

	private TextView mOrderPlatCouponNum;// 目前可用的优惠券
	private TextView mOrderPlatCouponValue;
	private TextView mChoosePlatformCouponText;

	private TextView mOrderTotalMoneyText;

	private TextView mOrderSendMoneyText;

	private TextView mOrderCouponMoney;

	private TextView mRealMoneyText;


	private TextView mBtnOk;

	private SettlementAdapter adapter;

	/**
	 * Starts at 1 and is overwritten by getSelectedPayType when a current pay type exists, or by
	 * the pay dialog; modifyPayType sends this value.
	 */
	private int mPayType = 1;

	private String mResMoney;
	private String mRestotalCouponNum;
	private OrderBean mOrderInfo;
	private String mOrderKey;

	/**
	 * Set once the missing-address dialog has been shown and never cleared, so that dialog appears
	 * at most once per activity instance even though setData can run many times.
	 */
	private boolean IsfristCommion = false;

	private TextView maddress;
	private Address userAddress;
	private String mCouponType = "-1"; // 购物卷类型（0 = 店铺，1 = 平台. -1 未选择类型）
	/**
	 * Holds remark text to send with the order; getRemarkJson turns it into JSON at submit time.
	 */
	public HashMap<String, String> mRemarkMap;

	@Override
	protected void onCreate(Bundle arg0) {
		// Set before super.onCreate so the flag is already in place while the base class runs its
		// own onCreate.
		setNeedRegisterNormalEvent(false);
		super.onCreate(arg0);
		Fabric.with(this, new Crashlytics());


		setContentView(R.layout.nv_activity_settlement_layout);
		initActionBar(getString(R.string.confirm_order), 0);

		ThreadPool.startup();
		// initData must run before initView, because initListView and setData read mOrderInfo.
		initData();
		initView();
	}

	private void initData() {

		// The order is passed in as a sticky event of type 2007; any other sticky event leaves
		// mOrderInfo unset, and the getKey call below needs it.
		EventBusObject object = EventBus.getDefault().getStickyEvent(EventBusObject.class);
		if(object != null && object.getType() == 2007) {
			mOrderInfo = (OrderBean)object.getObject();
		}
		mRemarkMap = new HashMap<String, String>();
		mResMoney = getResString(R.string.total_money_str);
		mRestotalCouponNum = getResString(R.string.coupon_usable_count);
		// The key is kept separately so goToAddress still has one if a later event replaces
		// mOrderInfo with an order whose key is empty.
		mOrderKey = mOrderInfo.getKey();
	}

	private void initView() {
		initAddressView();
		initPayTypeView();
		initListView();
		initTotalView();
		initBottomMoney();
		setData();
	}

	private void initAddressView() {
		mLayoutAddress = (RelativeLayout)findViewById(R.id.receLayout);
		mLayoutAddressDetail = (LinearLayout)mLayoutAddress.findViewById(R.id.layout_address);
		mEmptyAddressText = (TextView)mLayoutAddress.findViewById(R.id.selectAddress);
		mTextAddressNumber = (TextView)mLayoutAddress.findViewById(R.id.cellphone);
		mTextAddressName = (TextView)mLayoutAddress.findViewById(R.id.consigneeName);
		mTextAddressArea = (TextView)mLayoutAddress.findViewById(R.id.streetAddress);
		maddress = (TextView)findViewById(R.id.addDefault);
		mLayoutAddress.setOnClickListener(this);
	}

	private void initPayTypeView() {
		mLayoutPayType = (RelativeLayout)findViewById(R.id.pay_type_layout);
		mChoosePayType = (TextView)mLayoutPayType.findViewById(R.id.choose_pay_type);
		mLayoutPayType.setOnClickListener(this);
	}

	private void initListView() {
		mlistview = (MyListView)findViewById(R.id.my_listview);
		adapter = new SettlementAdapter(this,mOrderInfo.getBuys());
		mlistview.setAdapter(adapter);
	}

	private void initTotalView() {
		mOrderPlatCouponNum = (TextView)findViewById(R.id.coupon_usable);
		mOrderPlatCouponValue = (TextView)findViewById(R.id.text_coupon_value);
		mChoosePlatformCouponText = (TextView)findViewById(R.id.choose_platform_coupon);
		mOrderTotalMoneyText = (TextView)findViewById(R.id.order_total_money);
		mOrderSendMoneyText = (TextView)findViewById(R.id.order_send_money);
		mOrderCouponMoney = (TextView)findViewById(R.id.order_dis_money);
		findViewById(R.id.layout_plat_coupon).setOnClickListener(this);
	}
	private void initBottomMoney() {
		mRealMoneyText = (TextView)findViewById(R.id.real_money);
		mBtnOk = (TextView)findViewById(R.id.btn_ok);
		mBtnOk.setOnClickListener(this);
	}
	


	/**
	 * Returns the first entry whose isChecked is true. Resetting coupons to null on each miss
	 * makes an empty list, or one with nothing checked, return null instead of the last entry.
	 */
	public CouponBean getSelectedCoupons(ArrayList<CouponBean> couponList) {
		CouponBean coupons = null;
		for(int index=0;index<couponList.size();index++) {
			coupons = couponList.get(index);
			if(coupons.isChecked()){
				return coupons;
			}
			coupons = null;
		}
		return coupons;
	}

	/**
	 * Besides returning the first pay type marked current, this also copies its type into
	 * mPayType, so any call refreshes that field. It returns null when the list is null, empty, or
	 * has no current entry.
	 */
	private CheckObject getSelectedPayType() {
		ArrayList<CheckObject> payTypes = mOrderInfo.getPayTypes();
		CheckObject payType = null;
		if(payTypes != null && payTypes.size() > 0) {
			for(int index=0;index<payTypes.size();index++) {
				payType = payTypes.get(index);
				if(payType.isCurrent()) {
					mPayType = payType.getType();
					return payType;
				}
				payType = null;
			}
		}
		return payType;
	}


	/**
	 * Only the first address in the list is considered. A null or empty list or a null first entry
	 * prompts the user to create an address.
	 */
	private Address getSelectAddress() {
		ArrayList<Address> addresses = mOrderInfo.getUserAddress();
		Address result = null;

		if(addresses!=null && !addresses.isEmpty()) {
			Address address = addresses.get(0);
			if(address!=null) {
				// The addDefault label is shown only when the first address is marked current;
				// being first is enough for it to be used either way.
				if(address.isCurrent()) {
					maddress.setVisibility(View.VISIBLE);
				}else {
					maddress.setVisibility(View.GONE);
				}
				result = addresses.get(0);
			}else {
				showCheckAddressDialog("请创建收货地址");
			}
		}else {
			showCheckAddressDialog("请创建收货地址");
		}


		return result;
	}
	/**
	 * The negative button does nothing, and the positive one opens the address screen. The dialog
	 * cannot be cancelled by touching outside or pressing back, so the user must pick one of the
	 * two buttons.
	 */
	private void showCheckAddressDialog(String msg) {
		if(!IsfristCommion) {
			IsfristCommion = true;
			new AlertDialog(this).builder()
					.setMsg(msg).setNegativeButton(
					getResources().getString(R.string.cancel),
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
						}
					}).setPositiveButton(
					getResources().getString(R.string.ok),
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							goToAddress();
						}
					}).setCanceledOnTouchOutside(false).setCancelable(false).show();
		}
	}


	private void setData() {
		setAddressData();
		setPayTypeData();
		setTotalData();
	}

	private void setAddressData() {
		userAddress = getSelectAddress();
		if(userAddress == null) {
			mEmptyAddressText.setVisibility(View.VISIBLE);
			mLayoutAddressDetail.setVisibility(View.GONE);
		}else {
			mEmptyAddressText.setVisibility(View.GONE);
			mLayoutAddressDetail.setVisibility(View.VISIBLE);
			// Each part falls back to an empty string, so a null field is left out instead of
			// showing as the text null.
			mTextAddressName.setText((userAddress.getConsigneeName()==null?"":userAddress.getConsigneeName()));
			mTextAddressNumber.setText((userAddress.getCellphone()==null?"":userAddress.getCellphone()));
			// The address line joins province, city, area and street with no separators.
			String addressStr = (userAddress.getProvinceName()==null?"":userAddress.getProvinceName())
					+ (userAddress.getCity()==null?"":userAddress.getCity())
					+ (userAddress.getArea()==null?"":userAddress.getArea())
					+ (userAddress.getStreetAddress()==null?"":userAddress.getStreetAddress());
			mTextAddressArea.setText(addressStr);
		}
	}

	private void setPayTypeData() {
		CheckObject patType = getSelectedPayType();
		if(patType != null) {
			mChoosePayType.setText(patType.getName());
		}else {
			mChoosePayType.setText(R.string.choose_receive_pay_type);
		}
	}


	private void setTotalData() {
		// Only coupons from getUsed are counted. When one is checked, its name and the order's
		// platform coupon money are shown. Otherwise the label shows either the usable count or
		// that none are usable.
		Coupons coupons = mOrderInfo.getCoupons();
		CouponBean selCouponBean = null;
		int couponNum = 0;
		if(coupons != null) {
			ArrayList<CouponBean> userCoupons = coupons.getUsed();
			couponNum = userCoupons == null ? 0 : userCoupons.size();
			// 可用数目大于0，取已选中的优惠券
            if(couponNum>0) {
                selCouponBean = getSelectedCoupons(userCoupons);
            }
        }
		if(selCouponBean != null) {
			mChoosePlatformCouponText.setText(selCouponBean.getName());
			mChoosePlatformCouponText.setVisibility(View.VISIBLE);
			mOrderPlatCouponNum.setVisibility(View.GONE);
			mOrderCouponMoney.setText(selCouponBean.getCouponsDesc() + "(" + selCouponBean.getName() + ")");
			String couponMoney = "-" + String.format(mResMoney,CommonUtils.addComma(mOrderInfo.getCouponMoney()));
			mOrderPlatCouponValue.setText(couponMoney);
		}else {
			mOrderPlatCouponValue.setText("");
			if(couponNum > 0) {
				mOrderPlatCouponNum.setVisibility(View.VISIBLE);
				mOrderPlatCouponNum.setText(String.format(mRestotalCouponNum,couponNum));
				mChoosePlatformCouponText.setText(R.string.coupon_status_useable);
			}else {
				mOrderPlatCouponNum.setVisibility(View.GONE);
				mChoosePlatformCouponText.setText(R.string.no_userable_coupons);
			}

		}

		mOrderTotalMoneyText.setText(String.format(mResMoney,CommonUtils.addComma(mOrderInfo.getTotalMoney())));
		mOrderSendMoneyText.setText(String.format(mResMoney,CommonUtils.addComma(mOrderInfo.getFreight())));

		// Worked example: total 100, stall coupons 5 and 3, platform coupon money 10 gives a
		// coupon total of 18 and a real amount of 82.
		double totalCouponMoney = calTotalCouponMoney();

		String couponMoney = CommonUtils.addComma(totalCouponMoney);

		String couponMoneyTemp = "-" + String.format(mResMoney,couponMoney);
		mOrderCouponMoney.setText(couponMoneyTemp);

		double realMoney = mOrderInfo.getTotalMoney() - totalCouponMoney;
		String realMoneyStr = String.format(mResMoney,CommonUtils.addComma(realMoney));
		mRealMoneyText.setText(realMoneyStr);
	}

	/**
	 * 计算所有拆分优惠券的优惠金额
	 */
	private double calTotalCouponMoney() {
		// Adds the per-stall coupon sum from the buy list to the order-level coupon money.
		double stallCouponMoney = sumStallCouponMoney();
		return stallCouponMoney + mOrderInfo.getCouponMoney();
	}

	/**
	 * 返回各店铺优惠券的总金额
	 */
	private double sumStallCouponMoney() {
		double sumMoney = 0;
		ArrayList<BuyBean> buyList = mOrderInfo.getBuys();
		// A null or empty buy list gives 0.
		if (buyList != null && buyList.size() != 0) {
			for (int index = 0; index < buyList.size(); index++) {
				sumMoney = sumMoney + buyList.get(index).getCouponMoney();
			}
		}
		return sumMoney;
	}

	/**
	 * 选择优惠券
	 */
	public void goSelCoupon(String stallsId, Coupons coupons) {
		// Store-level coupons use type 0, while the platform row in onClick uses type 1 with an
		// empty stall id. showSelectCouponAlert compares these types with mCouponType.
		showSelectCouponAlert(stallsId,coupons, "0");
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.receLayout:
			goToAddress();
			break;
		case R.id.btn_ok:
			//提交订单
			commitStateCreateOrder();
			break;
		case R.id.pay_type_layout:
			//选择支付方式
			showPayDialog();
			break;
		case R.id.layout_plat_coupon:
			//选择平台优惠券
            Coupons coupons = mOrderInfo.getCoupons();
            String stallsId = "";
            showSelectCouponAlert(stallsId,coupons, "1");
			break;
		default:
			break;     
		}
	}

	private void goToAddress() {
		// With an address already loaded, the user edits it (type 1 with its id). Otherwise the
		// add-address screen opens, tagged with the order key.
		if(userAddress!=null) { //跳转到修改地址
			startClass(R.string.AddressActivity, 
					getHashObj(new Object[]{"type",1,"id",userAddress.getId(),"orderkey",mOrderInfo.getKey()}));
		}else {

			//没有地址，跳转到地址添加界面
			if (mOrderInfo != null && !TextUtils.isEmpty(mOrderInfo.getKey())) {
				// Falls back to mOrderKey, the key captured in initData, when the current order
				// has no key.
				startClass(R.string.AddressAddActivity, getHashObj(new String[]{"tag", "0", "orderkey", mOrderInfo.getKey()}));
			} else {
				startClass(R.string.AddressAddActivity, getHashObj(new String[]{"tag", "0", "orderkey", mOrderKey}));
			}
		}
	}

	private void showPayDialog() {
		DialogFactory dialogFactory = new DialogFactory();
		CustomDialog dialog   = dialogFactory.CreateDialog(this,
				mOrderInfo.getPayTypes(),
				getResources().getString(R.string.choose_receive_goods_type), getResources()
						.getString(R.string.ok), new DialogFactory.ConfirmInterface() {
					@Override
					public void confirmDialog(int type) {
						// The chosen type is stored first, then type 2 is logged with the offline
						// analytics label and every other type with the online one, and finally
						// modifyPayType sends the change to the server.
						mPayType = type;
						// 在线支付和线下支付统计的事件不一样
						if(mPayType==2) {
							UMStatisticalAgent.onEventBuyClick("payment",
									SettlementActivity.this, "offlineOrder", "offline");
						}else {
							UMStatisticalAgent.onEventBuyClick("payment",
									SettlementActivity.this, "onlineOrder", "online");
						}
						modifyPayType();
					}
				});
		dialog.show();
	}
	private String getRemarkJson() {
		// A null or empty remark map is sent as an empty string rather than as empty JSON.
		String remarkStr = "";
		if(mRemarkMap!= null && mRemarkMap.size()>0) {
			remarkStr = JsonUtils.toJson(mRemarkMap);
		}
		return remarkStr;
	}
	/**
	 * 创建订单
	 */
	private void commitStateCreateOrder() {
		// The amount checked is the order total minus the stall and platform coupons, the same
		// figure setTotalData shows as the real amount.
		double totalCouponMoney = calTotalCouponMoney();
		double totalMoneyTemp = mOrderInfo.getTotalMoney() - totalCouponMoney;
		CheckObject patType = getSelectedPayType();
		/*
		 * 当选择线下支付方式，并且金额不小于 10,000,000
		 * 弹出提示
		 */
    	if(totalMoneyTemp>=1.0E7d && patType != null && 3 == patType.getType()) {
			ToastUtils.toastShow(this,"金额过大，不支持线下支付");
		}else {

			// The progress dialog is shown before the request; onOrderConfirmResult closes it.
			showDialog();

			if (patType != null && 3 == patType.getType()) {
				UMStatisticalAgent.onEventBuyClick("confirmOrder", SettlementActivity.this, "offlineOrder", null);
			} else {
				UMStatisticalAgent.onEventBuyClick("confirmOrder", SettlementActivity.this, "onlineOrder", null);
			}
			ValnoniaServiceFactory.getInstance(this).commitStateCreateOrder(mOrderInfo.getKey(), getRemarkJson(), handler);
		}
	}
	/**
	 * 修改店铺配送方式
	 */
	public void updateStateSendType(int type,String stallId) {
		// Does nothing when isNeedLogin is true; otherwise it sends the stall's new delivery type
		// with the user token and order key.
		if(!isNeedLogin()) {
			showDialog();
			ValnoniaServiceFactory.getInstance(this).updateStateSendType(
					UserHelper.user.getToken(),mOrderInfo.getKey(),stallId,type,handler);
		}
	}
	/**
	 * 修改支付方式
	 */
	private void modifyPayType() {
		// Same login gate as updateStateSendType, but it sends mPayType, so callers must set that
		// field first.
		if(!isNeedLogin()) {
			showDialog();
			ValnoniaServiceFactory.getInstance(this).modifyPayType(
					UserHelper.user.getToken(),mOrderInfo.getKey(),mPayType,handler);
		}
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Codes 1048 and 1058 share one handler, since both replies carry an updated OrderBean;
		// 1050 is the order-submit reply.
		switch(msg.what) {
			case 1048:
			case 1058:
				onModifySendType(msg);
				break;
			case 1050:
				onOrderConfirmResult(msg);
				break;
			default:
				break;
		}
	}

	private void onModifySendType(Message msg) {
		// Closes the progress dialog before checking the result, so it is dismissed even when the
		// request failed.
		closeDialog();
		Result result = (Result)msg.obj;
		if(isHttpRequestOk(result)) {
			ToastUtils.toastShow(this, R.string.modify_success);
			OrderBean order = (OrderBean)result.getData();
			if(order != null) {
				// The returned order replaces the current one, and the list and every summary
				// section are redrawn from it, including the currently selected pay type.
				mOrderInfo = order;
				adapter.changeDataUi(mOrderInfo.getBuys());
				setData();
			}
		}
	}
	
	/**
	 * 跳转提交单后的界面
	 */
	private void onOrderConfirmResult(Message msg) {
		closeDialog();
		Result result = (Result) msg.obj;

		/*
		 * 处理8024错误
		 */
		int error = result.getStatus();
		// When the status is 0, error code 8024 opens a dialog that finishes the screen if
		// confirmed and skips all further handling. Any other error message is only shown as a
		// toast.
		if(error == 0){
			if(result.getErrorCode().equals("8024")){
				DialogUtils.showNormalDiaog(SettlementActivity.this, result.getErrorMsg(), new DialogUtils.CallBack() {
					@Override
					public void sure(boolean result, String value) {
						if (result) {
							finish();
						}
					}
				});
				return;
			}

			if(!TextUtils.isEmpty(result.getErrorMsg())) {
				ToastUtils.toastShow(this, result.getErrorMsg());
			}
		}

		// A successful submit first posts the refresh event, then picks a payment screen from the
		// first order's pay type; an empty or null order list leaves the user on this screen.
		if(isHttpRequestOk(result)) {
			//刷新商品列表
			refreshMerchDetail();
			OrderConfirm orderConfirm = (OrderConfirm) result.getData();
			if(orderConfirm != null) {
				ArrayList<OrderItem> orders = orderConfirm.getOrders();
				if(orders != null && orders.size()!=0) {
					OrderItem item = orders.get(0);
					// The amount is the confirmed total minus the discount, for example 200 minus
					// 20 gives the value for 180.
					String totalMoney = CommonUtils.rahToStr(orderConfirm.getTotalMoney() - orderConfirm.getDiscountMoney());
					// Pay type 3 opens the offline payment screen with the whole order list. Every
					// other type builds the map below for the online payment screen.
					if(item.payType == 3) {
						UMStatisticalAgent.onEventBuyClick("confirmOrder_Success", SettlementActivity.this, "offlineOrder", null);
						startClass(R.string.PayOfferLineActivity, 
								getHashObj(
										new String[]{"content", "totalMoney", "orderType"},
										new Object[]{orders, totalMoney, "0"}));
						finish();
					}else {
						UMStatisticalAgent.onEventBuyClick("confirmOrder_Success", SettlementActivity.this, "onlineOrder", null);
						HashMap<String,String> map = new HashMap<>();
						// A single order uses its own code, id and money. Several orders use the
						// parent order's code and id, and the total minus the discount. The
						// product price comes from the first item in both cases.
						if(orders.size()==1) {
							String code = item.code;
							String id = item.id;
							totalMoney = CommonUtils.rahToStr(item.money);
							String productName = orderConfirm.getProductName();
							String productPrice = CommonUtils.rahToStr(item.productMoney);
							map.put("code",code);
							map.put("id",id);
							map.put("totalMoney",totalMoney);
							map.put("productName",productName);
							map.put("productPrice",productPrice);
							map.put("single","true");
							map.put("orderType","0");
						}else if(orders.size()>1) {
							String code = orderConfirm.getParentOrderCode();
							String id = orderConfirm.getParentOrderId();
							totalMoney = CommonUtils.rahToStr(orderConfirm.getTotalMoney() - orderConfirm.getDiscountMoney());
							String productName = orderConfirm.getProductName();
							String productPrice = CommonUtils.rahToStr(item.productMoney);
							map.put("code",code);
							map.put("id",id);
							map.put("totalMoney",totalMoney);
							map.put("productName",productName);
							map.put("productPrice",productPrice);
							map.put("single","false");
							map.put("orderType","0");
						}
						startClass(R.string.PayTypeShowActivity, map);
						finish();
					}
				}			
			}
		}
	}

	@Override
	protected void onDestroy() {
		// The refresh event is posted here as well, so it goes out however the screen is left.
		super.onDestroy();
		//刷新商品列表
		refreshMerchDetail();
		EventBus.getDefault().unregister(this);
	}

	private void refreshMerchDetail() {
		EventBusObject object = new EventBusObject();
		object.setType(101001);
		EventBus.getDefault().post(object);
	}

	/**
	 * Type 1003 replaces the order, and a null object clears the address section instead of
	 * redrawing. Type 3001 also adopts the order's coupon type, so later coupon choices are
	 * compared against it.
	 */
	public void onEventMainThread(EventBusObject object) {
		super.onEventMainThread(object);
		if(object.getType() == 1003) {
			mOrderInfo = (OrderBean)object.getObject();
			if(mOrderInfo != null) {
				setData();
			}else {
				userAddress = null;
				mEmptyAddressText.setVisibility(View.VISIBLE);
				mLayoutAddressDetail.setVisibility(View.GONE);
			} 
		}else if(object.getType() == 3001) {
			mOrderInfo = (OrderBean)object.getObject();
			if(mOrderInfo != null) {
				mCouponType = mOrderInfo.getCouponType();
				adapter.changeDataUi(mOrderInfo.getBuys());
				setData();
			}
		}
	}

	private void showSelectCouponAlert(final String stallsId,final Coupons couponsL, final String type) {
		// With no coupon type chosen yet, both the store and platform entries open the coupon
		// screen directly. Once a type is set, picking the other type first needs confirmation in
		// a dialog, whose message depends on whether the stored type is 0 or 1.
		if("-1".equals(mCouponType)) { // 还未选择类型,点击哪个都可以
            //选择优惠券，
            startClass(R.string.EnquiryConponActivity,getHashObj(new String[]{"content", "stallsId", "type", "key"}, new Object[]{couponsL, stallsId, type, mOrderInfo.getKey()}));
		} else {
			// 已选择的购物券类型与本次选择的类型不一致,弹提示框
			if(!mCouponType.equals(type)) {
				String msg = "";
				if("0".equals(mCouponType)) {
					msg = getString(R.string.coupon_type_select_1);
				} else if("1".equals(mCouponType)) {
					msg = getString(R.string.coupon_type_select_2);
				}
				DialogUtils.showNormalDiaog(SettlementActivity.this, msg, new DialogUtils.CallBack() {
					@Override
					public void sure(boolean result, String value) {
						if(result) {
							startClass(R.string.EnquiryConponActivity,getHashObj(new String[]{"content", "stallsId", "type", "key"}, new Object[]{couponsL, stallsId, type, mOrderInfo.getKey()}));
						} 
					}
				});
			} else { // 购物类型类型一致,直接跳转
				startClass(R.string.EnquiryConponActivity,getHashObj(new String[]{"content", "stallsId", "type", "key"}, new Object[]{couponsL, stallsId, type, mOrderInfo.getKey()}));
			}
		}
	}
}
