package com.valnonia.easybox.supply.event;

/***
 * 带来源宿主的模式切换事件
 */

public class HostModeEvent {

    public static int MODE_ONE = 1;
    public static int MODE_TWO = 2;
    public static int MODE_EDIT = MODE_ONE;
    public static int MODE_DONE = MODE_TWO;

    private int mode;
    private String fromHost;

    public HostModeEvent(int mode, String fromHost) {
        this.mode = mode;
        this.fromHost = fromHost;
    }

    public int getMode() {
        return mode;
    }

    public String getFromHost() {
        return fromHost;
    }

    public void setFromHost(String fromHost) {
        this.fromHost = fromHost;
    }

}
