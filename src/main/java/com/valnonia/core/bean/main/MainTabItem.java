/*
 * Describes the main tab bar, which is a background colour plus a list of navigation entries, and
 * parses a network response into a ResultData wrapping it. Each NavigationListBean holds an id, a
 * name, a link, an off and an on image, an off and an on font colour, and a selected flag.
 * setSelected can change that flag on the parsed object.
 */
package com.valnonia.core.bean.main;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MainTabItem implements IApiNetMode<MainTabItem> {

    private String bgColor;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only that concrete type.
     */
    private ArrayList<NavigationListBean> navigationList;

    /**
     * The anonymous TypeToken subclass keeps ResultData<MainTabItem> at runtime. A parse exception
     * is printed and null is returned in place of a result.
     */
    @Override
    public ResultData<MainTabItem> parseNetworkResponse(String response, int id) {
        ResultData<MainTabItem> result = null;
        try {
            Type type = new TypeToken<ResultData<MainTabItem>>() {
            }.getType();
            result = (ResultData<MainTabItem>) ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            result = null;
            e.printStackTrace();
        }

        return result;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public ArrayList<NavigationListBean> getNavigationList() {
        return navigationList;
    }

    public void setNavigationList(ArrayList<NavigationListBean> navigationList) {
        this.navigationList = navigationList;
    }

    /**
     * Static, so entries can be created without an enclosing MainTabItem instance.
     */
    public static class NavigationListBean {

        private String id;
        private String name;
        private String imageOff;
        private String imageOn;
        private String hrefUrl;
        private String fontColorOff;
        private String fontColorOn;
        /**
         * Defaults to false. The accessors are isSelected and setSelected, so bean-style tools see
         * a property named selected while the field itself is named isSelected.
         */
        private boolean isSelected;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImageOff() {
            return imageOff;
        }

        public void setImageOff(String imageOff) {
            this.imageOff = imageOff;
        }

        public String getImageOn() {
            return imageOn;
        }

        public void setImageOn(String imageOn) {
            this.imageOn = imageOn;
        }

        public String getHrefUrl() {
            return hrefUrl;
        }

        public void setHrefUrl(String hrefUrl) {
            this.hrefUrl = hrefUrl;
        }

        public String getFontColorOff() {
            return fontColorOff;
        }

        public void setFontColorOff(String fontColorOff) {
            this.fontColorOff = fontColorOff;
        }

        public String getFontColorOn() {
            return fontColorOn;
        }

        public void setFontColorOn(String fontColorOn) {
            this.fontColorOn = fontColorOn;
        }
    }
}
