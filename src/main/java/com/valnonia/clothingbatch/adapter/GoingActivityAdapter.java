/*
 * Lists a batch channel's ongoing activities in a ListView. Each row shows the picture, a
 * countdown, the goods count and the popularity, plus a horizontal RecyclerView of the activity's
 * goods. The activity is both the inflation context and the navigator: startClass opens the
 * conference hall with the activity's id, name and the adapter's channelId, or a good's detail
 * with its pmId. The list reference is owned by the caller, and changeDataUi swaps it wholesale
 * and redraws.
 */
package com.valnonia.clothingbatch.adapter;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.clothingbatch.R;
import com.valnonia.cms.clothingbatch.adapter.TodayMerchantAdapter;
import com.valnonia.cms.clothingbatch.bean.TodayHomeCourt;
import com.valnonia.cms.clothingbatch.view.ChannelTimeDownView;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Ongoing activities of a batch channel: picture, time left, goods count, popularity and a row of
 * its goods; "enter" opens the activity's hall, a good opens its detail.
 */
public class GoingActivityAdapter extends BaseAdapter {
    private final ValnoNiaActivity activity;
    private final String channelId;
    private ArrayList<TodayHomeCourt> list;

    public GoingActivityAdapter(ArrayList<TodayHomeCourt> list, ValnoNiaActivity activity, String channelId) {
        this.list = list;
        this.activity = activity;
        this.channelId = channelId;
    }

    /**
     * The reference is stored as given, not copied, so later changes by the caller show on the
     * next redraw.
     */
    public void changeDataUi(ArrayList<TodayHomeCourt> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before the data arrives.
        return list == null ? 0 : list.size();
    }

    @Override
    public TodayHomeCourt getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a reused convertView keeps its earlier content until each view is set
        // again below.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_today, parent, false);
        }
        final TodayHomeCourt item = getItem(position);
        ImageLoader.displayImage(StringUtils2.getImgURL(item.getImage()), (ImageView) convertView.findViewById(R.id.iv_background_image));
        // The time left comes from two server values, not from the device clock. Example: end 5000
        // and system 3000 start the countdown with 2000, in the same unit the bean stores.
        long restTime = item.getTopicEndTime() - item.getSystemTime();
        if (restTime >= 0) {
            ((ChannelTimeDownView) convertView.findViewById(R.id.today_time)).start(restTime);
        }
        SpannableBuilder builder = new SpannableBuilder();
        builder.addText(14, Color.parseColor("#000000"), "上新商品 ");
        builder.addText(14, Color.parseColor("#FF6600"), String.valueOf(item.getProNum()));
        builder.addText(14, Color.parseColor("#000000"), " 件");
        ((TextView) convertView.findViewById(R.id.tv_is_group)).setText(builder.toSpannableString());
        ((TextView) convertView.findViewById(R.id.tv_people_buy)).setText("人气: " + item.getAccessCount());
        // A new listener on every bind captures this position's item, so a recycled row opens the
        // right activity.
        convertView.findViewById(R.id.enter_market).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The conference hall reads activityId, topicName and channelId from this map.
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("activityId", item.getId());
                map.put("topicName", item.getName());
                map.put("channelId", channelId);
                activity.startClass(R.string.ConferenceHallActivity, map);
            }
        });
        RecyclerView merchantList = (RecyclerView) convertView.findViewById(R.id.recycle_today);
        ArrayList<TodayHomeCourt.PmInfosBean> pmInfos = item.getPmInfos();
        // A missing or empty goods list hides the strip, so a recycled row does not keep an
        // earlier activity's goods.
        if (pmInfos != null && pmInfos.size() > 0) {
            merchantList.setVisibility(View.VISIBLE);
            // Not focusable, so the nested list does not take focus from its ListView row.
            merchantList.setFocusable(false);
            LinearLayoutManager manager = new LinearLayoutManager(activity);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            merchantList.setLayoutManager(manager);
            // Screen width divided by 2.5 is passed to TodayMerchantAdapter. Example: 1080 px
            // gives 432.0, since the int is promoted to double before the division.
            float width = (float) (activity.getResources().getDisplayMetrics().widthPixels / 2.5);
            // A fresh layout manager and adapter are built on every bind; nothing is reused
            // between rows.
            TodayMerchantAdapter adapter = new TodayMerchantAdapter(pmInfos, width, activity);
            adapter.setOnTodayMerchantClick(new ItemSelectListener<TodayHomeCourt.PmInfosBean>() {
                @Override
                public void itemSelect(TodayHomeCourt.PmInfosBean merch) {
                    // Here startClass takes the screen name as a String, fetched by getString; the
                    // hall above passes the resource id directly.
                    activity.startClass(activity.getString(R.string.MerchDetailActivity), MapUtils.getHashObj(new String[]{"merchId", merch.getPmId()}));
                }
            });
            merchantList.setAdapter(adapter);
        } else {
            merchantList.setVisibility(View.GONE);
        }
        return convertView;
    }
}
