/*
 * Mutable holder for one int count, set in the constructor and changed through setNum.
 */
package com.valnonia.happybuylibs.model;

public class CountHolder {
    int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public CountHolder(int num) {
        this.num = num;
    }
}
