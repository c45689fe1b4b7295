/*
 * Shows a single-choice list of close reasons. Each row shows a CheckObject's name with a check
 * image that follows the item's current flag. Tapping a row clears every check, marks that item
 * current and redraws the list, which then shows only that row as checked.
 */
package com.valnonia.newv.orderlist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.market.CheckObject;
import com.valnonia.order.adapter.SelectTypeAdapter;
import com.valnonia.order.widget.CheckImageView;

import java.util.ArrayList;

public class CloseResonAdapter extends SelectTypeAdapter{

    /**
     * The list is cast to ArrayList<CheckObject> without a check, so any element of another type
     * fails with ClassCastException when its row is drawn.
     */
    public <T> CloseResonAdapter(ArrayList<T> list, Context context){
        super(list,context);
        this.list = (ArrayList<CheckObject>) list;
        this.mcontext = context;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHoler holder = null;
        final CheckObject item = list.get(position);
        if(view == null) {
            holder = new ViewHoler();
            view = LayoutInflater.from(mcontext).inflate(R.layout.close_reson_item, viewGroup, false);
            holder.item_text = (TextView) view.findViewById(R.id.reson);
            holder.check_img = (CheckImageView) view.findViewById(R.id.img);
            holder.choose_item = (RelativeLayout) view.findViewById(R.id.resonLyout1);

            view.setTag(holder);
        }
        else{
            holder = (ViewHoler) view.getTag();
        }

        holder.item_text.setText(item.getName());
        holder.check_img.setSelectedImg(R.drawable.selected, -1);
        holder.check_img.setChecked(item.isCurrent());
        if(item.isCurrent())
        {
            // mSelectedPos ends up at the last current item that was drawn, and it is updated
            // again by each tap.
            mSelectedPos = position;
        }
        holder.choose_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read from the tag set on each bind, so a recycled row reports
                // the item it shows now, not the one it was first inflated for.
                int pos = (Integer) view.getTag();
                mSelectedPos = pos;
                clearCheck();
                list.get(pos).setCurrent(true);
                notifyDataSetChanged();
            }
        });

        holder.choose_item.setTag(position);
        holder.position = position;
        view.setTag(holder);
        return view;
    }

    public class ViewHoler
    {
        private TextView item_text;
        private CheckImageView check_img;
        private RelativeLayout choose_item;
        private int position;
    }

}
