/*
 * Lists supply plan entries, and each row's status selects its status label, text color, check
 * icon and which timestamp appears. Statuses 1 and 2 are the only selectable ones. In edit mode
 * their icon mirrors isChecked, and a tap reports the flipped state to the check listener.
 * Statuses 3 to 7 show a disabled check image in edit mode and ignore taps. A status outside 1 to
 * 7 sets none of these views, so a recycled row keeps its previous values. editMode and
 * clearSelect only change state; the caller must refresh the adapter.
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
import com.valnonia.core.bean.easybox.BoxSupplyPlanListItem;
import com.valnonia.easybox.R;
import com.valnonia.easybox.supply.BoxActionListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BoxSupplyPlanAdapter extends InitDataAdapter<BoxSupplyPlanListItem> {

	/**
	 * Read during each bind to decide whether check icons are visible.
	 */
	private boolean editing;
	private ItemCheckListener<BoxSupplyPlanListItem> checkListener;
	private BoxActionListener<BoxSupplyPlanListItem> detailListener;

	public BoxSupplyPlanAdapter(Context context,
			ItemCheckListener<BoxSupplyPlanListItem> checkListener,
			BoxActionListener<BoxSupplyPlanListItem> detailListener) {
		super(context);
		editing = false;
		this.checkListener = checkListener;
		this.detailListener = detailListener;
	}

	@Override
	public int getAdapterViewId(int itemPosition) {
		return R.layout.adapter_box_supply_plan;
	}

	@Override
	public void bindAdapterView(ViewHolder viewHolder, final BoxSupplyPlanListItem item, int position) {
		PlanViewHolder holder = (PlanViewHolder) viewHolder;
		holder.codeView.setText(item.getBoxCode());
		// Rebound on every bind so the callback always receives the item currently in the row.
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
		String address = item.getBuilding();
		if (TextUtils.isEmpty(address)) {
			// An empty building hides the address line with GONE, collapsing its space.
			holder.addressView.setVisibility(View.GONE);
		} else {
			holder.addressView.setVisibility(View.VISIBLE);
			holder.addressView.setText(address);
		}
		String valuesFormat = context.getString(R.string.easy_box_values);
		holder.valuesView.setText(String.format(valuesFormat, String.valueOf(item.getRechargedGoodsFee())));//补货金额
		String merchantKindFormat = context.getString(R.string.easy_box_adapter_label_merchant_kind);
		holder.countView.setText(Html.fromHtml(String.format(merchantKindFormat, item.getRechargedGoodsSKUCounts())));//商品种类
		if (TextUtils.isEmpty(item.getUserName())) {
			holder.employView.setText(item.getUserName());
		} else {
			holder.employView.setText("店长");
		}
		int status = item.getStatus();
		// Status is read again at click time rather than captured at bind, so a status change
		// after binding still takes effect.
		holder.checkIcon.setOnClickListener(new OnClickListener() {//点击操作选择
			
			@Override
			public void onClick(View v) {
				if (checkListener == null)
					return;
				int status = item.getStatus();
				// Taps on finished rows such as 3 or 5 are dropped before reaching the listener.
				if (status != 1 && status != 2)
					return;
				checkListener.itemCheck(item, !item.isChecked());
			}
		});
		if (status == 1) {//待补货
			holder.statusView.setText("待补货");
			// An ARGB literal: opaque orange for pending rows; finished rows below use opaque grey
			// 0xFF999999.
			holder.statusView.setTextColor(0xFFff6600);
			if (editing) {
				holder.checkIcon.setVisibility(View.VISIBLE);
				if (item.isChecked()) {
					holder.checkIcon.setImageResource(R.drawable.payment_ck_checked);
				} else {
					holder.checkIcon.setImageResource(R.drawable.payment_ck_normal);
				}
			} else {
				holder.checkIcon.setVisibility(View.GONE);
			}
			// Status 1 shows the want time.
			SimpleDateFormat format = new SimpleDateFormat("期望补货时间：yyyy-MM-dd HH:mm");
			holder.applyTimeView.setText(format.format(new Date(item.getWantTime())));
		} else if (status == 2) {
			if (editing) {
				holder.checkIcon.setVisibility(View.VISIBLE);
				if (item.isChecked()) {
					holder.checkIcon.setImageResource(R.drawable.payment_ck_checked);
				} else {
					holder.checkIcon.setImageResource(R.drawable.payment_ck_normal);
				}
			} else {
				holder.checkIcon.setVisibility(View.GONE);
			}
			holder.statusView.setText("待补货");
			holder.statusView.setTextColor(0xFFff6600);
			// Same status text as 1, but a different label and the set time instead of the want
			// time.
			SimpleDateFormat format = new SimpleDateFormat("预计补货时间：yyyy-MM-dd HH:mm");
			holder.applyTimeView.setText(format.format(new Date(item.getSetTime())));
		} else if (status == 3) {//已补货
			if (editing) {
				holder.checkIcon.setVisibility(View.VISIBLE);
				// Finished rows show a fixed disabled image in edit mode whatever their checked
				// flag.
				holder.checkIcon.setImageResource(R.drawable.common_icon_checked_disable);
			} else {
				holder.checkIcon.setVisibility(View.GONE);
			}
			holder.statusView.setText("已补货");
			holder.statusView.setTextColor(0xFF999999);
			SimpleDateFormat format = new SimpleDateFormat("补货时间：yyyy-MM-dd HH:mm");
			// Statuses 3 and 4 show the complete time, 5 the cancel time, and 6 and 7 the set
			// time.
			holder.applyTimeView.setText(format.format(new Date(item.getCompleteTime())));
		} else if (status == 4) {//已拒绝
			if (editing) {
				holder.checkIcon.setVisibility(View.VISIBLE);
				holder.checkIcon.setImageResource(R.drawable.common_icon_checked_disable);
			} else {
				holder.checkIcon.setVisibility(View.GONE);
			}
			holder.statusView.setText("已拒绝");
			holder.statusView.setTextColor(0xFF999999);
			SimpleDateFormat format = new SimpleDateFormat("拒绝时间：yyyy-MM-dd HH:mm");
			holder.applyTimeView.setText(format.format(new Date(item.getCompleteTime())));
		} else if (status == 5) {//已取消
			if (editing) {
				holder.checkIcon.setVisibility(View.VISIBLE);
				holder.checkIcon.setImageResource(R.drawable.common_icon_checked_disable);
			} else {
				holder.checkIcon.setVisibility(View.GONE);
			}
			holder.statusView.setText("已取消");
			holder.statusView.setTextColor(0xFF999999);
			SimpleDateFormat format = new SimpleDateFormat("取消时间：yyyy-MM-dd HH:mm");
			holder.applyTimeView.setText(format.format(new Date(item.getCancelTime())));
		} else if (status == 6) {//已超时
			if (editing) {
				holder.checkIcon.setVisibility(View.VISIBLE);
				holder.checkIcon.setImageResource(R.drawable.common_icon_checked_disable);
			} else {
				holder.checkIcon.setVisibility(View.GONE);
			}
			holder.statusView.setText("已超时");
			holder.statusView.setTextColor(0xFF999999);
			SimpleDateFormat format = new SimpleDateFormat("期望补货时间：yyyy-MM-dd HH:mm");
			holder.applyTimeView.setText(format.format(new Date(item.getSetTime())));
		} else if (status == 7) {
			if (editing) {
				holder.checkIcon.setVisibility(View.VISIBLE);
				holder.checkIcon.setImageResource(R.drawable.common_icon_checked_disable);
			} else {
				holder.checkIcon.setVisibility(View.GONE);
			}
			// Status 7 is shown as cancelled, as the apply detail pages name it.
			holder.statusView.setText("已取消");
			holder.statusView.setTextColor(0xFF999999);
			SimpleDateFormat format = new SimpleDateFormat("期望补货时间：yyyy-MM-dd HH:mm");
			holder.applyTimeView.setText(format.format(new Date(item.getSetTime())));
		}
		holder.employView.setText(item.getUserName());
	}

	@Override
	public ViewHolder createViewHolder(View view, int viewType) {
		return new PlanViewHolder(view);
	}
	
	/**
	 * Only sets the flag; rows change after the caller refreshes the adapter.
	 */
	public void editMode(boolean edit) {
		editing = edit;
	}

	private class PlanViewHolder extends ViewHolder {

		ImageView checkIcon;
		TextView codeView;
		TextView addressView;
		TextView valuesView;
		TextView countView;
		TextView statusView;
		TextView employView;
		TextView applyTimeView;
		View applyDetailButton;
		public PlanViewHolder(View itemView) {
			super(itemView);
			checkIcon = (ImageView) itemView.findViewById(R.id.check);
			codeView = (TextView) itemView.findViewById(R.id.code);
			addressView = (TextView) itemView.findViewById(R.id.box_address);
			valuesView = (TextView) itemView.findViewById(R.id.values);
			countView = (TextView) itemView.findViewById(R.id.count);
			statusView = (TextView) itemView.findViewById(R.id.status);
			employView = (TextView) itemView.findViewById(R.id.employ);
			applyTimeView = (TextView) itemView.findViewById(R.id.apply_time);
			applyDetailButton = itemView.findViewById(R.id.button_apply_detail);
		}
		
	}
	/**
	 * Unchecks every item in place without redrawing.
	 */
	public void clearSelect() {
		for (BoxSupplyPlanListItem item : list) {
			item.setChecked(false);
		}
	}

}
