package com.valnonia.bargain.message.api;

/**
 * 交易消息聊天详情接口
 */

public interface MessageDetailApi {

    /**
     * "获取某条交易消息聊天详情"
     *
     * @param uid       用户id
     * @param bargainId 交易消息id
     * @param page      分页参数
     * @param size      分页大小
     */
    void getDialogDetailListByBargainId(String uid, String bargainId, int page, int size);

    /**
     * "获取店铺聊天详情"
     *
     * @param uid        用户id
     * @param merchantId 店铺id
     * @param page       分页参数
     * @param size       分页大小
     */

    void getDialogDetailListByStore(String uid, String merchantId, int page, int size);

    /**
     * "获取表情列表"
     *
     * @param uid  用户id
     * @param type 类型
     * @param page 分页参数
     * @param size 分页大小
     */
    void getEmotionList(String uid, int type, int page, int size);


}
