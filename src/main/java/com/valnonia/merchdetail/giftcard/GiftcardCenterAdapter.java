/*
 * Binds gift-card entities into grid cells and, when a cell's buy button is tapped, opens a bottom
 * dialog about that one card with a confirm button. The confirm button is enabled only when the
 * card's stock is nonzero, and it forwards the entity to the ItemSelectListener given at
 * construction. Taps on the cell itself go to the OnRecycleItemClickListener passed to the
 * superclass. Analytics events are logged on both the buy tap and the confirm tap.
 */
package com.valnonia.merchdetail.giftcard;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.component.baseui.recycleview.ClickableRecycleAdapter;
import com.valnonia.widget.BottomDialog;
import com.valnonia.core.bean.giftcard.GiftcardCenterEntity;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.merchdetail.R;

import java.util.ArrayList;
import java.util.HashMap;

import symelin.OnRecycleItemClickListener;

/**
 * 礼品卡中心
 */
public class GiftcardCenterAdapter extends ClickableRecycleAdapter<GiftcardCenterEntity> {
    /**
     * Receives the entity when the dialog's confirm button is tapped; it may be null, so every
     * call is guarded.
     */
    private ItemSelectListener<GiftcardCenterEntity> itemSelectListener;

    @Override
    public int getAdapterViewId(int viewType) {
        return R.layout.nv_giftcard_list_item;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, Object object, int position) {
        // Both casts depend on the items being GiftcardCenterEntity and on the holder coming from
        // createViewHolder below.
        bindItem((GiftcardCenterEntity) object, (GiftcardCenterViewHolder) holder);
    }

    public GiftcardCenterAdapter(Context context, ItemSelectListener<GiftcardCenterEntity> itemSelectListener1, OnRecycleItemClickListener<GiftcardCenterEntity> recycleItemClickListener) {
        // The cell click listener is handed to the base adapter, which dispatches taps on whole
        // cells; the dialog listener is kept here.
        super(context, 0, recycleItemClickListener);
        itemSelectListener = itemSelectListener1;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
        return new GiftcardCenterViewHolder(itemView);
    }

    private void bindItem(final GiftcardCenterEntity entity, GiftcardCenterViewHolder holder) {
        ImageLoader.displayImage(entity.getPicUrl(), holder.productImage, R.drawable.default_gift);
        holder.productName.setText(entity.getName());
        holder.productPrice.setText(entity.getPrice());
        // A new listener is attached on every bind, which replaces the one left on a recycled
        // holder, so the tap always refers to the entity now shown.
        holder.buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> map = new HashMap<>();
                map.put("Count", "Count");
                // Logs the "buy1" event with a fixed one-entry map before the dialog opens.
                AnalyticsHelper.onEvent(context, "buy1", map);
                showDetailDialog(entity);
            }
        });
    }

    /**
     * Builds a new dialog on each tap, filled from the given entity: a one-row list, its image and
     * name, and a confirm button whose state depends on stock.
     */
    private void showDetailDialog(final GiftcardCenterEntity entity) {
        View v = View.inflate(context, R.layout.giftcard_detail_attr, null);
        BottomDialog dialog = new BottomDialog.Builder(context)
                .setContentView(v)
                .create();
        final TextView addStore = (TextView) v.findViewById(R.id.addStore);
        ListView listView = (ListView) v.findViewById(R.id.giftcard_tobuy_listview);
        ImageView stallImg = (ImageView) v.findViewById(R.id.stallImg);
        TextView nameTx = (TextView) v.findViewById(R.id.giftcard_name);
        ImageView close = (ImageView) v.findViewById(R.id.close);
        // The entity is wrapped in a one-element list because GiftcardToBuyAdapter is filled
        // through addAll.
        ArrayList<GiftcardCenterEntity> list = new ArrayList<>();
        list.add(entity);
        GiftcardToBuyAdapter giftcardToBuyAdapter = new GiftcardToBuyAdapter(context);
        giftcardToBuyAdapter.addAll(list);
        listView.setAdapter(giftcardToBuyAdapter);

        ImageLoader.displayImage(entity.getPicUrl(), stallImg);
        nameTx.setText(entity.getName());
        // With zero stock the confirm button is disabled, gets the btn_shape_6 background and
        // loses its listener. Any other stock value enables it with btn_shape_5 and a listener
        // that logs "confirmBuy1" and forwards the entity.
        if (entity.getStockNum() == 0) {
            addStore.setEnabled(false);
            addStore.setBackgroundResource(R.drawable.btn_shape_6);
            addStore.setOnClickListener(null);
        } else {
            addStore.setEnabled(true);
            addStore.setBackgroundResource(R.drawable.btn_shape_5);
            addStore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("Count", "Count");
                    AnalyticsHelper.onEvent(context, "confirmBuy1", map);
                    if (itemSelectListener != null) {
                        itemSelectListener.itemSelect(entity);
                    }

                }
            });
        }
        // The close icon only dismisses this dialog instance, which the anonymous listener
        // captures.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();

    }

    /**
     * Looks up the image, name, price and buy views once per inflated cell so that bindItem can
     * reuse them.
     */
    protected class GiftcardCenterViewHolder extends RecyclerView.ViewHolder {
        private ImageView productImage;
        private TextView productName;
        private TextView productPrice;
        private TextView buyButton;

        public GiftcardCenterViewHolder(View itemView) {
            super(itemView);
            productImage = (ImageView) itemView.findViewById(R.id.listImage);
            productName = (TextView) itemView.findViewById(R.id.listProName);
            productPrice = (TextView) itemView.findViewById(R.id.listCurrentPrice);
            buyButton = (TextView) itemView.findViewById(R.id.giftcard_to_buy);
        }
    }

}
