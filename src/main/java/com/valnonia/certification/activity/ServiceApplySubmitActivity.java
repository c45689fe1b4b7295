/*
 * Chooses which application fragment to add to frame_content from the apply type and service
 * status read from the URL parameters. For apply type 2, checking statuses first load the
 * application detail and pick a fragment by its isTask value; other statuses show
 * HappyBuyApplyFragment with no detail. For apply type 3, APPLY_SERVICE and USER_CANCEL_APPLY
 * first submit through saveApply; other statuses show the submit form straight away. Later steps
 * arrive as HappyBuyServiceEvent and each adds another fragment on top. addFragment relies on
 * fragmentManager having been set in superViews.
 */
package com.valnonia.certification.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.valnonia.certification.R;
import com.valnonia.certification.api.CertificationApiManager;
import com.valnonia.certification.apply.ApplyRejectFragment;
import com.valnonia.certification.apply.BdServiceApplyFragment;
import com.valnonia.certification.apply.HappyBuyApplyFragment;
import com.valnonia.certification.apply.ServiceApplySubmitFragment;
import com.valnonia.certification.event.HappyBuyServiceEvent;
import com.valnonia.certification.event.ServiceActionEvent;
import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.userAuth.ApplyServiceBean;
import com.valnonia.core.bean.userAuth.HappyBuyServiceApplyDetail;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.ApplyServiceStatusEnum;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.ToastUtils;

import java.util.HashMap;

/**
 * 服务申请提交页面
 */
public class ServiceApplySubmitActivity extends ValnoNiaActivity {
    protected FragmentManager fragmentManager;
    /**
     * -1 matches neither 2 nor 3, so no fragment is added unless a parameter or the bean sets a
     * type.
     */
    private int applyType = -1;
    private int serviceStatus = -1; //记录服务状态
    private String serviceId;
    private ApplyServiceBean applyServiceBean;

    @Override
    public void superViews() {
        super.superViews();
        this.fragmentManager = this.getSupportFragmentManager();
    }

    @Override
    public int getViewId() {
        return R.layout.activity_lyt;
    }

    @Override
    public void afterViews() {
        //获取参数
        HashMap<String, String> urlParams = this.getUrlParam();
        if (urlParams != null) {
            if (urlParams.containsKey(ActivityExtraKey.SERVICE_APPLY_INFO.toString())) {
                applyServiceBean = JsonUtils.fromJson(urlParams.get(ActivityExtraKey.SERVICE_APPLY_INFO.toString()), ApplyServiceBean.class);
            }
            // Only takes effect when no bean was passed, because the bean's apply type overrides
            // it below.
            if (urlParams.containsKey(ActivityExtraKey.SERVICE_TYPE.toString())) {
                try {
                    // A non-numeric value leaves applyType at -1.
                    applyType = Integer.valueOf(urlParams.get(ActivityExtraKey.SERVICE_TYPE.toString()));
                } catch (NumberFormatException nfe) {

                }
            }
        }
        if (applyServiceBean != null && !TextUtils.isEmpty(applyServiceBean.getServiceName())) {
            titleBar.init(applyServiceBean.getServiceName() + "服务申请", true);
        } else {
            titleBar.init("服务申请", true);
        }
        if (applyServiceBean != null) {
            applyType = applyServiceBean.getApplyType();
            serviceStatus = applyServiceBean.getStatus();
            serviceId = applyServiceBean.getServiceTypeId();
        }
        if (applyType == 2) {
            if (serviceStatus == ApplyServiceStatusEnum.APPLY_CHECKING.getType()
                    || serviceStatus == ApplyServiceStatusEnum.SERVICE_DATA_CHECKING.getType()
                    ) {
                //申请状态为待审核 或者  资料待审核
                loadApplyDetail(serviceId);
            } else {
                showDetailFragment(null);
            }
        } else if (applyType == 3) {
            if (serviceStatus == ApplyServiceStatusEnum.APPLY_SERVICE.getType()
                    || serviceStatus == ApplyServiceStatusEnum.USER_CANCEL_APPLY.getType()) {
                saveApply(serviceId);
            } else {
                showApplyFragment(false);
            }
        }
    }

    //提交申请
    private void saveApply(String serviceId) {
        // On success it shows the submit form with hasApply false and posts a ServiceActionEvent
        // carrying the service id and 1. On failure no fragment is added and the page stays empty.
        String token = AppPreferences.getToken(getContext());
        DataCallback dataCallback = new DataCallback(null, this) {
            @Override
            public void onSuccess(IApiNetMode data, int code) {
                showApplyFragment(false);
                ServiceActionEvent actionEvent = new ServiceActionEvent(ServiceApplySubmitActivity.this.serviceId, 1);
                EventBusUtils.post(actionEvent);
            }
        };
        CertificationApiManager.getInstance().getIAuthenticationNetApi(dataCallback).saveServiceApply(token, serviceId);
    }

    /**
     * info is null when called from afterViews for non-checking statuses.
     */
    private void showDetailFragment(HappyBuyServiceApplyDetail info) {
        HappyBuyApplyFragment happyBuyApplyFragment = new HappyBuyApplyFragment();
        Bundle args = new Bundle();
        args.putParcelable(ActivityExtraKey.SERVICE_APPLY_INFO.toString(), applyServiceBean);
        args.putSerializable(ActivityExtraKey.SERVICE_APPLY_DETAIL.toString(), info);
        happyBuyApplyFragment.setArguments(args);
        addFragment(happyBuyApplyFragment, null);
    }

    private void showApplyFragment(boolean hasApply) {
        ServiceApplySubmitFragment fragment = new ServiceApplySubmitFragment();
        Bundle args = new Bundle();
        args.putParcelable(ActivityExtraKey.SERVICE_APPLY_INFO.toString(), applyServiceBean);
        args.putBoolean(ActivityExtraKey.HAS_SERVICE_APPLY.toString(), hasApply);
        fragment.setArguments(args);
        addFragment(fragment, null);
    }

    private void loadApplyDetail(String serviceId) {
        // isTask 3 shows the submit form with hasApply true, 1 shows BdServiceApplyFragment, 2
        // shows ApplyRejectFragment and 4 shows the detail fragment. A null response or any other
        // value adds nothing.
        String token = AppPreferences.getToken(ServiceApplySubmitActivity.this);
        DataCallback<HappyBuyServiceApplyDetail> dataCallback = new DataCallback<HappyBuyServiceApplyDetail>(new HappyBuyServiceApplyDetail(), this) {
            @Override
            public void onSuccess(HappyBuyServiceApplyDetail data, int code) {
                if (data != null) {

                    int isTask = data.getIsTask();
                    if (isTask == 3) {
                        showApplyFragment(true);
                    } else if (isTask == 1) {
                        BdServiceApplyFragment bdServiceApplyFragment = new BdServiceApplyFragment();
                        Bundle args = new Bundle();
                        args.putParcelable(ActivityExtraKey.SERVICE_APPLY_INFO.toString(), applyServiceBean);
                        args.putSerializable(ActivityExtraKey.SERVICE_APPLY_DETAIL.toString(), data);
                        bdServiceApplyFragment.setArguments(args);
                        addFragment(bdServiceApplyFragment, null);
                    } else if (isTask == 2) {
                        ApplyRejectFragment applyRejectFragment = new ApplyRejectFragment();
                        Bundle args = new Bundle();
                        args.putParcelable(ActivityExtraKey.SERVICE_APPLY_INFO.toString(), applyServiceBean);
                        args.putSerializable(ActivityExtraKey.SERVICE_APPLY_DETAIL.toString(), data);
                        applyRejectFragment.setArguments(args);
                        addFragment(applyRejectFragment, null);
                    } else if (isTask == 4) {
                        showDetailFragment(data);
                    }
                }
            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                super.onError(errorMsg, errorCode);
                // Toasts are switched off below, so the error message is shown here by hand.
                ToastUtils.toastShow(getContext(), errorMsg);
            }
        };
        // The loading dialog and automatic toast are both switched off for this request.
        dataCallback.setNeedToast(false);
        dataCallback.setNeedDialog(false);
        CertificationApiManager.getInstance().getIAuthenticationNetApi(dataCallback).getHappyBuyServiceApplyDetail(token, serviceId);
    }

    /**
     * Does nothing while the activity is finishing. It uses add rather than replace, so earlier
     * fragments stay underneath. Every call in this class passes a null name, so none of these
     * transactions go on the back stack.
     */
    protected void addFragment(BaseUiFragment baseUiFragment, String backStageName) {
        if (!isFinishing()) {
            final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (!TextUtils.isEmpty(backStageName)) {
                fragmentTransaction.addToBackStack(backStageName);
            }
            fragmentTransaction.add(R.id.frame_content, baseUiFragment).commit();
        }
    }

    /**
     * Step 0 shows the detail fragment, 1 the reject fragment and 2 the submit form with hasApply
     * false; any other step is ignored.
     */
    public void onEventMainThread(HappyBuyServiceEvent event) {
        HappyBuyServiceApplyDetail info = event.getInfo();
        int step = event.getStep();
        if (step == 0) {
            showDetailFragment(info);
        } else if (step == 1) {
            ApplyRejectFragment applyRejectFragment = new ApplyRejectFragment();
            Bundle args = new Bundle();
            args.putParcelable(ActivityExtraKey.SERVICE_APPLY_INFO.toString(), applyServiceBean);
            args.putSerializable(ActivityExtraKey.SERVICE_APPLY_DETAIL.toString(), info);
            applyRejectFragment.setArguments(args);
            addFragment(applyRejectFragment, null);
        } else if (step == 2) {
            showApplyFragment(false);
        }
    }
}
