/*
 * Callback interface that hands an entered whole number to the caller as a long.
 */
package com.valnonia.component.dialog;

public interface IntegerInputListener {

    /**
     * @param integer 整数传值
     */
    public void integerInput(long integer);

}
