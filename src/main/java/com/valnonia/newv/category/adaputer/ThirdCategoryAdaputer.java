/*
 * Turns a list of ThirdCategory items into cells that show only each item's name.
 * SecendCategoryAdaputer creates one of these for every row's nested grid and handles the cell
 * clicks itself.
 */
package com.valnonia.newv.category.adaputer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.category.ThirdCategory;

import java.util.ArrayList;

// 第二个分类中的第三个分类适配器
public class ThirdCategoryAdaputer extends BaseAdapter {
    private Context context;
    private ArrayList<ThirdCategory> thirdCategories;

    public ThirdCategoryAdaputer(Context context, ArrayList<ThirdCategory> thirdCategories) {
        this.context = context;
        this.thirdCategories = thirdCategories;
    }

    @Override
    public int getCount() {
        // A null child list yields zero cells, so a second-level row with no children shows an
        // empty grid.
        return thirdCategories == null ? 0 : thirdCategories.size();
    }

    @Override
    public Object getItem(int position) {
        return thirdCategories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new cell is inflated and its views looked up once; a recycled cell gets them back from
        // its tag.
        if(convertView == null){
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.nvitem_category_third, null);
            viewHolder.thirdName = (TextView) convertView.findViewById(R.id.mthird_categoryname);
            viewHolder.mll =(LinearLayout)convertView.findViewById(R.id.mll);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ThirdCategory thirdCategory = thirdCategories.get(position);
        viewHolder.thirdName.setText(thirdCategory.getName());
        return convertView;
    }

    private static class ViewHolder{
        TextView thirdName;
        LinearLayout mll;
    }

}
