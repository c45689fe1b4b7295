/*
 * Lists client entries showing name, phone and code as HTML-formatted resource strings, each with
 * a checkbox whose state is written back into its entity. The list is held by reference, so
 * selections made by ticking boxes can be read back through getList. setList swaps the list
 * without notifying, so a refresh needs notifyDataSetChanged from the caller. When form is 1 the
 * checkboxes are hidden and the list is display-only.
 */
package com.valnonia.my.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.valnonia.R;
import com.valnonia.entity.ClientEntity;
import com.valnonia.utils.CommonUtils;

import java.util.ArrayList;

public class ClientAdapter extends BaseAdapter {

	private ArrayList<ClientEntity> list ;
	private BitmapUtils bitmapUtils;
	private Context mcontext;
	/**
	 * Display mode; the value 1 hides each row's checkbox.
	 */
	private int form=0;
	private String phone,name,code;
	/**
	 * Colour ints loaded once and passed as the second argument to the HTML format templates.
	 */
	private int fontred,black;
	public ClientAdapter(ArrayList<ClientEntity> list,Context context,int form) {
		super();
		this.list = list;
		this.mcontext = context;
		this.form = form;
		bitmapUtils = new BitmapUtils(mcontext);
		// One drawable serves as both the loading image and the failure image.
		Drawable loadingDrawable = mcontext.getResources().getDrawable(R.drawable.loading_picture);
		bitmapUtils.configDefaultLoadingImage(loadingDrawable);
		bitmapUtils.configDefaultLoadFailedImage(loadingDrawable);
		phone = context.getResources().getString(R.string.phone);
		name = context.getResources().getString(R.string.name);
		code = context.getResources().getString(R.string.code);
		fontred = context.getResources().getColor(R.color.common_font_red);
		black = context.getResources().getColor(R.color.common_font_black);
	}
	
	public ArrayList<ClientEntity> getList() {
		return list;
	}



	public void setList(ArrayList<ClientEntity> list) {
		this.list = list;
	}



	@Override
	public int getCount() {
		// The list must be non-null here, unlike the null-tolerant adapters alongside.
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
		final ClientEntity entity = list.get(position);
		// A fresh row is inflated on every call and convertView is not used, so each row gets its
		// own holder and checkbox.
		ViewHolder viewholder = new ViewHolder();
		View view = LayoutInflater.from(mcontext).inflate(R.layout.client_list_item_layout, parent, false);
		viewholder.image = (ImageView) view.findViewById(R.id.image);
		viewholder.text1 = (TextView) view.findViewById(R.id.text1);
		viewholder.text2 = (TextView) view.findViewById(R.id.text2);
		viewholder.text3 = (TextView) view.findViewById(R.id.text3);
		viewholder.client_checkbox =  (CheckBox)view.findViewById(R.id.client_checkbox);
		bitmapUtils.display(viewholder.image, CommonUtils.getImgURL(""));
		// Each resource string is a format template that takes the value and then a colour int,
		// and the result is parsed as HTML; String.valueOf turns a null field into the text
		// "null".
		viewholder.text1.setText(Html.fromHtml(String.format(name,
				String.valueOf(entity.getName()),black)));
		viewholder.text2.setText(Html.fromHtml(String.format(phone,
				String.valueOf(entity.getPhone()),fontred)));
		viewholder.text3.setText(Html.fromHtml(String.format(code,String.valueOf(entity.getCode()),fontred)));
		if(form==1)
			viewholder.client_checkbox.setVisibility(View.GONE);
		// The checked state is set before any listener is attached to this new checkbox, so this
		// initial setChecked does not write back into the entity.
		viewholder.client_checkbox.setChecked(entity.isChecked());
		viewholder.client_checkbox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Writes into the entity captured for this position, so the selection survives
				// scrolling and the rebuilding of rows.
				entity.setChecked(isChecked);
			}
		});
		return view;
	}

	class ViewHolder{
		ImageView image;
		TextView text1;
		TextView text2;
		TextView text3;
		CheckBox client_checkbox;
	}
}
