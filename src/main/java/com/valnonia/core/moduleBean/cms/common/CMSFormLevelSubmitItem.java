/*
 * Collects the option chosen at each level of a multi-level field, in call order, so each entry's
 * level comes from its position in the list.
 */
package com.valnonia.core.moduleBean.cms.common;

import java.util.ArrayList;

/**
 * Submit entry of a multi-level form field: the chosen option of each level, top level first.
 */
public class CMSFormLevelSubmitItem {
    /**
     * Stays -1 until a caller assigns it.
     */
    public long id = -1;

    public ArrayList<CMSFormAreaSubmit> items = new ArrayList<>();

    public void addItem(String id, String value) {
        CMSFormAreaSubmit item = new CMSFormAreaSubmit();
        item.id = id;
        item.value = value;
        // Levels count from 1: the first call gets level 1 and the third gets level 3, so addItem
        // must be called top level first.
        item.level = items.size() + 1;
        items.add(item);
    }
}
