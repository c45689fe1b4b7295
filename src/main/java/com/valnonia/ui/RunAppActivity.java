/*
 * Shows full-screen guide pages whose drawables are looked up by the names in a string array
 * resource. Tapping the last page stores FIRST_USE_APP_TAG as 1 and finishes, and the back key is
 * swallowed, so that tap is how the screen closes. scaleImage and initPoint are separate helpers:
 * one crops a width-scaled bitmap to a view's height once the view is measured, the other styles
 * the page indicator.
 */
package com.valnonia.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.crashlytics.android.Crashlytics;
import com.viewpagerindicator.CirclePageIndicator;
import com.valnonia.R;
import com.valnonia.core.utils.AppPreferences;
import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;

public class RunAppActivity extends FragmentActivity {

    ViewPager viewPager;
    ImageView startButton;
    CirclePageIndicator pageIndicator;
    LandingPagerAdapter adapter;
    private String[] pageNames;
    final boolean showOnStart = false;
    final boolean autoFinish = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.front_app_layout);
        initViews();
    }


    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.mviewpager);
        pageIndicator = (CirclePageIndicator) findViewById(R.id.point);
        startButton = (ImageView) findViewById(R.id.ok_btn);

        ArrayList<View> pages = new ArrayList<View>();
        pageNames = getResources().getStringArray(R.array.landing_page_names);

        for (int i = 0; i < pageNames.length; i++) {
            // getIdentifier returns 0 for a name with no drawable, and setBackgroundResource(0)
            // leaves that page without a background.
            int id = getResources().getIdentifier(pageNames[i], "drawable", getPackageName());
            ImageView pageView = new ImageView(viewPager.getContext());
            pageView.setBackgroundResource(id);
            // Only the last page gets the click listener that ends the guide.
            if (i == pageNames.length - 1) {
                pageView.setOnClickListener(onStartClick);
            }
            pages.add(pageView);
        }

        adapter = new LandingPagerAdapter(pages);
        viewPager.setAdapter(adapter);
        // The indicator and start button are hidden, so tapping the last page is the only way
        // forward.
        pageIndicator.setVisibility(View.GONE);
        startButton.setVisibility(View.GONE);
    }

    /**
     * 根据屏幕宽度，缩放图片，并设置为背景
     */
    public static void scaleImage(final Activity activity, final View view, final int resourceId) {
        Point point = new Point();
        activity.getWindow().getWindowManager().getDefaultDisplay().getSize(point);// 获取屏幕大小
        // 得到原图并转换为Bitmap
        final Bitmap bitmap = BitmapFactory.decodeResource(
                activity.getResources(), resourceId);

        if (bitmap != null) {
            final int width = point.x;
            // 按屏幕宽度等比计算高度
            int height = Math.round(bitmap.getHeight() * width * 1.0F / bitmap.getWidth());
            final Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);

            ViewTreeObserver vto2 = view.getViewTreeObserver();
            vto2.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                public boolean onPreDraw() {
                    // Once the bitmap has been recycled, this listener does nothing and only
                    // returns true.
                    if (!scaledBitmap.isRecycled()) {

                        int viewHeight = view.getMeasuredHeight();
                        // Crops the same amount from top and bottom so the centre fits the view;
                        // nothing is cropped when the view is taller than the scaled image.
                        int y = Math.max(0, (scaledBitmap.getHeight() - viewHeight) / 2);
                        // For example, a scaled height of 1920 and a view height of 1600 give y =
                        // 160 and an output height of 1600.
                        Bitmap outBitmap = Bitmap
                                .createBitmap(scaledBitmap, 0, y, scaledBitmap.getWidth(),
                                        scaledBitmap.getHeight() - y * 2);
                        // createBitmap can return the source itself when nothing is cropped, so
                        // the scaled bitmap is recycled only when a new one was made.
                        if (!outBitmap.equals(scaledBitmap)) {
                            scaledBitmap.recycle();
                            System.gc();
                        }

                        // Applies the cropped bitmap.
                        view.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), outBitmap));
                        view.getViewTreeObserver().removeOnPreDrawListener(this);
                    }

                    // Returning true lets every frame draw; the listener removes itself once the
                    // background is applied.
                    return true;
                }
            });
        }
    }

    View.OnClickListener onStartClick = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            // Stores the first-use flag before closing the guide.
            AppPreferences.setIntValue(RunAppActivity.this, "FIRST_USE_APP_TAG", 1);
            finish();
        }
    };


    /**
     * The views are built once in initViews and reused. Each view is its own key, so
     * isViewFromObject compares by identity, and instantiateItem adds the view at child index 0.
     */
    public class LandingPagerAdapter extends PagerAdapter {

        private ArrayList<View> pages;

        public LandingPagerAdapter(ArrayList<View> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public void destroyItem(ViewGroup view, int position, Object object) {
            // Removes the page view so it can be added again when the pager needs that position.
            view.removeView(pages.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            view.addView(pages.get(position), 0);
            return pages.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }


    public void initPoint() {
        pageIndicator.setViewPager(viewPager);
        pageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        // Draws circles of radius 13 with a stroke width of 4, a white outline and white fill for
        // the current page, and a transparent fill for the others.
        pageIndicator.setRadius(13);
        pageIndicator.setStrokeWidth(4);
        pageIndicator.setStrokeColor(0xffffffff);
        pageIndicator.setPageColor(0x00000000);
        pageIndicator.setFillColor(0xffffffff);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super means back never closes the guide.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
