/*
 * Groups three lists, of YunTitle, YunBinner and YunImage entries, behind getters and setters.
 * Each list stays null until it is set and is stored by reference.
 */
package com.valnonia.core.bean;

import java.util.List;

public class YunMark {
    private List<YunTitle> yunTitle;
    private List<YunBinner> yunBinner;
    private List<YunImage> yunImage;

    public List<YunTitle> getYunTitle() {
        return yunTitle;
    }

    public void setYunTitle(List<YunTitle> yunTitle) {
        this.yunTitle = yunTitle;
    }

    public List<YunBinner> getYunBinner() {
        return yunBinner;
    }

    public void setYunBinner(List<YunBinner> yunBinner) {
        this.yunBinner = yunBinner;
    }

    public List<YunImage> getYunImage() {
        return yunImage;
    }

    public void setYunImage(List<YunImage> yunImage) {
        this.yunImage = yunImage;
    }
}
