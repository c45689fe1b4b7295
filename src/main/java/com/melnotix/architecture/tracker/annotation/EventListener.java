/*
 * Bridges Android view and adapter callbacks to methods on a handler object, looked up by name
 * through reflection. The fluent setters record one method name per event type, plus the page,
 * module and field. Each callback then calls invoke with the matching parameter types; onClick
 * first reports to TrackerManager. Long-click results come from the handler's Boolean return
 * value.
 */
package com.melnotix.architecture.tracker.annotation;

import android.view.View;
import android.widget.AdapterView;

import com.melnotix.architecture.tracker.TrackerManager;
import com.melnotix.architecture.tracker.utils.LogUtil;

import java.lang.reflect.Method;

/**
 * Forwards view events to the handler method named in @ViewInject/@Select; a click is also
 * recorded for the tracker under the page, module and field set here.
 */
public class EventListener implements View.OnClickListener, View.OnLongClickListener, AdapterView.OnItemClickListener,
        AdapterView.OnItemSelectedListener, AdapterView.OnItemLongClickListener {

    /**
     * Any object. The methods declared on its own class, private ones included, are the call
     * targets.
     */
    private Object handler;
    private String page;
    private String module;
    private String field;

    /**
     * Null until set. An event with no method set does nothing, apart from click tracking.
     */
    private String clickMethod;
    private String longClickMethod;
    private String itemClickMethod;
    private String itemSelectMethod;
    private String nothingSelectedMethod;
    private String itemLongClickMethod;

    public EventListener(Object handler) {
        this.handler = handler;
    }

    /**
     * Returns this so the settings can be chained, for example new
     * EventListener(h).setPage(p).click("onSave").
     */
    public EventListener setPage(String page) {
        this.page = page;
        return this;
    }

    public EventListener setModule(String module) {
        this.module = module;
        return this;
    }

    public EventListener setField(String field) {
        this.field = field;
        return this;
    }

    public EventListener click(String method) {
        this.clickMethod = method;
        return this;
    }

    public EventListener longClick(String method) {
        this.longClickMethod = method;
        return this;
    }

    public EventListener itemLongClick(String method) {
        this.itemLongClickMethod = method;
        return this;
    }

    public EventListener itemClick(String method) {
        this.itemClickMethod = method;
        return this;
    }

    public EventListener select(String method) {
        this.itemSelectMethod = method;
        return this;
    }

    public EventListener noSelect(String method) {
        this.nothingSelectedMethod = method;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Tracked before the handler runs, so the click is recorded even when no method is set or
        // the call fails.
        TrackerManager.onClick(page, module, field, 0);
        invoke(clickMethod, new Class[]{View.class}, v);
    }

    @Override
    public boolean onLongClick(View v) {
        Object result = invoke(longClickMethod, new Class[]{View.class}, v);
        // Only a Boolean true consumes the event; null, a void method or any other return gives
        // false.
        return result instanceof Boolean && (Boolean) result;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The primitive int and long classes must match the handler's parameters exactly; a method
        // that takes Integer or Long is not found.
        invoke(itemClickMethod, new Class[]{AdapterView.class, View.class, int.class, long.class}, parent, view, position, id);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Object result = invoke(itemLongClickMethod, new Class[]{AdapterView.class, View.class, int.class, long.class}, parent, view,
                position, id);
        return result instanceof Boolean && (Boolean) result;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        invoke(itemSelectMethod, new Class[]{AdapterView.class, View.class, int.class, long.class}, parent, view, position, id);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        invoke(nothingSelectedMethod, new Class[]{AdapterView.class}, parent);
    }

    /**
     * Calls the handler's declared method of that name; an empty name or a missing method is only
     * logged.
     */
    private Object invoke(String methodName, Class<?>[] types, Object... params) {
        if (handler == null || methodName == null || methodName.trim().length() == 0) {
            return null;
        }
        try {
            // getDeclaredMethod sees only methods declared on the handler's own class, not
            // inherited ones; setAccessible lets private handlers run.
            Method method = handler.getClass().getDeclaredMethod(methodName, types);
            method.setAccessible(true);
            return method.invoke(handler, params);
        } catch (Exception e) {
            LogUtil.e("EventListener", "no such method:" + methodName, e.getMessage());
        }
        return null;
    }
}
