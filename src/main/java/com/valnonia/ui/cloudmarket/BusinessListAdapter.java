/*
 * Binds BusinessDataDec items to menu rows that show their scope name. A tap records the row as
 * selected, redraws the list and then reports the view and position to the optional listener.
 */
package com.valnonia.ui.cloudmarket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.zallyun.BusinessDataDec;

import java.util.ArrayList;

/**
 * Business column of the business menu. With keepSelection the tapped row keeps the selected background.
 */
public class BusinessListAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private Context context;
    private ArrayList<BusinessDataDec> businesses;
    private int selectedBackground;
    private int normalBackground;
    private boolean keepSelection;
    /**
     * -1 matches no row, so until the first tap every row uses the normal background.
     */
    private int selectedPosition = -1;
    private OnItemClickListener listener;

    public BusinessListAdapter(Context context, ArrayList<BusinessDataDec> businesses, int selectedBackground,
                           int normalBackground, boolean keepSelection) {
        this.context = context;
        this.businesses = businesses;
        this.selectedBackground = selectedBackground;
        this.normalBackground = normalBackground;
        this.keepSelection = keepSelection;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return businesses == null ? 0 : businesses.size();
    }

    @Override
    public BusinessDataDec getItem(int position) {
        return businesses.get(position);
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
        text.setText(businesses.get(position).getBusinessScopeName());
        // With keepSelection off, taps still update selectedPosition but every row keeps the
        // normal background. With it on, tapping row 2 draws row 2 selected and the rest normal.
        convertView.setBackgroundResource(keepSelection && position == selectedPosition ? selectedBackground : normalBackground);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is stored and the whole list redrawn before the listener runs, so
                // the previously selected row returns to normal and the listener already sees the
                // new state.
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
