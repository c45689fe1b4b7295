/*
 * Lets a box-list fragment read sort settings and set the host's title.
 */
package com.valnonia.easybox.fragment;

public  interface BoxListHost {
     String getSortKey();
     String getSortType();
     void setTitleText(String text);
}
