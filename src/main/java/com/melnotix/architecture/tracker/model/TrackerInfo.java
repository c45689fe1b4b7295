/*
 * Carries one tracked event as a mutable record. It holds the type and action, the page chain the
 * event happened in (first, previous, current and next page with their parameters), the module,
 * control and data it touched, and its time. Most setters return the same object so calls can be
 * chained, but setId, setMac, setTimestamp and setDate return void and end a chain. The
 * no-argument constructor leaves the counters at zero and stamps the creation time; the full
 * constructor sets every field from its arguments.
 */
package com.melnotix.architecture.tracker.model;

import java.util.Date;

public class TrackerInfo {
    private Long id;
    private int type; // 类型
    private String firstPage; // 起始页
    private String prePage; // 前一页面
    private String page; // 当前页面
    private String pageParams; // 页面参数
    private String module; // 模块
    private String field; // 控件
    private int fieldIndex; // 控件index
    private String dataType; // 数据类型
    private String dataId; // 数据id
    private String action; // 事件
    private String sessionId; // 同一次页面跳转链的唯一标识
    /**
     * Starts at 0; in the shown code only the full constructor and setUpdated change it.
     */
    private int updated = 0;
    private int viewNo = 0; // 页面链顺序计数
    private String wpp; // 下一页面
    private String wrpp; // 下一页面参数
    /**
     * Captured when the object is built, in epoch milliseconds; the full constructor overwrites it
     * with its own argument, so a record built that way keeps the passed value, e.g. 0 if the
     * caller passes 0.
     */
    private long timestamp = System.currentTimeMillis(); // 事件发生时间戳

    private String mac;
    /**
     * Kept apart from timestamp; nothing here derives one from the other, so the two can disagree
     * unless the caller sets both.
     */
    private Date date;

    public Long getId() {
        return id;
    }

    /**
     * Returns void, unlike most setters, so it has to be a separate statement rather than part of
     * a chain.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public int getUpdated() {
        return updated;
    }

    /**
     * Returns this so it can sit inside a chain, e.g. new
     * TrackerInfo().setType(1).setPage(p).setUpdated(1).
     */
    public TrackerInfo setUpdated(int updated) {
        this.updated = updated;
        return this;
    }

    /**
     * Leaves id, the strings and date null, and type, fieldIndex, updated and viewNo at 0, while
     * timestamp takes the current time.
     */
    public TrackerInfo(){

    }

    /**
     * Argument order differs from field order: updated, viewNo and sessionId follow action, and
     * timestamp comes last after mac and date, so positional calls must follow this list rather
     * than the field declarations.
     */
    public TrackerInfo(Long id, int type, String firstPage, String prePage, String page,
                       String pageParams, String module, String field, int fieldIndex,
                       String dataType, String dataId, String action, int updated,
                       int viewNo, String sessionId, String wpp, String wrpp, String mac, Date date, long timestamp) {
        this.id = id;
        this.type = type;
        this.firstPage = firstPage;
        this.prePage = prePage;
        this.page = page;
        this.pageParams = pageParams;
        this.module = module;
        this.field = field;
        this.fieldIndex = fieldIndex;
        this.dataType = dataType;
        this.dataId = dataId;
        this.action = action;
        this.updated = updated;
        this.viewNo = viewNo;
        this.sessionId = sessionId;
        this.wpp = wpp;
        this.wrpp = wrpp;
        this.mac = mac;
        this.date = date;
        this.timestamp = timestamp;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getType() {
        return type;
    }

    /**
     * Type is a plain int with no range check here; any value is stored as given.
     */
    public TrackerInfo setType(int type) {
        this.type = type;
        return this;
    }

    public String getPrePage() {
        return prePage;
    }

    public TrackerInfo setPrePage(String prePage) {
        this.prePage = prePage;
        return this;
    }

    public String getFirstPage() {
        return firstPage;
    }

    public TrackerInfo setFirstPage(String firstPage) {
        this.firstPage = firstPage;
        return this;
    }

    public String getPage() {
        return page;
    }

    public TrackerInfo setPage(String page) {
        this.page = page;
        return this;
    }

    public String getPageParams() {
        return pageParams;
    }

    public TrackerInfo setPageParams(String pageParams) {
        this.pageParams = pageParams;
        return this;
    }

    public String getModule() {
        return module;
    }

    public TrackerInfo setModule(String module) {
        this.module = module;
        return this;
    }

    public String getField() {
        return field;
    }

    public TrackerInfo setField(String field) {
        this.field = field;
        return this;
    }

    public String getDataType() {
        return dataType;
    }

    public TrackerInfo setDataType(String dataType) {
        this.dataType = dataType;
        return this;
    }

    public String getDataId() {
        return dataId;
    }

    public TrackerInfo setDataId(String dataId) {
        this.dataId = dataId;
        return this;
    }

    public int getFieldIndex() {
        return fieldIndex;
    }
    /**
     * Starts at 0 and changes only through setViewNo or the full constructor.
     */
    public int getViewNo() {
        return viewNo;
    }

    public TrackerInfo setViewNo(int viewNo) {
        this.viewNo = viewNo;
        return this;
    }

    public String getSessionId() {
        return sessionId;
    }

    public TrackerInfo setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public String getAction() {
        return action;
    }

    public TrackerInfo setAction(String action) {
        this.action = action;
        return this;
    }

    public TrackerInfo setFieldIndex(int fieldIndex) {
        this.fieldIndex = fieldIndex;
        return this;
    }

    public String getWpp() {
        return wpp;
    }

    public TrackerInfo setWpp(String wpp) {
        this.wpp = wpp;
        return this;
    }

    public String getWrpp() {
        return wrpp;
    }

    public TrackerInfo setWrpp(String wrpp) {
        this.wrpp = wrpp;
        return this;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
