/*
 * Carries an int tag and an int position together, each with its own getter and setter; the tag
 * accessors are named getMyTag and setMyTag.
 */
package com.valnonia.happybuylibs.model;

public class TagPositionHolder {
    int tag;
    int pos;

    public TagPositionHolder(int tag, int pos) {
        this.tag = tag;
        this.pos = pos;
    }

    public int getMyTag() {
        return tag;
    }

    public void setMyTag(int tag) {
        this.tag = tag;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
