/*
 * Shows one image under a title bar. The title and image URL come from saved state after
 * recreation, otherwise from the launching Intent. onSaveInstanceState writes them back so they
 * survive recreation. The URL goes to an ImageFragment that replaces frame_content, and the
 * title's left button finishes the activity.
 */
package com.valnonia.ui.common.activity;

import android.content.Intent;
import android.os.Bundle;

import com.valnonia.R;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.ui.common.fragment.ImageFragment;

public class ViewImageActivity extends NormalActivity{

	private String imageUrl;
	private String title;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Saved state is checked first. A key missing from either source leaves its field null,
		// and a null title produces a title fragment with no arguments.
		if (savedInstanceState != null) {
			title = savedInstanceState.getString(ActivityExtraKey.TITLE_TEXT
					.toString());
			imageUrl = savedInstanceState.getString(ActivityExtraKey.IMAGE_URL
					.toString());
		} else {
			Intent intent = getIntent();
			title = intent.getStringExtra(ActivityExtraKey.TITLE_TEXT
					.toString());
			imageUrl = intent.getStringExtra(ActivityExtraKey.IMAGE_URL
					.toString());
		}
		initTitleBarWithTitle(title);

		showImageFragment();
	}

	@Override
	protected void onTitleLeftClick() {
		super.onTitleLeftClick();
		finish();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(ActivityExtraKey.TITLE_TEXT.toString(), title);
		outState.putString(ActivityExtraKey.IMAGE_URL.toString(), imageUrl);
	}
	

	protected void showImageFragment() {
		ImageFragment f = new ImageFragment();
		Bundle bundle = new Bundle();
		bundle.putString(ActivityExtraKey.IMAGE_URL.toString(), imageUrl);
		f.setArguments(bundle);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.frame_content, f).commit();
	}
}
