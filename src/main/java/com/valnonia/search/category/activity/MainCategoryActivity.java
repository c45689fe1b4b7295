/*
 * Hosts a CategoryFragment in this screen's layout and records 1 as the main tab index in
 * AppPreferences before the fragment is attached. For the back key it looks up the
 * MainTabFragment2 in the main_tab container, and only when that fragment's exitBy2Click returns
 * true does it call goToMainActivity.
 */
package com.valnonia.search.category.activity;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.valnonia.component.baseui.MainTabFragment2;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.search.SearchResources;
import com.valnonia.search.category.fragment.CategoryFragment;

public class MainCategoryActivity  extends ValnoNiaActivity {


    @Override
    public int getViewId() {
        return SearchResources.layout.activity_main_category;
    }

    @Override
    public void afterViews() {
        // The index is written before the fragment is placed, so the stored value is already 1 by
        // the time the category content is built.
        AppPreferences.setMainTabIndex(this, 1);

        CategoryFragment fragment = new CategoryFragment();
        replace(SearchResources.id.category_fragment,fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back, as on the other tab screens, leaves the app once pressed twice within two
        // seconds; every other key gets default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The tab fragment is found by container id. If it is missing or of another type, the
            // check below fails and the back press is simply consumed.
            Fragment tab = getSupportFragmentManager().findFragmentById(SearchResources.id.main_tab);
            if (tab instanceof MainTabFragment2 && ((MainTabFragment2) tab).exitBy2Click(this)) {
                goToMainActivity(20);
            }
            // Returning false without calling super means the default back handling never runs for
            // this key, whichever branch was taken.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
