/*
 * Read-only summary of one message type: a name, text, picture, time and two int values.
 */
package com.valnonia.core.bean;

public class MsgCenterMsgType {
    private String typeName;
    private String content;
    private String picUrl;
    private long createTime;
    /**
     * msgCount and businessType arrive as plain ints and are returned unchanged.
     */
    private int msgCount;
    private int businessType;

    public String getTypeName() {
        return typeName;
    }

    public String getContent() {
        return content;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public int getBusinessType() {
        return businessType;
    }
}
