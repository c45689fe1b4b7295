/*
 * Runs the app's main screen: a pager of four fragments (home, category, bill, mine) with a tab
 * bar fragment kept in step with it. On creation it compares the stored version code with the
 * installed one. If they differ it copies a database, opens RunAppActivity and stores the new
 * code; otherwise it opens LauncherActivity for a result. It then restores the saved login,
 * requests card info and sets up push. currentTab is shared by the tab bar listener,
 * onPageSelected and checkHomeTab, and EventBus events (FinishEvent, LoginEvent, CloseEvent) move
 * the pager or tab bar from outside.
 */
package com.valnonia.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.umeng.message.PushAgent;
import com.valnonia.R;
import com.valnonia.core.utils.CacheStorage;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.component.dialog.DialogHelper2;
import com.valnonia.component.baseui.MainTabFragment2;
import com.valnonia.component.widgets.CustomViewPager;
import com.valnonia.core.bean.BarcodeData;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.Merchandises;
import com.valnonia.core.bean.UserCards;
import com.valnonia.core.bean.UserEntity;
import com.valnonia.core.address.ThreeLevelAddressCache;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.ActivityRequestCode;
import com.valnonia.core.enums.ActivityResultCode;
import com.valnonia.core.enums.ConvenientErrorCode;
import com.valnonia.core.event.CloseEvent;
import com.valnonia.core.event.FinishEvent;
import com.valnonia.core.event.LoginEvent;
import com.valnonia.core.utils.PushUtils;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.UserHolder;
import com.valnonia.core.utils.AppPreferences;
import io.fabric.sdk.android.Fabric;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.newv.bill.BillNewVersionFragment;
import com.valnonia.newv.category.ProductCategoryFragment;
import com.valnonia.my.AbstractFragmentActivity;
import com.valnonia.fragment.BaseFragment;
import com.valnonia.ui.common.FragmentListAdapter;
import com.valnonia.newv.home.HomeFragment;
import com.valnonia.my.MyFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Hosts the four main tabs; tabs at index 2 and above (bill, mine) are shown only when isNeedLogin
 * finds a logged-in user, otherwise the requested index waits in pendingTabIndex until a LoginEvent arrives.
 */
public class MainActivity extends AbstractFragmentActivity implements ViewPager.OnPageChangeListener {
    /**
     * Tab indexes equal the positions of the fragments added in initViews, so reordering that list
     * changes what each constant opens.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_CATEGORY = 1;
    public static final int TAB_BILL = 2;
    public static final int TAB_MINE = 3;
    /**
     * 设为返回键 再按一次退出程序
     */
    private static Boolean exitPending = false;


    /**
     * 当前的页面
     */
    private int currentTab = TAB_HOME;

    private int defaultTab = TAB_CATEGORY;

    /**
     * 未登录时点击的tab，登录后跳转到该页面
     */
    private int pendingTabIndex;
    /**
     * 用于标记用户认证状态
     */
    private int authState;

    /**
     * 是否从店铺跳转进入
     */
    private boolean fromStore = false;

    /**
     * Filled by restoreLogin from "passport_user_name" and copied into the login name by initUser.
     */
    String userName;

    MainTabFragment2 mainTabBar;

    private CustomViewPager viewPager;


    /**
     * Owned by the adapter set in initViews; its order defines the tab indexes.
     */
    private ArrayList<BaseFragment> fragments;

    /**
     * Version code last stored in preferences, compared with the package version in onCreate.
     */
    private int savedVerionCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        //得到保存的版本号
        savedVerionCode = AppPreferences.getIntValue(this, "version_code");
        //得到当前版本号
        int currVersion = -1;
        // If the package lookup fails, currVersion stays -1, so any other stored value takes the
        // upgrade branch and -1 is then stored.
        PackageManager manager = getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            currVersion = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // initViews must run before processExtraData, because checkHomeTab calls
        // viewPager.setCurrentItem and viewPager is only assigned in initViews.
        setContentView(R.layout.nv_activity_main);
        initViews();
        processExtraData();

        // For example, a stored 5 and an installed 6 copy the database, show the guide and store
        // 6, so the next launch takes the else branch.
        if (savedVerionCode != currVersion) {
            CacheStorage.copyZallDb(MainActivity.this);
            startActivity(new Intent(MainActivity.this, RunAppActivity.class));
            AppPreferences.setIntValue(this, "version_code", currVersion);
        } else {
            Intent intent = new Intent(this, LauncherActivity.class);
            // Request code 0 reaches onActivityResult's else branch, where RESULT_OK finishes this
            // activity.
            startActivityForResult(intent, 0);
        }
        // The address cache, the restored user and the push alias are set up after the first
        // screen is chosen.
        initAddressData();
        restoreLogin();
        initPush();
    }

    /**
     * 初始化推送并设置推送别名
     */

    private void initPush() {
        PushAgent mPushAgent = PushAgent.getInstance(this);
        // Push is enabled asynchronously; a failure is only logged, and the alias is still set
        // below.
        mPushAgent.enable(new com.umeng.message.IUmengCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(String code, String message) {
                android.util.Log.w("PushAgent", "enable failed: " + code + " " + message);
            }
        });
        String userId = AppPreferences.getUserId(this);
        // The alias is the user id stored in preferences, not the user rebuilt by initUser.
        PushUtils.pushSetAlias(this, userId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the pager was moved while currentTab kept another value, checkHomeTab realigns
        // currentTab, the tab bar and the pager.
        if (viewPager.getCurrentItem() != currentTab) {
            checkHomeTab(viewPager.getCurrentItem());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Chooses the start tab: a numeric URL "fromStatus" parameter wins; a non-numeric one falls
     * back to the intent extra, and the default is TAB_HOME. For example, "fromStatus"="3" opens
     * TAB_MINE.
     */
    public void processExtraData() {
        Intent intent = getIntent();
        if (intent != null) {
            //跳转到的tab
            int indexBtn;
            //基于url的链接跳转参数
            if (getUrlParam() != null && getUrlParam().containsKey("fromStatus")) {
                try {
                    indexBtn = Integer.parseInt(getUrlParam().get("fromStatus"));
                } catch (Exception e) {
                    indexBtn = intent.getIntExtra("fromStatus", TAB_HOME);
                }
            } else {
                indexBtn = intent.getIntExtra("fromStatus", TAB_HOME);
            }
            // fromStore and authState are re-read on every call. A store launch posts an
            // EventBusObject with code 3201 for other subscribers.
            fromStore = intent.getBooleanExtra("fromStore", false);
            authState = intent.getIntExtra("AuthState", 0);
            if (fromStore) {
                EventBus.getDefault().post(new EventBusObject(null, 3201));
            }

            Uri uri = intent.getData();
            // A data URI whose host matches either string resource forces TAB_MINE, overriding any
            // fromStatus value.
            if (uri != null && (getString(R.string.BussinessAssistat).equals(uri.getHost()) || getString(R.string.BussinessAssistatSeller).equals(uri.getHost()))) {
                //如果是从经营助手跳转回来,默认到达['我']tab
                indexBtn = TAB_MINE;
            }
            // Unlike tab bar taps, this path does not call isNeedLogin before showing the tab.
            checkHomeTab(indexBtn);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets processExtraData, which reads getIntent, see the new
        // extras.
        setIntent(intent);
        processExtraData();
    }

    private void initViews() {
        mainTabBar = new MainTabFragment2();
        mainTabBar.setOnMainTabSelectedListener(new MainTabFragment2.OnMainTabSelectedListener() {
            @Override
            public void onSelected(int index) {
                // Indexes above 1 (bill, mine) are gated by isNeedLogin. When it returns true, the
                // index is kept in pendingTabIndex and the pager stays put until a LoginEvent.
                if (index > 1) {
                    if (!isNeedLogin()) {
                        currentTab = index;
                        viewPager.setCurrentItem(currentTab, false);
                    } else {
                        pendingTabIndex = index;
                    }
                } else {
                    currentTab = index;
                    viewPager.setCurrentItem(currentTab, false);
                }
            }
        });
        // The tab bar fragment is placed into the R.id.main_tab_RadioGroup container;
        // commitAllowingStateLoss lets the commit proceed even after state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_tab_RadioGroup, mainTabBar).commitAllowingStateLoss();

        viewPager = (CustomViewPager) findViewById(R.id.viewpager);
        // A limit of 4 keeps every one of the four fragments alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(4);
        fragments = new ArrayList<>();
        selectTab(TAB_HOME);
        HomeFragment homeFragment = new HomeFragment();
        ProductCategoryFragment categoryFragment = new ProductCategoryFragment();
        BillNewVersionFragment billNewVersionFragment = new BillNewVersionFragment();
        MyFragment mineFragment = new MyFragment();
        // Add order must match TAB_HOME..TAB_MINE, since both the tab bar and the pager use these
        // positions.
        fragments.add(homeFragment);
        fragments.add(categoryFragment);
        fragments.add(billNewVersionFragment);
        fragments.add(mineFragment);
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);

        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(TAB_HOME);
        viewPager.addOnPageChangeListener(this);
    }

    private void restoreLogin() {
        userName = AppPreferences.getStringValue(this, "passport_user_name");
        // A non-empty stored name counts as a saved login; initUser then rebuilds the user from
        // preferences.
        if (userName != null&&!userName.equals("")) {
            AnalyticsHelper.onProfileSignIn(userName);
            initUser();
        }
    }

    /**
     * Updates currentTab and the tab bar highlight, then moves the pager, which also fires
     * onPageSelected with the same index.
     */
    public void checkHomeTab(int tab) {
        currentTab = tab;
        if (mainTabBar != null) {
            mainTabBar.setIndex(currentTab);
        }
        viewPager.setCurrentItem(currentTab);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
        }

        return false;
    }

    private void handleBackPress() {
        // The first back press sets the flag, shows a toast and starts a 2000 ms Timer, whose
        // background thread clears the flag. A second press inside that window finishes and exits
        // the process. The flag is static, so all instances share it.
        if (!exitPending) {
            exitPending = true;
            ToastUtils.toastShow(this, "\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f");
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000L);
        } else {
            finish();
            System.exit(0);
        }
    }

    /**
     * Any FinishEvent closes the open dialog; only type 0 also returns to the home tab.
     */
    public void onEventMainThread(FinishEvent event) {
        closeDialog();
        if (event.type == 0) {
            checkHomeTab(TAB_HOME);
        }
    }

    private void searchBarcode(String barcode) {
        // Code 1114 is passed with the handler so the reply reaches the 1114 case in
        // handleMessage.
        ApiClient.getInstance(this).findProductbyBarcode(1114, barcode, handler);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 102 is read as a UserCards response and 1114 as a BarcodeData response; other codes are
        // left to the superclass call above.
        switch (msg.what) {
            case 102:
                /**
                 * 用户卡信息，根据是否有卡号保存到本地
                 */
                ApiResponse<UserCards> apiResponse = (ApiResponse<UserCards>) msg.obj;
                if (apiResponse == null)
                    break;
                UserCards userCards = apiResponse.getData();
                if (userCards == null)
                    break;
                String cardId = userCards.getCardId();
                if (cardId == null || cardId.length() == 0) {
                    // "NoneCard" becomes 1 when the card id is null or empty and 6 otherwise; a
                    // null response or null data leaves it unchanged.
                    AppPreferences.setIntValue(this, "NoneCard", 1);
                } else {
                    AppPreferences.setIntValue(this, "NoneCard", 6);
                }
                break;
            case 1114:
                ApiResponse<BarcodeData> baResponse = (ApiResponse<BarcodeData>) msg.obj;
                BarcodeData data = baResponse.getData();
                Merchandises merch = null;
                // merch is assigned only when data is non-null, and a missing product ends the
                // case without opening anything.
                if (data == null || (merch = data.getProduct()) == null)
                    break;
                String id = merch.getMerchId();
                // Opens the merchandise detail screen with the product id as its "id" parameter.
                startClass(R.string.MerchDetailActivity, getHashObj(new String[]{"id", id}));
                break;
        }
    }

    private void initUser() {
        UserEntity user = new UserEntity();
        user.setToken(AppPreferences.getToken(this));
        user.setLoginName(userName);
        user.setStallsId(AppPreferences.getStallId(this));
        user.setUserId(AppPreferences.getUserId(this));

        // Publishes the rebuilt user through the static UserHolder.currentUser before the card
        // request is sent with its token.
        UserHolder.currentUser = user;
        loadUserCards(user.getToken());
    }

    private void loadUserCards(String token) {
        ApiClient.getInstance(this).getUserCardInfo(token, handler);
    }

    /**
     * Created lazily and reused, so at most one ConfirmDialog exists per activity.
     */
    ConfirmDialog commonDialog;

    public void showCommonDialog(String msg, final String errorCode) {
        // An empty error code shows no dialog at all.
        if (TextUtils.isEmpty(errorCode)) return;
        // needAuth picks both the confirm label and its action: the user authentication screen for
        // USER_CERTIFY_00001, and a customer service phone call for every other code.
        final boolean needAuth = ConvenientErrorCode.USER_CERTIFY_00001.name().equals(errorCode);
        if (commonDialog == null) {
            commonDialog = new ConfirmDialog(this, true, null);
        }
        // An open dialog is dismissed first so the same instance can be shown again with the new
        // text.
        if (commonDialog.isShowing()) {
            commonDialog.dismiss();
        }
        commonDialog.show(null, msg, "\u53d6\u6d88", needAuth ? "\u53bb\u8ba4\u8bc1" : "\u8054\u7cfb\u5ba2\u670d", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (needAuth) {
                    startClass(getString(R.string.UserAuthAccountActivity), null);
                    commonDialog.dismiss();
                } else {
                    DialogHelper2.connectServicePhone(MainActivity.this);
                    commonDialog.dismiss();
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Request 10000 maps result 10001 to the mine tab and 10000 to the bill tab. The pager
        // moves directly, and onPageSelected updates currentTab and the tab bar.
        if (requestCode == 10000) {
            if (resultCode == 10001) {
                viewPager.setCurrentItem(TAB_MINE, false);
            } else if (resultCode == 10000) {
                viewPager.setCurrentItem(TAB_BILL, false);
            }
        } else {
            // Any other request code returning RESULT_OK finishes this activity, including request
            // 0 from LauncherActivity.
            if (RESULT_OK == resultCode)
                finish();
        }

        // Checked separately from the branch above: a settlement error with data shows the dialog
        // using the message and code extras.
        if (requestCode == ActivityRequestCode.MERCH_TO_SETTLEMENT.intValue() && resultCode == ActivityResultCode.SETTLEMENT_ERROR.intValue() && null != data) {
            showCommonDialog(data.getStringExtra(ActivityExtraKey.ERRORMSG.name()), data.getStringExtra(ActivityExtraKey.ERRORCODE.name()));
        }
    }

    private void initAddressData() {
        ThreeLevelAddressCache addressDataManager = ThreeLevelAddressCache.getInstance(this);
        // Loads every address from the database into the singleton cache synchronously during
        // onCreate.
        addressDataManager.initProvinceDatas(addressDataManager.getAllThreeLevelAddressFromDb());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Runs for swipes and programmatic moves alike, keeping currentTab and the tab bar
        // highlight in step with the pager.
        currentTab = position;
        selectTab(currentTab);
    }

    private void selectTab(int index) {
        if (mainTabBar != null) {
            mainTabBar.setIndex(index);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void onEventMainThread(LoginEvent loginEvent) {
        // pendingTabIndex defaults to 0, so a login with no pending tab shows the home tab.
        viewPager.setCurrentItem(pendingTabIndex, false);
    }

    public void onEventMainThread(CloseEvent closeEvent) {
        // Only the tab bar highlight changes; the pager keeps its current page.
        selectTab(TAB_HOME);
    }

}
