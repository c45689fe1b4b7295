/*
 * Plain holder for two string request parameters, a box id and a target user id, with no logic
 * beyond getters and setters.
 */
package com.valnonia.core.bean.easybox;

public class BoxNowFeeReq {

    private String bo_id; //门市小蜜ID
    private String uc_to; //查询用户自己或同模块成员用户id

    public String getUc_to() {
        return uc_to;
    }

    public void setUc_to(String uc_to) {
        this.uc_to = uc_to;
    }

    public String getBo_id() {
        return bo_id;
    }

    public void setBo_id(String bo_id) {
        this.bo_id = bo_id;
    }
}
