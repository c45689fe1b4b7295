/*
 * Binds BoxSearchResp results into the same item_box_allotted layout the allotted list uses. Each
 * row shows the address, clerk nickname, binding time, box code and three money figures. The three
 * overrides work together: one supplies the layout, one wraps the inflated view, and one fills the
 * holder for each result.
 */
package com.valnonia.easybox.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.bean.easybox.BoxSearchResp;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.easybox.R;

import symelin.ItemSelectListener;

public class BoxSearchAdapter extends InitDataAdapter<BoxSearchResp>{
    public BoxSearchAdapter(Context context, ItemSelectListener<BoxSearchResp> itemSelectListener, View.OnClickListener buttonListener) {
        super(context, 0, itemSelectListener, buttonListener);
    }

    @Override
    public int getAdapterViewId(int type) {
        // Search results share the allotted-box layout, so the view ids looked up in the holder
        // must exist in that layout.
        return R.layout.item_box_allotted;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, BoxSearchResp boxItem, int position) {
        // The cast relies on createViewHolder returning SearchBoxHolder for every view type.
        BoxSearchAdapter.SearchBoxHolder SearchBoxHolder = (BoxSearchAdapter.SearchBoxHolder) holder;

        //位置
        String address = boxItem.getAddress();
        // Both branches set visibility, so a recycled row that was hidden for an empty address
        // shows again when the next result has one.
        if(!TextUtils.isEmpty(address)){
            SearchBoxHolder.addressView.setText(address);
            SearchBoxHolder.addressView.setVisibility(View.VISIBLE);
        }else{
            SearchBoxHolder.addressView.setVisibility(View.GONE);
        }
        //店员名称
        SearchBoxHolder.clerkNameView.setText(boxItem.getNickName());
        //绑定时间
        SearchBoxHolder.timeView.setText(String.format(context.getString(R.string.allot_box_time), DateUtils.covertDateToString(boxItem.getBindingTime())));
        //便利箱code
        SearchBoxHolder.codeView.setText("便利箱 "+boxItem.getBoxCode());
        // The values format is loaded on every bind and shared by yesterday's sales, total sales
        // and current goods value, each first converted by MoneyUtils.rahToStr.
        String format = context.getString(R.string.easy_box_values);
        //昨日销售额
        SearchBoxHolder.yesterdaySalesView.setText(String.format(format, MoneyUtils.rahToStr(boxItem.getSellFeeYesterday())));
        //累计销售额
        SearchBoxHolder.grandTotalView.setText(String.format(format, MoneyUtils.rahToStr(boxItem.getSellFeeHis())));
        //当前货值
        SearchBoxHolder.currentValView.setText(String.format(format, MoneyUtils.rahToStr(boxItem.getGoodsFee())));
    }
    /**
     * Finds the seven text views once per inflated row, so bindAdapterView only sets text and
     * visibility.
     */
    private static class SearchBoxHolder extends RecyclerView.ViewHolder{
        TextView addressView;
        TextView clerkNameView;
        TextView timeView;
        TextView codeView;
        TextView yesterdaySalesView;
        TextView grandTotalView;
        TextView currentValView;
        public SearchBoxHolder(View itemView) {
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
        return new SearchBoxHolder(view);
    }
}
