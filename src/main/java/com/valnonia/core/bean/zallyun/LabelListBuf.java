/*
 * Holds one exhibition's id, title and favorable URL, an advert code, a list of LabelList entries
 * and a list of user label ids. The class only stores these values and returns them through
 * accessors.
 */
package com.valnonia.core.bean.zallyun;

import java.util.ArrayList;

public class LabelListBuf {

    private int exhibitionId;
    private String favorableUrl;
    private String exhibitionTitle;
    private ArrayList<LabelList> labelList;
    private String advertCode;
    /**
     * Boxed Long elements, so the list can hold null entries. Values are unboxed when read into a
     * long.
     */
    private ArrayList<Long> userLabels;

    public int getExhibitionId() {
        return exhibitionId;
    }

    public void setExhibitionId(int exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public String getFavorableUrl() {
        return favorableUrl;
    }

    public void setFavorableUrl(String favorableUrl) {
        this.favorableUrl = favorableUrl;
    }

    public String getExhibitionTitle() {
        return exhibitionTitle;
    }

    public void setExhibitionTitle(String exhibitionTitle) {
        this.exhibitionTitle = exhibitionTitle;
    }

    public ArrayList<LabelList> getLabelList() {
        return labelList;
    }

    public void setLabelList(ArrayList<LabelList> labelList) {
        this.labelList = labelList;
    }

    public String getAdvertCode() {
        return advertCode;
    }
    public void setAdvertCode(String advertCode) {
        this.advertCode = advertCode;
    }

    public ArrayList<Long> getUserLabels() {
        return userLabels;
    }

    public void setUserLabels(ArrayList<Long> userLabels) {
        this.userLabels = userLabels;
    }

    /**
     * Prints only labelList, advertCode and exhibitionTitle. The id, URL and user labels do not
     * appear in log output.
     */
    @Override
    public String toString() {
        return "LabelListBuf{" +
                "labelList=" + labelList +
                ", advertCode='" + advertCode + '\'' +
                ", exhibitionTitle='" + exhibitionTitle + '\'' +
                '}';
    }
}
