/*
 * Declares the cart actions an implementer must handle: opening goods or gift details, switching a
 * goods item's activity, going to add-on or gift pages, changing or adding quantity, following
 * goods, checking, deleting and refreshing. Each method receives the cart goods, gift rule or
 * activity group entity it concerns. The only exceptions are delAllInvalidGoods and
 * refreshCartData, which act on the whole cart and take no arguments.
 */
package com.valnonia.happybuy.cart;

import com.valnonia.happybuylibs.bean.cart.CartActivitiesEntity;
import com.valnonia.happybuylibs.bean.cart.CartGiftRuleEntity;
import com.valnonia.happybuylibs.bean.cart.CartGoodsEntity;

public interface CartActionListener {
    /*** 去商品详情页**/
    void gotoGoodsDetail(CartGoodsEntity goods);

    /*** 去赠品详情页**/
    void gotoGiftGoodsDetail(CartGiftRuleEntity gift);

    /***换种类活动**/
    void showChangeTopicDialog(CartGoodsEntity goods);

    /*** 去凑单页**/
    void chooseMoreGoods(CartActivitiesEntity group);

    /*** 去领取赠品**/
    void chooseGiftGoods(CartActivitiesEntity group);

    /*** 修改购买数量**/
    void changeGoodsBuyNum(CartGoodsEntity goods);

    /*** 加购**/
    void addGoodsBuyNum(CartGoodsEntity goods);

    /*** 关注商品**/
    void gatherGoods(CartActivitiesEntity group);

    /*** 勾选/取消勾选普通商品**/
    void checkActivitiesGoods(CartGoodsEntity goods);

    /** * 勾选/取消勾选失效商品 */
    void checkInvalidGoods(CartGoodsEntity goods);

    /*** 删除全部失效商品**/
    void delAllInvalidGoods();

    /*** 显示活动弹框**/
    void showActivitiesDialog(CartActivitiesEntity group);

    /**  刷新购物车数据 */
    void refreshCartData();

    /** 删除商品*/
    void delSingelGoods(CartGoodsEntity goods);

    /** 删除赠品*/
    void delGiftGoods(CartGoodsEntity goods);

}
