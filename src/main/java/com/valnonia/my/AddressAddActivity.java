/*
 * Screen for adding a shipping address or, when the "tag" URL parameter is "1", editing one passed
 * in as JSON under "entity". initview fills the form from that entity and keeps its region in
 * mThreeInfo, which the region picker replaces through fillAddress. The save button checks the
 * fields in order and sends a request with token 1018, and the delete row sends one with token
 * 1060. onDataSuccess matches those tokens, posts an Intent carrying the outcome on the default
 * EventBus, and closes the screen.
 */
package com.valnonia.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.crashlytics.android.Crashlytics;
import io.fabric.sdk.android.Fabric;
import com.valnonia.R;
import com.valnonia.core.bean.Address;
import com.valnonia.core.bean.ThreeLevelAddressInfo;
import com.valnonia.http.help.HttpUtilsHelp;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.utils.CommonUtils;
import com.valnonia.utils.ThreeLevelAddressDialog;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;

import de.greenrobot.event.EventBus;

public class AddressAddActivity extends AbstractFragmentActivity implements
		View.OnClickListener {
	private EditText mEtConsigneeName;
	private EditText mEtCellphone;
	private EditText mEtStreetAddress;
	CheckBox mCheckDefault;
	Button mBtnSure;
	/**
	 * Province, city and area for the address. It starts empty, is filled from the entity in edit
	 * mode, is replaced by each picker choice, and is sent as is with the save request.
	 */
	ThreeLevelAddressInfo mThreeInfo = new ThreeLevelAddressInfo();
	private TextView mTextArea;// 新增 带三级联动
	private ThreeLevelAddressDialog mAddressDialog;
	private LinearLayout mTvDeleteAddr;// 删除地址
	/**
	 * Seven days in milliseconds, 604,800,000. The int product fits in int range, so it does not
	 * overflow before widening to long.
	 */
	private static final long WEEK_MILLISECOND = 7 * 24 * 3600 * 1000;
	private String mTag;
	/**
	 * Id of the address being edited. It stays null in add mode, so the delete row then only shows
	 * an error toast.
	 */
	private String mAddressId;
	/**
	 * Address loaded in edit mode. After a save it is updated with the form values and posted back
	 * as JSON.
	 */
	private Address mEntity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Fabric.with(this, new Crashlytics());
		setContentView(R.layout.address_add_layout);
		initActionBar(getString(R.string.add_address));
		// initData must run before initview, because initview reads mTag to choose between add and
		// edit mode.
		initData();
		initview();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	private void initData() {
		mTag = getUrlParam().get("tag");
	}

	private void initview() {
		mEtConsigneeName = (EditText) findViewById(R.id.consigneeName);
		mEtCellphone = (EditText) findViewById(R.id.cellphone);
		mEtStreetAddress = (EditText) findViewById(R.id.streetAddress);
		mCheckDefault = (CheckBox) findViewById(R.id.check_box);
		mBtnSure = (Button) findViewById(R.id.newadduser_sure);
		mTextArea = (TextView) findViewById(R.id.text_area);
		mTvDeleteAddr = (LinearLayout) findViewById(R.id.delete_address);
		mTvDeleteAddr.setOnClickListener(this);
		mBtnSure.setOnClickListener(this);
		mTextArea.setOnClickListener(this);
		// Tag "1" selects edit mode. Any other value leaves the form blank and hides the delete
		// row; mTag must be non-null here.
		if (mTag.equals("1")) {
			getUrlParam();
			setActionBarTitle(getString(R.string.mdf_address));
			Address entity = JsonUtils.fromJson(
					getUrlParam().get("entity"), Address.class);
			mEntity = entity;
			if (entity != null) {
				mEtStreetAddress.setText(entity.getStreetAddress());
				mEtConsigneeName.setText(entity.getConsigneeName());
				mEtCellphone.setText(entity.getCellphone());
				mCheckDefault.setChecked(entity.isCurrent());
				mAddressId = entity.getId();
				mTvDeleteAddr.setVisibility(View.VISIBLE);
				ThreeLevelAddressInfo info = new ThreeLevelAddressInfo();
				info.setArea(entity.getArea());
				info.setAreaId(entity.getAreaId());
				info.setCity(entity.getCity());
				info.setCityId(entity.getCityId());
				info.setProvinceId(entity.getProvinceId());
				info.setProvinceName(entity.getProvinceName());
				// Keeping the entity's region means the save request sends the stored ids even if
				// the user never opens the picker.
				mThreeInfo = info;
				// The three names are joined with no separator, so "A", "B" and "C" show as "ABC".
				// fillAddress builds the label the same way.
				String tmpAddress = entity.getProvinceName()
						+ entity.getCity() + entity.getArea();
				mTextArea.setText(tmpAddress);
			}
		} else {
			setActionBarTitle(getString(R.string.add_address));
			mTvDeleteAddr.setVisibility(View.GONE);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.newadduser_sure:
			// Checks run in this order: name, phone, region label, street. The first failure shows
			// its toast and returns before any request is sent. The phone must pass
			// CommonUtils.isMobileNO, not merely be non-empty.
			if (CommonUtils.isEmpty(mEtConsigneeName.getText().toString())) {
				ToastUtils
						.toastShow(AddressAddActivity.this, getResources()
								.getString(R.string.zero_detail_name));
				return;
			}
			if (!CommonUtils.isMobileNO(mEtCellphone.getText().toString())) {
				ToastUtils
						.toastShow(AddressAddActivity.this, getResources()
								.getString(R.string.phone_number_null));
				return;
			}
			// The region is judged by the label text, which is only ever set together with
			// mThreeInfo.
			if (CommonUtils.isEmpty(mTextArea.getText().toString())) {
				ToastUtils
						.toastShow(
								AddressAddActivity.this,
								getResources()
										.getString(R.string.zero_detail_provice));
				return;
			}
			if (CommonUtils.isEmpty(mEtStreetAddress.getText().toString())) {
				ToastUtils
						.toastShow(
								AddressAddActivity.this,
								getResources()
										.getString(R.string.zero_detail_address));
				return;
			}
			reqdataSave();
			break;
		case R.id.text_area:
			// The picker opens only when CommonUtils.filter() returns false.
			if (!CommonUtils.filter()) {
				showThreeLevelAddress();
			}
			break;
		case R.id.delete_address:
			if (!TextUtils.isEmpty(mAddressId)) {
				sendDelAddress(mAddressId);
			} else {
				ToastUtils.toastShow(AddressAddActivity.this, getResources()
						.getString(R.string.opration_error1));
			}
		default:
			break;
		}
	}

	private void reqdataSave() {
		// Opens the progress dialog, which onDataSuccess closes. Token 1018 ties the reply to the
		// save branch there.
		showDialog();
		HttpUtilsHelp help = new HttpUtilsHelp(this);
		help.addAddressNew(UserHelper.user.getUserId(), mAddressId,
				mEtConsigneeName.getText().toString(), mEtStreetAddress
						.getText().toString(), "", mEtCellphone.getText()
						.toString(), "", mCheckDefault.isChecked(), mThreeInfo,
				new DataRequestCallBack(1018));
	}

	private void reqdataAdd() {
		showDialog();
		HttpUtilsHelp help = new HttpUtilsHelp(this);
		help.addAddress(UserHelper.user.getUserId(), mAddressId,
				mEtConsigneeName.getText().toString(), mEtStreetAddress
						.getText().toString(), "", mEtCellphone.getText()
						.toString(), mCheckDefault.isChecked(),
				new DataRequestCallBack(1018));
	}

	@Override
	protected void onDataSuccess(int token, Object object,
			String paramObject) {
		super.onDataSuccess(token, object, paramObject);
		// Closes the dialog opened by reqdataSave before branching on the token.
		closeDialog();
		switch (token) {
		case 1018:
			// The posted address is mEntity, the address as it was loaded, with the saved values
			// set into it.
			if (mTag.equals("1")) {
				ToastUtils.toastShow(getApplicationContext(),
						R.string.toast_mdf_address_suc);
				Intent intent = new Intent();
				// Type 1001 marks an edited address. The extras carry the updated address as JSON
				// and its id.
				intent.putExtra("type", 1001);
				mEntity.setProvinceId(mThreeInfo.getProvinceId());
				mEntity.setProvinceName(mThreeInfo.getProvinceName());
				mEntity.setCityId(mThreeInfo.getCityId());
				mEntity.setCity(mThreeInfo.getCity());
				mEntity.setAreaId(mThreeInfo.getAreaId());
				mEntity.setArea(mThreeInfo.getArea());
				mEntity.setConsigneeName(mEtConsigneeName.getText().toString());
				mEntity.setCellphone(mEtCellphone.getText().toString());
				mEntity.setStreetAddress(mEtStreetAddress.getText().toString());
				mEntity.setCurrent(mCheckDefault.isChecked());
				String addressStr = JsonUtils.toJson(mEntity);
				intent.putExtra("address", addressStr);
				intent.putExtra("addressId", mAddressId);
				EventBus.getDefault().post(intent);
			} else {
				ToastUtils.toastShow(getApplicationContext(),
						R.string.toast_add_address_suc);
			}

			// finish runs after both the edit and the add branch, so the screen closes on any
			// successful save.
			finish();

			break;

		case 1060:// 刪除地址
			ToastUtils.toastShow(getApplicationContext(),
					R.string.toast_del_address_suc);
			Intent intent = new Intent();
			// Type 1002 marks a deletion, and only the id of the removed address is sent.
			intent.putExtra("type", 1002);
			intent.putExtra("addressId", mAddressId);
			EventBus.getDefault().post(intent);
			finish();
			break;
		}
	}
	
	

	private void sendDelAddress(String addressId) {
		// Unlike the save path, no progress dialog is shown. The reply reaches onDataSuccess under
		// token 1060.
		HttpUtilsHelp help = new HttpUtilsHelp(this);
		help.deleteAddress(UserHelper.user.getUserId(), addressId,
				new DataRequestCallBack(1060));
	}
	private void fillAddress(ThreeLevelAddressInfo info){
		// A null choice is ignored, which keeps the previous region and label.
		if (info != null) {
			mThreeInfo = info;
			String address = info.getProvinceName() + info.getCity() + info.getArea();
			mTextArea.setText(address);
		}
	}

	/**
	 * 回调接口
	 */
	private void showThreeLevelAddress(){
		ThreeLevelAddressDialog.ThreeLevelAddressCallback callback = new ThreeLevelAddressDialog.ThreeLevelAddressCallback() {
			
			@Override
			public void callback(ThreeLevelAddressInfo info) {
				fillAddress(info);
			}
		};
		// Each click builds a new dialog, and the field keeps the latest one so onDestroy can
		// release it.
		mAddressDialog = new ThreeLevelAddressDialog(this, callback);
		mAddressDialog.chooseAddress();
	}

	@Override
	protected void onDestroy() {
		// The dialog is released and the field cleared before super.onDestroy runs.
		if (mAddressDialog != null) {
			mAddressDialog.release();
			mAddressDialog = null;
		}
		super.onDestroy();
	}
	
	

}
