/*
 * RecyclerView adapter for goods search results; each row shows a name, a picture and an operate
 * button. The button shows "支持" in orange when canMixSale is 0, and "取消支持" in grey otherwise.
 * Tapping it passes the item to itemSelectListener only when canSale is 0, and shows a hint toast
 * for any other value. updateItem copies edited fields into the matching entry by merchId.
 */
package com.valnonia.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.core.bean.store.GoodSearchBean;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.store.R;

public class GoodSearchAdapter extends InitDataAdapter<GoodSearchBean> {

    /**
     * The base class gets null instead of this listener; the listener is reached only through the
     * operate button.
     */
    private ItemSelectListener<GoodSearchBean> itemSelectListener;

    public GoodSearchAdapter(Context context, ItemSelectListener<GoodSearchBean> selectListener,
                             View.OnClickListener retryClickListener, View.OnClickListener addMoreClickListener) {
        super(context, 0, null, retryClickListener, addMoreClickListener);
        this.itemSelectListener = selectListener;
    }

    public void updateItem(GoodSearchBean itemBean) {
        // Stops at the first entry with the same merchId; a null merchId in the list throws
        // NullPointerException. Nothing is redrawn here, so the change shows only when the caller
        // refreshes the list.
        for (GoodSearchBean bean : list) {
            if (bean.getMerchId().equals(itemBean.getMerchId())) {
                bean.setProductName(itemBean.getProductName());
                bean.setCanMixSale(itemBean.getCanMixSale());
                bean.setCanSale(itemBean.getCanSale());
                bean.setPicUrl(itemBean.getPicUrl());
                break;
            }
        }
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, final GoodSearchBean item, int position) {
        GoodViewHolder viewHolder = (GoodViewHolder) holder;
        viewHolder.nameText.setText(item.getProductName());
        ImageLoader.displayImage(item.getPicUrl(), viewHolder.picView);
        // A new listener on each bind captures this row's item, so a recycled button acts on the
        // row it now shows.
        viewHolder.operateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // canSale 0 lets the action go through; any other value only shows the hint.
                if (item.getCanSale() == 0) {
                    if (itemSelectListener != null) {
                        itemSelectListener.itemSelect(item);
                    }
                } else {
                    ToastUtils.toastShow(context, context.getResources().getString(R.string.canSale_hint_info), R.drawable.tip_info_xhdip);
                }
            }
        });
        // Text, colour and background are all set in both branches, so a recycled button drops the
        // previous row's style.
        if (item.getCanMixSale() == 0) {
            viewHolder.operateButton.setText("支持");
            viewHolder.operateButton.setTextColor(context.getResources().getColor(R.color.color_orange));
            viewHolder.operateButton.setBackgroundResource(R.drawable.bg_white_stroke_orage);
        } else {
            viewHolder.operateButton.setText("取消支持");
            viewHolder.operateButton.setTextColor(context.getResources().getColor(R.color.color_del_textdefault));
            viewHolder.operateButton.setBackgroundResource(R.drawable.bg_white_stroke_gray);
        }
    }

    @Override
    public int getAdapterViewId(int viewType) {
        return R.layout.item_selling_good_search;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
        return new GoodViewHolder(itemView);
    }

    private class GoodViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private ImageView picView;
        private Button operateButton;

        public GoodViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.item_tv_name);
            picView = (ImageView) itemView.findViewById(R.id.item_iv_pic);
            operateButton = (Button) itemView.findViewById(R.id.item_bt_operate);
        }
    }
}
