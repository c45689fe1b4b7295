/*
 * Inflates the photo-upload layout into this LinearLayout and exposes its RecyclerView as a public
 * field. Each of the three constructors runs the same init, and no layout manager or adapter is
 * set here.
 */
package com.valnonia.store.quickrelease.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.valnonia.store.StoreResources;

public class QuickReleaseImageUploadingView extends LinearLayout {
    public RecyclerView mRecyclerViewPhotos;
    public QuickReleaseImageUploadingView(Context context) {
        super(context);
        init(context);
    }

    public QuickReleaseImageUploadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public QuickReleaseImageUploadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }



    private void init(Context context){
        // Inflating with this as root attaches the layout, so findViewById on the result finds its
        // children.
        View  view = View.inflate(context,StoreResources.LayoutRes2.quick_release_picture,this);
        mRecyclerViewPhotos =(RecyclerView)view.findViewById(StoreResources.IdRes2.recyclerView_photos);

    }
}
