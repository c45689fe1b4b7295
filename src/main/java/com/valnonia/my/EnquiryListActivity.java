/*
 * Shows the paged reports for one inquiry, whose id comes from the "id" intent extra. Pages hold
 * 10 rows. mPageIndex and totalSize decide whether another request is sent. Pulling from the start
 * reloads page 1, and pulling from the end asks for the next page. Each reply tagged with token
 * 1004 replaces or extends mInquiryReports, and then the adapter is refreshed. Tapping a row opens
 * BusinessQuote with that report.
 */
package com.valnonia.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valnonia.R;
import com.valnonia.entity.InquiryReport;
import com.valnonia.http.help.HttpUtilsHelp;
import com.valnonia.http.help.InquiryReportsData;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.http.help.MsgBean;
import com.valnonia.my.adapter.EnquiryListAdapter;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;

import java.util.ArrayList;

public class EnquiryListActivity extends AbstractFragmentActivity implements AdapterView.OnItemClickListener {
	
	private PullToRefreshListView mListView;
	private EnquiryListAdapter mAdapter;
	/**
	 * Read from the "id" extra; a missing extra leaves it 0, which makes initData close the
	 * screen.
	 */
	private int mInquiryId;
	
	/**
	 * page index
	 */
	private int mPageIndex = 1;
	
	/**
	 * Rows from all loaded pages: a page-1 reply replaces the list, and later pages are appended
	 * to it.
	 */
	private ArrayList<InquiryReport> mInquiryReports;
	
	/**
	 * Total row count, taken only from a page-1 reply and used by getList to stop paging.
	 */
	private int totalSize;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_enquiry_list);
		initActionBar(getString(R.string.enquiry_list));
		initData();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	private void initData() {
		Intent in = getIntent();
		if (in != null) {
			mInquiryId = in.getIntExtra("id", 0);
		}
		if (mInquiryId <= 0) {
			finish();
			return;
		}
		
		initView();
		
		getList(true);
	}
	
	private void initView() {
		mListView = (PullToRefreshListView) findViewById(R.id.pull_listview);
		mAdapter = new EnquiryListAdapter(this,null);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);
		initPullView();
	}

	private void initPullView() {
		mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				LogUtil.i("initPullScrollView END refreshView.getCurrentMode() = "+refreshView.getCurrentMode());
				// Neither branch shows the dialog; the pull indicator itself shows progress.
				if(refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END){
					LogUtil.i("initPullScrollView END??????");
					mPageIndex++;
					getList(false);
				}else{
					LogUtil.i("initPullScrollView start??????");
					mPageIndex = 1;
					getList(false);
				}
			}
		});
	}
	
	/**
	 * 点相应行的数据则进入报价详情界面
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, BusinessQuote.class);
		intent.putExtra("content", mAdapter.getItem(position - 1));
		startActivity(intent);
		
	}

	private void getList(boolean isShowDialog) {
		if (isShowDialog) {
			showDialog();
		}
		// 第一页总是请求；之后的页在已加载全部数据时不再请求
		if (mPageIndex > 1 && (mPageIndex - 1) * 10 >= totalSize) {
			// For example, with totalSize 25, page 3 is requested because 2 × 10 = 20 < 25, while
			// page 4 is not because 3 × 10 = 30 ≥ 25.
			mListView.onRefreshComplete();
			ToastUtils.toastShow(this, getString(R.string.toast_no_more_data));
		} else {
			HttpUtilsHelp help = new HttpUtilsHelp(this);
			help.getInquiryReportList(UserHelper.user.getUserId(), mInquiryId, mPageIndex, 10, new DataRequestCallBack(1004));
		}
		
		
	}
	
	@Override
	protected void onDataSuccess(int token, Object object, String paramObject) {
		super.onDataSuccess(token, object, paramObject);
		if (token == 1004) {
			closeDialog();
			// The pull indicator is stopped on every reply for this token, whatever the reply
			// contains.
			mListView.onRefreshComplete();
			MsgBean<InquiryReportsData> bean = JsonUtils.fromJson(paramObject,
					new TypeToken<MsgBean<InquiryReportsData>>() {
					});
			if (bean != null) {
				InquiryReportsData data =  bean.getData();
				if (data != null) {
					ArrayList<InquiryReport> inquiryReports = data.getReports();
					
					// Only a page-1 reply updates totalSize; a pull from the start therefore
					// refreshes both the rows and the count.
					if (mPageIndex == 1) {
						mInquiryReports = inquiryReports;
						totalSize = data.getTotalSize();
					} else {
						// An empty or null later page leaves the accumulated rows unchanged.
						if (inquiryReports != null && inquiryReports.size() > 0) {
							if (mInquiryReports == null) {
								mInquiryReports = new ArrayList<InquiryReport>();
							}
							mInquiryReports.addAll(inquiryReports);
						}
					}
					mAdapter.changeDataUi(mInquiryReports);
				}
			}
		}
		
	}
	
	@Override
	protected void onDataFail(int token) {
		// A failure for any token ends the pull indicator, so the list does not stay in its
		// refreshing state.
		super.onDataFail(token);
		mListView.onRefreshComplete();
	}

}
