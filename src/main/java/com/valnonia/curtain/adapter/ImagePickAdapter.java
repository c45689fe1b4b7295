/*
 * Fills a grid with the pictures picked in MachingEvaluateActivity, plus a trailing add slot while
 * fewer than five are held. Delete taps call the activity's delPic with the cell position.
 * changeDataUi swaps the list and refreshes.
 */
package com.valnonia.curtain.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.valnonia.core.utils.ImageLoader;
import com.valnonia.curtain.activity.MachingEvaluateActivity;

import java.util.List;

public class ImagePickAdapter extends BaseAdapter {
	private MachingEvaluateActivity activity;
	List<String> pictures;
	boolean		editable;

	public ImagePickAdapter(MachingEvaluateActivity activity, List<String> pictures, boolean editable) {
		super();
		this.activity = activity;
		this.pictures = pictures;
		this.editable=editable;
	}
	public void changeDataUi(List<String>  pictures) {
		this.pictures = pictures;
		notifyDataSetChanged();
	}
	

	@Override
	public int getCount() {
		if(null==pictures){
			// A null list still shows one cell, the add slot.
			return 1;
		}

		// at most 5 pictures; below that an extra slot for the add button
		return pictures.size() < 5 ? pictures.size() + 1 : 5;
	}

	@Override
	public String getItem(int position) {
		return pictures.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder2 holder;
		holder = new ViewHolder2();
		// Every call inflates a new view and ignores convertView, so nothing from an earlier cell
		// carries over.
		View view = View.inflate(activity, com.valnonia.curtain.CurtainRoutes.layout.adapter_addpic_hb, null);
		holder.imageView = (ImageView) view.findViewById(com.valnonia.curtain.CurtainRoutes.id.image);
		holder.deleteView=(ImageView) view.findViewById(com.valnonia.curtain.CurtainRoutes.id.text_del);
		view.setTag(holder);

		if(editable){
			holder.deleteView.setVisibility(View.VISIBLE);
		}else{
			holder.deleteView.setVisibility(View.GONE);
		}
		
		// At five or more pictures there is no add slot and every cell is a picture. With three
		// pictures there are four cells, and position 3 is the add slot.
		if (pictures != null && pictures.size() >= 5) {
			
			ImageLoader.displayImage(getItem(position),holder.imageView);
			
		} else {

			// The last cell is the add slot. It shows the add image only when editable and never
			// shows a delete icon; when not editable, no image is set on it here.
			if (position == (getCount() - 1)) {
				if(editable){
					
					holder.imageView.setImageResource(com.valnonia.curtain.CurtainRoutes.drawable.art_picadd);
					
				}
				holder.deleteView.setVisibility(View.GONE);
			} else {
				ImageLoader.displayImage(getItem(position),holder.imageView);
			}
		

		}

		holder.deleteView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The position is the cell index, which matches the picture index because the add
				// slot is always last.
				activity.delPic(position);
			}
		});
		return view;

	}

	public class ViewHolder2{
		ImageView imageView;
		ImageView deleteView;
	}
	
}
