/*
 * Shows the security-code help screen. It fills the shared credit_info_layout with its title, the
 * card-back image and the explanation text, and its confirm button finishes the host activity.
 */
package com.valnonia.pay.bankcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.pay.PayResources;

/**
 * 安全码说明
 */
public class SafeCodeInfoFragment extends BaseUiFragment {

	@Override
	public int getViewId() {
		return PayResources.layout.credit_info_layout;
	}

	@Override
	protected void afterViews() {
		initViews();
	}

	private void initViews() {

		TextView title = (TextView) findViewById(PayResources.id.tv_titel);
		ImageView image = (ImageView) findViewById(PayResources.id.iv_card);
		TextView dec = (TextView) findViewById(PayResources.id.tv_dec);
		TextView commint = (TextView) findViewById(PayResources.id.tv_commint);

		title.setText("安全码说明");
		image.setImageResource(PayResources.drawable.kafanmian);
		dec.setText("安全码是卡背面签名区的一组数字，一般为末位三位数字。");

		// Finishing the whole activity closes the help screen and returns to whichever screen
		// started it.
		commint.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getActivity().finish();
			}
		});
	}

}
