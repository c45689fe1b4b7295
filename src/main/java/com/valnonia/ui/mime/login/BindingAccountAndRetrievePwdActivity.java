/*
 * Lets the user enter a phone number either to bind an account (mode 1) or to recover a password
 * (mode 2); the mode comes from the bindOrRetrieve URL parameter. The phone field shows a floating
 * tip while focused and validates the number when focus leaves. The confirm button is enabled only
 * while the text passes StringUtils2.isMobileNO. Pressing it asks the server whether the number is
 * registered, and handleMessage picks the next screen from that answer and the mode. A CloseEvent
 * finishes the screen.
 */
package com.valnonia.ui.mime.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.valnonia.R;
import com.valnonia.component.dialog.DialogHelper2;
import com.valnonia.core.event.CloseEvent;
import io.fabric.sdk.android.Fabric;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.HashMap;

/**
 * @desc 绑定账号/找回密码
 *
 */
public class BindingAccountAndRetrievePwdActivity extends AbstractFragmentActivity implements View.OnClickListener, View.OnTouchListener{

	
	/**
	 * Value 1 means bind; the recovery mode is compared elsewhere as the literal 2.
	 */
	public static final int MODE_BIND = 1;
	public static String MODE_SET_PASSWORD = "1";
	public static String MODE_RETRIEVE = "2";
	public static String MODE_VERIFY_CODE = "3";
	public static String MODE_RESERVED = "4";
	
	private RelativeLayout bindLayout;
	private LinearLayout tipsLayout;
	private EditText usernameEdit;
	private TextView usernameTips;
	private TextView loginButton;
	private LinearLayout  callLayout;

	/**
	 * Stays 0 unless the bindOrRetrieve parameter is present; with 0, neither the title nor the
	 * hint text is set.
	 */
	private int mode;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Crash reporting is started before the layout is inflated.
		Fabric.with(this, new Crashlytics());
		setContentView(R.layout.nvuser_bind_account);
		// Must run before initViews and initTitle, which read mode to choose their texts.
		readUrlParams();
		initViews();
		initTitle();
	}
	
	private void initTitle() {
		if (mode == MODE_BIND) {
			setTopTitle("绑定乐享账号");
		} else if (mode == 2) {
			setTopTitle("找回密码");
		}
		
	}
	
	private void initViews() {
		bindLayout = (RelativeLayout) findViewById(R.id.bind_layout);
		bindLayout.setOnTouchListener(this);
		usernameEdit = (EditText) findViewById(R.id.username_edt);
		// Both listeners get MODE_BIND (1) whatever the screen mode is, so the tip logic in
		// showTips and closeTips runs in both modes.
		usernameEdit.setOnFocusChangeListener(new TipsFocusListener(MODE_BIND));
		usernameEdit.setOnTouchListener(new TouchFocusListener(MODE_BIND));
		usernameEdit.addTextChangedListener(phoneTextWatcher);
		usernameTips = (TextView) findViewById(R.id.username_tips);
		if (mode == MODE_BIND) {
			usernameEdit.setHint("请输入您要注册或已注册的手机号");
			usernameTips.setText("请输入您要注册或已注册的手机号");
		} else if (mode == 2) {
			usernameEdit.setHint("请输入您注册所使用的手机号");
			usernameTips.setText("请输入您注册所使用的手机号");
		}
		
		loginButton = (TextView) findViewById(R.id.user_login_btn);
		loginButton.setOnClickListener(this);
		tipsLayout = (LinearLayout) findViewById(R.id.username_tips_layout);
		
		callLayout =(LinearLayout)findViewById(R.id.call_layout);
		callLayout.setOnClickListener(this);
	}
	
	private void readUrlParams() {
		 HashMap<String, String> paramsMap = getUrlParam();
		 if(paramsMap!=null){
			 if(paramsMap.containsKey("bindOrRetrieve")){
				 // Integer.valueOf throws NumberFormatException if the parameter is not a decimal
				 // integer.
				 mode=Integer.valueOf(paramsMap.get("bindOrRetrieve"));
			 }
		 }
	}
	
	private void updateButtonState() {
		// Runs after every edit, so an empty or partial number keeps the button disabled.
		if(!StringUtils2.isMobileNO(usernameEdit.getText().toString())){
			loginButton.setEnabled(false);
		}else{
			loginButton.setEnabled(true);
		}
	}
	
	 public void showErrorTips(int mode) {
			if(mode == MODE_BIND){
				usernameTips.setTextColor(Color.parseColor("#FE2933"));
				tipsLayout.setBackgroundResource(R.drawable.account_error_edt_bg);
			}
		}
		
		public void showNormalTips(int mode) {
			 if(mode == MODE_BIND){
				usernameTips.setTextColor(Color.parseColor("#999999"));
				tipsLayout.setBackgroundResource(R.drawable.account_normal_edt_bg);
			 }
		}
		
		public void showTips(int mode) {
			if(mode == MODE_BIND){
				if(TextUtils.isEmpty(usernameEdit.getText())){
					usernameTips.setVisibility(View.VISIBLE);
					usernameTips.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dd_account_tips_in));
				}
				// Moves the hint into the view's tag and clears it, so it does not show alongside
				// the tip. closeTips restores the hint from the tag, so it relies on showTips
				// having run first.
				String tag = usernameEdit.getHint().toString();
				usernameEdit.setTag(tag);
				usernameEdit.setHint("");
			} 
		}
		
		/**
		 * The mode parameter only gates the body; the tip text below is chosen from the field
		 * this.mode.
		 */
		public void closeTips(int mode) {
			if(mode == MODE_BIND){
				// An empty field just hides the tip. A non-empty, invalid number switches to the
				// error style, restores the hint and returns early.
				if(TextUtils.isEmpty(usernameEdit.getText())){
					usernameTips.setVisibility(View.GONE);
					usernameTips.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dd_account_tips_out));
				}else{
					if(!StringUtils2.isMobileNO(usernameEdit.getText().toString())){
						usernameTips.setText("请输入正确的手机号码");
						showErrorTips(mode);
						String tag = usernameEdit.getTag().toString();
						usernameEdit.setHint(tag);
						return;
					}
				}
				// A valid number resets the tip text for the screen mode and returns to the normal
				// style.
				if(this.mode == MODE_BIND){
					usernameTips.setText("请输入您要注册或已注册的手机号");
				} else if(this.mode == 2){
					usernameTips.setText("请输入您注册所使用的手机号");
				} 
				showNormalTips(mode);
				String tag = usernameEdit.getTag().toString();
				usernameEdit.setHint(tag);
			 }
		}
		
		
		 class TipsFocusListener implements View.OnFocusChangeListener {

		        private int mode;

		        public TipsFocusListener(int mode) {
		            this.mode = mode;
		        }

		        @Override
		        public void onFocusChange(View v, boolean hasFocus) {
		            if(hasFocus) {
		                showTips(mode);
		            } else {
		               closeTips(mode);
		            }
		        }
		        
		    }
		 
		    class TouchFocusListener implements View.OnTouchListener {

		        private int mode;

		        public TouchFocusListener(int mode) {
		            this.mode = mode;
		        }


		        @Override
		        public boolean onTouch(View v, MotionEvent event) {
		            if(mode == 1) {
		            	usernameEdit.requestFocus();
		            } 
		            // Returning false leaves the touch for the EditText itself, so cursor
		            // placement and the keyboard work as usual.
		            return false;
		        }

		    }


	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch(view.getId()){
		  case R.id.bind_layout:
			// 使bind_layout获取焦点
			bindLayout.setFocusable(true);
			bindLayout.setFocusableInTouchMode(true);
			bindLayout.requestFocus();
             InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(bindLayout.getWindowToken(), 0);
		 break;
		}
		return false;
	}


	@Override
	public void onClick(View view) {
		switch (view.getId()){
		  case R.id.user_login_btn:{
			  checkUserRegistered();
		  };break;
	      case R.id.call_layout:{
	    	 DialogHelper2.connectService(this);
	    	  };break;
		}
		
	}
	
	/**
	 * The reply comes back to handleMessage with what 1117.
	 */
	private void checkUserRegistered() {
		showDialog();
		ApiClient.getInstance(this).CheckUserIfRegister(handler, usernameEdit.getText().toString());
	}
	
	@Override
	public void handleMessage(Message msg) {
		closeDialog();
		if(msg != null){
			  ApiResponse response = (ApiResponse)msg.obj;
				switch (msg.what) {
				case 1117: {
					// Status 1 means the number is registered. The arrays passed to getHashObj
					// alternate keys and values: bindOrRetrieve sets the next screen's mode and
					// uc_ua carries the phone number.
					if(response.getStatus()==1){//用户已注册
					  if (mode == MODE_BIND){
						  // A registered number in bind mode goes straight to setting a password;
						  // in recovery mode it goes to code verification with TYPE_TWO.
						  startClass(R.string.SetPwdActivity, getHashObj(new String[]{"bindOrRetrieve",SetPwdActivity.TYPE_WECHAT_BIND+"","uc_ua", usernameEdit.getText().toString()}));
					  } else if(mode == 2){
						  startClass(R.string.VerificationCodeActivity, getHashObj(new String[]{"bindOrRetrieve",VerificationCodeActivity.TYPE_TWO, "uc_ua",usernameEdit.getText().toString()}));
					  }
					}else{//用户未注册
						// An unregistered number in bind mode goes to code verification with
						// TYPE_FOUR. In recovery mode the server's error is shown and the user
						// stays on this screen.
						if (mode == MODE_BIND){
							startClass(R.string.VerificationCodeActivity, getHashObj(new String[]{"bindOrRetrieve",VerificationCodeActivity.TYPE_FOUR, "uc_ua",usernameEdit.getText().toString()}));
					    } else if(mode == 2){
					    	ToastUtils.toastShow(this, response.getErrorMsg(),R.drawable.tip_wrong_xhdip);
					    }
					}
				}
					;break;

				}
		}
		
	}
	
	  /**
	   * Finishes this screen whenever a CloseEvent is delivered on the main thread.
	   */
	  public void onEventMainThread(CloseEvent event) {
          finish();
      } 
	 

	private TextWatcher phoneTextWatcher =new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			 updateButtonState();
		}
	};
}
