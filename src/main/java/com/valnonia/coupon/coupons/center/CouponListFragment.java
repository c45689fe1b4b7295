/*
 * Shows one tab of a paged list of coupons for an order being settled, and on tab 0 lets the user
 * pick one coupon and send it back. newInstance packs key, meId, type and tab index into the
 * arguments, and loadExtraBundle reads them back. afterViews derives couponMode from the tab and
 * wires the choose button, and loadListData requests one page of ten coupons in that mode. Each
 * successful load posts the used and unused counts as TabNumHolder events for tabs 0 and 1.
 * Choosing a coupon calls selectCoupon; on success it posts the settled order and finishes the
 * host activity.
 */
package com.valnonia.coupon.coupons.center;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.bill.NewCouponBean;
import com.valnonia.core.bean.bill.NewCouponData;
import com.valnonia.core.bean.order.SettleOrderBean;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.model.result.SettleOrderHolder;
import com.valnonia.core.model.result.TabNumHolder;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.coupon.CouponR;
import com.valnonia.coupon.api.CouponApiImpl;
import com.valnonia.coupon.coupons.adapter.CouponSelectAdapter;

import java.util.ArrayList;

public class CouponListFragment extends LinearPagedListFragment{
    /**
     * Both key and meId stay empty strings until loadExtraBundle finds a bundle to read from.
     */
    private String meId = "";
    private String key = "";
    private String type;
    private int tabIndex;
    private int couponMode; // 第 0 个标签页为 1，其余为 0
    private TextView chooseButton;

    public static CouponListFragment newInstance(String key, String meId, String type, int tag){

        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        bundle.putString("me_id", meId);
        bundle.putString("type", type);
        bundle.putInt("currentTab", tag);

        CouponListFragment couponListFragment = new CouponListFragment();
        couponListFragment.setCache(true); //开启缓存
        couponListFragment.setArguments(bundle);

        return couponListFragment;
    }

    @Override
    protected void loadExtraBundle(Bundle bundle) {
        super.loadExtraBundle(bundle);
        // When a bundle is given, values come from the nested bundle under
        // ActivityExtraKey.BUNDLE. When it is null, they come from the arguments set by
        // newInstance.
        Bundle arg = bundle == null ? getArguments() : bundle.getBundle(ActivityExtraKey.BUNDLE.toString());
        if(arg != null){
            key = arg.getString("key");
            meId = arg.getString("me_id");
            type = arg.getString("type");
            tabIndex = arg.getInt("currentTab");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The values go into the inherited bundle field rather than directly into outState, and
        // are written before super runs.
        bundle.putString("key", key);
        bundle.putString("me_id", meId);
        bundle.putString("type", type);
        bundle.putInt("currentTab", tabIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        return  new CouponSelectAdapter(getContext(), couponMode, retryClickListener);
    }

    @Override
    protected int getListViewId() {
        return CouponR.IdRes2.recycle_list_view;
    }

    @Override
    public int getViewId() {
        return CouponR.LayoutRes2.fragment_enquiry_new_coupon;
    }

    @Override
    protected void afterViews() {
        // This is set before super.afterViews, so if the base class builds the adapter there,
        // createAdapter already sees the mode for this tab.
        couponMode = tabIndex == 0 ? 1 : 0;
        super.afterViews();

        adapter.setEmptyText(getString(CouponR.StringRes2.no_coupon));
        adapter.setEmptyImageResource(CouponR.DrawableRes2.icon_kong);

        chooseButton = (TextView) findViewById(CouponR.IdRes2.coupon_succ_choose);
        // The button stays hidden until a load shows at least one coupon on tab 0.
        chooseButton.setVisibility(View.GONE);

        if(tabIndex == 0){
            chooseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A selected id of zero or less counts as no selection and shows a toast
                    // instead of sending a request.
                    if(((CouponSelectAdapter) adapter).getSelectCouponId() > 0){
                        getCouponId(((CouponSelectAdapter) adapter).getSelectCouponId());
                    } else {
                        ToastUtils.toastShow(getContext(), "请选择一张优惠券", CouponR.DrawableRes2.tip_info_xhdip);
                    }
                }
            });
        }

    }

    @Override
    protected void loadListData(boolean dialog) {
        String token = getToken();
        if(checkLogin()) {
            DataCallback<NewCouponData> couponDataCallback = new DataCallback<NewCouponData>(new NewCouponData(), this) {
                @Override
                public void onSuccess(NewCouponData entity, int resultCode) {
                    ((InitDataAdapter) adapter).initData(true);

                    // If entity is null, couponList stays null, and setListData receives null.
                    ArrayList<NewCouponBean> couponList = null;
                    if (entity != null) {
                        couponList = entity.getCoupons();
                        int unUsedCouponNum = entity.getUnusedNum();
                        int usedCouponNum = entity.getUsedNum();
                        // The used count is posted for tab 0 and the unused count for tab 1.
                        EventBusUtils.post(new TabNumHolder(0, usedCouponNum));
                        EventBusUtils.post(new TabNumHolder(1, unUsedCouponNum));
                    }

                    setListData(couponList);

                    // The choose button shows only on tab 0 and only when the adapter holds at
                    // least one coupon. For example, tab 1 with 5 coupons keeps it hidden, and so
                    // does tab 0 with none.
                    if (adapter.getListSize() > 0) {
                        if(tabIndex == 0){
                            chooseButton.setVisibility(View.VISIBLE);
                        } else {
                            chooseButton.setVisibility(View.GONE);
                        }
                    } else {
                        chooseButton.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAfter(int resultCode) {
                    super.onAfter(resultCode);
                    // Both the pull-to-refresh and the load-more indicators are stopped here, so
                    // whichever kind of load started the request stops its spinner.
                    recycleView.refreshComplete();
                    recycleView.loadMoreComplete();
                }

                @Override
                public void onError(String errorDesc, String msgCode) {
                    super.onError(errorDesc, msgCode);
                    ((InitDataAdapter) adapter).initData(true);
                    showNoNetwork();

                    // On error the button follows the items already in the adapter, so coupons
                    // loaded earlier keep it visible on tab 0.
                    if (adapter.getListSize() > 0) {
                        if(tabIndex == 0){
                            chooseButton.setVisibility(View.VISIBLE);
                        } else {
                            chooseButton.setVisibility(View.GONE);
                        }
                    } else {
                        chooseButton.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onConnectFail() {
                    super.onConnectFail();
                    showNoNetwork();
                }
            };
            // The dialog flag passed in decides whether a loading dialog shows during this
            // request.
            couponDataCallback.setNeedDialog(dialog);
            // The request sends pageIndex + 1 with a page size of 10; for example, pageIndex 2
            // asks for page 3.
            new CouponApiImpl(couponDataCallback).getSettleCouponList(token, key, meId,
                    couponMode, pageIndex + 1, 10);
        }
    }


    /**
     * Sends the chosen coupon id with this fragment's key and meId to selectCoupon. Only a
     * non-null result posts a SettleOrderHolder and finishes the activity; otherwise the screen
     * stays open.
     */
    public void getCouponId(long couponId) {
        String token = getToken();
        new CouponApiImpl(new DataCallback<SettleOrderBean>(new SettleOrderBean(), this) {
            @Override
            public void onSuccess(SettleOrderBean entity, int resultCode) {
                if (entity != null) {
                    EventBusUtils.post(new SettleOrderHolder(entity));
                    getActivity().finish();
                }
            }
        }).selectCoupon(token, key, meId, couponId);
    }
}
