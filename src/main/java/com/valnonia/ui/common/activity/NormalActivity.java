/*
 * Adds a title bar to NoTitleActivity. Each title method makes frame_title visible and adds a new
 * TitleFragment there with this activity as its click listener, passing the text, right icon or
 * right text as arguments. onClick maps the right, left and text button ids to three empty hooks
 * that subclasses override.
 */
package com.valnonia.ui.common.activity;

import android.os.Bundle;
import android.view.View;

import com.valnonia.R;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.ui.common.fragment.TitleFragment;

public class NormalActivity extends NoTitleActivity implements View.OnClickListener {

	@Override
	protected void initTitleBarWithTitle(String title) {
		findViewById(R.id.frame_title).setVisibility(View.VISIBLE);
		TitleFragment f = new TitleFragment();
		f.setTitleClick(this); 
		if (title != null) {
			Bundle bundle = new Bundle();
			bundle.putString(ActivityExtraKey.TITLE_TEXT.toString(), title);
			f.setArguments(bundle);
		}
		// add is used, not replace, so calling a title method a second time puts another
		// TitleFragment into frame_title.
		fragmentManager.beginTransaction().add(R.id.frame_title, f).commit();
	}

    @Override
    protected void showTitleWithIcon(String title, int icon_ResId) {
		findViewById(R.id.frame_title).setVisibility(View.VISIBLE);
		TitleFragment f = new TitleFragment();
		f.setTitleClick(this);
		// When title is null the icon is not passed either, because both values go in the same
		// Bundle.
		if (title != null) {
			Bundle bundle = new Bundle();
			bundle.putString(ActivityExtraKey.TITLE_TEXT.toString(), title);
			bundle.putInt(ActivityExtraKey.TITLE_RIGHT_ICON.toString(), icon_ResId);
			f.setArguments(bundle);
		}
		fragmentManager.beginTransaction().add(R.id.frame_title, f).commit();

	}
	@Override
	protected void setTitleAndRightText(String title, String rightText) {
		showTitleWithRightText(title, rightText);
	}

	protected void showTitleWithRightText(String title, String rightTextString) {
		findViewById(R.id.frame_title).setVisibility(View.VISIBLE);
		TitleFragment f = new TitleFragment();
		f.setTitleClick(this);
		// As with the icon, a null title also drops rightTextString, so the fragment receives no
		// arguments.
		if (title != null) {
			Bundle bundle = new Bundle();
			bundle.putString(ActivityExtraKey.TITLE_TEXT.toString(), title);
			bundle.putString(ActivityExtraKey.TITLE_RIGHT_TEXT.toString(),rightTextString);
			f.setArguments(bundle);
		}
		fragmentManager.beginTransaction().add(R.id.frame_title, f).commit();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_title_right:
			onTitleRightClick();
			break;
		case R.id.btn_title_left:
			onTitleLeftClick();
			break;
		case R.id.btn_title:
			onTitleTextClick();
			break;
		default:
			break;
		}
	}

	protected void onTitleTextClick() {

	}

	protected void onTitleLeftClick() {		
		
	}

	protected void onTitleRightClick() {		

	}

}
