/*
 * Shows MerchDiscount entries as expandable groups, with each discount's Donation gifts as its
 * child rows. Group and child rows are recycled through holder objects kept in each view's tag.
 * Taps on a group's outer layout or a child's container go to the OnItemClickListener, which must
 * be set through setOnViewClinkLinsenner before rows are tapped. changeDataUi swaps in a new list
 * and asks the list view to redraw.
 */
package com.valnonia.happybuylibs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.core.utils.StringUtils2;
import com.valnonia.happybuylibs.ResourceIds;
import com.valnonia.happybuylibs.bean.merch.MerchDiscount;
import com.valnonia.happybuylibs.bean.merchTopic.Donation;

import java.util.ArrayList;

public class DiscountListAdapter extends BaseExpandableListAdapter {
	private Context context;
	/**
	 * Held by reference, not copied; group index equals list index, and a null list makes
	 * getGroupCount throw.
	 */
	private ArrayList<MerchDiscount> discounts;

	public DiscountListAdapter(Context context, ArrayList<MerchDiscount> discounts) {
		this.context = context;
		this.discounts = discounts;
	}

	/**
	 * Swaps the list reference, then notifyDataSetChanged makes the attached list view re-query
	 * counts and rebind the visible rows.
	 */
	public void changeDataUi(ArrayList<MerchDiscount> discount) {
		this.discounts = discount;
		notifyDataSetChanged();
	}


	@Override
	public int getGroupCount() {

		return discounts.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A discount with null child rows reports 0 children, so getChild and getChildView are
		// never asked about it.
		return discounts.get(groupPosition).getChildRows() == null ? 0 : discounts.get(groupPosition).getChildRows().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return discounts.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return discounts.get(groupPosition).getChildRows().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions, so an id belongs to a slot rather than to a discount.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids repeat across groups: child 0 of every group has id 0.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	static class GroupHolder {
		TextView tag;
		TextView message;
		ImageView arrow;
		View bottomView;
		RelativeLayout outerView;
	}

	static class ChildHolder {
		LinearLayout container;
		TextView merchName;//赠品名
		TextView num;//赠品的数量
		View divider;//每个组中最后一个Item的分割线
	}


	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupHolder holder;
		// Views are inflated and looked up only for a new row; a recycled row reuses the holder
		// stored in its tag.
		if (convertView == null) {
			holder = new GroupHolder();
			convertView = View.inflate(context, ResourceIds.layout.item_merch_list_discount_hb, null);
			holder.tag = (TextView) convertView.findViewById(ResourceIds.id.tag);
			holder.message = (TextView) convertView.findViewById(ResourceIds.id.msg);
			holder.bottomView = convertView.findViewById(ResourceIds.id.view_bottom);
			holder.arrow = (ImageView) convertView.findViewById(ResourceIds.id.iv_right);
			holder.outerView = (RelativeLayout) convertView.findViewById(ResourceIds.id.rl_outview);
			convertView.setTag(holder);
		} else {
			holder = (GroupHolder) convertView.getTag();
		}
		final MerchDiscount discount = discounts.get(groupPosition);
		// A null discount skips binding, so a recycled view keeps the previous group's text and
		// click handler.
		if (discount != null) {
			// A group with gifts hides the bottom view and arrow because its child rows follow; a
			// group without gifts shows the bottom view and shows the arrow unless its type is 11.
			if (StringUtils2.ListNotNull(discount.getChildRows())) {
				holder.bottomView.setVisibility(View.GONE);
				holder.arrow.setVisibility(View.GONE);
			} else {
				holder.bottomView.setVisibility(View.VISIBLE);
				if (discount.getType() == 11) {
					holder.arrow.setVisibility(View.GONE);
				} else {
					holder.arrow.setVisibility(View.VISIBLE);
				}
			}
			holder.tag.setText(String.valueOf(discount.getTitle()));
			// The description is followed by a line break, so the text ends on an empty line.
			holder.message.setText(discount.getDescription() + "\n");
			// The listener field is read at tap time, so a listener set after binding still gets
			// the click; if none is set, the tap throws NullPointerException.
			holder.outerView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onParentClink(discount);
				}
			});
		}

		return convertView;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ChildHolder childHolder;
		if (convertView == null) {
			childHolder = new ChildHolder();
			convertView = View.inflate(context, ResourceIds.layout.item_merch_list_chid_hb, null);
			childHolder.container = (LinearLayout) convertView.findViewById(ResourceIds.id.ll_merchinfo);
			childHolder.merchName = (TextView) convertView.findViewById(ResourceIds.id.tv_merchname);
			childHolder.num = (TextView) convertView.findViewById(ResourceIds.id.tv_num);
			childHolder.divider = convertView.findViewById(ResourceIds.id.view_childbottom);
			convertView.setTag(childHolder);
		} else {
			childHolder = (ChildHolder) convertView.getTag();
		}

		final MerchDiscount discount = discounts.get(groupPosition);
		if (discount != null) {
			// A null gift leaves the recycled row unchanged.
			final Donation gift = discount.getChildRows().get(childPosition);
			if (gift == null)
				return convertView;
			// Only the last gift shows the divider; with 3 gifts, position 2 shows it and
			// positions 0 and 1 hide it. Both branches set visibility because a recycled row may
			// arrive in either state.
			if (childPosition == discount.getChildRows().size() - 1) {
				childHolder.divider.setVisibility(View.VISIBLE);
			} else {
				childHolder.divider.setVisibility(View.GONE);
			}

			childHolder.merchName.setText("赠品：" + gift.getGiftName());
			// A gift number of 2 shows as ×2.
			childHolder.num.setText("×" + gift.getGiftNum());
			childHolder.container.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					listener.onChildClink(gift);
				}
			});
		}
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children are never selectable; taps reach the code only through the container's own
		// click listener.
		return false;
	}

	/**
	 * Null until setOnViewClinkLinsenner is called.
	 */
	private OnItemClickListener listener;

	public interface OnItemClickListener {
		void onParentClink(MerchDiscount discount);

		void onChildClink(Donation giftName);
	}

	public void setOnViewClinkLinsenner(OnItemClickListener listener) {
		this.listener = listener;
	}

}
