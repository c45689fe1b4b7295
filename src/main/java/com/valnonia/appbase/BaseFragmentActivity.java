/*
 * Activity that exposes a fragment name through getFragmentName. Its urlMap override defers
 * entirely to AppBaseActivity.urlMap.
 */
package com.valnonia.appbase;

import android.content.Intent;
import android.widget.FrameLayout;

public class BaseFragmentActivity extends AppBaseActivity{

	public String getFragmentName() {
		return fragmentName;
	}

	private String fragmentName;
	private FrameLayout rootView;
	private boolean loaded;
	
	
	@Override
	public Intent urlMap(Intent intent) {
		intent= super.urlMap(intent);
		return intent;
	}
	
	
	
	
}
