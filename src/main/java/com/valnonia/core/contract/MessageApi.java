package com.valnonia.core.contract;

/**
 * 消息相关的接口
 */

public interface MessageApi {

    /**
     * 获取最新消息
     */
    void getLastedMessageByProd(String prodId, String xmppUserId, int type);

    /**
     * 获取消息类别
     * @param userId
     */
    void getMsgCategory(String userId);

    //消息首页数量角标
    void getMsgCount(String userId);

    /**
     * 文章详情
     * @param scaleId
     * @param nodeCode
     * @param page
     * @param size
     */
    void getMsgDetail(String scaleId, String nodeCode, int page, String size);

    /**
     * 清除某一个类型的所有消息
     * @param prodId
     */
    void clearMessage(String prodId);


    /**
     * 消息中心设置
     * @param type
     */
    void getMsgCenterSetting(String type);

    /**
     * 消息中心设置变更
     * @param scaleId
     * @param sourceCode
     * @param nodeCode
     */
    void updateReceiverType(String scaleId, int sourceCode, String nodeCode);
}
