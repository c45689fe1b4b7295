/*
 * Holds one public int value. No constructor sets it, so it is 0 until a caller assigns it.
 */
package com.valnonia.core.model;

public class IntValueHolder {
    public int value;
}
