/*
 * Lists supply apply records for boxes in one of two modes, fixed by the constructor used: the one
 * that takes a check listener sets type 1, the apply list, and the other sets type 2, the history
 * list, which has no check listener. In edit mode each row shows a check image that mirrors
 * item.isChecked. Tapping it only reports the flipped state to the check listener. Taps on the box
 * code and on the apply detail button go to the BoxActionListener. The bottom time line takes its
 * label and timestamp from the type and, in history mode, from the status.
 */
package com.valnonia.easybox.supply.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.listener.ItemCheckListener;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.bean.easybox.BoxSupplyListItem;
import com.valnonia.easybox.R;
import com.valnonia.easybox.supply.BoxActionListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BoxSupplyListAdapter extends InitDataAdapter<BoxSupplyListItem> {

	private boolean editing = false;
	private ItemCheckListener<BoxSupplyListItem> checkListener;
	private BoxActionListener<BoxSupplyListItem> detailListener;
	/**
	 * Stays 0 only until a constructor runs; 1 selects the create-time line and 2 selects the
	 * status-dependent history line.
	 */
	private int type = 0;
	
	public BoxSupplyListAdapter(Context context,
			ItemCheckListener<BoxSupplyListItem> checkListener,
			BoxActionListener<BoxSupplyListItem> detailListener, OnClickListener clickListener) {
		super(context, 0, null, clickListener);
		this.checkListener = checkListener;
		this.detailListener = detailListener;
		type = 1;
	}

	public BoxSupplyListAdapter(Context context,
			BoxActionListener<BoxSupplyListItem> detailListener,
			OnClickListener clickListener) {
		super(context, 0, null, clickListener);
		this.detailListener = detailListener;
		type = 2;
	}

	/**
	 * Only sets the flag; rows change after the caller refreshes the adapter.
	 */
	public void setEditMode(boolean editing) {
		this.editing = editing;
	}
	@Override
	public int getAdapterViewId(int itemPosition) {
		return R.layout.adapter_supply_apply;
	}

	@Override
	public void bindAdapterView(ViewHolder viewHolder,final BoxSupplyListItem item, int position) {
		BoxViewHolder holder = (BoxViewHolder) viewHolder;
		// The check image shows only in edit mode, with the drawable chosen by the item's current
		// checked state.
		if (editing) {
			holder.checkBox.setVisibility(View.VISIBLE);
			if (item.isChecked()) {
				holder.checkBox.setImageResource(R.drawable.payment_ck_checked);
			} else {
				holder.checkBox.setImageResource(R.drawable.payment_ck_normal);
			}
		} else {
			holder.checkBox.setVisibility(View.GONE);
		}
		holder.codeView.setText(item.getBoxNumber());
		holder.codeView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (detailListener != null)
					detailListener.viewBoxDetail(item);
			}
		});
		holder.applyDetailButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (detailListener != null)
					detailListener.viewBoxApplyDetail(item);
			}
		});
		holder.checkBox.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The adapter does not change the item; the listener gets the requested new state,
				// e.g. false for a checked item.
				if (checkListener != null)
					checkListener.itemCheck(item, !item.isChecked());
			}
		});
		String address = item.getAddress();
		// INVISIBLE rather than GONE keeps the address row's space when there is no address.
		if (TextUtils.isEmpty(address)) {
			holder.addressView.setVisibility(View.INVISIBLE);
		} else {
			holder.addressView.setVisibility(View.VISIBLE);
			holder.addressView.setText(address);
		}
		int status = item.getStatus();
		String valuesFormat = context.getString(R.string.easy_box_values);
		holder.valuesView.setText(String.format(valuesFormat, String.valueOf(item.getRechargeFee())));//补货金额
		String merchantKindFormat = context.getString(R.string.easy_box_adapter_label_merchant_kind);
		holder.countView.setText(Html.fromHtml(String.format(merchantKindFormat, item.getProductCounts())));//商品种类
		String supplyTimeFormat = context.getString(R.string.easy_box_adapter_label_supply_time);
		// The string resource is itself the date pattern, so any label text must be written in it
		// as pattern literals.
		SimpleDateFormat format = new SimpleDateFormat(supplyTimeFormat);
		// The want time is read as epoch milliseconds.
		holder.supplyTimeView.setText(format.format(new Date(item.getWantTime())));// 期望补货时间
		holder.employView.setText(item.getUserName());
		// In history mode a status outside 4 to 7 leaves this empty pattern, and the time line
		// formats to empty text.
		String applyTimeFormat = "";
		long applyTime = 0;
		if (type == 1) {// 申请列表
			applyTimeFormat = context.getString(R.string.easy_box_adapter_label_apply_time);
			applyTime = item.getCreateTime();
		} else if (type == 2) {// 历史列表
			applyTime = item.getCancelTime();
			if (status == 4) {// 已拒绝
				// Non-ASCII label characters pass through SimpleDateFormat as literals, while
				// unquoted Latin letters would be read as date fields.
				applyTimeFormat = "拒绝时间：yyyy-MM-dd HH:mm";
			} else if (status == 5) {// 已取消
				applyTimeFormat = "取消时间：yyyy-MM-dd HH:mm";
			} else if (status == 6) {// 已超时
				// Uses the same label as status 5 and likewise shows the cancel time.
				applyTimeFormat = "取消时间：yyyy-MM-dd HH:mm";
			} else if (status == 7) {
				// This status shows the set time instead of the cancel time and adds the weekday
				// through the E field.
				applyTimeFormat = "原定补货时间 yyyy-MM-dd (E) HH:mm";
				applyTime = item.getSetTime();
			}

		}

		format = new SimpleDateFormat(applyTimeFormat);
		holder.applyTimeView.setText(format.format(new Date(applyTime)));
		
	}

	@Override
	public ViewHolder createViewHolder(View view, int viewType) {
		return new BoxViewHolder(view);
	}

	private class BoxViewHolder extends ViewHolder {

		ImageView checkBox;
		TextView codeView;
		TextView addressView;
		TextView valuesView;
		TextView countView;
		TextView supplyTimeView;
		TextView employView;
		TextView applyTimeView;
		View applyDetailButton;
		public BoxViewHolder(View itemView) {
			super(itemView);
			checkBox = (ImageView) itemView.findViewById(R.id.check);
			codeView = (TextView) itemView.findViewById(R.id.code);
			addressView = (TextView) itemView.findViewById(R.id.box_address);
			valuesView = (TextView) itemView.findViewById(R.id.values);
			countView = (TextView) itemView.findViewById(R.id.count);
			supplyTimeView = (TextView) itemView.findViewById(R.id.supply_time);
			employView = (TextView) itemView.findViewById(R.id.employ);
			applyTimeView = (TextView) itemView.findViewById(R.id.apply_time);
			applyDetailButton = itemView.findViewById(R.id.button_apply_detail);
		}
		
	}
	/**
	 * Same effect as setEditMode.
	 */
	public void editMode(boolean edit) {
		this.editing = edit;
	}
	
	/**
	 * Unchecks every item in place without redrawing; the caller must refresh the adapter to
	 * update the icons.
	 */
	public void clearSelect() {
		for (BoxSupplyListItem item : list) {
			item.setChecked(false);
		}
	}
	public boolean isEditMode() {
		return editing;
	}

}
