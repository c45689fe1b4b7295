/*
 * Gathers the parts of a home screen ad layout: lists of adverts, content, titles and market
 * titles, a position, fill ids and two separate merchant lists. Two fields differ only in the case
 * of their first letter. indexMerchs holds IndexMerchs items and is reached through getIndexMerchs
 * and setIndexMerchs. IndexMerchs holds HomeMearList items and is reached only through
 * getIndexMerchs2 and setIndexMerchs2.
 */
package com.valnonia.core.bean;

import java.util.ArrayList;

public class NewHomeAdsBean {

    private int advertFillId;

    private int titleFillId;



    private ArrayList<NewAdvert> advert;
    private ArrayList<NewContent> content;
    private ArrayList<NewTitle> title;
    private int position;

    private ArrayList<IndexMerchs> indexMerchs;

    private ArrayList<NewMarkrtTitel> marketTitle;
    //首页商家广告--------------------------------------------------------------------------
    private long merchsFillId;
    /**
     * Shares its name with the IndexMerchs type, which Java allows; in an expression inside this
     * class the bare name refers to this field.
     */
    private ArrayList<HomeMearList> IndexMerchs;




    /**
     * The 2 suffix keeps these accessors apart from getIndexMerchs and setIndexMerchs, which serve
     * the lowercase field.
     */
    public void setIndexMerchs2(ArrayList<HomeMearList> indexMerchs2) {
        IndexMerchs = indexMerchs2;
    }



    public ArrayList<HomeMearList> getIndexMerchs2(){
        return IndexMerchs;
    }



    public long getMerchsFillId() {
        return merchsFillId;
    }

    public void setMerchsFillId(long merchsFillId) {
        this.merchsFillId = merchsFillId;
    }

    public ArrayList<NewMarkrtTitel> getMarketTitle() {
        return marketTitle;
    }

    public void setMarketTitle(ArrayList<NewMarkrtTitel> marketTitle) {
        this.marketTitle = marketTitle;
    }


    public int getAdvertFillId() {
        return advertFillId;
    }

    public void setAdvertFillId(int advertFillId) {
        this.advertFillId = advertFillId;
    }

    public int getTitleFillId() {
        return titleFillId;
    }

    public void setTitleFillId(int titleFillId) {
        this.titleFillId = titleFillId;
    }

    public ArrayList<NewAdvert> getAdvert() {
        return advert;
    }

    public void setAdvert(ArrayList<NewAdvert> advert) {
        this.advert = advert;
    }

    public ArrayList<NewContent> getContent() {
        return content;
    }

    public void setContent(ArrayList<NewContent> content) {
        this.content = content;
    }

    public ArrayList<NewTitle> getTitle() {
        return title;
    }

    public void setTitle(ArrayList<NewTitle> title) {
        this.title = title;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public ArrayList<IndexMerchs> getIndexMerchs() {
        return indexMerchs;
    }

    public void setIndexMerchs(ArrayList<IndexMerchs> indexMerchs) {
        this.indexMerchs = indexMerchs;
    }

    /**
     * Lists every field, so both merchant lists appear, under names that differ only by case.
     */
    @Override
    public String toString() {
        return "NewHomeAdsBean{" +
                "advertFillId=" + advertFillId +
                ", titleFillId=" + titleFillId +
                ", advert=" + advert +
                ", content=" + content +
                ", title=" + title +
                ", position=" + position +
                ", indexMerchs=" + indexMerchs +
                ", marketTitle=" + marketTitle +
                ", merchsFillId=" + merchsFillId +
                ", IndexMerchs=" + IndexMerchs +
                '}';
    }
}
