/*
 * Gathers Android resource ids from the R class into static int constants, sorted into nested
 * holder classes by resource kind so the account screens can refer to them through one type. Each
 * constant holds the same int as the R field it is assigned from. Several ids appear under more
 * than one name in different holders; these hold equal ints, so either name works for lookups and
 * comparisons. The outer class and every holder have private constructors and exist only as
 * namespaces.
 */
package com.valnonia.account;

import com.valnonia.R;

/**
 * Resource ids of the account screens, grouped by type.
 */
public final class AccountResources {
    /**
     * A private constructor means the outer class is never instantiated; only its nested holders
     * are used.
     */
    private AccountResources() {}

    /**
     * Color resource ids from R.color.
     */
    public static final class Color {
        /**
         * Each holder's private constructor keeps it from being instantiated, so code only reads
         * its static fields.
         */
        private Color() {}
        /**
         * The int is a resource id, not a color value; pass it to ContextCompat.getColor or
         * Resources.getColor to get the actual ARGB color.
         */
        public static final int text333333 = R.color.text333333;
        public static final int text999999 = R.color.text999999;
    }

    /**
     * A second holder of R.color ids, separate from Color and sharing none of its entries.
     */
    public static final class ColorRes2 {
        private ColorRes2() {}
        public static final int action_bar = R.color.action_bar;
        public static final int green = R.color.green;
    }

    /**
     * Drawable resource ids from R.drawable; none of these four repeat in the other drawable
     * holders.
     */
    public static final class Drawable {
        private Drawable() {}
        /**
         * Resource ids, not Drawable objects; load them with ContextCompat.getDrawable or hand
         * them to setImageResource.
         */
        public static final int array_expand = R.drawable.array_expand;
        public static final int array_un_expand = R.drawable.array_un_expand;
        public static final int checkbox_normal = R.drawable.checkbox_normal;
        public static final int checkbox_selected = R.drawable.checkbox_selected;
    }

    /**
     * More R.drawable ids. Here arrow_down and arrow_up equal the fields of the same names in
     * drawableRes2, and no_network equals drawable.no_network, so comparing a stored id against
     * either name gives the same result.
     */
    public static final class DrawableRes2 {
        private DrawableRes2() {}
        public static final int arrow_down = R.drawable.arrow_down;
        public static final int arrow_up = R.drawable.arrow_up;
        public static final int default_stall = R.drawable.default_stall;
        public static final int icon_down = R.drawable.icon_down;
        public static final int no_network = R.drawable.no_network;
        public static final int right_tw_down = R.drawable.right_tw_down;
        public static final int right_tw_up = R.drawable.right_tw_up;
        public static final int shape_sloid_999_r2 = R.drawable.shape_sloid_999_r2;
        public static final int shape_sloid_ff6600_r2 = R.drawable.shape_sloid_ff6600_r2;
        public static final int tip_info_xhdip = R.drawable.tip_info_xhdip;
        public static final int tip_success_xhdip = R.drawable.tip_success_xhdip;
    }

    /**
     * R.id values, which identify views declared in layouts; each is the argument for findViewById
     * on a view tree inflated from a layout that declares that id.
     */
    public static final class Id {
        private Id() {}
        /**
         * An R.id value is one int no matter how many layouts use that name, so findViewById must
         * be called on the right tree to reach the intended view.
         */
        public static final int account_all = R.id.account_all;
        public static final int account_history = R.id.account_history;
        public static final int account_month = R.id.account_month;
        public static final int account_seven = R.id.account_seven;
        public static final int addDefault = R.id.addDefault;
        public static final int add_address = R.id.add_address;
        public static final int adjust_value = R.id.adjust_value;
        public static final int array_view = R.id.array_view;
        public static final int arrow = R.id.arrow;
        public static final int button_apply = R.id.button_apply;
        public static final int button_reload = R.id.button_reload;
        public static final int button_text_view = R.id.button_text_view;
        public static final int button_title = R.id.button_title;
        public static final int button_view = R.id.button_view;
        public static final int buyNow = R.color.material_grey_300;
        public static final int cancel = R.color.mtitel_hidseler_color;
        public static final int cellphone = R.id.cellphone;
        public static final int check = R.id.check;
        public static final int check_box = R.id.check_box;
        public static final int close_text = R.id.close_text;
        public static final int consigneeName = R.id.consigneeName;
        public static final int content = R.id.content;
        public static final int credit_hit_text = R.id.credit_hit_text;
        public static final int credit_left = R.id.credit_left;
        public static final int credit_list_all = R.id.credit_list_all;
        public static final int credit_list_month = R.id.credit_list_month;
        public static final int credit_list_seven = R.id.credit_list_seven;
        public static final int credit_progress = R.id.credit_progress;
        public static final int credit_to_open = R.id.credit_to_open;
        public static final int credit_total = R.id.credit_total;
        public static final int credit_type = R.id.credit_type;
        public static final int cs_letter_sb = R.id.cs_letter_sb;
        public static final int cs_selected_letter_tv = R.id.cs_selected_letter_tv;
        public static final int date = R.id.date;
        public static final int edit_text = R.id.edit_text;
        public static final int el_city_list_view = R.id.el_city_list_view;
        public static final int frame_content = R.id.frame_content;
        public static final int framlayout_content = R.id.framlayout_content;
        public static final int gl_gallery_view = R.id.gl_gallery_view;
        public static final int iv_back = R.id.iv_back;
        public static final int iv_bg = R.id.iv_bg;
        public static final int iv_fold = R.id.iv_fold;
        public static final int iv_icon = R.id.iv_icon;
        public static final int iv_other = R.id.iv_other;
        public static final int iv_prize = R.id.iv_prize;
        public static final int iv_rank = R.id.iv_rank;
        public static final int iv_type_icon = R.id.iv_type_icon;
        public static final int ll_city = R.id.ll_city;
        public static final int ll_item = R.id.ll_item;
        public static final int ll_market = R.id.ll_market;
        public static final int ll_net_error = R.id.ll_net_error;
        public static final int ll_ranking_content = R.id.ll_ranking_content;
        public static final int ll_rate_detail = R.id.ll_rate_detail;
        public static final int lv_list = R.id.lv_list;
        public static final int mcanuse = R.id.mcanuse;
        public static final int miv_fixed = R.id.miv_fixed;
        public static final int money = R.id.money;
        public static final int mprice = R.id.mprice;
        public static final int msg = R.id.msg;
        public static final int mtext_first_img = R.id.mtext_first_img;
        public static final int mtext_four_img = R.id.mtext_four_img;
        public static final int mtext_second_img = R.id.mtext_second_img;
        public static final int mtext_three_img = R.id.mtext_three_img;
        public static final int mtime = R.id.mtime;
        public static final int mwallpro_name = R.id.mwallpro_name;
        public static final int newadduser_sure = R.id.newadduser_sure;
        public static final int order_no = R.id.order_no;
        public static final int order_status = R.id.order_status;
        public static final int panel_show_status = R.id.panel_show_status;
        public static final int pb_ranch_number = R.id.pb_ranch_number;
        public static final int recharege_time = R.id.recharege_time;
        public static final int recharge_money = R.id.recharge_money;
        public static final int recharge_type = R.id.recharge_type;
        public static final int recharge_type_layout = R.id.recharge_type_layout;
        public static final int recycle_list_view = R.id.recycle_list_view;
        public static final int rl_firstLayout = R.id.rl_firstLayout;
        public static final int rl_fourLayout = R.id.rl_fourLayout;
        public static final int rl_level = R.id.rl_level;
        public static final int rl_rank_content = R.id.rl_rank_content;
        public static final int rl_rank_root_content = R.id.rl_rank_root_content;
        public static final int rl_secondLayout = R.id.rl_secondLayout;
        public static final int rl_threeLayout = R.id.rl_threeLayout;
        public static final int selName = R.id.selName;
        public static final int select_menu_list = R.id.select_menu_list;
        public static final int sml = R.id.sml;
        public static final int status = R.id.status;
        public static final int stickyList = R.id.stickyList;
        public static final int streetAddress = R.id.streetAddress;
        public static final int text_area = R.id.text_area;
        public static final int text_date = R.id.text_date;
        public static final int text_rate = R.id.text_rate;
        public static final int text_total = R.id.text_total;
        public static final int title_left = R.id.title_left;
        public static final int title_text = R.id.title_text;
        public static final int to_account = R.id.to_account;
        public static final int to_main = R.id.to_main;
        public static final int to_pay_image = R.id.to_pay_image;
        public static final int tv_area = R.id.tv_area;
        public static final int tv_area_quickly_choose = R.id.tv_area_quickly_choose;
        public static final int tv_area_quickly_choose_letter = R.id.tv_area_quickly_choose_letter;
        public static final int tv_city = R.id.tv_city;
        public static final int tv_collect = R.id.tv_collect;
        public static final int tv_content = R.id.tv_content;
        public static final int tv_current_money = R.id.tv_current_money;
        public static final int tv_level_names = R.id.tv_level_names;
        public static final int tv_main_sell = R.id.tv_main_sell;
        public static final int tv_name = R.id.tv_name;
        public static final int tv_new_num = R.id.tv_new_num;
        public static final int tv_order_number = R.id.tv_order_number;
        public static final int tv_price = R.id.tv_price;
        public static final int tv_prize_name = R.id.tv_prize_name;
        public static final int tv_prize_status = R.id.tv_prize_status;
        public static final int tv_prize_time = R.id.tv_prize_time;
        public static final int tv_prize_type = R.id.tv_prize_type;
        public static final int tv_quan = R.id.tv_quan;
        public static final int tv_rate_detail = R.id.tv_rate_detail;
        public static final int tv_reach_state = R.id.tv_reach_state;
        public static final int tv_shop = R.id.tv_shop;
        public static final int tv_sp_num = R.id.tv_sp_num;
        public static final int tv_update = R.id.tv_update;
        public static final int tv_yun_market = R.id.tv_yun_market;
        public static final int view_line = R.id.view_line;
    }

    /**
     * R.layout ids for inflating screens and list items, for example with setContentView or
     * LayoutInflater.inflate; each inflation builds a new view tree.
     */
    public static final class Layout {
        private Layout() {}
        public static final int activity_area_address = R.layout.activity_area_address;
        public static final int activity_base = R.layout.activity_base;
        public static final int activity_credit_repay_list = R.layout.activity_credit_repay_list;
        public static final int activity_ranking_explain = R.layout.activity_ranking_explain;
        public static final int activity_recharge_order_detail = R.layout.activity_recharge_order_detail;
        public static final int activity_recharge_success = R.layout.activity_recharge_success;
        public static final int adapter_credit_apply_history = R.layout.adapter_credit_apply_history;
        public static final int adapter_credit_rate = R.layout.adapter_credit_rate;
        public static final int adapter_credit_repay_select = R.layout.adapter_credit_repay_select;
        public static final int address_list_item_layout = R.layout.address_list_item_layout;
        public static final int area_address_quickly_choose_items = R.layout.area_address_quickly_choose_items;
        public static final int area_address_quickly_choose_letter_items = R.layout.area_address_quickly_choose_letter_items;
        public static final int area_address_yun_market_items = R.layout.area_address_yun_market_items;
        public static final int dialog_credit_common_dialog = R.layout.dialog_credit_common_dialog;
        public static final int fragment_address_list = R.layout.fragment_address_list;
        public static final int fragment_credit_main = R.layout.fragment_credit_main;
        public static final int iteam_name_layout = R.layout.iteam_name_layout;
        public static final int item_area_child = R.layout.item_area_child;
        public static final int item_area_group = R.layout.item_area_group;
        public static final int item_coll_goods = R.layout.item_coll_goods;
        public static final int item_coll_stall = R.layout.item_coll_stall;
        public static final int item_ranking_explain_recycle_view = R.layout.item_ranking_explain_recycle_view;
        public static final int item_recharge_record_list = R.layout.item_recharge_record_list;
        public static final int items_my_reward = R.layout.items_my_reward;
        public static final int items_ranking_explain_detail = R.layout.items_ranking_explain_detail;
        public static final int nv_activity_add_address = R.layout.nv_activity_add_address;
        public static final int recharge_record_title = R.layout.recharge_record_title;
        public static final int wallt_detail_activity_layout = R.layout.wallt_detail_activity_layout;
        public static final int wallt_detail_item_layout = R.layout.wallt_detail_item_layout;
        public static final int wallt_detail_titel = R.layout.wallt_detail_titel;
        public static final int wallt_recharge_record_layout = R.layout.wallt_recharge_record_layout;
    }

    /**
     * R.string ids. Inside AccountResources this nested class hides java.lang.String, so any code
     * added to this file that needs text must write java.lang.String in full.
     */
    public static final class String {
        private String() {}
        /**
         * Entries whose names match activity class names still hold R.string ids, not classes;
         * resolving them, for example with getString, yields text.
         */
        public static final int AddAddressActivity = R.string.AddAddressActivity;
        public static final int CreditAdjustActivity = R.string.CreditAdjustActivity;
        public static final int CreditApplyActivity = R.string.CreditApplyActivity;
        public static final int CreditRepayActivity = R.string.CreditRepayActivity;
        public static final int CreditRepayHistoryListActivity = R.string.CreditRepayHistoryListActivity;
        public static final int MerchDetailActivity = R.string.MerchDetailActivity;
        public static final int MyWalltActivity = R.string.MyWalltActivity;
        public static final int PayTypeShowActivity = R.string.PayTypeShowActivity;
        public static final int RechargeOrderDetailActivity = R.string.RechargeOrderDetailActivity;
        public static final int StoreHomeNewActivity = R.string.StoreHomeNewActivity;
        public static final int WebViewActivity = R.string.WebViewActivity;
        public static final int activity_title_credit_adjust_manager = R.string.activity_title_credit_adjust_manager;
        public static final int activity_title_credit_detail = R.string.activity_title_credit_detail;
        public static final int activity_title_credit_main = R.string.activity_title_credit_main;
        public static final int activity_title_credit_main_right = R.string.activity_title_credit_main_right;
        public static final int activity_title_credit_open = R.string.activity_title_credit_open;
        public static final int activity_title_credit_rate_list = R.string.activity_title_credit_rate_list;
        public static final int activity_title_credit_repay_all = R.string.activity_title_credit_repay_all;
        public static final int activity_title_credit_repay_detail = R.string.activity_title_credit_repay_detail;
        public static final int activity_title_credit_repay_history = R.string.activity_title_credit_repay_history;
        public static final int activity_title_credit_repay_seven = R.string.activity_title_credit_repay_seven;
        public static final int add_new_address = R.string.add_new_address;
        public static final int address_del_confirm = R.string.address_del_confirm;
        public static final int cancel = R.string.cancel;
        public static final int cancel_order_sucess = R.string.cancel_order_sucess;
        public static final int credit_already_overdue = R.string.credit_already_overdue;
        public static final int credit_already_repay = R.string.credit_already_repay;
        public static final int credit_apply = R.string.credit_apply;
        public static final int credit_apply_again = R.string.credit_apply_again;
        public static final int credit_apply_failed = R.string.credit_apply_failed;
        public static final int credit_apply_open = R.string.credit_apply_open;
        public static final int credit_apply_pass = R.string.credit_apply_pass;
        public static final int credit_apply_to_audit = R.string.credit_apply_to_audit;
        public static final int credit_applying = R.string.credit_applying;
        public static final int credit_money_add = R.string.credit_money_add;
        public static final int credit_money_adjust_manager = R.string.credit_money_adjust_manager;
        public static final int credit_money_reduce = R.string.credit_money_reduce;
        public static final int credit_month_bill = R.string.credit_month_bill;
        public static final int credit_order_so_code = R.string.credit_order_so_code;
        public static final int credit_rate_all = R.string.credit_rate_all;
        public static final int credit_rate_day_left = R.string.credit_rate_day_left;
        public static final int credit_shut_down = R.string.credit_shut_down;
        public static final int credit_symbol_add = R.string.credit_symbol_add;
        public static final int credit_time_add = R.string.credit_time_add;
        public static final int credit_time_adjust_manager = R.string.credit_time_adjust_manager;
        public static final int credit_time_overdue = R.string.credit_time_overdue;
        public static final int credit_time_reduce = R.string.credit_time_reduce;
        public static final int credit_time_valid_2 = R.string.credit_time_valid_2;
        public static final int credit_unit_day = R.string.credit_unit_day;
        public static final int credit_unit_money = R.string.credit_unit_money;
        public static final int delete = R.string.delete;
        public static final int mdf_address = R.string.mdf_address;
        public static final int money_symbol = R.string.money_symbol;
        public static final int my_shipping_address = R.string.my_shipping_address;
        public static final int my_wallt_detail = R.string.my_wallt_detail;
        public static final int no_network = R.string.no_network;
        public static final int ok = R.string.ok;
        public static final int rmb = R.string.rmb;
        public static final int toast_address_add = R.string.toast_address_add;
        public static final int toast_address_edit = R.string.toast_address_edit;
        public static final int toast_address_input_address = R.string.toast_address_input_address;
        public static final int toast_address_input_all = R.string.toast_address_input_all;
        public static final int toast_address_input_area = R.string.toast_address_input_area;
        public static final int toast_address_input_name = R.string.toast_address_input_name;
        public static final int toast_address_right_phone = R.string.toast_address_right_phone;
    }

    /**
     * Holds only rmb, the same id as String.rmb.
     */
    public static final class StringRes2 {
        private StringRes2() {}
        /**
         * Equal to String.rmb, so either name resolves to the same text.
         */
        public static final int rmb = R.string.rmb;
    }

    /**
     * Lowercase holder, distinct from Drawable because Java names are case-sensitive; its
     * no_network equals DrawableRes2.no_network.
     */
    public static final class drawable {
        private drawable() {}
        public static final int common_list_divider_10 = R.drawable.common_list_divider_10;
        public static final int no_network = R.drawable.no_network;
    }

    /**
     * Lowercase holder, distinct from DrawableRes2; arrow_down and arrow_up repeat DrawableRes2's
     * values, and the remaining entries appear only here.
     */
    public static final class drawableRes2 {
        private drawableRes2() {}
        public static final int arrow_down = R.drawable.arrow_down;
        public static final int arrow_up = R.drawable.arrow_up;
        public static final int ranking_explain_deal = R.drawable.ranking_explain_deal;
        public static final int ranking_explain_guest_list = R.drawable.ranking_explain_guest_list;
        public static final int ranking_explain_order_day = R.drawable.ranking_explain_order_day;
        public static final int ranking_explain_order_frequency = R.drawable.ranking_explain_order_frequency;
        public static final int ranking_explain_order_number = R.drawable.ranking_explain_order_number;
        public static final int ranking_explain_order_proportion = R.drawable.ranking_explain_order_proportion;
        public static final int shape_ranking_standard = R.drawable.shape_ranking_standard;
        public static final int shape_ranking_standards = R.drawable.shape_ranking_standards;
    }

    /**
     * Lowercase counterpart to Id with four ids that Id does not list, so a lookup of these names
     * has to go through this holder.
     */
    public static final class id {
        private id() {}
        public static final int main_tab = R.id.main_tab;
        public static final int radio_canuse = R.id.radio_canuse;
        public static final int radio_nouse = R.id.radio_nouse;
        public static final int vp_mwallt_detail = R.id.vp_mwallt_detail;
    }

    /**
     * Holds only wallt_detail_layout, which Layout does not list.
     */
    public static final class layout {
        private layout() {}
        public static final int wallt_detail_layout = R.layout.wallt_detail_layout;
    }

    /**
     * Holds only no_network, the same R.string id as String.no_network.
     */
    public static final class string {
        private string() {}
        public static final int no_network = R.string.no_network;
    }
}
