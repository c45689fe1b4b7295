/*
 * Declares four Message callbacks for implementers; three return boolean, and handleCommonMsg
 * returns nothing.
 */
package com.valnonia.utils;

import android.os.Message;

public interface HandlerInterface {
    boolean handleMessage(Message message);

    boolean handleUIMessage(Message message);

    boolean handleNotifyMessage(Message message);

    void handleCommonMsg(Message message);

}
