/*
 * Lets the merchant edit the price and stock of one product. The launch parameters give the
 * product id, an index and a list type. initData then checks the login token and loads the product
 * details, and only once a non-null product arrives does initListeners add an
 * EditMerchantPriceFragment built from them. The title bar's save button does no saving itself: it
 * posts a QuickReleaseModel on the event bus for whoever handles it.
 */
package com.valnonia.store.quickrelease.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.baseui.LoadingActivity;
import com.valnonia.component.baseui.LoadingFragment;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.repertory.MerchantRepertoryInfoResponse;
import com.valnonia.core.bean.repertory.MerchantRepertoryInfoResponse1;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.store.api.StoreApiProvider;
import com.valnonia.store.quickrelease.model.QuickReleaseModel;
import com.valnonia.store.quickrelease.publish.EditMerchantPriceFragment;

import java.util.HashMap;

/**
 * 编辑商品信息
 * 
 */

public class MerchantReleaseChangePriceAndRepertoryActivity extends LoadingActivity {

	/**
	 * Raw strings from the launch parameters, passed on unchanged to the request and to the
	 * fragment; each one stays null if its key is missing.
	 */
	private String merchantId, index, listType;

	/**
	 * initListeners reads this without a null check, so it relies on the callback having set it
	 * first.
	 */
	private MerchantRepertoryInfoResponse product;

	/**
	 * 保存
	 */
	private View.OnClickListener saveClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Hides the soft keyboard from whichever view has focus, if any, before the save event
			// goes out.
			View view = getCurrentFocus();
			if (view != null) {
				StringUtils2.hidInputKeyBord(view, getContext());
			}
			EventBusUtils.post(new QuickReleaseModel());
		}
	};

	@Override
	protected void initContent() {
		super.initContent();
		initTitleBar("编辑商品", true, "保存", saveClickListener);
	}

	@Override
	public int getViewId() {
		return super.getViewId();
	}

	@Override
	public void afterViews() {
		/**
		 * 得到参数
		 */
		HashMap<String, String> map = getUrlParam();
		if (map.containsKey(ActivityExtraKey.MERCHANT_ID.toString())) {
			merchantId = map.get(ActivityExtraKey.MERCHANT_ID.toString());
		}
		if (map.containsKey(ActivityExtraKey.INDEX.toString())) {
			index = map.get(ActivityExtraKey.INDEX.toString());
		}
		if (map.containsKey(ActivityExtraKey.LIST_TYPE.toString())) {
			listType = map.get(ActivityExtraKey.LIST_TYPE.toString());
		}

		// The parameters are stored before super.afterViews, so anything it goes on to run already
		// sees them.
		super.afterViews();
	}

	@Override
	protected void initData() {
		String token = AppPreferences.getToken(this);
		// Without a token no request is sent, and the user is taken to login.
		if (TextUtils.isEmpty(token)) {
			goToLoginActivity();

		} else {
			DataCallback<MerchantRepertoryInfoResponse1> repertoryInfoDataCallback = new DataCallback<MerchantRepertoryInfoResponse1>(new MerchantRepertoryInfoResponse1(), this) {
				@Override
				public void onSuccess(MerchantRepertoryInfoResponse1 data, int responseCode) {
					// A null response, or one without a product, adds no fragment.
					if (data == null) return;
					product = data.getProductVO();
					if (product != null){
						initListeners();
					}

				}
			};
			repertoryInfoDataCallback.setNeedDialog(false);
			StoreApiProvider.getInstance().getAccountNetApi(repertoryInfoDataCallback).getMerchantRepertoryInfo(token, merchantId);
		}

	}
	@Override
	protected void initListeners() {
		/**
		 * 添加FRAGMENT
		 */
		EditMerchantPriceFragment editMerchantPriceFragment = new EditMerchantPriceFragment();
		Bundle args = new Bundle();
		args.putString(ActivityExtraKey.MERCHANT_ID.toString(), merchantId);
		// The SKU list, range prices, topic price, minimum count, pricing type and publish type
		// all come from the loaded product.
		args.putParcelableArrayList(ActivityExtraKey.PARCELABLE_LIST.toString(), product.getSkuList());
		args.putParcelableArrayList(ActivityExtraKey.RANGE_PRICE_LIST.toString(), product.getRangePrices());
		args.putDouble(ActivityExtraKey.TOPIC_PRICE.toString(), product.getTopicPrice());
		args.putLong(ActivityExtraKey.LIMIT_COUNT.toString(), product.getMinLimitNum());
		//区分多规格还是统一定价
		args.putInt(ActivityExtraKey.PRICE_TYPE.toString(), product.getPricingType());
		args.putString(ActivityExtraKey.INDEX.toString(), index);
		// The publish type is passed under the CLASS_TYPE key.
		args.putInt(ActivityExtraKey.CLASS_TYPE.toString(), product.getPublishType());
		args.putString(ActivityExtraKey.LIST_TYPE.toString(),listType);
		editMerchantPriceFragment.setArguments(args);
		addFragmentInContent(editMerchantPriceFragment);
	}
	@Override
	protected BaseUiFragment createFragment() {
		return new LoadingFragment();
	}

}
