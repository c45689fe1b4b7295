package com.valnonia.easybox.supply.event;

/***
 * 编辑模式事件
 */

public class EditModeEvent {

    public static int MODE_ONE = 1;
    public static int MODE_TWO = 2;

    private int mode;

    public EditModeEvent(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

}
