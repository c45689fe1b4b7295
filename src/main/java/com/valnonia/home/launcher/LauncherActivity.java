/*
 * Runs the splash screen: a timed animation chain plays while update info and ad data are fetched
 * and cached in preferences for later launches. The chain fades qualityImage in (1 s) and out (1
 * s), then slides the logo (1 s). If a start-ad image URL was cached earlier, the ad layout is
 * then shown for 3 s more. The chain finishes in dispatchGuideData, which, unless the update
 * dialog is up, reads the cached guide-ad JSON and opens AdGuideActivity or the main activity. The
 * update manager's update callback also calls that dispatch, and onRestart requests update info
 * again.
 */
package com.valnonia.home.launcher;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.servers.PushServers;
import com.valnonia.component.update.AppUpdateManager;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.api3.BottomNavigationRequest;
import com.valnonia.core.bean.AdGuideItem;
import com.valnonia.core.bean.AdsGuideData;
import com.valnonia.core.bean.VersionItem;
import com.valnonia.core.bean.main.MainTabItem;
import com.valnonia.core.callback.FailureCallback;
import com.valnonia.core.callback.SuccessCallback;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.AppUtils;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.FileUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.JsonUtils;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.PushUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.home.HomeResources;

import java.util.ArrayList;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * @Description: 启动页也同时实现升级和广告页面功能
 */
public class LauncherActivity extends ValnoNiaActivity{
    private ImageView qualityImage;
    private ImageView launchLogo;

    private LinearLayout startAdLayout;
    private ImageView startAdImage;

    private AppUpdateManager appUpdateManager;

    private LinearLayout startPageLayout;

    /**
     * Parallel lists filled by saveGuideAds: index i in imageUrls pairs with index i in linkUrls,
     * as AdGuideActivity expects.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    private ArrayList<String> linkUrls = new ArrayList<>();

    private boolean isUpdate = false;//判断是否更新
    /**
     * Runs the delayed dispatch after the start ad; its callbacks are removed in onDestroy.
     */
    private Handler handler = new Handler();
    /**
     * Start-ad image URL cached by an earlier launch; empty means the ad screen is skipped after
     * the logo animation.
     */
    private String openUrl = "";

    @Override
    public int getViewId() {
        return HomeResources.LayoutIds.new_launcher_layout;
    }

    @Override
    public void afterViews() {
        // initStartPage starts the animation before upDateApp creates appUpdateManager; this order
        // holds because dispatchGuideData, which dereferences it, runs from animation callbacks
        // seconds later, after upDateApp has returned.
        initStartPage();
        upDateApp();
    }

    /**
     * @Description: 初始化启动页view
     */
    private void initStartPage() {
        DensityUtils.setTranslucentStatus(this, true);
        DensityUtils.hideBottomUIMenu(this);

        AppPreferences.setSystemStartTime(getApplication().getApplicationContext());
        startPageLayout = (LinearLayout) findViewById(HomeResources.ViewIds.ll_start_page);
        launchLogo = (ImageView) findViewById(HomeResources.ViewIds.iv_launch_logo);
        qualityImage = (ImageView) findViewById(HomeResources.ViewIds.iv_zhiliang);

        startAdLayout = (LinearLayout) findViewById(HomeResources.ViewIds.ll_start_ad);
        startAdImage = (ImageView) findViewById(HomeResources.ViewIds.iv_start_ad);

        // The splash layout starts visible and the ad layout hidden; startLogoAnimation swaps them
        // when a start ad exists.
        startPageLayout.setVisibility(View.VISIBLE);
        startAdLayout.setVisibility(View.GONE);
        //清楚webview缓存
        int versionCode = AppPreferences.getIntValue(this, "version_code");
        int  nVersionCode = AppUtils.getAppVersionCode(this);
        // Example: stored 41 and installed 42 give isUpdate true, so the WebView cache is cleared
        // and 42 is stored; on the next launch both are 42 and nothing is cleared.
        isUpdate = versionCode != nVersionCode;
        LogUtil.d("versionCode:="+versionCode+",nVersionCode="+nVersionCode+",isUpdate="+isUpdate);
        if (isUpdate) {
            FileUtils.clearWebViewCache(getApplicationContext());
            AppPreferences.setIntValue(this, "version_code", nVersionCode);
        }

        // The animation starts before loadStartAdImage, yet openUrl is set in time, because
        // loadStartAdImage reads it synchronously here while the logo callback that checks it runs
        // about 3 s later.
        startStartPageAnimation();
        loadStartAdImage();
        initAppServices();
    }

    /**
     * @Description: // 设置启动页动画
     */
    public void startStartPageAnimation() {
        // Starts the chain; each step's onAnimationEnd starts the next one, so adding or removing
        // a step means rewiring the callback before it.
        AnimationHelper.setShowAnimation(qualityImage, 1000, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startStartPageHideAnimation();
            }
        });
    }

    /**
     * @Description:// 设置启动页动画
     */
    public void startStartPageHideAnimation() {
        AnimationHelper.setHideAnimation(qualityImage, 1000, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Set explicitly because the listener overload of setHideAnimation leaves
                // visibility unchanged.
                qualityImage.setVisibility(View.GONE);
                startLogoAnimation();
            }
        });
    }

    private void startLogoAnimation() {
        AnimationHelper.startTranslateAnimations(this, launchLogo, new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                launchLogo.setVisibility(View.GONE);
                // A start ad cached by an earlier launch gets its own 3 s screen before dispatch.
                if (!TextUtils.isEmpty(openUrl)) {
                    startAdLayout.setVisibility(View.VISIBLE);
                    startPageLayout.setVisibility(View.GONE);
                    startStartAdAnimation();
                } else {
                    dispatchGuideData();
                }
            }
        });
    }

    private void loadStartAdImage() {
        // Only the value cached by a previous launch is used, and the URL fetched in this launch
        // is saved by cacheStartAdImage for the next one; a failed load leaves the ad image blank,
        // but the ad screen still shows when the URL is non-empty.
        openUrl = AppPreferences.getOpenUrl(this);
        if (!TextUtils.isEmpty(openUrl)) {
            ImageLoader.displayWithListener(openUrl, new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable drawable, GlideAnimation<? super Drawable> arg1) {
                    startAdImage.setImageDrawable(drawable);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                }
            },this);
        }
    }
    /**
     * @Description: 开启开屏广告的显示声明周期
     */
    public void startStartAdAnimation() {
         // The fade-in and the 3 s timer start together, so the ad is fully visible for about 2 s
         // before dispatch.
         AnimationHelper.setShowAnimation(startAdLayout,1000);
         handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Removed in onDestroy, so a destroyed splash does not start another activity from
                // here.
                dispatchGuideData();
            }
        }, 3 * 1000);
    }

    /**
     * @Description: 进入判断广告或者主页
     */
    private void dispatchGuideData() {
        // While the update dialog is showing nothing is dispatched; update() in the listener set
        // in upDateApp also calls this method.
        if (!appUpdateManager.isUpdateDialogShow()) {
            // The guide data comes from JSON cached by an earlier successful fetch, not from the
            // current request.
            AdsGuideData data = JsonUtils.fromJson(AppPreferences.getGuideAdurls(getContext()), AdsGuideData.class);
            saveGuideAds(data);
        }
    }

    @Override
    protected void onRestart() {
        // Returning to the foreground requests update info again, which can again reach the update
        // listener's dispatch.
        super.onRestart();
        //返回的时候，重新获取更新数据
        appUpdateManager.getAppUpdateInfo();
    }
    /**
     * @Description: 拉去广告接口
     */
    public void upDateApp() {
        // The success callback only refreshes preference caches for future launches; it never
        // changes this launch's openUrl or guide lists.
        appUpdateManager = new AppUpdateManager(this, new SuccessCallback<AdsGuideData>() {
            @Override
            public void succeedCallBack(AdsGuideData adsGuideData) {
                    //广告数据
                    ArrayList<AdGuideItem> startItems = adsGuideData.getStartAdvList();
                    // Only the first start ad is used; an empty list clears the cached URL, so the
                    // next launch skips the ad screen.
                    if (StringUtils2.ListNotNull(startItems)) {
                        cacheStartAdImage(startItems.get(0).getImageUrl());
                    } else {
                        AppPreferences.setOpenUrl(LauncherActivity.this.getContext(), "");
                    }
                    ArrayList<AdGuideItem> guideItems = adsGuideData.getGuideAdvList();
                    String adg = null;
                    if (StringUtils2.ListNotNull(guideItems)) {
                        try {
                            adg = JsonUtils.toJson(adsGuideData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A serialization failure leaves adg null and the guide cache as it was,
                        // whereas an empty guide list clears the cache.
                        if (!TextUtils.isEmpty(adg)) {
                            cacheGuideImages(guideItems, adg);
                        }
                    } else {
                        AppPreferences.setGuideAdurls(LauncherActivity.this.getContext(), "");
                    }
            }
        }, new FailureCallback() {
            // On failure the caches keep their previous values, and the animation chain still
            // reaches dispatchGuideData.
            @Override
            public void failueCallBack(Object errMsg) {

            }
        }, false);

        appUpdateManager.setOnUpdateApkListener(new AppUpdateManager.UpdateListener() {
            @Override
            public void update(AdsGuideData item) {
                //这里回来的时候才加载广告
                dispatchGuideData();
            }

            @Override
            public void duringOneDay(AdsGuideData item) {

            }


        });
        appUpdateManager.getAppUpdateInfo();
    }

    /**
     * @Description: 检查更新
     */
    public boolean checkUpdate(VersionItem versionItem) {
        // Any non-null version item counts as an available update.
        if (versionItem != null) {
            return true;
        }
        return false;
    }

    /**
     * @Description: 是否强制更新
     */
    public boolean isFoceUpdate(VersionItem versionItem) {
        // updateType 1 is treated as a forced update; null or any other value is not.
        if (versionItem != null && versionItem.getUpdateType() == 1) {
            return true;
        }
        return false;
    }
    /**
     * @Description: 在加载成功之前的url数据结构
     */
    private void saveGuideAds(AdsGuideData adsGuideData) {
        if (adsGuideData != null) {
            ArrayList<AdGuideItem> guideAdvList = adsGuideData.getGuideAdvList();
            if (StringUtils2.ListNotNull(guideAdvList)) {
                // Cleared before refilling so that a repeated dispatch does not append duplicate
                // pages.
                imageUrls.clear();
                linkUrls.clear();
                for (AdGuideItem item : guideAdvList) {
                    String imgStr = item.getImageUrl();
                    String urlStr = item.getLinkUrl();
                    // Each item adds to both lists, even with a null link, which keeps the indexes
                    // paired.
                    imageUrls.add(imgStr);
                    linkUrls.add(urlStr);
                }
            }
        }
        // Runs even for null or empty data, and gotoNextActivity then falls back to the main
        // activity.
        gotoNextActivity();
    }

    /**
     * @Description: 采用glide加载图片
     */
    private void cacheStartAdImage(final String imageUrl) {
        ImageLoader.displayWithListener(imageUrl, new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable drawable, GlideAnimation<? super Drawable> arg1) {
                //保存Url
                AppPreferences.setOpenUrl(getContext(), imageUrl);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
            }
        },this);
    }


    private void cacheGuideImages(final ArrayList<AdGuideItem> list, final String json) {
        for (AdGuideItem item : list) {
            ImageLoader.displayWithListener(item.getImageUrl(), new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable arg0, GlideAnimation<? super Drawable> arg1) {
                    // Each image that loads writes the same JSON, so the guide is cached as soon
                    // as any one of its images loads.
                    AppPreferences.setGuideAdurls(getContext(), json);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                }

            },this);
        }

    }

    /**
     * @Description: 屏蔽back键与menu键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_MENU:
                // Back and menu are consumed so the splash can't be left in the middle of the
                // animation.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * @Description: 跳转到广告引导页
     */
    public void gotoNextActivity() {
        // Non-empty guide lists open the guide, which later goes on to the main screen; otherwise
        // the user goes straight to main, and the fade transition applies to both branches.
        if (StringUtils2.ListNotNull(imageUrls)) {
            final Intent intent = new Intent(this, AdGuideActivity.class);
            intent.putExtra("guide_urls", imageUrls);
            intent.putExtra("guide_linkurls", linkUrls);
            startActivity(intent);
            finish();
        } else {
            gotoMain();
        }
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }

    /**
     * @Description: 跳转到首页
     */
    public void gotoMain() {
        goToMainActivity(0);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any animation still running on the splash views.
        clearAnimation();
        // Cancels network requests registered with this activity.
        ApiClient.cancel(this);
        // Removes the pending 3 s dispatch so it cannot fire after destruction.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    public void clearAnimation() {
        qualityImage.clearAnimation();
        launchLogo.clearAnimation();
        startPageLayout.clearAnimation();
        startAdImage.clearAnimation();
        startAdLayout.clearAnimation();
    }

    private void initAppServices() {
        // Side tasks that don't affect the splash flow: screen metrics, analytics sign-in, push
        // setup, prefetch of the bottom navigation, and clearing the launcher badge count.
        ClientInfo.getScreenParam(this);
        trackProfileSignIn();
        initPush();
        loadBottomNavigation();
        ShortcutBadger.removeCount(getApplicationContext());
    }

    private void initPush() {
        PushUtils.initPush(this, new PushServers());
        // The push alias is bound to the user id only for a logged-in user.
        if (AppPreferences.isLogin(this)) {
            PushUtils.pushSetAlias(this, AppPreferences.getUserId(this));
        }
    }

    private void trackProfileSignIn() {
        if (AppPreferences.isLogin(this)) {
            String userName = AppPreferences.getStringValue(this, "passport_user_name");
            // An empty stored name is not reported.
            if (!userName.equals("")) {
                AnalyticsHelper.onProfileSignIn(userName);
            }
        }
    }

    private void loadBottomNavigation() {
        MainTabItem tabItem = new MainTabItem();
        // No loading dialog and no error toast; only a success with a non-empty navigation list is
        // acted on.
        DataCallback<MainTabItem> apiCallback = new DataCallback<MainTabItem>(tabItem,
                this) {

            @Override
            public void onSuccess(MainTabItem data, int footer) {
                if (data != null && StringUtils2.ListNotNull(data.getNavigationList())) {
                    String json = null;
                    try {
                        json = JsonUtils.toJson(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(json)) {
                        // The JSON is stored before the icons are preloaded, and a serialization
                        // failure stores nothing.
                        AppPreferences.setMainTabItem(LauncherActivity.this.getContext(), json);
                        preloadNavigationImages(data.getNavigationList());
                    }
                }
            }
        }.setNeedDialog(false).setNeedToast(false);

        new BottomNavigationRequest(apiCallback).getBottomNavigation();
    }

    //预加载底部导航图片
    private void preloadNavigationImages(ArrayList<MainTabItem.NavigationListBean> list) {
        for (MainTabItem.NavigationListBean tabItem : list) {
            String img1 = tabItem.getImageOn();
            String img2 = tabItem.getImageOff();
            // The empty targets only make the loader fetch both the on and off icons ahead of use.
            ImageLoader.displayWithListener(StringUtils2.getImgURL(img1), new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable drawable, GlideAnimation<? super Drawable> glideAnimation) {
                }
            },this);
            ImageLoader.displayWithListener(StringUtils2.getImgURL(img2), new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable drawable, GlideAnimation<? super Drawable> glideAnimation) {
                }
            },this);
        }
    }

}
