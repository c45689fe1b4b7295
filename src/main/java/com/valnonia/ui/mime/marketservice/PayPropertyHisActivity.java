/*
 * Shows a list of past property payments. On creation it attaches an empty adapter and an
 * empty-state view to the list, then sends a history request with the saved token through the
 * shared handler. The reply comes back to handleMessage as code 1093, which closes the busy dialog
 * and passes a non-empty result array to the adapter. The error and failure callbacks also close
 * the dialog.
 */
package com.valnonia.ui.mime.marketservice;

import android.os.Bundle;
import android.os.Message;
import android.widget.ListView;

import com.crashlytics.android.Crashlytics;
import com.valnonia.R;
import com.valnonia.core.bean.BillHisListData;
import com.valnonia.core.bean.BillHisListDataInfo;
import io.fabric.sdk.android.Fabric;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.ArrayList;

public class PayPropertyHisActivity extends AbstractFragmentActivity{


	private ListView listView;
	private BillHisListAdapter adapter;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		Fabric.with(this, new Crashlytics());
		setContentView(R.layout.mcoupon_layout);
		initTitleBarWithTitle(getString(R.string.pay_property_his_list));
		// Must run before loadData, which needs the adapter to exist when the reply comes
		// back.
		initViews();
		// Runs after initViews, so the adapter already exists when the reply is handled.
		loadData();

	}
	@Override
	protected void onRequestSuccess(int flag, Object data, String msg) {
		super.onRequestSuccess(flag, data, msg);
		switch (flag) {
		case 1093:
			closeDialog();
			break;
		default:
			break;
		}
	}
	@Override
	protected void onRequestError(int flag) {
		super.onRequestError(flag);
		closeDialog();
	}
	@Override
	protected void onRequestFailed(int flag) {
		super.onRequestFailed(flag);
		closeDialog();
	}
	private void initViews() {

		listView = (ListView) findViewById(R.id.mlv_coupon);
		// Built with no data, so the list shows emptyView until handleHistoryResult supplies rows.
		adapter = new BillHisListAdapter(this, null);
		listView.setAdapter(adapter);
		listView.setEmptyView(findViewById(R.id.emptyView));

	}
	/**
	 * Last history array received; it is only set in handleHistoryResult.
	 */
	private ArrayList<BillHisListData> billList ;
	private void loadData() {
		
		showDialog();
		String token = AppPreferences.getToken(PayPropertyHisActivity.this);
		ApiClient.getInstance(this).getPropertyHistoryList(token, handler);

	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Closed before the switch, so every message this handler gets dismisses the dialog, not
		// only the history reply.
		closeDialog();

		switch (msg.what) {
		case 1093:
			handleHistoryResult((ApiResponse)msg.obj);
			break;
		}
	}
	private void handleHistoryResult(ApiResponse obj) {
		if(obj!=null){
			BillHisListDataInfo datas =  (BillHisListDataInfo) obj.getData();
			if(datas!=null){
				billList = datas.getArray(); 
				// An empty or null array is never passed on, so the adapter keeps what it had,
				// which is nothing on first load.
				if(billList!=null&&billList.size()>0){
					adapter.changeDataUi(billList);
				}
			}
		}
	}
	
}
