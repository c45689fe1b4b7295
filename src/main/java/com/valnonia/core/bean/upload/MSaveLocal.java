/*
 * Pairs a user id with a list of UploadMerchInfo entries. The setter stores the caller's list
 * itself, so later changes to that list show up here.
 */
package com.valnonia.core.bean.upload;

import java.util.ArrayList;

public class MSaveLocal {
    private ArrayList<UploadMerchInfo> uploadMerchInfos;
    private String userId;

    public ArrayList<UploadMerchInfo> getUploadMerchInfos() {
        return uploadMerchInfos;
    }

    public void setUploadMerchInfos(ArrayList<UploadMerchInfo> uploadMerchInfos) {
        this.uploadMerchInfos = uploadMerchInfos;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
