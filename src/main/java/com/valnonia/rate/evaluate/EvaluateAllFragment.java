/*
 * Shows every evaluation of one goods id across five AllEvaluateFragment tabs in a ViewPager,
 * under a MagicIndicator tab strip, with a tag list of labels above them. loadExtraBundle takes
 * the id from the arguments or from the saved bundle, and createTabFragment hands it to each tab
 * together with the tab index 0 to 4. afterViews registers the page listener, sets up the tag view
 * and five placeholder titles, binds the indicator and calls loadAppraiseCount. The response fills
 * the tags and rewrites the titles with counts. The current page is stored under "position" in
 * getSaveInstance(), and both onPageSelected and refreshTags use it so the tags show only on the
 * first tab.
 */
package com.valnonia.rate.evaluate;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.valnonia.component.baseui.BaseFragment;
import com.flowlayoutTag.widget.Tag;
import com.valnonia.component.viewpager.BaseViewPagerFragment;
import com.valnonia.newv.merchDetail.widget.TagShowListView;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.goodsEvaluate.GoodsEvaluateAllCountWithLabel;
import com.valnonia.core.bean.goodsEvaluate.ProdLabel;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.magicindicator.MagicIndicator;
import com.valnonia.magicindicator.MagicIndicatorHelper;
import com.valnonia.magicindicator.NavigatorAdapter;
import com.valnonia.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.valnonia.rate.AppResources;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部评价列表
 * <p>
 * 依赖： {@link AllEvaluateFragment}
 */
public class EvaluateAllFragment extends BaseViewPagerFragment  {


    // ***************************************************************
    // fields
    // ***************************************************************

    // The keys AllEvaluateFragment and GoodsEvaluateAllActivity use: the goods id and the tab's type filter.
    private static final String EXTRA_KEY_HEADER = "me_mi";
    /**
     * Key under which createTabFragment stores the tab index 0 to 4 for each AllEvaluateFragment.
     */
    private static final String EXTRA_KEY_INDEX = "ty_pt";
    private static final String EXTRA_KEY_COUNT = "";
    private static final String EXTRA_KEY_LABEL= "";
    private static final String EXTRA_KEY_TITLE = "";

    /**
     * Goods id used for the count request and copied into every tab's arguments, so it must be
     * loaded before createFragments runs.
     */
    private String evaluateId;

    private MagicIndicator tabIndicator;
    private CommonNavigator navigator;
    /**
     * The NavigatorAdapter holds this same list, so updateTabTitles changes it in place and then
     * notifies the navigator. It must keep one entry per fragment, five in all.
     */
    private ArrayList<String> titles = new ArrayList<>();

    TagShowListView tagListView;

    // ***************************************************************
    // instance lifecycle
    // ***************************************************************


    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle bundle;
        // On recreation the id comes from the saved state's nested bundle under
        // ActivityExtraKey.BUNDLE; on first creation it comes from the fragment arguments.
        if (savedInstanceState == null) {
            bundle = getArguments();
        } else {
            bundle = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        if (bundle != null) {
            evaluateId = bundle.getString(EXTRA_KEY_HEADER);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        bundle.putString(EXTRA_KEY_HEADER, evaluateId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getViewPagerId() {
        return AppResources.id.view_pager;
    }

    @Override
    public int getViewId() {
        return AppResources.layout.fragment_evaluate_all_view_pager;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Remembers the page so that refreshTags, which runs later when the counts arrive,
                // knows whether tab 0 is showing.
                getSaveInstance().putInt("position",position);
                if (tagListView != null) {
                    // The tag list belongs only to tab 0 and is hidden on every other tab.
                    tagListView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // This runs after the listener is registered, which is why the listener null-checks
        // tagListView.
        tagListView = (TagShowListView) findViewById(AppResources.id.rate_tag);
        tagListView.setTagResourceId(AppResources.layout.rate_tag);

        tabIndicator = (MagicIndicator) findViewById(AppResources.id.magic_Indicator_evaluate_all);
        // Five placeholders give the navigator a title per page before the counts arrive.
        titles.add("");
        titles.add("");
        titles.add("");
        titles.add("");
        titles.add("");
        navigator = new CommonNavigator(getContext());
        // setSingleLine(false) lets the two-line titles from formatTabTitle display.
        navigator.setAdapter(new NavigatorAdapter(titles,viewPager)
                .setSingleLine(false)
        );
        tabIndicator.setNavigator(navigator);
        // Binding keeps the indicator's highlight in step with pager swipes and tab taps.
        MagicIndicatorHelper.bind(tabIndicator, viewPager);
        viewPager.setCurrentItem(selectedIndex);
        loadAppraiseCount();
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
    }

    @Override
    protected ArrayList<BaseFragment> createFragments() {
        ArrayList<BaseFragment> frags = new ArrayList<>();
        // The order of the tabs must match the order of the counts in updateTabTitles:
        // getAppraiseCount, getGoodAppraise, getNormalAppraise, getBadAppraise, getHasPic.
        frags.add(createTabFragment(0));
        frags.add(createTabFragment(1));
        frags.add(createTabFragment(2));
        frags.add(createTabFragment(3));
        frags.add(createTabFragment(4));
        return frags;
    }

    /**
     * Each tab gets its own Bundle holding its index and the current evaluateId.
     */
    private AllEvaluateFragment createTabFragment(int index) {
        AllEvaluateFragment frag = new AllEvaluateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_KEY_INDEX, index);
        bundle.putString(EXTRA_KEY_HEADER, evaluateId);
        frag.setArguments(bundle);
        return frag;
    }




    // ***************************************************************
    // methods
    // ***************************************************************

    private void loadAppraiseCount() {
        // No progress dialog is shown, and a null result is ignored. String.valueOf turns a null
        // id into the text "null".
        ApiManager.getInstance().getAppraiseNetApi(new DataCallback<GoodsEvaluateAllCountWithLabel>(new GoodsEvaluateAllCountWithLabel(), this) {
            @Override
            public void onSuccess(GoodsEvaluateAllCountWithLabel resultsSucc, int status) {
                if (resultsSucc != null){
                    List<ProdLabel>  label = resultsSucc.getLabel();
                    refreshTags(label);
                    updateTabTitles(resultsSucc);
                }
            }
        }.setNeedDialog(false)).getAppraiseAllCount(getToken(), String.valueOf(evaluateId));
    }

    private void updateTabTitles(GoodsEvaluateAllCountWithLabel resultsSucc) {
        // Before afterViews creates the navigator, the counts are not applied to the titles.
        if (navigator != null) {
            titles.clear();
            titles.add(formatTabTitle("", resultsSucc.getAppraiseCount()));
            titles.add(formatTabTitle("", resultsSucc.getGoodAppraise()));
            titles.add(formatTabTitle("", resultsSucc.getNormalAppraise()));
            titles.add(formatTabTitle("", resultsSucc.getBadAppraise()));
            titles.add(formatTabTitle("", resultsSucc.getHasPic()));
            navigator.notifyDataSetChanged();
        }
    }

    private String formatTabTitle(String head, int count) {
        // The result is the head, a newline, then the count capped at display: 42 gives "\n42" and
        // 12000 gives "\n9999+".
        return new StringBuilder().append(head).append("\n").append(count > 9999 ? "9999+" : count).toString();
    }

    public void refreshTags(List<ProdLabel> tagContents) {
        if(tagListView != null){
            // The list is visible only when the stored position is 0 and the label list is
            // non-empty.
            tagListView.setVisibility(getSaveInstance().getInt("position")== 0 && StringUtils2.ListNotNull(tagContents)? View.VISIBLE:View.GONE);
            if(StringUtils2.ListNotNull(tagContents)){
                // Old tags are cleared only when a non-empty list arrives. With an empty list they
                // stay but the view is hidden.
                tagListView.removeAllViews();
                for (ProdLabel content:tagContents) {
                    // Labels with no name are skipped. Others read as name, a space, then the
                    // count with the same 9999+ cap, for example "name 9999+".
                    if (StringUtils2.StringNotNull(content.getLabelName())){
                        Tag tag = new Tag();
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append(content.getLabelName()).append(" ").append(content.getLabelCount() > 9999 ? "9999+" : content.getLabelCount());
                        tag.setTitle(stringBuffer.toString());
                        tag.setShowImg(false);
                        tagListView.addTag(tag);
                    }
                }
            }
        }
    }
}
