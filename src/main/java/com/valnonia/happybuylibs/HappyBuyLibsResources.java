/*
 * Holds R ids for the attribute list in two groups that cannot be instantiated: LayoutIds for the
 * two layouts and ViewIds for the views looked up inside them.
 */
package com.valnonia.happybuylibs;

import com.valnonia.R;

/**
 * Resource ids of the merch attribute list view.
 */
public final class HappyBuyLibsResources {
    private HappyBuyLibsResources() {}

    public static final class LayoutIds {
        private LayoutIds() {}
        public static final int item_merch_attr_hb = R.layout.item_merch_attr_hb;
        public static final int view_merch_attr_list_hb = R.layout.view_merch_attr_list_hb;
    }

    public static final class ViewIds {
        private ViewIds() {}
        public static final int desc = R.id.desc;
        public static final int list = R.id.list;
        public static final int title = R.id.title;
    }
}
