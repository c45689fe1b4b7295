/*
 * Lists collection points in a ListView, each row showing name, description and phone number.
 * Tapping a row posts a LongLabel event on the default EventBus. getCount also switches visibility
 * between the list and the supplied empty view, so every count query from the ListView keeps the
 * empty state in step with the data. changeDataUi swaps the backing list and refreshes, while the
 * size field, set from outside, picks the one row index that shows the extra place container.
 */
package com.valnonia.curtain.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.curtain.bean.CollectionPoint;
import com.valnonia.curtain.event.LongLabel;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 集货点列表适配器
 */
public class GoodsPlaceAdapter extends BaseAdapter {
    private List<CollectionPoint.GoodsPlacesBean> goodsPlaces;
    Context context;
    private RelativeLayout emptyView;
    private ListView listView;
    /**
     * Set only through setSize and never derived from goodsPlaces; its default 0 makes the first
     * row the one that shows placeContainer.
     */
    private int size;

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public GoodsPlaceAdapter(List<CollectionPoint.GoodsPlacesBean> goodsPlaces, Context context, RelativeLayout emptyView, ListView listView) {
        this.goodsPlaces = goodsPlaces;
        this.context = context;
        this.emptyView = emptyView;
        this.listView = listView;
    }

    @Override
    public int getCount() {
        // This local count leaves the size field untouched. Zero items hides the list and shows
        // emptyView, and any other count does the reverse.
        int size = goodsPlaces == null ? 0 : goodsPlaces.size();
        if (size == 0) {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);

        } else {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
        return size;
    }

    @Override
    public CollectionPoint.GoodsPlacesBean getItem(int position) {
        return goodsPlaces.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public void changeDataUi(List<CollectionPoint.GoodsPlacesBean> goodsPlaces) {
        this.goodsPlaces = goodsPlaces;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder;
        // Rows are recycled: a new view stores its holder as its tag, and a reused convertView
        // hands that holder back.
        if (convertView == null) {
            convertView = View.inflate(context, com.valnonia.curtain.CurtainRoutes.layout.item_collection_point, null);
            holder = new ViewHolder2();
            holder.container = (LinearLayout) convertView.findViewById(com.valnonia.curtain.CurtainRoutes.id.ll_container);
            holder.placeContainer = (RelativeLayout) convertView.findViewById(com.valnonia.curtain.CurtainRoutes.id.rl_collection_point);
            holder.nameView = (TextView) convertView.findViewById(com.valnonia.curtain.CurtainRoutes.id.tv_name);
            holder.descView = (TextView) convertView.findViewById(com.valnonia.curtain.CurtainRoutes.id.tv_desc);
            holder.phoneView = (TextView) convertView.findViewById(com.valnonia.curtain.CurtainRoutes.id.tv_phone);
            holder.divider = convertView.findViewById(com.valnonia.curtain.CurtainRoutes.id.view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }
        CollectionPoint.GoodsPlacesBean goodsPlacesBean = null;

        // A failed lookup leaves goodsPlacesBean null and the row is returned without rebinding,
        // so a recycled view keeps its previous contents.
        try {
            goodsPlacesBean = getItem(position);
        } catch (Exception e) {
            e.printStackTrace();

        }

        if (goodsPlacesBean != null) {
            bindInfo(holder, goodsPlacesBean, position);
            bindClick(holder, goodsPlacesBean);
        }
        return convertView;
    }

    private void bindInfo(ViewHolder2 holder, CollectionPoint.GoodsPlacesBean goodsPlaces, int position) {
        if (size > 0) {
            if (position == size - 1) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
        }

        // This check runs after the size-based one and overrides it, so only the last row of
        // goodsPlaces has no divider; with four places, that is position 3.
        if (position == this.goodsPlaces.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // Only the row whose position equals size shows placeContainer. With size 0 that is the
        // first row, and a size at or beyond the list length shows it on no row.
        if (position == size) {
            holder.placeContainer.setVisibility(View.VISIBLE);
        } else {
            holder.placeContainer.setVisibility(View.GONE);
        }

        if (goodsPlaces.getGoodsPlaceName() != null) {
            holder.nameView.setText(goodsPlaces.getGoodsPlaceName());
        } else {
            holder.nameView.setText("");
        }

        if (goodsPlaces.getGoodsPlaceDesc() != null) {
            holder.descView.setText(goodsPlaces.getGoodsPlaceDesc());
        } else {
            holder.descView.setText("");
        }

        // The phone number is numeric, so 0 is treated as no number and shows blank text.
        if (goodsPlaces.getTelnumber() != 0) {
            holder.phoneView.setText(String.valueOf(goodsPlaces.getTelnumber()));
        } else {
            holder.phoneView.setText("");
        }
    }

    private void bindClick(ViewHolder2 holder, final CollectionPoint.GoodsPlacesBean goodsPlaces) {
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap sends the place id together with the merchant id converted to a string;
                // any subscriber to LongLabel on the default bus receives it.
                long longString = goodsPlaces.getGoodsPlaceId();
                String goodsPlacesMerchantId = String.valueOf(goodsPlaces.getMerchantId());
                EventBus.getDefault().post(new LongLabel(longString, goodsPlacesMerchantId));
            }
        });
    }

    public static class ViewHolder2 {
        LinearLayout container;
        RelativeLayout placeContainer;
        TextView nameView;
        TextView descView;
        TextView phoneView;
        View divider;
    }
}
