/*
 * Callback interface for a keypad: it reports entered amounts as a double and signals when the
 * input is cleared.
 */
package com.valnonia.component.dialog;

public interface KeypadInputListener {

    /**
     * @param money 金额输入值回调
     */
    public void moneyInput(double money);

    /**
     * 清空数据回调
     */
    public void clearInput();

}
