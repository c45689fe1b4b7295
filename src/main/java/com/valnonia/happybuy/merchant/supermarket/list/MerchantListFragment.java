/*
 * Shows a paged list of merchandise filtered by values that the host screen supplies, with two
 * header toggles, one for ordering and one for brand. onAttach takes the host as both the
 * SearchParams source and the MerchantActionListener that the adapter receives. Each load reads
 * the user's province, city and county from preferences and gathers category, branch, keyword,
 * sort, activity, topic and coupon from the host. It then requests one page of 10 rows. Results go
 * to setListData, and a non-empty result records the keyword in the search history. A PageEvent
 * with page 1001 resets paging and reloads.
 */
package com.valnonia.happybuy.merchant.supermarket.list;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.api2.HappyBuyNetClient;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.certification.CertificationInfo;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.HappyBuyPreferences;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuy.merchant.SearchParams;
import com.valnonia.happybuy.merchant.callback.MerchantActionListener;
import com.valnonia.happybuy.merchant.supermarket.category.MerchantAdapter;
import com.valnonia.happybuy.searchhistory.SearchKeyDatabase;
import com.valnonia.happybuylibs.model.TagOnlyHolder;
import com.valnonia.happybuylibs.bean.SearchKeyWord;
import com.valnonia.happybuylibs.bean.merch.MerchantList;
import com.valnonia.happybuylibs.c.BaseHappyBuyActivity;
import com.valnonia.happybuylibs.c.PageEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import symelin.FootView;
import symelin.ItemSelectListener;

public class MerchantListFragment extends BaseHappyBuyActivity implements View.OnClickListener, ItemSelectListener<MerchantList> {

    private LinearLayout orderByLayout;
    private LinearLayout brandLayout;
    private TextView orderByText;
    private TextView brandText;
    private ImageView orderByArrow;
    private ImageView brandArrow;

    /**
     * Set by the cast in onAttach. It stays null when the host is not a SearchParams, and
     * loadListData then sends its default filters.
     */
    protected SearchParams listener;
    private MerchantActionListener merchantFilter;
    /**
     * Read from the TYPE extra in loadExtraBundle and written back in onSaveInstanceState. It is 0
     * when the bundle lacks the key.
     */
    protected int listType;

    @Override
    protected int getListViewId() {
        return AppResources.ResId.list_view;
    }

    @Override
    public int getViewId() {
        return AppResources.ResLayout.supermarket_merchlist_layout;
    }

    @Override
    public void onClick(View v) {
        // Tapping one header highlights it with an up arrow and orange text and resets the other
        // to a grey down arrow and 333333 text, so only one looks active. Each branch then posts a
        // TagOnlyHolder with its own tag on the default EventBus.
        int i = v.getId();
        if (i == AppResources.ResId.ll_orderbyselection) {
            orderByArrow.setImageResource(AppResources.ResDrawable.shangjiantou_hong);
            orderByText.setTextColor(getResources().getColor(AppResources.ResColor.color_orange));

            brandArrow.setImageResource(AppResources.ResDrawable.xiajiantou_hui);
            brandText.setTextColor(getResources().getColor(AppResources.ResColor.text333333));
            EventBus.getDefault().post(new TagOnlyHolder(12563));

        } else if (i == AppResources.ResId.ll_brandselection) {
            brandArrow.setImageResource(AppResources.ResDrawable.shangjiantou_hong);
            brandText.setTextColor(getResources().getColor(AppResources.ResColor.color_orange));

            orderByArrow.setImageResource(AppResources.ResDrawable.xiajiantou_hui);
            orderByText.setTextColor(getResources().getColor(AppResources.ResColor.text333333));
            EventBus.getDefault().post(new TagOnlyHolder(12564));

        }

    }

    @Override
    protected FootView createFootView() {
        return new CommonRecycleFootLoadingView(getContext());
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        adapter.setEmptyText("当前类目下没有,试试其它类目吧！");

        // These views must be bound here before any tap, since onClick uses the arrow and text
        // fields without null checks.
        brandLayout = (LinearLayout) findViewById(AppResources.ResId.ll_brandselection);
        orderByLayout = (LinearLayout) findViewById(AppResources.ResId.ll_orderbyselection);
        orderByText = (TextView) findViewById(AppResources.ResId.tv_orderbyselection);
        orderByArrow = (ImageView) findViewById(AppResources.ResId.iv_orderbyselection);

        brandText = (TextView) findViewById(AppResources.ResId.tv_brandselection);
        brandArrow = (ImageView) findViewById(AppResources.ResId.iv_brandselection);

        brandLayout.setOnClickListener(this);
        orderByLayout.setOnClickListener(this);
    }

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle bundle = null;
        // A fresh start reads the fragment arguments, while a restore reads the nested bundle
        // stored under the BUNDLE key of the inherited bundle. If neither yields a bundle,
        // listType keeps its current value.
        if (savedInstanceState == null) {
            bundle = getArguments();
        } else {
            bundle = this.bundle.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        if (bundle != null) {
            listType = bundle.getInt(ActivityExtraKey.TYPE.toString(), 0);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // listType is put into the inherited bundle before the super call runs.
        this.bundle.putInt(ActivityExtraKey.TYPE.toString(), listType);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Each cast throws ClassCastException when the host lacks that interface, and the catch
        // only logs it. A host that implements SearchParams alone therefore leaves listener set
        // and merchantFilter null.
        try {
            listener = (SearchParams) activity;
            merchantFilter = (MerchantActionListener) activity;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        // The adapter gets merchantFilter as it stands at this call, this fragment as item click
        // listener, and the inherited retry listener.
        return new MerchantAdapter(getContext(), merchantFilter, this, retryClickListener);
    }

    public void onEventMainThread(PageEvent event) {
        // Clearing pageIndex and listEnd first makes this reload fetch page 1 again instead of the
        // next page.
        if (event.getPage() == 1001) {
            pageIndex = 0;
            listEnd = false;
            loadListData(false);
        }
    }

    @Override
    protected void loadListData(boolean isShowDialog) {
        // A detached fragment has no context for the preferences or the request, so the load is
        // skipped.
        if(getContext() == null){
            return;
        }

        CertificationInfo bean = HappyBuyPreferences.getHappyBuyUserInnfo(getContext());
        long provinceCode = bean.getProvinceId();
        long cityCode = bean.getCityId();
        long countyCode = bean.getCountyId();

        String categoryID = null;
        String branchID = null;
        // These defaults are sent when there is no host: -1 for sort and activity, an empty
        // keyword and null IDs.
        long sortType = -1;
        String searchKey = "";
        long activityID = -1;
        String topicId = null;
        String couponId = null;
        SearchKeyWord word = new SearchKeyWord();
        if (listener != null) {
            couponId = listener.getCouponId();
            categoryID = listener.getCategoryID();
            ArrayList<String> ids = listener.getBranchID();
            if (ids != null) {
                // Branch IDs are joined with commas and the trailing comma is cut, so ["3","7"]
                // becomes "3,7," and then "3,7". An empty list gives "", which has no comma to
                // cut.
                StringBuffer buffer = new StringBuffer();
                for (String id : ids) {
                    buffer.append(id);
                    buffer.append(",");
                }
                branchID = buffer.toString();
            }
            if (branchID != null && branchID.endsWith(",")) {
                branchID = branchID.substring(0, branchID.length() - 1);
            }
            searchKey = listener.getSearchKey();
            word.mWord = searchKey;
            sortType = listener.getSortType();
            activityID = listener.getActivityID();
            topicId = listener.getTopicID();
        }
        DataCallback<CommonListMode<MerchantList>> callback = new DataCallback<CommonListMode<MerchantList>>(new CommonListMode<MerchantList>(new MerchantList()), this) {
            @Override
            public void onSuccess(CommonListMode<MerchantList> merchantLis, int code) {
                ((InitDataAdapter) adapter).initData(true);
                // Rows are handed over only while the fragment is added, and a null response
                // passes a null list.
                if (isAdded()) {
                    ArrayList<MerchantList> list = null;
                    if (merchantLis != null) {
                        list = merchantLis.getRows();
                    }
                    setListData(list);
                }
                if (merchantLis != null) {
                    // The keyword is stored only when the page has rows and the keyword is not
                    // empty. When add returns -1, the existing entry is updated by its word
                    // instead.
                    if (merchantLis.getRows() != null && merchantLis.getRows().size() > 0) {
                        if (word != null && !TextUtils.isEmpty(word.mWord)) {
                            if (SearchKeyDatabase.getInstance(getContext()).add(word) == -1) {
                                SearchKeyDatabase.getInstance(getContext()).updateByWord(word.mWord);
                            }
                        }
                    }
                }

                // top_select_view shows only while the adapter holds items, so an empty result
                // hides it.
                View view = findViewById(AppResources.ResId.top_select_view);
                if (view != null) {
                    if (adapter.getListSize() > 0) {
                        view.setVisibility(View.VISIBLE);
                    } else {
                        view.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onAfter(int code) {
                super.onAfter(code);
                // Both the load-more and the pull-to-refresh indicators are closed here, on top of
                // the super handling.
                recycleView.loadMoreComplete();
                recycleView.refreshComplete();
            }

            @Override
            public void onError(String message, String code) {
                // Both failure paths mark the adapter as initialised and then show the no-network
                // view.
                super.onError(message, code);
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
        callback.setNeedDialog(isShowDialog);
        String token = getToken();
        // pageIndex is zero-based while the request is one-based, so pageIndex 0 asks for page 1
        // with 10 rows. The last argument is the stored isHappyUserGoSercher preference string.
        HappyBuyNetClient.getInstance().getIHappyBuyNetApi(callback).getMerchantList(token, categoryID, branchID, searchKey, sortType, activityID,
                topicId, pageIndex + 1, 10, provinceCode, cityCode, countyCode, couponId,
                AppPreferences.getStringValue(getContext(),"isHappyUserGoSercher"));
    }

    @Override
    public void onRecycleItemClick(MerchantList value, int position) {
        // A null item is ignored. Otherwise the detail screen opens with merchId passed as a
        // string in a map.
        if (value != null) {
            startClass(getString(AppResources.ResString.HappyBuyMerchDetailActivity), MapUtils.getHashObj(new String[]{"merchId", String.valueOf(value.getMerchId())}));
        }
    }

}
