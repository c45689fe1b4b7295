package com.valnonia.easybox.supply.event;

public class ModeEvent {

    public static int MODE_ONE = 1;
    public static int MODE_TWO = 2;

    private int mode;

    public ModeEvent(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

}
