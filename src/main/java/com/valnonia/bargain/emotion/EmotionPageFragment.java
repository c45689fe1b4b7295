/*
 * Splits one user type's emotions into pages of grids inside a ViewPager and draws dot indicators
 * under it. afterViews finds the pager and the indicator row, then loadEmotions asks for page 1
 * with size 1 just to learn the total count. The success callback stores totalCount and calls
 * buildPages. buildPages makes one EmotionGridFragment per page of ROW_COUNT times COLUMN_COUNT
 * items, passing each its page number and sizes as arguments, and installs them in a pager
 * adapter. Page changes reach onPageSelected, which redraws the dots from the shared totalCount.
 */
package com.valnonia.bargain.emotion;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valnonia.bargain.BargainItem;
import com.valnonia.bargain.BargainResources;
import com.valnonia.bargain.api.MessageDetailApiImpl;
import com.valnonia.component.viewpager.FragmentListStatePagerAdapter;
import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.bargain.BargainEmotionItem;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.UserTypeEnum;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;

public class EmotionPageFragment extends BargainBaseFragment implements ViewPager.OnPageChangeListener {
    /**
     * 2 rows by 4 columns gives 8 emotions per page. buildPages and updateIndicator both use these
     * constants, so their page counts agree.
     */
    private static final int ROW_COUNT = 2;
    private static final int COLUMN_COUNT = 4;

    private ViewPager emotionPager;
    private LinearLayout indicatorLayout;

    /**
     * Written by the load callback and read by updateIndicator to count pages.
     */
    private int totalCount = 0;

    private FragmentListStatePagerAdapter pagerAdapter;
    private ArrayList<BaseUiFragment> pageFragments;

    private BargainItem host;
    private UserTypeEnum userType;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            host = (BargainItem)activity;
        } catch (Exception e) {
            //ignore
        }
    }

    @Override
    protected void loadExtraBundle(Bundle bundle) {
        Bundle b = bundle == null ? this.getArguments() : bundle.getBundle(ActivityExtraKey.BUNDLE.toString());
        if (b != null) {
            userType = UserTypeEnum.getUserType(b.getString(ActivityExtraKey.USER_TYPE.toString()));
        } else {
            userType = UserTypeEnum.BUY;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        bundle.putString(ActivityExtraKey.USER_TYPE.toString(), userType.toString());
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getViewId() {
        return BargainResources.LayoutIds.fragment_bargain_emotion_page;
    }

    @Override
    protected void afterViews() {
        super.afterViews();

        indicatorLayout = (LinearLayout) this.view.findViewById(BargainResources.ViewIds.view_page_hit);
        emotionPager = (ViewPager) this.view.findViewById(BargainResources.ViewIds.view_pager_emotion);
        emotionPager.addOnPageChangeListener(this);

        loadEmotions();

    }

    private void loadEmotions() {
        if(host != null) {

            DataCallback<CommonListMode<BargainEmotionItem>> callback = new DataCallback<CommonListMode<BargainEmotionItem>>(new CommonListMode<BargainEmotionItem>(new BargainEmotionItem()), this) {
                @Override
                public void onSuccess(CommonListMode<BargainEmotionItem> data, int requestCode) {
                    if(data != null) {
                        totalCount = data.getTotal();
                        // A total of 0 or less builds no pages, so the pager keeps no adapter and
                        // the indicator stays as laid out.
                        if(totalCount > 0) {
                            buildPages(ROW_COUNT, COLUMN_COUNT, totalCount);
                        }
                    }
                }

                // These empty overrides mean a failed or starting request does nothing here; on
                // failure buildPages is never reached and the pager stays empty.
                @Override
                public void onError(Call call, Exception e, int requestCode) {

                }

                @Override
                public void onBefore(Request request, int requestCode) {

                }

                @Override
                public void onError(String message, String errorCode) {

                }
            };

            String token = getToken();
            MessageDetailApiImpl api = new MessageDetailApiImpl(callback);
            // Only the total is needed here: user type 1 for buyers, 2 for sellers
            api.getEmotionList(token, userType == UserTypeEnum.BUY ? 1 : (userType == UserTypeEnum.SELL ? 2 : 1), 1, 1);
        }
    }

    /**
     * The do-while always makes at least one page and stops once page times page size reaches the
     * total. For a total of 10 and page size 8, page 1 covers 8 (less than 10) and page 2 covers
     * 16, so there are 2 pages. A total of exactly 8 gives 1 page.
     */
    private void buildPages(int rows, int cols, int total) {
        int page_total_size = rows * cols;

        pageFragments = new ArrayList<>();
        int page = 0;
        do {
            ++page;
            EmotionGridFragment f = new EmotionGridFragment();
            Bundle b = new Bundle();
            b.putString(ActivityExtraKey.USER_TYPE.toString(), userType.toString());
            // Page numbers start at 1 and are used by each grid fragment as the server page index.
            b.putInt(ActivityExtraKey.PAGE_INDEX.toString(), page);
            b.putInt(ActivityExtraKey.PAGE_SIZE.toString(), page_total_size);
            b.putInt(ActivityExtraKey.ROW_SIZE.toString(), rows);
            b.putInt(ActivityExtraKey.COL_SIZE.toString(), cols);
            f.setArguments(b);
            pageFragments.add(f);
        } while (page * page_total_size < total);

        // Dots appear only for more than one page. INVISIBLE hides a single-page indicator but
        // keeps its layout space.
        if (page > 1) {
            indicatorLayout.setVisibility(View.VISIBLE);
            updateIndicator(0);
        } else {
            indicatorLayout.setVisibility(View.INVISIBLE);
        }

        // The adapter gets the whole fragment list at once, so pages are built only after the
        // total is known.
        pagerAdapter = new FragmentListStatePagerAdapter(getContext(), mFragmentManager, pageFragments);
        emotionPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        updateIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Rebuilds every dot on each call: page small dots, one larger selected dot, then small dots
     * up to the page count. The page count is ceil(total / 8), so a total of 10 gives 2 pages, and
     * selecting page 1 yields one small dot followed by one large dot. This matches the buildPages
     * count for any positive total.
     */
    private void updateIndicator(int page) {
        int selectSize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, activity.getResources().getDisplayMetrics());
        int unSelectSize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, activity.getResources().getDisplayMetrics());
        indicatorLayout.removeAllViews();

        int total_page = (int)Math.ceil(this.totalCount / (double)(ROW_COUNT * COLUMN_COUNT));
        for(int i = 0; i < page; ++i) {
            addIndicatorDot(unSelectSize, BargainResources.DrawableIds.shape_bargain_circle_emotion_2);
        }

        addIndicatorDot(selectSize, BargainResources.DrawableIds.shape_bargain_circle_emotion);

        for(int i = (page + 1) ; i < total_page; ++i) {
            addIndicatorDot(unSelectSize, BargainResources.DrawableIds.shape_bargain_circle_emotion_2);
        }

    }

    /**
     * Inflates the dot layout, resizes its first child to dotSize, and adds it centered vertically
     * with a 10 pixel left gap.
     */
    private void addIndicatorDot(int dotSize, int drawable) {
        RelativeLayout rl = (RelativeLayout) RelativeLayout.inflate(activity, BargainResources.LayoutIds.view_bargain_emoton_hit, null);
        ImageView iv = (ImageView) rl.getChildAt(0);
        ViewGroup.LayoutParams lp = iv.getLayoutParams();
        lp.width = dotSize;
        lp.height = dotSize;
        iv.setImageResource(drawable);
        iv.setLayoutParams(lp);

        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llp.gravity = Gravity.CENTER_VERTICAL;
        llp.leftMargin = 10;
        indicatorLayout.addView(rl, llp);
    }

    @Override
    public Context getContext() {
        return activity;
    }
}
