/*
 * Fills a grid of promotions. Each cell shows the merchandise image, its name, the current price,
 * the market price struck through, the sold percentage, and a finished marker. The money and
 * percentage format strings are read once in the constructor. changeDataUi replaces the list and
 * triggers a redraw. Cells are recycled through a tag-stored holder, so every field is set again
 * on each getView call.
 */
package com.valnonia.newv.home;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.core.moduleBean.cms.home.Promotion;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.my.AbstractFragmentActivity;
import com.valnonia.utils.CommonUtils;

import java.util.List;

public class RobGridAdapter extends BaseAdapter{
	private AbstractFragmentActivity context;//Context
	private List<Promotion> content;
	private DisplayImageOptions options;
	private String strMoney;
	private String sale_percentage;
	
	public RobGridAdapter(){
		
	}
	
	public RobGridAdapter(AbstractFragmentActivity context,List<Promotion> content){
		this.context=context;
		this.content=content;
		
		this.options=ImageLoaderHelper.getOptions(R.drawable.loading_picture);
		strMoney = context.getResources().getString(R.string.total_money_str);
		sale_percentage = context.getResources().getString(R.string.sale_percentage);
	}
	
	public void changeDataUi(List<Promotion> content) {
		this.content=content;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return (content == null ? 0 : content.size());
	}

	@Override
	public Promotion getItem(int position) {
		return (content == null ? null : content.get(position));
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context,R.layout.nv_view_rob_grid_item, null);
			holder.image=(ImageView) convertView.findViewById(R.id.image_shop);
			holder.name=(TextView) convertView.findViewById(R.id.text_name);
			holder.curMoney=(TextView) convertView.findViewById(R.id.text_cur_money);
			holder.oldMoney=(TextView) convertView.findViewById(R.id.text_old_money);
			// The strike-through flag is set on the paint only at inflation. Because the holder
			// and its view are reused, the flag stays on for every row that later uses this cell.
			holder.oldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); 
			holder.saleCount=(TextView) convertView.findViewById(R.id.text_sale_count);
			holder.textSaleCom=(TextView) convertView.findViewById(R.id.text_finish_top);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Promotion mData = getItem(position);
		if(mData!=null){
			ImageLoader.getInstance().displayImage(CommonUtils.getImgURL(mData.getMerchImage()), holder.image,options);
			holder.name.setText(mData.getMerchName());
			// The current price and the market price share the total_money_str format.
			holder.curMoney.setText(String.format(strMoney, mData.getPrice()));
			holder.oldMoney.setText(String.format(strMoney, mData.getMarketPrice()));
			int saleCount=0;
			if(mData.getInitStock()!=0){
				// Sold percent is saleNum divided by initStock, times 100, truncated to an int.
				// For example, 37 sold of 120 gives 30.83, shown as 30. The guard leaves 0 when
				// initStock is 0, which avoids dividing by zero.
				saleCount=(int) ((float)(mData.getSaleNum()*1.0)/(float)(mData.getInitStock()*1.0)*100);
			}
			// The percent sign is appended to the number and passed as a string argument to the
			// sale_percentage format.
			holder.saleCount.setText(String.format(sale_percentage, saleCount+"%"));
			
			int stock = mData.getStockNum();
			// The finished marker is hidden only while stock is positive and sales are below the
			// initial stock. A stock of 0, or saleNum reaching initStock, shows it.
			if(stock>0&&mData.getSaleNum() < mData.getInitStock()){
				holder.textSaleCom.setVisibility(View.GONE);
			}else{
				holder.textSaleCom.setVisibility(View.VISIBLE);
			}
			
		}
		return convertView;
	}

	public class ViewHolder {
		ImageView image;
		TextView name;
		TextView curMoney;
		TextView oldMoney;
		TextView saleCount;
		TextView textSaleCom;
	}
}
