/*
 * Holds one content block made of an adverts list, a text and a sort key. The adverts and the text
 * are set together by one setter, and neither has a setter of its own.
 */
package com.valnonia.core.bean;

import java.util.ArrayList;

public class NewContent {
    private ArrayList<ContentAdVerts> adverts;
    private String text;

    private int mySort;

    public ArrayList<ContentAdVerts> getAdverts() {
        return adverts;
    }

    public String getText() {
        return text;
    }


    public int getMySort() {
        return mySort;
    }

    public void setMySort(int mySort) {
        this.mySort = mySort;
    }

    public void setAdverts(ArrayList<ContentAdVerts> adverts, String text) {
        this.adverts = adverts;
        this.text = text;
    }

    /**
     * The string shows only the adverts list and leaves out text and mySort.
     */
    @Override
    public String toString() {
        return "NewContent{" +
                "adverts=" + adverts +
                '}';
    }
}
