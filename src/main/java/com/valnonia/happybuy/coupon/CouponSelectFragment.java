/*
 * Loads the coupons of a given type in a single request and lists them read-only with
 * CouponSummaryAdapter. Unlike the paged coupon list, pull-to-refresh is disabled, and after each
 * success the list is marked as having no more pages. The type is passed in the arguments under
 * "ty_pt", read back in loadExtraBundle and sent to getSelectCouponList.
 */
package com.valnonia.happybuy.coupon;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.api2.HappyBuyNetClient;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.happybuylibs.bean.coupon.CouponInfoEntity;
import com.valnonia.happybuylibs.bean.coupon.CouponSelectListEntity;
import com.valnonia.happybuylibs.c.BaseHappyBuyActivity;
import symelin.FootView;

import java.util.ArrayList;

public class CouponSelectFragment extends BaseHappyBuyActivity {

	private int couponType;

	public static CouponSelectFragment newInstance(int couponType) {

		Bundle args = new Bundle();

		args.putInt("ty_pt", couponType);

		CouponSelectFragment fragment = new CouponSelectFragment();
		fragment.setArguments(args);
		fragment.setCache(true);
		return fragment;
	}

	@Override
	protected Drawable getDivider() {
		return null;
	}

	@Override
	protected BaseStatusAdapter createAdapter() {
		return new CouponSummaryAdapter(getContext(),retryClickListener);
	}

	@Override
	protected void afterViews() {
		super.afterViews();
		// Turns on the adapter's status view and turns off pull-to-refresh, since the whole list
		// comes from one request.
		adapter.setShowStatusView(true);
		recycleView.setPullRefreshEnabled(false);
	}

	@Override
	protected FootView createFootView() {
		CommonRecycleFootLoadingView view = new CommonRecycleFootLoadingView(getContext());
		// Hides the separator line through the foot view's own method.
		view.hideFootLine();
		return view;
	}

	@Override
	protected void loadExtraBundle(Bundle savedInstanceState) {
		super.loadExtraBundle(savedInstanceState);

		Bundle arguments;
		// A fresh start reads the arguments, and a recreation reads the bundle saved under
		// ActivityExtraKey.BUNDLE; without either, couponType keeps 0 and is sent as is.
		if (savedInstanceState == null) {
			arguments = getArguments();
		} else {
			arguments = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
		}

		if (arguments != null) {
			couponType = arguments.getInt("ty_pt");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Stored in the inherited bundle field before the super call.
		bundle.putInt("ty_pt", couponType);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void loadListData(boolean isShowDialog) {
		DataCallback<CouponSelectListEntity> couponListModeCallback = new DataCallback<CouponSelectListEntity>(new CouponSelectListEntity(),this) {
			@Override
			public void onSuccess(CouponSelectListEntity baseObject,int s) {
				((InitDataAdapter) adapter).initData(true);
				ArrayList<CouponInfoEntity> aboutMes = null;
				if (baseObject != null){
					// Rows come from getPropCoupon of the response; a null response passes null.
					aboutMes = baseObject.getPropCoupon();
				}
				setListData(aboutMes);

				// The whole list arrives at once, so load-more is switched off after every
				// success.
				recycleView.setNoMore(true);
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
				recycleView.loadMoreComplete();
				recycleView.refreshComplete();
			}

			// A failed connection is handled like an error: the adapter is initialised and the
			// no-network view is shown.
			@Override
			public void onConnectFail() {
				super.onConnectFail();
				((InitDataAdapter) adapter).initData(true);
				showNoNetwork();
			}
		};
		// The dialog flag is always false here, whatever isShowDialog says, and the type is sent
		// as an int rather than a string.
		couponListModeCallback.setNeedDialog(false);
		HappyBuyNetClient.getInstance().getIHappyBuyNetApi(couponListModeCallback).getSelectCouponList(getToken(),couponType);
	}
}
