/*
 * Hosts the four main tabs in a pager. onCreate starts Crashlytics, the push service and Baidu
 * statistics, opens a guide screen on first launch and the launcher screen otherwise, then
 * auto-logs in with stored credentials. mCurrentTabIndex keeps the radio buttons and pager in
 * step: checkHomeTab checks a button, and onCheckedChanged moves the pager to match. Network
 * replies reach handleMessage, where 1070 is the login result and 1114 is a barcode product lookup
 * that opens a detail screen. Leaving by Back takes two presses within two seconds.
 */
package com.valnonia.newv.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.baidu.android.pushservice.PushManager;
import com.baidu.mobstat.SendStrategyEnum;
import com.baidu.mobstat.StatService;
import com.crashlytics.android.Crashlytics;
import io.fabric.sdk.android.Fabric;
import com.valnonia.ui.LauncherActivity;
import com.valnonia.R;
import com.valnonia.ui.RunAppActivity;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.Merchandises;
import com.valnonia.core.bean.UserEntity;
import com.valnonia.my.AbstractFragmentActivity;
import com.valnonia.my.MyFragment;
import com.valnonia.ui.common.FragmentListAdapter;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.network.object.Result;
import com.valnonia.newv.bean.BarcodeData;
import com.valnonia.newv.bill.BillNewVersionFragment;
import com.valnonia.newv.category.ProductCategoryFragment;
import com.valnonia.newv.home.HomeFragment;
import com.valnonia.newv.utils.UMStatisticalAgent;
import com.valnonia.utils.CommonUtils;
import com.valnonia.utils.SharePerfenceUtil;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;
import com.valnonia.component.widgets.CustomViewPager;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class Main extends AbstractFragmentActivity implements RadioGroup.OnCheckedChangeListener {

	/**
	 * Each tab constant matches the pager position of the fragment added in the same order in
	 * initView.
	 */
	public static final int TAB_HOME = 0x00;
	public static final int TAB_TYPE = 0x01;
	public static final int TAB_BILL = 0x02;
	public static final int TAB_ME = 0x03;

	/**
	 * The flag is static, so it is shared by all instances, and a timer thread resets it.
	 */
	private static  Boolean isExit = false;

	private RadioGroup main_tab_RadioGroup;
	
	private RadioButton main_tab_home;
	private RadioButton main_tab_type;
	private RadioButton main_tab_bill;
	private RadioButton main_tab_me;
	
	private CustomViewPager mViewPager;
	
	private int mCurrentTabIndex = 0x00;

	private SharePerfenceUtil mSp;
	private int mTag;
	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		Fabric.with(this, new Crashlytics());
		// Push: 初始化push服务
		PushManager.startWork(getApplicationContext(), 0,
				CommonUtils.getMetaValue(this, "api_key"));
		//百度统计
		StatService.setAppChannel(this, "wodebaidutongji", true);
		StatService.setSessionTimeOut(30);
		StatService.setOn(this, 1);
		StatService.setLogSenderDelayed(0);
		StatService.setSendLogStrategy(this, SendStrategyEnum.SET_TIME_INTERVAL, 1, false);
		StatService.setDebugOn(true);
		mSp = SharePerfenceUtil.getInstance(this);
		// Any stored value other than 1 is treated as a first run.
		mTag = mSp.getIntValue("FIRST_USE_APP_TAG");
		setContentView(R.layout.nv_activity_main);
		initView();
		
		if (mTag != 1) {
			Intent mIntent = new Intent(Main.this, RunAppActivity.class);
			startActivity(mIntent);
			
			// The flag is written after the guide screen starts, so every later launch goes to
			// LauncherActivity instead.
			mSp.setIntValue("FIRST_USE_APP_TAG", 1);
		}else{
			Intent mIntent = new Intent(Main.this, LauncherActivity.class);
			startActivity(mIntent);
		}
		
		autoLogin();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if(intent!=null){
			// When there is no fromStatus extra the default 0 selects the home tab.
			int index = intent.getIntExtra("fromStatus", 0);
			checkHomeTab(index);
		}
		
	}

	private void initView(){
		main_tab_RadioGroup = (RadioGroup) findViewById(R.id.main_tab_RadioGroup);
		
		main_tab_home = (RadioButton) findViewById(R.id.radio_home);
		main_tab_type = (RadioButton) findViewById(R.id.radio_type);
		main_tab_bill = (RadioButton) findViewById(R.id.radio_goodlist);
		main_tab_me = (RadioButton) findViewById(R.id.radio_me);
		
		main_tab_RadioGroup.setOnCheckedChangeListener(this);
		
		mViewPager = (CustomViewPager) findViewById(R.id.viewpager);
		// With four pages, a limit of 4 keeps every tab's fragment alive when it is off screen.
		mViewPager.setOffscreenPageLimit(4); 
		ArrayList<Fragment> fragmentList=new ArrayList<Fragment>();
		Fragment fHome=new HomeFragment();
		Fragment fType=new ProductCategoryFragment();
		Fragment fBill=new BillNewVersionFragment();
		Fragment fMe=new MyFragment();
		fragmentList.add(fHome);
		fragmentList.add(fType);
		fragmentList.add(fBill);
		fragmentList.add(fMe);
		mViewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(),fragmentList));
		mViewPager.setCurrentItem(0);
	}
	
	/**
	 * The credentials are kept in fields because onLoginEvent copies them into the returned user.
	 */
	String userPass,userAccount;
	private void autoLogin(){
		userPass = SharePerfenceUtil.getInstance(this).getStringValue("passport_user_pass");
		userAccount = SharePerfenceUtil.getInstance(this).getStringValue("passport_user_name");
		 // Login is attempted only when both the stored password and the account name are non-null
		 // and non-empty. The reply comes back as message 1070.
		 if(userPass!=null&&!userPass.equals("")&&userAccount!=null&&!userAccount.equals("")){
			 UMStatisticalAgent.onProfileSignIn(userAccount);
			 ValnoniaServiceFactory.getInstance(this).login(userAccount, userPass, handler);
		 }
	}

	public void checkHomeTab(int checkPos) {
		// Nothing happens if the tab is already current. Otherwise setChecked fires
		// onCheckedChanged, which moves the pager. An index outside 0 to 3 checks no button but is
		// still stored.
		if (mCurrentTabIndex != checkPos) {
			switch (checkPos) {
				case TAB_HOME:
					main_tab_home.setChecked(true);
					break;
				case TAB_TYPE:
					main_tab_type.setChecked(true);
					break;
				case TAB_BILL:
					main_tab_bill.setChecked(true);
					break;
				case TAB_ME:
					main_tab_me.setChecked(true);
					break;
			}
			
			mCurrentTabIndex = checkPos;
		}
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.radio_home:
			mCurrentTabIndex = TAB_HOME;
			break;
		case R.id.radio_type:
			mCurrentTabIndex = TAB_TYPE;

			break;
		case R.id.radio_goodlist:
			mCurrentTabIndex = TAB_BILL;

			break;
		case R.id.radio_me:
			mCurrentTabIndex = TAB_ME;

			break;
		}
		// The pager moves only when it is not already on the selected page. Passing false makes
		// the jump without a smooth-scroll animation.
		if (mViewPager.getCurrentItem()!=mCurrentTabIndex) {
			mViewPager.setCurrentItem(mCurrentTabIndex, false);
		}
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			exitBy2Click();
			break;
		}
		return false;
	}

	private void exitBy2Click() {
		if (!isExit) {
			isExit = true;
			ToastUtils.toastShow(this, "再按一次退出程序");
			// The Timer runs on its own thread and clears isExit after 2000 ms, so the second
			// press must come within two seconds to exit.
			Timer tExit = new Timer();
			tExit.schedule(new TimerTask() {
				@Override
				public void run() {
					isExit = false; // 取消退出
				}
			}, 2000); // 2秒后取消退出状态

		} else {
			finish();
			// finish closes this activity, and System.exit then ends the whole process.
			System.exit(0);
		}
	}

	//扫描条码后也给跳转
	public void onEventMainThread(EventBusObject event) {
		// Only events of type 2002 are handled; their object is the scanned barcode string, and
		// empty codes are ignored.
		if(event!=null&&event.getType()==2002){
			String code=(String) event.getObject();
			if(!isTextEmpty(code)){
				reqGood(code);
			}
		}
    }
	
	private void reqGood(String barCode){
		// 1114 is passed as the request code so that the reply arrives under case 1114 in
		// handleMessage.
		ValnoniaServiceFactory.getInstance(this).findProductbyBarcode(1114, barCode, handler);
	}
		
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1070:
			closeDialog();
			
			onLoginEvent(msg);

			break;
			
		case 1114 :
			Result result=(Result) msg.obj;
			
			// The detail screen opens with the product's merchId under the key "id". If the data
			// or the product is null, nothing happens.
			BarcodeData adsData=(BarcodeData) result.getData();
			
			if(adsData!=null){
				Merchandises good=adsData.getProduct();
				if(good!=null){
					startClass(R.string.MerchDetailActivity, getHashObj("id",good.getMerchId()));
				}
			}
			break;
		
		}
	}
	
	private void onLoginEvent(Message msg) {
		
		Result result = (Result) msg.obj;

		if (result != null) {
			// Status 0 means failure, and the server's error message is shown when it has one. Any
			// other status with data stores the user: its token goes to preferences, and the
			// object becomes the shared UserHelper.user.
			if (result.getStatus() == 0) {
				if (!isTextEmpty(result.getErrorMsg())) {
					ToastUtils.toastShow(Main.this, result.getErrorMsg());
				}
			
			} else {
				if (result.getData() != null) {
					UserEntity user = ((UserEntity) result.getData());
					// The returned user gets the credentials read in autoLogin, so the stored user
					// carries the same account and password that were sent.
					user.setPassword(userPass);
					user.setLoginName(userAccount);
					SharePerfenceUtil.getInstance(Main.this).setToken(user.getToken());
					UserHelper.user=user;
				}
			}
		}
		 
	}
	
}
