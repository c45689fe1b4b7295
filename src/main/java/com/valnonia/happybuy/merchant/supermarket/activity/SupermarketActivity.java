/*
 * Hosts the supermarket screen and holds the SearchParams state (category, branch ids, sort type,
 * activity id) that its child fragments read and change through their onAttach casts. afterViews
 * first seeds that state from the URL parameters, then shows a MainSupermarketFragment as the
 * content fragment and a MainTabFragment in R.id.main_tab. Buy and delete clicks refetch the cart
 * and broadcast the product count as a CartNumHolder event. DrawableStartInfo events start a
 * fly-to-cart animation. Both finish and a confirmed back press go to goToMainActivity(10).
 */
package com.valnonia.happybuy.merchant.supermarket.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valnonia.cms.cms.CartNumHolder;
import com.valnonia.component.animation.CartAnimator;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.api2.HappyBuyNetClient;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.happybuy.R;
import com.valnonia.happybuy.fragment.common.MainTabFragment;
import com.valnonia.happybuy.merchant.SearchParams;
import com.valnonia.happybuy.merchant.callback.MerchantActionListener;
import com.valnonia.happybuy.merchant.supermarket.list.MainSupermarketFragment;
import com.valnonia.happybuylibs.HappyBuyActivity;
import com.valnonia.happybuylibs.HappyBuyFragment;
import com.valnonia.happybuylibs.model.DrawableStartInfo;
import com.valnonia.happybuylibs.bean.cart.CartEntity;
import com.valnonia.happybuylibs.bean.merch.BuyPermissionInfo;
import com.valnonia.happybuylibs.bean.merch.MerchantList;

import java.util.ArrayList;
import java.util.HashMap;

public class SupermarketActivity extends HappyBuyActivity implements SearchParams, MerchantActionListener {
    /**
     * Pixel size of the flying cart image, set in afterViews from 30dp; flyToCart relies on
     * afterViews having run first.
     */
    int cartIconSize;
    TextView tab3Text;
    RelativeLayout container;
    /**
     * Holds only the MainSupermarketFragment, at index 0; onKeyDown reads that index to reach the
     * filter popup.
     */
    private ArrayList<HappyBuyFragment> tabFragments;
    private MainTabFragment mainTabFragment;
    private BuyPermissionInfo permissionInfo;
    /**
     * Starts at 1, but setCategoryID and SupermarketFragment.categorySelect reset it to -1 once a
     * category is chosen.
     */
    private long sortType = 1L;
    private long activityId = -1;
    private String categoryId = null;
    /**
     * Starts empty, not null; setBranchID(null) is the only way it becomes null, so readers of
     * getBranchID must allow both.
     */
    private ArrayList<String> branchIds = new ArrayList<>();


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //相当于重置了该Activity的Intent 创建一个新Activity是不会走这里的
        setIntent(intent);
    }

    @Override
    public int getViewId() {
        return R.layout.activity_supermarket_hb;
    }

    @Override
    public void afterViews() {
        // Parses the launch parameters before any fragment is created, so the fragments see the
        // requested category and branches on their first read.
        HashMap<String, String> param = getUrlParam();
        if (param.containsKey("categoryId")) {
            categoryId = param.get("categoryId");
        }
        if (param.containsKey("branchId")) {
            // A comma list such as "12,34" becomes ["12","34"]; an empty value keeps the initial
            // empty list.
            String branchIds = param.get("branchId");

            if (!TextUtils.isEmpty(branchIds)) {
                this.branchIds = new ArrayList<>();
                String[] ids = branchIds.split(",");
                for (int i = 0; i < ids.length; i++) {
                    this.branchIds.add(ids[i]);
                }
            }
        }
        DensityUtils.dip2px(this, 0.0F);
        setupWindow();
        cartIconSize = DensityUtils.dip2px(ClientInfo.context, 30.0F);
        tabFragments = new ArrayList<>();
        container = (RelativeLayout) ButterKnife.findById(this, R.id.layout);
        tab3Text = (TextView) ButterKnife.findById(this, R.id.tab3_text);
        MainSupermarketFragment mainSupermarketFragment = new MainSupermarketFragment();
        tabFragments.add(mainSupermarketFragment);
        // The fragment at index 0 is shown as the screen content; the tab fragment goes into its
        // own container below.
        showFragment(tabFragments.get(0));
        mainTabFragment = new MainTabFragment();
        replace(R.id.main_tab, mainTabFragment);
    }


    @Override
    public void finish() {
        // super.finish is never called here, so any finish request sends the user to the main
        // activity with argument 10 instead of just closing this one.
        goToMainActivity(10);
    }

    public void setPermissionInfo(BuyPermissionInfo permissionInfo) {
        this.permissionInfo = permissionInfo;
    }

    public BuyPermissionInfo getPermissionInfo() {
        return permissionInfo;
    }

    @Override
    public void onBuyClick(ImageView imageView, final int[] location) {
        // Both cart actions only trigger a recount; the image and location arguments are not used
        // here.
        updateCarInfo();
    }

    @Override
    public void onDeleteClick() {
        updateCarInfo();
    }

    @Override
    public void viewDetail(MerchantList merchantList) {
        // Opens the merchant detail screen by its class-name string resource, passing the merchant
        // id as a string under "merchId".
        startClass(getString(R.string.HappyBuyMerchDetailActivity)
                , MapUtils.getHashObj(new String[]{"merchId", String.valueOf(merchantList.getMerchId())}));
    }

    //更新购物车数据数量
    public void updateCarInfo() {
        // Fetches the cart for the current token and posts the product count; a null result posts
        // 0 so listeners still reset their badge.
        HappyBuyNetClient.getInstance().getIHappyBuyNetApi(new DataCallback<CartEntity>(new CartEntity(), this) {
            @Override
            public void onSuccess(CartEntity result, int id) {
                if (result != null) {
                    EventBusUtils.post(new CartNumHolder(result.getProdNum()));
                } else {
                    EventBusUtils.post(new CartNumHolder(0));
                }
            }
        }).getCartData(getToken());
    }

    @Override
    public long getSortType() {
        return sortType;
    }

    @Override
    public String getSearchKey() {
        // This screen has no search key, topic or coupon: these getters return null and the
        // matching setters drop their argument.
        return null;
    }

    @Override
    public ArrayList<String> getBranchID() {
        return branchIds;
    }

    @Override
    public String getCategoryID() {
        return categoryId;
    }

    @Override
    public long getActivityID() {
        return activityId;
    }

    @Override
    public String getTopicID() {
        return null;
    }

    @Override
    public void setTopicID(String id) {
    }

    @Override
    public void setSortType(long sortType) {
        this.sortType = sortType;
    }

    @Override
    public void setSearchKey(String s) {

    }

    @Override
    public void setBranchID(ArrayList<String> branchID) {
        // A null argument clears the field to null; otherwise the existing list is emptied and
        // refilled, so a list reference handed out by getBranchID sees the new ids.
        if (branchID == null) {
            branchIds = null;
        } else {
            if (this.branchIds != null) {
                branchIds.clear();
            } else {
                branchIds = new ArrayList<>();
            }
            branchIds.addAll(branchID);
        }
    }

    @Override
    public void setCategoryID(String categoryID) {

        // Sort type and activity id go back to -1 only when the category really changes, ignoring
        // case: from "A" to "a" nothing changes, from "A" to "B" both reset. A null id while one
        // is set counts as a change.
        if (this.categoryId == null) {
            this.sortType = -1;
            this.activityId = -1;
            this.categoryId = categoryID;
        } else {
            if (!this.categoryId.equalsIgnoreCase(categoryID)) {
                this.sortType = -1;
                this.activityId = -1;
                this.categoryId = categoryID;
            }
        }
    }

    @Override
    public void setActivityID(long activityID) {
        this.activityId = activityID;
    }

    @Override
    public String getCouponId() {
        return null;
    }

    /**
     * @param inStartPosition 创建动画的起点坐标
     */
    void flyToCart(final Drawable drawable, final int[] inStartPosition) {
        // Needs a drawable and at least an x and a y coordinate; anything less skips the animation
        // silently.
        if (drawable == null || inStartPosition == null || inStartPosition.length <= 1)
            return;
        // Passes the 30dp icon size for both width and height, tab3Text, the root container and a
        // 0.5f factor to the animator.
        CartAnimator.AddToRoundCartbyPosition(cartIconSize, cartIconSize, drawable, inStartPosition, tab3Text, this, container, 0.5f);
    }

    /**
     * Event bus subscriber for DrawableStartInfo posts from anywhere in the app; runs on the main
     * thread so the animation can touch views.
     */
    public void onEventMainThread(DrawableStartInfo flyToCartEvent) {
        flyToCart(flyToCartEvent.getDrawable(), flyToCartEvent.getStartLocation());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // On back, an open filter popup in the content fragment is dismissed first; only
            // without a popup does the double-press exit check run.
            boolean isShowing = false;
            MainSupermarketFragment main = null;
            if (tabFragments.get(0) instanceof MainSupermarketFragment) {
                main = (MainSupermarketFragment) tabFragments.get(0);
                isShowing = main.isPopShowing();
            }
            if (isShowing && main != null) {
                /*关闭弹出框*/
                main.dimissPop();
            } else {
                //MainTabFragment 连按两次退出
                if (mainTabFragment != null && mainTabFragment.exitBy2Click(this)) {
                    // exitBy2Click returns true only on a qualifying second press; then the user
                    // is sent to the main activity.
                    goToMainActivity(10);
                }
            }
        }
        // Always returns false, for back and every other key.
        return false;
    }
}
