/*
 * Shows a paged list of news for one column, loaded from the home API ten rows at a time.
 * newInstance stores the column id in the arguments. loadExtraBundle reads the id back from the
 * arguments on first creation, or from the saved-state bundle after recreation. loadListData sends
 * it with the token and a 1-based page number. Success, error and connection failure all mark the
 * adapter as initialised, and tapping a row opens its URL.
 */
package com.valnonia.cms.cms.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.valnonia.cms.bean.ColumnNewsBean;
import com.valnonia.cms.bean.NewsList;
import com.valnonia.cms.cms.adapter.NewsListAdapter;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.cms.HomeApiFactory;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.enums.ActivityExtraKey;

import java.util.ArrayList;

import symelin.FootView;

public class ColumnNewsFragment extends LinearPagedListFragment implements
    symelin.ItemSelectListener<NewsList> {

  private long columnId;

  public static ColumnNewsFragment newInstance(long columnId) {
    Bundle bundle = new Bundle();
    bundle.putLong("columnId", columnId);
    ColumnNewsFragment f = new ColumnNewsFragment();
    f.setArguments(bundle);
    return f;
  }

  @Override protected Drawable getDivider() {
    return null;
  }

  @Override protected void loadExtraBundle(Bundle savedInstanceState) {
    super.loadExtraBundle(savedInstanceState);
    Bundle bundle;
    if (savedInstanceState == null) {
      bundle = getArguments();
    } else {
      bundle = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
    }
    // A missing bundle leaves columnId at 0, which is then sent to the API as "0".
    if (bundle != null) {
      columnId = bundle.getLong("columnId");
    }
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    bundle.putLong("columnId", columnId);
    super.onSaveInstanceState(outState);
  }

  @Override protected BaseStatusAdapter createAdapter() {
    return new NewsListAdapter(getContext(), this);
  }

  /**
   * pageIndex counts from zero, so it is shifted by one for the API: pageIndex 0 asks for page "1"
   * and pageIndex 2 for page "3", always with a page size of "10".
   */
  @Override protected void loadListData(boolean isShowDialog) {
    super.loadListData(isShowDialog);
    HomeApiFactory.getInstance().getHomeApi(new DataCallback<ColumnNewsBean>(new ColumnNewsBean(),
        this) {
      @Override public void onSuccess(ColumnNewsBean response, int id) {
        ((InitDataAdapter) adapter).initData(true);
        ArrayList<NewsList> rows = null;
        // A null response passes null rows to setListData.
        if (response != null) {
          rows = (ArrayList<NewsList>) response.getRows();
        }
        setListData(rows);
      }

      @Override public void onError(String message, String details) {
        super.onError(message, details);
        ((InitDataAdapter) adapter).initData(true);
        showNoNetwork();
      }

      // A connection failure gets the same adapter and no-network handling as an error, but
      // without calling the base onError.
      @Override public void onConnectFail() {
        ((InitDataAdapter) adapter).initData(true);
        showNoNetwork();
      }

      // Stops both the load-more and the pull-to-refresh indicators so the list can be scrolled or
      // pulled again; the null check covers a recycler view that is not set.
      @Override public void onAfter(int id) {
        super.onAfter(id);
        if (recycleView != null) {
          recycleView.loadMoreComplete();
          recycleView.refreshComplete();
        }
      }
    }.setNeedDialog(isShowDialog)).getNewListDatas(getToken(), columnId + "", (pageIndex + 1) + "",
        "10");
  }

  /**
   * Rows with no data are ignored; the row URL goes to startClass with no extra parameters.
   */
  @Override public void onRecycleItemClick(NewsList data, int pos) {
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
