/*
 * Callbacks fired after a goods or stall item is removed from the collection.
 */
package com.valnonia.account.listener;

/**
 * 商品和店面取消收藏监听
 *
 */
public interface CancelCollectListener {
    void onGoodsCancelCollect();

    void onStallCancelCollect();
}
