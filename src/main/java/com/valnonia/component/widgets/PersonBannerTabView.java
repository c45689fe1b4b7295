/*
 * Shows a list of adverts in a ViewPager whose neighbouring pages peek in from both sides, and
 * advances the pager automatically on a timer. The first non-empty call to updateShadeView sets up
 * the adapter, transformer and timer; later calls only refresh the data and restart the timer.
 * isStart and countTimer are shared with the attach, detach and stopTimer paths. Detaching always
 * cancels the timer, and attaching restarts it only while isStart is set.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.valnonia.component.ComponentResources;
import com.valnonia.component.adapter.AdvertPagerAdapter;
import com.valnonia.component.banner.transformer.BannerPageTransformer;
import com.valnonia.component.baseui.ViewBase;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.moduleBean.cms.common.CmsAdvert;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

public class PersonBannerTabView extends ViewBase {
    private ViewPager mViewPager;
    AdvertPagerAdapter mAdapter;
    private ArrayList<CmsAdvert> advertList;
    /**
     * Set by updateShadeView and cleared by stopTimer; onTick and onAttachedToWindow advance or
     * restart only while it is true.
     */
    private boolean isStart = false;
    private CountDownTimer countTimer;
    private OnSelectedViewPageListener onSelectedViewPageListener;

    @Override
    public int getViewId() {
        return ComponentResources.layout.view_person_banner;
    }

    public PersonBannerTabView(Context context) {
        super(context);
    }

    public PersonBannerTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PersonBannerTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void afterViews(View view) {

        mViewPager = (ViewPager) findViewById(ComponentResources.id.id_viewpager);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isStart && countTimer != null) {
            // Cancelling before starting ensures only one countdown runs after the view is
            // attached again.
            countTimer.cancel();
            countTimer.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (countTimer != null) {
            countTimer.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * 更新布局
     *
     * @param advertList
     */
    public void updateShadeView(ArrayList<CmsAdvert> advertList, BaseActivity context,long time) {
        this.advertList = advertList;
        // An empty list or missing context returns early after storing the list, leaving isStart
        // and the timer as they were.
        if (!StringUtils2.ListNotNull(advertList) || getContext() == null) {
            return;
        }
        isStart = true;
        if (mAdapter == null) {

            LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) mViewPager.getLayoutParams();
            // Quarter-width margins on both sides narrow the pager; on a 1080 px screen each
            // margin is 270 px, leaving 540 px when the parent spans the full width.
            layout.leftMargin = ClientInfo.getScreenWidth() / 4;
            layout.rightMargin = ClientInfo.getScreenWidth() / 4;
            // Keeps three pages on each side of the current one created, so the side pages exist
            // beside the narrowed pager.
            mViewPager.setOffscreenPageLimit(3);
            mAdapter = new AdvertPagerAdapter(getContext(), advertList, context, 0, true);
            mViewPager.setAdapter(mAdapter);
            mViewPager.setPageTransformer(true, new BannerPageTransformer());
            // The interval time is read only when the timer is first created; later calls keep the
            // original interval.
            if(countTimer == null)
            countTimer = new CountDownTimer(0x7fffffff, time) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (isStart) {
                        int currentItem = mViewPager.getCurrentItem();
                        currentItem++;
                        // Stops one page short of the last: with getCount() of 10 and current item
                        // 8, the next index 9 is not below 9, so the pager stays put.
                        if (currentItem < mAdapter.getCount() - 1) {
                            mViewPager.setCurrentItem(currentItem);
                        }
                    }
                }

                @Override
                public void onFinish() {
                    cancel();
                }
            };
            // Starts at a multiple of the list size far from position 0, without animation; with 3
            // adverts this is item 3000.
            mViewPager.setCurrentItem(advertList.size() * 1000, false);
            countTimer.start();

        } else {
            // Later calls hand the new list to the existing adapter and restart the timer; margins
            // and the transformer are not set again.
            mAdapter.notify(advertList);
            if (countTimer != null) {
                countTimer.cancel();
                countTimer.start();
            }
        }
    }

    /**
     * Pauses paging and cancels the timer; updateShadeView starts it again.
     */
    public void stopTimer() {
        isStart = false;
        if (countTimer != null) {
            countTimer.cancel();
        }

    }

    public void setOnSelectedViewPageListener(OnSelectedViewPageListener onSelectedViewPageListener) {
        this.onSelectedViewPageListener = onSelectedViewPageListener;
    }

    public interface OnSelectedViewPageListener {
        public void selectItem(int i, CmsAdvert cmsAdvert);
    }

}
