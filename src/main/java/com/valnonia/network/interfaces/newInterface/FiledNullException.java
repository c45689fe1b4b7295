/*
 * Checked exception for a field that must not be null; the message reads like "com.x.Item:name
 * can't be null".
 */
package com.valnonia.network.interfaces.newInterface;

import java.lang.reflect.Field;

public class FiledNullException extends Exception {
    public FiledNullException(Class<?> board, Field filed) {
        super(board.getName() + ":" + filed.getName()
                + " can't be null");
    }
}
