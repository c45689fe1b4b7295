/*
 * Shows image thumbnails in a RecyclerView, each with a delete icon, and passes taps to two
 * optional listeners along with the row position. notifyDataUI replaces the list and rebinds every
 * row, and getItemCount never reports more than five rows.
 */
package com.valnonia.curtain.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valnonia.core.bean.store.quickRelease.ImageItem;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUrlUtils;

import java.util.List;

public class ImageItemAdapter extends RecyclerView.Adapter<ImageItemAdapter.ViewHolder2>{
	
	public interface OnDeleteClickListener {
		void onItemClick(View view, int position);
	}
	
	public interface OnItemClickListener2 {
		void onItemClick(View view, int position);
	}
	
	private List<ImageItem> items;
	private OnItemClickListener2 itemClickListener;
	private OnDeleteClickListener deleteListener;

	public void setOndelteItemClickListener(OnDeleteClickListener deleteListener){
		this.deleteListener = deleteListener;
	}
	
	public void setOnItemClickListener(OnItemClickListener2 itemClickListener){
		this.itemClickListener = itemClickListener;
	}

	public ImageItemAdapter(List<ImageItem>  items) {
		this.items = items;
	}

	public void notifyDataUI(List<ImageItem>  items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public ViewHolder2 onCreateViewHolder(ViewGroup viewGroup, int i) {
		// Both views are looked up once here and kept in the holder, so binding does no further
		// lookups.
		View view = View.inflate(viewGroup.getContext(), com.valnonia.curtain.CurtainRoutes.layout.items_camera_recyleview, null);
		ViewHolder2 holder =new ViewHolder2(view);

		holder.image=(ImageView) view.findViewById(com.valnonia.curtain.CurtainRoutes.id.iv_img);
		holder.deleteButton=(ImageView) view.findViewById(com.valnonia.curtain.CurtainRoutes.id.iv_delete);
		return holder;
	}

	@Override
	public void onBindViewHolder(final ViewHolder2 viewHolder, final int postion) {
		ImageItem item = null;

		// An index failure is caught and leaves the holder showing whatever it last bound.
		try {
			item = items.get(postion);
		} catch (Exception e) {
			e.printStackTrace();

		}
		
		if (item != null) {
						
			// Each thumbnail is requested at size 180 through ImageUrlUtils.addImageSize on the
			// item path.
			ImageLoader.displayImage(ImageUrlUtils.addImageSize(item.getPath(), 180),viewHolder.image);
                       
			// Both listeners capture the position from this bind, so after the items change, taps
			// report current indices only once rows are rebound, as notifyDataUI does.
			viewHolder.image.setOnClickListener(new View.OnClickListener() {
                
				@Override
				public void onClick(View v) {
					if (itemClickListener != null) {
						itemClickListener.onItemClick(v, postion);
					}
				}
			});
            
			viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (deleteListener != null) {
						deleteListener.onItemClick(v, postion);
					}
				}
			});
		}
		
		
	}



	@Override
	public int getItemCount() {

		// Capped at five: a null list gives 0, and seven items give 5, showing only the first
		// five.
		return items==null? 0:(items.size()>5)? 5:items.size() ;
	}

	public class ViewHolder2 extends RecyclerView.ViewHolder {
		
		ImageView image;
		ImageView deleteButton;

		public ViewHolder2(View view) {
			super(view);
		}
	}
	
}
