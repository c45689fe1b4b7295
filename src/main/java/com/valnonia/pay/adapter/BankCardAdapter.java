/*
 * Feeds a list view with one row per saved bank card. A row layout is inflated only when no
 * recycled view is given, and its child views are cached in a ViewHolder2 stored as the view's
 * tag. getView resolves the item for a position and hands it to bindCard, which fills in the logo,
 * bank name, type label, last four digits, background color and right-hand image. changeDataUi
 * swaps the backing list and asks the list view to redraw.
 */
package com.valnonia.pay.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.pay.R;
import com.valnonia.pay.bean.MyBankCard;

import java.util.List;

public class BankCardAdapter extends BaseAdapter {
	private List<MyBankCard> cards;

	Context context;

	public BankCardAdapter(List<MyBankCard> cards, Context context) {
		super();
		this.cards = cards;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list, whether from the constructor or from changeDataUi, counts as zero rows
		// rather than failing.
		return cards == null ? 0 : cards.size();
	}

	@Override
	public MyBankCard getItem(int position) {
		return cards.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Stores the caller's list by reference, so changes made to that same list appear on the next
	 * redraw.
	 */
	public void changeDataUi(List<MyBankCard> cards){
		this.cards = cards;
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder2 holder;
		if (convertView == null) {

			convertView = View.inflate(context, R.layout.card_info_layout, null);

			holder = new ViewHolder2();


			holder.layoutBg = (RelativeLayout) convertView.findViewById(R.id.rl_bg);
			holder.topView = convertView.findViewById(R.id.top_view);
			holder.bankLogo = (ImageView) convertView.findViewById(R.id.bank_log);
			holder.bankName = (TextView) convertView.findViewById(R.id.bank_name);
			holder.cardType = (TextView) convertView.findViewById(R.id.tv_cardtype);
			holder.cardNumber = (TextView) convertView.findViewById(R.id.num);
			holder.descText = (TextView) convertView.findViewById(R.id.tv_desc);
			holder.rightImage = (ImageView) convertView.findViewById(R.id.iv_rightimg);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder2) convertView.getTag();
		}

		MyBankCard bean = null;
		// Any failure fetching the item, such as an index outside the list or a null list, is
		// logged, and the view is returned without binding.
		try {
			bean = this.getItem(position);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if(bean == null) return convertView;

		bindCard(holder, bean);

		return convertView;
	}

	private void bindCard(ViewHolder2 holder, MyBankCard bean){

		// The header strip is hidden on every card row.
		holder.topView.setVisibility(View.GONE);
		//bank logo
		try {
			ImageLoader.displayImage(StringUtils2.getImgURL(bean.getLogoUrl()), holder.bankLogo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		//bank name
		if (null != bean.getBankName()) {
			holder.bankName.setText(bean.getBankName());
		}
		//bank card type
		if (bean.getCardType() == 1) {
			holder.cardType.setText("储蓄卡");
		} else if (bean.getCardType() == 2){
			holder.cardType.setText("信用卡");
		}

		//desc text
		//bg color

		if(bean.getAvailable() == 0 ){
			holder.descText.setVisibility(View.VISIBLE);
			//if the bank card is disabled, set as gray
			((GradientDrawable)holder.layoutBg.getBackground()).setColor(Color.parseColor("#C9C9C9"));
		}else if(bean.getAvailable()== 1){
			holder.descText.setVisibility(View.GONE);
			if(null !=bean.getBackgroundColor()){
				((GradientDrawable)holder.layoutBg.getBackground()).setColor(Color.parseColor(bean.getBackgroundColor()));
			}else{
				((GradientDrawable)holder.layoutBg.getBackground()).setColor(Color.parseColor("#C9C9C9"));
			}
		}

		//last four digits of the card number
		if (null != bean.getCardNo()) {
			// Shows only the last four characters: a 16-character number ending in 6789 gives
			// substring(12, 16), which is 6789.
			holder.cardNumber.setText(bean.getCardNo().substring(bean.getCardNo().length() - 4, bean.getCardNo().length()));
		}
		// The background image goes into the right-hand image view, and load errors are logged the
		// same way as for the logo.
		try {
			ImageLoader.displayImage(StringUtils2.getImgURL(bean.getBackgroundUrl()), holder.rightImage);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Caches one row's child views, so findViewById runs only when a row is first inflated.
	 */
	public static class ViewHolder2 {
		RelativeLayout layoutBg;
		ImageView bankLogo;
		TextView bankName;
		TextView cardType;
		TextView cardNumber;
		TextView descText;
		ImageView rightImage;
		View topView;
	}
}
