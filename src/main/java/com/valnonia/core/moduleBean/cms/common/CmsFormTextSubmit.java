/*
 * Id and text value pair for a form submission, defaulting to -1 and "".
 */
package com.valnonia.core.moduleBean.cms.common;

/**
 * valnonia 提交bean
 */
public class CmsFormTextSubmit {

    public long id = -1;

    public String value = "";

    public CmsFormTextSubmit() {

    }
}
