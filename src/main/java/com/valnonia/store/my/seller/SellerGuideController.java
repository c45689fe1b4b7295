/*
 * Runs the first-use guide tour on the seller screen and manages the function menu grid. After
 * construction the grid is empty and the guide entry is hidden. controlRight fills the grid from
 * the permission reply, shows the entry, and posts the tour when the stored guide flag is 0. The
 * tour is a HighLight overlay that steps first through fixed widgets and order tabs, then through
 * each menu cell that has notes. The scroll listener folds the announcement on fast downward
 * scrolls while announcementAllowed is set, and shifts live highlight rects to follow the content.
 */
package com.valnonia.store.my.seller;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.component.widgets.FangZhengTextView;
import com.valnonia.component.widgets.MySellerScrollView;
import com.valnonia.component.widgets.highlight.HighLight;
import com.valnonia.component.widgets.highlight.interfaces.HighLightInterface;
import com.valnonia.component.widgets.highlight.position.OnTopPosCallback;
import com.valnonia.component.widgets.highlight.shape.OvalLightShape;
import com.valnonia.component.widgets.highlight.view.HightLightView;
import com.valnonia.component.widgets.recyclerview.adapter.OnItemClickListener;
import com.valnonia.component.widgets.titletabView.NewTitleLinearTabView;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.bean.store.my.ParentMenuBean;
import com.valnonia.core.bean.store.my.UserUsedFunction;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.JsonUtils;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.store.StoreResources;
import com.valnonia.store.my.widget.PlatformAdView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 各个功能栏管理
 */
public class SellerGuideController
{


    /**
     * Widgets found once in the constructor from the fragment's root view. buildMenuItems uses
     * several of them as tour targets.
     */
    private final MySellerScrollView scrollView;
    private final RelativeLayout guideLayout;
    private final NewTitleLinearTabView orderTabView;
    private final LinearLayout homeSwitchLayout;
    private final TextView collectMoneyView;
    private final TextView fastGoodsView;
    private final LinearLayout adNewsLayout;

    /**
     * Bound to the thread that builds the controller, and used for the delayed tour starts.
     */
    private Handler handler = new Handler();

    private ParentMenuAdapter menuAdapter;
    private PlatformAdView adView;
    private RecyclerView tabRecyclerView;

    private BaseActivity host;

    private NewTitleLinearTabView functionMenu;
    private View rootView;
    /**
     * The current tour overlay. It is null until the first tour starts and is replaced by each new
     * one.
     */
    private HighLight highLight;
    private Context context;

    /** 是否允许滚动时收起公告 */
    private boolean announcementAllowed;


    public SellerGuideController(BaseActivity host, View rootView) {
        this.rootView = rootView;
        // 各个模块
        scrollView = (MySellerScrollView) rootView.findViewById(StoreResources.IdRes2.src_main_layout);
        guideLayout = (RelativeLayout) rootView.findViewById(StoreResources.IdRes2.rl_guide);
        functionMenu = (NewTitleLinearTabView) rootView.findViewById(StoreResources.IdRes2.function_menu);
        orderTabView = (NewTitleLinearTabView) rootView.findViewById(StoreResources.IdRes2.seller_order_view);
        adView = (PlatformAdView) rootView.findViewById(StoreResources.IdRes2.platformAdView);
        homeSwitchLayout = (LinearLayout) rootView.findViewById(StoreResources.IdRes2.ll_change_to_home);
        collectMoneyView = (TextView) rootView.findViewById(StoreResources.IdRes2.tv_collect_money);
        fastGoodsView = (TextView) rootView.findViewById(StoreResources.IdRes2.tv_fast_goods);
        adNewsLayout = (LinearLayout) rootView.findViewById(StoreResources.IdRes2.ll_adnews);
        // Only the strip is kept here. Its child views are read later, in buildMenuItems.
        tabRecyclerView = orderTabView.getMrvTabView();

        this.host = host;
        this.context = host.getActivity();

        scrollView.smoothScrollTo(0, 0);
        addScrollViewListenr();

        setupMenu();
    }

    /**
     * The guide entry stays hidden until controlRight shows it. onError keeps it hidden.
     */
    private void setupMenu() {
        guideLayout.setVisibility(View.GONE);
        menuAdapter = new ParentMenuAdapter(context);
        functionMenu.setAdapter(menuAdapter);
        bindListeners();
    }

    /**
     * Keys are the tour's target views in step order. LinkedHashMap keeps that insertion order
     * when showNextTipViewOnCreated iterates it.
     */
    private Map<View, ParentMenuBean> buildMenuItems() {
        Map<View, ParentMenuBean> builder = new LinkedHashMap<>();
        builder.put(homeSwitchLayout, new ParentMenuBean("您可以通过设为首页将星河商城生意助理设定为每次打开星河商城的页面，避免您每次进行多次操作才可以进入卖家生意助理"));
        builder.put(collectMoneyView, new ParentMenuBean("我要收钱，为您提供一个收款二维码。通过收款二维码可以向您的顾客进行快捷收款。"));
        builder.put(fastGoodsView, new ParentMenuBean("快速上新是星河商城为您提供的手机商品创建功能，通过该功能您可以便捷的将您的商品上传至星河商城档口中。"));
        builder.put(adNewsLayout, new ParentMenuBean("管理规范是星河商城平台向您通知平台规则及公告的入口，您可以在这里快速的查看到最新的平台公告内容。"));
        // Children 0, 1 and 3 of the order tab strip are used, and child 2 gets no tip. These
        // children exist only after the strip is laid out, so a null key is possible; it is
        // removed before the map is returned.
        builder.put(tabRecyclerView.getChildAt(0), new ParentMenuBean("您可以在用户留言功能中查看用户给您的留言，便于您与客户进行交易沟通。"));
        builder.put(tabRecyclerView.getChildAt(1), new ParentMenuBean("您可以在这里看到客户下单付款后尚未发货的订单。"));
        builder.put(tabRecyclerView.getChildAt(3), new ParentMenuBean("您可以在这里看到客户的相关投诉订单。"));
        builder.remove(null);
        return builder;
    }

    private void bindListeners() {

        menuAdapter.setOnItemClickListener(new OnItemClickListener<ParentMenuBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ParentMenuBean item, int position) {
                // Taps on disabled items are ignored.
                if (item.isEnable()) {
                    menuAdapter.chageNewStaus(item);
                    HashMap<String, Object> param = new HashMap<>();
                    // The item's sub-menu list is passed as JSON under service_menu_list to the
                    // page opened from hrefUrl.
                    param.put("service_menu_list", JsonUtils.toJson(item.getChildren()));
                    host.startClass(item.getHrefUrl(), param);
                }
            }
        });

        guideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGuideDialog();
            }
        });
    }

    private void showGuideDialog() {


        final ConfirmDialog confirmDialog = new ConfirmDialog(host);

        confirmDialog.show("欢迎使用卖家生意助理",
                "卖家生意助理可以帮助您在APP上管理您的店铺、订单、客户", "关闭教程", "查看介绍", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                        //每次点击的时候将功能菜单和订单模块，公告模块的状态恢复初始值
                        AppPreferences.setMyStoreMenuGuide(context, 0);
                        AppPreferences.setMyEmployeeGuide(context, 0);
                        AppPreferences.setStoreSellSettingGuide(context, 0);
                        AppPreferences.setGoodsEvaluateAllGuide(context, 0);
                        AppPreferences.setStoreNoticeGuide(context, 0);

                        // The content is scrolled to the top first, and the tour starts 200 ms
                        // later, so target positions are read after the scroll has had time to
                        // move.
                        scrollView.smoothScrollTo(0, 0);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showNextTipViewOnCreated();
                            }
                        }, 200);
                    }
                });

    }

    public void removeHight() {
        if (highLight != null) highLight.remove();
    }

    public void addScrollViewListenr() {
        scrollView.setScrollViewListener(new MySellerScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(MySellerScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Only downward movement counts. A jump of more than 15 px between two callbacks
                // counts as a fast scroll. Example: oldy 100 and y 120 give an offset of 20, which
                // folds the announcement.
                if (oldy < y) {
                    final int offset = y - oldy;
                    if (offset > 15) {
                        // 滚动太快，收齐公告
                        if (announcementAllowed) {
                            if (adView.isShowAnnouncement()) {
                                // Clearing the flag before animating stops later fast scrolls from
                                // starting the fold again.
                                adView.setShowAnnouncement(false);
                                // Animates the fold layout's factor property from 1 to 0 over 5
                                // seconds.
                                ObjectAnimator.ofFloat(adView.getViewFoldLayout(), "factor", 1.0f, 0.0f, 0f)
                                        .setDuration(5000)
                                        .start();
                            }
                        }
                    }
                }
                if (highLight != null) {
                    if (highLight.getHightLightView() != null) {
                        if (oldy < y) {
                            // Each highlight rect is shifted up by the scroll delta. The shape and
                            // tip position draw from the shifted rect without a further offset.
                            final int dy = y - oldy;
                            List<HighLight.ViewPosInfo> views = highLight.getHightLightView().getmViewRects();
                            for (int i = 0; i < views.size(); i++) {
                                HighLight.ViewPosInfo info = views.get(i);
                                final float top = info.rectF.top;
                                final float bottom = info.rectF.bottom;
                                final float right = info.rectF.right;
                                final float left = info.rectF.left;
                                info.rectF.set(left, top - dy, right, bottom - dy);
                                // Each shifted step also gets a new oval shape and a
                                // BottomTipPosition. After any downward scroll, every tip is
                                // placed above its target, including those first added with
                                // TopTipPosition.
                                info.lightShape = new OvalLightShape();
                                info.onPosCallback = new BottomTipPosition(DensityUtils.dip2px(context, 5));
                            }
                            // Makes the overlay lay out again with the moved rects.
                            highLight.getHightLightView().requestLayout();
                        }
                    }
                }
            }
        });
    }

    public void controlRight(UserUsedFunction result) {
        // 功能栏权限
        announcementAllowed = true;
        List<ParentMenuBean> menuList = result.getSudokuRightList();
        if (StringUtils2.ListNotNull(menuList)) {
            // 替换菜单内容
            menuAdapter.replaceAll(menuList);
            // A stored 0 means the tour was never finished. onRemove stores 1.
            if (AppPreferences.getMySellGuide(context) == 0) {
                announcementAllowed = false;
                // The tour reads child views of both tab strips, so it is posted to run 500 ms
                // later instead of inside this call.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showNextTipViewOnCreated();
                    }
                }, 500);
            }
        }
        // The guide entry is shown even when the menu list is empty or null.
        guideLayout.setVisibility(View.VISIBLE);
    }

    public void onError(String msg, String errorCode) {
        // On failure, folding is allowed again and the guide entry is hidden, so no tour can be
        // started from it.
        announcementAllowed = true;
        guideLayout.setVisibility(View.GONE);
    }


    public HighLight getmHightLight() {
        return highLight;
    }

    /**
     * 第一次使用卖家生意助理，初始化高亮图形
     */
    public void showNextTipViewOnCreated() {
        // The tour is skipped when there is no context or window root to anchor the overlay to.
        if (context == null) return;
        if (rootView.getRootView() == null) return;
        // intercept(true) makes the overlay take touches, autoRemove(false) keeps it up between
        // steps, and each click on it advances with next().
        highLight = new HighLight(context)
                .intercept(true)
                .anchor(rootView.getRootView())
                .autoRemove(false)
                .enableNext()
                .setClickCallback(new HighLightInterface.OnClickCallback() {
                    @Override
                    public void onClick() {
                        highLight.next();
                    }
                })
                .setOnRemoveCallback(new HighLightInterface.OnRemoveCallback() {
                    @Override
                    public void onRemove() {
                        // Marks the tour done, so controlRight no longer starts it on its own, and
                        // allows folding again.
                        AppPreferences.setMySellGuide(context, 1);
                        announcementAllowed = true;
                    }
                }).setOnShowCallback(
                        new HighLightInterface.OnShowCallback() {
                            @Override
                            public void onShow(HightLightView view) {

                            }
                        }
                );

        // 添加工具栏备注
        for (Map.Entry<View, ParentMenuBean> entry : buildMenuItems().entrySet()) {
            // Fixed targets get their tip from the map's notes and are placed with TopTipPosition.
            ParentMenuBean bean = entry.getValue();
            View toolTip = LayoutInflater.from(context).inflate(StoreResources.LayoutRes2.info_gravity_kesu, null);
            FangZhengTextView tv_tip = (FangZhengTextView) toolTip.findViewById(StoreResources.IdRes2.id_tv_tip);
            FangZhengTextView tv_close = (FangZhengTextView) toolTip.findViewById(StoreResources.IdRes2.tv_close);
            tv_tip.setText(bean.getNotes());
            tv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The close button on any tip removes the whole overlay and ends the tour
                    // early.
                    close(v);
                }
            });
            highLight.addHighLight(entry.getKey(), toolTip, new TopTipPosition(DensityUtils.dip2px(context, 5)), new OvalLightShape());
        }

        // 添加功能栏备注
        List<ParentMenuBean> menuBeanList = menuAdapter.getAll();
        for (int i = 0; i < menuBeanList.size(); i++) {
            ParentMenuBean bean = menuBeanList.get(i);
            if (!TextUtils.isEmpty(bean.getNotes())) {
                View toolTip = LayoutInflater.from(context).inflate(StoreResources.LayoutRes2.info_gravity_kesu, null);
                FangZhengTextView tv_tip = (FangZhengTextView) toolTip.findViewById(StoreResources.IdRes2.id_tv_tip);
                FangZhengTextView tv_close = (FangZhengTextView) toolTip.findViewById(StoreResources.IdRes2.tv_close);
                tv_tip.setText(bean.getNotes());
                tv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        close(v);
                    }
                });
                // 只允许高亮可见的Item
                if (functionMenu.getMrvTabView().getChildCount() >= menuBeanList.size()) {
                    highLight.addHighLight(functionMenu.getMrvTabView().getChildAt(i), toolTip, new BottomTipPosition(DensityUtils.dip2px(context, 5)), new OvalLightShape());
                }
            }
        }


        // If the bottom of the overlay's first child lies within 150 dp of the screen bottom, the
        // content scrolls down by 100 dp. Example at density 3 on a 1920 px screen: the threshold
        // is 1920 − 450 = 1470, so a bottom at 1500 scrolls by 300 px.
        highLight.setOnNextCallback(new HighLightInterface.OnNextCallback() {
            @Override
            public void onNext(HightLightView targetView, View targetChild, View viewByPosition) {
                //不为  targetView.getId() 和 targetView.getChildAt(0).getId() 是因为targetView为马克的父layout
                if (targetView.getChildAt(0) != null) {
                    LogUtil.d("targetView.getId()=" + targetView.getChildAt(0).getId());
                    if (targetView.getChildAt(0) != null) {
                        int[] position = new int[2];
                        targetView.getChildAt(0).getLocationOnScreen(position);
                        int y = position[1] + targetView.getChildAt(0).getHeight();
                        if (y > ClientInfo.getScreenHeight() - DensityUtils.dip2px(context, 150)) { //增加150显示提醒文字
                            // Posted so the scroll runs after the current step callback returns.
                            scrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    scrollView.smoothScrollBy(0, DensityUtils.dip2px(context, 100)); //100为滚动偏移量，为了让提示文字能够在底部显示到
                                }
                            });
                        }
                    }
                }


            }
        });
        // Steps appear in the order they were added: the map entries first, then the menu cells.
        highLight.show();
    }

    public void close(View view) {
        // Does nothing until a tour has been created.
        if (host == null || highLight == null) return;
        highLight.remove();
    }

    // 设置备注框的显示位置，
    public class TopTipPosition extends OnTopPosCallback
    {
        private float offset;

        public TopTipPosition() {
        }

        public TopTipPosition(float offset) {
            this.offset = offset;
        }

        @Override
        public void getPosition(float parentWidth, float parentHeight, RectF rectF, HighLight.MarginInfo marginInfo) {
            // The top margin is the target's bottom plus 10 dp, which puts the tip 10 dp below the
            // target. Example at density 3: top 200 and height 40 give 200 + 40 + 30 = 270.
            marginInfo.topMargin = (rectF.top + rectF.height()) + DensityUtils.dip2px(context, 10);
        }
    }

    // 设置备注框的显示位置，
    public class BottomTipPosition extends OnTopPosCallback
    {
        private float offset;

        public BottomTipPosition() {
        }

        public BottomTipPosition(float offset) {
            this.offset = offset;
        }


        @Override
        public void getPosition(float parentWidth, float parentHeight, RectF rectF, HighLight.MarginInfo marginInfo) {
            // A left margin of 0 pins the tip to the overlay's left edge.
            marginInfo.leftMargin = 0;
            // The second argument is the space below the target (HightLightView passes its height
            // minus the target's bottom), so the tip's bottom sits offset above the target's top.
            // Example: a 40 px high target with 460 px below it and offset 5 gives a bottom margin
            // of 505.
            marginInfo.bottomMargin = rectF.height() + parentHeight + offset;
        }
    }


    /**
     * Oval highlight drawn from a copy of the target rect moved up by offset.
     */
    public class OffsetOvalShape extends OvalLightShape
    {

        private float offset;

        public OffsetOvalShape() {
        }

        public OffsetOvalShape(float offset) {
            this.offset = offset;
        }

        @Override
        protected void drawShape(Bitmap bmp, HighLight.ViewPosInfo viewPosInfo) {
            Canvas canvas = new Canvas(bmp);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setDither(true);
            paint.setAntiAlias(true);
            // A positive blurRadius, inherited from the parent shape, softens the oval's edge with
            // a SOLID blur.
            if (blurRadius > 0) {
                paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID));
            }
            RectF location = new RectF(viewPosInfo.rectF);
            // This shifts a copy of the rect, so each redraw moves the oval up by offset only
            // once.
            location.bottom -= offset;
            // Example: with offset 5, a rect from 100 to 140 becomes one from 95 to 135. The
            // height is unchanged.
            location.top -= offset;
            canvas.drawOval(location, paint);
        }
    }
}
