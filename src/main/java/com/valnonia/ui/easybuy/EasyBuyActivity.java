/*
 * Gates a shopping screen on the signed-in user's buyer status and then runs a product browser
 * built from stacked fragments. onCreate asks ApiClient for the user info, and each reply comes
 * back through handleMessage, keyed by its what code. Only a certified retail buyer gets the
 * category list and the cart count loaded. Any other status ends with a dialog that finishes the
 * activity. Product, category and search fragments are made once, kept in fields and added over
 * frame_content, mostly on the back stack, which back() pops before the activity may close.
 */
package com.valnonia.ui.easybuy;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.valnonia.R;
import com.valnonia.component.dialog.DialogHelper2;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.UserInfo;
import com.valnonia.core.bean.easybuy.CartTotalNum;
import com.valnonia.core.bean.easybuy.EasyBuyCategory;
import com.valnonia.core.bean.easybuy.EasyBuyFirstCategoryList;
import com.valnonia.core.callback2.DialogListeners;
import com.valnonia.core.api.Constants;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.BusinessRequestEnum;
import io.fabric.sdk.android.Fabric;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.ui.easybuy.fragment.CategoryListFragment;
import com.valnonia.ui.easybuy.fragment.ProductListFragment;
import com.valnonia.ui.easybuy.fragment.SearchResultFragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 便利购程序入口
 */
public class EasyBuyActivity extends AbstractFragmentActivity implements View.OnClickListener{

    /**
     * The cart button opens the bill screen, and cartCountView is its count badge, which stays
     * hidden until updateCartBadge gets a positive count.
     */
    private ImageView buyCarButton;
    private TextView cartCountView;
    private EditText searchEdit;
    private ImageView searchBackIcon;
    private TextView searchButton;
    /**
     * Each of the three fragment fields is created lazily and then reused, so later calls refresh
     * the same instance instead of building a new one.
     */
    private ProductListFragment productFragment;
    private CategoryListFragment categoryFragment;
    private ImageView scrollToTopButton;
    private FragmentManager fragmentManager;
    /**
     * emptyEdit takes focus at start and before each search, which pulls focus away from
     * searchEdit.
     */
    private EditText emptyEdit;
    /**
     * Set only by handleCategoryResponse, so it stays null until a category reply succeeds;
     * showCategoryList hands it to a new CategoryListFragment.
     */
    private ArrayList<EasyBuyFirstCategoryList> firstCategoryList;
    private SearchResultFragment searchFragment;

    /**
     * These codes go to ApiClient with each request and come back as msg.what in handleMessage;
     * being final fields with constant values lets them serve as case labels there.
     */
    private final int categoryRequestCode = 10010;
    private final int cartRequestCode = 10011;
    private final int unusedRequestCode = 10104;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView must run before initSearchBar and initViews because both look views up in
		// that layout. fragmentManager is set before any fragment work, and loadUserInfo runs last
		// because all further loading waits on its reply.
		super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_easy_buy);
		initSearchBar();
		fragmentManager = getSupportFragmentManager();
        initViews();
        initPlaceholder();
		loadUserInfo();
	}

    private void loadUserInfo() {
        // The reply reaches handleMessage on the shared handler, and handleUserInfoResponse
        // decides whether categories and the cart count are loaded at all.
        ApiClient.getInstance(this).getUserInfo(handler);
    }

    private void initViews() {
        scrollToTopButton = (ImageView) findViewById(R.id.btn_scroll_to_top);
        scrollToTopButton.setOnClickListener(this);

        buyCarButton = (ImageView) findViewById(R.id.btn_animation_buy_car);
        buyCarButton.setOnClickListener(this);
        cartCountView = (TextView) findViewById(R.id.tv_cart_count);
        // The badge starts hidden so no stale count shows before the cart reply arrives.
        cartCountView.setVisibility(View.GONE);

        // A tap on the search field goes to onClick, where it may pop the top back-stack entry.
        findViewById(R.id.store_search_edit).setOnClickListener(this);
    }

    private void initPlaceholder() {

    }

    private void initSearchBar() {
        // All four search-bar views are looked up inside search_bar, not on the whole window.
        LinearLayout layout = (LinearLayout) findViewById(R.id.search_bar);
        searchBackIcon = (ImageView) layout.findViewById(R.id.search_left_iv);
        searchEdit = (EditText) layout.findViewById(R.id.store_search_edit);
        searchButton = (TextView) layout.findViewById(R.id.tv_search);
        emptyEdit = (EditText) layout.findViewById(R.id.empty_edit);
        emptyEdit.requestFocus();
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; the trimmed text must be
                // non-empty, otherwise a toast asks for input. Returning false leaves the event
                // unconsumed in every case.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchKeyword = searchEdit.getText().toString().trim();
                    if (!TextUtils.isEmpty(searchKeyword)) {
                        StringUtils2.hidInputKeyBord(getCurrentFocus(), getActivity());
                        showSearchResult(searchKeyword);
                    }else {
                        ToastUtils.toastShow(EasyBuyActivity.this, "请输入搜索内容");
                    }
                }
                return false;
            }
        });
        searchBackIcon.setOnClickListener(this);
        searchButton.setOnClickListener(this);
    }

    public void loadCategoryList(){
        // The progress dialog shown here is closed by handleMessage when any reply arrives.
        showDialog();
        ApiClient.getInstance(this).getEasyGoCategory(categoryRequestCode, handler);
    }

    private void loadCartCount(){
        // With no stored token no request is sent, and the badge keeps whatever state it last had.
        // This runs after the status check, on every resume and on event type 10001.
        String token = AppPreferences.getToken(this);
        if(!TextUtils.isEmpty(token)) {
            ApiClient.getInstance(this).getMtotalCartNum(cartRequestCode, token, handler);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // closeDialog runs for every message, including cart-count replies that never opened a
        // dialog. Messages with any other what code do nothing past this point.
        closeDialog();

        switch (msg.what) {
            // Replies with what 1024 are handled as the user-info reply.
            case 1024:
                handleUserInfoResponse((ApiResponse) msg.obj);
                break;
            case categoryRequestCode:
                handleCategoryResponse((ApiResponse) msg.obj);
                break;
            case cartRequestCode:
                handleCartCountResponse((ApiResponse) msg.obj);
                break;
        }
    }

    private void handleUserInfoResponse(ApiResponse responds) {
        // Anything but a non-null reply with status 1 and non-null data finishes the activity at
        // once.
        if (responds != null && responds.getStatus() == 1) {
            Object data = responds.getData();
            if (null != data) {
                UserInfo userInfo = (UserInfo) data;

                int buyerCertificationStatus = userInfo.getBuyerCertificationStatus();
                // Final so the dialog listeners below can capture it; those listeners pass it on
                // as KEY_AUTH_RESULT.
                final String certificationResult = userInfo.getBuyerCertificationResult();

                // Status 3 only loads content when isRetailBuyer is 1; any other value shows a
                // notice whose button finishes the activity either way.
                if (buyerCertificationStatus == 3) {
                    int isRetailBuyer = userInfo.getIsRetailBuyer();
                    if (1 == isRetailBuyer) {
                        loadCategoryList();
                        loadCartCount();
                    } else {
                        DialogHelper2.showHadTitelNormalDiaog(this, null, "只有零售店认证买家可以查看便利购", null, "确定", new DialogListeners.ConfirmListener() {
                                    @Override
                                    public void sure(boolean is, String remark) {
                                        if (is) {
                                            finish();
                                        } else {
                                            finish();
                                        }
                                    }
                                }
                        );
                    }
                } else if (buyerCertificationStatus == 0) {
                    // Status 0 offers cancel or go-certify. Confirming opens the account
                    // certification screen tagged with the EASY_BUY business request, and both
                    // choices finish this activity.
                    DialogHelper2.showHadTitelNormalDiaog(this, "请先认证", "只有零售店认证买家可以查看便利购", "取消", "去认证", new DialogListeners.ConfirmListener() {
                                @Override
                                public void sure(boolean is, String remark) {
                                    if (is) {
                                        HashMap<String, String> paras = new HashMap<String, String>();
                                        paras.put(ActivityExtraKey.BUSINESS_REQUEST.toString(), BusinessRequestEnum.EASY_BUY.toString());
                                        startClass(getString(R.string.UserAuthAccountActivity), paras);
                                        finish();
                                    } else {
                                        finish();
                                    }
                                }
                            }
                    );
                } else if (buyerCertificationStatus == 1) {
                    // Statuses 1, 2, 4 and 5 differ only in the KEY_AUTH_STATUS value. A status
                    // outside 0 to 5 shows no dialog, loads nothing and leaves the activity open.
                    DialogHelper2.showHadTitelNormalDiaog(this, null, "只有零售店认证买家可以查看便利购", null, "确定", new DialogListeners.ConfirmListener() {
                                @Override
                                public void sure(boolean is, String remark) {
                                    // Statuses 1, 2, 4 and 5 all open the same certification
                                    // screen. KEY_AUTH_STATUS carries the status number so that screen
                                    // can tell them apart.
                                    if (is) {
                                        HashMap<String, String> paras = new HashMap<String, String>();
                                        paras.put(Constants.KEY_AUTH_STATUS, "1");
                                        paras.put(Constants.KEY_AUTH_RESULT, certificationResult);
                                        paras.put(ActivityExtraKey.BUSINESS_REQUEST.toString(), BusinessRequestEnum.EASY_BUY.toString());
                                        startClass(getString(R.string.UserAuthInActivity), paras);
                                        finish();
                                    } else {
                                        finish();
                                    }
                                }
                            }
                    );
                } else if (buyerCertificationStatus == 2) {
                    DialogHelper2.showHadTitelNormalDiaog(this, null, "只有零售店认证买家可以查看便利购", null, "确定", new DialogListeners.ConfirmListener() {
                                @Override
                                public void sure(boolean is, String remark) {
                                    if (is) {
                                        HashMap<String, String> paras = new HashMap<String, String>();
                                        paras.put(ActivityExtraKey.BUSINESS_REQUEST.toString(), BusinessRequestEnum.EASY_BUY.toString());
                                        paras.put(Constants.KEY_AUTH_STATUS, "2");
                                        paras.put(Constants.KEY_AUTH_RESULT, certificationResult);
                                        startClass(getString(R.string.UserAuthInActivity), paras);
                                        finish();
                                    } else {
                                        finish();
                                    }
                                }
                            }
                    );
                } else if (buyerCertificationStatus == 4) {
                    DialogHelper2.showHadTitelNormalDiaog(this, null, "只有零售店认证买家可以查看便利购", null, "确定", new DialogListeners.ConfirmListener() {
                                @Override
                                public void sure(boolean is, String remark) {
                                    if (is) {
                                        HashMap<String, String> paras = new HashMap<String, String>();
                                        paras.put(ActivityExtraKey.BUSINESS_REQUEST.toString(), BusinessRequestEnum.EASY_BUY.toString());
                                        paras.put(Constants.KEY_AUTH_STATUS, "4");
                                        paras.put(Constants.KEY_AUTH_RESULT, certificationResult);
                                        startClass(getString(R.string.UserAuthInActivity), paras);
                                        finish();
                                    } else {
                                        finish();
                                    }
                                }
                            }
                    );
                } else if (buyerCertificationStatus == 5) {
                    DialogHelper2.showHadTitelNormalDiaog(this, null, "只有零售店认证买家可以查看便利购", null, "确定", new DialogListeners.ConfirmListener() {
                                @Override
                                public void sure(boolean is, String remark) {
                                    if (is) {
                                        HashMap<String, String> paras = new HashMap<String, String>();
                                        paras.put(ActivityExtraKey.BUSINESS_REQUEST.toString(), BusinessRequestEnum.EASY_BUY.toString());
                                        paras.put(Constants.KEY_AUTH_STATUS, "5");
                                        paras.put(Constants.KEY_AUTH_RESULT, certificationResult);
                                        startClass(getString(R.string.UserAuthInActivity), paras);
                                        finish();
                                    } else {
                                        finish();
                                    }
                                }
                            }
                    );
                }
            }//data = null
            else {
                // Status 1 with null data is treated like a failed reply.
                finish();
            }
        } else {
            finish();
        }
    }

    private void showCertifyDialog() {
       // Like the status-0 dialog, except that confirming opens the account screen with no extras.
       DialogHelper2.showHadTitelNormalDiaog(this, "请先认证", "只有零售店认证买家可以查看便利购", "取消", "去认证", new DialogListeners.ConfirmListener() {
           @Override
           public void sure(boolean is, String remark) {
               if (is) {
                   startClass(getString(R.string.UserAuthAccountActivity), null);
                   finish();
               } else {
                   finish();
               }
           }
       });
    }

    private void handleCartCountResponse(ApiResponse response) {
        // A null reply or any status but 1 leaves the badge as it was.
        if (response == null || response.getStatus() != 1) {
            return;
        }
        CartTotalNum cartTotalNum = (CartTotalNum) response.getData();
        // getNum is passed straight to updateCartBadge as a long.
        updateCartBadge(cartTotalNum.getNum());
    }

    private void updateCartBadge(long count) {
        // Counts from 1 to 99 show as digits, so 5 shows "5"; 100 and above show "99+"; 0 or below
        // hide the badge.
        if (0 < count && count < 100) {
            cartCountView.setText(String.valueOf(count));
            cartCountView.setVisibility(View.VISIBLE);
        } else if (100 <= count) {
            cartCountView.setText("99+");
            cartCountView.setVisibility(View.VISIBLE);
        } else {
            cartCountView.setVisibility(View.GONE);
        }
    }

    /**
     * The category passed here is stored as an argument only when the fragment is first created.
     * Once the fragment is added, the new category reaches it through loadBrandList, and
     * nextPage is reset to 1 before the first page reloads.
     */
    public void categorySelect(EasyBuyFirstCategoryList category) {
        // Picking a category clears the search text.
        searchEdit.setText("");
        FragmentTransaction transaction;
        if(productFragment == null){
            productFragment = new ProductListFragment();
            Bundle args = new Bundle();
            args.putSerializable("category", category);
            productFragment.setArguments(args);
        }
        // Once added, the fragment is refreshed in place: the page counter goes back to 1, the
        // brand list reloads and the first page reloads. Otherwise it is added on the back stack
        // as "content_list".
        if(productFragment.isAdded()) {
            productFragment.nextPage = 1;
            productFragment.loadBrandList(category);
            productFragment.fristLoadList(null, true);
        } else {
            transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.push_right_in,R.anim.push_left_out);
            transaction.add(R.id.frame_content, productFragment);
            transaction.addToBackStack("content_list");
            transaction.commit();
        }
    }


    private void handleCategoryResponse(ApiResponse response) {
        // response is read without a null check, unlike the other handlers.
        if (response.getStatus() == 1) {
            EasyBuyCategory easyBuyCategory =  (EasyBuyCategory) response.getData();
            // A success reply with null data changes nothing on screen.
            if (easyBuyCategory == null) {
                return;
            }
            firstCategoryList = easyBuyCategory.getFirstCategoryList();
            if (firstCategoryList != null && firstCategoryList.size() > 0) {
                if(productFragment == null) {
                    EasyBuyFirstCategoryList selectCategory;
                    productFragment = new ProductListFragment();
                    // The initial category is the first second-level entry of the first top-level
                    // category when one exists, and otherwise that top-level category. For
                    // example, top-level list [X, Y] with X holding [A, B] picks A, while X with
                    // no sub-list picks X.
                    selectCategory = firstCategoryList.get(0);
                    if(null != selectCategory && null != selectCategory.getSecondCategoryList()) {
                        ArrayList<EasyBuyFirstCategoryList> allSecondlist = selectCategory.getSecondCategoryList();
                        if(null != allSecondlist && allSecondlist.size() > 0){
                            selectCategory = allSecondlist.get(0);
                        } else {
                            selectCategory = firstCategoryList.get(0);
                        }
                    } else {
                        selectCategory = firstCategoryList.get(0);
                    }
                    Bundle args = new Bundle();
                    args.putSerializable("category", selectCategory);
                    productFragment.setArguments(args);
                }
                // The category fragment is only built here with the new list; showCategoryList is
                // what adds it.
                if (categoryFragment == null) {
                    categoryFragment = new CategoryListFragment();
                    categoryFragment.setCategoryList(firstCategoryList);
                }

                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.push_right_in,R.anim.push_left_out);

                // The product list is added without a back-stack entry, so it forms the base layer
                // that back() never pops.
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.frame_content, productFragment)
                        .commit();
            } else {
                // An empty category list and a failed reply both show the bottom button and the
                // empty view.
                showButtomButton(true);
                findViewById(R.id.rl_empty_root).setVisibility(View.VISIBLE);
            }
        } else {
            showButtomButton(true);
            findViewById(R.id.rl_empty_root).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.store_search_edit: // 搜索
                // While search results are on screen a tap on the field does nothing. Otherwise
                // hideCategoryList pops the top back-stack entry, if there is one, and shows the
                // bottom button.
                if (searchFragment == null || !searchFragment.isAdded()) {
                    hideCategoryList();
                }
                break;
            case R.id.search_left_iv:
                finish();
                break;
            case R.id.tv_search:
                // Same check as the keyboard action, but empty input is ignored without a toast.
                String searchKeyword = searchEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(searchKeyword)) {
                    StringUtils2.hidInputKeyBord(getCurrentFocus(), EasyBuyActivity.this);
                    showSearchResult(searchKeyword);
                }
                break;
            case R.id.btn_scroll_to_top:
                // Both fragments are checked, so each visible list scrolls to its top.
                if (productFragment != null && productFragment.isAdded() && !productFragment.isHidden()) {
                    productFragment.scrollToTop();
                }
                if (searchFragment != null && searchFragment.isAdded() && !searchFragment.isHidden()) {
                    searchFragment.scrollToTop();
                }
                break;

            case R.id.btn_animation_buy_car:
                // The bill screen opens with no extras; onResume refreshes the badge on return.
                startClass(R.string.BillActivity, null);
                break;
            default:
                break;
        }
    }

    private void showSearchResult(String searchKeyword) {
        // The keyword is stored as an argument only when the fragment is first created. Once it is
        // added, later searches go through fristSearchByKeys instead of a new transaction, so the
        // back stack gains one "search_list" entry at most while it stays added.
        emptyEdit.requestFocus();
        if (searchFragment == null) {
            searchFragment = new SearchResultFragment();
            Bundle args = new Bundle();
            args.putCharSequence("keyword", searchKeyword);
            searchFragment.setArguments(args);
        }
        if(searchFragment.isAdded()) {
            searchFragment.fristSearchByKeys(searchKeyword);
        }else {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.push_right_in,R.anim.push_left_out);
            transaction.add(R.id.frame_content, searchFragment);
            transaction.addToBackStack("search_list");
            transaction.commit();
        }
    }

    public boolean isCategoryAdded() {
        // True only while the category fragment exists and is attached.
        return categoryFragment != null && categoryFragment.isAdded();
    }

    public void showCategoryList() {
        // The bottom button is hidden while the category list covers the content.
        showButtomButton(false);
        if (categoryFragment == null) {
            categoryFragment = new CategoryListFragment();
            // The fragment keeps the list it was given at creation, so a list loaded later does
            // not reach an existing instance through this path.
            categoryFragment.setCategoryList(firstCategoryList);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.push_left_in,R.anim.push_left_out);
        // A new transaction adds the fragment each time and pushes a "category_list" entry.
        transaction.add(R.id.frame_content, categoryFragment);
        transaction.addToBackStack("category_list");
        transaction.commit();
    }

    public void hideCategoryList() {
        // This pops whatever entry is on top, not only the category list, and does nothing at all
        // while search results are added.
        if ((searchFragment == null||!searchFragment.isAdded()))
        {
            if(fragmentManager.getBackStackEntryCount() != 0) {
                getSupportFragmentManager().popBackStack();
            }
            showButtomButton(true);
        }
    }
    public boolean back(){
        // With nothing to pop it returns true so onBackPressed lets the default handling close the
        // activity. Otherwise it pops one entry, clears the search text and returns false.
        if(fragmentManager.getBackStackEntryCount() == 0) {
            return true;
        } else {
            getSupportFragmentManager().popBackStack();
            searchEdit.setText("");
            return false;
        }
    }
    @Override
    public void onBackPressed() {
        if(back()){
            super.onBackPressed();
        }
    }

    public void showButtomButton(boolean show){
        // Visibility is toggled by id on each call, with no view kept in a field.
        if(show) {
            findViewById(R.id.view_bottom_button).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.view_bottom_button).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge each time the activity returns to the front, for example after the
        // bill screen.
        loadCartCount();
    }

    public void hideScrollTopButton(boolean hide){
        // Public so other code can show or hide the button by id, for example depending on scroll
        // position.
        if(hide) {
            findViewById(R.id.btn_scroll_to_top).setVisibility(View.GONE);
        } else {
            findViewById(R.id.btn_scroll_to_top).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        // Every non-null event is cast to EventBusObject before its type is read; type 10001
        // reloads the cart count.
        if (event != null && ((EventBusObject) event).getType() == 10001) {
            loadCartCount();
        }
    }
}
