/*
 * Holds one node of a category tree; each item may own child items of the same type, nested to any
 * depth. It travels by Parcel: writeToParcel writes the fields in one fixed order and the Parcel
 * constructor reads them back in that order, with the child list handled recursively through
 * CREATOR. parseNetworkResponse parses one bare item, not a ResultData wrapper, and returns null
 * when parsing throws. expand is view state but still travels in the parcel with the data fields.
 */
package com.valnonia.happybuylibs.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetListItemMode;
import java.util.ArrayList;

/**
 * One category of the supermarket list with its child categories and marks (hot, new, highlight).
 */
public class HappyBuyCategoryListItem implements IApiNetListItemMode<HappyBuyCategoryListItem>, Parcelable {
    private String id;
    private String categoryName;
    private ArrayList<HappyBuyCategoryListItem> childFrontCategoryVOList;
    private int isHighlight;
    private int isHot;
    private int isNew;
    /**
     * Written to the parcel as one byte, 1 for true and 0 for false, and read back as true for any
     * nonzero byte.
     */
    private boolean expand;

    public HappyBuyCategoryListItem() {
    }

    public String getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public ArrayList<HappyBuyCategoryListItem> getChildFrontCategoryVOList() {
        return childFrontCategoryVOList;
    }

    public int getIsHighlight() {
        return isHighlight;
    }

    public int getIsHot() {
        return isHot;
    }

    public int getIsNew() {
        return isNew;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    protected HappyBuyCategoryListItem(Parcel in) {
        id = in.readString();
        categoryName = in.readString();
        // Must match writeToParcel step for step: string, string, typed list, three ints, then one
        // byte; reading out of order shifts every later field. A null child list written by
        // writeTypedList comes back as null from createTypedArrayList.
        childFrontCategoryVOList = in.createTypedArrayList(HappyBuyCategoryListItem.CREATOR);
        isHighlight = in.readInt();
        isHot = in.readInt();
        isNew = in.readInt();
        expand = in.readByte() != 0;
    }

    public static final Creator<HappyBuyCategoryListItem> CREATOR = new Creator<HappyBuyCategoryListItem>() {
        @Override
        public HappyBuyCategoryListItem createFromParcel(Parcel in) {
            return new HappyBuyCategoryListItem(in);
        }

        @Override
        public HappyBuyCategoryListItem[] newArray(int size) {
            return new HappyBuyCategoryListItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(categoryName);
        dest.writeTypedList(childFrontCategoryVOList);
        dest.writeInt(isHighlight);
        dest.writeInt(isHot);
        dest.writeInt(isNew);
        dest.writeByte((byte) (expand ? 1 : 0));
    }

    @Override
    public HappyBuyCategoryListItem parseNetworkResponse(String data, int statusCode) {
        // obj stays null when parsing throws, and the exception is only printed, so callers must
        // check for null.
        HappyBuyCategoryListItem obj = null;
        try {
            // The anonymous TypeToken subclass captures the item type for the parser.
            obj = ApiClient.parseFromJson(data, new TypeToken<HappyBuyCategoryListItem>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }
}
