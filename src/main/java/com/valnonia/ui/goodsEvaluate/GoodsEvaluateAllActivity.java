/*
 * Shows reviews under five tabs (all, good, normal, bad, with pictures), each backed by its own
 * list fragment. onCreate reads an optional me_mi id, sends one count request and binds the tab
 * views. handleMessage then fills the badges and the title with counts, stores the review labels
 * and shows the first tab's fragment. Picking a radio button sets currentTab, swaps fragments
 * through setTabSelect and redraws the indicators through updateTabViews. Each fragment is created
 * once under a fixed tag and is afterwards only hidden or shown.
 */
package com.valnonia.ui.goodsEvaluate;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.valnonia.R;
import com.valnonia.core.bean.goodsEvaluate.GoodsEvaluateAllCountWithLabel;
import com.valnonia.core.bean.goodsEvaluate.ProdLabel;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ToastUtils;
import io.fabric.sdk.android.Fabric;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.HashMap;
import java.util.List;

/**
 * 全部评价
 */
public class GoodsEvaluateAllActivity extends AbstractFragmentActivity implements RadioGroup.OnCheckedChangeListener {

	//常量
	private static final int TAB_ALL = 1;//全部
	/**
	 * Tab ids run from 1 to 5 in radio-button order; setTabSelect receives the same tab as a
	 * 0-based index, so TAB_MID (3) maps to index 2.
	 */
	private static final int TAB_HIGH=2;//好评
	private static final int TAB_MID=3;//中评
	private static final int TAB_LOW=4;//低评
	private static final int TAB_WITH_IMAGE=5;//带图评论

	//控件
	private RelativeLayout emptyLayout;
	private TextView emptyText;

	//选项卡相关
	private RadioGroup tabGroup;
	private TextView badgeAll;
	private TextView badgeHigh;
	private TextView badgeMid;
	private TextView badgeLow;
	private LinearLayout lineAll;
	private LinearLayout lineHigh;
	private LinearLayout lineMid;
	private LinearLayout lineLow;
	private LinearLayout lineWithImage;


	/**
	 * One fragment per tab, created on first selection; the fields are refreshed from the fragment
	 * manager by tag before use.
	 */
	private Fragment fragmentAll;
	private Fragment fragmentHigh;
	private Fragment fragmentMid;
	private Fragment fragmentLow;
	private Fragment fragmentWithImage;


	//自定义数据
	private Long meId;
	/**
	 * Review labels from the count reply; this stays null until that reply arrives, so a fragment
	 * created earlier receives null labels.
	 */
	private List<ProdLabel> labels;

	//当前选中的是哪一Tab页（全部/好评/...）
	private int currentTab=TAB_ALL;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//Crash
		Fabric.with(this, new Crashlytics());
		setContentView(R.layout.activity_evaluate_all);
		setTitleText("全部评价");

		initData();
		initViews();
	}

	/**
	 * 初始化数据
	 */
	private void initData(){
		// An absent me_mi leaves meId null, and null is then passed on to the request and the
		// fragments; a non-numeric value makes Long.valueOf throw NumberFormatException.
		HashMap<String, String> pamas = getUrlParam();
		if(pamas!=null&&pamas.containsKey("me_mi"))
			meId =Long.valueOf(pamas.get("me_mi"));

		//数据请求
		requestAllCount();
	}



	/**
	 * Passes the activity's handler with the saved token and meId; the 8006 branch of
	 * handleMessage is where the count-with-label payload is read.
	 */
	private void requestAllCount() {
		ApiClient api = ApiClient.getInstance(this);
		api.getAppraiseAllCount(handler, AppPreferences.getToken(this), meId);
	}

	/**
	 * 初始化界面组件
	 */
	private void initViews(){
		emptyLayout = (RelativeLayout) findViewById(R.id.mcouponlist_datanone);
		emptyText = (TextView) findViewById(R.id.text_empty);

		//初始化选项卡
		tabGroup = (RadioGroup) findViewById(R.id.mcoupon_tittle_group);
		badgeAll = (TextView) findViewById(R.id.badgeview2);
		badgeHigh = (TextView) findViewById(R.id.badgeview3);
		badgeMid = (TextView) findViewById(R.id.badgeview4);
		badgeLow = (TextView) findViewById(R.id.badgeview5);
		lineAll = (LinearLayout) findViewById(R.id.line1);
		lineHigh = (LinearLayout) findViewById(R.id.line2);
		lineMid = (LinearLayout) findViewById(R.id.line3);
		lineLow = (LinearLayout) findViewById(R.id.line4);
		lineWithImage = (LinearLayout) findViewById(R.id.line5);

		tabGroup.setOnCheckedChangeListener(this);
		// No radio button is checked and no fragment is added here, so only the TAB_ALL indicator
		// shows until the count reply calls setTabSelect(0).
		updateTabViews();

		//空数据
		emptyText.setText(R.string.tip_no_coupon);
	}

	/**
	 * Moves the underline to the current tab and marks as selected the badge holding that tab's
	 * count. The badges sit one tab to the right of their names: badgeAll holds the good count and
	 * is selected on TAB_HIGH, and so on down to badgeLow on TAB_WITH_IMAGE.
	 */
	private void updateTabViews(){
		switch (currentTab){
			// The all tab has no badge of its own, so every badge is deselected.
			case TAB_ALL:
				badgeAll.setSelected(false);
				badgeHigh.setSelected(false);
				badgeMid.setSelected(false);
				badgeLow.setSelected(false);
				lineAll.setVisibility(View.VISIBLE);
				lineHigh.setVisibility(View.INVISIBLE);
				lineMid.setVisibility(View.INVISIBLE);
				lineLow.setVisibility(View.INVISIBLE);
				lineWithImage.setVisibility(View.INVISIBLE);
				break;
			case TAB_HIGH:
				badgeAll.setSelected(true);
				badgeHigh.setSelected(false);
				badgeMid.setSelected(false);
				badgeLow.setSelected(false);

				lineAll.setVisibility(View.INVISIBLE);
				lineHigh.setVisibility(View.VISIBLE);
				lineMid.setVisibility(View.INVISIBLE);
				lineLow.setVisibility(View.INVISIBLE);
				lineWithImage.setVisibility(View.INVISIBLE);
				break;
			case TAB_MID:
				badgeAll.setSelected(false);
				badgeHigh.setSelected(true);
				badgeMid.setSelected(false);
				badgeLow.setSelected(false);

				lineAll.setVisibility(View.INVISIBLE);
				lineHigh.setVisibility(View.INVISIBLE);
				lineMid.setVisibility(View.VISIBLE);
				lineLow.setVisibility(View.INVISIBLE);
				lineWithImage.setVisibility(View.INVISIBLE);
				break;
			case TAB_LOW:
				badgeAll.setSelected(false);
				badgeHigh.setSelected(false);
				badgeMid.setSelected(true);
				badgeLow.setSelected(false);

				lineAll.setVisibility(View.INVISIBLE);
				lineHigh.setVisibility(View.INVISIBLE);
				lineMid.setVisibility(View.INVISIBLE);
				lineLow.setVisibility(View.VISIBLE);
				lineWithImage.setVisibility(View.INVISIBLE);
				break;
			case TAB_WITH_IMAGE:
				badgeAll.setSelected(false);
				badgeHigh.setSelected(false);
				badgeMid.setSelected(false);
				badgeLow.setSelected(true);

				lineAll.setVisibility(View.INVISIBLE);
				lineHigh.setVisibility(View.INVISIBLE);
				lineMid.setVisibility(View.INVISIBLE);
				lineLow.setVisibility(View.INVISIBLE);
				lineWithImage.setVisibility(View.VISIBLE);
				break;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Sets currentTab and the fragment index together so the two stay in step; an unknown id
		// changes neither, but the indicators are still redrawn.
		switch (checkedId){
			case R.id.radiobutton1:
				currentTab=TAB_ALL;
				setTabSelect(0);
				break;
			case R.id.radiobutton2:
				currentTab=TAB_HIGH;
				setTabSelect(1);
				break;
			case R.id.radiobutton3:
				currentTab=TAB_MID;
				setTabSelect(2);
				break;
			case R.id.radiobutton4:
				currentTab=TAB_LOW;
				setTabSelect(3);
				break;
			case R.id.radiobutton5:
				currentTab=TAB_WITH_IMAGE;
				setTabSelect(4);
				break;
			default:break;
		}
		updateTabViews();
	}

	/**
	 * Looks up the fragment for the index by tag, hides every known fragment, then either adds a
	 * new GoodsEvaluateListFragment, built with the index, meId and labels, or shows the existing
	 * one. Hide comes before show in the same transaction: the target was just assigned and is
	 * hidden too, so reversing the order would leave it hidden. An index outside 0 to 4 commits an
	 * empty transaction.
	 */
	public void setTabSelect(int index) {

		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		switch (index) {
			case 0:
				// Looking up by tag lets a fragment the manager already holds be reused instead of
				// being added a second time.
				fragmentAll=fragmentManager.findFragmentByTag("goodsEvaluateAllFragment");
				hideAllFragments(transaction);
				if (fragmentAll == null) {
					fragmentAll = GoodsEvaluateListFragment.newInstance(index,meId,labels);
					transaction.add(R.id.content, fragmentAll,"goodsEvaluateAllFragment");
				} else {
					transaction.show(fragmentAll);
				}
				break;
			case 1:
				fragmentHigh=fragmentManager.findFragmentByTag("goodsEvaluateHighFragment");
				hideAllFragments(transaction);
				if (fragmentHigh == null) {
					fragmentHigh = GoodsEvaluateListFragment.newInstance(index,meId,labels);
					transaction.add(R.id.content, fragmentHigh,"goodsEvaluateHighFragment");
				} else {
					transaction.show(fragmentHigh);
				}

				break;
			case 2:
				fragmentMid=fragmentManager.findFragmentByTag("goodsEvaluateMidFragment");
				hideAllFragments(transaction);
				if (fragmentMid == null) {
					fragmentMid = GoodsEvaluateListFragment.newInstance(index,meId,labels);
					transaction.add(R.id.content, fragmentMid,"goodsEvaluateMidFragment");
				} else {
					transaction.show(fragmentMid);
				}
				break;
			case 3:
				fragmentLow=fragmentManager.findFragmentByTag("goodsEvaluateLowFragment");
				hideAllFragments(transaction);
				if (fragmentLow == null) {
					fragmentLow = GoodsEvaluateListFragment.newInstance(index,meId,labels);
					transaction.add(R.id.content, fragmentLow,"goodsEvaluateLowFragment");
				} else {
					transaction.show(fragmentLow);
				}
				break;
			case 4:
				fragmentWithImage=fragmentManager.findFragmentByTag("goodsEvaluateWithImageFragment");
				hideAllFragments(transaction);
				if (fragmentWithImage == null) {
					fragmentWithImage = GoodsEvaluateListFragment.newInstance(index,meId,labels);
					transaction.add(R.id.content, fragmentWithImage,"goodsEvaluateWithImageFragment");
				} else {
					transaction.show(fragmentWithImage);
				}
				break;

			default:
				break;
		}
		// commit schedules the transaction; it does not run synchronously.
		transaction.commit();
	}

	/**
	 * Hides each fragment field that is non-null; null fields are skipped because the tab has not
	 * been opened yet.
	 */
	private void hideAllFragments(FragmentTransaction transaction){
		if (fragmentAll != null) {
			transaction.hide(fragmentAll);
		}
		if (fragmentHigh != null) {
			transaction.hide(fragmentHigh);
		}

		if (fragmentMid != null) {
			transaction.hide(fragmentMid);
		}

		if (fragmentLow != null) {
			transaction.hide(fragmentLow);
		}

		if (fragmentWithImage != null) {
			transaction.hide(fragmentWithImage);
		}
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		// Closes the progress dialog for every message, whatever its code.
		closeDialog();
		ApiResponse response = (ApiResponse) message.obj;
		switch (message.what) {
			case 8006:
				// A status of 0 shows the load-failure toast and leaves the badges and the title
				// unchanged.
				if (response.getStatus() == 0) {
					ToastUtils.toastShow(this,
							getResources().getString(
									R.string.address_dic_get_fail));
				} else {
					if (response == null || response.getData() == null) {
						return;
					}

					GoodsEvaluateAllCountWithLabel count = (GoodsEvaluateAllCountWithLabel) response.getData();
					if (count != null) {
						// The badges receive, in order, the good, normal, bad and with-picture
						// counts; these are the counts updateTabViews relies on.
						badgeAll.setText(""+count.getGoodAppraise());
						badgeHigh.setText(""+count.getNormalAppraise());
						badgeMid.setText(""+count.getBadAppraise());
						badgeLow.setText(""+count.getHasPic());

						// With a total of 12, the title reads "全部评价 (12)".
						setTitleText("全部评价 (" + (count.getAppraiseCount() != 0 ? count.getAppraiseCount() : 0) + ")");

						// The labels are stored before setTabSelect so that a first-tab fragment
						// created next is built with them.
						labels = count.getLabel();

						// Shows the first tab's fragment on each successful reply; the radio
						// buttons and currentTab are not changed here.
						setTabSelect(0);
					}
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
