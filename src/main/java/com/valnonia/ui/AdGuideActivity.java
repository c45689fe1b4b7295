/*
 * Shows the advertisement images passed in the Intent as a "url" list, each with a link target in
 * "linkurl", and then closes itself. With several images it loads one ImageView per URL through
 * Glide and pages them in a ViewPager with a circle indicator; tapping a page opens its link and
 * finishes. With exactly one image it shows a single clickable view plus a countdown that finishes
 * the activity about three seconds later. Pulling past the last page also closes the screen,
 * detected through the pager's edge effects obtained by reflection.
 */
package com.valnonia.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.EdgeEffectCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.viewpagerindicator.CirclePageIndicator;
import com.valnonia.R;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class AdGuideActivity extends AbstractFragmentActivity {

    private ViewPager viewPager;

    /**
     * Replaced in initViews by the Intent's "url" list; its size decides between single and paged
     * mode and sets the adapter's page count.
     */
    private ArrayList<String> imageUrls = new ArrayList<String>();
    /**
     * Indexed by the same position as imageUrls, so it needs an entry for every image that can be
     * clicked.
     */
    private ArrayList<String> linkUrls = new ArrayList<String>();

    private CirclePageIndicator pageIndicator;
    private ImageView adImage;// 一张图片时候
    private ImageView guideImageView;

    private PagerAdapter pagerAdapter;

    private RelativeLayout oneAdLayout;
    private Button button;
    private TextView textView;
    /**
     * Countdown value for the single-image mode, decremented once per second by
     * decrementCountdown.
     */
    private int count = 3;
    private Animation hyperspaceJumpAnimation;

    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    /**
     * Read by reflection from the pager; if that fails both stay null, and the listeners then skip
     * edge handling.
     */
    private EdgeEffectCompat leftEdge, rightEdge;

    private int defaultDrawableResId = R.drawable.loading_picture;

    private ImageView[] guideImages;

    /**
     * Holds the same views as guideImages; the adapter looks pages up here by position.
     */
    private ArrayList<ImageView> ivs = new ArrayList<ImageView>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_guide_activity1);
        initViews();
    }

    private void initViews() {

        imageUrls = getIntent().getStringArrayListExtra("url");
        linkUrls = getIntent().getStringArrayListExtra("linkurl");
        // finish() does not stop this method, so the return keeps the code below from running on a
        // null or empty list.
        if (imageUrls == null || imageUrls != null && imageUrls.size() <= 0) {
            finish();
            return;
        }
        if (imageUrls.size() > 1) {// 多张图片
            initImageLoader();
            guideImages = new ImageView[imageUrls.size()];
            for (int i = 0; i < guideImages.length; i++) {
                String url = imageUrls.get(i);
                ImageView iv = new ImageView(this);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                guideImages[i] = iv;

                // URLs ending in ".gif" are forced to decode as animated GIFs; other URLs use
                // Glide's default loading, and both show the loading placeholder.
                if (imageUrls != null && imageUrls.get(i).endsWith(".gif")) {
                    Glide.with(this).load(imageUrls.get(i)).asGif().placeholder(R.drawable.loading_picture).into(iv);
                } else {
                    Glide.with(this).load(imageUrls.get(i))
                            .placeholder(R.drawable.loading_picture).into(iv);
                }

                ivs.add(iv);
            }
            // Runs after the loop because the adapter reads the finished ivs list.
            initViewPager();
        } else if (imageUrls.size() == 1) {// 一张图片的时候
            Log.i("test1", "一张广告");
            adImage = (ImageView) findViewById(R.id.adguide_iv);
            adImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Unlike the paged views, this click does not finish the activity; the
                    // countdown still closes it.
                    startClass(linkUrls.get(0), null);
                }
            });

            oneAdLayout = (RelativeLayout) findViewById(R.id.one_ad_rl);
            textView = (TextView) findViewById(R.id.textView);
            oneAdLayout.setVisibility(View.VISIBLE);
            if (imageUrls.get(0) != null && imageUrls.get(0).endsWith(".gif")) {
                Glide.with(this).load(imageUrls.get(0)).asGif().placeholder(R.drawable.loading_picture).into(adImage);
            } else {
                Glide.with(this).load(imageUrls.get(0))
                        .placeholder(R.drawable.loading_picture).into(adImage);
            }
            hyperspaceJumpAnimation = AnimationUtils.loadAnimation(this, R.anim.text_timemaker_anim);
            // 1秒后发送空消息，开始倒计时
            countdownHandler.sendEmptyMessageDelayed(0, 1000);

        }
    }

    private void initViewPager() {

        viewPager = (ViewPager) findViewById(R.id.myviewpager2);
        pageIndicator = (CirclePageIndicator) findViewById(R.id.guide_cpi);
        viewPager.setVisibility(View.VISIBLE);
        pageIndicator.setVisibility(View.VISIBLE);

        try {
            // These are private fields of the support ViewPager; getDeclaredField throws if they
            // are absent, and the catch then leaves both edges null.
            Field leftField = viewPager.getClass().getDeclaredField("mLeftEdge");
            Field rightField = viewPager.getClass().getDeclaredField("mRightEdge");
            if (leftField != null && rightField != null) {
                leftField.setAccessible(true);
                rightField.setAccessible(true);
                leftEdge = (EdgeEffectCompat) leftField.get(viewPager);
                rightEdge = (EdgeEffectCompat) rightField.get(viewPager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        createPagerAdapter();

        viewPager.setAdapter(pagerAdapter);
        pageIndicator.setViewPager(viewPager);
        pageIndicator.setOnPageChangeListener(pageChangeListener);

        // Dots have radius 10 and no stroke; dots for unselected pages are white and the dot for
        // the current page is red.
        pageIndicator.setRadius(10);
        pageIndicator.setStrokeWidth(0);
        pageIndicator.setPageColor(0xFFFFFFFF);
        pageIndicator.setFillColor(0xFFFF0000);
    }

    /**
     * 初始化ImageLoader
     */
    private void initImageLoader() {
        imageLoader = ImageLoader.getInstance();

        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultDrawableResId)
                .showImageOnFail(defaultDrawableResId)
                .showImageForEmptyUri(defaultDrawableResId)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    private void createPagerAdapter() {
        pagerAdapter = new PagerAdapter() {

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // instantiateItem returns the view itself as the page key, so an identity
                // comparison is enough.
                return arg0 == (View) arg1;
            }

            @Override
            public int getCount() {
                // Matches ivs in size, since ivs has one view per URL.
                return imageUrls == null ? 0 : imageUrls.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object arg2) {
                container.removeView(ivs.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {

                // Views are built once in initViews and reused: the pager adds and removes the
                // same ImageView each time a page comes into range, and the click listener is set
                // again each time.
                ImageView adGuideView = ivs.get(position);

                container.addView(ivs.get(position));
                ivs.get(position).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        startClass(linkUrls.get(position), null);
                        finish();
                    }
                });
                return ivs.get(position);
            }

        };
    }

    /**
     * Registered through the indicator, which forwards the pager's events to it.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int arg0) {
            if (arg0 == pagerAdapter.getCount() - 1) {
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            // Finishing the left edge and shrinking both edges to zero size hides the overscroll
            // glow. The right edge is not finished here, so a pull past the last page still leaves
            // it active.
            if (leftEdge != null && rightEdge != null) {
                leftEdge.finish();
                leftEdge.setSize(0, 0);
                rightEdge.setSize(0, 0);
            }
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
            // An unfinished right edge means the user pulled past the last page, so the next
            // scroll state change closes the screen.
            if (rightEdge != null && !rightEdge.isFinished()) {
                finish();
            }
        }
    };

    /**
     * Created in a field initializer on the main thread, so its messages run there and may touch
     * the views.
     */
    private Handler countdownHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Each tick updates the number, plays the animation again and, while time remains,
            // schedules the next tick one second later.
            if (msg.what == 0) {
                // textView is only looked up in the single-image branch, which is also the only
                // place where this message is first sent.
                int num = decrementCountdown();
                textView.setText(num + "");
                if (num > 0) {
                    countdownHandler.sendEmptyMessageDelayed(0, 1000);
                }
                // Resetting first lets the animation restart on each tick, even if the previous
                // run has not ended.
                hyperspaceJumpAnimation.reset();
                textView.startAnimation(hyperspaceJumpAnimation);
            }
        }
    };

    /**
     * Counting from 3, the values shown are 2 and 1 and the screen closes on reaching 0. The
     * handler schedules no further tick after closing.
     */
    private int decrementCountdown() {
        if (--count == 0) {
            finish();
        }
        return count;
    }

    ViewPager.OnPageChangeListener edgePageListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int arg0) {

            if (rightEdge != null && !rightEdge.isFinished()) {
                finish();
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            if (leftEdge != null && rightEdge != null) {
                leftEdge.finish();
                leftEdge.setSize(0, 0);
                rightEdge.setSize(0, 0);
            }
        }

        @Override
        public void onPageSelected(int arg0) {

        }

    };


}
