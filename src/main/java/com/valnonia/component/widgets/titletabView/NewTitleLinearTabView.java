/*
 * Inflates a title, two separator lines and a RecyclerView of tabs into this vertical layout. The
 * RecyclerView is driven by a GridLayoutManager whose span decides its shape. Out of grid mode the
 * span equals the tab count, so all tabs share one row. In grid mode the span is four, and a
 * GridItemDecoration draws the cell lines. setAdapter and showGridView both work out the span, so
 * they can be called in either order.
 */
package com.valnonia.component.widgets.titletabView;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.ComponentResources;
import com.valnonia.component.widgets.recyclerview.adapter.CommonRecycleViewAdapter;

/**
 * Title bar over a row of tabs (a RecyclerView). The tabs share one row unless showGridView
 * turns them into a four-column grid; a tap on the title goes to the OnTitleViewClick.
 */
public class NewTitleLinearTabView extends LinearLayout {
    private static final int GRID_COLUMNS = 4;

    public interface OnTitleViewClick {
        void onTitleClick();
    }

    private final TextView titleView;
    private final View titleTabTopLine;
    private final View titleTabBottomLine;
    private final RecyclerView tabView;
    private boolean gridMode;
    private RecyclerView.ItemDecoration gridDecoration;
    private OnTitleViewClick onTitleViewClick;

    public NewTitleLinearTabView(Context context) {
        this(context, null);
    }

    public NewTitleLinearTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflated with attach set to true, so the layout's views become children of this view
        // before the lookups below.
        LayoutInflater.from(context).inflate(ComponentResources.Layout.widget_new_title_tab_view, this, true);
        titleView = (TextView) findViewById(ComponentResources.Id.new_title_tab_title);
        titleTabTopLine = findViewById(ComponentResources.Id.new_title_tab_top_line);
        titleTabBottomLine = findViewById(ComponentResources.Id.new_title_tab_bottom_line);
        tabView = (RecyclerView) findViewById(ComponentResources.Id.new_title_tab_recycler);
        if (attrs != null) {
            // Only the title text is read from the XML attributes; with no attributes the title
            // keeps the layout's own text.
            TypedArray a = context.obtainStyledAttributes(attrs, ComponentResources.ChartViewStyleable.TitleLinearTabView);
            titleView.setText(a.getString(ComponentResources.ChartViewStyleable.TitleLinearTabView_titleLinearTabTitle));
            a.recycle();
        }
        titleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTitleViewClick != null) {
                    onTitleViewClick.onTitleClick();
                }
            }
        });
    }

    public void setAdapter(CommonRecycleViewAdapter adapter) {
        // Three tabs give a span of 3, one per column. An empty adapter still gets 1, because a
        // GridLayoutManager span must be at least 1. The count is read only here, so tabs added
        // later wrap onto more rows until setAdapter or showGridView runs again.
        int span = gridMode ? GRID_COLUMNS : Math.max(adapter.getItemCount(), 1);
        tabView.setLayoutManager(new GridLayoutManager(getContext(), span));
        tabView.setAdapter(adapter);
    }

    public CommonRecycleViewAdapter getAdapter() {
        return (CommonRecycleViewAdapter) tabView.getAdapter();
    }

    public RecyclerView getMrvTabView() {
        return tabView;
    }

    public void setOnTitleViewClick(OnTitleViewClick onTitleViewClick) {
        this.onTitleViewClick = onTitleViewClick;
    }

    public void showtitleTabTopLine(boolean show) {
        titleTabTopLine.setVisibility(show ? VISIBLE : GONE);
    }

    public void showtitleTabBottomLine(boolean show) {
        titleTabBottomLine.setVisibility(show ? VISIBLE : GONE);
    }

    /** Lays the tabs out in a four-column grid with the given divider between cells. */
    public void showGridView(boolean show, int dividerRes) {
        gridMode = show;
        // Uses the same span rule as setAdapter, with the adapter now set, or 1 when there is
        // none.
        tabView.setLayoutManager(new GridLayoutManager(getContext(), show ? GRID_COLUMNS : Math.max(tabView.getAdapter() != null ? tabView.getAdapter().getItemCount() : 1, 1)));
        // The old decoration is removed first, so repeated calls do not draw the lines twice.
        if (gridDecoration != null) {
            tabView.removeItemDecoration(gridDecoration);
            gridDecoration = null;
        }
        if (show) {
            // dividerRes is read only when show is true.
            gridDecoration = new GridItemDecoration(getContext(), ContextCompat.getDrawable(getContext(), dividerRes));
            tabView.addItemDecoration(gridDecoration);
        }
    }

    public void showContentView(boolean show) {
        tabView.setVisibility(show ? VISIBLE : GONE);
    }
}
