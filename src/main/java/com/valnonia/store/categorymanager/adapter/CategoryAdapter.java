/*
 * Binds category records into a RecyclerView list through the InitDataAdapter hooks: the base
 * class asks getAdapterViewId for the row layout, createViewHolder wraps the inflated row, and
 * bindAdapterView fills the row and wires its clicks. Every click is forwarded to
 * ButtonClickListener as an integer action code plus the row's CategoryInfo, code 10 for the top
 * area and 1 to 4 for the four bottom buttons. A category whose ID is 0 has its button row hidden,
 * so only code 10 can be raised for it.
 */
package com.valnonia.store.categorymanager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.bean.store.CategoryInfo;
import com.valnonia.store.StoreResources;

/**
 * 提供分类管理界面列表
 */
public class CategoryAdapter extends InitDataAdapter<CategoryInfo>{
    /**
     * May be null; each click handler checks it first, so without a listener the clicks do
     * nothing.
     */
    private ButtonClickListener listener;

    public interface ButtonClickListener{
        /**
         * The type argument is the action code: 10 for the top area, 1 go-top, 2 choose, 3 edit, 4
         * delete, matching the holder's button fields.
         */
        void buttonOnclink(int type,CategoryInfo info);
    }
    public CategoryAdapter(Context context, ButtonClickListener listener,
                           View.OnClickListener onclickListener,View.OnClickListener headClickListener){
        // The row and header click listeners are handed to the base class, while the per-button
        // action callback is kept in this adapter.
        super(context,1,null,onclickListener,headClickListener);
        this.listener = listener;
    }
    @Override
    public int getAdapterViewId(int i) {
        // Every position uses the same row layout, whatever index is passed.
        return StoreResources.LayoutRes2.iteam_category_layout;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder viewHolder, final CategoryInfo info, int i) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        holder.nameText.setText(info.getClassifyName());
        // The count gets a fixed suffix, so a product count of 5 shows as "5个商品".
        holder.countText.setText(info.getProductCount()+"个商品");
        // Both branches set visibility because holders are recycled; without the else a row that
        // once showed category 0 would keep its buttons hidden for a later category.
        if(0 == info.getClassifyID()){
            holder.buttonLayout.setVisibility(View.GONE);
        }else {
            holder.buttonLayout.setVisibility(View.VISIBLE);
        }

        // Listeners are set again on every bind so that a recycled holder reports the CategoryInfo
        // it currently shows, captured through the final parameter.
        holder.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.buttonOnclink(10,info);
                }
            }
        });

        holder.toTopText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.buttonOnclink(1,info);
                }
            }
        });
        holder.chooseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.buttonOnclink(2,info);
                }
            }
        });
        holder.editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.buttonOnclink(3,info);
                }
            }
        });
        holder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.buttonOnclink(4,info);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int i) {
        return new CategoryViewHolder(view);
    }

    private class CategoryViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout topLayout;
        TextView nameText;
        TextView countText;

        LinearLayout buttonLayout;
        TextView toTopText;
        TextView chooseText;
        TextView editText;
        TextView deleteText;
        /**
         * Children are looked up inside topLayout and buttonLayout, so both containers must exist
         * in the row layout or the nested lookups fail with a NullPointerException.
         */
        public CategoryViewHolder(View itemView) {
            super(itemView);
            //顶部显示部分
            topLayout = (RelativeLayout) itemView.findViewById(StoreResources.IdRes2.rl_top);
            nameText = (TextView)topLayout.findViewById(StoreResources.IdRes2.tv_categoryname);
            countText = (TextView)topLayout.findViewById(StoreResources.IdRes2.tv_categorynum);

            //底部按钮
            buttonLayout = (LinearLayout) itemView.findViewById(StoreResources.IdRes2.ll_button);
            toTopText = (TextView)buttonLayout.findViewById(StoreResources.IdRes2.tv_gotop);
            chooseText = (TextView)buttonLayout.findViewById(StoreResources.IdRes2.tv_choosemerch);
            editText = (TextView)buttonLayout.findViewById(StoreResources.IdRes2.tv_editcategory);
            deleteText = (TextView)buttonLayout.findViewById(StoreResources.IdRes2.tv_deletecategory);
        }
    }
}
