/*
 * Shows a read-only list of the products in a supply, each row with an image, a name, a price with
 * unit and a count. It sets no click listeners and keeps no edit state; each bind only fills the
 * views from the item.
 */
package com.valnonia.easybox.supply.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.bean.easybox.SupplyMerchantListItem;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.easybox.R;

public class SupplyMerchantAdapter extends InitDataAdapter<SupplyMerchantListItem> {

	@Override
	public int getAdapterViewId(int itemPosition) {
		return R.layout.adapter_supply_merchant_list;
	}

	public SupplyMerchantAdapter(Context context) {
		super(context);
	}

	@Override
	public void bindAdapterView(ViewHolder viewHolder, SupplyMerchantListItem item, int position) {
		MerchantViewHolder merchantViewHolder = (MerchantViewHolder) viewHolder;
		merchantViewHolder.nameView.setText(item.getProductName());
		ImageLoader.displayImage(item.getUrlImg(), merchantViewHolder.imageView);
		String priceFormat = context.getString(R.string.easy_box_merchant_price);
		// The raw price is turned into text with String.valueOf and passed through
		// MoneyUtils.rahToStr; the result fills the first placeholder and the unit name fills the
		// second.
		String price1=MoneyUtils.rahToStr(String.valueOf(item.getPrice()));
		merchantViewHolder.priceView.setText(String.format(priceFormat, price1, item.getUnitName()));
		String countFormat = context.getString(R.string.easy_box_merchant_count);
		// The count is passed to the format as the value itself, not as pre-formatted text.
		merchantViewHolder.countView.setText(String.format(countFormat, item.getCounts()));
	}

	@Override
	public ViewHolder createViewHolder(View view, int viewType) {
		return new MerchantViewHolder(view);
	}
	
	private class MerchantViewHolder extends ViewHolder {
		ImageView imageView;
		TextView nameView;
		TextView priceView;
		TextView countView;
		public MerchantViewHolder(View itemView) {
			super(itemView);
			imageView = (ImageView) itemView.findViewById(R.id.image);
			nameView = (TextView) itemView.findViewById(R.id.merchant_name);
			priceView = (TextView) itemView.findViewById(R.id.merchant_price);
			countView = (TextView) itemView.findViewById(R.id.count);
		}
		
	}
}
