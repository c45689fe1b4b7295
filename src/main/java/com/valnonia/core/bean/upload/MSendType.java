/*
 * Mutable pair of a send id and a send name, both strings, with plain getters and setters.
 */
package com.valnonia.core.bean.upload;

public class MSendType {
    private String sendId;
    private String sendName;

    public String getSendId() {
        return sendId;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }
}
