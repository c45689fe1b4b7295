/*
 * Binds feedback records to a chat-style row that has a service bubble and a user bubble. A record
 * with id 0 shows only the service side, with its own text and time. Any other record shows the
 * user's avatar, text and time, plus the attached reply in the service bubble when there is one.
 * Timestamps are epoch milliseconds formatted as yyyy-MM-dd HH:mm, and a value of 0 hides the time
 * view.
 */
package com.valnonia.bargain.feedback;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.bargain.BargainResources;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.widgets.CircleImageView;
import com.valnonia.core.bean.feedback.Feedback;
import com.valnonia.core.bean.feedback.FeedbackRelay;
import com.valnonia.core.utils.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FeedbackAdapter extends InitDataAdapter<Feedback>{


    @Override
    public int getAdapterViewId(int position) {
        return BargainResources.LayoutIds.item_feedback;
    }

    public FeedbackAdapter(Context context, View.OnClickListener retryClickLister) {
        super(context, 0, null, retryClickLister);
        showStatusView = false;
    }

    /**
     * Both containers get an explicit visibility on every path, because recycled holders keep
     * whatever the previous row set.
     */
    @Override
    public void bindAdapterView(RecyclerView.ViewHolder vh, Feedback item, int position) {
        FeedbackRelay relay = item.getReply();
        FeedbackViewHolder holder = (FeedbackViewHolder) vh;
        // Id 0 marks a record shown entirely on the service side, with the app icon as its avatar.
        if (item.getId() == 0) {
            holder.userContainer.setVisibility(View.GONE);
            holder.serviceContainer.setVisibility(View.VISIBLE);
            holder.serviceIcon.setImageDrawable(context.getResources().getDrawable(BargainResources.DrawableIds.ic_launcher));
            holder.serviceMessage.setText(item.getContent());
            if (item.getCreateTime() != 0) {
                holder.serviceTime.setVisibility(View.VISIBLE);
                // A new formatter is made on each bind; it formats in the device's default time
                // zone.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                holder.serviceTime.setText(simpleDateFormat.format(new Date(item.getCreateTime())));
            } else {
                holder.serviceTime.setVisibility(View.GONE);
            }
        } else {
            // A reply, when present, fills the service bubble alongside the user's own message;
            // with no reply the service bubble is hidden.
            if (relay != null) {
                holder.serviceContainer.setVisibility(View.VISIBLE);
                holder.serviceIcon.setImageDrawable(context.getResources().getDrawable(BargainResources.DrawableIds.ic_launcher));
                holder.serviceMessage.setText(relay.getContent());
                if (relay.getCreateTime() != 0) {
                    holder.serviceTime.setVisibility(View.VISIBLE);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    holder.serviceTime.setText(simpleDateFormat.format(new Date(relay.getCreateTime())));
                } else {
                    holder.serviceTime.setVisibility(View.GONE);
                }
            } else {
                holder.serviceContainer.setVisibility(View.GONE);
            }
            holder.userContainer.setVisibility(View.VISIBLE);
            // Loads the avatar URL into the circular view, with user_default_head as the fallback
            // drawable.
            ImageLoader.displayCicleImage(item.getLogoUrl(), holder.userIcon, BargainResources.DrawableIds.user_default_head);
            holder.userMessage.setText(item.getContent());
            if (item.getCreateTime() != 0) {
                holder.userTime.setVisibility(View.VISIBLE);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                holder.userTime.setText(simpleDateFormat.format(new Date(item.getCreateTime())));
            } else {
                holder.userTime.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new FeedbackViewHolder(view);
    }
    
    /**
     * True when the adapter's current list holds an item equal to the given one under
     * Feedback.equals.
     */
    public boolean containDefault(Feedback item) {
        return list.contains(item);
    }

    /**
     * Looks up the row's views once per holder so that binding does not repeat findViewById.
     */
    protected class FeedbackViewHolder extends RecyclerView.ViewHolder{
        private CircleImageView serviceIcon;
        private ImageView userIcon;
        private TextView serviceMessage;
        private TextView userMessage;
        private TextView serviceTime;
        private TextView userTime;
        private RelativeLayout serviceContainer;
        private RelativeLayout userContainer;
    public FeedbackViewHolder(View itemView) {
            super(itemView);
            this.serviceIcon = (CircleImageView) itemView.findViewById(BargainResources.ViewIds.service_icon);
            this.userIcon = (ImageView) itemView.findViewById(BargainResources.ViewIds.user_icon);
            this.serviceMessage = (TextView) itemView.findViewById(BargainResources.ViewIds.service_message_textview);
            this.serviceTime = (TextView) itemView.findViewById(BargainResources.ViewIds.service_data_textview);
            this.serviceContainer = (RelativeLayout)itemView.findViewById(BargainResources.ViewIds.item_feedback_service);
            this.userContainer = (RelativeLayout)itemView.findViewById(BargainResources.ViewIds.item_feedback_user);
            this.userMessage = (TextView) itemView.findViewById(BargainResources.ViewIds.user_message_textview);
            this.userTime = (TextView) itemView.findViewById(BargainResources.ViewIds.user_data_textview);
        }
    }
}
