/*
 * Adapter for second-level categories. Each row shows the category name and a GridViewNoMove
 * filled with its third-level children through a new ThirdCategoryAdapter. A tap on a grid cell
 * navigates through the owning activity's startClass. A child of type 1 opens the search result
 * screen with its categoryId. Otherwise a child with urlType 1 opens either that screen or a web
 * view on its searchUrl.
 */
package com.valnonia.search.category.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.widgets.GridViewNoMove;
import com.valnonia.core.bean.category.SecendGory;
import com.valnonia.core.bean.category.ThirdCategory;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.search.SearchResources;

import java.util.ArrayList;

public class SecondCategoryAdapter extends BaseAdapter {

    private ArrayList<SecendGory> secondCategories;
    private ValnoNiaActivity activity;

    public SecondCategoryAdapter(ValnoNiaActivity activity, ArrayList<SecendGory> secondCategories) {
        super();
        this.activity = activity;
        this.secondCategories = secondCategories;
    }

    @Override
    public int getCount() {
        // The count is 0 unless StringUtils2.ListNotNull accepts the list, so getView is only
        // reached with a list to index.
        return StringUtils2.ListNotNull(secondCategories) ? secondCategories.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return secondCategories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder2 holder;
        // Inflation happens only for a new row. A recycled row reuses the name and grid views
        // cached in its tagged holder.
        if (convertView == null) {
            holder = new ViewHolder2();
            convertView = View.inflate(activity,
                    SearchResources.layout.nvitem_category_second, null);
            holder.nameText = (TextView) convertView.findViewById(SearchResources.id.msecendcategory);
            holder.thirdGrid = (GridViewNoMove) convertView
                    .findViewById(SearchResources.id.mthirdcategory);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }
        // The item and its children are final because the click listener below captures the child
        // list of this particular row.
        final SecendGory item = secondCategories.get(position);
        holder.nameText.setText(item.getName());
        final ArrayList<ThirdCategory> childCategories = item.getChildCategories();
        // A fresh adapter and listener are set on every bind, since a recycled row may previously
        // have shown another category's children.
        ThirdCategoryAdapter adapter = new ThirdCategoryAdapter(activity, childCategories);
        holder.thirdGrid.setAdapter(adapter);
        holder.thirdGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Here position is the tapped grid cell, not the outer row position it shadows.
                ThirdCategory category = childCategories.get(position);

                String categoryId = category.getCategoryId();

                // For example, a child with categoryType 1 goes straight to SerachActivityResult
                // with {categoryId}. A child with type 2, urlType 1 and searchUrl "" takes the
                // same route. The same child with a non-empty url opens WebViewActivity with
                // {url}.
                if (category.getCategoryType() == 1) {
                    activity.startClass(SearchResources.string.SerachActivityResult,
                            activity.getHashObj("categoryId", categoryId));
                } else {
                    // Children that are not type 1 and have any urlType other than 1 ignore the
                    // tap.
                    if (category.getUrlType() == 1) {
                        String searchUrl = category.getSearchUrl();
                        if (searchUrl == null || searchUrl.isEmpty()) {// 搜索url为空，跳转默认url
                            activity.startClass(SearchResources.string.SerachActivityResult, activity.getHashObj("categoryId", categoryId));
                        } else {// 搜索url不为空跳到指定页面
                            // The parameter map here comes from MapUtils.getHashObj under key
                            // "url" rather than from the activity helper used for categoryId.
                            activity.startClass(SearchResources.string.WebViewActivity,
                                    MapUtils.getHashObj("url", searchUrl));
                        }
                    }
                }
            }
        });
        return convertView;
    }


    private static class ViewHolder2 {

        TextView nameText;
        GridViewNoMove thirdGrid;

    }
}
