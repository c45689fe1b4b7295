/*
 * Shows category names as text cells. It highlights the one whose categoryId equals the id given
 * to the three-argument constructor and hides entries whose id is "nomore". Each cell remembers
 * the text colours and background it was inflated with, and every bind restores them before
 * applying the highlight, so recycled cells do not keep a previous row's style.
 */
package com.valnonia.my.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.EnquiryMainTypeInfo;

import java.util.ArrayList;

/**
 * 
 * @Description:RadioGroup item适配器
 */
public class GridViewAdapter extends BaseAdapter {
	private ArrayList<EnquiryMainTypeInfo> mNameList = new ArrayList<EnquiryMainTypeInfo>();
	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * Stays null with the two-argument constructor, so equals never matches and no cell is
	 * highlighted; the other constructor turns null into an empty string.
	 */
	private String categoryId;

	public GridViewAdapter(Context context, ArrayList<EnquiryMainTypeInfo> nameList) {
		mNameList = nameList;
		mContext = context;
		mInflater = LayoutInflater.from(context);
	}
	
	public GridViewAdapter(Context context, ArrayList<EnquiryMainTypeInfo> nameList,
			String categoryId) {
		mNameList = nameList;
		mContext = context;
		mInflater = LayoutInflater.from(context);
		this.categoryId = categoryId == null ? "" : categoryId;
	}

	@Override
	public int getCount() {
		return mNameList.size();
	}

	@Override
	public EnquiryMainTypeInfo getItem(int position) {
		return mNameList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewTag viewTag;

		if (convertView == null) {
			// 为view设置标签
			convertView = mInflater.inflate(R.layout.main_rb_item, null);
			viewTag = new ItemViewTag();
			// The inflated layout's root must itself be a TextView, since it is cast directly.
			viewTag.mName = (TextView) convertView;
			viewTag.mDefaultColors = viewTag.mName.getTextColors();
			viewTag.mDefaultBackground = viewTag.mName.getBackground();
			convertView.setTag(viewTag);
		} else {
			// 取出标签
			viewTag = (ItemViewTag) convertView.getTag();
		}
		
		EnquiryMainTypeInfo data = getItem(position);
		if (data != null) {
			viewTag.mName.setTextColor(viewTag.mDefaultColors);
			viewTag.mName.setBackgroundDrawable(viewTag.mDefaultBackground);
			// Visibility is reset here for reuse; a "nomore" cell is later made invisible rather
			// than gone, so it keeps its slot in the grid.
			viewTag.mName.setVisibility(View.VISIBLE);
			// 当前选择的条目
			if (data.getCategoryId() != null) {
				if (data.getCategoryId().equals(categoryId)) {
					viewTag.mName.setTextColor(mContext.getResources().getColor(R.color.color_yellow));
					viewTag.mName.setBackgroundResource(R.drawable.round_corner_main_selected);
				} else if (data.getCategoryId().equals("nomore")) {
					//不选任何样式
					viewTag.mName.setVisibility(View.INVISIBLE);
				}
			}
			
			// The name is set even on an invisible "nomore" cell.
			viewTag.mName.setText(data.getCategoryName());
		}
		
		return convertView;
	}

	/**
	 * 
	 * @Description:标签列表
	 */
	class ItemViewTag {
		protected TextView mName;
		protected ColorStateList mDefaultColors;
		protected Drawable mDefaultBackground;

	}
}
