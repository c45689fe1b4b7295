/*
 * Exposes a selected date, record type and two box ids.
 */
package com.valnonia.easybox.fragment;

public interface BoxRecordInfo {
    /**获取日期**/
    String getSelectDate();

    /**获取记录类型**/
    String getSelectRecordType();

    String getBoxId();

    String getBoxXgId();
}
