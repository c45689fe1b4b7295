/*
 * Loads one coupon type's list from CouponApiImpl in pages of 10, in two phases. Phase 0 pages
 * through the normal list using pageStart, and phase 1 pages through the invalid list using
 * cuttingPageStart. Pages build up in normalItems and cuttingItems. refreshList merges them into a
 * single tree root for the TreeAdapter. When phase 0 is used up or comes back empty, the code
 * switches to phase 1 and requests its first page right away, except for type 5, which stays in
 * phase 0. Pull-to-refresh resets everything through reloadList, and load-more advances only the
 * current phase's offset.
 */
package com.valnonia.coupon.coupons.activity;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.treerecycler.adpater.TreeRecyclerViewType;
import com.valnonia.component.treerecycler.adpater.TreeAdapter;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.coupon.CouponListItemBean;
import com.valnonia.core.bean.coupon.CouponListTypeBean;
import com.valnonia.core.bean.coupon.CouponListTypeRootBean;
import com.valnonia.core.callback.SuccessCallback;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.coupon.CouponR;
import com.valnonia.coupon.api.CouponApiImpl;
import com.valnonia.coupon.coupons.list.CouponListHelper;
import com.valnonia.coupon.coupons.tree.CouponListTreeItem;

import java.util.ArrayList;
import java.util.HashMap;

import symelin.FootView;
import symelin.XRecyclerView;

public class CouponListActivity extends ValnoNiaActivity implements SuccessCallback, XRecyclerView.LoadingListener {
    /**
     * Read from the "type" URL parameter and 0 if that is absent. Type 5 never enters phase 1.
     */
    private int couponType;
    /**
     * Replaced by every response. It is compared with normalItems.size() in phase 0 and with
     * getInvalidListSize(cuttingItems) in phase 1.
     */
    private int totalCount;
    /**
     * Stays empty until the first response supplies a name, so the title is set only once.
     */
    private String cardName = "";
    private XRecyclerView listView;
    private TreeAdapter<CouponListTreeItem> adapter;
    /**
     * The list handed to the adapter. refreshList rebuilds it to hold exactly one root item.
     */
    private ArrayList<CouponListTreeItem> items = new ArrayList<>();
    /**
     * Offsets of the two phases. loadNextPage moves them in steps of 10, and succeedCallBack
     * nudges them by one.
     */
    private int pageStart = 0;
    private int cuttingPageStart = 0;
    private int cuttingPhase = 0; // 0:正常列表 1：失效列表
    private ArrayList<CouponListItemBean> normalItems = new ArrayList<>();
    private ArrayList<CouponListItemBean> cuttingItems = new ArrayList<>();
    /**
     * Rebuilt on every refresh as normalItems followed by cuttingItems.
     */
    private ArrayList<CouponListItemBean> mergedItems = new ArrayList<>();

    @Override
    public int getViewId() {
        return CouponR.LayoutRes2.activity_coupon_list;
    }

    @Override
    public void afterViews() {
        readUrlParams();
        listView = (XRecyclerView) findViewById(CouponR.IdRes2.xr_coupon_list);
        listView.setLoadingListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listView.setLayoutManager(layoutManager);
        adapter = new TreeAdapter<>(this, items, TreeRecyclerViewType.SHOW_ALL);
        listView.setAdapter(adapter);
        reloadList();
    }

    private void requestList(boolean showDialog) {
        DataCallback<CouponListTypeRootBean> dataCallback = new DataCallback<CouponListTypeRootBean>(new CouponListTypeRootBean(), this) {
            @Override
            public void onSuccess(CouponListTypeRootBean data, int status) {
                if (data != null) {
                    handleListResult(data);
                }
            }

            @Override
            public void onAfter(int status) {
                // Stops both the load-more and the pull-refresh indicators, whichever one started
                // this request.
                super.onAfter(status);
                if (listView != null) {
                    listView.loadMoreComplete();
                    listView.refreshComplete();
                }
            }
        }.setNeedDialog(showDialog);
        // Sends the offset of the active phase, together with the phase itself. For example, after
        // two load-mores in phase 0 the request uses offset 20 with page size 10.
        int pageStartValue = (cuttingPhase == 0 ? pageStart : cuttingPageStart);
        new CouponApiImpl(dataCallback).getCouponList(getToken(), couponType, cuttingPhase, pageStartValue, 10);
    }

    private void handleListResult(CouponListTypeRootBean data) {
        // Only the first card is used. If it is missing, nothing changes, although onAfter still
        // stops the indicators.
        ArrayList<CouponListTypeBean> cards = data.getCard();
        if (StringUtils2.ListNotNull(cards)) {
            CouponListTypeBean card = cards.get(0);
            if (card != null) {
                if (!StringUtils2.StringNotNull(cardName)) {
                    cardName = card.getCardName();
                    updateTitle();
                }
                totalCount = card.getCardNum();
                ArrayList<CouponListItemBean> cardList = card.getCardList();
                if (cuttingPhase == 0) {
                    if (StringUtils2.ListNotNull(cardList)) {
                        normalItems.addAll(cardList);
                        // Type 5 has a single list. For example, with totalCount 25, pages of 10,
                        // 10 and 5 bring normalItems to 25 and set noMore.
                        if (couponType == 5) {
                            refreshList(normalItems.size() >= totalCount);
                        } else {
                            // Once every normal coupon has arrived, the code moves to phase 1,
                            // adds the helper's cutting item, shows the list with load-more still
                            // open, and fetches the first invalid page without a dialog.
                            if (normalItems.size() >= totalCount) {
                                cuttingPhase = 1;
                                CouponListHelper.addCuttingItem(cuttingItems, couponType, cuttingPageStart);
                                refreshList(false);
                                requestList(false);
                            } else {
                                refreshList(false);
                            }
                        }
                    } else {
                        // An empty first normal page means there are no normal coupons, so
                        // cuttingItems is reset to the helper's empty item. An empty later page
                        // keeps what was loaded.
                        if (pageStart == 0) {
                            if (StringUtils2.ListNotNull(cuttingItems)) cuttingItems.clear();
                            CouponListHelper.addEmptyItem(cuttingItems, couponType);
                        }
                        if (couponType == 5) {
                            refreshList(true);
                        } else {
                            // For types other than 5, an empty normal page also starts phase 1
                            // immediately.
                            refreshList(false);
                            cuttingPhase = 1;
                            requestList(false);
                        }
                    }
                } else {
                    if (StringUtils2.ListNotNull(cardList)) {
                        // Each non-empty invalid page first adds a cutting item and then the page
                        // itself. noMore turns on once the invalid count reaches the totalCount
                        // from this response.
                        CouponListHelper.addCuttingItem(cuttingItems, couponType, cuttingPageStart);
                        cuttingItems.addAll(cardList);
                        refreshList(CouponListHelper.getInvalidListSize(cuttingItems) < totalCount ? false : true);
                    } else {
                        // An empty invalid page still adds a cutting item, lets the helper trim
                        // cuttingItems, and closes load-more.
                        CouponListHelper.addCuttingItem(cuttingItems, couponType, cuttingPageStart);
                        CouponListHelper.removeInvalidListSize(cuttingItems, couponType);
                        refreshList(true);
                    }
                }
            }
        }
    }

    private void refreshList(boolean noMore) {
        // The helper marks the first item again on every refresh, because normalItems changes
        // between calls.
        CouponListHelper.setFirstItem(normalItems);
        mergedItems.clear();
        mergedItems.addAll(normalItems);
        mergedItems.addAll(cuttingItems);
        CouponListTypeBean type = new CouponListTypeBean();
        type.setCardList(mergedItems);
        ArrayList<CouponListTypeBean> types = new ArrayList<CouponListTypeBean>();
        types.add(type);
        CouponListTypeRootBean root = new CouponListTypeRootBean();
        root.setCardType(couponType);
        root.setCard(types);
        // Passes this as the SuccessCallback, which is how actions on the tree item reach
        // succeedCallBack.
        CouponListTreeItem rootItem = new CouponListTreeItem(root, this, this);
        if (items != null) items.clear();
        else items = new ArrayList<>();
        items.add(rootItem);
        adapter.setDatas(items);
        // The footer appears only when the helper counts at least one card in the merged list.
        setFootViewVisible((CouponListHelper.getCardListSize(mergedItems) > 0));
        listView.setNoMore(noMore);
    }

    /**
     * Clears both phases, both offsets and all lists before a request that shows a dialog. It runs
     * at start, on pull-to-refresh, and when normalItems becomes empty.
     */
    private void reloadList() {
        cuttingPhase = 0;
        pageStart = 0;
        cuttingPageStart = 0;
        normalItems.clear();
        cuttingItems.clear();
        mergedItems.clear();
        requestList(true);
    }

    private void loadNextPage() {
        if (cuttingPhase == 0) {
            pageStart += 10;
        } else {
            cuttingPageStart += 10;
        }

        requestList(false);
    }

    @Override
    public void succeedCallBack(@Nullable Object value) {
        // The value's string form is parsed as a coupon id. A null or empty value is ignored.
        if (value == null ||  !StringUtils2.StringNotNull(value.toString())) return;

        // Looks the id up among the normal items through the helper.
        CouponListItemBean item = CouponListHelper.getChangeItem(StringUtils2.stringToLong(value.toString()), normalItems);
        if (cuttingPhase == 1) {
            // Makes sure the invalid section starts with a cutting item before the found item is
            // placed into it.
            if (!StringUtils2.ListNotNull(cuttingItems))
                CouponListHelper.addCuttingItem(cuttingItems, couponType, cuttingPageStart);
            if (item != null) {
                if (CouponListHelper.getInvalidListIndex(cuttingItems) != -1) {
                    // Inserts the item at the index the helper reports. If that index is -1, it
                    // appends the item only when cuttingItems holds just one entry and
                    // isAddCutting agrees.
                    cuttingItems.add(CouponListHelper.getInvalidListIndex(cuttingItems), item);
                } else {
                    if (CouponListHelper.isAddCutting(cuttingItems) && cuttingItems.size() == 1) {
                        cuttingItems.add(item);
                    }
                }
            }
            // While invalid items remain to be loaded, the invalid offset counts the item added
            // here, so the next page starts one position later.
            if (CouponListHelper.getInvalidListSize(cuttingItems) < totalCount)
                cuttingPageStart++;
            refreshList(listView.isNoMore());
        } else {
            // In phase 0 the normal offset moves back by one, and load-more stays open.
            pageStart--;
            refreshList(false);
        }

        // If no normal coupons remain, the whole list is reloaded from the start.
        if (!StringUtils2.ListNotNull(normalItems)) {
            reloadList();
        }
    }

    @Override
    public void onRefresh() {
        reloadList();
    }

    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    private void updateTitle() {
        if (titleBar != null) {
            titleBar.init(StringUtils2.StringNotNull(cardName) ? cardName : "", true);
        }
    }

    private void readUrlParams() {
        HashMap<String, String> params = getUrlParam();
        // couponType keeps its previous value when the map is empty or has no "type" key.
        if (StringUtils2.MapNotNull(params) && params.containsKey("type")) {
            couponType = StringUtils2.stringToInt(params.get("type"));
        }
    }

    /**
     * The footer view is created only once. The adapter is refreshed whichever way visibility
     * changes.
     */
    protected void setFootViewVisible(boolean visible) {
        if (visible) {
            if (!listView.hasFootView()) {
                listView.setFootView(createFootView());
            }
            listView.showFootView();
        } else {
            listView.hideFootView();
        }
        adapter.notifyDataSetChanged();
    }

    private FootView createFootView() {
        // The footer hides its line and shows the string resource as its no-more text.
        CommonRecycleFootLoadingView footView = new CommonRecycleFootLoadingView(getContext());
        footView.hideFootLine();
        footView.setNoMoreText(getString(CouponR.StringRes2.toast_no_more_data));
        return footView;
    }
}
