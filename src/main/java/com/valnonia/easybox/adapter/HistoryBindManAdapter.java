/*
 * Lists past user bindings as RecyclerView rows showing account, name, mobile number, address and
 * bind date. Only the detail button reacts to taps, passing the row's item to the select listener.
 * The base class gets no long-press listener, so a row itself offers no long-press action from
 * this adapter.
 */
package com.valnonia.easybox.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseRecyclerAdapter;
import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.core.bean.easybox.HistoryBindManList;
import com.valnonia.easybox.EasyBoxResources;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HistoryBindManAdapter extends BaseRecyclerAdapter<HistoryBindManList>{
    /**
     * May be null; then the detail button does nothing.
     */
    private ItemSelectListener<HistoryBindManList> selectListener;

    public HistoryBindManAdapter(Context context, ItemSelectListener<HistoryBindManList> selectListener, View.OnClickListener onClickListener) {
        super(context, 0, null, onClickListener);
        this.selectListener = selectListener;
    }

    @Override
    public int getAdapterViewId(int i) {
        return EasyBoxResources.LayoutRes2.adapter_history_bind_man;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, final HistoryBindManList item, int position) {
        HistoryBindManViewHolder myViewHolder = (HistoryBindManViewHolder) holder;
        //姓名，电话，地址
        myViewHolder.accountView.setText(item.getUserAccount());
        myViewHolder.nameView.setText(item.getUserName());
        myViewHolder.mobileView.setText(item.getUserMobile());
        myViewHolder.addressView.setText(item.getUserAddress());
        // A new formatter is made on each bind. The bind time is read as epoch milliseconds and
        // shown as a yyyy-MM-dd date in the device's default time zone, so a value of 0 shows as
        // 1970-01-01 in zones at or east of UTC and as 1969-12-31 west of it.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // The formatted date follows a fixed bind-time label in the same view.
        myViewHolder.timeView.setText("绑定时间：" + format.format(new Date(item.getUserBindTime())));
        // Replaced on every bind so a recycled row reports the item it currently shows.
        myViewHolder.detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null){
                    selectListener.itemSelect(item);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int i) {
        return new HistoryBindManViewHolder(view);
    }

    /**
     * All the row's views are looked up once when the holder is created.
     */
    private class HistoryBindManViewHolder extends RecyclerView.ViewHolder{
        ImageView headIcon;
        TextView  accountView;
        TextView nameView;
        TextView timeView;
        TextView mobileView;
        TextView addressView;
        TextView detailButton;
        public HistoryBindManViewHolder(View itemView) {
            super(itemView);
            headIcon = (ImageView) itemView.findViewById(EasyBoxResources.IdResources.head_img);
            accountView = (TextView) itemView.findViewById(EasyBoxResources.IdResources.account);
            detailButton = (TextView) itemView.findViewById(EasyBoxResources.IdResources.button_view_detail);
            nameView = (TextView) itemView.findViewById(EasyBoxResources.IdResources.name);
            addressView = (TextView) itemView.findViewById(EasyBoxResources.IdResources.address);
            mobileView = (TextView) itemView.findViewById(EasyBoxResources.IdResources.mobile);
            timeView = (TextView) itemView.findViewById(EasyBoxResources.IdResources.time);
        }
    }
}
