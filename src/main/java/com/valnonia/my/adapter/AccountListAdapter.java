/*
 * List adapter that shows stalls, one row each with a picture, name, address and main business.
 * The caller hands in the list, then swaps it with changeDataUi or grows it with addDatas, and
 * both redraw the rows. getView recycles rows through a ViewHolder stored in each row's tag.
 */
package com.valnonia.my.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.valnonia.R;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.core.bean.market.Stalls;
import android.content.Context;
import com.valnonia.newv.utils.ImageUrlUtils;
import com.valnonia.utils.CommonUtils;

import java.util.List;

public class AccountListAdapter extends BaseAdapter {
	private List<Stalls> content;
	private Context  context;
	private DisplayImageOptions options;
	/**
	 * Sets no context, list or image options; getView uses the ones the two-argument constructor
	 * sets.
	 */
	public AccountListAdapter() {
		super();
	}
	public AccountListAdapter(Context  context,List<Stalls> content) {
		this.context = context;
		this.content = content;
		options = ImageLoaderHelper.getOptions(R.drawable.loading_picture);
	}
	/**
	 * Keeps the caller's list itself, so later addDatas calls add into that same list.
	 */
	public void changeDataUi(List<Stalls> content) {
		this.content = content;
		notifyDataSetChanged();
	}
	/**
	 * Needs a list already set; appends the new stalls after the current ones.
	 */
	public void addDatas(List<Stalls> content){
		this.content.addAll(content);
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return content==null?0:content.size();
	}
	@Override
	public Stalls getItem(int position) {
		// Null only when no list is set; a position past the end throws from List.get.
		return content==null?null:content.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public String getStallId(int pos){
		Stalls entity = getItem(pos);
		// Empty string when getItem gives null for pos.
		return entity == null ? "":entity.getStallId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView==null){
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.view_account_list_item, null);
			holder.accountImage = (ImageView) convertView.findViewById(R.id.account_image);
			holder.accountName = (TextView) convertView.findViewById(R.id.name);
			holder.accountAddress = (TextView) convertView.findViewById(R.id.address);
			holder.accountMainBussiness = (TextView) convertView.findViewById(R.id.main_bus);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		Stalls item = getItem(position);
		if(item!=null){
			String image_url = item.getStallPicUrl();
			// Asks for the 360-size variant of the stall picture before the full URL is built.
			image_url=ImageUrlUtils.addImageSize(image_url, 360); //获取360尺寸的小图；
			
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(CommonUtils.getImgURL(image_url), holder.accountImage, options);
			holder.accountName.setText(item.getStallName());
			holder.accountAddress.setText(item.getAddress());
			holder.accountMainBussiness.setText(item.getMainBusiness());
		}
		return convertView;
	}

	public class ViewHolder {
		ImageView accountImage;
		TextView accountName;
		TextView accountAddress;
		TextView accountMainBussiness;
	}

}
