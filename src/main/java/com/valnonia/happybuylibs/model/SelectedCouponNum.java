/*
 * Wraps one int selectedUseNum, set at construction and updatable through setSelectedUseNum.
 */
package com.valnonia.happybuylibs.model;

public class SelectedCouponNum {
    int selectedUseNum;

    public SelectedCouponNum(int selectedUseNum) {
        this.selectedUseNum = selectedUseNum;
    }

    public int getSelectedUseNum() {
        return selectedUseNum;
    }

    public void setSelectedUseNum(int selectedUseNum) {
        this.selectedUseNum = selectedUseNum;
    }
}
