/*
 * Inflates widget_user_info into itself and presents the buyer header. Callers push data through
 * setUserInfo, setCount, setAuthenticationStatus and the smaller setters. Clicks on five regions
 * are forwarded to the listener given to setOnTitleClick. The role-switch button starts invisible
 * and becomes visible only through setAuthenticationStatus or setTitleLeftViewVisible. Its red dot
 * depends on both a caller flag and the stored preference "change_to_seller_point".
 */
package com.valnonia.store.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.core.bean.UserInfo;
import com.valnonia.core.enums.AuthenticationStatus;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.store.R;

/**
 * Buyer profile header showing avatar, name, two collection counters, a message red dot and a
 * buyer/seller switch entry; clicks are forwarded to UserInfoClickListener.
 */
public class BuyUserInfoNewView extends LinearLayout implements View.OnClickListener {

    /**
     * Kept from construction so setAuthenticationStatus can read and write preferences.
     */
    private Context context;
    private ImageView userImage;// 头像
    private TextView collectLeftLabel;// 收藏左侧列表文字描述
    private TextView collectCountLeft;
    private TextView collectRightLabel;// 收藏右侧列表文字描述
    private TextView collectCountRight;
    private TextView userName;// 用户名
    private ImageView nameIcon;
    private TextView settingLabel;// 用户设置文字
    private ImageView userTypeImage;// 用户类型图标
    private TextView userTypeDesc;//用户类型描述
    private ImageView titleLeftIcon;//左侧标题的图标
    private TextView titleLeftText;// 标题左部分文字描述
    private LinearLayout bgLayout;

    private View changeTypeButton;// 切换按钮
    /**
     * Same view as settingLabel, since both are looked up by R.id.btn_user_setting.
     */
    private TextView settingButton;
    private View titleRightButton;// 右侧按钮
    private LinearLayout collectProductLayout;// 底部货品收藏按钮
    private LinearLayout collectStoreLayout;// 底部档口收藏按钮

    private View rightView;// 右侧按钮
    private View shareView;// 右侧分享按钮

    /**
     * May be null; every click branch checks it, so clicks before setOnTitleClick are dropped.
     */
    private UserInfoClickListener titleClickListener;

    public void setOnTitleClick(UserInfoClickListener cl){
        titleClickListener = cl;
    }

    public BuyUserInfoNewView(Context context) {
        this(context, null);
    }

    public BuyUserInfoNewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BuyUserInfoNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    private void initLayout(Context context) {
        this.context = context;
        // The layout is inflated without a parent and added explicitly, so these params decide its
        // size: full width, height wrapping content.
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        View view = View.inflate(this.getContext(), R.layout.widget_user_info, null);
        bgLayout = (LinearLayout) view.findViewById(R.id.view_bg);
        //用户切换区域
        changeTypeButton = view.findViewById(R.id.btn_change_user_type);
        titleRightButton = view.findViewById(R.id.btn_title_right);
        // These four views are searched inside the switch button and the right button, so their
        // ids must be descendants of those containers.
        titleLeftText = (TextView) changeTypeButton.findViewById(R.id.title_left_text);
        titleLeftIcon = (ImageView) changeTypeButton.findViewById(R.id.title_left_icon);
        rightView = titleRightButton.findViewById(R.id.right_view);
        shareView = titleRightButton.findViewById(R.id.share_view);
        //  用户详细信息视图
        userImage = (ImageView) view.findViewById(R.id.user_img);
        collectLeftLabel = (TextView) view.findViewById(R.id.txt_collect_left);
        collectCountLeft = (TextView) view.findViewById(R.id.txt_collect_count_left);
        collectRightLabel = (TextView) view.findViewById(R.id.txt_collect_right);
        collectCountRight = (TextView) view.findViewById(R.id.txt_collect_count_right);
        userName = (TextView) view.findViewById(R.id.txt_user_name);
        settingLabel = (TextView) view.findViewById(R.id.btn_user_setting);
        userTypeImage = (ImageView) view.findViewById(R.id.user_type_image);
        userTypeDesc = (TextView) view.findViewById(R.id.user_type_desc);
        nameIcon = (ImageView) view.findViewById(R.id.name_icon);

        settingButton = (TextView) view.findViewById(R.id.btn_user_setting);
        collectProductLayout = (LinearLayout) view.findViewById(R.id.btn_show_collect_product);
        collectStoreLayout = (LinearLayout) view.findViewById(R.id.btn_show_collect_product_store);


        changeTypeButton.setOnClickListener(this);
        titleRightButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);
        collectProductLayout.setOnClickListener(this);
        collectStoreLayout.setOnClickListener(this);
        // Default texts and visibility are applied before the inflated tree is attached.
        applyDefaultState();
        addView(view, params);
    }

    private void applyDefaultState() {
        // INVISIBLE rather than GONE keeps the button's space, so the header does not shift when
        // it later appears.
        changeTypeButton.setVisibility(View.INVISIBLE);//设置用户身份切换按钮隐藏
        titleRightButton.setVisibility(View.VISIBLE);//设置用户信息按钮可见。

        bgLayout.setBackgroundResource(R.drawable.assisant_buyer_bg);
        settingLabel.setText("个人设置");

        //显示右侧按钮
        rightView.setVisibility(View.VISIBLE);
        titleRightButton.setVisibility(View.VISIBLE);
        userTypeImage.setVisibility(View.VISIBLE);
        collectLeftLabel.setText("货品收藏");
        collectRightLabel.setText("档口收藏");

    }

    /**
     * 设置标题最左边标题文字描述
     */
    public void setTitleLeftText(String text) {
        titleLeftText.setText(text);
    }

    /**
     * 设置个人信息底部左侧描述文字对应的数量
     */
    public void setCollectCountLeft(int collectCountLeft) {
        this.collectCountLeft.setText(String.valueOf(collectCountLeft));
    }

    /**
     * 设置个人信息底部右侧描述文字对应的数量
     */
    public void setCollectCountRight(int collectCountRight) {
        this.collectCountRight.setText(String.valueOf(collectCountRight));
    }

    /**
     * 是否显示提醒红点
     */
    public void showMessageHit(int visibility) {
        // Looks up red_dot2 inside right_view on every call, so that id must exist there.
        rightView.findViewById(R.id.red_dot2).setVisibility(visibility);
    }

    /**
     * 底部货品收藏
     **/
    public void enableBottomLeftClick(boolean enable) {
        // Only toggles clickability; the listener stays attached.
        collectProductLayout.setClickable(enable);
    }

    /**
     * 底部档口收藏
     **/
    public void enableBottomRightClick(boolean enable) {
        collectStoreLayout.setClickable(enable);
    }

    /**
     * 个人信息
     **/
    public void enableUserInfoClick(boolean enable) {
        settingButton.setClickable(enable);
    }

    @Override
    public void onClick(View view) {
        // The ids are distinct, so at most one of the separate checks below fires per click.
        int id = view.getId();
        if (id == R.id.btn_show_collect_product_store) {
            if (titleClickListener != null) {
                titleClickListener.onCollectClickRight();
            }
        }
        if (id == R.id.btn_show_collect_product) {
            if (titleClickListener != null) {
                titleClickListener.onCollectClickLeft();
            }
        }
        if (id == R.id.btn_user_setting) {
            if (titleClickListener != null) {
                titleClickListener.onUserInfoClick();
            }
        }
        if (id == R.id.btn_change_user_type) {
            if (titleClickListener != null) {
                titleClickListener.titleClickLeft();
            }
        }
        if (id == R.id.btn_title_right) {
            if (titleClickListener != null) {
                titleClickListener.titleClickRight();
            }
        }

    }
    /**
     * 是否显示切换到卖家的红点
     */
    public void setChangeToSellerPoint(Context context, boolean bl) {
        // The dot is drawn to the right of the switch label only when the stored value is 0 and bl
        // is true. Example: stored 0 with bl true shows it, while stored 1 clears it whatever bl
        // is.
        if (titleLeftText != null) {
            if (AppPreferences.getIntValue(context,
                    "change_to_seller_point") == 0 && bl) {
                titleLeftText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.red_normal_dot, 0);
            } else {
                titleLeftText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }
    public void setTitleLeftViewVisible(int visibility){
        if(changeTypeButton != null){
            changeTypeButton.setVisibility(visibility);
        }
    }

    /**
     * 加载用户数据
     **/
    public void setUserInfo(UserInfo userInfo) {
        // Expects a non-null userInfo, unlike setAuthenticationStatus. Certification status 3
        // selects icon_attestation, and every other value selects icon_unautherized.
        ImageLoader.displayCicleImage(userInfo.getBuyerLogo(), userImage,
                R.drawable.user_default_head);
        userName.setText(userInfo.getName());
        nameIcon.setVisibility(View.GONE);
        if(userInfo.getBuyerCertificationStatus() == 3){
            userTypeImage.setImageResource(R.drawable.icon_attestation);
        }else{
            userTypeImage.setImageResource(R.drawable.icon_unautherized);
        }

    }

    /**
     * 设置货品收藏和档口收藏数量、消息
     */
    public void setCount(int collectProductNumber, int collectStoreNumber,
                         int messageNumer) {
        collectCountLeft.setText(String.valueOf(collectProductNumber));
        collectCountRight.setText(String.valueOf(collectStoreNumber));
        // A positive message count shows the red dot; zero or a negative count hides it with GONE.
        if (messageNumer > 0) {
            showMessageHit(VISIBLE);
        } else {
            showMessageHit(GONE);
        }

    }
    /**
     * 改变用户状态
     */
    public void setAuthenticationStatus(AuthenticationStatus status, UserInfo userInfo){
        // Two independent steps follow: the red dot with its preference, then the switch button's
        // visibility and label; a null userInfo skips both.
        if(userInfo != null){
            // On PASSED the supply-proxy flag is saved and the dot is requested only when that
            // flag is not 1; any other status, including null, clears the dot.
            if(status != null &&  status == AuthenticationStatus.PASSED){
                AppPreferences.setIsSupplyProxy(context,
                        userInfo.getIsSupplyProxy());
                setChangeToSellerPoint(context, userInfo
                        .getIsSupplyProxy() != 1);
            }else{
                setChangeToSellerPoint(context, false);
            }
            // Non-clerks always see the button; the label follows the status, and a null status
            // leaves the previous label in place.
            if (!userInfo.isClerk()) {
                changeTypeButton.setVisibility(View.VISIBLE);
                if (status == AuthenticationStatus.PASSED) {
                    titleLeftText.setText("切换为卖家");
                } else if (status == AuthenticationStatus.NOT_PASSED) {
                    titleLeftText.setText("我的认证");
                } else if (status == AuthenticationStatus.NONE) {
                    titleLeftText.setText("申请入驻云市场");
                } else if (status == AuthenticationStatus.UNFINISH) {
                    titleLeftText.setText("我的认证");
                } else if (status == AuthenticationStatus.IN) {
                    titleLeftText.setText("我的认证");
                }
            } else {
                // Clerks get the switch only when activated; otherwise the button is hidden but
                // keeps its space.
                if (userInfo.isActivationClerk()) {
                    changeTypeButton.setVisibility(View.VISIBLE);
                    titleLeftText.setText("切换为卖家");
                }else {
                    changeTypeButton.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
