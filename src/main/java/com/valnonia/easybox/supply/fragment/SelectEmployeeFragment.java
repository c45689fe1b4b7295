/*
 * Shows every employee in one list with paging and pull-to-refresh turned off, and lets the user
 * mark one by tapping a row. Submit sends that employee's user id and the recharge id to the
 * supply API, and the recharge id comes from the incoming bundle. After a successful call the host
 * activity finishes and a SupplyEvent is posted. Submit does nothing until a row has been
 * selected, and it opens the login screen when no token is present.
 */
package com.valnonia.easybox.supply.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.easybox.EasyBoxSupplyEmployeeList;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.easybox.EasyBoxResources;
import com.valnonia.easybox.api2.EasyBoxApiManager;
import com.valnonia.easybox.supply.adapter.EmployeeSelectAdapter;
import com.valnonia.easybox.supply.event.SupplyEvent;

import symelin.FootView;
import symelin.ItemSelectListener;

/**
 * 选择员工
 */
public class SelectEmployeeFragment extends LinearPagedListFragment implements View.OnClickListener, ItemSelectListener<EasyBoxSupplyEmployeeList> {

    /**
     * Sent as the second argument of setSupplyEmployee, and it stays null when no bundle provides
     * it.
     */
    private String rechargeId;

    /**
     * When args is null the fragment's own arguments are read, and otherwise the bundle nested
     * under the BUNDLE key is read. If neither exists, rechargeId keeps its current value.
     */
    @Override
    protected void loadExtraBundle(Bundle args) {
        super.loadExtraBundle(args);
        Bundle mbundle = null;
        if (args == null) {
            mbundle = getArguments();
        } else {
            mbundle = args.getBundle(ActivityExtraKey.BUNDLE.toString());
        }

        if (mbundle != null) {
            rechargeId = mbundle.getString(ActivityExtraKey.RECHARGE_ID.toString());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(ActivityExtraKey.RECHARGE_ID.toString(), rechargeId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        return new EmployeeSelectAdapter(getContext(), this);
    }

    @Override
    protected int getListViewId() {
        return EasyBoxResources.IdResources.list_view;
    }

    @Override
    public int getViewId() {
        return EasyBoxResources.LayoutRes.fragment_select_employee;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // Every row is loaded at once, so the list reports no further pages and the refresh
        // gesture is disabled.
        recycleView.setNoMore(true);
        recycleView.setPullRefreshEnabled(false);

        findViewById(EasyBoxResources.IdResources.button_submit).setOnClickListener(this);
    }

    @Override
    protected FootView createFootView() {
        return null;
    }


    @Override
    public void onClick(View v) {
        // With no selection the click is ignored. An empty or null token leads to the login
        // screen, so no request is made without a token.
        if (v.getId() == EasyBoxResources.IdResources.button_submit) {
            EasyBoxSupplyEmployeeList selectEmployee = ((EmployeeSelectAdapter) adapter).getSelected();
            if (selectEmployee != null) {
                String userToken = getToken();
                if (TextUtils.isEmpty(userToken)) {
                    goToLoginActivity();
                } else {
                    submitEmployee(userToken, rechargeId, String.valueOf(selectEmployee.getUserId()));
                }
            }
        }
    }


    /**
     * The callback closes the activity only if the fragment is still attached, and it posts the
     * SupplyEvent in either case. The request is started right after the callback is built.
     */
    private void submitEmployee(String userToken, String rechargeId, String replenishmentUserId) {

        DataCallback<IApiNetMode> dataCallback = new DataCallback<IApiNetMode>(null, this) {
            @Override
            public void onSuccess(IApiNetMode result, int flag) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
                EventBusUtils.post(new SupplyEvent());
            }
        };
        EasyBoxApiManager.getInstance().getEasyBoxNetApi(dataCallback).setSupplyEmployee(userToken, rechargeId, replenishmentUserId);
    }

    /**
     * Null items are ignored. Otherwise the clicked item becomes the adapter's selection and every
     * row is redrawn so the change appears.
     */
    @Override
    public void onRecycleItemClick(EasyBoxSupplyEmployeeList item, int index) {
        if (item != null) {
            ((EmployeeSelectAdapter) adapter).setSelected(item);
            adapter.notifyDataSetChanged();
        }
    }
}
