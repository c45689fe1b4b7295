/*
 * RecyclerView adapter for a list of permission packages, each shown as a round icon and a
 * description. A single selected position, set by setSelectPostion, is drawn in orange and every
 * other row in black. One click listener is attached per holder when it is created; it looks up
 * the row's position at click time and reports the item to itemClickListener. relaceData swaps the
 * contents while keeping the same list object.
 */
package com.valnonia.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.widgets.recyclerview.adapter.OnItemClickListener;
import com.valnonia.core.moduleBean.store.EmployeeAuthorityBean;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.store.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Function : 员工管理权限适配器
 */

public class AuthorityAdapter extends RecyclerView.Adapter<AuthorityAdapter.AuthorityViewHolder> {

    private List<EmployeeAuthorityBean> items;
    private LayoutInflater inflater;
    private Context context;
    /**
     * -1 means no row is selected; any position outside the list also highlights nothing.
     */
    private int selectedPosition = -1;
    private OnItemClickListener itemClickListener;

    public AuthorityAdapter(Context context) {
        this(context, null);
    }

    /**
     * A non-null list is stored as is, not copied, so relaceData's clear and addAll also change
     * the caller's list.
     */
    public AuthorityAdapter(Context context, List<EmployeeAuthorityBean> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        if (items != null) {
            this.items = items;
        } else {
            this.items = new ArrayList<>();
        }
    }

    public void setSelectPostion(int position) {
        selectedPosition = position;
        // Redraws every row, so the old highlighted row is reset as well.
        notifyDataSetChanged();
    }

    public void setmOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void relaceData(List<EmployeeAuthorityBean> items) {
        // The copy is taken before clear, so passing the adapter's own list (or a view of it) does
        // not empty the source before addAll reads it.
        List<EmployeeAuthorityBean> copy = new ArrayList<>(items);
        this.items.clear();
        this.items.addAll(copy);
        notifyDataSetChanged();
    }

    @Override
    public AuthorityViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.item_list_authority, parent, false);
        final AuthorityViewHolder holder = new AuthorityViewHolder(view);
        // Attached once per holder rather than on every bind, since the position is read when the
        // click happens.
        setItemClick(parent, holder);
        return holder;
    }

    protected void setItemClick(final ViewGroup parent, final AuthorityViewHolder holder) {
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition returns -1 while the holder is being removed; the current >=
                // 0 check drops such clicks.
                int current = holder.getAdapterPosition();
                if (itemClickListener != null && current >= 0) {
                    itemClickListener.onItemClick(parent, v, items.get(current), current);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(AuthorityViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public class AuthorityViewHolder extends RecyclerView.ViewHolder {

        private View itemView;
        private ImageView iconView;
        private TextView nameView;

        public AuthorityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            iconView = (ImageView) itemView.findViewById(R.id.item_empoles_iv_authority);
            nameView = (TextView) itemView.findViewById(R.id.item_empoles_tv_authority);
        }

        public View getItemView() {
            return itemView;
        }

        public void bind(int position) {
            // A null entry skips the text and icon, but still gets its colour below.
            EmployeeAuthorityBean item = items.get(position);
            if (item != null) {
                nameView.setText(item.getRightsPackageDesc());
                ImageLoader.displayCicleImage(item.getImgurl(), iconView);
            }
            //当前选中的
            if (selectedPosition == position) {
                // Both branches set a colour, because a recycled holder may still carry the orange
                // of another row.
                nameView.setTextColor(context.getResources().getColor(R.color.color_orange));
            } else{
                nameView.setTextColor(context.getResources().getColor(R.color.common_font_black));
            }
        }
    }
}
