/*
 * Drives the phone-number registration screen: it checks the number against the server as it is
 * typed, requests an SMS code behind a 60-second countdown, validates the form and submits it.
 * Server replies arrive in handleMessage, which sets the shared isResister flag and, after a
 * successful registration, stores the returned user in UserHelper and closes the screen. The
 * countdown runs on a Timer whose Mytask posts to mhandler once a second, so the button text
 * changes on the UI thread rather than on the timer thread.
 */
package com.valnonia.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.crashlytics.android.Crashlytics;
import io.fabric.sdk.android.Fabric;
import com.lidroid.xutils.util.LogUtils;
import com.valnonia.R;
import com.valnonia.core.bean.UserEntity;
import com.valnonia.my.AbstractFragmentActivity;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.network.object.Result;
import com.valnonia.utils.CommonUtils;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 注册页面
 */
public class UserRegistActivity extends AbstractFragmentActivity implements View.OnClickListener{
	
	LinearLayout btnleft;
	TextView check_code_btn;
	EditText phone_text,code_text,pwd_text,confirm_pwd_text;
	TextView ok_btn;
	private Context mContext;
	/**
	 * Seconds left in the SMS countdown. Each tick shows it and then lowers it, and it goes back
	 * to 60 when the countdown ends.
	 */
	private int mcount = 60;
	private Timer mtimer;
	private LinearLayout mCallLayout;
	/**
	 * Starts true, so both submitting and requesting a code are refused until a phone-check reply
	 * (what 1117) with a status other than 1 clears it.
	 */
	private boolean isResister = true;
	private TextView readMeTv;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Fabric.with(this, new Crashlytics());
		setContentView(R.layout.user_regist_layout);
		initView();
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

	private void initView(){
		mContext=this;
		mCallLayout=(LinearLayout)findViewById(R.id.call);
		btnleft=(LinearLayout)findViewById(R.id.btnTopLeft);
		phone_text=(EditText)findViewById(R.id.phone_text);
		check_code_btn=(TextView)findViewById(R.id.check_code_btn);
		code_text=(EditText)findViewById(R.id.code_text);
		pwd_text=(EditText)findViewById(R.id.pwd_text);
		confirm_pwd_text=(EditText)findViewById(R.id.confirm_pwd_text);
		ok_btn=(TextView)findViewById(R.id.ok_btn);
		//注册协议
		readMeTv = (TextView) findViewById(R.id.register_readme);
		
		btnleft.setOnClickListener(this);
		ok_btn.setOnClickListener(this);
		readMeTv.setOnClickListener(this);
		check_code_btn.setOnClickListener(this);
		mCallLayout.setOnClickListener(this);
		
		readMeTv.setText(Html.fromHtml(getResources().getString(R.string.user_protocol)));
		
		//与服务器数据对比  验证是否被注册
		phone_text.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				String phonenumber = phone_text.getText().toString();
				// Queries only when the text is exactly 11 characters. Each edit that lands on 11
				// sends a fresh check, and its reply sets isResister.
				if(phonenumber.length()==11){
					ValnoniaServiceFactory.getInstance(mContext).CheckUserIfRegister(handler, phone_text.getText().toString());
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnTopLeft:
			finish();
			break;
		case R.id.call:
			CommonUtils.ConnectService(UserRegistActivity.this);
			break;
		case R.id.ok_btn:
			// Checks run in this order: code, password, confirmation, match, registration flag,
			// then a length of 6 to 20. Each failure breaks out before reqdata, so only a form
			// that passes all of them is sent.
			if(TextUtils.isEmpty(code_text.getText())){
				code_text.setError(getResources().getString(R.string.input_verification_code));//请输入验证码
				break;
			}else if(TextUtils.isEmpty(pwd_text.getText())){
				pwd_text.setError(getResources().getString(R.string.password_not_null));//密码不能为空
				break;
			}else if(TextUtils.isEmpty(confirm_pwd_text.getText())){
				confirm_pwd_text.setError(getResources().getString(R.string.password_not_null));//密码不能为空
				break;
			}else if(!pwd_text.getText().toString().equals(confirm_pwd_text.getText().toString())){
				confirm_pwd_text.setError("确认密码不一致！");
				break;
			}else if(isResister){
				ToastUtils.toastShow(mContext, "该手机号已被使用");
				break;
			}else{
				// Length is counted in characters of the password field: 5 is rejected, while 6
				// and 20 are accepted.
				int pwdl = pwd_text.length();
				if(pwdl < 6 || pwdl > 20){
					ToastUtils.toastShow(this, R.string.password_lenght_error);
					break;
				}
			}
			reqdata();
			break;
		case R.id.register_readme:
			HashMap<String, String>  map= new HashMap<String, String>();
			map.put("url", "http://app.mall.example/protocol.html");
			startClass(getResources().getString(R.string.WebViewActivity), map);
			break;
		case R.id.check_code_btn:
			//验证输入手机号
			if(!CommonUtils.isMobileNO(phone_text.getText().toString())){
				phone_text.setError(getString(R.string.phone_number_null));
				break;
			}
			else if(isResister){
				ToastUtils.toastShow(mContext, "该手机号已被使用");
				break;
			}
			String check_code_btn_text = check_code_btn.getText().toString().trim();
			// Only these two exact labels start a request. While counting down, the label reads
			// like "59 秒后重新获取", so repeat taps are ignored.
			if(check_code_btn_text.equals("重新获取验证码") || check_code_btn_text.equals("获取验证码"))
			{
				mtimer = new Timer();
				// The first tick fires at once, then one fires every 1000 ms.
				mtimer.schedule(new Mytask(), 0, 1000);
				check_code_btn.setEnabled(false);
				check_code_btn.setAlpha(0.5f);
				reqSms();
			}
			break;
		default:
			break;
		}
	}
	
	private void reqdata(){
		// The dialog is closed when the 1071 reply arrives in handleMessage.
		showDialog();
		ValnoniaServiceFactory.getInstance(this).regist(phone_text.getText().toString(), pwd_text.getText().toString(), code_text.getText().toString(), handler);
	}
	
	private void reqSms(){
		ValnoniaServiceFactory.getInstance(this).getValidateCode(phone_text.getText().toString(),handler);
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1071:
			// 注册结果
			closeDialog();
			Result result = (Result) msg.obj;
			// On success, only a non-null data payload is taken as the registered user. It becomes
			// the current user before the screen finishes.
			if(isHttpRequestOk(result)){
				if(result.getData() != null){
					UserEntity user = (UserEntity) result.getData();
					UserHelper.user = user;
					ToastUtils.toastShow(this, R.string.regist_success);
					PostValue(true, 4002);
					finish();
				}
			}
			break;
		case 1117:
			// 手机号是否已注册
        	Result cSucResult = (Result) msg.obj;
        	// Status 1 means the number is taken; any other status marks it as free.
        	if (cSucResult.getStatus() == 1) {
        		ToastUtils.toastShow(mContext, "该手机号已被使用");
        		isResister = true;
			}else {
				isResister = false;
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Built as a field, so it binds to the looper of the thread that creates the activity, which
	 * is the main thread. This lets messages posted from the timer thread update the button.
	 */
	Handler mhandler = new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			try {
				Date date = new Date(System.currentTimeMillis());

				// Trace: the first tick shows 60 and leaves 59. Once a tick leaves the count below
				// -1, the timer is cancelled, the count returns to 60 and the button gets its
				// retry label back.
				check_code_btn.setText(mcount + " 秒后重新获取");
				mcount--;
				if(mcount < -1){
					check_code_btn.setEnabled(true);
					check_code_btn.setAlpha(1f);
					mtimer.cancel();
					mcount = 60;
					check_code_btn.setText("重新获取验证码");
				}
			} catch (Exception e) {
				// Any failure still re-enables the button so a new code can be requested.
				LogUtils.d("handleMessage ERROR", e);
				check_code_btn.setEnabled(true);
				check_code_btn.setAlpha(1f);
			}
		};
	};
	
	/**
	 * Runs on the Timer's background thread and only posts what=1 to mhandler; it touches no views
	 * itself.
	 */
	class Mytask extends TimerTask{

		@Override
		public void run() {
			Message message = Message.obtain();
			message.what = 1;
			mhandler.sendMessage(message);
		}
		
	}
}
