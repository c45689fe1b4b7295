/*
 * Shows news for one category, with a horizontal strip of child-category tags above a paged list.
 * The selected category arrives as a parcelable argument, and loadExtraBundle takes its id and
 * child list from it. afterViews fills the tag strip and preselects the first child. loadListData
 * then queries the home API with the category id, the chosen child id, a 1-based page and a page
 * size of ten. Picking a tag or tapping retry while online resets paging and reloads from the
 * first page, and tapping a row opens its URL.
 */
package com.valnonia.cms.cms.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.bean.NewColumnNewsBean;
import com.valnonia.cms.bean.NewNewsList;
import com.valnonia.cms.cms.adapter.NewNewsAdapter;
import com.valnonia.cms.cms.adapter.NewsCategoryAdapter;
import com.valnonia.component.ComponentResources;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.component.widgets.recyclerview.adapter.OnItemClickListener;
import com.valnonia.core.cms.HomeApiFactory;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.moduleBean.cms.common.NewNewsTitelDec;
import com.valnonia.core.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import symelin.FootView;
import symelin.ItemSelectListener;

public class NewNewsListFragment extends LinearPagedListFragment implements
    ItemSelectListener<NewNewsList> {

  private static final String CATEGORY_KEY = "newsCtgy";

  private NewsCategoryAdapter tagAdapter;

  private NewNewsTitelDec selectedCategory;
  private List<NewNewsTitelDec> categories;

  private String categoryId;
  private String childCategoryId;

  public static NewNewsListFragment newInstance(NewNewsTitelDec selectedCategory) {
    Bundle bundle = new Bundle();
    bundle.putParcelable(CATEGORY_KEY, selectedCategory);
    NewNewsListFragment f = new NewNewsListFragment();
    f.setArguments(bundle);
    return f;
  }

  @Override protected int getListViewId() {
    return AppResources.id.list_view;
  }

  @Override public int getViewId() {
    return AppResources.layout.fragment_new_news_list;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // The cache flag is set before the superclass creates the view, so it is already in place
    // while the view is built.
    this.setCache(true);
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override protected void loadExtraBundle(Bundle savedInstanceState) {
    super.loadExtraBundle(savedInstanceState);
    Bundle bundle;
    if (savedInstanceState == null) {
      bundle = getArguments();
    } else {
      bundle = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
    }

    // categories is reset to a fresh empty list first, so it is never null after this method, even
    // when the bundle or the selected category is missing. In that case categoryId keeps its
    // previous value, which is null on first creation. The child list is used as returned, not
    // copied.
    categories = new ArrayList<>();
    if (bundle != null) {
      selectedCategory = bundle.getParcelable(CATEGORY_KEY);
      if (selectedCategory != null) {
        categoryId = selectedCategory.getCategoryId();

        if (selectedCategory.getChildrenList() != null){
          categories = selectedCategory.getChildrenList();
        }else {
          categories = new ArrayList<>();
        }
      }
    }
  }

  @Override protected void afterViews() {

    // The tags are laid out as a single horizontal row using a LinearLayoutManager, despite the
    // variable name.
    RecyclerView tagRecycle = (RecyclerView) findViewById(AppResources.id.category_tag_recycle);

    LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getContext());
    tagRecycle.setHasFixedSize(true);
    gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    tagRecycle.setLayoutManager(gridLayoutManager);

    tagAdapter = new NewsCategoryAdapter(getContext());
    tagAdapter.setOnItemClickListener(new OnItemClickListener<NewNewsTitelDec>() {
      @Override public void onItemClick(ViewGroup parent, View view, NewNewsTitelDec data,
          int position) {
        // A tag click moves the highlight and switches childCategoryId. It then sets pageIndex to
        // 0 and listEnd to false, so the new child starts at page 1 and an earlier end-of-list
        // does not block paging.
        tagAdapter.setSelectPostion(position);
        childCategoryId = data.getCategoryId();
        pageIndex = 0;
        listEnd = false;
        loadListData(true);
      }
    });
    tagRecycle.setAdapter(tagAdapter);
    tagAdapter.replaceAll(categories);

    // childCategoryId is set before super.afterViews, so any load started from there already
    // carries the first child's id. With no children it stays null and only categoryId narrows the
    // query.
    if (categories != null && categories.size() > 0) {
      tagAdapter.setSelectPostion(0);
      childCategoryId = categories.get(0).getCategoryId();
    }
    super.afterViews();
  }

  @Override protected Drawable getDivider() {
    return null;
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    bundle.putParcelable(CATEGORY_KEY, selectedCategory);
    super.onSaveInstanceState(outState);
  }

  @Override protected BaseStatusAdapter createAdapter() {
    return new NewNewsAdapter(getContext(), this, retryClickListener2);
  }

  /**
   * The page sent is pageIndex plus one: pageIndex 0 gives "1" and pageIndex 1 gives "2", with
   * "10" rows per page.
   */
  @Override protected void loadListData(boolean isShowDialog) {
    super.loadListData(isShowDialog);
    HomeApiFactory.getInstance()
        .getHomeApi(new DataCallback<NewColumnNewsBean>(new NewColumnNewsBean(), this) {
          @Override public void onSuccess(NewColumnNewsBean response, int id) {
            ((InitDataAdapter) adapter).initData(true);
            ArrayList<NewNewsList> rows = null;
            // A null response passes null rows to setListData.
            if (response != null) {
              rows = (ArrayList<NewNewsList>) response.getRows();
            }
            setListData(rows);
          }

          @Override public void onError(String message, String details) {
            super.onError(message, details);
            ((InitDataAdapter) adapter).initData(true);
            showNoNetwork();
          }

          @Override public void onConnectFail() {
            ((InitDataAdapter) adapter).initData(true);
            showNoNetwork();
          }

          // Stops both the load-more and refresh indicators; the null check covers a recycler view
          // that is not set.
          @Override public void onAfter(int id) {
            super.onAfter(id);
            if (recycleView != null) {
              recycleView.loadMoreComplete();
              recycleView.refreshComplete();
            }
          }
        }.setNeedDialog(isShowDialog)).getNewsDataList(getToken(), categoryId, childCategoryId,
            (pageIndex + 1) + "", "10");
  }

  /**
   * Built as a field initialiser, so it already exists when createAdapter hands it to the adapter.
   * Offline, the retry only shows a no-network toast and leaves paging untouched. Online, it
   * resets paging as a tag click does and reloads with the dialog.
   */
  protected View.OnClickListener retryClickListener2 = new View.OnClickListener() {
    @Override public void onClick(View v) {
      if (!NetworkUtils.isNetworkConnected(getContext())) {
        toast(getString(ComponentResources.string.no_network),
            ComponentResources.drawable.tip_info_xhdip);
      } else {
        pageIndex = 0;
        listEnd = false;
        loadListData(true);
      }
    }
  };

  /**
   * Rows with no data are ignored; the URL goes to startClass with no extra parameters.
   */
  @Override public void onRecycleItemClick(NewNewsList data, int pos) {
    if (data != null) {
      startClass(data.getUrl(), null);
    }
  }

  @Override protected FootView createFootView() {
    // The footer's divider line is hidden.
    CommonRecycleFootLoadingView c = new CommonRecycleFootLoadingView(getContext());
    c.hideFootLine();
    return c;
  }
}
