/*
 * Re-exports the search and category screens' resource ids from the app's generated R, grouped as
 * color, drawable, id, layout and string, the same way R groups them. Every field is initialised
 * from the R entry of the same name. Call sites read SearchResources.id.x instead of R.id.x, and a
 * missing resource shows up as a compile error in this one class. Neither the outer class nor the
 * nested classes can be instantiated.
 */
package com.valnonia.search;

import com.valnonia.R;

/**
 * Resource ids of the search and category screens.
 */
public final class SearchResources {
    /**
     * The constructor is private because the class only groups its nested holders.
     */
    private SearchResources() {}

    /**
     * Colour ids. Whoever uses an id looks up the actual colour; this class never touches the
     * values.
     */
    public static final class color {
        /**
         * Every nested holder declares its own private constructor, because the outer constructor
         * does not stop nested classes from being instantiated.
         */
        private color() {}
        public static final int color_dec_title = R.color.color_dec_title;
        public static final int color_del_textdefault = R.color.color_del_textdefault;
        public static final int color_gray5 = R.color.color_gray5;
        public static final int common_font_d_black = R.color.common_font_d_black;
        public static final int white = R.color.white;
    }

    /**
     * Drawable ids, copied as they are from R.drawable under the same names.
     */
    public static final class drawable {
        private drawable() {}
        public static final int home_mesg_icon = R.drawable.home_mesg_icon;
        public static final int ic_cheng = R.drawable.ic_cheng;
        public static final int icon_ziying = R.drawable.icon_ziying;
        public static final int listview_border_checked = R.drawable.listview_border_checked;
        public static final int listview_border_uncheked = R.drawable.listview_border_uncheked;
    }

    /**
     * View ids for findViewById lookups, in alphabetical order. Each one simply mirrors R.id, so
     * the order has no meaning and a new id can go anywhere in the block.
     */
    public static final class id {
        private id() {}
        public static final int area_name1 = R.id.area_name1;
        public static final int category_fragment = R.id.category_fragment;
        public static final int cursor = R.id.cursor;
        public static final int divide_bottom = R.id.divide_bottom;
        public static final int empty_view = R.id.empty_view;
        public static final int guid1 = R.id.guid1;
        public static final int guid2 = R.id.guid2;
        public static final int gv_search_real_time = R.id.gv_search_real_time;
        public static final int home_logo = R.id.home_logo;
        public static final int horizontal_divide = R.id.horizontal_divide;
        public static final int iv_product1 = R.id.iv_product1;
        public static final int iv_product2 = R.id.iv_product2;
        public static final int iv_product3 = R.id.iv_product3;
        public static final int iv_stall_cheng = R.id.iv_stall_cheng;
        public static final int list_frist = R.id.list_frist;
        public static final int ll_group = R.id.ll_group;
        public static final int ll_product_images = R.id.ll_product_images;
        public static final int ll_search_guide = R.id.ll_search_guide;
        public static final int ll_search_other_word = R.id.ll_search_other_word;
        public static final int ll_search_real_time = R.id.ll_search_real_time;
        public static final int ll_stall_info = R.id.ll_stall_info;
        public static final int mHome_category_layout = R.id.mHome_category_layout;
        public static final int main_tab = R.id.main_tab;
        public static final int mcategory1 = R.id.mcategory1;
        public static final int mcategory2 = R.id.mcategory2;
        public static final int message_center1 = R.id.message_center1;
        public static final int miv_fristcategory = R.id.miv_fristcategory;
        public static final int mname_fristcategory = R.id.mname_fristcategory;
        public static final int msecendcategory = R.id.msecendcategory;
        public static final int msg_center_framelayout1 = R.id.msg_center_framelayout1;
        public static final int mthird_categoryname = R.id.mthird_categoryname;
        public static final int mthirdcategory = R.id.mthirdcategory;
        public static final int mtitle_ads = R.id.mtitle_ads;
        public static final int recycle_list_view = R.id.recycle_list_view;
        public static final int red_dot1 = R.id.red_dot1;
        public static final int scoll_scan = R.id.scoll_scan;
        public static final int search_left_iv = R.id.search_left_iv;
        public static final int search_text = R.id.search_text;
        public static final int stall_address = R.id.stall_address;
        public static final int stall_category = R.id.stall_category;
        public static final int stall_name = R.id.stall_name;
        public static final int store_search_edit = R.id.store_search_edit;
        public static final int suosuo_nav_btn_guanbi = R.id.suosuo_nav_btn_guanbi;
        public static final int tv_enter_stop = R.id.tv_enter_stop;
        public static final int tv_popup_search_category = R.id.tv_popup_search_category;
        public static final int tv_search_other_word = R.id.tv_search_other_word;
        public static final int tv_search_recommend_word = R.id.tv_search_recommend_word;
        public static final int vertical_divide = R.id.vertical_divide;
        /**
         * This viewpager and view_pager in AppResources read different R.id fields, so they are
         * separate ids.
         */
        public static final int viewpager = R.id.viewpager;
    }

    /**
     * Layout ids for the search and category screens and their list rows. Each layout is inflated
     * by whichever class references it.
     */
    public static final class layout {
        private layout() {}
        public static final int activity_main_category = R.layout.activity_main_category;
        public static final int fragment_search_result_merchant_list = R.layout.fragment_search_result_merchant_list;
        public static final int item_stall_search_result = R.layout.item_stall_search_result;
        public static final int nv_activity_search = R.layout.nv_activity_search;
        public static final int nv_tab_productcategory_fragment = R.layout.nv_tab_productcategory_fragment;
        public static final int nvitem_category_second = R.layout.nvitem_category_second;
        public static final int nvitem_category_third = R.layout.nvitem_category_third;
        public static final int nvitem_fristcategory = R.layout.nvitem_fristcategory;
        public static final int popup_search_category_item = R.layout.popup_search_category_item;
        public static final int search_with_recommend = R.layout.search_with_recommend;
    }

    /**
     * String ids. Several share names with activities.
     */
    public static final class string {
        private string() {}
        public static final int AreaAddressActivity = R.string.AreaAddressActivity;
        public static final int CaptureActivity = R.string.CaptureActivity;
        /**
         * AppResources.string also has this field. Both read the same R.string.MerchDetailActivity
         * entry, so they always hold the same value.
         */
        public static final int MerchDetailActivity = R.string.MerchDetailActivity;
        public static final int MsgCenterActivity = R.string.MsgCenterActivity;
        public static final int SearchActivity = R.string.SearchActivity;
        public static final int SerachActivityResult = R.string.SerachActivityResult;
        public static final int WebViewActivity = R.string.WebViewActivity;
        /**
         * This is the only toast text in this group.
         */
        public static final int toast_search_need_search_key = R.string.toast_search_need_search_key;
    }
}
