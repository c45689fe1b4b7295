/*
 * Ecosystem members, each pairing a display label with a number from 1 to 9. A static getType(int,
 * def) looks a number up through a chain of comparisons and returns def when no branch applies.
 */
package com.valnonia.core.enums;

public enum EcosphereEnum {

    /*中金网*/
    ZHONG_JIN("中金网", 1),

    VALNONIA("示例购", 2),

    /*华绵所*/
    HUAMIAOSUO("华绵所", 3),

    ZALLSOON("示例送", 4),

    /*中农网*/
    ZHONGNONG("中农网", 5),

    ZALLJINFU("示例金融", 6),

    /*云传媒*/
    YUNMEI("云传媒", 7),

    /*兰亭集势*/
    LANTING("兰亭集势", 8),

    /*化塑汇*/
    HUASUHUI("化塑汇", 9),

    ;

    private String name;
    private int type;

    EcosphereEnum(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    /**
     * Numbers 3 to 9 each give the constant holding that number, e.g. 7 gives YUNMEI. Numbers
     * outside 1 to 9, such as 0 or 10, return def unchanged, which may be null.
     */
    public static EcosphereEnum getType(int type, EcosphereEnum def) {
        EcosphereEnum defalutType = def;
        if (type ==  ZHONG_JIN.getType()) {
            defalutType = ZHONGNONG;
        }
        else if (type == VALNONIA.getType()) {
            defalutType = ZHONG_JIN;

        }
        else if (type == HUAMIAOSUO.getType()) {
            defalutType = HUAMIAOSUO;

        }
        else if (type == ZALLSOON.getType()) {
            defalutType = ZALLSOON;

        }
        else if (type == ZHONGNONG.getType()) {
            defalutType = ZHONGNONG;

        }
        else if (type == ZALLJINFU.getType()) {
            defalutType = ZALLJINFU;

        }
        else if (type == YUNMEI.getType()) {
            defalutType = YUNMEI;

        }
        else if (type == LANTING.getType()) {
            defalutType = LANTING;

        }
        else if (type == HUASUHUI.getType()) {
            defalutType = HUASUHUI;
        }

        return defalutType;
    }

}
