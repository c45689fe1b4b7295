/*
 * Edits the user's business card: company, name, main product, address, mobile and telephone.
 * initView fills the form from a UserCards JSON passed in the "user_card" URL parameter. Save runs
 * validation, then shows a progress dialog and sends the fields through ValnoniaServiceFactory
 * with the shared handler. The reply is handled in handleMessage as message 1009; onDataSuccess
 * closes the dialog. Other screens learn the outcome over EventBus: 2003 after a successful save,
 * and 2004 when the user backs out without a card that has values.
 */
package com.valnonia.my;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.crashlytics.android.Crashlytics;
import io.fabric.sdk.android.Fabric;
import com.lidroid.xutils.http.RequestParams;
import com.valnonia.R;
import com.valnonia.core.bean.UserCards;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.network.object.Result;
import com.valnonia.utils.CommonUtils;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;

import de.greenrobot.event.EventBus;

public class MyBussinessCardActivity extends AbstractFragmentActivity implements View.OnClickListener {

	private Button mSaveBt;
	private EditText mCompangEt;
	private EditText mNameEt;
	private EditText mMainProductEt;
	private EditText mAddressEt;
	private EditText mMobilePhoneEt;
	private EditText mTelPhoneEt;
	/**
	 * The card being edited; null when none was passed in, and then its ids are sent as empty
	 * strings.
	 */
	private UserCards mUserCard;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Fabric.with(this, new Crashlytics());
		setContentView(R.layout.my_bussiness_card_info);
		initActionBar(getString(R.string.bussiness_card_info), 0);
		initView();
		initEvents();
	}

	private void initView() {
		mSaveBt = (Button) findViewById(R.id.bussiness_save);
		mCompangEt = (EditText) findViewById(R.id.compang);
		mNameEt = (EditText) findViewById(R.id.name);
		mMainProductEt = (EditText) findViewById(R.id.main_product);
		mAddressEt = (EditText) findViewById(R.id.address);
		mMobilePhoneEt = (EditText) findViewById(R.id.mobile_phone);
		mTelPhoneEt = (EditText) findViewById(R.id.tel_phone);
		// An absent or empty "user_card" parameter leaves mUserCard null and the form blank.
		String userCardStr = getUrlParam().get("user_card");
		if (!isTextEmpty(userCardStr)) {
			mUserCard = JsonUtils.fromJson(userCardStr,UserCards.class);
		}
		
		if (mUserCard != null) {
			mCompangEt.setText(mUserCard.getStallsName());
			mNameEt.setText(mUserCard.getUserName());
			mMainProductEt.setText(mUserCard.getShopMain());
			mAddressEt.setText(mUserCard.getAddress());
			mMobilePhoneEt.setText(mUserCard.getMobile());
			mTelPhoneEt.setText(mUserCard.getTelephone());
		}
	}
	
	
	private void initEvents() {
		mSaveBt.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bussiness_save:
			// verifyDatasIsError returns true when a field is wrong, so true stops the save.
			if (verifyDatasIsError()) {
				return;
			}
			showDialog();
			// The dialog is shown before the request and closed in onDataSuccess.
			modify();
			break;
		default:
			break;
		}

	}
	
	/**
	 * Checks fields in form order and stops at the first failure, so only that field gets an
	 * error. With company and name both empty, only company is flagged. Mobile is required and
	 * must pass isPhoneNumber; telephone is optional but must pass the same check when filled.
	 */
	private boolean verifyDatasIsError() {
		boolean iserror = false;
		
		final String compang = mCompangEt.getText().toString();
		final String name = mNameEt.getText().toString();
		final String main_product = mMainProductEt.getText().toString();
		final String address = mAddressEt.getText().toString();
		final String mobilePhone = mMobilePhoneEt.getText().toString();
		final String telPhone = mTelPhoneEt.getText().toString();

		if (TextUtils.isEmpty(compang)) {
			iserror = true;
			mCompangEt.setError(getResources().getString(R.string.bussiness_card_info_compang_error));
		} else if (TextUtils.isEmpty(name)) {
			iserror = true;
			mNameEt.setError(getResources().getString(R.string.bussiness_card_info_user_name_error));
		} else if (TextUtils.isEmpty(main_product)) {
			iserror = true;
			mMainProductEt.setError(getResources().getString(R.string.bussiness_card_info_main_product_error));
		} else if (TextUtils.isEmpty(address)) {
			iserror = true;
			mAddressEt.setError(getResources().getString(R.string.bussiness_card_info_address_error));
		} else if (TextUtils.isEmpty(mobilePhone)) {
			iserror = true;
			mMobilePhoneEt.setError(getResources().getString(R.string.bussiness_card_info_mobile_phone_error));
		} else if (!CommonUtils.isPhoneNumber(mobilePhone)) {
			iserror = true;
			mMobilePhoneEt.setError(getResources().getString(R.string.card_info_mobile_error));
		}  else if (!TextUtils.isEmpty(telPhone) && !CommonUtils.isPhoneNumber(telPhone)) {
			iserror = true;
			mTelPhoneEt.setError(getResources().getString(R.string.card_info_phone_error));
		}
		return iserror;
	}
	
	private void modify() {
		// Stops when isNeedLogin reports true; the code below reads UserHelper.user without a null
		// check.
		if (isNeedLogin()) {
			return;
		}
		RequestParams params = new RequestParams();
		params.addBodyParameter("userId", UserHelper.user.getUserId());
		params.addBodyParameter("address", mAddressEt.getText().toString());
		params.addBodyParameter("cardId", mUserCard == null ? "" : mUserCard.getCardId());
		params.addBodyParameter("mobile", mMobilePhoneEt.getText().toString());
		params.addBodyParameter("shopMain", mMainProductEt.getText().toString());
		params.addBodyParameter("shopMainId", mUserCard == null ? "" : mUserCard.getShopMainId());
		params.addBodyParameter("stallsId", mUserCard == null ? "" : mUserCard.getStallsId());
		params.addBodyParameter("stallsName", mCompangEt.getText().toString());
		params.addBodyParameter("telephone", mTelPhoneEt.getText().toString());
		params.addBodyParameter("userName", mNameEt.getText().toString());
		LogUtil.i("modify mUserCard = " + (mUserCard == null ? "" : mUserCard.getStallsId()));
		// Sends the token, the current field texts and the card's cardId, shopMainId and stallsId,
		// using empty strings for those ids when no card was loaded. The reply comes back to
		// handler.
		ValnoniaServiceFactory
				.getInstance(this)
				.addOrModifyMyUserCard(UserHelper.user.getToken(),mAddressEt.getText().toString(), 
						mUserCard == null ? "" : mUserCard.getCardId(), 
						mMobilePhoneEt.getText().toString(), 
						mMainProductEt.getText().toString(), 
						(mUserCard == null ? "" : mUserCard.getShopMainId()), 
						(mUserCard == null ? "" : mUserCard.getStallsId()), 
						mCompangEt.getText().toString(), 
						mTelPhoneEt.getText().toString(), 
						mNameEt.getText().toString(), 
						handler);
	}

	@Override
	protected void onDataSuccess(int token, Object object, String paramObject) {
		super.onDataSuccess(token, object, paramObject);
		// Closes the progress dialog opened in onClick once data arrives.
		closeDialog();
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int what = msg.what;
		// 1009 is the reply to the save. Status 1 shows a success toast, posts 2003 and closes the
		// screen; any other status shows a failure toast and keeps the form open for another try.
		if (1009 == what) {
			Result result = (Result) msg.obj;
			if (1 == result.getStatus()) {
				ToastUtils.toastShow(getApplicationContext(), R.string.save_success);
				EventBus.getDefault().post(2003);
				finish();
			} else {
				ToastUtils.toastShow(getApplicationContext(), R.string.save_fail);
			}
		}
	}
	
	
	@Override
	public void onLeftButtonClick() {
		// The left button and the back key share onBackEvent.
		onBackEvent();
	}
	
	@Override
	public void onBackPressed() {
		onBackEvent();
		// onBackEvent has already called finish(); the base back handling still runs after it.
		super.onBackPressed();
	}
	
	private void onBackEvent() {
		LogUtil.i("janedoe  onBackPressed mUserCard--- " + mUserCard);
		// 2004 is posted when there is no card, or when isHaveValue reports false; a card with
		// values posts nothing.
		if (mUserCard == null || !mUserCard.isHaveValue()) {
			EventBus.getDefault().post(2004);
		}
		finish();
	}
	
}
