/*
 * Lets the user pick one clerk from a list fetched once, using the clerk id and flag received from
 * the caller. Tapping a row marks it selected in the adapter and remembers its id. The confirm
 * button posts that id as a ClerkIdHolder event on the event bus and finishes the activity; this
 * is how ClerkManageFragment learns the choice. Confirming with nothing selected only shows a
 * prompt.
 */
package com.valnonia.easybox.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.easybox.BoxClerkListData;
import com.valnonia.core.bean.easybox.Zzuser;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.easybox.EasyBoxResources;
import com.valnonia.easybox.adapter.ClerkListAdapter;
import symelin.ItemSelectListener;

import java.util.ArrayList;

public class ClerkSelectFragment extends LinearPagedListFragment implements View.OnClickListener, ItemSelectListener<Zzuser> {

    private TextView confirmButton;

    private String clerkId;
    private String needDz;
    /**
     * An empty value means no clerk is chosen yet; the confirm button checks for it.
     */
    private String selectedClerkId = "";

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle bd = null;
        // On first creation the values come from the fragment arguments, and after recreation from
        // the bundle saved under the BUNDLE key; if neither exists both stay null.
        if (savedInstanceState == null) {
            bd = getArguments();
        } else {
            bd = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        if (bd != null) {
            needDz = bd.getString("is_need_dz");
            clerkId = bd.getString("clerk_id");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        this.bundle.putString("clerk_id", clerkId);
        this.bundle.putString("is_need_dz", needDz);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getViewId() {
        return EasyBoxResources.LayoutRes2.activity_box_clerk_select_list;
    }

    @Override
    protected int getListViewId() {
        return EasyBoxResources.IdResources.list_view;
    }

    @Override
    public void afterViews() {
        super.afterViews();
        // The list arrives in one request, so load-more is turned off.
        recycleView.setNoMore(true);
        initViews();
        bindClickListeners();
    }

    private void initViews() {
        confirmButton = (TextView) findViewById(EasyBoxResources.IdResources.tv_sure);
        adapter.setEmptyImageResource(EasyBoxResources.DrawableRes2.no_invitation_content);
        adapter.setEmptyText("暂无数据");
    }

    private void bindClickListeners() {
        confirmButton.setOnClickListener(this);
    }

    @Override
    protected void loadListData(boolean needDialog) {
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
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                recycleView.refreshComplete();
                recycleView.loadMoreComplete();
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
        // The caller's clerk id and flag go into the request unchanged, or as null when they were
        // not supplied.
        ApiManager.getInstance().getEasyBoxNetApiImpl(dataCallback).getClerkList(token, clerkId, needDz);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == EasyBoxResources.IdResources.tv_sure) {
            // With no row tapped, confirm only shows a prompt and the screen stays open.
            if (TextUtils.isEmpty(selectedClerkId)) {
                ToastUtils.toastShow(getContext(), "请选择", EasyBoxResources.DrawableRes2.tip_info_xhdip);
            } else {
                // Posting before finishing delivers the choice to ClerkManageFragment, which then
                // sends the transfer with this id as target.
                EventBusUtils.post(new ClerkIdHolder(selectedClerkId));
                getActivity().finish();
            }
        }
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        return new ClerkListAdapter(getContext(), this, retryClickListener);
    }

    @Override
    public void onRecycleItemClick(Zzuser zzuser, int position) {
        ((ClerkListAdapter) adapter).setSelectItem(zzuser.getUserId());
        // Only the latest tap is kept, so tapping another row replaces the earlier choice.
        selectedClerkId = zzuser.getUserId();
    }
}
