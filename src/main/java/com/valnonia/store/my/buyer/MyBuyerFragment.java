/*
 * Hosts the buyer side of the "my" page: it creates presenters for the header, services, orders
 * and business rights, then requests fresh permissions, counts and services each time the fragment
 * resumes. Permissions go to rightsPresenter. The combined order and message counts go to both the
 * header presenter and the order presenter. The service list is fetched by its own presenter.
 * Event-bus callbacks for user info and supply status update the header only while the fragment is
 * visible.
 */
package com.valnonia.store.my.buyer;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.dialog.DialogHelper2;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.UserInfo;
import com.valnonia.core.bean.store.my.OrderAndMsgBean;
import com.valnonia.core.bean.store.my.UserUsedFunction;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.UserTypeEnum;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.store.StoreResources;
import com.valnonia.store.event.SupplyStatusBean;
import com.valnonia.store.event.UserInfoBean;

public class MyBuyerFragment extends BaseUiFragment implements View.OnClickListener {

    private BuyerInfoPresenter buyerInfoPresenter;
    private BusinessTabController rightsPresenter;
    private OrderTabController orderPresenter;
    private TextView callView;
    private MyServicePresenter servicePresenter;

    /**
     * The status string is stored under the AUTH_STATUS key in the arguments bundle, which Android
     * keeps when the fragment is re-created.
     */
    public static MyBuyerFragment newInstance(String authStatus) {
        Bundle args = new Bundle();
        args.putString(ActivityExtraKey.AUTH_STATUS.toString(), authStatus);
        MyBuyerFragment fragment = new MyBuyerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public int getViewId() {
        return StoreResources.layout.fragment_my_buyer_new;
    }

    @Override
    public void superViews() {
        super.superViews();
        initViews();
    }

    @Override
    protected void afterViews() {

    }

    private void initViews() {
        callView = (TextView) findViewById(StoreResources.id.call_layout);
        // onResume dereferences these presenters, so they must be created here before the first
        // resume. Each one receives the fragment's root view so it can find its own widgets.
        buyerInfoPresenter = new BuyerInfoPresenter(this, view);
        servicePresenter = new MyServicePresenter(this, view);
        orderPresenter = new OrderTabController(this, view);
        rightsPresenter = new BusinessTabController(this, view);

        orderPresenter.initOrderView();
        callView.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The switch button is hidden on every resume, before the three refresh requests go out.
        buyerInfoPresenter.showChangeButton(false);

        loadPermissions();
        loadOrderCounts();
        servicePresenter.getUserServiceList();
    }

    /**
     * Events received while the fragment is not visible are ignored, not queued.
     */
    public void onEventMainThread(UserInfoBean event) {
        if (isVisible()) {
            UserInfo userInfo = event.getUserInfo();
            buyerInfoPresenter.setUserInfo(userInfo);
        }
    }

    public void onEventMainThread(SupplyStatusBean event) {
        if (isVisible()) {
            // A failed check or a supply-proxy account hides the switch button. Only a successful
            // non-proxy result passes its status on to the header.
            if (event.isSuccess()) {
                if (event.isSupplyProxy()) {
                    buyerInfoPresenter.showChangeButton(false);
                } else {
                    buyerInfoPresenter.updateAuthenticationStatus(event.getAuthenticationStatus());
                }
            } else {
                buyerInfoPresenter.showChangeButton(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == StoreResources.id.call_layout) {
            DialogHelper2.connectService(getActivity());
        }
    }

    /**
     * 获取用户权限信息
     */
    private void loadPermissions() {
        String token = getToken();
        // The stored role maps to the request code: 2 when it equals the seller type, 1 for any
        // other value.
        int role = AppPreferences.getUserRole(getActivity()) == UserTypeEnum.SELL.intValue() ? 2 : 1;
        DataCallback<UserUsedFunction> callback = new DataCallback<UserUsedFunction>(new UserUsedFunction(), this) {
            @Override
            public void onSuccess(UserUsedFunction function, int type) {
                // A null result leaves the business grid as it was, and errors fall through to the
                // base callback's handling.
                if (function != null) {
                    rightsPresenter.controlRight(function);
                }
            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                super.onError(errorMsg, errorCode);
            }
        };
        ApiManager.getInstance().getIMyInfoNetApi(callback).getStoreMemberPermission(token, String.valueOf(role));
    }

    /*
    * 订单和待处理信息
    * */
    private void loadOrderCounts() {
        String token = getToken();
        DataCallback<OrderAndMsgBean> callback = new DataCallback<OrderAndMsgBean>(new OrderAndMsgBean(), this) {
            @Override
            public void onSuccess(OrderAndMsgBean orderAndMsgBean, int type) {
                // One response feeds both the header's message and collect counts and the order
                // tab badges.
                if (orderAndMsgBean != null) {
                    buyerInfoPresenter.setCount(orderAndMsgBean);
                    orderPresenter.setCount(orderAndMsgBean);
                }
            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                super.onError(errorMsg, errorCode);
            }
        };
        ApiManager.getInstance().getIMyInfoNetApi(callback).getAllCount(token);
    }
}
