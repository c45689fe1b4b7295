/*
 * Names the address database, its version and the three-level address table with its columns,
 * which ThreeLevelAddressDb uses to build its query and REPLACE statement.
 */
package com.valnonia.appdb;

import android.provider.BaseColumns;

public class DbColumns {

    public static final String APP_DB_NAME="ZallDb";
    public static final int APP_DB_VERSION=1;
    public static final String TABLE_THREE_LEVEL_ADDRESS="threeLevelAddress";

    /**
     * 三级地址表的列
     */
    public static class ThreeLevelAddress implements BaseColumns{
        /**
         * Redeclares BaseColumns._ID with the same text, hiding the inherited field.
         */
        public static final String _ID="_id";
        public static final String CODE="code";
        public static final String NAME="name";
        public static final String ENABLE ="enable";
        public static final String LEVEL1="level1";
        public static final String LEVEL2="level2";
        public static final String LEVEL3="level3";
        public static final String UPDATETIME="updateTime";

    }
}
