/*
 * Binds ProvinceItem rows that show each province's name. A tap stores the row as selected,
 * redraws the list and then tells the optional listener the view and position. Its nested
 * ItemClickListener is also the type CloudMarketAdapter reports to.
 */
package com.valnonia.ui.cloudmarket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.zallyun.ProvinceItem;

import java.util.ArrayList;

/**
 * Province column of the area menu. With keepSelection the tapped row keeps the selected
 * background; the other rows use the normal one.
 */
public class CloudMarketItemListeners extends BaseAdapter {

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    private Context context;
    private ArrayList<ProvinceItem> provinces;
    private int selectedBackground;
    private int normalBackground;
    private boolean keepSelection;
    /**
     * -1 matches no row, so no province is highlighted before the first tap.
     */
    private int selectedPosition = -1;
    private ItemClickListener listener;

    public CloudMarketItemListeners(Context context, ArrayList<ProvinceItem> provinces, int selectedBackground,
                                    int normalBackground, boolean keepSelection) {
        this.context = context;
        this.provinces = provinces;
        this.selectedBackground = selectedBackground;
        this.normalBackground = normalBackground;
        this.keepSelection = keepSelection;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return provinces == null ? 0 : provinces.size();
    }

    @Override
    public ProvinceItem getItem(int position) {
        return provinces.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cloud_market_menu, parent, false);
        }
        TextView text = (TextView) convertView.findViewById(R.id.menu_item_text);
        text.setText(provinces.get(position).getProvinceCname());
        // The background is set both ways on every bind because recycled rows keep whatever they
        // were last given. With keepSelection on and province 0 tapped, row 0 is drawn selected
        // and row 1 normal.
        convertView.setBackgroundResource(keepSelection && position == selectedPosition ? selectedBackground : normalBackground);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing and redrawing before the callback means the old selection is already
                // cleared on screen when the listener runs; this happens even when no listener is
                // set.
                selectedPosition = position;
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
        return convertView;
    }
}
