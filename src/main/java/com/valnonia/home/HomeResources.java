/*
 * Gathers R resource ids of the home screens into nested holder classes by kind, so other code can
 * write HomeResources.ViewIds.tv_city and similar instead of using R directly. Each constant
 * copies its R field, so renaming or removing a resource breaks compilation here. Two naming
 * styles sit side by side: LayoutIds, ViewIds, StringIds, ColorIds and DrawableIds, and the
 * lower-case layout, id and string, which mirror R's own class names.
 */
package com.valnonia.home;

import com.valnonia.R;

/**
 * Resource ids of the home module.
 */
public class HomeResources {

    /**
     * Layout ids under the capitalised name. The lower-case layout class below holds one more
     * layout, and the two classes share no entry.
     */
    public static final class LayoutIds {
        public static final int new_launcher_layout = R.layout.new_launcher_layout;
        public static final int ad_guide_activity1 = R.layout.ad_guide_activity1;
        public static final int nv_activity_main = R.layout.nv_activity_main;
        public static final int nvtop_news_layout = R.layout.nvtop_news_layout;
        public static final int yun_mark_list_layout = R.layout.yun_mark_list_layout;
        public static final int item_yunmarket_list = R.layout.item_yunmarket_list;
    }

    public static final class layout {
        public static final int activity_main_home = R.layout.activity_main_home;
    }

    /**
     * View ids, each equal to the R.id field of the same name. Names such as topNews_Titel and
     * rl_hellper must keep their spelling to match R.
     */
    public static final class ViewIds {
        public static final int ll_start_page = R.id.ll_start_page;
        public static final int iv_launch_logo = R.id.iv_launch_logo;
        public static final int iv_zhiliang = R.id.iv_zhiliang;
        public static final int ll_start_ad = R.id.ll_start_ad;
        public static final int iv_start_ad = R.id.iv_start_ad;
        public static final int myviewpager2 = R.id.myviewpager2;
        public static final int guide_cpi = R.id.guide_cpi;
        public static final int mtopnewsWeb = R.id.mtopnewsWeb;
        public static final int topNews_Titel = R.id.topNews_Titel;
        public static final int new_time = R.id.new_time;
        public static final int ll_area = R.id.ll_area;
        public static final int tv_area = R.id.tv_area;
        public static final int ll_province = R.id.ll_province;
        public static final int tv_province = R.id.tv_province;
        public static final int ll_city = R.id.ll_city;
        public static final int tv_city = R.id.tv_city;
        public static final int iv_area = R.id.iv_area;
        public static final int iv_province = R.id.iv_province;
        public static final int iv_city = R.id.iv_city;
        public static final int frame_list = R.id.frame_list;
        public static final int iv_market = R.id.iv_market;
        public static final int tv_marketname = R.id.tv_marketname;
        public static final int tv_location = R.id.tv_location;
        public static final int tv_main_business = R.id.tv_main_business;
    }

    /**
     * Further R.id values under the R-style class name, none of which repeats an entry of ViewIds.
     */
    public static final class id {
        public static final int mscroll_actionbar = R.id.mscroll_actionbar;
        public static final int home_recyclerView = R.id.home_recyclerView;
        public static final int area_name1 = R.id.area_name1;
        public static final int mHome_category_layout = R.id.mHome_category_layout;
        public static final int red_dot1 = R.id.red_dot1;
        public static final int msg_center_framelayout1 = R.id.msg_center_framelayout1;
        public static final int rl_hellper = R.id.rl_hellper;
        public static final int searchlayout = R.id.searchlayout;
        public static final int scoll_scan = R.id.scoll_scan;
        public static final int back_top = R.id.back_top;
        public static final int home_logo = R.id.home_logo;
        public static final int main_tab = R.id.main_tab;
    }

    /**
     * String resource ids whose names are activity class names. The values are ids of string
     * resources, not references to the classes.
     */
    public static final class StringIds {
        public static final int HappyBuyCmsActivity = R.string.HappyBuyCmsActivity;
        public static final int HappyBuyHomeActivity = R.string.HappyBuyHomeActivity;
        public static final int MainHomeActivity = R.string.MainHomeActivity;
        public static final int MainCategoryActivity = R.string.MainCategoryActivity;
        public static final int EcosphereWelcomeActivity = R.string.EcosphereWelcomeActivity;
        public static final int AllianceMainActivity = R.string.AllianceMainActivity;
        public static final int MainCartActivity = R.string.MainCartActivity;
        public static final int BillActivity = R.string.BillActivity;
        public static final int MainBusinessAssistantActivity = R.string.MainBusinessAssistantActivity;
    }

    /**
     * MainBusinessAssistantActivity also appears in StringIds, and both constants hold the same
     * R.string value, so either can be used.
     */
    public static final class string {
        public static final int UserLoginActivity = R.string.UserLoginActivity;
        public static final int AreaAddressActivity = R.string.AreaAddressActivity;
        public static final int toast_home_error_need_login = R.string.toast_home_error_need_login;
        public static final int SearchActivity = R.string.SearchActivity;
        public static final int CaptureActivity = R.string.CaptureActivity;
        public static final int MsgCenterActivity = R.string.MsgCenterActivity;
        public static final int MainBusinessAssistantActivity = R.string.MainBusinessAssistantActivity;
    }

    /**
     * Colour ids, copied from R.color under the same names.
     */
    public static final class ColorIds {
        public static final int color_32BCAD = R.color.color_32BCAD;
        public static final int text333333 = R.color.text333333;
    }

    /**
     * Drawable ids, copied from R.drawable under the same names.
     */
    public static final class DrawableIds {
        public static final int arrow_down_blue = R.drawable.arrow_down_blue;
        public static final int arrow_down_gry = R.drawable.arrow_down_gry;
    }
}
