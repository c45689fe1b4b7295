/*
 * Feeds a list-style AdapterView with business-scope labels, one inflated label view per scope.
 * The activity supplies the first list, and updateBusinessScopes later replaces it and triggers a
 * redraw. getCount treats a null list as empty. getView reuses recycled views through a holder
 * stored in the view's tag, and bindScope copies each scope's name and selected flag onto the
 * label.
 */
package com.valnonia.coupon.coupons.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valnonia.core.bean.marketingCoupon.BusinessScope;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.coupon.CouponR;

import java.util.List;

public class BusinessScopeAdapter extends BaseAdapter {

    private List<BusinessScope> scopes;
    private LayoutInflater inflater;

    public BusinessScopeAdapter(BaseActivity context, List<BusinessScope> scopes) {
        this.inflater = LayoutInflater.from(context.getContext());
        this.scopes = scopes;
    }

    public void updateBusinessScopes(List<BusinessScope> scopes) {
        this.scopes = scopes;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return scopes == null ? 0 : scopes.size();
    }

    @Override
    public Object getItem(int position) {
        return scopes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LabelHolder holder = null;
        // Only a fresh view is inflated and given a holder. A recycled convertView already carries
        // its holder in the tag, which is why the holder is always read back from the tag below.
        if (convertView == null) {
            convertView = inflater.inflate(CouponR.LayoutRes2.item_coupon_label, null);
            holder = new LabelHolder(convertView);
            convertView.setTag(holder);
        }

        BusinessScope scope = (BusinessScope) getItem(position);
        holder = (LabelHolder) convertView.getTag();
        bindScope(scope, holder);

        return convertView;
    }

    protected class LabelHolder {
        private TextView label;

        public LabelHolder(View view) {
            label = (TextView) view.findViewById(CouponR.IdRes2.marketing_coupon_label);
        }

    }

    private void bindScope(BusinessScope scope, LabelHolder holder) {
        holder.label.setText(scope.getBusinessScopeName());
        // Selected state is set on every bind, so a recycled label never keeps the highlight of a
        // scope it showed before.
        holder.label.setSelected(scope.isSelect());
    }

}
