/*
 * One level entry with an int code, icon and label URL strings, a name, and a list of
 * RankingExplainDetail. It is plain getters and setters with no logic, and RankingExplain holds a
 * list of these.
 */
package com.valnonia.core.bean.accountbean;

import java.util.ArrayList;

public class RankingExplainIcon {
    private int levelCode;
    private String levelIconUrl;
    private String levelLabelUrl;

    public String getLevelLabelUrl() {
        return levelLabelUrl;
    }

    public void setLevelLabelUrl(String levelLabelUrl) {
        this.levelLabelUrl = levelLabelUrl;
    }

    public int getLevelCode() {
        return levelCode;
    }

    public void setLevelCode(int levelCode) {
        this.levelCode = levelCode;
    }

    public String getLevelIconUrl() {
        return levelIconUrl;
    }

    public void setLevelIconUrl(String levelIconUrl) {
        this.levelIconUrl = levelIconUrl;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public ArrayList<RankingExplainDetail> getTargetList() {
        return targetList;
    }

    public void setTargetList(ArrayList<RankingExplainDetail> targetList) {
        this.targetList = targetList;
    }

    /**
     * Declared after the accessors, which Java allows. Both fields start as null.
     */
    private String levelName;
    private ArrayList<RankingExplainDetail> targetList;

}
