/*
 * Hosts the bill list screen. It starts Crashlytics through Fabric, inflates the layout, and then
 * looks up the billList fragment declared in that layout. It marks that fragment as visible, has
 * it show its left button, and passes activity results on to it.
 */
package com.valnonia.ui.bill;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.crashlytics.android.Crashlytics;
import com.valnonia.R;
import io.fabric.sdk.android.Fabric;
import com.valnonia.newv.bill.BillNewVersionFragment;
import com.valnonia.my.AbstractFragmentActivity;

public class BillActivity extends AbstractFragmentActivity {
	
	BillNewVersionFragment billFragment;
	RelativeLayout rootLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Fabric.with(this, new Crashlytics());
		setContentView(R.layout.bill_layout);
		initBillFragment();

	}

	private void initBillFragment(){
		// The fragment comes from the inflated layout, so this lookup only works after
		// setContentView has run.
		billFragment = (BillNewVersionFragment) getSupportFragmentManager().findFragmentById(R.id.billList);
		billFragment.setUserVisibleHint(true);
		billFragment.setLeftBtnVisible();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (billFragment != null){
			billFragment.onActivityResult(requestCode,resultCode,data);
		}
	}
}
