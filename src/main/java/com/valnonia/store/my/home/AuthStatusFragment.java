/*
 * Shows the user's seller verification state and reacts to it. superViews reads the starting
 * status from the fragment arguments, then initViews binds the views, draws that status and wires
 * three buttons. Later, SupplyStatusBean events replace the status and redraw it, and UserInfoBean
 * events fill in the phone number and avatar. The main button's action depends on the current
 * status: apply to open a store, open the verification details, or post a tag event that switches
 * to the seller page.
 */
package com.valnonia.store.my.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.dialog.DialogHelper2;
import com.valnonia.core.bean.UserInfo;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.AuthenticationStatus;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.store.StoreResources;
import com.valnonia.store.event.SupplyStatusBean;
import com.valnonia.store.event.TagBean;
import com.valnonia.store.event.UserInfoBean;

/**
 * 用户认证状态页面
 */
public class AuthStatusFragment extends BaseUiFragment implements View.OnClickListener {
    private ImageView userIcon;
    private TextView loginNameText;
    private TextView titleLeftText;
    private ImageView planIcon;
    private TextView authText;
    private TextView showAuthButton;
    private TextView doneText;
    /**
     * Starts as NONE; the AUTH_STATUS argument or a SupplyStatusBean event changes it, otherwise
     * the page shows the unverified state.
     */
    private AuthenticationStatus authStatus = AuthenticationStatus.NONE;

    /**
     * The status string is stored in the arguments under AUTH_STATUS and read back in superViews
     * to set the initial authStatus.
     */
    public static AuthStatusFragment newInstance(String authStatus) {
        Bundle bundle = new Bundle();
        bundle.putString(ActivityExtraKey.AUTH_STATUS.toString(), authStatus);
        AuthStatusFragment fragment = new AuthStatusFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.fragment_user_auth_status;
    }

    @Override
    public void superViews() {
        super.superViews();
        Bundle args = getArguments();
        // Without arguments the status stays NONE; with them, the current value is passed as the
        // second argument to getAuthenticationStatus.
        if (args != null) {
            authStatus = AuthenticationStatus.getAuthenticationStatus(args.getString(ActivityExtraKey.AUTH_STATUS.toString()), authStatus);
        }
        // Views are bound only here, so updateAuthStatus and both event handlers depend on
        // superViews having run first.
        initViews();
    }

    @Override
    protected void afterViews() {

    }

    private void initViews() {
        userIcon = (ImageView) findViewById(StoreResources.IdRes2.micon);
        loginNameText = (TextView) findViewById(StoreResources.IdRes2.txt_login_name);
        titleLeftText = (TextView) findViewById(StoreResources.IdRes2.title_left_text);
        planIcon = (ImageView) findViewById(StoreResources.IdRes2.mPlanIcon);
        authText = (TextView) findViewById(StoreResources.IdRes2.txt_auth_text);
        showAuthButton = (TextView) findViewById(StoreResources.IdRes2.btn_show_auth);
        doneText = (TextView) findViewById(StoreResources.IdRes2.txt_done);
        updateAuthStatus(authStatus);

        // The left title text is a fixed label meaning "switch to buyer"; its button posts the
        // buyer tag in onClick.
        titleLeftText.setText("切换为买家");

        findViewById(StoreResources.IdRes2.btn_show_auth).setOnClickListener(this);
        findViewById(StoreResources.IdRes2.btn_help).setOnClickListener(this);
        findViewById(StoreResources.IdRes2.btn_change_user_type).setOnClickListener(this);
    }

    /**
     * Each of the five known statuses sets the progress icon, the status text and the main button
     * label. The hint line shows for NONE, IN and UNFINISH and is hidden for NOT_PASSED and
     * PASSED. Any other value leaves the views as they were.
     */
    private void updateAuthStatus(AuthenticationStatus authStatusStr) {
        if (authStatusStr == AuthenticationStatus.NONE) {
            planIcon.setImageResource(StoreResources.DrawableRes2.plan_no);
            authText.setText("未认证");
            showAuthButton.setText("去认证");
            doneText.setVisibility(View.VISIBLE);
            doneText.setText("认证通过后即可开启云市场之旅");
        } else if (authStatusStr == AuthenticationStatus.IN) {
            planIcon.setImageResource(StoreResources.DrawableRes2.plan_ing);
            authText.setText("正在认证中...");
            showAuthButton.setText("查看认证信息");
            doneText.setVisibility(View.VISIBLE);
            doneText.setText("预计3天内完成认证");
        } else if (authStatusStr == AuthenticationStatus.NOT_PASSED) {
            planIcon.setImageResource(StoreResources.DrawableRes2.plan_faild);
            authText.setText("抱歉，认证未通过！");
            showAuthButton.setText("修改认证信息");
            doneText.setVisibility(View.GONE);
        } else if (authStatusStr == AuthenticationStatus.PASSED) {
            planIcon.setImageResource(StoreResources.DrawableRes2.plan_sucess);
            authText.setText("恭喜您，认证通过！");
            showAuthButton.setText("开启云市场之旅");
            doneText.setVisibility(View.GONE);
        } else if (authStatusStr == AuthenticationStatus.UNFINISH) {
            planIcon.setImageResource(StoreResources.DrawableRes2.plan_nocommint);
            authText.setText("认证未完成");
            showAuthButton.setText("去认证");
            doneText.setVisibility(View.VISIBLE);
            doneText.setText("认证通过后即可开启云市场之旅");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // The main button is routed by the stored authStatus, not by its label, so the field and
        // the drawn state must change together, as they do in onEventMainThread.
        if (id == StoreResources.IdRes2.btn_show_auth) {
            if (authStatus == AuthenticationStatus.NONE) {
                //未认证，先申请开店
                startClass(StoreResources.StringRes2.ApplyOpenStoreActivity, null);
            } else if (authStatus == AuthenticationStatus.PASSED) {
                //post tag，通过 tag 切换到我的 sellerFragment页面
                EventBusUtils.post(new TagBean("MyFragmentSellerNew"));
            } else {
                // IN, NOT_PASSED, UNFINISH and any other status open the verification details
                // page.
                startClass(StoreResources.StringRes2.MyAuthActivity, null);
            }
        } else if (id == StoreResources.IdRes2.btn_help) {
            // Help opens the customer service contact through DialogHelper2.
            DialogHelper2.connectService(getActivity());
        } else if (id == StoreResources.IdRes2.btn_change_user_type) {
            // Posts a TagBean with the buyer page name, the counterpart of the seller tag posted
            // for PASSED.
            EventBusUtils.post(new TagBean("MyFragmentBuyerNew"));
        }
    }

    /**
     * 通过 eventbus接收认证状态的变更，更新UI
     */
    public void onEventMainThread(SupplyStatusBean event) {
        // The field is updated along with the views, so the next click on the main button follows
        // the new status.
        authStatus = event.getAuthenticationStatus();
        updateAuthStatus(authStatus);
    }

    /**
     * The handler's name follows the EventBus main-thread convention. A null user info shows the
     * system-busy toast instead. Otherwise the phone number becomes the login name, and the buyer
     * logo is loaded as a circle, passing the default head drawable.
     */
    public void onEventMainThread(UserInfoBean event) {
        final UserInfo info = event.getUserInfo();
        if (info != null) {
            loginNameText.setText(info.getTelephone());
            ImageLoader.displayCicleImage(info.getBuyerLogo(), userIcon, StoreResources.DrawableRes2.user_default_head);
        } else {
            ToastUtils.toastShow(getActivity(), getString(StoreResources.StringRes2.toast_common_system_busy));
        }
    }
}
