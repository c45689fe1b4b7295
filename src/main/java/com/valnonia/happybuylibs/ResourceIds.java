/*
 * Copies selected entries of the generated R class into constants grouped by resource kind, so
 * code in this library can reach them through one class. Each field only reads an R value; nothing
 * is computed or checked. ResourceIds and every nested holder have a private constructor, so none
 * of them can be instantiated. Two sets of holders exist side by side, the Resource-prefixed ones
 * and the lowercase id, layout and styleable ones, and widget_search_key_text_hb is listed in both
 * ResourceLayout and layout with the same R value.
 */
package com.valnonia.happybuylibs;

import com.valnonia.R;

/**
 * Resource ids of the HappyBuy library views and state fragments.
 */
public final class ResourceIds {
    /**
     * The private constructor keeps the outer class from being created; only its static nested
     * holders carry values.
     */
    private ResourceIds() {}

    /**
     * Animation ids, read by their full path such as
     * ResourceIds.ResourceAnim.zall_pull_loading_anim.
     */
    public static final class ResourceAnim {
        private ResourceAnim() {}
        public static final int zall_pull_loading_anim = R.anim.zall_pull_loading_anim;
    }

    /**
     * Drawable ids, each the same int as its R.drawable entry.
     */
    public static final class ResourceDrawable {
        private ResourceDrawable() {}
        public static final int shape_round_rect_gray_fill_white = R.drawable.shape_round_rect_gray_fill_white;
        public static final int shape_round_rect_select = R.drawable.shape_round_rect_select;
        public static final int small_arrow_xhdpi = R.drawable.small_arrow_xhdpi;
        public static final int store_logo_empty = R.drawable.store_logo_empty;
        public static final int zall_pull_loading = R.drawable.zall_pull_loading;
    }

    /**
     * View ids, split between this holder and the lowercase id holder below; both copy from R.id
     * and no name appears in both.
     */
    public static final class ResourceId {
        private ResourceId() {}
        public static final int btn_reload = R.id.btn_reload;
        public static final int empty_image = R.id.empty_image;
        public static final int empty_text = R.id.empty_text;
        public static final int frame_holder = R.id.frame_holder;
        public static final int iv_arrow = R.id.iv_arrow;
        public static final int line_1 = R.id.line_1;
        public static final int line_2 = R.id.line_2;
        public static final int timedown_day = R.id.timedown_day;
        public static final int tv_delivery = R.id.tv_delivery;
        public static final int tv_state = R.id.tv_state;
        public static final int tv_terrace = R.id.tv_terrace;
        public static final int view_1 = R.id.view_1;
        public static final int view_2 = R.id.view_2;
    }

    /**
     * Layout ids; widget_search_key_text_hb here equals layout.widget_search_key_text_hb, since
     * both copy the same R.layout field.
     */
    public static final class ResourceLayout {
        private ResourceLayout() {}
        public static final int fragment_empty_hb = R.layout.fragment_empty_hb;
        public static final int fragment_loading_error_hb = R.layout.fragment_loading_error_hb;
        public static final int fragment_loading_holder_hb = R.layout.fragment_loading_holder_hb;
        public static final int fragment_loading_page_hb = R.layout.fragment_loading_page_hb;
        public static final int happy_buy_refresh_header = R.layout.happy_buy_refresh_header;
        public static final int view_count_down = R.layout.view_count_down;
        public static final int widget_search_key_text_hb = R.layout.widget_search_key_text_hb;
    }

    /**
     * The int is a resource id, not the text itself; the string has to be looked up through
     * Resources.
     */
    public static final class ResourceString {
        private ResourceString() {}
        public static final int HappyBuyMainActivity = R.string.HappyBuyMainActivity;
    }

    /**
     * Indices into the HappyBuySelectView attribute array; the array itself and its three title
     * indices live in the lowercase styleable holder, not here.
     */
    public static final class ResourceStyleable {
        private ResourceStyleable() {}
        /**
         * Each styleable index is a position within its int[] attribute array, so it only has
         * meaning with a TypedArray obtained from that array, for example through
         * obtainStyledAttributes with styleable.HappyBuySelectView.
         */
        public static final int HappyBuySelectView_HappyBuySelectViewBackground = R.styleable.HappyBuySelectView_HappyBuySelectViewBackground;
        public static final int HappyBuySelectView_HappyBuySelectViewBackgroundSelect = R.styleable.HappyBuySelectView_HappyBuySelectViewBackgroundSelect;
        public static final int HappyBuySelectView_HappyBuySelectViewItemMargin_h = R.styleable.HappyBuySelectView_HappyBuySelectViewItemMargin_h;
        public static final int HappyBuySelectView_HappyBuySelectViewItemMargin_v = R.styleable.HappyBuySelectView_HappyBuySelectViewItemMargin_v;
        public static final int HappyBuySelectView_HappyBuySelectViewMode = R.styleable.HappyBuySelectView_HappyBuySelectViewMode;
        public static final int HappyBuySelectView_HappyBuySelectViewTextColor = R.styleable.HappyBuySelectView_HappyBuySelectViewTextColor;
        public static final int HappyBuySelectView_HappyBuySelectViewTextColorSelect = R.styleable.HappyBuySelectView_HappyBuySelectViewTextColorSelect;
        public static final int HappyBuySelectView_HappyBuySelectViewTextPaddingBottom = R.styleable.HappyBuySelectView_HappyBuySelectViewTextPaddingBottom;
        public static final int HappyBuySelectView_HappyBuySelectViewTextPaddingLeft = R.styleable.HappyBuySelectView_HappyBuySelectViewTextPaddingLeft;
        public static final int HappyBuySelectView_HappyBuySelectViewTextPaddingRight = R.styleable.HappyBuySelectView_HappyBuySelectViewTextPaddingRight;
        public static final int HappyBuySelectView_HappyBuySelectViewTextPaddingTop = R.styleable.HappyBuySelectView_HappyBuySelectViewTextPaddingTop;
        public static final int HappyBuySelectView_HappyBuySelectViewTextSize = R.styleable.HappyBuySelectView_HappyBuySelectViewTextSize;
        public static final int HappyBuySelectView_HappyBuySelectViewTextSizeSelect = R.styleable.HappyBuySelectView_HappyBuySelectViewTextSizeSelect;
    }

    /**
     * More view ids from R.id, kept apart from ResourceId under a lowercase holder name.
     */
    public static final class id {
        private id() {}
        public static final int frame_content = R.id.frame_content;
        public static final int iv_right = R.id.iv_right;
        public static final int ll_merchinfo = R.id.ll_merchinfo;
        public static final int msg = R.id.msg;
        public static final int rl_outview = R.id.rl_outview;
        public static final int sale_gift_num = R.id.sale_gift_num;
        public static final int sale_gift_title = R.id.sale_gift_title;
        public static final int select_title = R.id.select_title;
        public static final int select_view = R.id.select_view;
        public static final int tag = R.id.tag;
        public static final int tv_merchname = R.id.tv_merchname;
        public static final int tv_num = R.id.tv_num;
        public static final int tv_sale_gift = R.id.tv_sale_gift;
        public static final int tv_sale_gift_detail = R.id.tv_sale_gift_detail;
        public static final int view_bottom = R.id.view_bottom;
        public static final int view_childbottom = R.id.view_childbottom;
    }

    /**
     * More layout ids; only widget_search_key_text_hb is also listed in ResourceLayout.
     */
    public static final class layout {
        private layout() {}
        public static final int item_merch_list_chid_hb = R.layout.item_merch_list_chid_hb;
        public static final int item_merch_list_discount_hb = R.layout.item_merch_list_discount_hb;
        public static final int view_cart_salegift = R.layout.view_cart_salegift;
        public static final int widget_search_key_text_hb = R.layout.widget_search_key_text_hb;
        public static final int widget_select_view_hb = R.layout.widget_select_view_hb;
    }

    /**
     * Holds the two attribute arrays themselves plus more indices: the title indices of
     * HappyBuySelectView and every SearchKeyView index.
     */
    public static final class styleable {
        private styleable() {}
        /**
         * An int[] field stores a reference, so this is the same array object as
         * R.styleable.HappyBuySelectView, not a copy.
         */
        public static final int[] HappyBuySelectView = R.styleable.HappyBuySelectView;
        public static final int HappyBuySelectView_HappyBuySelectViewTitleText = R.styleable.HappyBuySelectView_HappyBuySelectViewTitleText;
        public static final int HappyBuySelectView_HappyBuySelectViewTitleTextColor = R.styleable.HappyBuySelectView_HappyBuySelectViewTitleTextColor;
        public static final int HappyBuySelectView_HappyBuySelectViewTitleTextSize = R.styleable.HappyBuySelectView_HappyBuySelectViewTitleTextSize;
        /**
         * The SearchKeyView attribute array; the six indices that follow are valid only against
         * this array.
         */
        public static final int[] SearchKeyView = R.styleable.SearchKeyView;
        public static final int SearchKeyView_SearchKeyViewBackground = R.styleable.SearchKeyView_SearchKeyViewBackground;
        public static final int SearchKeyView_SearchKeyViewBackgroundSelect = R.styleable.SearchKeyView_SearchKeyViewBackgroundSelect;
        public static final int SearchKeyView_SearchKeyViewItemMargin_h = R.styleable.SearchKeyView_SearchKeyViewItemMargin_h;
        public static final int SearchKeyView_SearchKeyViewItemMargin_v = R.styleable.SearchKeyView_SearchKeyViewItemMargin_v;
        public static final int SearchKeyView_SearchKeyViewTextColor = R.styleable.SearchKeyView_SearchKeyViewTextColor;
        public static final int SearchKeyView_SearchKeyViewTextSize = R.styleable.SearchKeyView_SearchKeyViewTextSize;
    }
}
