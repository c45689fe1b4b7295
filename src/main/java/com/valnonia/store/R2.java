/*
 * Mirrors six store-notice view ids from the app's R as R2.id constants, so the store screens'
 * bindings can refer to them.
 */
package com.valnonia.store;

import com.valnonia.R;

/**
 * Resource ids for the ButterKnife bindings of the store screens.
 */
public final class R2 {
    private R2() {}

    /**
     * Each entry copies the R.id value of the same name, so the two always agree.
     */
    public static final class id {
        private id() {}
        public static final int store_notice_display_btn = R.id.store_notice_display_btn;
        public static final int store_notice_edit_btn = R.id.store_notice_edit_btn;
        public static final int store_notice_main_layout = R.id.store_notice_main_layout;
        public static final int store_notice_new_context = R.id.store_notice_new_context;
        public static final int store_notice_new_time = R.id.store_notice_new_time;
        public static final int store_notice_new_title = R.id.store_notice_new_title;
    }
}
