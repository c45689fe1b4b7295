/*
 * Gives each listed id a name inside this package by copying the value of the field with the same
 * name under R.id. Both the class and its nested holder have private constructors, so only the
 * constants are used. An id renamed or removed there must be matched here, or this file stops
 * compiling.
 */
package com.valnonia.merchdetail;

import com.valnonia.R;

/**
 * View ids that the goods-detail binding annotations name.
 */
public final class R2 {
    private R2() {}

    public static final class id {
        private id() {}
        /**
         * Names are kept exactly as under R.id, since each constant must match the field it
         * copies.
         */
        public static final int bottom_scoll_tips = R.id.bottom_scoll_tips;
        public static final int hlv_sku = R.id.hlv_sku;
        public static final int img = R.id.img;
        public static final int lvSku = R.id.lvSku;
        public static final int merch_buy_view = R.id.merch_buy_view;
        public static final int mtopnews_Web = R.id.mtopnews_Web;
        public static final int sku_price = R.id.sku_price;
        public static final int top_scoll_tips = R.id.top_scoll_tips;
        public static final int tv_cancel = R.id.tv_cancel;
        public static final int tv_ok = R.id.tv_ok;
        public static final int tv_price = R.id.tv_price;
        public static final int tv_time = R.id.tv_time;
        public static final int tv_tips = R.id.tv_tips;
        public static final int tv_title = R.id.tv_title;
    }
}
