/*
 * Carries a single nickname string, set by the constructor and changeable through the setter.
 */
package com.valnonia.store.event;

/**
 * Descrip:昵称
 */
public class NickNameBean {
    private String nickName;

    public NickNameBean(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
