/*
 * Adapter for up to three picture cells, each loaded from a path with universal-image-loader, plus
 * a trailing add tile while fewer than three paths are held. It is built for one of two owner
 * screens, BusinessQuoteNewActivity or AddEnquiryActivity. A tap on a cell's delete icon calls
 * that owner's delPic with the cell's position. The owner swaps the whole list through
 * changeDataUi, which redraws the cells.
 */
package com.valnonia.ui.inquiry;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.imageloader.utils.ImageLoaderHelper;

import java.util.List;

public class InquiryPicAdapter extends BaseAdapter{
	private BusinessQuoteNewActivity context;
	private AddEnquiryActivity enquiry;
	List<String> content;//存放图片路径的List
	boolean isShowDel;//是否显示删除图标
	
	private DisplayImageOptions options;
	private LayoutInflater inflater;
	/**
	 * 
	 * @param businessQuoteNew
	 * @param content
	 * @param isShowDel
	 */
	public InquiryPicAdapter(BusinessQuoteNewActivity businessQuoteNew, List<String> content, boolean isShowDel) {
		super();
		this.context = businessQuoteNew;
		this.content = content;
		this.isShowDel=isShowDel;
		inflater = LayoutInflater.from(context);
		this.options = ImageLoaderHelper.getOptions(R.drawable.loading_picture);
	}

	/**
	 * Only enquiry is set here, so delete taps go to AddEnquiryActivity; the other constructor
	 * leaves enquiry null and sets context instead.
	 */
	public InquiryPicAdapter(AddEnquiryActivity enquiry, List<String> content, boolean isShowDel) {
		super();
		this.enquiry = enquiry;
		this.content = content;
		this.isShowDel=isShowDel;
		inflater = LayoutInflater.from(enquiry);
		this.options = ImageLoaderHelper.getOptions(R.drawable.loading_picture);
	}
	
	/**
	 * 更新图片列表
	 * @param content
	 */
	public void changeDataUi(List<String> content){
		this.content = content;
		notifyDataSetChanged();
	}
	
	public int getContentSize(){
		return content==null?0:content.size();
	}

	public int getCount() {
		// Null content gives 1 (the add tile alone); 2 paths give 3 cells, the last being the add
		// tile; 3 or more give exactly 3 picture cells and no add tile, so any path past the third
		// is not shown.
		int count = 1;
		if(content==null) count=1;
		else if(content.size()<3)count = content.size()+1;
		else count = 3;
		return count;
	}
	
	public String getItem(int position) {
		
		return content.get(position);
	}
	
	public long getItemId(int position) {

		return position;
	}
	
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		// A fresh row is inflated on every call and convertView is not reused, so nothing from an
		// earlier position carries over.
		convertView = inflater.inflate(R.layout.view_add_pic, null);
		holder.image = (ImageView) convertView.findViewById(R.id.image);
		holder.delImage = (ImageView) convertView.findViewById(R.id.text_del);
		
		convertView.setTag(holder);
		if(isShowDel) holder.delImage.setVisibility(View.VISIBLE);
		
		// With fewer than three paths the last position is the add tile, e.g. 2 paths: positions 0
		// and 1 load pictures, position 2 shows the add icon with its delete icon hidden.
		if(content==null||content.size()<3){
			if(position==getCount()-1){	//最后一张显示加号
				
				holder.image.setImageResource(R.drawable.ic_add_pic);
			
				holder.delImage.setVisibility(View.GONE);
				
			}else{						//中间显示图片
				
				ImageLoader.getInstance().displayImage(getItem(position), holder.image, options);
			}
		}else{
			ImageLoader.getInstance().displayImage(getItem(position), holder.image, options);
		}
		
		
		holder.delImage.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The position captured when the row was bound is passed on; enquiry is checked
				// first, otherwise the BusinessQuoteNewActivity owner gets the call.
				if(enquiry!=null) enquiry.delPic(position);
				else context.delPic(position);
			}
		});
		
		return convertView;
	}

	public class ViewHolder{
		ImageView image;
		ImageView delImage;
	}
	
}
