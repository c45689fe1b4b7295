/*
 * Shows one inquiry, which arrives as JSON in the "content" URL parameter, together with its
 * progress log and a row of four status steps. onCreate calls initData, which parses the inquiry
 * and then runs initView and getDes. initView binds the views, fills in the description and shows
 * or hides the buttons by status. getDes requests the log, tagged with token 1006, and
 * onDataSuccess hands the entries to the adapter and highlights the steps reached. The buttons
 * open the comment screen or the report list for this inquiry.
 */
package com.valnonia.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.valnonia.R;
import com.valnonia.core.bean.Inquiry;
import com.valnonia.entity.InquiryLogger;
import com.valnonia.http.help.HttpUtilsHelp;
import com.valnonia.http.help.InquiryLoggerListData;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.http.help.MsgBean;
import com.valnonia.my.adapter.EnquiryDesAdapter;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.component.widgets.MyListView;

import java.util.ArrayList;
import java.util.List;

public class EnquiryDesActivity extends AbstractFragmentActivity implements View.OnClickListener {

	@ViewInject(R.id.text_status_1)
	private TextView mTextStatus1;
	private TextView mTextStatus2;
	private TextView mTextStatus3;
	private TextView mTextStatus4;
	private TextView mInquiryDes;
	private Button btn_customer;
	private Button btn_comment;
	private Button btn_go_enquiry_list;
	
	private MyListView mListView;
	
	private Inquiry mInquiry;
	
	private EnquiryDesAdapter mAdapter;
	private List<TextView> mStatusViewList;

	/**
	 * 进入页面需要传一个Inquiry的参数
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_enquiry_des);
		initActionBar(getString(R.string.enquiry_des));
		initData();

	}
	
	/**
	 * Must finish before initView and getDes, because both read mInquiry; returning after finish()
	 * on a failed parse keeps them from running with null.
	 */
	private void initData() {
		String content = getUrlParam().get("content");
		mInquiry = JsonUtils.fromJson(content, Inquiry.class);
		
		if (mInquiry == null) {
			/**
			 * 跳转的界面需要传一个Inquiry参数，通过content传入,如果没有则不能进入此页面
			 */
			finish();
			return;
		}
		
		initView();
		getDes();
	}
	
	private void initView() {
		mTextStatus1 = (TextView) findViewById(R.id.text_status_1);
		mTextStatus2 = (TextView) findViewById(R.id.text_status_2);
		mTextStatus3 = (TextView) findViewById(R.id.text_status_3);
		mTextStatus4 = (TextView) findViewById(R.id.text_status_4);
		mTextStatus4 = (TextView) findViewById(R.id.text_status_4);
		mInquiryDes = (TextView) findViewById(R.id.text_des);
		btn_customer = (Button) findViewById(R.id.btn_customer);
		btn_comment = (Button) findViewById(R.id.btn_comment);
		btn_go_enquiry_list = (Button) findViewById(R.id.btn_go_enquiry_list);
		
		mListView = (MyListView) findViewById(R.id.mylistview);
		btn_customer.setOnClickListener(this);
		btn_comment.setOnClickListener(this);
		btn_go_enquiry_list.setOnClickListener(this);
		
		mAdapter = new EnquiryDesAdapter(this,null);
		mListView.setAdapter(mAdapter);
		
		// The first step is always highlighted, even before the log arrives or if the request
		// fails; the later steps are set in onDataSuccess.
		mTextStatus1.setSelected(true);
		
		String productDes = mInquiry.getProductDesc();
		/**
		 * 描述为空或为字符串"null"时显示无数据
		 */
		if (isTextEmpty(productDes) || productDes.equals("null")) {
			productDes = getString(R.string.tip_no_data);
		}
		
		mInquiryDes.setText(getString(R.string.enquiry_info)+productDes);
		
		// The order here is the step order: index i in this list is lit when the last log entry's
		// to_status is greater than i.
		mStatusViewList = new ArrayList<TextView>();
		mStatusViewList.add(mTextStatus1);
		mStatusViewList.add(mTextStatus2);
		mStatusViewList.add(mTextStatus3);
		mStatusViewList.add(mTextStatus4);
		
		if (mInquiry.getStatus() == 4 || mInquiry.getStatus() == 5) {
			btn_comment.setVisibility(View.VISIBLE);
			//状态为4或5时显示评论和询盘列表入口
			btn_go_enquiry_list.setVisibility(View.VISIBLE);
		} else {
			btn_comment.setVisibility(View.GONE);
			btn_go_enquiry_list.setVisibility(View.GONE);
		}
		
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_comment:
			// A new comment is allowed only while the inquiry has no comment detail and both its
			// comment value and intention are 0; any of these being set shows the
			// already-submitted toast instead.
			if (mInquiry.getCommentDetail() == null && mInquiry.getCommentValue() == 0 && mInquiry.getCommentIntention() == 0) {
				Intent inC = new Intent(this, EnquiryComment.class);
				inC.putExtra("content", mInquiry);
				startActivity(inC);
			} else {
				ToastUtils.toastShow(this, R.string.comment_commit_had);
			}
			break;
		case R.id.btn_customer:
			
			break;
		case R.id.btn_go_enquiry_list:
			
			Intent in = new Intent(this, EnquiryListActivity.class);
			// EnquiryListActivity reads this "id" extra and closes itself if it is missing or not
			// positive.
			in.putExtra("id", mInquiry.getId());
			startActivity(in);
			break;
		}

	}
	
	private void getDes() {
		// The dialog opened here is closed only in onDataSuccess for token 1006.
		showDialog();
		HttpUtilsHelp help = new HttpUtilsHelp(this);
		// Token 1006 is how onDataSuccess tells this reply apart from other requests of the base
		// activity.
		help.getInquiryLogger(mInquiry.getId(), 0, 100, mInquiry.getStatus(),new DataRequestCallBack(1006));
		
	}

	/**
	 * 网络数据更新
	 */
	@Override
	protected void onDataSuccess(int token, Object object,  String paramObject) {
		super.onDataSuccess(token, object, paramObject);
		if(token == 1006){
			closeDialog();
			MsgBean<InquiryLoggerListData> bean = JsonUtils.fromJson(paramObject,
					new TypeToken<MsgBean<InquiryLoggerListData>>() {
					});
			
			if (bean != null) {
				InquiryLoggerListData data = bean.getData();
				if (data != null) {
					ArrayList<InquiryLogger> inquiryLoggers = data.getInquiryLogger();
					
					// The adapter gets the list as parsed, which may be null or empty.
					mAdapter.changeDataUi(inquiryLoggers);
					if (inquiryLoggers != null && inquiryLoggers.size() > 0) {
						// The last entry's to_status decides how many steps are lit: for example,
						// 3 runs i = 0, 1, 2 and selects steps 1 to 3. A value above 4 is capped
						// by the size check, and 0 or less adds nothing to the first step.
						int toStatus = inquiryLoggers.get(inquiryLoggers.size() - 1).getTo_status();
						for (int i = 0; i < (toStatus); i++) {
							if (mStatusViewList.size() > i) {
								mStatusViewList.get(i).setSelected(true);
							}
						}
					}
				}
			}
		}
	}

}
