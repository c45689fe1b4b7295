/*
 * Edits a single field of the shop account. The caller passes a TwEntity as the "entity" extra,
 * and its title becomes the action-bar title while its value fills the text box. When btn0 is
 * pressed, the title picks which UserHelper.account setter receives the text, and the screen
 * returns RESULT_OK.
 */
package com.valnonia.my;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.crashlytics.android.Crashlytics;
import io.fabric.sdk.android.Fabric;
import com.valnonia.R;
import com.valnonia.core.bean.TwEntity;
import com.valnonia.utils.UserHelper;

public class ShopEditActivity extends AbstractFragmentActivity implements
		View.OnClickListener {
	EditText edittext;
	Button btn0;
	private TwEntity entity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Fabric.with(this, new Crashlytics());
		setContentView(R.layout.shop_edit_layout);
		initActionBar("");
		initview();
	}

	private void initview() {
		// The caller must supply a TwEntity under "entity", because its title and value are read
		// immediately.
		entity = (TwEntity) getIntent().getSerializableExtra("entity");
		setActionBarTitle(entity.getTitle());
		edittext = (EditText) findViewById(R.id.edittext);
		btn0 = (Button) findViewById(R.id.btn0);
		btn0.setOnClickListener(this);
		edittext.setText(entity.getValue());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn0:
			String name = entity.getTitle();
			String value = edittext.getText().toString();
			// Matching uses the exact title text. A title that matches none of these leaves
			// UserHelper.account unchanged, yet still returns RESULT_OK.
			if (name.equals("店铺名称")) {
				UserHelper.account.setName(value);
			}else if (name.equals("档口号")) {
				UserHelper.account.setCode(value);
			}else if (name.equals("公司名称")) {
				UserHelper.account.setCompanyName(value);
			} else if (name.equals("地址")) {
				UserHelper.account.setAddress(value);
				
			} else if (name.equals("手机")) {
				UserHelper.account.setMobile(value);
			} else if (name.equals("电话")) {
				UserHelper.account.setPhone(value);

			} else if (name.equals("邮箱")) {
				UserHelper.account.setEmail(value);

			} else if (name.equals("主营业务")) {
				UserHelper.account.setMainBusiness(value);

			}
			// Only the in-memory account is changed here, and the caller learns of the edit
			// through RESULT_OK.
			setResult(RESULT_OK);
			finish();
			break;

		}
	}
}
