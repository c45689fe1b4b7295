/*
 * Series data for a trade trend view: money, time and point values as lists of strings, plus a
 * unit and an animation flag. TradeTrendMapData nests it under tradeTrendMap.
 */
package com.valnonia.core.bean.ecosphere;

import java.util.List;

public class TradeTrendMap {

    /**
     * sevenMoneyData : [100,904,11,999,1000,1,175,7756]
     * sevenTimeData : [10,20,30,40,20,77,88,99]
     * sevenPointData : [00.00,00.15,00.30,00.45,01.00,01.15,02.00]
     * unit :
     * animation : false
     */
    private boolean animation = true;
    private String unit;
    private List<String> sevenMoneyData;
    private List<String> sevenTimeData;

    public boolean isAnimation() {
        return animation;
    }

    public void setAnimation(boolean animation) {
        this.animation = animation;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Declared between the accessors but handled like the other two lists: null until it is set,
     * with string entries.
     */
    private List<String> sevenPointData;

    public List<String> getSevenMoneyData() {
        return sevenMoneyData;
    }

    public void setSevenMoneyData(List<String> sevenMoneyData) {
        this.sevenMoneyData = sevenMoneyData;
    }

    public List<String> getSevenTimeData() {
        return sevenTimeData;
    }

    public void setSevenTimeData(List<String> sevenTimeData) {
        this.sevenTimeData = sevenTimeData;
    }

    public List<String> getSevenPointData() {
        return sevenPointData;
    }

    public void setSevenPointData(List<String> sevenPointData) {
        this.sevenPointData = sevenPointData;
    }
}
