/*
 * Shows boxes as RecyclerView rows, each with its box code, its goods fee rounded to two decimals
 * inside a formatted string resource, and a check icon. The base adapter takes the layout from
 * getAdapterViewId and holders from createViewHolder, then calls bindAdapterView for each row.
 * Tapping a row hands its item to the select listener. The adapter never changes the checked flag
 * itself, so any change has to come from outside before the row is bound again.
 */
package com.valnonia.easybox.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseRecyclerAdapter;
import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.core.bean.easybox.TargetBoxListResp;
import com.valnonia.easybox.EasyBoxResources;

import java.math.BigDecimal;

import symelin.ItemLongSelectListener;

public class BoxCopyAdapter extends BaseRecyclerAdapter<TargetBoxListResp> {
    /**
     * May be null; then taps on a row do nothing.
     */
    private ItemSelectListener<TargetBoxListResp> selectListener;

    public BoxCopyAdapter(Context context,
                          ItemLongSelectListener<TargetBoxListResp> longSelectListener,
                          ItemSelectListener<TargetBoxListResp> selectListener,
                          View.OnClickListener onClickListener) {
        super(context,0,longSelectListener,onClickListener);
        this.selectListener = selectListener;
    }

    @Override
    public int getAdapterViewId(int i) {
        return EasyBoxResources.LayoutRes2.item_box_copy;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder,final TargetBoxListResp item, int position) {
        BoxCopyViewHolder viewHolder = (BoxCopyViewHolder) holder;
        viewHolder.boxCodeView.setText(item.getBoxCode());
        String text = context.getString(EasyBoxResources.StringRes2.easy_box_values);
        // The fee goes through BigDecimal with HALF_UP rounding to two places, so 3.5 shows as
        // 3.50 and 2.125 as 2.13; the result fills the format specifier in the string resource.
        String value = new BigDecimal(item.getGoodsFee()).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        viewHolder.valueView.setText(String.format(text,value));
        // The checked flag is shown through the icon's enabled state, not by swapping images.
        viewHolder.checkIcon.setEnabled(item.isChecked());
        // A new listener is set on every bind because holders are recycled; it captures this
        // bind's item, so a reused row never reports the item it showed before.
        viewHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectListener != null){
                    selectListener.itemSelect(item);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int i) {
        return new BoxCopyViewHolder(view);
    }

    /**
     * Looks up the four views once when the holder is created, so binding only sets their content.
     */
    private static class BoxCopyViewHolder extends RecyclerView.ViewHolder{
        private TextView boxCodeView;
        private TextView valueView;
        private ImageView checkIcon;
        private View mainLayout;
        public BoxCopyViewHolder(View itemView) {
            super(itemView);
            boxCodeView = (TextView) itemView.findViewById(EasyBoxResources.IdResources.tv_box_code);
            valueView = (TextView) itemView.findViewById(EasyBoxResources.IdResources.tv_value);
            checkIcon = (ImageView) itemView.findViewById(EasyBoxResources.IdResources.iv_check);
            mainLayout = itemView.findViewById(EasyBoxResources.IdResources.ll_main);
        }
    }
}
