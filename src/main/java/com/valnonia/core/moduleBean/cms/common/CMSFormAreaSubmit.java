/*
 * Public-field record for one region level, filled by CMSFormCityItem.getSubmitContent.
 */
package com.valnonia.core.moduleBean.cms.common;

public class CMSFormAreaSubmit {
    public String id;
    public String value;
    public int level;
    public String title;
}
