/*
 * Shows a sales review list whose rows come from the arguments, saved state or the network. With
 * no list at hand, reviewType chooses the request: 0, 1 and 2 ask by day offsets "0", "-1" and
 * "-7", and 3 asks for the date picker's range. Both request callbacks fill the adapter, set the
 * footer's max value and header text, and show or hide the picker by reviewType. Loading and
 * footer visibility change through posted handler messages. Saved state keeps the type, list,
 * adapter type and picker dates, so a restored fragment with a list skips the request.
 */
package com.valnonia.store.salesanalysis.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.widgets.CustomDatePickListener;
import com.valnonia.component.widgets.CustomDatePicker;
import com.valnonia.ui.salereport.component.SaleReviewItemFootView;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.businessherper.SaleReviewListItem;
import com.valnonia.core.bean.businessherper.SaleReviewResponse;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.store.StoreResources;
import com.valnonia.store.salesanalysis.adapter.SaleReviewAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class SaleReviewFragment extends BaseUiFragment implements AbsListView.OnScrollListener, CustomDatePickListener {
	/**
	 * Message codes read by handler; the other constants are offsets from this base.
	 */
	public static final int MSG_IDLE = 10000;
	public static final int MSG_SHOW_LOADING = MSG_IDLE+1;
	public static final int MSG_HIDE_LOADING = MSG_IDLE+2;
	public static final int MSG_SHOW_FOOT = MSG_IDLE+3;
	public static final int MSG_HIDE_FOOT = MSG_IDLE+4;

	private ListView listView;
	private View footView;
	private View errorView;
	private View emptyView;
	private View loadingView;
	private View loadingAnimView;
	private SaleReviewAdapter adapter;
	/**
	 * Set only when a range is picked and cleared on a successful response; doBusiness reports it.
	 */
	private boolean loading = false;
	private ArrayList<SaleReviewListItem> saleList;
	private CustomDatePicker datePicker;
	private int reviewType;
	private int adapterType;
	/**
	 * startDate and endDate are day counts since the epoch, as the date picker takes them.
	 */
	private int startDate;
	private int endDate;
	private final long dayMillis = 24*60*60*1000;

	/**
	 * The no-argument Handler binds to the Looper of the thread that creates the fragment, so
	 * these view changes run later on that thread.
	 */
	protected Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MSG_SHOW_LOADING) {
				showLoading();
			} else if (msg.what == MSG_HIDE_LOADING) {
				hideLoading();
			} else if (msg.what == MSG_SHOW_FOOT) {
				footView.setVisibility(View.VISIBLE);
			} else if (msg.what == MSG_HIDE_FOOT) {
				footView.setVisibility(View.GONE);
			}
		}
	};

	@Override
	protected void loadExtraBundle(Bundle savedInstanceState) {
		super.loadExtraBundle(savedInstanceState);
		Bundle bundle = null;
		// Saved state wins over arguments, so after recreation the saved picker dates replace the
		// default week.
		if (savedInstanceState == null) {
			bundle = getArguments();
		} else {
			bundle = savedInstanceState;
		}
		if (bundle != null) {
			String key = ActivityExtraKey.TYPE.toString();
			// getInt yields 0 for a missing key, so a missing type means the offset "0" request.
			reviewType = bundle.getInt(key);

			key = ActivityExtraKey.LIST_ITEM.toString();
			// A null list here makes initViews fetch from the network instead of showing stored
			// rows.
			saleList = bundle.getParcelableArrayList(key);

			key = ActivityExtraKey.ADAPTER_TYPE.toString();
			adapterType = bundle.getInt(key);

			// Truncating division of the local time gives whole days. For example,
			// 1_700_000_000_000 / 86_400_000 = 19675 at UTC. The default start of today-6 then
			// gives a 7-day window, 19669..19675 inclusive.
			int today = Long.valueOf((System.currentTimeMillis() + TimeZone.getDefault().getOffset(System.currentTimeMillis()))/dayMillis).intValue();
			key = ActivityExtraKey.START_DATE.toString();
			startDate = bundle.getInt(key, today-6);

			key = ActivityExtraKey.END_DATE.toString();
			endDate = bundle.getInt(key, today);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		String key = ActivityExtraKey.TYPE.toString();
		outState.putInt(key, reviewType);
		if (saleList != null) {
			key = ActivityExtraKey.LIST_ITEM.toString();
			outState.putParcelableArrayList(key, saleList);
		}
		key = ActivityExtraKey.ADAPTER_TYPE.toString();
		outState.putInt(key, adapterType);
		key = ActivityExtraKey.START_DATE.toString();
		// datePicker is assigned only in initViews, so saving state needs the views to exist.
		outState.putInt(key, datePicker.getStartDate());
		key = ActivityExtraKey.END_DATE.toString();
		outState.putInt(key, datePicker.getEndDate());
		super.onSaveInstanceState(outState);
	}

	@Override
	public int getViewId() {
		return StoreResources.LayoutRes2.fragment_sale_review;
	}

	@Override
	public void afterViews() {
		initViews();
	}

	private void initViews() {
		loadingView = findViewById(StoreResources.IdRes2.loading_view);
		loadingAnimView = loadingView.findViewById(StoreResources.IdRes2.loading_animation);
		listView = (ListView) this.findViewById(StoreResources.IdRes2.list_view);
		listView.setOnScrollListener(this);

		footView = findViewById(StoreResources.IdRes2.foot_view_bottom);
		// INVISIBLE keeps the footer's layout space until onScroll first sets it VISIBLE or GONE.
		footView.setVisibility(View.INVISIBLE);
		emptyView = findViewById(StoreResources.IdRes2.empty_view);
		errorView = findViewById(StoreResources.IdRes2.error_view);

		emptyView.setVisibility(View.GONE);
		errorView.setVisibility(View.GONE);

		// Reload empties the adapter and the stored list before re-requesting, because the success
		// callbacks append rather than replace.
		errorView.findViewById(StoreResources.IdRes2.btn_reload).
				setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						SaleReviewFragment.this.emptyView.setVisibility(View.GONE);
						SaleReviewFragment.this.errorView.setVisibility(View.GONE);
						adapter.removeAll();
						if (saleList != null) saleList.clear();
						loadSaleData();
					}
				});
		adapter = new SaleReviewAdapter(getContext());
		adapter.setType(adapterType);
		listView.setAdapter(adapter);

		datePicker = (CustomDatePicker) findViewById(StoreResources.IdRes2.date_picker);
		datePicker.setSelectDate(startDate, endDate);
		datePicker.setDatePickListener(this);

		// With no list, the picker stays GONE until a response sets it to INVISIBLE or VISIBLE.
		if(saleList == null) {
			datePicker.setVisibility(View.GONE);
			loadSaleData();
		} else {
			handler.sendEmptyMessage(MSG_HIDE_LOADING);
			// Types below 3 keep the picker's space but hide it on white; type 3 shows it on a
			// transparent background.
			if (reviewType < 3) {
				datePicker.setVisibility(View.INVISIBLE);
				datePicker.setBackgroundColor(Color.WHITE);
			} else {
				datePicker.setBackgroundColor(Color.TRANSPARENT);
				datePicker.setVisibility(View.VISIBLE);
			}

			// Resetting before adding and recomputing after makes the footer scale reflect this
			// list alone.
			adapter.resetMaxValue();
			adapter.addAll(saleList);
			adapter.reGetMaxValue();

			SaleReviewItemFootView footer = (SaleReviewItemFootView) footView.findViewById(StoreResources.IdRes2.sale_review_foot);
			footer.setMaxValue(adapter.getMaxValue());
			TextView headText = (TextView) footView.findViewById(StoreResources.IdRes2.txt_foot_head);
			// Only adapter types 1 and 2 set the header text; any other value leaves whatever the
			// layout holds.
			if (adapterType == 1) {
				headText.setText("08-10");
			} else if (adapterType == 2) {
				headText.setText("08:00");
			}
			if (saleList.size() == 0) listView.setEmptyView(emptyView);
			else listView.setEmptyView(null);
			adapter.notifyDataSetChanged();
		}
	}

	private void loadSaleData() {
		handler.sendEmptyMessage(MSG_SHOW_LOADING);
		String token = getToken();
		// Offsets go to the request as strings.
		if (reviewType == 0) {
			loadSaleReviewByOffset(token, "0");
		} else if (reviewType == 1) {
			loadSaleReviewByOffset(token, "-1");
		} else if (reviewType == 2) {
			loadSaleReviewByOffset(token, "-7");
		} else if (reviewType == 3) {
			// picker dates are day counts since the epoch
			int sDate = datePicker.getStartDate();
			int eDate = datePicker.getEndDate();
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			format.setTimeZone(TimeZone.getTimeZone("UTC"));
			// sDate * dayMillis is int times long, so it is done in long without int overflow.
			// Formatting in UTC returns the calendar day the count stands for: 19675 gives
			// 1_699_920_000_000 ms, midnight UTC of that day.
			String startDate = format.format(new Date(sDate*dayMillis));
			String endDate = format.format(new Date(eDate*dayMillis));
			loadSaleReviewByRange(token, startDate, endDate);
		}
	}

	private void showLoading() {
		loadingView.setVisibility(View.VISIBLE);
		Animation operatingAnim = AnimationUtils.loadAnimation(getContext(),
				StoreResources.AnimRes.loading_anim);
		loadingAnimView.startAnimation(operatingAnim);
	}

	private void hideLoading() {
		loadingView.setVisibility(View.GONE);
		loadingAnimView.clearAnimation();
	}

	@Override
	public void onDatePicker(long month) {
	}

	@Override
	public void onDatePicker(long startDate, long endDate) {
		if (adapter != null) adapter.removeAll();
		if (saleList != null) saleList.clear();

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		String sDate = format.format(new Date(startDate));
		String eDate = format.format(new Date(endDate));
		String token = getToken();
		// loading stays true until onSuccess; onError does not clear it.
		loading = true;
		loadSaleReviewByRange(token, sDate, eDate);
	}

	private void loadSaleReviewByRange(String token, String sDate, String eDate) {
		DataCallback<SaleReviewResponse> callback = new DataCallback<SaleReviewResponse>(new SaleReviewResponse(), this) {
			@Override
			public void onSuccess(SaleReviewResponse response, int reqCode) {
				handler.sendEmptyMessage(MSG_HIDE_LOADING);
				loading = false;
				if (response != null) {
					// The response's type replaces the adapter type read from the bundle.
					adapterType = response.getType();
					saleList = response.getSaleList();
					// A non-null response shows emptyView when no rows arrive; a null response
					// shows errorView, whose button reloads.
					listView.setEmptyView(emptyView);
					// Rows are appended; callers clear the adapter before requesting.
					if (saleList != null && saleList.size() > 0) {
						adapter.addAll(saleList);
						adapter.reGetMaxValue();
					}
					adapter.setType(adapterType);
				} else {
					listView.setEmptyView(errorView);
				}

				SaleReviewItemFootView footer = (SaleReviewItemFootView) footView.findViewById(StoreResources.IdRes2.sale_review_foot);
				footer.setMaxValue(adapter.getMaxValue());
				TextView headText = (TextView) footView.findViewById(StoreResources.IdRes2.txt_foot_head);
				if (adapterType == 1) {
					headText.setText("08-10");
				} else if (adapterType == 2) {
					headText.setText("08:00");
				}
				adapter.notifyDataSetChanged();
				// Scrolls back to the first row after each load.
				listView.setSelection(0);
				if (reviewType < 3) {
					datePicker.setVisibility(View.INVISIBLE);
					datePicker.setBackgroundColor(Color.WHITE);
				} else {
					datePicker.setVisibility(View.VISIBLE);
					datePicker.setBackgroundColor(Color.TRANSPARENT);
				}
			}

			@Override
			public void onError(String errMsg, String errCode) {
				// Only the loading overlay is hidden here; the list, footer and picker keep their
				// previous state.
				handler.sendEmptyMessage(MSG_HIDE_LOADING);
				super.onError(errMsg, errCode);
			}
		};
		// This overload sends a start and end date; the offset request below uses a two-argument
		// overload.
		ApiManager.getInstance().getIMyInfoNetApi(callback).getSaleReviewItem(token, sDate, eDate);
	}

	private void loadSaleReviewByOffset(String token, String offset) {
		DataCallback<SaleReviewResponse> callback = new DataCallback<SaleReviewResponse>(new SaleReviewResponse(), this) {
			@Override
			public void onSuccess(SaleReviewResponse response, int reqCode) {
				handler.sendEmptyMessage(MSG_HIDE_LOADING);
				loading = false;
				if (response != null) {
					adapterType = response.getType();
					saleList = response.getSaleList();
					listView.setEmptyView(emptyView);
					if (saleList != null && saleList.size() > 0) {
						adapter.addAll(saleList);
						adapter.reGetMaxValue();
					}
					adapter.setType(adapterType);
				} else {
					listView.setEmptyView(errorView);
				}

				SaleReviewItemFootView footer = (SaleReviewItemFootView) footView.findViewById(StoreResources.IdRes2.sale_review_foot);
				footer.setMaxValue(adapter.getMaxValue());
				TextView headText = (TextView) footView.findViewById(StoreResources.IdRes2.txt_foot_head);
				if (adapterType == 1) {
					headText.setText("08-10");
				} else if (adapterType == 2) {
					headText.setText("08:00");
				}
				adapter.notifyDataSetChanged();
				listView.setSelection(0);

				if (reviewType < 3) {
					datePicker.setVisibility(View.INVISIBLE);
					datePicker.setBackgroundColor(Color.WHITE);
				} else {
					datePicker.setVisibility(View.VISIBLE);
					datePicker.setBackgroundColor(Color.TRANSPARENT);
				}
			}

			@Override
			public void onError(String errMsg, String errCode) {
				handler.sendEmptyMessage(MSG_HIDE_LOADING);
				// The footer, header and picker are refreshed even on failure, using whatever the
				// adapter already holds. On a first load this is what takes the picker out of
				// GONE.
				SaleReviewItemFootView footer = (SaleReviewItemFootView) footView.findViewById(StoreResources.IdRes2.sale_review_foot);
				footer.setMaxValue(adapter.getMaxValue());
				TextView headText = (TextView) footView.findViewById(StoreResources.IdRes2.txt_foot_head);
				if (adapterType == 1) {
					headText.setText("08-10");
				} else if (adapterType == 2) {
					headText.setText("08:00");
				}
				adapter.notifyDataSetChanged();
				listView.setSelection(0);

				if (reviewType < 3) {
					datePicker.setVisibility(View.INVISIBLE);
					datePicker.setBackgroundColor(Color.WHITE);
				} else {
					datePicker.setVisibility(View.VISIBLE);
					datePicker.setBackgroundColor(Color.TRANSPARENT);
				}
				super.onError(errMsg, errCode);
			}
		};
		ApiManager.getInstance().getIMyInfoNetApi(callback).getSaleReviewItem(token, offset);
	}

	@Override
	public boolean doBusiness() {
		// Reports whether a range request started from the picker is still pending.
		return loading;
	}

	@Override
	public void onSelectError() {
		ToastUtils.toastShow(getContext(), getString(StoreResources.ActivityIds.right_time));
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// footView is null until initViews runs, so early scroll callbacks are ignored.
		if (footView != null) {
			int lastIndex = view.getLastVisiblePosition();
			if (totalItemCount > 0) {
				// The footer shows once the list is scrolled past its first row or has more rows
				// than fit. With 10 rows and rows 0 to 5 visible, lastIndex 5 < 9 shows it. It
				// hides when every row fits or the list is empty.
				if (firstVisibleItem == 0) {
					if (lastIndex < totalItemCount - 1) {
						handler.sendEmptyMessage(MSG_SHOW_FOOT);
					} else {
						handler.sendEmptyMessage(MSG_HIDE_FOOT);
					}
				} else {
					handler.sendEmptyMessage(MSG_SHOW_FOOT);
				}
			} else {
				handler.sendEmptyMessage(MSG_HIDE_FOOT);
			}
		}
	}
}
