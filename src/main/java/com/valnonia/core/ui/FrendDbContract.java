/*
 * Defines the names and SQL for a local friends database: its file name, schema version, one
 * table, that table's column names, and a create statement assembled from those constants by
 * string concatenation. The id column is the primary key, so each row's id must be unique; no
 * column is declared not null. The statement also creates an address column that has no name
 * constant of its own.
 */
package com.valnonia.core.ui;

/**
 * Columns are created in the statement's order, not the constants' order: id, mobile, userName,
 * userId, then the stall, shop and address columns and the rest.
 */
public interface FrendDbContract {

    /**
     * 数据文件名
     */
    String DB_FILE_NAME = "myfrend.db";

    /**
     * 数据库的版本
     */
    int DB_VERSION = 1;

    /**
     * 我的朋友表
     */
    String TABLE_FRIEND = "frend";

    /**
     * id
     */
    String COLUMN_ID = "id";

    /**
     * 用户id
     */
    String COLUMN_USER_ID = "userId";

    /**
     * 摊铺id
     */
    String COLUMN_STALLS_ID = "stallsId";

    /**
     * 摊铺名称
     */
    String COLUMN_STALLS_NAME = "stallsName";

    /**
     * 用户名称
     */
    String COLUMN_USER_NAME = "userName";

    /**
     * 店铺id
     */
    String COLUMN_SHOP_MAIN_ID = "shopMainId";

    /**
     * 店铺名称
     */
    String COLUMN_SHOP_MAIN = "shopMain";

    /**
     * 手机号码
     */
    String COLUMN_MOBILE = "mobile";

    /**
     * 其他联系电话
     */
    String COLUMN_TELEPHONE = "telephone";

    /**
     * 二维码
     */
    String COLUMN_BARCODE_URL = "barcodeUrl";

    /**
     * 备注
     */
    String COLUMN_REMARK = "remark";

    /**
     * 组id
     */
    String COLUMN_GROUP_ID = "groupId";

    /**
     * 卡id
     */
    String COLUMN_CARD_ID = "cardId";

    /**
     * 是否有礼金
     */
    String COLUMN_HAVE_VALUE = "haveValue";

    /**
     * 创建我的朋友表的sql语句
     */
    String CREATE_TABLE_SQL = "create table " + TABLE_FRIEND + " ("
            + COLUMN_ID + " varchar primary key,"
            + COLUMN_MOBILE + " varchar,"
            + COLUMN_USER_NAME + " varchar,"
            + COLUMN_USER_ID + " varchar,"
            + COLUMN_STALLS_ID + " varchar,"
            + COLUMN_STALLS_NAME + " varchar,"
            + COLUMN_SHOP_MAIN_ID + " varchar,"
            + COLUMN_SHOP_MAIN + " varchar,"
            + "address varchar,"
            + COLUMN_TELEPHONE + " varchar,"
            + COLUMN_BARCODE_URL + " varchar,"
            + COLUMN_REMARK + " varchar,"
            + COLUMN_GROUP_ID + " varchar,"
            + COLUMN_CARD_ID + " varchar,"
            + COLUMN_HAVE_VALUE + " varchar);";
}
