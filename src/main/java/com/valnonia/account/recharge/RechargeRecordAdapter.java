/*
 * Binds wallet recharge records into list rows that show the creation time, the credited amount
 * with any gift portion, and the order status. Rows still awaiting payment get a tappable pay area
 * that hands the record to the listener given at construction. The overridden hooks supply the row
 * layout and build a RechargeRecordViewHolder for each inflated row, and bindRecord fills that
 * holder for each bind.
 */
package com.valnonia.account.recharge;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.account.AccountResources;
import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.bean.mwallt.WalltRechargeRecord;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.StringUtils2;

public class RechargeRecordAdapter extends InitDataAdapter<WalltRechargeRecord> {

    /**
     * Receives the record when a pending row's pay area is tapped; it may be null, which the click
     * handler checks before calling it.
     */
    private ItemSelectListener<WalltRechargeRecord> callback;

    @Override
    public int getAdapterViewId(int viewType) {
        return AccountResources.Layout.item_recharge_record_list;
    }

    public RechargeRecordAdapter(Context context, ItemSelectListener<WalltRechargeRecord> dataListener, View.OnClickListener onRetryListener) {
        super(context, 0, null, onRetryListener);
        callback = dataListener;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, final WalltRechargeRecord record, int position) {
        // The cast holds because createViewHolder builds a RechargeRecordViewHolder for every view
        // type.
        bindRecord(record, (RechargeRecordViewHolder) holder);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View inflate, int viewType) {
        return new RechargeRecordViewHolder(inflate);
    }


    private void bindRecord(final WalltRechargeRecord record, RechargeRecordViewHolder viewHolder) {
        viewHolder.timeView.setText(DateUtils.covertDateToString(record.getCreateTime(), "yyyy年MM月dd日 HH:mm"));
        // Builds "+" followed by the formatted recharge amount; a bracketed note with the currency
        // symbol and gift amount is appended only when the gift is nonzero, so a record with no
        // gift shows just the plus sign and amount.
        viewHolder.moneyView.setText("+" + StringUtils2.rahToStr(record.getRechargeAmount()) + (record.getGiveMoney() != 0 ? " (含赠送" + context.getResources().getString(AccountResources.String.money_symbol) + StringUtils2.rahToStr(record.getGiveMoney()) + ")" : ""));
        // Rows are recycled, so each handled status sets the label, the pay image and the click
        // listener together; a status other than 1, 5 or 6 changes none of them.
        if (record.getOrderStatus() == 1) {
            //状态1为待付款
            viewHolder.typeView.setText("去付款");
            viewHolder.payImage.setVisibility(View.VISIBLE);
            viewHolder.typeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (record != null && callback != null) {
                        callback.itemSelect(record);
                    }
                }
            });
        } else if (record.getOrderStatus() == 5) {
            //状态5充值完成
            viewHolder.typeView.setText("充值完成");
            viewHolder.payImage.setVisibility(View.GONE);
            // Clearing the listener stops a holder last used for a pending row from still
            // reporting taps.
            viewHolder.typeLayout.setOnClickListener(null);
        } else if (record.getOrderStatus() == 6) {
            //状态6充值失败
            viewHolder.typeView.setText("充值失败");
            viewHolder.payImage.setVisibility(View.GONE);
            viewHolder.typeLayout.setOnClickListener(null);
        }
    }

    /**
     * Looks up the row's views once per inflated layout so later binds only set their contents.
     */
    protected class RechargeRecordViewHolder extends RecyclerView.ViewHolder {

        private TextView timeView;
        private TextView moneyView;
        private LinearLayout typeLayout;
        private TextView typeView;
        private ImageView payImage;

        public RechargeRecordViewHolder(View inflate) {
            super(inflate);
            this.timeView = inflate.findViewById(AccountResources.Id.recharege_time);
            this.moneyView = inflate.findViewById(AccountResources.Id.recharge_money);
            this.typeLayout = inflate.findViewById(AccountResources.Id.recharge_type_layout);
            this.typeView = inflate.findViewById(AccountResources.Id.recharge_type);
            this.payImage = inflate.findViewById(AccountResources.Id.to_pay_image);
        }
    }

}
