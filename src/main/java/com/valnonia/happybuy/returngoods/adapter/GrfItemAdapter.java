/*
 * Shows the lines of a return record, each with the product picture, name and net amount, plus a
 * fixed quantity label when type is 1. priceMode picks which pair of amounts and counts is read
 * from each GrfItemVOs: the qty fields when it is 1, the expt fields otherwise. Rows are recycled
 * through a view holder kept in the row's tag. changeDataUi swaps in a new list and refreshes the
 * view.
 */
package com.valnonia.happybuy.returngoods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.widgets.merchView.MerchChooseNumView;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.happybuy.AppResources.ResId;
import com.valnonia.happybuy.AppResources.ResLayout;
import com.valnonia.happybuy.AppResources.ResString;
import com.valnonia.happybuylibs.bean.returngoods.GrfItemVOs;

import java.util.ArrayList;

public class GrfItemAdapter extends BaseAdapter
{
	private Context context;
	private LayoutInflater inflater;
	private ArrayList<GrfItemVOs> items;
	/**
	 * Display type; only 1 changes the row layout, swapping the quantity chooser for a read-only
	 * count.
	 */
	private int type;
	private int priceMode;//1表示按qty金额和数量显示,其他按expt金额和数量显示
	
	public GrfItemAdapter(BaseActivity host, ArrayList<GrfItemVOs> items, int type, int priceMode)
	{
		super();
		this.context = host.getContext();
		this.items = items;
		this.type = type;
		this.priceMode = priceMode;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Replaces the list reference rather than copying the list, then asks the list view to rebind.
	 */
	public void changeDataUi(ArrayList<GrfItemVOs> items)
	{
	    this.items = items;
	    this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	
	@Override
	public GrfItemVOs getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public long getItemId(int id) {
		// Uses the position as the id.
		return id;
	}

	@Override
	public View getView(final int position, View view, ViewGroup arg2)
	{
	    GrfItemViewHolder holder;
		// On first use, a row looks up its child views once and stores them in its tag; recycled
		// rows get them back from the tag.
		if(view == null)
		{
		    holder = new GrfItemViewHolder();
		    view = inflater.inflate(ResLayout.item_returnmerch_hb, null);
            holder.picView = (ImageView) view.findViewById(ResId.iv_merchimg);
            holder.nameText= (TextView) view.findViewById(ResId.tv_merchname);
            holder.chooseNumView = (MerchChooseNumView) view.findViewById(ResId.mchoosenum);
            holder.priceText= (TextView) view.findViewById(ResId.tv_totalmoney);
            holder.checkNumText = (TextView) view.findViewById(ResId.mtv_showchecknum);
            view.setTag(holder);
		}else
		{
		    holder = (GrfItemViewHolder) view.getTag();
		}
		final GrfItemVOs merch = items.get(position);
		if(merch != null)
		{
			ImageLoader.displayImage(ImageUrlUtils.addImageSize(merch.getProductPicPath(), 180),holder.picView);
			holder.nameText.setText(merch.getProductCname()+"");
			// The shown amount is the gross minus its promotion part. For example, qtyAmount 200
			// and qtyPromotionAmount 30 give the currency sign followed by 170, formatted by
			// addComma.
			if ( 1 == priceMode ){
				holder.priceText.setText(context.getResources().getString(ResString.rmb)
						+ StringUtils2.addComma( merch.getQtyAmount() - (merch.getQtyPromotionAmount())));
			}else{
				holder.priceText.setText(context.getResources().getString(ResString.rmb)
						+ StringUtils2.addComma( merch.getExptAmount() - (merch.getExptPromotionAmount())));
			}
			// type is fixed for the adapter's life, so with any other type every row keeps the
			// visibility its layout was inflated with.
			if(type == 1){
				holder.checkNumText.setVisibility(View.VISIBLE);
				holder.chooseNumView.setVisibility(View.GONE);
				if ( 1 == priceMode ) {
					holder.checkNumText.setText("×" + merch.getQtyNum());
				}else{
					holder.checkNumText.setText("×" + merch.getExptNum());
				}
			}
		}
		return view;
	}

	private static class GrfItemViewHolder{
	    ImageView picView;
	    TextView nameText;
	    TextView priceText;
	    MerchChooseNumView chooseNumView;
	    TextView checkNumText;
	}
}
