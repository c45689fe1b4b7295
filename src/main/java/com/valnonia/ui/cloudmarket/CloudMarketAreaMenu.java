/*
 * Wraps a CascadingMenuView built from the province and city lists in a full-width popup whose
 * height follows its content. The select listener is passed straight through to that view.
 */
package com.valnonia.ui.cloudmarket;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.valnonia.R;
import com.valnonia.core.bean.zallyun.CityItem;
import com.valnonia.core.bean.zallyun.ProvinceItem;

import java.util.ArrayList;

/**
 * Drop-down with an "all areas" row over the province and city columns.
 */
public class CloudMarketAreaMenu extends PopupWindow {

    private CascadingMenuView menuView;

    public CloudMarketAreaMenu(Context context, ArrayList<ProvinceItem> provinces, ArrayList<CityItem> cities) {
        super(context);
        View content = LayoutInflater.from(context).inflate(R.layout.popup_cloud_market_area, null);
        menuView = new CascadingMenuView(context, provinces, cities);
        ((LinearLayout) content.findViewById(R.id.menu_container)).addView(menuView);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes key input such as back while it is shown; ColorDrawable(0)
        // gives it a transparent background.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setMenuViewOnSelectListener(AreaSelectListener listener) {
        menuView.setCascadingMenuViewOnSelectListener(listener);
    }
}
