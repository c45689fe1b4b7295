/*
 * Integer resource identifiers, grouped into nested holder classes by kind: views, styleable
 * arrays with their indexes, attributes, drawables, dimensions, layouts and strings. None of the
 * classes can be instantiated. Code uses these constants in place of a generated resource class;
 * for example, AVLoadingIndicatorView passes StyleableIds.AVLoadingIndicatorView to
 * obtainStyledAttributes and reads the results through the matching index constants. The values
 * are fixed literals, so each must equal the id that the built package's resource table assigns,
 * or the lookup finds a different resource or none at all.
 */
package symelin;

public final class ResourceIds {

    /**
     * The private constructor keeps this class a pure constant holder; each nested class repeats
     * the pattern.
     */
    private ResourceIds() {
    }

    /**
     * View identifiers, grouped by name prefix into list footer, list header, refresh status and
     * head views.
     */
    public static final class ViewIds {
        public static final int listview_foot_more = 2131629148;
        public static final int listview_foot_progress = 2131629147;
        public static final int listview_header_arrow = 2131629153;
        public static final int listview_header_content = 2131629149;
        public static final int listview_header_progressbar = 2131629154;
        public static final int listview_header_text = 2131629150;
        public static final int last_refresh_time = 2131629152;
        public static final int refresh_status_textview = 2131629151;
        public static final int head_contentLayout = 2131624317;
        public static final int head_tipsTextView = 2131624321;
        public static final int head_lastUpdatedTextView = 2131624318;
        public static final int head_arrowImageView = 2131624316;
        public static final int head_progressBar = 2131624319;
        public static final int item_touch_helper_previous_elevation = 2131624465;

        private ViewIds() {
        }
    }

    /**
     * Each int[] lists attribute ids in order, and each index constant names a position in its
     * array. For example, index 1 of AVLoadingIndicatorView holds the same value as
     * AttrIds.indicator_color, and a TypedArray obtained with that array is read at that index.
     */
    public static final class StyleableIds {
        public static final int AVLoadingIndicatorView_indicator = 0;
        public static final int AVLoadingIndicatorView_indicator_color = 1;
        public static final int[] AVLoadingIndicatorView = { 2130771975, 2130771976 };
        /**
         * These indexes, 0 through 10, cover the eleven entries of the RecyclerView array below.
         * Entries 2 through 10 equal AttrIds.layoutManager through
         * AttrIds.fastScrollHorizontalTrackDrawable in declaration order. The first two entries,
         * named with the android_ prefix, have no counterpart in AttrIds.
         */
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_stackFromEnd = 5;
        public static final int RecyclerView_fastScrollEnabled = 6;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 7;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 8;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 9;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 10;
        /**
         * Reordering this array without renumbering the index constants above would make reads
         * return the wrong attribute.
         */
        public static final int[] RecyclerView = { 16842948, 16842993, 2130772408, 2130772409, 2130772410, 2130772411, 2130772412, 2130772413, 2130772414, 2130772415, 2130772416 };
        /**
         * The single entry in the array below equals AttrIds.SymeLinDivider.
         */
        public static final int XRecyclerView_SymeLinDivider = 0;
        /**
         * Single attribute, read at index 0 through XRecyclerView_SymeLinDivider.
         */
        public static final int[] XRecyclerView = { 2130772630 };

        private StyleableIds() {
        }
    }

    /**
     * Raw attribute ids; each value here also appears as an entry in one of the styleable arrays
     * above.
     */
    public static final class AttrIds {
        public static final int indicator = 2130771975;
        public static final int indicator_color = 2130771976;
        public static final int layoutManager = 2130772408;
        public static final int spanCount = 2130772409;
        public static final int reverseLayout = 2130772410;
        public static final int stackFromEnd = 2130772411;
        public static final int fastScrollEnabled = 2130772412;
        public static final int fastScrollVerticalThumbDrawable = 2130772413;
        public static final int fastScrollVerticalTrackDrawable = 2130772414;
        public static final int fastScrollHorizontalThumbDrawable = 2130772415;
        public static final int fastScrollHorizontalTrackDrawable = 2130772416;
        public static final int SymeLinDivider = 2130772630;

        private AttrIds() {
        }
    }

    /**
     * Declared in descending id order; the twelve numbered frames run from xrecycle_loading_01 at
     * the lowest id up to _12, one apart.
     */
    public static final class DrawableIds {
        public static final int xrecycle_refresh_arrow = 2130839038;
        public static final int xrecycle_progressbar = 2130839037;
        public static final int xrecycle_loading_rotate = 2130839036;
        public static final int xrecycle_loading_progress = 2130839035;
        public static final int xrecycle_loading_12 = 2130839034;
        public static final int xrecycle_loading_11 = 2130839033;
        public static final int xrecycle_loading_10 = 2130839032;
        public static final int xrecycle_loading_09 = 2130839031;
        public static final int xrecycle_loading_08 = 2130839030;
        public static final int xrecycle_loading_07 = 2130839029;
        public static final int xrecycle_loading_06 = 2130839028;
        public static final int xrecycle_loading_05 = 2130839027;
        public static final int xrecycle_loading_04 = 2130839026;
        public static final int xrecycle_loading_03 = 2130839025;
        public static final int xrecycle_loading_02 = 2130839024;
        public static final int xrecycle_loading_01 = 2130839023;
        public static final int recycler_divier_o = 2130838578;

        private DrawableIds() {
        }
    }

    /**
     * Dimension identifiers for fast-scroll sizing, item-touch drag and swipe limits, and a
     * margin.
     */
    public static final class DimenIds {
        public static final int fastscroll_default_thickness = 2131296549;
        public static final int fastscroll_margin = 2131296550;
        public static final int fastscroll_minimum_range = 2131296551;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131296598;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131296599;
        public static final int item_touch_helper_swipe_escape_velocity = 2131296600;
        public static final int xrecycle_margin = 2131296675;

        private DimenIds() {
        }
    }

    /**
     * Layout identifiers for the list footer, the list header and the refresh header.
     */
    public static final class LayoutIds {
        public static final int xrecycle_list_footer = 2130969645;
        public static final int xrecycle_list_header = 2130969646;
        public static final int xrecycle_refresh_head = 2130969649;

        private LayoutIds() {
        }
    }

    /**
     * String identifiers, mostly texts for the list header and the loading and refresh states.
     */
    public static final class StringIds {
        public static final int xrecycle_loading = 2131232348;
        public static final int app_name = 2131231143;
        public static final int xrecycle_list_header_hint_normal = 2131232344;
        public static final int xrecycle_list_header_hint_release = 2131232345;
        public static final int xrecycle_list_header_last_time = 2131232346;
        public static final int xrecycle_list_loading = 2131232347;
        public static final int xrecycle_loading_done = 2131232349;
        public static final int xrecycle_refresh_done = 2131232350;
        public static final int xrecycle_refreshing = 2131232351;

        private StringIds() {
        }
    }
}
