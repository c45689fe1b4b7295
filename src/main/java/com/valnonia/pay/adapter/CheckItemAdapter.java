/*
 * Shows a single-choice list of CheckObject rows, each with a name, an optional remark and a check
 * image. An item's current flag drives its check mark and sets selectedPosition while rows are
 * bound. Tapping a row clears every flag, marks the tapped item, tells the optional listener and
 * redraws. getSelectedItem then returns the item at selectedPosition.
 */
package com.valnonia.pay.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.widgets.CheckImageView;
import com.valnonia.core.bean.market.CheckObject;
import com.valnonia.pay.R;

import java.util.ArrayList;

public class CheckItemAdapter extends BaseAdapter {
	
	public ArrayList<CheckObject> items;
	public Context context;
	protected AdapterView.OnItemClickListener itemClickListener;
	/**
	 * Index of the chosen row. It starts at 0, so the first item is reported as selected until a
	 * bind or a tap changes it.
	 */
	public int selectedPosition = 0;
	
	/**
	 * The list is cast, not converted, so callers must pass CheckObject items, or a
	 * ClassCastException appears when a row is read.
	 */
	public <T> CheckItemAdapter(ArrayList<T> items, Context context) {
		this.items = (ArrayList<CheckObject>)items;
		this.context = context;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder2 holder = null;
		CheckObject item = items.get(position);
		if(null==convertView){
			holder = new ViewHolder2();
			convertView = LayoutInflater.from(context).inflate(R.layout.confirm_item, parent, false);
			holder.icon = (ImageView) convertView.findViewById(R.id.head_img);
			holder.name = (TextView) convertView.findViewById(R.id.item_text);
			holder.extraInfo = (TextView) convertView.findViewById(R.id.extra_info_textview);
			holder.checkBox = (CheckImageView) convertView.findViewById(R.id.check_img);
			holder.checkBox.setSelectedImg(R.drawable.checkbox_send_hollow_selected, R.drawable.checkbox_normal);
			holder.chooseLayout = (LinearLayout) convertView.findViewById(R.id.choose_item);
			convertView.setTag(holder);
		}
		
		// The holder is read back from the tag on both paths, so freshly inflated and recycled
		// rows go through the same binding.
		holder = (ViewHolder2) convertView.getTag();
		holder.icon.setVisibility(View.GONE);
		holder.name.setText(item.getName());
		
		if(TextUtils.isEmpty(item.getRemark())){
			holder.extraInfo.setVisibility(View.GONE);
		}else{
			holder.extraInfo.setText(item.getRemark());
			holder.extraInfo.setVisibility(View.VISIBLE);
		}
		
		holder.checkBox.setChecked(item.isCurrent());
		// selectedPosition moves only for rows that are actually bound, so it follows the current
		// flag among the rows drawn so far.
		if(item.isCurrent()){
			selectedPosition = position;
		}
		
		holder.chooseLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// The position comes from the layout's tag, which is rewritten on every bind
				// below, so a recycled row reports the item it currently shows.
				int position = (Integer) view.getTag();
				
				selectedPosition = position;
				clearCheck();
				items.get(position).setCurrent(true);
				if (itemClickListener != null) {
					// The listener receives a null parent, a null view and id 0; only the position
					// carries meaning.
					itemClickListener.onItemClick(null, null, position, 0);
				}
				// The redraw makes every row re-read its current flag, which moves the check mark
				// to the tapped row.
				CheckItemAdapter.this.notifyDataSetChanged();
			}
		});
		holder.chooseLayout.setTag(position);
		holder.position = position;
		convertView.setTag(holder);
		
		return convertView;
	}
	
	public void clearCheck(){
		for(int i=0; i<items.size(); i++){
			items.get(i).setCurrent(false);
		}
	}
	
	public CheckObject getSelectedItem(){
		// Returns null for a null or empty list; otherwise the item at selectedPosition, which is
		// 0 if no row was ever bound as current or tapped.
		return items!=null&&items.size()>0?items.get(selectedPosition):null;
	}
	
	public void setItemClickListener(AdapterView.OnItemClickListener listener) {
		itemClickListener = listener;
	}
	
	public class ViewHolder2{
		private TextView extraInfo;
		private ImageView icon;
		private TextView name;
		private CheckImageView checkBox;
		private LinearLayout chooseLayout;
		private int position;
	}
}
