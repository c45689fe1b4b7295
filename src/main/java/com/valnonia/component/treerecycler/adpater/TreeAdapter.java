/*
 * Flattens a forest of tree rows into one RecyclerView list. setDatas clears the shown rows and
 * walks each root pre-order, so roots A (children a1, a2) and B give rows A, a1, a2, B. The list
 * is rebuilt only there, so later changes to a row's children appear after the next setDatas. Each
 * row's layout id is inflated directly, and binding is handed to the row itself.
 */
package com.valnonia.component.treerecycler.adpater;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valnonia.component.treerecycler.viewholder.TreeItem;
import com.valnonia.component.treerecycler.viewholder.TreeParentItem;
import com.valnonia.component.treerecycler.viewholder.ViewHolder;
import com.valnonia.core.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows tree rows as a flat list: each parent followed by its children, depth first. A row's
 * view type is its layout.
 */
public class TreeAdapter<T extends TreeItem> extends RecyclerView.Adapter<ViewHolder> {
    private final List<TreeItem> mShowDatas = new ArrayList<>();

    public TreeAdapter(BaseActivity activity, List<T> datas, TreeRecyclerViewType type) {
        setDatas(datas);
    }

    /** Replaces the roots and rebuilds the shown rows. */
    public void setDatas(List<T> datas) {
        mShowDatas.clear();
        if (datas != null) {
            for (T item : datas) {
                add(item);
            }
        }
        notifyDataSetChanged();
    }

    private void add(TreeItem item) {
        // A null root or child is skipped together with everything beneath it.
        if (item == null) {
            return;
        }
        mShowDatas.add(item);
        if (item instanceof TreeParentItem) {
            // Children must be TreeItem instances; anything else fails with ClassCastException
            // during the walk.
            for (Object child : ((TreeParentItem) item).getChilds()) {
                add((TreeItem) child);
            }
        }
    }

    /** The rows shown, parents and children in order. */
    @SuppressWarnings("unchecked")
    public List<T> getmShowDatas() {
        // Returns the internal list itself under an unchecked cast; children need not be of type
        // T, so reading them as T can fail.
        return (List<T>) (List) mShowDatas;
    }

    @Override
    public int getItemViewType(int position) {
        return mShowDatas.get(position).getLayoutId();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout resource id from getItemViewType, so every row's initLayoutId
        // must name a real layout; rows sharing a layout reuse each other's holders.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rows bind themselves, so a row's onBindViewHolder must set every view it relies on,
        // since the holder may have shown another row before.
        mShowDatas.get(position).onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mShowDatas.size();
    }
}
