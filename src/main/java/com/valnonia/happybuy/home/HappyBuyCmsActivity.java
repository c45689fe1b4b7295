/*
 * Shows a CMS page with a draggable cart badge drawn as an overlay window when
 * shoppingTrolleyVisible is set, and falls back to the in-page cart icon and count when overlay
 * permission is missing. onCreate inflates the badge and wires its touch handler. showTitleStyle
 * fetches the count, may request the overlay permission once, and adds or refreshes the badge.
 * onResume repeats that add-or-refresh step, onPause and onStop hide the badge, and onDestroy
 * removes it. The count lives in cartNum, is fed by the network fetch and by CartNumHolder events,
 * and is shown as a number up to 99 or as "99+".
 */
package com.valnonia.happybuy.home;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.valnonia.cms.cms.CartNumHolder;
import com.valnonia.component.floatwindow.FloatWindowManager;
import com.valnonia.component.floatwindow.permission.FloatWindowPermission;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.api2.HappyBuyNetClient;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonMode;
import com.valnonia.core.enums.CMSLocalType;
import com.valnonia.core.moduleBean.cms.common.CmsTitleStyle;
import com.valnonia.core.moduleBean.cms.common.NavigationTab;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.HappyBuyPreferences;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.happybuy.AppResources;

public class HappyBuyCmsActivity extends HappyBuyHomeBaseActivity implements View.OnClickListener {
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private TextView cartNumView;
    private int screenWidth;
    private int screenHeight;
    /**
     * Screen width divided by 1080, used to scale design pixel values; a 720 px wide screen gives
     * about 0.667, so a 30 px threshold becomes 20 px.
     */
    private float screenScale;
    /**
     * Set only after addView succeeds; it stops the badge from being added twice and tells
     * onDestroy whether there is a window to remove.
     */
    private boolean floatWindowAdded;
    /**
     * Last known count, from the network or from CartNumHolder events; both the badge and the
     * in-page number render from it.
     */
    private int cartNum;
    /**
     * Floating badge, inflated once in addCar and set to null in onDestroy after removal; the
     * lifecycle methods use that null to skip all badge work.
     */
    View cartWindow;
    /**
     * Stays true while the current touch remains within the tap threshold, so ACTION_UP opens the
     * cart only for taps and not after a drag.
     */
    private boolean isTapCandidate = true;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Builds the badge and its touch handler only; it is attached to the window manager later,
        // in updateFootView.
        addCar();
    }

    @Override
    public void afterViews() {
        super.afterViews();
        backButton.setImageResource(AppResources.ResDrawable.actionbar_back);
        searchLayout.setOnClickListener(this);
        messageCenterLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        updateListMargin();
    }

    @Override
    protected void showNavigationTab(NavigationTab tab) {
        super.showNavigationTab(tab);
        updateListMargin();
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == AppResources.ResId.ll_search_good) {
            startClass(AppResources.ResString.HB_SearchActivity, null);

        } else if (i == AppResources.ResId.iv_back) {
            finish();

        } else if (i == AppResources.ResId.msg_center_framelayout1) {
            startClass(AppResources.ResString.MsgCenterActivity, null);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A view added through WindowManager.addView is not removed with the activity, so it must
        // be taken off here; exceptions are caught so teardown still finishes.
        if(shoppingTrolleyVisible){
            try {
                FloatWindowManager.getInstance().stopMonkServer(this);
                if (floatWindowAdded) {
                    windowManager.removeView(cartWindow);
                    cartWindow = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // The badge is null only after onDestroy, so there is nothing to show or hide.
        if (cartWindow == null) {
            return;
        }
        if (shoppingTrolleyVisible) {
            // If permission was granted while away, the badge is added now; otherwise
            // updateCartViews picks the badge or the in-page icon.
            if (!floatWindowAdded) {  //检查添加购物车
                if (FloatWindowPermission.getInstance().checkPermission(this)) {
                    updateFootView();
                } else {
                    updateCartViews();
                }
            } else {
                updateCartViews();
            }
        }else{
            // The badge is hidden rather than removed, so a later refresh can show it again.
            cartWindow.setVisibility(View.GONE);
            if (carIcon != null) {
                carIcon.setVisibility(View.GONE);
            }
            if (carNumberText != null) {
                carNumberText.setVisibility(View.GONE);
            }
        }
    }



    @Override
    protected void onStop() {
        super.onStop();

        if (cartWindow == null) {
            return;
        }

        // An overlay window stays on screen after the activity leaves the foreground, so it is
        // hidden here and shown again from onResume.
        cartWindow.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cartWindow == null) {
            return;
        }
        // Same hiding as onStop, done earlier so the badge disappears as soon as the page is
        // covered.
        cartWindow.setVisibility(View.GONE);
    }


    public void addCar(){
        screenScale = ClientInfo.getScreenWidth()/1080f;
        screenWidth = ClientInfo.getScreenWidth();
        screenHeight = ClientInfo.getScreenHeight();
        //得到 windowManager 的引用
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        cartWindow = View.inflate(this, AppResources.ResLayout.weight_cart_window, null);
        cartNumView = (TextView) cartWindow.findViewById(AppResources.ResId.tv_car_number);
        cartWindow.setOnTouchListener(new View.OnTouchListener() {
            // lastX and lastY hold the previous move point for step-by-step deltas; downRawX and
            // downRawY stay fixed at the press point to measure total drift.
            int lastX ;
            int lastY ;
            private int downRawX;
            private int downRawY;
            private long downTime;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downTime = System.currentTimeMillis();
                        isTapCandidate = true;
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();

                        downRawX = (int) event.getRawX();
                        downRawY = (int) event.getRawY();

                        break;
                    case MotionEvent.ACTION_MOVE:
                        int curX = (int) event.getRawX();
                        int curY = (int) event.getRawY();
                        float moveX = curX - downRawX;
                        float moveY = curY - downRawY;
                        if(screenScale !=0){
                            // The threshold is 30 design px scaled; on a 1080 px wide screen a 25
                            // px drift stays a tap and a 35 px drift is a drag. It is recomputed
                            // on every move, so moving back near the press point counts as a tap
                            // again.
                            isTapCandidate = Math.abs(moveX) < 30*screenScale && Math.abs(moveY) < 30*screenScale;
                        }
                        int dx = curX - lastX;
                        int dy = curY - lastY;


                        // layoutParams exists here because touches only reach the badge after
                        // updateFootView has added it.
                        layoutParams.x += dx;
                        layoutParams.y += dy;
                        // 更新悬浮球控件位置
                        if(layoutParams.x<0){
                            layoutParams.x=0;
                        }
                        // Once x passes the screen width, it is pulled back so the badge's right
                        // edge sits on the screen edge.
                        if(layoutParams.x>screenWidth){
                            layoutParams.x=screenWidth-cartWindow.getWidth();
                        }
                        if(layoutParams.y<120*screenScale){
                            layoutParams.y=(int)(120*screenScale);
                        }
                        if(layoutParams.y>screenHeight-300*screenScale){
                            layoutParams.y=(int)(screenHeight-300*screenScale);
                        }
                        windowManager.updateViewLayout(cartWindow, layoutParams);
                        lastX = curX;
                        lastY = curY;
                        break;
                    case MotionEvent.ACTION_UP:
                        if (isTapCandidate) {
                            // A tap opens the cart only when released within 250 ms of the press.
                            if((System.currentTimeMillis() - downTime < 250)){
                                startClass(AppResources.ResString.HappyBuyCartActivity,null);
                            }

                        }
                        break;
                }
                // Every event is consumed so the badge receives the whole gesture, including the
                // MOVE and UP events.
                return true;
            }
        });


    }
    private void updateFootView(){
        // With START|TOP gravity, x and y are offsets from the top-left corner; the start point of
        // 50 and 1500 design px becomes (33, 1000) on a 720 px wide screen.
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        layoutParams.x = (int)(50*screenScale);
        layoutParams.y = (int)(1500*screenScale);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // FLAG_NOT_FOCUSABLE keeps key input going to the activity behind the badge.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        // From Android O onward, app overlays must use TYPE_APPLICATION_OVERLAY; earlier releases
        // use TYPE_PRIORITY_PHONE.
        layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PRIORITY_PHONE;
        // Nothing is added while finishing, and floatWindowAdded stays false, so onDestroy does
        // not try to remove a window that was never added.
        if(!isFinishing()) {
            windowManager.addView(cartWindow, layoutParams);
            floatWindowAdded = true;
        }
        updateCartViews();
        // The drag hint is shown only once; the preference value 0 means it has not been shown
        // yet.
        if(AppPreferences.getIntValue(this,"is_has_car_toast")==0){
            ToastUtils.toastShow(this, "购物车可自由拖动");
            AppPreferences.setIntValue(this, "is_has_car_toast", 1);
        }
    }


    /**
     * Runs on the main thread for each CartNumHolder post, including the one getCartNum sends.
     * Nothing is rendered or stored until the badge views exist.
     */
    public void onEventMainThread(CartNumHolder cartNumHolder) {
        cartNum = cartNumHolder.getCartNum();
        if(cartNumView!=null) {
            if(shoppingTrolleyVisible) {
                // A visible badge shows the count; when the badge is hidden, as after a permission
                // refusal, the in-page icon and number show it instead.
                if (cartWindow.getVisibility() == View.VISIBLE) {
                    cartNumView.setVisibility(cartNum <= 0 ? View.GONE : View.VISIBLE);
                    cartNumView.setText(cartNum < 100 ? ("" + cartNum) : "99+");
                } else {
                    if (carIcon != null) {
                        carIcon.setVisibility(View.VISIBLE);
                    }
                    if (carNumberText != null) {
                        carNumberText.setVisibility(cartNum <= 0 ? View.GONE : View.VISIBLE);
                        carNumberText.setText(cartNum < 100 ? ("" + cartNum) : "99+");
                    }
                }
            }else  {
                if (carIcon != null) {
                    carIcon.setVisibility(View.GONE);
                }
                if (carNumberText != null) {
                    carNumberText.setVisibility(View.GONE);
                }
                if (cartWindow != null) {
                    cartWindow.setVisibility(View.GONE);
                }
            }
            // Stores the count in preferences whenever the badge views exist.
            HappyBuyPreferences.setCartNum(this, cartNumHolder.getCartNum());
        }
    }

    public void getCartNum() {
        if (checkLogin()) {

            // Fetches the count only for logged-in users, without a loading dialog.
            HappyBuyNetClient.getInstance().getIHappyBuyNetApi(new DataCallback<CommonMode<String>>(new CommonMode<String>(), this) {

                @Override
                public void onSuccess(CommonMode<String> data, int id) {
                    try {
                        // If the response does not parse, cartNum keeps its old value and no event
                        // is posted, but the views below are still refreshed.
                        cartNum = Integer.parseInt(data.getData());
                        // The post reaches onEventMainThread here as well, so the same count is
                        // rendered twice.
                        EventBusUtils.post(new CartNumHolder(cartNum));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    if(cartNumView!=null) {
                        if(shoppingTrolleyVisible) {
                            if (cartWindow.getVisibility() == View.VISIBLE) {
                                cartNumView.setVisibility(cartNum <= 0 ? View.GONE : View.VISIBLE);
                                cartNumView.setText(cartNum < 100 ? ("" + cartNum) : "99+");
                            } else {
                                if (carIcon != null) {
                                    carIcon.setVisibility(View.VISIBLE);
                                }
                                if (carNumberText != null) {
                                    carNumberText.setVisibility(cartNum <= 0 ? View.GONE : View.VISIBLE);
                                    carNumberText.setText(cartNum < 100 ? ("" + cartNum) : "99+");
                                }
                            }
                        }else {
                            if (carIcon != null) {
                                carIcon.setVisibility(View.GONE);
                            }
                            if (carNumberText != null) {
                                carNumberText.setVisibility(View.GONE);
                            }
                            if (cartWindow != null) {
                                cartWindow.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }.setNeedDialog(false)).getCartProdNum(getToken());
        }
    }

    @Override
    protected void showTitleStyle(CmsTitleStyle data) {
        super.showTitleStyle(data);

        if(shoppingTrolleyVisible){
            getCartNum();

            // The permission request runs while the stored flag is 0; the flag becomes 1 only when
            // applyFloatWindow returns true or the release is older than N, and then
            // startMonkServer is called.
            if(AppPreferences.getIsApplyWindow(this) == 0 ){  //检查添加购物车
                if( FloatWindowPermission.getInstance().applyFloatWindow(this)||android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    FloatWindowManager.getInstance().startMonkServer(this);
                    AppPreferences.setIsApplyWindow(this, 1);
                }
            }
            // Same add-or-refresh step as onResume, run once the title style says the cart is
            // enabled.
            if (!floatWindowAdded) {  //检查添加购物车
                if(cartWindow !=null){
                    if (FloatWindowPermission.getInstance().checkPermission(this)) {
                        updateFootView();
                    }else{
                        updateCartViews();
                    }
                }
            }else{
                updateCartViews();
            }


        }else{
            carIcon.setVisibility(View.GONE);
            carNumberText.setVisibility(View.GONE);
            if (cartWindow != null) {
                cartWindow.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Chooses by current overlay permission: with permission only the badge is shown, and without
     * it only the in-page icon is shown. A count of 0 hides the number, and 150 shows "99+".
     */
    private void updateCartViews(){
        if (FloatWindowPermission.getInstance().checkPermission(this)) {
            if (cartWindow != null) {
                cartWindow.setVisibility(View.VISIBLE);
                cartNumView.setVisibility(cartNum <= 0 ? View.GONE : View.VISIBLE);
                cartNumView.setText(cartNum < 100 ? ("" + cartNum) : "99+");

            }
            if (carIcon != null) {
                carIcon.setVisibility(View.GONE);
            }
            if (carNumberText != null) {
                carNumberText.setVisibility(View.GONE);
            }
        } else {
            if (cartWindow != null) {
                cartWindow.setVisibility(View.GONE);
            }
            if (carIcon != null) {
                carIcon.setVisibility(View.VISIBLE);
            }
            if (carNumberText != null) {
                carNumberText.setVisibility(cartNum <= 0 ? View.GONE : View.VISIBLE);
                carNumberText.setText(cartNum < 100 ? ("" + cartNum) : "99+");
            }
        }
    }
    @Override
    public int getLocalType() {
        // Identifies this page as the happybuy CMS type.
        return CMSLocalType.HAPPYBUY_CMS.getLocalType();
    }

    @Override
    public void scrollToPositionWithOffset(int position, int offset) {
        if(adapter!=null && layoutManager!=null){
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }
}
