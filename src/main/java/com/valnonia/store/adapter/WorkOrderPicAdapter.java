/*
 * Shows work order pictures in an adapter view followed by a camera slot for adding more, until
 * the count reaches the activity's maximum. Delete taps go back to the activity with the row
 * position, and at the maximum each bound row posts an EventBus event. Callers swap the list
 * through changeDataUi, which redraws the rows.
 */
package com.valnonia.store.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.store.StoreResources;
import com.valnonia.store.activity.WorkOrderDecActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class WorkOrderPicAdapter extends BaseAdapter {

	private ArrayList<String> pics;

	private WorkOrderDecActivity activity;

	boolean editable;

	public WorkOrderPicAdapter(WorkOrderDecActivity activity, ArrayList<String> pics, boolean editable) {
		super();
		this.activity = activity;
		this.pics = pics;
		this.editable = editable;
	}

	public void changeDataUi(ArrayList<String> pics) {
		this.pics = pics;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Below the maximum one extra row is added for the camera slot, so 2 pictures give 3 rows;
		// at or above the maximum exactly the maximum count of rows is shown.
		int itemcount = pics.size();
		if (itemcount >= WorkOrderDecActivity.maxPicCount) {
			itemcount = WorkOrderDecActivity.maxPicCount;
		} else {
			itemcount = itemcount + 1;
		}
		return itemcount;
	}

	@Override
	public String getItem(int position) {
		return pics.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PicViewHolder holder;
		if (convertView == null) {
			holder = new PicViewHolder();
			convertView = LayoutInflater.from(activity).inflate(StoreResources.LayoutRes2.adapter_addpic_gongdan, null);
			holder.imageView = (ImageView) convertView.findViewById(StoreResources.IdRes2.iv_image);
			holder.deleteView = (ImageView) convertView.findViewById(StoreResources.IdRes2.tv_text_del);
			convertView.setTag(holder);
		} else {
			holder = (PicViewHolder) convertView.getTag();
		}
		// Editable mode only shows the delete button; it is never hidden here, except on the
		// camera slot.
		if (editable) {
			holder.deleteView.setVisibility(View.VISIBLE);

		}
		// At the limit no camera slot exists, so every row is a picture, and an event is posted
		// each time a row is bound.
		if (pics != null && pics.size() >= WorkOrderDecActivity.maxPicCount) {
			EventBus.getDefault().post(new EventBusObject("1", 12598));
			ImageLoader.displayImage(getItem(position), holder.imageView);
		} else {
			// The last row below the limit is the camera slot, showing the camera icon with the
			// delete button hidden.
			if (position == getCount() - 1) {
				ImageLoader.displayImage(null, holder.imageView, StoreResources.DrawableRes2.icon_camera);
				holder.deleteView.setVisibility(View.GONE);
			} else {
				System.out.println("getView ?????");
				ImageLoader.displayImage(getItem(position), holder.imageView);
			}
		}
		// 点击删除图片

		holder.deleteView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				activity.delPic(position);
			}
		});
		return convertView;
	}

	public class PicViewHolder {
		ImageView imageView;
		ImageView deleteView;
	}
}
