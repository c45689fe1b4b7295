/*
 * Collects the play screens' resource ids in one holder, one nested class per resource kind (Anim,
 * Drawable, Id, Layout, Mipmap). Each constant copies the R field of the same kind and name. These
 * nested classes are capitalized, unlike those in PayResources, so call sites read
 * AppResources.Id.fl_player; mixing up the two holders' casing does not compile. Entries stay
 * sorted within each class.
 */
package com.valnonia.play;

import com.valnonia.R;

/**
 * Resource ids of the play (live and video) screens.
 */
public final class AppResources {
    /**
     * Only static members are used; the private constructors here and in each nested class keep
     * the holders from being instantiated.
     */
    private AppResources() {}

    public static final class Anim {
        private Anim() {}
        /**
         * poster_enter and poster_exit come as a pair; renaming either anim resource needs its
         * line changed here.
         */
        public static final int poster_enter = R.anim.poster_enter;
        public static final int poster_exit = R.anim.poster_exit;
    }

    public static final class Drawable {
        private Drawable() {}
        public static final int shape_live_title = R.drawable.shape_live_title;
    }

    public static final class Id {
        private Id() {}
        /**
         * Each constant copies its R.id field by name, so a view id renamed in a layout must be
         * renamed here too, or the lookup no longer compiles.
         */
        public static final int btn_save_photo = R.id.btn_save_photo;
        public static final int btn_share_wx = R.id.btn_share_wx;
        public static final int fl_container = R.id.fl_container;
        public static final int fl_player = R.id.fl_player;
        public static final int heart_layout = R.id.heart_layout;
        public static final int iv_bg = R.id.iv_bg;
        public static final int iv_close = R.id.iv_close;
        public static final int iv_header = R.id.iv_header;
        public static final int iv_mini_program = R.id.iv_mini_program;
        public static final int iv_poster = R.id.iv_poster;
        public static final int iv_star = R.id.iv_star;
        public static final int ll_notstart = R.id.ll_notstart;
        public static final int ll_playback_generate = R.id.ll_playback_generate;
        public static final int ll_poster = R.id.ll_poster;
        public static final int ll_star = R.id.ll_star;
        public static final int rl_cancel = R.id.rl_cancel;
        public static final int spin_kit = R.id.spin_kit;
        public static final int super_player_view = R.id.super_player_view;
        public static final int tv_countdown = R.id.tv_countdown;
        public static final int tv_countdown_hint = R.id.tv_countdown_hint;
        public static final int tv_file_name = R.id.tv_file_name;
        public static final int tv_hint = R.id.tv_hint;
        public static final int tv_live_title = R.id.tv_live_title;
        public static final int tv_notice = R.id.tv_notice;
        public static final int tv_popularity = R.id.tv_popularity;
        public static final int tv_room_id = R.id.tv_room_id;
        public static final int tv_shop_name = R.id.tv_shop_name;
        public static final int tv_start_time = R.id.tv_start_time;
        public static final int tv_store_name = R.id.tv_store_name;
        public static final int valnonia_title = R.id.valnonia_title;
        public static final int video_list = R.id.video_list;
    }

    public static final class Layout {
        private Layout() {}
        /**
         * Layouts of the play screens, listed in sorted order like the other groups.
         */
        public static final int activity_player = R.layout.activity_player;
        public static final int dialog_live_poster = R.layout.dialog_live_poster;
        public static final int fragment_player = R.layout.fragment_player;
        public static final int item_video = R.layout.item_video;
    }

    public static final class Mipmap {
        private Mipmap() {}
        /**
         * Icons kept under mipmap rather than drawable, so they are reached through this separate
         * class.
         */
        public static final int icon_back = R.mipmap.icon_back;
        public static final int icon_share = R.mipmap.icon_share;
    }
}
