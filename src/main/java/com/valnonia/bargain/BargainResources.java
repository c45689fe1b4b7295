/*
 * Collects the bargain screens' animation, drawable, layout, string and view id resources as int
 * constants, each equal to the R field of the same name. The five nested holders are static tables
 * with private constructors; there are no methods and no state beyond the constants, so the only
 * order that matters is the sorted order of names inside each table. Each entry names its R field
 * directly, so deleting or renaming a resource breaks compilation here before it can break a
 * screen at runtime.
 */
package com.valnonia.bargain;

import com.valnonia.R;

/**
 * Resource ids of the bargain screens, grouped by type.
 */
public final class BargainResources {
    /**
     * Private so the outer class only groups the nested tables and is never instantiated.
     */
    private BargainResources() {}

    /**
     * Holds only R.anim ids. Every field is a bare int, so nothing but the holder's name tells an
     * animation id apart from a layout or view id, and mixing them up is not caught by the
     * compiler.
     */
    public static final class AnimIds {
        private AnimIds() {}
        public static final int bargain_push_left_in = R.anim.bargain_push_left_in;
        public static final int bargain_push_left_out = R.anim.bargain_push_left_out;
        public static final int rotate_360_animation = R.anim.rotate_360_animation;
    }

    /**
     * Holds only R.drawable ids, sorted by name. Resource ids are assigned by the build and may
     * change between builds, so code that saves a choice should keep the resource name, not these
     * numbers.
     */
    public static final class DrawableIds {
        private DrawableIds() {}
        public static final int bargain_image_bg = R.drawable.bargain_image_bg;
        /**
         * Sits right after bargain_image_bg because of the sort, as shape_bargain_circle_emotion_2
         * follows its base name below; the pairs are separate resources with separate ids.
         */
        public static final int bargain_image_bg_self = R.drawable.bargain_image_bg_self;
        public static final int btn_checked = R.drawable.btn_checked;
        public static final int btn_uncheck = R.drawable.btn_uncheck;
        public static final int buy_sale_count_shape = R.drawable.buy_sale_count_shape;
        public static final int buy_sale_high_count_shape = R.drawable.buy_sale_high_count_shape;
        public static final int buy_sale_middle_count_shape = R.drawable.buy_sale_middle_count_shape;
        public static final int common_list_divider = R.drawable.common_list_divider;
        public static final int ic_launcher = R.drawable.ic_launcher;
        public static final int img_bargain_head = R.drawable.img_bargain_head;
        public static final int shape_bargain_circle_emotion = R.drawable.shape_bargain_circle_emotion;
        public static final int shape_bargain_circle_emotion_2 = R.drawable.shape_bargain_circle_emotion_2;
        public static final int user_default_head = R.drawable.user_default_head;
    }

    /**
     * Holds only R.layout ids in ASCII order of name; the adapter_bargain entries come in pairs
     * with and without a _self suffix, adapter_bargain_bottom being the one without a partner.
     */
    public static final class LayoutIds {
        private LayoutIds() {}
        public static final int activity_add_feedback = R.layout.activity_add_feedback;
        public static final int activity_base = R.layout.activity_base;
        public static final int activity_feedback = R.layout.activity_feedback;
        public static final int activity_saleing = R.layout.activity_saleing;
        public static final int adapter_bargain_bottom = R.layout.adapter_bargain_bottom;
        public static final int adapter_bargain_emotion = R.layout.adapter_bargain_emotion;
        public static final int adapter_bargain_emotion_self = R.layout.adapter_bargain_emotion_self;
        public static final int adapter_bargain_image = R.layout.adapter_bargain_image;
        public static final int adapter_bargain_image_self = R.layout.adapter_bargain_image_self;
        public static final int adapter_bargain_merchant = R.layout.adapter_bargain_merchant;
        public static final int adapter_bargain_merchant_self = R.layout.adapter_bargain_merchant_self;
        public static final int adapter_bargain_text = R.layout.adapter_bargain_text;
        public static final int adapter_bargain_text_self = R.layout.adapter_bargain_text_self;
        public static final int bargain_emotion_view = R.layout.bargain_emotion_view;
        public static final int bargain_fragment_view_image = R.layout.bargain_fragment_view_image;
        public static final int bargain_main_activity = R.layout.bargain_main_activity;
        public static final int dialog_choose_feedback_type = R.layout.dialog_choose_feedback_type;
        public static final int fragment_bargain_action_select = R.layout.fragment_bargain_action_select;
        public static final int fragment_bargain_emotion = R.layout.fragment_bargain_emotion;
        public static final int fragment_bargain_emotion_page = R.layout.fragment_bargain_emotion_page;
        public static final int fragment_bargain_list = R.layout.fragment_bargain_list;
        public static final int fragment_main_action = R.layout.fragment_main_action;
        public static final int fragment_saleing_list = R.layout.fragment_saleing_list;
        /**
         * Each constant keeps the exact name of its R field, which follows the layout file name,
         * so renaming the file means changing both sides of this line.
         */
        public static final int item_buy_sale_convesation = R.layout.item_buy_sale_convesation;
        public static final int item_choise_product = R.layout.item_choise_product;
        public static final int item_feedback = R.layout.item_feedback;
        public static final int item_feedback_image = R.layout.item_feedback_image;
        public static final int item_feedback_preview_image = R.layout.item_feedback_preview_image;
        public static final int item_feedback_type = R.layout.item_feedback_type;
        public static final int view_bargain_emoton_hit = R.layout.view_bargain_emoton_hit;
    }

    /**
     * Holds only R.string ids. Six share names with activity classes and, being uppercase, sort
     * ahead of the lowercase keys; they are string resources, so renaming an activity class leaves
     * them unchanged.
     */
    public static final class StringIds {
        private StringIds() {}
        public static final int AddFeedbackActivity = R.string.AddFeedbackActivity;
        public static final int BargainViewImageActivity = R.string.BargainViewImageActivity;
        public static final int ConversationDialogActivity = R.string.ConversationDialogActivity;
        public static final int MerchDetailActivity = R.string.MerchDetailActivity;
        public static final int SaleingActivity = R.string.SaleingActivity;
        public static final int StoreHomeNewActivity = R.string.StoreHomeNewActivity;
        public static final int do_now = R.string.do_now;
        public static final int first_type = R.string.first_type;
        public static final int max_char = R.string.max_char;
        public static final int min_five = R.string.min_five;
        public static final int no_empty = R.string.no_empty;
        public static final int rmb = R.string.rmb;
        public static final int toast_bargain_list_hit = R.string.toast_bargain_list_hit;
        public static final int toast_conversation_no_more = R.string.toast_conversation_no_more;
        public static final int toast_input_keywords = R.string.toast_input_keywords;
        public static final int toast_input_products = R.string.toast_input_products;
        public static final int toast_no_more_data = R.string.toast_no_more_data;
    }

    /**
     * Holds only R.id values in ASCII order, which is why btnTopLeft sorts before btn_buy_now and
     * feedType_desc before feedback_edittext: uppercase letters come before the underscore and
     * lowercase letters.
     */
    public static final class ViewIds {
        private ViewIds() {}
        public static final int bar_edit_text = R.id.bar_edit_text;
        public static final int btnTopLeft = R.id.btnTopLeft;
        public static final int btn_buy_now = R.id.btn_buy_now;
        public static final int btn_get_more = R.id.btn_get_more;
        public static final int btn_send_link = R.id.btn_send_link;
        public static final int button_send = R.id.button_send;
        public static final int check_box = R.id.check_box;
        public static final int choose_feedback_type = R.id.choose_feedback_type;
        public static final int close = R.id.close;
        public static final int close_emotion = R.id.close_emotion;
        /**
         * This is the app's own R.id.content, a separate field from the platform's
         * android.R.id.content, so the two are not interchangeable in a view lookup.
         */
        public static final int content = R.id.content;
        public static final int date_textview = R.id.date_textview;
        public static final int delete_certificate = R.id.delete_certificate;
        public static final int ed_focusa = R.id.ed_focusa;
        public static final int et_serch = R.id.et_serch;
        public static final int feedType_desc = R.id.feedType_desc;
        public static final int feedback_edittext = R.id.feedback_edittext;
        public static final int feedback_layout = R.id.feedback_layout;
        public static final int feedback_liearLayout = R.id.feedback_liearLayout;
        public static final int feedback_type = R.id.feedback_type;
        public static final int fragment_list = R.id.fragment_list;
        public static final int frame = R.id.frame;
        public static final int frame_content = R.id.frame_content;
        public static final int icon_imageview = R.id.icon_imageview;
        public static final int image_linearlayout = R.id.image_linearlayout;
        public static final int image_scrollview = R.id.image_scrollview;
        /**
         * image_view, imageview and iv_imageview are three distinct R.id fields with different
         * values; a lookup with the wrong one finds nothing in a layout that declares only
         * another.
         */
        public static final int image_view = R.id.image_view;
        public static final int imageview = R.id.imageview;
        public static final int img_head = R.id.img_head;
        public static final int img_merchant = R.id.img_merchant;
        public static final int img_photo = R.id.img_photo;
        public static final int input_numbers = R.id.input_numbers;
        public static final int item_feedback_service = R.id.item_feedback_service;
        public static final int item_feedback_user = R.id.item_feedback_user;
        public static final int iv_add = R.id.iv_add;
        public static final int iv_chcked = R.id.iv_chcked;
        public static final int iv_imageview = R.id.iv_imageview;
        /**
         * list_view and listview are likewise two separate ids, so each must match the name used
         * in the layout being searched.
         */
        public static final int list_view = R.id.list_view;
        public static final int listview = R.id.listview;
        public static final int ll_camera = R.id.ll_camera;
        public static final int ll_emotion = R.id.ll_emotion;
        public static final int ll_merchs = R.id.ll_merchs;
        public static final int ll_mfragment = R.id.ll_mfragment;
        public static final int ll_photo = R.id.ll_photo;
        public static final int mactionfragment = R.id.mactionfragment;
        public static final int merchant_view = R.id.merchant_view;
        public static final int msg_count_textview = R.id.msg_count_textview;
        public static final int mtopframlayout = R.id.mtopframlayout;
        public static final int ok = R.id.ok;
        public static final int phone_num_edittext = R.id.phone_num_edittext;
        public static final int recycle_list_view = R.id.recycle_list_view;
        /**
         * A view id from R.id, not an animation; animation resources are in AnimIds.
         */
        public static final int refresh_animation = R.id.refresh_animation;
        public static final int search_left_iv = R.id.search_left_iv;
        public static final int select_buyer_emotion = R.id.select_buyer_emotion;
        public static final int select_seller_emotion = R.id.select_seller_emotion;
        public static final int send = R.id.send;
        public static final int service_data_textview = R.id.service_data_textview;
        public static final int service_icon = R.id.service_icon;
        public static final int service_message_textview = R.id.service_message_textview;
        public static final int slider_image_view = R.id.slider_image_view;
        public static final int slider_view = R.id.slider_view;
        public static final int suosuo_nav_btn_guanbi = R.id.suosuo_nav_btn_guanbi;
        /**
         * R.id fields are app-wide, so this value equals every other reference to R.id.title, and
         * a lookup with it returns the first view carrying that id in whatever tree it searches.
         */
        public static final int title = R.id.title;
        public static final int tv_name = R.id.tv_name;
        public static final int tv_price = R.id.tv_price;
        public static final int tv_save = R.id.tv_save;
        public static final int tv_search = R.id.tv_search;
        public static final int tv_send = R.id.tv_send;
        public static final int txt_content = R.id.txt_content;
        public static final int txt_merchant_name = R.id.txt_merchant_name;
        public static final int txt_merchant_price = R.id.txt_merchant_price;
        public static final int txt_time = R.id.txt_time;
        public static final int upload_image = R.id.upload_image;
        public static final int upload_image_tips = R.id.upload_image_tips;
        public static final int user_data_textview = R.id.user_data_textview;
        public static final int user_icon = R.id.user_icon;
        public static final int user_message_textview = R.id.user_message_textview;
        public static final int view_merchant_top = R.id.view_merchant_top;
        public static final int view_page_hit = R.id.view_page_hit;
        public static final int view_pager = R.id.view_pager;
        public static final int view_pager_emotion = R.id.view_pager_emotion;
        public static final int view_shadow = R.id.view_shadow;
    }
}
