/*
 * Shows the merchandise a coupon applies to within one stall, in a two-column grid under a header
 * with the stall's picture, name, main business, address and the coupon detail text. afterViews
 * builds the header and then asks for the stall info. Only when that info arrives is the first
 * merchandise page requested; a null answer hides the header and shows the empty footer instead.
 * Later pages come from the list's load-more callback. Both requests read token, stall, coupon,
 * keyword and sort settings from the host CouponsResultPortionMerchandiseActivity, and they share
 * the paging state held in pageIndex2 and listEnd.
 */
package com.valnonia.coupon.couponSearchResult.fragment;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.component.baseui.recycleview.XRecyclerViewGridViewEmptyFootView;
import com.valnonia.core.bean.Merchandises;
import com.valnonia.core.bean.StallInfos;
import com.valnonia.core.bean.marketingCoupon.MarketingCouponMerch;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.coupon.CouponR;
import com.valnonia.coupon.api.CouponApiImpl;
import com.valnonia.coupon.couponSearchResult.adapter.MerchandiseListAdapter;
import com.valnonia.coupon.couponSearchResult.activity.CouponsResultPortionMerchandiseActivity;

import java.util.ArrayList;

import symelin.FootView;
import symelin.ItemSelectListener;
import symelin.XRecyclerView;

public class PortionMerchandiseFragment extends LinearPagedListFragment
        implements View.OnClickListener, ItemSelectListener<Merchandises> {
    /**
     * Rewritten from the activity's search box on every reqdata call, so it holds the keyword of
     * the last request sent.
     */
    public String keyword = "";

    private LinearLayout headDetailLayout;
    private ImageView stallImageView;
    private TextView stallNameView,mainBusinessView,addressView;
    private LinearLayout fullSubtractLayout;
    private TextView fullSubtractView;
    /**
     * Host activity, set in afterViews; reqdata, requestStallInfo and onClick read its fields, so
     * they rely on afterViews having run first.
     */
    private CouponsResultPortionMerchandiseActivity activity;
    /**
     * Next page number to request; a refreshing reqdata resets it to 1, and it is advanced after
     * every page is shown, even an empty one.
     */
    private int pageIndex2 = 1;
    /**
     * Optional; told after each page of results has been shown.
     */
    private OnSearchListener searchListener;

    /**
     * Footer used while the adapter holds no items; footLoadingView takes its place once any item
     * is listed.
     */
    private FootView emptyFootView;
    private FootView footLoadingView;//分页加载更多

    @Override
    public int getViewId() {
        return CouponR.LayoutRes2.fragment_coupons_result_portion_merchandise;
    }

    @Override
    protected int getListViewId() {
        return CouponR.IdRes2.portion_merchandise_view;
    }

    @Override
    protected LinearLayoutManager createLayoutManager() {
        // Two columns, so each page of ten items fills five rows.
        return new GridLayoutManager(getContext(),2);
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        // This fragment is passed as the item listener, which routes taps to onRecycleItemClick.
        return new MerchandiseListAdapter(getContext(), this,retryClickListener);
    }

    @Override
    protected Drawable getDivider() {
        return null;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        activity = (CouponsResultPortionMerchandiseActivity) getActivity();
        // Only load-more paging is used; onRefresh in the listener below does nothing.
        recycleView.setPullRefreshEnabled(false);
        adapter.setShowStatusView(false);

        emptyFootView = new XRecyclerViewGridViewEmptyFootView(getContext());
        ((XRecyclerViewGridViewEmptyFootView) emptyFootView).setTvEmpty("对不起没有找到您想要的商品");

        footLoadingView = new CommonRecycleFootLoadingView(getContext());
        ((CommonRecycleFootLoadingView) footLoadingView).hideFootLine();

        //头部布局
        View headView = LayoutInflater.from(getContext()).inflate(CouponR.LayoutRes2.pop_head_detail,recycleView,false);
        headDetailLayout = headView.findViewById(CouponR.IdRes2.ll_content_head_detail);
        headDetailLayout.setOnClickListener(this);
        stallImageView = headView.findViewById(CouponR.IdRes2.iv_pop_pice);
        stallNameView = headView.findViewById(CouponR.IdRes2.tv_pop_name);
        mainBusinessView = headView.findViewById(CouponR.IdRes2.tv_pop_range);
        addressView = headView.findViewById(CouponR.IdRes2.tv_pop_address);
        fullSubtractLayout = headView.findViewById(CouponR.IdRes2.ll_content_full_subtract);
        DensityUtils.setMargins(getContext(),fullSubtractLayout,0,0,0,5);
        fullSubtractView = headView.findViewById(CouponR.IdRes2.tv_full_subtract);

        recycleView.addHeaderView(headView);

        // When coupon detail text is present it is shown after a fixed grey prefix, in orange;
        // otherwise both the row and its text are hidden.
        if (activity.couponDetail != null){
            SpannableBuilder builder = new SpannableBuilder();
            builder.AddColor("#666666","以下商品支持");
            builder.AddColor("#FF6600",activity.couponDetail);
            Spanned spanned = builder.ToSpannedText();
            fullSubtractView.setText(spanned);
            fullSubtractLayout.setVisibility(View.VISIBLE);
            fullSubtractView.setVisibility(View.VISIBLE);
        } else {
            fullSubtractLayout.setVisibility(View.GONE);
            fullSubtractView.setVisibility(View.GONE);
        }

        recycleView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                reqdata(false,false);
            }
        });

        // The merchandise list is not requested here; it starts from the stall info callback.
        requestStallInfo();
    }

    /**
     * Requests the stall's info with a loading dialog; an absent stallsId is sent as an empty
     * string.
     */
    private void requestStallInfo() {
        new CouponApiImpl(new DataCallback<StallInfos>(new StallInfos(),this) {
            // The adapter is marked initialised in either case. A stall shows the header and
            // starts the first merchandise page through showStallInfo, while a null stall hides
            // the header and shows the empty result straight away.
            @Override
            public void onSuccess(StallInfos data, int dataSrc) {
                ((InitDataAdapter) adapter).initData(true);
                if (data != null) {
                    showHeadDetail(false);
                    showStallInfo(data);
                } else {
                    showHeadDetail(true);
                }
            }

            @Override
            public void onError(String desc, String resultFlag) {
                super.onError(desc, resultFlag);
            }

            // Ends any refresh or load-more indicator on the list, after success or error.
            @Override
            public void onAfter(int dateFrom) {
                super.onAfter(dateFrom);
                recycleView.refreshComplete();
                recycleView.loadMoreComplete();
            }
        }.setNeedDialog(true)).getPopMstallInfo(activity.
                getToken(), activity.stallsId == null ? "" : activity.stallsId);
    }

    /**
     * True hides the stall header and renders an empty result through showMerchandises(null,
     * false), which ends paging; false only shows the header.
     */
    private void showHeadDetail(boolean isHead) {
        if(isHead){
            headDetailLayout.setVisibility(View.GONE);
            showMerchandises(null,false);
        }else{
            headDetailLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showStallInfo(StallInfos stallInfos) {
        if(stallInfos!=null){
            ImageLoader.displayImage(StringUtils2.
                            getImgURL(stallInfos.getImgUrl()),stallImageView,
                    CouponR.DrawableRes2.merch_stalls_default);
            stallNameView.setText(stallInfos.getStallName());
            mainBusinessView.setText(getResources().getString(CouponR.
                    StringRes2.store_main1) + " " + stallInfos.getMainBusiness());
            addressView.setText(getResources().getString(CouponR.
                    StringRes2.store_address1) + " " + stallInfos.getAddress());

            // First merchandise page: dialog on, and isOpear false so pageIndex2 is not reset,
            // which still asks for page 1 because nothing has advanced it yet.
            reqdata(true,false);
        }
    }

    /**
     * needDialog shows a loading dialog. isOpear true restarts at page 1 and clears the list when
     * results arrive, while false appends the next page. Each call asks for ten items with the
     * activity's coupon, stall and sort settings.
     */
    public void reqdata(boolean needDialog, final boolean isOpear){
        keyword = activity.searchEdit.getText().toString().trim();
        final boolean isRefresh = isOpear;
        if(isRefresh){
            pageIndex2=1;
        }
        new CouponApiImpl(new DataCallback<MarketingCouponMerch>(new MarketingCouponMerch(),this) {
            @Override
            public void onSuccess(MarketingCouponMerch data, int dataSrc) {
                ((InitDataAdapter) adapter).initData(true);
                if (data != null) {
                    showMerchandises(data,isOpear);
                }
            }

            // On failure the adapter is still marked initialised and the fragment's no-network
            // state is shown; pageIndex2 is not advanced, so the next load-more asks for the same
            // page.
            @Override
            public void onError(String desc, String resultFlag) {
                super.onError(desc, resultFlag);
                ((InitDataAdapter) adapter).initData(true);
                PortionMerchandiseFragment.this.showNoNetwork();
            }

            @Override
            public void onAfter(int dateFrom) {
                super.onAfter(dateFrom);
                recycleView.refreshComplete();
                recycleView.loadMoreComplete();
            }
        }.setNeedDialog(needDialog)).searchCouponMerchs(keyword == null ? "" : keyword, activity.couponId,
                activity.stallsId,null, pageIndex2, 10,
                activity.sortField, activity.sortType);

    }
    /**
     * Example with 23 matching items: pages 1 and 2 bring 10 each and leave listEnd false. Page 3
     * brings 3, so listEnd turns true and setNoMore stops further load-more calls; pageIndex2 ends
     * at 4.
     */
    private void showMerchandises(MarketingCouponMerch body, boolean isRefash) {
        // body is null when no stall info was returned; treat it as an empty result
        ArrayList<Merchandises> list = body == null ? null : body.getMerchandises();
        // A page shorter than ten items is taken as the last one.
        if (list != null && StringUtils2.ListNotNull(list)) {
            if(isRefash) {
                recycleView.getLayoutManager().removeAllViews();
                adapter.removeAll();
            }
            adapter.addAllAndNotify(list);
            listEnd = (list.size() < 10);
        } else {
            // An empty page ends paging; on a refresh it also empties what was shown, so the empty
            // footer appears.
            if(isRefash) {
                recycleView.getLayoutManager().removeAllViews();
                adapter.removeAll();
                adapter.notifyDataSetChanged();
            }
            listEnd = true;
        }
        refreshFootView();
        recycleView.setNoMore(listEnd);
        // Advanced after each shown page, empty or not.
        pageIndex2++;

        if (searchListener != null){
            searchListener.onSearch();
        }
    }
    /**
     * Does nothing once the fragment is no longer added. Otherwise it picks the footer by whether
     * the adapter has items, then sets show type 4 and redraws.
     */
    protected void refreshFootView() {
        if (isAdded()) {
            if (adapter.getListSize() > 0) {
                recycleView.setFootView(footLoadingView);
            } else {
                recycleView.setFootView(emptyFootView);
            }

            adapter.setShowType(4);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRecycleItemClick(Merchandises view, int position) {
        if(view!=null){
            String merchId = String.valueOf(view.getMerchId());
            if(merchId!=null){
              startClass(CouponR.StringRes2.MerchDetailActivity, this.getHashObj(new String[]{"merchId", merchId}));
            }
        }
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (id == CouponR.IdRes2.ll_content_head_detail) {
            if(activity.stallsId!=null)
                startClass(CouponR.StringRes2.StoreHomeNewActivity, this.getHashObj(new String[]{"stallsId", activity.stallsId}));
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnSearchClickListener(OnSearchListener searchListener) {
        this.searchListener = searchListener;
    }

    public interface OnSearchListener{
        void onSearch();
    }
}
