/*
 * Binds customer rows whose third line depends on the type fixed at construction. Type 0 shows the
 * accumulated trade amount after the rmb prefix, grouped by addComma, and type 1 shows the
 * collection time. Name and phone are set for every row, and the top spacer view is visible only
 * on the first row. With any other type, only name and phone are set.
 */
package com.valnonia.store.collection.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.moduleBean.store.CollectionStallCustomer;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.store.StoreResources;

public class CollectionStallCustomerAdapter extends InitDataAdapter<CollectionStallCustomer> {

    /**
     * Set once in the constructor and never changed here, so showing a different listing type
     * needs a new adapter.
     */
    private int customerType;

    public CollectionStallCustomerAdapter(Context ctx, int type, View.OnClickListener retryListener) {
        super(ctx, 0, null, retryListener);
        this.customerType = type;
    }

    @Override
    public int getAdapterViewId(int viewType) {
        return StoreResources.LayoutRes2.item_collection_stall_customer;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, CollectionStallCustomer customer, int position) {
        CustomerViewHolder customerViewHolder = (CustomerViewHolder) holder;
        // Both branches set the spacer explicitly, so a view first bound at position 0 hides it
        // again when it is reused further down.
        if (position == 0) {
            customerViewHolder.topView.setVisibility(View.VISIBLE);
        } else {
            customerViewHolder.topView.setVisibility(View.GONE);
        }

        bindCustomerInfo(customerViewHolder, customer);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new CustomerViewHolder(view);
    }


    private void bindCustomerInfo(CustomerViewHolder customerViewHolder, CollectionStallCustomer customer) {
        customerViewHolder.nameView.setText(customer.getName());
        customerViewHolder.phoneView.setText(customer.getPhone());
        // The prefix is loaded on every bind but used only by type 0.
        String rmb = context.getString(StoreResources.ActivityIds.rmb);
        if (customerType == 0) {// 买家
            // Icon and label are set together for each type, so the image always matches the
            // meaning of the third line.
            customerViewHolder.avatarView.setImageDrawable(context.getResources().getDrawable(StoreResources.DrawableRes2.all_money));
            customerViewHolder.dealMoneyView.setText("累计交易: " + rmb + StringUtils2.addComma(customer.getTotalMoney()));
        } else if (1 == customerType) { //收藏
            customerViewHolder.avatarView.setImageDrawable(context.getResources().getDrawable(StoreResources.DrawableRes2.icon_customertime));
            customerViewHolder.dealMoneyView.setText("收藏时间: " + DateUtils.covertDateToString1(customer.getCollectionTime()));
        }


    }



    /**
     * Static holder that looks up the five row views once per inflated layout.
     */
    public static class CustomerViewHolder extends RecyclerView.ViewHolder {

        View topView;
        TextView nameView;
        TextView phoneView;
        TextView dealMoneyView;
        ImageView avatarView;

        public CustomerViewHolder(View customerView) {
            super(customerView);
            topView = customerView.findViewById(StoreResources.IdRes2.top_view);
            nameView = (TextView) customerView.findViewById(StoreResources.IdRes2.customer_name);
            phoneView = (TextView) customerView.findViewById(StoreResources.IdRes2.customer_phone);
            dealMoneyView = (TextView) customerView.findViewById(StoreResources.IdRes2.deal_money);
            avatarView = (ImageView) customerView.findViewById(StoreResources.IdRes2.iv_img);
        }
    }

}
