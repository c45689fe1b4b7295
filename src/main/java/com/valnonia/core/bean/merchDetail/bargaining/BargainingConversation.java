/*
 * Records one bargaining message: the business id, merchandise name, content and creation time.
 * All are strings, so createTime is kept as text rather than a parsed time.
 */
package com.valnonia.core.bean.merchDetail.bargaining;

public class BargainingConversation {
    private String businessId;
    private String merchName;
    private String content;
    private String createTime;

    public String getBusinessId() {
        return businessId;
    }

    public String getMerchName() {
        return merchName;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
