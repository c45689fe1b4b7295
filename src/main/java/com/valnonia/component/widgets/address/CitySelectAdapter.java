/*
 * List adapter for the picker's rows: it draws each address name, highlights the row matching the
 * stored selection for the level currently shown, and reports taps as select(item, level). The
 * owning view must update level and the stored selection before refreshing the list.
 */
package com.valnonia.component.widgets.address;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.valnonia.component.adapter.BaseListAdapter;
import com.valnonia.core.bean.address.BusinessAddressInfoBean;

public class CitySelectAdapter extends BaseListAdapter<BusinessAddressInfoBean> {

    /**
     * Chooses which stored bean rows are matched against; 0 or any value other than 1 to 3
     * highlights nothing.
     */
    private int level;

    /**
     * Set together by setTempAddress; rows compare getDbKey against the bean for the current
     * level.
     */
    private BusinessAddressInfoBean tempProvince;
    private BusinessAddressInfoBean tempCity;
    private BusinessAddressInfoBean tempDistrict;

    public void setTempAddress(BusinessAddressInfoBean province, BusinessAddressInfoBean city, BusinessAddressInfoBean districts) {
        this.tempDistrict = districts;
        this.tempCity = city;
        this.tempProvince = province;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public CitySelectAdapter(Context context, onAddressSelect onAddressSelect) {
        super(context, onAddressSelect);
    }


    @Override
    protected void bindView(final BusinessAddressInfoBean item, BaseListAdapter<BusinessAddressInfoBean>.ViewHolder viewHolder) {
        viewHolder.textView.setText(item.getName());
        // Both branches set text color and background, so a recycled row never keeps an earlier
        // highlight. Example: at level 2 with a stored city of dbKey 12, only the row with key 12
        // gets the white background and highlighted text.
        if (level == 1) {
            if (tempProvince != null && tempProvince.getDbKey() == item.getDbKey()) {
                viewHolder.textView.setBackgroundColor(Color.WHITE);
                viewHolder.textView.setTextColor(0xffff9600);
            } else {
                viewHolder.textView.setTextColor(textColorDrawable());
                viewHolder.textView.setBackgroundDrawable(backgroundDrawable());
            }
        } else if (level == 2) {
            if (tempCity != null && tempCity.getDbKey() == item.getDbKey()) {
                viewHolder.textView.setBackgroundColor(Color.WHITE);
                viewHolder.textView.setTextColor(0xffff9600);
            } else {
                viewHolder.textView.setTextColor(textColorDrawable());
                viewHolder.textView.setBackgroundDrawable(backgroundDrawable());
            }
        } else if (level == 3) {
            if (tempDistrict != null && tempDistrict.getDbKey() == item.getDbKey()) {
                viewHolder.textView.setBackgroundColor(Color.WHITE);
                viewHolder.textView.setTextColor(0xffff9600);
            } else {
                viewHolder.textView.setTextColor(textColorDrawable());
                viewHolder.textView.setBackgroundDrawable(backgroundDrawable());
            }
        } else {
            viewHolder.textView.setTextColor(textColorDrawable());
            viewHolder.textView.setBackgroundDrawable(backgroundDrawable());
        }

        // level is read when the tap happens, not when the row was bound, so the callback gets the
        // adapter's current level.
        viewHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // select holds the callback given to the constructor, which takes an
                // onAddressSelect, so the cast holds for adapters built this way.
                if (select != null) {
                    ((onAddressSelect) select).select(item, level);
                }
            }
        });


    }

}
