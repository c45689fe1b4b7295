/*
 * Backs an expandable list of a stall's delivery options. Each group is a NewSendtype taken from a
 * StallBuyBean, and its children are that option's freight detail lines. Tapping a group's checked
 * name clears the current flag of every option and every recorded checked view, marks the tapped
 * option, and sets sendTypeChanged. The owning dialog reads that state through isSendTypeChaged
 * and getCheckedOne and resets it with setSendTypeChaged. When getCheckDistRangeDesc returns text,
 * that text replaces the freight price and the detail view is hidden.
 */
package com.valnonia.pay.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.valnonia.component.dialog.DialogHelper2;
import com.valnonia.core.bean.bill.NewFreightDetail;
import com.valnonia.core.bean.bill.NewSendtype;
import com.valnonia.core.bean.order.StallBuyBean;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.pay.PayResources;

import java.util.ArrayList;
import java.util.List;

public class SendTypeAdapter extends BaseExpandableListAdapter {

	ArrayList<NewSendtype> sendTypes;

	Context context;

	/**
	 * Set only by a group tap that changes the current option; cleared by the owner through
	 * setSendTypeChaged.
	 */
	private boolean sendTypeChanged;

	/**
	 * Holds each CheckedTextView inflated for a group row, added once when first inflated, so
	 * cleanChecked can uncheck rows already on screen.
	 */
	List<CheckedTextView> checkedViews = new ArrayList<CheckedTextView>();
	
	/**
	 * Number dialled by the call link shown under the last child of a group.
	 */
	String phone;
	
	StallBuyBean stallBuy;
	
	/**
	 * With a null stallBuy, the fields stay null and getGroupCount reports 0.
	 */
	public SendTypeAdapter(Context context,StallBuyBean stallBuy) {
		this.context = context;
		if(stallBuy != null)
		{
			sendTypes = stallBuy.getSendType();
			phone = stallBuy.stallsPhone;
			this.stallBuy = stallBuy;
		}
	}
	
	/**
	 * A null argument keeps the previous data and only refreshes the list.
	 */
	public void notifyDataSetChanged(StallBuyBean stallBuy)
	{
		if(stallBuy != null)
		{
			sendTypes = stallBuy.getSendType();
			phone = stallBuy.stallsPhone;
			this.stallBuy = stallBuy;
		}
		super.notifyDataSetChanged();
	}

	@Override
	public int getGroupCount() {
		return sendTypes != null ? sendTypes.size() : 0;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A null freight-detail list counts as zero children.
		return sendTypes.get(groupPosition).getFreightDetail() != null ? sendTypes.get(groupPosition).getFreightDetail().size() : 0;
	}

	@Override
	public NewSendtype getGroup(int groupPosition) {
		return sendTypes.get(groupPosition);
	}

	@Override
	public NewFreightDetail getChild(int groupPosition, int childPosition) {
		return sendTypes.get(groupPosition).getFreightDetail().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Every id is 0 and hasStableIds is false, so rows are not tracked by id.
		return 0;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		
		final NewSendtype sendType = getGroup(groupPosition);
		
		GroupHolder holder;
		
		// Views are inflated once per row and reused through the holder kept in the tag.
		if(convertView == null){
			holder = new GroupHolder();
			convertView = LayoutInflater.from(context).inflate(PayResources.layout.item_choose_send_type_head, null);
			holder.detail = (TextView) convertView.findViewById(PayResources.id.detail);
			holder.tips = (TextView) convertView.findViewById(PayResources.id.tips);
			holder.checkedName = (CheckedTextView) convertView.findViewById(PayResources.id.name);
			convertView.setTag(holder);
			checkedViews.add(holder.checkedName);
		}else{
			holder = (GroupHolder) convertView.getTag();
		}

		if(sendType != null){
			SpannableBuilder builder = new SpannableBuilder();
			builder.AddColor("#222222", sendType.getName());
			// The price is shown only when there is no range description, and a freight of 0 or
			// less adds nothing. When there is a description, only options of type 3 show it; the
			// others show just their name.
			if(TextUtils.isEmpty(getCheckDistRangeDesc()))
			{
				builder.AddColor("#ff6600", sendType.getFreightMoney() > 0 ? "&nbsp;¥"+ MoneyUtils.rahToStr(sendType.getFreightMoney()) : "");
			}else if(sendType.getType() == 3){
				builder.AddColor("#ff6600", "&nbsp;"+getCheckDistRangeDesc());
			}
			holder.checkedName.setText(builder.ToSpannedText());
			holder.tips.setText(TextUtils.isEmpty(sendType.getFreightRemark()) ? "" : sendType.getFreightRemark());
			// The detail view is visible only when the option has at least one freight detail and
			// there is no range description.
			holder.detail.setVisibility((sendType.getFreightDetail() != null && sendType.getFreightDetail().size() > 0 && TextUtils.isEmpty(getCheckDistRangeDesc())) ? View.VISIBLE : View.GONE);
			holder.checkedName.setChecked(sendType.isCurrent());
		}
		
		// The click listener is set on each bind so that it captures the groupPosition of the row
		// the recycled view now shows.
		holder.checkedName.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try{
					// Tapping the already checked option does nothing and leaves sendTypeChanged
					// as it was.
					if(!((CheckedTextView)v).isChecked()){
						// Clearing everything first leaves exactly one option current and only the
						// tapped view checked.
						cleanChecked();
						getGroup(groupPosition).setCurrent(true);
						((CheckedTextView)v).setChecked(true);
						sendTypeChanged = true;
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		});
		return convertView;
	}
	
	public boolean isSendTypeChaged() {
		return sendTypeChanged;
	}
	public void setSendTypeChaged(boolean sendTypeChanged) {
		this.sendTypeChanged = sendTypeChanged;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView,ViewGroup parent) {

		ChildHolder holder;
		
		if(convertView == null){
			holder = new ChildHolder();
			convertView = LayoutInflater.from(context).inflate(PayResources.layout.item_choose_send_type_child, null);
			holder.money = (TextView) convertView.findViewById(PayResources.id.money);
			holder.num = (TextView) convertView.findViewById(PayResources.id.num);
			holder.name = (TextView) convertView.findViewById(PayResources.id.name);
			holder.call = (TextView) convertView.findViewById(PayResources.id.call);
			holder.callView = convertView.findViewById(PayResources.id.call_view);
			// Attached once, at inflation; it reads the phone field at click time, so it uses the
			// number of the latest stall bound.
			holder.call.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					DialogHelper2.connectStall(context,"" + phone);
				}
			});
			convertView.setTag(holder);
		}else{
			holder = (ChildHolder) convertView.getTag();
		}
		// The call row appears only under the last child; for example, with 3 details, only child
		// 2 shows it.
		holder.callView.setVisibility(childPosition == getChildrenCount(groupPosition) - 1 ? View.VISIBLE : View.GONE);
		
		NewFreightDetail sendType = getChild(groupPosition, childPosition);
		
		if(sendType != null){
			holder.num.setText(sendType.getProdCount());
			holder.money.setText("¥"+ MoneyUtils.rahToStr(sendType.getFreightMoney()));
			holder.name.setText(sendType.getProdName());
		}
		
		return convertView;
	}
	class GroupHolder {
		public TextView detail;
		public TextView tips;
		public CheckedTextView checkedName;
	}
	
	class ChildHolder{
		public TextView money,num;
		public TextView call;
		public View callView;
		public TextView name;
	}

	/**
	 * Unchecks the recorded views and clears the flag on all options; sendTypes must be non-null
	 * here.
	 */
	public void cleanChecked(){
		for(CheckedTextView v : checkedViews){
			v.setChecked(false);
		}
		for(NewSendtype s : sendTypes){
			s.setCurrent(false);
		}
	}
	
	/**
	 * Returns the first option flagged current, or null if none is.
	 */
	public NewSendtype getCheckedOne(){
		for(NewSendtype s : sendTypes){
			if(s.isCurrent()){
				return s;
			}
		}
		return null;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Child rows only show freight lines and the call link, so they cannot be selected.
		return false;
	}
	
	public String getCheckDistRangeDesc()
	{
		// Gives the stall's description only when stallBuy exists and checkDistRange is false;
		// otherwise it gives an empty string, which turns the price display back on.
		return (stallBuy != null && !stallBuy.checkDistRange) ? stallBuy.checkDistRangeDesc : "";
	}
}
