/*
 * Renders Merchandises rows in one of two layouts, chosen by bigImg when a row view is first
 * inflated. Each row shows the image through CommonUtils.getImgURL, the title, the minimum batch
 * and the market price. Recycled views keep the layout they were inflated with, so setBigImg
 * affects only rows created afterwards.
 */
package com.valnonia.my.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.core.bean.Merchandises;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.utils.CommonUtils;

import java.util.ArrayList;

public class GoodsAdapter extends BaseAdapter{
	private ArrayList<Merchandises> list;
	private DisplayImageOptions options;
	private Context mcontext;
	private	String price, vol;
	private int fontred;
	/**
	 * Starts as true, so the big-image layout is used unless setBigImg(false) is called before
	 * rows are created.
	 */
	private boolean bigImg = true;
	

	public GoodsAdapter(ArrayList<Merchandises> list, Context context) {
		super();
		this.list = list;
		this.mcontext = context;
		options = ImageLoaderHelper.getOptions(R.drawable.loading_picture);
		price =mcontext.getResources().getString(R.string.sell_price);
		vol =mcontext.getResources().getString(R.string.sell_vol);
		fontred = context.getResources().getColor(R.color.common_font_red);
	}

	public boolean isBigImg() {
		return bigImg;
	}

	public void setBigImg(boolean bigImg) {
		this.bigImg = bigImg;
	}

	public ArrayList<Merchandises> getList() {
		return list;
	}

	/**
	 * Only swaps the reference; nothing is redrawn until notifyDataSetChanged is called.
	 */
	public void setList(ArrayList<Merchandises> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list == null ? 0: list.size();
	}

	@Override
	public Merchandises getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public String getGoodsId(int position) {
		Merchandises item = getItem(position);
		// Gives an empty string instead of an id for a null entry.
		return item == null ? "" : item.getMerchId();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder = null;
		if(convertView == null) {
			holder = new ViewHolder();
			// Both layouts must contain the image id and text1 to text4, since the holder looks up
			// the same ids for either one.
			if(bigImg){
				convertView = LayoutInflater.from(mcontext).inflate(R.layout.big_img_item_layout,parent, false);
				
			}else{
				convertView = LayoutInflater.from(mcontext).inflate(R.layout.product_list_item_layout, parent,false);

			}
		
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.text1 = (TextView) convertView.findViewById(R.id.text1);
			holder.text2 = (TextView) convertView.findViewById(R.id.text2);
			holder.text3 = (TextView) convertView.findViewById(R.id.text3);
			holder.text4 = (TextView) convertView.findViewById(R.id.text4);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		Merchandises entity = getItem(position);
		if(entity != null){
			// text2 is hidden on every row, whichever layout was inflated.
			holder.text2.setVisibility(View.GONE);
			  ImageLoader.getInstance().displayImage(CommonUtils.getImgURL(entity.getImgURL()), holder.image, options);
			  holder.text1.setText(entity.getTitle());
		      // 起批量  个  
		      String numStart = entity.getNumStart();
		      int num = 0;
		      // An empty or blank numStart gives 0; otherwise the value is trimmed and parsed, so
		      // " 12 " shows as 12 followed by the batch suffix.
		      if(!TextUtils.isEmpty(numStart) && numStart.trim().length()>0){
		    	  num = Integer.parseInt(numStart.trim());
	         }
		      holder.text3.setText(String.valueOf(num)
							+ "个起批");
		      //价格   元/个
			   String priceSale = entity.getMarketPrice();
			   // A null market price hides the price line. An empty or blank one is shown as "0.0"
			   // through the sell_price HTML format with the red colour.
			   if(entity.getMarketPrice() == null){
				   holder.text4.setVisibility(View.GONE);
			   }else{
				   if(TextUtils.isEmpty(priceSale) || priceSale.trim().length()<=0){
					   priceSale = "0.0";
		         }
				   holder.text4.setVisibility(View.VISIBLE);
				   holder.text4.setText( Html.fromHtml(String.format(price,priceSale,fontred)));
			   }
		       
		}
		return convertView;
	}
	
	class ViewHolder {
		ImageView image;
		TextView text1;
		TextView text2;
		TextView text3;
		TextView text4;
	}
	
}
