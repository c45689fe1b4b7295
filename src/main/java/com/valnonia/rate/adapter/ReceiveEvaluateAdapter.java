/*
 * Binds each received evaluation into the item_receive_evaluate row. Images load through
 * ImageLoader, the reply text is filled in, and the reply and pin buttons are shown or hidden.
 * Every tap is forwarded to the EvaluateActionListener along with the row's model, so the adapter
 * never changes the data itself. canReply is the hook a subclass overrides to change when replying
 * is offered.
 */
package com.valnonia.rate.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.bean.goodsEvaluate.ReceiveEvaluateDec;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.rate.AppResources;
import com.valnonia.rate.listener.EvaluateActionListener;

/**
 * Received evaluations of the merchant: goods picture, evaluation picture and reply, with the
 * reply, pin and hide actions handed to the EvaluateActionListener.
 */
public class ReceiveEvaluateAdapter extends InitDataAdapter<ReceiveEvaluateDec> {

    private EvaluateActionListener actionListener;
    /**
     * When false, rows get no detail-click listener at all.
     */
    private boolean clickable;
    /**
     * Controls only whether the pin button is visible. Its label still follows each model's isTop.
     */
    private boolean canTop;

    public ReceiveEvaluateAdapter(Context context, EvaluateActionListener listener, int evaluateType, boolean clickable, boolean canTop) {
        super(context, 0, null, null);
        this.actionListener = listener;
        this.clickable = clickable;
        this.canTop = canTop;
    }

    /** Whether the row offers the reply action; a replied list overrides it. */
    protected boolean canReply(ReceiveEvaluateDec model) {
        // Replying is offered only while getReplyContent fails StringUtils2.StringNotNull. Once a
        // reply exists, the button hides.
        return !StringUtils2.StringNotNull(model.getReplyContent());
    }

    @Override
    public int getAdapterViewId(int item) {
        // Every row uses the same layout whatever the item type, so createViewHolder always builds
        // a ReceiveViewHolder.
        return AppResources.layout.item_receive_evaluate;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View v, int item) {
        return new ReceiveViewHolder(v);
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, final ReceiveEvaluateDec model, int position) {
        ReceiveViewHolder vh = (ReceiveViewHolder) holder;
        ImageLoader.displayImage(StringUtils2.getImgURL(model.getImgUrl()), vh.goodsImage);
        // Rows are recycled, so both branches set visibility. Without the GONE branch, a row with
        // no picture could still show an earlier row's image.
        if (StringUtils2.StringNotNull(model.getPicUrl())) {
            vh.picImage.setVisibility(View.VISIBLE);
            ImageLoader.displayImage(StringUtils2.getImgURL(model.getPicUrl()), vh.picImage);
        } else {
            vh.picImage.setVisibility(View.GONE);
        }
        // The text is cleared to an empty string rather than left alone, for the same recycling
        // reason.
        vh.replyText.setText(StringUtils2.StringNotNull(model.getReplyContent()) ? model.getReplyContent() : "");
        vh.replyButton.setVisibility(canReply(model) ? View.VISIBLE : View.GONE);
        vh.topButton.setVisibility(canTop ? View.VISIBLE : View.GONE);
        // An isTop of 1 gives the unpin label. Any other value gives the pin label.
        vh.topButton.setText(model.getIsTop() == 1 ? "取消置顶" : "置顶");

        // When clickable is false, passing null clears any detail listener the recycled view still
        // held.
        vh.itemView.setOnClickListener(clickable ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onDetailClick(model);
            }
        } : null);
        // A tap on the picture always passes "0" as the second argument to onEvaluatePicView.
        vh.picImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onEvaluatePicView(model, "0");
            }
        });
        vh.replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onEditReply(model);
            }
        });
        vh.topButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onTopClick(model);
            }
        });
        vh.hideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onItemHide(model);
            }
        });
    }

    static class ReceiveViewHolder extends RecyclerView.ViewHolder {
        ImageView goodsImage;
        ImageView picImage;
        TextView replyText;
        TextView replyButton;
        TextView topButton;
        TextView hideButton;

        ReceiveViewHolder(View v) {
            super(v);
            goodsImage = (ImageView) v.findViewById(AppResources.id.iv_receive_evaluate_goods);
            picImage = (ImageView) v.findViewById(AppResources.id.iv_receive_evaluate_pic);
            replyText = (TextView) v.findViewById(AppResources.id.tv_receive_evaluate_reply);
            replyButton = (TextView) v.findViewById(AppResources.id.tv_receive_evaluate_do_reply);
            topButton = (TextView) v.findViewById(AppResources.id.tv_receive_evaluate_top);
            hideButton = (TextView) v.findViewById(AppResources.id.tv_receive_evaluate_hide);
        }
    }
}
