/*
 * Builds the bottom tab bar and routes tab clicks. afterViews reads a cached MainTabItem from
 * AppPreferences, using server tabs when its navigation list passes StringUtils2.ListNotNull and
 * the built-in five tabs otherwise. Each tab view is stored in tabViews under the index that
 * checkTab derives from its href. setIndex then marks the matching entry selected, and
 * updateTabState redraws icon and text from either the default arrays or the bean, depending on
 * useDefaultTabs. A click notifies the listener and calls navigateToTab, which puts the bill and
 * assistant tabs behind checkLogin.
 */
package com.valnonia.component.baseui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonSyntaxException;
import com.valnonia.component.ComponentResources.Drawable;
import com.valnonia.component.ComponentResources.Id;
import com.valnonia.component.ComponentResources.Layout;
import com.valnonia.component.ComponentResources.Strings;
import com.valnonia.component.animation.Rotate3dAnimation;
import com.valnonia.core.bean.main.MainTabItem;
import com.valnonia.core.model.IntValueHolder;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * 主标签页
 *
 */
public class MainTabFragment2 extends BaseUiFragment implements View.OnClickListener {
    LinearLayout tabLayout;

    // 标签页固定索引
    public static final int TAB_HOME = 0;
    public static final int TAB_CATEGORY = 1;
    public static final int TAB_ECOSPHERE = 2;
    public static final int TAB_BILL = 3;
    public static final int TAB_MY = 4;

    public static final int DEFAULT_LIMIT = 20;


    /**
     * Keys come from checkTab, not layout order, and iteration runs in ascending key order. If two
     * tabs resolve to the same key, the later view replaces the earlier one here, though both stay
     * in the layout.
     */
    Map<Integer, View> tabViews = new TreeMap<>();


    @Override
    public int getViewId() {
        return Layout.fragment_main_tab;
    }

    @Override
    protected void afterViews() {
        // This order differs from the index constants: element 2 is the bill string and element 3
        // the alliance string, so initDefaultTabs keys them 3 and 2.
        tabTitles = new String[]{
                getString(Strings.MainHomeActivity)
                , getString(Strings.MainCategoryActivity)
                , getString(Strings.BillActivity)
                , getString(Strings.AllianceMainActivity)
                , getString(Strings.MainBusinessAssistantActivity)
        };
        tabLayout = (LinearLayout) findViewById(Id.tab_layout);
        //缓存
        try {
            // Cached JSON that parses but has an unusable navigation list is deleted, so it is not
            // retried on the next launch; a JsonSyntaxException leaves the field as it was.
            mainTabItem = JsonUtils.fromJson(AppPreferences.getMainTabItem(getContext()), MainTabItem.class);
            if (mainTabItem != null && !StringUtils2.ListNotNull(mainTabItem.getNavigationList())) {
                AppPreferences.cleanMainTabItem(getActivity());
                mainTabItem = null;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (mainTabItem != null) {
            updateTab(mainTabItem);
        } else {
            initDefaultTabs();
        }
        // Selects the tab that matches this host's name, falling back to TAB_HOME.
        setIndex(checkTab(getThisHost()));
    }

    /**
     * 跟据tabName，获取对应tab的Index
     *
     * @param tabName
     * @return
     */
    public int checkTab(String tabName) {
        // The first branch whose string occurs in tabName wins, and unmatched or empty names give
        // 0. A name containing the cart string maps to TAB_BILL, 3.
        int index = 0;
        if (StringUtils2.StringNotNull(tabName)) {
            if (tabName.contains(getString(Strings.MainHomeActivity))) {
                index = TAB_HOME;
            } else if (tabName.contains(getString(Strings.MainCategoryActivity))) {
                index = TAB_CATEGORY;
            } else if (tabName.contains(getString(Strings.BillActivity)) || tabName.contains(getString(Strings.MainCartActivity))) {//进货单
                index = TAB_BILL;
            } else if (tabName.contains(getString(Strings.AllianceMainActivity))) {
                index = TAB_ECOSPHERE;
            } else if (tabName.contains(getString(Strings.MainBusinessAssistantActivity))) {
                index = TAB_MY;
            } else if (tabName.contains(getString(Strings.EcosphereWelcomeActivity))) {
                index = TAB_ECOSPHERE;
            }
        }
        return index;
    }

    /** 默认的tab项，文字 */
    String[] defaultTabNames = new String[]{"首页", "类目", "生态圈", "进货单", "生意助理"};
    /** String类型的tab项，文字 */
    String[] tabTitles;
    /** 默认图标，uncheck状态 ，正序 */
    int[] uncheckedIcons = new int[]{
            Drawable.home_uncheck, Drawable.op_uncheck, Drawable.ecosphere_noaml, Drawable.stock_uncheck, Drawable.my_uncheck,
    };
    /** 默认图标，check状态 ，正序 */
    int[] checkedIcons = new int[]{
            Drawable.home_check, Drawable.op_check, Drawable.ecosphere_select, Drawable.stock_check, Drawable.my_check,
    };

    private MainTabItem mainTabItem;

    /**
     * Chooses whether updateTabState draws from the built-in arrays or from each tab's bean.
     */
    private boolean useDefaultTabs = true;

    private void initDefaultTabs() {
        if (tabLayout != null) {
            tabLayout.removeAllViews();
            tabViews.clear();
            tabLayout.setBackgroundColor(Color.parseColor("#F6F6F8"));
            // Example: at i = 2 the href is tabTitles[2], the bill string, so the map key is 3
            // while createTabView gets layout index 2.
            for (int i = 0; i < defaultTabNames.length; i++) {
                MainTabItem.NavigationListBean bean = new MainTabItem.NavigationListBean();
                bean.setId(String.valueOf(i));
                bean.setHrefUrl(tabTitles[i]);
                View tabView = createTabView(bean, true,i);
                    String href = tabTitles[i];
                    tabLayout.addView(tabView, new LinearLayout.LayoutParams(0, -1, 1));
                    tabViews.put(checkTab(href), tabView);
            }
            useDefaultTabs = true;
        }

    }

    public void updateTab(MainTabItem mainTabItem) {
        String bgColor = mainTabItem.getBgColor();
        // An empty or unparsable colour falls back to #F6F6F8, the same as the default tabs.
        if (bgColor != null && !TextUtils.isEmpty(bgColor)) {
            try {
                tabLayout.setBackgroundColor(Color.parseColor(bgColor));
            } catch (Exception er) {
                er.printStackTrace();
                tabLayout.setBackgroundColor(Color.parseColor("#F6F6F8"));
            }
        } else {
            tabLayout.setBackgroundColor(Color.parseColor("#F6F6F8"));
        }
        ArrayList<MainTabItem.NavigationListBean> list = mainTabItem.getNavigationList();
        if (StringUtils2.ListNotNull(list)) {
            if (tabLayout != null) {
                tabLayout.removeAllViews();
                tabViews.clear();
                for (int i = 0; i < list.size(); i++) {
                    // Entries that are null are skipped, so the bar can hold fewer views than the
                    // list has entries.
                    MainTabItem.NavigationListBean bean = null;
                    try {
                        bean = list.get(i);
                    } catch (Exception er) {
                        er.printStackTrace();
                    }
                    if (bean != null) {
                        String href = bean.getHrefUrl();
                        View tabView = createTabView(bean, false,i);
                        tabLayout.addView(tabView, new LinearLayout.LayoutParams(0, -1, 1));
                        tabViews.put(checkTab(href), tabView);
                    }
                }
                // Set only after the server views are built; an empty list goes to
                // initDefaultTabs, which sets it back to true.
                useDefaultTabs = false;
            }
        } else {
            initDefaultTabs();
        }

    }

    /**
     * @param bean
     * @param isDefault
     * @param i 表示顺序，仅在默认tab时用于取图标和文字
     * @return
     */
    private View createTabView(MainTabItem.NavigationListBean bean,boolean isDefault,int i) {
        View view = null;
        // Returns null when the fragment has no activity.
        if (getActivity() == null) {
            return view;
        }
        view = LayoutInflater.from(getActivity()).inflate(Layout.main_tab_item, null);
        ImageView icon = (ImageView) view.findViewById(Id.tab_icon);
        TextView text = (TextView) view.findViewById(Id.tab_text);
        if (bean != null) {
            view.setSelected(false);
            // Default tabs start with the checked icon; setIndex later picks checked or unchecked
            // by key.
            if (isDefault) {
                text.setTextColor(DensityUtils.createColorStateList(Color.parseColor("#666666"), Color.parseColor("#FF6600")));
                icon.setImageResource(checkedIcons[i]);
                if(i<defaultTabNames.length){
                    text.setText(defaultTabNames[i]);
                }
            } else {
                // The first colour is the off state and the second the on state, matching
                // getTabColor's fallbacks #666666 and #FF6600.
                text.setTextColor(DensityUtils.createColorStateList(getTabColor(bean, false), getTabColor(bean, true)));
                loadTabIcon(bean, view.isSelected(), icon);
                text.setText(bean.getName());
            }
        }
        // The bean is kept as the tag because updateTabState and onClick read it back from the
        // view.
        view.setTag(bean);
        view.setOnClickListener(this);
        return view;
    }


    /**
     * A tab counts as selected when the key found for its view equals index; every other entry is
     * redrawn unselected.
     */
    public void setIndex(int index) {
        if (StringUtils2.MapNotNull(tabViews)) {
            for (Map.Entry<Integer, View> entry : tabViews.entrySet()) {
                // The loop visits every TreeMap entry in key order. The
                // position i used for icons and names is the map key, not the layout order.
                int i = entry.getKey();
                updateTabState(getSelectIndex(entry.getValue()) == index, entry.getValue(), i);
            }
        }
    }

    /**
     * 更新样式
     *
     * @param b
     * @param tabView
     * @param i
     */
    void updateTabState(boolean b, View tabView,int i) {
        // Default mode takes icon and name by the key i from checkedIcons/uncheckedIcons and
        // defaultTabNames, bounds-checked; server mode loads the bean's on or off image and its
        // colours.
        if (tabView != null) {
            tabView.setSelected(b);
            MainTabItem.NavigationListBean bean = (MainTabItem.NavigationListBean) tabView.getTag();
            ImageView icon = (ImageView) tabView.findViewById(Id.tab_icon);
            TextView text = (TextView) tabView.findViewById(Id.tab_text);
            if (bean != null && icon != null) {
                if(useDefaultTabs) {
                    if (i < checkedIcons.length) {
                        icon.setImageResource(
                                b
                                        ?
                                        checkedIcons[i]
                                        :
                                        uncheckedIcons[i]
                        );
                    }
                }else{
                    loadTabIcon(bean, b, icon);
                }
            }
            //更加内容展示
            if (bean != null && text != null) {
                if(useDefaultTabs){
                    text.setTextColor(DensityUtils.createColorStateList(Color.parseColor("#666666"), Color.parseColor("#FF6600")));
                    if(i<defaultTabNames.length){
                        text.setText(defaultTabNames[i]);
                    }
                }else {
                    text.setText(bean.getName());
                    text.setTextColor(DensityUtils.createColorStateList(getTabColor(bean, false), getTabColor(bean, true)));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping the tab already selected does nothing. This handler does not change the
        // selection state itself.
        if (v.isSelected())
            return;
        String target = getString(Strings.MainHomeActivity);
        int index = 0;
        if (StringUtils2.MapNotNull(tabViews)) {
            index = getSelectIndex(v);
        }
        if(onTabSelectedListener!=null){
            onTabSelectedListener.onSelected(index);
        }
        // Views without a bean tag fall back to the home string as their href.
        navigateToTab(index, v.getTag() instanceof MainTabItem.NavigationListBean ? ((MainTabItem.NavigationListBean) v.getTag()).getHrefUrl() : target);
    }




    /**
     * Linear search by equals; a view not in the map returns 0, so it reads as TAB_HOME.
     */
    public int getSelectIndex(View view) {
        Set<Map.Entry<Integer, View>> set = tabViews.entrySet();
        int index = 0;
        for (Map.Entry<Integer, View> entry : set) {
            index = entry.getKey();
            if (entry.getValue().equals(view)) {
                return index;
            }
        }
        return 0;
    }

    /**
     * 根据标签类型跳转
     *  @param nIndex 标签页标识
     */
    private void navigateToTab(int nIndex, String href) {
        if(!TextUtils.isEmpty(href)&&href.contains(getString(Strings.EcosphereWelcomeActivity))){
            Rotate3dAnimation.setLastView(getActivity());
        }
        // The bill and assistant tabs go through checkLogin, which gets the tab as fromStatus;
        // only these two omit hrefUrl when navigating.
        if (nIndex== TAB_BILL||nIndex== TAB_MY) {
            if(checkLogin(getString(Strings.MainActivity), MapUtils.getHashObj(new String[]{"fromStatus",String.valueOf(nIndex)}))) {
                goToMainActivity(nIndex, MapUtils.getHashObj(new String[]{"path", getPathFromUrl(href)}));
            }
        } else {
            goToMainActivity(nIndex, MapUtils.getHashObj(new String[]{"path", getPathFromUrl(href), "hrefUrl", href}));
        }
    }

    private String getPathFromUrl(String href) {
        // Returns the href's "path" parameter, or an empty string when there is none.
        HashMap<String, String> urlParam = MapUtils.getUrlParam(href);
        if (StringUtils2.MapNotNull(urlParam) && urlParam.containsKey("path")) {
            return urlParam.get("path");
        }
        return "";
    }

    OnMainTabSelectedListener onTabSelectedListener;
    /**
     * Receives the index of the clicked tab before navigation starts.
     */
    public interface OnMainTabSelectedListener{
        void onSelected(int index);
    }
    public void setOnMainTabSelectedListener(OnMainTabSelectedListener listener){
        this.onTabSelectedListener = listener;
    }

    private void loadTabIcon(MainTabItem.NavigationListBean bean, boolean b, ImageView iconView) {
        // Picks the on image when selected and the off image otherwise, resolving it through
        // StringUtils2.getImgURL.
        ImageLoader.displayImage(StringUtils2.getImgURL(b ? bean.getImageOn() : bean.getImageOff()), iconView);
    }

    private int getTabColor(MainTabItem.NavigationListBean bean, boolean b) {
        int color;
        try {
            // Any exception, such as a missing or malformed colour string, falls back to #FF6600
            // for on or #666666 for off.
            color = b ? Color.parseColor(bean.getFontColorOn()) : Color.parseColor(bean.getFontColorOff());
        } catch (Exception er) {
            er.printStackTrace();
            color = b ? Color.parseColor("#FF6600") : Color.parseColor("#666666");
        }
        return color;
    }

    private long lastBackPressTime = 0;

    public boolean exitBy2Click(Context context) {
        // 判断是否在两秒之内连续点击返回
        if ((System.currentTimeMillis() - lastBackPressTime) < 2000) {
            return true;
        } else {
            if (context != null) {
                ToastUtils.toastShow(context, context.getString(Strings.toast_next_press_exit));
                lastBackPressTime = System.currentTimeMillis();
                return false;
            }
            return true;
        }
    }

    /**
     * 修改tab项选中状态
     *
     * @param position
     */
    public void onEventMainThread(IntValueHolder position) {
        // Closes any open dialog, then navigates to the index carried by the event, using the home
        // string as the href.
        closeDialog();
        navigateToTab(position.value, getString(Strings.MainHomeActivity));
    }

}
