/*
 * Shows the category tree in an ExpandableListView. Its groups are first-level categories and its
 * children their second-level ones, all of the same bean type. setCategoryList has to run before
 * onCreateView, because the adapter reads categoryList when the view is built. A click on a leaf
 * passes the category to the EasyBuyActivity host through select, which closes this list before
 * the host shows the goods.
 */
package com.valnonia.ui.easybuy.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.easybuy.EasyBuyFirstCategoryList;
import com.valnonia.ui.easybuy.EasyBuyActivity;

import java.util.ArrayList;

/**
 * The first-level categories, each open on its second-level ones; tapping a category (or a
 * first-level one without children) shows its goods and closes this list.
 */
public class CategoryListFragment extends Fragment {
    /**
     * Read live by CategoryAdapter; null means no groups.
     */
    private ArrayList<EasyBuyFirstCategoryList> categoryList;

    public void setCategoryList(ArrayList<EasyBuyFirstCategoryList> categoryList) {
        this.categoryList = categoryList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_list_hb, container, false);
        ExpandableListView listView = (ExpandableListView) view.findViewById(R.id.expand_list);
        final CategoryAdapter adapter = new CategoryAdapter();
        listView.setAdapter(adapter);
        // Every group starts open; with a null list the count is 0 and nothing is expanded.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            listView.expandGroup(i);
        }
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // A group with children does nothing on click, while a group with no second-level
                // list is selected itself.
                if (adapter.getChildrenCount(groupPosition) == 0) {
                    select(adapter.getGroup(groupPosition));
                }
                // Returning true consumes the click, so groups never collapse.
                return true;
            }
        });
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                select(adapter.getChild(groupPosition, childPosition));
                return true;
            }
        });
        return view;
    }

    /**
     * The host must be an EasyBuyActivity. The list is hidden first, then the category is passed
     * on.
     */
    private void select(EasyBuyFirstCategoryList category) {
        EasyBuyActivity host = (EasyBuyActivity) getActivity();
        host.hideCategoryList();
        host.categorySelect(category);
    }

    private class CategoryAdapter extends BaseExpandableListAdapter {
        @Override
        public int getGroupCount() {
            return categoryList == null ? 0 : categoryList.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A null second-level list counts as no children, which also keeps getChild from being
            // called for that group.
            ArrayList<EasyBuyFirstCategoryList> children = getGroup(groupPosition).getSecondCategoryList();
            return children == null ? 0 : children.size();
        }

        @Override
        public EasyBuyFirstCategoryList getGroup(int groupPosition) {
            return categoryList.get(groupPosition);
        }

        @Override
        public EasyBuyFirstCategoryList getChild(int groupPosition, int childPosition) {
            return getGroup(groupPosition).getSecondCategoryList().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        /**
         * Ids are positions, so they do not stay stable when the list changes.
         */
        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            return row(getGroup(groupPosition), convertView, parent);
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            return row(getChild(groupPosition, childPosition), convertView, parent);
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        private View row(EasyBuyFirstCategoryList category, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // The root of simple_list_item_1 is a TextView, which is why row casts convertView
                // directly.
                convertView = LayoutInflater.from(getActivity()).inflate(android.R.layout.simple_list_item_1, parent, false);
            }
            ((TextView) convertView).setText(category.getCategoryName());
            return convertView;
        }
    }
}
