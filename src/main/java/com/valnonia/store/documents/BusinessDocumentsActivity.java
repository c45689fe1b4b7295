/*
 * Shows business documents in two swipeable tabs, each a DocumentsListFragment created with type 0
 * (unpaid) or type 1 (paid), and lets the user start a new document. afterViews builds the
 * fragment list and pager adapter, then a title navigator over the same pager, and binds the
 * indicator to the pager. A create button opens the goods display screen, and onDestroy releases
 * this activity from the ShareHelper singleton.
 */
package com.valnonia.store.documents;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.utils.ShareHelper;
import com.valnonia.magicindicator.MagicIndicator;
import com.valnonia.magicindicator.MagicIndicatorHelper;
import com.valnonia.magicindicator.NavigatorAdapter;
import com.valnonia.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.valnonia.store.StoreResources;

import java.util.ArrayList;

public class BusinessDocumentsActivity extends ValnoNiaActivity {

    /**
     * Tab titles; their order in the navigator list must match the fragment order, so index 0 is
     * the unpaid list and index 1 the paid list.
     */
    private static final String TITLE_FIRST = "未付款";
    private static final String TITLE_SECOND = "已付款";
    private static final int PAGE_FIRST_INDEX = 0;
    private static final int PAGE_SECOND_INDEX = 1;
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    /**
     * Fragments backing the pager; the adapter reads this list for both its items and its count,
     * so the tab count follows its size.
     */
    private ArrayList<BaseUiFragment> fragments;

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.activity_documents_pager;
    }

    @Override
    public void afterViews() {
        initViews();
        findViewById(StoreResources.IdRes2.btn_create_documents).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No parameters are passed, so the goods display screen opens with its defaults.
                startClass(getString(StoreResources.ActivityIds.StoreGoodsDisplayActivity), null);
            }
        });
    }

    private void initViews(){
        titleBar.init("业务单据", true);
        titleBar.setWhiteBackgroundTitle();

        magicIndicator = (MagicIndicator) findViewById(StoreResources.IdRes2.magic_Indicator_documents_pager);
        viewPager = (ViewPager) findViewById(StoreResources.IdRes2.view_pager);
        fragments = new ArrayList<>();
        fragments.add(DocumentsListFragment.newInstance(PAGE_FIRST_INDEX));
        fragments.add(DocumentsListFragment.newInstance(PAGE_SECOND_INDEX));

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return (Fragment) fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        viewPager.setAdapter(adapter);

        // Titles are added in the same order as the fragments above, keeping each label over its
        // own page.
        ArrayList<String> datas = new ArrayList<>();
        datas.add(TITLE_FIRST);
        datas.add(TITLE_SECOND);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        NavigatorAdapter naviAdapter = new NavigatorAdapter(datas, viewPager);
        commonNavigator.setAdapter(naviAdapter);
        magicIndicator.setNavigator(commonNavigator);

        // Links indicator and pager only after both have been configured.
        MagicIndicatorHelper.bind(magicIndicator, viewPager);
        // Reopens the tab whose index was saved under "position".
        viewPager.setCurrentItem(getSaveInstance().getInt("position"));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases this activity from the ShareHelper singleton after the base teardown.
        ShareHelper.getInstance().release(this);
    }
}
