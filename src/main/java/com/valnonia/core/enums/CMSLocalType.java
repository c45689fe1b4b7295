/*
 * Home and CMS page kinds numbered 0 to 4; getLocalType returns the int and toString returns the
 * same number as text.
 */
package com.valnonia.core.enums;

/**
 * Function:cms的类型
 */

public enum CMSLocalType {

    VALNONIA_HOME(0),//主站首页
    VALNONIA_CMS(1),//主站CMS页
    ALLIANCE_HOME(2),//同盟首页
    HAPPYBUY_HOME(3),//HB首页
    HAPPYBUY_CMS(4),//HB cms

    ;

    private int localType;

    CMSLocalType(int localType) {
        this.localType = localType;
    }

    public int getLocalType() {
        return localType;
    }

    @Override
    public String toString() {
        return localType+"";
    }
}
