/*
 * Abstract screen that puts a loading fragment in frame_content as soon as it is created and then
 * calls loadData. Subclasses implement loadData. They later switch frame_content to an error
 * fragment with the show methods, which replace whatever fragment is there.
 */
package com.valnonia.ui.common.activity;

import android.os.Bundle;

import com.valnonia.R;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.ui.common.fragment.ErrorFragment;
import com.valnonia.ui.common.fragment.LoadingFragment;

public abstract class LoadingActivity extends NormalActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The placeholder is added before loadData runs, so it is in place however quickly loading
		// ends. Later show calls replace it.
		showLoadingFragment();
		loadData();
	}

	protected abstract void loadData();
    protected abstract void initViews();
	protected void showLoadingFragment() {
		LoadingFragment f = new LoadingFragment();
		fragmentManager.beginTransaction()
				.add(R.id.frame_content, f).commit();
	}

    protected void showErrorFragment(boolean addToBackStack) {
        ErrorFragment errorFragment = new ErrorFragment();
        if(addToBackStack) {
			fragmentManager.beginTransaction().addToBackStack("error");
		}
        fragmentManager.beginTransaction()
		.replace(R.id.frame_content, errorFragment).commit();
    }
    protected void showErrorWithIcon(String errorMsg, int errorIcon, boolean addToBackStack) {
		ErrorFragment errorFragment = new ErrorFragment();
		Bundle bundle = new Bundle();
		bundle.putString(ActivityExtraKey.ERRORMSG.toString(), errorMsg);
		bundle.putInt(ActivityExtraKey.ERROR_ICON.toString(),errorIcon);
		errorFragment.setArguments(bundle);
		if(addToBackStack) {
			fragmentManager.beginTransaction().addToBackStack("error");
		}
		fragmentManager.beginTransaction()
				.replace(R.id.frame_content, errorFragment).commit();
	}

	/**
	 * Shows an ErrorFragment with no arguments, so there is no message or icon, and never touches
	 * the back stack.
	 */
	protected void showDefaultError() {
		ErrorFragment errorFragment = new ErrorFragment();
		fragmentManager.beginTransaction()
				.replace(R.id.frame_content, errorFragment).commit();
	}

}
