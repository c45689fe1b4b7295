/*
 * Holds a navigation bar, its list of CmsNavigation entries, type, position and background color,
 * and lets it pass between screens as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the fields in the same order.
 */
package com.valnonia.core.moduleBean.cms.common;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

public class NavigationTab implements Parcelable {
    private ArrayList<CmsNavigation> navigationList;
    private int type;
    private int position;
    private String bgColor;

    public ArrayList<CmsNavigation> getNavigationList() {
        return navigationList;
    }

    public void setNavigationList(ArrayList<CmsNavigation> navigationList) {
        this.navigationList = navigationList;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public String getBgColor() {
        return bgColor;
    }

    public NavigationTab() {
    }

    protected NavigationTab(Parcel in) {
        // readList fills an existing list, so an empty one is made first; entries are loaded with
        // the CmsNavigation class loader.
        navigationList = new ArrayList<>();
        in.readList(navigationList, CmsNavigation.class.getClassLoader());
        type = in.readInt();
        position = in.readInt();
        bgColor = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor: list, type, position, then bgColor; a
        // change to one side without the other shifts every field read.
        dest.writeList(navigationList);
        dest.writeInt(type);
        dest.writeInt(position);
        dest.writeString(bgColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild tabs from a Parcel and to make typed arrays of them.
     */
    public static final Creator<NavigationTab> CREATOR = new Creator<NavigationTab>() {
        @Override
        public NavigationTab createFromParcel(Parcel in) {
            return new NavigationTab(in);
        }

        @Override
        public NavigationTab[] newArray(int size) {
            return new NavigationTab[size];
        }
    };
}
