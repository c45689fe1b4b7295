/*
 * Pairs a current tab with a number, both ints fixed by the constructor in that order.
 */
package com.valnonia.core.model.result;

public class TabNumHolder {
    private int currentTab;
    private int num;

    public TabNumHolder(int currentTab, int num) {
        this.currentTab = currentTab;
        this.num = num;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getNum() {
        return num;
    }
}
