/*
 * Shows the favourites screen as two tabs, goods and stalls, each backed by its own fragment in a
 * pager linked to a tab indicator. An optional "index" URL parameter picks the starting tab. It
 * must be read before the pager is built, because the indicator selects that tab during setup.
 */
package com.valnonia.ui.openstore;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.viewpagerindicator.TabPageIndicator;
import com.valnonia.R;
import com.valnonia.component.widgets.NoScrollViewPager;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.ui.openstore.adapter.CollectPagerAdapter;
import com.valnonia.account.fragment.GoodsCollectFragment;
import com.valnonia.account.fragment.StallCollectFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class MyCollectActivity extends AbstractFragmentActivity {

    private String[] tabTitles = new String[]{"货品","档口"};
    private NoScrollViewPager pager;
    /**
     * Defaults to the first tab when the URL has no "index" parameter.
     */
    private int initialIndex = 0;//0 代表第一个，1代表第二个

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nv_collect_layout);
        initTitleBarWithTitle("收藏夹");
        readUrlParams();
        initPager();


    }
    private void readUrlParams(){
        //获取参数
        HashMap<String, String> map = getUrlParam();
        if(map.containsKey("index")){
            // A non-numeric value makes parseInt throw NumberFormatException, which this method
            // does not catch.
            initialIndex = Integer.parseInt(map.get("index"));
        }

    }
    private void initPager(){
        ArrayList<Fragment> fragments = new ArrayList<>();
        addFragments(fragments);
        // The adapter pairs tabTitles with fragments by position, so both lists must keep the same
        // order and length.
        CollectPagerAdapter adapter = new CollectPagerAdapter(getSupportFragmentManager(), tabTitles, fragments);
        pager = (NoScrollViewPager) findViewById(R.id.pager);
        pager.setAdapter(adapter);
        TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(pager);
        indicator.setCurrentItem(initialIndex);
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    private void addFragments(ArrayList<Fragment> fragments) {
        GoodsCollectFragment fgmt = new GoodsCollectFragment();
        StallCollectFragment aFgmt = new StallCollectFragment();
        // Goods goes first and stalls second, to line up with tabTitles.
        fragments.add(fgmt);
        fragments.add(aFgmt);
    }
}
