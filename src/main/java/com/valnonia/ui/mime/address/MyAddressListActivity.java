/*
 * Shows the user's shipping addresses and, when opened in select mode for an order, sends the
 * chosen address back to that order. onCreate reads url params, builds the list views, then
 * requests the list, and onRestart requests it again. Server replies come through handleMessage by
 * request code: 1016 fills the adapter, capped at ten entries, and 1036 confirms the order's
 * address update. In select mode, the left title button either posts a null payload with code 1003
 * on the event bus or sends currentAddressId to the server, whose success posts the returned order
 * with code 1003 and closes the screen.
 */
package com.valnonia.ui.mime.address;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.crashlytics.android.Crashlytics;
import com.valnonia.R;
import com.valnonia.core.bean.Address;
import com.valnonia.core.bean.AddressData;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.OrderBean;
import io.fabric.sdk.android.Fabric;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

public class MyAddressListActivity extends AbstractFragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	public static final int TYPE_MANAGE = 0;
	public static final int TYPE_SELECT = 1;
	ListView listView;
	Button addButton;
	RelativeLayout addAddressLayout;
	/**
	 * Stays TYPE_MANAGE unless the url carries both type and orderkey.
	 */
	private int type = TYPE_MANAGE;
	/** 结算订单的key */
	private String orderKey;
	private ArrayList<Address> addressList;

	/**
	 * In select mode this starts as the url's id, and it is replaced by the first listed address's
	 * id whenever the loaded list does not contain it.
	 */
	public String currentAddressId;

	private AddressListAdapter adapter;
	private String pendingParam;
	public boolean addressLoaded = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Fabric.with(this, new Crashlytics());

		setContentView(R.layout.my_address_layout);
		initTitleBarWithTitle(getString(R.string.my_shipping_address));
		// Reads the url params into type, orderKey and currentAddressId; it must run before
		// initViews, which passes type to the adapter.
		readUrlParams();
		// Binds the views and builds the adapter; it must run before
		// loadAddressList, whose result calls into the adapter and addButton.
		initViews();

		loadAddressList();

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Reloads the list on return, so addresses added or edited in the screen started from here
		// show up.
		loadAddressList();
	}

	@Override
	public void onLeftButtonClick() {
		// An empty id posts a null payload with code 1003; otherwise the id is sent to the server
		// and the reply arrives later as code 1036.
		if (type == TYPE_SELECT) {
			if (TextUtils.isEmpty(currentAddressId)) {
				EventBus.getDefault().post(new EventBusObject(null, 1003));
			} else {
				sendAddressToSettlement();
			}
		}
		super.onLeftButtonClick();
	}

	private void readUrlParams() {
		HashMap<String, String> urlParam = getUrlParam();
		// Both keys are needed; with only one, type keeps its default and the id below is not
		// read.
		if (urlParam != null && urlParam.containsKey("type") && urlParam.containsKey("orderkey")) {
			type = Integer.parseInt(urlParam.get("type"));
			orderKey = getUrlParam().get("orderkey");
		}
		if (TYPE_SELECT == type) {
			currentAddressId = getUrlParam().get("id");
			LogUtil.i("mCurrentAddressId = " + currentAddressId);
		}
	}

	private void initViews() {
		addressList = new ArrayList<>();
		addAddressLayout = (RelativeLayout) findViewById(R.id.add_address_layout);
		addButton = (Button) findViewById(R.id.add_address);
		listView = (ListView) findViewById(R.id.mlistview);

		addButton.setOnClickListener(this);
		adapter = new AddressListAdapter(null, this, type);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	private void loadAddressList() {
		showDialog();
		ApiClient.getInstance(this).getAddressList(AppPreferences.getToken(this), handler);
	}

	@Override
	public void onRightBtnClick() {
		super.onRightBtnClick();
	}

	@Override
	public void handleMessage(Message msg) {
		closeDialog();
		super.handleMessage(msg);
		switch (msg.what) {
		case 1016:
			onAddressListResult((ApiResponse) msg.obj);
			break;
		case 1036:
			onOrderAddressResult(msg);
			break;
		}
	}

	private void onAddressListResult(ApiResponse response) {
		closeDialog();
		if (isHttpRequestOk(response)) {
			AddressData address = (AddressData) response.getData();
			if (address != null) {
				// At ten or more addresses the add button is hidden and only the first ten are
				// kept, so 13 addresses show indexes 0 to 9.
				if (address.getUserAddress().size() >= 10) {
					addButton.setVisibility(View.GONE);
					addressList = new ArrayList<>();
					for (int i = 0; i < 10; i++) {
						addressList.add(address.getUserAddress().get(i));
					}
					adapter.setList(addressList);
				} else {
					addButton.setVisibility(View.VISIBLE);
					adapter.setList(address.getUserAddress());
					// addressList keeps its own copy of the shown addresses for the id check
					// below.
					addressList = new ArrayList<>();
					addressList.addAll(address.getUserAddress());
				}

				// The check runs on the capped addressList, so with 13 addresses a current id at
				// index 11 is replaced by the id at index 0.
				if (!containsAddressId(currentAddressId) && address.getUserAddress().size() > 0) {
					currentAddressId = address.getUserAddress().get(0).getId();
				}
				adapter.notifyDataSetChanged();
			} else {
				// A missing data object clears the adapter, while a failed request leaves the list
				// as it was.
				adapter.setList(null);
			}
		}
	}

	/**
	 * 更新结算页收货地址返回结果
	 */
	private void onOrderAddressResult(Message msg) {
		ApiResponse response = (ApiResponse) msg.obj;
		if (isHttpRequestOk(response)) {
			OrderBean orderBean = (OrderBean) response.getData();
			if (orderBean != null) {
				// The order is posted only when present, but the screen closes on any successful
				// reply.
				EventBus.getDefault().post(new EventBusObject(orderBean, 1003));
			}
			finish();
		}
	}

	@Override
	protected void onRequestFailed(int requestType) {
		super.onRequestFailed(requestType);
		closeDialog();
		switch (requestType) {
		// A failed address update tells the user and closes the screen; other failed requests only
		// close the dialog.
		case 1036:
			ToastUtils.toastShow(this, getString(R.string.updata_orderaddress_error));
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_address:
			// Adding passes tag 0, while editing passes tag 1 with the address itself as entity.
			startClass(R.string.AddressAddActivity, getHashObj("tag", "0"));
			break;
		}
	}

	public void startEditAddress(Address address) {
		startClass(R.string.AddressAddActivity, getHashObj("tag", "1",
				"entity", address));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 地址选择后回传值给结算页
	 */
	public void sendAddressToSettlement() {
		// Does nothing outside select mode, since orderKey is only read from the url together with
		// type.
		if (TYPE_SELECT == type) {
			showDialog();
			ApiClient.getInstance(this).updataOrderAddress(AppPreferences.getToken(this), orderKey, currentAddressId, handler);
		}
	}

	/**
	 * 判断列表中是否有标记为当前选中的地址
	 */
	private boolean hasCurrentAddress() {
		// Returns on the first address flagged current; a null or empty list gives false.
		if (addressList != null) {
			for (Address address : addressList) {
				if (address.isCurrent()) {
					return true;
				}
			}
		}
		return false;
	}

	private boolean containsAddressId(String addressId) {
		// A null list or an empty id gives false, so an unset id is replaced by the first address
		// whenever the loaded list is non-empty.
		if (addressList != null && !TextUtils.isEmpty(addressId)) {
			for (Address address : addressList) {
				if (addressId.equals(address.getId())) {
					return true;
				}
			}
		}
		return false;
	}
}
