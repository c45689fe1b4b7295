/*
 * Pairs a BadgeAnchor with an integer offset in a mutable holder. The constructor sets both
 * fields, and the setters can replace either one later without any checks.
 */
package com.valnonia.magicindicator.buildins.commonnavigator.titles.badge;

/**
 * 徽章在指定View的上下左右边的情况
 *
 */

public class BadgeAnchorOffset {
    private BadgeAnchor anchor;
    private int offset;

    public BadgeAnchorOffset(BadgeAnchor anchor, int offset) {
        this.anchor = anchor;
        this.offset = offset;
    }

    public BadgeAnchor getAnchor() {
        return anchor;
    }

    public void setAnchor(BadgeAnchor anchor) {
        this.anchor = anchor;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
