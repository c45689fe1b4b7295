/*
 * Draws a shop's goods categories as a single-choice list, using mList and mContext from
 * BaseListAdapter. The selection lives in each StoreCategoryBean's checked flag. checkCategory
 * rewrites those flags, and getView only reads them to style each row.
 */
package com.valnonia.store.documents.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseListAdapter;
import com.valnonia.core.bean.businessDocuments.StoreCategoryBean;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.store.StoreResources;

/**
 * StoreCategoryAdapter：店铺商品分类列表适配器
 */
public class StoreCategoryAdapter extends BaseListAdapter<StoreCategoryBean> {

    public StoreCategoryAdapter(Context context) {
        super(context);
    }


    /**
     * 改变选中状态：传入的分类设为选中，其余取消选中
     *
     * @param storeCategoryBean 要选中的分类，可为null
     */
    public void checkCategory(StoreCategoryBean storeCategoryBean) {
        // Every item is cleared first, so at most one item in the list ends up checked; passing
        // null clears the selection. Only the beans change here and no views are refreshed, so
        // rows show the new state the next time they are drawn.
        for (StoreCategoryBean bean : mList) {
            bean.setChecked(false);
        }
        if (storeCategoryBean != null) {
            storeCategoryBean.setChecked(true);
        }
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryViewHolder viewHolder;
        // Rows are recycled through the holder kept on the view tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(StoreResources.LayoutRes2.store_goods_category_item, null);

            viewHolder = new CategoryViewHolder();
            viewHolder.selectIcon = (ImageView) convertView.findViewById(StoreResources.IdRes2.category_select_icon);
            viewHolder.valueText = (TextView) convertView.findViewById(StoreResources.IdRes2.category_value);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (CategoryViewHolder) convertView.getTag();
        }

        StoreCategoryBean bean = mList.get(position);
        viewHolder.valueText.setText(StringUtils2.replaceNull(bean.getCategoryName()));

        // Both branches set the icon, background and text color, so a recycled row never keeps the
        // previous item's look. Checked rows get the icon, a white background and orange text.
        if (bean.isChecked()) {
            viewHolder.selectIcon.setVisibility(View.VISIBLE);
            viewHolder.valueText.setBackgroundColor(Color.parseColor("#ffffff"));
            viewHolder.valueText.setTextColor(Color.parseColor("#FF6600"));

        } else {
            viewHolder.selectIcon.setVisibility(View.GONE);
            viewHolder.valueText.setBackgroundColor(Color.parseColor("#F6F6FA"));
            viewHolder.valueText.setTextColor(Color.parseColor("#666666"));

        }

        return convertView;
    }

    private static class CategoryViewHolder {

        ImageView selectIcon;
        TextView valueText;
    }

}
