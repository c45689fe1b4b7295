/*
 * Plain holder for one int flag and three string fields, read and written only through getters and
 * setters; UploadMerchInfo keeps a list of these in netPics.
 */
package com.valnonia.core.bean.upload;

public class CheckPicS {
    private int IsNetPic;
    private String is_def;
    private String p_id;
    private String p_u;

    public int getIsNetPic() {
        return IsNetPic;
    }

    public void setIsNetPic(int isNetPic) {
        IsNetPic = isNetPic;
    }

    public String getIs_def() {
        return is_def;
    }

    public void setIs_def(String is_def) {
        this.is_def = is_def;
    }

    public String getP_id() {
        return p_id;
    }

    public void setP_id(String p_id) {
        this.p_id = p_id;
    }

    public String getP_u() {
        return p_u;
    }

    public void setP_u(String p_u) {
        this.p_u = p_u;
    }
}
