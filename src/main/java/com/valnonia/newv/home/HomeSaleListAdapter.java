/*
 * Backs a list of sale ads in which each row shows an AdItem's image loaded from its URL, its
 * title, and a days-left label. The label's format string is read once in the constructor. Callers
 * replace the whole list through changeDataUi, which asks the attached view to redraw. getView
 * reuses recycled rows by keeping their looked-up child views in a holder stored as the row's tag.
 */
package com.valnonia.newv.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.my.AbstractFragmentActivity;
import com.valnonia.core.bean.AdItem;
import com.valnonia.utils.CommonUtils;

import java.util.List;

public class HomeSaleListAdapter extends BaseAdapter{
	private AbstractFragmentActivity context;
	private List<AdItem> content;
	private DisplayImageOptions options;
	private String leftTime;
	
	public HomeSaleListAdapter(){
		
	}
	
	public HomeSaleListAdapter(AbstractFragmentActivity context,List<AdItem> content){
		this.context=context;
		this.content=content;
		this.options=ImageLoaderHelper.getOptions(R.drawable.loading_picture);
		this.leftTime =context.getResString(R.string.left_days);
	}
	
	public void changeDataUi(List<AdItem> content) {
		this.content=content;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so getView is never called for a position while no data
		// is set.
		return (content == null ? 0 : content.size());
	}

	@Override
	public AdItem getItem(int position) {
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
			// Child views are looked up only when a row is first inflated. The holder is kept as
			// the row's tag so recycled rows skip findViewById.
			convertView = View.inflate(context,R.layout.nv_view_home_sale_list_item, null);
			holder.image=(ImageView) convertView.findViewById(R.id.logo_iv);
			holder.name=(TextView) convertView.findViewById(R.id.logo_text);
			holder.leftTime=(TextView) convertView.findViewById(R.id.logo_text_sub);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		AdItem mData = getItem(position);
		if(mData!=null){
			ImageLoader.getInstance().displayImage(CommonUtils.getImgURL(mData.getImageUrl()), holder.image,options);
			holder.name.setText(mData.getTitle());
			
			// The millisecond gap is divided by 86,400,000 (one day) and truncated, then 1 is
			// added. For example, 36 hours left gives 1 + 1 = 2, and exactly 2 days left gives 3.
			// The result, a whole-day count, fills the left_days format string.
			long hours=(mData.getEndTime()-mData.getCurrentTime())/(1000*60*60*24)+1;//向上取整
			holder.leftTime.setText(String.format(leftTime,hours));
		}
		return convertView;
	}

	public class ViewHolder {
		ImageView image;
		TextView name;
		TextView leftTime;
	}
}
