package com.valnonia.cart;

import android.content.Intent;
import android.view.KeyEvent;

import com.valnonia.component.baseui.MainTabFragment2;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.cart.activity.CartCallback;
import com.valnonia.core.bean.cart.ActivityRuleEntity;
import com.valnonia.core.bean.cart.CartActivityEntity;
import com.valnonia.core.bean.cart.CartRootEntity;
import com.valnonia.core.bean.cart.MerchActivityEntity;
import com.valnonia.core.bean.cart.MerchRootEntity;
import com.valnonia.core.bean.cart.MerchSkuEntity;
import com.valnonia.core.bean.cart.StoreRootEntity;

import java.util.List;
import com.valnonia.core.utils.AppPreferences;

/**
 * 主购物车
 */
public class MainCartActivity extends ValnoNiaActivity implements CartCallback {


    private MainTabFragment2 mainTabFragment;
    private CartFragment cartFragment;

    @Override
    public int getViewId() {
        return R.layout.activity_main_cart;
    }

    @Override
    public void afterViews() {

        // Index 3 is saved as the current main tab, so the tab bar shows the cart as selected.
        AppPreferences.setMainTabIndex(this, 3);
        cartFragment = new CartFragment();
        replace(R.id.cart_main_fragment, cartFragment);
        mainTabFragment = new MainTabFragment2();
        replace(R.id.main_tab, mainTabFragment);
    }

    /**
     * Back is always consumed. The app jumps to the main activity only once exitBy2Click confirms
     * a second press; this activity never finishes itself here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mainTabFragment != null && mainTabFragment.exitBy2Click(this)) {
                goToMainActivity(20);
            }
            return false;
        }
        return false;
    }

    /**
     * Forwards results so the fragment added in afterViews gets them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (cartFragment != null) {
            cartFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    // CartCallback: the cart rows hand their actions to this activity; the cart fragment does them.
    @Override
    public void showActivityInfoDialog(String content) {
        cartFragment.showActivityInfoDialog(content);
    }

    @Override
    public void showStallActivityInfoDialog(String content) {
        cartFragment.showStallActivityInfoDialog(content);
    }

    @Override
    public void goToSelectedGift(ActivityRuleEntity rule) {
        cartFragment.goToSelectedGift(rule);
    }

    @Override
    public void toChangeGoodsActivity(long merchSkuId, List<MerchActivityEntity> activityList) {
        cartFragment.toChangeGoodsActivity(merchSkuId, activityList);
    }

    @Override
    public void toGatherGoods(long tplId, String ppvStr, String skuIds) {
        cartFragment.toGatherGoods(tplId, ppvStr, skuIds);
    }

    @Override
    public void checkAllGoodsSku(MerchRootEntity goodsEntity, int isSelect) {
        cartFragment.checkAllGoodsSku(goodsEntity, isSelect);
    }

    @Override
    public void toGiftDetailInfo(long giftId) {
        cartFragment.toGiftDetailInfo(giftId);
    }

    @Override
    public void toGoodsDetailInfo(long merchSkuId) {
        cartFragment.toGoodsDetailInfo(merchSkuId);
    }

    @Override
    public void toStallDetailInfo(long storeId) {
        cartFragment.toStallDetailInfo(storeId);
    }

    @Override
    public void toReceiveCoupon(long couponId) {
        cartFragment.toReceiveCoupon(couponId);
    }

    @Override
    public void checkAllStrideStall(CartActivityEntity activityEntity, int isSelect) {
        cartFragment.checkAllStrideStall(activityEntity, isSelect);
    }

    @Override
    public void checkAllStallGoods(StoreRootEntity storeRootEntity, int isSelect) {
        cartFragment.checkAllStallGoods(storeRootEntity, isSelect);
    }

    @Override
    public void checkSKU(MerchSkuEntity merchSkuEntity, int isSelect) {
        cartFragment.checkSKU(merchSkuEntity, isSelect);
    }

    @Override
    public void changeGoodsBuyNum(MerchSkuEntity vo, long skuId, long currentNum) {
        cartFragment.changeGoodsBuyNum(vo, skuId, currentNum);
    }

    @Override
    public void delSku(long merchSkuId) {
        cartFragment.delSku(merchSkuId);
    }

    @Override
    public void delGift(String tips, long giftId) {
        cartFragment.delGift(tips, giftId);
    }

    @Override
    public void delGoods(long goodsId) {
        cartFragment.delGoods(goodsId);
    }

    @Override
    public void collectGoods(MerchRootEntity goodsEntity, int position) {
        cartFragment.collectGoods(goodsEntity, position);
    }

    @Override
    public void delInvalidGoods(long goodsId) {
        cartFragment.delInvalidGoods(goodsId);
    }

    @Override
    public void cleanInvalidGoods() {
        cartFragment.cleanInvalidGoods();
    }

    @Override
    public void getData(CartRootEntity entity) {
        cartFragment.getData(entity);
    }
}
