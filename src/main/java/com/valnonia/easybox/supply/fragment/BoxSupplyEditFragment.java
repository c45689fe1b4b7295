package com.valnonia.easybox.supply.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.valnonia.component.listener.ItemCheckListener;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.easybox.BoxSupplyListItem;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.easybox.R;
import com.valnonia.easybox.api2.EasyBoxApiManager;
import com.valnonia.easybox.supply.adapter.BoxSupplyListAdapter;
import com.valnonia.easybox.supply.event.ApplyRefreshEvent;
import com.valnonia.easybox.supply.event.CountEvent;
import com.valnonia.easybox.supply.event.EmptyStateEvent;
import com.valnonia.easybox.supply.event.HostModeEvent;
import com.valnonia.easybox.supply.event.ListReloadEvent;
import com.valnonia.easybox.supply.event.SupplyRefreshEvent;

import java.util.ArrayList;
import java.util.HashMap;

/***
 * 设置日期补货的编辑状态
 */

public class BoxSupplyEditFragment extends BoxSupplyListFragment implements View.OnClickListener, ItemCheckListener<BoxSupplyListItem> {

    private boolean editMode = false;
    private ArrayList<BoxSupplyListItem> selectedItems;//选中的子项

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle bundle = savedInstanceState == null ? getArguments() :
                savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        if (bundle != null) {
            selectedItems = bundle.getParcelableArrayList(ActivityExtraKey.SELECT_LIST.toString());
            editMode = bundle.getBoolean(ActivityExtraKey.EDIT_MODE.toString(), false);
        }
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelableArrayList(ActivityExtraKey.SELECT_LIST.toString(), selectedItems);
        this.bundle.putBoolean(ActivityExtraKey.EDIT_MODE.toString(), false);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected BaseStatusAdapter<BoxSupplyListItem> createAdapter() {
        return new BoxSupplyListAdapter(getContext(), this, this,
                retryClickListener);
    }

    @Override
    protected int getListViewId() {
        return R.id.list_view;
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_box_supply_list;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        ((BoxSupplyListAdapter) adapter).editMode(editMode);
        findViewById(R.id.button_set_time).setOnClickListener(this);
        findViewById(R.id.button_refuse).setOnClickListener(this);
    }

    @Override
    protected void onListLoaded(CommonListMode<BoxSupplyListItem> listObject) {
        super.onListLoaded(listObject);
        if (listObject != null) {
            //统计数量,用于外层显示
            EventBusUtils.post(new CountEvent(String.valueOf(listObject.getTotal())));
        }
        if (adapter.getListSize() == 0) {
            EventBusUtils.post(new EmptyStateEvent(true));
            findViewById(R.id.bottom_view).setVisibility(View.GONE);
        } else {
            EventBusUtils.post(new EmptyStateEvent(false));
        }
    }

    @Override
    public void itemCheck(BoxSupplyListItem item, boolean isCheck) {
        if (isCheck) {
            if (!selectedItems.contains(item)) {
                selectedItems.add(item);
            }
        } else {
            selectedItems.remove(item);
        }
        item.setChecked(isCheck);
        adapter.notifyDataSetChanged();
    }

    public void onEventMainThread(HostModeEvent event) {
        if (event.getFromHost().equals(getThisHost())) {
            if (event.getMode() == HostModeEvent.MODE_ONE) {
                editMode = true;
                findViewById(R.id.bottom_view).setVisibility(View.VISIBLE);
                ((BoxSupplyListAdapter) adapter).editMode(editMode);
                adapter.notifyDataSetChanged();
            } else {
                editMode = false;
                selectedItems.clear();
                findViewById(R.id.bottom_view).setVisibility(View.GONE);
                ((BoxSupplyListAdapter) adapter).editMode(editMode);
                ((BoxSupplyListAdapter) adapter).clearSelect();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View view) {

        int i = view.getId();

        if (i == R.id.button_set_time) {//选择日期补货
            if (selectedItems != null && selectedItems.size() > 0) {
                HashMap<String, String> params = new HashMap<>();
                params.put(ActivityExtraKey.RECHARGE_ID.toString(), buildRechargeIds());
                startClass(getString(R.string.SupplyDateSelectActivity), params);
            } else {
                new ConfirmDialog(this)
                        .show("提示", "请选择一个补货单", null, "确定",
                                null, null);
            }

        } else if (i == R.id.button_refuse) {//拒绝补货
            if (selectedItems == null || selectedItems.size() <= 0) {
                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.show("提示", "请选择一个补货单", null, "确定",
                        null, null);
                dialog.show("提示", "请选择一个补货单", null, "确定",
                        null, null);

            } else {
                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.show("提示", getString(R.string.easy_box_action_refuse_box_supply_apply), "取消",
                        "确定", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //拒绝补货
                                refuseSupplyApply();
                                dialog.dismiss();
                            }
                        });
            }

        }
    }

    //构建请求的rechargeIds参数; 以","为分隔符
    private String buildRechargeIds() {
        if (selectedItems != null) {
            int count = selectedItems.size();
            if (count == 0) {
                return "";
            } else {
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < count - 1; i++) {
                    buffer.append(selectedItems.get(i).getRechargedId()).append(',');
                }
                buffer.append(selectedItems.get(count - 1).getRechargedId());
                return buffer.toString();
            }
        } else {
            return "";
        }

    }


    //拒绝补货
    private void refuseSupplyApply() {
        String token = getToken();
        if (TextUtils.isEmpty(token)) {
            goToLoginActivity();
        } else {
            String rechargeIds = buildRechargeIds();
            DataCallback callback = new DataCallback(null,
                    this) {
                @Override
                public void onSuccess(IApiNetMode iApiNetMode, int code) {
                    EventBusUtils.post(new ListReloadEvent());
                }


                //接收特殊结果
                @Override
                public void onSuccess(Object obj, int code) {
                    EventBusUtils.post(new ListReloadEvent());
                }

            };
            EasyBoxApiManager.getInstance().getEasyBoxNetApi(callback)
                    .refuseBoxSupplyApply(token, rechargeIds);
        }
    }

    //编辑状态下的点击无效
    @Override
    public void viewBoxApplyDetail(BoxSupplyListItem item) {
        if (!editMode) {
            HashMap<String, String> params = new HashMap<>();
            params.put(ActivityExtraKey.RECHARGE_ID.toString(), String.valueOf(item.getRechargedId()));
            params.put(ActivityExtraKey.BOX_IDS.toString(), String.valueOf(item.getBoxId()));
            startClass(getString(R.string.SupplyApplyDetailActivity),
                    params);
        }
    }

    public void onEventMainThread(ApplyRefreshEvent event) {
        pageIndex = 0;
        listEnd = false;
        loadListData(false);
    }

    public void onEventMainThread(SupplyRefreshEvent event) {
        pageIndex = 0;
        listEnd = false;
        loadListData(false);
    }
}
