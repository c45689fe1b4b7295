/*
 * Lists the first-level CMS categories passed in the arguments and marks the one the user picks as
 * checked. Each selection writes the category id as the branch id into the hosting activity's
 * request parameters and asks the host to run the level-one category action. It therefore does its
 * loading only inside an activity that implements ICMSView; anywhere else, clicks just change the
 * checked flags.
 */
package com.valnonia.cms.cms.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.ICMSView;
import com.valnonia.cms.cms.adapter.FirstCategoryAdapter;
import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.core.moduleBean.cms.zjw.ValnoniaCmsFirstCategory;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

public class CategoryListFragment extends BaseUiFragment implements AdapterView.OnItemClickListener {

    public static final String CATEGORY_LIST_KEY = "CMSCategoryFragmentListKey";

    ListView categoryListView;
    private ArrayList<ValnoniaCmsFirstCategory> categories = new ArrayList<>();
    private FirstCategoryAdapter categoryAdapter;

    @Override
    public int getViewId() {
        return AppResources.layout.fragment_cms_category;
    }

    @Override
    protected void afterViews() {
        categoryListView = (ListView) findViewById(AppResources.id.category_listview);
        categoryListView.setOnItemClickListener(this);

        // The first category is checked and loaded at once, before the adapter is built, so the
        // host starts fetching without a click; an empty or absent list leaves the ListView
        // without an adapter.
        categories = getArguments().getParcelableArrayList(CATEGORY_LIST_KEY);
        if (StringUtils2.ListNotNull(categories)) {
            ValnoniaCmsFirstCategory firstCategory = categories.get(0);
            firstCategory.setChecked(true);
            selectCategory(firstCategory.getId());

            categoryAdapter = new FirstCategoryAdapter(this, categories);
            categoryListView.setAdapter(categoryAdapter);
        }

    }

    /**
     * The branch id goes onto the host's request parameters before doSomething is called, and
     * without an ICMSView host nothing happens.
     */
    void selectCategory(long id){
        if (getCmsView() != null) {
            getCmsView().getRequestParams().setBranchId(id);
            getCmsView().doSomething("CmsAllCategoryLevel1", 0, null, 1);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The size check ignores a position past the end of the list. Clicking the already-checked
        // category is ignored so it is not reloaded; otherwise every flag is cleared, the clicked
        // one is set, the adapter redraws and the new id is loaded.
        if (StringUtils2.ListNotNull(categories) && categories.size() > position){
            ValnoniaCmsFirstCategory c = categories.get(position);
            if (c != null && !c.isChecked()){
                for (ValnoniaCmsFirstCategory a : categories) {
                    if (a != null) {
                        a.setChecked(false);
                    }
                }
                c.setChecked(true);
                if (categoryAdapter != null){
                    categoryAdapter.changeUiData(categories);
                }
                selectCategory(c.getId());
            }
        }
    }

    /**
     * Returns null when the fragment is detached or the host activity does not implement ICMSView,
     * so callers must check before use.
     */
    ICMSView getCmsView() {
        if (getActivity() != null && getActivity() instanceof ICMSView) {
            return (ICMSView) getActivity();
        } else {
            return null;
        }
    }
}
