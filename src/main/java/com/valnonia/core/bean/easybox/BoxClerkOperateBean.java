/*
 * Pairs an operation type with its display name. Both are set once in the constructor and never
 * change afterwards.
 */
package com.valnonia.core.bean.easybox;

public class BoxClerkOperateBean {
    private String operateType;
    private String name;

    public BoxClerkOperateBean(String operateType, String name) {
        this.operateType = operateType;
        this.name = name;
    }

    public String getOperateType() {
        return operateType;
    }

    public String getName() {
        return name;
    }
}
