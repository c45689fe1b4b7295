/*
 * Inflates the shared activity_valnonia_loading layout and keeps the support FragmentManager for
 * subclasses. back() pops one back-stack entry and returns false, or returns true when the stack
 * is already empty.
 */
package com.valnonia.ui.common.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.valnonia.R;
import com.valnonia.ui.common.AbstractFragmentActivity;

public class NoTitleActivity extends AbstractFragmentActivity {

	protected FragmentManager fragmentManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_valnonia_loading);
		fragmentManager = getSupportFragmentManager();		
	}

	public boolean back() {
		if (fragmentManager.getBackStackEntryCount() == 0) {
			return true;
		} else {
			getSupportFragmentManager().popBackStack();
			return false;
		}
	}

}
