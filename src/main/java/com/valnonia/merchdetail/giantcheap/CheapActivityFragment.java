/*
 * Shows one tab of promotions as a paged list. tabIndex comes from the arguments or from saved
 * state and is used as the adapter's mode, as the tab parameter of the request, and to pick which
 * time is posted. loadListData fetches page pageIndex+1 with 10 items, posts a PromotionEvent on
 * the default EventBus and passes the items to setListData. Clicks open merchandise detail.
 * onResume and onScroll report the visible rows, recording keys in the host activity's imageUrls
 * list so each tab and position is reported once until the next resume.
 */
package com.valnonia.merchdetail.giantcheap;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.bean.PromotionData;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.DataType;
import com.valnonia.core.model.PromotionEvent;
import com.valnonia.core.api3.MerchandiseRequest;
import com.valnonia.core.moduleBean.cms.home.Promotion;
import com.valnonia.core.tracker.ValnoNiaTracker;
import com.valnonia.core.tracker.ValnoNiaTrackerFiledID;
import com.valnonia.core.tracker.ValnoNiaTrackerModelID;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.merchdetail.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import symelin.FootView;
import symelin.ItemSelectListener;
import symelin.ListItemVisibleListener;

public class CheapActivityFragment extends LinearPagedListFragment implements ItemSelectListener<Promotion>, ListItemVisibleListener {
    /**
     * Tab 0 gets running-sale rows and posts the end time; every other tab gets upcoming rows and
     * posts the start time.
     */
    public int tabIndex;
    /**
     * Host screen, fetched lazily in onResume; its imageUrls list holds the exposure keys already
     * reported.
     */
    private ReConstantVeryCheapActivity activity;

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        // A fresh start reads the fragment arguments; a restore reads the nested bundle stored
        // under ActivityExtraKey.BUNDLE.
        Bundle bundle = savedInstanceState == null ? getArguments() : savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());

        if (bundle != null) {
            // A missing "act_id" leaves the Bundle.getInt default of 0.
            tabIndex = bundle.getInt("act_id");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes to the inherited bundle field under the same "act_id" key that loadExtraBundle
        // reads, not into outState.
        bundle.putInt("act_id", tabIndex);
        super.onSaveInstanceState(outState);
    }

    /**
     * Affects later requests and events; an adapter that already exists keeps the mode it was
     * built with.
     */
    public void setCurrentTab(int currentTab) {
        this.tabIndex = currentTab;
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_very_cheap_recontuct;
    }

    @Override
    protected int getListViewId() {
        return R.id.mListView;
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        // tabIndex is passed as the adapter mode.
        return new CheapActivityAdapter(getContext(), tabIndex, this, mainClickListener, retryClickListener);
    }

    @Override
    protected FootView createFootView() {
        CommonRecycleFootLoadingView footView = new CommonRecycleFootLoadingView(getContext());
        footView.hideFootLine();
        return footView;
    }

    @Override
    protected Drawable getDivider() {
        // No list divider; the adapter draws its own divider view on every row but the last.
        return null;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        adapter.setEmptyText("sorry，当前暂无巨便宜活动，去首页逛逛吧");
        adapter.setEmptyButtonText("去首页逛逛");
        // Scroll callbacks go to onScroll, which reports exposures.
        recycleView.setListItemVisibleListener(this);
    }

    /**
     * The empty-state button leads to the main screen.
     */
    private View.OnClickListener mainClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            startClass(R.string.MainActivity, null);
        }
    };

    @Override
    protected void loadListData(final boolean isRefresh) {
        DataCallback<PromotionData> listener = new DataCallback<PromotionData>(new PromotionData(), this) {
            @Override
            public void onSuccess(PromotionData bean, int tag) {
                ((InitDataAdapter) adapter).initData(true);
                // Stays null when the bean is null, and null is then passed to setListData.
                ArrayList<Promotion> list = null;
                if (bean != null) {
                    list = bean.getPromotionItems();
                    int count = bean.getTotalSize();
                    long endTime = bean.getEndTime();
                    long startTime = bean.getStartTime();
                    long currentTime = bean.getCurrentTime();
                    // The event carries the server's current time, the end or start time picked by
                    // tab, the tab, and the total size.
                    EventBus.getDefault().post(new PromotionEvent(currentTime, tabIndex == 0 ? endTime : startTime, tabIndex, count));
                }
                setListData(list);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Ends both the load-more and refresh indicators, whichever one started the load.
                recycleView.loadMoreComplete();
                recycleView.refreshComplete();
            }

            @Override
            public void onError(String message, String errorCode) {
                super.onError(message, errorCode);
                ((InitDataAdapter) adapter).initData(true);
                // Both error paths mark the adapter initialised and show the no-network state;
                // only onError also closes the dialog.
                showNoNetwork();
                if (ui != null) {
                    ui.closeDialog();
                }
            }

            @Override
            public void onConnectFail() {
                super.onConnectFail();
                ((InitDataAdapter) adapter).initData(true);
                showNoNetwork();
            }
        };
        // The request runs without a loading dialog.
        MerchandiseRequest request = new MerchandiseRequest((DataCallback) listener.setNeedDialog(false));
        // pageIndex counts from 0 and the request counts from 1, so pageIndex 0 asks for page "1"
        // of 10 items.
        request.getVeryCheapListData(String.valueOf(pageIndex + 1), String.valueOf(10), String.valueOf(tabIndex));
    }

    @Override
    public void onRecycleItemClick(Promotion item, int position) {
        // The click event is logged before the null check, so it is also sent for a null item.
        AnalyticsHelper.onEventUserClick(activity, "JPY", null, "goods");
        if (item != null) {
            String merchId = item.getMerchId();
            ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.JU_PIAN_YI_MERCH,
                    String.valueOf(ValnoNiaTrackerFiledID.JU_PIAN_YI_MERCH), 0, String.valueOf(DataType.TRACK_PRODUCT), merchId);
            // The tracker click is sent even when merchId is null; only a non-null id opens the
            // detail screen.
            if (merchId != null) {
                startClass(R.string.MerchDetailActivity, getHashObj(new String[]{"merchId", merchId}));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (activity == null) {
            // The cast fails unless the host is a ReConstantVeryCheapActivity.
            activity = (ReConstantVeryCheapActivity) getActivity();
        }
        if (activity != null) {
            if (activity.imageUrls != null) {
                // Clearing the keys on resume makes rows that are already visible report again.
                activity.imageUrls.clear();
            }
            ensureTrackList();
            trackVisibleItems(getFirstVisiblePosition(), getLastVisiblePosition());
        }
    }

    private void ensureTrackList() {
        if (activity.imageUrls == null) {
            activity.imageUrls = new ArrayList<>();
        }
    }

    private int getFirstVisiblePosition() {
        // -1 without a layout manager, which trackVisibleItems treats as nothing visible.
        return layoutManager != null ? layoutManager.findFirstVisibleItemPosition() : -1;
    }

    private int getLastVisiblePosition() {
        return layoutManager != null ? layoutManager.findLastVisibleItemPosition() : -1;
    }

    // Reports an exposure once per tab and position for the visible items.
    private void trackVisibleItems(int first, int last) {
        if (first != -1 && last != -1) {
            ArrayList list = adapter.getList();
            if (StringUtils2.ListNotNull(list)) {
                // The loop stops before last - 1, so with first 0 and last 4 only positions 0, 1
                // and 2 are reported.
                for (int j = first; j < last - 1; j++) {
                    try {
                        // Keys join tab and position, so position 3 on tab 1 is "1_3"; the same
                        // position on another tab counts separately.
                        if (!activity.imageUrls.contains(tabIndex + "_" + j)) {
                            // An index past the list, or an element that is not a Promotion,
                            // throws; the catch below skips that position.
                            String merchId = ((Promotion) list.get(j)).getMerchId();
                            if (merchId != null) {
                                ValnoNiaTracker.exposure(ValnoNiaTrackerModelID.JU_PIAN_YI_MERCH,
                                        String.valueOf(ValnoNiaTrackerFiledID.JU_PIAN_YI_MERCH),
                                        j, String.valueOf(DataType.TRACK_PRODUCT),
                                        merchId);
                                // The key is only added after a report, so a row with a null
                                // merchId is checked again on every scroll.
                                activity.imageUrls.add(tabIndex + "_" + j);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount, int mScrollState) {
        // The callback's own arguments are ignored; the positions are read from the layout manager
        // instead.
        ensureTrackList();
        trackVisibleItems(getFirstVisiblePosition(), getLastVisiblePosition());
    }
}
