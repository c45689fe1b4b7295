/*
 * Describes one curtain product as decoded from a JSON reply: name, classification, description,
 * base price, style id, an invalid flag, product pictures and category attribute values.
 * parseNetworkResponse builds the ResultData. The picture entries then serve as image sources
 * through LinkImageProvider, and the attribute entries can travel between Android components as
 * Parcelables. The two nested types are independent of each other and of the outer class, which is
 * not itself Parcelable.
 */
package com.valnonia.curtain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.ui.LinkImageProvider;
import com.valnonia.core.api3.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class CurtainDetail implements IApiNetMode<CurtainDetail> {

    private String appraise;
    private double basePrice;
    private String classifyName;
    private String descInfo;
    private String productCname;
    private List<ProductPicVOBean> productPicVO;
    /**
     * Declared as ArrayList rather than List, with a Parcelable element type, which matches what
     * the Bundle and Intent methods for Parcelable lists accept.
     */
    private ArrayList<CategoryAttributeValueVOBean> categoryAttributeValueVO;
    private long curtainStyleId;
    /**
     * An int flag whose meaning this class does not fix; it starts at 0 and holds whatever the
     * reply or a setter gives.
     */
    private int invalid;

    /**
     * Prints and swallows any parsing exception and returns null in that case, so callers need a
     * null check before reading the data.
     */
    @Override
    public ResultData<CurtainDetail> parseNetworkResponse(String response, int id) {

        ResultData<CurtainDetail> resultData = null;
        try {
            resultData = ApiClient.parseFromJson(response, new TypeToken<ResultData<CurtainDetail>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultData;
    }

    public int getInvalid() {
        return invalid;
    }

    public void setInvalid(int invalid) {
        this.invalid = invalid;
    }

    public String getAppraise() {
        return appraise;
    }

    public void setAppraise(String appraise) {
        this.appraise = appraise;
    }

    public double getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(double basePrice) {
        this.basePrice = basePrice;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public long getCurtainStyleId() {
        return curtainStyleId;
    }

    public void setCurtainStyleId(long curtainStyleId) {
        this.curtainStyleId = curtainStyleId;
    }

    public String getDescInfo() {
        return descInfo;
    }

    public void setDescInfo(String descInfo) {
        this.descInfo = descInfo;
    }

    public String getProductCname() {
        return productCname;
    }

    public void setProductCname(String productCname) {
        this.productCname = productCname;
    }

    public ArrayList<CategoryAttributeValueVOBean> getCategoryAttributeValueVO() {
        return categoryAttributeValueVO;
    }

    public void setCategoryAttributeValueVO(ArrayList<CategoryAttributeValueVOBean> categoryAttributeValueVO) {
        this.categoryAttributeValueVO = categoryAttributeValueVO;
    }

    public List<ProductPicVOBean> getProductPicVO() {
        return productPicVO;
    }

    public void setProductPicVO(List<ProductPicVOBean> productPicVO) {
        this.productPicVO = productPicVO;
    }

    /**
     * Unlike CategoryAttributeValueVO, this type stores the ids as int and parcels its fields in a
     * different order, so a parcel written by one type cannot be read back as the other.
     */
    public static class CategoryAttributeValueVOBean implements Parcelable {
        private String attributeName;
        private int attributeLibraryId;
        private double attributeLibraryValue;
        private int categoryId;

        /**
         * Reads int, double, String, int, matching writeToParcel exactly. It is the only declared
         * constructor, so code cannot create an instance with no arguments.
         */
        protected CategoryAttributeValueVOBean(Parcel in) {
            attributeLibraryId = in.readInt();
            attributeLibraryValue = in.readDouble();
            attributeName = in.readString();
            categoryId = in.readInt();
        }

        public String getAttributeName() {
            return attributeName;
        }

        public void setAttributeName(String attributeName) {
            this.attributeName = attributeName;
        }

        public int getAttributeLibraryId() {
            return attributeLibraryId;
        }

        public void setAttributeLibraryId(int attributeLibraryId) {
            this.attributeLibraryId = attributeLibraryId;
        }

        public double getAttributeLibraryValue() {
            return attributeLibraryValue;
        }

        public void setAttributeLibraryValue(double attributeLibraryValue) {
            this.attributeLibraryValue = attributeLibraryValue;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order attributeLibraryId, attributeLibraryValue, attributeName, categoryId
            // must mirror the Parcel constructor; changing one without the other shifts every
            // following read.
            dest.writeInt(attributeLibraryId);
            dest.writeDouble(attributeLibraryValue);
            dest.writeString(attributeName);
            dest.writeInt(categoryId);
        }

        public static final Creator<CategoryAttributeValueVOBean> CREATOR = new Creator<CategoryAttributeValueVOBean>() {
            @Override
            public CategoryAttributeValueVOBean createFromParcel(Parcel in) {
                return new CategoryAttributeValueVOBean(in);
            }

            @Override
            public CategoryAttributeValueVOBean[] newArray(int size) {
                return new CategoryAttributeValueVOBean[size];
            }
        };
    }

    /**
     * Adapts a product picture to LinkImageProvider: picUrl serves as the image URL and no link is
     * supplied.
     */
    public static class ProductPicVOBean implements LinkImageProvider {

        private int picId;
        private String picUrl;

        public int getPicId() {
            return picId;
        }

        public void setPicId(int picId) {
            this.picId = picId;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        /**
         * Returns the same value as getPicUrl, including null when no URL was set.
         */
        @Override
        public String getImageUrl() {
            return picUrl;
        }

        /**
         * Always null, whatever picUrl or picId hold.
         */
        @Override
        public String getLinkUrl() {
            return null;
        }
    }
}
