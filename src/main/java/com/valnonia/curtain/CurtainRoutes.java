/*
 * Re-exports resource ids from the app-level com.valnonia.R under one holder, in nested classes
 * that mirror R's own resource groups (string, color, drawable, id, layout, styleable), so curtain
 * code can reach them through a single class. Each constant copies the matching R field and has no
 * value of its own, so a resource renamed or removed in R makes its line here fail to compile.
 * These ids point at com.valnonia.R, not at the module's com.valnonia.curtain.R, which
 * RequestProcessActivity also uses directly for its own layout, views and some route strings.
 */
package com.valnonia.curtain;

import com.valnonia.R;

/**
 * Resource ids of the curtain screens; Activities are the route-name strings.
 */
public final class CurtainRoutes {
    /**
     * Private so the holder is never instantiated; every use goes through the static nested
     * classes, each of which also hides its own constructor in the same way.
     */
    private CurtainRoutes() {}

    /**
     * Holds R.string ids, not strings: a caller resolves one with getString or hands it to
     * startClass, as RequestProcessActivity does with PayTypeShowActivity. The group also carries
     * delete_success and rmb, so an id being listed here does not by itself make it a screen name.
     */
    public static final class Activities {
        private Activities() {}
        /**
         * Each value is whatever int R assigns to that string; nothing here depends on the number,
         * only on it matching R.
         */
        public static final int CurtainDetailsActivity = R.string.CurtainDetailsActivity;
        public static final int ImagePreviewDelActivity = R.string.ImagePreviewDelActivity;
        public static final int MachingEvaluateActivity = R.string.MachingEvaluateActivity;
        public static final int NoMachiningListActivity = R.string.NoMachiningListActivity;
        public static final int PayTypeShowActivity = R.string.PayTypeShowActivity;
        public static final int RequestProcessActivity = R.string.RequestProcessActivity;
        public static final int WorksheetDecActivity = R.string.WorksheetDecActivity;
        public static final int delete_success = R.string.delete_success;
        public static final int rmb = R.string.rmb;
    }

    /**
     * The lowercase class names follow R's own inner classes, so CurtainRoutes.color.x reads like
     * R.color.x and a switch from one to the other changes only the prefix.
     */
    public static final class color {
        private color() {}
        /**
         * A color resource id, not a color value; a view still has to resolve it through a
         * Context's resources before it can be drawn.
         */
        public static final int color_line_gray = R.color.color_line_gray;
    }

    /**
     * Drawable resource ids only; turning one into a Drawable still needs the Resources of a
     * Context.
     */
    public static final class drawable {
        private drawable() {}
        public static final int art_picadd = R.drawable.art_picadd;
        public static final int common_message_count_shape = R.drawable.common_message_count_shape;
        public static final int common_message_high_count_shape = R.drawable.common_message_high_count_shape;
        public static final int common_message_middle_count_shape = R.drawable.common_message_middle_count_shape;
        public static final int icon_select = R.drawable.icon_select;
        public static final int icon_unselect = R.drawable.icon_unselect;
        public static final int shape_select_date = R.drawable.shape_select_date;
        public static final int shape_select_exceed_date = R.drawable.shape_select_exceed_date;
    }

    /**
     * View ids for findViewById on a layout that contains them; R.id ids are shared across
     * layouts, so an id such as tv_name may match a view in more than one of the layouts listed
     * below.
     */
    public static final class id {
        private id() {}
        /**
         * Looking one up in a layout that lacks it gives null from findViewById, so the layout set
         * as content must be the one that declares the id.
         */
        public static final int cfp_data_viewpager = R.id.cfp_data_viewpager;
        public static final int data_view = R.id.data_view;
        public static final int fl_screen = R.id.fl_screen;
        public static final int frame_layout = R.id.frame_layout;
        public static final int image = R.id.image;
        public static final int iv = R.id.iv;
        public static final int iv_delete = R.id.iv_delete;
        public static final int iv_img = R.id.iv_img;
        public static final int iv_selector = R.id.iv_selector;
        public static final int iv_style_delete = R.id.iv_style_delete;
        public static final int left_text = R.id.left_text;
        public static final int ll_confirm = R.id.ll_confirm;
        public static final int ll_container = R.id.ll_container;
        public static final int ll_power = R.id.ll_power;
        public static final int magic_Indicator_workSheet = R.id.magic_Indicator_workSheet;
        public static final int pager_worksheet = R.id.pager_worksheet;
        public static final int recycle_list_view = R.id.recycle_list_view;
        public static final int right_text = R.id.right_text;
        public static final int rl_application = R.id.rl_application;
        public static final int rl_collection_point = R.id.rl_collection_point;
        public static final int rl_commit = R.id.rl_commit;
        public static final int rl_wait = R.id.rl_wait;
        public static final int submit_date = R.id.submit_date;
        public static final int text_del = R.id.text_del;
        public static final int tv_chooseName = R.id.tv_chooseName;
        public static final int tv_confirm = R.id.tv_confirm;
        public static final int tv_datal = R.id.tv_datal;
        public static final int tv_desc = R.id.tv_desc;
        public static final int tv_detail = R.id.tv_detail;
        public static final int tv_name = R.id.tv_name;
        public static final int tv_num = R.id.tv_num;
        public static final int tv_number = R.id.tv_number;
        public static final int tv_phone = R.id.tv_phone;
        public static final int tv_price = R.id.tv_price;
        public static final int tv_style_category = R.id.tv_style_category;
        public static final int tv_style_name = R.id.tv_style_name;
        public static final int tv_style_state = R.id.tv_style_state;
        public static final int tv_styleexplain = R.id.tv_styleexplain;
        public static final int tv_waitnum = R.id.tv_waitnum;
        public static final int tv_worksheet = R.id.tv_worksheet;
        public static final int v_bottom = R.id.v_bottom;
        public static final int v_top = R.id.v_top;
        public static final int view = R.id.view;
        public static final int work_address = R.id.work_address;
        public static final int work_customer_tag = R.id.work_customer_tag;
        public static final int work_date_require = R.id.work_date_require;
        public static final int work_sheep_code = R.id.work_sheep_code;
    }

    /**
     * Layout ids for setContentView or LayoutInflater.inflate; the views inside the inflated tree
     * are then found with the ids in the class above.
     */
    public static final class layout {
        private layout() {}
        public static final int activity_no_maching = R.layout.activity_no_maching;
        public static final int activity_select_date = R.layout.activity_select_date;
        public static final int activity_work_sheet_list = R.layout.activity_work_sheet_list;
        public static final int adapter_addpic_hb = R.layout.adapter_addpic_hb;
        public static final int fragment_no_maching = R.layout.fragment_no_maching;
        public static final int fragment_work_sheet_desc = R.layout.fragment_work_sheet_desc;
        public static final int iteam_mantle_choose = R.layout.iteam_mantle_choose;
        public static final int item_category_listview = R.layout.item_category_listview;
        public static final int item_collection_point = R.layout.item_collection_point;
        public static final int items_camera_recyleview = R.layout.items_camera_recyleview;
        public static final int list_foot_choose_mantle_style = R.layout.list_foot_choose_mantle_style;
        public static final int list_head_choose_mantle_style = R.layout.list_head_choose_mantle_style;
        public static final int list_head_choose_mantle_style_select = R.layout.list_head_choose_mantle_style_select;
        public static final int list_head_choose_mantle_viewpager = R.layout.list_head_choose_mantle_viewpager;
        public static final int list_head_worksheet_dec = R.layout.list_head_worksheet_dec;
        public static final int view_data_page = R.layout.view_data_page;
        public static final int view_dateselect_text = R.layout.view_dateselect_text;
        public static final int view_requst_procrss_edit = R.layout.view_requst_procrss_edit;
        public static final int view_requst_procrss_options = R.layout.view_requst_procrss_options;
        public static final int widget_curtain_date_select_view = R.layout.widget_curtain_date_select_view;
    }

    /**
     * Ids for reading the custom XML attributes of the curtain widgets, following R.styleable's
     * split between attribute arrays and indices into them.
     */
    public static final class styleable {
        private styleable() {}
        /**
         * Each DateSelectView_ value is an index, not an attribute id: it is the position of that
         * attribute in the TypedArray that obtainStyledAttributes returns for the DateSelectView
         * attribute array of R.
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
        /**
         * The attribute set itself, an int array rather than a single id; it is what goes to
         * obtainStyledAttributes. The field holds the same array object as R's, not a copy, so
         * writing to one of its elements would change R's array as well.
         */
        public static final int[] RequstProcrssView = R.styleable.RequstProcrssView;
        /**
         * The RequstProcrssView_ constants index into the TypedArray built from the array above;
         * for example topLines is read by passing RequstProcrssView_topLines and a default to one
         * of that TypedArray's getters.
         */
        public static final int RequstProcrssView_bottomLines = R.styleable.RequstProcrssView_bottomLines;
        public static final int RequstProcrssView_hintTextView = R.styleable.RequstProcrssView_hintTextView;
        public static final int RequstProcrssView_leftTextView = R.styleable.RequstProcrssView_leftTextView;
        public static final int RequstProcrssView_maxLength = R.styleable.RequstProcrssView_maxLength;
        public static final int RequstProcrssView_rightTextView = R.styleable.RequstProcrssView_rightTextView;
        public static final int RequstProcrssView_topLines = R.styleable.RequstProcrssView_topLines;
    }
}
