/*
 * Routes to other activities instead of showing its own screen: on start it picks a destination
 * and launches it through startClass. A logged-in user with a home host saved for their mobile
 * number is sent there first. Otherwise the tab comes from the launch's fromStatus value (URL
 * parameter, then intent extra) and, unless that value asks to finish, from matching the current
 * host URL in checkTab. openTab maps the tab number to an activity, and onNewIntent repeats the
 * fromStatus reading so a reused instance reopens the requested tab.
 */
package com.valnonia.home.activity;

import android.content.Intent;

import com.tencent.bugly.beta.Beta;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.service.LocationHelper;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.home.HomeResources;

import java.util.HashMap;

/**
 * 首页Activity
 */
public class MainActivity extends ValnoNiaActivity{

    @Override
    public int getViewId() {
        return HomeResources.LayoutIds.nv_activity_main;
    }

    /**TabHost 主页*/
    public static final int TAB_HOME = 0;
    /**TabHost 分类*/
    public static final int TAB_CATEGORY = 1;
    /**TabHost 联盟*/
    public static final int TAB_ALLIANCE = 2;
    /**TabHost 购物车*/
    public static final int TAB_CART = 3;
    /**TabHost 商铺*/
    public static final int TAB_BUSINESS = 4;
    /**关闭页面*/
    public static final int FINISH_STATUS = 20;
    /**TabHost账单*/
    public static final int TAB_BILL = 3;

    /**
     * Set by readFromStatus and possibly replaced by checkTab; FINISH_STATUS (20) here means the
     * activity closes instead of opening a tab.
     */
    int currentTab = TAB_HOME;
    @Override
    public void afterViews() {
        Beta.downloadPatch();
        AppPreferences.removeKeyValue(getActivity(),"my_fragment_user_type");
        // readFromStatus must run first, because a fromStatus of FINISH_STATUS skips both the
        // saved-home redirect and checkTab.
        readFromStatus();
        if(currentTab != FINISH_STATUS &&
                AppPreferences.isLogin(MainActivity.this)){
            // The saved host is keyed per user; for example, mobile 12345 gives the key
            // home_page_host12345.
            String homeHostKey = "home_page_host"
                    + AppPreferences.getUserMobile(this);
            if(StringUtils2.StringNotNull(homeHostKey)){
                String homeHost = AppPreferences.getStringValue(this,
                        homeHostKey);
                if (StringUtils2.StringNotNull(homeHost)) {
                    // TAB_BILL is 3, so joint is the CMS activity string followed by
                    // ?fromStatus=3. A saved host equal to it opens HappyBuyHomeActivity, and any
                    // other saved host is opened itself with fromHome=1.
                    String joint = getResources().getString(HomeResources.StringIds.HappyBuyCmsActivity) + "?fromStatus=" + TAB_BILL;
                    if(joint.equals(homeHost)){
                        startClass(HomeResources.StringIds.HappyBuyHomeActivity, null);
                    } else {
                        startClass(homeHost, getHashObj(new String[]{"fromHome", String.valueOf(1)}));
                    }
                    // Returning here skips checkTab and openTab, so only the saved host is
                    // launched.
                    return;
                }
            }
        }

        // Outside the finish case the host-URL match replaces whatever readFromStatus read, so in
        // afterViews fromStatus only matters when it is 20.
        if (currentTab != FINISH_STATUS) {
            String thisHostUrl = getThisHost();
            int status = checkTab(thisHostUrl);
            currentTab = status;
        }
        openTab(currentTab);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent and the URL parameters reflect the new launch before
        // readFromStatus reads them.
        setIntent(intent);
        readFromStatus();
        // Unlike afterViews, this path uses fromStatus directly, with no login redirect and no
        // checkTab.
        openTab(currentTab);
    }

    private void readFromStatus(){
        Intent intent = getIntent();
        if (intent != null) {
            if (getUrlParam() != null && getUrlParam().containsKey("fromStatus")) {
                try {
                    String status = getUrlParam().get("fromStatus");
                    // A non-numeric value such as "abc" throws here and falls back to the intent's
                    // int extra, which defaults to TAB_HOME.
                    currentTab = Integer.parseInt(status);
                } catch (Exception e) {
                    currentTab = intent.getIntExtra("fromStatus", TAB_HOME);
                }
            }else {
                currentTab = intent.getIntExtra("fromStatus", TAB_HOME);
            }
        }
    }

    private void openTab(int currentTab){
        switch (currentTab) {
            case TAB_HOME:
                startClass(HomeResources.StringIds.MainHomeActivity, null);
                break;
            case TAB_CATEGORY:
                startClass(HomeResources.StringIds.MainCategoryActivity, null);
                break;
            case TAB_ALLIANCE:
                // Uses getUrlParam's map, or an empty one if there is none; the tab depends on the
                // path and hrefUrl values in it.
                HashMap<String,String> alliMap = getUrlParam();
                if (alliMap == null) {
                    alliMap = new HashMap<String,String>();
                }
                String allianceCmsDefPath = alliMap.get("path");
                String allianceHrefUrl = alliMap.get("hrefUrl");
                if(StringUtils2.StringNotNull(allianceCmsDefPath)){
                    //保存联盟cms的默认Path
                    AppPreferences.setStringValue(getContext(),"alliance_cms_def_path",allianceCmsDefPath);
                }else {
                    //从本地获取联盟cms的默认path
                    allianceCmsDefPath = AppPreferences.getStringValue(getContext(),"alliance_cms_def_path");
                }

                // A hrefUrl naming the welcome activity takes precedence over the path. The
                // welcome screen gets the tab index stored in preferences, while the alliance
                // screen below always gets 2.
                if(StringUtils2.StringNotNull(allianceHrefUrl) && allianceHrefUrl.contains(getString(HomeResources.StringIds.EcosphereWelcomeActivity))){
                    //欢迎页面在首页的位置
                    int fromHomeTab = AppPreferences.getMainTabIndex(this);
                    alliMap.put("fromHome","1");
                    alliMap.put("path",allianceCmsDefPath);
                    alliMap.put("fromHometab",String.valueOf(fromHomeTab));
                    startClass(HomeResources.StringIds.EcosphereWelcomeActivity, alliMap);
                }else {
                    // If there is neither a welcome hrefUrl nor a path, given now or saved
                    // earlier, nothing is started.
                    if (StringUtils2.StringNotNull(allianceCmsDefPath)) {
                        alliMap.put("fromHome","1");
                        alliMap.put("path", allianceCmsDefPath);
                        int fromHomeTab = 2;
                        alliMap.put("fromHometab",String.valueOf(fromHomeTab));
                        startClass(HomeResources.StringIds.AllianceMainActivity, alliMap);
                    }
                }
                break;
            case TAB_CART:
                startClass(HomeResources.StringIds.MainCartActivity, null);
                break;
            case TAB_BUSINESS:
                startClass(HomeResources.StringIds.MainBusinessAssistantActivity, getUrlParam());
                break;
            // Closes this activity without starting any other.
            case FINISH_STATUS:
                super.finish();
                break;
            // Any unknown tab number falls back to the home activity.
            default:
                startClass(HomeResources.StringIds.MainHomeActivity, null);
                break;
        }
    }

    /**
     * Checks run in order and the first activity string the URL contains wins; for example, a URL
     * holding the BillActivity string returns TAB_CART (3). An empty or unmatched URL gives
     * TAB_HOME.
     */
    public int checkTab(String url){
        int enterphase = TAB_HOME;
        if(!StringUtils2.StringNotNull(url)){
            return TAB_HOME;
        } else if(url.contains(getString(HomeResources.StringIds.MainHomeActivity))){
            enterphase = TAB_HOME;
        } else if(url.contains(getString(HomeResources.StringIds.MainCategoryActivity))){
            enterphase = TAB_CATEGORY;
        } else if(url.contains(getString(HomeResources.StringIds.BillActivity))
                ||  url.contains(getString(HomeResources.StringIds.MainCartActivity))){
            enterphase = TAB_CART;
        } else if(url.contains(getString(HomeResources.StringIds.AllianceMainActivity))){
            enterphase = TAB_ALLIANCE;
        } else if(url.contains(getString(HomeResources.StringIds.MainBusinessAssistantActivity))){
            enterphase = TAB_BUSINESS;
        }
        return enterphase;
    }

    @Override
    protected void onDestroy() {
        // Releases the shared LocationHelper and resets the stored apply-window value to 0 before
        // the base class is destroyed.
        LocationHelper locationHelper = LocationHelper.getInstance(this);
        locationHelper.onDestroy();
        AppPreferences.setIsApplyWindow(this,0L);
        super.onDestroy();
    }
}
