/*
 * Pull-to-refresh header whose visible height is the height of an inflated container that starts
 * at 0. The list calls onMove while the finger drags, releaseAction on release and refreshComplete
 * when loading ends. Each path lands in setVisibleHeight, directly or through animateHeight; that
 * method sizes the content area, moves and fades the head image, and caps the container at
 * triggerHeight. setState swaps the head image between a still frame and an animation. State 2 is
 * the refreshing state set on release, and state 3 is set on completion before reset returns to 0.
 * reachedTrigger latches once the pull passes triggerHeight and clears when the height reaches 0
 * or refreshing completes.
 */
package com.valnonia.component.baseui.recycleview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valnonia.component.ComponentResources;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.utils.DensityUtils;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.magicindicator.buildins.ViewMeasureUtils;

import symelin.RefreshHeader;

public class ValnoniaHomeRefreshHeader extends LinearLayout implements RefreshHeader {

    private LinearLayout headerContainer;
    /**
     * Header state: 0 or 1 while pulling (1 at or below minHeight once the trigger was reached), 2
     * while refreshing, 3 right after refreshComplete.
     */
    private int state = 0;

    public ValnoniaHomeRefreshHeader(Context context) {
        super(context);
        initView();
    }

    public ValnoniaHomeRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    private ImageView bottomImage;
    private ImageView headImage;//头部view
    private int headHeight;//头部view高度
    private int bottomHeight;//底部view高度
    private int minHeight;//最小高度
    private int triggerHeight;//触发更新的高度

    private boolean reachedTrigger;//是否已达到刷新的高度

    private RelativeLayout contentLayout;


    private HeightChangeListener heightListener;

    // 头部图片随下拉下移时的缩放系数，屏幕宽度小于1080时按比例缩小
    private float scale = 1.6f;

    /**
     * The container is added with height 0, so the header starts collapsed. Measuring right after
     * inflation gives the image heights used for minHeight.
     */
    private void initView() {
        headerContainer = (LinearLayout)LayoutInflater.from(getContext()).inflate(ComponentResources.Layout.valnonia_home_refresh_header,null);

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, 0);
        this.setLayoutParams(lp);
        this.setPadding(0, 0, 0, 0);
        addView(headerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        setGravity(Gravity.BOTTOM);

        contentLayout = (RelativeLayout) findViewById(ComponentResources.Id.rl_home_refresh_content);
        headImage = (ImageView) findViewById(ComponentResources.Id.refresh_head);
        bottomImage = (ImageView) findViewById(ComponentResources.Id.refresh_bottom);

        measure(LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headHeight = ViewMeasureUtils.getViewHeight(headImage);
        bottomHeight = ViewMeasureUtils.getViewHeight(bottomImage);
        // Example: at a density of 3, triggerHeight is 438 px. With a 100 px head image and a 50
        // px bottom image, minHeight is 100 + 50 + 60 = 210 px.
        triggerHeight = DensityUtils.dip2px(getContext(),146);

        minHeight = headHeight + bottomHeight + DensityUtils.dip2px(getContext(), 20);

        // Example: a 720 px wide screen gives scale 720 / 1080 * 1.6 ≈ 1.07. The head image then
        // moves more per pixel of pull than on screens 1080 px or wider.
        int screenWidth = ClientInfo.getScreenWidth();
        if (screenWidth >= 1080) {
            scale = 1.6f;
        } else {
            scale = screenWidth / 1080f * 1.6f;
        }

    }

    @Override
    public void onMove(float delta) {
        // Upward drags are ignored while the header is fully hidden, so scrolling up does nothing
        // to a closed header.
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisibleHeight((int) delta + getVisibleHeight());

        }
    }

    /**
     * The listener gets the raw height, which can be negative, before it is clamped to 0.
     */
    public void setVisibleHeight(int height) {
        if (heightListener != null) {
            heightListener.onHeightChange(height);
        }
        if (height < 0) {
            height = 0;
        }

        // Collapsing fully clears the latch, so the next pull starts again with the head image
        // hidden.
        if (height <= 0) {
            reachedTrigger = false;
        }
        LayoutParams lp = (LayoutParams) contentLayout.getLayoutParams();


        // Before the trigger is reached, the content area is never shorter than minHeight and the
        // head image stays hidden. For example, a 100 px pull with minHeight 210 still gives 210.
        if (!reachedTrigger) {
            if (height <= minHeight) {
                lp.height = minHeight;
            } else {
                lp.height = height;
            }
            headImage.setVisibility(View.GONE);
        }

        // The latch is checked after sizing, so the very pull that first reaches triggerHeight
        // already shows the image.
        if (!reachedTrigger){
            reachedTrigger = height >= triggerHeight;
        }

        if (reachedTrigger)
            headImage.setVisibility(View.VISIBLE);

        // Outside refreshing, dropping below minHeight hides the image again even while the latch
        // is set.
        if (state != 2 && height < minHeight && headImage.getVisibility() == View.VISIBLE)
            headImage.setVisibility(View.GONE);

        //拉到一半收起来
        if (reachedTrigger && height <= triggerHeight) {
            // After the trigger was reached and the pull comes back at or below triggerHeight, the
            // content area follows it down to minHeight. Above triggerHeight it keeps its last
            // height.
            if (height <= minHeight)
                lp.height = minHeight;
            else
                lp.height = height;

            // Only while not refreshing or completing does the state flip: to 1 at or below
            // minHeight, to 0 above it.
            if (state <= 1) {
                if (height <= minHeight) {

                    setState(1);


                } else {
                    setState(0);
                }
            }

        }


        // While refreshing, the header is pinned at minHeight whatever height was asked for. That
        // pinned value also drives the margin, the alpha and the container height below.
        if (state == 2) {
            headImage.setVisibility(View.VISIBLE);
            if (height != minHeight) {
                lp.height = height = minHeight;
            }
        }

        // The bottom margin shrinks as the pull grows. With triggerHeight 438, height 300 and
        // scale 1.6, the value passed is (438 - 300) / 1.6 ≈ 86; at the trigger it is 0.
        DensityUtils.setMargins(getContext(), headImage, 0, 0, 0, (int) ((triggerHeight - height) / scale));

        // alpha_per is 0 at minHeight and 1 at triggerHeight, so the image is opaque at minHeight
        // and fades as the pull nears the trigger. Halfway between the two, alpha is 0.5.
        float alpha_per = (height * 1.0f - minHeight * 1.0f) / (triggerHeight * 1.0f - minHeight * 1.0f);
        headImage.setAlpha(1f - alpha_per);


        contentLayout.setLayoutParams(lp);
        LogUtil.d("下拉", "isMaxHeight:" + reachedTrigger + " layoutParamsHeight:" + lp.height + " height:" + height + " mState:" + state);

        //设置HeaderContainer的高度
        LayoutParams lpHeaderContainer = (LayoutParams) headerContainer.getLayoutParams();
        // The container's height is what getVisibleHeight reads, and it never grows past
        // triggerHeight, so pulling further does not enlarge the header.
        lpHeaderContainer.height = height;
        if (lpHeaderContainer.height > triggerHeight) {
            lpHeaderContainer.height = triggerHeight;
        }
        headerContainer.setLayoutParams(lpHeaderContainer);

    }

    @Override
    public boolean releaseAction() {
        // A release at or above minHeight while not refreshing starts a refresh and returns true.
        // If already refreshing, it returns false but still settles at minHeight. Otherwise the
        // header animates back to 0.
        int height = getVisibleHeight();

        //ready：刷新状态 normal：正常状态
        boolean isOnRefresh = false;
        if (getVisibleHeight() >= minHeight && state < 2) {
            setState(2);
            isOnRefresh = true;
        }

        if (state == 2 && height <= minHeight) {

        }

        //不显示刷新头部回归到初始位置
        if (state != 2) {
            animateHeight(0);
        }

        //显示刷新头部位置
        if (state == 2) {
            animateHeight(minHeight);
        }

        return isOnRefresh;
    }

    @Override
    public void refreshComplete() {
        reachedTrigger = false;
        setState(3);
        // On API 24 and up the header resets at once; below that, reset is posted on the container
        // 200 ms later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            reset();
        } else {
            if (headerContainer != null) {
                headerContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reset();
                    }
                }, 200);
            }
        }

    }

    /**
     * Collapses the header and returns the state to 0, at once on API 24 and up, else 500 ms
     * later, after the 100 ms collapse.
     */
    public void reset() {

        animateHeight(0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setState(0);
        } else {
            if (headerContainer != null) {
                headerContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setState(0);
                    }
                }, 500);
            }
        }
    }

    //destHeight:在底部显示的高度
    private void animateHeight(int destHeight) {
        // Animates over 100 ms from the current visible height and feeds each frame to
        // setVisibleHeight, where state 2 pins every frame to minHeight.
        ValueAnimator animator = ValueAnimator.ofInt(getVisibleHeight(), destHeight);
        animator.setDuration(100).start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setVisibleHeight((int) animation.getAnimatedValue());
            }
        });
        animator.start();
    }


    @Override
    public void setState(int state) {
        // Acts only on a change. this.state is updated last, so the switch below compares against
        // the previous state. Entering 2 shows and starts the looping drawable; any other state
        // shows the still frame and stops any running animation.
        if (state != this.state) {
            if (state == 2) {
                headImage.setVisibility(VISIBLE);
                headImage.setImageResource(ComponentResources.drawable.animotion_home_pull);
                if(headImage.getDrawable() instanceof AnimationDrawable){
                    ((AnimationDrawable) headImage.getDrawable()).start();
                }
            } else {
                headImage.setVisibility(VISIBLE);
                headImage.setImageResource(ComponentResources.drawable.home_pull_animation1);
                if(headImage.getDrawable() instanceof AnimationDrawable){
                    ((AnimationDrawable) headImage.getDrawable()).stop();
                }
            }
            switch (state) {
                case 0:
                    if (this.state == 1) {
                        headImage.setImageResource(ComponentResources.drawable.animotion_home_pull);
                        if(headImage.getDrawable() instanceof AnimationDrawable){
                            ((AnimationDrawable) headImage.getDrawable()).stop();
                        }

                    }
                    if (this.state == 2) {
                        if(headImage.getDrawable() instanceof AnimationDrawable){
                            ((AnimationDrawable) headImage.getDrawable()).start();
                        }
                        headImage.setImageResource(ComponentResources.drawable.home_pull_animation1);
                    }
                    break;
                case 1:
                    if (this.state != 1) {
                        if(headImage.getDrawable() instanceof AnimationDrawable){
                            ((AnimationDrawable) headImage.getDrawable()).stop();
                        }
                        headImage.setImageResource(ComponentResources.drawable.home_pull_animation1);
                    }
                    break;
                default:
                    break;
            }
            this.state = state;
        }
    }

    @Override
    public int getState() {
        return this.state;
    }

    @Override
    public ViewParent getHeadParent() {
        return this.getParent();
    }


    @Override
    public View RefreshView() {
        return this;
    }

    /**
     * Reads the container's layout height, which setVisibleHeight keeps between 0 and
     * triggerHeight.
     */
    @Override
    public int getVisibleHeight() {
        LayoutParams lp = (LayoutParams) headerContainer.getLayoutParams();
        return lp.height;
    }

    public void setOnRefreshHeadHeightChange(HeightChangeListener heightListener) {
        this.heightListener = heightListener;
    }

    /**
     * Receives every height passed to setVisibleHeight, before clamping.
     */
    public interface HeightChangeListener {
        void onHeightChange(int headHeight);

    }


}
