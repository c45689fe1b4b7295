/*
 * Holds one int type value, set once in the constructor.
 */
package com.valnonia.easybox;

public class BoxType {
    public BoxType(int type){
        this.type=type;
    }
    private int type;

    public int getType() {
        return type;
    }
}
