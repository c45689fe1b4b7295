/*
 * Bundles an authentication outcome for passing between components: a success flag, an
 * AuthenticationStatus, a PlatformAnnouncementDetailBean and a supplyProxy flag. The one
 * constructor sets all four fields, and each field has its own getter and setter, so any of them
 * can be changed after the object is built.
 */
package com.valnonia.store.event;

import com.valnonia.core.bean.store.my.PlatformAnnouncementDetailBean;
import com.valnonia.core.enums.AuthenticationStatus;

/**
 * 是否认证成功及认证状态
 */
public class SupplyStatusBean {

    /**
     * The false initializer is always overwritten, because the only constructor assigns success
     * from its argument.
     */
    private boolean success = false;
    private AuthenticationStatus authenticationStatus;
    private PlatformAnnouncementDetailBean announcementDetailBean;
    private boolean supplyProxy;

    /**
     * Arguments are taken in field order: success, status, announcement details, then the proxy
     * flag.
     */
    public SupplyStatusBean(boolean success, AuthenticationStatus authenticationStatus, PlatformAnnouncementDetailBean announcementDetailBean,boolean supplyProxy) {
        this.success = success;
        this.authenticationStatus = authenticationStatus;
        this.announcementDetailBean = announcementDetailBean;
        this.supplyProxy = supplyProxy;
    }

    public boolean isSupplyProxy() {
        return supplyProxy;
    }

    public void setSupplyProxy(boolean supplyProxy) {
        this.supplyProxy = supplyProxy;
    }

    public AuthenticationStatus getAuthenticationStatus() {
        return authenticationStatus;
    }

    public void setAuthenticationStatus(AuthenticationStatus authenticationStatus) {
        this.authenticationStatus = authenticationStatus;
    }

    public PlatformAnnouncementDetailBean getAnnouncementDetailBean() {
        return announcementDetailBean;
    }

    public void setAnnouncementDetailBean(PlatformAnnouncementDetailBean announcementDetailBean) {
        this.announcementDetailBean = announcementDetailBean;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
