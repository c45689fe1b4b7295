/*
 * Shows the seller's header. It inflates its layout into itself and fills the store name, round
 * logo, VIP badge and certification icon from a UserInfo. It also dims or enables the
 * collect-money and fast-goods buttons. Taps on the six wired child views go through onClick to
 * the SellerActionListener given to setSellUserClick, and nothing happens while none is set. A
 * per-user preference, keyed by "home_page_host" plus the stored mobile number, records the chosen
 * home screen. Three methods rebuild the seller home string and compare it with that value: one
 * tints the home toggle, one confirms toggling it in a dialog, and one drops it when seller
 * authorization is lost.
 */
package com.valnonia.store.my.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.component.widgets.DrawableCenterTextView;
import com.valnonia.core.bean.UserInfo;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.AuthenticationStatus;
import com.valnonia.core.enums.UserTypeEnum;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.store.StoreResources;

public class SellerUserInfoView extends LinearLayout implements View.OnClickListener {

    /**
     * 切换回买家的TextView
     */
    private TextView changeManagerView;
    /**
     * 我的店铺分享按钮
     */
    private TextView shareView;
    private ImageView userImage;
    private TextView storeNameView;
    private TextView viewStoreView;

    private LinearLayout changeToHomeLayout;
    private TextView changeToHomeText;
    private ImageView changeToHomeIcon;

    private DrawableCenterTextView collectMoneyView;

    private DrawableCenterTextView fastGoodsView;
    /**
     * 用户认证状态图片
     */
    private ImageView userTypeImage;
    private TextView userTypeDesc;

    /**
     * 是否是首页
     */
    private boolean isHomePage;

    /**
     * Kept from the constructor and used for string resources, preferences, the confirm dialog and
     * the BaseActivity cast in getCtrl.
     */
    private Context context;

    /**
     * Null until setSellUserClick is called; every branch of onClick checks for null, so earlier
     * taps are ignored.
     */
    private SellerActionListener listener;

    public SellerUserInfoView(Context context) {
        this(context,null);
    }

    public SellerUserInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SellerUserInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs inside the constructor right after super, so every child view exists before any
        // public setter can be called.
        initView(context);
    }

    private void initView(Context context){
        this.context = context;
        // Passing this as the root attaches the layout's views under this LinearLayout, so the
        // lookups below search this view's own children.
        View root = inflate(getContext(), StoreResources.LayoutRes2.fragment_my_seller_top, this);
        changeManagerView = (TextView) root.findViewById(StoreResources.IdRes2.tv_buyer_selller_change_manager);
        shareView = (TextView) root.findViewById(StoreResources.IdRes2.tv_my_store_share);
        userImage = (ImageView) root.findViewById(StoreResources.IdRes2.user_img);
        storeNameView = (TextView) root.findViewById(StoreResources.IdRes2.tv_my_store_name);
        viewStoreView = (TextView) root.findViewById(StoreResources.IdRes2.tv_view_my_store);
        changeToHomeLayout = (LinearLayout) root.findViewById(StoreResources.IdRes2.ll_change_to_home);
        changeToHomeText = (TextView) root.findViewById(StoreResources.IdRes2.tv_seller_change_to_home);
        changeToHomeIcon = (ImageView) root.findViewById(StoreResources.IdRes2.iv_seller_change_to_home_ico);
        collectMoneyView = (DrawableCenterTextView) root.findViewById(StoreResources.IdRes2.tv_collect_money);
        fastGoodsView = (DrawableCenterTextView) root.findViewById(StoreResources.IdRes2.tv_fast_goods);
        userTypeImage = (ImageView) root.findViewById(StoreResources.IdRes2.user_type_image);
        userTypeDesc = (TextView) root.findViewById(StoreResources.IdRes2.user_type_desc);

        viewStoreView.setOnClickListener(this);
        changeManagerView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        changeToHomeLayout.setOnClickListener(this);
        collectMoneyView.setOnClickListener(this);
        fastGoodsView.setOnClickListener(this);



        // These calls must come after setOnClickListener, because setting a listener makes a view
        // clickable again. Both buttons then stay dimmed until setUserInfo enables them for a
        // non-clerk, or a caller uses setFastGood, setCollectMoney or setViewClickEnable.
        setViewClickEnable(fastGoodsView,false);
        setViewClickEnable(collectMoneyView,false);
        changeManagerView.setVisibility(VISIBLE);
        // Reads the stored home page now, so the toggle's colour and icon are right from the first
        // layout.
        refreshHomePageState();
    }

    /**
     * Rebinds the header from info, which must be non-null because its getters are called
     * directly. Clerks skip setNotCleckRight, so their two action buttons keep whatever state they
     * already had.
     */
    public void setUserInfo(UserInfo info){
        storeNameView.setText(info.getStallsName());
        changeManagerView.setText(context.getString(StoreResources.ActivityIds.my_change_to_buyer));
        changeManagerView.setVisibility(VISIBLE);
        viewStoreView.setClickable(true);

        // Appends a size of 140 to the logo URL through ImageUrlUtils and shows it as a circle,
        // passing the default head drawable to the loader.
        ImageLoader.displayCicleImage(ImageUrlUtils.addImageSize(info.getSellerLogo(), 140), userImage, StoreResources.DrawableRes2.user_default_head);
        // A VIP value of exactly 1 puts the ic_cheng drawable at the end of the name with 10 px
        // padding. Any other value clears both, so a rebound view drops an old badge.
        if(info.getVip() == 1) {
            storeNameView.setCompoundDrawablePadding(10);
            storeNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, StoreResources.DrawableRes2.ic_cheng, 0);
        } else {
            storeNameView.setCompoundDrawablePadding(0);
            storeNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        if (info.isSchoolyProxy()) {
            userTypeDesc.setVisibility(View.VISIBLE);
        } else {
            userTypeDesc.setVisibility(View.GONE);
        }

        // Only status 3 shows the attested icon; every other value shows the unauthorised icon.
        if (info.getBuyerCertificationStatus() == 3) {
            userTypeImage.setImageResource(StoreResources.DrawableRes2.icon_attestation);
        } else {
            userTypeImage.setImageResource(StoreResources.DrawableRes2.icon_unautherized);
        }

        //如果不是员工，设置状态，员工暂不设权限
        if (!info.isClerk()) {
            setNotCleckRight(info);
        }
    }

    /**
     * 非员工时设置收款服务和快速上新是否可点
     * @param info
     */
    private void setNotCleckRight(UserInfo info){
        setViewClickEnable(collectMoneyView, true);
        if (info.isSchoolyProxy()) {//校园小店
            setViewClickEnable(fastGoodsView,false);
        }else{//标准店，特约店
            setViewClickEnable(fastGoodsView,true);
        }
    }

    /**
     * 设置授权状态
     * AuthenticationStatus
     */
    public void setAuthenticationStatus(AuthenticationStatus mAuthenticationStatus,UserInfo info){
        // Delegates as is. info must be non-null whenever the seller home page is stored, because
        // its clerk flags are read then.
        applyAuthenticationStatus(mAuthenticationStatus,info);
    }

    /**
     *
     * @param view
     * @param isEnable true 设置相应点击事件且可点 false 不可点
     */
    public void setViewClickEnable(View view,boolean isEnable){
        // Only clickability and alpha change; the listener from initView stays attached, and
        // setClickable(false) is what stops the taps.
        if(isEnable) {
            view.setClickable(true);
            view.setAlpha(1f);
        }else{
            view.setClickable(false);
            view.setAlpha(0.3f);
        }
    }

    /**
     * 快速上新
     * @param isEnable
     */
    public void setFastGood(boolean isEnable){
        setViewClickEnable(fastGoodsView, isEnable);
    }

    /**
     * 收款服务
     * @param isEnable
     */
    public void setCollectMoney(boolean isEnable){
        setViewClickEnable(collectMoneyView, isEnable);
    }

    /**
     * Returns the context as a BaseActivity, or null when the view was built with any other kind
     * of context.
     */
    public BaseActivity getCtrl() {
        BaseActivity ctrl = null;
        if (context != null && context instanceof BaseActivity) {
            ctrl = (BaseActivity) context;
        }
        return ctrl;
    }

    /**
     * 授权状态
     * @param status
     */
    private void applyAuthenticationStatus(AuthenticationStatus status,UserInfo info) {
        // Does nothing unless the stored home page is the seller screen.
        if (isHomePageSetToSeller() && context != null) {
            // A non-clerk loses access unless the status is PASSED. For a clerk the status is
            // overridden and only activation decides, so an inactive clerk with PASSED still loses
            // access.
            boolean loss = (status != AuthenticationStatus.PASSED);
            if (info.isClerk()) {//如果是员工则判断是否是副掌柜激活
                loss = (!info.isActivationClerk());
            }
            if (loss) {
                // Removing this key drops the seller home page, and the second key clears the
                // stored role as well.
                String key = "home_page_host" + AppPreferences.getUserMobile(context);
                AppPreferences.removeKeyValue(context, key);

                //此处需清除[记下备选角色]
                AppPreferences.removeKeyValue(context, "my_fragment_user_type");

                // Finishes the current activity, then calls goToMainActivity with 0. With no
                // BaseActivity context, only the preferences are cleared.
                if (getCtrl()!=null) {
                    getCtrl().getActivity().finish();
                    getCtrl().goToMainActivity(0);
                }
            }
        }
    }

    /**
     * 刷新首页状态
     */
    private void refreshHomePageState() {
        // Builds the seller home string as the MainBusinessAssistantActivity resource text, then
        // "?", then USER_TYPE's string form, "=" and SELL's string form. isHomePage is true only
        // on an exact match with the stored value.
        String key = "home_page_host" + AppPreferences.getUserMobile(context);
        String oldHomePage = AppPreferences.getStringValue(context, key);
        String curHomePage = context.getString(StoreResources.ActivityIds.MainBusinessAssistantActivity);
        UserTypeEnum type = UserTypeEnum.SELL;
        curHomePage += "?" + ActivityExtraKey.USER_TYPE.toString() + "=" + type;
        isHomePage = curHomePage.equals(oldHomePage);

        // Grey text with the first icon means this is not the home page; orange text with the
        // second icon means it is.
        if(!isHomePage){
            changeToHomeText.setTextColor(Color.parseColor("#666666"));
            changeToHomeIcon.setImageResource(StoreResources.DrawableRes2.my_change_to_home_page_ico);
        }else{
            if(null!=changeToHomeText) {
                changeToHomeText.setTextColor(Color.parseColor("#FF5D20"));
                changeToHomeIcon.setImageResource(StoreResources.DrawableRes2.my_change_to_home_page_ico2);
            }
        }
    }

    /**
     * 设置是否设为首页
     */
    public void changeHomePageDialog(){
        // Rebuilds the same seller home string as refreshHomePageState and compares it with the
        // stored value.
        String key = "home_page_host" + AppPreferences.getUserMobile(context);
        final String old = AppPreferences.getStringValue(context, key);
        String tmp = context.getString(StoreResources.ActivityIds.MainBusinessAssistantActivity);
        UserTypeEnum type = UserTypeEnum.SELL;
        tmp += "?" + ActivityExtraKey.USER_TYPE.toString() + "=" + type;
        final String cur = tmp;

        // If the values differ, the dialog offers to make this screen the home page; if they
        // match, it offers to cancel. The confirm label follows the same choice.
        String msg = !cur.equals(old) ? context.getString(StoreResources.ActivityIds.dialog_my_seller_change_to_home_message) :
                                        context.getString(StoreResources.ActivityIds.dialog_my_seller_change_to_home_cancel);
        String btnCancel = context.getString(StoreResources.ActivityIds.dialog_my_seller_cancel);
        String btnConfirm =!cur.equals(old) ? context.getString(StoreResources.ActivityIds.my_change_to_home_page_btn) :
                                               context.getString(StoreResources.ActivityIds.dialog_my_seller_sure);


        // Casts context directly, so this method needs a BaseActivity context, unlike getCtrl.
        final ConfirmDialog dialog = new ConfirmDialog(((BaseActivity)context));
        dialog.show(null, msg, btnCancel, btnConfirm
                , new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm toggles the setting: a matching value becomes the empty string
                        // and any other value becomes cur. The toggle is then repainted from the
                        // new preference.
                        AppPreferences.setStringValue(context, key, old.equals(cur) ? "" : cur);
                        refreshHomePageState();
                        // old still holds the value read when the dialog was built, so the toast
                        // reports the direction of the toggle just made.
                        if (!old.equals(cur)) {
                            ToastUtils.toastShow(context, "设置成功，下次启动APP将直接进入当前界面",  StoreResources.DrawableRes2.tip_info_xhdip);

                        } else {
                            ToastUtils.toastShow(context, "取消设置成功",StoreResources.DrawableRes2.tip_info_xhdip);
                        }
                        dialog.dismiss();
                    }
                });
    }

    /**
     * 是否是首页
     * @return
     */
    private boolean isHomePageSetToSeller(){
        // Same comparison as refreshHomePageState, but it only returns the result and leaves
        // isHomePage and the views unchanged.
        String key = "home_page_host" + AppPreferences.getUserMobile(context);
        String old = AppPreferences.getStringValue(context, key);
        String tmp = context.getString(StoreResources.ActivityIds.MainBusinessAssistantActivity);
        UserTypeEnum type = UserTypeEnum.SELL;
        tmp += "?" + ActivityExtraKey.USER_TYPE.toString() + "=" + type;
        return old.equals(tmp) ? true : false;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id to the matching listener method; ids outside the six wired
        // views do nothing.
        int viewId = v.getId();
        if(viewId == StoreResources.IdRes2.ll_change_to_home){//首页
           if(null!=listener){
               listener.changeToHome();
           }
        }else if(viewId == StoreResources.IdRes2.tv_buyer_selller_change_manager){//切换到买家
            if(null!=listener){
                listener.changeToBuy();
            }
        }else if(viewId == StoreResources.IdRes2.tv_my_store_share){//店铺分享
            if(null!=listener){
                listener.share();
            }
        }else if(viewId == StoreResources.IdRes2.tv_view_my_store){//查看店铺能力
            if(null!=listener){
                listener.viewMyStore();
            }
        }else if(viewId ==  StoreResources.IdRes2.tv_collect_money){//收款服务
            if(null!=listener){
                listener.collectMoney();
            }
        }else if(viewId == StoreResources.IdRes2.tv_fast_goods){//快速上新
            if(null!=listener){
                listener.fastGoods();
            }
        }
    }

    /**
     * One callback per wired child view; the host decides what each action does.
     */
    public interface SellerActionListener{
        /**
         * 改为首页
         */
        void changeToHome();
        /**
         * 切换到买家
         */
        void changeToBuy();
        /**
         * 店铺分享
         */
        void share();
        /**
         * 查看店铺能力
         */
        void viewMyStore();
        /**
         * 收款服务
         */
        void collectMoney();
        /**
         * 快速上新
         */
        void fastGoods();
    }

    /**
     * 绑定点击事件
     * @param listener
     */
    public void setSellUserClick(SellerActionListener listener) {
        // Replaces any earlier listener; passing null silences every tap.
        this.listener = listener;
    }
}
