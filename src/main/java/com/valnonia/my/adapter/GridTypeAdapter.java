/*
 * Backs a single-selection grid of NewBusiness names that starts at the sixth element of the list:
 * getCount subtracts five and getItem adds five to the position. curPos holds the adapter position
 * of the highlighted cell, or -1 for none. Every changeDataUi overload funnels into the
 * two-argument one, which stores both values and redraws.
 */
package com.valnonia.my.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.market.NewBusiness;
import android.content.Context;

import java.util.List;

/**
 * 我的关注，订阅 gridView
 */
public class GridTypeAdapter extends BaseAdapter{
	private Context context;
	private List<NewBusiness> content;
	/**
	 * Marker for no highlighted cell; no adapter position equals -1.
	 */
	private static final int NO_CHOOSE_POS = -1;
	//控制Item的选择
	private int curPos = NO_CHOOSE_POS;

	public GridTypeAdapter() {
		
	}

	public GridTypeAdapter(Context context,
			List<NewBusiness> content) {
		this.context = context;
		this.content = content;
		
	}

	/**
	 * 改变数据
	 * @param content
	 */
	public void changeDataUi(List<NewBusiness> content) {
		// Setting a new list also clears the highlight, since positions in the old list no longer
		// apply.
		changeDataUi(content, NO_CHOOSE_POS);
	}
	/**
	 * 所有的已经不被选中  相当于清空
	 */
	public void clearItemChoose() {
		changeDataUi(NO_CHOOSE_POS);
	}
	
	/**
	 * 改变当前的选中状态
	 * @param curPos 当前被选中条目索引
	 */
	public void changeDataUi(int curPos) {
		changeDataUi(content, curPos);
	}
	/**
	 * 当前条目的状态
	 * @param curPos
	 * @return
	 */
	public boolean isCurPos(int curPos) {
		return this.curPos == curPos;
	}
	
	/**
	 * 改变数据
	 * @param content
	 */
	public void changeDataUi(List<NewBusiness> content, int curPos) {
		this.content = content;
		this.curPos = curPos;
		notifyDataSetChanged();
	}

	
	@Override
	public int getCount() {
		// A list of five or fewer gives zero cells; for example, eight entries give three cells
		// showing elements 5, 6 and 7.
		return content == null ? 0 : Math.max(0, content.size()-5);
	}

	@Override
	public NewBusiness getItem(int position) {
		return content.get(position + 5);
	}

	
	@Override
	public long getItemId(int position) {
		return position;
	}
	/**
	 * 获取业务编号
	 * @param position
	 * @return
	 */
	public String getBussinessId(int position) {
		NewBusiness bussiness = getItem(position);
		// Returns "-1" when the element at the offset position is null.
		return bussiness != null ? bussiness.getBussinessId() : "-1";
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.view_business_item, null);
			holder.subcribeName = (TextView) convertView.findViewById(R.id.text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		NewBusiness newBusiness = getItem(position);
		if (newBusiness != null) {
			// Positions are compared after the offset, so curPos 0 highlights element 5. The other
			// branch resets the background on recycled cells.
			if (curPos == position) {
				holder.subcribeName.setBackgroundColor(context.getResources().getColor(R.color.color_e14549));
			} else {
				holder.subcribeName.setBackgroundColor(context.getResources().getColor(R.color.transparent));
			}
		
			holder.subcribeName.setText(newBusiness.getBusinessName());
		}
		return convertView;
	}

	public class ViewHolder {
		TextView subcribeName;
	}
}
