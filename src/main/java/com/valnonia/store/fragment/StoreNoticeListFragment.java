/*
 * Shows a store's current notice in a header above a paged list of past notices, and lets the user
 * edit the notice or toggle whether it is shown. The store id and the notice arrive in the
 * arguments or the saved bundle. afterViews fills the header from the notice, and loadListData
 * pages through the history using the store id. Both header buttons go through a confirm dialog
 * that either opens the editor with the notice's fields or asks the server to toggle visibility.
 * When that request succeeds, the local status and the button label flip.
 */
package com.valnonia.store.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonMode;
import com.valnonia.core.bean.store.StoreNoticeInfo;
import com.valnonia.core.bean.store.StoreNoticeListResult;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.tracker.ValnoNiaTracker;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.store.R2;
import com.valnonia.store.StoreResources;
import com.valnonia.store.adapter.StoreNoticeAdapter;

import symelin.FootView;

import java.util.HashMap;

public class StoreNoticeListFragment extends LinearPagedListFragment  {

    @BindView(R2.id.store_notice_main_layout)
    LinearLayout storeNoticeMainLayout;
    @BindView(R2.id.store_notice_new_title)
    TextView storeNoticeNewTitle;
    @BindView(R2.id.store_notice_new_context)
    TextView storeNoticeNewContext;
    @BindView(R2.id.store_notice_new_time)
    TextView storeNoticeNewTime;
    @BindView(R2.id.store_notice_display_btn)
    TextView storeNoticeDisplayBtn;
    @BindView(R2.id.store_notice_edit_btn)
    TextView storeNoticeEditBtn;

    /**
     * Notice shown in the header. A status of 1 makes the button offer hiding; any other value
     * makes it offer showing.
     */
    private StoreNoticeInfo noticeInfo;
    private String storeId;

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle bundle = null;
        if (savedInstanceState == null) {
            bundle = getArguments();
        } else {
            bundle = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        if (null != bundle) {
            storeId = bundle.getString(ActivityExtraKey.STORE_ID.toString());
            noticeInfo = bundle.getParcelable(ActivityExtraKey.PARCELABLE.toString());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored in the inherited bundle under the keys loadExtraBundle reads back, so a restored
        // fragment gets the same store and notice.
        bundle.putString(ActivityExtraKey.STORE_ID.toString(),storeId);
        bundle.putParcelable(ActivityExtraKey.PARCELABLE.toString(),noticeInfo);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.fragment_store_notice_list;
    }

    @Override
    protected int getListViewId() {
        return StoreResources.IdRes2.recycle_list_view;
    }

    @Override
    protected Drawable getDivider() {
        return null;
    }

    @Override
    protected FootView createFootView() {
        //创建脚布局
        CommonRecycleFootLoadingView footView = new CommonRecycleFootLoadingView(getContext());
        footView.hideFootLine();
        return footView;
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        return new StoreNoticeAdapter(getContext(),retryClickListener);
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        adapter.setEmptyText("无历史公告");
        showNoticeInfo(noticeInfo);
        // When pageIndex is not zero, the adapter leaves its loading state and the footer is
        // updated here at once, instead of in a load callback.
        if(pageIndex != 0){
            ((InitDataAdapter)adapter).initData(true);
            updateFootState(false);
        }
    }

    @Override
    protected void loadListData(boolean needShow) {
        DataCallback<StoreNoticeListResult> callback = new DataCallback<StoreNoticeListResult>(new StoreNoticeListResult(),this) {

            @Override
            public void onError(String errorMessage, String errorCode) {
                super.onError(errorMessage, errorCode);
                ((InitDataAdapter)adapter).initData(true);
                showNoNetwork();
            }

            @Override
            public void onSuccess(StoreNoticeListResult result, int sysTime) {
                //去除loading和空布局 不管成功 还是失败
                ((InitDataAdapter)adapter).initData(true);
                setListData(result == null?null:result.getHistorylist());
            }

            @Override
            public void onAfter(int sysTime) {
                super.onAfter(sysTime);
                recycleView.refreshComplete();
                recycleView.loadMoreComplete();
            }

        };
        callback.setNeedDialog(false);
        // Sends the "all" filter, the one-based page pageIndex + 1 and ten rows per page together
        // with the store id; no progress dialog is shown.
        ApiManager.getInstance().getIStoreNoticeNetApi(callback).getStoreNoticeList(storeId,pageIndex+1,10,"all",getToken());
    }


    private void showNoticeInfo(StoreNoticeInfo noticeInfo) {
        // A null notice hides the whole header.
        if (noticeInfo == null){
            storeNoticeMainLayout.setVisibility(View.GONE);
        }else {
            storeNoticeMainLayout.setVisibility(View.VISIBLE);
            storeNoticeNewTitle.setText(noticeInfo.getNoticeTitle());
            storeNoticeNewContext.setText(noticeInfo.getNoticeContent());
            // createTime must be a numeric string, because Long.valueOf throws
            // NumberFormatException otherwise.
            storeNoticeNewTime.setText(DateUtils.covertDateToString1(Long.valueOf(noticeInfo.getCreateTime())));
            // Status 1 gives the hide label; any other status gives the show label.
            storeNoticeDisplayBtn.setText(noticeInfo.getStatus() == 1 ? "隐藏":"显示");
        }
    }

    /**
     * ButterKnife routes taps on both header buttons here, and the view id tells them apart.
     */
    @OnClick({R2.id.store_notice_display_btn,R2.id.store_notice_edit_btn})
    public void onClick(View view) {
        int id = view.getId();
        if (id == StoreResources.IdRes2.store_notice_display_btn) {
            // noticeInfo is dereferenced here, so these buttons assume a notice was supplied. The
            // button text changes before the user confirms, and both branches use action code 2.
            if (noticeInfo.getStatus() == 1) {
                storeNoticeDisplayBtn.setText(getString(StoreResources.ActivityIds.store_notice_hide_btn));
                showConfirmDialog(getString(StoreResources.ActivityIds.store_notice_confirm_hide), 2);
            } else {
                storeNoticeDisplayBtn.setText(getString(StoreResources.ActivityIds.store_notice_display_btn));
                showConfirmDialog(getString(StoreResources.ActivityIds.store_notice_confirm_display), 2);
            }
        }else if (id == StoreResources.IdRes2.store_notice_edit_btn) {
            // The edit tap is tracked with the user's phone number before the dialog opens.
            ValnoNiaTracker.onClickPushEvent("shop_announcement_edit_android", getHashObj(new String[]{"telephone", AppPreferences.getUserMobile(getContext())}));
            showConfirmDialog(getString(StoreResources.ActivityIds.store_notice_confirm_edit), 1);
        }
    }

    // modify: 1 opens the notice editor, 2 toggles the notice's visibility
    public void showConfirmDialog(String message,int modify) {
        // The dialog is final so that both click listeners can dismiss it.
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.show(getString(StoreResources.ActivityIds.store_notice_confirm_title), message, getString(StoreResources.ActivityIds.store_notice_cancel_btn), getString(StoreResources.ActivityIds.store_notice_sure_btn),new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        },new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any modify value other than 1 or 2 only dismisses the dialog.
                switch (modify){
                    case 1:
                        HashMap<String, String> strMap = new HashMap<>();
                        // Every notice field is passed as a string, read from the current
                        // noticeInfo at the moment the confirm button is pressed.
                        strMap.put(ActivityExtraKey.STORE_NOTICE_ID.toString(), String.valueOf(StoreNoticeListFragment.this.noticeInfo.getId()));
                        strMap.put(ActivityExtraKey.STORE_ID.toString(), String.valueOf(StoreNoticeListFragment.this.noticeInfo.getMerchantId()));
                        strMap.put(ActivityExtraKey.STORE_NOTIC_TITLE.toString(), StoreNoticeListFragment.this.noticeInfo.getNoticeTitle());
                        strMap.put(ActivityExtraKey.STORE_NOTICE_CONTEXT.toString(), StoreNoticeListFragment.this.noticeInfo.getNoticeContent());
                        strMap.put(ActivityExtraKey.STORE_NOTICE_CONTEXT_TYPE.toString(), String.valueOf(StoreNoticeListFragment.this.noticeInfo.getContentType()));
                        strMap.put(ActivityExtraKey.STORE_NOTICE_TYPE.toString(), String.valueOf(StoreNoticeListFragment.this.noticeInfo.getNoticeType()));
                        startClass(getString(StoreResources.ActivityIds.StoreNoticeAddActivity),strMap);
                        break;
                    case 2:
                        changeStoreNoticeState();
                        break;
                }
                dialog.dismiss();
            }
        });
    }

    public void changeStoreNoticeState(String id, String merchantId) {
        // Only success is handled, so a failed request leaves the status and the button label
        // unchanged.
        ApiManager.getInstance().getIStoreNoticeNetApi(new DataCallback<CommonMode<String>>(new CommonMode<String>(),this) {
            @Override
            public void onSuccess(CommonMode<String> result, int sysTime) {
                StoreNoticeListFragment.this.changeStoreDisplayButton();
            }
        }).changeNoticeState(id,merchantId,getToken());
    }

    public void changeStoreNoticeState() {
        // Without a notice there is nothing to toggle, so no request is sent.
        if(noticeInfo != null){
            changeStoreNoticeState(String.valueOf(noticeInfo.getId()),String.valueOf(noticeInfo.getMerchantId()));
        }
    }

    public void changeStoreDisplayButton() {
        // Toggles only the local copy, without reloading. Status 1 becomes 2 with the show label,
        // and any other status, such as 2, becomes 1 with the hide label.
        if (noticeInfo.getStatus() == 1){
            noticeInfo.setStatus(2);
            storeNoticeDisplayBtn.setText("显示");
        }else{
            noticeInfo.setStatus(1);
            storeNoticeDisplayBtn.setText("隐藏");
        }
    }

}
