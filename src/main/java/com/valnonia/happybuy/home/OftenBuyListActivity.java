/*
 * Hosts a single often-bought list screen: it sets the title bar, wires the cart icon and badge,
 * and places a new OftenBuyFragment into the container. The cart count is fetched once on start
 * and then also follows CartNumHolder events, which this screen posts itself after a successful
 * fetch. Clicking the cart icon opens the cart activity.
 */
package com.valnonia.happybuy.home;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.cms.cms.CartNumHolder;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.api2.HappyBuyNetClient;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonMode;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.HappyBuyPreferences;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuy.home.cmstab.OftenBuyFragment;

public class OftenBuyListActivity extends ValnoNiaActivity implements View.OnClickListener {

    private ImageView carIcon;//购物车
    private TextView cartNumView;//购物车数量


    @Override
    public int getViewId() {
        return AppResources.ResLayout.activity_often_buy_hb;
    }

    @Override
    public void afterViews() {
        // The title text reads "常购清单" (often-bought list).
        titleBar.init("常购清单", true);
        carIcon = (ImageView) findViewById(AppResources.ResId.iv_car);
        carIcon.setOnClickListener(this);
        cartNumView = (TextView) findViewById(AppResources.ResId.tv_car_number);

        getCartNum();

        // A fresh fragment replaces whatever the container holds, each time afterViews runs.
        OftenBuyFragment oftenBuyFragment = new OftenBuyFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        /** 常购清单 */
        transaction.replace(AppResources.ResId.ll_container, oftenBuyFragment);

        transaction.commit();
    }

    /**
     * Event handler for CartNumHolder: badge counts of 100 or more show "99+", and the total count
     * is saved to preferences only when the badge view is bound.
     */
    public void onEventMainThread(CartNumHolder cartNumHolder) {
        int cartNumString = cartNumHolder.getCartNum();
        if (cartNumView != null) {
            cartNumView.setVisibility(cartNumString > 0 ? View.VISIBLE : View.INVISIBLE);
            cartNumView.setText(cartNumString < 100 ? String.valueOf(cartNumString) : "99+");
            //这里保存的是总购物车的商品数
            if (getActivity() != null) {
                HappyBuyPreferences.setCartNum(getActivity(), cartNumHolder.getCartNum());
            }
        }
    }

    /**
     * Runs only for a logged-in user; a payload that is not numeric leaves the count at 0, so the
     * badge is hidden and no event is posted.
     */
    public void getCartNum() {
        final String token = AppPreferences.getToken(getActivity());
        if (checkLogin()) {
            DataCallback<CommonMode<String>> callback = new DataCallback<CommonMode<String>>(new CommonMode<String>(), OftenBuyListActivity.this) {
                @Override
                public void onSuccess(CommonMode<String> data, int id) {
                    int cartNum = 0;
                    try {
                        cartNum = Integer.parseInt(data.getData());
                        EventBusUtils.post(new CartNumHolder(cartNum));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (cartNumView != null) {
                        cartNumView.setVisibility(cartNum > 0 ? View.VISIBLE : View.INVISIBLE);
                        cartNumView.setText(cartNum < 100 ? String.valueOf(cartNum) : "99+");
                    }
                }
            };
            callback.setNeedDialog(false);
            HappyBuyNetClient.getInstance().getIHappyBuyNetApi(callback).getCartProdNum(token);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == AppResources.ResId.iv_car) {
            startClass(AppResources.ResString.HappyBuyCartActivity, null);
        }
    }
}
