/*
 * Collects into one interface the cart actions a host screen must implement. These cover opening
 * info dialogs and detail screens, changing selection at SKU, goods, stall and cross-stall
 * activity level, and changing quantities. They also cover deleting, collecting and cleaning
 * items, taking coupons, choosing gifts and receiving the whole cart entity.
 */
package com.valnonia.cart.activity;

import com.valnonia.core.bean.cart.ActivityRuleEntity;
import com.valnonia.core.bean.cart.CartActivityEntity;
import com.valnonia.core.bean.cart.CartRootEntity;
import com.valnonia.core.bean.cart.MerchActivityEntity;
import com.valnonia.core.bean.cart.MerchRootEntity;
import com.valnonia.core.bean.cart.MerchSkuEntity;
import com.valnonia.core.bean.cart.StoreRootEntity;

import java.util.List;

/**
 * Every method returns void, and ids travel as long values throughout. Selection changes pass the
 * affected entity together with an int isSelect flag.
 */
public interface CartCallback {

    // 查看活动详情
    void showActivityInfoDialog(String content);

    // 查看档口活动详情
    void showStallActivityInfoDialog(String content);

    // 选定金额,赠送活动时
    void goToSelectedGift(ActivityRuleEntity rule);

    // 更换商品参与的活动
    void toChangeGoodsActivity(long merchSkuId, List<MerchActivityEntity> activityList);

    // 归集商品
    void toGatherGoods(long tplId, String ppvStr, String skuIds);

    // 全选归集店铺的所有SKU
    void checkAllGoodsSku(MerchRootEntity goodsEntity, int isSelect);

    // 查看赠品详情
    void toGiftDetailInfo(long giftId);

    // 查看商品详情
    void toGoodsDetailInfo(long merchSkuId);

    // 查看档口详情
    void toStallDetailInfo(long storeId);

    // 领取优惠券
    void toReceiveCoupon(long couponId);

    // 跨档口选定套餐类型
    void checkAllStrideStall(CartActivityEntity activityEntity, int isSelect);

    // 全选档口所有商品
    void checkAllStallGoods(StoreRootEntity storeRootEntity, int isSelect);

    // 商品选中和不选中
    void checkSKU(MerchSkuEntity merchSkuEntity, int isSelect);

    // 商品数量改变
    void changeGoodsBuyNum(MerchSkuEntity vo, long skuId, long currentNum);

    // 执行商品的删除操作
    void delSku(long merchSkuId);

    // 删除赠品
    void delGift(String tips, long giftId);

    // 删除商品
    void delGoods(long goodsId);

    // 收藏商品
    void collectGoods(MerchRootEntity goodsEntity, int position);

    // 删除失效商品
    void delInvalidGoods(long goodsId);

    // 清除所有失效商品
    void cleanInvalidGoods();

    // 从总购物车界面获取购物车数据
    void getData(CartRootEntity entity);
}
