/*
 * Shows lottery prize history records in a RecyclerView list. Each row gets the prize text and the
 * claim time, formatted from the record's millisecond timestamp.
 */
package com.valnonia.happybuy.pay.history;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuylibs.bean.pay.HistoryInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LotteryHistoryAdapter extends InitDataAdapter<HistoryInfo> {
    @Override
    public int getAdapterViewId(int viewType) {
        return AppResources.ResLayout.item_history_lottery;
    }

    public LotteryHistoryAdapter(Context context, View.OnClickListener listener) {
        super(context, 0, null, listener);

    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder baseHolder, HistoryInfo element, int position) {
        LotteryViewHolder holder = (LotteryViewHolder) baseHolder;
        // An empty or null prize string is shown as blank text.
        holder.prizeText.setText(TextUtils.isEmpty(element.getPrizeInfo()) ? "" : element.getPrizeInfo());
        // receiveTime must be a numeric string of epoch milliseconds, or Long.valueOf throws
        // NumberFormatException. The value is formatted in the device's default time zone, so "0"
        // becomes 1970-01-01 00:00:00 only on a UTC device.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(Long.valueOf(element.getReceiveTime())));
        holder.timeText.setText("领取时间：" + time);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new LotteryViewHolder(view);
    }

    /**
     * Looks up the two text views once per row so that binding does no repeated findViewById
     * calls.
     */
    class LotteryViewHolder extends RecyclerView.ViewHolder {
        private TextView prizeText, timeText;

        public LotteryViewHolder(View itemView) {
            super(itemView);
            prizeText = (TextView) itemView.findViewById(AppResources.ResId.tv_lottery_info);
            timeText = (TextView) itemView.findViewById(AppResources.ResId.tv_lottery_time);
        }
    }
}
