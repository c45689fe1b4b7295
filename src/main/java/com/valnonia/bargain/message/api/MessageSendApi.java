package com.valnonia.bargain.message.api;

/**
 * 消息发送
 */

public interface MessageSendApi {

    /**
     * 消息发送
     *
     * @param uid            用户id
     * @param receiverId     接收方id
     * @param messageType    类型
     * @param messageContent 文本消息(可空)
     * @param productId      商品id(可空)
     * @param expressionId   表情id(可空)
     * @param sessionId      会话id(可空)
     * @param width          宽度(为0时不传)
     * @param height         高度(为0时不传)
     */
    void sendMesigeToNet(String uid, String receiverId, int messageType,
                         String messageContent, String productId, String expressionId, String sessionId, int width, int height);


}
