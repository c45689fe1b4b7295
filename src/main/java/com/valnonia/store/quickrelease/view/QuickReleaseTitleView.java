/*
 * Inflates the title section with the title and number inputs and the category label, exposing
 * them as public fields. It loads the date_select_right drawable once in init, so setDrawableRight
 * can show or hide it on the category label without reloading it.
 */
package com.valnonia.store.quickrelease.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.widgets.EditTextCloseView;
import com.valnonia.store.StoreResources;

public class QuickReleaseTitleView extends LinearLayout {
    public EditTextCloseView mEtTitle;
    public EditTextCloseView mEtNumber;
    public TextView mTvCategory;
    private Drawable drawable;
    public QuickReleaseTitleView(Context context) {
        super(context);
        init(context);
    }

    public QuickReleaseTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public QuickReleaseTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context){
        View view = View.inflate(context,StoreResources.LayoutRes2.quick_release_title,this);
        // Loaded once per view and reused on every call to setDrawableRight.
        drawable=getResources().getDrawable(StoreResources.DrawableRes2.date_select_right);
        mTvCategory =(TextView)view.findViewById(StoreResources.IdRes2.tv_category);
        mEtTitle = (EditTextCloseView)view.findViewById(StoreResources.IdRes2.et_title);
        mEtNumber = (EditTextCloseView)view.findViewById(StoreResources.IdRes2.et_number);
    }
    /** 设置右小图标
     * @param isShow 是否显示
     */
    public void setDrawableRight( boolean isShow)
    {
        if (isShow) {
            if (drawable!=null) {
                // setCompoundDrawables draws with the bounds already set on the drawable, so they
                // are sized to its minimum width and height first; otherwise it would draw at zero
                // size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvCategory.setCompoundDrawables(null, null, drawable, null);
            }
        } else {
            // Hiding clears all four compound drawables of the label, not only the right one.
            mTvCategory.setCompoundDrawables(null, null, null, null);
        }
    }

}
