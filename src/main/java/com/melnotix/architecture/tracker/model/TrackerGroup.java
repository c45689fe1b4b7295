/*
 * Groups TrackerInfo records around one page string: a single next-page record plus three lists.
 * The exception and group lists start empty and grow through the add methods, while the last list
 * stays null until set. Getters hand out the live lists and setters swap them, so appends made
 * after a set land in the new list.
 */
package com.melnotix.architecture.tracker.model;

import java.util.ArrayList;
import java.util.List;

public class TrackerGroup {
    private String page;
    private TrackerInfo nextPage = null;
    /**
     * Unlike the two lists below, this one starts null, so getLastList returns null until
     * setLastList is called.
     */
    private List<TrackerInfo> lastList;
    private List<TrackerInfo> exceptionList = new ArrayList<>();
    private List<TrackerInfo> groupList = new ArrayList<>();;

    /**
     * Appends to whatever list is currently held, including one supplied through setExceptionList.
     */
    public void addExceptionInfo(TrackerInfo info){
        exceptionList.add(info);
    }

    public void addGroupInfo(TrackerInfo info){
        groupList.add(info);
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public TrackerInfo getNextPage() {
        return nextPage;
    }

    public void setNextPage(TrackerInfo nextPage) {
        this.nextPage = nextPage;
    }

    public List<TrackerInfo> getLastList() {
        return lastList;
    }

    public void setLastList(List<TrackerInfo> lastList) {
        this.lastList = lastList;
    }

    public List<TrackerInfo> getExceptionList() {
        return exceptionList;
    }

    public void setExceptionList(List<TrackerInfo> exceptionList) {
        this.exceptionList = exceptionList;
    }

    public List<TrackerInfo> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<TrackerInfo> groupList) {
        this.groupList = groupList;
    }
}
