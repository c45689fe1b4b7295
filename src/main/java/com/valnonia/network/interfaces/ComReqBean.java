/*
 * Carries a request's token, URL, key array and activity context, filled by the constructor and
 * read or replaced through getters and setters.
 */
package com.valnonia.network.interfaces;

import com.valnonia.my.AbstractFragmentActivity;

public class ComReqBean {
    private int token;
    private String reqUrl;
    private Object[] keyMap;
    private AbstractFragmentActivity context;

    public int getToken() {
        return token;
    }

    public void setToken(int token) {
        this.token = token;
    }

    public Object[] getKeyMap() {
        return keyMap;
    }

    public void setKeyMap(Object[] keyMap) {
        this.keyMap = keyMap;
    }

    public AbstractFragmentActivity getContext() {
        return context;
    }

    public void setContext(AbstractFragmentActivity context) {
        this.context = context;
    }

    public String getReqUrl() {
        return reqUrl;
    }

    public void setReqUrl(String reqUrl) {
        this.reqUrl = reqUrl;
    }

    /**
     * Arguments come in the order token, key array, context, URL, which differs from the field
     * order, so callers must pass the URL last.
     */
    public ComReqBean(int token, Object[] keyMap, AbstractFragmentActivity context, String reqUrl) {
        this.token = token;
        this.reqUrl = reqUrl;
        this.keyMap = keyMap;
        this.context = context;
    }
}
