/*
 * Shows curtain style items, each with an image and a name. The add icon passes the item to
 * itemListener, which comes from the constructor's last argument, while the other listener goes to
 * the base adapter.
 */
package com.valnonia.curtain.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.recycleview.ClickableRecycleAdapter;
import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.curtain.R;
import com.valnonia.curtain.bean.CurtainStyleListItem;

/**
 * 列表Adapter
 *
 */

public class CurtainStyleAdapter extends ClickableRecycleAdapter<CurtainStyleListItem> {

    private String collectionPointId = "";
    private String converterId = "";

    /**
     * Set from the constructor's testListener argument; may be null, in which case add taps are
     * ignored.
     */
    private ItemSelectListener<CurtainStyleListItem> itemListener;

    public CurtainStyleAdapter(Context context, String collectionPointId, String converterId,
                               symelin.ItemSelectListener<CurtainStyleListItem> itemSelectListener,
                               ItemSelectListener<CurtainStyleListItem> testListener) {
        super(context, 0, itemSelectListener);
        this.collectionPointId = collectionPointId;
        this.converterId = converterId;
        this.itemListener = testListener;
    }

    @Override
    public int getAdapterViewId(int itemViewType) {
        return R.layout.item_select_maching_style;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, Object item, int position) {

        StyleViewHolder styleViewHolder = (StyleViewHolder) holder;
        final  CurtainStyleListItem curtainStyleListItem = (CurtainStyleListItem) item;
        // Image is requested at size 350 through addImageSize, as in the home adapter.
        ImageLoader.displayImage(ImageUrlUtils.addImageSize(curtainStyleListItem.getCurtainStylePicture(),350),styleViewHolder.merchImage);
        styleViewHolder.nameText.setText(curtainStyleListItem.getCurtainStyleName());

        // A new listener is made on each bind and captures this position's item, so a recycled
        // holder reports the item currently shown.
        styleViewHolder.addImage.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.itemSelect(curtainStyleListItem);
                }
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
        return new StyleViewHolder(itemView);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    private class StyleViewHolder extends RecyclerView.ViewHolder{

        ImageView merchImage;
        TextView nameText;
        ImageView addImage;

        public StyleViewHolder(View itemView) {
            super(itemView);
            merchImage = (ImageView) itemView.findViewById(R.id.iv_merch);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            addImage = (ImageView) itemView.findViewById(R.id.iv_jia);
        }

    }

}
