/*
 * Shows the buyer-evaluation section of a merchandise page: total count, good-rate percentage and
 * a horizontally paging strip of evaluation cards. The caller fills it through
 * updataMerchAppraiseView, which stores the goods id and card list that the click, page and touch
 * handlers read later. onPageSelected keeps currentIndex current and shows the "more" entry only
 * on the last card. onTouch then uses currentIndex to open the full evaluation screen when the
 * user swipes left past that last card. onInterceptTouchEvent takes over gestures that are mostly
 * vertical.
 */
package com.valnonia.merchdetail.view;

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
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.merchdetail.R;
import com.valnonia.merchdetail.merchdetail.adapter.EvaluationBannerAdapter;
import com.valnonia.merchdetail.bean.MerchAppraiseInfo;

import java.util.List;

/**
 * 商品评价
 */
public class MerchAppraiseView extends ViewBase implements ViewPager.OnPageChangeListener, View.OnTouchListener {
    private TextView evaluateText, goodCommentProbability, goodsNoneEvaluate;//商品评价
    private AutoScrollViewPager evaluateViewPager;//评价卡片
    private RelativeLayout moreAppraiseLayout;//更多评价
    private LinearLayout evaluateContentLayout;//商品评价内容布局
    private RelativeLayout evaluateRateLayout;//好评率布局
    /**
     * Updated only by onPageSelected; stays 0 until the first page change.
     */
    private int currentIndex;//卡片 当前被选中的位置
    private String goodsId;//商品Id
    /**
     * Card rows from the last update; null until updataMerchAppraiseView receives a non-null info
     * object.
     */
    private List<GoodsEvaluateInfo> merchAppraises;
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
    public void afterViews(View rootView) {
        evaluateRateLayout = ButterKnife.findById(rootView,R.id.evaluate_rate_layout);
        goodsNoneEvaluate = ButterKnife.findById(rootView,R.id.goods_none_evaluate);
        evaluateContentLayout = ButterKnife.findById(rootView,R.id.evaluate_content_layout);
        moreAppraiseLayout= ButterKnife.findById(rootView,R.id.more_appraise_layout);
        evaluateText= ButterKnife.findById(rootView,R.id.evaluate_text);
        goodCommentProbability= ButterKnife.findById(rootView,R.id.good_comment_probability);
        evaluateViewPager= ButterKnife.findById(rootView,R.id.evaluate_view_pager);
        // Both listeners share this instance: touch handling detects a swipe past the end, and
        // page changes track the index.
        evaluateViewPager.setOnTouchListener(this);
        evaluateViewPager.addOnPageChangeListener(this);
        moreAppraiseLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.onEventMerchDetail(getContext(),MapUtils.getHashObj(new String[]{"view","comment"}));
                // goodsId is read when the click happens, so the latest value from
                // updataMerchAppraiseView is used.
                getCtrl().startClass(getContext().getString(R.string.GoodsEvaluateAllActivity),MapUtils.getHashObj(new String[]{"me_mi", goodsId}));
            }
        });
    }

    /**
     * Does nothing when merchAppraise is null, so the previous goodsId and rows stay in place.
     */
    public void updataMerchAppraiseView(MerchAppraiseInfo merchAppraise,String goodsId){
        if(merchAppraise != null){
            this.goodsId = goodsId;
           evaluateText.setText("买家评价("+merchAppraise.getTotal()+")");
           goodCommentProbability.setText(merchAppraise.getRate()+"%");
           merchAppraises = merchAppraise.getRows();
           evaluateRateLayout.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   AnalyticsHelper.onEventMerchDetail(getContext(),MapUtils.getHashObj(new String[]{"view","comment"}));
                   getCtrl().startClass(getContext().getString(R.string.GoodsEvaluateAllActivity),MapUtils.getHashObj(new String[]{"me_mi", MerchAppraiseView.this.goodsId}));
               }
           });
           if(merchAppraises != null && merchAppraises.size() > 0){
               // With a single card onPageSelected never fires because page 0 is already the last,
               // so the "more" entry must be shown here.
               if(merchAppraises.size() == 1){
                   moreAppraiseLayout.setVisibility(VISIBLE);
               }
               evaluateContentLayout.setVisibility(VISIBLE);
                   evaluateViewPager.setClipToPadding(false);
                    // The negative page margin of 120dp (converted to pixels for this screen's
                    // density) combined with clipToPadding off lets neighbouring cards overlap and
                    // peek into view.
                    int px = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, getResources().getDisplayMetrics());
                    evaluateViewPager.setPageMargin(-px);
                    // Keeps every card alive off screen; for one card the limit is 0, which
                    // ViewPager raises to its minimum of 1.
                    evaluateViewPager.setOffscreenPageLimit(merchAppraises.size()-1);

                evaluateViewPager.setAdapter(new EvaluationBannerAdapter(getCtrl(),merchAppraises).setInfiniteLoop(false));
           }else{
               // No cards, and the total is 0: show the "none" text instead of the rate and cards,
               // and drop the rate click.
               if(merchAppraise.getTotal() == 0){
                   evaluateRateLayout.setOnClickListener(null);
                   goodsNoneEvaluate.setVisibility(VISIBLE);
                   evaluateRateLayout.setVisibility(GONE);
                   evaluateContentLayout.setVisibility(GONE);
               }else{
                   // No cards, but the total is non-zero: keep the rate row clickable and hide
                   // only the card area.
                   goodsNoneEvaluate.setVisibility(GONE);
                   evaluateRateLayout.setVisibility(VISIBLE);
                   evaluateContentLayout.setVisibility(GONE);
               }
           }
        }
    }
    private float xDistance, yDistance, xLast, yLast;
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture restarts both totals from the touch point.
                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();

                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;

                if(xDistance < yDistance){
                    return true;
                }
        }
        return false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
       if(merchAppraises != null && merchAppraises.size() > 0){
           currentIndex = position;
           if(position == merchAppraises.size()-1){
               moreAppraiseLayout.setVisibility(VISIBLE);
           }else{
               moreAppraiseLayout.setVisibility(GONE);
           }
       }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    /**
     * X of the last ACTION_DOWN in pixels, truncated to int.
     */
    private int lastX = 0;
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            {
                // A left swipe of more than 100 px, e.g. down at 400 and up at 250 (150 > 100),
                // while currentIndex points at the last card, opens the full evaluation list.
                if(lastX - event.getX() > 100){
                    if(currentIndex == merchAppraises.size()-1) {
                        AnalyticsHelper.onEventMerchDetail(getContext(),MapUtils.getHashObj(new String[]{"view","comment"}));
                        getCtrl().startClass(getContext().getString(R.string.GoodsEvaluateAllActivity),MapUtils.getHashObj(new String[]{"me_mi", goodsId}));
                    }
                }
            }
                break;
            case MotionEvent.ACTION_DOWN:
                lastX = (int) event.getX();
                break;
        }
        return false;
    }
}
