/*
 * Subclass of TagListView that adds only its three constructors, each passing straight to the
 * matching parent constructor; no click or tag handling is defined here.
 */
package com.valnonia.newv.merchDetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.flowlayoutTag.widget.TagListView;

public class TagShowListView extends TagListView implements View.OnClickListener{

    public TagShowListView(Context context) {
        super(context);
    }

    public TagShowListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagShowListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


}
