/*
 * Pages the goods of one category into a grid. The first load clears the list and asks for page 1,
 * and each scroll to the bottom asks for nextPage while nothing is loading and the end has not
 * been reached. Each reply passes through a wrapper from currentReply, which drops replies from
 * before the latest first load. It then reaches handler, which appends the page, moves nextPage
 * and decides whether more pages exist. Subclasses change what afterViews loads and what request
 * sends.
 */
package com.valnonia.ui.easybuy.fragment;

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
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.Merchandises;
import com.valnonia.core.bean.StallMainGoodListData;
import com.valnonia.core.bean.easybuy.EasyBuyFirstCategoryList;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.ui.easybuy.EasyBuyActivity;
import com.valnonia.ui.marketingCoupon.CouponsResultActivity.adapter.MerchandiseAdapter;

import java.util.ArrayList;

/**
 * The goods of the chosen category in a grid, 10 a page through the category search (reply 1045);
 * the bar above opens the category list. No call lists a category's brands, so loadBrandList only
 * switches the category.
 */
public class ProductListFragment extends Fragment {
    protected static final int PAGE_SIZE = 10;

    /** The page to load next; 1 starts the list again. */
    public int nextPage = 1;
    private EasyBuyFirstCategoryList category;
    /**
     * True once a page comes back short or empty; stops the scroll listener from asking for more.
     */
    private boolean isEnd;
    /**
     * Set when a request starts and cleared when its reply is handled, so scrolling cannot send a
     * second request for the same page.
     */
    private boolean loading;
    /**
     * Raised by every first load; replies tagged with an older value are dropped by currentReply.
     */
    private int generation;
    private ArrayList<Merchandises> merchandises = new ArrayList<>();
    private MerchandiseAdapter adapter;
    private GridView gridView;
    private View emptyView;
    protected TextView categoryText;

    protected final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only the 1045 reply is handled, and only while the fragment is attached to an
            // activity.
            if (getActivity() == null || msg.what != 1045) {
                return;
            }
            loading = false;
            ArrayList<Merchandises> list = null;
            // A reply without data is treated like an empty page.
            if (msg.obj instanceof ApiResponse && ((ApiResponse) msg.obj).getData() != null) {
                list = ((StallMainGoodListData) ((ApiResponse) msg.obj).getData()).getMerchandises();
            }
            if (list != null) {
                merchandises.addAll(list);
                nextPage++;
            }
            // A page of fewer than PAGE_SIZE items ends paging. Ten items move nextPage from 1 to
            // 2 and paging goes on, seven items end it, and a null list ends it without moving
            // nextPage.
            isEnd = list == null || list.size() < PAGE_SIZE;
            adapter.changeAdapterNotify(merchandises);
            // The empty view shows only when nothing has been loaded at all.
            emptyView.setVisibility(merchandises.isEmpty() ? View.VISIBLE : View.GONE);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_easy_buy_list, container, false);
        emptyView = view.findViewById(R.id.tv_empty);
        categoryText = (TextView) view.findViewById(R.id.tv_category);
        categoryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EasyBuyActivity host = (EasyBuyActivity) getActivity();
                // The bar toggles the host's category list: it hides the list when it is added and
                // shows it otherwise.
                if (host.isCategoryAdded()) {
                    host.hideCategoryList();
                } else {
                    host.showCategoryList();
                }
            }
        });
        gridView = (GridView) view.findViewById(R.id.grid_view);
        adapter = new MerchandiseAdapter(getActivity(), merchandises);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Merchandises bean = adapter.getItem(position);
                if (bean != null) {
                    EasyBuyActivity host = (EasyBuyActivity) getActivity();
                    // Opens the goods detail with the merchandise id under merchId.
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
                ((EasyBuyActivity) getActivity()).hideScrollTopButton(first == 0);
                // Asks for more when the last visible cell reaches the end, for example first 12
                // with 8 visible out of 20. A total of 0 is skipped, so an empty grid sends no
                // request.
                if (!isEnd && !loading && total > 0 && first + visible >= total) {
                    loading = true;
                    request(nextPage);
                }
            }
        });
        afterViews();
        return view;
    }

    /**
     * The category argument may be absent, in which case all categories load with an empty id.
     */
    protected void afterViews() {
        loadBrandList((EasyBuyFirstCategoryList) getArguments().getSerializable("category"));
        fristLoadList(null, true);
    }

    /**
     * Only sets the category and its label; nothing reloads until fristLoadList runs.
     */
    public void loadBrandList(EasyBuyFirstCategoryList category) {
        this.category = category;
        categoryText.setText(category == null || category.getCategoryName() == null ? "全部分类" : category.getCategoryName());
    }

    /** Loads page 1 again; brandId stays unsent, as no call filters by brand. */
    public void fristLoadList(String brandId, boolean showDialog) {
        // The generation rises before the request, so the new reply's wrapper carries the new
        // value and older replies are dropped. loading is set so that scrolling waits for page 1.
        generation++;
        merchandises.clear();
        nextPage = 1;
        isEnd = false;
        loading = true;
        request(nextPage);
    }

    /**
     * Searches by category id, sending an empty id when none is set; each call gets its own reply
     * wrapper.
     */
    protected void request(int page) {
        ApiClient.getInstance(getActivity()).search(true, 1045, category == null ? "" : category.getId(),
                AppPreferences.getToken(getActivity()), "", "", page, PAGE_SIZE, "", "", currentReply());
    }

    /** Hands a reply to handler only while no new first load has started since the request. */
    protected Handler currentReply() {
        // Captured when the request is sent and compared when the reply arrives.
        final int gen = generation;
        return new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (gen == generation) {
                    handler.handleMessage(msg);
                }
            }
        };
    }

    public void scrollToTop() {
        gridView.setSelection(0);
    }
}
