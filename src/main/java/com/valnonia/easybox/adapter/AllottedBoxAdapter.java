/*
 * Binds each allotted BoxListResp.BoxItem into the item_box_allotted row. The row shows the
 * address, clerk nickname, binding time, box code and three money figures. The three overrides
 * work together: one gives the layout, one wraps the inflated view in a holder, and one fills that
 * holder for each item.
 */
package com.valnonia.easybox.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.bean.easybox.BoxListResp;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.easybox.R;

import symelin.ItemSelectListener;

public class AllottedBoxAdapter extends InitDataAdapter<BoxListResp.BoxItem> {

    public AllottedBoxAdapter(Context context, ItemSelectListener<BoxListResp.BoxItem> itemSelectListener, View.OnClickListener buttonListener) {
        super(context, 0, itemSelectListener, buttonListener);
    }

    @Override
    public int getAdapterViewId(int type) {
        // Every row uses the same layout, so the type argument is ignored.
        return R.layout.item_box_allotted;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, BoxListResp.BoxItem boxItem, int position) {
        // The cast relies on createViewHolder returning AllottedBoxHolder for every view type.
        AllottedBoxHolder allottedBoxHolder = (AllottedBoxHolder) holder;

        //位置
        String address = boxItem.getAddress();
        // Visibility is set in both branches because a recycled holder may arrive hidden from an
        // earlier item that had no address.
        if(!TextUtils.isEmpty(address)){
            allottedBoxHolder.addressView.setText(address);
            allottedBoxHolder.addressView.setVisibility(View.VISIBLE);
        }else{
            allottedBoxHolder.addressView.setVisibility(View.GONE);
        }
        //店员名称
        allottedBoxHolder.clerkNameView.setText(boxItem.getNickName());
        //绑定时间
        allottedBoxHolder.timeView.setText(String.format(context.getString(R.string.allot_box_time), DateUtils.covertDateToString(boxItem.getBindingTime())));
        //便利箱code
        allottedBoxHolder.codeView.setText("便利箱 "+boxItem.getBoxCode());
        // One format resource is loaded per bind and shared by the three amounts below. Each
        // amount goes through MoneyUtils.rahToStr before it is formatted.
        String format = context.getString(R.string.easy_box_values);
        //昨日销售额
        allottedBoxHolder.yesterdaySalesView.setText(String.format(format, MoneyUtils.rahToStr(boxItem.getSellFeeYesterday())));
        //累计销售额
        allottedBoxHolder.grandTotalView.setText(String.format(format, MoneyUtils.rahToStr(boxItem.getSellFeeHis())));
        //当前货值
        allottedBoxHolder.currentValView.setText(String.format(format, MoneyUtils.rahToStr(boxItem.getGoodsFee())));
    }
    /**
     * Looks up the seven text views once per inflated row, so binding never searches the view
     * tree.
     */
    private static class AllottedBoxHolder extends RecyclerView.ViewHolder{
        TextView addressView;
        TextView clerkNameView;
        TextView timeView;
        TextView codeView;
        TextView yesterdaySalesView;
        TextView grandTotalView;
        TextView currentValView;
        public AllottedBoxHolder(View itemView) {
            super(itemView);
            addressView = (TextView) itemView.findViewById(R.id.tv_address);
            clerkNameView = (TextView) itemView.findViewById(R.id.tv_clerk_name);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            codeView = (TextView) itemView.findViewById(R.id.tv_code);
            yesterdaySalesView = (TextView) itemView.findViewById(R.id.tv_yesterday_sales);
            grandTotalView = (TextView) itemView.findViewById(R.id.tv_grand_total);
            currentValView = (TextView) itemView.findViewById(R.id.tv_current_val);
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new AllottedBoxHolder(view);
    }
}
