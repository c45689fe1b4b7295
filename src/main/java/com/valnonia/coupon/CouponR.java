/*
 * Holds the coupon screens' resource ids as nested groups of int fields, each read straight from
 * the app's R class. Code can use, for example, CouponR.IdRes2.coupon_title instead of
 * R.id.coupon_title. The groups mostly come in pairs such as DrawableRes and DrawableRes2, whose
 * members overlap, plus three lowercase groups named like R's own nested classes. A name that
 * appears in two groups reads the same R entry, so either field gives the same id. No group can be
 * instantiated, and every field is final.
 */
package com.valnonia.coupon;

import com.valnonia.R;

/**
 * Resource ids of the coupon screens, grouped by type.
 */
public final class CouponR {
    /**
     * The private constructor keeps the holder from being instantiated; it only scopes the nested
     * groups, and each nested class is loaded on its own when one of its fields is first read.
     */
    private CouponR() {}

    /**
     * Animation ids, which come in in/out pairs for the mask and the menu; as everywhere here,
     * each field name equals its R entry.
     */
    public static final class AnimRes {
        private AnimRes() {}
        /**
         * Each initializer names the R entry directly, so renaming a resource means changing the
         * right-hand side here, while the field name can stay and callers are untouched.
         */
        public static final int dd_mask_in = R.anim.dd_mask_in;
        public static final int dd_mask_out = R.anim.dd_mask_out;
        public static final int dd_menu_in = R.anim.dd_menu_in;
        public static final int dd_menu_out = R.anim.dd_menu_out;
    }

    /**
     * Holds a single color id; ColorRes2 lists the same transparent entry.
     */
    public static final class ColorRes {
        private ColorRes() {}
        /**
         * Equal to ColorRes2.transparent, since both read R.color.transparent.
         */
        public static final int transparent = R.color.transparent;
    }

    /**
     * Colors for the coupon views; transparent repeats the entry of ColorRes.
     */
    public static final class ColorRes2 {
        private ColorRes2() {}
        /**
         * coupon_blue and coupon_type_bg are listed only in this color group.
         */
        public static final int coupon_blue = R.color.coupon_blue;
        public static final int coupon_type_bg = R.color.coupon_type_bg;
        public static final int transparent = R.color.transparent;
    }

    /**
     * Drawables for one set of coupon views; most names here also occur in DrawableRes2 and
     * resolve to the same drawables there.
     */
    public static final class DrawableRes {
        private DrawableRes() {}
        public static final int coupon_invalid_icon = R.drawable.coupon_invalid_icon;
        public static final int coupon_invalid_show = R.drawable.coupon_invalid_show;
        /**
         * coupon_random and coupon_share appear only in this group, not in DrawableRes2.
         */
        public static final int coupon_random = R.drawable.coupon_random;
        public static final int coupon_share = R.drawable.coupon_share;
        public static final int coupon_uesd_show = R.drawable.coupon_uesd_show;
        public static final int coupon_valid_icon = R.drawable.coupon_valid_icon;
        /**
         * Present in DrawableRes2 too, with the same R.drawable value, so comparing the two with
         * == is true.
         */
        public static final int dangkouquanqushiyong = R.drawable.dangkouquanqushiyong;
        public static final int huangsebeijing = R.drawable.huangsebeijing;
        public static final int icon_pingtai1 = R.drawable.icon_pingtai1;
        public static final int lansebeijing = R.drawable.lansebeijing;
        public static final int pingtaiquanqushiyong = R.drawable.pingtaiquanqushiyong;
        public static final int shixiaobejing = R.drawable.shixiaobejing;
        public static final int yishixiao = R.drawable.yishixiao;
        public static final int yishixiaotupian = R.drawable.yishixiaotupian;
        public static final int yishiyong = R.drawable.yishiyong;
        public static final int yishiyongtupian = R.drawable.yishiyongtupian;
        /**
         * zhuoegoulogo also appears in DrawableRes2; both fields are the same id.
         */
        public static final int zhuoegoulogo = R.drawable.zhuoegoulogo;
    }

    /**
     * The larger drawable group. It repeats entries of DrawableRes such as huangsebeijing,
     * lansebeijing, icon_pingtai1, yishiyong and yishixiao, which resolve to the same ids, and
     * adds the rest used by the coupon lists, pop views and tips.
     */
    public static final class DrawableRes2 {
        private DrawableRes2() {}
        public static final int bg_coupon_reason_dangkou = R.drawable.bg_coupon_reason_dangkou;
        public static final int bg_coupon_reason_pingtai = R.drawable.bg_coupon_reason_pingtai;
        public static final int card_huafei_bg = R.drawable.card_huafei_bg;
        public static final int card_huafei_btn = R.drawable.card_huafei_btn;
        /**
         * checkbox_normal and checkbox_selected are two separate drawable ids; this class holds no
         * state tying one to the other.
         */
        public static final int checkbox_normal = R.drawable.checkbox_normal;
        public static final int checkbox_selected = R.drawable.checkbox_selected;
        public static final int coupon_null_show = R.drawable.coupon_null_show;
        public static final int coupon_quanma_icon = R.drawable.coupon_quanma_icon;
        public static final int dangkouquanlijilingqu = R.drawable.dangkouquanlijilingqu;
        public static final int dangkouquanqushiyong = R.drawable.dangkouquanqushiyong;
        public static final int dangkouyiqiangwan = R.drawable.dangkouyiqiangwan;
        public static final int di_dangkouyouhui = R.drawable.di_dangkouyouhui;
        public static final int di_pingtaiyouhui = R.drawable.di_pingtaiyouhui;
        public static final int huangsebeijing = R.drawable.huangsebeijing;
        public static final int ic_cheng = R.drawable.ic_cheng;
        public static final int icon_kong = R.drawable.icon_kong;
        public static final int icon_pingtai1 = R.drawable.icon_pingtai1;
        public static final int icon_ziying = R.drawable.icon_ziying;
        public static final int jiantoushang = R.drawable.jiantoushang;
        public static final int jiantouxia = R.drawable.jiantouxia;
        public static final int lansebeijing = R.drawable.lansebeijing;
        public static final int logo_zhuofuhui = R.drawable.logo_zhuofuhui;
        public static final int lvsubeijing = R.drawable.lvsubeijing;
        public static final int manage_meiyou2 = R.drawable.manage_meiyou2;
        public static final int merch_stalls_default = R.drawable.merch_stalls_default;
        public static final int no_coupon = R.drawable.no_coupon;
        public static final int pingtailiqilingqu = R.drawable.pingtailiqilingqu;
        public static final int pingtaiquanqushiyong = R.drawable.pingtaiquanqushiyong;
        public static final int pingtaiyiqiangwan = R.drawable.pingtaiyiqiangwan;
        public static final int shixiaobejing = R.drawable.shixiaobejing;
        /**
         * The three tip_* drawables are separate entries; nothing here picks between them.
         */
        public static final int tip_info_xhdip = R.drawable.tip_info_xhdip;
        public static final int tip_success_xhdip = R.drawable.tip_success_xhdip;
        public static final int tip_wrong_xhdip = R.drawable.tip_wrong_xhdip;
        public static final int wuliuqushiyong = R.drawable.wuliuqushiyong;
        public static final int yilingqutupian = R.drawable.yilingqutupian;
        public static final int yishixiao = R.drawable.yishixiao;
        public static final int yishixiaotupian = R.drawable.yishixiaotupian;
        public static final int yishiyong = R.drawable.yishiyong;
        public static final int yishiyongtupian = R.drawable.yishiyongtupian;
        public static final int zhuoegoulogo = R.drawable.zhuoegoulogo;
        public static final int zhuojisonglogo = R.drawable.zhuojisonglogo;
    }

    /**
     * View ids for the red packet and coupon type views; the coupon_* entries also occur in IdRes2
     * and are the same ids.
     */
    public static final class IdRes {
        private IdRes() {}
        public static final int coupon_des = R.id.coupon_des;
        public static final int coupon_icon = R.id.coupon_icon;
        public static final int coupon_money = R.id.coupon_money;
        public static final int coupon_money_unit = R.id.coupon_money_unit;
        public static final int coupon_status = R.id.coupon_status;
        public static final int coupon_title = R.id.coupon_title;
        public static final int coupon_use_condition = R.id.coupon_use_condition;
        public static final int coupon_use_type = R.id.coupon_use_type;
        public static final int coupon_valid_date = R.id.coupon_valid_date;
        /**
         * The iv_random, iv_share and tv_* ids below appear only in this group.
         */
        public static final int iv_random = R.id.iv_random;
        public static final int iv_random_open = R.id.iv_random_open;
        public static final int iv_share_icon = R.id.iv_share_icon;
        public static final int iv_share_open = R.id.iv_share_open;
        public static final int ll_coupon_type = R.id.ll_coupon_type;
        public static final int ll_random_red_packet = R.id.ll_random_red_packet;
        public static final int ll_share_red_packet = R.id.ll_share_red_packet;
        public static final int rl_right = R.id.rl_right;
        public static final int tv_random = R.id.tv_random;
        public static final int tv_random_end_time = R.id.tv_random_end_time;
        public static final int tv_random_explain = R.id.tv_random_explain;
        public static final int tv_random_start_time = R.id.tv_random_start_time;
        public static final int tv_share_end_time = R.id.tv_share_end_time;
        public static final int tv_share_explain = R.id.tv_share_explain;
        public static final int tv_share_icon = R.id.tv_share_icon;
        public static final int tv_share_start_time = R.id.tv_share_start_time;
    }

    /**
     * View ids for the other coupon layouts. R.id values are shared app-wide, so an id such as
     * line, lin or empty may also belong to views in other layouts. findViewById returns the first
     * match in whichever tree it searches.
     */
    public static final class IdRes2 {
        private IdRes2() {}
        public static final int ad_tag_layout = R.id.ad_tag_layout;
        public static final int bar_right_view = R.id.bar_right_view;
        public static final int btnTopLeft = R.id.btnTopLeft;
        /**
         * This is the app's own R.id.content, a different id from android.R.id.content.
         */
        public static final int content = R.id.content;
        public static final int content_framelayout = R.id.content_framelayout;
        /**
         * The coupon_* entries repeated from IdRes hold the same values; coupon_desc and
         * coupon_des are two different ids.
         */
        public static final int coupon_des = R.id.coupon_des;
        public static final int coupon_desc = R.id.coupon_desc;
        public static final int coupon_disabled_reason = R.id.coupon_disabled_reason;
        public static final int coupon_icon = R.id.coupon_icon;
        public static final int coupon_money = R.id.coupon_money;
        public static final int coupon_money_unit = R.id.coupon_money_unit;
        public static final int coupon_recyclerView = R.id.coupon_recyclerView;
        public static final int coupon_selected = R.id.coupon_selected;
        public static final int coupon_selected_layout = R.id.coupon_selected_layout;
        public static final int coupon_status = R.id.coupon_status;
        public static final int coupon_succ_choose = R.id.coupon_succ_choose;
        public static final int coupon_title = R.id.coupon_title;
        public static final int coupon_to_receive = R.id.coupon_to_receive;
        public static final int coupon_typeCount = R.id.coupon_typeCount;
        public static final int coupon_typeName = R.id.coupon_typeName;
        public static final int coupon_use_condition = R.id.coupon_use_condition;
        public static final int coupon_use_time = R.id.coupon_use_time;
        public static final int coupon_use_type = R.id.coupon_use_type;
        public static final int coupon_valid_date = R.id.coupon_valid_date;
        public static final int cuxiao_tag = R.id.cuxiao_tag;
        public static final int discount_coupon = R.id.discount_coupon;
        public static final int drop_down_layout = R.id.drop_down_layout;
        public static final int ed_coupon_receive_code = R.id.ed_coupon_receive_code;
        /**
         * The app's own R.id.empty, distinct from android.R.id.empty.
         */
        public static final int empty = R.id.empty;
        public static final int filter_finish = R.id.filter_finish;
        public static final int filter_icon = R.id.filter_icon;
        public static final int filter_layout = R.id.filter_layout;
        public static final int filter_number = R.id.filter_number;
        public static final int filter_reset = R.id.filter_reset;
        public static final int full_reduce_coupon = R.id.full_reduce_coupon;
        public static final int goods_name_layout = R.id.goods_name_layout;
        public static final int goods_unit_name = R.id.goods_unit_name;
        public static final int iv_exchange_code_icon = R.id.iv_exchange_code_icon;
        /**
         * iv_image_1 to iv_image_3 are three separate ids, not an indexable range, so code looping
         * over them needs its own array of these fields.
         */
        public static final int iv_image_1 = R.id.iv_image_1;
        public static final int iv_image_2 = R.id.iv_image_2;
        public static final int iv_image_3 = R.id.iv_image_3;
        public static final int iv_list_tag = R.id.iv_list_tag;
        public static final int iv_merch_sincerity_pop = R.id.iv_merch_sincerity_pop;
        public static final int iv_pop_pice = R.id.iv_pop_pice;
        public static final int iv_random_dialog_close = R.id.iv_random_dialog_close;
        public static final int iv_random_empty_dialog_close = R.id.iv_random_empty_dialog_close;
        public static final int iv_share_dialog_close = R.id.iv_share_dialog_close;
        public static final int jianzeng_tag = R.id.jianzeng_tag;
        public static final int lin = R.id.lin;
        public static final int line = R.id.line;
        public static final int linearLayout_to_use = R.id.linearLayout_to_use;
        public static final int listCurrentPrice = R.id.listCurrentPrice;
        public static final int listImage = R.id.listImage;
        public static final int listOldPrice = R.id.listOldPrice;
        public static final int listProName = R.id.listProName;
        public static final int listProll = R.id.listProll;
        public static final int ll_content_full_subtract = R.id.ll_content_full_subtract;
        public static final int ll_content_head_detail = R.id.ll_content_head_detail;
        public static final int ll_exchange_code = R.id.ll_exchange_code;
        public static final int ll_red_packet = R.id.ll_red_packet;
        public static final int ll_wuhuo = R.id.ll_wuhuo;
        public static final int lv_random_list = R.id.lv_random_list;
        public static final int mGridview = R.id.mGridview;
        public static final int magic_Indicator_enquiry = R.id.magic_Indicator_enquiry;
        public static final int manjian_tag = R.id.manjian_tag;
        public static final int marked_words = R.id.marked_words;
        public static final int marketing_coupon_label = R.id.marketing_coupon_label;
        public static final int mask_view = R.id.mask_view;
        public static final int pi_tag = R.id.pi_tag;
        public static final int platform_marketing_coupon = R.id.platform_marketing_coupon;
        public static final int portion_merchandise_view = R.id.portion_merchandise_view;
        public static final int portion_pop_view = R.id.portion_pop_view;
        public static final int receive_more_coupons = R.id.receive_more_coupons;
        public static final int recycle_list_view = R.id.recycle_list_view;
        public static final int relativeLayout2 = R.id.relativeLayout2;
        public static final int rl_pop_head = R.id.rl_pop_head;
        public static final int rl_topitem = R.id.rl_topitem;
        public static final int roundProgressBar = R.id.roundProgressBar;
        public static final int scope_type_layout = R.id.scope_type_layout;
        public static final int segment_view = R.id.segment_view;
        public static final int stall_marketing_coupon = R.id.stall_marketing_coupon;
        public static final int tag_layout = R.id.tag_layout;
        public static final int tv_coupon_more = R.id.tv_coupon_more;
        public static final int tv_exchange_quanma = R.id.tv_exchange_quanma;
        /**
         * Same value as CouponR.id.tv_full_subtract in the lowercase group.
         */
        public static final int tv_full_subtract = R.id.tv_full_subtract;
        public static final int tv_pop_address = R.id.tv_pop_address;
        public static final int tv_pop_name = R.id.tv_pop_name;
        public static final int tv_pop_range = R.id.tv_pop_range;
        public static final int tv_quanma_name = R.id.tv_quanma_name;
        public static final int tv_random_confirm = R.id.tv_random_confirm;
        public static final int tv_random_empty_confirm = R.id.tv_random_empty_confirm;
        public static final int tv_share_red_packet_qq = R.id.tv_share_red_packet_qq;
        public static final int tv_share_red_packet_wechat = R.id.tv_share_red_packet_wechat;
        public static final int tv_share_red_packet_wechat_circle = R.id.tv_share_red_packet_wechat_circle;
        public static final int tv_used_coupon = R.id.tv_used_coupon;
        public static final int viewpager = R.id.viewpager;
        public static final int xr_coupon_list = R.id.xr_coupon_list;
        public static final int yi_tag = R.id.yi_tag;
        public static final int yong_tag = R.id.yong_tag;
    }

    /**
     * Layouts for the random and share red packet views and for the coupon type item.
     */
    public static final class LayoutRes {
        private LayoutRes() {}
        public static final int tree_view_random_red_packet = R.layout.tree_view_random_red_packet;
        public static final int tree_view_share_red_packet = R.layout.tree_view_share_red_packet;
        public static final int treeview_coupontype_item = R.layout.treeview_coupontype_item;
    }

    /**
     * Layouts for the coupon activities, fragments, dialogs and list items, one field per R.layout
     * entry, with no overlap with LayoutRes or the lowercase layout group.
     */
    public static final class LayoutRes2 {
        private LayoutRes2() {}
        public static final int activity_coupon_list = R.layout.activity_coupon_list;
        public static final int activity_enquiry = R.layout.activity_enquiry;
        public static final int activity_marketing_coupon_center = R.layout.activity_marketing_coupon_center;
        public static final int coupon_list_item_choose = R.layout.coupon_list_item_choose;
        public static final int coupon_main_activity = R.layout.coupon_main_activity;
        public static final int dialog_random_empty_red_packet = R.layout.dialog_random_empty_red_packet;
        public static final int dialog_random_red_packet = R.layout.dialog_random_red_packet;
        public static final int dialog_share_red_packet = R.layout.dialog_share_red_packet;
        public static final int fragment_coupon_main = R.layout.fragment_coupon_main;
        public static final int fragment_coupons_result_portion_merchandise = R.layout.fragment_coupons_result_portion_merchandise;
        public static final int fragment_coupons_result_portion_pop = R.layout.fragment_coupons_result_portion_pop;
        public static final int fragment_enquiry_new_coupon = R.layout.fragment_enquiry_new_coupon;
        public static final int fragment_marketing_coupon_receive = R.layout.fragment_marketing_coupon_receive;
        public static final int fragment_marketing_couponcenter = R.layout.fragment_marketing_couponcenter;
        public static final int item_coupon_label = R.layout.item_coupon_label;
        public static final int item_marketing_coupon = R.layout.item_marketing_coupon;
        public static final int item_marketing_coupon_platform_stall_title = R.layout.item_marketing_coupon_platform_stall_title;
        public static final int item_marketing_coupon_platform_title = R.layout.item_marketing_coupon_platform_title;
        public static final int item_marketing_coupon_stall_title = R.layout.item_marketing_coupon_stall_title;
        public static final int item_marketing_mine_coupon = R.layout.item_marketing_mine_coupon;
        public static final int items_pop_coupons = R.layout.items_pop_coupons;
        public static final int nv_list_item = R.layout.nv_list_item;
        public static final int pop_head_detail = R.layout.pop_head_detail;
        public static final int tree_view_coupon_empty = R.layout.tree_view_coupon_empty;
        public static final int tree_view_cutting_line = R.layout.tree_view_cutting_line;
        public static final int tree_view_exchange_code = R.layout.tree_view_exchange_code;
        public static final int treesview_root = R.layout.treesview_root;
        public static final int treeview_coupon_mainroot = R.layout.treeview_coupon_mainroot;
    }

    /**
     * String ids whose names equal activity class names; all five are repeated in StringRes2.
     */
    public static final class StringRes {
        private StringRes() {}
        public static final int CouponsResultAllTerraceActivity = R.string.CouponsResultAllTerraceActivity;
        public static final int CouponsResultPortionCategoryActivity = R.string.CouponsResultPortionCategoryActivity;
        public static final int CouponsResultPortionMerchandiseActivity = R.string.CouponsResultPortionMerchandiseActivity;
        public static final int CouponsResultPortionPopActivity = R.string.CouponsResultPortionPopActivity;
        public static final int StoreHomeNewActivity = R.string.StoreHomeNewActivity;
    }

    /**
     * String ids for the coupon screens: the activity-named entries plus texts and toasts. Entries
     * shared with StringRes and with the lowercase string group resolve to the same ids.
     */
    public static final class StringRes2 {
        private StringRes2() {}
        public static final int CouponListActivity = R.string.CouponListActivity;
        public static final int CouponReceiveCenterListActivity = R.string.CouponReceiveCenterListActivity;
        public static final int CouponsResultAllTerraceActivity = R.string.CouponsResultAllTerraceActivity;
        public static final int CouponsResultPortionCategoryActivity = R.string.CouponsResultPortionCategoryActivity;
        public static final int CouponsResultPortionMerchandiseActivity = R.string.CouponsResultPortionMerchandiseActivity;
        public static final int CouponsResultPortionPopActivity = R.string.CouponsResultPortionPopActivity;
        public static final int MerchDetailActivity = R.string.MerchDetailActivity;
        public static final int MyCouponListActiivity = R.string.MyCouponListActiivity;
        public static final int StoreHomeNewActivity = R.string.StoreHomeNewActivity;
        public static final int UserLoginActivity = R.string.UserLoginActivity;
        public static final int coupon_can_used = R.string.coupon_can_used;
        public static final int coupon_package = R.string.coupon_package;
        public static final int coupon_select = R.string.coupon_select;
        public static final int coupon_un_use = R.string.coupon_un_use;
        public static final int go_to_main = R.string.go_to_main;
        public static final int no_coupon = R.string.no_coupon;
        public static final int null_coupon = R.string.null_coupon;
        public static final int null_exchange_code = R.string.null_exchange_code;
        public static final int null_random_red_packet = R.string.null_random_red_packet;
        public static final int null_share_red_packet = R.string.null_share_red_packet;
        public static final int rmb = R.string.rmb;
        public static final int store_address1 = R.string.store_address1;
        public static final int store_main1 = R.string.store_main1;
        public static final int toast_coupon_get_success = R.string.toast_coupon_get_success;
        public static final int toast_coupon_get_success2 = R.string.toast_coupon_get_success2;
        public static final int toast_no_more_data = R.string.toast_no_more_data;
    }

    /**
     * A single style id, kept in its own group.
     */
    public static final class StyleRes2 {
        private StyleRes2() {}
        public static final int DirectRewardBottomDialog = R.style.DirectRewardBottomDialog;
    }

    /**
     * Lowercase group named like R.id; tv_full_subtract here is the same id as
     * IdRes2.tv_full_subtract, and the other ids appear only here.
     */
    public static final class id {
        private id() {}
        public static final int all_terrace_view = R.id.all_terrace_view;
        public static final int fl_content_portion_pop = R.id.fl_content_portion_pop;
        public static final int fl_portion_merchandise = R.id.fl_portion_merchandise;
        public static final int iv_transparency = R.id.iv_transparency;
        public static final int mListView = R.id.mListView;
        public static final int search_left_iv = R.id.search_left_iv;
        public static final int store_search_edit = R.id.store_search_edit;
        public static final int suosuo_nav_btn_guanbi = R.id.suosuo_nav_btn_guanbi;
        public static final int tv_full_subtract = R.id.tv_full_subtract;
        public static final int tv_search = R.id.tv_search;
    }

    /**
     * Layout ids for the coupon result screens, named as in R.layout; none of them occur in
     * LayoutRes or LayoutRes2.
     */
    public static final class layout {
        private layout() {}
        public static final int activity_coupons_result_portion_merchandise = R.layout.activity_coupons_result_portion_merchandise;
        public static final int activity_coupons_result_portion_pop = R.layout.activity_coupons_result_portion_pop;
        public static final int fragment_coupons_result = R.layout.fragment_coupons_result;
        public static final int fragment_coupons_result_all_terrace = R.layout.fragment_coupons_result_all_terrace;
    }

    /**
     * String group named like R.string; MerchDetailActivity here equals
     * StringRes2.MerchDetailActivity.
     */
    public static final class string {
        private string() {}
        public static final int MerchDetailActivity = R.string.MerchDetailActivity;
        /**
         * search_edit_hint_with_coupon and toast_coupon_input_search_key appear only in this
         * group.
         */
        public static final int search_edit_hint_with_coupon = R.string.search_edit_hint_with_coupon;
        public static final int toast_coupon_input_search_key = R.string.toast_coupon_input_search_key;
    }
}
