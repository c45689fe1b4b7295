/*
 * Lists the user's coupon types and opens the coupon list for the type tapped. The adapter starts
 * with a null list and is refilled from the server on every onResume through getCouponTypeList.
 * The reply reaches handleMessage as message 1022, and its CouponTypeListData replaces the
 * adapter's data.
 */
package com.valnonia.my;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.crashlytics.android.Crashlytics;
import io.fabric.sdk.android.Fabric;
import com.valnonia.R;
import com.valnonia.entity.MyCouponDataEntity;
import com.valnonia.http.help.CouponTypeListData;
import com.valnonia.my.adapter.MyCouponAdapter;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.network.object.Result;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class MyCouponActivity extends AbstractFragmentActivity{

	private MyCouponAdapter mAdapter;

	ListView mcoupon;
	/**
	 * Null until the first 1022 reply, so the adapter is created with no data.
	 */
	private ArrayList<MyCouponDataEntity> couponDataEntities = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Fabric.with(this, new Crashlytics());
		setContentView(R.layout.mcoupon_layout);
		initActionBar(getString(R.string.my_card_voucher));
		initview();
	}

	private void initview() {
		mAdapter = new MyCouponAdapter(this,couponDataEntities);
		mcoupon=(ListView) findViewById(R.id.mlv_coupon);
		mcoupon.setAdapter(mAdapter);
		mcoupon.setOnItemClickListener(new MyCouponicl());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Fetching on every resume refreshes the list when the user returns from a coupon list.
		getCoupons();
	}

	private void getCoupons() {
		if (isNeedLogin()) {
			return;
		}
		showDialog();
		// The token falls back to an empty string when no user is held.
		String token = "";
		if(UserHelper.user != null) {
			token = UserHelper.user.getToken();
		}
		ValnoniaServiceFactory.getInstance(this).getCouponTypeList(handler, token);
	}

	@Override
	public void handleMessage(Message msg) {
		// The progress dialog is closed for every message, before what is checked.
		closeDialog();
		final Result result = (Result) msg.obj;
		switch (msg.what) {

			case 1022:
				// status 0 means the request failed
				if (result == null || result.getStatus() == 0) {
					ToastUtils.toastShow(this, getResources().getString(R.string.address_dic_get_fail));
					return;
				}

				if (result == null || result.getData() == null) {
					return;
				}
				CouponTypeListData couponTypeListData  = (CouponTypeListData)result.getData();

				if (couponTypeListData != null) {
					couponDataEntities = couponTypeListData.getCouponTypes();
					// Replaces the adapter's whole list with the server's coupon types.
					mAdapter.changeDataUi(couponDataEntities);
				}
				break;
		}
	}

	private class MyCouponicl implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
			HashMap<String,String> hashmap = new HashMap<String,String>();
			// useType is turned into a string by concatenation. For example, 2 becomes "2", which
			// is passed as couponType together with the type name.
			String couponType = mAdapter.getItem(position).getUseType() + "";
			String couponName = mAdapter.getItem(position).getTypeName();
			hashmap.put("couponType",couponType);
			hashmap.put("couponName", couponName);
			startClass(R.string.MyCouponListActiivity, hashmap);
		}
	}
}
