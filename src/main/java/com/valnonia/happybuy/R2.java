/*
 * Mirrors view ids from R.id as constants under R2.id, one per view, each holding the same int as
 * its R.id entry, so a lookup by either name finds the same view. The holder and its nested class
 * have private constructors and are never instantiated. An id looked up in a layout that does not
 * contain it finds no view.
 */
package com.valnonia.happybuy;

import com.valnonia.R;

/**
 * Ids of the views bound in the merch detail and pay-success screens.
 */
public final class R2 {
    private R2() {}

    /**
     * The nested class is named id in lower case, so uses read R2.id.<name> in the same shape as
     * R.id.<name>.
     */
    public static final class id {
        private id() {}
        public static final int attr_list_view = R.id.attr_list_view;
        public static final int back_title_bar = R.id.back_title_bar;
        public static final int banner = R.id.banner;
        public static final int buy = R.id.buy;
        public static final int discount_view = R.id.discount_view;
        public static final int dot = R.id.dot;
        public static final int dot_img = R.id.dot_img;
        public static final int freight_address = R.id.freight_address;
        public static final int freight_money = R.id.freight_money;
        public static final int freight_view = R.id.freight_view;
        public static final int home_title_bar = R.id.home_title_bar;
        public static final int mcoy_scroll_view = R.id.mcoy_scroll_view;
        public static final int mcoy_snap_page_layout = R.id.mcoy_snap_page_layout;
        public static final int mercheSecondTitle = R.id.mercheSecondTitle;
        public static final int mercheTag = R.id.mercheTag;
        public static final int mercheTitle = R.id.mercheTitle;
        public static final int money = R.id.money;
        public static final int pay_msg = R.id.pay_msg;
        public static final int pay_status = R.id.pay_status;
        public static final int pay_tips = R.id.pay_tips;
        public static final int price = R.id.price;
        public static final int promotion_activity_text = R.id.promotion_activity_text;
        public static final int promotion_countdown_view = R.id.promotion_countdown_view;
        public static final int promotion_detail = R.id.promotion_detail;
        public static final int promotion_goods_num = R.id.promotion_goods_num;
        public static final int promotion_price_unit = R.id.promotion_price_unit;
        public static final int promotion_tag = R.id.promotion_tag;
        public static final int promotion_tine_background = R.id.promotion_tine_background;
        public static final int promotion_view = R.id.promotion_view;
        public static final int purchase_num = R.id.purchase_num;
        public static final int purchase_tag = R.id.purchase_tag;
        public static final int purchase_view = R.id.purchase_view;
        public static final int receipt_view = R.id.receipt_view;
        /**
         * Short names such as rl stand as they are in R; each must match the layout id exactly, or
         * R has no field and this line fails to compile.
         */
        public static final int rl = R.id.rl;
        public static final int to_detail = R.id.to_detail;
        public static final int to_main = R.id.to_main;
        public static final int to_top = R.id.to_top;
        public static final int to_web_detail = R.id.to_web_detail;
        public static final int tv_multiple = R.id.tv_multiple;
    }
}
