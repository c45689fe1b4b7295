/*
 * Carries one appraisal reply text between Android components as a Parcelable with a single string
 * field.
 */
package com.valnonia.core.bean.goodsEvaluate;

import android.os.Parcel;
import android.os.Parcelable;

public class ProdAppraiseReplyEntity implements Parcelable {
    private String replyContent;

    public String getReplyContent() {
        return replyContent;
    }

    public ProdAppraiseReplyEntity() {
    }

    /**
     * Reads replyContent at the same position where writeToParcel writes it. Any added field must
     * keep both methods in step.
     */
    protected ProdAppraiseReplyEntity(Parcel in) {
        replyContent = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(replyContent);
    }

    /**
     * Returns 0 because no file descriptors are written to the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProdAppraiseReplyEntity> CREATOR = new Creator<ProdAppraiseReplyEntity>() {
        @Override
        public ProdAppraiseReplyEntity createFromParcel(Parcel in) {
            return new ProdAppraiseReplyEntity(in);
        }

        @Override
        public ProdAppraiseReplyEntity[] newArray(int size) {
            return new ProdAppraiseReplyEntity[size];
        }
    };
}
