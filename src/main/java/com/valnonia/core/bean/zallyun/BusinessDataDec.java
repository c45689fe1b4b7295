/*
 * Describes one business-scope record: its name, creator and updater ids and names, create and
 * update times, and deleted and visible flags. The class only stores and returns the values, and
 * toString prints them all for logging.
 */
package com.valnonia.core.bean.zallyun;

public class BusinessDataDec {
    private int createOperatorId;

    private String createOperatorName;

    /**
     * Stored as a long while updateTime below is an int, so the two timestamps have different
     * ranges and cannot be swapped between their setters without a cast.
     */
    private long createTime;

    /**
     * A boxed Integer set explicitly to null, so "no id yet" can be told apart from an id of 0.
     */
    private Integer id = null;

    private int isDeleted;

    private int isVisible;

    private String businessScopeName;

    private int updateOperatorId;

    private String updateOperatorName;

    private int updateTime;

    public void setCreateOperatorId(int createOperatorId){
        this.createOperatorId = createOperatorId;
    }
    public int getCreateOperatorId(){
        return this.createOperatorId;
    }
    public void setCreateOperatorName(String createOperatorName){
        this.createOperatorName = createOperatorName;
    }
    public String getCreateOperatorName(){
        return this.createOperatorName;
    }
    public void setCreateTime(long createTime){
        this.createTime = createTime;
    }
    public long getCreateTime(){
        return this.createTime;
    }
    public void setId(Integer id){
        this.id = id;
    }
    /**
     * Unboxes the stored Integer to return a primitive int.
     */
    public int getId(){
        return this.id;
    }
    public void setIsDeleted(int isDeleted){
        this.isDeleted = isDeleted;
    }
    public int getIsDeleted(){
        return this.isDeleted;
    }
    public void setIsVisible(int isVisible){
        this.isVisible = isVisible;
    }
    public int getIsVisible(){
        return this.isVisible;
    }
    public void setBusinessScopeName(String businessScopeName){
        this.businessScopeName = businessScopeName;
    }
    public String getBusinessScopeName(){
        return this.businessScopeName;
    }
    public void setUpdateOperatorId(int updateOperatorId){
        this.updateOperatorId = updateOperatorId;
    }
    public int getUpdateOperatorId(){
        return this.updateOperatorId;
    }
    public void setUpdateOperatorName(String updateOperatorName){
        this.updateOperatorName = updateOperatorName;
    }
    public String getUpdateOperatorName(){
        return this.updateOperatorName;
    }
    public void setUpdateTime(int updateTime){
        this.updateTime = updateTime;
    }
    public int getUpdateTime(){
        return this.updateTime;
    }

    /**
     * The businessScopeName field appears in this output under the key scopeName, so search logs
     * for that key.
     */
    @Override
    public String toString() {
        return "BusinessDataDec{" +
                "createOperatorId=" + createOperatorId +
                ", createOperatorName='" + createOperatorName + '\'' +
                ", createTime=" + createTime +
                ", id=" + id +
                ", isDeleted=" + isDeleted +
                ", isVisible=" + isVisible +
                ", scopeName='" + businessScopeName + '\'' +
                ", updateOperatorId=" + updateOperatorId +
                ", updateOperatorName='" + updateOperatorName + '\'' +
                ", updateTime=" + updateTime +
                '}';
    }
}
