/*
 * Holds a service id and an action code for posting as an event; the constructor takes the id
 * first and the action second, with ACTION_APPLY = 1 and ACTION_VIEW = 2.
 */
package com.valnonia.certification.event;

/**
 * 服务操作事件
 */
public class ServiceActionEvent {

    /**
     * 操作：申请使用
     */
    public static final int ACTION_APPLY = 1;
    /**
     * 操作：查看使用
     */
    public static final int ACTION_VIEW = ACTION_APPLY + 1;


    private int action;
    private String serviceId;

    public ServiceActionEvent(String serviceId, int action) {
        this.action = action;
        this.serviceId = serviceId;
    }

    public int getAction() {
        return action;
    }

    public String getServiceId() {
        return serviceId;
    }
}
