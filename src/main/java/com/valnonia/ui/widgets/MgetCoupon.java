/*
 * Shows a list of coupons as pages of a ViewPager that advances by itself, with a row of dots
 * marking the current page. setItems stores the list, rebuilds one dot per coupon and refreshes
 * the adapter, whose instantiateItem builds each coupon card from getLsitCoupon. Automatic advance
 * runs through one runnable posted on a Handler shared by every instance. It only moves pages
 * while allowAutoRoll is true, and touches, dot clicks, attach and detach post or remove it.
 * Touches pass through a GestureDetector so that a single tap reports the current page to the
 * OnItemClickListener.
 */
package com.valnonia.ui.widgets;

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
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class MgetCoupon extends FrameLayout {

    /**
     * Receives the index of the page showing when a single tap ends on the pager.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Each coupon page reads its text and colors from the StallMainCouponInfo returned by
     * getLsitCoupon.
     */
    public interface CouponItem {
        String getTitle();

        StallMainCouponInfo getLsitCoupon();
    }

    /**
     * Delay in milliseconds between automatic page changes, and before the first one after a touch
     * or a dot click.
     */
    protected static final long AUTO_ROLL_INTERVAL = 3000;
    /**
     * Held by reference and read by position in instantiateItem, so it should not shrink while the
     * pager shows it.
     */
    List<? extends CouponItem> items;
    private ViewPager viewPager;
    private LinearLayout dotContainer;
    private RelativeLayout dotBarLayout;
    /**
     * Static, so all instances post on one Handler; each removes only its own runnable, which is
     * why detaching must remove it.
     */
    private static Handler mHandler = new Handler();
    private ArrayList<View> dotViews = new ArrayList<>();
    /**
     * In dp; converted to pixels in setItems and used as both the width and the height of each
     * dot.
     */
    private int dotRadius = 6;
    private GestureDetector gestureDetector;
    /**
     * Defaults to false, so the runnable does nothing and stops reposting until
     * setAllowAutoRoll(true) is called.
     */
    boolean allowAutoRoll;
    OnItemClickListener itemClickListener;

    Runnable autoRollRunnable = new Runnable() {
        @Override
        public void run() {
            // Several places post this same runnable; removing pending copies first keeps only one
            // chain of delayed advances running.
            mHandler.removeCallbacks(this);
            if (allowAutoRoll) {
                int count = pagerAdapter.getCount(); //总的个数
                int selectedIndex = viewPager.getCurrentItem();
                int nextIndex;
                // Wraps from last to first: with 3 pages, index 2 goes to 0 and index 1 goes to 2.
                if (selectedIndex == count - 1) {
                    nextIndex = 0;
                } else {
                    nextIndex = selectedIndex + 1;
                }
                viewPager.setCurrentItem(nextIndex);
                // Reposting only inside the allowAutoRoll branch means the chain ends once auto
                // roll is turned off.
                mHandler.postDelayed(this, AUTO_ROLL_INTERVAL);
            }
        }
    };

    private View.OnClickListener pageClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    private PagerAdapter pagerAdapter = new PagerAdapter() {

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Pages are keyed by the wrapper view itself, which instantiateItem returns.
            return arg0 == arg1;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager drop and rebuild every page on
            // notifyDataSetChanged, so a new list from setItems is drawn fresh.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The card is wrapped in a full-size LinearLayout, and that wrapper is what gets added
            // to the container and later removed from it.
            LinearLayout linearLayout = new LinearLayout(container.getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                    .MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            View manjianView = View.inflate(getContext(), R.layout.coupon_list_item, null);
            TextView couponDesc = (TextView) manjianView.findViewById(R.id.mtv_couponsDesc);
            TextView couponList_name = (TextView) manjianView.findViewById(R.id.mtv_couponlist_name);
            View couponBg = manjianView.findViewById(R.id.layout_left);
            TextView couponList_money = (TextView) manjianView.findViewById(R.id.mtv_listitem_money);
            View couponStatus = manjianView.findViewById(R.id.mtv_coupons_status);
            TextView userTime = (TextView) manjianView.findViewById(R.id.mtv_coupons_usertime);
            linearLayout.addView(manjianView, params);

            // The status view is always hidden on these pages.
            couponStatus.setVisibility(View.GONE);

            couponList_name.setText(items.get(position).getLsitCoupon().getName());
            userTime.setText(DateUtils.covertDateToString(items.get(position).getLsitCoupon()
                    .getStartTime())
                    + "-" + DateUtils.covertDateToString(items.get(position).getLsitCoupon().getEndTime()));

            // Type 1 shows a green card with the threshold and the amount off; type 2 shows an
            // orange card with the cap and a discount rate; any other type keeps the layout's
            // defaults.
            if (items.get(position).getLsitCoupon().getCouponTypeId() == 1) {//满减

                couponBg.setBackgroundResource(R.drawable.bg_coupon_green);
                couponDesc.setText("满" + getContext().getResources().getString(R.string.rmb) +
                        items.get(position).getLsitCoupon().getTargetValue() + "使用");
                couponList_money.setText(getContext().getResources().getString(R.string.rmb) +
                        items.get(position).getLsitCoupon().getParValue() + "");
            } else if (items.get(position).getLsitCoupon().getCouponTypeId() == 2) {//折扣
                couponBg.setBackgroundResource(R.drawable.bg_coupon_oranger);
                couponDesc.setText("最多抵扣" + getContext().getResources().getString(R.string.rmb) +
                        items.get(position).getLsitCoupon().getDiscountMaxPrice());
                // The discount value is scaled by 0.1 before formatting, so 85 becomes 8.5
                // followed by 折.
                couponList_money.setText(StringUtils2.handleDouble(items.get(position).getLsitCoupon()
                        .getDiscount() * 0.1) + "折");
            }
            container.addView(linearLayout);
            return linearLayout;
        }
    };


    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // Disables only the selected page's dot and enables the rest; it relies on setItems
            // having added one dot per item, so every child index exists.
            for (int i = 0, l = pagerAdapter.getCount(); i < l; i++) {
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

    private OnTouchListener touchListener = new OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Every event is fed to the detector first, so single taps still reach onSingleTapUp.
            gestureDetector.onTouchEvent(event);
            switch (event.getAction()) {
                // Pressing stops the pending advance so the page does not move under the finger,
                // and lifting schedules the next one a full interval later.
                case MotionEvent.ACTION_DOWN:
                    mHandler.removeCallbacks(autoRollRunnable);
                    break;
                case MotionEvent.ACTION_UP:
                    mHandler.postDelayed(autoRollRunnable, AUTO_ROLL_INTERVAL);
                    break;
            }
            // Returning false lets the ViewPager still handle the swipe itself.
            return false;
        }
    };

    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Reports the pager's current item, not a position computed from the tap location.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(viewPager.getCurrentItem());
            }
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    };

    public MgetCoupon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public MgetCoupon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MgetCoupon(Context context) {
        this(context, null);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Inflates the pager layout into this frame and wires up the adapter and listeners;
     * gestureDetector is created last, but before any touch can arrive.
     */
    private void initView() {
        View.inflate(getContext(), R.layout.layout_auto_roll_coupon, this);
        viewPager = (ViewPager) findViewById(R.id.arl_view_pager);
        dotContainer = (LinearLayout) findViewById(R.id.arl_dot_container);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnTouchListener(touchListener);
        viewPager.setOnPageChangeListener(pageChangeListener);
        viewPager.setOnClickListener(pageClickListener);
        gestureDetector = new GestureDetector(getContext(), gestureListener);
    }

    public void setItems(List<? extends CouponItem> items) {
        this.items = items;
        // With zero or one coupon the dots are hidden but keep their space, since INVISIBLE is
        // used rather than GONE.
        if(items.size() <= 1) {
            dotContainer.setVisibility(INVISIBLE);
        }
        // Converts dotRadius from dp to pixels: 6 dp on a screen with density 2 gives 12 px.
        int radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dotRadius
                , getResources().getDisplayMetrics());
        int paddingSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                getResources().getDisplayMetrics());
        // Old dots are dropped from both the container and dotViews, so the indexes match the new
        // list.
        dotContainer.removeAllViews();
        dotViews.clear();
        int idx = 0;
        for (CouponItem info : items) {

           View view = new View(getContext());
           dotViews.add(view);
           view.setBackgroundResource(R.drawable.dot_coupon);
           LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(radius, radius);
           int i = idx + 1;
            // Every dot but the last gets a 10 px right margin, so 3 coupons give gaps after dots
            // 0 and 1 only.
            if(idx < (items.size() -1)){
               layoutParams.rightMargin = 10;
            }
           dotContainer.addView(view, layoutParams);
           view.setOnClickListener(new OnClickListener() {
               @Override
               public void onClick(View v) {
                   // The clicked dot's index is found by comparing against dotViews, and the pager
                   // jumps to that page before auto roll is rescheduled.
                   for (int i = 0; i < dotViews.size(); i++) {
                       if(v.equals(dotViews.get(i))) {
                           viewPager.setCurrentItem(i);
                           mHandler.postDelayed(autoRollRunnable, AUTO_ROLL_INTERVAL);
                       }
                   }
               }
           });
           idx = i;
        }
        pagerAdapter.notifyDataSetChanged();
        // The current page's dot is marked before any page change is reported.
        pageChangeListener.onPageSelected(viewPager.getCurrentItem());
        // Schedules the first automatic advance one interval after the items are set.
        mHandler.postDelayed(autoRollRunnable, AUTO_ROLL_INTERVAL);

    }

    public void setAllowAutoRoll(boolean allowAutoRoll) {
        this.allowAutoRoll = allowAutoRoll;
        // Posts even when turning auto roll off; the runnable then sees false and stops without
        // reposting.
        mHandler.postDelayed(autoRollRunnable, AUTO_ROLL_INTERVAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the cycle when the view returns to a window.
        mHandler.postDelayed(autoRollRunnable, AUTO_ROLL_INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes pending advances before detaching, so the shared static Handler does not keep
        // running this view's runnable.
        mHandler.removeCallbacks(autoRollRunnable);
        super.onDetachedFromWindow();
    }


    /**
     * These setters only act when dotBarLayout is non-null.
     */
    public void setDotBarBackground(int color) {
        if (dotBarLayout != null)
            dotBarLayout.setBackgroundColor(color);
    }

    public void setDotBarBackground(int color, float alpha) {
        if (dotBarLayout != null) {
            dotBarLayout.setBackgroundColor(color);
            dotBarLayout.setAlpha(alpha);
        }
    }

    public void setDotBarBackground(String colorString, float alpha) {
        if (dotBarLayout != null) {
            dotBarLayout.setBackgroundColor(Color.parseColor(colorString));
            dotBarLayout.setAlpha(alpha);
        }
    }

    /**
     * Read only in setItems, so a new radius takes effect the next time items are set.
     */
    public void setDotRadius(int dotRadius) {
        this.dotRadius = dotRadius;
    }

}
