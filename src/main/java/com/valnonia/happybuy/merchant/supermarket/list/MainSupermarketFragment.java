/*
 * Acts as a loading-state container for the supermarket content: initLoading fetches the category
 * list and swaps in a SupermarketFragment with the rows, an empty-state fragment when there are
 * none, or an error fragment with page code 1000. A PageEvent carrying 1000 calls initLoading
 * again. It also owns the FilterDialog on the action bar, opened by TagOnlyHolder events, and
 * caches the branch list that dialog needs until a CategoryIdHolder event clears it. The activity
 * calls isPopShowing and dimissPop on back presses.
 */
package com.valnonia.happybuy.merchant.supermarket.list;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.model.SuccessedFlag;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.happybuy.R;
import com.valnonia.happybuy.merchant.FilterDialog;
import com.valnonia.happybuy.merchant.SearchParams;
import com.valnonia.happybuy.merchant.supermarket.CategoryIdHolder;
import com.valnonia.happybuylibs.HappyBuyFragment;
import com.valnonia.happybuylibs.model.TagOnlyHolder;
import com.valnonia.happybuylibs.bean.HappyBuyCategoryListItem;
import com.valnonia.happybuylibs.bean.merch.BranchListItem;
import com.valnonia.happybuylibs.c.BaseLoadingFragment;
import com.valnonia.happybuylibs.c.PageEvent;
import com.valnonia.happybuylibs.c.a.EmptyStateFragment;
import com.valnonia.happybuylibs.c.a.ErrorStateFragment;
import com.valnonia.happybuylibs.c.a.LoadingStateFragment;
import com.valnonia.core.api2.HappyBuyNetClient;

import java.util.ArrayList;

public class MainSupermarketFragment extends BaseLoadingFragment implements View.OnClickListener {
    private LinearLayout searchLayout;
    private LinearLayout actionBar;
    private LinearLayout normalGoLayout;
    private SupermarketFragment supermarketFragment;
    /**
     * Cached branch list for the current category; null means it must be fetched before the branch
     * panel opens.
     */
    private ArrayList<BranchListItem> branches;
    private FilterDialog selectPanel;
    private SearchParams merchantHost = null;

    @Override
    public int getViewId() {
        return R.layout.fragment_main_super_market_hb;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host without SearchParams leaves merchantHost null; the filter dialog then gets
            // null and branch lookups use a null category id.
            this.merchantHost = (SearchParams) activity;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        actionBar = (LinearLayout) findViewById(R.id.ll_actionbar);
        searchLayout = (LinearLayout) findViewById(R.id.ll_search_button);
        normalGoLayout = (LinearLayout) findViewById(R.id.ll_normal_go);
        searchLayout.setOnClickListener(this);
        normalGoLayout.setOnClickListener(this);
        // Built after the views exist because it is anchored to the action bar; it shares the
        // host's search parameters.
        selectPanel = new FilterDialog(this, actionBar, merchantHost);
    }

    @Override
    public HappyBuyFragment initLoadingFragment() {
        return new LoadingStateFragment();
    }

    @Override
    public void initLoading() {
        DataCallback<CommonListMode<HappyBuyCategoryListItem>> callback = new DataCallback<CommonListMode<HappyBuyCategoryListItem>>(new CommonListMode<>(new HappyBuyCategoryListItem()), this) {
            @Override
            public void onSuccess(CommonListMode<HappyBuyCategoryListItem> result, int id) {
                if (result != null) {
                    // Both a null result and an empty row list lead to the empty-state fragment;
                    // only a non-empty list creates the category and merchant panes.
                    ArrayList<HappyBuyCategoryListItem> rows = result.getRows();
                    if (rows != null && rows.size() > 0) {
                        supermarketFragment = new SupermarketFragment();
                        Bundle args = new Bundle();
                        args.putParcelableArrayList(ActivityExtraKey.PARCELABLE_LIST.toString(), rows);
                        supermarketFragment.setArguments(args);
                        showFragment(supermarketFragment);
                    } else {
                        EmptyStateFragment emptyStateFragment = new EmptyStateFragment();
                        showFragment(emptyStateFragment);
                    }
                } else {
                    EmptyStateFragment emptyStateFragment = new EmptyStateFragment();
                    showFragment(emptyStateFragment);
                }
            }

            @Override
            public void onError(String errorMessage, String errorCode) {
                super.onError(errorMessage, errorCode);
                ErrorStateFragment fragment = new ErrorStateFragment();
                Bundle args = new Bundle();
                // 通用错误页
                args.putInt(ActivityExtraKey.ERROR_PAGE.toString(), 1000);
                fragment.setArguments(args);
                showFragment(fragment);
            }
        };
        callback.setNeedDialog(false);
        HappyBuyNetClient.getInstance().getIHappyBuyNetApi(callback).getCategoryList();
    }

    public void onEventMainThread(PageEvent pageEvent) {
        if (pageEvent.getPage() == 1000) {
            initLoading();
        }
    }

    public void onEventMainThread(CategoryIdHolder holder) {
        // A category change drops the cached branches, so the next branch panel fetches the list
        // for the new category.
        this.branches = null;
    }

    public void onEventMainThread(TagOnlyHolder event) {
        if (event != null) {
            // 12563：商品筛选面板，12564：品牌筛选面板
            if (12563 == event.getMyTag() && view != null) {
                // Uses whatever branches are cached, which may still be null if the branch panel
                // was never opened for this category.
                selectPanel.showSelectPanel(12563, this.branches);
            } else if (12564 == event.getMyTag() && view != null) {
                showBranchPanel(12564, actionBar);
            }
        }
    }

    private void showBranchPanel(final int flag, View view) {
        // Fetches only when nothing is cached; a null result is stored as null, so the next
        // request fetches again.
        if (this.branches == null) {
            DataCallback<CommonListMode<BranchListItem>> callback = new DataCallback<CommonListMode<BranchListItem>>(new CommonListMode<>(new BranchListItem()), this) {
                @Override
                public void onSuccess(CommonListMode<BranchListItem> result, int id) {
                    if (result != null) {
                        branches = result.getRows();
                    } else {
                        branches = null;
                    }
                    selectPanel.showSelectPanel(flag, branches);
                }
            };
            String categoryId = null;
            if (merchantHost != null) {
                categoryId = merchantHost.getCategoryID();
            }
            // Branches are requested for the host's current category plus a value read from app
            // preferences.
            HappyBuyNetClient.getInstance().getIHappyBuyNetApi(callback).getBranchListByCategory(categoryId,
                    AppPreferences.getStringValue(getContext(), "isHappyUserGoSercher"));
        } else {
            selectPanel.showSelectPanel(flag, this.branches);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_search_button) {
            startClass(getResources().getString(R.string.HB_SearchActivity),null);
        } else if (id == R.id.ll_normal_go) {
            startClass(getResources().getString(R.string.OftenBuyListActivity),null);
        }
    }

    public void onEventMainThread(SuccessedFlag flag) {
        if (flag.isSuccessed() && supermarketFragment != null) {
            // On a success flag, the merchant pane of the child fragment is rebuilt; nothing
            // happens before the category list has loaded.
            supermarketFragment.menuSelect();
        }
    }

    public boolean isPopShowing() {
        return selectPanel != null ? selectPanel.isShowing() : false;
    }

    public void dimissPop() {
        if (null != selectPanel) {
            selectPanel.dismiss();
        }
    }
}
