/*
 * Shows a paged list of message-center messages for one business type, loaded through
 * MessageRequest and drawn by MsgDetailAdapter. The business type comes from the "business_type"
 * argument that newInstance sets, or from a nested bundle when loadExtraBundle receives one. It is
 * sent as a string with each page request. Each response first calls initData(true) on the
 * adapter, then either hands the message list to setListData or shows the no-network state, and
 * onAfter closes both the refresh and the load-more indicators. Tapping an item that has a URL
 * opens it and logs an analytics event.
 */
package com.valnonia.messagecenter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.api3.MessageRequest;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.MsgCenterDetailResp;
import com.valnonia.core.bean.MsgCenterMsgBean;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.MapUtils;

import java.util.ArrayList;

import symelin.ItemSelectListener;

public class MsgCenterFragment extends LinearPagedListFragment implements ItemSelectListener<MsgCenterMsgBean> {

    /**
     * Read from a bundle under "business_type"; Bundle.getInt yields 0 when the key is absent.
     */
    private int businessType;

    /**
     * Uses the same "business_type" key that loadExtraBundle reads when it is handed a null
     * bundle.
     */
    public static MsgCenterFragment newInstance(int businessType) {
        Bundle args = new Bundle();
        args.putInt("business_type", businessType);
        MsgCenterFragment fragment = new MsgCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Drawable getDivider() {
        return null;
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        return new MsgDetailAdapter(this.getContext(), this, retryClickListener);
    }

    @Override
    protected void loadExtraBundle(Bundle bundle) {
        super.loadExtraBundle(bundle);
        // A null bundle means the fragment's own arguments, as built by newInstance, are read;
        // otherwise the value sits in a nested bundle stored under ActivityExtraKey.BUNDLE.
        Bundle b = null;
        if (bundle == null)
            b = this.getArguments();
        else
            b = bundle.getBundle(ActivityExtraKey.BUNDLE.toString());
        if (b != null) {
            businessType = b.getInt("business_type");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        this.bundle.putInt("business_type", businessType);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        adapter.setEmptyText("亲，您暂时没有消息.");
        adapter.setEmptyImageResource(R.drawable.msg_center_empty);
    }

    @Override
    protected void loadListData(boolean needDialog) {
        DataCallback<MsgCenterDetailResp> dataCallback = new DataCallback<MsgCenterDetailResp>(new MsgCenterDetailResp(), this) {
            @Override
            public void onSuccess(MsgCenterDetailResp data, int resultCode) {
                ((InitDataAdapter) adapter).initData(true);
                // Stays null when the response is null, so setListData receives null rather than
                // an empty list.
                ArrayList<MsgCenterMsgBean> beanList = null;
                if (data != null) {
                    beanList = data.getData();
                }
                setListData(beanList);
            }

            @Override
            public void onError(String msg, String error) {
                super.onError(msg, error);
                ((InitDataAdapter) adapter).initData(true);
                showNoNetwork();
            }

            @Override
            public void onConnectFail() {
                super.onConnectFail();
                ((InitDataAdapter) adapter).initData(true);
                showNoNetwork();
            }

            @Override
            public void onAfter(int resultCode) {
                super.onAfter(resultCode);
                recycleView.loadMoreComplete();
                recycleView.refreshComplete();
            }
        };
        dataCallback.setNeedDialog(needDialog);
        // The page number is one past pageIndex and the page size is fixed at "10", so pageIndex 0
        // requests page 1 of ten items.
        new MessageRequest(dataCallback).getMsgDetail(getToken(), businessType + "", pageIndex + 1, String.valueOf(10));
    }

    @Override
    public void onRecycleItemClick(MsgCenterMsgBean item, int postion) {
        // Items without a URL ignore the tap and log no event.
        if (!TextUtils.isEmpty(item.getUrl())){
            startClass(item.getUrl(), null);
            AnalyticsHelper.onEvent(this.getContext(), "clickmessagecontent", MapUtils.getHashObj(new String[]{"content", item.getUrl()}));
        }
    }
}
