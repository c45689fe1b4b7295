/*
 * Mutable holder for a single int, hadFall, set by the constructor and read or replaced through a
 * getter and setter.
 */
package com.valnonia.store.openstore.model;

public class HadFallBean {
    public int hadFall;

    public HadFallBean(int hadFall) {
        this.hadFall = hadFall;
    }

    public int getHadFall() {
        return hadFall;
    }

    public void setHadFall(int hadFall) {
        this.hadFall = hadFall;
    }
}
