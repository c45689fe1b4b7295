/*
 * Search state that the filter views share with their host: they read and write the sort type and
 * the branch ID list.
 */
package com.valnonia.happybuy.merchant;

import java.util.ArrayList;

public interface SearchParams {

    public void setSearchKey(String key);

    public String getSearchKey();


    public long getActivityID();

    public void setActivityID(long activityID);

    public ArrayList<String> getBranchID();

    public void setBranchID(ArrayList<String> branchID);


    public String getTopicID();

    public void setTopicID(String topicID);

    public String getCouponId();

    public String getCategoryID();

    public void setCategoryID(String categoryID);

    /**
     * The filter views treat -1 as the default order and 2, 3 or 4 as the other sort entries.
     */
    public long getSortType();

    public void setSortType(long sortType);
}
