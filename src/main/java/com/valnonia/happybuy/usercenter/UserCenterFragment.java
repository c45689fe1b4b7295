/*
 * Builds the shopping user center page: it shows the stored user name and avatar, fetches
 * per-status order counts and coupon descriptions through HappyBuyNetClient, and routes taps on
 * tabs and views to other activities. afterViews wires the views first, because the listener setup
 * and loadUserInfo use the fields it fills, then loads the user and requests order counts. Order
 * counts are fetched again when the hosting activity restarts or an OrderActionParams event
 * arrives. Coupon text is fetched on every onResume, and the carousel is shut down in onDestroy.
 */
package com.valnonia.happybuy.usercenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.dialog.DialogHelper2;
import com.valnonia.cms.ecosphere.CarouselTextView;
import com.valnonia.component.widgets.ITitleTabViewClick;
import com.valnonia.component.widgets.TitleLinearTabView;
import com.valnonia.core.api2.HappyBuyNetClient;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.certification.CertificationInfo;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.OrderStatusEnum;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.HappyBuyPreferences;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuy.order.OrderActionParams;
import com.valnonia.happybuylibs.bean.usercenter.CouponInfoResp;
import com.valnonia.happybuylibs.bean.usercenter.OrderTypeCounts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 乐购 个人中心
 */
public class UserCenterFragment extends BaseUiFragment implements View.OnClickListener {

    private TextView usernameView;
    private ImageView userImageView;
    private TitleLinearTabView orderTabView;
    private LinearLayout contactLayout;
    private ImageView certificationIcon;
    private CarouselTextView carouselView;

    /**
     * Both stay null when no certification info is stored; a null mobile makes the contact tap do
     * nothing.
     */
    private String customerName, mobile;

    private static final int ORDER_STATUS_EXTRA = 101;

    public static Fragment newInstance() {
        return new UserCenterFragment();
    }

    @Override
    public int getViewId() {
        return AppResources.ResLayout.fragment_usercenter_hb;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterViews() {
        initViews();
        initListeners();
        loadUserInfo();
        getMyOrderCount();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the coupon text is refreshed each time the page comes back into
        // view, not only on creation.
        requestCouponInfo();
    }

    private void initViews() {
        userImageView = (ImageView) findViewById(AppResources.ResId.user_img);
        certificationIcon = (ImageView) findViewById(AppResources.ResId.iv_renzheng);
        usernameView = (TextView) findViewById(AppResources.ResId.tv_username);
        contactLayout = (LinearLayout) findViewById(AppResources.ResId.ll_contact_mymanager);
        orderTabView = (TitleLinearTabView) findViewById(AppResources.ResId.myorder_view);
        carouselView = (CarouselTextView) findViewById(AppResources.ResId.tv_carousel);

        ((LinearLayout) findViewById(AppResources.ResId.coupon_message_layout)).setOnClickListener(this);
        certificationIcon.setOnClickListener(this);

        initOrderTabs();
        ImageLoader.getDrawableRequestBuilder(HappyBuyPreferences.getHbLevellabelIconurl(getActivity()), certificationIcon);
    }

    private void initListeners() {
        contactLayout.setOnClickListener(this);
    }

    public void requestCouponInfo() {
        String token = getToken();
        // The request goes out with the current token, and the callback changes the carousel only
        // when the response has at least one row; an empty or null list leaves whatever text is
        // already shown.
        HappyBuyNetClient.getInstance().getIHappyBuyNetApi(new DataCallback<CommonListMode<CouponInfoResp>>(new CommonListMode<>(new CouponInfoResp()), this) {
            @Override
            public void onSuccess(CommonListMode<CouponInfoResp> data, int id) {
                List<CouponInfoResp> couponInfoRespList = data.getRows();
                List<String> couponTextList = new ArrayList<String>();
                if (couponInfoRespList != null && couponInfoRespList.size() > 0) {
                    for (CouponInfoResp couponInfoResp : couponInfoRespList) {
                        couponTextList.add(couponInfoResp.getDescription());
                    }
                    // Two or more descriptions rotate in the carousel, while a single one is set
                    // as fixed text without starting rotation; for example, descriptions A and B
                    // start the carousel, but A alone just shows A.
                    if (couponTextList.size() > 1) {
                        carouselView.setDataList(couponTextList);
                        carouselView.start();
                    } else {
                        carouselView.setText(couponTextList.get(0));
                    }
                }
            }
        }).getCouponInfo(token);
    }

    /**
     * Public so UserCenterActivity can refresh the counts on restart; a response with no rows
     * skips updateOrderCounts, so the tabs keep their previous counts.
     */
    public void getMyOrderCount() {
        String token = getToken();
        HappyBuyNetClient.getInstance().getIHappyBuyNetApi(new DataCallback<CommonListMode<OrderTypeCounts>>(new CommonListMode<>(new OrderTypeCounts()), this) {
            @Override
            public void onSuccess(CommonListMode<OrderTypeCounts> data, int id) {
                ArrayList<OrderTypeCounts> orderCounts = data.getRows();
                if (orderCounts != null && orderCounts.size() > 0) {
                    updateOrderCounts(orderCounts);
                }
            }
        }).getOrderCount(token);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (carouselView != null) {
            carouselView.shutDown();
        }
    }

    /**
     * Reads the user only from stored preferences, with no network call.
     */
    private void loadUserInfo() {
        CertificationInfo certificationInfo = HappyBuyPreferences.getHappyBuyUserInnfo(getActivity());
        if (certificationInfo != null) {
            mobile = certificationInfo.getBdMobile();
            customerName = certificationInfo.getCustomerName();
        }
        //用户头像
        String userPhoto = AppPreferences.getBuyerLogo(getContext());
        // An empty or missing avatar address is replaced by a single space before addImageSize and
        // the loader see it; user_default_head is passed as the default image.
        userPhoto = !StringUtils2.StringNotNull(userPhoto) ? " " : userPhoto;
        userPhoto = ImageUrlUtils.addImageSize(userPhoto, 140);
        ImageLoader.displayCicleImage(userPhoto, userImageView, AppResources.ResDrawable.user_default_head);

        // A missing name shows as empty text rather than null.
        usernameView.setText(StringUtils2.StringNotNull(customerName) ? customerName : "");
    }

    /**
     * Turns the server's status and total rows into the four tab counts. Counts start at 0,
     * statuses 1, 2, 3 and 6 fill positions 0 to 3 in that order, and any other status is ignored;
     * if a status repeats, the last row wins. For example, rows (1, 5) and (6, 2) give {5, 0, 0,
     * 2}.
     */
    private void updateOrderCounts(ArrayList<OrderTypeCounts> datas) {
        int waitToPay = 0;
        int waitToSend = 0;
        int waitToConfirm = 0;
        int refund = 0;
        if (StringUtils2.ListNotNull(datas)) {
            for (OrderTypeCounts data : datas) {
                if (1 == data.getOrderStatus()) {
                    waitToPay = data.getTotal();
                } else if (2 == data.getOrderStatus()) {
                    waitToSend = data.getTotal();
                } else if (3 == data.getOrderStatus()) {
                    waitToConfirm = data.getTotal();
                } else if (6 == data.getOrderStatus()) {
                    refund = data.getTotal();
                } else if (ORDER_STATUS_EXTRA == data.getOrderStatus()) {
                }
            }
        }
        // The array order must match the tab order set up in initOrderTabs, or counts land on the
        // wrong tabs.
        orderTabView.setTabCount(new int[]{waitToPay, waitToSend, waitToConfirm, refund});
    }

    private void initOrderTabs() {
        // Titles and icons are parallel arrays with one entry per tab; the titles are also the
        // keys onBusinessClick matches on, so a changed title here needs the same change there.
        String[] orderTitles = new String[]{"待付款", "待发货", "待收货", "退款/退货"};
        int[] orderIcons = new int[]{AppResources.ResDrawable.daifukuan, AppResources.ResDrawable.order_send1, AppResources.ResDrawable.order_receive, AppResources.ResDrawable.order_return};
        orderTabView.setTabs(orderTitles, orderIcons);
        orderTabView.enableClick();
        orderTabView.setOnTabClickListener(new ITitleTabViewClick() {
            @Override
            public void onTitleClick() {
                // The tab view's title row opens the activity named by HB_OrderDoneActivity with
                // no extras.
                startClass(getActivity().getResources().getString(AppResources.ResString.HB_OrderDoneActivity), null);
            }

            @Override
            public void onBusinessClick(String index) {
                HashMap<String, String> extra = new HashMap<>();
                if ("待付款".equalsIgnoreCase(index)) {
                    extra.put(ActivityExtraKey.ORDER_TYPE.toString(), OrderStatusEnum.TO_PAY.toString());
                    startClass(getActivity().getResources().getString(AppResources.ResString.HB_OrderActivity), extra);
                } else if ("待发货".equalsIgnoreCase(index)) {
                    extra.put(ActivityExtraKey.ORDER_TYPE.toString(), OrderStatusEnum.TO_SEND.toString());
                    startClass(getActivity().getResources().getString(AppResources.ResString.HB_OrderActivity), extra);
                } else if ("待收货".equalsIgnoreCase(index)) {
                    extra.put(ActivityExtraKey.ORDER_TYPE.toString(), OrderStatusEnum.TO_CONFIRM.toString());
                    startClass(getActivity().getResources().getString(AppResources.ResString.HB_OrderActivity), extra);
                } else if ("退款/退货".equalsIgnoreCase(index)) {
                    startClass(getActivity().getResources().getString(AppResources.ResString.HB_ReturnGoodActivity), extra);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == AppResources.ResId.ll_contact_mymanager) {
            // The number comes from loadUserInfo; without one the tap is ignored.
            if (mobile != null) {
                DialogHelper2.dialPhone(getActivity(), mobile);
            }
        } else if (viewId == AppResources.ResId.coupon_message_layout) {
            startClass(getString(AppResources.ResString.MyCardCoupPackActivity), null);
        } else if (viewId == AppResources.ResId.iv_renzheng) {
            HashMap<String, String> extra = new HashMap<String, String>();
            // The ranking explanation screen receives a fixed serviceId extra.
            extra.put("serviceId", "1001");
            startClass(getString(AppResources.ResString.RankingExplainActivity), extra);
        }
    }

    /**
     * Handler for OrderActionParams events: any non-null event triggers a fresh count request.
     */
    public void onEventMainThread(OrderActionParams params) {
        if (params != null) {
            getMyOrderCount();
        }
    }
}
