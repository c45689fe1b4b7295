/*
 * A mutable tab id and title that code can build through the setters as well as receive from
 * parsing; the accessor names spell type in lowercase.
 */
package com.valnonia.curtain.bean;

/**
 * A work sheet list tab: its status type id and title.
 */
public class WorkSheetTabTitel {

    private long typeId;
    private String typeName;

    public long gettypeId() {
        return typeId;
    }

    public void settypeId(long typeId) {
        this.typeId = typeId;
    }

    public String gettypeName() {
        return typeName;
    }

    public void settypeName(String typeName) {
        this.typeName = typeName;
    }
}
