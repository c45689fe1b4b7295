/*
 * Hosts a two-tab order list, completed and closed, for either a buyer or a seller. initRole
 * settles role before initViews because both fragments receive it in their arguments. The tab
 * views and the pager are kept in step: tapping a tab moves the pager, and the page listener
 * restyles the tabs. The history button opens the order screen with history parameters.
 */
package com.valnonia.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.component.widgets.NoScrollViewPager;
import com.valnonia.core.enums.OrderStatusEnum;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.ui.common.FragmentListAdapter;
import com.valnonia.ui.order.fragment.ClosedOrderFragment;
import com.valnonia.ui.order.fragment.SuccessOrderFragment;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressWarnings("deprecation")
public class MnewOrderActivity extends AbstractFragmentActivity implements
		View.OnClickListener {
	/**
	 * These indexes match the order in which the fragments are added to the pager.
	 */
	public final static int TAB_SUCCESS = 0;
	public final static int TAB_CLOSED = 1;// 已关闭
	private String[] tabTitles = null;
	private int currentTab = 0;
	
	private LinearLayout backButton;
	private TextView successTab,closedTab,historyButton;
	private NoScrollViewPager orderPager;
	
	/**
	 * "1" selects the seller tab titles; any other value selects the buyer ones.
	 */
	private String role;// 区分买家，卖家
	private boolean loaded = false;
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.morder_new_all_list);
		initRole();
		initViews();
		bindListeners();
	}

	private void initRole() {
		context = this;
		
		HashMap<String, String> params = getUrlParam();
		if (params.containsKey("role")) {
			role = params.get("role");
		} else {
			try {
				// Without a role parameter, the role is "1" only when the host matches the seller
				// order-list string; any exception falls back to "0".
				role = getString(R.string.ordeListWithSeller).equals(
						getThisHost()) ? "1" : "0";
			} catch (Exception e) {
				e.printStackTrace();
				role = "0";
			}
		}
		if ("1".equals(role)) {// 卖家界面
			tabTitles = getResources().getStringArray(R.array.order_list_seller);
		} else {
			tabTitles = getResources().getStringArray(R.array.order_list_buyer);
		}
		
	}

	private void initViews() {
		backButton = (LinearLayout) findViewById(R.id.btnTopLeft);
		successTab = (TextView) findViewById(R.id.rb_success);
		closedTab = (TextView) findViewById(R.id.rb_closed);
		historyButton = (TextView) findViewById(R.id.tv_histore);
		orderPager = (NoScrollViewPager) findViewById(R.id.order_pager);
		
		// The starting styles match tab 0, the page the pager shows first.
		closedTab.setBackgroundResource(R.drawable.yellow_solid_right_round);
		successTab.setBackgroundResource(R.drawable.order_white_solid_with_yellow_frame_left_round);
		closedTab.setTextColor(getResources().getColor(R.color.white));
		successTab.setTextColor(getResources().getColor(R.color.color_yellow));


		ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
		SuccessOrderFragment of0 = new SuccessOrderFragment();
		Bundle b0 = new Bundle();
		b0.putString("role", role);
		of0.setArguments(b0);
		fragmentList.add(of0);
		
		ClosedOrderFragment of1 = new ClosedOrderFragment();
		// Both fragments share one Bundle, so they read the same role.
		of1.setArguments(b0);
		fragmentList.add(of1);
		
		orderPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragmentList));
		orderPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			public void onPageSelected(int arg0) {
				currentTab = arg0;
				// Each branch swaps the background and text color of both tabs so the selected one
				// is drawn white with a yellow frame.
				if (currentTab == TAB_SUCCESS) {
					closedTab.setBackgroundResource(R.drawable.yellow_solid_right_round);
					successTab.setBackgroundResource(R.drawable.order_white_solid_with_yellow_frame_left_round);
					closedTab.setTextColor(getResources().getColor(R.color.white));
					successTab.setTextColor(getResources().getColor(R.color.color_yellow));
				}else if(currentTab == TAB_CLOSED){
					successTab.setBackgroundResource(R.drawable.yellow_solid_left_round);
					closedTab.setBackgroundResource(R.drawable.order_white_solid_with_yellow_frame_right_round);
					successTab.setTextColor(getResources().getColor(R.color.white));
					closedTab.setTextColor(getResources().getColor(R.color.color_yellow));
				}
			}
			public void onPageScrolled(int arg0, float arg1, int arg2) {}
			public void onPageScrollStateChanged(int arg0) {}
		});

	}
	private void bindListeners(){
		backButton.setOnClickListener(this);
		historyButton.setOnClickListener(this);
		successTab.setOnClickListener(this);
		closedTab.setOnClickListener(this);
	}

	private void refreshTab() {
		if (currentTab == 0) {
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnTopLeft:
			finish();
			break;
		case R.id.rb_success:
			currentTab = 0;
			// The pager only moves when it is on another page, with a smooth scroll; the page
			// listener then does the restyling.
			if (orderPager.getCurrentItem() != currentTab) {
				orderPager.setCurrentItem(currentTab, true);
			}
			break;
		case R.id.rb_closed:
			currentTab = 1;
			if (orderPager.getCurrentItem() != currentTab) {
				orderPager.setCurrentItem(currentTab, true);
			}
			break;
		case R.id.tv_histore:// 历史订单
			HashMap<String, String> param = new HashMap<String, String>();
			// Any role other than "0" is passed on as "1".
			if(role.equals("0")){
				param.put("role", "0");
			}else{
				param.put("role", "1");
			}
			// Opens the order screen with time_type 1 and the HISTORY order type.
			param.put("time_type", String.valueOf(1));
			param.put("orderType", OrderStatusEnum.HISTORY.toString());
			startClass(R.string.MyOrderActivity, param);
			break;
		default:
			break;
		}
	}


}
