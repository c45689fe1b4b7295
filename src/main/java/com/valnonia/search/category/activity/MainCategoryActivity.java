package com.valnonia.search.category.activity;

import android.view.KeyEvent;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.search.SearchResources;
import com.valnonia.search.category.fragment.CategoryFragment;

/**
 * Host activity that puts a CategoryFragment into its container.
 */
public class MainCategoryActivity  extends ValnoNiaActivity {


    @Override
    public int getViewId() {
        return SearchResources.layout.activity_main_category;
    }

    @Override
    public void afterViews() {
        // Records tab index 1 as the current main tab before the fragment is added.
        AppPreferences.setMainTabIndex(this, 1);

        CategoryFragment fragment = new CategoryFragment();
        replace(SearchResources.id.category_fragment,fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Returning false leaves every key press, including Back, to default handling.
        return false;
    }
}
