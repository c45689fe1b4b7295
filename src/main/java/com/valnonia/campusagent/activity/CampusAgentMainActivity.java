/*
 * Drives the campus agent home screen: afterViews wires the views, builds the seller and buyer
 * order tab rows and the function grid, then starts network requests whose callbacks fill the
 * banner, store header, order badges, settlement status and the optional box entry. onResume
 * repeats the auth, store, order count and settlement requests, so the screen refreshes each time
 * it returns to the foreground. Seller-side actions pass through checkShopOpened, which reads
 * sellerStatus from getALLAuthStat and a copy of it kept in preferences. A per-user preference
 * keyed by "home_page_host" plus the user's mobile records whether this screen is the app's start
 * page, and the toggle button, its dialog and the certification error path all read or clear it.
 */
package com.valnonia.campusagent.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.campusagent.R;
import com.valnonia.component.banner.BannerPageAdapter;
import com.valnonia.component.banner.ConvenientBanner;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.component.dialog.DialogHelper;
import com.valnonia.component.widgets.ITitleTabViewClick;
import com.valnonia.component.widgets.MyGridView;
import com.valnonia.component.widgets.TitleLinearTabView;
import com.valnonia.core.ApiManager;
import com.valnonia.core.api2.ValnoNiaNetClient;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.AdItem;
import com.valnonia.core.bean.TotalOrderCountInfoNew;
import com.valnonia.core.bean.UserInfo;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.campusAgent.CampusAgentFuctionBean;
import com.valnonia.core.bean.campusAgent.CampusAllAuthStateInfo;
import com.valnonia.core.bean.campusAgent.CampusSettleAuthInfoResult;
import com.valnonia.core.bean.campusAgent.CampusStoreInfoBean;
import com.valnonia.core.bean.certification.CertificationResultEntity;
import com.valnonia.core.bean.easybox.WhiteBean;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.OrderStatusEnum;
import com.valnonia.core.enums.UserTypeEnum;
import com.valnonia.core.ui.LinkImageProvider;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as click listener for the header views and buttons, and as the banner's click callback,
 * so every tap on this screen is routed through onClick or onBannerClick.
 */
public class CampusAgentMainActivity extends CampusAgentBaseActivity implements View.OnClickListener, BannerPageAdapter.OnBannerClickListener {
    private ConvenientBanner banner;
    private ArrayList<AdItem> bannerItems;

    private LinearLayout storeInfoView;
    private TextView storeNameText;
    private TextView saleNumText;

    private MyGridView functionGrid;
    private CampusAgentFunctionAdapter functionAdapter;

    private TitleLinearTabView orderTabView;
    private TitleLinearTabView purchaseTabView;
    private LinearLayout saleLayout;

    private LinearLayout certificationView;
    private TextView accountStatusText;

    private Button shareButton;

    private ImageView backImage;
    /**
     * Set to the "fromHome" URL parameter; finish() checks it for "1". It starts as an empty
     * string, so finish() can compare it even when the parameter is absent.
     */
    private String fromHome = "";
    private CampusSettleAuthInfoResult settleAuthInfo;
    private CampusStoreInfoBean storeShareInfo;

    /**
     * Sent as the case type in the certification check.
     */
    private String schoolType = "SCHOOL";
    /**
     * -1 means no auth state has arrived yet, and checkShopOpened then refuses quietly; 1 marks an
     * open shop; a null response sets 0.
     */
    private int sellerStatus = -1;

    /**
     * Last avatar URL loaded, so getStoreInfo reloads the image only when the URL changes.
     */
    private String avatarUrl = null;

    private TextView changeHomeButton;

    @Override
    public int getViewId() {
        return R.layout.activity_campus_agent_main;
    }

    @Override
    public void afterViews() {
        HashMap<String, String> urlParam = getUrlParam();
        // The parameter is read only when the map is non-empty and has the key; otherwise fromHome
        // stays empty.
        if (StringUtils2.MapNotNull(urlParam) && urlParam.containsKey("fromHome")) {
            fromHome = urlParam.get("fromHome");
        }
        backImage = (ImageView) findViewById(R.id.campus_back);
        backImage.setOnClickListener(this);
        changeHomeButton = (TextView) findViewById(R.id.campus_home_change_button);
        changeHomeButton.setOnClickListener(this);
        // The key joins "home_page_host" with the user's mobile, so each user keeps a separate
        // start-page setting. The button reads as cancel when the stored host equals this screen's
        // host.
        String oldHostIng = AppPreferences.getStringValue(this, "home_page_host" + AppPreferences.getUserMobile(this));
        changeHomeButton.setText(oldHostIng.equals(getThisHost()) ? getString(R.string.campus_cancel_home_page_title) : getString(R.string.campus_set_home_page_title));
        banner = (ConvenientBanner) findViewById(R.id.campus_banner);
        userImageView = (ImageView) findViewById(R.id.campus_user_img);
        userImageView.setOnClickListener(this);
        storeInfoView = (LinearLayout) findViewById(R.id.campus_info_view);
        storeInfoView.setOnClickListener(this);
        storeNameText = (TextView) findViewById(R.id.campus_store_name);
        saleNumText = (TextView) findViewById(R.id.campus_sale_num);
        functionGrid = (MyGridView) findViewById(R.id.campus_agent_function_grid);
        orderTabView = (TitleLinearTabView) findViewById(R.id.campus_order_view);
        purchaseTabView = (TitleLinearTabView) findViewById(R.id.campus_purchase_view);
        saleLayout = (LinearLayout) findViewById(R.id.campus_sale_layout);
        saleLayout.setOnClickListener(this);
        certificationView = (LinearLayout) findViewById(R.id.campus_account_certification_view);
        certificationView.setOnClickListener(this);
        accountStatusText = (TextView) findViewById(R.id.campus_account_status);
        shareButton = (Button) findViewById(R.id.campus_store_share_btn);
        shareButton.setOnClickListener(this);

        // The tab listeners match on tab titles, so the titles set in initOrderTabs and
        // initPurchaseTabs must match the strings they compare.
        orderTabView.setOnTabClickListener(sellerTabClick);
        purchaseTabView.setOnTabClickListener(buyerTabClick);

        initOrderTabs();
        initPurchaseTabs();
        // initFunctionGrid must run before initImagePaths, because the user-info callback uses
        // functionList, functionAdapter and functionCount.
        initFunctionGrid();

        // These requests are asynchronous and may finish in any order; each callback updates only
        // its own views or fields.
        getALLAuthStat();
        // Passes 1 as the certification type, together with schoolType; only the error path of
        // this check has an effect.
        checkCertification(1);
        getCampusAgentBannerList();
        initImagePaths();
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the activity comes back after being stopped, so the box entry is
        // re-checked against the user's current list status.
        initImagePaths();
    }

    private void initImagePaths() {
        // Without a token the request is skipped and the grid keeps its current entries.
        String token = AppPreferences.getToken(getActivity());
        if (!TextUtils.isEmpty(token)) {
            DataCallback<UserInfo> callback = new DataCallback<UserInfo>(new UserInfo(), this) {
                @Override
                public void onSuccess(UserInfo result, int requestCode) {
                    if (result != null) {
                        // functionCount is the insertion index, which places the box entry right
                        // after the fixed entries.
                        updateBoxEntry(result, functionCount);
                    }
                }
            };
            ValnoNiaNetClient.getInstance().getValnoNiaNetApi(callback).getUserInfo(token);
        }
    }

    /**
     * Decides whether the box entry is shown. If the user's list has an "EASY_BOX_WHITE" entry
     * with isInList 1, the entry is added when missing; if that entry has any other value, the
     * entry is removed when present. A null list also adds it. An empty list, or entries with
     * other codes, leave the grid unchanged. Example: with functionCount 1, the box goes to index
     * 1, after "我的账单".
     */
    private void updateBoxEntry(UserInfo result, int functionCount) {
        // Presence is checked once, before the loop, on functionList.
        boolean isExist = functionList.contains(boxFunction);
        if (result.getWhiteOrBlackListStatus() != null) {
            List<WhiteBean> whiteBeanList = result.getWhiteOrBlackListStatus();
                for (int i = 0; i < whiteBeanList.size(); i++) {
                    WhiteBean bean = whiteBeanList.get(i);
                    if (bean != null && TextUtils.equals(bean.getBusinessCode(), "EASY_BOX_WHITE")) {
                        if (bean.getIsInList() == 1) { //1是有便利箱
                            if (!isExist) {
                                functionAdapter.addAt(functionCount, boxFunction);
                            }
                        } else {
                            if (isExist) {
                                functionAdapter.remove(boxFunction);
                            }
                        }
                    }
                }
        } else {
            if (!isExist) {
                functionAdapter.addAt(functionCount, boxFunction);
            }
        }
    }

    /**
     * A single shared instance, so the contains and remove calls look for the same object that
     * addAt inserted.
     */
    private CampusAgentFuctionBean boxFunction = new CampusAgentFuctionBean("便利箱", R.drawable.campus_home_box_icon);
    private List<CampusAgentFuctionBean> functionList;
    /**
     * Number of fixed grid entries, set in initFunctionGrid. It is both the box entry's insertion
     * index and the position the click handler treats as the box.
     */
    private int functionCount = 0;
    private void initFunctionGrid() {
        functionGrid.setFocusable(false);
        String[] titles =new String[]{"我的账单"};
        int[] resIds=new int[]{R.drawable.campus_home_account_icon};
        // With one title, functionCount becomes 1.
        functionCount = titles.length;
        functionList = new ArrayList<>();
        for(int i=0;i<titles.length;i++){
            // Each fixed entry carries its array index; boxFunction is built without one.
            CampusAgentFuctionBean bean=new CampusAgentFuctionBean(titles[i],resIds[i],i);
            functionList.add(bean);
        }
        functionAdapter = new CampusAgentFunctionAdapter(this);
        functionAdapter.setData(functionList);
        functionGrid.setAdapter(functionAdapter);
        setFunctionItemClick();
    }

    private void setFunctionItemClick() {
        functionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the bill entry. Position 1 is the box entry, once it has been
                // inserted at functionCount 1. Both open only after checkShopOpened agrees.
                if (position == 0) {
                    if (checkShopOpened()) {
                        startClass(getString(R.string.SettleAccountActivity), null);
                    }
                } else if (position == 1) {
                    if(checkShopOpened()){
                        startClass(R.string.BoxMainActivity, null);
                    }
                }
            }
        });
    }

    private void initOrderTabs() {
        // These titles are also the keys that sellerTabClick compares. The badge array in
        // setSellerOrderCounts follows this same four-tab order.
        String[] tabTitles = new String[]{"待发货","待收货","退货/退款","全部订单"};
        int[] tabImgs = new int[]{R.drawable.campus_order_wait_icon, R.drawable.campus_order_receive_icon, R.drawable.campus_order_refund_icon, R.drawable.campus_order_all_icon};
        orderTabView.setTabs(tabTitles, tabImgs);
        orderTabView.enableClick();
    }

    private void initPurchaseTabs() {
        // The buyer row has five tabs, matched by buyerTabClick and by the five-element array in
        // setBuyerOrderCounts.
        String[] tabTitles = new String[]{"待付款","待发货","待收货","退货/退款", "全部订单"};
        int[] tabImgs = new int[]{R.drawable.daifukuan, R.drawable.order_send1, R.drawable.order_receive, R.drawable.order_return, R.drawable.campus_order_all_icon};
        purchaseTabView.setTabs(tabTitles, tabImgs);
        purchaseTabView.enableClick();
    }

    @Override
    public void onClick(View v) {
     int id = v.getId();
        if(id== R.id.campus_back){
            onBackPressed();
        } else if(id==R.id.campus_home_change_button) {
            changeHomePageDialog();
        }else if (id== R.id.campus_user_img) {
            DialogHelper.showPhotoDialog(this, photoDialogListener);
        } else if (id== R.id.campus_sale_layout) {
            if (checkShopOpened()) {
                HashMap<String, String> map = new HashMap<>();
                // Marks the release screen as opened for a school agent, by passing "1" under
                // IS_SCHOOL_PROXY.
                map.put(ActivityExtraKey.IS_SCHOOL_PROXY.toString(), "1");
                startClass(getString(R.string.MerchantReleaseActivity), map);
            }
        } else if (id== R.id.campus_account_certification_view || id== R.id.campus_account_certification_view) {
            if (checkShopOpened()) {
                // Until getSettleState has returned, settleAuthInfo is null and a tap does
                // nothing. Status -1 opens the certification form; any other status opens the
                // status page, with that status passed as a string.
                if (settleAuthInfo != null) {
                    if (settleAuthInfo.getSettlementStatus() == -1) {
                        startClass(R.string.SettlementCertificationActivity, null);
                    } else {
                        HashMap<String, String> map = new HashMap<>();
                        map.put(ActivityExtraKey.CAMPUS_AGENT_SETTLE_STATUS.toString(), String.valueOf(settleAuthInfo.getSettlementStatus()));
                        startClass(R.string.SettlementCertificationStatusActivity, map);
                    }
                }
            }
        } else if (id==R.id.campus_store_share_btn) {
            if (checkShopOpened()) {
                // Share data is fetched fresh on each tap, and the share itself starts in the
                // callback.
                getStoreShareInfo();
            }
        }
    }

    /**
     * Offers to set this screen as the start page when the stored host differs from the current
     * one, and to cancel otherwise. Example: with "" stored and host "X", confirming stores "X".
     * The next time the stored value matches, so confirming stores "" again.
     */
    public void changeHomePageDialog() {
        String priName = "home_page_host"+AppPreferences.getUserMobile(this);
        String oldHostIng = AppPreferences.getStringValue(this,priName);
        // hostUrl falls back to an empty string when StringNotNull rejects getThisHost(), so the
        // equals calls below always have a non-null receiver.
        String hostUrl = StringUtils2.StringNotNull(getThisHost())?getThisHost():"";
        String title = !hostUrl.equals(oldHostIng)?getString(R.string.campus_set_home_page_title):getString(R.string.campus_cancel_home_page_title);
        String msg = !hostUrl.equals(oldHostIng)?getString(R.string.campus_set_home_page_message):getString(R.string.campus_cancel_home_page_message);
        String cancleText = getString(R.string.cancel);
        String confirmText = !hostUrl.equals(oldHostIng)?getString(R.string.set_page_button):getString(R.string.cancel_page_button);
        final ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.show(title,msg,cancleText,confirmText, new View.OnClickListener(){
            @Override
            public void onClick(View v){
                confirmDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // oldHostIng and hostUrl are captured when the dialog opens, so confirming acts on
                // the state shown in the dialog.
                String newHostUrl = oldHostIng.equals(hostUrl)?"":hostUrl;
                AppPreferences.setStringValue(CampusAgentMainActivity.this,priName,newHostUrl);
                // The label flips to the opposite action, because the stored value has just
                // toggled.
                changeHomeButton.setText(oldHostIng.equals(hostUrl)?getString(R.string.campus_set_home_page_title):getString(R.string.campus_cancel_home_page_title));
                if (!oldHostIng.equals(hostUrl)) {
                    toast("设置成功，下次启动APP将直接进入当前界面");
                } else {
                    toast("取消成功，下次请从“生意助理”进入当前界面");
                }
                confirmDialog.dismiss();
            }
        });
    }

    /**
     * Caches the response in settleAuthInfo for the certification click. Statuses -1 to 2 map to
     * labels; any other value shows an empty label.
     */
    public void getSettleState() {
        ApiManager.getInstance().getCampusAgentNetApi(new DataCallback<CampusSettleAuthInfoResult>(new CampusSettleAuthInfoResult(), this) {
            @Override
            public void onSuccess(CampusSettleAuthInfoResult result, int requestCode) {
                if (result != null) {
                    settleAuthInfo = result;
                    String statusString = "";
                    if (settleAuthInfo.getSettlementStatus() == -1) {
                        statusString = "未认证";
                    } else if (settleAuthInfo.getSettlementStatus() == 0) {
                        statusString = "待审核";
                    } else if (settleAuthInfo.getSettlementStatus() == 1) {
                        statusString = "审核通过";
                    } else if (settleAuthInfo.getSettlementStatus() == 2) {
                        statusString = "审核不通过";
                    }
                    accountStatusText.setText(statusString);
                }
            }
        }).getSettlementStatus(getToken());
    }

    /**
     * The avatar reloads only for a non-empty URL that differs from avatarUrl. The store name and
     * on-sale count are refreshed on every response.
     */
    public void getStoreInfo() {
        ApiManager.getInstance().getCampusAgentNetApi(new DataCallback<CampusStoreInfoBean>(new CampusStoreInfoBean(), this) {
            @Override
            public void onSuccess(CampusStoreInfoBean result, int requestCode) {
                if (result != null) {
                    String url = result.getAvatarUrl();
                    if (StringUtils2.StringNotNull(url) && !url.equals(avatarUrl)) {
                        avatarUrl = url;
                        ImageLoader.displayCicleImage(result.getAvatarUrl(), userImageView, R.drawable.my_invitation_photo_bg);
                    }
                    saleNumText.setText(String.valueOf(result.getProdOnSaleNum()));
                    storeNameText.setText(result.getStoreName());
                }
            }
        }).getCampusStoreInfo(getToken());
    }

    /**
     * Uses the store name, description and store URL from the share endpoint, with the campus icon
     * as the share image.
     */
    public void getStoreShareInfo() {
        ApiManager.getInstance().getCampusAgentNetApi(new DataCallback<CampusStoreInfoBean>(new CampusStoreInfoBean(), this) {
            @Override
            public void onSuccess(CampusStoreInfoBean result, int requestCode) {
                if (result != null) {
                    storeShareInfo = result;
                    toShare(storeShareInfo.getStoreName(), storeShareInfo.getDescription(), storeShareInfo.getStoreUrl(), R.drawable.campus_icon);
                }
            }
        }).getCampusStoreShareInfo(getToken());
    }

    /**
     * Requests the ads for position "SCHOOL_SALE_INDEX_BANNER". An empty or null list leaves the
     * banner as it was.
     */
    public void getCampusAgentBannerList() {
        ApiManager.getInstance().getAppHomeNetApi(new DataCallback<CommonListMode<AdItem>>(new CommonListMode<>(new AdItem()), this) {
            @Override
            public void onSuccess(CommonListMode<AdItem> result, int requestCode) {
                if (result != null) {
                    bannerItems = result.getRows();
                    if (StringUtils2.ListNotNull(bannerItems)) {
                        updataBanner(bannerItems);
                    }
                }
            }
        }).getAdvertiseList("SCHOOL_SALE_INDEX_BANNER");
    }


    /**
     * Stops turning before replacing the pages. Auto-turning every 5000 ms and manual swiping are
     * enabled only with two or more pages, so a single ad stays still.
     */
    public void updataBanner(ArrayList<AdItem> bannerList) {
        if (banner != null && bannerList != null && bannerList.size() > 0) {
            this.banner.stopTurning();
            this.banner.setPages(bannerList, this, R.drawable.loading_picture);
            if (bannerList.size() > 1) {
                banner.startTurning(5000);
            }
            this.banner.setManualPageable(bannerList.size() > 1);
        }
    }

    /**
     * Fills both badge rows from one response. The last value in each row is 0, for the "全部订单"
     * tab. Each array must follow its row's tab order.
     */
    public void getOrderNum() {
        ApiManager.getInstance().getCampusAgentNetApi(new DataCallback<TotalOrderCountInfoNew>(new TotalOrderCountInfoNew(), this) {
            @Override
            public void onSuccess(TotalOrderCountInfoNew result, int requestCode) {
                if (result != null) {
                    setSellerOrderCounts(result.getSellerUnShipOrders(), result.getSellerUnRecieveOrders(), result.getSellerReturnOrders(), 0);
                    setBuyerOrderCounts(result.getBuyerUnPayOrders(), result.getBuyerUnShipOrders(), result.getBuyerUnRecieveOrders(), result.getBuyerReturnOrders(), 0);
                }
            }
        }).getCampusOrderNum(getToken());
    }

    @Override
    public void finish() {
        // When opened with fromHome "1", the main activity is started first, so leaving this
        // screen lands there. This covers the back button, because onBackPressed finishes the
        // activity, and the certification error dialog.
        if (fromHome.equals("1")) {
            goToMainActivity(0);
        }
        super.finish();
    }

    @Override
    public void onBannerClick(LinkImageProvider provider, int position) {
        // The banner's link URL is handed to startClass as the navigation target.
        startClass(provider.getLinkUrl(), null);
    }

    /**
     * Buyer tabs are not gated by checkShopOpened, because they show the user's own purchases.
     * ROLE is BUY, and the refund and all-orders pages get no ORDER_TYPE.
     */
    private ITitleTabViewClick buyerTabClick = new ITitleTabViewClick() {
        @Override
        public void onTitleClick() {

        }

        @Override
        public void onBusinessClick(String businessText) {

            HashMap<String, String> map = new HashMap<>();
            map.put(ActivityExtraKey.ROLE.toString(), UserTypeEnum.BUY.toString());

            if ("待付款".equalsIgnoreCase(businessText)) {
                map.put(ActivityExtraKey.ORDER_TYPE.toString(), OrderStatusEnum.TO_PAY.toString());
                startClass(R.string.MyOrderActivity, map);
            } else if ("待发货".equalsIgnoreCase(businessText)) {
                map.put(ActivityExtraKey.ORDER_TYPE.toString(), OrderStatusEnum.TO_SEND.toString());
                startClass(R.string.MyOrderActivity, map);
            } else if ("待收货".equalsIgnoreCase(businessText)) {
                map.put(ActivityExtraKey.ORDER_TYPE.toString(), OrderStatusEnum.TO_CONFIRM.toString());
                startClass(R.string.MyOrderActivity, map);
            } else if ("退货/退款".equalsIgnoreCase(businessText)) {
                startClass(R.string.RefundOrderListActivity, map);
            } else if ("全部订单".equalsIgnoreCase(businessText)) {
                startClass(R.string.ordeListWithSeller, map);
            }
        }
    };

    /**
     * Every seller tab first passes through checkShopOpened. ROLE is SELL, and only the ship and
     * receive tabs add an ORDER_TYPE.
     */
    private ITitleTabViewClick sellerTabClick= new ITitleTabViewClick() {
        @Override
        public void onTitleClick() {

        }

        @Override
        public void onBusinessClick(String businessText) {
            if (checkShopOpened()) {
                HashMap<String, String> map = new HashMap<>();
                map.put(ActivityExtraKey.ROLE.toString(), UserTypeEnum.SELL.toString());

                if ("待发货".equalsIgnoreCase(businessText)) {
                    map.put(ActivityExtraKey.ORDER_TYPE.toString(), OrderStatusEnum.TO_SEND.toString());
                    startClass(R.string.MyOrderActivity, map);
                } else if ("待收货".equalsIgnoreCase(businessText)) {
                    map.put(ActivityExtraKey.ORDER_TYPE.toString(), OrderStatusEnum.TO_CONFIRM.toString());
                    startClass(R.string.MyOrderActivity, map);
                } else if ("退货/退款".equalsIgnoreCase(businessText)) {
                    startClass(R.string.RefundOrderListActivity, map);
                } else if ("全部订单".equalsIgnoreCase(businessText)) {
                    startClass(R.string.ordeListWithSeller, map);
                }
            }
        }
    };

    private void setSellerOrderCounts(int toBeShipCount, int toBeReceiveCount, int refundCount, int saleCount) {
        // Counts are passed in tab order: to ship, to receive, refund, all.
        orderTabView.setTabCount(new int[]{toBeShipCount, toBeReceiveCount, refundCount, saleCount});
    }

    private void setBuyerOrderCounts(int daiFuKuanCount ,int toBeShipCount, int toBeReceiveCount, int refundCount, int saleCount) {
        // Counts are passed in tab order: to pay, to ship, to receive, refund, all.
        purchaseTabView.setTabCount(new int[]{daiFuKuanCount, toBeShipCount, toBeReceiveCount, refundCount, saleCount});
    }

    /**
     * Runs only for a logged-in user, and a successful result is ignored. On error a dialog that
     * cannot be dismissed shows the server's message. Confirming it clears this user's start-page
     * preference and closes the screen, so the app will not open here next time.
     */
    void checkCertification(int certificationType) {
        if (checkLogin()) {
            ApiManager.getInstance().getIsUserCertificationNetApi(
                new DataCallback<CertificationResultEntity>(new CertificationResultEntity(), this) {
                    @Override
                    public void onSuccess(CertificationResultEntity result, int requestCode) {
                    }
                    @Override
                    public void onError(final String errorMsg, String errorCode) {
                        // The dialog is skipped when the activity is finishing or its UI is no
                        // longer usable.
                        if (isUIUseable() && !isFinishing()) {
                            new ConfirmDialog(CampusAgentMainActivity.this)
                                .mSetCancelable(false)
                                .mSetCanceledOnTouchOutside(false)
                                .show("温馨提示", errorMsg, null, "确定", null,
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            String priName = "home_page_host"+AppPreferences.getUserMobile(CampusAgentMainActivity.this);
                                            AppPreferences.removeKeyValue(CampusAgentMainActivity.this,priName);
                                            CampusAgentMainActivity.this.finish();
                                        }
                                    });
                        }
                    }
                })
                .isCertificationForCases(getToken(), schoolType, certificationType);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refreshes the seller state, store header, order badges and settlement
        // status.
        getALLAuthStat();
        getStoreInfo();
        getOrderNum();
        getSettleState();
    }

    /**
     * Keeps isSeller in sellerStatus and saves it under the key from getCampusAuthStatus, which
     * checkShopOpened falls back to. A null response sets 0, so later checks show the not-open
     * dialog unless the saved value is 1.
     */
    public void getALLAuthStat() {
        ApiManager.getInstance().getCampusAgentNetApi(new DataCallback<CampusAllAuthStateInfo>(new CampusAllAuthStateInfo(), this) {
            @Override
            public void onSuccess(CampusAllAuthStateInfo result, int requestCode) {
                if (result != null) {
                    sellerStatus = result.getIsSeller();
                    String key = AppPreferences.getCampusAuthStatus(CampusAgentMainActivity.this);
                    AppPreferences.setIntValue(CampusAgentMainActivity.this, key, sellerStatus);
                } else {
                    sellerStatus = 0;
                }
            }
        }).getALLAuthState(getToken());
    }

    /**
     * 判断店铺是否已开通
     */
    private boolean checkShopOpened() {
        // Cases: sellerStatus -1 returns false with no dialog. sellerStatus 1, or a saved value of
        // 1, returns true. Anything else shows the not-open dialog and returns false. Example:
        // sellerStatus 0 with saved 1 returns true.
        boolean isOpen = true;
        int localStatus = AppPreferences.getIntValue(this, AppPreferences.getCampusAuthStatus(this));
        if (sellerStatus == -1) {
            isOpen = false;
        } else if (sellerStatus != 1 && localStatus != 1) {
            final ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.mSetCancelable(false).mSetCanceledOnTouchOutside(false).show("温馨提示", "您的店铺尚未开通，请耐心等待", null, "确定", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                }
            });
            isOpen = false;
        }

        return isOpen;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the banner's turning when the activity is destroyed.
        if (banner != null) {
            banner.stopTurning();
        }
    }
}
