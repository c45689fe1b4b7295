/*
 * Binds shared products to rows, reading the given list by reference, so changes the owner makes
 * show after notifyDataSetChanged. Each bind sets the picture, name, price, commission, counts and
 * polish time, then wires two taps: the polish button reports the product's pmInfoId to the
 * CaliangClickListener, and the row reports its merchantId to the ItemDetailClickListener. The row
 * whose pmInfoId equals selectedId gets the highlight colour.
 */
package com.valnonia.ui.mime.brokerageShare;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.brokerage.BrokerageItemBean;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;

import java.util.List;

/**
 * The products shared for commission: picture, name, price, commission per sale and the share,
 * view and sales counts. The row opens the product's commission setting; "polish" asks to polish
 * it. The row of selectedId (the product just polished) is highlighted.
 */
public class BrokerageAdapter extends BaseAdapter {
    private Context context;
    private List<BrokerageItemBean.ListBean> items;
    /**
     * Optional; while it is null, polish taps do nothing.
     */
    private CaliangClickListener caliangListener;
    /**
     * Optional; while it is null, row taps do nothing.
     */
    private ItemDetailClickListener detailListener;
    /**
     * Public so the owner can set it before notifying; it is compared with pmInfoId, and the
     * default -1 highlights nothing unless a product has that id.
     */
    public int selectedId = -1;

    public BrokerageAdapter(Context context, List<BrokerageItemBean.ListBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemCaliangClickListener(CaliangClickListener listener) {
        this.caliangListener = listener;
    }

    public void setOnItemDetailClickListener(ItemDetailClickListener listener) {
        this.detailListener = listener;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public BrokerageItemBean.ListBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ui_item_brokerage, parent, false);
        }
        final BrokerageItemBean.ListBean item = getItem(position);
        // Every bind reloads the picture from the URL built from the item's image field.
        ImageLoader.displayImage(StringUtils2.getImgURL(item.getImage()), (ImageView) convertView.findViewById(R.id.ui_brokerage_image));
        ((TextView) convertView.findViewById(R.id.ui_brokerage_name)).setText(item.getProdName());
        ((TextView) convertView.findViewById(R.id.ui_brokerage_price)).setText("￥" + StringUtils2.rahToStr(item.getSalPrice()));
        ((TextView) convertView.findViewById(R.id.ui_brokerage_commission)).setText(
                context.getString(R.string.ui_brokerage_commission, StringUtils2.rahToStr(item.getCommissionOne())));
        ((TextView) convertView.findViewById(R.id.ui_brokerage_counts)).setText(
                context.getString(R.string.ui_brokerage_counts, item.getSharedCount(), item.getViewCount(), item.getSalesVolume()));
        TextView polishTime = (TextView) convertView.findViewById(R.id.ui_brokerage_polish_time);
        // A polish time of 0 or less shows empty text instead of a date.
        polishTime.setText(item.getPolishTime() > 0 ? DateUtils.covertDateToString(item.getPolishTime()) : "");
        // Resource 0 removes the background, so a recycled row loses the highlight when its
        // product is not the selected one.
        convertView.setBackgroundResource(item.getPmInfoId() == selectedId ? R.color.ui_brokerage_selected : 0);
        // The polish button reports pmInfoId, while the row tap below reports merchantId; the two
        // ids differ.
        convertView.findViewById(R.id.ui_brokerage_polish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (caliangListener != null) {
                    caliangListener.onItemCaliangClick(item.getPmInfoId());
                }
            }
        });
        // New listeners on every bind make a recycled row report its current product.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailListener != null) {
                    detailListener.onItemDetailClick(item.getMerchantId());
                }
            }
        });
        return convertView;
    }
}
