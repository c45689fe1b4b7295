/*
 * Immutable record tying a data block to its row and key; the view type is not stored but looked
 * up from the key through CMSBaseUtils on every getViewType call.
 */
package com.valnonia.cms.base;

/**
 * Where a block of the page sits: its key, its data and its row, with the view type the key maps
 * to.
 */
public class CMSPosition {
    private final String key;
    private final CMSBaseMode baseMode;
    private final int position;

    public CMSPosition(String key, CMSBaseMode baseMode, int position) {
        this.key = key;
        this.baseMode = baseMode;
        this.position = position;
    }

    public CMSBaseMode getBaseMode() {
        return baseMode;
    }

    public int getPosition() {
        return position;
    }

    public int getViewType() {
        return CMSBaseUtils.getCMSViewType(key);
    }
}
