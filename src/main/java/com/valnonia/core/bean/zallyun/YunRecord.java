/*
 * Holds one record in YunInfoList: a picture url and an id, both read-only strings.
 */
package com.valnonia.core.bean.zallyun;

public class YunRecord {
    private String picUrl;
    private String id;

    public String getPicUrl() {
        return picUrl;
    }

    public String getId() {
        return id;
    }
}
