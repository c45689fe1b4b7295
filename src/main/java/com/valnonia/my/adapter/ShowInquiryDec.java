/*
 * Adapter that shows a list of image URL strings as picture cells, loading each image
 * asynchronously through the shared ImageLoader with a loading placeholder. changeDataUi swaps the
 * list and triggers a redraw, and a null list reports zero items. The delete icon in every cell is
 * always hidden.
 */
package com.valnonia.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.imageloader.utils.ImageLoaderHelper;

import java.util.List;

public class ShowInquiryDec extends BaseAdapter{

	private Context context;
	List<String> content;
	private LayoutInflater inflater;
	private DisplayImageOptions options;
	private boolean isShowDel;

	public ShowInquiryDec() {
	}

	public ShowInquiryDec(Context context, List<String> content, boolean isShowDel){
		this.context = context;
		this.content = content;
		this.isShowDel = isShowDel;
		inflater = LayoutInflater.from(context);
		options = ImageLoaderHelper.getOptions(R.drawable.loading_picture);
	}

	/**
	 * Stores the caller's list by reference and asks the attached view to call getCount and
	 * getView again.
	 */
	public void changeDataUi(List<String> content){
		this.content = content;
		notifyDataSetChanged();
	}

	public int getContentSize() {
		return content == null ? 0 : content.size();
	}
	@Override
	public int getCount() {
		return content == null ? 0 : content.size();
	}

	@Override
	public String getItem(int position) {
		
		return content.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new cell is inflated on every call and the incoming convertView is not reused, so the
		// tag set below is never read back here.
		ViewHolder holder = new ViewHolder();
		convertView = View.inflate(context, R.layout.view_add_pic, null);
		holder.image = (ImageView) convertView.findViewById(R.id.image);
		holder.delImage = (ImageView) convertView.findViewById(R.id.text_del);
		convertView.setTag(holder);
		
		holder.delImage.setVisibility(View.GONE);
		
		// getCount returns zero for a null list, so this guard only matters when getView is called
		// directly.
		if(content != null) {
			ImageLoader.getInstance().displayImage(getItem(position),
					holder.image, options);
		}
		return convertView;
	}

	public class ViewHolder {

		ImageView image; // 背景图
		ImageView delImage; // 删除
	}
}
