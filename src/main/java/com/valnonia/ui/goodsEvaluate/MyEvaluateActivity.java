/*
 * Lists the user's comments of one kind, picked by the evaluate_type parameter, in a paged
 * pull-to-refresh list. Requests go out through ApiClient, and the answers come back to
 * handleMessage, keyed by request code: 9003 loads a page, 9008 changes pinning and 9007 submits
 * an appeal. A successful pin or appeal clears the list and reloads it from page one. A broadcast
 * receiver, registered in onCreate and unregistered in onDestroy, writes a reply edited on another
 * screen into the matching row in place.
 */
package com.valnonia.ui.goodsEvaluate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valnonia.R;
import com.valnonia.utils.DialogUtils;
import com.valnonia.core.callback2.DialogListeners;
import com.valnonia.core.bean.goodsEvaluate.ReceiveEvaluateDec;
import com.valnonia.core.bean.goodsEvaluate.ReceiveEvaluateList;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.HashMap;

/**
 * 评论管理：1 我置顶的评论 2 我申诉的评论 3 我回复的评论
 */
public class MyEvaluateActivity extends AbstractFragmentActivity implements AdapterView.OnItemClickListener ,
			PullToRefreshBase.OnRefreshListener2<ListView>,EvaluateActionListener{
	/**
	 * Defaults to 1. Requests and the adapter both use evaluateType + 3 as the status code, so
	 * type 2 is sent as 5.
	 */
	private int evaluateType = 1;// 1 我置顶的评论 2 我申诉的评论 3 我回复的评论
	/**
	 * Next page to request: starts at 1, moves on after each successful load, and goes back to 1
	 * whenever the list is cleared.
	 */
	private int pageNum = 1;
	/**
	 * A returned page shorter than this tells the user there is no more data.
	 */
	private final int pageSize = 10;
	private PullToRefreshListView listView;

	private EvaluateAdapter adapter = null;

	/**
	 * Action and extra keys of the broadcast that carries an edited reply; a sender must use the
	 * same strings.
	 */
	private final String editActionKey = "edit_action";
	private final String editItemKey = "edit_item";
	private final String editContentKey = "edit_content";

	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		
		setContentView(R.layout.activity_my_evaluate);
		// Registers for the edit broadcast before the first load, so a reply edited while another
		// screen covers this one still updates its row.
		if (editReceiver == null) {
			editReceiver = new EditReplyReceiver();
			IntentFilter filter = new IntentFilter();
			filter.addAction(editActionKey);
			registerReceiver(editReceiver, filter);
		}
		readUrlParams();
		initViews();
		// First page load; the default type 1 is sent as status 4.
		loadEvaluates(evaluateType + 3);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the registration made in onCreate; nulling the field stops a second unregister.
		if (editReceiver != null) {
			unregisterReceiver(editReceiver);
			editReceiver = null;
		}
	}

	private void readUrlParams() {
		HashMap<String, String> maps = getUrlParam();
		// A missing or empty evaluate_type keeps the default type 1.
		String temp = maps.get("evaluate_type");
		if (!TextUtils.isEmpty(temp)) {
			evaluateType = Integer.valueOf(temp);
		}
	}

	private void initViews() {
		// Types outside 1 to 3 leave the title unset.
		if (evaluateType == 1) {
			initTitleBarWithTitle("我置顶的评论");
		} else if (evaluateType == 2) {
			initTitleBarWithTitle("我申诉的评论");
		} else if (evaluateType == 3) {
			initTitleBarWithTitle("我回复的评论");
		}

		listView = (PullToRefreshListView) findViewById(R.id.list_view);
		listView.setOnRefreshListener(this);
		// isMyTop is true only for type 1; it goes to the adapter together with the same status
		// code used for loading.
		boolean isMyTop = evaluateType == 1;
		adapter = new EvaluateAdapter(this, this, evaluateType + 3, true,
				isMyTop);
		listView.setAdapter(adapter);
		listView.setEmptyView(findViewById(R.id.empty_view));
	}

	private void loadEvaluates(int evaluateStatu) {
		String token = AppPreferences.getToken(this);
		// Request code 9003 lets handleMessage match the reply, which is delivered to this
		// activity's handler.
		ApiClient.getInstance(this).getEvaluateReceive(9003, token,
				evaluateStatu, pageNum, pageSize, handler);
	}


	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int requestCode = msg.what;
		// msg.obj is cast to ApiResponse for every request code.
		ApiResponse resp = (ApiResponse) msg.obj;
		int status = resp.getStatus();

		if (requestCode == 9003) {
			closeDialog();
			// 我的评论
			if (status == 1) {
				// The page counter moves on only after a successful load, so a failed pull-up asks
				// for the same page again.
				pageNum += 1;
				ReceiveEvaluateList data = (ReceiveEvaluateList) resp
						.getData();
				// Appends rather than replaces; callers clear the adapter first when they want
				// page one alone.
				adapter.addAll(data.getList());
				adapter.notifyDataSetChanged();
				listView.onRefreshComplete();
					// Fewer than pageSize items, for example 7 of 10, means this was the last
					// page.
					if(data.getList().size()<pageSize){
						ToastUtils.toastShow(MyEvaluateActivity.this, getString(R.string.toast_no_more_data));
					}
			} else {
				listView.onRefreshComplete();
				ToastUtils.toastShow(this, "加载失败");
			}
			// The list is made visible after any load result, whether it succeeded or failed.
			listView.setVisibility(View.VISIBLE);
		} else if (requestCode == 9008) {
			// 置顶
			if (status == 1) {
				// After a successful pin change the whole list is reloaded from page one to show
				// the server's new state.
				pageNum = 1;
				adapter.removeAll();
				loadEvaluates(evaluateType + 3);
			} else {
				ToastUtils.toastShow(this, "操作失败");
			}
		}else if (requestCode == 9007) {
			//隐藏评论
			if (status == 1) {
				pageNum = 1;
				adapter.removeAll();
				loadEvaluates(evaluateType + 3);
			} else {
				ToastUtils.toastShow(this, "申诉失败");
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ReceiveEvaluateDec reviceinfo = (ReceiveEvaluateDec) adapter.getItem(position);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-down discards the loaded items and restarts at page one; pull-up keeps them and
		// requests pageNum.
		pageNum = 1;
		adapter.removeAll();
		loadEvaluates(evaluateType + 3);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadEvaluates(evaluateType + 3);

	}

	private EditReplyReceiver editReceiver;

	private class EditReplyReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (editActionKey.equals(intent.getAction())) {
				String itemId = intent.getStringExtra(editItemKey);
				String replyContent = intent.getStringExtra(editContentKey);
				// Scans the loaded items for the broadcast id, sets the reply text and marks that
				// item as replied, stopping at the first match; if nothing matches, the list is
				// only redrawn.
				int count = adapter.getCount();
				for (int i = 0; i < count; i++) {
					ReceiveEvaluateDec child = (ReceiveEvaluateDec) adapter.getItem(i);
					if (child.getId() == Integer.valueOf(itemId)) {
						child.setReplyContent(replyContent);
						child.setHasReply(1);
						break;
					}
				}
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onEditReply(ReceiveEvaluateDec entity, int position) {
		HashMap<String, String> maps = new HashMap<String, String>();
		// The reply screen receives the comment id and its current reply text.
		maps.put("evaluateId", String.valueOf(entity.getId()));
		maps.put("evaluatecontent", entity.getReplyContent());
		startClass(R.string.SetRaplyActivity, maps);
	}

	@Override
	public void onDetailClick(final ReceiveEvaluateDec entity, int position) {
		HashMap<String, String> maps = new HashMap<String, String>();
		// The detail screen is keyed by the product info id, not by the comment id.
		maps.put("evaluateId", String.valueOf(entity.getPmInfoId()));
		maps.put("image_url", entity.getImgUrl());
		startClass(R.string.ProuctEvaluateActivity, maps);
	}

	@Override
	public void onTopClick(final ReceiveEvaluateDec entity) {
		final int topValue;
		String msg;
		// Toggles pinning: an item with isTop 1 sends 0 to unpin, and any other value sends 1. The
		// request only goes out after the user confirms the dialog.
		if (entity.getIsTop() == 1) {
			topValue = 0;
			msg = "确定取消置顶吗？";
		} else {
			topValue = 1;
			msg = "确定置顶吗？";
		}
		DialogUtils.showNormalDiaog(this, msg, new DialogUtils.CallBack() {
			@Override
			public void sure(boolean isConfirm, String edittext) {
				if (isConfirm) {
					ApiClient.getInstance(MyEvaluateActivity.this).evaluateTop(
							9008, AppPreferences.getToken(MyEvaluateActivity.this), String.valueOf(entity.getId()),
							String.valueOf(topValue), handler);
				}
			}
		});

	}

	@Override
	public void onItemHide(final ReceiveEvaluateDec entity, int position) {
		DialogUtils.showEditNormalDialog(this, "    请输入原因\n审核通过不可回复", "", new DialogUtils.CallBack() {
			@Override
			public void sure(boolean isConfirm, String reason) {
				if (isConfirm) {
					// Reasons that are empty or only whitespace are refused with a toast, and no
					// request is sent.
					if (!TextUtils.isEmpty(reason.trim())) {
						ApiClient
								.getInstance(MyEvaluateActivity.this)
								.evaluateHide(
										9007,
										AppPreferences.getToken(MyEvaluateActivity.this), String.valueOf(entity.getId()),
										reason, handler);
					} else {
						ToastUtils.toastShow(MyEvaluateActivity.this,
								"请输入申诉原因");
					}
				}
			}
		}, 100);
	}

	@Override
	public void onEvaluatePicView(ReceiveEvaluateDec convert, String head) {
		// Passes the tapped image position and the whole comment to the image viewer; the keys
		// image_pos and look_iamges must match the ones MyImageLooksActivity reads.
		startClass(R.string.MyImageLooksActivity,
				getHashObj(new String[] { "image_pos", "look_iamges" },
						new Object[] { head, convert }));
	}
	
}
