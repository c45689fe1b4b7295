/*
 * Binds each ReceiveEvaluateDec to an inflated item_receive_evaluate row and wires its taps to the
 * EvaluateActionListener given at construction. Rows are appended with addAll and cleared with
 * removeAll. Each getView reads the row's model afresh, so pictures, reply text and button states
 * match the current item even on a recycled view. clickable and canTop stay fixed for the
 * adapter's life.
 */
package com.valnonia.ui.goodsEvaluate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.goodsEvaluate.ReceiveEvaluateDec;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * Received evaluations in a list: goods picture, evaluation picture and reply; reply (only while
 * unreplied), pin (when canTop) and hide go to the EvaluateActionListener with the row.
 */
class EvaluateAdapter extends BaseAdapter {

    private Context context;
    private EvaluateActionListener listener;
    private boolean clickable;
    private boolean canTop;
    /**
     * Starts empty and is never replaced, only appended to or cleared; getCount and getView read
     * it directly.
     */
    private List<ReceiveEvaluateDec> items = new ArrayList<>();

    EvaluateAdapter(Context context, EvaluateActionListener listener, int evaluateType, boolean clickable, boolean canTop) {
        this.context = context;
        this.listener = listener;
        this.clickable = clickable;
        this.canTop = canTop;
    }

    /**
     * Appends without calling notifyDataSetChanged, so the caller must notify after adding; a null
     * list is ignored.
     */
    public void addAll(List<ReceiveEvaluateDec> list) {
        if (list != null) {
            items.addAll(list);
        }
    }

    /**
     * Clears and notifies at once, so the list shows no rows immediately.
     */
    public void removeAll() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are inflated only when no recycled view is given. Every view state below is set on
        // each bind, since a recycled row still carries the last item's visibility and text.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_receive_evaluate, parent, false);
        }
        final ReceiveEvaluateDec model = items.get(position);
        ImageLoader.displayImage(StringUtils2.getImgURL(model.getImgUrl()), (ImageView) convertView.findViewById(R.id.iv_receive_evaluate_goods));
        ImageView picImage = (ImageView) convertView.findViewById(R.id.iv_receive_evaluate_pic);
        // With no picture url the picture view is hidden, so its click listener below cannot fire
        // for that row.
        if (StringUtils2.StringNotNull(model.getPicUrl())) {
            picImage.setVisibility(View.VISIBLE);
            ImageLoader.displayImage(StringUtils2.getImgURL(model.getPicUrl()), picImage);
        } else {
            picImage.setVisibility(View.GONE);
        }
        // A reply counts as present only when StringUtils2.StringNotNull accepts it; otherwise the
        // reply text is emptied and the reply button shown.
        boolean replied = StringUtils2.StringNotNull(model.getReplyContent());
        ((TextView) convertView.findViewById(R.id.tv_receive_evaluate_reply)).setText(replied ? model.getReplyContent() : "");
        View replyButton = convertView.findViewById(R.id.tv_receive_evaluate_do_reply);
        replyButton.setVisibility(replied ? View.GONE : View.VISIBLE);
        TextView topButton = (TextView) convertView.findViewById(R.id.tv_receive_evaluate_top);
        topButton.setVisibility(canTop ? View.VISIBLE : View.GONE);
        // isTop 1 shows the unpin label and any other value the pin label; the click sends the
        // entity either way.
        topButton.setText(model.getIsTop() == 1 ? "取消置顶" : "置顶");

        // Passing null when not clickable removes a listener left by an earlier bind of this view.
        convertView.setOnClickListener(clickable ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDetailClick(model, position);
            }
        } : null);
        picImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEvaluatePicView(model, "0");
            }
        });
        replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEditReply(model, position);
            }
        });
        topButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTopClick(model);
            }
        });
        convertView.findViewById(R.id.tv_receive_evaluate_hide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemHide(model, position);
            }
        });
        return convertView;
    }
}
