/*
 * Holds a selectable entry with a name, an integer type, a remark, a current flag and a posPay
 * flag, and can copy itself through clone.
 */
package com.valnonia.core.bean.market;

public class CheckObject implements Cloneable {
    private boolean current;
    private String name;
    private int type;
    private String remark;
    private boolean posPay;

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isPosPay() {
        return posPay;
    }

/**
 * Object.clone makes a shallow copy: the primitives are copied and the String fields are shared
 * between copies. Because the class implements Cloneable, the CloneNotSupportedException branch
 * cannot run, so it is rethrown as an AssertionError.
 */
@Override
public CheckObject clone() {
    try {
        return (CheckObject) super.clone();
    } catch (CloneNotSupportedException e) {
        throw new AssertionError(e);
    }
}
}
