/*
 * Binds credit adjustment history records to list rows. Each row shows the kind of change, the
 * amount or number of days, the creation date and the review status. createViewHolder builds a
 * CreditAdjustViewHolder, and bindAdapterView casts to that holder and fills it from each item.
 * Two integer codes on the item decide the display: type selects the label and value text, and
 * status selects the status text and its colour.
 */
package com.valnonia.account.credit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.account.AccountResources;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.bean.credit.CreditAdjustListItem;
import com.valnonia.core.utils.MoneyUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import symelin.ItemSelectListener;

public class CreditAdjustListAdapter extends InitDataAdapter<CreditAdjustListItem> {

    /**
     * The formatter is built once per adapter and reused for each bind on the list's thread,
     * giving dates such as 2020-01-31.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /**
     * Passes 0 and the row click listener to the base adapter; the row layout comes from
     * getAdapterViewId instead.
     */
    public CreditAdjustListAdapter(Context context, ItemSelectListener<CreditAdjustListItem> selectListener) {
        super(context, 0, selectListener);
    }

    @Override
    public int getAdapterViewId(int position) {
        return AccountResources.Layout.adapter_credit_apply_history;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, final CreditAdjustListItem item, int position) {
        // This cast works because createViewHolder always returns a CreditAdjustViewHolder.
        CreditAdjustViewHolder viewHolder = (CreditAdjustViewHolder) holder;
        int type = item.getType();
        // Types 1 and 2 are money changes shown through MoneyUtils with the money unit. Types 3
        // and 4 are day changes shown as whole numbers with the day unit. Only increases (1 and 3)
        // get a leading plus sign.
        if (type == 1) {
            //提额
            viewHolder.typeText.setText(context.getString(AccountResources.String.credit_money_add));
            // A type 1 change of 500 is shown as the add symbol, a space, MoneyUtils' text for
            // "500", a space and the money unit.
            viewHolder.valueText.setText(context.getString(AccountResources.String.credit_symbol_add)+" "+
                    MoneyUtils.rahToStr(String.valueOf(item.getChangeValue()))+" "+
                    context.getString(AccountResources.String.credit_unit_money));
            viewHolder.statusText.setVisibility(View.VISIBLE);
            viewHolder.arrowImage.setVisibility(View.VISIBLE);
        } else if(type == 2) {
            //降额
            viewHolder.typeText.setText(context.getString(AccountResources.String.credit_money_reduce));
            viewHolder.valueText.setText(MoneyUtils.rahToStr(String.valueOf(item.getChangeValue()))+" "+
                    context.getString(AccountResources.String.credit_unit_money));
            viewHolder.statusText.setVisibility(View.VISIBLE);
            viewHolder.arrowImage.setVisibility(View.VISIBLE);
        } else if(type == 3) {
            //延期
            viewHolder.typeText.setText(context.getString(AccountResources.String.credit_time_add));
            // intValue() turns the change value into a whole day count, so a change of 7 is shown
            // as "+ 7" followed by the day unit.
            viewHolder.valueText.setText("+ "+item.getChangeValue().intValue()+" "+
                    context.getString(AccountResources.String.credit_unit_day));
            viewHolder.statusText.setVisibility(View.VISIBLE);
            viewHolder.arrowImage.setVisibility(View.VISIBLE);
        } else if(type == 4) {
            //缩期
            viewHolder.typeText.setText(context.getString(AccountResources.String.credit_time_reduce));
            viewHolder.valueText.setText(item.getChangeValue().intValue()+" "+
                    context.getString(AccountResources.String.credit_unit_day));
            viewHolder.statusText.setVisibility(View.VISIBLE);
            viewHolder.arrowImage.setVisibility(View.VISIBLE);
        }
        // createTime is passed to Date(long), so it is read as milliseconds since the epoch.
        viewHolder.dateText.setText(dateFormat.format(new Date(item.getCreateTime())));

        int status = item.getStatus();
        // Status 1 (applied) uses orange text, while statuses 2 and 3 use grey.
        if (status == 1) {
            //申请
            viewHolder.statusText.setText(context.getString(AccountResources.String.credit_apply));
            viewHolder.statusText.setTextColor(0xffff6600);
        } else if (status == 2) {
            //申请成功
            viewHolder.statusText.setText(context.getString(AccountResources.String.credit_apply_pass));
            viewHolder.statusText.setTextColor(0xff666666);
        } else if (status == 3) {
            //申请失败
            viewHolder.statusText.setText(context.getString(AccountResources.String.credit_apply_failed));
            viewHolder.statusText.setTextColor(0xff666666);
        } else {
            // Any other status clears the text, so a recycled row does not keep an earlier row's
            // status.
            viewHolder.statusText.setText("");
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new CreditAdjustViewHolder(view);
    }

    /**
     * Looks up each row view once by id when the row is created, so binding does no lookups.
     */
    private class CreditAdjustViewHolder extends RecyclerView.ViewHolder {

        TextView typeText;

        TextView valueText;

        TextView dateText;

        TextView statusText;

        ImageView arrowImage;

        public CreditAdjustViewHolder(View itemView) {
            super(itemView);
            typeText = (TextView) itemView.findViewById(AccountResources.Id.credit_type);
            valueText = (TextView) itemView.findViewById(AccountResources.Id.adjust_value);
            dateText = (TextView) itemView.findViewById(AccountResources.Id.date);
            statusText = (TextView) itemView.findViewById(AccountResources.Id.status);
            arrowImage = (ImageView) itemView.findViewById(AccountResources.Id.array_view);
        }
    }
}
