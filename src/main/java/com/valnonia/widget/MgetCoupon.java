/*
 * Shows coupons as a horizontally paged carousel, with one dot per coupon and optional timed
 * advance. setItems stores the list, rebuilds the dots, refreshes the pager and schedules a roll.
 * The pager adapter builds each page from items, and the page-change listener keeps the dots in
 * step. Auto-roll is a runnable that reposts itself on a handler shared by all instances; pressing
 * pauses it, lifting restarts it, and detaching from the window cancels it. A single tap on the
 * pager reports the current page to OnItemClickListener.
 */
package com.valnonia.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.StallMainCouponInfo;
import com.valnonia.utils.CommonUtils;
import com.valnonia.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class MgetCoupon extends FrameLayout {
    /**
     * Milliseconds between automatic page advances; the same delay is used every time a roll is
     * scheduled.
     */
    protected static final long ROLL_DELAY = 3000;

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    /**
     * Pages and dots are both built from this list. It stays null, and the pager shows nothing,
     * until setItems is called.
     */
    List<? extends IShowItem> items;

    /**
     * Dot views in page order; a dot's index here is the page it selects when clicked.
     */
    private ArrayList<View> mListViews = new ArrayList<View>();
    private int mDotRadius = 6;
    private RelativeLayout  mll_dotLayout;


    public void setOnItemClickListener(OnItemClickListener oicl) {
        this.oicl = oicl;
    }

    OnItemClickListener oicl;

    /**
     * Static, so every carousel posts to the same handler; removeCallbacks(rollRunnable) cancels
     * only this instance's runnable.
     */
    private static Handler handler = new Handler();

    Runnable rollRunnable = new Runnable() {
        @Override
        public void run() {
            // Clearing any other pending copies first means at most one chain continues after this
            // run, however many times a roll was posted.
            handler.removeCallbacks(rollRunnable);
            // When auto-roll is off, the runnable returns without reposting, so the chain stops
            // until something posts it again.
            if (allowAutoRoll) {
                int currindex = viewpager.getCurrentItem();
                int nextIndex;
                // Wraps from the last page to the first. With 3 items, page 2 moves to 0; any
                // other page moves one forward.
                if (currindex == pagerAdapter.getCount() - 1) {
                    nextIndex = 0;
                } else {
                    nextIndex = currindex + 1;
                }
                viewpager.setCurrentItem(nextIndex);
                handler.postDelayed(this, ROLL_DELAY);
            }
        }
    };

    private View.OnClickListener ocl = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    /**
     * Read each time the roll runnable fires. A roll can still be posted while this is false, but
     * it then does nothing.
     */
    boolean allowAutoRoll;

    private PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page object is the wrapper view itself, as returned by instantiateItem.
            return arg0 == arg1;
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every existing page as stale, so notifyDataSetChanged rebuilds
            // all pages from the current items instead of keeping old views.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            container.removeView((View) object);
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The inflated coupon item is wrapped in a LinearLayout that fills the page. The
            // wrapper is what gets added to the container and returned as the page key.
            LinearLayout mll = new LinearLayout(container.getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            View view = View.inflate(getContext(), R.layout.coupon_list_item, null);
            TextView dec = (TextView) view.findViewById(R.id.mtv_couponsDesc);
            TextView mname = (TextView) view.findViewById(R.id.mtv_couponlist_name);
            View mbg = view.findViewById(R.id.layout_left);
            TextView mmaxp = (TextView) view.findViewById(R.id.mtv_listitem_money);
            View  misgon  = view.findViewById(R.id.mtv_coupons_status);
            TextView mtime = (TextView) view.findViewById(R.id.mtv_coupons_usertime);
            mll.addView(view, lp);
            // Hides the status view, then fills in the name and a start-end date range joined by a
            // hyphen.
            misgon.setVisibility(View.GONE);
            mname.setText(items.get(position).getLsitCoupon().getName());
            mtime.setText(DateUtils.covertDateToString(items.get(position).getLsitCoupon().getStartTime())+"-"+DateUtils.covertDateToString( items.get(position).getLsitCoupon().getEndTime()));

            // Type 1 gets the green background, the target-value text and the par value. Type 2
            // gets the orange background, the maximum-deduction text and the discount times 0.1,
            // so a discount of 85 gives 8.5 before handleDouble formats it. Any other type id
            // leaves these views as the layout defines them.
            if(items.get(position).getLsitCoupon().getCouponTypeId()==1){
                mbg.setBackgroundResource(R.drawable.bg_coupon_green);
                dec.setText("满￥"+items.get(position).getLsitCoupon().getTargetValue()+"使用");
                mmaxp.setText(String.valueOf("￥"+ items.get(position).getLsitCoupon().getParValue()));
            }else if(items.get(position).getLsitCoupon().getCouponTypeId()==2){
                mbg.setBackgroundResource(R.drawable.bg_coupon_oranger);
                dec.setText("最多抵扣￥"+items.get(position).getLsitCoupon().getDiscountMaxPrice());
                mmaxp.setText(String.valueOf(CommonUtils.handleDouble(items.get(position).getLsitCoupon().getDiscount()*0.1)+"折"));
            }

            container.addView(mll);
            return mll;
        }
    };

    private ViewPager viewpager;
    private LinearLayout dotContainer;

    public MgetCoupon(Context context) {
        this(context, null);
    }

    public MgetCoupon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public MgetCoupon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The layout must be inflated into this view before the pager and dot container can be
        // looked up. The gesture detector is also created here, before any touch reaches
        // viewPageOtl.
        inflate(getContext(), R.layout.layout_auto_roll_coupon, this);
        viewpager = (ViewPager) findViewById(R.id.arl_view_pager);
        dotContainer = (LinearLayout) findViewById(R.id.arl_dot_container);
        viewpager.setAdapter(pagerAdapter);
        viewpager.setOnTouchListener(viewPageOtl);
        viewpager.setOnPageChangeListener(opcl);
        viewpager.setOnClickListener(ocl);
        gestureDetector = new GestureDetector(getContext(), ogl);

    }

    /**
     * Rebuilds the dots, refreshes the pager, marks the current page and schedules a roll. The list
     * must be non-null. The dot bar is hidden for 0 or 1 items but is never shown again here, even
     * if a later call passes more items.
     */
    public void setItems(List<? extends IShowItem> items) {
        this.items = items;
        if (items.size() <= 1) {
            dotContainer.setVisibility(View.INVISIBLE);
        }
        // Dot size in pixels comes from mDotRadius in dp; for example, 6dp on a density-2 screen
        // gives 12px. setDotRadius only affects dots built after it is called.
        int dotWithd = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mDotRadius, getResources().getDisplayMetrics());
        int dotMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
        // Clearing both the container and mListViews keeps dot index and page index aligned when
        // setItems is called again.
        dotContainer.removeAllViews();
        mListViews.clear();

        int index = 0;

        for (IShowItem item : items) {
            View dot = new View(getContext());
            mListViews.add(dot);
            dot.setBackgroundResource(R.drawable.dot_coupon);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dotWithd, dotWithd);
            // The post-increment gives every dot except the last a 10px right gap. With 3 items,
            // dots 0 and 1 get the gap and dot 2 does not.
            if(index++ < items.size() -1) {
                lp.rightMargin = 10;
            }
            dotContainer.addView(dot, lp);
            dot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finds the clicked dot's page by identity in mListViews and jumps there. The
                    // extra roll it posts is collapsed by removeCallbacks at the start of
                    // rollRunnable.
                    for(int i=0;i<mListViews.size();i++){
                        if (v.equals(mListViews.get(i))) {
                            viewpager.setCurrentItem(i);
                            handler.postDelayed(rollRunnable, ROLL_DELAY);
                        }
                    }

                }
            });
        }
        pagerAdapter.notifyDataSetChanged();
        // Called directly to mark the current page's dot because ViewPager does not report the
        // page it keeps. It assumes dotContainer holds at least getCount() children.
        opcl.onPageSelected(viewpager.getCurrentItem());
        handler.postDelayed(rollRunnable, ROLL_DELAY);

    }

    public void setAllowAutoRoll(boolean allowAutoRoll) {
        this.allowAutoRoll = allowAutoRoll;
        // Posts a roll even when auto-roll is being turned off; that run then exits without
        // reposting, which ends the chain.
        handler.postDelayed(rollRunnable, ROLL_DELAY);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts rolling on reattach, because detaching cancels it.
        if (allowAutoRoll) {
            handler.postDelayed(rollRunnable, ROLL_DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels pending rolls so the shared static handler stops advancing a view that is no
        // longer in a window.
        handler.removeCallbacks(rollRunnable);
        super.onDetachedFromWindow();
    }

    private ViewPager.OnPageChangeListener opcl = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // Leaves only the current page's dot disabled and enables the rest. This relies on the
            // number of dots matching the number of pages.
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                dotContainer.getChildAt(i).setEnabled(i != position);
            }

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };


    private View.OnTouchListener viewPageOtl = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View p1, MotionEvent p2) {
            // Every event goes to the gesture detector so single taps are detected. Returning
            // false leaves the ViewPager free to handle the same events for swiping.
            gestureDetector.onTouchEvent(p2);
            switch (p2.getAction()) {
                // Pressing pauses auto-roll; lifting schedules the next roll a full ROLL_DELAY
                // later.
                case MotionEvent.ACTION_DOWN:
                    handler.removeCallbacks(rollRunnable);
                    break;
                case MotionEvent.ACTION_UP:
                    handler.postDelayed(rollRunnable, ROLL_DELAY);
                    break;

            }
            return false;
        }
    };

    private GestureDetector gestureDetector;
    private GestureDetector.OnGestureListener ogl = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A tap reports whichever page is current; with no listener set, the tap is ignored.
            if (oicl != null) {
                oicl.onItemClick(viewpager.getCurrentItem());
            }
            return false;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent p1) {
        }

        @Override
        public boolean onScroll(MotionEvent p1, MotionEvent p2, float p3, float p4) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent p1) {
        }

        @Override
        public boolean onFling(MotionEvent p1, MotionEvent p2, float p3, float p4) {
            return false;
        }
    };


    /**
     * Each page's coupon comes from getLsitCoupon; getTitle is not read in this class.
     */
    public interface IShowItem {
        String getTitle();

        StallMainCouponInfo getLsitCoupon();
    }

    public void setDotBarBackground(int color){
        // Each setDotBarBackground overload does nothing while mll_dotLayout is null.
        if(mll_dotLayout!=null){
            mll_dotLayout.setBackgroundColor(color);
        }
    }


    public void setDotBarBackground(int color,float alpha){
        if(mll_dotLayout!=null){
            mll_dotLayout.setBackgroundColor(color);
            mll_dotLayout.setAlpha(alpha);
        }
    }

    public void setDotBarBackground(String   color,float alpha){
        if(mll_dotLayout!=null){
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            mll_dotLayout.setBackgroundColor(Color.parseColor(color));
            mll_dotLayout.setAlpha(alpha);
        }
    }

    /**
     * Takes effect only for dots built by a later setItems call.
     */
    public void setDotRadius(int r){
        mDotRadius=r;
    }
}
