/*
 * Pull-to-refresh header whose visible height is the height of an inflated container that starts
 * at 0. refreshHeight is the header's own measured height right after inflation, and the visible
 * height is capped a few pixels past it. onMove grows or shrinks the header and, until refreshing,
 * sets state 1 once the pull passes refreshHeight and 0 below it. releaseAction starts a refresh
 * (state 2) only past refreshHeight and then holds the header at that height. refreshComplete sets
 * state 3 and resets 200 ms later; reset animates to 0 and returns to state 0 after a further 500
 * ms.
 */
package com.valnonia.component.baseui.recycleview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valnonia.component.ComponentResources;

import symelin.RefreshHeader;

public class ValnoniaRefreshHeader extends LinearLayout implements RefreshHeader {

    private LinearLayout container;

    private int state = 0;

    public ValnoniaRefreshHeader(Context context) {
        super(context);
        initView();
    }

    public ValnoniaRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Measuring here fixes refreshHeight once; later layout passes do not update it.
     */
    private void initView() {
        container = (LinearLayout)LayoutInflater.from(getContext()).inflate(ComponentResources.Layout.valnonia_refresh_header,null);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(0,0,0,0);
        this.setLayoutParams(lp);
        this.setPadding(0, 0, 0, 0);

        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        setGravity(Gravity.BOTTOM);
        headImage = (ImageView) findViewById(ComponentResources.Id.refresh_head);

        measure(LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);
        refreshHeight = getMeasuredHeight();

    }

    private HeightChangeListener heightListener;

    private ImageView headImage;
    public int refreshHeight;//刷新高度

    @Override
    public void onMove(float delta) {
        // Upward drags do nothing while the header is hidden.
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisibleHeight((int) delta + getVisibleHeight());

            // The state is recomputed only while it is 0 or 1, so dragging during a refresh does
            // not leave state 2.
            if (state <= 1) {
                if (getVisibleHeight() > refreshHeight) {
                    setState(1);
                } else {
                    setState(0);
                }
            }

        }
    }

    /**
     * The listener sees the raw height, even when it is negative.
     */
    public void setVisibleHeight(int height) {
        if(heightListener!=null){
            heightListener.onHeightChange(height);
        }
        if (height < 0) {
            height = 0;
        }
        LayoutParams lp = (LayoutParams) container.getLayoutParams();
        lp.height = height;

        // Pulls past refreshHeight are capped at refreshHeight + 8; with refreshHeight 200, a
        // height of 250 gives 208. Those extra pixels let releaseAction's strict greater-than test
        // pass.
        if(lp.height > refreshHeight){
            lp.height = refreshHeight+8;
        }
        container.setLayoutParams(lp);
    }


    @Override
    public boolean releaseAction() {
        // A release starts a refresh only when the pull is strictly above refreshHeight and not
        // already refreshing, and then returns true. While refreshing, the header settles at
        // refreshHeight; otherwise it animates to 0.
        int height = getVisibleHeight();

        //ready：刷新状态 normal：正常状态
        boolean isOnRefresh = false;
        if (getVisibleHeight() > refreshHeight && state < 2) {
            setState(2);
            isOnRefresh = true;
        }

        if (state == 2 && height <= refreshHeight) {

        }

        //不显示刷新头部回归到初始位置
        if (state != 2) {
            animateHeight(0);
        }

        //显示刷新头部位置
        if (state == 2) {
            animateHeight(refreshHeight);
        }

        return isOnRefresh;
    }

    @Override
    public void refreshComplete() {
        setState(3);
        // new Handler() binds to the calling thread's Looper, so refreshComplete must be called
        // from a thread that has one, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                reset();
            }
        }, 200);
    }

    /**
     * The state returns to 0 500 ms after the 100 ms collapse starts, so the image swap comes
     * after the header is hidden.
     */
    public void reset() {

        animateHeight(0);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setState(0);
            }
        }, 500);
    }

    private void animateHeight(int destHeight) {
        // Each frame of the 100 ms animation goes through setVisibleHeight, so the cap and the
        // listener apply to animated heights too.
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
        // Only a change of state acts. this.state is set last, so the switch compares against the
        // previous state. Entering 2 also animates the header to refreshHeight.
        if (state != this.state) {
            if (state == 2) {
                headImage.setVisibility(VISIBLE);
                headImage.setImageResource(ComponentResources.drawable.zall_recycle_loading_animation);

                if(headImage.getDrawable() instanceof AnimationDrawable){
                    ((AnimationDrawable) headImage.getDrawable()).start();
                }

                animateHeight(refreshHeight);
            } else {
                headImage.setVisibility(VISIBLE);
                headImage.setImageResource(ComponentResources.drawable.valnonia_loading_01);
                if(headImage.getDrawable() instanceof AnimationDrawable){
                    ((AnimationDrawable) headImage.getDrawable()).stop();
                }
            }
            switch (state) {
                case 0:
                    if (this.state == 1) {
                        headImage.setImageResource(ComponentResources.drawable.zall_recycle_loading_animation);
                        if(headImage.getDrawable() instanceof AnimationDrawable){
                            ((AnimationDrawable) headImage.getDrawable()).stop();
                        }

                    }
                    if (this.state == 2) {
                        if(headImage.getDrawable() instanceof AnimationDrawable){
                            ((AnimationDrawable) headImage.getDrawable()).start();
                        }
                        headImage.setImageResource(ComponentResources.drawable.valnonia_loading_01);
                    }
                    break;
                case 1:
                    if (this.state != 1) {
                        if(headImage.getDrawable() instanceof AnimationDrawable){
                            ((AnimationDrawable) headImage.getDrawable()).stop();
                        }
                        headImage.setImageResource(ComponentResources.drawable.valnonia_loading_01);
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
     * Reads the container's layout height, which only setVisibleHeight changes.
     */
    @Override
    public int getVisibleHeight() {
        LayoutParams lp = (LayoutParams) container.getLayoutParams();
        return lp.height;
    }

    public void setOnRefreshHeadHeightChange(HeightChangeListener heightListener){
        this.heightListener=heightListener;
    }

    public interface HeightChangeListener{
        void onHeightChange(int headHeight);
    }


}
