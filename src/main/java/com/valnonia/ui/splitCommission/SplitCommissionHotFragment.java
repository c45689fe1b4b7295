/*
 * Shows a pull-to-refresh list of shared products ordered by sortType and sortOrder. Pages are
 * requested through loadPage, and the replies arrive on a Handler. The Handler does the merging: a
 * reply for page 1 or below replaces the list, and a later page is appended. page and totalSize
 * then decide whether pulling from the end loads more. The adapter wraps this same items list, so
 * changes show once it is notified. Subclasses change the sort fields and call loadPage.
 */
package com.valnonia.ui.splitCommission;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valnonia.R;
import com.valnonia.core.bean.brokerage.BrokerageItemBean;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.ui.mime.brokerageShare.BrokerageAdapter;
import com.valnonia.ui.mime.brokerageShare.ItemDetailClickListener;

import java.util.ArrayList;

/**
 * One scope tab of the share-rebate page: the shared products with their commission, most shared
 * first, 10 a page (reply 13003). No call lists a scope's products, so the list comes from the
 * shared-products page call (merchantSharedProdPage) and the scope id is kept only as the page's key.
 */
public class SplitCommissionHotFragment extends Fragment {
    /**
     * Protected so a subclass can fall back on these defaults when it resorts.
     */
    protected static final int SORT_SHARE_COUNT = 1;
    protected static final int ORDER_DOWN = 2;
    private static final int PAGE_SIZE = 10;

    protected int sortType = SORT_SHARE_COUNT;
    protected int sortOrder = ORDER_DOWN;
    /**
     * The last page merged from a reply, not the last page requested.
     */
    private int page = 1;
    /**
     * Total reported by the server. More pages load while items.size() is below it.
     */
    private int totalSize;
    private ArrayList<BrokerageItemBean.ListBean> items = new ArrayList<>();
    private BrokerageAdapter adapter;
    private PullToRefreshListView listView;
    private View emptyView;

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Replies that arrive after the fragment is detached are dropped, and so are messages
            // with any other code.
            if (getActivity() == null || msg.what != 13003) {
                return;
            }
            // Ends the pull spinner for every reply, including a failed one with no data.
            listView.onRefreshComplete();
            if (msg.obj instanceof ApiResponse && ((ApiResponse) msg.obj).getData() != null) {
                BrokerageItemBean data = (BrokerageItemBean) ((ApiResponse) msg.obj).getData();
                // A first-page reply clears the list before adding, so a refresh or a resort
                // replaces the list instead of doubling it.
                if (data.getPage() <= 1) {
                    items.clear();
                }
                // A page below 1 is stored as 1, so the next load-more asks for page 2.
                page = Math.max(data.getPage(), 1);
                totalSize = data.getTotalSize();
                if (data.getList() != null) {
                    items.addAll(data.getList());
                }
            }
            // Also runs on failure, so the empty text always matches the current items.
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        }
    };

    /**
     * A null id is stored as 0 under "scopId".
     */
    public static SplitCommissionHotFragment newInstance(Long scopId) {
        SplitCommissionHotFragment fragment = new SplitCommissionHotFragment();
        Bundle args = new Bundle();
        args.putLong("scopId", scopId == null ? 0 : scopId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_split_commission, container, false);
        emptyView = view.findViewById(R.id.tv_empty);
        listView = (PullToRefreshListView) view.findViewById(R.id.pull_listview);
        // BOTH lets a pull from the start refresh the list and a pull from the end load the next
        // page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        adapter = new BrokerageAdapter(getActivity(), items);
        adapter.setOnItemDetailClickListener(new ItemDetailClickListener() {
            @Override
            public void onItemDetailClick(int merchantId) {
                // Requires the host to be an AbstractFragmentActivity. The merchant id is passed
                // as a string under "merchId".
                AbstractFragmentActivity host = (AbstractFragmentActivity) getActivity();
                host.startClass(R.string.MerchDetailActivity, host.getHashObj(new String[]{"merchId", merchantId + ""}));
            }
        });
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Any mode other than a pull from the end, such as a pull from the start, reloads
                // page 1.
                if (refreshView.getCurrentMode() != PullToRefreshBase.Mode.PULL_FROM_END) {
                    loadPage(1);
                } else if (items.size() < totalSize) {
                    loadPage(page + 1);
                } else {
                    // Nothing is left to load and no reply will come, so the spinner is closed
                    // here.
                    listView.onRefreshComplete();
                }
            }
        });
        loadPage(1);
        return view;
    }

    /**
     * Always sends the current sort fields, so set sortType and sortOrder before calling. The
     * parameter hides the page field, which only a reply updates.
     */
    protected void loadPage(int page) {
        ApiClient.getInstance(getActivity()).merchantSharedProdPage(AppPreferences.getToken(getActivity()), page,
                PAGE_SIZE, 13003, sortType, sortOrder, handler);
    }
}
