/*
 * A RecyclerView adapter base that turns off the inherited status view and shows one row per entry
 * of the backing list. On each bind it hooks up the optional row click callback, then passes the
 * item, cast to D, to the subclass's bindAdapterView. The list, showStatusView, onRecycleItemClick
 * and bindAdapterView all come from InitDataAdapter.
 */
package com.valnonia.component.baseui.recycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valnonia.component.baseui.InitDataAdapter;

import symelin.ItemSelectListener;

public abstract class ClickableRecycleAdapter<D> extends InitDataAdapter {

    public ClickableRecycleAdapter(Context context) {
        super(context);
        // Every constructor clears showStatusView after the super call, so the base class's status
        // view stays off whichever overload is used.
        showStatusView = false;
    }

    public ClickableRecycleAdapter(Context context, int emptyDrawableid, ItemSelectListener onItemSelectListener, View.OnClickListener onBtnClickListener, View.OnClickListener onContextClickListener) {
        super(context, emptyDrawableid, onItemSelectListener, onBtnClickListener, onContextClickListener);
        showStatusView = false;
    }

    public ClickableRecycleAdapter(Context context, int emptyDrawableid, ItemSelectListener onItemSelectListener, View.OnClickListener onBtnClickListener) {
        super(context, emptyDrawableid, onItemSelectListener, onBtnClickListener);
        showStatusView = false;
    }

    public ClickableRecycleAdapter(Context context, int emptyDrawableid, ItemSelectListener onItemSelectListener) {
        super(context, emptyDrawableid, onItemSelectListener);
        showStatusView = false;
    }


    @Override
    public int getItemCount() {
        // The count equals the list size, so an empty list gives zero rows and no extra status
        // row.
        return this.list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (list.size() > 0) {
            // The item and position are captured as finals, so a tap reports the values from this
            // bind.
            final Object item = list.get(position);
            if(onRecycleItemClick != null) {
                // The row is made clickable and given a listener only when a callback is set.
                holder.itemView.setClickable(true);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRecycleItemClick.onRecycleItemClick(item, position);
                    }
                });
            }
            // bindAdapterView runs after the click wiring, for every row bound while the list is
            // non-empty.
            bindAdapterView(holder, (D) item, position);
        }
    }

}
