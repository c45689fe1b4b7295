/*
 * Shows one text cell per category, each sized from the screen width and colored by the category's
 * selection flag. The constructor computes the cell size once from the screen width. getView
 * inflates a cell only when no recycled view is offered, and otherwise reuses the holder kept in
 * the view's tag.
 */
package com.valnonia.curtain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.curtain.R;
import com.valnonia.curtain.bean.CategoryList;

import java.util.ArrayList;

/**
 * 样式分类布局
 *
 */

public class CategoryAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<CategoryList> categories;

    private float itemWidth = 0;
    private float itemHeight = 0;
    private int screenWidth;

    public CategoryAdapter(Context context, ArrayList<CategoryList> categories) {
        this.context = context;
        this.categories = categories;

        screenWidth = ClientInfo.getScreenWidth();
        // Three cells share the screen width less 80 pixels, with height at width / 3.14. For
        // example, a 1080-wide screen gives (1080 - 80) / 3 ≈ 333.3 wide and 333.3 / 3.14 ≈ 106.2
        // tall, and getView truncates both to int.
        itemWidth = (screenWidth - 80) / 3.0F;
        itemHeight = itemWidth / 3.14f;
    }

    @Override
    public int getCount() {
        return null == categories ? 0 : categories.size();
    }

    @Override
    public CategoryList getItem(int position) {
        return StringUtils2.ListNotNull(categories) ? this.categories.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Always 0, so ids never tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryViewHolder holder;
        if (convertView == null) {
            holder = new CategoryViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_style_category, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_detail);
            // The size is applied only when a cell is first inflated, and recycled cells keep it.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) itemWidth, (int) itemHeight);
            holder.nameView.setLayoutParams(params);
            convertView.setTag(holder);
        } else {
            holder = (CategoryViewHolder) convertView.getTag();
        }


        CategoryList list = null;
        // A bad position or a null list is caught here. list then stays null, and a recycled cell
        // keeps its previous text and color.
        try {
            list = categories.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != list) {
            if (list.getIsSelect() == 1) {
                holder.nameView.setSelected(true);
                holder.nameView.setTextColor(0xFFFF6600);
            } else {
                holder.nameView.setSelected(false);
                holder.nameView.setTextColor(0xFF333333);
            }
            holder.nameView.setText(list.getCategoryName());
        }
        return convertView;
    }

    class CategoryViewHolder {
        public TextView nameView;
    }
}
