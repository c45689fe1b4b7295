/*
 * Models a category node with an ID, a name and a child list of the same type, so instances form a
 * tree. Nodes travel between Android components as Parcelables and are built from a JSON string by
 * parseNetworkResponse, which returns the bare node rather than a ResultData envelope, or null if
 * parsing throws.
 */
package com.valnonia.core.moduleBean.cms.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetListItemMode;
import com.valnonia.core.api3.ApiClient;

import java.util.List;

public class NewNewsTitelDec implements Parcelable,IApiNetListItemMode<NewNewsTitelDec> {

    private String categoryId;

    private String categoryName;

    private List<NewNewsTitelDec> childrenList;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<NewNewsTitelDec> getChildrenList() {
        return childrenList;
    }

    public void setChildrenList(List<NewNewsTitelDec> childrenList) {
        this.childrenList = childrenList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.categoryId);
        dest.writeString(this.categoryName);
        // writeTypedList writes a null childrenList as a null marker, and createTypedArrayList
        // reads that marker back as null. Leaves with no children therefore stay null instead of
        // becoming empty lists.
        dest.writeTypedList(this.childrenList);
    }

    public NewNewsTitelDec() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Changing the order in one
     * method without the other would put the name into categoryId and misread the child list.
     */
    protected NewNewsTitelDec(Parcel in) {
        this.categoryId = in.readString();
        this.categoryName = in.readString();
        this.childrenList = in.createTypedArrayList(NewNewsTitelDec.CREATOR);
    }

    /**
     * The constructor also uses this to rebuild each child, so a tree of any depth is read back
     * recursively, one nesting level per call.
     */
    public static final Creator<NewNewsTitelDec> CREATOR = new Creator<NewNewsTitelDec>() {
        @Override
        public NewNewsTitelDec createFromParcel(Parcel source) {
            return new NewNewsTitelDec(source);
        }

        @Override
        public NewNewsTitelDec[] newArray(int size) {
            return new NewNewsTitelDec[size];
        }
    };

    @Override
    public NewNewsTitelDec parseNetworkResponse(String response, int id) {
        NewNewsTitelDec result = null;
        try{
            // The anonymous TypeToken subclass keeps the target type at runtime for
            // ApiClient.parseFromJson. If parsing throws, the stack trace is printed and result
            // stays null.
            result = (NewNewsTitelDec) ApiClient.parseFromJson(response,new TypeToken<NewNewsTitelDec>(){}.getType());
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
}
