/*
 * Maps the alliance screens' drawable, view id, layout and string resources onto named int
 * constants, each copied from the app-wide R class field of the same name. Nothing is computed and
 * nothing is shared but these constants: each nested holder is a static table that is never
 * instantiated, and a caller reads AllianceResources.Layout.activity_alliance_main where it would
 * otherwise read R.layout.activity_alliance_main. Because every entry names its R field directly,
 * deleting or renaming a resource makes this class fail to compile, which points at the screens
 * that depend on it.
 */
package com.valnonia.alliance;

import com.valnonia.R;

/**
 * Resource ids of the alliance screens, grouped by type.
 */
public final class AllianceResources {
    /**
     * Private so the outer class is only a namespace for the nested tables.
     */
    private AllianceResources() {}

    /**
     * Holds only R.drawable ids. Every constant is a bare int, so the compiler cannot stop a
     * drawable id being passed where a layout or view id is expected; the holder's name is the
     * only mark of the resource type.
     */
    public static final class Drawable2 {
        private Drawable2() {}
        /**
         * Each constant is named exactly like the R field it copies, so when a resource file is
         * renamed both sides of the line change together to keep that rule.
         */
        public static final int animated_ecosphere_point = R.drawable.animated_ecosphere_point;
        public static final int eco_default = R.drawable.eco_default;
        public static final int no_content = R.drawable.no_content;
        public static final int no_order = R.drawable.no_order;
        public static final int shape_green_2eb6aa_r2 = R.drawable.shape_green_2eb6aa_r2;
        public static final int shape_grey_c7c7c7_r2 = R.drawable.shape_grey_c7c7c7_r2;
        public static final int shape_orange_r2 = R.drawable.shape_orange_r2;
    }

    /**
     * Holds only R.id view ids, kept in ASCII order of name, so a new entry has one place to go
     * and a duplicate shows up next to its twin.
     */
    public static final class Id {
        private Id() {}
        public static final int ccv = R.id.ccv;
        /**
         * This is the app's own R.id.empty, a separate field from the platform's
         * android.R.id.empty, so the two are not interchangeable in a view lookup.
         */
        public static final int empty = R.id.empty;
        public static final int et_check = R.id.et_check;
        public static final int et_demand = R.id.et_demand;
        public static final int et_organization = R.id.et_organization;
        public static final int et_phone = R.id.et_phone;
        public static final int frame_substance = R.id.frame_substance;
        public static final int iv_back = R.id.iv_back;
        public static final int iv_check = R.id.iv_check;
        public static final int iv_diamonds = R.id.iv_diamonds;
        public static final int iv_guang01 = R.id.iv_guang01;
        public static final int iv_guang02 = R.id.iv_guang02;
        public static final int iv_more = R.id.iv_more;
        public static final int iv_zhineng_text = R.id.iv_zhineng_text;
        public static final int lastView = R.id.lastView;
        public static final int ll_search_good = R.id.ll_search_good;
        public static final int ls_testview = R.id.ls_testview;
        public static final int mactionbar_cms = R.id.mactionbar_cms;
        public static final int magic_Indicator_spot_trading = R.id.magic_Indicator_spot_trading;
        public static final int main_tab = R.id.main_tab;
        public static final int main_tab_buttom = R.id.main_tab_buttom;
        public static final int main_tab_buttom_cms = R.id.main_tab_buttom_cms;
        public static final int recycler_alliance_view = R.id.recycler_alliance_view;
        public static final int rl_bg = R.id.rl_bg;
        public static final int tab_banner = R.id.tab_banner;
        public static final int tab_viewpager = R.id.tab_viewpager;
        public static final int tv_address = R.id.tv_address;
        public static final int tv_apply_buy = R.id.tv_apply_buy;
        public static final int tv_carousel = R.id.tv_carousel;
        public static final int tv_category_five = R.id.tv_category_five;
        public static final int tv_category_four = R.id.tv_category_four;
        public static final int tv_category_one = R.id.tv_category_one;
        public static final int tv_category_three = R.id.tv_category_three;
        public static final int tv_category_two = R.id.tv_category_two;
        public static final int tv_company_name = R.id.tv_company_name;
        public static final int tv_find = R.id.tv_find;
        public static final int tv_mtitle = R.id.tv_mtitle;
        public static final int tv_particle_system_02 = R.id.tv_particle_system_02;
        public static final int tv_particle_system_03 = R.id.tv_particle_system_03;
        public static final int tv_person_name = R.id.tv_person_name;
        public static final int tv_tag = R.id.tv_tag;
        public static final int tv_take_mode = R.id.tv_take_mode;
        public static final int tv_time = R.id.tv_time;
        public static final int tv_title = R.id.tv_title;
        public static final int tv_trade_data = R.id.tv_trade_data;
        public static final int tv_unit = R.id.tv_unit;
        public static final int wheelview = R.id.wheelview;
        public static final int xrecycler_view = R.id.xrecycler_view;
    }

    /**
     * Holds only R.layout ids. Like all resource ids these are assigned by the build and may
     * differ between builds, so anything saved across builds should keep the resource name rather
     * than the number.
     */
    public static final class Layout {
        private Layout() {}
        public static final int activity_alliance_main = R.layout.activity_alliance_main;
        public static final int activity_eco_welcome = R.layout.activity_eco_welcome;
        public static final int activity_msg_service = R.layout.activity_msg_service;
        public static final int activity_spot_trading = R.layout.activity_spot_trading;
        public static final int fragment_trading_list = R.layout.fragment_trading_list;
        public static final int item_report_list = R.layout.item_report_list;
        public static final int item_spot_trading = R.layout.item_spot_trading;
        public static final int layout_spot_list_msg = R.layout.layout_spot_list_msg;
        public static final int wantbuy_fragment_layout = R.layout.wantbuy_fragment_layout;
        public static final int wanttobuy_activity = R.layout.wanttobuy_activity;
    }

    /**
     * Holds R.string ids just as Strings below does; string constants are split over both tables,
     * so a search for one has to look in each.
     */
    public static final class String2 {
        private String2() {}
        public static final int trade_title = R.string.trade_title;
    }

    /**
     * Holds R.string ids whose names match activity class names; they are string resources, not
     * class references, so renaming an activity class leaves them unchanged.
     */
    public static final class Strings {
        private Strings() {}
        public static final int EcosphereWelcomeActivity = R.string.EcosphereWelcomeActivity;
        public static final int SpotTradingActivity = R.string.SpotTradingActivity;
        public static final int SpotTradingMainActivity = R.string.SpotTradingMainActivity;
        public static final int WantToBuyActivity = R.string.WantToBuyActivity;
        public static final int WantToBuyMainActivity = R.string.WantToBuyMainActivity;
    }
}
