/*
 * Shows the layout_photoal screen on top of the shared fragment-activity base and adds no logic of
 * its own.
 */
package com.valnonia.ui.merchUpload;

import android.os.Bundle;

import com.valnonia.R;
import com.valnonia.ui.common.AbstractFragmentActivity;

public class PhotoalActivity extends AbstractFragmentActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_photoal);
	}
}
