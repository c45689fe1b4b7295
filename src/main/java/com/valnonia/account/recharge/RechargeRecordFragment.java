/*
 * Shows a paged list of the user's wallet recharge records for one order type, with
 * RechargeRecordAdapter building the rows. The order type travels in the fragment arguments under
 * the key "or_os" and is read back in loadExtraBundle. loadListData asks the recharge API for the
 * next page and passes the rows to setListData, and its callback stops the refresh and load-more
 * indicators after each request. Both a row tap and the pay action open the order detail screen
 * with the record's order code.
 */
package com.valnonia.account.recharge;

import android.os.Bundle;

import com.valnonia.account.AccountResources;
import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.mwallt.WalltRechargeRecord;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.MapUtils;

import java.util.ArrayList;

public class RechargeRecordFragment extends LinearPagedListFragment implements ItemSelectListener<WalltRechargeRecord>, symelin.OnRecycleItemClickListener<WalltRechargeRecord> {
    private int orderType;

    public static RechargeRecordFragment newInstance(int orderType) {
        Bundle bundle = new Bundle();
        bundle.putInt("or_os", orderType);
        RechargeRecordFragment fragment = new RechargeRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle bundle;
        // A fresh fragment reads its arguments; a recreated one reads the bundle saved under the
        // BUNDLE key. If neither is present, orderType stays 0.
        if (savedInstanceState == null) {
            bundle = getArguments();
        } else {
            bundle = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        if (bundle != null) {
            orderType = bundle.getInt("or_os");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        bundle.putInt("or_os", orderType);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        // Passing this makes itemSelect the handler for a pending row's pay action.
        return new RechargeRecordAdapter(getContext(), this, retryClickListener);
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        adapter.setEmptyText("您还没有充值记录");
    }

    @Override
    protected void loadListData(boolean isFinishing) {
        String token = getToken();

        DataCallback<CommonListMode<WalltRechargeRecord>> dataCallback = new DataCallback<CommonListMode<WalltRechargeRecord>>(new CommonListMode<WalltRechargeRecord>(new WalltRechargeRecord()), this) {


            @Override
            public void onSuccess(CommonListMode<WalltRechargeRecord> data, int tag) {
                ((InitDataAdapter) adapter).initData(true);
                // Rows are set only while the fragment is attached, since a response can arrive
                // after it has been removed; a null response passes a null list on.
                if (isAdded()) {
                    ArrayList<WalltRechargeRecord> records = data != null ? data.getRows() : null;
                    setListData(records);
                }
            }

            @Override
            public void onAfter(int tag) {
                // Runs after success and error alike, so both the load-more and the refresh
                // indicator stop, whichever one started the request.
                super.onAfter(tag);
                recycleView.loadMoreComplete();
                recycleView.refreshComplete();
            }

            @Override
            public void onError(String msg, String code) {
                super.onError(msg, code);
                ((InitDataAdapter) adapter).initData(true);
                showNoNetwork();
            }
        };
        // A loading dialog is requested only when isFinishing is true.
        dataCallback.setNeedDialog(isFinishing);
        // Requests the page one past pageIndex, with a page size of 10 passed as a string; for
        // example, pageIndex 0 requests page 1.
        ApiManager.getInstance().getRechargeNetApi(dataCallback).getRechargeRecord(token, orderType, pageIndex + 1, String.valueOf(10));

    }


    @Override
    public void onRecycleItemClick(WalltRechargeRecord walltRechargeRecord, int position) {
        // The order code is concatenated into a String before it goes into the extras map for the
        // detail screen.
        startClass(getString(AccountResources.String.RechargeOrderDetailActivity), MapUtils.getHashObj(new String[]{"orderCode", walltRechargeRecord.getOrderCode() + ""}));
    }

    /**
     * Opens the same detail screen as onRecycleItemClick, keyed by the same order code.
     */
    @Override
    public void itemSelect(WalltRechargeRecord record) {
        //去付款
        startClass(getString(AccountResources.String.RechargeOrderDetailActivity), MapUtils.getHashObj(new String[]{"orderCode", record.getOrderCode() + ""}));
    }
}
