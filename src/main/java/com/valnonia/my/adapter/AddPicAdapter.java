/*
 * Grid adapter for picking up to three pictures, given as strings the image loader can display,
 * with an add tile after them while there is room. It serves one of two hosts, the enquiry screen
 * or the quote screen, depending on which constructor was used, and sends delete taps back to that
 * host's delPic with the tapped position. The host changes the list and calls changeDataUi to
 * redraw.
 */
package com.valnonia.my.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.valnonia.R;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.my.AddEnquiryActivity;
import com.valnonia.my.BusinessQuoteNew;

import java.util.List;

public class AddPicAdapter extends BaseAdapter {
	private boolean isShowDel;
	private BusinessQuoteNew context;
	private AddEnquiryActivity enquiry;
	private LayoutInflater inflater;
	List<String> content;
	private DisplayImageOptions options;

	public AddPicAdapter() {
		super();
	}

	public AddPicAdapter(BusinessQuoteNew context, List<String> content,boolean isShowDel) {
		this.context = context;
		this.content = content;
		this.isShowDel = isShowDel;
		inflater = LayoutInflater.from(context);
		options = ImageLoaderHelper.getOptions(R.drawable.loading_picture);
	}

	public AddPicAdapter(AddEnquiryActivity enquiry, List<String> content,boolean isShowDel) {
		this.enquiry = enquiry;
		this.content = content;
		this.isShowDel = isShowDel;
		inflater = LayoutInflater.from(enquiry);
		options = ImageLoaderHelper.getOptions(R.drawable.loading_picture);
	}
	public void changeDataUi(List<String> content) {
		this.content = content;
		notifyDataSetChanged();
	}
	
	/**
	 * Counts only real pictures, unlike getCount, which includes the add tile.
	 */
	public int getContentSize(){
		return content == null ? 0 : content.size();
	}
	@Override
	public int getCount() {
		// The count includes the add tile while there are fewer than three pictures: none gives 1,
		// two give 3 (positions 0 and 1 are pictures, 2 is the add tile), and three or more give 3
		// with no add tile.
		int  size = 1;
		if(content == null){
			return 1;
		}else if(content.size() < 3){
			 size = content.size() + 1;
		}else{
			 size = 3;
		}
		return size;
	}

	@Override
	public String getItem(int position) {
		// getView calls this only for picture positions, never for the add tile.
		return content.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		// Inflates a new cell on every call, so convertView is never reused.
		View view = inflater.inflate(R.layout.view_add_pic, null);
		holder.image = (ImageView) view.findViewById(R.id.image);
		holder.delImage = (ImageView) view.findViewById(R.id.text_del);
		view.setTag(holder);
		if(isShowDel){
			holder.delImage.setVisibility(View.VISIBLE);
		}
		// At three or more pictures every cell is a picture; e.g. four pictures show the first
		// three.
		if(content != null &&  content.size() >= 3){
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(getItem(position), holder.image, options);		

		}else{
			 // The last cell becomes the add tile, with its delete icon hidden even when isShowDel
			 // is set.
			 if(position == getCount()-1){
					holder.image.setImageResource(R.drawable.ic_add_pic);		
					holder.delImage.setVisibility(View.GONE);
				}else{
					System.out.println("getView ?????");
					com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(getItem(position), holder.image, options);		
				}	
		}

		holder.delImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// enquiry is set only by the AddEnquiryActivity constructor, so null means the
				// quote-screen host.
				if (enquiry != null) {
					enquiry.delPic(position);
				} else {
					context.delPic(position);
				}
			}
		});
		return view;
	}

	public class ViewHolder {
		ImageView image;
		ImageView delImage;

	}

}
