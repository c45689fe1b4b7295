/*
 * Shows the share-rebate hub: a three-tier earnings ladder with the number of people in each tier,
 * the signed-in user's share count, earnings, ranking and tier, and a tab pager with one
 * SplitCommissionHotFragment per scope. onCreate starts crash reporting and binds the views and an
 * empty pager in initViews. loadData then fires two ApiClient requests whose replies return
 * through handleMessage on the shared handler. One reply fills the ladder and user panel and calls
 * updateLadderHeights to scale the bar images; the other builds the tabs. onRestart re-requests
 * only the share info, and the title buttons, back key and LoginEvent lead to the main, login and
 * commission web pages.
 */
package com.valnonia.ui.splitCommission;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.viewpagerindicator.TabPageIndicator;
import com.valnonia.R;
import com.valnonia.application.ValnoniaApplication;
import com.valnonia.utils.DialogUtils;
import com.valnonia.component.widgets.CircleImageView;
import com.valnonia.core.callback2.DialogListeners;
import com.valnonia.core.bean.splitCommission.SplitCommissionInfo;
import com.valnonia.core.bean.splitCommission.SplitCommissionTabTitle;
import com.valnonia.core.bean.splitCommission.SplitCommissionTabTitleList;
import com.valnonia.core.event.LoginEvent;
import io.fabric.sdk.android.Fabric;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.MainActivity;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SplitCommissionHotActivity extends AbstractFragmentActivity implements View.OnClickListener {
    private TextView highPeopleText;
    private TextView midPeopleText;
    private TextView lowPeopleText;
    private ImageView highImage;
    private ImageView midImage;
    private ImageView lowImage;

    private TextView shareTimesText;
    private TextView shareText;
    private LinearLayout splitLevelLayout;
    private TextView earnMoneyText;
    private TextView earnMoneyHighText;
    private TextView earnMoneyMidText;
    private TextView earnMoneyLowText;
    private TextView rankingText;
    private TextView earnMoneyLabel;
    private TextView rankingLabel;

    private ImageView highCenterImage;
    private ImageView midCenterImage;
    private ImageView lowCenterImage;

    private LinearLayout gotoLoginLayout;

    private TabPageIndicator tabIndicator;
    private ViewPager viewPager;

    protected SplitCommissionPagerAdapter pagerAdapter;

    List<SplitCommissionTabTitle> scopeTitles;

    List<SplitCommissionHotFragment> scopeFragments;

    private LinearLayout highLevelLayout;
    private LinearLayout midLevelLayout;
    private LinearLayout lowLevelLayout;

    private CircleImageView highAvatar;
    private CircleImageView midAvatar;
    private CircleImageView lowAvatar;

    /**
     * Display options built from the mrtx drawable, shared by all three avatar loads in
     * handleMessage.
     */
    private DisplayImageOptions avatarOptions = ImageLoaderHelper.getOptions(R.drawable.mrtx);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new com.crashlytics.android.Crashlytics());
        setContentView(R.layout.activity_split_commission_hot);
        initTitleBarWithText("分享返利", -1, getString(R.string.share_get_gift));
        initViews();
        // initViews must run before loadData, because the replies handled in handleMessage write
        // into the views and the pager adapter it creates.
        loadData();
        HashMap<String, String> map = new HashMap<>();
        map.put("countevent", "count");
        AnalyticsHelper.onEvent(this, "hotShareCommission",
                map);
    }

    // Requests the buyer's share info and the scope list.
    private void loadData() {
        HashMap<String, String> urlParam = getUrlParam();
        if (urlParam != null) {
            if (urlParam.containsKey("type")) {

            }
        }
        // Both requests post to the same handler. handleMessage treats each reply on its own, so
        // neither depends on the other having arrived.
        ApiClient.getInstance(this).findBuyerShareInfo(handler, AppPreferences.getUserId(this));
        ApiClient.getInstance(this).findScopeList(handler);
    }


    @Override
    public void onLeftButtonClick() {
        // MainActivity is started without finishing this activity.
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event (repeat count 0) is intercepted. It opens MainActivity and
        // returns true, which skips the default back handling that would finish this activity; key
        // repeats fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens the commission page, asking the user to log in first if there is no token.
     */
    @Override
    public void onRightBtnClick() {
        super.onRightBtnClick();
        // A non-empty token opens the commission web page at once, with the token passed as the
        // uc_to query parameter. Without a token, a confirm dialog offers login instead.
        if (!TextUtils.isEmpty(AppPreferences.getToken(this))) {
            startClass(R.string.WebViewActivity, getHashObj(new Object[]{"url",
                    "https://app.mall.example/commission/html/index.html?uc_to=" + AppPreferences.getToken(this)}));
        } else {
            DialogUtils.showNormalDiaog(this, "请先登录", new DialogUtils.CallBack() {
                @Override
                public void sure(boolean sure, String data) {
                    if (sure) {
                        // The flag records that login was started from this prompt, so the
                        // LoginEvent handler below knows to open the commission page once login
                        // succeeds.
                        pendingLogin=true;
                        startClass(R.string.UserLoginActivity, null);
                    }

                }
            });
        }
    }
    private boolean pendingLogin=false;
    /**
     * When a LoginEvent is delivered after the user accepted the login prompt, this opens the
     * commission page with the freshly stored token. While the flag is false, login events are
     * ignored.
     */
    public void onEventMainThread(LoginEvent event) {
        if(pendingLogin) {
            startClass(R.string.WebViewActivity, getHashObj(new Object[]{"url",
                    "https://app.mall.example/commission/html/index.html?uc_to=" + AppPreferences.getToken(this)}));
        }
    }


    // Binds the views and sets up the scope tab pager.
    private void initViews() {
        gotoLoginLayout = (LinearLayout) findViewById(R.id.goto_login);
        splitLevelLayout = (LinearLayout) findViewById(R.id.split_level_layout);
        shareTimesText = (TextView) findViewById(R.id.has_share_times);
        shareText = (TextView) findViewById(R.id.is_share_text);
        earnMoneyText = (TextView) findViewById(R.id.has_earn_money);
        earnMoneyLabel = (TextView)findViewById(R.id.has_earn_money_text);
        rankingText = (TextView) findViewById(R.id.has_ranking);
        rankingLabel = (TextView)findViewById(R.id.has_ranking_text);
        highPeopleText = (TextView) findViewById(R.id.high_people);
        highImage = (ImageView) findViewById(R.id.image_high);
        earnMoneyHighText = (TextView) findViewById(R.id.has_earn_money_high);
        highLevelLayout = (LinearLayout)findViewById(R.id.high_level_layout);
        highAvatar = (CircleImageView) findViewById(R.id.high_avatar);

        midPeopleText = (TextView) findViewById(R.id.mid_people);
        midImage = (ImageView) findViewById(R.id.image_mid);
        earnMoneyMidText = (TextView) findViewById(R.id.has_earn_money_mid);
        midLevelLayout = (LinearLayout)findViewById(R.id.mid_level_layout);
        midAvatar = (CircleImageView) findViewById(R.id.mid_avatar);

        lowPeopleText = (TextView) findViewById(R.id.low_people);
        lowImage = (ImageView) findViewById(R.id.image_low);
        earnMoneyLowText = (TextView) findViewById(R.id.has_earn_money_low);
        lowLevelLayout = (LinearLayout)findViewById(R.id.low_level_layout);
        lowAvatar = (CircleImageView) findViewById(R.id.low_avatar);

        highCenterImage = (ImageView) findViewById(R.id.image_high_center);

        midCenterImage = (ImageView) findViewById(R.id.image_mid_center);
        lowCenterImage = (ImageView) findViewById(R.id.image_low_center);
        tabIndicator = (TabPageIndicator) findViewById(R.id.id_stickynavlayout_indicator);
        viewPager = (ViewPager) findViewById(R.id.id_stickynavlayout_viewpager);

        splitLevelLayout.setOnClickListener(this);

        // The adapter starts with empty lists. The scope-list reply in handleMessage fills them
        // later.
        scopeTitles = new ArrayList<SplitCommissionTabTitle>();
        scopeFragments = new ArrayList<SplitCommissionHotFragment>();
        pagerAdapter = new SplitCommissionPagerAdapter(this, getSupportFragmentManager(), scopeTitles, scopeFragments);
        // Up to three pages on each side of the current one are kept alive, so swiping between
        // scope tabs does not recreate their fragments.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);
        // The indicator is bound after setAdapter, because TabPageIndicator requires the pager to
        // already have an adapter.
        tabIndicator.setViewPager(viewPager);
    }

    @Override
    public void handleMessage(Message message) {
        // closeDialog runs for every message, so any loading dialog is dismissed whether the reply
        // succeeded, failed or has an unhandled code.
        closeDialog();
        ApiResponse apiResponse = (ApiResponse) message.obj;
        switch (message.what) {
            // Share-info reply: its payload is a SplitCommissionInfo holding the tier bounds, tier
            // head counts and the user's own figures.
            case 13001:
                if (apiResponse.getStatus() == 0) {
                    // Status 0 only shows a failure toast. Any other status carrying data goes on
                    // to fill the screen.
                    ToastUtils.toastShow(this, getResources().getString(R.string.address_dic_get_fail));
                } else if (apiResponse != null && apiResponse.getData() != null) {
                    SplitCommissionInfo splitCommissionInfo = (SplitCommissionInfo) apiResponse.getData();
                    if (splitCommissionInfo != null) {
                        // The tier bounds are truncated to int before they are printed and
                        // compared.
                        int ladderOne = (int) splitCommissionInfo.getLadderRangeOne();
                        int ladderTwo = (int) splitCommissionInfo.getLadderRangeTwo();

                        // Bounds above 10000 are shown in units of 万 using integer division: 25000
                        // prints as "2万", and 15000 prints as "1万". A bound of exactly 10000 is
                        // not above the limit, so it prints in full. The top text covers 0 to
                        // ladderOne, the middle covers ladderOne to ladderTwo, and the bottom
                        // covers ladderTwo and up.
                        earnMoneyHighText.setText("已赚: 0-" + (ladderOne > 10000 ? ladderOne / 10000 + "万" : ladderOne) + "元");
                        earnMoneyMidText.setText("已赚: " + (ladderOne > 10000 ? ladderOne / 10000 + "万" : ladderOne) + "-" + (ladderTwo > 10000 ? ladderTwo / 10000 + "万" : ladderTwo) + "元");
                        earnMoneyLowText.setText("已赚: " + (ladderTwo > 10000 ? ladderTwo / 10000 + "万" : ladderTwo) + "元以上");

                        // Logged out: the login prompt is shown and made clickable, and the
                        // personal stats panel is hidden. Logged in: the reverse. The tier counts
                        // and bar heights below update in both cases.
                        if (!ValnoniaApplication.getInstance().isLogined()) {
                            gotoLoginLayout.setVisibility(View.VISIBLE);
                            gotoLoginLayout.setOnClickListener(this);
                            splitLevelLayout.setVisibility(View.GONE);
                        } else {
                            gotoLoginLayout.setVisibility(View.GONE);
                            splitLevelLayout.setVisibility(View.VISIBLE);
                            shareTimesText.setText(splitCommissionInfo.getUserShareNum() == null ? "0" : splitCommissionInfo.getUserShareNum() + "次");
                            // Earnings below 10000 are shown in 元. At or above 10000 they are
                            // divided by 10000 and suffixed 万元, so 25000 passes 2.5 to rahToStr.
                            if (splitCommissionInfo.getUserBrokerage()<10000.00) {
                                earnMoneyText.setText(StringUtils2.rahToStr(splitCommissionInfo.getUserBrokerage()) + "元");
                            }else {
                                earnMoneyText.setText(StringUtils2.rahToStr(splitCommissionInfo.getUserBrokerage()/10000) + "万元");
                            }

                            // A null or zero ranking shows a fixed text label instead of a number.
                            if (splitCommissionInfo.getUserBrokerageRanking() == null || splitCommissionInfo.getUserBrokerageRanking() == 0) {
                                rankingText.setText("垫底");
                            } else {
                                rankingText.setText(splitCommissionInfo.getUserBrokerageRanking() + "");
                            }

                            // Picks which tier layout becomes visible and shows the buyer logo.
                            // Earnings strictly between 0 and ladderOne select the high layout,
                            // ladderOne up to but not including ladderTwo select the mid layout,
                            // and ladderTwo or more select the low layout. Earnings of 0 or less
                            // reveal none of them.
                            if (splitCommissionInfo.getUserBrokerage() > 0&&splitCommissionInfo.getUserBrokerage() < ladderOne) {
                                highLevelLayout.setVisibility(View.VISIBLE);
                                ImageLoader.getInstance().displayImage(AppPreferences.getBuyerLogo(SplitCommissionHotActivity.this), highAvatar, avatarOptions);
                            } else if (splitCommissionInfo.getUserBrokerage() >= ladderOne&& splitCommissionInfo.getUserBrokerage() < ladderTwo ){
                                midLevelLayout.setVisibility(View.VISIBLE);
                                ImageLoader.getInstance().displayImage(AppPreferences.getBuyerLogo(SplitCommissionHotActivity.this), midAvatar, avatarOptions);
                            } else if (splitCommissionInfo.getUserBrokerage() >= ladderTwo ){
                                lowLevelLayout.setVisibility(View.VISIBLE);
                                ImageLoader.getInstance().displayImage(AppPreferences.getBuyerLogo(SplitCommissionHotActivity.this), lowAvatar, avatarOptions);
                            }
                        }

                        // Missing head counts display as 0 people.
                        highPeopleText.setText((splitCommissionInfo.getLadder1() == null ? 0 : splitCommissionInfo.getLadder1()) + "人");
                        midPeopleText.setText((splitCommissionInfo.getLadder2() == null ? 0 : splitCommissionInfo.getLadder2()) + "人");
                        lowPeopleText.setText((splitCommissionInfo.getLadder3() == null ? 0 : splitCommissionInfo.getLadder3()) + "人");

                        // The same null-to-zero defaults, as doubles, feed the bar scaling.
                        double levelOnePeople = Double.valueOf(splitCommissionInfo.getLadder1() == null ? 0.00 : splitCommissionInfo.getLadder1());
                        double levelTwoPeople = Double.valueOf(splitCommissionInfo.getLadder2() == null ? 0.00 : splitCommissionInfo.getLadder2());
                        double levelThreePeople = Double.valueOf(splitCommissionInfo.getLadder3() == null ? 0.00 : splitCommissionInfo.getLadder3());

                        updateLadderHeights(levelOnePeople, levelTwoPeople, levelThreePeople);
                    }
                }
                break;

            // Scope-list reply: its payload is a SplitCommissionTabTitleList.
            case 13002:

                if (apiResponse.getStatus() == 0) {
                    ToastUtils.toastShow(this, getResources().getString(R.string.address_dic_get_fail));
                } else if (apiResponse != null && apiResponse.getData() != null) {
                    SplitCommissionTabTitleList splitCommissionTabTitles = (SplitCommissionTabTitleList) apiResponse
                            .getData();
                    // scopeTitles is replaced by the reply's list. One fragment per scope id is
                    // then appended to scopeFragments, the list created in initViews.
                    scopeTitles = splitCommissionTabTitles.getScopeList();
                    for (int i = 0; i < scopeTitles.size(); i++) {
                        SplitCommissionHotFragment splitCommissionHotFragment = SplitCommissionHotFragment
                                .newInstance(scopeTitles.get(i).getScopId());
                        scopeFragments.add(splitCommissionHotFragment);
                    }
                    // The adapter receives both lists before the indicator is refreshed, so the
                    // tabs are rebuilt from the new titles.
                    pagerAdapter.setListSpitCommissionTabTitleWithListSplitCommissionHotFragment(scopeTitles, scopeFragments);

                    tabIndicator.notifyDataSetChanged();
                }

                break;
        }
    }

    /**
     * Scales the three ladder bars relative to the largest head count.
     *
     * @param levelOnePeople 高级人数
     * @param levelTwoPeople 中级人数
     * @param levelThreePeople 初级人数
     */
    private void updateLadderHeights(double levelOnePeople, double levelTwoPeople, double levelThreePeople) {
        ViewGroup.LayoutParams mid_level_params;
        ViewGroup.LayoutParams high_level_params;
        ViewGroup.LayoutParams low_level_params;
        // highY is 40dp converted to pixels, the height given to whichever bar has the largest
        // count.
        double highY = Double.parseDouble(StringUtils2.dip2px(this, 40.0f) + "");

        // Each of the three blocks handles one tier being the maximum, and sets each bar to count
        // / max * highY, truncated to int. For counts 10, 5, 0 and highY of 120px, the high bar
        // gets 120, the mid bar gets 60, and the low bar keeps its current height because its
        // count is 0. When counts tie, more than one block runs, but they compute the same
        // heights. When all counts are 0, no block runs and every bar keeps its previous height.
        if (levelOnePeople >= levelTwoPeople && levelOnePeople >= levelThreePeople && levelOnePeople != 0) {
            double midRatio = levelTwoPeople / levelOnePeople;
            double lowRatio = levelThreePeople / levelOnePeople;

            if (levelOnePeople != 0) {
                high_level_params = highCenterImage.getLayoutParams();
                high_level_params.height = (int) (highY);
                highCenterImage.setLayoutParams(high_level_params);
            }

            if (levelTwoPeople != 0) {
                mid_level_params = midCenterImage.getLayoutParams();
                mid_level_params.height = (int) (midRatio * highY);
                midCenterImage.setLayoutParams(mid_level_params);
            }

            if (levelThreePeople != 0) {
                low_level_params = lowCenterImage.getLayoutParams();
                low_level_params.height = (int) (lowRatio * highY);
                lowCenterImage.setLayoutParams(low_level_params);
            }

        }

        // Mid tier has the largest count: the mid bar takes the full highY, and the others scale
        // against the mid count.
        if (levelTwoPeople >= levelOnePeople && levelTwoPeople >= levelThreePeople && levelTwoPeople != 0) {
            double highRatio = levelOnePeople / levelTwoPeople;
            double lowRatio = levelThreePeople / levelTwoPeople;

            if (levelOnePeople != 0) {
                high_level_params = highCenterImage.getLayoutParams();
                high_level_params.height = (int) (highRatio * highY);
                highCenterImage.setLayoutParams(high_level_params);
            }

            if (levelTwoPeople != 0) {
                mid_level_params = midCenterImage.getLayoutParams();
                mid_level_params.height = (int) (highY);
                midCenterImage.setLayoutParams(mid_level_params);
            }

            if (levelThreePeople != 0) {
                low_level_params = lowCenterImage.getLayoutParams();
                low_level_params.height = (int) (lowRatio * highY);
                lowCenterImage.setLayoutParams(low_level_params);
            }
        }

        // Low tier has the largest count: the low bar takes the full highY, and the others scale
        // against the low count.
        if (levelThreePeople >= levelOnePeople && levelThreePeople >= levelTwoPeople && levelThreePeople != 0) {
            double highRatio = levelOnePeople / levelThreePeople;
            double midRatio = levelTwoPeople / levelThreePeople;

            if (levelOnePeople != 0) {
                high_level_params = highCenterImage.getLayoutParams();
                high_level_params.height = (int) (highRatio * highY);
                highCenterImage.setLayoutParams(high_level_params);
            }

            if (levelTwoPeople != 0) {
                mid_level_params = midCenterImage.getLayoutParams();
                mid_level_params.height = (int) (midRatio * highY);
                midCenterImage.setLayoutParams(mid_level_params);
            }

            if (levelThreePeople != 0) {
                low_level_params = lowCenterImage.getLayoutParams();
                low_level_params.height = (int) (highY);
                lowCenterImage.setLayoutParams(low_level_params);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // The stats panel's listener is set in initViews, but the panel is only visible while
            // logged in.
            case R.id.split_level_layout:
                startClass(R.string.SplitCommissionMyActivity, null);
                break;
            // This listener is attached only in the logged-out branch of the share-info reply.
            case R.id.goto_login:
                startClass(R.string.UserLoginActivity, null);
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only the share info is re-requested, so returning here, for example after login,
        // refreshes the login-dependent panel. The scope list is not requested again, so no
        // further tab fragments are appended.
        ApiClient.getInstance(this).findBuyerShareInfo(handler, AppPreferences.getUserId(this));
    }
}
