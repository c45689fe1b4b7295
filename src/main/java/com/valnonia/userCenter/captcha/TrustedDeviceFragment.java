/*
 * Shows the signed-in user's trusted devices in a single, unpaged list and lets the user delete
 * one. loadListData fetches the whole list with the stored token, shows the title only when rows
 * exist, and hides it on errors while showing the no-network state. Deleting a device through the
 * adapter callback signs the user out. This clears login data and stored cards, opens the login
 * screen with CLEAR_TOP and closes the current activity.
 */
package com.valnonia.userCenter.captcha;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.api3.UserApi;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.TrustedDevice;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.utils.MyFrendsDao;
import com.valnonia.userCenter.R;
import com.valnonia.userCenter.devices.TrustedDeviceAdapter;
import symelin.FootView;

import java.util.HashMap;

public class TrustedDeviceFragment extends LinearPagedListFragment implements TrustedDeviceAdapter.DeleteListener {
    TrustedDeviceAdapter trustedAdapter;

    @Override
    protected BaseStatusAdapter createAdapter() {
        // Kept as a typed field because initViews and loadListData call TrustedDeviceAdapter
        // methods such as setEmptyText, setItemOnclick and getListSize.
        trustedAdapter = new TrustedDeviceAdapter(getActivity(), retryClickListener);
        return trustedAdapter;
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_trust_list;

    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // initViews relies on trustedAdapter, which createAdapter assigned.
        initViews();
        initData4();
    }

    @Override
    protected Drawable getDivider() {
        return null;
    }

    @Override
    protected FootView createFootView() {
        CommonRecycleFootLoadingView footloadingview = new CommonRecycleFootLoadingView(getContext());
        footloadingview.hideFootLine();
        return footloadingview;
    }


    @Override
    protected LinearLayoutManager createLayoutManager() {
        LinearLayoutManager vertical = new LinearLayoutManager(getContext());
        vertical.setOrientation(LinearLayoutManager.VERTICAL);
        return vertical;
    }

    private TextView titleView;

    void initViews() {
        titleView = (TextView) findViewById(R.id.tv_top_title);
        titleView.setVisibility(View.GONE);
        // Paging is turned off because loadListData always resets pageIndex to 0 and fetches the
        // full list in one request.
        recycleView.setLoadingMoreEnabled(false);
        recycleView.setNoMore(true);
        trustedAdapter.setEmptyText("当前可信设备");
        // This fragment receives the adapter's delete events through deleteTrustedDevice.
        trustedAdapter.setItemOnclick(this);
    }

    void initData4() {
    }

    @Override
    protected void loadListData(boolean showDialog) {//获取可信设备
        pageIndex = 0;
        String accessToken = getToken();
        // With an empty token no request is made, so the list, the title and the refresh
        // indicators are left as they were.
        if (!TextUtils.isEmpty(accessToken)) {
            DataCallback<CommonListMode<TrustedDevice>> callBack = new DataCallback<CommonListMode<TrustedDevice>>(new CommonListMode<TrustedDevice>(new TrustedDevice()), this) {
                @Override
                public void onSuccess(CommonListMode<TrustedDevice> object, int resId) {
                    setListData(object.getRows());
                    // The title depends on the adapter size after setListData, so an empty result
                    // hides it.
                    if (trustedAdapter.getListSize() > 0) {
                        titleView.setVisibility(View.VISIBLE);
                    } else {
                        titleView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAfter(int resultState) {
                    super.onAfter(resultState);
                    // Ends both the refresh and load-more indicators after the base handling.
                    recycleView.refreshComplete();
                    recycleView.loadMoreComplete();
                }

                @Override
                public void onError(String message, String code) {
                    super.onError(message, code);
                    showNoNetwork();
                    titleView.setVisibility(View.GONE);
                }

                @Override
                public void onConnectFail() {
                    super.onConnectFail();
                    showNoNetwork();
                    titleView.setVisibility(View.GONE);
                }
            };
            // showDialog decides whether the callback shows a progress dialog for this load.
            callBack.setNeedDialog(showDialog);
            new UserApi(callBack).getTrustedDeviceList(accessToken);
        }

    }

    @Override
    public void deleteTrustedDevice(String id, boolean showDialog) {
        // Unlike loadListData, the token is not checked for emptiness before the delete request.
        String accessToken = getToken();
        UserApi userApi = new UserApi(new DataCallback(null, this) {
            @Override
            public void onSuccess(IApiNetMode object, int resId) {
                toastSuccess("删除该设备成功");
                // The list is not reloaded after a delete because signOut leaves this screen.
                signOut();
            }

            @Override
            public void onError(String message, String code) {
                super.onError(message, code);//删除失败
            }
        });
        userApi.deleteTrustedDevice(accessToken, id);
    }


    private void signOut() {
        // App统计退出功能配置数据
        AnalyticsHelper.onProfileSignOff();
        // Login preferences are cleared and stored cards deleted before the login screen is
        // opened.
        AppPreferences.exitLogin(getActivity());
        clearCards();
        HashMap hashMaps = new HashMap();
        hashMaps.put("callback", getString(R.string.MainBusinessAssistantActivity));
        // The "callback" extra holds the main assistant activity's name from resources. CLEAR_TOP
        // removes the activities above an existing login screen.
        startClassWithFlag(getResources().getString(R.string.UserLoginActivity), hashMaps, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getActivity().finish();
    }

    private void clearCards() {
        MyFrendsDao cardManager = new MyFrendsDao(getActivity());
        cardManager.delAllCard();
    }
}
