/*
 * Empty-state page showing an icon and a message, defaulting to the store empty logo and built-in
 * text. loadExtraBundle overrides both from the arguments on first creation, or on restore from
 * the nested bundle in the inherited bundle field. getSaveInstance writes them into that field,
 * and afterViews puts them on screen.
 */
package com.valnonia.happybuylibs.c.a;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.happybuylibs.HappyBuyFragment;
import com.valnonia.happybuylibs.ResourceIds;

/**
 * 空状态页面
 */

public class EmptyStateFragment extends HappyBuyFragment {

    // 空图标
    private int emptyIcon = ResourceIds.ResourceDrawable.store_logo_empty;
    // 空提示语句
    private String emptyText = "没有内容";

    @Override
    public int getViewId() {
        return ResourceIds.ResourceLayout.fragment_empty_hb;
    }

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle extra = null;
        if (savedInstanceState == null) {
            extra = getArguments();
        } else {
            extra = bundle.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        if (extra != null) {
            // Missing keys fall back to the same defaults as the fields, so a partial bundle
            // changes only what it carries.
            emptyIcon = extra.getInt(ActivityExtraKey.EMPTY_ICON.toString(), ResourceIds.ResourceDrawable.store_logo_empty);
            emptyText = extra.getString(ActivityExtraKey.EMPTY_TEXT.toString(), "没有内容");
        }
    }

    @Override
    public Bundle getSaveInstance() {
        bundle.putInt(ActivityExtraKey.EMPTY_ICON.toString(), emptyIcon);
        bundle.putString(ActivityExtraKey.EMPTY_TEXT.toString(), emptyText);
        return super.getSaveInstance();
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        ((TextView) view.findViewById(ResourceIds.ResourceId.empty_text)).setText(emptyText);
        ((ImageView) view.findViewById(ResourceIds.ResourceId.empty_image)).setImageResource(emptyIcon);
    }
}
