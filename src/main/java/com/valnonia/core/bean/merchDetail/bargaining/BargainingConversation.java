package com.valnonia.core.bean.merchDetail.bargaining;

public class BargainingConversation {
    private String businessId;

    public String getBusinessId() {
        return businessId;
    }
}
