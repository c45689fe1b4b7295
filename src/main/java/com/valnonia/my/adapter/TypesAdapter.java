/*
 * Adapter that lists TypesEntity rows by name. A checked row gets the white background color and
 * the others get the main background color, and a count badge appears only when the count is
 * nonzero. setList does not call notifyDataSetChanged, so callers must refresh the view themselves
 * after replacing the list.
 */
package com.valnonia.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.entity.TypesEntity;

import java.util.ArrayList;

public class TypesAdapter extends BaseAdapter {

	private ArrayList<TypesEntity> list;
	private Context mcontext;

	public TypesAdapter(ArrayList<TypesEntity> lst, Context context) {
		this.list = lst;
		this.mcontext = context;
	}

	public ArrayList<TypesEntity> getList() {
		return list;
	}

	public void setList(ArrayList<TypesEntity> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		// The list must be non-null from construction on, because its size is read without a
		// check.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final TypesEntity entity = list.get(position);
		ViewHolder holder = new ViewHolder();
		// A fresh view is inflated on each call. Passing parent with attachToRoot false applies
		// the parent's layout params without adding the view to it.
		convertView = LayoutInflater.from(mcontext).inflate(R.layout.types_list_item_layout, parent, false);
		holder.text1 = (TextView) convertView.findViewById(R.id.text1);
        holder.count_num=(TextView)convertView.findViewById(R.id.count_num);
		convertView.setTag(holder);
		// The background is set in both branches, so no row keeps a color left over from an
		// earlier state.
		if (entity.isChecked()) {
			convertView.setBackgroundColor(mcontext.getResources().getColor(R.color.common_font_white));
		} else {
			convertView.setBackgroundColor(mcontext.getResources().getColor(R.color.main_bg_color));
		}
		holder.text1.setText(entity.getName());
		// A count of 0 hides the badge, and any other value, including a negative one, is shown as
		// its decimal text.
		if (entity.getCount()!=0){
			holder.count_num.setVisibility(View.VISIBLE);
			holder.count_num.setText(String.valueOf(entity.getCount()));
		}else {
			holder.count_num.setVisibility(View.GONE);
		}
		return convertView;
	}

	class ViewHolder {
		TextView text1;
		TextView count_num;

	}

}
