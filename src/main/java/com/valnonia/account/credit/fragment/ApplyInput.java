/*
 * Holds the inputs of an apply request: two photo URLs, a name, an ID number and an agreement
 * flag. It travels between Android components as a Parcelable. inputComplete reports whether every
 * field is filled and agreed is set, and checkInput validates the ID number format. The parcel
 * constructor reads the fields in the same order that writeToParcel writes them.
 */
package com.valnonia.account.credit.fragment;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.valnonia.account.R;
import com.valnonia.core.utils.StringUtils2;

/**
 * 请求输入参数
 */
public class ApplyInput implements Parcelable {

    public ApplyInput(){

    }

    /**
     * Reads in exactly the order writeToParcel writes, so adding or reordering a field means
     * changing both, or values shift into the wrong fields.
     */
    protected ApplyInput(Parcel in) {
        photoUrl1 = in.readString();
        photoUrl2 = in.readString();
        name = in.readString();
        userId = in.readString();
        agreed = in.readByte() != 0;
    }

    String photoUrl1;
    String photoUrl2;
    String name;
    String userId;
    /**
     * Defaults to true, so a fresh input counts as agreed until setAgreed(false) is called.
     */
    boolean agreed = true;

    public boolean isAgreed() {
        return agreed;
    }

    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
    }

    public String getPhotoUrl1() {
        return photoUrl1;
    }

    public void setPhotoUrl1(String photoUrl1) {
        this.photoUrl1 = photoUrl1;
    }

    public String getPhotoUrl2() {
        return photoUrl2;
    }

    public void setPhotoUrl2(String photoUrl2) {
        this.photoUrl2 = photoUrl2;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean inputComplete(){
        return !TextUtils.isEmpty(photoUrl1) && !TextUtils.isEmpty(photoUrl2)
                && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(userId) && agreed;
    }

    /**
     * Returns -1 when StringUtils2.isIdcard accepts userId, otherwise the string resource id of
     * the error hint; callers must test for -1, not zero.
     */
    public int checkInput(){
        // 校验身份证格式正确性
        if (StringUtils2.isIdcard(userId)){
            return -1;
        }else {
            return R.string.credit_input_hit_error_user_id;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(photoUrl1);
        dest.writeString(photoUrl2);
        dest.writeString(name);
        dest.writeString(userId);
        dest.writeByte((byte) (agreed ? 1 : 0));
    }

    public static final Creator<ApplyInput> CREATOR = new Creator<ApplyInput>() {
        @Override
        public ApplyInput createFromParcel(Parcel in) {
            return new ApplyInput(in);
        }

        @Override
        public ApplyInput[] newArray(int size) {
            return new ApplyInput[size];
        }
    };
}
