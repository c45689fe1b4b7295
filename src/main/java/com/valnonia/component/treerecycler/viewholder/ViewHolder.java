/*
 * Every setter finds its view through getView, casts it to the type it needs and returns this so
 * calls chain. A view of the wrong class throws ClassCastException, and an id absent from the row
 * makes the setter fail with NullPointerException.
 */
package com.valnonia.component.treerecycler.viewholder;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.core.utils.ImageLoader;

/**
 * Row holder of a tree list: finds child views once and sets them by id.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The cast isn't checked here, so a wrong expected type fails only where the result is used.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            // A missing id stores null, which reads as not cached, so that id is searched again on
            // every call.
            views.put(viewId, view);
        }
        return (V) view;
    }

    /**
     * Needs a TextView or subclass at viewId.
     */
    public ViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int color) {
        ((TextView) getView(viewId)).setTextColor(color);
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        // Hidden views use GONE, so they give up their space in the layout.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
        return this;
    }

    public ViewHolder setImageView(int viewId, String url) {
        ImageLoader.displayImage(url, (ImageView) getView(viewId));
        return this;
    }

    /** Loads the picture, showing the placeholder drawable until (or instead, if) it loads. */
    public ViewHolder setImageView(int viewId, String url, int placeholder) {
        ImageLoader.displayImage(url, (ImageView) getView(viewId), placeholder);
        return this;
    }

    public ViewHolder setBackgroundRes(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    public ViewHolder setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    /**
     * Arguments are drawable resource ids, 0 for no drawable on that side.
     */
    public ViewHolder setCompoundDrawablesWithIntrinsicBounds(int viewId, int left, int top, int right, int bottom) {
        ((TextView) getView(viewId)).setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public ViewHolder setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        getView(viewId).setOnLongClickListener(listener);
        return this;
    }
}
