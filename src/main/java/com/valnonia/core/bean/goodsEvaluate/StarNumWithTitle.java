/*
 * Pairs a star count with a title as a plain value holder with no network parsing of its own.
 */
package com.valnonia.core.bean.goodsEvaluate;

public class StarNumWithTitle {
    private int starNum;
    private String title;

    public int getStarNum() {
        return starNum;
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * Equal when star counts match and titles are both null or equal strings. getClass, not
     * instanceof, keeps subclass instances from matching this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StarNumWithTitle that = (StarNumWithTitle) o;

        if (getStarNum() != that.getStarNum()) return false;
        return getTitle() != null ? getTitle().equals(that.getTitle()) : that.getTitle() == null;

    }

    /**
     * Example: starNum 5 with a null title gives 31*5+0 = 155.
     */
    @Override
    public int hashCode() {
        int result = getStarNum();
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "StarNumWithTitle{" +
                "starNum=" + starNum +
                ", title='" + title + '\'' +
                '}';
    }
}
