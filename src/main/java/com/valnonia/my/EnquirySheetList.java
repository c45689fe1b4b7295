/*
 * Shows the current user's inquiry sheets in a pull-to-refresh list, filtered by one of three
 * status tabs whose codes (0, 100, 200) are sent with each request. The chosen status is saved
 * under the preference key "group", and both initView and onResume restore the tab from it before
 * loading. Every load goes through getInquiryList. The reply comes back to onDataSuccess under
 * token 1001, where it is parsed and passed to the adapter with the current status. Tapping a row
 * opens an editor for drafts and a detail screen for the other statuses.
 */
package com.valnonia.my;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valnonia.R;
import com.valnonia.core.bean.Inquiry;
import com.valnonia.http.help.HttpUtilsHelp;
import com.valnonia.http.help.InquiryListData;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.http.help.MsgBean;
import com.valnonia.my.adapter.EnquiryTypeListAdapter;
import com.valnonia.utils.SharePerfenceUtil;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;

import java.util.ArrayList;

/**
 * 询价单列表
 */
public class EnquirySheetList extends AbstractFragmentActivity
		implements RadioGroup.OnCheckedChangeListener, AdapterView.OnItemClickListener {

	/**
	 * Status codes sent as the status parameter of the list request and stored as the "group"
	 * preference; each one matches one of the three radio buttons.
	 */
	private static final int STATUS_DRAFT = 0;
	private static final int STATUS_ING = 100;
	private static final int STATUS_COMPLETE = 200;

	private RadioGroup mRadioGroup;
	private RadioButton mRBtnDraft;
	private PullToRefreshListView mListView;
	private EnquiryTypeListAdapter mAdapter;
	/**
	 * One-based page number sent with each request; it goes back to 1 on a tab change or pull-down
	 * and goes up by one on pull-up.
	 */
	private int mPageIndex = 1;
	private SharePerfenceUtil sp;
	private ArrayList<Inquiry> mInquiryList;
	private int totalSize;
	/**
	 * Status of the tab now shown; the refresh listener and onItemClick both read it.
	 */
	private int mStatus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_enquiry_type_list);
		Log.i("paramObject====", "onCreate");
		initActionBar(getString(R.string.enquiry_type_list), R.drawable.ic_nav_add);

		sp = SharePerfenceUtil.getInstance(this);
		initView();
	}

	private void initView() {
		mRadioGroup = (RadioGroup) findViewById(R.id.main_tab_RadioGroup);
		mRBtnDraft = (RadioButton) findViewById(R.id.radio_enquiry_draft);
		mListView = (PullToRefreshListView) findViewById(R.id.pull_listview);

		// A stored value other than the three codes lands in the final branch, which switches to
		// the draft tab.
		mStatus = sp.getIntValue("group");
		if (mStatus==STATUS_DRAFT) {
			// These check() calls run before the checked-change listener is attached below, so
			// they only mark the tab without firing onCheckedChanged, and the load is requested
			// explicitly.
			mRadioGroup.check(R.id.radio_enquiry_draft);
			getInquiryList(STATUS_DRAFT, true);
		} else if (STATUS_ING == mStatus) {
			mRadioGroup.check(R.id.radio_enquiry_working);
			getInquiryList(STATUS_ING, true);
		} else if (STATUS_COMPLETE == mStatus) {
			mRadioGroup.check(R.id.radio_enquiry_complete);
			getInquiryList(STATUS_COMPLETE, true);
		} else  {
			mStatus = STATUS_DRAFT;
			mRadioGroup.check(R.id.radio_enquiry_draft);
			getInquiryList(STATUS_DRAFT, true);
		}

		// The adapter starts with null data; rows appear once onDataSuccess calls changeDataUi.
		mAdapter = new EnquiryTypeListAdapter(this, null, mStatus, 0);
		mListView.setAdapter(mAdapter);

		mRadioGroup.setOnCheckedChangeListener(this);
		mListView.setOnItemClickListener(this);
		mListView.setOnRefreshListener(new MListViewOnRefreshListener());
	}

	@Override
	protected void onResume() {
		super.onResume();
		int status;
		// The listener is attached by now, so checking a tab other than the one shown also fires
		// onCheckedChanged, which saves the status, resets the page and requests again; checking
		// the tab already selected fires nothing.
		status = sp.getIntValue("group");
		if (status == STATUS_DRAFT) {
			mRadioGroup.check(R.id.radio_enquiry_draft);
			getInquiryList(STATUS_DRAFT, true);
		} else if (STATUS_ING == status) {
			mRadioGroup.check(R.id.radio_enquiry_working);
			getInquiryList(STATUS_ING, true);
		} else if (STATUS_COMPLETE == status) {
			mRadioGroup.check(R.id.radio_enquiry_complete);
			getInquiryList(STATUS_COMPLETE, true);
		} else {
			mRadioGroup.check(R.id.radio_enquiry_draft);
			getInquiryList(STATUS_DRAFT, true);
		}

	}

	@Override
	public void onRightBtnClick() {
		super.onRightBtnClick();
		Intent in = new Intent(this, BusinessQuoteNew.class);
		startActivity(in);
	}

	private class MListViewOnRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
		@Override
		public void onRefresh(PullToRefreshBase<ListView> refreshView) {
			// Pull-up loads the next page for the current status and pull-down restarts from page
			// 1; neither shows the blocking dialog because the list shows its own refresh
			// indicator.
			if (refreshView.getCurrentMode()== PullToRefreshBase.Mode.PULL_FROM_END) {
				mPageIndex++;
				getInquiryList(mStatus, false);
			} else {
				mPageIndex = 1;
				getInquiryList(mStatus, false);
			}
		}
	}

	private void getInquiryList(int status, boolean isShowDialog) {
		if (isShowDialog) {
			showDialog();
		}
		// The page size is fixed at 10. Once totalSize is known (above 0), a request is made only while
		// mPageIndex*10 does not exceed totalSize; for example, page 3 needs a totalSize of at least 30.
		if (totalSize > 0 && mPageIndex*10>totalSize) {
			closeDialog();
			mListView.onRefreshComplete();
			ToastUtils.toastShow(this, getString(R.string.toast_no_more_data));
		} else {
			HttpUtilsHelp help = new HttpUtilsHelp(this);
			// Sends the user id from UserHelper, the page, a page size of 10 and the status; the
			// callback tags the reply with token 1001, which onDataSuccess switches on.
			help.getInquiryList(UserHelper.user.getUserId(),mPageIndex,10, status, new DataRequestCallBack(1001));
		}
	}

	@Override
	protected void onDataSuccess(int token, Object object, String paramObject) {
		super.onDataSuccess(token, object, paramObject);
		Log.i("paramObject====",paramObject);
		switch (token) {
			case 1001:
				closeDialog();
				// The dialog and the pull indicator are both cleared before parsing, so they end
				// even when the body doesn't parse.
				mListView.onRefreshComplete();
				MsgBean<InquiryListData> msgBean = JsonUtils.fromJson(paramObject, new TypeToken<MsgBean<InquiryListData>>() {
				});
				if (msgBean != null && msgBean.getData() != null) {
					// Passes the parsed rows and the current status to the adapter; when parsing
					// yields null or no data, the adapter is left as it was.
					mAdapter.changeDataUi(msgBean.getData().getInqueries(), mStatus);
				}
				break;
		}
		switch (token) {
			// Token 3 only ends the dialog and the pull indicator.
			case 3:
				closeDialog();
				mListView.onRefreshComplete();
				break;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// An unknown id keeps the previous mStatus, which is still saved and reloaded below.
		switch (checkedId) {

			case R.id.radio_enquiry_draft:
				//草稿
				mStatus = STATUS_DRAFT;
				break;
			case R.id.radio_enquiry_working:
				//询价进行中
				mStatus = STATUS_ING;
				break;
			case R.id.radio_enquiry_complete:
				//询价完成
				mStatus = STATUS_COMPLETE;
				break;
		}
		sp.setIntValue("group", mStatus);
		// The page is reset so the newly chosen status starts at its first page.
		mPageIndex =1;
		getInquiryList(mStatus, true);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		sp.getIntValue("group");
		//询价单
		if (mStatus ==STATUS_DRAFT) {
			startClass(R.string.AddEnquiryActivity, getHashObj("content", mAdapter.getItem(position-1)));
		} else {
			startClass(R.string.EnquiryDesActivity, getHashObj("content", mAdapter.getItem(position-1)));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
