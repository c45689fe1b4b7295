/*
 * Backs a list of ProdTopic rows, each showing the topic description beside a checkbox image taken
 * from its isSelect flag. Rows reuse recycled views through a holder kept in the view tag.
 * setSelector turns the list into a single choice: it marks one index selected, clears every other
 * topic, then asks the list to redraw.
 */
package com.valnonia.happybuy.cart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.core.utils.StringUtils2;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuylibs.bean.merchTopic.ProdTopic;

import java.util.ArrayList;
import java.util.List;

public class CartListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Holds the caller's list until setSelector replaces it with a new ArrayList that refers to
     * the same topic objects; null is allowed and counts as zero rows.
     */
    private List<ProdTopic> topics;

    public CartListAdapter(Context context,List<ProdTopic> topics){
        this.context = context;
        this.topics = topics;
    }


    @Override
    public int getCount() {
        return topics == null ? 0 : topics.size();
    }

    @Override
    public Object getItem(int position) {
        return topics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RuleViewHolder viewHolder = null;
        // The layout is inflated and its two child views looked up only for a fresh row; a
        // recycled row brings its holder back through its tag.
        if(convertView == null){
            viewHolder = new RuleViewHolder();
            convertView = LayoutInflater.from(context).inflate(AppResources.ResLayout.item_dialog_activity_rule,null);
            viewHolder.checkIcon = (ImageView) convertView.findViewById(AppResources.ResId.iv_selector_activity);
            viewHolder.detailText = (TextView) convertView.findViewById(AppResources.ResId.tv_activity_detail);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (RuleViewHolder) convertView.getTag();
        }
        ProdTopic topic = null;
        try {
            topic = topics.get(position);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Only isSelect == 1 shows the selected image; any other value shows the normal one.
        if(topic != null){
            int isSelect = topic.getIsSelect();
            viewHolder.detailText.setText(topic.getTopicDesc());
            if(isSelect == 1){
                viewHolder.checkIcon.setImageResource(AppResources.ResDrawable.checkbox_selected);
            }else {
                viewHolder.checkIcon.setImageResource(AppResources.ResDrawable.checkbox_normal);
            }
        }
        return convertView;
    }

    static class RuleViewHolder{
        ImageView checkIcon;
        TextView detailText;
    }

    /**
     * Example: with three topics, setSelector(1) leaves the flags 0, 1, 0, and a position outside
     * the list clears all of them. Nothing changes when StringUtils2.ListNotNull rejects the list.
     */
    public void setSelector(int position) {
        if(StringUtils2.ListNotNull(topics)){
            List<ProdTopic> topicList = new ArrayList<>();
            for(int i = 0; i < topics.size(); i++){
                ProdTopic topic = null;
                try {
                    topic = topics.get(i);
                }catch (Exception e){
                    e.printStackTrace();
                }
                if(topic != null){
                    if(position == i){
                        topic.setIsSelect(1);
                    }else {
                        topic.setIsSelect(0);
                    }
                }
                topicList.add(topic);
            }
            topics = topicList;
            notifyDataSetChanged();
        }
    }
}
