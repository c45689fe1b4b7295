/*
 * Shows grouped rows in a plain ListView by wrapping each adapter row in a vertical LinearLayout
 * and putting the group header above the row that starts a group. Header taps go to the
 * OnHeaderClickListener. A scroll that comes to rest with the last row visible calls the
 * OnLoadingMoreLinstener. Both listeners are read when the event happens, so they can be set
 * before or after setAdapter.
 */
package com.valnonia.component.widgets.stickylistheaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * ListView of grouped rows: the first row of each group is shown under its group header. Positions
 * are those of the adapter's rows. Reaching the end of the list asks for more.
 */
public class StickyListHeadersListView extends ListView {

    public interface OnHeaderClickListener {
        void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId, boolean currentlySticky);
    }

    public interface OnLoadingMoreLinstener {
        void onLoadingMore();
    }

    private OnHeaderClickListener onHeaderClickListener;
    private OnLoadingMoreLinstener loadingMoreListener;

    public StickyListHeadersListView(Context context) {
        this(context, null);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The scroll listener is set once here, and ListView keeps only one, so a later
        // setOnScrollListener call replaces it and load-more stops.
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires only when scrolling stops, not on each frame. With 20 rows it fires when
                // position 19 is the last visible one, and again on every later stop there until
                // the list grows.
                if (scrollState == SCROLL_STATE_IDLE && loadingMoreListener != null
                        && getLastVisiblePosition() == getCount() - 1) {
                    loadingMoreListener.onLoadingMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        this.onHeaderClickListener = listener;
    }

    public void setLoadingMoreListener(OnLoadingMoreLinstener listener) {
        this.loadingMoreListener = listener;
    }

    /**
     * This is an overload of ListView.setAdapter, so a value typed only as ListAdapter goes to
     * ListView's own method and gets no headers.
     */
    public void setAdapter(final StickyListHeadersAdapter adapter) {
        super.setAdapter(new BaseAdapter() {
            {
                // Forwards the wrapped adapter's change notices so the ListView refreshes when the
                // data changes.
                adapter.registerDataSetObserver(new DataSetObserver() {
                    @Override
                    public void onChanged() {
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public Object getItem(int position) {
                return adapter.getItem(position);
            }

            @Override
            public long getItemId(int position) {
                return adapter.getItemId(position);
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // A new row and a new header are built on every call, and null is passed as
                // convertView, so the wrapped adapter must inflate its view each time.
                LinearLayout row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                final long headerId = adapter.getHeaderId(position);
                // A header goes above the first row of each run of equal ids: ids 5, 5, 7 give
                // headers at positions 0 and 2.
                if (position == 0 || adapter.getHeaderId(position - 1) != headerId) {
                    final View header = adapter.getHeaderView(position, null, row);
                    header.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onHeaderClickListener != null) {
                                // Headers scroll with their rows here, so currentlySticky is
                                // always false.
                                onHeaderClickListener.onHeaderClick(StickyListHeadersListView.this, header, position, headerId, false);
                            }
                        }
                    });
                    row.addView(header);
                }
                row.addView(adapter.getView(position, null, row));
                return row;
            }
        });
    }
}
