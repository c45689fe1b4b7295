/*
 * Binds CityItem rows that show each city's name and highlights the tapped row when keepSelection
 * is on. The list can be swapped either with a redraw, or together with a new selection and
 * without one.
 */
package com.valnonia.ui.cloudmarket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.zallyun.CityItem;

import java.util.ArrayList;

/**
 * City column of the area menu. With keepSelection the tapped row keeps the selected background.
 */
public class CityListAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private Context context;
    private ArrayList<CityItem> cities;
    private int selectedBackground;
    private int normalBackground;
    private boolean keepSelection;
    /**
     * -1 matches no row, so nothing is highlighted until a tap or setSelectedPositionNoNotify sets
     * a position.
     */
    private int selectedPosition = -1;
    private OnItemClickListener listener;

    public CityListAdapter(Context context, ArrayList<CityItem> cities, int selectedBackground,
                           int normalBackground, boolean keepSelection) {
        this.context = context;
        this.cities = cities;
        this.selectedBackground = selectedBackground;
        this.normalBackground = normalBackground;
        this.keepSelection = keepSelection;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Takes the new city list and selection without redrawing; the caller refreshes.
     */
    public void setSelectedPositionNoNotify(int position, ArrayList<CityItem> cities) {
        // Passing -1 clears the selection; the list and the position are swapped as a pair so they
        // match once the refresh happens.
        this.selectedPosition = position;
        this.cities = cities;
    }

    /**
     * The selected index is kept, not reset. With 3 selected, a new list of five cities highlights
     * its fourth row, while a list of two highlights none.
     */
    public void changeDataUi(ArrayList<CityItem> cities) {
        this.cities = cities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cities == null ? 0 : cities.size();
    }

    @Override
    public CityItem getItem(int position) {
        return cities.get(position);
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
        text.setText(cities.get(position).getCityCname());
        // A row gets the selected background only when keepSelection is on and its index equals
        // selectedPosition.
        convertView.setBackgroundResource(keepSelection && position == selectedPosition ? selectedBackground : normalBackground);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is stored and the list redrawn before the listener is called, so
                // the old highlighted row returns to normal first.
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
