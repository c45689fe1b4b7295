/*
 * Displays the shipment's company name and tracking code above a list of tracking steps drawn by
 * DeliveryDetailAdapter. loadExtraBundle takes the name and code from the fragment arguments on
 * first creation, or from a bundle nested under ActivityExtraKey.BUNDLE when state is restored.
 * afterViews then fills the two header views from those fields.
 */
package com.valnonia.order.delivery;

import android.os.Bundle;
import android.text.TextUtils;

import com.valnonia.component.baseui.AdapterListFragment;
import com.valnonia.component.baseui.BaseListAdapter;
import com.valnonia.component.widgets.TextDescribeView;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.order.OrderResources;

/**
 * 物流详情
 */
public class DeliveryDetailFragment extends AdapterListFragment
{
    private String companyName;
    private String deliveryCode;

    @Override
    protected void loadExtraBundle(Bundle bundle) {
        super.loadExtraBundle(bundle);

        Bundle tempBundle = null;
        // A null bundle means a fresh start, so the values come from the arguments set by
        // DeliveryDetailActivity.
        if (bundle == null){
            tempBundle = getArguments();
        }else {
            tempBundle = bundle.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        if (tempBundle != null){
            companyName = tempBundle.getString("company");
            deliveryCode = tempBundle.getString("code");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the same two keys that loadExtraBundle reads back.
        bundle.putString("company" , companyName);
        bundle.putString("code" , deliveryCode);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new DeliveryDetailAdapter(getContext());
    }

    @Override
    protected int getListViewId() {
        return OrderResources.Id.list_view;
    }

    @Override
    public int getViewId() {
        return OrderResources.Layout.fragment_order_delivery_detail_list;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        TextDescribeView textDescribeView = (TextDescribeView)findViewById(OrderResources.Id.company_name);
        // A null or empty value shows a placeholder instead of leaving the field blank.
        if (TextUtils.isEmpty(companyName)){
            textDescribeView.setContentText("没有相关信息");
        }else {
            textDescribeView.setContentText(companyName);
        }

        TextDescribeView codeView = (TextDescribeView)findViewById(OrderResources.Id.code);
        if (TextUtils.isEmpty(deliveryCode)){
            codeView.setContentText("没有相关信息");
        }else {
            codeView.setContentText(deliveryCode);
        }

        // The ListView shows this empty view whenever the adapter has no rows, for example when
        // the request returned none.
        listView.setEmptyView(findViewById(OrderResources.Id.empty_view));
    }
}
