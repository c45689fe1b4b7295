/*
 * Read-only setting row that pairs an int status with a title and a type string.
 */
package com.valnonia.core.bean;

public class MsgCenterMsgSetting {
    private int status;
    private String title;
    private String type;

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
