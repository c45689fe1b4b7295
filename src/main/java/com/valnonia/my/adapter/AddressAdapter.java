/*
 * Adapter for the AddressActivity list, showing each address's consignee, phone, joined street
 * address, a default label, and delete and edit actions. When built with temp 1 it also acts as a
 * picker: each row shows a checkbox that is checked when the address id equals the activity's
 * mCurrentAddressId field, and tapping a row writes that field and redraws the list. Edit taps
 * hand the address to the activity, and delete taps open a confirmation dialog.
 */
package com.valnonia.my.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.Address;
import com.valnonia.my.AddressActivity;
import com.valnonia.utils.CommonHelper;
import com.valnonia.utils.DialogUtils;

import java.util.ArrayList;

public class AddressAdapter extends BaseAdapter implements CommonHelper {
	private ArrayList<Address> list;
	private AddressActivity context;
	private String confirmstr;
	private String okstr;
	private String cancelstr;
	/**
	 * 1 turns on selection mode; any other value hides the checkboxes and makes row taps do
	 * nothing.
	 */
	private int temp;

	public AddressAdapter(ArrayList<Address> list, AddressActivity context, int temp) {
		super();
		this.list = list;
		this.context = context;
		this.temp = temp;

        // Strings for the delete dialog are resolved once here rather than for each row.
        confirmstr = context.getResources().getString(R.string.address_del_confirm);
        okstr = context.getResources().getString(R.string.ok);
        cancelstr = context.getResources().getString(R.string.cancel);

	}

	public ArrayList<Address> getList() {
		return list;
	}

	/**
	 * Does not redraw; the caller must call notifyDataSetChanged after replacing the list.
	 */
	public void setList(ArrayList<Address> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list==null?0:list.size();
	}

	@Override
	public Address getItem(int position) {
		// Null only when no list is set.
		return list==null?null:list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	/**
	 * Empty string when there is no address at pos.
	 */
	public String getAddressId(int pos){
		Address  item = getItem(pos);
		return item == null ? "" : item.getId();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// Rows are recycled: the ViewHolder is built once per inflated row and read back from its
		// tag.
		if(null == convertView){
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.address_list_item_layout, null);
			holder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.layout_content);
			holder.consigneeName = (TextView) convertView.findViewById(R.id.consigneeName);
			holder.cellphone = (TextView) convertView.findViewById(R.id.cellphone);
			holder.streetAddress = (TextView) convertView.findViewById(R.id.streetAddress);
			holder.addDefault = (TextView) convertView.findViewById(R.id.addDefault);
			holder.del_text = (TextView) convertView.findViewById(R.id.del_text);
			holder.edit_text = (TextView) convertView.findViewById(R.id.edit_text);
			holder.rbSelName = (CheckBox) convertView.findViewById(R.id.selName);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Reads the list directly; getCount returns 0 for a null list, so this only runs when a
		// list is set.
		final Address entity = list.get(position);
		if(null != entity){
			if(temp == 1){
				holder.rbSelName.setVisibility(View.VISIBLE);
				// Every bind sets the checkbox explicitly, because a recycled row would otherwise
				// keep the previous address's checked state.
				if(entity.getId().equals(context.mCurrentAddressId)){
					holder.rbSelName.setChecked(true);
				}else{
					holder.rbSelName.setChecked(false);
				}
			}else{
				holder.rbSelName.setVisibility(View.GONE);
			}
			holder.consigneeName.setText(entity.getConsigneeName());
			holder.cellphone.setText(entity.getCellphone());

			// Parts are joined with no separator, so province, city, area and street run together
			// as one string.
			holder.streetAddress.setText(entity.getProvinceName() + entity.getCity() + entity.getArea() +entity.getStreetAddress());

			// The default label shows only for the address flagged current.
			if(entity.isCurrent()){
				holder.addDefault.setVisibility(View.VISIBLE);
			}else{
				holder.addDefault.setVisibility(View.GONE);

			}

			holder.del_text.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// position is captured at each bind, so the dialog gets the row's position
					// from when it was last drawn.
					showDelDialog(position);
				}
			});

			holder.edit_text.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					context.startEditAddress(entity);
				}
			});
            holder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps act only in selection mode and only when no address is selected or a
                    // different one is, so tapping the selected row does not redraw; otherwise the
                    // new id checks this row and unchecks the rest.
                    if(temp == 1 && (context.isTextEmpty(context.mCurrentAddressId) || !context.mCurrentAddressId.equals(entity.getId()))){
                        context.mCurrentAddressId = entity.getId();
                        notifyDataSetChanged();
                    }
                }
            });
		}
		
		return convertView;
	}
   /**
    * Opens the standard dialog with the delete confirmation text.
    */
   private void showDelDialog(final int position){
	   DialogUtils.showNormalDiaog(context, confirmstr, new DialogUtils.CallBack() {
           @Override
           public void sure(boolean isBack, String des) {
           }
       });
   }
	public class ViewHolder{
		TextView consigneeName;
		TextView cellphone;
		TextView streetAddress;
		TextView addDefault;
		TextView del_text;
		TextView edit_text;
		CheckBox rbSelName;
		RelativeLayout contentLayout;
	}

}
