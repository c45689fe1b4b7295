/*
 * Extends the supply application detail list with an edit mode for a replenishment plan. The mode
 * starts from the arguments and changes through ModeEvent: MODE_ONE enters editing, which shows
 * the add-goods button and hides cancel and complete. Any other mode submits the listed items as a
 * JSON array and leaves edit mode only on success. In view mode the buttons cancel the plan or
 * mark it complete; both finish the activity and post ApplyRefreshEvent. Goods delivered by a
 * ListEvent are appended unless their serial id is already listed, and items are removed after a
 * confirm dialog.
 */
package com.valnonia.easybox.supply.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.easybox.BoxSupplyApplyDetailListItem;
import com.valnonia.core.bean.easybox.GoodsListResp;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.easybox.EasyBoxResources;
import com.valnonia.easybox.api2.EasyBoxApiManager;
import com.valnonia.easybox.supply.adapter.SupplyApplyAdapter;
import com.valnonia.easybox.supply.event.HostModeEvent;
import com.valnonia.easybox.supply.event.ListEvent;
import com.valnonia.easybox.supply.event.ModeEvent;
import com.valnonia.easybox.supply.event.SupplyRefreshEvent;
import com.valnonia.easybox.supply.event.ApplyRefreshEvent;

import java.util.ArrayList;
import java.util.List;

import symelin.FootView;

public class SupplyPlanDetailEditFragment extends SupplyApplyDetailFragment implements
        View.OnClickListener, ItemSelectListener<BoxSupplyApplyDetailListItem> {

    private boolean editMode = false;
    private String rechargeId;
    private String boxIds;

    @Override
    protected void loadExtraBundle(Bundle bundle) {
        super.loadExtraBundle(bundle);
        // As in the parent, recreation reads the nested BUNDLE entry. When no extra bundle exists,
        // the fragment starts in view mode.
        Bundle extra = bundle == null ? getArguments() : bundle.getBundle(ActivityExtraKey.BUNDLE.toString());
        if (extra != null) {
            editMode = extra.getBoolean(ActivityExtraKey.EDIT_MODE.toString(), false);
            rechargeId = extra.getString(ActivityExtraKey.RECHARGE_ID.toString());
            boxIds  = extra.getString(ActivityExtraKey.BOX_IDS.toString());
        } else {
            editMode = false;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // EDIT_MODE is written as false, along with both ids, into the inherited bundle field
        // before the base class saves state.
        bundle.putBoolean(ActivityExtraKey.EDIT_MODE.toString(), false);
        bundle.putString(ActivityExtraKey.RECHARGE_ID.toString(),rechargeId);
        bundle.putString(ActivityExtraKey.BOX_IDS.toString(),boxIds);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        // Passing this as the ItemSelectListener routes the adapter's item selections to
        // itemSelect, which asks before deleting.
        return new SupplyApplyAdapter(getContext(), this);
    }

    @Override
    public int getViewId() {
        return EasyBoxResources.LayoutRes2.fragment_box_supply_plan_detail_list_edit;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // The plan's items are shown without load-more, and createFootView returning null adds no
        // footer.
        recycleView.setLoadingMoreEnabled(false);
        ((SupplyApplyAdapter) adapter).editMode(editMode);
        updateButtonVisibility();
        findViewById(EasyBoxResources.IdResources.button_cancel).setOnClickListener(this);
        findViewById(EasyBoxResources.IdResources.button_complete).setOnClickListener(this);
        findViewById(EasyBoxResources.IdResources.button_add_merchant).setOnClickListener(this);
    }

    @Override
    protected FootView createFootView() {
        return null;
    }

    private void updateButtonVisibility() {
        // The two button sets are mutually exclusive: editing shows only add-goods, and view mode
        // shows only cancel and complete.
        if (editMode) {
            findViewById(EasyBoxResources.IdResources.button_cancel).setVisibility(View.GONE);
            findViewById(EasyBoxResources.IdResources.button_complete).setVisibility(View.GONE);
            findViewById(EasyBoxResources.IdResources.button_add_merchant).setVisibility(View.VISIBLE);
        } else {
            findViewById(EasyBoxResources.IdResources.button_cancel).setVisibility(View.VISIBLE);
            findViewById(EasyBoxResources.IdResources.button_complete).setVisibility(View.VISIBLE);
            findViewById(EasyBoxResources.IdResources.button_add_merchant).setVisibility(View.GONE);
        }
    }

    public void onEventMainThread(ModeEvent modeEvent) {
        // Any mode other than MODE_ONE triggers a submit, even when the fragment is not in edit
        // mode.
        if (modeEvent.getMode() == HostModeEvent.MODE_ONE) {
            editMode = true;
            updateButtonVisibility();
            ((SupplyApplyAdapter) adapter).editMode(true);
            // The full notify redraws every row in its edit layout after the adapter's flag
            // changes.
            adapter.notifyDataSetChanged();
        } else {
            //提交
            submitPlanEdit();
        }
    }

    private void submitPlanEdit() {
        String token = getToken();
        if (TextUtils.isEmpty(token)) {
            goToLoginActivity();
        } else {
            // The JSON is built from the adapter's current list before the request is sent.
            // exitEditMode runs only in onSuccess, so a failed request leaves the fragment in edit
            // mode.
            String productJsons = buildSubmitJsonArray();
            DataCallback dataCallback = new DataCallback(null, this) {
                @Override
                public void onSuccess(IApiNetMode netMode, int page) {
                    exitEditMode();
                    EventBusUtils.post(new SupplyRefreshEvent());
                }
            };
            EasyBoxApiManager.getInstance().getEasyBoxNetApi(dataCallback)
                    .editSupplyApplyInfo(token,boxIds,rechargeId,productJsons);
        }
    }

    /**
     * Joins each item's toSubmitJson text with commas and then drops the trailing comma. Two items
     * giving A and B produce "A,B," and then "[A,B]"; an empty list yields "[]".
     */
    private String buildSubmitJsonArray() {
        ArrayList<BoxSupplyApplyDetailListItem> list = adapter.getList();
        int size = list.size();
        StringBuffer json = new StringBuffer();
        for (int i = 0; i < size; i++) {
            BoxSupplyApplyDetailListItem item = list.get(i);
            json.append(item.toSubmitJson());
            json.append(',');
        }
        if (json.length() > 0) {
            json.deleteCharAt(json.length() - 1);
        }
        return "["+json.toString()+"]";
    }

    private void exitEditMode() {
        editMode = false;
        updateButtonVisibility();
        ((SupplyApplyAdapter) adapter).editMode(false);
        ((SupplyApplyAdapter) adapter).afterSubmit();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == EasyBoxResources.IdResources.button_cancel) {
            //取消排期
            final ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.show("提示", getString(EasyBoxResources.StringRes2.easy_box_action_cancel_box_supply_plan),
                    "取消", "确定", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelSupplyPlan();
                    dialog.dismiss();
                }
            });
        } else if (id == EasyBoxResources.IdResources.button_complete) {
            //补货
            completeSupply();
        } else if (id == EasyBoxResources.IdResources.button_add_merchant) {
            startClassForResult(getString(EasyBoxResources.StringRes2.AddCommodityActivity), null,
                    10001);
        }
    }

    private void completeSupply() {
        String token = getToken();
        if (TextUtils.isEmpty(token)) {
            goToLoginActivity();
        } else {
            DataCallback dataCallback = new DataCallback(null, this) {
                @Override
                public void onSuccess(IApiNetMode netMode, int page) {
                    // The activity is checked for null because the callback can arrive after the
                    // fragment is detached. Completing finishes first and then posts
                    // ApplyRefreshEvent, while cancelling posts first and then finishes.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                    EventBusUtils.post(new ApplyRefreshEvent());
                }
            };
            EasyBoxApiManager.getInstance().getEasyBoxNetApi(dataCallback)
                    .supplyComplete(token, rechargeId);
        }
    }

    private void cancelSupplyPlan() {
        String token = getToken();
        if (TextUtils.isEmpty(token)) {
            goToLoginActivity();
        } else {
            DataCallback dataCallback = new DataCallback(null, this) {
                @Override
                public void onSuccess(IApiNetMode netMode, int page) {
                    EventBusUtils.post(new ApplyRefreshEvent());
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            };
            EasyBoxApiManager.getInstance().getEasyBoxNetApi(dataCallback)
                    .cancelSupplyPlan(token,rechargeId);
        }
    }

    @Override
    public void itemSelect(final BoxSupplyApplyDetailListItem item) {
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.show("提示", getString(EasyBoxResources.StringRes2.easy_box_action_confirm_delete_merchant),
                "取消", "确定", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteItem(item);
                dialog.dismiss();
            }
        });
    }

    private void deleteItem(BoxSupplyApplyDetailListItem item) {
        if (item != null) {
            // The cast to Object selects the removeItem overload that takes an Object. Afterwards
            // the empty view is shown only when no items remain.
            removeItem((Object) item);
            if (adapter.getListSize() == 0) {
                findViewById(EasyBoxResources.IdResources.list_empty_view).setVisibility(View.VISIBLE);
            } else {
                findViewById(EasyBoxResources.IdResources.list_empty_view).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Scans the list linearly, so adding n goods to m existing items costs n times m comparisons.
     */
    private boolean hasSerialId(ArrayList<BoxSupplyApplyDetailListItem> oldList, long serialId) {
        for (BoxSupplyApplyDetailListItem item: oldList) {
            if (item.getSerialId() == serialId) {
                return true;
            }
        }
        return false;
    }

    private boolean containsSerialId(ArrayList<BoxSupplyApplyDetailListItem> oldList, long serialId) {
        for (BoxSupplyApplyDetailListItem item: oldList) {
            if (item.getSerialId() == serialId) {
                return true;
            }
        }
        return false;
    }

    public void onEventMainThread(ListEvent<GoodsListResp> listEvent) {
        List<GoodsListResp> list = listEvent.getList();
        // A null or empty list changes nothing. Each good is checked by serial id against the
        // adapter's list, and a new good starts with edit count 1, counts 0 and type 1.
        if (list != null && list.size() > 0) {
            ArrayList<BoxSupplyApplyDetailListItem> oldList = adapter.getList();
            for (GoodsListResp goodsListResp : list) {
                BoxSupplyApplyDetailListItem item = new BoxSupplyApplyDetailListItem();
                if (!hasSerialId(oldList, goodsListResp.getSerialId())) {
                    item.setEditCount(1);
                    item.setPrice(goodsListResp.getPrice());
                    item.setCounts(0);
                    item.setType(1);
                    item.setProductName(goodsListResp.getProductName());
                    item.setPmInfoId(goodsListResp.getProductId());
                    item.setUnitId(goodsListResp.getUnitId());
                    item.setUnitName(goodsListResp.getUnitName());
                    item.setUrlImg(goodsListResp.getImgUrl());
                    item.setSerialId(goodsListResp.getSerialId());
                    adapter.add(item);
                }
            }
            // A single notify after the loop redraws the whole batch at once.
            adapter.notifyDataSetChanged();
        }
    }
}
