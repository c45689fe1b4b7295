/*
 * Manages a seller's products across five tabs. Each page is a ProductListFragment that receives
 * its index through the "position" argument. Tapping a tab or receiving a type 5103 event bus
 * message refreshes the matching list. For tabs 1–4 it also asks ApiClient for a count, whose
 * reply arrives in handleMessage under code 555010 and becomes a badge through setDot. Tab 0
 * reloads with getDataFromLocal and never gets a count request. A cursor one fifth of the screen
 * wide slides under the tabs as the pager scrolls, guided by currentPosition, which onPageSelected
 * keeps current.
 */
package com.valnonia.ui.merchmanage;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.upload.ManageEvent;
import com.valnonia.core.bean.upload.QueryProductCountData;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品管理
 */
public class MerchManageActivity extends AbstractFragmentActivity implements
        View.OnClickListener {

      public static final int TAB_INDEX_0 = 0;
      public static final int TAB_INDEX_1 = 1;
      public static final int TAB_INDEX_2 = 2;
      public static final int TAB_INDEX_3 = 3;
      public static final int TAB_INDEX_4 = 4;

      /**
       * Parallel arrays indexed by tab number 0–4. Their size must match the five fragments built
       * in initViewPager, because updateTabs and setDot index them by page position.
       */
      private RelativeLayout[] tabLayouts = new RelativeLayout[5];
      private TextView[] tabTexts = new TextView[5];
      private TextView[] tabDots = new TextView[5];
      private TextView cursorView;
      /**
       * Last page reported by onPageSelected. onPageScrolled compares the scroll position against
       * it to decide which way the cursor moves.
       */
      private int currentPosition;

      private ViewPager viewPager;
      private ArrayList<Fragment> fragments;
      private FragmentManager fragmentManager;
      /**
       * Hint strings from R.array.manage_tips, one per tab, shown in tipsText by updateTabs. The
       * array needs at least five entries.
       */
      private String[] tips;

      private TextView tipsText;


      private TextView publishButton;


      @Override
      protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_merch_manage);
            fragmentManager = getSupportFragmentManager();
            tips = getResources().getStringArray(R.array.manage_tips);
            initTitleBarWithTitle("商品管理");
            tabLayouts[0] = (RelativeLayout) findViewById(R.id.rl_tab0);
            tabTexts[0] = (TextView) findViewById(R.id.tv_tab0);
            tabDots[0] = (TextView) findViewById(R.id.tv_dot0);
            tabLayouts[1] = (RelativeLayout) findViewById(R.id.rl_tab1);
            tabTexts[1] = (TextView) findViewById(R.id.tv_tab1);
            tabDots[1] = (TextView) findViewById(R.id.tv_dot1);
            tabLayouts[2] = (RelativeLayout) findViewById(R.id.rl_tab2);
            tabTexts[2] = (TextView) findViewById(R.id.tv_tab2);
            tabDots[2] = (TextView) findViewById(R.id.tv_dot2);
            tabLayouts[3] = (RelativeLayout) findViewById(R.id.rl_tab3);
            tabTexts[3] = (TextView) findViewById(R.id.tv_tab3);
            tabDots[3] = (TextView) findViewById(R.id.tv_dot3);
            tabLayouts[4] = (RelativeLayout) findViewById(R.id.rl_tab4);
            tabTexts[4] = (TextView) findViewById(R.id.tv_tab4);
            tabDots[4] = (TextView) findViewById(R.id.tv_dot4);

            tipsText = (TextView) findViewById(R.id.tv_tips);

            cursorView = (TextView) findViewById(R.id.cursor);
            viewPager = (ViewPager) findViewById(R.id.viewpager);
            publishButton = (TextView) findViewById(R.id.tv_publish);

            // The cursor width and the fragment list must exist before the listeners and the count
            // loop below use them.
            initCursor();
            initViewPager();
            initListeners();

            // queryProductCount ignores index 0, so this loop sends four count requests, for tabs
            // 1 to 4.
            for (int i = 0; i < fragments.size(); i++) {
                  ProductListFragment fragment = (ProductListFragment) fragments.get(i);
                  queryProductCount(i);
            }
      }

      @Override
      protected void onResume() {
            super.onResume();
      }

      private void initListeners() {
            for (RelativeLayout layout : tabLayouts) {
                  layout.setOnClickListener(this);
            }

            publishButton.setOnClickListener(new View.OnClickListener(){

                  @Override
                  public void onClick(View v) {
                        // Opens the activity whose class name is held in the
                        // PhotoAlbumChoiceActivity string resource, with no extras.
                        startClass(getString(R.string.PhotoAlbumChoiceActivity),null);
                  }
            });

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                  @Override
                  public void onPageScrollStateChanged(int arg0) {
                  }

                  @Override
                  public void onPageScrolled(int position, float positionOffset,
                          int positionOffsetPixels) {
                        // The cursor is placed by its left margin, one cursor width per tab.
                        // distance is the measured width, which equals the fifth of the screen set
                        // in initCursor once the view is laid out.
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cursorView
                                .getLayoutParams();
                        int distance = cursorView.getWidth();
                        // Dragging toward the next page: position equals the current page and
                        // positionOffset grows from 0 to 1. With distance 216 at position 1 and
                        // offset 0.5, the margin is -216/11 = -19 plus (int)(108 + 216), giving
                        // 305.
                        if (currentPosition == position) {
                              // small horizontal correction of the cursor for tabs 1 and 3
                              int offset = 0;
                              if (position == 1)
                                    offset = -distance / 11;
                              else if (position == 3)
                                    offset = distance / 11;

                              params.leftMargin = offset
                                      + (int) (distance * positionOffset + currentPosition
                                      * distance);
                        } else if (currentPosition > position) {
                              // Dragging back toward the previous page: position is one less than
                              // the current page and the margin shrinks from the current slot.
                              // With current 2, position 1, offset 0.25 and distance 216, it is
                              // 432 - 216 * 0.75 = 270.
                              params.leftMargin = (int) (currentPosition * distance - distance
                                      * (1 - positionOffset));
                        }

                        cursorView.setLayoutParams(params);
                  }

                  @Override
                  public void onPageSelected(int position) {
                        // Recording the page before updateTabs keeps the next onPageScrolled
                        // comparison relative to the newly selected tab.
                        currentPosition = position;
                        updateTabs(currentPosition);
                  }
            });
      }


      /**
       * Colours the selected tab's label orange (0xffff4900) and the others grey (0xff444444),
       * then shows that tab's hint. position must be 0–4.
       */
      private void updateTabs(int position) {
            for (int i = 0; i < fragments.size(); i++) {
                  tabTexts[i].setTextColor(i == position ? 0xffff4900
                          : 0xff444444);
            }
            tipsText.setText(tips[position]);
      }

      /**
       * Sizes the cursor to one fifth of the screen width in pixels, for example 216 on a
       * 1080-pixel-wide display, so it spans exactly one of the five tabs.
       */
      private void initCursor() {
            Display display = getWindow().getWindowManager()
                    .getDefaultDisplay();
            DisplayMetrics dipLay = new DisplayMetrics();
            display.getMetrics(dipLay);
            int bar = dipLay.widthPixels / 5;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cursorView
                    .getLayoutParams();
            params.width = bar;
            cursorView.setLayoutParams(params);
      }

      private void initViewPager() {
            // The list order is the page order, and other methods cast entries back to
            // ProductListFragment by that index.
            fragments = new ArrayList<Fragment>();
            for (int i = 0; i < 5; i++) {
                  ProductListFragment fragment = new ProductListFragment();
                  Bundle bundle = new Bundle();
                  bundle.putInt("position", i);
                  fragment.setArguments(bundle);
                  fragments.add(fragment);
            }
            viewPager.setAdapter(new FragmentPagerAdapter(fragments));
            viewPager.setOffscreenPageLimit(0);
            viewPager.setCurrentItem(0);
            // The page-change listener is only attached later in initListeners, so the first tab
            // is highlighted here directly.
            updateTabs(0);
      }

      /**
       * Tab 0 reloads its list from local data and skips the count. Tabs 1–4 re-query both the
       * list and the count. The pager then jumps without smooth scrolling, and when the page
       * changes, onPageSelected updates currentPosition and the tab colours.
       */
      @Override
      public void onClick(View v) {
            ProductListFragment fragment;
            switch (v.getId()) {
                  case R.id.rl_tab0:
                        fragment = (ProductListFragment) fragments.get(0);
                        fragment.getDataFromLocal();
                        viewPager.setCurrentItem(0, false);
                        break;
                  case R.id.rl_tab1:
                        fragment = (ProductListFragment) fragments.get(1);
                        fragment.queryProductList();
                        queryProductCount(1);
                        viewPager.setCurrentItem(1, false);
                        break;
                  case R.id.rl_tab2:
                        fragment = (ProductListFragment) fragments.get(2);
                        fragment.queryProductList();
                        queryProductCount(2);
                        viewPager.setCurrentItem(2, false);
                        break;
                  case R.id.rl_tab3:
                        fragment = (ProductListFragment) fragments.get(3);
                        fragment.queryProductList();
                        queryProductCount(3);
                        viewPager.setCurrentItem(3, false);
                        break;
                  case R.id.rl_tab4:
                        fragment = (ProductListFragment) fragments.get(4);
                        fragment.queryProductList();
                        queryProductCount(4);
                        viewPager.setCurrentItem(4, false);
                        break;
            }
      }

      @Override
      public void handleMessage(Message msg){
            super.handleMessage(msg);
            closeDialog();
            if(msg != null){
                  ApiResponse response = (ApiResponse) msg.obj;
                  switch (msg.what){
                        case 555010:
                              if(response.getStatus() == 1){
                                    QueryProductCountData data = (QueryProductCountData) response.getData();
                                    // Adding one mirrors the index-1 sent by queryProductCount,
                                    // mapping request index 0 back to tab 1 and 3 back to tab 4.
                                    int index = (Integer)response.getTempData();
                                    setDot(index+1,data.getCount());
                              }
                              break;
                  }
            }
      }

      /**
       * Shows the badge on tab index (0–4) with the count, capped as "99+ " above 99, so 150 shows
       * "99+ " and 7 shows "7". A zero or negative count hides the badge and clears its text.
       */
      public void setDot(int index,int count){
            if(count>0 ){
                  tabDots[index].setVisibility(View.VISIBLE);
                  tabDots[index].setText(count>99?"99+ ":""+count);
            }else{
                  tabDots[index].setVisibility(View.GONE);
                  tabDots[index].setText("");
            }
      }

      /**
       * Pages are the fragments' own views, and the view returned by instantiateItem is also the
       * page key, so isViewFromObject is an identity test. destroyItem only detaches the view; the
       * fragment stays added and its view is re-attached next time.
       */
      public class FragmentPagerAdapter extends PagerAdapter {
            private List<Fragment> fragments;

            public FragmentPagerAdapter(List<Fragment> fragments) {
                  this.fragments = fragments;
            }

            @Override
            public int getCount() {
                  return fragments.size();
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                  return arg0 == arg1;
            }

            @Override
            public void destroyItem(ViewGroup container, int position,
                                    Object object) {
                  container.removeView(fragments.get(position).getView());
            }


            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                  Fragment fragment = fragments.get(position);
                  // Adds the fragment without a container, then runs the transaction at once so
                  // onCreateView has run and getView() is set before the view is read below. All
                  // pages share the same tag, their class's simple name, so pages are told apart
                  // by list position.
                  if (!fragment.isAdded()) {
                        FragmentTransaction ft = fragmentManager
                                .beginTransaction();
                        ft.add(fragment, fragment.getClass().getSimpleName());
                        ft.commit();

                        fragmentManager.executePendingTransactions();
                  }

                  // The parent check skips re-adding a view that is still attached, since addView
                  // throws for a child that already has a parent.
                  if (fragment.getView().getParent() == null) {
                        container.addView(fragment.getView());
                  }

                  return fragment.getView();
            }
      }

      /**
       * Refreshes one tab's count and list from outside. index must be 0–4, since fragments.get
       * throws outside that range.
       */
      public void updateFragment(int index){
            if(fragments != null && fragments.get(index) != null) {
                  ProductListFragment fragment = (ProductListFragment) fragments.get(index);
                  queryProductCount(index);
                  fragment.queryProductList();
            }
      }

      /**
       * Tab 0 has no server count. Tabs 1–4 are sent as 0–3, together with the handler and code
       * 555010 that handleMessage reads.
       */
      public void queryProductCount(int index){
            if(index != TAB_INDEX_0){
                  ApiClient.getInstance(this).queryProductCount(index-1,handler,555010);
            }
      }

      @Override
      public void onEventMainThread(Object message){
            super.onEventMainThread(message);
            if(message != null) {
                  EventBusObject eventBusObject = (EventBusObject) message;
                  if(eventBusObject.getType() == 5103) {
                        ManageEvent event = (ManageEvent) eventBusObject.getObject();
                        int index = event.getIndex();
                        ManageEvent.Button button = event.getButton();
                        if(button == ManageEvent.Button.delete){
                              if(index == 0) {
                                    ((ProductListFragment) fragments.get(index)).getDataFromLocal();
                              }else{
                                    ((ProductListFragment) fragments.get(index)).queryProductList();
                                    queryProductCount(index);
                              }
                        }else if(button == ManageEvent.Button.commit){
                              if(index == 0) {
                                    ((ProductListFragment) fragments.get(index)).getDataFromLocal();
                              }else{
                                    ((ProductListFragment) fragments.get(index)).queryProductList();
                                    queryProductCount(index);
                              }

                              // After a commit a neighbouring tab is refreshed too: tab 0
                              // refreshes tab 1, tab 3 refreshes tab 4, and tab 4 refreshes tab 3.
                              // Tabs 1 and 2 refresh only themselves.
                              switch (index){
                                    case 0:
                                          ((ProductListFragment)fragments.get(index+1)).queryProductList();
                                          queryProductCount(index+1);
                                          break;
                                    case 3:
                                          ((ProductListFragment)fragments.get(index+1)).queryProductList();
                                          queryProductCount(index+1);
                                          break;
                                    case 4:
                                          ((ProductListFragment)fragments.get(index-1)).queryProductList();
                                          queryProductCount(index-1);
                                          break;
                              }
                        }else if(button == ManageEvent.Button.publish){
                              ((ProductListFragment)fragments.get(index)).queryProductList();
                              ((ProductListFragment)fragments.get(1)).queryProductList();
                              // A publish refreshes the given tab's list and tab 1's list, but
                              // only the given tab's count is requested (none when it is tab 0).
                              queryProductCount(index);
                        }

                  }
            }

      }

}
