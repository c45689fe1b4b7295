/*
 * Shows a product's review summary, with the total count and the good-rate percentage, above a
 * horizontally paged carousel of review rows. The all-reviews screen opens from the more layout,
 * from the rate header, or from a left swipe on the last page. afterViews must run before
 * updataMerchAppraiseView because it binds the views the update writes to. Touch handling is split
 * three ways. onInterceptTouchEvent decides whether this view takes a gesture from the pager.
 * onPageSelected records currentIndex. onTouch reads currentIndex to detect the swipe on the last
 * page.
 */
package com.valnonia.merchdetail.merchdetail.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valnonia.component.baseui.ViewBase;
import com.valnonia.component.widgets.scrolllayout.AutoScrollViewPager;
import com.valnonia.core.bean.goodsEvaluate.GoodsEvaluateInfo;
import com.valnonia.core.moduleBean.merchDetail.MerchAppraiseInfo;
import com.valnonia.core.tracker.ValnoNiaTracker;
import com.valnonia.core.tracker.ValnoNiaTrackerFiledID;
import com.valnonia.core.tracker.ValnoNiaTrackerModelID;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.merchdetail.R;
import com.valnonia.merchdetail.merchdetail.adapter.EvaluationBannerAdapter;

import java.util.List;

/**
 * 商品详情评论
 */

public class MerchAppraiseView extends ViewBase implements View.OnTouchListener,ViewPager.OnPageChangeListener{
    private RelativeLayout evaluateRateLayout;
    private TextView goodsNoneEvaluate;//当前没有评价
    private LinearLayout evaluateContentLayout;//评价布局
    private RelativeLayout moreAppraiseLayout;//查看所有评论布局
    private TextView evaluateText;//评论总数
    private TextView goodCommentProbability;//好评率
    private AutoScrollViewPager evaluateViewPager;//评论滚动试图

    /**
     * Written only by updataMerchAppraiseView and read by the click and swipe handlers when they
     * fire, so they open the all-reviews screen for the latest product.
     */
    private String goodsId;
    private List<GoodsEvaluateInfo> merchAppraises;
    /**
     * X position in pixels at the last ACTION_DOWN on the pager, compared on ACTION_UP to measure
     * a left swipe.
     */
    private int lastX = 0;
    /**
     * Index of the page selected last, updated by onPageSelected.
     */
    private int currentIndex;
    /**
     * Movement summed over one gesture, reset on each ACTION_DOWN, together with the last touch
     * point.
     */
    private float xDistance, yDistance, xLast, yLast;


    public MerchAppraiseView(Context context) {
        super(context);
    }

    public MerchAppraiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MerchAppraiseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getViewId() {
        return R.layout.item_goods_detailinfo_evaluation;
    }

    @Override
    public void afterViews(View view) {
        evaluateRateLayout = (RelativeLayout) ButterKnife.findById(view, R.id.evaluate_rate_layout);
        goodsNoneEvaluate = (TextView) ButterKnife.findById(view, R.id.goods_none_evaluate);
        evaluateContentLayout = (LinearLayout) ButterKnife.findById(view, R.id.evaluate_content_layout);
        moreAppraiseLayout = (RelativeLayout) ButterKnife.findById(view, R.id.more_appraise_layout);
        evaluateText = (TextView) ButterKnife.findById(view, R.id.evaluate_text);
        goodCommentProbability = (TextView) ButterKnife.findById(view, R.id.good_comment_probability);
        evaluateViewPager = (AutoScrollViewPager) ButterKnife.findById(view, R.id.evaluate_view_pager);


        // This view listens to the pager for raw touches, to catch the final swipe, and for page
        // changes, to track the current index.
        evaluateViewPager.setOnTouchListener(this);
        evaluateViewPager.addOnPageChangeListener(this);
        // goodsId is read when the click happens, so before the first update this passes a null
        // id.
        moreAppraiseLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsHelper.onEventMerchDetail(getContext(), MapUtils.getHashObj(new String[]{"view", "comment"}));
                getCtrl().startClass(getContext().getString(R.string.GoodsEvaluateAllActivity),
                        MapUtils.getHashObj(new String[]{"me_mi", goodsId}));

            }
        });

    }

    public void updataMerchAppraiseView(MerchAppraiseInfo merchAppraises,String goodsId) {
        // With null info the view keeps whatever it showed before.
        if (merchAppraises!=null){
           this.goodsId=goodsId;
            // For a total of 25 and a rate of 98 the texts read "买家评价(25)" and "98%".
            evaluateText.setText("买家评价(" + merchAppraises.getTotal()+")");
            goodCommentProbability.setText(merchAppraises.getRate()+"%");
            this.merchAppraises=merchAppraises.getRows();
            // A new listener is set on each update and replaces the previous one.
            evaluateRateLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsHelper.onEventMerchDetail(getContext(), MapUtils.getHashObj(new String[]{"view", "comment"}));
                    ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.SHANG_XIANG,
                            String.valueOf(ValnoNiaTrackerFiledID.SHANG_XIANG_BUYER_SAY), 0);
                    getCtrl().startClass(getContext().getString(R.string.GoodsEvaluateAllActivity),
                            MapUtils.getHashObj(new String[]{"me_mi", MerchAppraiseView.this.goodsId}));
                }
            });

            if (this.merchAppraises !=null&&this.merchAppraises.size()>0){
                // With a single review the first page is also the last, so the more layout is
                // shown at once. With several, onPageSelected shows it when the last page is
                // reached.
                if (this.merchAppraises.size()==1){
                    moreAppraiseLayout.setVisibility(View.VISIBLE);
                }
                evaluateContentLayout.setVisibility(View.VISIBLE);
                evaluateViewPager.setClipToPadding(false);
                // 120 dp converted to pixels, so 240 px at density 2.0. The negative margin and
                // unclipped padding let the neighbouring reviews show beside the current page.
                int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120f, getResources().getDisplayMetrics());
                evaluateViewPager.setPageMargin(-px);
                // Keeps every review page alive. For one review this passes 0, which ViewPager
                // raises to its minimum of 1.
                evaluateViewPager.setOffscreenPageLimit(this.merchAppraises.size() - 1);
                // A non-looping adapter keeps page positions equal to row indexes, which
                // onPageSelected and onTouch rely on when they compare against size - 1.
                evaluateViewPager.setAdapter(new EvaluationBannerAdapter(getCtrl(), this.merchAppraises).setInfiniteLoop(false));
            } else {
                // No rows and a zero total show only the "no reviews" text. No rows with a
                // positive total keep the header visible without the carousel.
                if (merchAppraises.getTotal() == 0) {
                    evaluateRateLayout.setOnClickListener(null);
                    goodsNoneEvaluate.setVisibility(View.VISIBLE);
                    evaluateRateLayout.setVisibility(View.GONE);
                    evaluateContentLayout.setVisibility(View.GONE);
                } else {
                    goodsNoneEvaluate.setVisibility(View.GONE);
                    evaluateRateLayout.setVisibility(View.VISIBLE);
                    evaluateContentLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // ACTION_DOWN and every other action return false, so only a move can make this view take
        // the gesture.
        boolean intercept = false;
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();

                // Sums absolute steps. Moves of (+5, +2) then (-3, +1) give xDistance 8 and
                // yDistance 3, which counts as horizontal.
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;

                // A mostly horizontal gesture with more than one review is left to the pager for
                // paging. Vertical gestures, and horizontal ones with zero or one review, are
                // taken by this view. A tie counts as horizontal.
                if (xDistance >= yDistance) {
                    if (StringUtils2.ListNotNull(merchAppraises) && merchAppraises.size() > 1) {
                        intercept = false;
                    }else{
                        intercept = true;
                    }
                }else{
                    intercept = true;
                }
                break;
        }
        return intercept;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Without loaded reviews, page events do not change currentIndex or the more layout.
        if (merchAppraises != null && merchAppraises.size() > 0) {
            currentIndex = position;
            if (position == merchAppraises.size() - 1) {
                moreAppraiseLayout.setVisibility(View.VISIBLE);
            } else {
                moreAppraiseLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) event.getX();
                break;
            case MotionEvent.ACTION_UP:
                // A left swipe of more than 100 px on the last page opens all reviews. Down at x
                // 400 and up at x 250 gives 150, which triggers it.
                if (lastX - event.getX() > 100) {
                    if (currentIndex == merchAppraises.size() - 1) {
                        AnalyticsHelper.onEventMerchDetail(getContext(), MapUtils.getHashObj(new String[]{"view", "comment"}));
                        getCtrl().startClass(getContext().getString(R.string.GoodsEvaluateAllActivity),
                                MapUtils.getHashObj(new String[]{"me_mi", MerchAppraiseView.this.goodsId}));
                    }
                }
                break;
            default:
                break;

        }
        // Returning false leaves the event to the pager, so it still pages normally.
        return false;
    }
}
