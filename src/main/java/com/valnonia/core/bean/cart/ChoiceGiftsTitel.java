/*
 * Mutable pair of a long type id and a type name, both settable after construction.
 */
package com.valnonia.core.bean.cart;

public class ChoiceGiftsTitel {
    private long typeId;
    private String typeName;

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
