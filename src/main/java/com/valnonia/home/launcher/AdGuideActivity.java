/*
 * Shows a full-screen, swipeable series of guide images whose URLs and matching link URLs arrive
 * as intent extras, then leaves for the main screen. loadGuideImages builds one ImageView per URL.
 * setupPager binds those views to the pager and reads the pager's private edge effects. initPoint
 * wires the dot indicator and the page listener, but only when there are two or more images. The
 * guide ends on a tap of a linked page, a tap of the last page, or an over-scroll past the last
 * page, and each path runs the overridden finish, which opens the main activity first.
 */
package com.valnonia.home.launcher;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EdgeEffect;
import android.widget.ImageView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.home.HomeResources;
import com.viewpagerindicator.CirclePageIndicator;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * @Description: 广告引导页activity
 */
public class AdGuideActivity extends ValnoNiaActivity{

    private ViewPager  viewPager;

    private CirclePageIndicator indicator;

    private ImageView imageViews[];

    //图片地址和链接地址集合
    private ArrayList<String> imageUrls = new ArrayList<>();

    /**
     * Link for the image at the same index; it may be null or shorter than imageUrls, and the
     * click handler then uses an empty link.
     */
    private ArrayList<String> linkUrls = new ArrayList<>();

    /**
     * Views are built once in loadGuideImages and reused by the adapter; position i here matches
     * index i in imageUrls.
     */
    private ArrayList<ImageView> imageViewList = new ArrayList<>();

    //回弹效果
    private EdgeEffect leftEdge;

    /**
     * The pager's own right-edge overscroll effect, read by reflection; it stays null if the field
     * can't be read, and then swiping past the end does not finish the guide.
     */
    private EdgeEffect rightEdge;

    @Override
    public int getViewId() {
        return HomeResources.LayoutIds.ad_guide_activity1;
    }

    @Override
    public void afterViews() {
        //初始化界面
        DensityUtils.setTranslucentStatus(this,true);
        DensityUtils.hideBottomUIMenu(this);
        //加载拿到的数据
        loadGuideImages();
    }

    /**
     * @Description: 拿到广告数据并加载图片
     */
    private void loadGuideImages(){
        // Both lists come from LauncherActivity's extras; a missing extra gives null, and the
        // check below ends the activity when no image URLs arrived.
        imageUrls = getIntent().getStringArrayListExtra("guide_urls");
        linkUrls = getIntent().getStringArrayListExtra("guide_linkurls");
        if (StringUtils2.ListNotNull(imageUrls)){
            imageViews = new ImageView[imageUrls.size()];
            for (int i = 0;i<imageViews.length;i++){
                ImageView imageView;
                imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageViews[i] = imageView;
                String  url = imageUrls.get(i);
                // Only a lowercase .gif suffix selects the animated loader; every other URL,
                // including null, goes through the plain loader.
                if (url != null && url.endsWith(".gif")){
                    ImageLoader.displayGifImage(url,imageView);
                }else {
                    ImageLoader.displayImage(url,imageView);
                }
                imageViewList.add(imageView);
            }
            // setupPager must run first because it assigns indicator, which the branch below
            // dereferences.
            setupPager();
            if(imageUrls.size() >1 ){
                indicator.setVisibility(View.VISIBLE);
                initPoint();
            }else {
                indicator.setVisibility(View.GONE);
            }
        }else {
            // finish is overridden, so an empty guide still lands on the main screen.
            finish();
        }
    }
    /**
     * @Description: 设置viewpager
     */
    private void setupPager(){
        viewPager = (ViewPager) findViewById(HomeResources.ViewIds.myviewpager2);
        indicator = (CirclePageIndicator) findViewById(HomeResources.ViewIds.guide_cpi);
        viewPager.setVisibility(View.VISIBLE);
        try {

            // mLeftEdge and mRightEdge are private fields of the support ViewPager; if they are
            // absent or inaccessible, the catch logs the error and both edges stay null, so the
            // pager still works but without the edge handling in pageChangeListener.
            Field leftField = viewPager.getClass().getDeclaredField("mLeftEdge");
            Field rightField = viewPager.getClass().getDeclaredField("mRightEdge");

            if (leftField != null && rightField != null) {
                leftField.setAccessible(true);
                rightField.setAccessible(true);
                leftEdge = (EdgeEffect) leftField.get(viewPager);
                rightEdge = (EdgeEffect) rightField.get(viewPager);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        createPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * @Description: 初始化指示点，监听page滑动，
     */
    public void initPoint(){
        // The indicator forwards pager events to this listener; with a single image this method is
        // never called, so neither the dot hiding nor the swipe-past-end finish applies, and only
        // a tap closes the guide.
        indicator.setViewPager(viewPager);
        indicator.setOnPageChangeListener(pageChangeListener);
        indicator.setRadius(DensityUtils.dip2px(ClientInfo.density, 5));
        indicator.setStrokeWidth(DensityUtils.dip2px(ClientInfo.density, 1.5f));
        indicator.setStrokeColor(0xff3cc8b4);
        indicator.setFillColor(0xcce5e5e5);
        indicator.setPageColor(0xffffffff);
    }

    private PagerAdapter pagerAdapter;
    /**
     * @Description: 填充viewpager,并监听viewpager的点击事件，跳转到链接
     */
    private void createPagerAdapter() {
        pagerAdapter = new PagerAdapter() {


            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Only detaches the view; it stays in imageViewList and is re-added by
                // instantiateItem when the page returns.
                container.removeView(imageViewList.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {

                container.addView(imageViewList.get(position));
                // The listener is replaced each time the page is instantiated, with position
                // captured per call.
                imageViewList.get(position).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Example with three images and no links: a tap on page 0 or 1 passes an
                        // empty link and stays, while a tap on page 2 also finishes because it is
                        // the last page; any non-empty link finishes from any page.
                        String link = linkUrls != null && position < linkUrls.size() ? linkUrls.get(position) : "";
                        startClass(link,null);
                        if (!TextUtils.isEmpty(link) ||  (position == imageViewList.size()-1)){
                            finish();
                        }
                    }
                });
                return imageViewList.get(position);
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // check is enough.
                return arg0 == arg1;
            }


            @Override
            public int getCount() {
                // Counts image URLs, which equals imageViewList's size because one view is built
                // per URL.
                return imageUrls == null ? 0 : imageUrls.size();
            }

        };
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Hides the dots on the last page; with 4 images, selecting position 3 hides them and
            // going back to 2 shows them again.
            if(position == imageUrls.size()-1){
                indicator.setVisibility(View.GONE);
            } else{
                indicator.setVisibility(View.VISIBLE);
            }
        }
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            // Called repeatedly while dragging: the left glow is stopped and both glows are shrunk
            // to zero so none is drawn, but the right one is only shrunk, not finished, so its
            // state still records an overscroll.
            if (leftEdge != null && rightEdge != null) {
                leftEdge.finish();
                leftEdge.setSize(0, 0);
                rightEdge.setSize(0, 0);
            }
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
            // 最后一页继续右滑时结束引导页
            if (rightEdge != null && !rightEdge.isFinished()) {
                // After a pull past the last page the right edge reports unfinished, so the next
                // scroll-state change ends the guide; on other pages it stays finished.
                finish();
            }
        }
    };

    /**
     * @Description: 结束引导页并进入主页
     */
    @Override
    public void finish() {
        //调用到主页
        goToMainActivity(0);
        // Every exit, including the empty-data path in loadGuideImages, opens the main activity
        // before this activity closes.
        super.finish();
    }

    /**
     * @Description: 屏蔽back键与menu键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_MENU:
                // Back and menu are consumed, so the guide can only be left by the taps and swipes
                // handled above.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
