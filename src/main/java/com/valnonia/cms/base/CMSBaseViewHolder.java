/*
 * Base holder for the CMS blocks of a RecyclerView page. The page screen is picked up as an
 * ICMSView when the item view's context implements it, otherwise icmsView stays null. Subclasses
 * override afterView to find their views once, refreshUi to bind a CMSBaseMode, and handleMessage
 * to react to messages posted to the shared main-thread handler. The ViewGroup-only constructor
 * yields a plain empty View as the row.
 */
package com.valnonia.cms.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holder of one CMS block. The screen that shows the page (an ICMSView) is taken from the
 * context of the list. A block registered without its own holder gets this class, an empty row.
 */
public class CMSBaseViewHolder extends RecyclerView.ViewHolder {
    protected ICMSView icmsView;
    /** Main-thread handler whose messages go to handleMessage. */
    protected Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            CMSBaseViewHolder.this.handleMessage(msg);
        }
    };

    public CMSBaseViewHolder(ViewGroup parent) {
        // A bare View with no layout, for blocks that render nothing.
        this(new View(parent.getContext()));
    }

    public CMSBaseViewHolder(View itemView) {
        super(itemView);
        // Only a context that implements ICMSView is kept; any other context leaves icmsView null,
        // so subclasses must check it.
        if (itemView.getContext() instanceof ICMSView) {
            icmsView = (ICMSView) itemView.getContext();
        }
    }

    public CMSBaseViewHolder(ViewGroup parent, int layoutId) {
        this(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        // Only this constructor calls afterView, and only after super has set itemView; holders
        // built from a View or a bare parent never get this call.
        afterView(itemView);
    }

    protected void afterView(View itemView) {
    }

    /**
     * Hook for binding block data; the base does nothing.
     */
    protected void refreshUi(CMSBaseMode mode, int position) {
    }

    public void handleMessage(Message msg) {
    }

    public ICMSView getIcmsView() {
        return icmsView;
    }

    public int getColor(int resId) {
        return itemView.getContext().getResources().getColor(resId);
    }

    public String getString(int resId) {
        return itemView.getContext().getString(resId);
    }
}
