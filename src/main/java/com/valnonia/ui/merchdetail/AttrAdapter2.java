/*
 * Binds rows from the same layout as the buying list, but hides the plus, minus and count views
 * once at inflation. Recycled views keep them hidden. Each row shows a name, the price unless
 * range pricing is on, and the stock count after the in-stock label.
 */
package com.valnonia.ui.merchdetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.merchDetail.MerchAttribute;
import com.valnonia.utils.MoneyUtils;

import java.util.ArrayList;

/**
 * Read-only attribute rows of the seller's own preview: attribute name, unit price (hidden for
 * range-priced batch goods) and stock; nothing can be bought here.
 */
public class AttrAdapter2 extends BaseAdapter {

    private Context context;
    private ArrayList<MerchAttribute> attrList;
    private boolean rangePrice;

    public AttrAdapter2(Context context, ArrayList<MerchAttribute> attrList, boolean rangePrice) {
        this.context = context;
        this.attrList = attrList;
        this.rangePrice = rangePrice;
    }

    /**
     * An overload that swaps in a new list before refreshing. A null list shows no rows, because
     * getCount returns 0.
     */
    public void notifyDataSetChanged(ArrayList<MerchAttribute> attrList) {
        this.attrList = attrList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return attrList == null ? 0 : attrList.size();
    }

    @Override
    public MerchAttribute getItem(int position) {
        return attrList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.second_attr_item, parent, false);
            convertView.findViewById(R.id.add).setVisibility(View.GONE);
            convertView.findViewById(R.id.del).setVisibility(View.GONE);
            convertView.findViewById(R.id.numEdit).setVisibility(View.GONE);
        }
        MerchAttribute attribute = attrList.get(position);
        // An empty or single-dash second attribute falls back to the main attribute. Main Red with
        // second - shows Red, while main Red with second XL shows XL.
        String name = TextUtils.isEmpty(attribute.getSecondAttr()) || "-".equals(attribute.getSecondAttr())
                ? attribute.getMainAttr() : attribute.getSecondAttr();
        ((TextView) convertView.findViewById(R.id.attr)).setText(name);
        TextView price = (TextView) convertView.findViewById(R.id.price);
        // rangePrice is fixed at construction. Visibility is still set on every bind, because
        // recycled views carry over the state of their previous row.
        if (rangePrice) {
            price.setVisibility(View.GONE);
        } else {
            price.setVisibility(View.VISIBLE);
            price.setText(MoneyUtils.rahToStr(attribute.getProductPrice()));
        }
        ((TextView) convertView.findViewById(R.id.hasStore)).setText(
                context.getString(R.string.has_store) + " " + attribute.getStock());
        return convertView;
    }
}
