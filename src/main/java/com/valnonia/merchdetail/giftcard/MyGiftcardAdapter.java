/*
 * Binds the user's gift cards into rows, with a viewMode fixed at construction that selects what
 * each row shows. Mode 1 shows the bottom action bar and the sender's mobile. Mode 2 hides the bar
 * but shows the sender, and mode 3 hides the bar and shows the recipient's mobile. Only mode 1
 * wires the two action texts, which forward the entity with action code 1 or 2 to the
 * ItemActionListener. Any other mode value binds only the image.
 */
package com.valnonia.merchdetail.giftcard;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.listener.ItemActionListener;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.bean.giftcard.GiftcardEntity;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.merchdetail.R;

/**
 * 我的礼品卡适配器
 */

public class MyGiftcardAdapter extends InitDataAdapter<GiftcardEntity> {
    /**
     * Receives the row's entity and an action code from the mode-1 buttons; it may be null, so
     * each call is guarded.
     */
    private ItemActionListener<GiftcardEntity> itemSelectListener;
    /**
     * Set only in the constructor, so every row of one adapter uses the same branch of the switch
     * in bindItem.
     */
    private int viewMode;

    public MyGiftcardAdapter(Context context, int viewMode, View.OnClickListener searchListener, View.OnClickListener addListener, ItemActionListener<GiftcardEntity> itemSelectListener1) {
        // The search and add click listeners are handed to the InitDataAdapter base class,
        // together with 0 and null.
        super(context, 0, null, searchListener, addListener);
        itemSelectListener = itemSelectListener1;
        this.viewMode = viewMode;
    }

    @Override
    public int getAdapterViewId(int viewType) {
        return R.layout.item_my_giftcard;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, final GiftcardEntity entity, int pos) {
        bindItem(entity, (MyGiftcardViewHolder) holder);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
        return new MyGiftcardViewHolder(itemView);
    }

    private void bindItem(final GiftcardEntity entity, MyGiftcardViewHolder holder) {
        ImageLoader.displayRound(entity.getPicUrl(), holder.image, 13);
        // The transfer text and its visibility are set on every bind in modes 1 to 3, so a
        // recycled row does not keep the previous card's mobile.
        switch (viewMode) {
            case 1:
                holder.bottomLayout.setVisibility(View.VISIBLE);
                // A null or empty sender mobile hides the line with GONE, which removes its space;
                // otherwise the text is "转赠人: " followed by the number.
                if (!TextUtils.isEmpty(entity.getSendMobile())) {
                    holder.transferText.setText("转赠人: " + entity.getSendMobile());
                    holder.transferText.setVisibility(View.VISIBLE);
                } else {
                    holder.transferText.setVisibility(View.GONE);
                }
                holder.rechargeToText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The recharge-to button sends action code 2; the recharge button below
                        // sends 1.
                        if (itemSelectListener != null) itemSelectListener.itemSelect(entity, 2);
                    }
                });
                holder.rechargeText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemSelectListener != null) itemSelectListener.itemSelect(entity, 1);
                    }
                });
                break;
            case 2:
                // INVISIBLE hides the action bar but keeps its space in the layout, unlike GONE.
                holder.bottomLayout.setVisibility(View.INVISIBLE);
                if (!TextUtils.isEmpty(entity.getSendMobile())) {
                    holder.transferText.setText("转赠人: " + entity.getSendMobile());
                    holder.transferText.setVisibility(View.VISIBLE);
                } else {
                    holder.transferText.setVisibility(View.GONE);
                }
                break;
            case 3:
                holder.bottomLayout.setVisibility(View.INVISIBLE);
                // Mode 3 reads the current holder's mobile instead of the sender's and labels it
                // "转赠给: ".
                if (!TextUtils.isEmpty(entity.getCurrentMobile())) {
                    holder.transferText.setText("转赠给: " + entity.getCurrentMobile());
                    holder.transferText.setVisibility(View.VISIBLE);
                } else {
                    holder.transferText.setVisibility(View.GONE);
                }
                break;
            // Unknown modes leave the bottom bar and transfer text as they were inflated or last
            // bound.
            default:
                break;
        }

    }

    /**
     * Finds the image, transfer text, bottom bar and the two action texts once per inflated row
     * for bindItem to reuse.
     */
    protected class MyGiftcardViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView transferText;
        private LinearLayout bottomLayout;
        private TextView rechargeText;
        private TextView rechargeToText;

        public MyGiftcardViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.giftcard_image_layout);
            transferText = (TextView) itemView.findViewById(R.id.giftcard_transfer);
            bottomLayout = (LinearLayout) itemView.findViewById(R.id.giftcard_bottom_layout);
            rechargeText = (TextView) itemView.findViewById(R.id.giftcard_recharge);
            rechargeToText = (TextView) itemView.findViewById(R.id.giftcard_recharge_to);
        }
    }

}
