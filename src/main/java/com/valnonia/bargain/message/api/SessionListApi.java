package com.valnonia.bargain.message.api;

/**
 * 消息会话列表接口
 */

public interface SessionListApi {

    /**
     * 获取会话列表
     *
     * @param uid  用户id
     * @param page 分页参数
     * @param size 分页大小
     */
    void getMessageList(String uid, int page, int size);

}
