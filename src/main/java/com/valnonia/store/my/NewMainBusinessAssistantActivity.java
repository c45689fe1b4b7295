/*
 * Builds the buyer's personal screen: a profile header, product and store collection counts, a red
 * dot for messages, order-status counts and a menu limited by permissions. afterViews runs
 * setView, which binds the views and creates the two presenters, and then getData, which fetches
 * user info and the permission menu. Network callbacks write into those views and presenters, so
 * they must exist before any request completes. loadCounts runs on every onResume, and sends one
 * OrderAndMsgBean to both this header and OrderStatusPresenter. The two onEventMainThread handlers
 * either redraw the header from a pushed UserInfo or repeat getData after a successful
 * SuccessFlagHolder.
 */
package com.valnonia.store.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.dialog.DialogHelper2;
import com.valnonia.core.ApiManager;
import com.valnonia.core.api2.ValnoNiaNetClient;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.UserInfo;
import com.valnonia.core.bean.store.my.OrderAndMsgBean;
import com.valnonia.core.bean.store.my.UserUsedFunction;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.model.SuccessFlagHolder;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.glide.CircleBorderTransform;
import com.valnonia.store.R;
import com.valnonia.store.event.UserInfoBean;
import com.valnonia.store.my.buyer.BusinessMenuPresenter;
import com.valnonia.store.my.buyer.OrderStatusPresenter;

import java.util.HashMap;

public class NewMainBusinessAssistantActivity extends ValnoNiaActivity {

    private TextView userNameView;
    private ImageView userTypeImage;
    private ImageView userImage;
    private TextView collectCountLeft, collectCountRight;

    private View redDot;

    private OrderStatusPresenter countPresenter;

    private BusinessMenuPresenter rightsPresenter;

    @Override
    public int getViewId() {
        return R.layout.activity_new_main_business_assistant;
    }

    @Override
    public void afterViews() {
        setView();
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts are fetched again each time the screen returns to the foreground, so they reflect
        // changes made on other screens; the callback uses countPresenter, which setView creates.
        loadCounts();
    }

    public void setView() {

        setUerInfoView();

        // Both presenters are created here, before getData starts the requests whose callbacks
        // call countPresenter.setCount and rightsPresenter.controlRight.
        countPresenter = new OrderStatusPresenter(this);
        rightsPresenter = new BusinessMenuPresenter(this);

        ((RelativeLayout) findViewById(R.id.rlCallLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogHelper2.connectService(getContext());
            }
        });
    }

    /**
     * Fetches user info and the permission menu but not the counts, which only loadCounts
     * requests; also re-run when a SuccessFlagHolder event reports success.
     */
    public void getData() {
        loadUserInfo();
        loadPermissions();
    }


    public void setUerInfoView() {

        ImageView backButton = (ImageView) findViewById(R.id.back);
        userNameView = (TextView) findViewById(R.id.txt_user_name);
        userTypeImage = (ImageView) findViewById(R.id.user_type_image);
        userImage = (ImageView) findViewById(R.id.user_img);

        collectCountLeft = (TextView) findViewById(R.id.txt_collect_count_left);
        collectCountRight = (TextView) findViewById(R.id.txt_collect_count_right);
        redDot = findViewById(R.id.red_dot2);

        RelativeLayout rl_user_setting = (RelativeLayout) findViewById(R.id.rl_user_setting);
        RelativeLayout rl_msg_center = (RelativeLayout) findViewById(R.id.right_view);

        LinearLayout btn_show_collect_product = (LinearLayout) findViewById(R.id.btn_show_collect_product);
        LinearLayout btn_show_collect_product_store = (LinearLayout) findViewById(R.id.btn_show_collect_product_store);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        rl_msg_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // startClass navigates by a screen name stored as a string resource, not by a
                // class reference.
                startClass(getContext().getString(R.string.MsgCenterActivity), null);
            }
        });

        userImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, Object> mapAll = new HashMap<>();
                startClass(getContext().getString(R.string.SettingsActivity), mapAll);
            }
        });

        rl_user_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, Object> mapAll = new HashMap<>();
                startClass(getContext().getString(R.string.SettingsActivity), mapAll);
            }
        });
        
        btn_show_collect_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, Object> mapAll = new HashMap<>();
                mapAll.put(ActivityExtraKey.INDEX.toString(), "0");
                /**我的分组,0表示收藏商品,1表示收藏售卖点,其他默认打开商品**/
                startClass(getContext().getString(R.string.MyCollectActivity), mapAll);
            }
        });

        btn_show_collect_product_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, Object> mapAll = new HashMap<>();
                mapAll.put(ActivityExtraKey.INDEX.toString(), "1");
                /**我的分组,0表示收藏商品,1表示收藏售卖点,其他默认打开商品**/
                startClass(getContext().getString(R.string.MyCollectActivity), mapAll);
            }
        });
    }

    /**
     * Redraws the header from a UserInfo, either after a fetch or from an event; userInfo must not
     * be null, because its getters are called directly.
     */
    public void setUerInfoData(UserInfo userInfo) {
        {
            // The avatar is cropped to a circle with a border of width 2 in color_FEBA80, and
            // user_default_head is used as the placeholder.
            CircleBorderTransform circleBorderTransform = new CircleBorderTransform(getContext(), 2, getContext().getResources().getColor(R.color.color_FEBA80));
            ImageLoader.displayCicleImage(userInfo.getBuyerLogo(), userImage, R.drawable.user_default_head, circleBorderTransform);
            userNameView.setText(userInfo.getName() != null ? userInfo.getName() : "");
            // Only certification status 3 shows the certified badge; every other value, including
            // 0, shows the unauthorized icon.
            if (userInfo.getBuyerCertificationStatus() == 3) {
//                认证
                userTypeImage.setImageResource(R.drawable.icon_attestation);
            } else {
//                未认证
                userTypeImage.setImageResource(R.drawable.icon_unautherized);
            }
        }
    }

    /**
     * Requests the message, product-collection and store-collection counts with the current token;
     * a null body is ignored, and errors go to DataCallback's default handling.
     */
    private void loadCounts() {
        String token = getToken();
        ApiManager.getInstance().getIMyInfoNetApi(new DataCallback<OrderAndMsgBean>(new OrderAndMsgBean(), this) {

            @Override
            public void onSuccess(OrderAndMsgBean orderAndMsgBean, int statusCode) {
                if (orderAndMsgBean != null) {
                    setCount(orderAndMsgBean);
                    //同步刷新订单信息
                    countPresenter.setCount(orderAndMsgBean);
                }
            }

            @Override
            public void onError(String errorInfo, String errorCode) {
                super.onError(errorInfo, errorCode);
            }
        }).getAllCount(token);
    }

    /**
     * Each missing sub-bean counts as 0. For example, a body with only a message count of 2 shows
     * "0" and "0" and a visible red dot. A message count of 0 or less sets the dot to GONE, which
     * also removes its layout space.
     */
    public void setCount(OrderAndMsgBean orderAndMsgBean) {
        if (orderAndMsgBean != null) {
            OrderAndMsgBean.MessageBean messageBean = orderAndMsgBean.getMessage();
            OrderAndMsgBean.ProdCollBean prodCollBean = orderAndMsgBean.getProdColl();
            OrderAndMsgBean.StoreCollBean storeCollBean = orderAndMsgBean.getStoreColl();

            int messageCount = 0;
            int prodCount = 0;
            int storeCount = 0;

            if (messageBean != null) {
                messageCount = messageBean.getCount();
            }
            if (prodCollBean != null) {
                prodCount = prodCollBean.getCount();
            }
            if (storeCollBean != null) {
                storeCount = storeCollBean.getCount();
            }
            collectCountLeft.setText(String.valueOf(prodCount));
            collectCountRight.setText(String.valueOf(storeCount));
            if (messageCount > 0) {
                redDot.setVisibility(View.VISIBLE);
            } else {
                redDot.setVisibility(View.GONE);
            }
        }
    }




    /**
     * EventBus的回调
     *
     * @param userInfoBean
     */
    public void onEventMainThread(UserInfoBean userInfoBean) {
        // A UserInfo pushed from elsewhere redraws the header without a network call and without
        // updating the values stored in AppPreferences.
        setUerInfoData(userInfoBean.getUserInfo());
    }



    /**
     * 获取买手信息
     */
    private void loadUserInfo() {
        //获取买手信息
        String token = AppPreferences.getToken(getActivity());
        // With an empty token no request is sent, and the header keeps its layout defaults.
        if (!TextUtils.isEmpty(token)) {
            DataCallback<UserInfo> callBack = new DataCallback<UserInfo>(new UserInfo(), this) {
                @Override

                public void onSuccess(UserInfo userInfo, int statuscode) {
                    if (userInfo != null) {
                        // Before the header is drawn, several user fields are written to
                        // AppPreferences, so later reads of those keys get this response's values.
                        AppPreferences.setStringValue(getContext(), "isHappyUserGoSercher", userInfo.getHappygoStoreLevelId());
                        AppPreferences.setClerkStatus(getContext(), userInfo.isClerk());
                        // The boolean isSchoolyProxy is stored as 1 or 0 through setIsSupplyProxy.
                        if (userInfo.isSchoolyProxy()) {
                            AppPreferences.setIsSupplyProxy(getContext(), 1);
                        } else {
                            AppPreferences.setIsSupplyProxy(getContext(), 0);
                        }
                        String stallId = userInfo.getStallsId();
                        // When StringNotNull rejects the stall id, an empty string is stored,
                        // which overwrites any stall id kept from an earlier login.
                        if (StringUtils2.StringNotNull(stallId)) {
                            AppPreferences.setStallId(getContext(), stallId);
                        } else {
                            AppPreferences.setStallId(getContext(), "");
                        }
                        AppPreferences.setBuyerLogo(getContext(), userInfo.getBuyerLogo());
                        setUerInfoData(userInfo);
                    }

                }

                @Override
                public void onError(String errorInfo, String errorCode) {
                    super.onError(errorInfo, errorCode);
                }
            };
            // This request goes through ValnoNiaNetClient and uses the token from AppPreferences,
            // whereas the other two requests go through ApiManager with getToken().
            ValnoNiaNetClient.getInstance().getValnoNiaNetApi(callBack).getUserInfo(token);
        }
    }





    /**
     * 获取有权限的的菜单列表
     */
    private void loadPermissions() {
        String token = getToken();

        ApiManager.getInstance().getIMyInfoNetApi(new DataCallback<UserUsedFunction>(new UserUsedFunction(), this) {

            @Override
            public void onSuccess(UserUsedFunction userUsedFunction, int statusCode) {
                if (userUsedFunction != null) {
                    // A null result is ignored, which leaves the menu as it was.
                    rightsPresenter.controlRight(userUsedFunction);
                }
            }

            @Override
            public void onError(String errorInfo, String errorCode) {
                super.onError(errorInfo, errorCode);
            }
        }).getStoreMemberPermission(token,String.valueOf(1));
    }

    public void onEventMainThread(SuccessFlagHolder successFlagHolder) {
        // A failed flag does nothing; a successful one reloads user info and permissions but not
        // the counts.
        if (successFlagHolder.isSuccess()) {
            getData();
        }
    }
}
