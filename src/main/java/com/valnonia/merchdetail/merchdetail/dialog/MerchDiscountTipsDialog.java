/*
 * A dialog shows the details of a promotion: the price with its minimum order, a title chosen by
 * topic type, a start time and tip text. show(info, unit) fills the views on every call. It
 * switches between an ended state, which hides the "提醒我" button, and an upcoming state. A tap on
 * "提醒我" calls the external click listener and dismisses only when one is set. "知道了" always
 * dismisses.
 */
package com.valnonia.merchdetail.merchdetail.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnonia.component.baseui.BaseDialog;
import com.valnonia.core.moduleBean.merchDetail.MerchTopicInfo;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.merchdetail.R;

public class MerchDiscountTipsDialog extends BaseDialog {
	/**
	 * Field initializers run after the superclass constructor returns, so getContext() is
	 * available at this point.
	 */
	int actionBarColor = getContext().getResources().getColor(
			R.color.action_bar);

	@BindView(R.id.price)
	TextView price;
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.time)
	TextView time;
	@BindView(R.id.tips)
	TextView tips;
	

	@BindView(R.id.tv_cancel)
	TextView tvCancel;
	@BindView(R.id.tv_ok)
	TextView tvOk;


	public MerchDiscountTipsDialog(BaseActivity baseActivity) {
		super(baseActivity);
	}

	public MerchDiscountTipsDialog(BaseActivity baseActivity, int themeResId) {
		super(baseActivity, themeResId);
	}

	protected MerchDiscountTipsDialog(BaseActivity baseActivity,
			boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(baseActivity, cancelable, cancelListener);
	}

	View.OnClickListener clickListener;

	public void setOnClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void initView() {
		setView(R.layout.dialog_discount_tips);
		// Binding must come after setView so that the annotated views exist in the inflated
		// layout.
		ButterKnife.bind(this);
		
		tvCancel.setText("知道了");
		tvOk.setText("提醒我");
	}

	public void show(MerchTopicInfo info, String unit) {
		super.show();
		SpannableBuilder priceBuilder = new SpannableBuilder();
		SpannableBuilder tipsBuilder = new SpannableBuilder();
		priceBuilder.addText(15, actionBarColor, getString(R.string.rmb));
		priceBuilder
				.addText(25, actionBarColor, MoneyUtils.rahToStr(info.getPrice()));
		// The minimum order is appended in grey after a tab. For example, a minimum of 10 with the
		// unit "件" gives "\t10件起购".
		priceBuilder.addText(15, Color.parseColor("#666666"),"\t" + info.getMinBuy() + unit + "起购");
		// A promotion that has started and has a stock below 1 is treated as ended. It shows
		// "活动已结束" and "END", hides the OK button, and colours the cancel button with the
		// action-bar colour.
		if (info.isStart()&&info.getStock() < 1) {//已经开始,且没货
			tipsBuilder.AddColor("#666666", "活动已结束");
			time.setText("END");
			tvOk.setVisibility(View.GONE);
			tvCancel.setTextColor(getContext().getResources().getColor(R.color.action_bar));
		} else {
			if (StringUtils2.StringNotNull(info.getTopicStartDesc()))
				tipsBuilder.AddColor("#666666", info.getTopicStartDesc());
			// The start description and the promotion description are placed on separate lines.
			// The two-argument StringNotNull check decides whether the line break is added between
			// them.
			if (StringUtils2.StringNotNull(info.getTopicStartDesc(),
					info.getDescription()))
				tipsBuilder.AddEnter();
			if (StringUtils2.StringNotNull(info.getDescription()))
				tipsBuilder.AddColor("#333333", info.getDescription());
			
			time.setText(DateUtils.covertDateToString(info.getStartTime(), DateUtils.DATE_FORMAT));
			tvOk.setVisibility(View.VISIBLE);
			// In the upcoming state the OK button is shown again and the cancel text goes light
			// grey, which undoes the ended-state styling from an earlier call.
			tvCancel.setTextColor(0xffdddddd);
		}
		// Topic type 1 is titled "巨便宜", and every other type is titled "促销价".
		title.setText(info.getTopicType() == 1 ? "巨便宜" : "促销价");

		price.setText(priceBuilder.toSpannableString());
		tips.setText(tipsBuilder.ToSpannedText());
	}

	@OnClick({ R.id.tv_cancel, R.id.tv_ok})
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.tv_cancel) {
			dismiss();
		} else if (id == R.id.tv_ok) {
			// With no listener set, tapping OK does nothing, and the dialog stays open.
			if(clickListener!=null){
				clickListener.onClick(view);
				dismiss();
			}

		}
	}

}
