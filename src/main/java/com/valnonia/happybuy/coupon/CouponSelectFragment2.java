/*
 * Lets the user pick at most one coupon from a server-fetched list and reports the choice back.
 * loadExtraBundle reads the coupon type, the previously chosen coupon id and the amount.
 * loadListData then fetches the list with getSelectCouponList and, once data arrives, checks and
 * scrolls to the earlier choice. Row taps go through toggleChecked, which enforces single
 * selection on the entities' checked flags. The confirm button reads that flag back and calls
 * setCouponSelectStatus; on success it posts a CouponUsage event and finishes the hosting
 * activity.
 */
package com.valnonia.happybuy.coupon;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.ApiManager;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuylibs.c.BaseHappyBuyActivity;
import com.valnonia.happybuylibs.bean.coupon.CouponInfoEntity;
import com.valnonia.happybuylibs.bean.coupon.CouponSelectListEntity;
import com.valnonia.happybuylibs.model.CouponUsage;
import symelin.FootView;
import symelin.ItemSelectListener;

import java.util.ArrayList;

/**
 * 优惠券选择
 */
public class CouponSelectFragment2 extends BaseHappyBuyActivity implements View.OnClickListener, ItemSelectListener<CouponInfoEntity> {


    /**
     * Sent as the filter argument to getSelectCouponList.
     */
    private int couponType;
    /**
     * Id of the coupon chosen before this screen opened; 0 means none, which skips preselection
     * and the cancel call on confirm.
     */
    private long couponId;
    /**
     * Not used for any calculation here; it is passed unchanged into the CouponUsage event.
     */
    private double realMoney;
    /**
     * Copied from the last successful list response and handed back in CouponUsage.
     */
    private long canUseNum; //可用数量
    private TextView confirmBtn;
    /**
     * Set on confirm from the checked row; it stays null when confirm is pressed with nothing
     * checked, and the posted CouponUsage then carries null.
     */
    private CouponInfoEntity selectedCoupon;


    @Override
    public void onRecycleItemClick(CouponInfoEntity couponInfoEntity, int i) {
        toggleChecked(couponInfoEntity);
    }

    /**
     * Packs the arguments under keys that loadExtraBundle reads back, so the key strings must
     * match in both places.
     */
    public static CouponSelectFragment2 newInstance(int couponType, long couponId, double realMoney) {
        Bundle bundle = new Bundle();
        bundle.putInt("ty_pt", couponType);
        bundle.putLong("couponID", couponId);
        bundle.putDouble("realMoney", realMoney);
        CouponSelectFragment2 fragment = new CouponSelectFragment2();
        fragment.setArguments(bundle);
        fragment.setCache(true);
        return fragment;
    }

    @Override
    protected void loadExtraBundle(Bundle inState) {
        super.loadExtraBundle(inState);
        Bundle data;
        // On a fresh start the values come from the fragment arguments; after recreation they come
        // from a nested bundle stored under the BUNDLE key.
        if (inState == null) {
            data = getArguments();
        } else {
            data = inState.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        // With no bundle every field keeps its default of 0, so couponId 0 means nothing gets
        // preselected.
        if (data != null) {
            couponType = data.getInt("ty_pt");
            couponId = data.getLong("couponID");
            realMoney = data.getDouble("realMoney");
        }


    }

    @Override
    protected FootView createFootView() {
        CommonRecycleFootLoadingView footView = new CommonRecycleFootLoadingView(getContext());
        footView.hideFootLine();
        return footView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        bundle.putInt("ty_pt", couponType);
        bundle.putLong("couponID", couponId);
        bundle.putDouble("realMoney", realMoney);
        super.onSaveInstanceState(outState);
    }


    @Override
    protected int getListViewId() {
        return AppResources.ResId.mListView;
    }

    @Override
    public int getViewId() {
        return AppResources.ResLayout.fragment_nav_pulltorefreshlist;
    }


    @Override
    protected BaseStatusAdapter createAdapter() {

        return new SelectableCouponAdapter(getContext(), this, retryClickListener);
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // Pull-to-refresh is off; the list is fetched as one page and then marked as having no
        // more.
        recycleView.setPullRefreshEnabled(false);
        confirmBtn = (TextView) findViewById(AppResources.ResId.confirm_btn);
        confirmBtn.setOnClickListener(this);
        adapter.setEmptyImageResource(AppResources.ResDrawable.coupon_scan_receive_fail);
        adapter.setEmptyText("暂无可用优惠券");
    }

    @Override
    protected Drawable getDivider() {
        return null;
    }

    @Override
    protected void loadListData(boolean showLoading) {
        DataCallback<CouponSelectListEntity> callback = new DataCallback<CouponSelectListEntity>(new CouponSelectListEntity(), this) {
            @Override
            public void onSuccess(CouponSelectListEntity couponSelectListEntity, int id) {
                ((InitDataAdapter) adapter).initData(true);
                // A null response leaves the list null and keeps canUseNum from any earlier load.
                ArrayList<CouponInfoEntity> couponInfoEntities = null;
                if (couponSelectListEntity != null) {
                    canUseNum = couponSelectListEntity.getCanUseNum();
                    couponInfoEntities = couponSelectListEntity.getPropCoupon();
                }

                setListData(couponInfoEntities);

                // The whole list comes in one response, so load-more is shut off right away.
                recycleView.setNoMore(true);

                // The confirm button is hidden when no coupons came back and shown otherwise.
                if (adapter.getListSize() <= 0) {
                    confirmBtn.setVisibility(View.GONE);
                } else {
                    confirmBtn.setVisibility(View.VISIBLE);
                }
                // Preselection example: with couponId 42 found at index 3, that row gets checked
                // and the list scrolls to 3; if no row has id 42, nothing is checked and
                // findPosition returns -1.
                if (couponId != 0) {
                    setCheckedById(couponId);
                    adapter.notifyDataSetChanged();
                    recycleView.scrollToPosition(findPosition(couponId));
                }

            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                super.onError(errorMsg, errorCode);
                ((InitDataAdapter) adapter).initData(true);
                // On failure the adapter is reset and the no-network view is shown instead of a
                // list.
                showNoNetwork();
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Stops both the load-more and the refresh indicators once the request has
                // finished.
                recycleView.loadMoreComplete();
                recycleView.refreshComplete();
            }
        };
        // Loading is shown by the list itself rather than by a dialog.
        callback.setNeedDialog(false);
        String token = AppPreferences.getToken(getActivity());
        ApiManager.getInstance().getIHappyBuyNetApi(callback)
                .getSelectCouponList(token, couponType);
    }

    /**
     * Linear scan that returns the index of the first row whose coupon id matches, or -1 if none
     * does.
     */
    private int findPosition(long id) {
        int position = -1;
        int i = 0;
        ArrayList<CouponInfoEntity> list = adapter.getList();
        for (CouponInfoEntity entity : list) {
            if (id == entity.getCouponId()) {
                position = i;
                break;
            }
            i++;
        }
        return position;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == AppResources.ResId.confirm_btn) {
            // If a row is checked, its id is submitted with status 1. If none is checked, status 0
            // is sent for the earlier couponId to cancel it, and nothing happens when there was no
            // earlier choice.
            this.selectedCoupon = getCheckedCoupon();
            if (this.selectedCoupon != null) {
                submitCouponSelect(selectedCoupon.getCouponId(), 1);
            } else {
                if (this.couponId != 0) { //取消之前的选择
                    submitCouponSelect(this.couponId, 0);
                }
            }
        }
    }

    /**
     * Returns the first checked row or null; toggleChecked keeps at most one row checked.
     */
    private CouponInfoEntity getCheckedCoupon() {
        if (adapter != null) {
            ArrayList<CouponInfoEntity> list = adapter.getList();
            for (CouponInfoEntity entity : list) {
                if (entity.isChecked()) {
                    return entity;
                }
            }

        }
        return null;
    }


    /**
     * Checks only the first row with this id and leaves the others as they are; the caller
     * refreshes the adapter afterwards.
     */
    private void setCheckedById(long id) {
        if (adapter != null) {
            ArrayList<CouponInfoEntity> list = adapter.getList();
            for (CouponInfoEntity entity : list) {
                if (id == entity.getCouponId()) {
                    entity.setChecked(true);
                    break;
                }
            }

        }
    }


    /**
     * selectStatus is 1 to select or 0 to deselect, and both values are sent as strings. Only the
     * success path posts CouponUsage with the current canUseNum, realMoney and selectedCoupon and
     * then finishes the hosting activity.
     */
    private void submitCouponSelect(long id, int selectStatus) {
        ApiManager.getInstance().getIHappyBuyNetApi(new DataCallback(null, this) {
            @Override
            public void onSuccess(IApiNetMode mode, int id) {
                EventBusUtils.post(new CouponUsage(canUseNum, realMoney, selectedCoupon));
                getActivity().finish();
            }
        }).setCouponSelectStatus(getToken(), String.valueOf(id), String.valueOf(selectStatus));
    }


    /**
     * Tapping a checked row unchecks every row with its id. Tapping an unchecked row checks it and
     * clears all the others. Example: with A checked, tapping B leaves only B checked, and tapping
     * B again leaves nothing checked.
     */
    private void toggleChecked(CouponInfoEntity model) {
        if (adapter != null) {
            ArrayList<CouponInfoEntity> list = adapter.getList();
            if (model.isChecked()) {
                for (CouponInfoEntity entity : list) {
                    if (entity.getCouponId() == model.getCouponId()) {
                        entity.setChecked(false);
                    }
                }
            } else {
                for (CouponInfoEntity entity : list) {
                    if (entity.getCouponId() == model.getCouponId()) {
                        entity.setChecked(true);
                    } else {
                        entity.setChecked(false);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }


    }


}
