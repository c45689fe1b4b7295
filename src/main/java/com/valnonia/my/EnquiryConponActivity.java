/*
 * Shows the coupons of an order in two tabs and lets the user apply one to the order. initData
 * parses URL parameters: "content" holds the Coupons JSON, and "stallsId", "type" and "key" are
 * kept for the update request; without coupons the screen closes. initview fills the badges and
 * the list, the radio group switches which coupon list the shared adapter shows, and a tap on the
 * left tab calls couponUpdate. The reply arrives in handleMessage as message 1057, where the
 * returned order is tagged with the coupon type, posted on EventBus with code 3001, and the screen
 * closes.
 */
package com.valnonia.my;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import io.fabric.sdk.android.Fabric;
import com.valnonia.R;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.my.adapter.MyCouponDetailAdapter;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.network.object.Result;
import com.valnonia.newv.bean.OrderBean;
import com.valnonia.newv.bill.bean.CouponBean;
import com.valnonia.newv.bill.bean.Coupons;
import com.valnonia.utils.UserHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

public class EnquiryConponActivity extends AbstractFragmentActivity implements RadioGroup.OnCheckedChangeListener{
	
	private RadioGroup mRadioGroup;
	private ListView mListView;
	private TextView mLeftBadgeView;
	private TextView mRightBadgeView;
	private static final int INDEX_LEFT=1;
	private static final int INDEX_RIGHT=2;
	private static final double COUNT=10;
	
	private String mStallsId;
	private MyCouponDetailAdapter mAdapter;
	private RelativeLayout mEmptyLayout;
	private TextView mEmptyText;
	private OrderBean mOderInfo;
	
	private Coupons mCoupons;
	/**
	 * Which tab is shown; it drives badge selection, the empty-text choice and whether item taps
	 * apply a coupon.
	 */
	private int mIndex=INDEX_LEFT;
	private String mOrderKey ;
	/**
	 * Coupon type copied onto the returned order; it stays "1" unless the "type" parameter is
	 * given.
	 */
	private String mCouponType="1";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Fabric.with(this, new Crashlytics());
		setContentView(R.layout.enquiry_couponlist);
		initActionBar(getString(R.string.title_user_coupon));
		initData();
	}

	private void initData()
	{
		HashMap<String, String> hashMap = getUrlParam();
		if(hashMap!=null)
		{
			if(hashMap.containsKey("content"))
			{
				String codeResult = hashMap.get("content");
				if (!isTextEmpty(codeResult))
				{
					mCoupons = JsonUtils.fromJson(codeResult, Coupons.class);
				}
			}
			if(hashMap.containsKey("stallsId"))
			{
				mStallsId = hashMap.get("stallsId");
			}
			if(hashMap.containsKey("type")){
				mCouponType = hashMap.get("type");
				
			}
			if(hashMap.containsKey("key")){
				mOrderKey = hashMap.get("key");
			}
		}
		
		// A missing or empty "content" parameter, or a null parse result, leaves mCoupons null and
		// closes the screen before any view is set up.
		if(mCoupons==null)
		{
			finish();
		}else
		{
			initview();
		}
	}
	
	ArrayList<CouponBean> mUsedCoupons=null;
	ArrayList<CouponBean> mUnUsedCoupons=null;
	private void initview()
	{
		mListView =(ListView)findViewById(R.id.mlv_quirycoupon);
		mEmptyLayout = (RelativeLayout)findViewById(R.id.mcouponlist_datanone);
		mEmptyText = (TextView)findViewById(R.id.text_empty);
		mRadioGroup = (RadioGroup)findViewById(R.id.mcoupon_tittle_group);
		mLeftBadgeView = (TextView)findViewById(R.id.left_badgeview);
		mRightBadgeView = (TextView)findViewById(R.id.right_badgeview);
		mRadioGroup.setOnCheckedChangeListener(this);
		changeCountBg();
		mEmptyText.setText(R.string.tip_no_coupon);
		
		mUsedCoupons = mCoupons==null?null:mCoupons.getUsed();
		mUnUsedCoupons = mCoupons==null?null:mCoupons.getUnused();
		
		// Badge counts are list sizes, with a null list shown as 0; for example, lists of 2 and 5
		// coupons show "2" and "5".
		mLeftBadgeView.setText(""+(mUsedCoupons==null?0:mUsedCoupons.size()));
		mRightBadgeView.setText(""+(mUnUsedCoupons==null?0:mUnUsedCoupons.size()));
		// The adapter starts with the getUsed list, matching the left tab that mIndex starts on.
		mAdapter = new MyCouponDetailAdapter(this,"0",mUsedCoupons);
		mListView.setAdapter(mAdapter);
		setEmptyLayoutVisibility(mUsedCoupons);
		mListView.setOnItemClickListener(iocl);
	}
	private AdapterView.OnItemClickListener iocl = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Only taps on the left tab apply a coupon; taps on the right tab do nothing.
			if (mIndex == INDEX_LEFT) {
				couponUpdate(mAdapter.getCouponId(position));
			}

		}
	};
	
	private void setEmptyLayoutVisibility(ArrayList<CouponBean> couponDitails)
	{
		// A null or empty list hides the list view and shows the empty layout, with a message
		// chosen by mIndex, so mIndex must be set before this call.
		if (couponDitails == null || couponDitails.size() <= 0) {
			mEmptyLayout.setVisibility(View.VISIBLE);
			mListView.setVisibility(View.GONE);
			if (mIndex == INDEX_LEFT) {
				mEmptyText.setText(R.string.tip_no_coupon);
			} else {
				mEmptyText.setText(R.string.tip_no_unuser_coupon);
			}
		} else {
			mEmptyLayout.setVisibility(View.GONE);
			mListView.setVisibility(View.VISIBLE);
		}
	}
	
	private void changeCountBg()
	{
		if(mIndex == INDEX_LEFT)
		{
			mLeftBadgeView.setSelected(true);
			mRightBadgeView.setSelected(false);
		}
		else
		{
			mLeftBadgeView.setSelected(false);
			mRightBadgeView.setSelected(true);
		}
		
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		
		ArrayList<CouponBean> couponDitails = null;
		// An id other than the two tabs leaves couponDitails null, so the empty layout is shown
		// and the adapter receives null.
		switch (checkedId) {
		case R.id.mcoupon_tittle_usablelist:
		{
			couponDitails = mUsedCoupons;
			// mIndex is updated before changeCountBg and setEmptyLayoutVisibility, which both read
			// it.
			mIndex = INDEX_LEFT;
		}
			break;
		case R.id.mcoupon_tittle_usedlist:
			couponDitails = mUnUsedCoupons;
			mIndex = INDEX_RIGHT;
			break;
		}
		changeCountBg();
		setEmptyLayoutVisibility(couponDitails);
		mAdapter.changeDataUi(couponDitails);
	}
	
	/**
	 * 更新优惠券信息
	 */
	private void couponUpdate(int couponId)
	{
		// No request is sent when isNeedLogin reports that login is needed; otherwise the token
		// comes from UserHelper.user.
		if(!isNeedLogin())
		{
			showDialog();
			// The reply is delivered through handler to handleMessage under code 1057.
			ValnoniaServiceFactory.getInstance(this).updateCoupon(UserHelper.user.getToken(), mOrderKey, mStallsId, couponId, handler);
		}
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1057:// 订单汇总--更新优惠券
			Result result = (Result) msg.obj;
			// On a failed result the dialog stays up and the screen stays open.
			if (isHttpRequestOk(result)) {
				mOderInfo = (OrderBean) result.getData();
				mOderInfo.setCouponType(mCouponType);								
				EventBus.getDefault().post(
						new EventBusObject(mOderInfo, 3001));
				finish();
			}
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes a dialog opened by couponUpdate if the screen goes away before the reply arrives.
		closeDialog();
	}

}
