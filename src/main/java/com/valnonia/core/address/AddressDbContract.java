/*
 * Holds the names for the local address database and its three-level address table: the database
 * name, the schema version, the table name and, in AddressColumns, the name of each column.
 */
package com.valnonia.core.address;

import android.provider.BaseColumns;

/**
 * 类描述：地址创建表模板
 *
 */
public class AddressDbContract {

    public static final String appDbName = "ZallDb";
    public static final int dbVersion = 1;

    public static final String threeLevelTable = "threeLevelAddress";

    /**
     * AddressColumns also implements BaseColumns, whose _ID constant has the same "_id" value as
     * idColumn.
     */
    public static class AddressColumns implements BaseColumns{
        public static final String idColumn = "_id";// 主键
        public static final String codeColumn = "code";// 所处地区编码
        public static final String enableColumn = "enable";// 是否启用 1：启用 其他：停用
        public static final String level1Column = "level1";
        public static final String level2Column = "level2";
        public static final String level3Column = "level3";
        public static final String nameColumn = "name";
        public static final String updateTimeColumn = "updateTime";

    }
}
