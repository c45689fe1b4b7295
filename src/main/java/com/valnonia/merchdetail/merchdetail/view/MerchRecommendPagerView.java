/*
 * Shows recommended products as a swipeable pager with a dot indicator, each page holding up to
 * three products. updataRecommend splits the incoming list into three-item pages and builds one
 * MerchRecommendItemView per page. It hands these views to the inner adapter, creating the adapter
 * and attaching the indicator on the first call only. The first page is reported for exposure
 * while the pages are built, and later pages from the page-change listener. Both paths share
 * recommendExposureList, so each page/slot key is sent at most once per view instance. afterViews
 * must run before updataRecommend, which uses the pager and indicator.
 */
package com.valnonia.merchdetail.merchdetail.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valnonia.component.baseui.ViewBase;
import com.valnonia.core.bean.Merchandises;
import com.valnonia.core.enums.DataType;
import com.valnonia.core.tracker.ValnoNiaTrackerFiledID;
import com.valnonia.core.tracker.ValnoNiaTrackerModelID;
import com.valnonia.core.tracker.ValnoNiaTracker;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.MapUtils;
import com.viewpagerindicator.CirclePageIndicator;
import com.valnonia.merchdetail.R;

import java.util.ArrayList;
import java.util.List;

public class MerchRecommendPagerView extends ViewBase {

    TextView title;
    CirclePageIndicator point;
    ViewPager recommendPager;
    MerchRecommendPagerAdapter adapter;

    /**
     * One entry per page, each holding up to three products in display order, indexed by pager
     * position in onPageSelected.
     */
    ArrayList<ArrayList<Merchandises>> products = new ArrayList<>();
    /**
     * Page/slot keys such as "1_2" that were already reported; created lazily by isEmpty and never
     * cleared, so rebuilt pages at the same positions are not reported again.
     */
    private ArrayList<String> recommendExposureList;

    public MerchRecommendPagerView(Context context) {
        super(context);
    }

    public MerchRecommendPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MerchRecommendPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Dots are 4dp converted to pixels with no stroke, one fill color for the current page and
     * another for the rest.
     */
    public void initPoint() {
        point.setRadius(DensityUtils.dip2px(getContext(), 4.0F));
        point.setStrokeWidth(0);
        point.setStrokeColor(Color.WHITE);
        point.setPageColor(0xFFDDDDDD);
        point.setFillColor(0xFFFF944C);
    }

    @Override
    public int getViewId() {
        return R.layout.view_merch_recommend;
    }


    @Override
    public void afterViews(View view) {
        title = ButterKnife.findById(view, R.id.title);
        point = ButterKnife.findById(view, R.id.point);
        recommendPager = ButterKnife.findById(view, R.id.recommend_pager);
        // Only onPageSelected does work: it logs an analytics event and reports the newly shown
        // page's products.
        recommendPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                AnalyticsHelper.onEventMerchDetail(getContext(), MapUtils.getHashObj(new String[]{"recommend", "view"}));
                try {
                    // Throws if position is past the last page; the catch below absorbs it so the
                    // swipe still completes.
                    ArrayList<Merchandises> merchandisesList = products.get(position);
                    // exposure calls contains on the list, so it must exist first.
                    isEmpty();
                    exposure(position, merchandisesList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Needs point, so it runs after the lookups above.
        initPoint();
    }


    public void setTitle(String title) {
        // Ignored before afterViews has bound the view, or when StringNotNull rejects the text.
        if (this.title != null && StringUtils2.StringNotNull(title)) {
            this.title.setText(title);
        }
    }

    public void updataRecommend(ArrayList<Merchandises> merchList) {
        // A list failing ListNotNull leaves the current pages untouched.
        if (StringUtils2.ListNotNull(merchList)) {
            // The pages are rebuilt from this list alone; earlier pages are dropped.
            products.clear();
            // Steps by three and caps the end at the list size: 7 products give pages [0,3), [3,6)
            // and [6,7), the last holding one item.
            for (int i = 0; i < merchList.size(); i += 3) {
                List<Merchandises> subList = merchList.subList(i, (i + 3 > merchList.size() ? merchList.size() : i + 3));
                if (StringUtils2.ListNotNull(subList)) {
                    // Copies the slice, since subList is only a view backed by merchList.
                    ArrayList<Merchandises> merchandisesList = new ArrayList<>();
                    for (Merchandises m : subList) {
                        merchandisesList.add(m);
                    }
                    // The first page is reported as soon as it is built; other pages are reported
                    // when onPageSelected fires for them.
                    if (i == 0) {
                        try {
                            isEmpty();
                            exposure(0, merchandisesList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    products.add(merchandisesList);
                }
            }
            ArrayList<View> items = new ArrayList<>();
            for (ArrayList<Merchandises> merchandisesList : products) {
                MerchRecommendItemView view = new MerchRecommendItemView(getCtrl());
                view.updataMerchRecommend(merchandisesList);
                items.add(view);
            }
            // The adapter and indicator wiring are made once; later calls only swap the adapter's
            // view list.
            if (adapter == null) {
                adapter = new MerchRecommendPagerAdapter(items);
                recommendPager.setAdapter(adapter);
                point.setViewPager(recommendPager);
            }
            adapter.setViews(items);
            adapter.notifyDataSetChanged();
            // INVISIBLE rather than GONE, so the indicator keeps its space when there is only one
            // page.
            point.setVisibility(items.size() <= 1 ? View.INVISIBLE : View.VISIBLE);
        }
    }


    /**
     * Only makes sure recommendExposureList exists; it is replaced only when null or empty, so
     * keys already reported are kept.
     */
    private void isEmpty() {
        if (null == recommendExposureList || recommendExposureList.size() <= 0) {
            recommendExposureList = new ArrayList<>();
        }
    }

    // Reports each product once, keyed by page and slot.
    private void exposure(int pos, ArrayList<Merchandises> products) {
        // The key combines page and slot, e.g. page 2 slot 0 gives "2_0", while the tracker
        // receives only the slot index i. A product with a null merchId is not recorded, so it is
        // checked again the next time its page is shown.
        if (products != null && products.size() > 0) {
            for (int i = 0; i < products.size(); i++) {
                try {
                    String position = pos + "_" + i;
                    if (!recommendExposureList.contains(position)) {
                        String merchId = products.get(i).getMerchId();
                        if (null != merchId) {
                            ValnoNiaTracker.exposure(ValnoNiaTrackerModelID.SHANG_XIANG, String.valueOf(ValnoNiaTrackerFiledID.SHANG_XIANG_TUI_JIAN), i, String.valueOf(DataType.TRACK_PRODUCT), merchId);
                            recommendExposureList.add(position);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    class MerchRecommendPagerAdapter extends PagerAdapter {

        /**
         * One view per page, in page order; replaced as a whole by setViews.
         */
        private ArrayList<View> views;

        public void setViews(ArrayList<View> views) {
            this.views = views;
        }

        public MerchRecommendPagerAdapter(ArrayList<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            // Zero pages while no list is set.
            return views == null ? 0 : views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Page objects are the views themselves, so identity comparison matches a page to its
            // view.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view to remove is the page object itself, the one instantiateItem added, even
            // after setViews has replaced the list.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inserted at index 0 and returned as the page object, which destroyItem and
            // isViewFromObject rely on.
            container.addView(views.get(position), 0);
            return views.get(position);
        }
    }
}
