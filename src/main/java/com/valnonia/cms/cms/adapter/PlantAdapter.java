/*
 * Shows CmsPlantItem entries as cards in a list that appears to have no end. getItemCount reports
 * Integer.MAX_VALUE, and onBindViewHolder picks the item at the position modulo the list size, so
 * the cards repeat in order. Each bind fills factory name, category and region, plus the optional
 * area, staff number, mark and joined name tags, hiding the views of each optional value that is
 * empty. A tap on the card's root layout goes to the OnPlantClickListener from the constructor.
 */
package com.valnonia.cms.cms.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.bean.CmsPlantItem;
import com.valnonia.core.utils.StringUtils2;

import java.util.List;

public class PlantAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference as given and never changed here. It must hold at least one item before any
     * row binds, because every bind divides by its size.
     */
    List<CmsPlantItem> plants;
    private final OnPlantClickListener listener;

    public PlantAdapter(List<CmsPlantItem> list, OnPlantClickListener listener) {
        this.plants = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.rv_item_plant_view, parent, false);
        return new PlantViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PlantViewHolder) {
            PlantViewHolder viewHolder = (PlantViewHolder) holder;
            // For example, 4 plants and adapter position 10 give index 2, the third plant.
            final int finalPosition = position % plants.size();
            final CmsPlantItem item = plants.get(finalPosition);
            viewHolder.companyName.setText(item.getFactoryName());
            viewHolder.trade.setText(item.getCategoryName());
            // tag1 is shown together with the area. When StringNotNull rejects the area, tag1 is
            // hidden and the area view is left with whatever text it had before.
            if (!StringUtils2.StringNotNull(item.getArea())) {
                viewHolder.tag1.setVisibility(View.GONE);
            } else {
                viewHolder.area.setText(item.getArea());
                viewHolder.tag1.setVisibility(View.VISIBLE);
            }
            // Same rule for the staff number: tag2 is hidden when StringNotNull rejects it, and
            // personNum is only written when it is shown.
            if (!StringUtils2.StringNotNull(item.getStaffNumber())) {
                viewHolder.tag2.setVisibility(View.GONE);
            } else {
                viewHolder.personNum.setText(item.getStaffNumber());
                viewHolder.tag2.setVisibility(View.VISIBLE);
            }
            viewHolder.location.setText(item.getRegion());
            // The mark is written into flag and shown only when StringNotNull accepts it;
            // otherwise flag is hidden.
            if (!StringUtils2.StringNotNull(item.getMark())) viewHolder.flag.setVisibility(View.GONE);
            else {
                viewHolder.flag.setText(item.getMark());
                viewHolder.flag.setVisibility(View.VISIBLE);
            }
            // Each name is followed by three spaces, so ["A","B"] becomes "A   B   " with the
            // trailing spaces kept. When there are no names the tag text is cleared.
            List<String> names = item.getName();
            if (StringUtils2.ListNotNull(names)) {
                StringBuffer buffer = new StringBuffer();
                for (String name : names) {
                    buffer.append(name+"   ");
                }
                viewHolder.tag.setText(buffer.toString());
            } else {
                viewHolder.tag.setText("");
            }
            // Set on every bind, so a recycled card reports the item bound now. The index passed
            // is finalPosition in plants, not the adapter position.
            viewHolder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null listener, taps on the card do nothing.
                    if ( listener != null) {
                        listener.onClickListener(item, finalPosition);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Reports Integer.MAX_VALUE rows whatever the list size. The modulo in onBindViewHolder
        // maps each row back to a real item.
        return Integer.MAX_VALUE;
    }

    /**
     * Caches the ten views of one card, looked up once per inflated row. root is the view that
     * takes the tap.
     */
    private class PlantViewHolder extends RecyclerView.ViewHolder {
        private TextView companyName;
        private TextView trade;
        private TextView tag1;
        private TextView tag2;
        private TextView area;
        private TextView personNum;
        private TextView location;
        private TextView tag;
        private TextView flag;
        private RelativeLayout root;

        public PlantViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(AppResources.id.rl_plant);
            companyName = itemView.findViewById(AppResources.id.tv_conpany_name);
            trade = itemView.findViewById(AppResources.id.tv_trade);
            tag1 = itemView.findViewById(AppResources.id.tv_tag1);
            area = itemView.findViewById(AppResources.id.tv_area);
            tag2 = itemView.findViewById(AppResources.id.tv_tag2);
            personNum = itemView.findViewById(AppResources.id.tv_person_num);
            location = itemView.findViewById(AppResources.id.tv_location);
            tag = itemView.findViewById(AppResources.id.tv_tag);
            flag = itemView.findViewById(AppResources.id.tv_flag);
        }
    }

    public interface OnPlantClickListener{
        void onClickListener(CmsPlantItem item, int position);
    }
}
