/*
 * Shows the bargaining messages of one goods as list rows, each with the buyer's name, the text,
 * an optional price and the time. The constructor adds the given messages to the base adapter's
 * items list, and getView fills either a new or a recycled row through a ViewHolder kept in the
 * row's tag. The seller flag is fixed at construction and decides whether the reply-state label
 * can appear at all.
 */
package com.valnonia.ui.merchdetail.bargaining;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.merchDetail.bargaining.PriceMessage;
import com.valnonia.ui.common.BaseListAdapter;

import java.util.List;

/**
 * Rows of the bargaining messages of one goods. The seller also sees which messages still wait
 * for a reply (replyStatus 0).
 */
public class PriceMessageAdapter extends BaseListAdapter<PriceMessage> {
    /**
     * Set once in the constructor; while it is false the reply-state label stays hidden on every
     * row.
     */
    private boolean seller;

    public PriceMessageAdapter(Context context, List<PriceMessage> messages, boolean seller) {
        super(context);
        this.seller = seller;
        items.addAll(messages);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered, and its holder keeps the five
        // TextViews so later binds skip findViewById.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_price_message, null);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.buyer_name);
            holder.content = (TextView) convertView.findViewById(R.id.message_content);
            holder.price = (TextView) convertView.findViewById(R.id.message_price);
            holder.time = (TextView) convertView.findViewById(R.id.message_time);
            holder.replyState = (TextView) convertView.findViewById(R.id.reply_state);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PriceMessage item = items.get(position);
        holder.name.setText(item.getBuyerName());
        holder.content.setText(item.getContent());
        // A null or empty price hides the price line; the text below is still set, but it stays
        // invisible while the view is GONE.
        holder.price.setVisibility(TextUtils.isEmpty(item.getPrice()) ? View.GONE : View.VISIBLE);
        holder.price.setText("¥" + item.getPrice());
        holder.time.setText(item.getCreateTime());
        // Shown only to a seller, on a message whose msgType isn't 1 and whose replyStatus is 0;
        // e.g. msgType 0 with replyStatus 0 shows it, while msgType 1 hides it whatever the
        // status. Visibility is set on every bind, so a recycled row never keeps another message's
        // label.
        holder.replyState.setVisibility(seller && item.getMsgType() != 1 && item.getReplyStatus() == 0 ? View.VISIBLE : View.GONE);
        holder.replyState.setText(R.string.receive_evaluate_reply);
        return convertView;
    }

    private class ViewHolder {
        TextView name;
        TextView content;
        TextView price;
        TextView time;
        TextView replyState;
    }
}
