/*
 * Holds a title and subheading pair, both read-only strings.
 */
package com.valnonia.core.bean.ecosphere;

public class ServiceMap {
    private String title;
    private String subHeading;

    public String getTitle() {
        return title;
    }

    public String getSubHeading() {
        return subHeading;
    }
}
