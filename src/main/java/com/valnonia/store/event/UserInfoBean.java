/*
 * Wraps one UserInfo object, set by the constructor and replaceable through the setter, with no
 * further logic.
 */
package com.valnonia.store.event;

import com.valnonia.core.bean.UserInfo;

public class UserInfoBean {
    private UserInfo userInfo ;
    public UserInfoBean(UserInfo userInfo){
        this.userInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
