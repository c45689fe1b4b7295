/*
 * Shows a horizontal strip of CMS navigation tabs and reports which tab the user picks. afterViews
 * parses a NavigationTab from a JSON fragment argument and sizes a horizontal RecyclerView from
 * the screen width. It then attaches a TabAdapter with a click handler that moves the checked flag
 * to the clicked tab and notifies OnMainTabSelectedListener. The fragment and the adapter hold the
 * same list of CmsNavigation objects, and each object's check flag decides whether its tab is
 * drawn in the on or off style. setIndex selects a tab from outside, and exitBy2Click implements
 * press-back-twice-to-exit timing.
 */
package com.valnonia.happybuy.home.cmstab;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.moduleBean.cms.common.CmsNavigation;
import com.valnonia.core.moduleBean.cms.common.NavigationTab;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuylibs.HappyBuyFragment;

import java.util.ArrayList;

public class CmsTabFragment extends HappyBuyFragment {
    private Context context;
    private LinearLayoutManager layoutManager;
    private TabAdapter tabAdapter;
    private RecyclerView recyclerView;
    private float tabWidth;
    private float tabHeight;
    /**
     * Set only when the parsed list is non-empty; while it stays 0, afterViews builds no adapter
     * and registers no click handler.
     */
    public int tabCount;
    private OnMainTabSelectedListener mainTabListener;

    public void setOnMainTabSelectedListener(OnMainTabSelectedListener mainTabListener) {
        this.mainTabListener = mainTabListener;
    }

    public interface OnMainTabSelectedListener {
        /**
         * index is the clicked position, url is that tab's hrefUrl, and lastIndex is the position
         * that was checked before the click, or 0 if no tab was checked.
         */
        void onSelected(int index, String url, int lastIndex);
    }

    private NavigationTab navigationTab;
    private Gson gson = new Gson();
    private ArrayList<CmsNavigation> navigations;


    public CmsTabFragment() {

    }


    @Override
    public int getViewId() {
        return AppResources.ResLayout.fragment_main_cms_tab;
    }

    /**
     * Reads the JSON string stored under the HOME_CMS_TAB key. Malformed JSON yields an empty
     * NavigationTab instead of null. A missing bundle or an empty string leaves navigationTab
     * unchanged.
     */
    void loadTabFromArguments() {
        if (getArguments() != null) {
            String navigationTabJson = getArguments().getString(ActivityExtraKey.HOME_CMS_TAB.toString());
            if (StringUtils2.StringNotNull(navigationTabJson)) {
                try {
                    navigationTab = gson.fromJson(navigationTabJson, NavigationTab.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    navigationTab = new NavigationTab();
                }
            }

        }
    }


    @Override
    protected void afterViews() {
        // Must run first, because every step below reads navigationTab and the list taken from it.
        loadTabFromArguments();

        context = getContext();
        if (navigationTab != null) {
            this.navigations = navigationTab.getNavigationList();
        }
        if (StringUtils2.ListNotNull(navigations)) {
            tabCount = navigations.size();
        }
        if (context == null) {
            context = getContext();
        }

        // With no context, tab data or list, the method stops here, so the RecyclerView gets no
        // layout manager, adapter or background.
        if (context == null || navigationTab == null || navigations == null) {
            return;
        }
        //layoutManager
        recyclerView = (RecyclerView) findViewById(AppResources.ResId.recyclerView);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setHasFixedSize(true);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // The strip is 60 dp high, converted to pixels for the current screen density.
        tabHeight = DensityUtils.dip2px(context, 60);
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) tabHeight));
        // 计算每个 tab 的宽度
        if (tabCount > 0) {
            // With more than four tabs, each tab is a 4.5th of the screen width, so a partial
            // fifth tab shows at the edge; on a 1080 px screen that is 240 px. With one to four
            // tabs the width is split evenly, so three tabs get 360 px each.
            if (tabCount > 4) {
                tabWidth = (float) (ClientInfo.getScreenWidth() / 4.5);
            } else if (tabCount > 0) {
                tabWidth = ((float) ClientInfo.getScreenWidth()) / tabCount;
            }
            // If afterViews runs again, the existing adapter is kept and only its list reference
            // is swapped before it is reattached.
            if (tabAdapter == null) {
                tabAdapter = new TabAdapter(navigations, tabWidth, context);
                recyclerView.setAdapter(tabAdapter);
            } else {
                tabAdapter.notifyUI(navigations);
                recyclerView.setAdapter(tabAdapter);
            }


            if (tabAdapter != null) {
                tabAdapter.setOnItemClickLitener(new TabAdapter.OnItemClickListener2() {

                    @Override
                    public void onItemClick(View view, int position) {
                        try {

                            if (navigationTab == null || !StringUtils2.ListNotNull(navigations)) {
                                return;
                            }
                            CmsNavigation clickNav = navigations.get(position);
                            // Clicking the tab that is already checked does nothing and fires no
                            // callback.
                            if (clickNav == null || clickNav.isCheck()) {
                                return;
                            }

                            // Records the previously checked position for lastIndex. If several
                            // tabs are checked, the last one wins; if none is checked, the value
                            // stays 0.
                            int index = 0;
                            for (int i = 0; i < navigations.size(); i++) {
                                if (navigations.get(i).isCheck()) {
                                    index = i;
                                }
                            }

                            // Clearing every flag before setting one leaves exactly one tab
                            // checked.
                            for (int i = 0; i < navigations.size(); i++) {
                                navigations.get(i).setCheck(false);
                            }

                            navigations.get(position).setCheck(true);
                            // Full rebind, so every tab redraws its on or off image and text
                            // color.
                            tabAdapter.notifyUI(navigations);

                            if (mainTabListener != null) {
                                String urlStr = clickNav.getHrefUrl();
                                mainTabListener.onSelected(position, urlStr, index);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
        // Color.parseColor throws on a malformed string. Both that case and a missing value fall
        // back to the same light grey.
        if (navigationTab != null && StringUtils2.StringNotNull(navigationTab.getBgColor())) {
            try {
                recyclerView.setBackgroundColor(Color.parseColor(navigationTab.getBgColor()));
            } catch (Exception e) {
                recyclerView.setBackgroundColor(Color.parseColor("#f6f6f8"));
                e.printStackTrace();
            }
        } else {
            recyclerView.setBackgroundColor(Color.parseColor("#f6f6f8"));
        }


    }

    /**
     * An index outside the list unchecks every tab. Each tab triggers its own full adapter refresh
     * through updateNavigationCheck.
     */
    public void setIndex(int index) {
        if (StringUtils2.ListNotNull(navigations)) {
            for (int i = 0; i < navigations.size(); i++) {
                updateNavigationCheck(i == index, navigations.get(i));
            }
        }
    }

    /**
     * Null entries are skipped. The adapter is refreshed after every single flag change.
     */
    void updateNavigationCheck(boolean isCheck, CmsNavigation navigation) {
        if (navigation == null) {
            return;
        }
        navigation.setCheck(isCheck);
        tabAdapter.notifyUI(navigations);
    }


    private long lastBackClickTime = 0;

    /**
     * 点击两次退出计算:判断距离上次点击后退键是否大于2秒即可
     */
    public boolean exitBy2Click(Context context) {
        // Returns true to allow exit when the previous press was under 2000 ms ago, or when there
        // is no context. Otherwise it shows a toast, records the time and returns false. Example:
        // a press at 10000 ms returns false; a press at 11500 ms returns true. On the very first
        // call the stored time is 0, so the gap is huge and the result is false.
        if (System.currentTimeMillis() - lastBackClickTime < 2000 || context == null) {
            return true;
        } else {
            ToastUtils.toastShow(context, context.getString(AppResources.ResString.toast_next_press_exit));
            lastBackClickTime = System.currentTimeMillis();
        }
        return false;
    }

    /**
     * Every item gets the fixed width computed by the fragment and the full height of the strip.
     */
    static class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabViewHolder> {
        private ArrayList<CmsNavigation> navigations;
        private OnItemClickListener2 itemClickListener;
        private final float itemWidth;
        private final Context context;

        public void setOnItemClickLitener(OnItemClickListener2 itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        public TabAdapter(ArrayList<CmsNavigation> nav, float w, Context context) {
            navigations = nav;
            itemWidth = w;
            this.context = context;
        }

        /**
         * Replaces the list reference and rebinds all items; there are no per-item change
         * notifications.
         */
        public void notifyUI(ArrayList<CmsNavigation> nav) {
            navigations = nav;
            notifyDataSetChanged();
        }

        @Override
        public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the layout params on the next line are the only size
            // the item gets.
            View view = View.inflate(context, AppResources.ResLayout.main_tab_item, null);
            view.setLayoutParams(new LinearLayout.LayoutParams((int) itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            TabViewHolder viewHolder = new TabViewHolder(view);
            viewHolder.icon = (ImageView) view.findViewById(AppResources.ResId.tab_icon);
            viewHolder.text = (TextView) view.findViewById(AppResources.ResId.tab_text);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(TabViewHolder holder, final int position) {
            CmsNavigation nav = null;
            try {
                // A failed lookup, such as a stale position or a null list, is caught and leaves
                // the holder unbound.
                nav = navigations.get(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (nav == null) {
                return;
            }
            if (StringUtils2.StringNotNull(nav.getName())) {
                holder.text.setText(nav.getName());
            }
            // A checked tab uses imageOn and fontColorOn, and an unchecked tab uses the off
            // variants. If the image call or the color parse throws, the text color falls back to
            // light grey.
            if (nav.isCheck()) {
                try {
                    ImageLoader.displayImage(StringUtils2.getImgURL(nav.getImageOn()), holder.icon);
                    holder.text.setTextColor(Color.parseColor(nav.getFontColorOn()));
                } catch (Exception e) {
                    holder.text.setTextColor(Color.parseColor("#f6f6f8"));
                    e.printStackTrace();
                }
            } else {
                try {
                    ImageLoader.displayImage(StringUtils2.getImgURL(nav.getImageOff()), holder.icon);
                    holder.text.setTextColor(Color.parseColor(nav.getFontColorOff()));
                } catch (Exception e) {
                    holder.text.setTextColor(Color.parseColor("#f6f6f8"));
                    e.printStackTrace();
                }
            }
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is captured when the item is bound, so clicks depend on the
                        // full rebinds that notifyUI performs.
                        itemClickListener.onItemClick(holder.itemView, position);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return navigations == null ? 0 : navigations.size();
        }


        class TabViewHolder extends RecyclerView.ViewHolder {
            ImageView icon;
            TextView text;

            public TabViewHolder(View itemView) {
                super(itemView);
            }
        }

        public interface OnItemClickListener2 {
            void onItemClick(View view, int position);
        }


    }


}
