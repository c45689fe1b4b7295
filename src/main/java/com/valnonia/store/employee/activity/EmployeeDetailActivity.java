/*
 * Shows one store employee's details, fetched with the id read from the URL parameters, and lets
 * the user audit a pending application, enable or disable the employee, switch single operation
 * rights on or off, or remove the employee. The name, phone, apply time, enable switch and
 * horizontal package strip sit in a header view added to the rights ListView, so list positions
 * are offset by one. loadDetail fills the screen through showDetail, which keeps the package list
 * in rightPkgList for later package switches and copies the server status into the status field
 * that toggleUsedStatus sends. Most requests are skipped when no token is stored. Successful
 * status switches, removals and audits post a list-update event so the employee list can refresh.
 */
package com.valnonia.store.employee.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.component.widgets.DisableCheckBox;
import com.valnonia.component.widgets.MultiStateView;
import com.valnonia.component.widgets.recyclerview.adapter.OnItemClickListener;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.EventMsg;
import com.valnonia.core.bean.base.CommonMode;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.moduleBean.store.EmployeeAllAuthorityBean;
import com.valnonia.core.moduleBean.store.EmployeeAuthorityBean;
import com.valnonia.core.moduleBean.store.EmployeeDetail;
import com.valnonia.core.moduleBean.store.EmployeeOperateAuthorityBean;
import com.valnonia.core.moduleBean.store.EmployeeRightPackage;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.EventBusUtils;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.NetworkUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.store.StoreResources;
import com.valnonia.store.activity.OnPackageSelectListener;
import com.valnonia.store.adapter.AuthorityAdapter;
import com.valnonia.store.adapter.OperateAuthorityAdapter;
import com.valnonia.store.employee.dialog.RightsSelectDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EmployeeDetailActivity extends ValnoNiaActivity implements View.OnClickListener, OnPackageSelectListener {
    /**
     * 头部view，名字，手机，申请时间
     */
    private View headView;
    private TextView nameText;
    private TextView phoneText;
    private TextView applyTimeText;
    /**
     * Checked means status 2; it only changes after a successful switch request or when a detail
     * is shown.
     */
    private DisableCheckBox usedCheckBox;
    private RecyclerView authorityRecycler;
    private MultiStateView stateView;
    /**
     * 成员操作权限
     */
    private ListView operateListView;
    private Button deleteButton;
    private RelativeLayout usedLayout;
    private LinearLayout rejectLayout;
    private LinearLayout authorityLayout;
    /**
     * Read from the "empolee_id" URL parameter; it stays null when there are no URL parameters and
     * is then sent as-is with every request.
     */
    private String employeeId;
    private OperateAuthorityAdapter operateAdapter;
    /**
     * 权限包适配器
     */
    private AuthorityAdapter rightPackageAdapter;
    private HashMap<String, String> urlParams;
    /**
     * 权限包数据源
     */
    private List<EmployeeAuthorityBean> rightPkgList;
    /**
     * Mirrors the enable switch: 2 when checked, 1 otherwise. toggleUsedStatus sends this value as
     * it is before the switch flips.
     */
    private int status = 2;

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.activity_employee_detail;
    }

    @Override
    public void afterViews() {
        initViews();
        initData();
        initListeners();
    }

    /**
     * Inflates the header with no parent and pulls its widgets from it, so those fields refer to
     * the header rather than the activity layout.
     */
    private void initViews() {
        titleBar.init("员工详情", true);
        headView = LayoutInflater.from(this).inflate(StoreResources.LayoutRes2.employee_headview_layout, null);
        stateView = (MultiStateView) findViewById(StoreResources.IdRes2.common_multi_state_view);
        operateListView = (ListView) findViewById(StoreResources.IdRes2.employee_detail_lv_operate_authority);
        deleteButton = (Button) findViewById(StoreResources.IdRes2.bt_delete_my_empolee);
        rejectLayout = (LinearLayout) findViewById(StoreResources.IdRes2.ll_reject_to_apply);
        if (headView != null) {
            nameText = (TextView) headView.findViewById(StoreResources.IdRes2.employee_detail_tv_name);
            phoneText = (TextView) headView.findViewById(StoreResources.IdRes2.employee_detail_tv_phone);
            applyTimeText = (TextView) headView.findViewById(StoreResources.IdRes2.employee_detail_tv_applytime);
            usedCheckBox = (DisableCheckBox) headView.findViewById(StoreResources.IdRes2.employee_detail_check_box_isused);
            authorityRecycler = (RecyclerView) headView.findViewById(StoreResources.IdRes2.employee_detail_rv_authority);
            usedLayout = (RelativeLayout) headView.findViewById(StoreResources.IdRes2.employee_detail_rl_isused);
            authorityLayout = (LinearLayout) headView.findViewById(StoreResources.IdRes2.employee_detail_ll_authority);
        }
        // All four status-dependent sections stay hidden until updateButtons picks which to show
        // for the loaded status.
        rejectLayout.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);
        authorityLayout.setVisibility(View.GONE);
        usedLayout.setVisibility(View.GONE);

        Button rejectButton = (Button) findViewById(StoreResources.IdRes2.bt_reject_to_apply);
        Button consentBtn = (Button) findViewById(StoreResources.IdRes2.bt_consent_to_apply);
        rejectButton.setOnClickListener(this);
        usedLayout.setOnClickListener(this);
        consentBtn.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        // The header is added here, before initData calls setAdapter, because older platform
        // versions reject ListView headers added after an adapter.
        operateListView.addHeaderView(headView);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == StoreResources.IdRes2.employee_detail_rl_isused) {
            toggleUsedStatus();
        } else if (v.getId() == StoreResources.IdRes2.bt_reject_to_apply) {
            auditApply("refuse");
        } else if (v.getId() == StoreResources.IdRes2.bt_consent_to_apply) {
            auditApply("pass");
        } else if (v.getId() == StoreResources.IdRes2.bt_delete_my_empolee) {
            // A new dialog is built on each press and kept in confirmDialog so the confirm
            // listener can dismiss it before starting the delete request.
            confirmDialog = new ConfirmDialog(this);
            confirmDialog.show(null, "是否移除该员工", "取消", "确定", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (confirmDialog != null && confirmDialog.isShowing()) {
                        confirmDialog.dismiss();
                    }
                    deleteEmployee();
                }
            });

        }
    }

    ConfirmDialog confirmDialog;

    private void initData() {
        urlParams = getUrlParam();
        if (urlParams != null) {
            employeeId = urlParams.get("empolee_id");
        }
        rightPackageAdapter = new AuthorityAdapter(this);
        // The horizontal package strip is only given a layout manager and adapter on Gingerbread
        // or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            authorityRecycler.setLayoutManager(linearLayoutManager);
            authorityRecycler.setHasFixedSize(true);
            authorityRecycler.setAdapter(rightPackageAdapter);
        }
        operateAdapter = new OperateAuthorityAdapter(this);
        operateListView.setAdapter(operateAdapter);
        stateView.setIsshowContentView(false);
        loadDetail();
    }

    /**
     * Fills the header from a loaded detail and picks which controls show. Example: status 2
     * checks the switch and sets status to 2. Status 1 unchecks it, sets 1 and, through
     * updateButtons, shows the reject/consent row and hides the rights. Any other value, say 3,
     * also unchecks it and sets 1, but shows the full rights view because updateButtons gets the
     * raw value.
     */
    private void showDetail(EmployeeDetail detail) {
        stateView.setViewState(0);
        // A null detail only changes the state view; the header keeps its previous text.
        if (detail != null) {
            nameText.setText(detail.getStoreMemberName());
            phoneText.setText(detail.getStoreMemberTelmum());
            applyTimeText.setText(DateUtils.covertDateToString(detail.getCreateTime()));
            int curStatus = detail.getStatus();
            if (curStatus == 2) {
                usedCheckBox.setChecked(true);
                status = 2;
            } else {
                usedCheckBox.setChecked(false);
                status = 1;
            }


            // The first package is selected and its rights are listed. If that package has no
            // rights, the list keeps whatever data it held before.
            if (StringUtils2.ListNotNull(detail.getRightPkgList())) {
                rightPackageAdapter.relaceData(detail.getRightPkgList());
                rightPkgList = detail.getRightPkgList();
                //选中第一个包
                EmployeeAuthorityBean firstPkgBean = rightPkgList.get(0);
                if (firstPkgBean != null) {
                    if (StringUtils2.ListNotNull(firstPkgBean.getRightList())) {
                        List<EmployeeOperateAuthorityBean> rightList = firstPkgBean.getRightList();
                        operateAdapter.setData(rightList);
                    }
                }
                rightPackageAdapter.setSelectPostion(0);
            }
            updateButtons(curStatus);
        }
    }

    /**
     * Returns the right list of the first package whose id equals keyId, compared null-safely with
     * TextUtils.equals. Null entries are skipped, and a null list or no match gives null, which
     * the caller passes to setData as-is.
     */
    private List<EmployeeOperateAuthorityBean> findRightList(List<EmployeeAuthorityBean> pkgList, String keyId) {
        if (pkgList != null) {
            for (int i = 0; i < pkgList.size(); i++) {
                EmployeeAuthorityBean pkgBean = pkgList.get(i);
                if (pkgBean != null) {
                    String pkgId = pkgBean.getId();
                    if (TextUtils.equals(keyId, pkgId)) {
                        return pkgBean.getRightList();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Status 1 shows only the reject/consent row and empties the rights list. Every other status
     * shows the remove button, the package strip and the enable switch instead.
     */
    private void updateButtons(int curStatus) {
        if (curStatus == 1) {
            rejectLayout.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.GONE);
            authorityLayout.setVisibility(View.GONE);
            operateAdapter.setData(null);
            usedLayout.setVisibility(View.GONE);

        } else {
            rejectLayout.setVisibility(View.GONE);
            deleteButton.setVisibility(View.VISIBLE);
            authorityLayout.setVisibility(View.VISIBLE);
            usedLayout.setVisibility(View.VISIBLE);

        }
    }

    private void initListeners() {
        operateListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<EmployeeOperateAuthorityBean> dataList = operateAdapter.getData();
                if (StringUtils2.ListNotNull(dataList)) {
                    // Position 0 is the header view, so rights start at position 1 and map to
                    // index position - 1. For example, position 3 reads dataList.get(2).
                    if (position >= 1) {
                        EmployeeOperateAuthorityBean operateBean = dataList.get(position - 1);
                        if (operateBean != null) {
                            //修改状态
                            int curStatus = operateBean.getStatus();
                            // Flips between 0 and 1: status 1 gives 0, and status 0 gives 1.
                            int nextStatus = (curStatus + 1) % 2;
                            LogUtil.d("OperateAuthority==" + nextStatus);
                            // An enabled right (status 1) is sent as the id to close, and any
                            // other as the id to open. The unused side is an empty string.
                            if (operateBean.getStatus() == 1) {
                                setOperateRight(nextStatus, position, "", operateBean.getId());
                            } else {
                                setOperateRight(nextStatus, position, operateBean.getId(), "");

                            }
                        }

                    }
                }
            }
        });
        rightPackageAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object data, int position) {
                // Marks the tapped package and swaps the rights list to that package's rights. The
                // rights are looked up by id in rightPkgList rather than read from the tapped
                // object.
                rightPackageAdapter.setSelectPostion(position);
                EmployeeAuthorityBean pkgBean = (EmployeeAuthorityBean) data;
                if (pkgBean != null) {
                    List<EmployeeOperateAuthorityBean> rightList = findRightList(rightPkgList, pkgBean.getId());
                    operateAdapter.setData(rightList);
                }
            }
        });
    }

    /**
     * Does nothing when no token is stored. On failure it shows the server message and switches to
     * the no-network view through netError, whose retry calls back here.
     */
    private void loadDetail() {
        String token = AppPreferences.getToken(this);
        if (StringUtils2.StringNotNull(token)) {
            DataCallback<EmployeeDetail> dataCallback = new DataCallback<EmployeeDetail>(new EmployeeDetail(), this) {
                @Override
                public void onSuccess(EmployeeDetail employeeDetail, int tag) {
                    showDetail(employeeDetail);
                }

                @Override
                public void onError(String errorMsg, String errorCode) {
                    super.onError(errorMsg, errorCode);
                    ToastUtils.toastShow(getContext(), errorMsg);
                    netError();
                }
            };
            ApiManager.getInstance().getIStoreClerkNetApi(dataCallback).clerkDetail(token, employeeId);
        }
    }

    /**
     * Sends one open or close id for the right at a ListView position. The bean is read at
     * position - 1 before the request starts, which relies on the caller having checked that the
     * adapter data is not empty. The local status only changes on success; a failure just shows
     * the server message.
     */
    private void setOperateRight(final int nextStatus, final int position, final String openRightId, final String closeRightId) {
        String token = AppPreferences.getToken(this);
        if (StringUtils2.StringNotNull(token)) {
            final EmployeeOperateAuthorityBean operateBean = operateAdapter.getData().get(position - 1);
            DataCallback<CommonMode<String>> dataCallback = new DataCallback<CommonMode<String>>(new CommonMode<String>(), this) {
                @Override
                public void onSuccess(CommonMode<String> stringCommonMode, int tag) {
                    // Updates the right that was clicked, even if the list has been switched to
                    // another package in the meantime.
                    operateBean.setStatus(nextStatus);
                    operateAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(String errorMsg, String errorCode) {
                    super.onError(errorMsg, errorCode);
                    ToastUtils.toastShow(getContext(), errorMsg);
                }
            };
            ApiManager.getInstance().getIStoreClerkNetApi(dataCallback).clerkRightSet(token, openRightId, closeRightId, employeeId);
        }
    }

    /**
     * Asks the server to switch the employee's enabled state, sending status as it is before the
     * change. Only on success is the switch flipped and status set to match it (checked gives 2,
     * unchecked gives 1), after which the employee list is told to refresh.
     */
    private void toggleUsedStatus() {

        String token = AppPreferences.getToken(this);
        if (StringUtils2.StringNotNull(token)) {
            DataCallback<CommonMode<String>> dataCallback = new DataCallback<CommonMode<String>>(new CommonMode<String>(), this) {
                @Override
                public void onSuccess(CommonMode<String> stringCommonMode, int tag) {
                    usedCheckBox.setChecked(!usedCheckBox.isChecked());
                    if (usedCheckBox.isChecked()) {
                        status = 2;
                    } else {
                        status = 1;
                    }
                    notifyListUpdate();
                }

                @Override
                public void onError(String errorMsg, String errorCode) {
                    super.onError(errorMsg, errorCode);
                    ToastUtils.toastShow(getContext(), errorMsg);
                }
            };
            ApiManager.getInstance().getIStoreClerkNetApi(dataCallback).clerkSwitchStatus(token, employeeId, status);
        }
    }

    /**
     * On success the list is told to refresh before this screen finishes. On failure the screen
     * stays open and shows a toast.
     */
    private void deleteEmployee() {
        String token = AppPreferences.getToken(this);
        if (StringUtils2.StringNotNull(token)) {
            DataCallback<CommonMode<String>> dataCallback = new DataCallback<CommonMode<String>>(new CommonMode<String>(), this) {
                @Override
                public void onSuccess(CommonMode<String> stringCommonMode, int tag) {
                    ToastUtils.toastShow(getContext(), "移除成功");
                    notifyListUpdate();
                    finish();
                }

                @Override
                public void onError(String errorMsg, String errorCode) {
                    super.onError(errorMsg, errorCode);
                    ToastUtils.toastShow(getContext(), errorMsg);
                }
            };
            ApiManager.getInstance().getIStoreClerkNetApi(dataCallback).deleteClerk(token, employeeId);
        }
    }

    /**
     * Posts the event type that MyEmployeeActivity listens for, which resets its status menu when
     * the event carries no status object.
     */
    private void notifyListUpdate() {
        EventMsg eventMsg = new EventMsg();
        eventMsg.setType("event_update_empleoee_list");
        EventBusUtils.post(eventMsg);
    }

    /**
     * Sends "pass" or "refuse" for the pending application, and both outcomes post a list-update
     * first. A pass hides the reject/consent row and, when data came back, opens
     * RightsSelectDialog with the employee id under the PHONE key and the returned package list. A
     * refuse closes the screen.
     */
    private void auditApply(final String actionType) {
        String token = AppPreferences.getToken(getContext());
        DataCallback<EmployeeAllAuthorityBean> dataCallback = new DataCallback<EmployeeAllAuthorityBean>(new EmployeeAllAuthorityBean(), this) {

            @Override
            public void onSuccess(EmployeeAllAuthorityBean data, int tag) {
                notifyListUpdate();
                if (TextUtils.equals(actionType, "pass")) {
                    ToastUtils.toastShow(getContext(), "同意申请成功");
                    rejectLayout.setVisibility(View.GONE);
                    //弹出选择权限包对话框
                    if (data != null) {
                        RightsSelectDialog dialog = new RightsSelectDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString(ActivityExtraKey.PHONE.toString(), employeeId);
                        bundle.putParcelableArrayList(ActivityExtraKey.PARCELABLE_LIST.toString(), data.getRightPkgList());
                        dialog.setArguments(bundle);
                        dialog.show(getSupportFragmentManager(), "");
                    }


                } else {
                    ToastUtils.toastShow(getContext(), "拒绝申请");
                    finish();
                }

            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                super.onError(errorMsg, errorCode);
                ToastUtils.toastShow(getContext(), errorMsg);
            }
        };
        ApiManager.getInstance().getIStoreClerkNetApi(dataCallback).clerkChosen(token, employeeId, actionType);
    }

    /**
     * Shows the no-network error view. Its retry only reloads when a connection is present;
     * otherwise it repeats the no-network toast.
     */
    public void netError() {
        stateView.setViewState(1);
        stateView.setCustomErrorView(StoreResources.DrawableRes2.no_network,
                getString(StoreResources.ActivityIds.no_network),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!NetworkUtils.isNetworkConnected(
                                EmployeeDetailActivity.this.getContext())) {
                            ToastUtils.toastShow(getContext(),
                                    getString(StoreResources.ActivityIds.no_network),
                                    StoreResources.DrawableRes2.tip_info_xhdip);
                        } else {
                            loadDetail();
                        }
                    }
                });
    }

    /**
     * Reloads the detail whenever an "event_update_emploeeinfo" event is delivered, so changes
     * made elsewhere show up here.
     */
    public void onEventMainThread(EventMsg msg) {
        if (TextUtils.equals(msg.getType(), "event_update_emploeeinfo")) {
            loadDetail();
        }
    }

    @Override
    public void select(ArrayList<EmployeeRightPackage> rightPkgList) {
        if (rightPkgList != null) {
            if (rightPkgList.size() > 0) {
            }
        }
    }
}
