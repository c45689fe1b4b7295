package com.valnonia.core.contract;

/**
 * 消息相关的接口
 */

public interface MessageApi {

    /**
     * 获取最新消息
     */
    void getLastedMessageByProd(String userId, String userType, int pageIndex);

    /**
     * 获取消息类别
     * @param userId
     */
    void getMsgCategory(String userId);

    //消息首页数量角标
    void getMsgCount(String userId);

    /**
     * 文章详情
     * @param userId
     * @param businessType
     * @param page
     * @param size
     */
    void getMsgDetail(String userId, String businessType, int page, String size);

    /**
     * 清除某一个类型的所有消息
     * @param userId
     */
    void clearMessage(String userId);


    /**
     * 消息中心设置
     * @param userId
     */
    void getMsgCenterSetting(String userId);

    /**
     * 消息中心设置变更
     * @param userId
     * @param receiverType
     * @param type
     */
    void updateReceiverType(String userId, int receiverType, String type);
}
