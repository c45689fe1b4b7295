/*
 * Binds the feedback conversation into item_feedback rows, each with a service half and a user
 * half. getView gives every row one of three shapes: service only (id 0), a user message with the
 * service reply, or a user message alone when there is no reply. showTime formats or hides each
 * timestamp.
 */
package com.valnonia.ui.mime.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.feedback.Feedback;
import com.valnonia.core.bean.feedback.FeedbackRelay;
import com.valnonia.core.utils.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * The feedback conversation: the user's messages with the service's replies. An entry with id 0 is
 * a message of the service alone (the default reply). A time of 0 is not shown.
 */
public class FeedbackAdapter extends ArrayAdapter<Feedback> {

    /**
     * The 0 layout resource is never used, because getView is overridden and inflates
     * item_feedback itself. The adapter shows the given list as its data.
     */
    public FeedbackAdapter(Context context, List<Feedback> feedbacks) {
        super(context, 0, feedbacks);
    }

    /**
     * Finds the item through getPosition, so a match follows Feedback's equals; it is true
     * whenever the item is already in the list.
     */
    public boolean containDefault(Feedback item) {
        return getPosition(item) >= 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps the visibility and text of its last item. That is why every branch
        // below sets both halves' visibility again.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_feedback, parent, false);
        }
        Feedback item = getItem(position);
        View serviceContainer = convertView.findViewById(R.id.item_feedback_service);
        View userContainer = convertView.findViewById(R.id.item_feedback_user);
        TextView serviceMessage = (TextView) convertView.findViewById(R.id.service_message_textview);
        TextView serviceTime = (TextView) convertView.findViewById(R.id.service_data_textview);
        // The id 0 entry returns early, so no user icon or user text is bound for it.
        if (item.getId() == 0) {
            userContainer.setVisibility(View.GONE);
            serviceContainer.setVisibility(View.VISIBLE);
            serviceMessage.setText(item.getContent());
            showTime(serviceTime, item.getCreateTime());
            return convertView;
        }
        // Without a reply, the service half is hidden and only the user's message shows.
        FeedbackRelay reply = item.getReply();
        if (reply != null) {
            serviceContainer.setVisibility(View.VISIBLE);
            serviceMessage.setText(reply.getContent());
            showTime(serviceTime, reply.getCreateTime());
        } else {
            serviceContainer.setVisibility(View.GONE);
        }
        userContainer.setVisibility(View.VISIBLE);
        // Shows the user_default_head drawable while the logo loads, or when it does not load.
        ImageLoader.displayImage(item.getLogoUrl(), (ImageView) convertView.findViewById(R.id.user_icon), R.drawable.user_default_head);
        ((TextView) convertView.findViewById(R.id.user_message_textview)).setText(item.getContent());
        showTime((TextView) convertView.findViewById(R.id.user_data_textview), item.getCreateTime());
        return convertView;
    }

    /**
     * Takes milliseconds since the epoch. For example, 0 hides the view and any other value shows
     * as "yyyy-MM-dd HH:mm" in the device's default time zone.
     */
    private static void showTime(TextView view, long time) {
        if (time != 0) {
            view.setVisibility(View.VISIBLE);
            view.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time)));
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
