package com.valnonia.easybox.supply.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.easybox.BoxSupplyListItem;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.easybox.R;
import com.valnonia.easybox.api2.EasyBoxApiManager;
import com.valnonia.easybox.supply.BoxActionListener;
import com.valnonia.easybox.supply.adapter.BoxSupplyListAdapter;
import com.valnonia.easybox.supply.event.ListReloadEvent;

import java.util.ArrayList;
import java.util.HashMap;

/***
 * 补货管理列表
 */
public class BoxSupplyListFragment extends LinearPagedListFragment implements BoxActionListener<BoxSupplyListItem> {

    private int listType;//补货类型

    @Override
    protected void loadExtraBundle(Bundle extraBundle) {
        super.loadExtraBundle(extraBundle);
        Bundle bundle = extraBundle == null ? getArguments() : extraBundle.getBundle(ActivityExtraKey.BUNDLE.toString());
        if (bundle != null) {
            listType = bundle.getInt(ActivityExtraKey.BOX_SUPPLY_APPLY_LIST_TYPE.toString(), 1);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        bundle.putInt(ActivityExtraKey.BOX_SUPPLY_APPLY_LIST_TYPE.toString(), listType);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        return new BoxSupplyListAdapter(getContext(), this, retryClickListener);
    }

    @Override
    protected Drawable getDivider() {
        return ContextCompat.getDrawable(getContext(), R.drawable.common_list_divider_10);
    }

    @Override
    protected void loadListData(boolean showDialog) {
        String token = getToken();
        DataCallback<CommonListMode<BoxSupplyListItem>> callback = new DataCallback<CommonListMode<BoxSupplyListItem>>(
                new CommonListMode<BoxSupplyListItem>(new BoxSupplyListItem()),
                this) {
            @Override
            public void onSuccess(CommonListMode<BoxSupplyListItem> listObject, int code) {
                ((InitDataAdapter) adapter).initData(true);
                ArrayList<BoxSupplyListItem> rows = listObject == null ? null
                        : listObject.getRows();
                setListData(rows);
                onListLoaded(listObject);
            }

            @Override
            public void onError(String errorMessage, String errorCode) {
                super.onError(errorMessage, errorCode);
                ((InitDataAdapter) adapter).initData(true);
                showNoNetwork();
            }

            @Override
            public void onConnectFail() {
                super.onConnectFail();
                ((InitDataAdapter) adapter).initData(true);
                showNoNetwork();
            }

            @Override
            public void onAfter(int code) {
                super.onAfter(code);
                recycleView.refreshComplete();
                recycleView.loadMoreComplete();
            }
        };
        callback.setNeedDialog(showDialog);
        EasyBoxApiManager.getInstance().getEasyBoxNetApi(callback)
                .getBoxSupplyApplyList(token, String.valueOf(listType),
                        pageIndex + 1, 10);
    }

    protected void onListLoaded(CommonListMode<BoxSupplyListItem> listObject) {

    }


    @Override
    public void viewBoxDetail(BoxSupplyListItem item) {
        HashMap<String, String> params = new HashMap<>();
        params.put("box_id", String.valueOf(item.getBoxId()));
        startClass(getString(R.string.BoxDetailsActivity), params);
    }

    @Override
    public void viewBoxApplyDetail(BoxSupplyListItem item) {
        HashMap<String, String> params = new HashMap<>();
        params.put(ActivityExtraKey.RECHARGE_ID.toString(), String.valueOf(item.getRechargedId()));
        params.put(ActivityExtraKey.BOX_IDS.toString(), String.valueOf(item.getBoxId()));
        startClass(getString(R.string.SupplyApplyDetailActivity),
                params);
    }

    //特定刷新
    public void onEventMainThread(ListReloadEvent event) {
        pageIndex = 0;
        listEnd = false;
        loadListData(false);
    }

}
