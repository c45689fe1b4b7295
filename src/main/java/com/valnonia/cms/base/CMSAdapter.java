/*
 * Binds CMS list items in a RecyclerView, with each view type mapped by CMSBaseUtils to a holder
 * class and each item's key mapped to a mode class. Holders are built by reflection from a
 * constructor that takes the parent ViewGroup. Binding passes the mode to the holder's refreshUi.
 * Holders and modes that both implement the timer interfaces are recorded in a shared map and
 * given an immediate onTimeChange call. When the controller implements ICMSView, it picks the view
 * type for each position.
 */
package com.valnonia.cms.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.valnonia.component.baseui.InitDataAdapter;

import java.lang.reflect.Constructor;
import java.util.HashMap;

import symelin.ItemSelectListener;

/**
 * CMS 适配器
 */

public class CMSAdapter<T extends CMSBaseMode> extends InitDataAdapter<T> {

    private static final String TAG="CMSAdapter";

    public CMSAdapter(Context cxt) {
        super(cxt);
    }

    public CMSAdapter(Context cxt, int adapterLayoutRes, ItemSelectListener<T> selectListener) {
        super(cxt, adapterLayoutRes, selectListener);
    }

    public CMSAdapter(Context cxt, int adapterLayoutRes, ItemSelectListener<T> selectListener, View.OnClickListener lisnter) {
        super(cxt, adapterLayoutRes, selectListener, lisnter);
    }

    public CMSAdapter(Context cxt, int adapterLayoutRes, ItemSelectListener<T> selectListener, View.OnClickListener onReloadClick, View.OnClickListener shareClickListner) {
        super(cxt, adapterLayoutRes, selectListener, onReloadClick, shareClickListner);
    }

    public HashMap<ITimerCMSViewHolder, ITimerCMSMode> getTiTimerCMSViewHolderHashMap() {
        return tiTimerCMSViewHolderHashMap;
    }

    public void setTiTimerCMSViewHolderHashMap(HashMap<ITimerCMSViewHolder, ITimerCMSMode> tiTimerCMSViewHolderHashMap) {
        this.tiTimerCMSViewHolderHashMap = tiTimerCMSViewHolderHashMap;
    }

    @Override
    public int getAdapterViewId(int viewType) {
        return 0;
    }


    /**
     * Pairs each timer holder with the mode it was last bound to; entries are added during binding
     * and the whole map can be read or replaced through the getter and setter above.
     */
    HashMap<ITimerCMSViewHolder,ITimerCMSMode> tiTimerCMSViewHolderHashMap=new HashMap<ITimerCMSViewHolder, ITimerCMSMode>();
    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, final T mode, int pos) {
        // Holders that are not CMSBaseViewHolder are not bound here.
        if (holder instanceof CMSBaseViewHolder) {
            ((CMSBaseViewHolder) holder).refreshUi(mode, pos);
            // Timer handling needs both sides: the holder must implement ITimerCMSViewHolder and
            // the mode ITimerCMSMode. onTimeChange then runs right after refreshUi, so the holder
            // shows the current time state as soon as it is bound.
            if(holder instanceof  ITimerCMSViewHolder&&mode instanceof  ITimerCMSMode) {
                tiTimerCMSViewHolderHashMap.put((ITimerCMSViewHolder) holder,(ITimerCMSMode)mode);
                ((ITimerCMSViewHolder) holder).onTimeChange(mode);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return null;
    }



    @Override
    protected boolean isContentView(int viewType) {
        // Only view types that CMSBaseUtils recognizes as CMS holder types count as content views.
        return CMSBaseUtils.isCMSHolder(viewType);
    }

    @Override
    protected int getContentViewType(int position) {
        // A controller that implements ICMSView decides the view type for each position; any other
        // controller falls back to the superclass rule.
        if (getCtrl() instanceof ICMSView) {
            return ((ICMSView) getCtrl()).getContentViewType(position);
        } else {
            return super.getContentViewType(position);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        Class<?> holderClz = CMSBaseUtils.getCMSHolderClass(viewType);
        CMSBaseViewHolder baseViewHolder = null;
        try {
            // The holder class must declare a constructor taking exactly one ViewGroup;
            // setAccessible also allows that constructor to be non-public.
            Constructor<?> constructor = holderClz.getDeclaredConstructor(ViewGroup.class);
                 constructor.setAccessible(true);
                 baseViewHolder = (CMSBaseViewHolder) constructor.newInstance(parent);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "onCreateBaseViewHolder : " + e.getMessage() + " -- " + holderClz.getName());
        }
        return baseViewHolder;
    }
}
