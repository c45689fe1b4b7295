/*
 * Shows product recommendations as a swipeable pager of MerchRecommendItemView pages, three
 * products per page, with a title and a dot indicator. afterViews finds the title, pager and
 * indicator, attaches a page listener that logs a "view" analytics event on each page selection,
 * and styles the dots. updataRecommend must run after afterViews, because it uses the pager and
 * indicator. It splits the list into groups of three, builds one item view per group and hands the
 * views to a single PagerAdapter that is created on first use and reused after that. The indicator
 * is shown only when there is more than one page.
 */
package com.valnonia.merchdetail.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.viewpagerindicator.CirclePageIndicator;
import com.valnonia.component.baseui.ViewBase;
import com.valnonia.core.bean.Merchandises;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.merchdetail.R;

import java.util.ArrayList;
import java.util.List;

public class MerchRecommendPagerView extends ViewBase {
    TextView title;
    ViewPager recommendPager;
    CirclePageIndicator point;

    ArrayList<ArrayList<Merchandises>> products=new ArrayList<ArrayList<Merchandises>>();
    MerchRecommendPagerAdapter adapter;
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
     * Dots use a 4dp radius and no stroke. Unselected pages are light grey and the current page is
     * orange.
     */
    public void initPoint() {
        point.setRadius(DensityUtils.dip2px(getContext(), 4));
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
        title = (TextView) ButterKnife.findById(view, R.id.title);
        point = (CirclePageIndicator) ButterKnife.findById(view, R.id.point);
        recommendPager = (ViewPager) ButterKnife.findById(view, R.id.recommend_pager);
        recommendPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Fires on every page change, including each swipe back to a page seen before, so
                // one visitor can log several events.
                AnalyticsHelper.onEventMerchDetail(MerchRecommendPagerView.this.getContext(), MapUtils.getHashObj(new String[]{"recommend", "view"}));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initPoint();
    }

    /**
     * Keeps the layout's existing title when the argument is null or empty, or when afterViews has
     * not yet found the title view.
     */
    public void setTitle(String title){
        if(this.title!=null&&StringUtils2.StringNotNull(title)){
            this.title.setText(title);
        }
    }

    /**
     * Products replace the existing list, so calling this again rebuilds the pages.
     * A null or empty list changes nothing.
     */
    public void updataRecommend(ArrayList<Merchandises> merRecommends ){
        if(!StringUtils2.ListNotNull(merRecommends)){
            return;
        }
//重新整理商品数据
        products.clear();
        // Steps by three and cuts each slice at the list end. For example, 7 products give slices
        // [0,3), [3,6) and [6,7): three pages, the last showing one product and two hidden slots.
        for (int i = 0; i < merRecommends.size(); i=i+3) {//每三个商品一页
            List<Merchandises> merchandises = merRecommends.subList(i,(i + 3 <= merRecommends.size()?i + 3:merRecommends.size()));
            if(!StringUtils2.ListNotNull(merchandises)){
                continue;
            }
            // Copies the slice into a new ArrayList, because subList only gives a view backed by
            // merRecommends.
            ArrayList<Merchandises> item=new ArrayList<Merchandises>();
            for (Merchandises merRecommend:merchandises) {
                item.add(merRecommend);
            }
            products.add(item);
        }
        ArrayList<View> adapterItem = new ArrayList<View>();
        for (ArrayList<Merchandises> item : products) {
            // getCtrl() must supply the BaseActivity that the item view needs for its Context and
            // click navigation.
            MerchRecommendItemView itemView = new MerchRecommendItemView(getCtrl());
            itemView.updataMerchRecommend(item);
            adapterItem.add(itemView);
        }
        // The adapter and indicator are connected to the pager only once. Later calls swap in the
        // new view list and notify the adapter instead of setting a new adapter.
        if(adapter==null){
            adapter = new MerchRecommendPagerAdapter(adapterItem);
            recommendPager.setAdapter(adapter);
            point.setViewPager(recommendPager);
        }
        adapter.setViews(adapterItem);
        adapter.notifyDataSetChanged();
        // INVISIBLE keeps the indicator's space in the layout when there are zero or one pages.
        point.setVisibility(adapterItem.size()<=1? View.INVISIBLE: View.VISIBLE);
    }

    /**
     * Holds the page views themselves. Each page's key object is its own View, which is why
     * isViewFromObject compares by identity.
     */
    class MerchRecommendPagerAdapter extends PagerAdapter{
        private ArrayList<View> views;

        public void setViews(ArrayList<View> views) {
            this.views = views;
        }

        public MerchRecommendPagerAdapter(ArrayList<View> views){
            this.views=views;
        }

        @Override
        public int getCount() {
            return views == null ? 0 : views.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }



        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the prebuilt page view to the pager at index 0 and returns that same view as
            // the key that destroyItem later removes.
            container.addView(views.get(position), 0);
            return views.get(position);
        }
    }
}
