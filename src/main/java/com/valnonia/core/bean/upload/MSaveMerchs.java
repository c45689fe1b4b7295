/*
 * Pairs a user id with a list of MerchKind entries. The setter keeps the caller's list itself
 * rather than a copy.
 */
package com.valnonia.core.bean.upload;

import java.util.ArrayList;

public class MSaveMerchs {
    private String userId;
    private ArrayList<MerchKind> merchKinds;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public ArrayList<MerchKind> getMerchKinds() {
        return merchKinds;
    }

    public void setMerchKinds(ArrayList<MerchKind> merchKinds) {
        this.merchKinds = merchKinds;
    }
}
