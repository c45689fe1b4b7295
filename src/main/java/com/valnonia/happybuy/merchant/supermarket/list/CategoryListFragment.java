/*
 * Shows the supermarket category tree in an ExpandableListView, with the list passed in as
 * fragment arguments or restored from saved state. On setup it highlights the host's current
 * category, or the first group when none is set, and expands that group. Group clicks are consumed
 * so users cannot toggle groups; only TagPositionHolder events change which group is expanded.
 * Selections are reported to the CategorySelectListener given through setCategorySelect, which
 * must be set before afterViews builds the adapter.
 */
package com.valnonia.happybuy.merchant.supermarket.list;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.happybuy.R;
import com.valnonia.happybuy.merchant.SearchParams;
import com.valnonia.happybuy.merchant.supermarket.category.CategoryListAdapter;
import com.valnonia.happybuy.merchant.supermarket.callback.CategorySelectListener;
import com.valnonia.happybuylibs.HappyBuyFragment;
import com.valnonia.happybuylibs.model.TagPositionHolder;
import com.valnonia.happybuylibs.bean.HappyBuyCategoryListItem;

import java.util.ArrayList;

public class CategoryListFragment extends HappyBuyFragment {
    private ExpandableListView listView;
    CategoryListAdapter adapter;
    /**
     * Handed to the adapter in setupList; a listener set after that point is not picked up.
     */
    private CategorySelectListener categorySelectListener = null;
    private SearchParams merchantHost;

    public void setCategorySelect(CategorySelectListener listener) {
        categorySelectListener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host is expected to implement SearchParams; if not, the cast fails, the
            // exception is logged and merchantHost stays null, so selection falls back to the
            // first group.
            merchantHost = (SearchParams) activity;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle args;
        if (savedInstanceState == null) {
            // A fresh start reads the list from the arguments; after recreation it reads the
            // nested bundle kept by the base class instead.
            args = getArguments();
        } else {
            args = this.bundle.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        if (args != null) {
            categories = args.getParcelableArrayList(ActivityExtraKey.PARCELABLE_LIST.toString());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Puts the list into this.bundle before delegating to super.
        this.bundle.putParcelableArrayList(ActivityExtraKey.PARCELABLE_LIST.toString(), this.categories);
        super.onSaveInstanceState(outState);
    }

    protected ArrayList<HappyBuyCategoryListItem> categories;

    @Override
    public int getViewId() {
        return R.layout.fragment_category_list_hb;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        setupList();
    }

    private void setupList() {
        listView = (ExpandableListView) findViewById(R.id.expand_list);
        // Returning true consumes every group click, so expanding and collapsing happens only in
        // code.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                /*屏蔽收起和展开 */
                return true;
            }
        });

        // Removes the default expand arrow, which would be misleading since users cannot toggle
        // groups.
        listView.setGroupIndicator(null);
        listView.setFocusable(false);

        // With no categories no adapter is set, which leaves adapter null for the event handler
        // below.
        if (categories != null && categories.size() > 0) {
            adapter = new CategoryListAdapter(getContext(), categories, categorySelectListener);
            listView.setAdapter(adapter);
            if (StringUtils2.ListNotNull(categories)) {
                String selectedID = null;
                if (merchantHost != null) {
                    selectedID = merchantHost.getCategoryID();
                }
                /*首次获取默认选中第一个*/
                if (TextUtils.isEmpty(selectedID)) {
                    adapter.selectGroupItem(0, true);
                    listView.expandGroup(0);
                } else {
                    // setSelectCategory returns the group position of the matching category, and
                    // that group is expanded so the selection is visible.
                    int position = adapter.setSelectCategory(selectedID);
                    listView.expandGroup(position);
                }
            }
        }
    }

    /**
     * Keeps exactly one group open: every group is collapsed, then the requested position is
     * expanded.
     */
    public void onEventMainThread(TagPositionHolder positionEvent) {
        if (positionEvent != null) {
            final int position = positionEvent.getPos();
            if (adapter != null) {
                for (int index = 0; index < adapter.getGroupCount(); index++) {
                    listView.collapseGroup(index);
                }
            }
            listView.expandGroup(position);
            if (position > 0) {
                // Scrolling is posted so it runs after the list has laid out the newly expanded
                // group; position 0 is already at the top and skips it.
                listView.post(new Runnable() {
                    @Override
                    public void run() {
                        listView.setSelectionFromTop(position, 0);
                    }
                });
            }
        }
    }
}
