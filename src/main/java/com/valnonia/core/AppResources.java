/*
 * Re-exports resource ids from the app's R class as constants in nested groups, so code can name
 * them through AppResources instead of importing R. Each field holds exactly the R value it names.
 * The lower-case groups copy R's own group names, while ResId, ResString and ViewId regroup
 * drawables, strings and a view id.
 */
package com.valnonia.core;

import com.valnonia.R;

public class AppResources {

    public static class ResId {
        public static final int ic_launcher = R.drawable.ic_launcher;
        public static final int loading_picture = R.drawable.loading_picture;
        public static final int tip_fail_xhdip = R.drawable.tip_fail_xhdip;
        public static final int tip_info_xhdip = R.drawable.tip_info_xhdip;
        public static final int tip_success_xhdip = R.drawable.tip_success_xhdip;
    }

    public static class ResString {
        /**
         * These are string resource ids, not the text; Resources.getString turns them into words.
         */
        public static final int scheme = R.string.scheme;
        public static final int toast_common_system_busy = R.string.toast_common_system_busy;
        public static final int toast_common_system_net_error = R.string.toast_common_system_net_error;
        public static final int valnoniaApkCache = R.string.valnoniaApkCache;
        public static final int valnoniaImageCache = R.string.valnoniaImageCache;
    }

    public static class ViewId {
        /**
         * A view id, as in R.id, though grouped apart from the id class below.
         */
        public static final int tag_glide = R.id.tag_glide;
    }

    public static class drawable {
        /**
         * Same value as ResId.tip_info_xhdip; either name gives the same drawable.
         */
        public static final int tip_info_xhdip = R.drawable.tip_info_xhdip;
    }

    public static class id {
        public static final int custom_share_friends_view = R.id.custom_share_friends_view;
        public static final int custom_share_poster_view = R.id.custom_share_poster_view;
        public static final int custom_share_qq_view = R.id.custom_share_qq_view;
        public static final int custom_share_sina_view = R.id.custom_share_sina_view;
        public static final int custom_share_wechat_view = R.id.custom_share_wechat_view;
        public static final int iv_view = R.id.iv_view;
        public static final int msg = R.id.msg;
        public static final int toast_image = R.id.toast_image;
        public static final int toast_txt_1 = R.id.toast_txt_1;
        public static final int toast_txt_2 = R.id.toast_txt_2;
        public static final int tv_cancel = R.id.tv_cancel;
        public static final int tv_view = R.id.tv_view;
    }

    public static class layout {
        public static final int custom_share_layout = R.layout.custom_share_layout;
        public static final int dialog_loading = R.layout.dialog_loading;
        public static final int toast_diy = R.layout.toast_diy;
        public static final int toast_order_hit = R.layout.toast_order_hit;
    }

    public static class style {
        /**
         * Style ids, not layouts; pass them where a style resource is expected.
         */
        public static final int BottomDialog = R.style.BottomDialog;
        public static final int notitleDialog = R.style.notitleDialog;
    }
}
