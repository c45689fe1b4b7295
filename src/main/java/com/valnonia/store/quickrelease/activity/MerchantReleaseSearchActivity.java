/*
 * Search screen for the merchant's goods: a text box and a search button, with results shown in a
 * fragment. The button and the keyboard's search or Enter key both lead to performSearch, which is
 * skipped for empty text and otherwise adds a new MerchantReleaseSearchFragment carrying the
 * keyword and the supply-proxy flag. Through MerchantReleaseHost, getSearchKey exposes the box's
 * current text.
 */
package com.valnonia.store.quickrelease.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.valnonia.component.baseui.NormalActivity;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.store.StoreResources;
import com.valnonia.store.quickrelease.publish.MerchantReleaseSearchFragment;

public class MerchantReleaseSearchActivity extends NormalActivity implements View.OnClickListener, TextView.OnEditorActionListener,MerchantReleaseHost {

	private EditText searchInput;

	@Override
	protected void initContent() {
		super.initContent();
		initTitleBar("商品查询", true);
	}

	@Override
	protected int getContentId() {
		return StoreResources.IdRes2.fragment_content;
	}

	@Override
	public int getViewId() {
		return StoreResources.LayoutRes2.activity_merchant_release_search;
	}

	@Override
	public void afterViews() {
		super.afterViews();

		searchInput = (EditText) findViewById(StoreResources.IdRes2.edit_search_content);
		searchInput.setOnEditorActionListener(this);

		findViewById(StoreResources.IdRes2.button_search).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();

		if (StoreResources.IdRes2.button_search == id) {
			String text = searchInput.getText().toString();

			if (!TextUtils.isEmpty(text)) {
				performSearch(text);
			}
		}
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean flag = false;

		// Matches the keyboard's search action or an Enter key event; event can be null for editor
		// actions, hence the check.
		if (actionId == EditorInfo.IME_ACTION_SEARCH
				|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

			InputMethodManager inputManager = (InputMethodManager) getApplicationContext().getSystemService(
					Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

			String text = searchInput.getText().toString();
			if (!TextUtils.isEmpty(text)) {
				performSearch(text);
			}
			// Returns true and consumes the action even when the text was empty and no search ran.
			flag = true;
		}

		return flag;
	}

	private void performSearch(String key) {
		// The proxy flag is read again from preferences on every search, with only a value of 1
		// counting.
		boolean isSchoolProxy = AppPreferences.getIsSupplyProxy(getContext()) == 1;

		MerchantReleaseSearchFragment fragment = new MerchantReleaseSearchFragment();
		Bundle args = new Bundle();
		args.putString(ActivityExtraKey.SEARCH_KEY.toString(), key);
		args.putBoolean(ActivityExtraKey.IS_SCHOOL_PROXY.toString(), isSchoolProxy);
		fragment.setArguments(args);
		// Each search creates and adds a new fragment.
		addFragmentSimple(fragment);
	}

	@Override
	public String getSearchKey() {
		// The box's live text, which can differ from the keyword of the results on screen if it
		// was edited afterwards.
		return searchInput.getText().toString();
	}
}
