/*
 * Forwards every CartCallback method, with the same arguments, to the CartFragment kept in
 * cartFragment, so all cart behaviour lives in the fragment and the host holds none. Subclasses
 * must assign cartFragment before any row can call in.
 */
package com.valnonia.cart;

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

/**
 * A screen that shows CartFragment. The cart rows cast their activity to CartCallback and hand
 * their actions to it; the fragment does them.
 */
public abstract class CartHostActivity extends ValnoNiaActivity implements CartCallback {

    /**
     * Set by subclasses; while it is null, every forwarded call throws NullPointerException.
     */
    protected CartFragment cartFragment;

    @Override
    public void showActivityInfoDialog(String content) {
        // Both info dialogs end in the same single-button dialog in the fragment.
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
        // The fragment ignores a null or empty activity list.
        cartFragment.toChangeGoodsActivity(merchSkuId, activityList);
    }

    @Override
    public void toGatherGoods(long tplId, String ppvStr, String skuIds) {
        cartFragment.toGatherGoods(tplId, ppvStr, skuIds);
    }

    @Override
    public void checkAllGoodsSku(MerchRootEntity goodsEntity, int isSelect) {
        // Selection calls flip flags on the fragment's cached entities and redraw without a
        // request.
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

    /**
     * Arguments pass by position: the fragment reads the second as the new count and the third as
     * the previous one, whatever the names here.
     */
    @Override
    public void changeGoodsBuyNum(MerchSkuEntity vo, long skuId, long currentNum) {
        cartFragment.changeGoodsBuyNum(vo, skuId, currentNum);
    }

    @Override
    public void delSku(long merchSkuId) {
        // delSku, delGoods and delInvalidGoods all reach the same confirm-then-delete path in the
        // fragment.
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
        // position is passed on; the fragment posts the merchandise id and reloads.
        cartFragment.collectGoods(goodsEntity, position);
    }

    @Override
    public void delInvalidGoods(long goodsId) {
        cartFragment.delInvalidGoods(goodsId);
    }

    @Override
    public void cleanInvalidGoods() {
        // The fragment asks for confirmation before anything is posted.
        cartFragment.cleanInvalidGoods();
    }

    @Override
    public void getData(CartRootEntity entity) {
        // Renders the given entity directly, without a request; null clears the list and zeros the
        // total.
        cartFragment.getData(entity);
    }
}
