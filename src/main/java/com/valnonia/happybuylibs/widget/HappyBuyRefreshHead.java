/*
 * Pull-to-refresh header that grows with the user's drag and moves through pull, release,
 * refreshing and done states. onMove feeds drag deltas into setVisibleHeight. That method sizes
 * the inner container, shows and stretches view_2, line_2, view_1 and line_1 in turn from the
 * bottom, and fades and slides in two labels. releaseAction decides on finger-up whether to
 * refresh. refreshComplete and reset collapse the header through smoothScrollTo, which also drives
 * setVisibleHeight. The container's layout-params height is the visible height every method reads
 * back.
 */
package com.valnonia.happybuylibs.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.core.utils.StringUtils2;
import com.valnonia.happybuylibs.ResourceIds;

import symelin.BaseRefreshHeader;

public class HappyBuyRefreshHead extends LinearLayout implements BaseRefreshHeader {

    /**
     * Inner inflated layout whose layout-params height, not this view's, is what getVisibleHeight
     * reports and setVisibleHeight changes.
     */
    private LinearLayout mContainer;

    private ImageView mIvArrow;
    private TextView mTvState;

    /**
     * Stretched pieces of the graphic. As height grows they appear in the order view_2, line_2,
     * view_1, line_1.
     */
    private View line_1;
    private View line_2;

    private View view_1;
    private View view_2;

    /**
     * Turns the arrow from 0 to -180 degrees in 150 ms and holds the end angle; used on entering
     * the release state.
     */
    private Animation mRotateAnimation;
    /**
     * Reverse turn back to 0 degrees, used for the pull and done states.
     */
    private Animation mResetRotateAnimation;
    /**
     * Spinner animation started on the arrow image while refreshing.
     */
    private Animation anim;
    // 0 下拉刷新, 1 松开刷新, 2 正在刷新, 3 刷新完成
    private int mState = 0;

    /**
     * Measured once in initView. It is the threshold past which a release starts a refresh, the
     * height held while refreshing, and the base of the container cap.
     */
    public int mMeasuredHeight;

    /**
     * mTvDelivery becomes visible from 59 dp of pull, mTvTerrace from 97 dp.
     */
    private TextView mTvTerrace;
    private TextView mTvDelivery;

    /*文字 距离屏幕左边的间距*/
    private int textMargin;
    /*物流文字的宽度*/
    private int textViewWidthDelivery;
    /*平台文字的宽度*/
    private int textViewWidthTerrace;

    /*第一部分 层高度*/
    private int line1Height;
    /*第二部分 层高度*/
    private int line2Height;

    /**
     * Full height of view_1 and view_2, 29 dp.
     */
    private int viewHeight;

    /**
     * 30 dp; together with textMargin it gives the labels their final left padding.
     */
    private int imageWidth;

    /*viewBottom 距离最底部的高度*/
    private int bottomViewHeight;

    /**
     * Receives every height passed to setVisibleHeight, from drags and animations alike.
     */
    private OnRefreshHeadHeightChange onRefreshHeadHeightChange;

    public HappyBuyRefreshHead(Context context) {
        super(context);
        initView();
    }



    public HappyBuyRefreshHead(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // 初始情况，设置下拉刷新view高度为0
        mContainer = (LinearLayout) LayoutInflater.from(getContext()).inflate(ResourceIds.ResourceLayout.happy_buy_refresh_header, null);
        // These params apply to the header itself, which stays wrap-content; only the inner
        // container's height ever changes.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, 0);
        this.setLayoutParams(lp);
        this.setPadding(0, 0, 0,0);
        view_1 = mContainer.findViewById(ResourceIds.ResourceId.view_1);
        view_2 = mContainer.findViewById(ResourceIds.ResourceId.view_2);
        line_1 = mContainer.findViewById(ResourceIds.ResourceId.line_1);
        line_2 = mContainer.findViewById(ResourceIds.ResourceId.line_2);
        mTvTerrace = (TextView) mContainer.findViewById(ResourceIds.ResourceId.tv_terrace);
        mTvDelivery = (TextView) mContainer.findViewById(ResourceIds.ResourceId.tv_delivery);
        mTvState = (TextView) mContainer.findViewById(ResourceIds.ResourceId.tv_state);
        mIvArrow = (ImageView) mContainer.findViewById(ResourceIds.ResourceId.iv_arrow);
        // Added with height 0, so the header starts hidden until a drag grows it.
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        // Bottom gravity keeps the container pinned to the bottom edge while its height changes.
        setGravity(Gravity.BOTTOM);

        mRotateAnimation = new RotateAnimation(0, -180,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimation.setDuration(150);
        mRotateAnimation.setFillAfter(true);

        mResetRotateAnimation = new RotateAnimation(-180, 0,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mResetRotateAnimation.setDuration(150);
        mResetRotateAnimation.setFillAfter(true);

        anim = AnimationUtils.loadAnimation(getContext(), ResourceIds.ResourceAnim.zall_pull_loading_anim);
        measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // This measurement becomes the refresh threshold used by onMove, releaseAction and
        // setState.
        mMeasuredHeight = getMeasuredHeight();

        mTvDelivery.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Label widths set how far off to the left each label starts its slide-in.
        textViewWidthDelivery = mTvDelivery.getMeasuredWidth();

        mTvTerrace.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textViewWidthTerrace = mTvTerrace.getMeasuredWidth();

        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();

        // 设置多少dp 文字跟屏幕边距的距离
        textMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, dm);

        // 设置view 的长短
        line1Height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 34, dm);
        viewHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 29, dm);
        imageWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, dm);
        line2Height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, dm);

        // Height of the bottom band in which nothing of the graphic shows.
        bottomViewHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, dm);
    }

    /**
     * Applies one drag delta. Upward drags are ignored while the header is hidden. States 2 and 3
     * keep their state; otherwise crossing mMeasuredHeight switches between pull and release. With
     * a threshold of 200, a delta of 20 at 190 gives 210 and state 1. A delta of -30 from there
     * gives 180 and state 0.
     */
    @Override
    public void onMove(float delta) {
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisibleHeight((int) delta + getVisibleHeight());
            // 不处于刷新状态时，更新箭头状态
            if (mState <= 1) {
                if (getVisibleHeight() > mMeasuredHeight) {
                    setState(1);
                } else {
                    setState(0);
                }
            }
        }
    }

    /**
     * 通过手指滚动设置下拉多少的View的高度
     */

    public void setVisibleHeight(int height) {
        // The listener sees the raw requested height, possibly negative, before the clamp below.
        if (onRefreshHeadHeightChange != null)
            onRefreshHeadHeightChange.onHeightChange(height);
        // A negative height can come from onMove, for example visible 10 with delta -30 gives -20;
        // it is treated as 0.
        if (height < 0) height = 0;
        // 先处理,物流和平台文字,文字不可见
        if (height < bottomViewHeight) {
            // Bands stack upward with thresholds at 30, 59, 68 and 97 dp, which is 60, 118, 136
            // and 194 px at density 2. Below the first threshold every piece and both labels are
            // hidden.
            line_1.setVisibility(GONE);
            line_2.setVisibility(GONE);
            view_1.setVisibility(GONE);
            view_2.setVisibility(GONE);
            mTvTerrace.setVisibility(GONE);
            mTvDelivery.setVisibility(GONE);
        } else if (height < bottomViewHeight + viewHeight) {
            // 30–59 dp: only view_2 shows, growing by the excess over 30 dp up to viewHeight. At
            // density 2, height 100 gives view_2 40 px.
            line_1.setVisibility(GONE);
            line_2.setVisibility(GONE);
            view_1.setVisibility(GONE);
            view_2.setVisibility(VISIBLE);
            mTvTerrace.setVisibility(GONE);
            mTvDelivery.setVisibility(GONE);
            LayoutParams params_view_2 = (LayoutParams) view_2.getLayoutParams();
            params_view_2.height = height - bottomViewHeight;

            if (params_view_2.height > this.viewHeight) params_view_2.height = this.viewHeight;

            view_2.setLayoutParams(params_view_2);
        } else if (height < bottomViewHeight + viewHeight + line2Height) {
            // 59–68 dp: view_2 is fixed at full height, line_2 grows by the excess over 59 dp, and
            // the delivery label appears.
            line_1.setVisibility(GONE);
            view_1.setVisibility(GONE);
            line_2.setVisibility(VISIBLE);
            view_2.setVisibility(VISIBLE);
            mTvTerrace.setVisibility(GONE);
            mTvDelivery.setVisibility(VISIBLE);

            LayoutParams params_view_2 = (LayoutParams) this.view_2.getLayoutParams();
            params_view_2.height = this.viewHeight;
            view_2.setLayoutParams(params_view_2);

            LayoutParams params_line_2 = (LayoutParams) line_2.getLayoutParams();
            params_line_2.height = height - (bottomViewHeight + viewHeight);

            if (params_line_2.height > this.line2Height) params_line_2.height = line2Height;


            line_2.setLayoutParams(params_line_2);

        } else if (height < bottomViewHeight + viewHeight + line2Height + viewHeight) {
            // 68–97 dp: view_1 grows above the full view_2 and line_2, again capped at viewHeight.
            line_1.setVisibility(GONE);
            view_1.setVisibility(VISIBLE);
            line_2.setVisibility(VISIBLE);
            view_2.setVisibility(VISIBLE);
            mTvTerrace.setVisibility(GONE);
            mTvDelivery.setVisibility(VISIBLE);

            LayoutParams params_view_2 = (LayoutParams) this.view_2.getLayoutParams();
            params_view_2.height = this.viewHeight;
            view_2.setLayoutParams(params_view_2);

            LayoutParams params_line_2 = (LayoutParams) line_2.getLayoutParams();
            params_line_2.height = this.line2Height;
            line_2.setLayoutParams(params_line_2);

            LayoutParams params_view_1 = (LayoutParams) this.view_1.getLayoutParams();
            params_view_1.height = height - (bottomViewHeight + viewHeight + line2Height);

            if (params_view_1.height > this.viewHeight) params_view_1.height = this.viewHeight;


            view_1.setLayoutParams(params_view_1);
        } else {
            // 97 dp and up: every piece and both labels show. Only line_1 still grows, up to 34
            // dp, and past that extra pull changes just the container.
            mTvDelivery.setVisibility(VISIBLE);
            mTvTerrace.setVisibility(VISIBLE);
            line_1.setVisibility(VISIBLE);
            line_2.setVisibility(VISIBLE);
            view_1.setVisibility(VISIBLE);
            view_2.setVisibility(VISIBLE);

            LayoutParams params_view_2 = (LayoutParams) this.view_2.getLayoutParams();
            params_view_2.height = this.viewHeight;
            view_2.setLayoutParams(params_view_2);

            LayoutParams params_line_2 = (LayoutParams) line_2.getLayoutParams();
            params_line_2.height = line2Height;
            line_2.setLayoutParams(params_line_2);

            LayoutParams params_view_1 = (LayoutParams) this.view_1.getLayoutParams();
            params_view_1.height = this.viewHeight;
            view_1.setLayoutParams(params_view_1);

            LayoutParams params_line_1 = (LayoutParams) line_1.getLayoutParams();
            params_line_1.height = height - (bottomViewHeight + viewHeight + line2Height + viewHeight);

            if (params_line_1.height > this.line1Height) params_line_1.height = this.line1Height;


            line_1.setLayoutParams(params_line_1);
        }
        // Any height above mMeasuredHeight becomes mMeasuredHeight + 8. With a threshold of 200,
        // both 201 and 400 give 208, so the container never exceeds 208.
        LayoutParams params = (LayoutParams) mContainer.getLayoutParams();
        params.height = height;
        if (params.height > mMeasuredHeight) {
            params.height = mMeasuredHeight + 8;
        }
        mContainer.setLayoutParams(params);


        // 文字随下拉高度逐渐显示, 并从左侧移入
        if (mTvDelivery.getVisibility() == View.VISIBLE) {
            int start = bottomViewHeight + viewHeight;
            int end = start + 24;

            int now = height;
            float cha = now - start;
            if (cha > 0) {
                if (now < end) {
                    int i = (int) (18.21f *  cha);
                    if (i > 255) i = 255;
                    mTvDelivery.setTextColor(Color.argb(i, 255, 255, 255));
                    float v = (imageWidth + 2 * textMargin + textViewWidthDelivery)* (cha / 24 - 1) ;
                    if (v < imageWidth) {
                    }
                    mTvDelivery.setPadding((int) v, 0, textMargin, 0);
                } else {
                    // From 24 px past the start the label is opaque and rests at imageWidth +
                    // textMargin padding.
                    mTvDelivery.setTextColor(Color.argb(255, 255, 255, 255));
                    float v = imageWidth + textMargin;
                    mTvDelivery.setPadding((int) v, 0, textMargin, 0);
                }
            }
        }


        if (mTvTerrace.getVisibility() == View.VISIBLE) {
            // Same fade and slide for the platform label, starting at 97 dp, where that label
            // first becomes visible.
            int start = bottomViewHeight + viewHeight + viewHeight + line2Height;
            int end = start + 24;
            int now = height;
            float cha = now - start;
            if (cha > 0) {
                if (now < end) {
                    cha = now - start;
                    int i = (int) (18.21f *  cha);
                    if (i > 255) i = 255;
                    mTvTerrace.setTextColor(Color.argb(i, 255, 255, 255));
                    float v = (imageWidth + 2 * textMargin + textViewWidthTerrace)   * (cha / 24 - 1);
                    mTvTerrace.setPadding((int) v, 0, textMargin, 0);
                } else {
                    mTvTerrace.setTextColor(Color.argb(255, 255, 255, 255));
                    float v = imageWidth + textMargin;
                    mTvTerrace.setPadding((int) v, 0, textMargin, 0);
                }
            }
        }
    }

    /**
     * Called on finger-up. It starts a refresh only when pulled past mMeasuredHeight from the pull
     * or release state, and returns true just then. A header already refreshing returns false but
     * snaps back to mMeasuredHeight; any other state animates to 0.
     */
    @Override
    public boolean releaseAction() {
        boolean isOnRefresh = false;
        int height = getVisibleHeight();
        if (getVisibleHeight() > mMeasuredHeight
                && mState < 2) {
            setState(2);
            isOnRefresh = true;
        }
        if (mState == 2
                && height <= mMeasuredHeight) {
        }
        // 未处于刷新状态，隐藏
        if (mState != 2) {
            smoothScrollTo(0);
        }
        if (mState == 2) {
            // 刷新时，保持高度和刷新中状态
            smoothScrollTo(mMeasuredHeight);
        }
        return isOnRefresh;
    }

    /**
     * Shows the done state, then calls reset after 200 ms. new Handler() binds to the calling
     * thread's Looper, so this must run on a thread that has one, such as the main thread.
     */
    @Override
    public void refreshComplete() {

        setState(3);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                reset();
            }
        }, 200);
    }

    /**
     * Collapses to 0 over 100 ms but returns to the pull state only 500 ms later. Until then
     * mState keeps its old value, so onMove changes no state if it was 2 or 3.
     */
    public void reset() {
        smoothScrollTo(0);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setState(0);
            }
        }, 500);
    }

    /**
     * Animates the visible height from its current value to destHeight over 100 ms. Each frame
     * goes through setVisibleHeight, so bands, labels and the height listener follow along.
     */
    private void smoothScrollTo(int destHeight) {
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

    /**
     * Puts back the static arrow image, replacing any loading drawable, and then rotates it. true
     * runs the turn back to 0 degrees, false the turn to -180. fillAfter holds the end angle.
     */
    private void setImageView(boolean tag) {
        mIvArrow.clearAnimation();
        mIvArrow.setImageResource(ResourceIds.ResourceDrawable.small_arrow_xhdpi);
        if (tag) {
            mIvArrow.startAnimation(mResetRotateAnimation);
        } else {
            mIvArrow.startAnimation(mRotateAnimation);
        }
    }

    /**
     * A repeated state is ignored. State 2 scrolls to mMeasuredHeight and swaps the arrow for the
     * loading drawable and its animation. State 1 shows the release text and turns the arrow.
     * States 0 and 3 both show the pull text and reset the arrow. mState is written last, so code
     * before it still sees the previous state.
     */
    @Override
    public void setState(int state) {

        if (state == mState) return;
        if (state == 2) {    // 显示进度
            smoothScrollTo(mMeasuredHeight);
            mTvState.setText("正在加载");
            setImageView(true);
            mIvArrow.clearAnimation();
            mIvArrow.setImageResource(ResourceIds.ResourceDrawable.zall_pull_loading);
            mIvArrow.startAnimation(anim);
        } else if (state == 1) {  // 显示箭头图片
            mTvState.setText("松开刷新");
            setImageView(false);
        } else {                            // 显示箭头图片
            mTvState.setText("下拉刷新");
            setImageView(true);
        }
        switch (state) {
            case 0:
                if (mState == 1) {

                }
                if (mState == 2) {

                }
                break;


            case 1:
                if (mState != 1) {

                }
                break;


        }
        mState = state;
    }

    @Override
    public int getState() {
        return mState;
    }

    @Override
    public ViewParent getHeadParent() {
        return this.getParent();
    }

    /**
     * Returns this header itself as the refresh view.
     */
    @Override
    public View RefreshView() {
        return this;
    }

    /**
     * The value ranges from 0 to mMeasuredHeight + 8 and stays 0 until the first positive move.
     */
    @Override
    public int getVisibleHeight() {
        LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
        return lp.height;
    }


    /*调用这个方法是为了得到，下拉头的获取的高度*/
    public int getContainerHeight() {
        // Returns the height that StringUtils2.measureViwe reports for the container, or 0 if no
        // container has been inflated.
        if (mContainer != null) {
            View view = StringUtils2.measureViwe(mContainer);
            return view.getMeasuredHeight();
        }
        return 0;
    }

    /**
     * Replaces any earlier listener; passing null stops the notifications.
     */
    public void setOnRefreshHeadHeightChange(OnRefreshHeadHeightChange onRefreshHeadHeightChange) {
        this.onRefreshHeadHeightChange = onRefreshHeadHeightChange;
    }

    /**
     * Gets each height passed to setVisibleHeight before it is clamped and capped.
     */
    public interface OnRefreshHeadHeightChange {
        /*高度变更时产生影响*/
        void onHeightChange(int x);
    }
}
