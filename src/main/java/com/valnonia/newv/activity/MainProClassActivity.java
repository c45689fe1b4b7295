/*
 * Shows a stall's categories as a list. onCreate reads the stallsId page parameter, binds an
 * adapter over an empty category holder and starts the request, and handleMessage then swaps in
 * the returned categories. Tapping the all entry or a category opens the product list screen for
 * that stall, with the product value set to all or with the category's tag id.
 */
package com.valnonia.newv.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.component.baseui.CommonAdapter;
import com.valnonia.component.baseui.ViewHolder;
import com.valnonia.http.help.HttpUtilsHelp;
import com.valnonia.my.AbstractFragmentActivity;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.network.object.Result;
import com.valnonia.newv.activity.bean.StallCategories;
import com.valnonia.core.bean.StallCategory;
import com.valnonia.newv.utils.UMStatisticalAgent;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.component.widgets.MyListView;

import java.util.HashMap;

/**
 * 店铺分类
 *
 */
public class MainProClassActivity extends AbstractFragmentActivity{
	private static final String ALL = "all";
	private Context mContext;
	private TextView mStoreClassAll; //全部
	private MyListView mListview;
	private HttpUtilsHelp helper;
	private CommonAdapter<StallCategory> mAdapter;
	private String mStallId;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.store_class_layout);
		initActionBar("档口分类");

		initView(); 
		initEvent();
	}

	private void initView() { 
		mContext = this;
		// Created before initEvent builds the adapter from it, so the list starts empty instead of
		// reading from a null holder.
		mcateData = new StallCategories();
		mStoreClassAll =(TextView) findViewById(R.id.store_class_all);
		mListview =(MyListView) findViewById(R.id.store_class_lv);
		helper = new HttpUtilsHelp(mContext);
		HashMap<String, String> hashMap= getUrlParam();
		if(hashMap.containsKey("stallsId")){
			mStallId = hashMap.get("stallsId");
			// A missing, empty or literal "null" id shows a toast; returning here only skips
			// wiring the all entry, since onCreate still calls initEvent and the request still
			// runs.
			if(TextUtils.isEmpty(mStallId) || mStallId.equals("null")){
				ToastUtils.toastShow(mContext, getResources().getString(R.string.store_error2));
				return;
			}
		}else{
			ToastUtils.toastShow(mContext, getResources().getString(R.string.store_error2));
		}
		mStoreClassAll.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				UMStatisticalAgent.onEventSearchClick("searchByCate", mContext,
						mContext.getResources().getString(R.string.MainProClassActivity), "searchInStal", null);
				// Passes product set to ALL plus the stall id as key and value pairs to the list
				// screen.
				startClass(R.string.MainProListActivity, getHashObj(new String[]{"product",ALL,"stallsId",mStallId}));
			}
		});
	}

	private void initEvent() {
		mListview.setAdapter(mAdapter = new CommonAdapter<StallCategory>(getApplicationContext(),mcateData.getStallCategories(),R.layout.store_class_item) {

			@Override
			public void convert(ViewHolder helper, final StallCategory item) {
				helper.setText(R.id.store_class_first_name, item.getName());
				TextView tag = (TextView) helper.getView(R.id.store_class_first_name);
				tag.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Opens the same list screen keyed by this category's tag id instead of
						// all.
						startClass(R.string.MainProListActivity, getHashObj(new String[]{"lableId",item.getTagId(),"stallsId",mStallId}));
					}
				});
			}
		});
		reqData();
	} 


	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Every message closes the loading dialog opened by reqData, whatever its what value.
		closeDialog();
		switch (msg.what) {
		// Messages with what 3002 carry a Result whose data is taken as StallCategories; a null
		// holder leaves the current list on screen.
		case 3002:
			Result result= (Result) msg.obj;
			StallCategories stall=(StallCategories) result.getData();
			mcateData = stall;
			if(null != mcateData){
				mAdapter.changeDataUi(mcateData.getStallCategories());
			}
			break;

		default:
			break;
		}
	}

	private void reqData() {
		showDialog();
		// The reply arrives later through handler and is processed in handleMessage.
		ValnoniaServiceFactory.getInstance(mContext).getStoreClass(handler,mStallId);
	}

	private StallCategories mcateData;

}
