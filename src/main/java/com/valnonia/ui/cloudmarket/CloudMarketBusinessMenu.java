/*
 * Wraps a BusinessPopView built from the business list in a full-width popup whose height follows
 * its content. The select listener set here goes straight to that view.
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
import com.valnonia.core.bean.zallyun.BusinessDataDec;

import java.util.ArrayList;

/**
 * Drop-down with an "all businesses" row over the business list.
 */
public class CloudMarketBusinessMenu extends PopupWindow {

    private BusinessPopView businessView;

    public CloudMarketBusinessMenu(Context context, ArrayList<BusinessDataDec> businessList) {
        super(context);
        View content = LayoutInflater.from(context).inflate(R.layout.popup_cloud_market_business, null);
        businessView = new BusinessPopView(context, businessList);
        ((LinearLayout) content.findViewById(R.id.menu_container)).addView(businessView);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so it takes key input while shown; ColorDrawable(0) makes its background
        // transparent.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setCascadingMenuViewOnSelectListener(BusinessSelectListener listener) {
        businessView.setBusinessSelectListener(listener);
    }
}
