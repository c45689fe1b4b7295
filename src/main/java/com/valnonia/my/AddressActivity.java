/*
 * Shows the user's shipping addresses and reloads them on every resume through getAddressList; the
 * result arrives as handler message 1016. When opened with "type" 1 and an "orderkey", the screen
 * shows an OK button. Pressing it sends updataOrderAddress for mCurrentAddressId with token 1036,
 * and a successful reply's OrderBean is posted back as 1003 before the screen closes. The add
 * button opens AddressAddActivity with tag "0" and is hidden once there are ten or more addresses.
 * startEditAddress opens the same screen with tag "1" and the chosen entry.
 */
package com.valnonia.my;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.crashlytics.android.Crashlytics;
import com.google.gson.reflect.TypeToken;
import io.fabric.sdk.android.Fabric;
import com.valnonia.R;
import com.valnonia.core.bean.Address;
import com.valnonia.http.help.HttpUtilsHelp;
import com.valnonia.http.help.MsgBean;
import com.valnonia.my.adapter.AddressAdapter;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.network.object.Result;
import com.valnonia.newv.bean.OrderBean;
import com.valnonia.core.bean.AddressData;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;

import java.util.HashMap;

public class AddressActivity extends AbstractFragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private AddressAdapter mAdapter;
	ListView mListview;
	Button mBtnAdd;
	RelativeLayout mAddAddressLayout;

	/**
	 * Values of the "type" URL parameter. mTemp keeps the chosen one and also passes it to the
	 * adapter.
	 */
	public static final int FROM_MY_FRAGMENT = 0;
	public static final int FROM_CORFIRM_NEW_ACTIVITY = 1;

	private int mTemp = 0;

	public boolean mEmptyFlag = false;

	/**
	 * Starts as the "id" URL parameter in confirm mode, and is the address sent with the order
	 * update when OK is pressed.
	 */
	public String mCurrentAddressId;
	private String addressjson;

	private String mOrderkey;

	private HttpUtilsHelp helper;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		Fabric.with(this, new Crashlytics());
		setContentView(R.layout.my_address_layout);
		initActionBar(getString(R.string.my_shipping_address));
		initData();
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
		// Reloading on every resume makes the list pick up changes made in the add or edit screen
		// after the user returns.
		reqdata();

	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	private void initData() {
		HashMap<String, String> hashMap = getUrlParam();
		if (hashMap != null && hashMap.containsKey("type")) {
			// "type" is read only when "orderkey" is also present; otherwise mTemp stays 0
			// (FROM_MY_FRAGMENT). A non-numeric type throws NumberFormatException.
			if (hashMap.containsKey("type") && hashMap.containsKey("orderkey")) {
				mTemp = Integer.parseInt(hashMap.get("type"));
				mOrderkey = getUrlParam().get("orderkey");
			}
		}
		// Only confirm mode reads the preselected id and shows the OK button.
		if (FROM_CORFIRM_NEW_ACTIVITY == mTemp) {
			mCurrentAddressId = getUrlParam().get("id");
			LogUtil.i("mCurrentAddressId = " + mCurrentAddressId);
			setActionBarRBtnStr(R.string.ok);
		}

	}

	private void initView() {
		mAddAddressLayout = (RelativeLayout) findViewById(R.id.add_address_layout);
		mBtnAdd = (Button) findViewById(R.id.add_address);
		mListview = (ListView) findViewById(R.id.mlistview);
		mBtnAdd.setOnClickListener(this);
		mAdapter = new AddressAdapter(null, this, mTemp);
		mListview.setAdapter(mAdapter);
		mListview.setOnItemClickListener(this);

		helper = new HttpUtilsHelp(this);
	}

	private void reqdata() {
		// When isNeedLogin returns true, no request is made and no dialog is shown.
		if(isNeedLogin())return;
		showDialog();
		// The reply is not returned here. It comes back to handleMessage as what 1016.
		ValnoniaServiceFactory.getInstance(this).getAddressList(UserHelper.user.getToken(), handler);
	}

	@Override
	public void onRightBtnClick() {
		super.onRightBtnClick();
		if (FROM_CORFIRM_NEW_ACTIVITY == mTemp) {
			if(isNeedLogin())return;
			showDialog();
			// Token 1036 matches the success case in onDataSuccess, which hands the updated order
			// back and closes the screen, and the failure case in onDataFail, which shows a toast
			// and closes it.
			helper.updataOrderAddress(mOrderkey, UserHelper.user.getUserId(), mCurrentAddressId, new DataRequestCallBack(1036));
		}
	}

	@Override
	protected void onDataSuccess(int token, Object paramObject1, String paramObject2) {
		super.onDataSuccess(token, paramObject1, paramObject2);
		switch (token) {
		case 1036:
			// The updated order goes back to order confirmation as code 1003.
			closeDialog();
			MsgBean<OrderBean> bean = JsonUtils.fromJson(paramObject2, new TypeToken<MsgBean<OrderBean>>() {
			});
			// Without order data nothing is posted back, but the screen still closes.
			if (bean != null && bean.getData() != null) {
				PostValue(bean.getData(), 1003);
			}
			finish();
			break;
		}
	}

	@Override
	protected void onDataFail(int token) {
		super.onDataFail(token);
		switch (token) {
		case 1036:
			// On failure the user gets a toast and the screen closes without changing the order.
			ToastUtils.toastShow(AddressActivity.this, getString(R.string.updata_orderaddress_error));
			finish();
			break;
		}
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case 1016:
			// The dialog closes for every 1016 reply, including failed ones.
			closeDialog();
			onGetAddressListEvent(msg);
			break;
		default:
			break;
		}
	}

	private void onGetAddressListEvent(Message msg) {
		Result result = (Result) msg.obj;
		// A failed or empty reply leaves the current list and the add button unchanged.
		if (isHttpRequestOk(result) && result.getData() != null) {
			AddressData addressData = (AddressData) result.getData();
			if (addressData != null) {
				mAdapter.setList(addressData.getUserAddress());
				mAdapter.notifyDataSetChanged();
				if(addressData.getUserAddress()!=null){
					// With ten or more addresses the add button is hidden. With a null list its
					// visibility stays as it was.
					if(addressData.getUserAddress().size() >= 10){
						mBtnAdd.setVisibility(View.GONE);
					}else{
						mBtnAdd.setVisibility(View.VISIBLE);
					}
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_address:
			// Tag "0" opens the add screen empty for a new address.
			startClass(R.string.AddressAddActivity, getHashObj(new String[] { "tag", "0" }));
			break;

		default:
			break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

	}

	public void startEditAddress(Address entity) {
		// Tag "1" plus the entry opens the same screen to edit that address.
		startClass(R.string.AddressAddActivity, getHashObj(new Object[] { "tag", "1", "entity", entity }));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		helper = null;
	}
}
