/*
 * Shows the expiry-date help screen on the same credit_info_layout as the security-code help, with
 * the card-front image and a note that the month comes before the year. Its confirm button
 * finishes the host activity.
 */
package com.valnonia.pay.bankcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.pay.PayResources;

/**
 * 有效期说明
 */
public class ValidDateInfoFragment extends BaseUiFragment {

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

		title.setText("有效期说明");
		image.setImageResource(PayResources.drawable.kazhengmian);
		// The month-first order matches the digits the card input form's hint asks for, such as
		// 0101.
		dec.setText("有效期是打印在信用卡正面卡号下方，标准格式为月份在前，年份在后的一串数字。");

		commint.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getActivity().finish();
			}
		});
	}

}
