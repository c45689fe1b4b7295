/*
 * Groups integer resource identifiers into nested holder classes, one per resource kind:
 * animations, colors, dimensions, drawables, view ids, layouts, strings and styles. Every field is
 * a static final int set from a literal, so each is a compile-time constant that the compiler
 * copies into any class reading it; editing a value here does not change classes compiled earlier.
 * Being constants, they can also stand where Java requires a constant expression, such as
 * annotation arguments and switch case labels. No class holds state or behaviour, and each has a
 * private constructor, so none can be instantiated.
 */
package com.valnonia.socialsdk;

public final class R2 {
    private R2() {}

    /**
     * Animation resource ids; Android loads ids of this kind with AnimationUtils.loadAnimation,
     * the call CarouselTextView makes for its own slide animations.
     */
    public static final class AnimRes {
        private AnimRes() {}

        public static final int shake_umeng_socialize_cycle_5 = 2131034147;

        public static final int shake_umeng_socialize_dlg_alpha = 2131034148;

        public static final int shake_umeng_socialize_dlg_scale = 2131034149;

        public static final int shake_umeng_socialize_edit_anim = 2131034150;

        public static final int shake_umeng_socialize_imageview_rotate = 2131034151;

        public static final int shake_umeng_socialize_scrshot_dlg = 2131034152;

        public static final int umeng_socialize_fade_in = 2131034159;

        public static final int umeng_socialize_fade_out = 2131034160;

        public static final int umeng_socialize_shareboard_animation_in = 2131034161;

        public static final int umeng_socialize_shareboard_animation_out = 2131034162;

        public static final int umeng_socialize_slide_in_from_bottom = 2131034163;

        public static final int umeng_socialize_slide_out_from_bottom = 2131034164;
    }

    /**
     * Color resource ids, which the platform turns into colour values through Resources.getColor,
     * the call makeView uses for its text colour.
     */
    public static final class ColorRes2 {
        private ColorRes2() {}

        public static final int umeng_socialize_color_group = 2131493251;

        public static final int umeng_socialize_comments_bg = 2131493252;

        /**
         * Style declares a field of this same name with its own value; the qualifying class,
         * ColorRes2 or Style, decides which one a reference reads.
         */
        public static final int umeng_socialize_divider = 2131493253;

        public static final int umeng_socialize_edit_bg = 2131493254;

        public static final int umeng_socialize_grid_divider_line = 2131493255;

        public static final int umeng_socialize_list_item_bgcolor = 2131493256;

        public static final int umeng_socialize_list_item_textcolor = 2131493257;

        public static final int umeng_socialize_text_friends_list = 2131493258;

        public static final int umeng_socialize_text_share_content = 2131493259;

        public static final int umeng_socialize_text_time = 2131493260;

        public static final int umeng_socialize_text_title = 2131493261;

        public static final int umeng_socialize_text_ucenter = 2131493262;

        public static final int umeng_socialize_ucenter_bg = 2131493263;
    }

    /**
     * Dimension resource ids, which Resources.getDimension or getDimensionPixelSize resolve to a
     * size for the current display density.
     */
    public static final class DimenRes2 {
        private DimenRes2() {}

        public static final int alphabet_size = 2131296346;

        public static final int umeng_socialize_pad_window_height = 2131296671;

        public static final int umeng_socialize_pad_window_width = 2131296672;
    }

    /**
     * Drawable resource ids, as accepted by ImageView.setImageResource, View.setBackgroundResource
     * or Resources.getDrawable.
     */
    public static final class DrawableRes2 {
        private DrawableRes2() {}

        public static final int actionbar_back = 2130837597;

        public static final int retry_btn_default = 2130838587;

        public static final int retry_btn_press = 2130838588;

        public static final int retry_btn_selector = 2130838589;

        public static final int share_titel = 2130838866;

        public static final int umeng_socialize_back_icon = 2130838963;

        public static final int umeng_socialize_btn_bg = 2130838964;

        public static final int umeng_socialize_fav = 2130838965;

        public static final int umeng_socialize_qq = 2130838966;

        public static final int umeng_socialize_qzone = 2130838967;

        public static final int umeng_socialize_share_music = 2130838968;

        public static final int umeng_socialize_share_pic = 2130838969;

        public static final int umeng_socialize_share_video = 2130838970;

        /**
         * StringRes2 has a field of the same name with a different value; qualifying it with
         * DrawableRes2 picks the drawable id rather than the string id.
         */
        public static final int umeng_socialize_sina = 2130838971;

        public static final int umeng_socialize_switchimage_choose = 2130838972;

        public static final int umeng_socialize_switchimage_unchoose = 2130838973;

        public static final int umeng_socialize_wechat = 2130838974;

        public static final int umeng_socialize_wxcircle = 2130838975;

        public static final int weibosdk_common_shadow_top = 2130838993;

        public static final int weibosdk_empty_failed = 2130838994;
    }

    /**
     * View ids, of the kind passed to findViewById, as initViews does to reach its switcher; they
     * only match views in a hierarchy inflated with the same ids.
     */
    public static final class IdRes2 {
        private IdRes2() {}

        public static final int progress_bar_parent = 2131628958;

        public static final int root = 2131628959;

        public static final int umeng_back = 2131628953;

        public static final int umeng_del = 2131628967;

        public static final int umeng_image_edge = 2131628964;

        public static final int umeng_share_btn = 2131628954;

        public static final int umeng_share_icon = 2131628965;

        public static final int umeng_socialize_follow = 2131628955;

        public static final int umeng_socialize_follow_check = 2131628956;

        public static final int umeng_socialize_share_bottom_area = 2131628963;

        public static final int umeng_socialize_share_edittext = 2131628961;

        public static final int umeng_socialize_share_titlebar = 2131628960;

        public static final int umeng_socialize_share_word_num = 2131628962;

        public static final int umeng_socialize_titlebar = 2131628951;

        public static final int umeng_title = 2131628952;

        public static final int umeng_web_title = 2131628966;

        public static final int webView = 2131628957;
    }

    /**
     * Layout resource ids, as taken by LayoutInflater.inflate, the call CarouselTextView makes in
     * its constructor.
     */
    public static final class LayoutRes2 {
        private LayoutRes2() {}

        public static final int umeng_socialize_oauth_dialog = 2130969551;

        public static final int umeng_socialize_share = 2130969552;
    }

    /**
     * String resource ids, resolved with Context.getString or passed straight to
     * TextView.setText(int).
     */
    public static final class StringRes2 {
        private StringRes2() {}

        public static final int umeng_example_home_btn_plus = 2131232252;

        public static final int umeng_socialize_cancel_btn_str = 2131232253;

        public static final int umeng_socialize_content_hint = 2131232254;

        public static final int umeng_socialize_female = 2131232255;

        public static final int umeng_socialize_mail = 2131232256;

        public static final int umeng_socialize_male = 2131232257;

        public static final int umeng_socialize_send_btn_str = 2131232258;

        public static final int umeng_socialize_share = 2131232259;

        public static final int umeng_socialize_sharetodouban = 2131232260;

        public static final int umeng_socialize_sharetolinkin = 2131232261;

        public static final int umeng_socialize_sharetorenren = 2131232262;

        public static final int umeng_socialize_sharetosina = 2131232263;

        public static final int umeng_socialize_sharetotencent = 2131232264;

        public static final int umeng_socialize_sharetotwitter = 2131232265;

        /**
         * It shares its name with a DrawableRes2 field; each holder keeps its own value, so the
         * unqualified name alone does not tell them apart.
         */
        public static final int umeng_socialize_sina = 2131232266;

        public static final int umeng_socialize_sms = 2131232267;

        public static final int umeng_socialize_text_add_custom_platform = 2131232268;

        public static final int umeng_socialize_text_alipay_key = 2131232269;

        public static final int umeng_socialize_text_dingding_key = 2131232270;

        public static final int umeng_socialize_text_douban_key = 2131232271;

        public static final int umeng_socialize_text_dropbox_key = 2131232272;

        public static final int umeng_socialize_text_evernote_key = 2131232273;

        public static final int umeng_socialize_text_facebook_key = 2131232274;

        public static final int umeng_socialize_text_facebookmessager_key = 2131232275;

        public static final int umeng_socialize_text_flickr_key = 2131232276;

        public static final int umeng_socialize_text_foursquare_key = 2131232277;

        public static final int umeng_socialize_text_googleplus_key = 2131232278;

        public static final int umeng_socialize_text_instagram_key = 2131232279;

        public static final int umeng_socialize_text_kakao_key = 2131232280;

        public static final int umeng_socialize_text_laiwangdynamic_key = 2131232281;

        public static final int umeng_socialize_text_line_key = 2131232282;

        public static final int umeng_socialize_text_linkedin_key = 2131232283;

        public static final int umeng_socialize_text_more_key = 2131232284;

        public static final int umeng_socialize_text_pinterest_key = 2131232285;

        public static final int umeng_socialize_text_pocket_key = 2131232286;

        public static final int umeng_socialize_text_qq_key = 2131232287;

        public static final int umeng_socialize_text_qq_zone_key = 2131232288;

        public static final int umeng_socialize_text_renren_key = 2131232289;

        public static final int umeng_socialize_text_sina_key = 2131232290;

        public static final int umeng_socialize_text_tencent_key = 2131232291;

        public static final int umeng_socialize_text_tumblr_key = 2131232292;

        public static final int umeng_socialize_text_twitter_key = 2131232293;

        public static final int umeng_socialize_text_vkontakte_key = 2131232294;

        public static final int umeng_socialize_text_waitting_share = 2131232295;

        public static final int umeng_socialize_text_weixin_circle_key = 2131232296;

        public static final int umeng_socialize_text_weixin_fav_key = 2131232297;

        public static final int umeng_socialize_text_weixin_key = 2131232298;

        public static final int umeng_socialize_text_wenxin_fav = 2131232299;

        public static final int umeng_socialize_text_whatsapp_key = 2131232300;

        public static final int umeng_socialize_text_ydnote_key = 2131232301;

        public static final int umeng_socialize_text_yixin_key = 2131232302;

        public static final int umeng_socialize_text_yixincircle_key = 2131232303;
    }

    /**
     * Style resource ids, which Android accepts wherever a theme id is taken, such as
     * Context.setTheme or the theme argument of a Dialog constructor.
     */
    public static final class Style {
        public static final int ACPLDialog = 2131361953;

        public static final int Dialog_Fullscreen = 2131362016;

        public static final int Notitle_Fullscreen = 2131362021;

        public static final int Theme_UMDefault = 2131362140;

        public static final int Theme_UMDialog = 2131362141;

        public static final int lan_DialogWindowAnim = 2131362273;

        public static final int notitleDialog = 2131362284;

        public static final int scrshot_dlg_style = 2131362305;

        public static final int snapshotDialogWindowAnim = 2131362314;

        public static final int umeng_socialize_action_bar_item_im = 2131362345;

        public static final int umeng_socialize_action_bar_item_tv = 2131362346;

        public static final int umeng_socialize_action_bar_itemlayout = 2131362347;

        /**
         * It shares its name with the ColorRes2 divider field; the two hold different values, so a
         * reference must qualify it with Style.
         */
        public static final int umeng_socialize_divider = 2131362348;

        public static final int umeng_socialize_edit_padding = 2131362349;

        public static final int umeng_socialize_list_item = 2131362350;

        public static final int umeng_socialize_popup_dialog = 2131362351;

        /**
         * Here the private constructor comes after the fields rather than before; its position in
         * the class body changes nothing.
         */
        private Style() {}
    }
}
