/*
 * Collects the Android resource ids the cart screens use under one class, grouped like R into
 * color, drawable, id, layout and string holders, so cart code writes AppResources.id.rv_cart_list
 * where it would otherwise write R.id.rv_cart_list. Each constant is copied from the R field of
 * the same name when its holder class is first loaded, so a renamed or deleted resource breaks
 * compilation here rather than at a call site. Nothing is instantiated: every holder has a private
 * constructor and only static fields.
 */
package com.valnonia.cart;

import com.valnonia.R;

/**
 * Resource ids of the cart screens.
 */
public final class AppResources {
    /**
     * Private so the class serves only as a namespace.
     */
    private AppResources() {}

    /**
     * The lowercase holder names mirror R's nested classes, so call sites read the same as R
     * lookups.
     */
    public static final class color {
        private color() {}
        /**
         * These are static finals assigned from R fields, so they are compile-time constants only
         * if the R fields are; where they are not, they cannot be switch case labels.
         * CartFragment.onClick compares view ids with if/else, which works either way.
         */
        public static final int transparent = R.color.transparent;
    }

    /**
     * Drawable ids, with names kept exactly as in R so a lookup by the R name finds the same
     * constant.
     */
    public static final class drawable {
        private drawable() {}
        public static final int checkbox_normal = R.drawable.checkbox_normal;
        public static final int checkbox_selected = R.drawable.checkbox_selected;
        public static final int dangkouquanlijilingqu = R.drawable.dangkouquanlijilingqu;
        public static final int dangkouyilingqu = R.drawable.dangkouyilingqu;
        public static final int dangkouyiqiangwan = R.drawable.dangkouyiqiangwan;
        public static final int huangsebeijing = R.drawable.huangsebeijing;
        public static final int icon_pingtai1 = R.drawable.icon_pingtai1;
        public static final int icon_zengpin = R.drawable.icon_zengpin;
        public static final int lansebeijing = R.drawable.lansebeijing;
        public static final int merch_sincerity_pop = R.drawable.merch_sincerity_pop;
        public static final int pingtailiqilingqu = R.drawable.pingtailiqilingqu;
        public static final int pingtaiyilingqu = R.drawable.pingtaiyilingqu;
        public static final int pingtaiyiqiangwan = R.drawable.pingtaiyiqiangwan;
        public static final int yilingqutupian = R.drawable.yilingqutupian;
        public static final int zhuoegoulogo = R.drawable.zhuoegoulogo;
    }

    /**
     * View ids for findViewById. CartFragment.afterViews looks up valnonia_title, rv_cart_list,
     * iv_cart_check_all, tv_cart_total_price and tv_cart_settle, and onClick matches clicks
     * against iv_cart_check_all and tv_cart_settle.
     */
    public static final class id {
        private id() {}
        public static final int coupon_des = R.id.coupon_des;
        public static final int coupon_icon = R.id.coupon_icon;
        public static final int coupon_money = R.id.coupon_money;
        public static final int coupon_money_unit = R.id.coupon_money_unit;
        public static final int coupon_status = R.id.coupon_status;
        public static final int coupon_title = R.id.coupon_title;
        public static final int coupon_use_condition = R.id.coupon_use_condition;
        public static final int coupon_use_type = R.id.coupon_use_type;
        public static final int invalid_swipe_layout = R.id.invalid_swipe_layout;
        /**
         * Both this view's click and its selected state drive check-all: the fragment toggles
         * selection from it and sets it selected only when every SKU is selected.
         */
        public static final int iv_cart_check_all = R.id.iv_cart_check_all;
        public static final int iv_gisti_view = R.id.iv_gisti_view;
        public static final int iv_goods_pic = R.id.iv_goods_pic;
        public static final int iv_invalid_goods_pic = R.id.iv_invalid_goods_pic;
        public static final int iv_selector_activity = R.id.iv_selector_activity;
        public static final int linearLayout_to_use = R.id.linearLayout_to_use;
        public static final int ll_goods_topic_selector = R.id.ll_goods_topic_selector;
        public static final int ll_selector_condition = R.id.ll_selector_condition;
        public static final int ll_sml_content = R.id.ll_sml_content;
        public static final int ll_swipe_goods = R.id.ll_swipe_goods;
        public static final int ll_swipe_invalid = R.id.ll_swipe_invalid;
        public static final int ll_topView = R.id.ll_topView;
        public static final int recycle_goods_list = R.id.recycle_goods_list;
        public static final int roundProgressBar = R.id.roundProgressBar;
        /**
         * The RecyclerView that hosts the cart tree adapter.
         */
        public static final int rv_cart_list = R.id.rv_cart_list;
        public static final int swipe_goods_layout = R.id.swipe_goods_layout;
        public static final int tv_activity_detail = R.id.tv_activity_detail;
        /**
         * Its click opens settlement with the selected product ids, or shows cart_select_goods
         * when none is selected.
         */
        public static final int tv_cart_settle = R.id.tv_cart_settle;
        /**
         * Receives the rmb prefix plus the formatted total of the selected SKUs.
         */
        public static final int tv_cart_total_price = R.id.tv_cart_total_price;
        public static final int tv_clean_invalid_goods = R.id.tv_clean_invalid_goods;
        public static final int tv_commint_hadchecked = R.id.tv_commint_hadchecked;
        public static final int tv_gift_delete = R.id.tv_gift_delete;
        public static final int tv_gisti_number = R.id.tv_gisti_number;
        public static final int tv_goods_add_collection = R.id.tv_goods_add_collection;
        public static final int tv_goods_delete = R.id.tv_goods_delete;
        public static final int tv_goods_name = R.id.tv_goods_name;
        public static final int tv_goods_rule = R.id.tv_goods_rule;
        public static final int tv_goods_topic_selector = R.id.tv_goods_topic_selector;
        public static final int tv_invalid_goods_delete = R.id.tv_invalid_goods_delete;
        public static final int tv_invalid_goods_name = R.id.tv_invalid_goods_name;
        public static final int tv_invalid_goods_tag = R.id.tv_invalid_goods_tag;
        public static final int tv_name = R.id.tv_name;
        public static final int tv_righttext = R.id.tv_righttext;
        public static final int tv_selector_condition1 = R.id.tv_selector_condition1;
        public static final int tv_selector_condition2 = R.id.tv_selector_condition2;
        public static final int tv_selector_condition3 = R.id.tv_selector_condition3;
        public static final int tv_stride_stalls_goto_add = R.id.tv_stride_stalls_goto_add;
        public static final int tv_stride_stalls_title_detail = R.id.tv_stride_stalls_title_detail;
        public static final int tvwi_gisti_desc = R.id.tvwi_gisti_desc;
        public static final int v_gift_division = R.id.v_gift_division;
        public static final int v_gift_division_Left = R.id.v_gift_division_Left;
        public static final int v_goos_division = R.id.v_goos_division;
        public static final int valnonia_title = R.id.valnonia_title;
        public static final int zdv_condition_view = R.id.zdv_condition_view;
        public static final int zdv_gisti_view = R.id.zdv_gisti_view;
        public static final int zdv_goods_view = R.id.zdv_goods_view;
        public static final int zdv_ssti_view = R.id.zdv_ssti_view;
    }

    /**
     * Layout ids; fragment_cart is what CartFragment.getViewId returns, and it must contain the
     * views the fragment finds in afterViews.
     */
    public static final class layout {
        private layout() {}
        public static final int choice_active_gifts_fragment = R.layout.choice_active_gifts_fragment;
        public static final int fragment_cart = R.layout.fragment_cart;
        public static final int item_dialog_activity_rule = R.layout.item_dialog_activity_rule;
        public static final int item_marketing_coupon = R.layout.item_marketing_coupon;
        public static final int item_marketing_coupon_no_more = R.layout.item_marketing_coupon_no_more;
        public static final int item_marketing_coupon_platform_title = R.layout.item_marketing_coupon_platform_title;
        public static final int item_marketing_coupon_stall_title = R.layout.item_marketing_coupon_stall_title;
        public static final int treesview_foot_view = R.layout.treesview_foot_view;
        public static final int treesview_gift_subtract_item = R.layout.treesview_gift_subtract_item;
        public static final int treesview_goods = R.layout.treesview_goods;
        public static final int treesview_invalid_goods_list = R.layout.treesview_invalid_goods_list;
        public static final int treesview_invalid_goods_title = R.layout.treesview_invalid_goods_title;
        public static final int treesview_root = R.layout.treesview_root;
        public static final int treesview_stride_stalls_title = R.layout.treesview_stride_stalls_title;
    }

    /**
     * String ids. Those named after activities are resolved with getString and passed to
     * startClass as screen names, so their text must match what startClass expects.
     * ChoiceOfActiveGiftsActivity is passed to startClass as the id itself.
     */
    public static final class string {
        private string() {}
        public static final int ChoiceOfActiveGiftsActivity = R.string.ChoiceOfActiveGiftsActivity;
        public static final int CouponsResultAllTerraceActivity = R.string.CouponsResultAllTerraceActivity;
        public static final int CouponsResultPortionCategoryActivity = R.string.CouponsResultPortionCategoryActivity;
        public static final int CouponsResultPortionMerchandiseActivity = R.string.CouponsResultPortionMerchandiseActivity;
        public static final int CouponsResultPortionPopActivity = R.string.CouponsResultPortionPopActivity;
        public static final int MainStoreInfoActivity = R.string.MainStoreInfoActivity;
        public static final int MerchDetailActivity = R.string.MerchDetailActivity;
        public static final int SettlementActivity = R.string.SettlementActivity;
        public static final int StoreHomeNewActivity = R.string.StoreHomeNewActivity;
        /**
         * cancel and ok label the two buttons of the fragment's confirmation dialog, and ok alone
         * labels its info dialog.
         */
        public static final int cancel = R.string.cancel;
        /**
         * Confirmation text shown before removing all invalid goods; cart_delete_confirm is shown
         * before removing a single product or gift.
         */
        public static final int cart_clean_invalid_confirm = R.string.cart_clean_invalid_confirm;
        public static final int cart_delete_confirm = R.string.cart_delete_confirm;
        public static final int cart_select_goods = R.string.cart_select_goods;
        public static final int cart_title = R.string.cart_title;
        public static final int ok = R.string.ok;
        /**
         * Prefix put before every money value the fragment shows, both the total and the activity
         * names in the change-activity dialog.
         */
        public static final int rmb = R.string.rmb;
        /**
         * Toast shown after the coupon service reports result 1.
         */
        public static final int toast_coupon_get_success = R.string.toast_coupon_get_success;
    }
}
