package com.valnonia.core.moduleBean.cms;

import java.util.Map;

public class CMSParams {
    private String path;
    private int pageIndex;
    private long moduleId;
    private Map<String,String> happyBuyCMSParams;
    private Map<String,String> CMSParams;
    private int positionId;

    public void setPath(String path) {
        this.path = path;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public long getModuleId() {
        return moduleId;
    }

    public void setModuleId(long moduleId) {
        this.moduleId = moduleId;
    }

    public Map<String,String> getHappyBuyCMSParams() {
        return happyBuyCMSParams;
    }

    public Map<String,String> getCMSParams() {
        return CMSParams;
    }

    public int getPositionId() {
        return positionId;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }
    // TODO-MANUAL clear()
    // TODO-CTOR String
}
