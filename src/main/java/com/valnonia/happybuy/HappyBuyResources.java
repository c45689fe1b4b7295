/*
 * Takes resource ids from the app's R class and keeps them as final constants grouped by kind:
 * drawables, view ids, layouts and route strings. HappyBuy code can then refer to these names
 * instead of R. Private constructors stop the holder and each nested class from being
 * instantiated. Each constant reads its value from R, so renaming or removing a resource breaks
 * the build here and not at run time.
 */
package com.valnonia.happybuy;

import com.valnonia.R;

/**
 * Resource ids of the HappyBuy home screens; ResRoute holds route-name strings.
 */
public final class HappyBuyResources {
    private HappyBuyResources() {}

    public static final class ResDrawable {
        private ResDrawable() {}
        public static final int no_network = R.drawable.no_network;
        public static final int no_order = R.drawable.no_order;
    }

    public static final class ResId {
        private ResId() {}
        public static final int empty = R.id.empty;
        public static final int iv_back = R.id.iv_back;
        public static final int iv_car_home = R.id.iv_car_home;
        public static final int ll_search_good = R.id.ll_search_good;
        public static final int mactionbar_hb = R.id.mactionbar_hb;
        public static final int main_tab_buttom_hb = R.id.main_tab_buttom_hb;
        public static final int main_tab_top_hb = R.id.main_tab_top_hb;
        public static final int message_center1 = R.id.message_center1;
        public static final int msg_center_framelayout1 = R.id.msg_center_framelayout1;
        public static final int recycler_view = R.id.recycler_view;
        public static final int red_dot = R.id.red_dot;
        public static final int rl_empty = R.id.rl_empty;
        public static final int tv_car_number_home = R.id.tv_car_number_home;
        public static final int tv_mtitle = R.id.tv_mtitle;
        public static final int tv_xiaoxi = R.id.tv_xiaoxi;
    }

    public static final class ResLayout {
        private ResLayout() {}
        public static final int activity_home = R.layout.activity_home;
    }

    public static final class ResRoute {
        private ResRoute() {}
        /**
         * This is a string resource id, not the route text; the route name is the string it points
         * to, read through resources.
         */
        public static final int HappyBuyCartActivity = R.string.HappyBuyCartActivity;
    }
}
