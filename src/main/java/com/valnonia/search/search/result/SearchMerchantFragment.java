/*
 * Shows merchandise search results in a two-column grid and loads ten per page from
 * SearchApiClient, reading the keyword, category, brand, group and category type from the host on
 * each normal page load. When a keyword search that is neither a pull refresh nor a category
 * search comes back empty, it asks for a recommended word and makes it the host's keyword. It then
 * loads goods for that word and inserts a header naming it, plus, when one is supplied, a second
 * word the user can tap to search instead. Exposure tracking estimates which grid positions are on
 * screen from the scroll offset and a fixed row height. Each adapter index is reported at most
 * once until onResume clears the record, and nothing is reported until a successful load sets
 * trackerModel. Outcomes also go to AnalyticsHelper as -1, 0 or 1 (no usable reply, empty list,
 * goods), tagged index or category by the host's fromWhere.
 */
package com.valnonia.search.search.result;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.store.documents.adapters.MerchandiseAdapter;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.PagedListFragment;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.Merchandises;
import com.valnonia.core.bean.StallMainGoodListRecommendData;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.enums.DataType;
import com.valnonia.core.model.KeywordGoodsFilter;
import com.valnonia.core.model.KeywordHolder;
import com.valnonia.core.tracker.ValnoNiaTracker;
import com.valnonia.core.tracker.ValnoNiaTrackerFiledID;
import com.valnonia.core.tracker.ValnoNiaTrackerModelID;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.search.SearchResources;
import com.valnonia.search.api.SearchApiClient;
import com.valnonia.search.search.contract.SearchParams;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import okhttp3.Call;

import symelin.FootView;
import symelin.ItemSelectListener;
import symelin.XRecyclerView;

public class SearchMerchantFragment extends PagedListFragment implements View.OnClickListener, ItemSelectListener<Merchandises> {
	/**
	 * Sort settings sent with every search and recommendation request; neither is reassigned
	 * anywhere in this class.
	 */
	private String sortBy = "";
	private String sortType = "2";
	/**
	 * The attaching Context cast to SearchParams, or null when the cast fails; it supplies all
	 * search parameters and receives keyword changes.
	 */
	private SearchParams host;
	/**
	 * Range last computed while scrolling, replayed by onResume so the items on screen are
	 * reported again after the record is cleared.
	 */
	private int exposeStart;
	private int exposeEnd;
	/**
	 * Set by pull-to-refresh so that an empty refreshed list shows the empty view instead of
	 * starting a recommendation; cleared only once recommended goods arrive.
	 */
	private boolean refreshing;
	/**
	 * Assumed height of one grid row in pixels (235dp); every exposure range divides by it.
	 */
	private int itemHeight;
	/**
	 * Pixels available for the grid: screen height minus 91dp, reduced further by the header
	 * heights once a recommendation is shown.
	 */
	private int listHeight;

	/**
	 * Adapter indices already sent to ValnoNiaTracker, so scrolling back over an item does not
	 * report it twice.
	 */
	private ArrayList<Integer> exposedPositions = new ArrayList<>();

	private View recommendHeaderView;
	private boolean hasRecommended;
	private boolean hasLoadedMore;

	/**
	 * Words from the last recommendation reply; otherWord is also the keyword used when its label
	 * is tapped.
	 */
	private String recommendWord;
	private String otherWord;

	private TextView recommendWordView;
	private LinearLayout otherWordLayout;
	private TextView otherWordView;

	private boolean headerShown;
	/**
	 * Chooses the header layout in showRecommendResult: true shows the tappable other-word row,
	 * false hides it.
	 */
	private boolean hasOtherWord;
	/**
	 * Copied from the host on each loadSearchResults call and reused by the recommendation
	 * requests, which do not read the host themselves.
	 */
	private String brandId ="";
	private String groupId = "";
	private String categoryType;

	public SearchMerchantFragment() {
	}


	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		try {
			// A host that is not a SearchParams throws ClassCastException here, which is caught,
			// leaving host null.
			host = (SearchParams) context;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected LinearLayoutManager createLayoutManager() {
		// Two spans per row; the exposure arithmetic multiplies row counts by 2 on this basis.
		return new GridLayoutManager(getContext(), 2);
	}

	@Override
	protected BaseStatusAdapter createAdapter() {
		// Passes this fragment, which implements ItemSelectListener, so taps on goods reach
		// onRecycleItemClick.
		return new MerchandiseAdapter(getContext(), 0, this, null);
	}

	@Override
	protected FootView createFootView() {
		CommonRecycleFootLoadingView commonRecycleFootLodingView = new CommonRecycleFootLoadingView(getContext());
		commonRecycleFootLodingView.hideFootLine();
		return commonRecycleFootLodingView;
	}

	@Override
	public int getViewId() {
		return SearchResources.layout.fragment_search_result_merchant_list;
	}

	@Override
	protected int getListViewId() {
		return SearchResources.id.recycle_list_view;
	}

	@Override
	protected void afterViews() {
		super.afterViews();
		// The fragment toggles empty_view itself after each reply instead of using the adapter's
		// status view.
		adapter.setShowStatusView(false);
		// With density 3 and a 1920px screen: 1920 - dip2px(91) = 1920 - 273 = 1647.
		listHeight = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight() -
				dip2px(getContext(), 91);
		// At density 3 this is 705px, so floor(1647 / 705) gives 2 full rows, i.e. 4 items on the
		// first screen.
		itemHeight = dip2px(getContext(), 235);

		// Inflated against the list without attaching, and added as a header only when a
		// recommendation succeeds.
		recommendHeaderView = LayoutInflater.from(getContext()).inflate(SearchResources.layout.search_with_recommend, recycleView, false);
		recommendWordView = (TextView) recommendHeaderView.findViewById(SearchResources.id.tv_search_recommend_word);
		otherWordLayout = (LinearLayout) recommendHeaderView.findViewById(SearchResources.id.ll_search_other_word);
		otherWordView = (TextView) recommendHeaderView.findViewById(SearchResources.id.tv_search_other_word);


		recycleView.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
				// Resetting the inherited page counter makes the next reply replace the list
				// rather than append to it.
				pageIndex = 0;
				listEnd = false;
				refreshing = true;
				loadSearchResults();
			}

			@Override
			public void onLoadMore() {
				loadSearchResults();
			}
		});

		recycleView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_MOVE:
						try {
							ensureExposedList();
							// Offset and heights are ints, so top / itemHeight is integer division
							// before Math.floor is applied.
							int top = recycleView.computeVerticalScrollOffset();
							// Example: top 1500 and itemHeight 705 give start 2; with 2 rows on
							// screen, end = 2*2 + 2*2 - 1 = 7, so indices 2 to 7 are offered for
							// exposure.
							int start = (int) Math.floor(top / itemHeight);
							int end = (int) (Math.floor(top / itemHeight) * 2 + ( Math.floor(listHeight / itemHeight)) * 2 - 1);
							exposeRange(start, end);
							// With the same numbers, exposeStart = 2 + 4 - 1 = 5 and exposeEnd =
							// 7, the range replayed on resume.
							exposeStart = (int) (start + (Math.floor(listHeight / itemHeight)) * 2 - 1);
							exposeEnd = end;
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;
					default:
						break;
				}
				// Returning false leaves the touch to the RecyclerView, so scrolling still works.
				return false;
			}
		});

		// Only the first creation of the views triggers a load; once a page has been counted,
		// recreated views keep the existing list.
		if (pageIndex == 0) loadSearchResults();
	}

	@Override
	public void onResume() {
		// Clearing before the replay lets items already reported be reported again on each resume.
		exposedPositions.clear();
		try {
			if (this.host != null) {
				// Replays only for non-category searches with something in the list; otherwise
				// nothing is reported until the next scroll or load.
				if (TextUtils.isEmpty(this.host.getCategoryId())  && adapter.getListSize() > 0) {
					exposeRange(exposeStart, exposeEnd);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onResume();
	}

	private void ensureExposedList() {
		// Recreates the record only when it is null; a list never has a negative size.
		if (exposedPositions == null || exposedPositions.size() < 0) {
			exposedPositions = new ArrayList<>();
		}
	}

	private void loadSearchResults() {
		String searchKeyWord = "";
		boolean isCategory = false;
		String categoryId = "";
		if (host != null) {
			// Category mode is chosen when StringUtils2 accepts the host's categoryId; the keyword
			// is still sent alongside it.
			categoryId = host.getCategoryId();
			searchKeyWord = host.getSearchKeyWord();
			brandId =  host.getBrandId();
			groupId =  host.getGroupId();
			categoryType = host.getCategoryType();

			if (StringUtils2.StringNotNull(categoryId)) {
				isCategory = true;
			}
		}
		// pageIndex counts pages already loaded, so the request is 1-based: after a refresh it
		// asks for page 1, after two pages it asks for page 3.
		searchMerchandises(isCategory, searchKeyWord, pageIndex + 1, 10, categoryId);
	}

	private Spanned buildResultTitle(String searchParams) {
		// Three spans: a grey prefix, the word in orange inside quotes, and a grey suffix.
		SpannableBuilder builder = new SpannableBuilder();
		builder.AddColor("#666666", "以下为您推荐");
		builder.AddColor("#FF6600", "\"" + searchParams + "\"");
		builder.AddColor("#666666", "的搜索结果");
		return builder.ToSpannedText();
	}

	/**
	 * The pageIndex parameter shadows the inherited field, which is why the callback names
	 * SearchMerchantFragment.this.pageIndex when it reads or advances the page count.
	 */
	private void searchMerchandises(final boolean isCategory, final String searchKeyWord, final int pageIndex, int pageSize, final String categoryId) {
		DataCallback<CommonListMode<Merchandises>> dataCallback = new DataCallback<CommonListMode<Merchandises>>(new CommonListMode<Merchandises>(new Merchandises()), this) {
			@Override
			public void onSuccess(CommonListMode<Merchandises> result, int what) {
				((InitDataAdapter)adapter).initData(true);
				// Both spinners are stopped because this callback serves pull refresh and
				// load-more alike.
				recycleView.refreshComplete();
				recycleView.loadMoreComplete();
				// A missing reply counts as -1 and only updates the empty view; paging state is
				// left as it was.
				if (result == null) {
					if (host != null && "1".equalsIgnoreCase(host.getFromWhere())) {
						AnalyticsHelper.onEventSearchClick("searchByKeyword", getContext(), "index", "searchInSite", "-1");
					} else {
						AnalyticsHelper.onEventSearchClick("searchByKeyword", getContext(), "category", "searchInSite", "-1");
					}

					if (adapter.getListSize() <= 0 ) {
						findViewById(SearchResources.id.empty_view).setVisibility(View.VISIBLE);
						recycleView.setPullRefreshEnabled(false);
					} else {
						findViewById(SearchResources.id.empty_view).setVisibility(View.GONE);
						recycleView.setPullRefreshEnabled(true);
					}
					return;
				}
				ArrayList<Merchandises> list = result.getRows();
				int resCount = list.size();
				if(resCount > 0 ) {
					adapter.setShowType(2);
					// The first page replaces any earlier content, including recommended goods and
					// views the layout manager still holds.
					if (SearchMerchantFragment.this.pageIndex == 0) {
						recycleView.getLayoutManager().removeAllViews();
						adapter.removeAll();
						adapter.addAll(list);
						adapter.notifyDataSetChanged();
					} else {
						adapter.addAllAndNotify(list);
					}
					SearchMerchantFragment.this.pageIndex++;
					// A short page ends paging: 7 rows against the page size of 10 sets listEnd,
					// while exactly 10 leaves it open.
					listEnd = list.size() < 10;
				} else {
					// An empty first page clears the old list; an empty later page keeps it and
					// only ends paging.
					if (SearchMerchantFragment.this.pageIndex == 0) {
						recycleView.getLayoutManager().removeAllViews();
						adapter.removeAll();
						adapter.notifyDataSetChanged();
					}
					listEnd = true;
				}

				recycleView.setNoMore(listEnd);
				// An empty list after a non-refresh keyword search starts the recommendation flow
				// instead of showing the empty view.
				if (adapter.getListSize() == 0) {
					if (SearchMerchantFragment.this.refreshing || isCategory) {
						// The list is empty here, so the range check skips every index and nothing
						// is reported.
						exposeRange(0, (int) (Math.floor(listHeight / itemHeight) * 2) - 1);
						findViewById(SearchResources.id.empty_view).setVisibility(View.VISIBLE);
						recycleView.setPullRefreshEnabled(false);
					} else {
						searchWithRecommendWord(searchKeyWord);
					}

					if (host != null && "1".equalsIgnoreCase(host.getFromWhere())) {
						AnalyticsHelper.onEventSearchClick("searchByKeyword", getContext(), "index", "searchInSite", "0");
					} else {
						AnalyticsHelper.onEventSearchClick("searchByKeyword", getContext(), "category", "searchInSite", "0");
					}

				} else {
					// This branch runs on every successful page, so the keyword broadcast and the
					// "1" event repeat on each load-more.
					findViewById(SearchResources.id.empty_view).setVisibility(View.GONE);
					recycleView.setPullRefreshEnabled(true);
					postSearchKeywordEvent();
					// Setting the model enables exposure, which exposeRange skips while
					// trackerModel is null.
					trackerModel = ValnoNiaTrackerModelID.SEARCH_RESULT_1;
					exposeRange(0, (int) (Math.floor(listHeight / itemHeight) * 2) - 1);

					if (host != null && "1".equalsIgnoreCase(host.getFromWhere())) {
						AnalyticsHelper.onEventSearchClick("searchByKeyword", getContext(), "index", "searchInSite", "1");
					} else {
						AnalyticsHelper.onEventSearchClick("searchByKeyword", getContext(), "category", "searchInSite", "1");
					}
				}
			}

			@Override
			public void onError(Call call, Exception e, int what) {
				super.onError(call, e, what);
				((InitDataAdapter)adapter).initData(true);
				// Pull-to-refresh is disabled whenever the empty view is showing and re-enabled
				// when goods remain.
				if (adapter.getListSize() <= 0 ) {
					findViewById(SearchResources.id.empty_view).setVisibility(View.VISIBLE);
					recycleView.setPullRefreshEnabled(false);
				} else {
					findViewById(SearchResources.id.empty_view).setVisibility(View.GONE);
					recycleView.setPullRefreshEnabled(true);
				}
			}

			@Override
			public void onConnectFail() {
				super.onConnectFail();
				if (adapter.getListSize() <= 0 ) {
					findViewById(SearchResources.id.empty_view).setVisibility(View.VISIBLE);
					recycleView.setPullRefreshEnabled(false);
				} else {
					findViewById(SearchResources.id.empty_view).setVisibility(View.GONE);
					recycleView.setPullRefreshEnabled(true);
				}
			}
		};
		dataCallback.setNeedDialog(false);

		SearchApiClient apiClient = new SearchApiClient(dataCallback);
		// Passes the page number and size received as parameters, together with the token and the
		// stored sort, brand, group and category type values.
		apiClient.search(isCategory, searchKeyWord, getToken(), pageIndex, pageSize, this.sortBy, this.sortType, categoryId, brandId,groupId, categoryType);
	}

	private void exposeRange(int start, int end) {
		// The end is inclusive: exposeRange(0, 3) considers indices 0, 1, 2 and 3.
		for (int i=start; i<end + 1; i++) {
			try {
				// Indices beyond the loaded list, items without a merchId, and any call made
				// before trackerModel is set are skipped.
				if (exposedPositions.contains(i)) continue;
				if (i >= adapter.getList().size()) continue;
				// Reported positions are 1-based, so index 0 is sent as position 1.
				int position = i + 1;
				String merchId = ((Merchandises) adapter.getList().get(i)).getMerchId();
				if (merchId == null || trackerModel == null) continue;
				ValnoNiaTracker.exposure(ValnoNiaTrackerModelID.SOU_SUO_MERCH, String.valueOf(ValnoNiaTrackerFiledID.SOU_SUO_MERCH), position, String.valueOf(DataType.TRACK_PRODUCT), merchId);
				// The index is recorded only after the exposure call returns; a failure leaves it
				// to be retried on a later scroll.
				exposedPositions.add(i);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Asks the recommendation endpoint about the keyword that returned nothing; a recommended word
	 * triggers a second request for its goods.
	 */
	private void searchWithRecommendWord(final String searchKeyWord) {
		DataCallback dataCallback = new DataCallback<StallMainGoodListRecommendData>(new StallMainGoodListRecommendData(), this) {
			@Override
			public void onSuccess(StallMainGoodListRecommendData result, int what) {
				String ketWord = null;
				if (result != null) {
					recommendWord = result.getRecommendWord();
					otherWord = result.getOtherWord();
					// Both branches with a recommended word differ only in hasOtherWord; the word
					// becomes the host keyword, so later page loads, which read the keyword from
					// the host, search for it.
					if (otherWord != null && recommendWord != null) {
						if (host != null) {
							host.setSearchKeyWord(recommendWord);
							ketWord = recommendWord;
						}
						headerShown = true;
						searchRecommendGoods(ketWord);
						recycleView.addHeaderView(recommendHeaderView);
						// Read later by showRecommendResult from the goods callback to decide
						// whether to show the other-word row.
						hasOtherWord = true;
					} else if (otherWord == null && recommendWord != null){
						if (host != null) {
							host.setSearchKeyWord(recommendWord);
							ketWord = recommendWord;
						}
						headerShown = true;
						searchRecommendGoods(ketWord);
						recycleView.addHeaderView(recommendHeaderView);
						hasOtherWord = false;
					} else {
						trackSearchFailed();
						if (adapter.getListSize() <= 0 ) {
							findViewById(SearchResources.id.empty_view).setVisibility(View.VISIBLE);
							recycleView.setPullRefreshEnabled(false);
						} else {
							findViewById(SearchResources.id.empty_view).setVisibility(View.GONE);
							recycleView.setPullRefreshEnabled(true);
						}
					}
				} else {
					if (adapter.getListSize() <= 0 ) {
						findViewById(SearchResources.id.empty_view).setVisibility(View.VISIBLE);
						recycleView.setPullRefreshEnabled(false);
					} else {
						findViewById(SearchResources.id.empty_view).setVisibility(View.GONE);
						recycleView.setPullRefreshEnabled(true);
					}
				}
			}

			@Override
			public void onError(String message, String code) {
				super.onError(message, code);
				recycleView.loadMoreComplete();
				recycleView.refreshComplete();
				// Unlike the other failure paths, the pull-to-refresh setting is left unchanged
				// here.
				if (adapter.getListSize() <= 0 ) {
					findViewById(SearchResources.id.empty_view).setVisibility(View.VISIBLE);
				} else {
					findViewById(SearchResources.id.empty_view).setVisibility(View.GONE);
				}
				exposeRange(0, (int) (Math.floor(listHeight / itemHeight) * 2) - 1);
			}
		};

		SearchApiClient apiClient = new SearchApiClient(dataCallback);
		apiClient.searchWithRecommend(searchKeyWord, 1, 10, sortBy, sortType, brandId, groupId);
	}

	private void trackSearchFailed() {
		if (host != null && "1".equalsIgnoreCase(host.getFromWhere())) {
			AnalyticsHelper.onEventSearchClick("searchByKeyword", getContext(), "index", "searchInSite", "-1");
		} else {
			AnalyticsHelper.onEventSearchClick("searchByKeyword", getContext(), "category", "searchInSite", "-1");
		}
	}

	/**
	 * Loads the first page of goods for the recommended word; later pages come through
	 * loadSearchResults with the updated host keyword.
	 */
	private void searchRecommendGoods(final String recommendedKeyword) {
		DataCallback dataCallback = new DataCallback<StallMainGoodListRecommendData>(new StallMainGoodListRecommendData(), this) {
			@Override
			public void onSuccess(StallMainGoodListRecommendData result, int what) {
				if (result != null) {
					ArrayList<Merchandises> list = result.getMerchandises();
					adapter.setShowType(2);
					if (list != null && list.size() > 0) {
						// After an empty keyword search the page count is usually 0 here, so the
						// recommended goods replace the list.
						if (SearchMerchantFragment.this.pageIndex == 0) {
							recycleView.getLayoutManager().removeAllViews();
							adapter.removeAll();
							adapter.addAll(list);
							adapter.notifyDataSetChanged();
						} else {
							adapter.addAllAndNotify(list);
						}
						// Clearing the flag lets a later empty non-refresh search start a
						// recommendation again.
						refreshing = false;
						SearchMerchantFragment.this.pageIndex++;
						listEnd = list.size() < 10;
						showRecommendResult();
					} else {
						trackSearchEmpty();
						// No goods for the recommended word: the header is hidden and the search
						// counts as empty (0).
						recommendHeaderView.setVisibility(View.GONE);
					}

				} else {
					trackSearchFailed();
				}

				if (adapter.getListSize() <= 0) {
					findViewById(SearchResources.id.empty_view).setVisibility(View.VISIBLE);
					recycleView.setPullRefreshEnabled(false);
				} else {
					findViewById(SearchResources.id.empty_view).setVisibility(View.GONE);
					recycleView.setPullRefreshEnabled(true);
				}
			}

			@Override
			public void onAfter(int what) {
				super.onAfter(what);
				if (adapter.getListSize() <= 0) {
					findViewById(SearchResources.id.empty_view).setVisibility(View.VISIBLE);
					recycleView.setPullRefreshEnabled(false);
				} else {
					findViewById(SearchResources.id.empty_view).setVisibility(View.GONE);
					recycleView.setPullRefreshEnabled(true);
				}
			}

			@Override
			public void onError(String message, String code) {
				super.onError(message, code);
				recycleView.refreshComplete();
				recycleView.loadMoreComplete();
				exposeRange(0, (int) (Math.floor(listHeight / itemHeight) * 2) - 1);
			}
		};

		SearchApiClient apiClient = new SearchApiClient(dataCallback);
		apiClient.searchWithRecommend(recommendedKeyword, 1, 10, sortBy, sortType, brandId,groupId);
	}


	private void trackSearchEmpty() {
		if (host != null && "1".equalsIgnoreCase(host.getFromWhere())) {
			AnalyticsHelper.onEventSearchClick("searchByKeyword", getContext(), "index", "searchInSite", "0");
		} else {
			AnalyticsHelper.onEventSearchClick("searchByKeyword", getContext(), "category", "searchInSite", "0");
		}
	}

	private void showRecommendResult() {
		// Switches exposure reporting to the recommended-results model before reporting the first
		// screen.
		trackerModel = ValnoNiaTrackerModelID.SEARCH_RESULT_2;
		// This uses the listHeight from before the header heights are subtracted below.
		exposeRange(0, (int) (Math.floor(listHeight / itemHeight) * 2) - 1);

		if (hasOtherWord) {
			recommendWordView.setText(buildResultTitle(recommendWord));
			otherWordView.setText(otherWord);
			otherWordView.setOnClickListener(this);


			try {
				// Unspecified measure specs give the header's natural height even before it has
				// been laid out.
				int recommendHeaderHeight = measureView(recommendHeaderView).getMeasuredHeight();
				int otherViewHeight = measureView(otherWordLayout).getMeasuredHeight();
				// Example: 1920 - 273 - 150 (header) - 60 (other-word row) = 1437, and floor(1437
				// / 705) is still 2 rows.
				listHeight = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight() -
						dip2px(getContext(), 91) - recommendHeaderHeight - otherViewHeight;
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			recommendWordView.setText(buildResultTitle(recommendWord));
			otherWordLayout.setVisibility(View.GONE);
			try {
				int recommendHeaderHeight = measureView(recommendHeaderView).getMeasuredHeight();
				listHeight = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight() -
						dip2px(getContext(), 91) - recommendHeaderHeight;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (host != null && "1".equalsIgnoreCase(host.getFromWhere())) {
			AnalyticsHelper.onEventSearchClick("searchByKeyword", getContext(), "index", "searchInSite", "1");
		} else {
			AnalyticsHelper.onEventSearchClick("searchByKeyword", getContext(), "category", "searchInSite", "1");
		}
	}

	protected View measureView(View headerView) {
		// Measuring with UNSPECIFIED in both directions yields the wrap-content size; the same
		// view is returned so getMeasuredHeight can be chained.
		headerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0 ,View.MeasureSpec.UNSPECIFIED));
		return headerView;
	}

	private void postSearchKeywordEvent() {
		String keyword = null;
		if (host != null) {
			keyword = host.getSearchKeyWord();
		}
		// No event is posted when there is no host or its keyword is empty.
		if (!TextUtils.isEmpty(keyword)) {
			EventBus.getDefault().post(new KeywordGoodsFilter(keyword, true));
		}
	}

	/**
	 * Searches the alternative word. A result that offers yet another word is ignored. Goods
	 * replace the list and the new keyword is broadcast. headerShown is cleared right
	 * after the request is sent.
	 */
	private void searchOtherWord(final String otherKeyword) {
		DataCallback dataCallback = new DataCallback<StallMainGoodListRecommendData>(new StallMainGoodListRecommendData(), this) {
			@Override
			public void onSuccess(StallMainGoodListRecommendData result, int what) {
				if (result != null) {
					recycleView.loadMoreComplete();
					recycleView.refreshComplete();
					// These locals shadow the fields of the same names, which is why the broadcast
					// below names SearchMerchantFragment.this.otherWord.
					String recommendWord = result.getRecommendWord();
					String otherWord = result.getOtherWord();
					if (otherWord != null || recommendWord != null) {
						doNothing();
					} else {
						ArrayList<Merchandises> list = result.getMerchandises();
						if (list != null && list.size() > 0) {
							// Forcing the count to 0 makes the reply replace the list; afterwards
							// it is 1, so the next load-more asks for page 2.
							pageIndex = 0;
							if (pageIndex == 0) {
								adapter.removeAll();
								adapter.addAll(list);
								adapter.notifyDataSetChanged();
							} else {
								adapter.addAllAndNotify(list);
							}
							pageIndex++;
							postSearchKeywordEvent();
							trackerModel = ValnoNiaTrackerModelID.SEARCH_RESULT_1;
							exposeRange(0, (int) (Math.floor(listHeight / itemHeight) * 2) - 1);
							// Broadcasts the tapped word held in the field, not the local read
							// from this reply.
							EventBus.getDefault().post(new KeywordHolder(SearchMerchantFragment.this.otherWord));
							if (host != null && "1".equals(host.getFromWhere())) {
								AnalyticsHelper.onEventSearchClick("searchByKeyword", getContext(), "index", "searchInSite", "1");
							} else {
								AnalyticsHelper.onEventSearchClick("searchByKeyword", getContext(), "category", "searchInSite", "1");
							}
						} else {
							trackSearchEmpty();
						}
					}
				} else {
					trackSearchFailed();
				}
			}
			@Override
			public void onError(String message, String code) {
				super.onError(message, code);
				recycleView.loadMoreComplete();
				recycleView.refreshComplete();
			}
		};

		SearchApiClient apiClient = new SearchApiClient(dataCallback);
		apiClient.searchWithRecommend(otherKeyword, 1, 10, sortBy, sortType, brandId,groupId);
		headerShown = false;
	}


	private void doNothing() {
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == SearchResources.id.tv_search_other_word) {
			// The host keyword is switched first so that later page loads continue with the other
			// word.
			if (otherWord != null && host != null) {
				host.setSearchKeyWord(otherWord);
			}
			searchOtherWord(otherWord);
		}
	}

	/**
	 * Null until a successful load; while null, exposeRange and onRecycleItemClick report nothing.
	 * SEARCH_RESULT_1 marks direct results and SEARCH_RESULT_2 marks recommended ones.
	 */
	private ValnoNiaTrackerModelID trackerModel;

	@Override
	public void onRecycleItemClick(Merchandises data, int position) {
		if (data != null) {
			String merchId = data.getMerchId();
			startClass(SearchResources.string.MerchDetailActivity, getHashObj(new String[]{"merchId", merchId}));
			// Clicks are tracked only for category searches with a model set, always with position
			// 0.
			if (!TextUtils.isEmpty(this.host.getCategoryId()) && trackerModel != null) {
				ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.SOU_SUO_MERCH, String.valueOf(ValnoNiaTrackerFiledID.SOU_SUO_MERCH), 0, String.valueOf(DataType.TRACK_PRODUCT), merchId);
			}
		}
	}
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncation rounds to the nearest pixel: 235dp at density 2.625 is
		// 616.875, which becomes 617.
		return (int) (dpValue * scale + 0.5f);
	}
}
