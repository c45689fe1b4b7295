/*
 * Wraps the caller's adapter in WrapAdapter, which adds a refresh-header row, extra header rows
 * and a footer row. DataObserver forwards the inner adapter's changes shifted by the header count.
 * Touch moves at the top of the list feed the refresh header, and lifting the finger may call
 * onRefresh. Scrolling coming to rest on the last row calls onLoadMore, and isLoadingData blocks
 * further calls until loadMoreComplete or setNoMore. The span lookup, decoration and footer code
 * all map between wrapped positions and the caller's positions through getHeadersCount.
 */
package symelin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView with a pull-to-refresh header, extra header views and a load-more footer. When
 * scrolling stops at the end of the list it asks its LoadingListener for more, unless a load is
 * running, there is no more data or the header is refreshing.
 */
public class XRecyclerView extends RecyclerView {
    /**
     * onCreateViewHolder tests these types before the caller's, so a caller view type equal to one
     * of them, or within the header range starting at 10002, would be built as a header or footer.
     */
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int HEADER_INIT_INDEX = 10002;
    /**
     * The header grows by a third of the finger's travel: a 90 px drag opens it 30 px.
     */
    private static final float DRAG_RATE = 3;

    private boolean isLoadingData = false;
    private boolean isNoMore = false;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private final ArrayList<View> mHeaderViews = new ArrayList<View>();
    private WrapAdapter mWrapAdapter;
    /**
     * -1 means no baseline yet; onTouchEvent sets it from the first event it sees, since
     * ACTION_DOWN may not reach this view.
     */
    private float mLastY = -1;
    private LoadingListener mLoadingListener;
    private BaseRefreshHeader mRefreshHeader;
    private FootView mFootView;
    private ListItemVisibleListener mListItemVisibleListener;
    private final AdapterDataObserver mDataObserver = new DataObserver();

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Builds the default HeaderView on first use, which happens when the refresh-header row is
     * first created; until then mRefreshHeader is null, and touches and refresh() leave the header
     * alone.
     */
    private BaseRefreshHeader getRefreshHeader() {
        if (mRefreshHeader == null) {
            mRefreshHeader = new HeaderView(getContext());
        }
        return mRefreshHeader;
    }

    public void setRefreshHeader(BaseRefreshHeader refreshHeader) {
        mRefreshHeader = refreshHeader;
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        // The wrap adapter recounts its rows, so the new header takes a position.
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void setFootView(FootView footView) {
        mFootView = footView;
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public boolean hasFootView() {
        return mFootView != null;
    }

    public void showFootView() {
        if (mFootView != null) {
            mFootView.shown();
        }
    }

    public void hideFootView() {
        if (mFootView != null) {
            mFootView.hide();
        }
    }

    /**
     * Lets the caller block or allow load-more calls by hand.
     */
    public void setLoadingData(boolean loadingData) {
        isLoadingData = loadingData;
    }

    /**
     * Clears the loading flag so the next scroll that comes to rest at the end can load again.
     */
    public void loadMoreComplete() {
        isLoadingData = false;
        if (mFootView != null) {
            mFootView.setState(FootView.STATE_COMPLETE);
        }
    }

    /**
     * While noMore is true, onScrollStateChanged never calls onLoadMore; setNoMore(false) allows
     * it again.
     */
    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
        if (mFootView != null) {
            mFootView.setState(noMore ? FootView.STATE_NOMORE : FootView.STATE_COMPLETE);
        }
    }

    public boolean isNoMore() {
        return isNoMore;
    }

    public void refreshComplete() {
        if (mRefreshHeader != null) {
            mRefreshHeader.refreshComplete();
        }
    }

    /**
     * Reloads through the listener's onRefresh, showing the refresh header while pull refresh is
     * on.
     */
    public void refresh() {
        if (mLoadingListener == null) {
            return;
        }
        // The header is only switched if it already exists; onRefresh is called either way.
        if (pullRefreshEnabled && mRefreshHeader != null) {
            mRefreshHeader.setState(BaseRefreshHeader.STATE_REFRESHING);
        }
        mLoadingListener.onRefresh();
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
        if (mWrapAdapter != null) {
            // Adds or removes the refresh-header row, which shifts every other position by one.
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        // Only hides the footer; its row stays in the item count.
        if (!enabled) {
            hideFootView();
        }
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setListItemVisibleListener(ListItemVisibleListener listener) {
        mListItemVisibleListener = listener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mWrapAdapter != null) {
            // The observer is taken off the previous inner adapter so its later changes no longer
            // reach the new wrapper.
            mWrapAdapter.adapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mDataObserver);
        }
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) layout;
            final GridLayoutManager.SpanSizeLookup lookup = gridManager.getSpanSizeLookup();
            // Header and footer rows take the whole width; other rows keep the caller's spans,
            // counted in the caller's own positions.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (mWrapAdapter == null) return 1;
                    if (mWrapAdapter.isHeader(position) || mWrapAdapter.isFooter(position)) return gridManager.getSpanCount();
                    // The caller's lookup receives positions without headers: with one header,
                    // wrapped position 3 is asked as position 2.
                    return lookup.getSpanSize(position - mWrapAdapter.getHeadersCount());
                }
            });
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Load-more needs the scroll to be at rest, a listener, no load running, load-more on and
        // more data still possible.
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || isLoadingData || !loadingMoreEnabled || isNoMore) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int lastVisibleItemPosition = lastVisiblePosition(layoutManager);
        // Counts in wrapped positions, so the last row is the footer when there is one: with a
        // refresh header, one header view, 20 items and a footer, the count is 23 and position 22
        // must be visible. The child-count test keeps an empty list, where -1 would pass, from
        // loading.
        if (layoutManager.getChildCount() > 0 && lastVisibleItemPosition >= layoutManager.getItemCount() - 1
                && (mRefreshHeader == null || mRefreshHeader.getState() < BaseRefreshHeader.STATE_REFRESHING)) {
            // Set before calling the listener so a second rest at the end cannot start another
            // load.
            isLoadingData = true;
            if (mFootView != null) {
                mFootView.setState(FootView.STATE_LOADING);
                mFootView.shown();
            }
            mLoadingListener.onLoadMore();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Positions are wrapped positions, header rows included.
        if (mListItemVisibleListener != null && getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
            int first = manager.findFirstVisibleItemPosition();
            int last = manager.findLastVisibleItemPosition();
            mListItemVisibleListener.onScroll(first, last, manager.getChildCount(), RecyclerViewUtils.getScrollYDistance(manager));
        }
    }

    private int lastVisiblePosition(LayoutManager layoutManager) {
        // GridLayoutManager is a LinearLayoutManager, so grids take this branch too.
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // One position per span; the largest is the lowest visible row.
            int[] into = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            int max = into[0];
            for (int value : into) {
                max = Math.max(max, value);
            }
            return max;
        }
        // Other layout managers give -1, so they never trigger load-more.
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // Only pulls made while the refresh header is attached, i.e. the list is at its
                // top, move the header.
                if (isOnTop() && pullRefreshEnabled) {
                    mRefreshHeader.onMove(deltaY / DRAG_RATE);
                    if (mRefreshHeader.getVisibleHeight() > 0 && mRefreshHeader.getState() < BaseRefreshHeader.STATE_REFRESHING) {
                        // Returning false while the header is open and not yet refreshing keeps
                        // the list from scrolling along with the pull.
                        return false;
                    }
                }
                break;
            default:
                // Up, cancel and other actions clear the baseline so the next gesture starts
                // fresh.
                mLastY = -1;
                // Lifting the finger lets the header decide; onRefresh is called only when it
                // actually starts refreshing.
                if (isOnTop() && pullRefreshEnabled && mRefreshHeader.releaseAction()) {
                    if (mLoadingListener != null) {
                        mLoadingListener.onRefresh();
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isOnTop() {
        return mRefreshHeader != null && mRefreshHeader.getHeadParent() != null;
    }

    private class DataObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            if (mWrapAdapter != null) {
                mWrapAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // Each change is shifted by the header count so it reaches the right wrapped row: an
            // insert at 0 with two headers becomes an insert at 2.
            mWrapAdapter.notifyItemRangeInserted(positionStart + mWrapAdapter.getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + mWrapAdapter.getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + mWrapAdapter.getHeadersCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeRemoved(positionStart + mWrapAdapter.getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            mWrapAdapter.notifyItemMoved(fromPosition + mWrapAdapter.getHeadersCount(), toPosition + mWrapAdapter.getHeadersCount());
        }
    }

    /**
     * Puts the refresh header (when pull refresh is on) and the header views before the caller's
     * items, and the foot view after them.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        int getHeadersCount() {
            // The refresh-header row only exists while pull refresh is on.
            return mHeaderViews.size() + (pullRefreshEnabled ? 1 : 0);
        }

        boolean isHeader(int position) {
            return position < getHeadersCount();
        }

        boolean isFooter(int position) {
            // The footer is always the last wrapped row when a foot view is set.
            return mFootView != null && position == getItemCount() - 1;
        }

        @Override
        public int getItemCount() {
            return getHeadersCount() + adapter.getItemCount() + (mFootView != null ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (pullRefreshEnabled && position == 0) return TYPE_REFRESH_HEADER;
            // Header views get their own types from 10002 up: with pull refresh on, position 1
            // gets 10002, which onCreateViewHolder maps to the first header view.
            if (isHeader(position)) return HEADER_INIT_INDEX + position - (pullRefreshEnabled ? 1 : 0);
            if (isFooter(position)) return TYPE_FOOTER;
            return adapter.getItemViewType(position - getHeadersCount());
        }

        @Override
        public long getItemId(int position) {
            // Header and footer rows have no stable id; caller rows keep the inner adapter's ids.
            if (isHeader(position) || isFooter(position)) return NO_ID;
            return adapter.getItemId(position - getHeadersCount());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) return new SimpleViewHolder(getRefreshHeader().RefreshView());
            if (viewType == TYPE_FOOTER) return new SimpleViewHolder(mFootView.getFootView());
            if (viewType >= HEADER_INIT_INDEX && viewType < HEADER_INIT_INDEX + mHeaderViews.size()) {
                return new SimpleViewHolder(mHeaderViews.get(viewType - HEADER_INIT_INDEX));
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Header and footer rows hold fixed views, so there is nothing to bind.
            if (isHeader(position) || isFooter(position)) return;
            adapter.onBindViewHolder(holder, position - getHeadersCount());
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (isHeader(position) || isFooter(position)) return;
            adapter.onBindViewHolder(holder, position - getHeadersCount(), payloads);
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            int position = holder.getLayoutPosition();
            // In a staggered grid, header and footer rows take the full width; this runs each time
            // the row attaches, since its layout params may have been replaced.
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams && (isHeader(position) || isFooter(position))) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }

    /**
     * Draws the divider between the caller's rows (not before the first one, nor around headers).
     */
    public class DividerItemDecoration extends ItemDecoration {
        private final Drawable mDivider;

        public DividerItemDecoration(Drawable divider) {
            mDivider = divider;
        }

        private boolean hasDividerBefore(View view, RecyclerView parent) {
            // Position equal to the header count is the first caller row, which gets no divider;
            // every later row, the footer included, gets one before it.
            return mWrapAdapter != null && parent.getChildAdapterPosition(view) > mWrapAdapter.getHeadersCount();
        }

        private boolean isHorizontal(RecyclerView parent) {
            return parent.getLayoutManager() instanceof LinearLayoutManager
                    && ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == LinearLayoutManager.HORIZONTAL;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            if (!hasDividerBefore(view, parent)) return;
            if (isHorizontal(parent)) {
                // The offset opens a gap before the row, left in a horizontal list and top
                // otherwise, where onDraw paints the divider.
                outRect.left = mDivider.getIntrinsicWidth();
            } else {
                outRect.top = mDivider.getIntrinsicHeight();
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, State state) {
            boolean horizontal = isHorizontal(parent);
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (!hasDividerBefore(child, parent)) continue;
                LayoutParams params = (LayoutParams) child.getLayoutParams();
                if (horizontal) {
                    int right = child.getLeft() - params.leftMargin;
                    mDivider.setBounds(right - mDivider.getIntrinsicWidth(), parent.getPaddingTop(), right,
                            parent.getHeight() - parent.getPaddingBottom());
                } else {
                    // The divider's bottom edge sits on the row's top margin, filling the gap made
                    // by getItemOffsets.
                    int bottom = child.getTop() - params.topMargin;
                    mDivider.setBounds(parent.getPaddingLeft(), bottom - mDivider.getIntrinsicHeight(),
                            parent.getWidth() - parent.getPaddingRight(), bottom);
                }
                mDivider.draw(c);
            }
        }
    }

    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }
}
