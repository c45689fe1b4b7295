/*
 * Lists the current user's payment history. onCreate starts crash reporting, sets the layout, and
 * attaches an adapter and an empty view to the list before requesting the history with the user's
 * token. handleMessage closes the loading dialog and passes reply 1093 to onGetHisResult, which
 * gives a non-empty list to the adapter.
 */
package com.valnonia.my;

import android.os.Bundle;
import android.os.Message;
import android.widget.ListView;

import com.crashlytics.android.Crashlytics;
import io.fabric.sdk.android.Fabric;
import com.valnonia.R;
import com.valnonia.http.help.BillHisListData;
import com.valnonia.http.help.BillHisListDataInfo;
import com.valnonia.my.adapter.PayPropertyHisAdapter;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.network.object.Result;
import com.valnonia.utils.UserHelper;

import java.util.ArrayList;

public class PayPropertyHis extends AbstractFragmentActivity {
	
	private ListView mListView;
	private PayPropertyHisAdapter mAdapter;
	private ArrayList<BillHisListData> mBillHisList;
	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		Fabric.with(this, new Crashlytics());
		setContentView(R.layout.mcoupon_layout);
		initActionBar(getString(R.string.pay_property_his_list));
		initview();
		getHis();
	}
	
	private void initview() {
		mListView = (ListView) findViewById(R.id.mlv_coupon);
		// The adapter starts with no data, so the empty view shows until results arrive.
		mAdapter = new PayPropertyHisAdapter(this, null);
		mListView.setAdapter(mAdapter);
		mListView.setEmptyView(findViewById(R.id.emptyView));
	
	}
	
	private void getHis(){
		showDialog();
		// Needs UserHelper.user to be set when the screen opens.
		ValnoniaServiceFactory.getInstance(this).getPropertyHistoryList(UserHelper.user.getToken(), handler);
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		closeDialog();
		switch (msg.what) {
		case 1093:
			onGetHisResult((Result)msg.obj);
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onDataSuccess(int token, Object object,String paramObject) {
		super.onDataSuccess(token, object,paramObject);
		switch (token) {
		case 1093:
			closeDialog();
			break;

		default:
			break;
		}
		
	}
	/**
	 * Closes the loading dialog on a request error or failure as well, so it doesn't stay on
	 * screen.
	 */
	@Override
	protected void onDataError(int token) {
	    super.onDataError(token);
	    closeDialog();
	   }
	@Override
	protected void onDataFail(int token) {
	    super.onDataFail(token);
	    closeDialog();
	   }
	
	private void onGetHisResult(Result  mResult ){
		if(mResult != null ){
			BillHisListDataInfo mBillHisListDataInfo = (BillHisListDataInfo) mResult.getData();
			if(mBillHisListDataInfo != null ){
				mBillHisList = mBillHisListDataInfo.getArray();
				// A missing or empty list leaves the adapter unchanged, so the empty view stays
				// visible.
				if(mBillHisList != null && mBillHisList.size() > 0 ){
					mAdapter.changeDataUi(mBillHisList);
				}
			}
		}
	}

}
