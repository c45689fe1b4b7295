/*
 * Lists lottery coupons for selection and submits the chosen ones. loadListData fetches the whole
 * list in one request, and load-more stays off. On success it clears both the adapter and the
 * layout manager's child views before adding the new items, so a reload replaces the list rather
 * than appending to it. The submit button calls submitSelection, which sends the adapter's
 * selected ids. When the server accepts them, it posts a SelectedCouponNum event with the selected
 * count and then finishes the host activity.
 */
package com.valnonia.happybuy.coupon.fragment;

import android.text.TextUtils;
import android.view.View;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.LotrerytListBean;
import com.valnonia.core.bean.LotrerytListData;
import com.valnonia.core.bean.base.CommonMode;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.happybuy.R;
import com.valnonia.happybuy.coupon.LotteryListAdapter;
import com.valnonia.happybuylibs.model.SelectedCouponNum;
import com.valnonia.happybuylibs.c.BaseHappyBuyActivity;

import java.util.ArrayList;

import symelin.FootView;

public class LotterySelectFragment extends BaseHappyBuyActivity {
    @Override
    protected BaseStatusAdapter createAdapter() {
        return new LotteryListAdapter(getContext(), retryClickListener);
    }

    @Override
    protected FootView createFootView() {
        return null;
    }

    @Override
    public int getViewId() {
        return R.layout.lottery_list_fragment;
    }

    @Override
    protected int getListViewId() {
        return R.id.recycler_view;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // The list comes from a single response, so load-more is disabled from the start and
        // disabled again after each success.
        recycleView.setNoMore(true);
        findViewById(R.id.bt_sumbit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitSelection();
            }
        });
    }

    @Override
    protected void loadListData(boolean isShowLoading) {
        String token = getToken();
        // Without a token nothing is requested and no dialog is shown, so the list keeps its
        // current contents.
        if (TextUtils.isEmpty(token))return;

        DataCallback<LotrerytListData> mCallback = new DataCallback<LotrerytListData>(new LotrerytListData(), this) {
            @Override
            public void onSuccess(LotrerytListData lotrerytListData, int i) {
                ((InitDataAdapter)adapter).initData(true);
                // Removing the adapter items and detaching the layout manager's views drops the
                // rows from the previous load. Only a non-empty coupon list is added back, so an
                // empty or null response leaves the list empty.
                adapter.removeAll();
                recycleView.getLayoutManager().removeAllViews();
                if (lotrerytListData != null) {
                    ArrayList<LotrerytListBean> propAwardCoupon = lotrerytListData.getPropAwardCoupon();
                    if (propAwardCoupon != null && propAwardCoupon.size() > 0) {
                        ((LotteryListAdapter) adapter).addAll(propAwardCoupon, !isShowLoading);
                    }
                }
                // The whole list is refreshed once, after removal and insertion, whether or not
                // any rows were added.
                adapter.notifyDataSetChanged();
                recycleView.setNoMore(true);
            }

            @Override
            public void onError(String msg, String code) {
                super.onError(msg, code);
                ((InitDataAdapter)adapter).initData(true);
                // On error the adapter is marked initialised and the no-network state is shown
                // with a "reload" button. A connection failure gets the same treatment.
                showErrorState(R.drawable.no_network, getString(R.string.no_network), "重新加载");
            }

            @Override
            public void onConnectFail() {
                super.onConnectFail();
                ((InitDataAdapter)adapter).initData(true);
                showErrorState(R.drawable.no_network,getString(R.string.no_network),"重新加载");
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                recycleView.loadMoreComplete();
                // Both spinners are stopped after every outcome.
                recycleView.refreshComplete();
            }
        };
        mCallback.setNeedDialog(isShowLoading);

        if (token == null || token.isEmpty()) {
            return;
        }
        ApiManager.getInstance().getIHappyBuyNetApi(mCallback).getMyLotteryList(token);
    }

    private void submitSelection() {
        // The adapter builds the selection into a single string, which is sent as it is.
        String str = ((LotteryListAdapter) adapter).getSelectedIds();
        DataCallback<CommonMode<String>> callBack = new DataCallback<CommonMode<String>>(new CommonMode<String>(), this) {
            @Override
            public void onSuccess(CommonMode<String> commonMode, int i) {
                toastSuccess("选择完成");
                // The selected count is read from the adapter only after the server accepts the
                // ids. The event is posted before the activity is finished.
                EventBusUtils.post(new SelectedCouponNum(((LotteryListAdapter) adapter).getSelectedSize()));
                getActivity().finish();
            }

            @Override
            public void onError(String message, String code) {
                super.onError(message, code);
            }

        };
        // This call reads a fresh getToken() and sets no dialog flag on its callback. On error,
        // only the base handling runs and the screen stays open.
        ApiManager.getInstance().getIHappyBuyNetApi(callBack).setLotterySelectStatus(getToken(), str);
    }

}
