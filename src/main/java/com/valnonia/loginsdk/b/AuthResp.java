/*
 * Adds the authorization code to the inherited error code and message; AuthUtils.getAuthResp fills
 * it from result extras.
 */
package com.valnonia.loginsdk.b;

/**
 * 外部应用授权传递过来的数据
 */

public class AuthResp extends BaseResp {

    /**
     * 授权码
     */
    public String authCode;

    public AuthResp() {
    }

    public AuthResp(final String authCode) {
        this.authCode = authCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(final String authCode) {
        this.authCode = authCode;
    }
}
