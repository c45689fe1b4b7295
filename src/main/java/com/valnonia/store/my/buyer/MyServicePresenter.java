/*
 * Shows the user's applied services as a tab strip and decides what a tap on one of them does.
 * Construction finds the strip in the root view, attaches a ServiceTitleAdapter and binds the
 * clicks. getUserServiceList then fetches the list with the stored token, and showServices either
 * fills the adapter and shows the content or hides it. Tapping the strip's title opens the service
 * application screen. Tapping a service opens its entry URL or, when the service is suspended,
 * shows a dialog that offers to call the account manager.
 */
package com.valnonia.store.my.buyer;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.component.dialog.DialogHelper2;
import com.valnonia.component.widgets.recyclerview.adapter.OnItemClickListener;
import com.valnonia.component.widgets.titletabView.NewTitleLinearTabView;
import com.valnonia.core.ApiManager;
import com.valnonia.core.AppResources;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.userAuth.ApplyServiceBean;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.store.StoreResources;

import java.util.ArrayList;
import java.util.List;

public class MyServicePresenter {

    private ServiceTitleAdapter serviceAdapter;
    private BaseActivity hostFragment;
    private NewTitleLinearTabView tabView;
    private Context context;

    public MyServicePresenter(BaseActivity fragment, View rootView) {
        this.tabView = (NewTitleLinearTabView) rootView.findViewById(StoreResources.id.my_service_view);
        this.hostFragment = fragment;
        this.context = fragment.getActivity();
        setupAdapter();
    }

    private void setupAdapter() {
        serviceAdapter = new ServiceTitleAdapter(context);
        tabView.setAdapter(serviceAdapter);
        bindListeners();
    }

    private void bindListeners() {
        tabView.setOnTitleViewClick(new NewTitleLinearTabView.OnTitleViewClick() {
            @Override
            public void onTitleClick() {
                hostFragment.startClass(context.getString(StoreResources.string.ServiceApplyMainActivity), null);
            }
        });
        serviceAdapter.setOnItemClickListener(new OnItemClickListener<ApplyServiceBean>() {
            @Override
            public void onItemClick(ViewGroup group, View view, ApplyServiceBean serviceBean, int position) {
                showUserServiceInfo(hostFragment, serviceBean);
            }
        });
    }

    //获取用户所有的在服务
    public void getUserServiceList() {
        String token = AppPreferences.getToken(context);
        // With no stored token no request is made, and the strip keeps its current state.
        if (!TextUtils.isEmpty(token)) {
            DataCallback<CommonListMode<ApplyServiceBean>> dataCallback = new DataCallback<CommonListMode<ApplyServiceBean>>(
                    new CommonListMode<>(new ApplyServiceBean()),
                    hostFragment) {
                @Override
                public void onSuccess(CommonListMode<ApplyServiceBean> applyServiceBeanCommonListMode, int key) {
                    // The rows are passed on as returned, and showServices uses ListNotNull to
                    // decide whether to show them.
                    ArrayList<ApplyServiceBean> applyServiceBeans = applyServiceBeanCommonListMode.getRows();
                    showServices(applyServiceBeans);
                }

                @Override
                public void onError(String msg, String code) {
                    super.onError(msg, code);
                }
            };
            ApiManager.getInstance().getIsUserCertificationNetApi(dataCallback).getUserServiceList(token);
        }
    }

    //刷新页面
    private void showServices(List<ApplyServiceBean> applyServiceBeans) {
        if (StringUtils2.ListNotNull(applyServiceBeans)) {
            serviceAdapter.replaceAll(applyServiceBeans);
            tabView.showContentView(true);
        } else {
            tabView.showContentView(false);
        }
    }

    //点击跳转或弹框
    public void showUserServiceInfo(final BaseActivity hostFragment, final ApplyServiceBean applyServiceBean) {
        // A stop time later than the current time means the service is suspended. With a stop time
        // of 2000 and a current time of 1500 the dialog appears, while equal values open the entry
        // URL.
        if (applyServiceBean.getCurrentStopTime() > applyServiceBean.getCurrentTime()) {
            // The message gives the release date, formatted with DateUtils.DATE_FORMAT, and tells
            // the user to ask their account manager for the reason.
            String message = "您已经被暂停使用该服务\n" +
                    "解除日期：" + DateUtils.covertDateToString(applyServiceBean.getCurrentStopTime(), DateUtils.DATE_FORMAT) + "\n" +
                    "详细原因请咨询您的客户经理";
            final ConfirmDialog dialog = new ConfirmDialog(hostFragment);
            if (!dialog.isShowing()) {
                dialog.show("提示", message, "联系客户经理", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The first button closes the dialog and dials the manager's number. When
                        // StringUtils2 rejects the number, it shows a toast saying the number is
                        // empty instead.
                        dialog.dismiss();
                        if (StringUtils2.StringNotNull(applyServiceBean.getBdMobile())) {
                            DialogHelper2.connectMyPhone(hostFragment.getActivity(), applyServiceBean.getBdMobile());
                        } else {
                            ToastUtils.toastShow(hostFragment.getActivity(), "客户经理电话为空", AppResources.drawable.tip_info_xhdip);
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The second button only closes the dialog.
                        dialog.dismiss();
                    }
                });
            }
        } else {
            // When the service is not suspended, the entry URL is handed straight to startClass
            // with no extras.
            hostFragment.startClass(applyServiceBean.getEntryUrl(), null);
        }

    }
}
