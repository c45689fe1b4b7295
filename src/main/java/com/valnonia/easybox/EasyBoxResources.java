/*
 * Gathers the resource ids the easy-box screens use into nested holder classes, one per resource
 * kind (arrays, colors, styleable indexes, drawables, view ids, layouts, strings and styles), so
 * code can write EasyBoxResources.LayoutRes2.activity_base instead of reaching into R directly.
 * Every constant is read straight from the generated R class, so adding, removing or renaming a
 * resource must be mirrored here or the build fails. The holders share no state and have no
 * behavior. Each one is final with a private constructor, so it serves only static constants. A
 * few ids appear in two holders, and both copies then carry the same value.
 */
package com.valnonia.easybox;

import com.valnonia.R;

/**
 * Resource ids of the easy-box screens, grouped by type.
 */
public final class EasyBoxResources {
    /**
     * Private so the outer holder is never instantiated; it only namespaces the groups below.
     */
    private EasyBoxResources() {}

    /**
     * Array resources; an id alone holds no items, and callers load them through the Resources
     * array getter that matches the array's item type.
     */
    public static final class ArrayRes2 {
        private ArrayRes2() {}
        /**
         * The value is whatever the resource compiler assigned, and ids can change between builds,
         * so persist the resource name rather than this number if it must outlive the process.
         */
        public static final int allotted_sort_array = R.array.allotted_sort_array;
        public static final int unsalable_manage_array = R.array.unsalable_manage_array;
    }

    /**
     * Color resource ids, not ARGB values: pass them through Resources.getColor or a Context color
     * getter to get the color int, because using the id itself as a color paints an unrelated
     * value.
     */
    public static final class ColorRes {
        private ColorRes() {}
        public static final int black_999999 = R.color.black_999999;
        public static final int color_dec_title = R.color.color_dec_title;
        public static final int gray_3 = R.color.gray_3;
        public static final int orange = R.color.orange;
        public static final int text333333 = R.color.text333333;
        public static final int white = R.color.white;
    }

    /**
     * Indexes into the attribute array R.styleable.DateSelectView, not resource ids. They are
     * valid only with a TypedArray obtained for that array, for example through
     * obtainStyledAttributes, and are passed as the index argument of the matching getter; the
     * TypedArray should be recycled after reading.
     */
    public static final class DateSelectViewStyleable {
        private DateSelectViewStyleable() {}
        /**
         * Each index is the attribute's position inside R.styleable.DateSelectView as assigned by
         * the resource compiler, so it is meaningful only against that same array.
         */
        public static final int DateSelectView_DateSelectViewLeftDrawable = R.styleable.DateSelectView_DateSelectViewLeftDrawable;
        public static final int DateSelectView_DateSelectViewRightDrawable = R.styleable.DateSelectView_DateSelectViewRightDrawable;
        public static final int DateSelectView_DateSelectViewTitleFormat = R.styleable.DateSelectView_DateSelectViewTitleFormat;
        public static final int DateSelectView_DateSelectViewTitleMargin = R.styleable.DateSelectView_DateSelectViewTitleMargin;
        public static final int DateSelectView_DateSelectViewTitlePaddingLeft = R.styleable.DateSelectView_DateSelectViewTitlePaddingLeft;
        public static final int DateSelectView_DateSelectViewTitlePaddingRight = R.styleable.DateSelectView_DateSelectViewTitlePaddingRight;
        public static final int DateSelectView_DateSelectViewTitleTextColor = R.styleable.DateSelectView_DateSelectViewTitleTextColor;
        public static final int DateSelectView_DateSelectViewTitleTextPaddingBottom = R.styleable.DateSelectView_DateSelectViewTitleTextPaddingBottom;
        public static final int DateSelectView_DateSelectViewTitleTextPaddingTop = R.styleable.DateSelectView_DateSelectViewTitleTextPaddingTop;
        public static final int DateSelectView_DateSelectViewTitleTextSize = R.styleable.DateSelectView_DateSelectViewTitleTextSize;
        public static final int DateSelectView_DateSelectViewTitleValueTextColor = R.styleable.DateSelectView_DateSelectViewTitleValueTextColor;
        /**
         * An attribute added to the DateSelectView declare-styleable entry needs its own constant
         * here before code can read it through this holder.
         */
        public static final int DateSelectView_DateSelectViewTitleValueTextSize = R.styleable.DateSelectView_DateSelectViewTitleValueTextSize;
    }

    /**
     * Drawable ids split over two holders; DrawableRes and DrawableRes2 share no names, so each
     * drawable lives in exactly one of them.
     */
    public static final class DrawableRes {
        private DrawableRes() {}
        /**
         * paixuzhishibottom, paixuzhishinone and paixuzhishiup are three separate drawables;
         * nothing here relates them, so code that swaps among them must choose the id for each
         * case itself.
         */
        public static final int paixuzhishibottom = R.drawable.paixuzhishibottom;
        public static final int paixuzhishinone = R.drawable.paixuzhishinone;
        public static final int paixuzhishiup = R.drawable.paixuzhishiup;
        public static final int red_oval_dot = R.drawable.red_oval_dot;
        public static final int red_rect_dot = R.drawable.red_rect_dot;
    }

    /**
     * Second drawable group, sorted by name like the other holders.
     */
    public static final class DrawableRes2 {
        private DrawableRes2() {}
        public static final int box_edit = R.drawable.box_edit;
        /**
         * common_icon_switch_off and common_icon_switch_on are distinct ids; a toggle must pick
         * the id for each state itself, because nothing here links them.
         */
        public static final int common_icon_switch_off = R.drawable.common_icon_switch_off;
        public static final int common_icon_switch_on = R.drawable.common_icon_switch_on;
        public static final int common_list_divider_10 = R.drawable.common_list_divider_10;
        public static final int copy_icon = R.drawable.copy_icon;
        public static final int cp_bg = R.drawable.cp_bg;
        public static final int grey_full_right_arrow = R.drawable.grey_full_right_arrow;
        public static final int icon_search = R.drawable.icon_search;
        public static final int jia_buy = R.drawable.jia_buy;
        public static final int no_invitation_content = R.drawable.no_invitation_content;
        /**
         * no_network also exists in StringRes2 as a string; R.drawable.no_network and
         * R.string.no_network are different resources despite the shared name, so they must not be
         * swapped.
         */
        public static final int no_network = R.drawable.no_network;
        public static final int orange_full_right_arrow = R.drawable.orange_full_right_arrow;
        public static final int shape_solid_ff4221_r100 = R.drawable.shape_solid_ff4221_r100;
        public static final int shape_solid_select = R.drawable.shape_solid_select;
        public static final int tip_info_xhdip = R.drawable.tip_info_xhdip;
        public static final int tip_success_xhdip = R.drawable.tip_success_xhdip;
        public static final int tip_wrong_xhdip = R.drawable.tip_wrong_xhdip;
    }

    /**
     * View ids split across IdRes2 and IdResources; the two holders repeat no name, so search both
     * when looking for an id.
     */
    public static final class IdRes2 {
        private IdRes2() {}
        /**
         * A view id finds a view only under a layout that declares it; findViewById returns null
         * when the inflated layout lacks the id.
         */
        public static final int count_view = R.id.count_view;
        public static final int delete = R.id.delete;
        public static final int image = R.id.image;
        public static final int merchant_name = R.id.merchant_name;
        public static final int merchant_price = R.id.merchant_price;
    }

    /**
     * The largest view id group, sorted by name in character-code order with uppercase before
     * lowercase, which is why addAndDelLayout comes before address; keeping new entries in that
     * order makes duplicates easy to spot.
     */
    public static final class IdResources {
        private IdResources() {}
        public static final int account = R.id.account;
        public static final int action_type = R.id.action_type;
        public static final int addAndDelLayout = R.id.addAndDelLayout;
        public static final int address = R.id.address;
        public static final int allow_time_set = R.id.allow_time_set;
        public static final int bottom_left = R.id.bottom_left;
        public static final int bottom_right = R.id.bottom_right;
        public static final int bottom_view = R.id.bottom_view;
        public static final int bt_add = R.id.bt_add;
        public static final int bt_save = R.id.bt_save;
        public static final int button_add_merchant = R.id.button_add_merchant;
        public static final int button_add_supply = R.id.button_add_supply;
        public static final int button_apply_man = R.id.button_apply_man;
        public static final int button_apply_time = R.id.button_apply_time;
        public static final int button_cancel = R.id.button_cancel;
        public static final int button_complete = R.id.button_complete;
        public static final int button_refuse = R.id.button_refuse;
        public static final int button_set_time = R.id.button_set_time;
        public static final int button_submit = R.id.button_submit;
        public static final int button_view_detail = R.id.button_view_detail;
        public static final int change_fee = R.id.change_fee;
        public static final int common_multi_state_view = R.id.common_multi_state_view;
        public static final int ed_account_number = R.id.ed_account_number;
        public static final int ed_clerk_contact = R.id.ed_clerk_contact;
        public static final int ed_clerk_nick = R.id.ed_clerk_nick;
        public static final int ed_sales = R.id.ed_sales;
        public static final int fragment_content = R.id.fragment_content;
        public static final int frame_layout = R.id.frame_layout;
        public static final int head_img = R.id.head_img;
        public static final int img_content_icon = R.id.img_content_icon;
        public static final int img_del = R.id.img_del;
        public static final int img_icon_commodity = R.id.img_icon_commodity;
        public static final int img_right_icon = R.id.img_right_icon;
        public static final int iv_add = R.id.iv_add;
        public static final int iv_check = R.id.iv_check;
        public static final int iv_del = R.id.iv_del;
        public static final int iv_select_all = R.id.iv_select_all;
        public static final int list_empty_view = R.id.list_empty_view;
        public static final int list_view = R.id.list_view;
        public static final int ll_bind_save = R.id.ll_bind_save;
        public static final int ll_click = R.id.ll_click;
        public static final int ll_main = R.id.ll_main;
        public static final int ll_now_add_commodity = R.id.ll_now_add_commodity;
        public static final int ll_select_all = R.id.ll_select_all;
        public static final int ll_unbind = R.id.ll_unbind;
        public static final int ll_update_accounts = R.id.ll_update_accounts;
        public static final int lv_one_type = R.id.lv_one_type;
        public static final int lv_unsalable = R.id.lv_unsalable;
        public static final int man = R.id.man;
        public static final int mobile = R.id.mobile;
        public static final int month_view = R.id.month_view;
        public static final int name = R.id.name;
        public static final int notice = R.id.notice;
        public static final int pb_copy_process = R.id.pb_copy_process;
        public static final int pop_common_lv = R.id.pop_common_lv;
        public static final int recycle_list_view = R.id.recycle_list_view;
        public static final int red_dot_selectnum = R.id.red_dot_selectnum;
        public static final int rl_box = R.id.rl_box;
        public static final int select_view = R.id.select_view;
        public static final int setting_time = R.id.setting_time;
        public static final int setting_view = R.id.setting_view;
        public static final int setting_week = R.id.setting_week;
        public static final int tab_index_left = R.id.tab_index_left;
        public static final int tab_index_right = R.id.tab_index_right;
        public static final int tab_view = R.id.tab_view;
        public static final int text_date = R.id.text_date;
        public static final int text_view_count = R.id.text_view_count;
        public static final int text_view_date = R.id.text_view_date;
        public static final int time = R.id.time;
        public static final int time_select = R.id.time_select;
        public static final int time_switch = R.id.time_switch;
        public static final int total_value = R.id.total_value;
        public static final int tv_affirm_select = R.id.tv_affirm_select;
        public static final int tv_all = R.id.tv_all;
        public static final int tv_allot = R.id.tv_allot;
        public static final int tv_bind_address = R.id.tv_bind_address;
        public static final int tv_bind_door_num = R.id.tv_bind_door_num;
        public static final int tv_bind_name = R.id.tv_bind_name;
        public static final int tv_bind_phone = R.id.tv_bind_phone;
        public static final int tv_bind_user = R.id.tv_bind_user;
        public static final int tv_box_code = R.id.tv_box_code;
        public static final int tv_box_num = R.id.tv_box_num;
        public static final int tv_cancel = R.id.tv_cancel;
        /**
         * The capital K is part of the resource name, and the R reference must match it exactly or
         * it will not compile.
         */
        public static final int tv_clerK_address = R.id.tv_clerK_address;
        public static final int tv_clerk_name = R.id.tv_clerk_name;
        public static final int tv_commodity = R.id.tv_commodity;
        public static final int tv_commodity_info = R.id.tv_commodity_info;
        public static final int tv_commodity_name = R.id.tv_commodity_name;
        public static final int tv_commodity_num = R.id.tv_commodity_num;
        public static final int tv_commodity_price = R.id.tv_commodity_price;
        public static final int tv_confirm = R.id.tv_confirm;
        public static final int tv_content = R.id.tv_content;
        public static final int tv_content_price = R.id.tv_content_price;
        public static final int tv_content_select = R.id.tv_content_select;
        public static final int tv_content_unit = R.id.tv_content_unit;
        public static final int tv_copy_percent = R.id.tv_copy_percent;
        public static final int tv_input_num = R.id.tv_input_num;
        public static final int tv_name = R.id.tv_name;
        public static final int tv_now_price = R.id.tv_now_price;
        public static final int tv_num = R.id.tv_num;
        public static final int tv_price = R.id.tv_price;
        public static final int tv_sales = R.id.tv_sales;
        public static final int tv_select = R.id.tv_select;
        public static final int tv_select_num = R.id.tv_select_num;
        public static final int tv_send_good_time = R.id.tv_send_good_time;
        public static final int tv_seting_days = R.id.tv_seting_days;
        public static final int tv_setting = R.id.tv_setting;
        public static final int tv_seven_day_sales = R.id.tv_seven_day_sales;
        public static final int tv_supply = R.id.tv_supply;
        public static final int tv_sure = R.id.tv_sure;
        public static final int tv_surplus_value = R.id.tv_surplus_value;
        public static final int tv_time = R.id.tv_time;
        public static final int tv_tips = R.id.tv_tips;
        public static final int tv_total_sales = R.id.tv_total_sales;
        public static final int tv_type_one = R.id.tv_type_one;
        public static final int tv_value = R.id.tv_value;
        public static final int tv_warning_good_num = R.id.tv_warning_good_num;
        public static final int tv_warning_good_value = R.id.tv_warning_good_value;
        public static final int tv_yujing_box_num = R.id.tv_yujing_box_num;
        public static final int tv_yujing_good_num = R.id.tv_yujing_good_num;
        public static final int tv_yujing_huozhi = R.id.tv_yujing_huozhi;
        public static final int v_left_lines = R.id.v_left_lines;
        public static final int valnonia_title = R.id.valnonia_title;
        public static final int view_pager = R.id.view_pager;
        /**
         * An id exists in R only if some layout or ids file defines it, so any id appended here
         * needs that definition first.
         */
        public static final int week_view = R.id.week_view;
    }

    /**
     * Layout ids for LayoutInflater.inflate or setContentView; this group overlaps LayoutRes2 only
     * in fragment_box_supply_apply_detail_list.
     */
    public static final class LayoutRes {
        private LayoutRes() {}
        /**
         * The same R field as LayoutRes2.fragment_box_supply_apply_detail_list, so both constants
         * hold one value and either may be used.
         */
        public static final int fragment_box_supply_apply_detail_list = R.layout.fragment_box_supply_apply_detail_list;
        public static final int fragment_select_employee = R.layout.fragment_select_employee;
        public static final int item_box_choose = R.layout.item_box_choose;
        public static final int pop_clerk_operate_list = R.layout.pop_clerk_operate_list;
        public static final int view_red_dot = R.layout.view_red_dot;
    }

    /**
     * Second layout group covering activities, adapters, dialogs and fragments; each id inflates
     * the whole layout file of that name.
     */
    public static final class LayoutRes2 {
        private LayoutRes2() {}
        public static final int activity_add_clerk = R.layout.activity_add_clerk;
        public static final int activity_add_commodity = R.layout.activity_add_commodity;
        public static final int activity_base = R.layout.activity_base;
        public static final int activity_box_allotted = R.layout.activity_box_allotted;
        public static final int activity_box_clerk_select_list = R.layout.activity_box_clerk_select_list;
        public static final int activity_box_unsable_manage = R.layout.activity_box_unsable_manage;
        public static final int activity_goods_copy = R.layout.activity_goods_copy;
        public static final int activity_now_value = R.layout.activity_now_value;
        public static final int activity_sell_details = R.layout.activity_sell_details;
        public static final int activity_setting_early_warn_sales = R.layout.activity_setting_early_warn_sales;
        public static final int activity_transfer_cargo = R.layout.activity_transfer_cargo;
        public static final int activity_unsalable = R.layout.activity_unsalable;
        public static final int activity_update_bind = R.layout.activity_update_bind;
        public static final int adapter_history_bind_man = R.layout.adapter_history_bind_man;
        public static final int adapter_month_date_select_easy_buy = R.layout.adapter_month_date_select_easy_buy;
        public static final int adapter_supply_plan_detail = R.layout.adapter_supply_plan_detail;
        public static final int adapter_week_date_select_easy_buy = R.layout.adapter_week_date_select_easy_buy;
        public static final int dialog_copy_process = R.layout.dialog_copy_process;
        public static final int dialog_records = R.layout.dialog_records;
        public static final int easy_box_list_empty_view = R.layout.easy_box_list_empty_view;
        public static final int fragment_box_clerk_manager = R.layout.fragment_box_clerk_manager;
        public static final int fragment_box_supply_apply_detail_list = R.layout.fragment_box_supply_apply_detail_list;
        public static final int fragment_box_supply_apply_detail_list_edit = R.layout.fragment_box_supply_apply_detail_list_edit;
        public static final int fragment_box_supply_plan_detail_list_edit = R.layout.fragment_box_supply_plan_detail_list_edit;
        public static final int fragment_box_supply_plan_list = R.layout.fragment_box_supply_plan_list;
        public static final int fragment_box_supply_setting = R.layout.fragment_box_supply_setting;
        public static final int fragment_goods_copy_list = R.layout.fragment_goods_copy_list;
        public static final int fragment_supply_date_select = R.layout.fragment_supply_date_select;
        public static final int fragment_viewpager_supply_plan = R.layout.fragment_viewpager_supply_plan;
        /**
         * The R reference uses the layout file's exact spelling, suppy included; correcting it
         * here alone would break the build.
         */
        public static final int fragment_viewpager_suppy_apply = R.layout.fragment_viewpager_suppy_apply;
        public static final int item_add_commodity_content = R.layout.item_add_commodity_content;
        public static final int item_add_commodity_type = R.layout.item_add_commodity_type;
        public static final int item_box_copy = R.layout.item_box_copy;
        public static final int item_commodity_info = R.layout.item_commodity_info;
        public static final int item_transfer_info = R.layout.item_transfer_info;
        public static final int item_unsalable_info = R.layout.item_unsalable_info;
        public static final int item_unsalable_manage = R.layout.item_unsalable_manage;
        public static final int recycle_head_box_total_sale_detail = R.layout.recycle_head_box_total_sale_detail;
    }

    /**
     * String ids that StringRes2 also carries under the same names, so
     * StringRes.easy_box_fee_change_add equals StringRes2.easy_box_fee_change_add.
     */
    public static final class StringRes {
        private StringRes() {}
        /**
         * Resolved to text through Context.getString; if the string holds format placeholders, the
         * getString overload that takes arguments fills them.
         */
        public static final int easy_box_fee_change_add = R.string.easy_box_fee_change_add;
        public static final int easy_box_fee_change_reduce = R.string.easy_box_fee_change_reduce;
    }

    /**
     * The main string group, where the capitalized entries come first because uppercase sorts
     * before lowercase.
     */
    public static final class StringRes2 {
        private StringRes2() {}
        /**
         * These ids are named after activity classes but are ordinary string resources; reading
         * one gives its text, not a class.
         */
        public static final int AddCommodityActivity = R.string.AddCommodityActivity;
        public static final int BoxAddClerkActivity = R.string.BoxAddClerkActivity;
        public static final int BoxClerkSelectActivity = R.string.BoxClerkSelectActivity;
        public static final int BoxDetailsActivity = R.string.BoxDetailsActivity;
        public static final int BoxDistributeActivity = R.string.BoxDistributeActivity;
        public static final int BoxRecordsActivity = R.string.BoxRecordsActivity;
        public static final int BoxSearchActivity = R.string.BoxSearchActivity;
        public static final int GoodsCopyActivity = R.string.GoodsCopyActivity;
        public static final int SellDetailsActivity = R.string.SellDetailsActivity;
        public static final int SettingEarlyWarnSalesActivity = R.string.SettingEarlyWarnSalesActivity;
        public static final int SupplyDateSelectActivity = R.string.SupplyDateSelectActivity;
        public static final int SupplyNoticeActivity = R.string.SupplyNoticeActivity;
        public static final int SupplyPlanDetailActivity = R.string.SupplyPlanDetailActivity;
        public static final int SupplySelectManActivity = R.string.SupplySelectManActivity;
        public static final int TransferCargoActivity = R.string.TransferCargoActivity;
        public static final int UnsalableActivity = R.string.UnsalableActivity;
        public static final int add_goods = R.string.add_goods;
        public static final int box_copy_status_change = R.string.box_copy_status_change;
        public static final int box_copy_tips = R.string.box_copy_tips;
        public static final int box_copy_try_later = R.string.box_copy_try_later;
        public static final int building_num = R.string.building_num;
        public static final int cancel = R.string.cancel;
        public static final int dormitory_num = R.string.dormitory_num;
        public static final int easy_box_action_cancel_box_supply_plan = R.string.easy_box_action_cancel_box_supply_plan;
        public static final int easy_box_action_confirm_delete_merchant = R.string.easy_box_action_confirm_delete_merchant;
        public static final int easy_box_action_refuse_box_supply_apply = R.string.easy_box_action_refuse_box_supply_apply;
        public static final int easy_box_allotted = R.string.easy_box_allotted;
        public static final int easy_box_close_apply_time_set_hit = R.string.easy_box_close_apply_time_set_hit;
        /**
         * Duplicates StringRes.easy_box_fee_change_add, and the next constant duplicates its
         * reduce partner; both holders read the same R fields.
         */
        public static final int easy_box_fee_change_add = R.string.easy_box_fee_change_add;
        public static final int easy_box_fee_change_reduce = R.string.easy_box_fee_change_reduce;
        public static final int easy_box_merchant_price = R.string.easy_box_merchant_price;
        public static final int easy_box_ready_for = R.string.easy_box_ready_for;
        public static final int easy_box_values = R.string.easy_box_values;
        public static final int empty_text = R.string.empty_text;
        public static final int ge_unit = R.string.ge_unit;
        public static final int goods_copy = R.string.goods_copy;
        public static final int jian_unit = R.string.jian_unit;
        public static final int no_network = R.string.no_network;
        public static final int now_value = R.string.now_value;
        public static final int ok = R.string.ok;
        public static final int rmb = R.string.rmb;
        public static final int rmb_unit = R.string.rmb_unit;
        public static final int sells_detail = R.string.sells_detail;
        public static final int seven_set_sales = R.string.seven_set_sales;
        public static final int tel = R.string.tel;
        public static final int text_format_error = R.string.text_format_error;
        public static final int text_format_null = R.string.text_format_null;
        public static final int transfer_detail = R.string.transfer_detail;
        public static final int user_account_num = R.string.user_account_num;
        public static final int user_name = R.string.user_name;
    }

    /**
     * Style ids: any style id can go wherever Android takes a theme or style, such as a Dialog
     * constructor's theme argument or PopupWindow.setAnimationStyle for an animation style.
     */
    public static final class StyleRes {
        private StyleRes() {}
        public static final int CenterDialog = R.style.CenterDialog;
        public static final int popupAnimation_bottom = R.style.popupAnimation_bottom;
    }
}
