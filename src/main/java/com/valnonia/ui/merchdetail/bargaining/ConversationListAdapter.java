/*
 * Shows bargaining conversations using the holder pattern. A new row inflates the layout and
 * stores its three text views in a ViewHolder tag, and recycled rows reuse those views. The
 * constructor adds the given conversations to the base class's items, and getView reads only from
 * items.
 */
package com.valnonia.ui.merchdetail.bargaining;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.merchDetail.bargaining.BargainingConversation;
import com.valnonia.ui.common.BaseListAdapter;

import java.util.List;

/**
 * Rows of the message threads: the goods, its latest message and when it came.
 */
public class ConversationListAdapter extends BaseListAdapter<BargainingConversation> {

    public ConversationListAdapter(Context context, List<BargainingConversation> conversations) {
        super(context);
        items.addAll(conversations);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so layout parameters on the XML root element are not
            // applied.
            convertView = View.inflate(context, R.layout.item_bargaining_conversation, null);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.merch_name);
            holder.content = (TextView) convertView.findViewById(R.id.message_content);
            holder.time = (TextView) convertView.findViewById(R.id.message_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BargainingConversation item = items.get(position);
        holder.name.setText(item.getMerchName());
        holder.content.setText(item.getContent());
        // The create time is shown exactly as the bean holds it, with no formatting here.
        holder.time.setText(item.getCreateTime());
        return convertView;
    }

    private class ViewHolder {
        TextView name;
        TextView content;
        TextView time;
    }
}
