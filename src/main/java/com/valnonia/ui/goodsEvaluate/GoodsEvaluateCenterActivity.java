/*
 * Shows the evaluation center with two tabs, not-yet-evaluated and my evaluations, each backed by
 * its own fragment. onCreate reads an optional index_id to choose the starting tab, sends a count
 * request and binds the views. Checking the starting radio button fires onCheckedChanged, which
 * swaps fragments through setTabSelect and redraws indicators through updateTabViews.
 * handleMessage later writes the two counts into the badges.
 */
package com.valnonia.ui.goodsEvaluate;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.valnonia.R;
import com.valnonia.core.bean.goodsEvaluate.GoodsEvaluateCenterCount;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ToastUtils;
import io.fabric.sdk.android.Fabric;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.rate.evaluate.MyEvaluateFragment;
import com.valnonia.rate.evaluate.NotEvaluateFragment;

import java.util.HashMap;

/**
 * 评价中心
 *
 */
public class GoodsEvaluateCenterActivity extends AbstractFragmentActivity implements RadioGroup.OnCheckedChangeListener {

	//常量
	private static final int TAB_NOT_EVALUATE=1;
	/**
	 * Only TAB_NOT_EVALUATE is tested directly; any other currentTab value is treated as the
	 * my-evaluation tab.
	 */
	private static final int TAB_MY_EVALUATE=2;

	//控件
	private RelativeLayout emptyLayout;
	private TextView emptyText;

	//选项卡相关
	private RadioGroup tabGroup;
	private RadioButton notEvaluateRadio;
	private RadioButton myEvaluateRadio;
	private TextView badgeLeft;
	private TextView badgeRight;
	private LinearLayout lineLeft;
	private LinearLayout lineRight;

	private Fragment fragmentMy;
	private Fragment fragmentNotEvaluate;

	//自定义数据
	private int currentTab=TAB_NOT_EVALUATE;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//Crash
		Fabric.with(this, new Crashlytics());
		setContentView(R.layout.activity_evaluate_center);
		setTitleText("评价中心");

		initData();
		initViews();
	}

	/**
	 * 初始化数据
	 */
	private void initData(){
		// index_id sets the starting tab: 1 opens not-evaluated, while 2, 7 or any other number
		// opens my evaluations. A non-numeric value makes Integer.valueOf throw
		// NumberFormatException.
		HashMap<String, String> pamas = getUrlParam();
		if(pamas!=null&&pamas.containsKey("index_id"))
		currentTab =Integer.valueOf(pamas.get("index_id"));

		//数据请求
		requestCenterCount();
	}



	/**
	 * Sends the saved token with the activity's handler; the 8005 branch of handleMessage reads a
	 * GoodsEvaluateCenterCount payload.
	 */
	private void requestCenterCount() {
		ApiClient api = ApiClient.getInstance(this);
		api.getAppraiseCenterCount(handler, AppPreferences.getToken(this));
	}

	/**
	 * 初始化界面组件
	 */
	private void initViews(){
		emptyLayout = (RelativeLayout) findViewById(R.id.mcouponlist_datanone);
		emptyText = (TextView) findViewById(R.id.text_empty);

		//初始化选项卡
		tabGroup = (RadioGroup) findViewById(R.id.mcoupon_tittle_group);
		badgeLeft = (TextView) findViewById(R.id.left_badgeview);
		badgeRight = (TextView) findViewById(R.id.right_badgeview);
		notEvaluateRadio= (RadioButton) findViewById(R.id.not_evaluate_radiobutton);
		myEvaluateRadio= (RadioButton) findViewById(R.id.my_evaluate_radiobutton);
		lineLeft = (LinearLayout) findViewById(R.id.line_left);
		lineRight = (LinearLayout) findViewById(R.id.line_right);

		// The listener is registered before setChecked below, so checking a button that was not
		// already checked calls onCheckedChanged and adds the first fragment.
		tabGroup.setOnCheckedChangeListener(this);

		//空数据
		emptyText.setText(R.string.tip_no_coupon);

		// For index_id=7, myEvaluateRadio is checked, and onCheckedChanged then rewrites
		// currentTab to TAB_MY_EVALUATE (2).
		if (currentTab==TAB_NOT_EVALUATE){
			notEvaluateRadio.setChecked(true);
		}else {
			myEvaluateRadio.setChecked(true);
		}

		updateTabViews();
	}

	/**
	 * Selects the badge and shows the underline on the current side, deselecting and hiding the
	 * other.
	 */
	private void updateTabViews(){

		if (currentTab==TAB_NOT_EVALUATE){
			badgeLeft.setSelected(true);
			badgeRight.setSelected(false);

			lineLeft.setVisibility(View.VISIBLE);
			lineRight.setVisibility(View.INVISIBLE);
		}
		else{
			badgeLeft.setSelected(false);
			badgeRight.setSelected(true);

			lineRight.setVisibility(View.VISIBLE);
			lineLeft.setVisibility(View.INVISIBLE);
		}

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Sets currentTab and the fragment index together; an unknown id changes neither, but the
		// indicators are still redrawn.
		switch (checkedId){
			case R.id.not_evaluate_radiobutton:
				currentTab=TAB_NOT_EVALUATE;
				setTabSelect(0);
				break;
			case R.id.my_evaluate_radiobutton:
				currentTab=TAB_MY_EVALUATE;
				setTabSelect(1);
				break;
			default:break;
		}
		updateTabViews();
	}

	/**
	 * Looks up the fragment by tag, hides both known fragments, then adds a new one or shows the
	 * existing one. Hide comes first because the target itself was just assigned and is hidden as
	 * well; reversing the order would leave it hidden.
	 */
	public void setTabSelect(int index) {

		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		switch (index) {

			case 0:
				fragmentNotEvaluate=fragmentManager.findFragmentByTag("goodsNotEvaluateFragmentTAG2");
				hideAllFragments(transaction);
				if (fragmentNotEvaluate == null) {
					fragmentNotEvaluate = new NotEvaluateFragment();
					transaction.add(R.id.content, fragmentNotEvaluate,"goodsNotEvaluateFragmentTAG2");
				} else {
					transaction.show(fragmentNotEvaluate);
				}

				break;
			case 1:
				fragmentMy=fragmentManager.findFragmentByTag("goodsMyEvaluateFragmentTAG1");
				hideAllFragments(transaction);
				if (fragmentMy == null) {
					fragmentMy = new MyEvaluateFragment();
					transaction.add(R.id.content, fragmentMy,"goodsMyEvaluateFragmentTAG1");
				} else {
					transaction.show(fragmentMy);
				}
				break;

			default:
				break;
		}
		transaction.commit();
	}

	/**
	 * Skips null fields, which stand for tabs not opened yet.
	 */
	private void hideAllFragments(FragmentTransaction transaction){
		if (fragmentMy != null) {
			transaction.hide(fragmentMy);
		}
		if (fragmentNotEvaluate != null) {
			transaction.hide(fragmentNotEvaluate);
		}

	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		// Closes the progress dialog for every message.
		closeDialog();
		ApiResponse response = (ApiResponse) message.obj;
		switch (message.what) {
			case 8005:
				// A status of 0 shows the load-failure toast and leaves the badges as they are.
				if (response.getStatus() == 0) {
					ToastUtils.toastShow(this,
							getResources().getString(
									R.string.address_dic_get_fail));
				} else {
					if (response == null || response.getData() == null) {
						return;
					}

			GoodsEvaluateCenterCount data= (GoodsEvaluateCenterCount) response.getData();
				// The left badge gets getMyAppraiseCount and the right badge gets
				// getMyAppraisedCount.
				badgeLeft.setText(""+data.getMyAppraiseCount());
				badgeRight.setText(""+data.getMyAppraisedCount());
				}
				break;
		}
	}


	@Override
	protected void onDestroy() {
		// Closes any dialog still open as the activity goes away.
		super.onDestroy();
		closeDialog();
	}
}
