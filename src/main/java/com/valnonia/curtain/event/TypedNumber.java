/*
 * Pairs an int type with a long number, kept in private fields behind accessors.
 */
package com.valnonia.curtain.event;

public class TypedNumber {

    private int type;
    private long num;

    public TypedNumber(int type, long num) {
        this.type = type;
        this.num = num;
    }

    public long getNum() {
        return num;
    }

    public void setNum(long num) {
        this.num = num;
    }

    /**
     * Leaves num at 0, so a type-only instance reads as the number 0.
     */
    public TypedNumber(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
