/*
 * Shows the list it is given by reference and draws each row's checkbox from the item's current
 * flag. A tap clears the current flags through the hosting activity, sets the tapped item current
 * and redraws. The context must therefore be a PayTypeShowActivity.
 */
package com.valnonia.ui.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.pay.PayTypeNew;
import com.valnonia.ui.pay.PayTypeShowActivity;

import java.util.ArrayList;

/**
 * Pay types of the cashier; tapping a row makes it the only current one.
 */
public class PayTypeAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<PayTypeNew> payTypes;

    public PayTypeAdapter(Context context, ArrayList<PayTypeNew> payTypes) {
        this.context = context;
        this.payTypes = payTypes;
    }

    /**
     * Swaps in the new list reference without copying and redraws at once.
     */
    public void changeDataUi(ArrayList<PayTypeNew> payTypes) {
        this.payTypes = payTypes;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return payTypes == null ? 0 : payTypes.size();
    }

    @Override
    public PayTypeNew getItem(int position) {
        return payTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pay_type, parent, false);
        }
        final PayTypeNew payType = payTypes.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(payType.getPayTypeName());
        ((TextView) convertView.findViewById(R.id.tv_pay_describe)).setText(payType.getPayTip());
        ((ImageView) convertView.findViewById(R.id.cb_check)).setImageResource(
                payType.isCurrent() ? R.drawable.checkbox_selected : R.drawable.checkbox_normal);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PayTypeShowActivity) context).setAllDataCurrentFalse();
                // Must come after the clearing call; if the activity clears the items this adapter
                // shows, the reverse order would wipe the new choice.
                payType.setCurrent(true);
                // Redraws every row so the previously checked one loses its check.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
