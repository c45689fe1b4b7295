/*
 * Builds a delivery-area picker. Row 0 shows the located province, city and district, or a
 * placeholder while any of them is empty, and each later row shows one address joined with dots.
 * checkPosition is shared state. The constructor, reset, setCheckPosition and cleanAddressCheck
 * set it, and getView redraws the check marks from it. A checkbox click updates it directly and
 * unchecks every inflated checkbox by hand. Tapping a row's name is routed through its checkbox,
 * so one handler serves both.
 */
package com.valnonia.ui.merchdetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.valnonia.core.bean.merchDetail.DeliveryAddress;
import com.valnonia.core.utils.ViewFinder;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose row 0 is the located position (province, city, district) row and rows 1..n are the delivery addresses,
 * so list index i maps to position i+1.
 */
public class AddressAdapter extends BaseAdapter {
    private Context context;
    private final LayoutInflater inflater;
    private String province;
    private String city;
    private String district;
    private final ArrayList<DeliveryAddress> addresses;
    /**
     * Every checkbox this adapter ever inflated, kept so a click can uncheck all of them. Entries
     * are only ever added.
     */
    private List<CheckedTextView> checkedViews = new ArrayList<CheckedTextView>();
    /**
     * -1 means nothing chosen yet, -2 means the location choice was cleared, and any other value
     * is the checked row.
     */
    private int checkPosition = -1;
    /**
     * Public, so it can be assigned directly as well as through setOnItemClickListener. It may
     * stay null, and the click handler checks for that.
     */
    public AdapterView.OnItemClickListener itemClickListener;

    public AddressAdapter(Context context, String province, String city, String district, ArrayList<DeliveryAddress> addresses) {
        this.context = context;
        this.province = province;
        this.city = city;
        this.district = district;
        this.addresses = addresses;
        // reset reads only addresses, which is already assigned above, so calling it before the
        // inflater exists is fine.
        reset();
        inflater = LayoutInflater.from(context);
    }

    /**
     * A new located position is shown in row 0 at once.
     */
    public void updateGPS(String province, String city, String district) {
        this.province = province;
        this.city = city;
        this.district = district;
        notifyDataSetChanged();
    }

    /**
     * The list is not refreshed here. The check marks follow the new value only on the next
     * notifyDataSetChanged or redraw.
     */
    public void setCheckPosition(int position) {
        checkPosition = position;
    }

    /**
     * Preselects the location row whenever an address list was supplied, even an empty one; with a
     * null list it stays -1.
     */
    public void reset() {
        if (null != addresses) {
            checkPosition = 0;
        }
    }

    @Override
    public int getCount() {
        // Always at least one row: with a null or empty list only the location row shows,
        // otherwise it is the size plus one, e.g. 3 addresses give 4 rows.
        return null != addresses && addresses.size() != 0 ? addresses.size() + 1 : 1;
    }

    @Override
    public DeliveryAddress getItem(int position) {
        // Position 0 is the location row and has no address, so it returns null.
        return position == 0 ? null : addresses.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, final View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            view = inflater.inflate(R.layout.item_goods_address, parent,
                    false);
            final CheckedTextView checkBox = ViewFinder.get(view, R.id.cb_check);
            // Only freshly inflated checkboxes are recorded, so recycled rows are not added twice
            // to the list that a click unchecks.
            checkedViews.add(checkBox);
        } else {
            view = convertView;
        }
        // Looked up again for new and recycled views alike, so both paths bind through the same
        // code below.
        final CheckedTextView checkBox = ViewFinder.get(view, R.id.cb_check);
        final TextView nameView = ViewFinder.get(view, R.id.tv_name);
        if (position == 0) {
            nameView.setTextColor(0xff25b7aa);
            // All three parts must be non-empty. A fix with only a province and city still shows
            // the locating placeholder.
            if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(district)) {
                nameView.setText("当前定位：" + province + "·" + city + "·" + district);
            } else {
                nameView.setText("正在定位中...");
            }
        } else {
            nameView.setTextColor(0xff666666);
            // This branch only runs when the list has entries, because getCount is 1 otherwise, so
            // getItem reads addresses[position - 1] and never returns null here.
            DeliveryAddress addressModel = getItem(position);
            // 拼接地址
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(addressModel.getProvinceName()).append("·").append(addressModel.getCity()).append("·").append(addressModel.getArea());
            // The street is optional. For province A, city B, area C and street D the row reads
            // A·B·C·D, and without a street it reads A·B·C.
            if (StringUtils2.StringNotNull(addressModel.getStreetAddress())) {
                stringBuffer.append("·").append(addressModel.getStreetAddress());
            }
            nameView.setText(stringBuffer.toString());
        }
        // A new listener is set on every bind, so a recycled checkbox reports the position it now
        // shows rather than the one it was inflated for.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every inflated checkbox before checking this one, keeping a single
                // checked row at a time.
                for (CheckedTextView checkedView : checkedViews) {
                    checkedView.setChecked(false);
                }
                checkBox.setChecked(true);
                // No notifyDataSetChanged follows, because the visible checkboxes were already
                // updated by hand above.
                checkPosition = position;
                if (null != itemClickListener) {
                    // Passes the row position as both position and id, while getItemId always
                    // returns 0.
                    itemClickListener.onItemClick(null, convertView, position, position);
                }
            }
        });
        nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // performClick runs the checkbox listener, which includes the uncheck-all step and
                // the callback.
                checkBox.performClick();
            }
        });
        // A lone location row is checked even when it is not the chosen position, unless the
        // selection was cleared with -2.
        if (checkPosition == position || getCount() == 1) {
            checkBox.setChecked(checkPosition != -2);
        } else {
            checkBox.setChecked(false);
        }
        return view;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener itemListener) {
        this.itemClickListener = itemListener;
    }

    /**
     * 清空位置信息选中状态
     */
    public void cleanAddressCheck(){
        // Takes effect on the next redraw. Then no row shows checked, not even a lone location
        // row.
        checkPosition = -2;
    }
}
