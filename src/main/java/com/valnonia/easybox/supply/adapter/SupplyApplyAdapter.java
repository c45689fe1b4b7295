/*
 * Lists the items of a supply request, each with an image, name, price and count control. Every
 * item carries two quantities: the committed count, and an edit count that the controls change.
 * The editing flag switches rows between a delete button with an adjustable counter and a
 * read-only "x n" label. initEditCount copies counts into edit counts, and afterSubmit copies edit
 * counts back into counts. Delete taps go to the ItemSelectListener, and a dialog lets the user
 * type a count for a row.
 */
package com.valnonia.easybox.supply.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.dialog.EditDialog;
import com.valnonia.component.widgets.CountSelectView;
import com.valnonia.component.widgets.onSelectViewClick;
import com.valnonia.core.bean.easybox.BoxSupplyApplyDetailListItem;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.easybox.EasyBoxResources;

public class SupplyApplyAdapter extends InitDataAdapter<BoxSupplyApplyDetailListItem>
{
    /**
     * One dialog is created lazily and reused for every row.
     */
    EditDialog editDialog;
    /**
     * This is null when the one-argument constructor is used, and delete taps then do nothing.
     */
    private ItemSelectListener<BoxSupplyApplyDetailListItem> itemSelectListener;
    private boolean editing = false;

    public SupplyApplyAdapter(Context context)
    {
        this(context, null);
    }

    public SupplyApplyAdapter(Context context, ItemSelectListener<BoxSupplyApplyDetailListItem> itemSelectListener) {
        super(context);
        this.itemSelectListener = itemSelectListener;
        // Edit counts start equal to the counts of whatever items the list holds when the adapter
        // is built.
        for (BoxSupplyApplyDetailListItem item : list)
        {
            item.setEditCount(item.getCounts());
        }
    }

    @Override
    public int getAdapterViewId(int i)
    {
        return EasyBoxResources.LayoutRes2.adapter_supply_plan_detail;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder viewHolder, final BoxSupplyApplyDetailListItem item, int position)
    {
        final ApplyViewHolder holder = (ApplyViewHolder) viewHolder;
        // The listener is set on every bind, so a recycled holder always acts on the item it
        // currently shows.
        holder.deleteView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (itemSelectListener != null)
                {
                    itemSelectListener.itemSelect(item);
                }
            }
        });
        ImageLoader.displayImage(item.getUrlImg(), holder.imageView);
        holder.nameView.setText(item.getProductName());
        String priceFormat = context.getString(EasyBoxResources.StringRes2.easy_box_merchant_price);
        // The format fills its two placeholders with the price as text and the unit name; for
        // example, a price of 12.5 with the unit "box".
        holder.priceView.setText(String.format(priceFormat, String.valueOf(item.getPrice()), item.getUnitName()));
        if (editing)
        {
            holder.deleteView.setVisibility(View.VISIBLE);
            long count = item.getEditCount();
            // In edit mode the counter starts from the edit count, so changes made before the row
            // was recycled are kept.
            holder.countView.setCountValue(count);
        }
        else
        {
            holder.deleteView.setVisibility(View.GONE);
            // The read-only label also shows the edit count, not the committed count. The two are
            // equal right after initEditCount or afterSubmit.
            holder.countView.setHitText("x " + item.getEditCount());
        }
        holder.countView.setOnSelectViewClick(new onSelectViewClick()
        {
            @Override
            public void onAddClick(long l)
            {
                // Each counter change is written into the item at once. No redraw is needed,
                // because the counter already shows the value.
                item.setEditCount(l);
            }

            @Override
            public void noAddClick()
            {

            }

            @Override
            public void onBuyNum(long l)
            {

            }

            @Override
            public void onReduceClick(long l)
            {
                item.setEditCount(l);
            }

            @Override
            public void noReduceClick()
            {

            }

            @Override
            public void onInputCount(long l)
            {
                item.setEditCount(l);
            }

            @Override
            public void onInputClick()
            {
                // The dialog opens with the counter's current value for this row.
                showEditDialog(item, holder.countView.getCountValue());
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int i)
    {
        return new ApplyViewHolder(view);
    }

    private class ApplyViewHolder extends RecyclerView.ViewHolder
    {
        View deleteView;
        ImageView imageView;
        TextView nameView;
        TextView priceView;
        CountSelectView countView;

        public ApplyViewHolder(View itemView)
        {
            super(itemView);
            deleteView = itemView.findViewById(EasyBoxResources.IdRes2.delete);
            imageView = (ImageView) itemView.findViewById(EasyBoxResources.IdRes2.image);
            nameView = (TextView) itemView.findViewById(EasyBoxResources.IdRes2.merchant_name);
            priceView = (TextView) itemView.findViewById(EasyBoxResources.IdRes2.merchant_price);
            countView = (CountSelectView) itemView.findViewById(EasyBoxResources.IdRes2.count_view);
        }
    }

    public void editMode(boolean editing)
    {
        // Only the flag is set here; rows show the new mode when they are next bound.
        this.editing = editing;
    }

    public void initEditCount()
    {
        // Resets every edit count to the committed count, which drops any uncommitted changes.
        for (BoxSupplyApplyDetailListItem item : list)
        {
            item.setEditCount(item.getCounts());
        }
    }

    public void afterSubmit()
    {
        for (BoxSupplyApplyDetailListItem item : list)
        {
            // Makes every edit count the committed count.
            item.setCounts(item.getEditCount());
        }
    }

    public void showEditDialog(final BoxSupplyApplyDetailListItem item, long count)
    {
        if (context != null)
        {
            // The dialog needs a BaseActivity. With any other context, the tap does nothing.
            if (context instanceof BaseActivity)
            {
                if (editDialog == null)
                {
                    editDialog = new EditDialog((BaseActivity) context);
                }
                // The listener is replaced on every call, so the value entered is written to the
                // item from the most recent tap.
                editDialog.setOnEditEndListener(new EditDialog.OnLongEditEndListener()
                {
                    @Override
                    public void editEnd(long value)
                    {
                        // Values of 0 or below are ignored; for example, entering 0 keeps the
                        // previous edit count. A positive value is stored, and the list is redrawn
                        // because the counter does not know about it.
                        if (value > 0)
                        {
                            item.setEditCount(value);
                            notifyDataSetChanged();
                        }
                    }
                });
                if (!editDialog.isShowing())
                {
                    editDialog.show(count);
                }
            }
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type gets its own layout and holder. An unknown type falls back to the
        // empty-state layout.
        switch (viewType) {
            case VIEW_HOLDER_CONTENT:
                return createViewHolder(inflater.inflate(getAdapterViewId(viewType), parent, false), viewType);
            case VIEW_HOLDER_EMPTY:
                return createEmptyViewHolder(inflater.inflate(getEmptyViewId(), parent, false));
            case VIEW_HOLDER_ERROR:
                return createNetErrorView(inflater.inflate(getNetErrorViewId(), parent, false));
            case VIEW_HOLDER_LOADING:
                return createLoadingViewHolder(inflater.inflate(gerLoadingViewId(), parent, false));
            default:
                return createEmptyViewHolder(inflater.inflate(getEmptyViewId(), parent, false));
        }
    }
}
