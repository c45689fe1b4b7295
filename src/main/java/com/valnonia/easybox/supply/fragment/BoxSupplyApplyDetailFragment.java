/*
 * Shows the goods of one supply apply and switches the screen between a read mode, with refuse and
 * set-time buttons, and an edit mode, with an add-goods button. A HostModeEvent addressed to this
 * fragment's host either enters edit mode or, for any other mode, submits every adapter row as one
 * JSON array and returns to read mode once the server accepts it. Goods picked on another screen
 * arrive as a ListEvent and are appended unless their serial id is already listed. Rows are
 * removed only after a confirm dialog. editMode, rechargeId and boxIds are read from the arguments
 * or the saved bundle before the views are set up.
 */
package com.valnonia.easybox.supply.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.easybox.BoxSupplyApplyDetailListItem;
import com.valnonia.core.bean.easybox.GoodsListResp;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.easybox.EasyBoxResources;
import com.valnonia.easybox.api2.EasyBoxApiManager;
import com.valnonia.easybox.supply.adapter.BoxSupplyApplyDetailAdapter;
import com.valnonia.easybox.supply.event.ApplyRefreshEvent;
import com.valnonia.easybox.supply.event.HostModeEvent;
import com.valnonia.easybox.supply.event.ListEvent;
import com.valnonia.easybox.supply.event.ListReloadEvent;
import com.valnonia.easybox.supply.event.SupplyRefreshEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BoxSupplyApplyDetailFragment extends BoxSupplyApplyDetailFragment2 implements View.OnClickListener, ItemSelectListener<BoxSupplyApplyDetailListItem> {
    /**
     * Decides which action buttons show and whether the adapter renders in edit mode; it starts
     * false and is set back to false after a successful submit.
     */
    private boolean editMode = false;
    /**
     * rechargeId goes unchanged into the submit, refuse and set-time calls, while boxIds is sent
     * only with the submit.
     */
    private String rechargeId;
    private String boxIds;
    @Override
    protected void loadExtraBundle(Bundle savedState) {
        super.loadExtraBundle(savedState);
        // The arguments are used on first creation, and the nested BUNDLE entry is used when
        // restoring.
        Bundle bundle = null;
        if (savedState == null) {
            bundle = getArguments();
        } else {
            bundle = savedState.getBundle(ActivityExtraKey.BUNDLE.toString());
        }

        if (bundle != null) {
            editMode = bundle.getBoolean(ActivityExtraKey.EDIT_MODE.toString(), false);
            rechargeId = bundle.getString(ActivityExtraKey.RECHARGE_ID.toString());
            boxIds = bundle.getString(ActivityExtraKey.BOX_IDS.toString());
        } else {
            // Without a bundle the ids stay null and the screen opens in read mode.
            editMode = false;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The edit flag is stored as false, so a restore from this bundle reopens in read mode,
        // while both ids are kept as they are.
        bundle.putBoolean(ActivityExtraKey.EDIT_MODE.toString(), false);
        bundle.putString(ActivityExtraKey.RECHARGE_ID.toString(), rechargeId);
        bundle.putString(ActivityExtraKey.BOX_IDS.toString(), boxIds);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        return new BoxSupplyApplyDetailAdapter(getContext(), this);
    }

    @Override
    public int getViewId() {
        return EasyBoxResources.LayoutRes2.fragment_box_supply_apply_detail_list_edit;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        ((BoxSupplyApplyDetailAdapter)adapter).editMode(editMode);
        // Buttons are set to match the loaded mode before the click listeners are attached.
        refreshButtons();
        findViewById(EasyBoxResources.IdResources.button_refuse).setOnClickListener(this);
        findViewById(EasyBoxResources.IdResources.button_set_time).setOnClickListener(this);
        findViewById(EasyBoxResources.IdResources.button_add_supply).setOnClickListener(this);
    }

    /**
     * Edit mode shows only the add button, and read mode shows refuse and set-time and hides add.
     */
    private void refreshButtons() {
        if (editMode) {
            findViewById(EasyBoxResources.IdResources.button_refuse).setVisibility(View.GONE);
            findViewById(EasyBoxResources.IdResources.button_set_time).setVisibility(View.GONE);
            findViewById(EasyBoxResources.IdResources.button_add_supply).setVisibility(View.VISIBLE);
        } else {
            findViewById(EasyBoxResources.IdResources.button_refuse).setVisibility(View.VISIBLE);
            findViewById(EasyBoxResources.IdResources.button_set_time).setVisibility(View.VISIBLE);
            findViewById(EasyBoxResources.IdResources.button_add_supply).setVisibility(View.GONE);
        }
    }


    /**
     * Events for other hosts are ignored. MODE_ONE enters edit mode, and every other mode is taken
     * as the request to save.
     */
    public void onEventMainThread(HostModeEvent event) {
        if (event.getFromHost().equals(getThisHost())) {
            if (event.getMode() == HostModeEvent.MODE_ONE) {
                editMode = true;
                refreshButtons();
                ((BoxSupplyApplyDetailAdapter)adapter).editMode(true);
                // Existing rows are redrawn so they pick up the adapter's new mode.
                adapter.notifyDataSetChanged();
            } else {
                submitApply();
            }
        }
    }

    /**
     * With no token the user is sent to login and nothing is submitted. On success the screen
     * leaves edit mode and a SupplyRefreshEvent tells other views to reload.
     */
    private void submitApply() {
        String userToken = getToken();
        if (!TextUtils.isEmpty(userToken)) {
            String json = buildApplyJson();

            DataCallback dataCallback = new DataCallback(null, this) {
                public void onSuccess(IApiNetMode mode, int reqType) {
                    resetAfterSubmit();
                    EventBusUtils.post(new SupplyRefreshEvent());
                }
            };

            EasyBoxApiManager.getInstance().getEasyBoxNetApi(dataCallback)
                    .editSupplyApplyInfo(userToken, boxIds, rechargeId, json);

        } else {
            goToLoginActivity();
        }
    }

    /**
     * Each row's toSubmitJson text is joined with commas inside brackets; for two rows A and B the
     * buffer becomes "A,B," and then "A,B", and the result is "[A,B]".
     */
    private String buildApplyJson() {
        StringBuffer buffer = new StringBuffer();
        ArrayList<BoxSupplyApplyDetailListItem> list = adapter.getList();
        for (int i = 0, j = list.size(); i < j; i++) {
            BoxSupplyApplyDetailListItem item = list.get(i);
            String json = item.toSubmitJson();
            buffer.append(json);
            buffer.append(',');
        }
        // An empty list leaves the buffer empty, and the result is "[]".
        if (buffer.length() > 0) {
            buffer.deleteCharAt(buffer.length() - 1);
        }
        return "[" + buffer.toString() + "]";
    }

    /**
     * The flag, buttons and adapter mode are reset before afterSubmit and a single redraw, so the
     * rows are drawn once in their final read state.
     */
    private void resetAfterSubmit() {
        editMode = false;
        refreshButtons();
        ((BoxSupplyApplyDetailAdapter) adapter).editMode(false);
        ((BoxSupplyApplyDetailAdapter) adapter).afterSubmit();
        adapter.notifyDataSetChanged();
    }

    /**
     * Refuse asks for confirmation first. Set-time opens the date screen with only the recharge
     * id. Add opens goods selection for a result.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == EasyBoxResources.IdResources.button_refuse) {
            final ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.show("提示", getString(EasyBoxResources.StringRes2.easy_box_action_refuse_box_supply_apply), "取消", "确定", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refuseApply();
                    dialog.dismiss();
                }
            });
        } else if (id == EasyBoxResources.IdResources.button_set_time) {
            //跳转到时间设置界面
            HashMap<String, String> map = new HashMap<>();
            map.put(ActivityExtraKey.RECHARGE_ID.toString(), rechargeId);
            startClass(getString(EasyBoxResources.StringRes2.SupplyDateSelectActivity), map);
        } else if (id == EasyBoxResources.IdResources.button_add_supply) {
            //跳转到商品选择界面
            startClassForResult(getString(EasyBoxResources.StringRes2.AddCommodityActivity), null, 10001);

        }
    }

    /**
     * On success, ApplyRefreshEvent and ListReloadEvent are posted so list screens reload, and
     * then the hosting activity is closed.
     */
    private void refuseApply() {
        String userToken = getToken();
        if (!TextUtils.isEmpty(userToken)) {
            DataCallback dataCallback = new DataCallback(null, this) {
                public void onSuccess(IApiNetMode mode, int reqType) {
                    EventBusUtils.post(new ApplyRefreshEvent());
                    EventBusUtils.post(new ListReloadEvent());
                    // The fragment may already be detached when the response arrives, so there may
                    // be no activity to finish.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            };
            EasyBoxApiManager.getInstance().getEasyBoxNetApi(dataCallback)
                    .refuseBoxSupplyApply(userToken, rechargeId);
        } else {
            goToLoginActivity();
        }
    }


    /**  点击操作（商品条目的删除）  */
    @Override
    public void itemSelect(final BoxSupplyApplyDetailListItem boxSupplyApplyDetailListItem) {
        // The row is removed only if the user confirms the dialog, and cancelling leaves the list
        // unchanged.
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.show("提示", getString(EasyBoxResources.StringRes2.easy_box_action_confirm_delete_merchant), "取消", "确定", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteItem(boxSupplyApplyDetailListItem);
                dialog.dismiss();
            }
        });
    }


    private boolean hasSerialId(ArrayList<BoxSupplyApplyDetailListItem> list, long serialId) {
        for (BoxSupplyApplyDetailListItem item : list) {
            if (item.getSerialId() == serialId) {
                return true;
            }
        }
        return false;
    }
    /**
     * A null item is ignored, and removal is left to the inherited removeItem.
     */
    private void deleteItem(BoxSupplyApplyDetailListItem item) {
        if (item != null) {
            removeItem(item);
        }
    }

    /**
     * This is a linear scan that returns true as soon as any row has the given serial id.
     */
    private boolean containsSerialId(ArrayList<BoxSupplyApplyDetailListItem> list, long id) {
        for (BoxSupplyApplyDetailListItem item1 : list) {
            if (item1.getSerialId() == id) {
                return true;
            }
        }
        return false;
    }


    /**
     * A null or empty list is ignored.
     */
    public void onEventMainThread(ListEvent<GoodsListResp> event) {
        List<GoodsListResp> list = event.getList();
        if (list != null && list.size() > 0) {
            ArrayList<BoxSupplyApplyDetailListItem> orginalList = adapter.getList();
            for (GoodsListResp resp : list) {
                BoxSupplyApplyDetailListItem item = new BoxSupplyApplyDetailListItem();
                // Goods whose serial id is already in the adapter are skipped, so picking the same
                // goods twice does not add a second row.
                if (!containsSerialId(orginalList, resp.getSerialId())) {
                    // A new row starts with an edit count of 1, a count of 0 and type 1, and takes
                    // its name, price, unit, ids and image from the picked goods.
                    item.setEditCount(1L);
                    item.setPrice(resp.getPrice());
                    item.setCounts(0L);
                    item.setType(1);
                    item.setProductName(resp.getProductName());
                    item.setPmInfoId(resp.getProductId());
                    item.setUnitId(resp.getUnitId());
                    item.setUnitName(resp.getUnitName());
                    item.setSerialId(resp.getSerialId());
                    item.setUrlImg(resp.getImgUrl());
                    adapter.add(item);
                }
            }

            // The view is redrawn once after all additions, not once per row.
            adapter.notifyDataSetChanged();
        }

    }

}
