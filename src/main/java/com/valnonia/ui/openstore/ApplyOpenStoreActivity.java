/*
 * Runs the open-store intro screen through one onClick switch on view id: the back button finishes
 * the activity, and the open-now button starts the activity registered under
 * R.string.SelectUserActivity.
 */
package com.valnonia.ui.openstore;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.valnonia.R;
import com.valnonia.ui.common.AbstractFragmentActivity;

public class ApplyOpenStoreActivity extends AbstractFragmentActivity implements View.OnClickListener{

	private ImageView backButton;
	private Button nextButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nv_apply_store_layout);
		bindViews();
		bindListeners();
	}
	
	private void bindViews(){
		backButton = (ImageView)findViewById(R.id.open_store_back);
		nextButton = (Button)findViewById(R.id.open_store_now);

	}
	
	private void bindListeners(){
		backButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Ids other than the two bound buttons fall to default and do nothing.
		switch(view.getId()){
		case R.id.open_store_back:
			finish();
			break;
		case R.id.open_store_now:
			startClass(R.string.SelectUserActivity, null);
			break;
		default:
			break;
		}
		
	}
}
