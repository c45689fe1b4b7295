/*
 * Holds one int tag, read and written through getMyTag and setMyTag.
 */
package com.valnonia.happybuylibs.model;

public class TagOnlyHolder {
    int tag;

    public TagOnlyHolder(int tag) {
        this.tag = tag;
    }

    public int getMyTag() {
        return tag;
    }

    public void setMyTag(int tag) {
        this.tag = tag;
    }


}
