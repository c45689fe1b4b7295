/*
 * Shows two tabs, one of selectable gifts and one of non-selectable gifts, for the activity rule
 * passed in the launch bundle. Each tab is an ActiveGiftChooseFragment that gets the rule's type,
 * threshold, gift count and topic id, plus its own type id. When a kind-1 CartEvent arrives with
 * the chosen gifts as JSON, the gifts are written into the rule, the rule is put back into the
 * launch bundle, and that bundle is returned as the result before the screen closes. A click on a
 * tab's top view opens the coupon result screen, but only from the non-selectable tab.
 */
package com.valnonia.cart;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.valnonia.cart.adapter.GiftPagerAdapter;
import com.valnonia.cart.gift.ActiveGiftChooseFragment;
import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.bean.cart.ActivityRuleEntity;
import com.valnonia.core.bean.cart.ChoiceGiftsTitel;
import com.valnonia.core.bean.cart.GiftSubtractEntity;
import com.valnonia.core.enums.ActivityResultCode;
import com.valnonia.core.tracker.ValnoNiaTracker;
import com.valnonia.core.tracker.ValnoNiaTrackerFiledID;
import com.valnonia.core.tracker.ValnoNiaTrackerModelID;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.magicindicator.MagicIndicator;
import com.valnonia.magicindicator.MagicIndicatorHelper;
import com.valnonia.magicindicator.NavigatorAdapter;
import com.valnonia.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.Arrays;

/*
 * 选择赠品页面 
 */
public class ChoiceOfActiveGiftsActivity extends ValnoNiaActivity implements ActiveGiftChooseFragment.TopViewClickListener {

    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    /**
     * Read from the launch bundle under "gift_subtract_entity"; stays null if no bundle came in,
     * and then the fragments get no rule values.
     */
    private ActivityRuleEntity ruleEntity;
    /**
     * The launch bundle, kept so that it can be reused as the result bundle.
     */
    private Bundle bundle;
    /**
     * Filled once by setupViewPager in the same order as getGiftTitles, so page index and title
     * index match.
     */
    private ArrayList<BaseUiFragment> fragments = new ArrayList<>();

    @Override
    public int getViewId() {
        return R.layout.choice_active_gifts_layout;
    }

    @Override
    public void afterViews() {
        titleBar.init("选择活动赠品", true);
        initViews();
        setupViewPager();
    }

    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.page_list);
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_Indicator_gifts);

        bundle = getBundleParams();
        if (bundle != null) {
            ruleEntity = (ActivityRuleEntity) bundle.get("gift_subtract_entity");
        }
    }

    /**
     * Builds a fresh list on every call: index 0 has type id 1 (selectable), index 1 has type id 0
     * (non-selectable).
     */
    ArrayList<ChoiceGiftsTitel> getGiftTitles() {
        ArrayList<ChoiceGiftsTitel> names = new ArrayList<>();
        ChoiceGiftsTitel titel = new ChoiceGiftsTitel();
        titel.setTypeId(1L);
        titel.setTypeName("可选赠品");
        names.add(titel);
        titel = new ChoiceGiftsTitel();
        titel.setTypeId(0L);
        titel.setTypeName("不可选赠品");
        names.add(titel);
        return names;
    }

    /**
     * Tab labels for the navigator, in the same order as the pager pages.
     */
    String[] getTitleNames() {
        String[] titles = new String[getGiftTitles().size()];
        for (int i = 0; i < getGiftTitles().size(); i++) {
            ChoiceGiftsTitel titel = getGiftTitles().get(i);
            if (titel != null) {
                titles[i] = titel.getTypeName();
            }
        }
        return titles;
    }

    /**
     * Each fragment needs its arguments set before the adapter is given to the pager, since they
     * are read when the fragment is created.
     */
    private void setupViewPager() {
        ArrayList<ChoiceGiftsTitel> titleNames = getGiftTitles();

        if (titleNames.size() > 0) {
            for (ChoiceGiftsTitel name : titleNames) {
                ActiveGiftChooseFragment fragment = new ActiveGiftChooseFragment();
                fragment.setTopViewClickListener(this);

                // This local bundle shadows the field; each fragment gets its own arguments and
                // the launch bundle stays untouched.
                Bundle bundle = new Bundle();
                if (ruleEntity != null) {
                    bundle.putInt("activityType", ruleEntity.getRuleType());
                    bundle.putLong("activityFull", ruleEntity.getFullNumber());
                    bundle.putLong("activityGift", ruleEntity.getGiftNum());
                    bundle.putLong("activityId", ruleEntity.getTopicId());
                }
                bundle.putLong("type", name.getTypeId());
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        }

        GiftPagerAdapter adapter = new GiftPagerAdapter(getSupportFragmentManager(), titleNames, fragments);
        // With two pages, a limit of 1 keeps both tab fragments alive while the user switches
        // between them.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 is the selectable tab (type id 1) and page 1 the non-selectable tab (type
                // id 0); each one reports its own tracker field.
                if (0 == i) {
                    ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.CHECK_LIST_GIFT, String.valueOf(ValnoNiaTrackerFiledID.CHECK_LIST_GIFT_CANUSE), 0);
                } else if (1 == i) {
                    ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.CHECK_LIST_GIFT, String.valueOf(ValnoNiaTrackerFiledID.CHECK_LIST_GIFT_NOTUSE), 0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new NavigatorAdapter(Arrays.asList(getTitleNames()), viewPager));

        magicIndicator.setNavigator(commonNavigator);
        // Binding links the indicator to the pager's scroll and selection, so the tab highlight
        // follows swipes.
        MagicIndicatorHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Only kind 1 with non-empty content is handled; a parse result of null leaves the screen
     * open.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(CartEvent event) {
        if (event != null && 1 == event.getType()) {
            String content = event.getContent();
            if (!TextUtils.isEmpty(content)) {
                ArrayList<GiftSubtractEntity> giftSubtractEntity = JsonUtils.fromJson(content, new TypeToken<ArrayList<GiftSubtractEntity>>() {
                });
                if (giftSubtractEntity != null) {
                    if (ruleEntity != null) {
                        ruleEntity.setGiftSubtractEntity(giftSubtractEntity);
                    }
                    // The incoming launch bundle becomes the result; without it nothing is
                    // returned and the screen stays open.
                    if (bundle != null) {
                        bundle.putParcelable("gift_subtract_entity", ruleEntity);
                        setResult(ActivityResultCode.GIFT_SUBTRACT_ENTITY.intValue(), bundle);
                        finish();
                    }
                }

            }
        }
    }

    @Override
    public void topViewClick(long typeId) {
        if (ruleEntity != null) {
            // Type id 1 is the selectable tab, so only the other tab opens the coupon result
            // screen with the topic id, detail and type as string pairs.
            if(1 != typeId){
                startClass(R.string.CouponsResultAllTerraceActivity, getHashObj(new String[]{"to_ti", ruleEntity.getTopicId() + "", "couponDetail", ruleEntity.getTopicDetail(), "type", String.valueOf(ruleEntity.getTopicType())}));
            }

        }

    }
}
