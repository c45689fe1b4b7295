/*
 * Keeps its own list of items and binds each one to a holder inflated from layoutId, leaving the
 * filling of the row to the subclass's convert. Each bind puts a new click listener on the row,
 * which reports the bound item and the holder's position at tap time to the OnItemClickListener.
 * The mutators change the list and send the matching RecyclerView notification, so only the
 * affected rows update.
 */
package com.valnonia.component.widgets.recyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter whose rows are one layout, filled by convert; a tap on a row goes to the
 * OnItemClickListener.
 */
public abstract class CommonRecycleViewAdapter<T> extends RecyclerView.Adapter<ViewHolderHelper> {
    protected Context mContext;
    private final int layoutId;
    /**
     * Filled by copying the constructor's list, so later changes to that list are not seen here.
     * getAll returns this list itself, and changes made through it send no notification.
     */
    private final List<T> data = new ArrayList<>();
    private OnItemClickListener<T> onItemClickListener;

    public CommonRecycleViewAdapter(Context context, int layoutId) {
        this.mContext = context;
        this.layoutId = layoutId;
    }

    public CommonRecycleViewAdapter(Context context, int layoutId, List<T> data) {
        this(context, layoutId);
        if (data != null) {
            this.data.addAll(data);
        }
    }

    public abstract void convert(ViewHolderHelper helper, T item, int position);

    @Override
    public ViewHolderHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderHelper(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolderHelper holder, int position) {
        // The item is captured at bind time, so a tap reports the item that was bound then.
        final T item = data.get(position);
        convert(holder, item, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at tap time, so it reflects inserts made since the
                    // bind; it is RecyclerView.NO_POSITION while the row is being removed.
                    onItemClickListener.onItemClick((ViewGroup) v.getParent(), v, item, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public int getSize() {
        return data.size();
    }

    public List<T> getAll() {
        return data;
    }

    public void add(T item) {
        data.add(item);
        notifyItemInserted(data.size() - 1);
    }

    public void replaceAt(int position, T item) {
        // position must lie between 0 and size minus 1, or List.set throws
        // IndexOutOfBoundsException.
        data.set(position, item);
        notifyItemChanged(position);
    }

    /** Replaces all rows. */
    public void replaceAll(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
