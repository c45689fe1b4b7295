/*
 * Backs an Android list widget with a list of CategoryInfo, showing each category's name and
 * marking its icon as selected or not. changeDataUi swaps in a new list reference and calls
 * notifyDataSetChanged, so the widget asks getCount and getView again. getView keeps the found
 * child views in a holder stored as the row's tag, so a recycled row skips the lookups.
 */
package com.valnonia.store.categorymanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.core.bean.store.CategoryInfo;
import com.valnonia.store.StoreResources;

import java.util.ArrayList;

/**
 * 用于显示分类列表
 */
public class CategoryListAdapter extends BaseAdapter {

    /**
     * Holds the caller's list reference as given; a null list is allowed and shows as empty.
     */
    private ArrayList<CategoryInfo> categories ;
    private Context context;

    public CategoryListAdapter(Context context,ArrayList<CategoryInfo> categories){
        this.context = context;
        this.categories = categories;
    }

    public void changeDataUi(ArrayList<CategoryInfo> categories){
        this.categories = categories ;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returning 0 for a null list keeps the widget from calling getItem or getView on it.
        return  categories == null ? 0 : categories.size();
    }

    @Override
    public CategoryInfo getItem(int i) {
        return categories.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ItemViewHolder holder ;
        if(view == null){
            holder = new ItemViewHolder();
            view = LayoutInflater.from(context).inflate(StoreResources.LayoutRes2.iteam_name_layout,null);
            holder.selectedIcon = (ImageView) view.findViewById(StoreResources.IdRes2.miv_fixed);
            holder.nameText = (TextView) view.findViewById(StoreResources.IdRes2.tv_name);
            view.setTag(holder);
        }else{
            holder = (ItemViewHolder) view.getTag();
        }
        CategoryInfo categoryInfo = categories.get(i);
        if(categoryInfo != null){
            holder.nameText.setText(categoryInfo.getClassifyName());
            // An isSelected of 1 marks the icon selected and any other value clears it; both
            // branches are needed because a recycled row may still be selected from an earlier
            // item.
            if(1 == categoryInfo.getIsSelected()){
                holder.selectedIcon.setSelected(true);
            }else{
                holder.selectedIcon.setSelected(false);
            }
        }
        return view;
    }

    class ItemViewHolder{
        TextView nameText;
        ImageView selectedIcon;
    }
}
