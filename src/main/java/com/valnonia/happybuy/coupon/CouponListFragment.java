/*
 * Pages through the user's coupons of one type from the server and shows them with a
 * CouponListAdapter. The type travels in the fragment arguments under "ty_pt" and is read back in
 * loadExtraBundle. It then goes to the adapter in createAdapter and into every getCouponList
 * request in loadListData. afterViews wires the adapter's use button back to gotoUseCoupon, which
 * opens a search result screen for that coupon.
 */
package com.valnonia.happybuy.coupon;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.api2.HappyBuyNetClient;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuylibs.bean.coupon.CouponInfoEntity;
import com.valnonia.happybuylibs.c.BaseHappyBuyActivity;
import symelin.FootView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A paged list fragment (BaseHappyBuyActivity is a LinearPagedListFragment, whatever its name). It
 * pages through the user's coupons of one type, and "go to use" opens a filtered search.
 */
public class CouponListFragment extends BaseHappyBuyActivity implements CouponListAdapter.UseCouponListener {

	private int couponType;

	/**
	 * Stores the type under the same "ty_pt" key that loadExtraBundle reads.
	 */
	public static CouponListFragment newInstance(int couponType) {

		Bundle args = new Bundle();

		args.putInt("ty_pt",couponType);

		CouponListFragment fragment = new CouponListFragment();
		fragment.setArguments(args);
		fragment.setCache(true);
		return fragment;
	}

	@Override
	protected FootView createFootView() {
		CommonRecycleFootLoadingView view = new CommonRecycleFootLoadingView(getContext());
		// Hides the separator line inside the loading foot view, found by id.
		View v = view.findViewById(AppResources.ResId.foot_view_line);
		v.setVisibility(View.GONE);
		return view;
	}

	@Override
	protected Drawable getDivider() {
		// Returning null supplies no divider drawable between rows.
		return null;
	}

	@Override
	protected BaseStatusAdapter createAdapter() {
		return new CouponListAdapter(getContext(),couponType,retryClickListener);
	}

	@Override
	protected void loadExtraBundle(Bundle savedInstanceState) {
		super.loadExtraBundle(savedInstanceState);


		Bundle arguments;
		// A fresh start reads the fragment arguments, while a recreation reads the bundle saved
		// under ActivityExtraKey.BUNDLE; if neither exists, couponType stays 0.
		if (savedInstanceState == null) {
			arguments = getArguments();
		} else {
			arguments = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
		}

		if(arguments!=null){
			couponType = arguments.getInt("ty_pt");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// The type is stored in the inherited bundle field before the super call runs.
		bundle.putInt("ty_pt",couponType);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void afterViews() {
		super.afterViews();
		// Empty-state text and image shown when the list has no coupons.
		adapter.setEmptyText("\u6682\u65e0\u53ef\u7528\u4f18\u60e0\u5238");
		adapter.setEmptyImageResource(AppResources.ResDrawable.coupon_scan_receive_fail);
		((CouponListAdapter)adapter).setUseCoupon(this);
	}

	@Override
	public void gotoUseCoupon(CouponInfoEntity entity) {
		StringBuffer buffer = new StringBuffer();
		// The header embeds the coupon's meet and par values, formatted with rahToIntStr rather
		// than the rahToIntStrWithouthousands used in the rows.
		buffer.append("以下商品支持").append("满"+MoneyUtils.rahToIntStr(entity.getMeetValue())+"减"+MoneyUtils.rahToIntStr(entity.getParValue())).append("优惠券");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("headText", buffer.toString());
		params.put("couponId",String.valueOf(entity.getCouponId()));
		// The search screen receives the header, the coupon id and hideSelect "1" as string
		// parameters, and its class name comes from a string resource.
		params.put("hideSelect","1");
		startClass(getString(AppResources.ResString.HB_SearchResultActivity),params);
	}

	@Override
	protected void loadListData(boolean isShowDialog) {
		DataCallback<CommonListMode<CouponInfoEntity>> couponListModeCallback = new DataCallback<CommonListMode<CouponInfoEntity>>(new CommonListMode<CouponInfoEntity>(new CouponInfoEntity()),this) {
			@Override
			public void onSuccess(CommonListMode<CouponInfoEntity> baseObject,int s) {
				((InitDataAdapter) adapter).initData(true);
				// A null response passes null rows to setListData.
				ArrayList<CouponInfoEntity> aboutMes = null;
				if (baseObject != null){
					aboutMes = baseObject.getRows();
				}
				setListData(aboutMes);
			}

			@Override
			public void onError(String errMsg, String errType) {
				super.onError(errMsg, errType);
				((InitDataAdapter) adapter).initData(true);
				showNoNetwork();
			}

			@Override
			public void onAfter(int state) {
				super.onAfter(state);
				// Runs after either outcome and ends both the load-more and pull-to-refresh
				// indicators, whichever one started the request.
				recycleView.loadMoreComplete();
				recycleView.refreshComplete();
			}
		};
		couponListModeCallback.setNeedDialog(isShowDialog);
		// A type of 0 is sent as 1, and the page sent is pageIndex+1 with 10 rows per page; for
		// example, pageIndex 0 with type 0 requests type "1", page "1", size "10".
		HappyBuyNetClient.getInstance().getIHappyBuyNetApi(couponListModeCallback)
				.getCouponList(getToken(),String.valueOf(couponType==0?1:couponType),
						String.valueOf( (pageIndex+1)),String.valueOf(10));

	}
}
