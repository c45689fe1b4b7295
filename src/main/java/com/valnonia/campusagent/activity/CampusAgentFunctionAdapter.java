/*
 * Binds each function entry to one grid or list cell whose text view shows the entry's name with
 * its image drawn above the text. The adapter supplies the layout to the base class, and the base
 * class calls onBindDataToView with the holder, data and position.
 */
package com.valnonia.campusagent.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.widget.TextView;

import com.valnonia.campusagent.R;
import com.valnonia.core.adapter.DataAdapter;
import com.valnonia.core.bean.campusAgent.CampusAgentFuctionBean;

public class CampusAgentFunctionAdapter extends DataAdapter<CampusAgentFuctionBean> {

    public CampusAgentFunctionAdapter(Context context) {
        super(context, R.layout.item_campusagent_fuction);
    }

    @Override
    public void onBindDataToView(DataAdapter<CampusAgentFuctionBean>.ViewHolder2 holder, CampusAgentFuctionBean data,int pos) {
        TextView textView = (TextView) holder.getView(R.id.campus_view);
        textView.setText(data.getName());
        setTopDrawable(context,textView,data.getImageResId());
    }

    public static void setTopDrawable(Context context,TextView text, @DrawableRes int id) {
        Drawable drawable = context.getResources().getDrawable(id);
        if (drawable != null) {
            // setCompoundDrawables draws nothing for a drawable that has no bounds set, so the
            // bounds are first set to the drawable's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            text.setCompoundDrawables(null, drawable, null, null);
        }
    }
}
