/*
 * Shows one category of a coupon's goods in a grid, requesting pages of 10 with the host
 * activity's keyword, coupon id, sort and order. Rows pile up in one list that is shared with
 * MerchandiseAdapter. Each request bumps requestSeq, and its ReplyHandler keeps that number, so
 * only the latest request's reply is applied. Callers start over through reqdata with isClearList
 * true, and OnSearchClickListener hears about every applied reply.
 */
package com.valnonia.ui.marketingCoupon.CouponsResultActivity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.gson.Gson;
import com.valnonia.R;
import com.valnonia.core.bean.Merchandises;
import com.valnonia.core.bean.marketingCoupon.MarketingCouponMerch;
import com.valnonia.network.interfaces.CouponRequestApi;
import com.valnonia.network.response.ResponseResult;
import com.valnonia.ui.marketingCoupon.CouponsResultActivity.adapter.MerchandiseAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One category page of the coupon's goods: a grid loaded 10 at a time with the host's keyword and
 * sort; scrolling to the end loads the next page.
 */
public class PortionCouponListFragment extends Fragment {
    private static final int REQUEST_MERCHS = 101;
    private static final int PAGE_SIZE = 10;

    private int categoryId;
    /**
     * Last page applied. It is set when a reply is applied, not when requesting, so a reply
     * dropped as stale does not advance it.
     */
    private int page = 1;
    /**
     * True once a reply brought fewer than 10 rows or failed. Only a later full page clears it.
     */
    private boolean isEnd;
    /**
     * Set on request and cleared when the reply is applied. While a page is in flight, it stops
     * the scroll listener from asking for the same next page again and again.
     */
    private boolean loading;
    private int requestSeq;
    private ArrayList<Merchandises> merchandises = new ArrayList<>();
    private MerchandiseAdapter adapter;
    private View emptyView;
    private OnSearchClickListener searchListener;

    public static PortionCouponListFragment newInstance(int categoryId) {
        PortionCouponListFragment fragment = new PortionCouponListFragment();
        Bundle args = new Bundle();
        args.putInt("ca_ci", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_portion_coupon_list, container, false);
        categoryId = getArguments().getInt("ca_ci");
        emptyView = view.findViewById(R.id.tv_empty);
        GridView gridView = (GridView) view.findViewById(R.id.grid_view);
        // Nothing loads here. The scroll listener needs at least one row, so the first page must
        // come from a reqdata call.
        adapter = new MerchandiseAdapter(getActivity(), merchandises);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // getItem returns null past the end, and the check below skips that case.
                Merchandises bean = adapter.getItem(position);
                if (bean != null) {
                    CouponsResultPortionCategoryActivity host = (CouponsResultPortionCategoryActivity) getActivity();
                    host.startClass(R.string.MerchDetailActivity, host.getHashObj(new String[]{"merchId", String.valueOf(bean.getMerchId())}));
                }
            }
        });
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView v, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView v, int first, int visible, int total) {
                // Fires once the last row is visible. For example, first 6, visible 4 and total 10
                // gives 10 >= 10, so it asks for page + 1.
                if (!isEnd && !loading && total > 0 && first + visible >= total) {
                    reqdata(false, page + 1, categoryId);
                }
            }
        });
        return view;
    }

    /** Requests the given page; isClearList drops the rows shown so far when it arrives. */
    public void reqdata(boolean isClearList, int page, int categoryId) {
        // A detached fragment returns without touching loading or requestSeq.
        CouponsResultPortionCategoryActivity host = (CouponsResultPortionCategoryActivity) getActivity();
        if (host == null) {
            return;
        }
        loading = true;
        // Bumped before the ReplyHandler is built, so the handler captures this request's number
        // and every earlier handler becomes stale.
        requestSeq++;
        this.categoryId = categoryId;
        // A null keyword is sent as an empty string.
        CouponRequestApi.getInstance(host).searchCategoryMerchs(REQUEST_MERCHS,
                host.searchKeyword == null ? "" : host.searchKeyword, host.couponId, categoryId, page, PAGE_SIZE,
                host.sortType, host.orderType, new ReplyHandler(isClearList, page));
    }

    /** Hands the reply back with the page it answers. */
    private class ReplyHandler extends Handler {
        private final boolean clear;
        private final int replyPage;
        private final int seq = requestSeq;

        ReplyHandler(boolean clear, int replyPage) {
            this.clear = clear;
            this.replyPage = replyPage;
        }

        @Override
        public void handleMessage(Message msg) {
            // Replies from older requests, or replies that arrive after the fragment left its
            // activity, are dropped whole: they neither clear the list nor move page. loading then
            // stays true until the latest reply arrives.
            if (getActivity() != null && seq == requestSeq) {
                // The clear happens on arrival, so the old rows stay visible while a new search
                // loads.
                if (clear) {
                    merchandises.clear();
                }
                page = replyPage;
                onMerchsResult((ResponseResult) msg.obj);
            }
        }
    }

    private void onMerchsResult(ResponseResult response) {
        loading = false;
        ArrayList<Merchandises> list = null;
        // Only status 1 with a body is parsed. Any other reply, or bad JSON, leaves list null.
        if (response.getStatus() == 1 && response.getResultStrintg() != null) {
            try {
                JSONObject data = new JSONObject(response.getResultStrintg()).optJSONObject("data");
                if (data != null) {
                    list = new Gson().fromJson(data.toString(), MarketingCouponMerch.class).getMerchandises();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (list != null) {
            merchandises.addAll(list);
        }
        // Ten rows keep paging, while 7 rows or a failed reply end it. After a failure, no more
        // pages load on scroll until reqdata is called again.
        isEnd = list == null || list.size() < PAGE_SIZE;
        adapter.changeAdapterNotify(merchandises);
        emptyView.setVisibility(merchandises.isEmpty() ? View.VISIBLE : View.GONE);
        if (searchListener != null) {
            // Reported after every applied reply, success or not, and always with true.
            searchListener.onSearch(true);
        }
    }

    public void setOnSearchClickListener(OnSearchClickListener listener) {
        this.searchListener = listener;
    }

    public interface OnSearchClickListener {
        void onSearch(boolean fla);
    }
}
