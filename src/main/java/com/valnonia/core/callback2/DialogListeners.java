/*
 * Groups two callback interfaces: one reports a confirm outcome with text, the other reports a
 * chosen item's text and index.
 */
package com.valnonia.core.callback2;

public class DialogListeners {
    public  interface ConfirmListener{
        void sure(boolean isOk,String content);
    }

    public  interface ChooseListener{
        void chooseOk(String content, int index);
    }
}
