/*
 * Pairs an integer authorisation status with a text description; AllAuthStateInfo holds three of
 * these, and it is Serializable so it can travel inside that object.
 */
package com.valnonia.core.bean.openstore;

import java.io.Serializable;

public class AuthBean implements Serializable{

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public String getAuthDescribe() {
        return authDescribe;
    }

    public void setAuthDescribe(String authDescribe) {
        this.authDescribe = authDescribe;
    }

    private int authStatus;
    private String authDescribe;
}
