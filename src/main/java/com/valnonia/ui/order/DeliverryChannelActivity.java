/*
 * Lets a seller choose how an order is shipped and submit that choice. onCreate reads orderId,
 * orderStatus and sendType from the URL parameters, shows either the buyer-pickup section or the
 * courier section, then requests the seller's courier list; the reply comes back on the handler
 * and fills companies. Picking a courier goes through a bottom popup that edits pendingCompany,
 * which is copied into selectedCompany when the popup closes. The confirm buttons call
 * changeSendStatus, and a successful reply posts a "send" event carrying orderId and closes the
 * screen.
 */
package com.valnonia.ui.order;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.EventMsg;
import com.valnonia.core.bean.deliverry.DeliverryCompanyList;
import com.valnonia.core.bean.deliverry.DeliverryListResponse;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.ActivityRequestCode;
import com.valnonia.core.enums.ActivityResultCode;
import com.valnonia.core.enums.DeliveryTypeEnum;
import com.valnonia.core.enums.ScanTypeEnum;
import com.valnonia.core.enums.UserTypeEnum;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.ui.common.BaseListAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 配送方式
 */
public class DeliverryChannelActivity extends AbstractFragmentActivity implements
					View.OnClickListener,View.OnFocusChangeListener,CompoundButton.OnCheckedChangeListener,PopupWindow.OnDismissListener{

	/**
	 * transNameView shows the chosen courier name and opens the popup when tapped; transCodeEdit
	 * holds the tracking number, typed in or filled from a barcode scan.
	 */
	private TextView transNameView;
	private EditText transCodeEdit;
	/**
	 * onCheckedChanged keeps these two exclusive when one is checked; btn_confirm sends NORMAL
	 * with no courier when sendCheck is checked, and otherwise requires a courier and a tracking
	 * number.
	 */
	private CheckBox selfTakeCheck,sendCheck;

	/**
	 * Non-null only while a popup exists, because onDismiss sets it back to null; onKeyDown relies
	 * on that to decide whether back should close the popup.
	 */
	private PopupWindow companyPopup;
	private DeliveryTypeEnum deliveryType;
	private ArrayList<DeliverryCompanyList> companies;
	/**
	 * selectedCompany is the committed choice sent by btn_confirm; pendingCompany is the row
	 * tapped in the open popup and only becomes selectedCompany through applyCompany.
	 */
	private DeliverryCompanyList selectedCompany = null;
	private DeliverryCompanyList pendingCompany = null;
	/**
	 * savedName and savedCode carry the text restored from a saved instance state until
	 * updateSendTypeView writes it back into the fields.
	 */
	private String savedName,savedCode,orderId,orderStatus;

	/**
	 * 3104 is passed to getDeliverryTypeList so its reply returns here; 3105 is posted locally to
	 * build and show the popup.
	 */
	private final int msgDeliveryList = 3104;
	private final int msgShowPopup = 3105;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nv_deliverry_channel);

		// Only set on recreation; on a first launch both stay null and updateSendTypeView leaves
		// the fields empty.
		if(savedInstanceState!=null){
			savedName = savedInstanceState.getString("name");
			savedCode = savedInstanceState.getString("code");
		}

		initTitleBarWithTitle(getResources().getString(R.string.choose_send_type));

		// initViews must run before updateSendTypeView, because it sets deliveryType and finds the
		// views that method writes to.
		initViews();
		bindConfirmButtons();
		updateSendTypeView();
		loadDeliveryTypes();
	}


	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The keys "name" and "code" must match the ones read back in onCreate.
		outState.putString("name", transNameView.getText().toString());
		outState.putString("code", transCodeEdit.getText().toString());
		super.onSaveInstanceState(outState);
	}

	private void bindConfirmButtons(){
		findViewById(R.id.btn_confirm).setOnClickListener(this);
		findViewById(R.id.btn_confirm_2).setOnClickListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes an open popup and is consumed instead of leaving the screen; the dismissal
		// runs onDismiss, which commits pendingCompany.
		if (keyCode == KeyEvent.KEYCODE_BACK && companyPopup != null && companyPopup.isShowing()){
			companyPopup.dismiss();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


	private void initViews(){
		HashMap<String, String> param = getUrlParam();
		// Missing keys leave the fields null; a null deliveryType falls into the courier branch of
		// updateSendTypeView.
		if(param.containsKey("orderId")){
			orderId = param.get("orderId");
		}
		if(param.containsKey("orderStatus")){
			orderStatus = param.get("orderStatus");
		}
		if(param.containsKey("sendType")){
			deliveryType = DeliveryTypeEnum.getType(param.get("sendType"));
		}

		selfTakeCheck = (CheckBox)findViewById(R.id.check_1);
		sendCheck = (CheckBox)findViewById(R.id.check_2);
		transNameView = (TextView)findViewById(R.id.txt_trans_name);
		transCodeEdit = (EditText) findViewById(R.id.edit_trans_code);
		// Focusing either field checks selfTakeCheck through onFocusChange, which in turn unchecks
		// sendCheck.
		transNameView.setOnFocusChangeListener(this);
		transCodeEdit.setOnFocusChangeListener(this);

		// 弹出下拉框
		transNameView.setOnClickListener(this);
		transCodeEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selfTakeCheck.setChecked(true);
			}
		});
		// This listener replaces the activity listener set just above, so tapping the name lands
		// here and not in onClick.
		transNameView.setOnClickListener(new View.OnClickListener() {
			@Override
			@TargetApi(19)
			public void onClick(View v) {
				selfTakeCheck.setChecked(true);

				InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
				// The keyboard is hidden first and the popup is posted 100 ms later; with the list
				// not loaded or empty, a toast is shown instead.
				if(imm.isActive() && getCurrentFocus() != null) {
					// getCurrentFocus() can return null when no view has focus, so it is
					// checked before use.
					imm.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				}

				if (companies!=null && companies.size()!=0){
					handler.sendEmptyMessageDelayed(msgShowPopup,100);
				}else{
					ToastUtils.toastShow(DeliverryChannelActivity.this, "请先在PC端设置您支持的快递公司后再回此页面选择");
				}

			}
		});
		sendCheck.setOnCheckedChangeListener(this);
		selfTakeCheck.setOnCheckedChangeListener(this);

		findViewById(R.id.btn_scale).setOnClickListener(this);
	}

	/**
	 * Changes only the pending choice and the label; selectedCompany stays as it was until
	 * applyCompany runs.
	 */
	private void selectCompany(DeliverryCompanyList company){
		pendingCompany = company;
		if(pendingCompany!=null){
			transNameView.setText(pendingCompany.getShipperName());
		}else{
			transNameView.setText("");
		}
	}

	/**
	 * Commits whatever pendingCompany holds at call time as selectedCompany and shows its name, or
	 * clears the label when it is null.
	 */
	private void applyCompany(DeliverryCompanyList company){
		selectedCompany = pendingCompany;
		if(selectedCompany!=null){
			transNameView.setText(selectedCompany.getShipperName());
		}else{
			transNameView.setText("");
		}
	}

	/**
	 * The alpha from 0 to 1 applies to the whole window; the popup sets 0.5 to dim the screen
	 * behind it and onDismiss restores 1.
	 */
	public void backgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha;
		getWindow().setAttributes(lp);
	}

	//popwindow消失监听
	@Override
	public void onDismiss() {
		// Runs on every dismissal (OK, cancel or back), and applyCompany commits pendingCompany,
		// so the cancel button resets pending to the committed value before dismissing.
		backgroundAlpha(1f);
		companyPopup = null;
		applyCompany(selectedCompany);
	}


	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only checking a box does anything; unchecking a box directly leaves both unchecked.
		// Checking sendCheck also clears both selections, both fields and the keyboard.
		if(isChecked){
			InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
			if(buttonView==sendCheck){
				// Unchecking the other box calls this method again with isChecked false, which
				// does nothing, so the two calls do not loop.
				selfTakeCheck.setChecked(false);
				selectedCompany = null;
				pendingCompany = null;
				transNameView.setText("");
				transCodeEdit.setText("");
				if(imm.isActive() && getCurrentFocus() != null) {
					imm.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				}
			}else if(buttonView==selfTakeCheck){
				sendCheck.setChecked(false);
			}
		}
	}

	private void updateSendTypeView(){
		// BUYER_TAKE shows only the pickup section; any other or null type shows the courier
		// section and restores the saved text.
		if(deliveryType == DeliveryTypeEnum.BUYER_TAKE){
			findViewById(R.id.view_send_choice).setVisibility(View.GONE);
			findViewById(R.id.view_self_take).setVisibility(View.VISIBLE);
		}else{
			findViewById(R.id.view_send_choice).setVisibility(View.VISIBLE);
			findViewById(R.id.view_self_take).setVisibility(View.GONE);
			if(!TextUtils.isEmpty(savedName)){
				transNameView.setText(savedName);
			}
			if(!TextUtils.isEmpty(savedCode)){
				transCodeEdit.setText(savedCode);
			}
		}
	}

	@TargetApi(19)
	@Override
	public void handleMessage(Message msg){
		super.handleMessage(msg);
		switch (msg.what){
			case msgDeliveryList:{
				// Closes the dialog opened in loadDeliveryTypes before the result is parsed.
				closeDialog();
				handleDeliveryListResult((ApiResponse) msg.obj);
				break;
			}
			// send status result
			case 3103:{
				// Closes the dialog opened by the confirm paths in onClick before the result is
				// handled.
				closeDialog();
				handleSendStatusResult((ApiResponse) msg.obj);
				break;
			}
			case msgShowPopup:{
				//编辑下拉框
				try {
					// The popup is rebuilt from the current companies each time; this message is
					// only posted when that list is non-empty, so the adapter never gets a null
					// list.
					View layout = View.inflate(this, R.layout.popup_window_couse_list_menu_select, null);
					ListView menuList = (ListView)layout.findViewById(R.id.list_view);

					CompanyAdapter mAdapter = new CompanyAdapter(this, companies);
					menuList.setAdapter(mAdapter);
					menuList.setOnItemClickListener(itemClickListener);

					companyPopup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					companyPopup.setFocusable(true);
					companyPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
					companyPopup.setOutsideTouchable(false);
					companyPopup.setOnDismissListener(this);

					companyPopup.setBackgroundDrawable(new BitmapDrawable());
					backgroundAlpha(0.5f);

					float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 264, getDisplayMetrics());
					float titleHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getDisplayMetrics());
					height = height + titleHeight;
					// Anchored to the bottom of content_view, at full width and content height.
					companyPopup.showAtLocation((View) findViewById(R.id.content_view), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

					layout.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Resetting pending to the committed value first means the commit in
							// onDismiss leaves the selection unchanged.
							selectCompany(selectedCompany);
							companyPopup.dismiss();
						}
					});
					layout.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Commits the tapped row; the dismissal that follows commits the same
							// value again in onDismiss.
							applyCompany(pendingCompany);
							companyPopup.dismiss();
						}
					});

				}catch (Exception e){
					// Any exception while building the popup is only printed, and no popup is
					// shown.
					e.printStackTrace();
				}
				break;
			}
		}
	}

	private void handleDeliveryListResult(ApiResponse response){
		// Status 1 means success; otherwise companies keeps its old value (null on first load), so
		// tapping the name shows the courier setup toast.
		if(1==response.getStatus()){
			DeliverryListResponse data = (DeliverryListResponse) response.getData();
			if(data!=null){
				companies = data.getShipperList();
			}
		}
	}

	private void handleSendStatusResult(ApiResponse response){
		// On success every EventBus subscriber gets an EventMsg of type "send" holding orderId,
		// and the screen closes; on failure a toast is shown and the screen stays.
		if(1==response.getStatus()){
			EventMsg msg = new EventMsg();
			msg.setType("send");
			msg.setObj(orderId);
			EventBus.getDefault().post(msg);
			finish();
		}else{
			ToastUtils.toastShow(this, "请求失败,请重试");
		}
	}

	private void loadDeliveryTypes(){
		showDialog();
		ApiClient.getInstance(this).getDeliverryTypeList(AppPreferences.getToken(this), msgDeliveryList,handler);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			// Submits BUYER_TAKE with no courier and no tracking number.
			case R.id.btn_confirm_2:{
				showDialog();
				ApiClient.getInstance(this).changeSendStatus(handler, AppPreferences.getToken(this),
						orderId, UserTypeEnum.SELL, orderStatus,
						DeliveryTypeEnum.BUYER_TAKE, null,
						null);
				break;
			}
			case R.id.btn_scale:{
				HashMap<String, String> extra = new HashMap<String, String>();
				extra.put("type", ScanTypeEnum.BAR_CODE.toString());
				extra.put("userId", AppPreferences.getUserId(this));
				// The scan result comes back in onActivityResult under SCAN_REQUEST.
				startClass(getString(R.string.CaptureActivity), extra, ActivityRequestCode.SCAN_REQUEST.intValue());
				break;
			}
			case R.id.btn_confirm:{
				// With sendCheck unchecked, the checks run in this order: a committed courier, a
				// non-blank number, then the character pattern.
				if(sendCheck.isChecked()){
					showDialog();
					ApiClient.getInstance(this).changeSendStatus(handler, AppPreferences.getToken(this),
							orderId, UserTypeEnum.SELL, orderStatus,
							DeliveryTypeEnum.NORMAL, null, null);
				}else{
					String code = transCodeEdit.getText().toString();
					if(selectedCompany==null){
						ToastUtils.toastShow(this, "请选择快递公司");
					}else if(TextUtils.isEmpty(code.trim())){
						ToastUtils.toastShow(this, "请输入快递号");
					}else if(!code.matches("[0-9A-Za-z_]*")){
						ToastUtils.toastShow(this, "请输入正确快递号");
					}else{
						showDialog();
						ApiClient.getInstance(this).changeSendStatus(handler, AppPreferences.getToken(this),
								orderId, UserTypeEnum.SELL, orderStatus,
								DeliveryTypeEnum.NORMAL, selectedCompany,
								code);
					}
				}
				break;
			}
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Gaining focus selects selfTakeCheck; losing focus is ignored.
		if(hasFocus){
			selfTakeCheck.setChecked(true);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a scan request that returns SCAN_RESULT with data is used; the scanned text
		// replaces whatever was typed.
		if (ActivityRequestCode.SCAN_REQUEST.intValue() == requestCode
				&& ActivityResultCode.SCAN_RESULT.intValue() == resultCode
				&& null != data) {
			String result = data.getStringExtra(ActivityExtraKey.SCAN_RESULT
					.toString());
			transCodeEdit.setText(result);
		}
	}


	/**
	 * Lists the couriers in the popup and highlights the pending choice.
	 */
	private class CompanyAdapter extends BaseListAdapter<DeliverryCompanyList> {

		public CompanyAdapter(Context context, ArrayList<DeliverryCompanyList> objects) {
			super(context);
			// Takes a snapshot of the list at construction, so later changes to companies appear
			// only when the popup is rebuilt.
			items.addAll(objects);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if(convertView==null){
				convertView = View.inflate(context, R.layout.list_item_popup_menu, null);
				holder = new ViewHolder();
				holder.label = (TextView)convertView.findViewById(R.id.menu_text);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder)convertView.getTag();
			}
			DeliverryCompanyList item = items.get(position);
			holder.label.setText(item.getShipperName());
			// The pending courier's row is drawn in 0xFFFF9600 and every other row in 0xFF333333;
			// with nothing pending, all rows use the second color.
			if(pendingCompany!=null){
				if(pendingCompany.getShipperName()== item.getShipperName()){
					holder.label.setTextColor(0xFFFF9600);
				}else{
					holder.label.setTextColor(0xFF333333);
				}
			}else{
				holder.label.setTextColor(0xFF333333);
			}

			return  convertView;
		}

		private class ViewHolder{
			TextView label;
		}
	}

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// A tap only updates the pending choice, then redraws the list to move the highlight;
			// the choice is committed on OK or when the popup closes.
			CompanyAdapter adapter = (CompanyAdapter)parent.getAdapter();
			DeliverryCompanyList item = adapter.getItem(position);
			selectCompany(item);
			adapter.notifyDataSetChanged();
		}
	};
}
