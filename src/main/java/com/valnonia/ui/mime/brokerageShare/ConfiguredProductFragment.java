/*
 * Loads one brokerage product list page by page into items, which the BrokerageAdapter reads
 * directly. load records requestedPage and calls requestPage, which a subclass overrides to query
 * another list; the reply returns to handler as MSG_PAGE and showPage merges it. Pulling down and
 * every onResume load page 1, and pulling up loads page + 1 until items reach totalSize. Row taps
 * come back through onItemDetailClick.
 */
package com.valnonia.ui.mime.brokerageShare;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valnonia.R;
import com.valnonia.core.bean.brokerage.BrokerageItemBean;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.ui.common.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Page "已设置商品" of the brokerage setting: the goods that have a brokerage set, ten a page, most
 * shared first. A row opens the good's brokerage setting; the page reloads when shown again, so a
 * change made there appears.
 */
public class ConfiguredProductFragment extends BaseFragment implements ItemDetailClickListener {

    /**
     * Protected so the subclass asks for pages of the same size.
     */
    protected static final int PAGE_SIZE = 10;
    /**
     * Reply code shared with the subclass, so both requests reach the same handler branch.
     */
    protected static final int MSG_PAGE = 6666;

    private final List<BrokerageItemBean.ListBean> items = new ArrayList<>();
    private BrokerageAdapter adapter;
    private PullToRefreshListView listView;
    /**
     * Last page applied by showPage; a pull-up asks for the one after it.
     */
    private int page;
    /**
     * Page of the latest request; showPage takes it as the page of whichever reply arrives.
     */
    private int requestedPage;
    /**
     * Server total from the last accepted reply; used to stop paging.
     */
    private int totalSize;

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Replies that arrive after the view is gone are dropped.
            if (msg.what == MSG_PAGE && getView() != null) {
                showPage((ApiResponse) msg.obj);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setbrokerge_product_list, container, false);
        listView = (PullToRefreshListView) view.findViewById(R.id.lv_brokerage);
        adapter = new BrokerageAdapter(getActivity(), items);
        adapter.setOnItemDetailClickListener(this);
        listView.setAdapter(adapter);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                load(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // e.g. with totalSize 25, 20 items load page 3, while 25 items show the
                // no-more-data toast and close the indicator.
                if (items.size() >= totalSize) {
                    ToastUtils.toastShow(getActivity(), getString(R.string.no_more_data));
                    listView.onRefreshComplete();
                } else {
                    load(page + 1);
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume shows brokerage changes made on the setting screen.
        load(1);
    }

    private void load(int page) {
        requestedPage = page;
        requestPage(AppPreferences.getToken(getActivity()), page, handler);
    }

    /** Sorted by share count (type 1), descending (2). */
    protected void requestPage(String token, int page, Handler handler) {
        ApiClient.getInstance(getActivity()).merchantSharedProdPage(token, page, PAGE_SIZE, MSG_PAGE, 1, 2, handler);
    }

    private void showPage(ApiResponse response) {
        listView.onRefreshComplete();
        // A status other than 1 shows the server's message and leaves the list and page unchanged.
        if (response.getStatus() != 1) {
            ToastUtils.toastShow(getActivity(), String.valueOf(response.getErrorMsg()));
            return;
        }
        BrokerageItemBean data = (BrokerageItemBean) response.getData();
        if (data == null) {
            return;
        }
        // page advances only once a reply is accepted.
        page = requestedPage;
        totalSize = data.getTotalSize();
        // Page 1 replaces the list; later pages append.
        if (page <= 1) {
            items.clear();
        }
        if (data.getList() != null) {
            items.addAll(data.getList());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemDetailClick(int merchantId) {
        AbstractFragmentActivity activity = (AbstractFragmentActivity) getActivity();
        // The product's merchantId is passed to the setting screen as a string under "m_merchid".
        activity.startClass(R.string.SingeMerchSetingActivity, activity.getHashObj(new Object[]{"m_merchid", merchantId + ""}));
    }
}
