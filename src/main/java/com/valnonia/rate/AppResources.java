/*
 * Re-exports the rating screens' resource ids from the app's generated R, using the same grouping.
 * Rating code can then write AppResources.layout.item_receive_evaluate where it would otherwise
 * write R.layout. Each field just holds the matching R value, so a renamed or deleted resource
 * fails to compile here and not in the callers. The holders have private constructors and only
 * static fields, so nothing is ever instantiated.
 */
package com.valnonia.rate;

import com.valnonia.R;

/**
 * Resource ids of the rating screens.
 */
public final class AppResources {
    /**
     * The constructor is private because the class is only a namespace for its nested holders.
     */
    private AppResources() {}

    /**
     * The lower-case nested class names mirror R's own color, drawable, id, layout and string
     * groups, so call sites keep the same shape as R. This holder has its own private constructor
     * because the outer one does not stop nested classes from being instantiated.
     */
    public static final class color {
        private color() {}
        public static final int common_font_gray = R.color.common_font_gray;
        public static final int orange = R.color.orange;
    }

    /**
     * Drawable ids pass through unchanged. What each drawable looks like is defined in the
     * resources, not here.
     */
    public static final class drawable {
        private drawable() {}
        public static final int circle_18_gray = R.drawable.circle_18_gray;
        public static final int circle_18_orange = R.drawable.circle_18_orange;
        public static final int zu15 = R.drawable.zu15;
        public static final int zu_default = R.drawable.zu_default;
    }

    /**
     * View ids for findViewById lookups in the rating pages and rows.
     */
    public static final class id {
        private id() {}
        public static final int buy_status = R.id.buy_status;
        public static final int count_left = R.id.count_left;
        public static final int count_right = R.id.count_right;
        public static final int ed_content = R.id.ed_content;
        public static final int empty = R.id.empty;
        public static final int evaluate_content = R.id.evaluate_content;
        public static final int evaluate_content_layout = R.id.evaluate_content_layout;
        public static final int evaluate_images = R.id.evaluate_images;
        public static final int evaluate_person_image = R.id.evaluate_person_image;
        public static final int evaluate_ratingbar = R.id.evaluate_ratingbar;
        public static final int evaluate_text = R.id.evaluate_text;
        public static final int evaluate_text_layout = R.id.evaluate_text_layout;
        public static final int evaluate_time = R.id.evaluate_time;
        public static final int goodsNotEvaluate_recyclerView = R.id.goodsNotEvaluate_recyclerView;
        public static final int goods_image = R.id.goods_image;
        public static final int goods_image1 = R.id.goods_image1;
        public static final int goods_image2 = R.id.goods_image2;
        public static final int goods_image3 = R.id.goods_image3;
        public static final int goods_image4 = R.id.goods_image4;
        public static final int goods_info_layout = R.id.goods_info_layout;
        public static final int goods_label = R.id.goods_label;
        public static final int goods_name = R.id.goods_name;
        public static final int goods_to_evaluate = R.id.goods_to_evaluate;
        /**
         * These two image ids and the four tv_receive_evaluate_* ids below are the ones the
         * received-evaluation row holder binds: goods picture, evaluation picture, reply text, and
         * the reply, pin and hide buttons.
         */
        public static final int iv_receive_evaluate_goods = R.id.iv_receive_evaluate_goods;
        public static final int iv_receive_evaluate_pic = R.id.iv_receive_evaluate_pic;
        public static final int ll_tvcancel = R.id.ll_tvcancel;
        public static final int magic_Indicator_evaluate_all = R.id.magic_Indicator_evaluate_all;
        public static final int person_name = R.id.person_name;
        public static final int rate_tag = R.id.rate_tag;
        public static final int tab_left = R.id.tab_left;
        public static final int tab_right = R.id.tab_right;
        public static final int tv_center_titel = R.id.tv_center_titel;
        public static final int tv_conmint = R.id.tv_conmint;
        public static final int tv_count = R.id.tv_count;
        public static final int tv_receive_evaluate_do_reply = R.id.tv_receive_evaluate_do_reply;
        public static final int tv_receive_evaluate_hide = R.id.tv_receive_evaluate_hide;
        public static final int tv_receive_evaluate_reply = R.id.tv_receive_evaluate_reply;
        public static final int tv_receive_evaluate_top = R.id.tv_receive_evaluate_top;
        public static final int view_pager = R.id.view_pager;
    }

    /**
     * Layout ids for the rating pages and list rows.
     */
    public static final class layout {
        private layout() {}
        public static final int fragment_evaluate_all_view_pager = R.layout.fragment_evaluate_all_view_pager;
        public static final int fragment_evaluate_center_view_pager = R.layout.fragment_evaluate_center_view_pager;
        public static final int fragment_not_evaluate_list = R.layout.fragment_not_evaluate_list;
        public static final int item_evaluation = R.layout.item_evaluation;
        public static final int item_my_evaluation = R.layout.item_my_evaluation;
        /**
         * ReceiveEvaluateAdapter inflates this layout for every row, whatever item type it is
         * given.
         */
        public static final int item_receive_evaluate = R.layout.item_receive_evaluate;
        public static final int rate_tag = R.layout.rate_tag;
        public static final int seting_replay_layout = R.layout.seting_replay_layout;
    }

    /**
     * String ids. Several are named after activities. Each field name must match an R.string entry
     * exactly, because each is initialised from the entry of the same name.
     */
    public static final class string {
        private string() {}
        public static final int GoodsEvaluateImageInfoActivity = R.string.GoodsEvaluateImageInfoActivity;
        public static final int MerchDetailActivity = R.string.MerchDetailActivity;
        public static final int MyImageLooksActivity = R.string.MyImageLooksActivity;
        public static final int ProuctEvaluateActivity = R.string.ProuctEvaluateActivity;
        public static final int SetRaplyActivity = R.string.SetRaplyActivity;
        public static final int cancel = R.string.cancel;
        public static final int canyou_cancel = R.string.canyou_cancel;
        public static final int list_no_more_rate = R.string.list_no_more_rate;
        public static final int ok = R.string.ok;
        public static final int toast_evaluate_input_appeal_reason = R.string.toast_evaluate_input_appeal_reason;
        public static final int toast_evaluate_submit_success = R.string.toast_evaluate_submit_success;
    }
}
