/*
 * Edits one shop-profile field, passed in as a serialized TwEntity under "entity". The field's
 * title becomes the bar title and its value fills the text box. Saving writes the text into the
 * matching field of the shared UserHolder.account, chosen by comparing the title with fixed
 * labels, then returns RESULT_OK and finishes. Nothing is sent to the server here; the caller
 * rebuilds its list and sends the account when its own save button is pressed.
 */
package com.valnonia.ui.mime.shopsettings;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.crashlytics.android.Crashlytics;
import com.valnonia.R;
import com.valnonia.core.bean.TwEntity;
import io.fabric.sdk.android.Fabric;
import com.valnonia.core.utils.UserHolder;
import com.valnonia.ui.common.AbstractFragmentActivity;

public class ShopEditActivity extends AbstractFragmentActivity implements View.OnClickListener {

	EditText valueEdit;
	Button saveButton;
	private TwEntity entity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Starts Crashlytics crash reporting through Fabric for this screen.
		Fabric.with(this,new Crashlytics());
		setContentView(R.layout.shop_edit_layout);

		initTitleBarWithTitle("");
		initViews();
	}

	private void initViews() {
		// When the extra is absent, the title bar stays blank and the text box stays empty.
		entity = (TwEntity) getIntent().getSerializableExtra("entity");
		valueEdit = (EditText) findViewById(R.id.edittext);
		if (entity != null) {
			setActionBarTitle(entity.getTitle());
			valueEdit.setText(entity.getValue());
		}
		saveButton = (Button) findViewById(R.id.btn0);
		saveButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn0:
				String title = entity.getTitle();
				String value = valueEdit.getText().toString();
				// The labels (shop name, stall number, company name, address, mobile, phone,
				// email, main business) must match the row titles built by ShopSettingsActivity. A
				// title matching none of them changes no field, yet the screen still returns
				// RESULT_OK.
				if (title.equals("店铺名称")) {
                    UserHolder.account.setName(value);
				} else if (title.equals("档口号")) {
					UserHolder.account.setCode(value);
				} else if (title.equals("公司名称")) {
					UserHolder.account.setCompanyName(value);
				} else if (title.equals("地址")) {
					UserHolder.account.setAddress(value);
				} else if (title.equals("手机")) {
					UserHolder.account.setMobile(value);
				} else if (title.equals("电话")) {
					UserHolder.account.setPhone(value);
				} else if (title.equals("邮箱")) {
					UserHolder.account.setEmail(value);
				} else if (title.equals("主营业务")) {
					UserHolder.account.setMainBusiness(value);
				}
				// RESULT_OK makes ShopSettingsActivity rebuild its rows from the shared account
				// under request code 1.
				setResult(RESULT_OK);
				finish();
				break;
		}
	}

}
