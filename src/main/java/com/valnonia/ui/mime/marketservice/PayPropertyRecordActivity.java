/*
 * Lists property bills in sections, lets the user tick single bills or all of them at once, and
 * starts payment for the ticked ones. onCreate finds the views, then bindListeners attaches the
 * click and select-all listeners and requests the bill list. Replies arrive in handleMessage: code
 * 1096 fills the adapter and switches the empty and content layouts, and code 1097 carries the
 * bill id from the pay request. The public refreshTotalMoney sets totalMoney, which the commit
 * button checks before paying. isSelectAll syncs the select-all box with the ticks. A non-empty
 * bill id opens the payment-type screen and closes this one.
 */
package com.valnonia.ui.mime.marketservice;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.component.widgets.MyListView;
import com.valnonia.core.bean.BillListData;
import com.valnonia.core.bean.BillListDataInfo;
import com.valnonia.core.bean.MString;
import com.valnonia.core.bean.PropertyBill;
import com.valnonia.core.bean.market.CheckObject;
import com.valnonia.core.callback2.DialogListeners;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.utils.DialogUtils;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PayPropertyRecordActivity extends AbstractFragmentActivity implements View.OnClickListener {

	private Context context;
	private MyListView listView;
	private BillListAdapter adapter;
	private ArrayList<BillListData> billList;
	private LinearLayout emptyLayout, contentLayout;
	private CheckBox selectAllCheckBox;
	private TextView commitButton, totalMoneyText;
	/**
	 * Only refreshTotalMoney changes it. While it is 0, the commit button shows a toast instead of
	 * paying.
	 */
	private float totalMoney = 0f;
	/**
	 * Bill id from the last 1097 reply. It is passed as the payment code to the payment-type
	 * screen.
	 */
	private String billId;
	private ArrayList<CheckObject> checkedObjects = new ArrayList<CheckObject>();
	private TextView addText;
	private ImageView addImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payment);
		initTitleBarWithTitle(getResources().getString(R.string.payment_recode));
		// Views must be found before bindListeners attaches listeners to them and starts the
		// bill request.
		initViews();
		// Must come after initViews, because it attaches listeners to those views and also starts
		// the bill request.
		bindListeners();
	}

	private void initViews() {
		listView = (MyListView) findViewById(R.id.paymentlv);
		totalMoneyText = (TextView) findViewById(R.id.payment_totalMoney);
		contentLayout = (LinearLayout) findViewById(R.id.payment_layout);
		commitButton = (TextView) findViewById(R.id.payment_commit);
		addImage = (ImageView) findViewById(R.id.payAdd);
		addText = (TextView) findViewById(R.id.payAdd1);
		selectAllCheckBox = (CheckBox) findViewById(R.id.payment_cb_all);
		emptyLayout = (LinearLayout) findViewById(R.id.jumpRecord);
		adapter = new BillListAdapter(this, null);
		listView.setAdapter(adapter);
		listView.setEmptyView(findViewById(R.id.emptyView));
	}

	private void bindListeners() {
		context = this;
		addImage.setOnClickListener(this);
		addText.setOnClickListener(this);
		emptyLayout.setOnClickListener(this);
		commitButton.setOnClickListener(this);
		selectAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Only user taps count. isSelectAll calls setChecked, which also fires this
				// listener, and without this guard that call would overwrite every bill's tick.
				if (buttonView.isPressed() == false) {
					// 禁止主动回调刷新
					return;
				}
				if (billList == null) {
					return;
				}
				// Sets the flag on every bill in every section and skips sections with no bill
				// list. For example, sections of 3 and 2 bills set 5 flags.
				for (BillListData data : billList) {
					ArrayList<PropertyBill> bills = data.getBills();
					if (bills == null) {
						continue;
					}
					for (PropertyBill bill : bills) {
						bill.setChecked(isChecked);
					}
				}
				// 重新刷新一遍UI
				adapter.changeDataUi(billList);
			}
		});
		// Sent only after all listeners are attached.
		loadBillList();
	}

	private void showAddNumberDialog() {
		// Confirming the dialog sends the entered value to bindEstate. Cancelling does nothing.
		DialogUtils.showEditNormalNumDialog(PayPropertyRecordActivity.this, "添加物业编号", "", new DialogUtils.CallBack() {

			@Override
			public void sure(boolean isSure, String value) {
				if (isSure)
				    bindEstate(value);
			}
		});
	}

	private int defaultCount = 5;
	
	private void bindEstate(String keyword) {
		showDialog();
		String token = AppPreferences.getToken(this);
		// Without a saved token no request is sent.
		if (!TextUtils.isEmpty(token)) {
			ApiClient.getInstance(this).bindEstate(token, keyword, handler);
		}
	}

	private void loadBillList() {
		String token = AppPreferences.getToken(this);
		showDialog();
		if (!TextUtils.isEmpty(token)) {
			ApiClient.getInstance(this).getBillList(token, handler);
		}
	}

	private void submitPayment() {
		showDialog();
		// Ticked bill ids joined by commas. It is empty or null when nothing is ticked, and then a
		// toast is shown instead of a request.
		String commitIds = collectCheckedIds();
		if (!TextUtils.isEmpty(commitIds)) {
			ApiClient.getInstance(this).payProperty(AppPreferences.getToken(PayPropertyRecordActivity.this), commitIds, handler);
		} else {
			ToastUtils.toastShow(this, "请确认订单参数完整");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.payAdd1:
		case R.id.payAdd:
			AnalyticsHelper.onEventShowFragment("click_propertynum", this);
			showAddNumberDialog();
			break;
		case R.id.jumpRecord:
			startClass(getResources().getString(R.string.PayPropertyHis), null);
			break;
		case R.id.payment_commit:
			// Zero or a negative total stops here, before any request.
			if (totalMoney <= 0.0f) {
				ToastUtils.toastShow(context, "支付金额不正确，请选择需要支付的物业");
				break;
			}
			submitPayment();
			break;
		}
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		closeDialog();

		switch (msg.what) {

		case 1096:
			handleBillListResult((ApiResponse) msg.obj);
			break;

		case 1097:
			handlePropertyIdResult((ApiResponse) msg.obj);
			break;
		}
	}

	private void handleBillListResult(ApiResponse obj) {
		BillListDataInfo datas = (BillListDataInfo) obj.getData();
		if (datas != null) {
			// A null array leaves the adapter and layouts as they were. A null data object hides
			// both layouts through updateEmptyState(null).
			billList = datas.getArray();
			if (billList != null) {
				updateEmptyState(billList);
				adapter.changeDataUi(billList);
			}
		} else {
			updateEmptyState((ArrayList<BillListData>)null);
		}
	}

	public void refreshTotalMoney(float total) {
		if (totalMoneyText != null) {
			// Two fixed decimals, so 12.5 shows as 12.50. The stored total changes only when the
			// text view exists.
			totalMoneyText.setText(new DecimalFormat("0.00").format(total));
			this.totalMoney = total;
		}
	}

	/**
	 * 是否选中了全部条目
	 */
	public void isSelectAll(ArrayList<BillListData> billList2) {
		// Ticks the box only when every bill is checked. The box's listener ignores this change
		// because the box is not pressed.
		boolean isAll = allBillsChecked(billList2);
		if (isAll) {
			selectAllCheckBox.setChecked(true);
		} else {
			selectAllCheckBox.setChecked(false);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		closeDialog();
	}

	private void openPayType(String id) {
		// handleMessage has no case for 1, so this message only triggers closeDialog and the
		// superclass handling.
		handler.sendEmptyMessage(1);
		// Passes the bill id as the code along with the current total. finish then removes this
		// screen.
		startClass(
				R.string.PayTypeShowActivity,
				getHashObj("fromProperty", "true", "code", id, "totalMoney", totalMoney, "productName",
						"物业缴费"));
		finish();
	}
	
	private void handlePropertyIdResult(ApiResponse obj) {
		MString bill = (MString) obj.getData();
		// Three outcomes. No MString or null text shows a parse-error toast, empty text shows a
		// missing-id toast, and anything else opens the payment-type screen.
		billId = bill != null ? bill.getStrbuf() : null;
		if (billId != null) {
			if (!TextUtils.isEmpty(billId)) {
				openPayType(billId);
			} else {
				ToastUtils.toastShow(this, "账单ID不能为空");
			}
		} else {
			ToastUtils.toastShow(this, "参数解析错误");
		}
	}

	private String collectCheckedIds() {
		StringBuffer commitIds = new StringBuffer();
		String commitId = null;
		if (adapter != null) {
			ArrayList<BillListData> lastestData = adapter.getLastestData();
			if (lastestData != null) {
				for (BillListData data : lastestData) {
					int billCount = data.getBills().size();
					for (int i = 0; i < billCount; i++) {
						if (data.getBills().get(i).isChecked()) {
							commitIds.append(data.getBills().get(i).getId());
							commitIds.append(",");
						}
					}
				}
				// Drops the trailing comma: ticked ids 11 and 12 build "11,12," and return
				// "11,12". With nothing ticked the result is an empty string, and with no adapter
				// data it is null.
				commitId = commitIds.toString().endsWith(",") ? commitIds.toString().substring(0,
						commitIds.toString().length() - 1) : commitIds.toString();
			}
		}
		return commitId;
	}

	private void updateEmptyState(ArrayList<BillListData> billList) {
		// The total bill count across all sections decides which layouts show.
		int count = 0;
		if(billList != null) {
		    for(BillListData data : billList) {
		    	count = count + data.getBills().size();
		    }
		}
		// Sections exist but hold no bills, so only the empty layout shows.
		if (billList != null && billList.size() > 0&& count == 0) {
			emptyLayout.setVisibility(View.VISIBLE);
			contentLayout.setVisibility(View.GONE);
		} else if (billList != null && (billList == null || billList.size() > 0)) {
			emptyLayout.setVisibility(View.VISIBLE);
			contentLayout.setVisibility(View.VISIBLE);
		} else {
			contentLayout.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.GONE);
		}
	}

	private boolean allBillsChecked(ArrayList<BillListData> billList) {
		// An empty list, or sections whose bill lists are all null, returns true.
		for (BillListData data : billList) {
			ArrayList<PropertyBill> bills = data.getBills();
			if (bills == null) {
				continue;
			}
			for (PropertyBill bill : bills) {
				boolean isChecked = bill.isChecked();
				if (!isChecked) {
					return false;
				}
			}
		}
		return true;
	}

	private static final int modeConstant = 2;
}
