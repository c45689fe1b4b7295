/*
 * Adds a new shipping address or edits one passed in as JSON, and deletes the edited one. Requests
 * go through HttpUtilsHelp with HttpCallback codes, 1018 for a save and 1060 for a delete, and the
 * results come back to onRequestSuccess. Edit mode is chosen by tag "1". It pre-fills the form,
 * seeds areaInfo from the address and shows the delete row. A successful save in edit mode posts
 * an Intent of type 1001 with the updated address, a delete posts one of type 1002 with the id,
 * and each success closes the screen.
 */
package com.valnonia.ui.mime.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.valnonia.R;
import com.valnonia.component.address.AddressPicker;
import com.valnonia.core.bean.Address;
import com.valnonia.core.bean.ThreeLevelAddressInfo;
import io.fabric.sdk.android.Fabric;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.http.help.HttpUtilsHelp;
import com.valnonia.ui.common.AbstractFragmentActivity;

import de.greenrobot.event.EventBus;

/**
 * @Description 添加或修改地址
 */
public class AddressAddActivity extends AbstractFragmentActivity implements View.OnClickListener {


	/**
	 * The product is 1000 × 60 × 60 × 24 × 7 = 604,800,000 ms. That is below the int limit, so the
	 * int arithmetic does not overflow.
	 */
	private static final long ONE_WEEK_MILLIS = 1000 * 60 * 60 * 24 * 7;


	private EditText consigneeNameInput;
	private EditText cellphoneInput;

	private TextView areaText;
	private AddressPicker addressPicker;

	private EditText streetAddressInput;
	CheckBox defaultCheckBox;
	
	Button saveButton;

	private LinearLayout deleteLayout;

	ThreeLevelAddressInfo areaInfo = new ThreeLevelAddressInfo();

	private String actionType;
	private String addressId;
	private Address editAddress = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Fabric.with(this, new Crashlytics());
		setContentView(R.layout.address_add_layout);
		initTitleBarWithTitle(getString(R.string.add_address));
		this.readUrlParams();
		this.initViews();
	}

	private void readUrlParams() {

		// A missing or empty tag becomes "", so the later equals calls never run on null.
		actionType = getUrlParam().get("tag");
		if (TextUtils.isEmpty(actionType)) {
			actionType = "";
		}

	}

	private void initViews() {
		consigneeNameInput = (EditText) this.findViewById(R.id.consigneeName);
		cellphoneInput = (EditText) this.findViewById(R.id.cellphone);
		streetAddressInput = (EditText) this.findViewById(R.id.streetAddress);
		defaultCheckBox = (CheckBox) this.findViewById(R.id.check_box);
		saveButton = (Button) this.findViewById(R.id.newadduser_sure);

		areaText = (TextView) this.findViewById(R.id.text_area);
		deleteLayout = (LinearLayout) this.findViewById(R.id.delete_address);
		deleteLayout.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		areaText.setOnClickListener(this);
		if (actionType.equals("1")) {
			getUrlParam();
			setActionBarTitle(getString(R.string.mdf_address));
			// If the entity does not parse, the form stays blank and addressId stays null, so
			// delete only shows an error toast.
			editAddress = JsonUtils.fromJson(getUrlParam().get("entity"), Address.class);
			if (editAddress != null) {
				streetAddressInput.setText(editAddress.getStreetAddress());
				consigneeNameInput.setText(editAddress.getConsigneeName());
				cellphoneInput.setText(editAddress.getCellphone());
				defaultCheckBox.setChecked(editAddress.isCurrent());
				addressId = editAddress.getId();
				deleteLayout.setVisibility(View.VISIBLE);

				ThreeLevelAddressInfo tinfo = new ThreeLevelAddressInfo();
				tinfo.setArea(editAddress.getArea());
				tinfo.setAreaId(editAddress.getAreaId());
				tinfo.setCity(editAddress.getCity());
				tinfo.setCityId(editAddress.getCityId());
				tinfo.setProvinceId(editAddress.getProvinceId());
				tinfo.setProvinceName(editAddress.getProvinceName());
				// Seeding areaInfo from the address means a save without reopening the picker
				// resends the original region.
				areaInfo = tinfo;
				String mPCAname = editAddress.getProvinceName() + editAddress.getCity() + editAddress.getArea();
				areaText.setText(mPCAname);
			}
		} else {
			setActionBarTitle(getString(R.string.add_address));
			deleteLayout.setVisibility(View.GONE);
		}

	}

	@Override
	public void onClick(final View v) {

		switch (v.getId()) {

		case R.id.newadduser_sure: {
			if (StringUtils2.isEmpty(consigneeNameInput.getText().toString())) {
				ToastUtils.toastShow(this, getResources().getString(R.string.zero_detail_name));
			} else if (!StringUtils2.isMobileNO(cellphoneInput.getText().toString())) {
				ToastUtils.toastShow(this, getResources().getString(R.string.phone_number_null));
			} else if (StringUtils2.isEmpty(areaText.getText().toString())) {
				ToastUtils.toastShow(this, getResources().getString(R.string.zero_detail_provice));
			} else if (StringUtils2.isEmpty(streetAddressInput.getText().toString())) {
				ToastUtils.toastShow(this, getResources().getString(R.string.zero_detail_address));
			} else {
				submitAddress();
			}
			break;
		}

		case R.id.text_area: {
			if (StringUtils2.filter()) {
				return;
			}
			// Unlike the other add screen, the picker opens with no preselected region.
			showAreaPicker();
			break;
		}

		case R.id.delete_address: {
			// Deletion runs immediately, with no confirmation dialog.
			if (!TextUtils.isEmpty(addressId)) {
				deleteAddress(addressId);
			} else {
				ToastUtils.toastShow(this, getResources().getString(R.string.opration_error1));
			}
			break;
		}
		default:
			break;
		}
	}

	private void submitAddress() {
		showDialog();
		// This request sends the user id instead of a token. addressId is null in add mode and set
		// in edit mode.
		new HttpUtilsHelp(this).addAddressNew(AppPreferences.getUserId(this), addressId, consigneeNameInput.getText().toString(),
				streetAddressInput.getText().toString(), "", cellphoneInput.getText().toString(), "",
				defaultCheckBox.isChecked(), areaInfo, new HttpCallback(1018));
	}

	@Override
	protected void onRequestSuccess(int requestCode, Object data, String rspStr) {
		super.onRequestSuccess(requestCode, data, rspStr);
		// The dialog is closed for every request code before dispatching. The delete path never
		// opened one.
		closeDialog();
		switch (requestCode) {
		case 1018:    //增加地址成功
			// The edit-mode event has type 1001 and carries editAddress as it was first parsed,
			// with the saved values set into it.
			if (actionType.equals("1")) {
				ToastUtils.toastShow(getApplicationContext(), R.string.toast_mdf_address_suc);
				Intent t = new Intent();
				t.putExtra("type", 1001);
				// The picker here only updates areaInfo, so the region is copied into editAddress
				// before it is serialized.
				editAddress.setProvinceId(areaInfo.getProvinceId());
				editAddress.setProvinceName(areaInfo.getProvinceName());
				editAddress.setCityId(areaInfo.getCityId());
				editAddress.setCity(areaInfo.getCity());
				editAddress.setAreaId(areaInfo.getAreaId());
				editAddress.setArea(areaInfo.getArea());
				editAddress.setConsigneeName(consigneeNameInput.getText().toString());
				editAddress.setCellphone(cellphoneInput.getText().toString());
				editAddress.setStreetAddress(streetAddressInput.getText().toString());
				editAddress.setCurrent(defaultCheckBox.isChecked());
				t.putExtra("address", JsonUtils.toJson(editAddress));
				t.putExtra("addressId", addressId);
				EventBus.getDefault().post(t);
			} else {
				ToastUtils.toastShow(getApplicationContext(), R.string.toast_add_address_suc);
			}
			finish();
			break;
		case 1060: //删除地址成功

			ToastUtils.toastShow(getApplicationContext(), R.string.toast_del_address_suc);
			// Listeners get type 1002 with only the deleted id.
			Intent t = new Intent();
			t.putExtra("type", 1002);
			t.putExtra("addressId", addressId);
			EventBus.getDefault().post(t);
			finish();
			break;
		default:
			break;

		}
	}

	private void deleteAddress(String addressId) {
		new HttpUtilsHelp(this).deleteAddress(AppPreferences.getUserId(this), addressId,
				new HttpCallback(1060));
	}

	private void setAreaInfo(ThreeLevelAddressInfo areaInfo) {
		// A null picker result leaves the current region and the label unchanged.
		if (areaInfo != null) {
			this.areaInfo = areaInfo;

			// The parts are joined with no separator. For example, "P", "C" and "A" become "PCA".
			String mPCAname = areaInfo.getProvinceName() + areaInfo.getCity() + areaInfo.getArea();
			areaText.setText(mPCAname);
		}
	}

	private void showAreaPicker() {
		AddressPicker.AddressCallback addressCallback = new AddressPicker.AddressCallback(){
			@Override
			public void callback(ThreeLevelAddressInfo addressInfo) {
				setAreaInfo(addressInfo);
			}
		};
		// A new picker replaces the field on each tap. Only the one held at destroy time is
		// released.
		addressPicker = new AddressPicker(this, addressCallback);
		addressPicker.chooseAddress();
	}

	@Override
	protected void onDestroy() {
		if (addressPicker != null) {
			addressPicker.release();
			addressPicker = null;
		}
		super.onDestroy();
	}
}
