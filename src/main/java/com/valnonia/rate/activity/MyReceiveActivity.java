/*
 * Shows the reviews the user has received. The screen has three counters, an avatar, three tabbed
 * review lists, buttons that open MyEvaluateActivity, and a guide highlight shown once. afterViews
 * binds the views first, then the pager and tab indicator, and last starts two network loads whose
 * callbacks write into those views. onResume calls loadCounts again, so the counters are refreshed
 * each time the screen comes back to the foreground.
 */
package com.valnonia.rate.activity;

import android.graphics.RectF;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.adapter.TabPagerAdapter;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.widgets.NoScrollViewPager;
import com.valnonia.component.widgets.highlight.HighLight;
import com.valnonia.component.widgets.highlight.interfaces.HighLightInterface;
import com.valnonia.component.widgets.highlight.position.OnBaseCallback;
import com.valnonia.component.widgets.highlight.shape.OvalLightShape;
import com.valnonia.core.bean.UserInfo;
import com.valnonia.core.bean.goodsEvaluate.ReceiveCounts;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.magicindicator.MagicIndicator;
import com.valnonia.magicindicator.MagicIndicatorHelper;
import com.valnonia.magicindicator.NavigatorAdapter;
import com.valnonia.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.valnonia.rate.R;
import com.valnonia.rate.api.EvaluateApiClient;
import com.valnonia.rate.evaluate.EvaluateListFragment;

import java.util.ArrayList;
import java.util.Arrays;

public class MyReceiveActivity extends ValnoNiaActivity implements View.OnClickListener{

    private TextView topCount;
    private TextView appealCount;
    private TextView remarkCount;
    private ImageView stallIcon;
    private MagicIndicator magicIndicator;
    private NoScrollViewPager viewPager;
    /**
     * Created only when the guide preference is 0; otherwise it stays null, which close checks
     * for.
     */
    private HighLight highLight;
    /**
     * Tab titles, in the same order as the fragments added in addFragments.
     */
    private String[] titles = new String[]{"差评","中评","好评"};
    /**
     * Never changed here, so the pager always opens on the first tab.
     */
    private int currentIndex = 0;
    @Override
    public int getViewId() {
        return R.layout.activity_receive_evaluatelayout;
    }

    @Override
    public void afterViews() {
        titleBar.init("我收到的评论", true);
        initViews();
        setupViewPager();
        loadCounts();
        loadUserInfo();
    }

    private void initViews(){
        stallIcon = (ImageView)findViewById(R.id.iv_stallicon);
        topCount = (TextView) findViewById(R.id.mtv_topCount);
        appealCount = (TextView) findViewById(R.id.mtv_appealCount);
        remarkCount = (TextView)findViewById(R.id.mtv_remarkCount);
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_Indicator_receive);
        viewPager = (NoScrollViewPager)findViewById(R.id.mpager);

        findViewById(R.id.btn_my_top).setOnClickListener(this);
        findViewById(R.id.btn_my_ask).setOnClickListener(this);
        findViewById(R.id.btn_my_reply).setOnClickListener(this);
        showtopTip();
    }

    private void setupViewPager(){
        ArrayList<Fragment> fragments = new ArrayList<>();
        addFragments(fragments);
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),titles,fragments);
        viewPager.setAdapter(tabPagerAdapter);
        // With only three pages, a limit of 3 keeps every tab's fragment alive while the user
        // switches between tabs.
        viewPager.setOffscreenPageLimit(3);

        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        NavigatorAdapter navigatorAdapter = new NavigatorAdapter(Arrays.asList(titles),viewPager);
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager, so the selected tab and the visible page stay in step.
        MagicIndicatorHelper.bind(magicIndicator, viewPager);
        viewPager.setCurrentItem(currentIndex);
    }

    //加载评论类型计数
    private void loadCounts(){
        DataCallback<ReceiveCounts> dataCallback = new DataCallback<ReceiveCounts>(new ReceiveCounts(),this) {
            @Override
            public void onSuccess(ReceiveCounts receiveCounts, int total) {
                // A null result leaves the counters showing whatever text they had before.
                if(receiveCounts!=null){
                    // isTop feeds topCount, isAppeal feeds appealCount and hasReply feeds
                    // remarkCount.
                    topCount.setText(String.valueOf(receiveCounts.getIsTop()));
                    appealCount.setText(String.valueOf(receiveCounts.getIsAppeal()));
                    remarkCount.setText(String.valueOf(receiveCounts.getHasReply()));
                }
            }
        };
        dataCallback.setNeedDialog(false);
        new EvaluateApiClient(dataCallback).getMreceiveCounts(getToken());
    }

    //加载商户头像
    private void loadUserInfo(){
        DataCallback<UserInfo> dataCallback = new DataCallback<UserInfo>(new UserInfo(),this) {
            @Override
            public void onSuccess(UserInfo userInfo, int total) {
                if(userInfo!=null){
                    // The logo URL is passed through ImageUrlUtils.addImageSize with 140 before
                    // loading. R.drawable.user_default_head is passed as the drawable argument.
                    ImageLoader.displayImage(ImageUrlUtils.addImageSize(userInfo.getBuyerLogo(),140),stallIcon,R.drawable.user_default_head);
                }
            }
        };
        dataCallback.setNeedDialog(false);
        new EvaluateApiClient(dataCallback).getUserInfo(getToken());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including after returning from MyEvaluateActivity, so the counts
        // are fetched again each time.
        loadCounts();
    }

    private void addFragments(ArrayList<Fragment> fragments) {
        // Arguments are an empty id, true, false and a list type. Going by insertion order, the
        // first tab (差评) gets type 3, the second gets 2 and the third gets 1.
        EvaluateListFragment replyFragment = EvaluateListFragment.newInstance("",true,false,3);
        EvaluateListFragment askFragment = EvaluateListFragment.newInstance("",true,false,2);
        EvaluateListFragment topFragment = EvaluateListFragment.newInstance("",true,false,1);

        fragments.add(replyFragment);
        fragments.add(askFragment);
        fragments.add(topFragment);
    }


    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.btn_my_reply){
            // Each button opens MyEvaluateActivity with its evaluate_type: reply is 3, ask is 2
            // and top is 1. These match the titles MyEvaluateActivity sets for those types.
            startClass(R.string.MyEvaluateActivity,getHashObj(new String[]{"evaluate_type","3"}));
        }else if(view.getId() == R.id.btn_my_ask){
            startClass(R.string.MyEvaluateActivity,getHashObj(new String[]{"evaluate_type","2"}));
        }else if(view.getId() == R.id.btn_my_top){
            startClass(R.string.MyEvaluateActivity,getHashObj(new String[]{"evaluate_type","1"}));
        }
    }


    public void showtopTip() {
        // The guide is shown only while the stored flag is 0. onRemove sets the flag to 1, so the
        // guide does not appear on later visits.
        if(AppPreferences.getGoodsEvaluateAllGuide(getContext())==0) {
            highLight = new HighLight(getContext())
                    .setOnLayoutCallback(new HighLightInterface.OnLayoutCallback() {
                        @Override
                        public void onLayouted() {
                            highLight.addHighLight(titleBar.getTitleText(), R.layout.info_single_tip, new OnBaseCallback() {
                                @Override
                                public void getPosition(float rectF, float bottomMargin, RectF rectF1, HighLight.MarginInfo marginInfo) {
                                    // Places the tip below the highlighted title. For example, a
                                    // rect with top 20px and height 40px, plus 10dp at a density
                                    // of 3 (30px), gives a top margin of 90px.
                                    marginInfo.topMargin = (rectF1.top + rectF1.height())+DensityUtils.dip2px(getContext(),10f);
                                }
                            }, new OvalLightShape());
                            highLight.show();
                            // The tip's TextView is looked up from the highlight view after
                            // show(), and the guide text is set on it.
                            TextView tv = (TextView)highLight.getHightLightView().findViewById(R.id.id_tv_tip);
                            tv.setText(getString(R.string.guide_goodsevaluate_tip));
                        }
                    })
                            .setOnRemoveCallback(new HighLightInterface.OnRemoveCallback() {
                                @Override
                                public void onRemove() {
                                    AppPreferences.setGoodsEvaluateAllGuide(getContext(), 1);
                                }
                            });
        }
    }
    /**
     * Removes the guide highlight if one was created; otherwise it does nothing.
     */
    public void close(View view){
        if(highLight!=null){
            highLight.remove();
        }
    }
}
