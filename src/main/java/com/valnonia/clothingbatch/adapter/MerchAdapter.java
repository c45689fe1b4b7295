/*
 * Renders the goods of a conference hall. getView hides the content of rows whose isEmpty() is
 * true. For all other rows it fills the picture, the name and a price that is a single value or a
 * min~max range per unit. It also fills the group progress bar, the group size text and two
 * badges. Clicks on the content go to the listener set through setOnItemClickLitener, which is
 * read at click time. notifUi replaces the list reference and redraws.
 */
package com.valnonia.clothingbatch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valnonia.clothingbatch.R;
import com.valnonia.cms.clothingbatch.bean.ConferenceMerch;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

/**
 * Goods of a conference hall: picture, name, price (range) per unit, group progress and badges.
 * A row flagged empty stands for "no goods" and shows no content.
 */
public class MerchAdapter extends BaseAdapter {
    private final Context context;
    private ArrayList<ConferenceMerch.RowsBean> list;
    private OnMerchItemClickListener listener;

    public interface OnMerchItemClickListener {
        void onItemClick(View view, ConferenceMerch.RowsBean rowsBean, int position);
    }

    public MerchAdapter(Context context, ArrayList<ConferenceMerch.RowsBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * May be called before or after rows are bound, because the click handler looks the listener
     * up only when clicked.
     */
    public void setOnItemClickLitener(OnMerchItemClickListener listener) {
        this.listener = listener;
    }

    public void notifUi(ArrayList<ConferenceMerch.RowsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public ConferenceMerch.RowsBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.recycle_view_confere_items, parent, false);
        }
        final ConferenceMerch.RowsBean item = getItem(position);
        View content = convertView.findViewById(R.id.ll_content_confere_items);
        // Placeholder rows hide the content view and drop its listener, so a recycled row cannot
        // be clicked for an earlier good. The early return leaves the rest of the row untouched.
        if (item.isEmpty()) {
            content.setVisibility(View.GONE);
            content.setOnClickListener(null);
            return convertView;
        }
        content.setVisibility(View.VISIBLE);
        ImageLoader.displayImage(StringUtils2.getImgURL(item.getImage()), (ImageView) convertView.findViewById(R.id.riv_confere_items));
        ((TextView) convertView.findViewById(R.id.tv_name_confere_items)).setText(StringUtils2.StringNotNull(item.getPmName()) ? item.getPmName() : "");
        String unitName = item.getUnitName();
        // The minimum price is always shown. "~" and the maximum are added only when priceMax
        // passes StringNotNull, giving for example "¥A~¥B", which is then followed by "/" and the
        // unit when a unit exists.
        String price = context.getString(R.string.rmb) + MoneyUtils.rahToStr(item.getPriceMin());
        if (StringUtils2.StringNotNull(item.getPriceMax())) {
            price += "~" + context.getString(R.string.rmb) + MoneyUtils.rahToStr(item.getPriceMax());
        }
        ((TextView) convertView.findViewById(R.id.tv_price_confere_items)).setText(unitName != null ? price + "/" + unitName : price);
        ((ProgressBar) convertView.findViewById(R.id.pb_confere_items)).setProgress(item.getProgress());
        ((TextView) convertView.findViewById(R.id.tv_batch_confere_items)).setText(item.getCount() + (StringUtils2.StringNotNull(unitName) ? unitName : "件") + "成团");
        // Each badge shows only when its flag is exactly 1; any other value hides it, which
        // matters on recycled rows.
        convertView.findViewById(R.id.iv_batch_success_confere_items).setVisibility(item.getIsCluster() == 1 ? View.VISIBLE : View.GONE);
        convertView.findViewById(R.id.iv_batch_full_confere_items).setVisibility(item.getIsFull() == 1 ? View.VISIBLE : View.GONE);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener gets the clicked view, the bound item and its position as
                    // captured at bind time.
                    listener.onItemClick(v, item, position);
                }
            }
        });
        return convertView;
    }
}
