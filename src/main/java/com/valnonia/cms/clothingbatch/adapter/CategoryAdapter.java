/*
 * Binds category names to a list of selectable text items. Each row's TextView selected state
 * mirrors the bean's selected flag, and a tap reports the bean and its position to the registered
 * listener. Selection is stored in the beans themselves, so setTheSelectdItem changes the list the
 * adapter was given and the adapter redraws from it.
 */
package com.valnonia.cms.clothingbatch.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.clothingbatch.bean.ConfetenceInfo;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    private ArrayList<ConfetenceInfo.CateInfosBean> categories;
    private OnCategoryClickListener clickListener;


    public CategoryAdapter(ArrayList<ConfetenceInfo.CateInfosBean> categoryList) {
        categories = categoryList;
    }


    /**
     * 用来设置选中的item
     */
    public void setTheSelectdItem(int position, boolean notify) {
        if (categories != null && categories.size() > 0) {
            //所有都为false，只设置一个选中
            for (int i = 0; i < categories.size(); i++) {
                categories.get(i).setSelected(false);
            }
            if (position != -1)
                categories.get(position).setSelected(true);
            if (notify) notifyDataSetChanged();
        }
    }


    public void setOnItemClickLitener(OnCategoryClickListener listener) {
        this.clickListener = listener;
    }

    public void notifUi(ArrayList<ConfetenceInfo.CateInfosBean> categoryList) {
        // Replaces the reference, so later selection changes act on the new list.
        this.categories = categoryList;
        notifyDataSetChanged();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.recycle_category_item, parent, false);
        CategoryViewHolder holder = new CategoryViewHolder(view);
        holder.titleText = (TextView) view.findViewById(AppResources.id.tv_category_item);
        return holder;
    }

    @Override
    public void onBindViewHolder(final CategoryViewHolder holder, final int position) {
        ConfetenceInfo.CateInfosBean bean = null;
        try {
            // A null list or an out-of-range position is caught and logged, leaving bean null, so
            // the row keeps whatever it showed from its last bind.
            bean = categories.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bean == null) return;
        if (bean.isSelected()) {

            // The TextView's selected state drives any state-based styling of the row.
            holder.titleText.setSelected(true);

        } else {
            holder.titleText.setSelected(false);

        }
        holder.titleText.setText(bean.getName());

        // The listener is checked at bind time, so rows bound before setOnItemClickLitener get no
        // click handler until they are rebound. The reported position is also the one captured at
        // bind time.
        if (clickListener != null) {
            final ConfetenceInfo.CateInfosBean item = bean;
            holder.titleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    clickListener.onItemClick(item, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    public interface OnCategoryClickListener {
        void onItemClick(ConfetenceInfo.CateInfosBean recommendObject, int postion);
    }


    class CategoryViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;

        public CategoryViewHolder(View itemView) {
            super(itemView);
        }
    }


}
