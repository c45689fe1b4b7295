/*
 * Lists one kind of usable coupon through ApiClient.getCouponList. Replies reach the handler as an
 * ApiResponse holding a MyCouponListDitail. The page number in each reply decides what happens to
 * the rows, and currentPage follows it. CouponPagerAdapter.getItem hands in the pager adapter
 * after creation, so a pull-down can also ask for fresh tab counts.
 */
package com.valnonia.ui.marketingCoupon;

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
import com.valnonia.core.bean.MyCouponListDitail;
import com.valnonia.core.bean.bill.CouponBean;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.ui.mime.coupon.CouponAdapter;

import java.util.ArrayList;

/**
 * My usable coupons of one kind (1 platform, 2 stall, 3 logistics, 4 phone credit), 10 a page
 * (reply 1023). Pulling down reloads page 1 and the tab counts; pulling up loads the next page.
 */
public class MarketingCouponMineFragment extends Fragment {
    /**
     * The same value filters the request and sets CouponAdapter's display state.
     */
    private static final String STATUS_USABLE = "0";

    private int couponType;
    /**
     * Taken from the last reply, not the request, so pulling up asks for the page after the one
     * last received.
     */
    private int currentPage = 1;
    private ArrayList<CouponBean> coupons = new ArrayList<>();
    private CouponAdapter couponAdapter;
    private PullToRefreshListView listView;
    private View emptyView;
    private CouponPagerAdapter pagerAdapter;

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Other messages are ignored, and so is a reply that arrives after the fragment left
            // its activity; in that case the pull indicator is not touched either.
            if (getActivity() == null || msg.what != 1023) {
                return;
            }
            // Ends the pull indicator on every reply, even one without data, so a failed load does
            // not leave the list stuck refreshing.
            listView.onRefreshComplete();
            if (msg.obj instanceof ApiResponse && ((ApiResponse) msg.obj).getData() != null) {
                MyCouponListDitail detail = (MyCouponListDitail) ((ApiResponse) msg.obj).getData();
                currentPage = detail.getCurrentPage();
                // A reply for page 1 or lower clears the rows first, so a pull-down replaces them.
                // Page 2 and later append, for example 10 + 10 = 20 rows.
                if (currentPage <= 1) {
                    coupons.clear();
                }
                if (detail.getCoupons() != null) {
                    coupons.addAll(detail.getCoupons());
                }
            }
            // Runs even when the reply had no data, so the list and the empty notice keep showing
            // the rows already held.
            couponAdapter.changeDataUi(STATUS_USABLE, coupons);
            emptyView.setVisibility(coupons.isEmpty() ? View.VISIBLE : View.GONE);
        }
    };

    public static MarketingCouponMineFragment newInstance(int couponType) {
        MarketingCouponMineFragment fragment = new MarketingCouponMineFragment();
        Bundle args = new Bundle();
        args.putInt("couponType", couponType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called by CouponPagerAdapter.getItem. If it is still null, a pull-down skips the title
     * refresh.
     */
    void setAdapter(CouponPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_marketing_coupon_mine, container, false);
        couponType = getArguments().getInt("couponType");
        emptyView = view.findViewById(R.id.tv_empty);
        listView = (PullToRefreshListView) view.findViewById(R.id.pull_listview);
        // BOTH allows pulling from either end, and onRefresh tells them apart by the current mode.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        couponAdapter = new CouponAdapter(getActivity(), STATUS_USABLE, coupons);
        listView.setAdapter(couponAdapter);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    loadCoupons(currentPage + 1);
                } else {
                    loadCoupons(1);
                    if (pagerAdapter != null) {
                        // Only the pull-down asks for new counts. Loading further pages leaves the
                        // titles as they are.
                        pagerAdapter.changeTitles();
                    }
                }
            }
        });
        loadCoupons(1);
        return view;
    }

    private void loadCoupons(int page) {
        // Page and page size are sent as strings, and the size stays fixed at 10.
        ApiClient.getInstance(getActivity()).getCouponList(handler, AppPreferences.getToken(getActivity()),
                String.valueOf(couponType), STATUS_USABLE, page + "", "10");
    }
}
