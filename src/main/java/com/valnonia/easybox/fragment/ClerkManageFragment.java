/*
 * Manages the clerk list: loads all clerks in one unpaged request, and tapping a clerk opens an
 * operation dialog whose result leads to a delete or a transfer prompt. Confirming a delete sends
 * the transfer request at once with an empty target id. Confirming a transfer opens the clerk
 * selection screen and continues when a ClerkIdHolder event brings back the chosen target. The
 * fields originalUserId and operateType carry the tapped clerk and chosen operation across these
 * asynchronous steps and are cleared after the server replies. A successful operation or a
 * clerk-list update event reloads the list.
 */
package com.valnonia.easybox.fragment;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.component.widgets.ValnoNiaTitle;
import com.valnonia.core.ApiManager;
import com.valnonia.core.bean.EventMsg;
import com.valnonia.core.bean.base.CommonMode;
import com.valnonia.core.bean.easybox.BoxClerkListData;
import com.valnonia.core.bean.easybox.BoxClerkOperateBean;
import com.valnonia.core.bean.easybox.Zzuser;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.callback.SuccessCallback;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.easybox.EasyBoxResources;
import com.valnonia.easybox.adapter.ClerkManageAdapter;
import com.valnonia.easybox.view.ClerkOperateDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class ClerkManageFragment extends LinearPagedListFragment {

    private ValnoNiaTitle titleBar;
    private ClerkOperateDialog operateDialog;
    /**
     * Id of the last tapped clerk; it is sent as the source of the transfer request and passed to
     * the selection screen.
     */
    private String originalUserId = "";
    /**
     * Created on first need and reused for both the delete and the transfer prompt.
     */
    private ConfirmDialog confirmDialog;
    /**
     * Operation chosen in the dialog; "2" leads to the delete prompt. It is reset to "" on each
     * tap and after each server reply.
     */
    private String operateType = "";


    @Override
    protected Drawable getDivider() {
        return ContextCompat.getDrawable(getContext(), EasyBoxResources.DrawableRes2.common_list_divider_10);
    }

    @Override
    public int getViewId() {
        return EasyBoxResources.LayoutRes2.fragment_box_clerk_manager;
    }

    @Override
    protected int getListViewId() {
        return EasyBoxResources.IdResources.recycle_list_view;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // The whole list arrives in one response, so load-more is turned off from the start.
        recycleView.setNoMore(true);
        // Order matters: initEmptyView builds the operation dialog with titleBar, so the title bar
        // must exist first, and bindListeners needs that dialog, so it runs last.
        initTitleBar();
        initEmptyView();
        bindListeners();
    }

    private void initTitleBar() {
        titleBar = (ValnoNiaTitle) findViewById(EasyBoxResources.IdResources.valnonia_title);
        titleBar.init("店员管理", true, EasyBoxResources.DrawableRes2.jia_buy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startClass(getString(EasyBoxResources.StringRes2.BoxAddClerkActivity), null);
            }
        });
    }

    private void initEmptyView() {
        adapter.setEmptyText("暂无店员");
        adapter.setEmptyImageResource(EasyBoxResources.DrawableRes2.no_invitation_content);
        operateDialog = new ClerkOperateDialog(this,titleBar);
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        return new ClerkManageAdapter(getContext(), retryClickListener);
    }

    private void bindListeners() {
        ((ClerkManageAdapter) adapter).setmOnItemClick(new ClerkManageAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(View view, Zzuser zzuser, int position) {
                // Clearing the type first keeps a previous choice from leaking into this clerk's
                // operation.
                operateType = "";
                operateDialog.showDialog();
                // Remembered so the later confirm, selection and transfer steps know which clerk
                // they act on.
                originalUserId = zzuser.getUserId();
            }
        });
        operateDialog.setCallBackListener(new SuccessCallback<BoxClerkOperateBean>() {
            @Override
            public void succeedCallBack(BoxClerkOperateBean boxClerkOperateBean) {
                operateType = boxClerkOperateBean.getOperateType();
                // Any other value, including empty, goes to the transfer prompt.
                if (TextUtils.equals("2", operateType)) {
                    showDeleteConfirm();
                } else {
                    showTransferConfirm();
                }
            }
        });
        recycleView.setLoadingListener(this);
    }

    private void showDeleteConfirm() {
        if (confirmDialog == null)
            confirmDialog = new ConfirmDialog(this);
        confirmDialog.show(null, "是否删除该店员", getString(EasyBoxResources.StringRes2.cancel), getString(EasyBoxResources.StringRes2.ok), null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The guard lets the click handler run even if the dialog was already closed.
                if (confirmDialog != null && confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                }
                // Delete reuses the transfer request with an empty target id, along with the
                // current operateType.
                transferBoxes("");
            }
        });
    }

    private void showTransferConfirm() {
        if (confirmDialog == null)
            confirmDialog = new ConfirmDialog(this);
        confirmDialog.show("", "是否确认转移该店员名下所有箱子及补货申请至其他店员", "取消", "确认", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmDialog != null && confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                }

                HashMap<String, String> bundleExtras = new HashMap<>();
                // ClerkSelectFragment reads "clerk_id" from its arguments and sends it with its
                // own clerk-list request; its confirm posts the choice as a ClerkIdHolder event,
                // which reaches the handler below.
                bundleExtras.put("clerk_id", originalUserId);
                startClassForResult(getString(EasyBoxResources.StringRes2.BoxClerkSelectActivity), bundleExtras,0);
            }
        });
    }

    @Override
    protected void loadListData(boolean needDialog) {
        // Without a token no request is made and the list and indicators are left as they are.
        String token = getToken();
        if (TextUtils.isEmpty(token))
            return;
        DataCallback dataCallback = new DataCallback<BoxClerkListData>(new BoxClerkListData(), this) {
            @Override
            public void onSuccess(BoxClerkListData boxClerkListData, int id) {
                ((InitDataAdapter) adapter).initData(true);
                ArrayList<Zzuser> rows = null;
                if (boxClerkListData != null)
                    rows = boxClerkListData.getRows();
                setListData(rows);
                // Applied again after setListData so load-more stays off after each reload.
                recycleView.setNoMore(true);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                recycleView.loadMoreComplete();
                recycleView.refreshComplete();
            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                super.onError(errorMsg, errorCode);
                ((InitDataAdapter) adapter).initData(true);
                showNoNetwork();
            }

            @Override
            public void onConnectFail() {
                super.onConnectFail();
                ((InitDataAdapter) adapter).initData(true);
                showNoNetwork();
            }
        };
        dataCallback.setNeedDialog(needDialog);
        // Empty clerk id and flag ask for the full list, unlike ClerkSelectFragment, which passes
        // the caller's values.
        ApiManager.getInstance().getEasyBoxNetApiImpl(dataCallback).getClerkList(token, "", "");
    }

    /**
    clerk修改事件**/
        public void onEventMainThread(EventMsg eventMsg) {
            // Other event types are ignored.
            if (TextUtils.equals(eventMsg.getType(), "event_update_box_clerk_list")) {
                loadListData(false);
            }
        }

    /**
     * 选择clerk事件**/
    public void onEventMainThread(ClerkIdHolder clerkHolder) {
        // Fired after the selection screen's confirm; the chosen clerk becomes the transfer target
        // for originalUserId.
        transferBoxes(clerkHolder.getClerkId());
    }

    private void transferBoxes(String targetId) {
        LogUtil.d("originalUserId=" + originalUserId + ",targetUserId=" + targetId + ",operateType" + operateType);
        String token = getToken();
        if (TextUtils.isEmpty(token))
            return;
        ApiManager.getInstance().getEasyBoxNetApiImpl(new DataCallback<CommonMode<String>>(new CommonMode<String>(), this) {
            @Override
            public void onSuccess(CommonMode<String> stringCommonMode, int id) {
                ToastUtils.toastShow(getContext(), "操作成功", EasyBoxResources.DrawableRes2.tip_success_xhdip);
                operateType = "";
                // Starts the reload from the first page so the updated list replaces the old one.
                pageIndex = 0;
                loadListData(false);
            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                super.onError(errorMsg, errorCode);
                // The type is cleared on failure too, but the list is not reloaded.
                operateType = "";
                ToastUtils.toastShow(getContext(), errorMsg, EasyBoxResources.DrawableRes2.tip_wrong_xhdip);
            }
        }).transferBoxData(token, originalUserId, targetId, operateType);
    }
}
