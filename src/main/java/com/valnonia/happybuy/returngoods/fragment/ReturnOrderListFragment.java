/*
 * Shows a paged list of return orders and opens a detail screen for the one the user taps.
 * loadListData requests one page using the session token, passing in a callback. On success the
 * callback marks the adapter as initialised and hands the returned rows to setListData. On an
 * error or a failed connection it shows the no-network state instead. An order-action event
 * flagged as a return resets paging and reloads the list silently.
 */
package com.valnonia.happybuy.returngoods.fragment;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.ApiManager;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.base.DataCallback;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuy.order.OrderActionParams;
import com.valnonia.happybuy.returngoods.adapter.OrderListAdapter;
import com.valnonia.happybuylibs.bean.returngoods.HappyBuyOrderListReturn;
import com.valnonia.happybuylibs.c.BaseHappyBuyActivity;

import java.util.ArrayList;
import java.util.HashMap;

import symelin.ItemSelectListener;

/**
 * 退货订单列表
 */
public class ReturnOrderListFragment extends BaseHappyBuyActivity implements ItemSelectListener<HappyBuyOrderListReturn> {
	
	@Override
	protected Drawable getDivider() {
		return ContextCompat.getDrawable(getContext(), AppResources.ResDrawable.common_list_divider_10);
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected BaseStatusAdapter createAdapter() {
		return new OrderListAdapter(getContext(), this, retryClickListener);
	}
	
	@Override
    protected void afterViews() {
		super.afterViews();
		adapter.setEmptyImageResource(AppResources.ResDrawable.no_order);
		// The no_order image and this text form the empty state the adapter shows when no rows
		// come back.
		adapter.setEmptyText("\u60a8\u8fd8\u6ca1\u6709\u76f8\u5173\u8ba2\u5355");
	}
	
	@Override
	protected void loadListData(boolean showDialog) {
		String token = getToken();
		DataCallback<CommonListMode<HappyBuyOrderListReturn>> callback = new DataCallback<CommonListMode<HappyBuyOrderListReturn>>(new CommonListMode<HappyBuyOrderListReturn>(new HappyBuyOrderListReturn()), this){
			@Override
			public void onSuccess(CommonListMode<HappyBuyOrderListReturn> data, int requestCode) {
				((InitDataAdapter)adapter).initData(true);
				// A null response passes null on to setListData rather than an empty list.
				ArrayList<HappyBuyOrderListReturn> tempList = data != null ? data.getRows() : null;
				setListData(tempList);
			}
			
			@Override
			public void onAfter(int requestCode) {
				super.onAfter(requestCode);
				// Stops both the load-more and the pull-to-refresh indicators, because the same
				// request serves both gestures.
				recycleView.loadMoreComplete();
				recycleView.refreshComplete();
			}
			
			@Override
			public void onError(String errorMsg, String errorCode) {
				super.onError(errorMsg, errorCode);
				((InitDataAdapter)adapter).initData(true);
				showNoNetwork();
			}
			
			@Override
			public void onConnectFail() {
				super.onConnectFail();
				((InitDataAdapter)adapter).initData(true);
				showNoNetwork();
			}
		};
		callback.setNeedDialog(showDialog);
		// The API pages start at 1 while pageIndex starts at 0, so pageIndex 0 requests page 1
		// with a fixed page size of 10.
		ApiManager.getInstance().getIHappyBuyNetApi(callback).getReturnOrderList(token, 1 + pageIndex, 10);
	}
	
	public void onEventMainThread(OrderActionParams params) {
		// Null events and events not flagged as returns are ignored.
		if(params != null && params.isReturn()) {
			// Resets the paging state so the reload fetches page 1. It passes false so no dialog
			// appears.
			pageIndex = 0;
			listEnd = false;
			loadListData(false);
		}
	}
	
	@Override
	public void onRecycleItemClick(HappyBuyOrderListReturn data, int pos) {
		HashMap<String, String> hashMap = new HashMap<>();
		// The detail screen receives the item's grf code under the key giftGuid.
		hashMap.put("giftGuid", data.getGrfCode());
		startClass(getResources().getString(AppResources.ResString.ReturnGoodsDecActivity), hashMap);
	}

}
