/*
 * Binds each won prize into an items_my_reward row. Each code is turned into fixed Chinese text:
 * the issue way (1 or 2) and the state read from getIsMail (0, 1 or 2). Every other code leaves
 * its line blank.
 */
package com.valnonia.ui.mime.myreward.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.myreward.RewardItems;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;

import java.util.List;

/**
 * The prizes won: picture, name, time won, how it is handed out (1 on site, 2 by post) and its
 * state (0 waiting, 1 handed out, 2 void).
 */
public class RewardAdapter extends BaseAdapter {
    private Context context;
    private List<RewardItems> items;

    public RewardAdapter(Context context, List<RewardItems> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list shows nothing.
        return items == null ? 0 : items.size();
    }

    @Override
    public RewardItems getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.items_my_reward, parent, false);
        }
        RewardItems item = getItem(position);
        // The stored image path goes through StringUtils2.getImgURL before loading, and no
        // placeholder is given for a missing picture.
        ImageLoader.displayImage(StringUtils2.getImgURL(item.getPrizeImgUrl()), (ImageView) convertView.findViewById(R.id.iv_prize));
        ((TextView) convertView.findViewById(R.id.tv_prize_name)).setText(item.getPrizeName());
        ((TextView) convertView.findViewById(R.id.tv_prize_time)).setText("获奖时间: " + DateUtils.covertDateToString(item.getIssueTime()));
        ((TextView) convertView.findViewById(R.id.tv_prize_type)).setText(item.getIssueWay() == 1 ? "领取方式: 现场领取" : item.getIssueWay() == 2 ? "领取方式: 平台邮寄" : "");
        // Starts empty so that a state other than 0, 1 or 2 clears the text left from the recycled
        // row. An issue way other than 1 or 2 likewise shows blank in the line above.
        String status = "";
        // The state is taken from getIsMail, as the existing cases show.
        switch (item.getIsMail()) {
            case 0:
                status = "是否领取: 待发放,详情咨询客服";
                break;
            case 1:
                status = "是否领取: 已发放";
                break;
            case 2:
                status = "是否领取: 奖励已作废,详情咨询客服";
                break;
        }
        ((TextView) convertView.findViewById(R.id.tv_prize_status)).setText(status);
        return convertView;
    }
}
