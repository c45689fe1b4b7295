/*
 * Shows one coupon's details and lets the user claim it. The coupon id comes from the id or
 * couponId URL parameter, and getCouponInfo requests the details through the service factory with
 * the shared handler. Replies arrive in handleMessage: what 1055 carries the detail, which
 * setCouponDataNew renders, and 1056 the claim result. A successful claim triggers a fresh fetch,
 * so the remaining count updates.
 */
package com.valnonia.my;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.network.object.Result;
import com.valnonia.core.bean.CouponTokenResult;
import com.valnonia.newv.order.bean.MyCouponDitailNew;
import com.valnonia.utils.CommonUtils;
import com.valnonia.utils.DateUtils;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;

import java.util.HashMap;

public class CouponDes extends AbstractFragmentActivity implements View.OnClickListener{
    private Context mContext;
	private final static int GET_COUPON_SUCCESS =1;
	private final static int GET_COUPON_FAILED = 0;
    private RelativeLayout mLayoutLeft;
	private TextView mCouponName;
	private TextView mCouponValue;
	private TextView mCouponsDesc;
	private TextView mCouponUserTime;
	private TextView mCouponUserSpace;
	private TextView mTextCouponSurplus;
	private TextView mTextCouponLimitNum;
	private Button mBtnGetCoupon;
	private Button mBtnHadGetCoupon;
	
	/**
	 * Stays 0 when neither URL parameter is present, and that 0 is still sent in both requests.
	 */
	private int mCouponId;
	/**
	 * Null until a 1055 reply arrives; setCouponDataNew returns early while it is null.
	 */
	private MyCouponDitailNew mCouponDetailNew;
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_coupon_des);
		initActionBar(getString(R.string.get_coupon));
		initView();
		initData();
	}
	
    private void initView(){
    	mContext = this;
    	mLayoutLeft = (RelativeLayout)findViewById(R.id.layout_left);
    	mCouponName = (TextView)findViewById(R.id.mtv_couponlist_name);
    	mCouponValue = (TextView)findViewById(R.id.mtv_listitem_money);
    	mCouponsDesc = (TextView)findViewById(R.id.mtv_couponsDesc);
    	
    	mCouponUserTime = (TextView)findViewById(R.id.mtv_coupons_usertime);
    	mCouponUserSpace = (TextView)findViewById(R.id.mtv_couponlist_des);
    	
    	mTextCouponSurplus = (TextView)findViewById(R.id.text_coupon_left_count);
    	mTextCouponLimitNum = (TextView)findViewById(R.id.text_coupon_limit_count);

    	mBtnGetCoupon = (Button)findViewById(R.id.btn_get_coupon);
    	mBtnHadGetCoupon = (Button)findViewById(R.id.btn_had_get_coupon);
    	
    	mBtnGetCoupon.setOnClickListener(this);
    }
    
    private void initData() {
    	HashMap<String, String> params = getUrlParam();
    	// id wins over couponId; Integer.parseInt throws NumberFormatException for a non-numeric
    	// value.
    	if (params.containsKey("id")) {
    		String strCId = params.get("id");
    		mCouponId = Integer.parseInt(strCId);
		}else if (params.containsKey("couponId")){
    		String strCId = params.get("couponId");
    		mCouponId = Integer.parseInt(strCId);
		}
    	getCouponInfo();
	}
	
	
    
    private void setCouponDataNew() {
    	if (mCouponDetailNew==null) {
			return;
		}
    	// Only types 1 and 2 set the background, value and condition text; any other type leaves
    	// them as the layout set them.
    	int couponTypeId = mCouponDetailNew.getCouponTypeId();
    	//1:满减券;2：折扣券 
    	if (1==couponTypeId) {
    		mLayoutLeft.setBackgroundResource(R.drawable.bg_coupon_green);
    		mCouponValue.setText("￥"+mCouponDetailNew.getParValue());
    		mCouponsDesc.setText("满￥"+mCouponDetailNew.getTargetValue()+"使用");
		}else if (2==couponTypeId) {
			mLayoutLeft.setBackgroundResource(R.drawable.bg_coupon_oranger);
			// The discount is scaled by 0.1 before handleDouble formats it, so a stored 85 becomes
			// 8.5 before the discount suffix.
			mCouponValue.setText(CommonUtils.handleDouble(mCouponDetailNew.getDiscount()*0.1)+"折");
			mCouponsDesc.setText("最多抵扣￥"+mCouponDetailNew.getDiscountMaxPrice());
		}
    	// Use type 1 shows the platform-wide text; any other value formats the stall name into the
    	// account-specific string.
    	if (mCouponDetailNew.getUseType()==1) {
			mCouponUserSpace.setText(R.string.coupon_platform_user_space);
		}else {
			mCouponUserSpace.setText(String.format(getString(R.string.coupon_account_user_space), mCouponDetailNew.getStallName()));
		}
    	mCouponName.setText(mCouponDetailNew.getName());
	    mCouponUserTime.setText(DateUtils.covertDateToString(mCouponDetailNew.getStartTime())+"-"+DateUtils.covertDateToString(mCouponDetailNew.getEndTime()));
	    
	    mTextCouponSurplus.setText(String.format(getString(R.string.coupon_des_count), mCouponDetailNew.getSurplus(),mCouponDetailNew.getCouponCurrentNum()));
	    // A limit of zero or less shows the no-limit text instead of a count.
	    if (mCouponDetailNew.getCouponLimitNum()<=0) {
			mTextCouponLimitNum.setText(R.string.coupon_des_no_limit_count);
		}else {
			mTextCouponLimitNum.setText(String.format(getString(R.string.coupon_des_limit_count), mCouponDetailNew.getCouponLimitNum()));
		}
	}
    
    /**获取优惠券信息*/
    private void getCouponInfo() {
   	 // The request runs only when isNeedLogin returns false; its reply arrives as message 1055.
   	 if(!isNeedLogin()){
   		showDialog();
         ValnoniaServiceFactory.getInstance(mContext).getCouponsInfo(handler,UserHelper.user.getToken(),mCouponId+"");
   	 }		
   }
     
    /**领取优惠券*/
    private void takeCoupon() {
    	// The claim reply arrives as message 1056, handled in handleMessage.
    	if (!isNeedLogin()) {
    		showDialog();
    		ValnoniaServiceFactory.getInstance(mContext).tokenCoupons(handler,UserHelper.user.getToken(),mCouponId+"");
		}
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Closes the dialog for every message, including what values this switch does not handle.
		closeDialog();
		switch (msg.what) {
		case 1055:
			Result result1 = (Result) msg.obj;
			mCouponDetailNew = (MyCouponDitailNew)result1.getData();
			setCouponDataNew();
			break;
		case 1056:
			Result result = (Result) msg.obj;
			CouponTokenResult va =(CouponTokenResult) result.getData();
			closeDialog();
			// A result of 1 means the claim succeeded, so the details are fetched again to refresh
			// the counts; otherwise the server's message is shown.
			if (va.getResult() == 1) {
				ToastUtils.toastShow(this, R.string.toast_take_coupon_success);
				getCouponInfo();
			}else {
				ToastUtils.toastShow(this, va.getMsg());
			}
			break;
		}
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_get_coupon:
			takeCoupon();						
			break;
		default:
			break;
		}
	}

}
