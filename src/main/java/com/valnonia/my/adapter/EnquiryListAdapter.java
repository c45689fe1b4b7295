/*
 * Shows inquiry reports as rows of product image, merchant name, product name and price. The
 * caller supplies the list at construction or through changeDataUi, which triggers a rebind.
 * getView reuses recycled rows through a ViewHolder kept in the view tag, and it loads each image
 * with Universal Image Loader using options built from the loading_picture drawable.
 */
package com.valnonia.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.entity.InquiryReport;
import com.valnonia.imageloader.utils.ImageLoaderHelper;

import java.util.ArrayList;

public class EnquiryListAdapter extends BaseAdapter{
	private Context context;
	private DisplayImageOptions options;
	ArrayList<InquiryReport> content;
	private LayoutInflater inflater;
	
	public EnquiryListAdapter() {
		super();
	}

	public EnquiryListAdapter(Context context, ArrayList<InquiryReport> content) {
		super();
		this.context = context;
		this.content = content;
		inflater = LayoutInflater.from(context);
		this.options = ImageLoaderHelper.getOptions(R.drawable.loading_picture);
	}
	
	/**
	 * 更新列表数据
	 * @param content
	 */
	public void changeDataUi(ArrayList<InquiryReport> content){
		this.content = content;
		notifyDataSetChanged();
	}
	

	public int getCount() {
		
		// A null list yields zero rows, so getView and getItem are never reached in that case.
		return content == null ? 0 : content.size();
	}
	
	public InquiryReport getItem(int position) {
		
		// No null check is needed, because the list view only asks for positions below getCount,
		// which is 0 when content is null.
		return content.get(position);
	}
	
	public long getItemId(int position) {

		return position;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder = null;
		if(convertView == null){
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.view_enquiry_list_item, null);
			holder.image = (ImageView) convertView.findViewById(R.id.image_shop);
			holder.enquiryShopName = (TextView) convertView.findViewById(R.id.text_shop_name);
			holder.enquiryShopGoods = (TextView) convertView.findViewById(R.id.text_shop_goods);
			holder.enquiryGoodsPrice = (TextView) convertView.findViewById(R.id.text_shop_price);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}	
		
		final InquiryReport item = getItem(position);
		if (item != null) {
			
			ImageLoader.getInstance().displayImage(item.getProductImage(), holder.image, options);
			holder.enquiryShopName.setText(item.getMerchantName());
			holder.enquiryShopGoods.setText(item.getProductName());
			// Concatenating with an empty string turns the price into text before display.
			holder.enquiryGoodsPrice.setText(""+item.getProductPrice());
		}
		
		return convertView;
	}

	public class ViewHolder {
		ImageView image;
		TextView enquiryShopName;
		TextView enquiryShopGoods;
		TextView enquiryGoodsPrice;
	}
}
